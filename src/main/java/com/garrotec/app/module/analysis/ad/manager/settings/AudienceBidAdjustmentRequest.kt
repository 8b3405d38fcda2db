package com.garrotec.app.module.analysis.ad.manager.settings

import com.garrotec.app.base.INoProguard

/**
 * 受众细分的竞价调整
 */
data class AudienceBidAdjustmentRequest(
        /**
         * 调整的投放对象ID
         */
        var audienceId: String? = null,
        /**
         * 调整的投放对象名称
         */
        var audienceName: String? = null,
        /**
         * 调整百分比
         */
        var percentage: Int? = null
) : INoProguard
