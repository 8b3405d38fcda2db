/*
 * Holds inventory quantities parsed from JSON for the detail screen. The two totals are computed
 * getters, so they always reflect the current values of the fields they sum.
 */
package com.garrotec.app.module.notification.inventory

import com.garrotec.app.base.INoProguard

/**
 * 库存预警in详情的数据bean
 */
class InboundDetailBean : INoProguard {
  var stockQuantity: Int = 0

  var transferReservedQty: Int = 0

  var customerOrderReservedQty: Int = 0

  var processingReservedQty: Int = 0

  var processingQuantity: Int = 0

  var inboundWorkingQuantity: Int = 0

  var inboundReceivingQuantity: Int = 0

  var inboundShippedQuantity: Int = 0

  val actualStockQuantity: Int
    get() = stockQuantity + transferReservedQty

  val reservedQuantity: Int
    get() = customerOrderReservedQty + processingReservedQty

}
