/*
 * Holds one keyword's ranking record: natural-search page, position and total, plus ad campaign
 * and group placement, and builds display text from them. A position of 0 shows the localized
 * no-rank text. Otherwise it shows "#position/total", e.g. index 3, total 50 gives "#3/50".
 */
package com.garrotec.app.module.analysis.keywordrank.bean

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels

class KeyWordPageInfo : INoProguard {

    // 自然词排名
    var page: Int = 0
    var pageIndex: Int = 0
    var index: Int = 0
    var total: Int = 0
    var time: String = ""

    // 广告词广告组排名
    var campaignName: String? = null
    var groupName: String? = null
    var adIndex: Int = 0

    // 广告词广告组名
    val name: String
        get() {
            val nameBuilder = StringBuilder()
            if (campaignName != null) {
                // The localized comma is added only after a campaign name. A group alone gives
                // just its name, and both null give an empty string.
                nameBuilder.append(campaignName).append(FilterRadioLabels.getLocalizedString(R.string.comma))
            }
            if (groupName != null) {
                nameBuilder.append(groupName)
            }
            return nameBuilder.toString()
        }

    val indexText: String
        get() = if (index == 0) {
            FilterRadioLabels.getLocalizedString(R.string.kt_no_rank)
        } else {
            "#$index/$total"
        }
    /**
     * Serialization that honours Java transient fields skips this value.
     */
    @Transient
    var date: String = ""

    /**
     * The ad position is shown against the same total as the natural rank.
     */
    val sPIndexText: String
        get() = if (adIndex == 0) {
            FilterRadioLabels.getLocalizedString(R.string.kt_no_rank)
        } else {
            "#$adIndex/$total"
        }
}
