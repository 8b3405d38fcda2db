/*
 * Combines a current-period page response and a daily chart response into one map under the keys
 * "now", "pop" and "chart", and serves as a two-argument combining function; "pop" is always a
 * blank AdManagerBean.
 */
package com.garrotec.app.module.analysis.ad.manager.target.detail.chart

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.network.result.BaseEntity

// 广告关键词

object KeywordNowChartMapper : (BaseEntity<PageResult<AdManagerBean>>, BaseEntity<ArrayList<AdDayDashBoard>>)-> HashMap<String, Any> {

    override fun invoke(now: BaseEntity<PageResult<AdManagerBean>>, chart: BaseEntity<ArrayList<AdDayDashBoard>>): HashMap<String, Any> {
        val combinedMap = hashMapOf<String, Any>()
        // Only the first row is kept. An empty result falls back to a default AdManagerBean, and
        // null content throws NullPointerException.
        combinedMap["now"] = now.content!!.result.firstOrNull() ?: AdManagerBean()
        combinedMap["pop"] = AdManagerBean()
        combinedMap["chart"] = chart.content!!
        return combinedMap
    }
}
