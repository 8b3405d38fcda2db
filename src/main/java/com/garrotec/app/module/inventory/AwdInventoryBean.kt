/*
 * Data class of stock quantities for one fnsku, extending BaseAsinBean; every quantity defaults to
 * 0, and equals and hashCode cover only these seven fields.
 */
package com.garrotec.app.module.inventory

import com.garrotec.app.base.BaseAsinBean

data class AwdInventoryBean(
    var availableDistributableQuantity: Int = 0,
    var fnsku: String = "",
    var replenishmentQuantity: Int = 0,
    var reservedDistributableQuantity: Int = 0,
    var stockQuantity: Int = 0,
    var totalInboundQuantity: Int = 0,
    var totalOnhandQuantity: Int = 0
) : BaseAsinBean()
