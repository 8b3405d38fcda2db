package com.garrotec.app.module.home.profile

import com.garrotec.app.base.INoProguard

/**
 * summary holds the totals; hours holds per-hour principal and quantity.
 */
class HourSummaryProfitBean : INoProguard {

    // 汇总：总成交额，总订单数，总销量
    var summary = ProfileBean()

    // 每小时的成交额和销量
    var hours: ArrayList<HourProfileBean> = arrayListOf()
}
