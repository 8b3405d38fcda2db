/*
 * Holds one audience row of ad data: its campaign, portfolio, state and bid adjustments, plus the
 * daily dashboard metrics it inherits. It also turns nullable fields into display text.
 */
package com.garrotec.app.module.analysis.ad.manager.audience

import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdPlacementIndexBean
import com.garrotec.app.module.analysis.ad.manager.settings.AudienceBidAdjustment

/**
 * 受众维度
 * */
data class AdAudienceBean(

    var audienceId: String? = null,

    var audienceName: String? = null,

    var campaignId: Long? = null,

    var campaignName: String? = null,

    var state: String? = null,

    var portfolioId: Long? = null,

    var portfolioName: String? = null,

    var invalidAudience : Boolean? = null,

    var audienceBidAdjustments: ArrayList<AudienceBidAdjustment>? = null

) : AdDayDashBoard() {
    @Transient
    var index = arrayListOf<AdPlacementIndexBean>()

    /**
     * 媒体出价倍率
     */
    fun bidAdjustmentText(): String {
        if (invalidAudience == true) {
            return "-"
        }
        // Only the first adjustment is used, and toInt truncates it, so 25.7 shows as "25%". A
        // missing list, entry or percentage gives "-".
        return audienceBidAdjustments?.firstOrNull()?.percentage?.toInt()?.let {
            "${it}%"
        } ?: "-"
    }

    /**
     * 受众ID文本 安全输出
     */
    fun safeAudienceId(): String {
        // A blank ID becomes an empty string, whereas a blank name becomes "-".
        return audienceId.takeIf { !it.isNullOrBlank() }.orEmpty()
    }

    /**
     * 受众名称文本 安全输出
     */
    fun safeAudienceName(): String {
        return audienceName.takeIf { !it.isNullOrBlank() } ?: "-"
    }

    /**
     *  数据时间
     */
    fun safeDate(): String {
        // The date comes from the parent class; a literal "-" is treated like a blank value and
        // also yields an empty string.
        return date.takeIf { !it.isNullOrBlank() && it != "-" }.orEmpty()
    }

}
