/*
 * Pairs a summary with per-hour entries keyed by an hour string, in no order.
 */
package com.garrotec.app.module.home.profile

import com.garrotec.app.base.INoProguard

class MultiHourSummaryProfitBean : INoProguard {

    // 汇总：订单量，成交额，销量
    var summary = MultiHourProfileBean()

    // 按小时的数据
    var hours = HashMap<String, MultiHourProfileBean>()
}
