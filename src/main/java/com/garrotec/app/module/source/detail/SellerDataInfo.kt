/*
 * Holds a seller's service scores, refund and repurchase figures and medal level as text, with a
 * display helper for the composite score.
 */
package com.garrotec.app.module.source.detail

import com.garrotec.app.base.INoProguard

data class SellerDataInfo(
    var afterSalesExperienceScore: String = "",
    var compositeServiceScore: String = "",
    var consultingExperienceScore: String = "",
    // 纠纷投诉分
    var disputeComplaintScore: String = "",
    // 物流体验
    var logisticsExperienceScore: String = "",
    var offerExperienceScore: String = "",
    // 退货退款30天内
    var qualityRefundWithin30Day: String = "",
    // 重复采购率
    var repeatPurchasePercent: String = "",
    var tradeMedalLevel: String = ""
) : INoProguard {
    fun getRate(): String {
        // An empty composite score shows as "-"; any other text is returned unchanged.
        if (compositeServiceScore.isEmpty()) {
            return "-"
        }
        return compositeServiceScore
    }
}
