/*
 * Holds one product's id, quantity, monthly values, price details and package name, with every
 * field defaulting to zero or an empty string.
 */
package com.garrotec.app.module.newpackage

import com.garrotec.app.base.INoProguard

data class iapGp(
    var gp_product_id: String = "",
    var quantity: Int = 0,
    var monthly_value: Float = 0f,
    var lk_monthly_value: String = "",
    var price: String = "",
    var priceCurrencyCode: String = "",
    var priceAmountMicros: Long = 0,
    var packageName: String = "",
) : INoProguard
