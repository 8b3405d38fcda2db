/*
 * Holds one price in two forms, a Long micros amount and a text price.
 */
package com.garrotec.app.module.usercenter.packageinfo.group

import com.garrotec.app.base.INoProguard

class SkuBean : INoProguard {
    var price_amount_micros: Long = 0L
    var price: String = ""
}
