/*
 * Builds the profit map from the current, comparison and chart responses, using the keys
 * profitNow, profitPop and profitChart, as ShopProfitZipFunction2 does.
 */
package com.garrotec.app.module.analysis.ad.store

import kotlin.jvm.functions.Function3 as ZipFunction3

import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.result.BaseEntity

import java.util.ArrayList
import java.util.HashMap

object ShopProfitZipFunction3: ZipFunction3<BaseEntity<SalesProfitSummary>, BaseEntity<SalesProfitSummary>, BaseEntity<ArrayList<DayAsinProfit>>, HashMap<String, Any?>> {
    override fun invoke(now: BaseEntity<SalesProfitSummary>, pop: BaseEntity<SalesProfitSummary>, chart: BaseEntity<ArrayList<DayAsinProfit>>): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // Each !! throws NullPointerException on null content, so any one empty response fails the
        // whole map.
        map["profitNow"] = now.content!!
        map["profitPop"] = pop.content!!
        map["profitChart"] = chart.content!!
        return map
    }
}
