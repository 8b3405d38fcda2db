/*
 * Holds one ad group's figures and names, with derived display text for ACoS, sales and spend and
 * a fallback for the group name.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.module.analysis.AnalyticsBean
import com.garrotec.app.util.Ama4sellerUtils

class AdGroupBean : AnalyticsBean() {
    var acos = 0f
    var adGroupName = ""
    var clicks = 0
    var sales = 0f
    var spend = 0f
    var groupName = ""
    var quantity = 0
    var state = ""
    /**
     * acos is scaled by 100 before rounding, so 0.25 becomes roundFloat2(25.0) followed by %.
     */
    val acosText get() = "${Ama4sellerUtils.roundFloat2(acos*100)}%"
    val salesText get() = Ama4sellerUtils.roundFloat2(sales).toString()
    val spanText get() = Ama4sellerUtils.roundFloat2(spend).toString()
    var campaignName = ""
    var campaignId = ""
    var groupId = ""

    /**
     * Uses adGroupName, falling back to groupName only when adGroupName is empty.
     */
    val adGroupNameValue: String get() = if (adGroupName.isEmpty()) groupName else adGroupName

}
