/*
 * Holds one placement row of ad figures and maps its placement label two ways. getPlacementValue
 * turns it into a localized display name. getPlacementPlacement turns it into a placement key and
 * reads the matching percentage from the bidding settings of the bean currently being edited in
 * AdManagerSelection. An unknown label gives an empty name or "-".
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.analysis.ad.manager.AdManagerSelection
import com.garrotec.app.util.FilterRadioLabels

class AdPlacementBean : AdDashBoard(), INoProguard {

    var date = "-"

    var placement = ""
    var index = arrayListOf<AdPlacementIndexBean>()

    fun getPlacementValue():String{
        return when(placement){
            "Other on-Amazon" -> FilterRadioLabels
                .getLocalizedString(R.string.ad_manage_settings_RestOfSearch)
            "Top of Search on-Amazon" -> FilterRadioLabels
                .getLocalizedString(R.string.ad_manager_first_page)
            "Detail Page on-Amazon" -> FilterRadioLabels
                .getLocalizedString(R.string.ad_manager_product_detail)
            "Off Amazon" -> FilterRadioLabels
                .getLocalizedString(R.string.ad_manage_placement_offAmazon)
            else -> ""
        }
    }


    /**
     * With isBrand set, the key is fixed whatever the label; an unknown label returns "-" straight
     * from the when, as does a missing editing bean. The first placementBidding entry with a
     * matching key gives the result, e.g. the top-of-search label maps to PLACEMENT_TOP, and an
     * entry with percentage 50 gives 50%.
     */
    fun getPlacementPlacement(isBrand: Boolean = false) : String {
        val editingBean = AdManagerSelection.editingBean ?: return "-"
        val placement = when {
            isBrand ->"SITE_AMAZON_BUSINESS"
            this.placement == "Other on-Amazon" -> "PLACEMENT_REST_OF_SEARCH"
            this.placement == "Top of Search on-Amazon" -> "PLACEMENT_TOP"
            this.placement == "Detail Page on-Amazon" -> "PLACEMENT_PRODUCT_PAGE"
            this.placement == "Off Amazon" -> "PLACEMENT_OFF_AMAZON"
            else -> return "-"
        }
        if (placement.isEmpty()) return "-"
        return editingBean.biddingEntity?.placementBidding?.find {
            it.placement == placement
        }?.let {
            return "${it.percentage}%"
        } ?: "-"
    }

}
