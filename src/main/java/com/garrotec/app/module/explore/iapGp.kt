/*
 * Pairs a product identifier with a quantity, defaulting to empty and zero.
 */
package com.garrotec.app.module.explore

import com.garrotec.app.base.INoProguard

data class iapGp(
        var gp_product_id: String = "",
        var quantity: Int = 0
) : INoProguard
