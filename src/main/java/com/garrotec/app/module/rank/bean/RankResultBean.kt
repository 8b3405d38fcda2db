/*
 * Generic paged response for ranking calls: the result list plus paging counts, defaulting to page
 * 1 and size 10.
 */
package com.garrotec.app.module.rank.bean

import com.garrotec.app.base.INoProguard

/**
 * 排名接口通用实体（含分页）
 */
class RankResultBean<BEAN : Any> : INoProguard {

    var result = ArrayList<BEAN>()
    var total: Int = 0
    var currentResult: Int = 0
    var totalPage: Int = 0
    var currentPage: Int = 1
    var size: Int = 10
}
