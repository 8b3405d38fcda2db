/*
 * Holds a mutable list of ASIN strings in the field asins.
 */
package com.garrotec.app.module.analysis.categoryrank.bean

import com.garrotec.app.base.INoProguard

class AsinCpBody(var asins: ArrayList<String>) : INoProguard
