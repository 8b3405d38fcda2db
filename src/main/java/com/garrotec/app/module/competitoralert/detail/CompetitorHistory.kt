/*
 * Holds one seller entry of a competitor's history and turns raw fields into display values. fba 1
 * gives FBA text, 0 gives FBM, and any other value gives "-". Status codes win, lost, quit and
 * entry map to labels, and null or unknown codes give an empty string.
 */
package com.garrotec.app.module.competitoralert.detail

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels

class CompetitorHistory : INoProguard {

    var createTime:Long = 0

    var sellerName : String? = ""
    var sellerId : String? = ""
    var sellerPrice : String? = ""
    var fba = 0
    var sellerStatus : String? = ""
    var sellerStar : String? = ""
    var positiveRate : String = ""

    fun getShipType(context: Context): String {
        return when (fba) {
            1 -> context.getString(R.string.fullfill_fba)
            0 -> context.getString(R.string.fullfill_fbm)
            else -> "-"
        }
    }

    fun getSellerStatusName(context: Context): String{
        return when (sellerStatus ?: "") {
            "win" -> context.getString(R.string.listing_compare_type_win)
            "lost" -> FilterRadioLabels.getLocalizedString(R.string._FOLLOW_FOLLOW_STATUS_LOST)
            "quit" -> FilterRadioLabels.getLocalizedString(R.string._FOLLOW_FOLLOW_STATUS_QUIT)
            "entry" -> FilterRadioLabels.getLocalizedString(R.string._FOLLOW_FOLLOW_STATUS_ENTRY)
            else -> ""
        }
    }

    /**
     * Only "lost" gets the down color; a null sellerStatus compares unequal, so it gets common_3.
     */
    fun getSellerStatusColor() = if (sellerStatus.equals("lost")) R.color.proportion_down
    else R.color.common_3
}
