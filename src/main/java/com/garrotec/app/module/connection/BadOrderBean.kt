/*
 * Carries a marketplace, review, percentage and status, plus a buyer order list that stays null
 * until set.
 */
package com.garrotec.app.module.connection

import com.garrotec.app.base.INoProguard

class BadOrderBean: INoProguard {
    var marketplaceId: String = ""
    var reviewId: String = ""
    var percent:Double = 0.0
    var status: String = ""
    var orders:  ArrayList<ConnectionBuyerOrderBean>? = null
}
