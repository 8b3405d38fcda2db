/*
 * Holds mutable date-range strings, currentPage and pageSize integers, and an asinList of strings.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class TrendAsinDueProfitBody(
        var startDate: String,
        var endDate: String,
        var currentPage: Int,
        var pageSize: Int,
        var asinList: ArrayList<String>
) : INoProguard
