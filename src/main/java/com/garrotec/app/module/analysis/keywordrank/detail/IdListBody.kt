/*
 * Carries a list of Long ids in a property named idList.
 */
package com.garrotec.app.module.analysis.keywordrank.detail

import com.garrotec.app.base.INoProguard

class IdListBody(val idList: ArrayList<Long>) : INoProguard
