/*
 * Carries one page of profit rows (result, null until set) together with the page count for the
 * whole listing.
 */
package com.garrotec.app.module.analysis.salesprofit.bean

import com.garrotec.app.base.INoProguard

import java.util.ArrayList

/**
 * @Desc 分页返回的数据POJO
 */
class ProfitPageData : INoProguard {
    var totalPage: Int = 0
    var result: ArrayList<SalesProfileBean>? = null

}
