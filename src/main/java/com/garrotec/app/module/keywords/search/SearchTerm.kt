/*
 * Models one search term's natural ranking, bid range, volume and share metrics, and turns its
 * bids into display text.
 */
package com.garrotec.app.module.keywords.search

import android.content.Context
import android.text.SpannableStringBuilder
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.volume.Trends
import com.garrotec.app.util.Ama4sellerUtils

class SearchTerm : INoProguard {
    var naturalIdx = 0
    var naturalIdxAt: Long = 0
    var bidding: Double? = 0.0
    var listingQuantity: Int? = 0
    var maxBidding: Double? = 0.0
    var minBidding: Double? = 0.0
    var searchFrequencyRank: Int? = 0
    var searchTerm: String = ""
    var searchVolume: Int? = 0
    var supplyDemand: Double? = 0.0
    var totalClickShare: Double? = 0.0
    var totalConversionShare: Double? = 0.0
    var trend: Trends = Trends()

    var searchTermTranslation: String = ""

    fun getPPC(mContext: Context, marketplaceId: String): SpannableStringBuilder {
        // A dash appears only when all three bid values are null. If even one is present, any null
        // ones are still passed as they are to formatMarketplaceCurrency.
        return if (bidding == null && maxBidding == null && minBidding == null) {
            SpannableStringBuilder("-")
        } else {
            // The first text is the formatted bid. The second fills the moenytomoney resource with
            // the formatted min and max bids, and common_9 and false are passed as the color and
            // the last flag.
            Ama4sellerUtils.buildColoredText(
                mContext,
                Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, bidding),
                String.format(mContext.getString(R.string.moenytomoney), Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, minBidding), Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, maxBidding)),
                R.color.common_9,
                false
            )
        }
    }
}
