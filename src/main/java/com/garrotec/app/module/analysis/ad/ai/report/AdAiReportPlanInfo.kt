package com.garrotec.app.module.analysis.ad.ai.report

import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.INoProguard

/**
 * 广告 AI 报告 - 计划
 */
data class AdAiReportPlanInfo(
    var sellerId: String = "",
    var marketplaceId: String = "",
    var shopName: String = "",
    var planId: String = "",
    var strategy: String = "",
    var planName: String = "",
    var planStatus: String = "",
    var extend: HashMap<String, Any> = hashMapOf(),
    var source: String = "",
    var products: List<BaseAsinBean> = emptyList(),
    var profileId: Long = 0,
    var launchDate: String = "",
    var targetAcos: Double = 0.0,
    var planBudget: Double = 0.0,
    var createdAt: Any? = null,
    var campaignCount: Int = 0
) : INoProguard
