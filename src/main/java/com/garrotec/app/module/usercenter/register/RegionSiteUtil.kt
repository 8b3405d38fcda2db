package com.garrotec.app.module.usercenter.register

import android.app.Activity
import android.content.Context
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.util.Ama4sellerUtils
import java.net.URLEncoder

/**
 * Marketplace (site) facts for the tracker screens: time zone, currency symbol, the site-name ->
 * marketplace-id choices, and a keyword search on the marketplace's Amazon site.
 */
object RegionSiteUtil {

    fun getTimeZoneId(marketplaceId: String): String = MarketplaceUtils.getTimeZoneId(marketplaceId)

    fun getSymbol(marketplaceId: String): String = Marketplace.getCurrencySymbol(marketplaceId)

    /** Localized site name -> marketplace id, in display order. */
    @Suppress("UNCHECKED_CAST")
    fun getRegionSite(context: Context): HashMap<String, String> =
        MarketplaceUtils.getMarketplaceNameToIdMap(context) as HashMap<String, String>

    fun openSiteSearch(activity: Activity, marketplaceId: String, keyword: String) {
        val url = MarketplaceUtils.getAmazonDomainUrl(marketplaceId) + "/s?k=" + URLEncoder.encode(keyword, "UTF-8")
        Ama4sellerUtils.openUrl(activity, url)
    }
}
