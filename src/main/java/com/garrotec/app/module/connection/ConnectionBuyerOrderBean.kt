/*
 * Order fields read by Gson from the intent JSON; amazonOrderId and buyerName may be null, so
 * callers fall back to "" or "-".
 */
package com.garrotec.app.module.connection

import com.garrotec.app.base.INoProguard

class ConnectionBuyerOrderBean: INoProguard {
    var similarity: Double = 0.00
    var amazonOrderId: String? = ""
    var buyerName: String? =""
    var marketplaceId: String = ""
    var reviewId: String = ""
    var sellerId: String = ""
    var shopName: String = ""
    var purchaseDate: Int = 0
    var shopId: Int = 0
    var title: String = ""
}
