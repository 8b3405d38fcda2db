/*
 * Holds one listing notification record as mutable fields. It renders the record's timestamp in
 * its marketplace's time zone, followed by that zone's GMT offset label. The numeric type
 * classifies the record.
 */
package com.garrotec.app.module.notification.listing

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.DateFormatUtils as DateUtils
import app.marketplace.MarketplaceUtils

class ListingNotificationBean : INoProguard {
    var type: Int = 0
    var title: String = ""
    var body: String = ""
    var createdAt: Long = 0L
    var sku: String = ""
    var marketplaceId = ""
    var sellerId: String = ""

    /**
     * Resolves the time zone from marketplaceId twice: once to format createdAt and once for the
     * offset label. The label is filled into the time_zone_gap string and appended after the time.
     */
    fun getUpdateTimeValue(context: Context): String {
        val time = DateUtils.formatSecondsInZone(
                createdAt,
                MarketplaceUtils.getTimeZoneId(marketplaceId)
        )
        return "$time${context.getString(R.string.time_zone_gap)
                .format(DateUtils.gmtOffsetLabel(MarketplaceUtils.getTimeZoneId(marketplaceId)))}"
    }

    /**
     * Only types 10 and 20 are true here. Every other value, including the default 0, returns
     * false.
     */
    fun showMore() = type == 10 || type == 20
    fun isManual() = type == 10
    fun isAuto() = type == 20
}
