/*
 * Records one scanned product with its timestamp, details and shop, and counts days since the
 * scan.
 */
package com.garrotec.app.module.explore

import com.garrotec.app.base.INoProguard

class ExploreScanBean : INoProguard {

    var marketplaceId: String = ""

    var asin: String = ""

    var timeStamp: Long = 0L

    var details: Details = Details()

    var shopId: Int = -1

    var shopName: String = ""

    var isMyProduct: Boolean = false

    fun timeDifference(timeStamp: Long): Long {
        val day = 1000 * 3600 * 24
        // Divides a millisecond gap by one day with truncation, so 129600000 ms (1.5 days) gives
        // 1.
        return (timeStamp - this.timeStamp) / day
    }

}
