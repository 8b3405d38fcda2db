/*
 * Holds shipping-health figures for the period from start to end: an order count and one CRateBean
 * per measured rate, each starting as an empty instance.
 */
package com.garrotec.app.module.health.warn.shipping

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.health.CRateBean

class ShippingWarnBean(
    var end: String = "",
    var lateShipment: CRateBean = CRateBean(),
    var orderCount: Int = 0,
    var preFulfillmentCancellation: CRateBean = CRateBean(), //发货前取消
    var onTimeDelivery: CRateBean = CRateBean(),
    var validTracking: CRateBean = CRateBean(),
    var refunds: CRateBean = CRateBean(), //退款率
    var start: String = ""
) : INoProguard
