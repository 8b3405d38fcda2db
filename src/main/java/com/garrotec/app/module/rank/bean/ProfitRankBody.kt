/*
 * Request body for a paged, sorted profit ranking chosen by a date scope number, with a topSort
 * flag.
 */
package com.garrotec.app.module.rank.bean

import com.garrotec.app.base.INoProguard

class ProfitRankBody(
    var dateScope: Int,
    var currentPage: Int,
    var pageSize: Int,
    var sortColumn: String,// 排序属性
    var sortType: String,// 排序类型
    val topSort: Boolean
) : INoProguard
