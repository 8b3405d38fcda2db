/*
 * One page of tracked-product rank rows plus the total row count.
 */
package com.garrotec.app.module.analysis.categoryrank.bean

import com.garrotec.app.base.INoProguard

// 排名的分页数据
class SaleRankPage : INoProguard {

    var total = 0
    var result = ArrayList<SaleRankBean>()
}
