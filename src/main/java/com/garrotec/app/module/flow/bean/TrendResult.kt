/*
 * Holds one page of AsinBean results with its paging counters; result starts empty rather than
 * null.
 */
package com.garrotec.app.module.flow.bean

import com.garrotec.app.base.INoProguard
import java.util.ArrayList

class TrendResult : INoProguard {

    var result: ArrayList<AsinBean> = arrayListOf()
    /**currentResult*/
    var currentResult: Int = 0
    /**currentPage*/
    var currentPage: Int = 0
    /**size*/
    var size: Int = 0
    /**totalPage*/
    var totalPage: Int = 0
    /**total*/
    var total: Int = 0

}
