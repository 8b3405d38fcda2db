/*
 * Holds store-wide refund totals, including recyclable, non-recyclable and pending counts. The
 * rate may be absent and has two readings: text and number.
 */
package com.garrotec.app.module.refund.retport.bean

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

/**
 * 店铺退货汇总
 */
class StoreRefundBean : INoProguard {

    /**
     * A null value means no rate was provided. The two getters below handle that case separately.
     */
    var refundRate: Float? = null
    var refund = 0f
    var principal = 0f
    var quantityRefund = 0
    var quantity = 0
    var recycle = 0
    var nonRecycle = 0
    var pending = 0

    val rate: String
        get() = Ama4sellerUtils.formatPercentage(refundRate)

    val rateValue: Float
        get() = refundRate ?: 0f
}
