/*
 * Groups an ASIN bean, a profit-rank sales bean and an ad dashboard bean in one holder, each
 * starting as a new default instance.
 */
package com.garrotec.app.module.flow.trendview

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.flow.bean.AsinBean
import com.garrotec.app.module.rank.bean.ProfitRankBean

class TrendNormBean : INoProguard {
    var asinBean = AsinBean()
    var saleBean = ProfitRankBean()
    var adBean = AdDashBoard()
}
