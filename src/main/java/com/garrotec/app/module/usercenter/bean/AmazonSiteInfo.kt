/*
 * Holds one marketplace site's settings: domain, country, account time zone, currency and seller
 * central URL.
 */
package com.garrotec.app.module.usercenter.bean

import com.garrotec.app.base.INoProguard
import app.marketplace2.Marketplace

class AmazonSiteInfo : INoProguard {
    var domain = ""
    // 站点
    var countryCode = ""
    // 账号所在时区
    var timeZoneInfo: TimeZone? = null
    // 货币
    var currencyCode = ""
    var currencySymbol = ""
    /**
     * Worked out on each read from currencySymbol, so it follows later changes to that field.
     */
    val currencySymbolValue
        get() = Marketplace.normalizeCurrencySymbol(currencySymbol)
    var sellerCentralUrl = ""
    /**
     * Stays -1 until it is set.
     */
    var regionType = -1
}
