/*
 * Holds one change record of an ad target and turns its fields into display text. The change type
 * becomes a localized label, and the old and new values become marketplace currency strings, with
 * "-" for anything that cannot be formatted.
 */
package com.garrotec.app.module.analysis.ad.manager.target.detail.record

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

data class AdTargetRecordBean(
    /**
     * CREATED
    STATUS
    BID_AMOUNT
     */
    var changeType: String = "",
    var createTime: String = "",
    var newValue: String = "",
    var previousValue: String = ""
) : INoProguard {

    private fun isAmount(value : String) : Boolean{

        // Accepts only plain non-negative numbers with at most two decimals: "12" and "0.5" pass,
        // while "1.234", "-1" and "" do not.
        return value.matches("^\\d+(\\.\\d{1,2})?$".toRegex())
    }
    fun getChangeTypeValue() : String {

        return when (changeType) {
            "BID_AMOUNT" -> FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_CREATE_CAMPAIGN_STEP_KEYWORD_TARGET_BID)
            "STATUS" -> FilterRadioLabels.getLocalizedString(R.string.ad_manager_status)
            "CREATED" -> FilterRadioLabels.getLocalizedString(R.string._COMMON_ADD_ITEM_PANEL_ADDED)
            else -> "-"
        }
    }

    fun getNewValueStr(marketplaceId : String) : String {

        // A value that fails the amount check, or whose formatting throws, falls through to "-".
        try {
            if (isAmount(newValue)){
                return  Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId,newValue.toDouble())
            }
        } catch (e: Exception) {
        }

        return  "-"

    }

    fun getPreviousValueStr(marketplaceId : String) : String {

        try {
            if (isAmount(previousValue)){
                return  Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId,previousValue.toDouble())
            }
        } catch (e: Exception) {
        }

        return  "-"

    }
}
