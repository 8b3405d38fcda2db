/*
 * Holds one ad suggestion as parsed from JSON, covering campaign, dates, missed-opportunity ranges
 * and current versus recommended budget and bid. The getters turn these into display strings.
 * Dates are formatted in the time zone of the given marketplace, and ranges are written as
 * "lower-upper". day7, day30 and day60 are mutable so the detail screen can attach day labels to
 * them after parsing.
 */
package com.garrotec.app.module.analysis.ad.suggestion.list

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.DateFormatUtils
import app.marketplace.MarketplaceUtils

/**
 * 广告智能提升内容
 */
data class AdSuggestionContent(
        val adProduct: String = "",
        val campaignId: Long = 0,
        val campaignName: String = "",
        val currentCampaignSettings: BudgetBean? = BudgetBean(),
        val expiryAt: Long = 0,
        val explanation: Explanation = Explanation(),
        val groupId: String = "",
        val profileId: Long = 0,
        val publishedAt: Long = 0,
        val recommendationId: String = "",
        val recommendedCampaignSettings: BudgetBean? = BudgetBean(),
        val type: String = "",
        var day7: Day? = null,
        var day30: Day? = null,
        var day60: Day? = null,
) : INoProguard {

    /**
     * Formats the publishedAt timestamp as a date in the time zone of the site's marketplace;
     * getEndDay below does the same for expiryAt.
     */
    fun getStartDay(site: String?): String {
        return DateFormatUtils.formatDateInZone(
                publishedAt,
                MarketplaceUtils.getTimeZoneId(site)
        )
    }

    fun getEndDay(site: String?): String {
        return DateFormatUtils.formatDateInZone(
                expiryAt,
                MarketplaceUtils.getTimeZoneId(site)
        )
    }

    /**
     * The symbol is put before both bounds. For example, "$" with bounds 3 and 8 gives "$3-$8".
     */
    fun getConversions(symbol: String):String{
        return "${symbol}${explanation.missed_opportunities.conversions.lower_bound}-${symbol}${explanation.missed_opportunities.conversions.upper_bound}"
    }

    /**
     * Impressions and clicks carry no symbol. For example, bounds 100 and 250 give "100-250".
     */
    fun getImpressions():String{
        return "${explanation.missed_opportunities.impressions.lower_bound}-${explanation.missed_opportunities.impressions.upper_bound}"
    }
    fun getClicks():String{
        return "${explanation.missed_opportunities.clicks.lower_bound}-${explanation.missed_opportunities.clicks.upper_bound}"
    }

    /**
     * Falls back to an empty string when the settings, their budget or campaign_budget is null;
     * the three getters below follow the same rule.
     */
    fun getCurrentCampaignBudget() = currentCampaignSettings?.budget?.campaign_budget ?: ""

    fun getCurrentCampaignBid() = currentCampaignSettings?.bid?.keyword_bid ?: ""

    fun getCampaignBudget() = recommendedCampaignSettings?.budget?.campaign_budget ?: ""

    fun getCampaignBid() = recommendedCampaignSettings?.bid?.keyword_bid ?: ""
}
