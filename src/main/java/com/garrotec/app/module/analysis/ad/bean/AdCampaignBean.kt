/*
 * Holds per-campaign advertising totals with text helpers. getAcosText multiplies the stored acos
 * fraction by 100 before roundFloat2 and appends "%", so acos 0.25 is shown as about 25 percent.
 * getSpanText formats spend.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

class AdCampaignBean : INoProguard {
    var campaignName = ""
    var campaignId = ""
    var clicks = 0
    var spend = 0f
    var sales = 0f
    var quantity = 0
    var acos = 0f

    fun getAcosText() = Ama4sellerUtils.roundFloat2(acos * 100).toString() + "%"
    fun getSalesText() = Ama4sellerUtils.roundFloat2(sales).toString()
    fun getSpanText() = Ama4sellerUtils.roundFloat2(spend).toString()
}
