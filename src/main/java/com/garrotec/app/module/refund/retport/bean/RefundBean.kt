/*
 * Holds refund totals for a period, along with a percent label built from the rate.
 */
package com.garrotec.app.module.refund.retport.bean

import com.garrotec.app.module.analysis.AnalyticsBean

class RefundBean : AnalyticsBean() {

    // 当前时间段内的退货总金额
    var refund = 0f
    // 当前时间段内的商品原价总金额
    var principal = 0f
    // 当前时间段内的退货率
    var refundRate = 0f
    //退货数量
    var quantity = 0
    //退货且可回收的退货数量
    var recycle = 0
    var quantityRefund = 0
    //退货率文案
    val rate: String
        get() {
            // The label is the plain Float text with no rounding, so 12.5f gives "12.5%" and 0f
            // gives "0.0%".
            return refundRate.toString() + "%"
        }

}
