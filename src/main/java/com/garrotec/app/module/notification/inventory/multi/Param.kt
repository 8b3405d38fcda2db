/*
 * Decoded push log parameters: per-shop details plus shop and SKU out-of-stock counts.
 */
package com.garrotec.app.module.notification.inventory.multi

import com.garrotec.app.base.INoProguard

data class Param(
    var detail: ArrayList<Detail> = ArrayList(),
    var outOfStockShop: Int = 0,
    var outOfStockSku: Int = 0
) : INoProguard
