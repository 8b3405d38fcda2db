/*
 * Carries a region code, order region rows, an integer refund flag and a language.
 */
package com.garrotec.app.module.region

import com.garrotec.app.base.INoProguard

class OrderRegionWebBean:INoProguard {
    var regionCode: String = ""
    var regionData = arrayListOf<OrderRegionBean>()
    var isRefund: Int = 0
    var language: String = ""
}
