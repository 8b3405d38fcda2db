/*
 * Pairs a SKU with a day count that starts at seven.
 */
package com.garrotec.app.module.notification.inventory.bean

import com.garrotec.app.base.INoProguard

/**
 *  库存预警设置
 * */
class InventorySetting(var sku: String) : INoProguard {
    var numberOfDays: Int = 7
}
