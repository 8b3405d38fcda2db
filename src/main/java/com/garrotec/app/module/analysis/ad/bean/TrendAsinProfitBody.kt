/*
 * Holds mutable dateScope, currentPage and pageSize integers plus an asinList of strings.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class TrendAsinProfitBody(
        var dateScope: Int,
        var currentPage: Int,
        var pageSize: Int,
        var asinList: ArrayList<String>
) : INoProguard
