/*
 * Request body for a paged, sorted profit ranking over an explicit start and end date.
 */
package com.garrotec.app.module.rank.bean

import com.garrotec.app.base.INoProguard

class ProfitDueRankBody(
    var startDate: String,
    var endDate: String,
    var currentPage: Int,
    var pageSize: Int,
    var sortColumn: String,// 排序属性
    var sortType: String// 排序类型
) : INoProguard
