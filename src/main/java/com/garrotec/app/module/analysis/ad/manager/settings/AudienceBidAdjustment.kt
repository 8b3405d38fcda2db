/*
 * Data class pairing an audience's id and name with a bid adjustment percentage. All three fields
 * default to null.
 */
package com.garrotec.app.module.analysis.ad.manager.settings

import com.garrotec.app.base.INoProguard

data class AudienceBidAdjustment(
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
