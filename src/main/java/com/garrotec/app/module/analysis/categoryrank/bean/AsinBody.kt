/*
 * Holds a mutable list of ASIN strings in the field asin.
 */
package com.garrotec.app.module.analysis.categoryrank.bean

import com.garrotec.app.base.INoProguard

class AsinBody(var asin: ArrayList<String>) : INoProguard
