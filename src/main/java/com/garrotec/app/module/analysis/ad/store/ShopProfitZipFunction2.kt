/*
 * Combines the current profit summary and the daily chart response into one map. Because no
 * comparison response is given, "profitPop" gets a default-constructed SalesProfitSummary, so the
 * key is always present.
 */
package com.garrotec.app.module.analysis.ad.store

import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.result.BaseEntity

import java.util.ArrayList
import java.util.HashMap

object ShopProfitZipFunction2: (BaseEntity<SalesProfitSummary>, BaseEntity<ArrayList<DayAsinProfit>>) -> HashMap<String, Any?> {
    override fun invoke(now: BaseEntity<SalesProfitSummary>, chart: BaseEntity<ArrayList<DayAsinProfit>>): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // A null content in either response throws NullPointerException here, so the whole
        // combination fails.
        map["profitNow"] = now.content!!
        map["profitPop"] = SalesProfitSummary()
        map["profitChart"] = chart.content!!
        return map
    }
}
