/*
 * Builds one chart map from the current-period, comparison-period and daily chart responses, keyed
 * "now", "pop" and "chart".
 */
package com.garrotec.app.module.analysis.ad.manager.target.detail.chart

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.network.result.BaseEntity

object TargetNowPopChartMapper : (BaseEntity<PageResult<AdManagerBean>>, BaseEntity<PageResult<AdManagerBean>>, BaseEntity<ArrayList<AdDayDashBoard>>) -> HashMap<String, Any> {

    override fun invoke(now: BaseEntity<PageResult<AdManagerBean>>, pop: BaseEntity<PageResult<AdManagerBean>>, chart: BaseEntity<ArrayList<AdDayDashBoard>>): HashMap<String, Any> {
        val combinedMap = hashMapOf<String, Any>()
        combinedMap["now"] = now.content!!.result.firstOrNull() ?: AdManagerBean()
        // Takes only the first comparison row. An empty page falls back to a default
        // AdManagerBean, and null content throws NullPointerException.
        combinedMap["pop"] = pop.content!!.result.firstOrNull() ?: AdManagerBean()
        // The map holds the same list instance that the response carries.
        combinedMap["chart"] = chart.content!!
        return combinedMap
    }
}
