/*
 * Holds one nullable budget control strategy string, with two named strategy codes as companion
 * constants.
 */
package com.garrotec.app.module.analysis.ad.manager.settings

import com.garrotec.app.base.INoProguard

data class OffAmazonSettingsEntity(
        var offAmazonBudgetControlStrategy: String? = null
) : INoProguard {
    companion object {
        const val MINIMIZE_SPEND = "MINIMIZE_SPEND"
        const val MAXIMIZE_REACH = "MAXIMIZE_REACH"
    }
}
