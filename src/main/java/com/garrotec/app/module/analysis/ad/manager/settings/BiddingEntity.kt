/*
 * Holds bidding settings with nullable fields, maps the strategy code to a display label and
 * converts the settings into a request object whose fields are never null.
 */
package com.garrotec.app.module.analysis.ad.manager.settings

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels

class BiddingEntity(
        var placementBidding: ArrayList<Entity>? = null,
        var strategy: String? = null,
        var audienceBidAdjustments: ArrayList<AudienceBidAdjustment>? = null
) : INoProguard {
    fun getStrategyValue(): String {
        // Case and surrounding spaces are ignored, so " manual " matches MANUAL; null or unknown
        // codes give an empty string.
        return when (strategy?.uppercase()?.trim()) {
            "MANUAL" -> FilterRadioLabels.getLocalizedString(R.string.ad_manager_strategy_fixed)
            "AUTO_FOR_SALES" -> FilterRadioLabels.getLocalizedString(R.string.ad_manager_strategy_up_down)
            "LEGACY_FOR_SALES" -> FilterRadioLabels.getLocalizedString(R.string.ad_manager_strategy_down)
            else -> ""
        }
    }

    fun toRequestEntity(): BiddingEntityRequest {
        // Only a null audience list picks the plain request; an empty list still builds the
        // audience subtype.
        val entity = if (audienceBidAdjustments == null) {
            BiddingEntityRequest(
                    ArrayList(placementBidding ?: listOf()),
                    strategy ?: ""
            )
        } else {
            AudienceBiddingEntityRequest(
                    ArrayList(placementBidding ?: listOf()),
                    strategy ?: "",
                    ArrayList(audienceBidAdjustments!!.map { AudienceBidAdjustmentRequest(it.audienceId, it.audienceName, it.percentage) })
            )
        }
        return entity
    }
}
