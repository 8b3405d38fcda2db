/*
 * Pairs a category name with its rank readings, each carrying a time and an index.
 */
package com.garrotec.app.module.at.spy.bean

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.analysis.categoryrank.bean.AsinIndexInfo

class ATCategoryRankItem : INoProguard {
    var category = ""
    var rank = ArrayList<AsinIndexInfo>()
}
