/*
 * Describes one entry of the ad overview rank list, holding ad metrics for an ASIN, SKU or
 * campaign. It also turns three raw fields into display text: the campaign type becomes a
 * localized ad-type label, the targeting type becomes a localized auto or manual label, and the
 * image URL is switched to a larger size.
 */
package com.garrotec.app.module.overview.rank

import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels
import java.util.Locale

//广告总览的各个列表
data class MultiAdOverViewRankBean(
    var acos: Float = 0f,
    var allOrderAmount: Double = 0.0,
    var allOrderQuantityr: Int = 0,
    var asin: String = "",
    var clicks: Int = 0,
    //广告平均点击成本
    var cpc: Float = 0f,
    var cpa: Float = 0f,
    //转化率
    var cr: Float = 0f,
    var ctr: Float = 0f,
    var image: String = "",
    var impressions: Int = 0,
    var marketplaceId: String = "",
    var parentAsin: String = "",
    //广告单量
    var quantity: Int = 0,
    var sales: Double = 0.0,
    var sellerId: String = "",
    var sku: String = "",
    //广告花费
    var spend: Double = 0.0,
    var spendRate: String = "",
    var title: String = "",
    var campaignName: String = "",
    var campaignType: String = "",
    var profileId: Long,
    var targetingType: String = "",
    var roas: Float = 0f

) : INoProguard {

    /**
     * Matches the three sponsored campaign type strings exactly and case-sensitively. Any other
     * value, including an empty string, shows "-".
     */
    fun getAdCampaignTypeName(): String {
        return when (campaignType) {
            "sponsoredProducts" -> FilterRadioLabels.getLocalizedString(R.string.global_ad_SP)
            "sponsoredBrands" -> FilterRadioLabels.getLocalizedString(R.string.global_ad_SB)
            "sponsoredDisplay" -> FilterRadioLabels.getLocalizedString(R.string.global_ad_SD)
            else -> "-"
        }
    }

    /**
     * Unlike getAdCampaignTypeName, this match ignores case and surrounding spaces, so " auto" and
     * "Auto" both give the auto label. An empty targeting type shows "-".
     */
    fun getAdTypeNameByCache(): String {
        return if (TextUtils.isEmpty(targetingType)) {
            "-"
        } else {
            when (targetingType.uppercase(Locale.ROOT).trim()) {
                "AUTO" -> FilterRadioLabels.getLocalizedString(R.string.global_ad_auto)
                "MANUAL" -> FilterRadioLabels.getLocalizedString(R.string.global_ad_mannual)
                else -> {
                    // A targeting type that is not recognised is shown as received, untrimmed and
                    // in its original case, rather than as "-".
                    targetingType
                }
            }
        }
    }

    /**
     * Replaces every _SL75_ size token in the URL with _SL150_, so "x._SL75_.jpg" becomes
     * "x._SL150_.jpg". A URL without the token is returned unchanged, and an empty URL gives an
     * empty string.
     */
    fun getImageHighQuantity(): String {
        return if (TextUtils.isEmpty(image)) {
            ""
        } else {
            if (image.contains("_SL75_")) {
                image.replace("_SL75_", "_SL150_")
            } else {
                image
            }
        }
    }
}
