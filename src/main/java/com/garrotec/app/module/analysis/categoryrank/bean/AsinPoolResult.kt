/*
 * Holds one page of AsinPoolBean results along with its paging counters. The counters default to
 * zero and the list starts empty.
 */
package com.garrotec.app.module.analysis.categoryrank.bean

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.asin.adjunction.AsinPoolBean

class AsinPoolResult : INoProguard {
    var currentPage = 0
    var currentResult = 0
    var size = 0
    var total = 0
    var totalPage = 0
    var result = ArrayList<AsinPoolBean>()
}
