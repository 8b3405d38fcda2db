/*
 * Holds, for one date, a traffic chart, an ad dashboard and a profit chart as read-only values,
 * and implements the INoProguard marker interface.
 */
package com.garrotec.app.module.analysis.ad.store

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.flow.bean.AsinBean
import com.garrotec.app.module.report.bean.DayAsinProfit

class AdCombinedData(
    val date:String,
    val chart: AsinBean,
    val adChart: AdDayDashBoard,
    val profitChart: DayAsinProfit) : INoProguard
