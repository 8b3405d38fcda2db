/*
 * Holds one ranked product's sales, profit and refund figures for the current and previous period,
 * on top of the fields inherited from BaseAsinBean. Two display strings are recomputed from
 * quantity and principal on every read. Two status getters compare current counts with previous
 * ones and return 1 for up, 0 for stable and -1 for down.
 */
package com.garrotec.app.module.rank.bean

import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.Ama4sellerUtils

class ProfitRankBean : BaseAsinBean() {

    val principalStandard: String
        get() = Ama4sellerUtils.formatDoubleDefault(this.principal.toDouble())

    val quantityStandard: String
        get() = Ama4sellerUtils.formatIntString(this.quantity)

    // 销售数量
    var quantity: Int = 0
    // 销售额
    var principal: Float = 0.toFloat()
    // 利润
    var profit: Float = 0.toFloat()
    // 利润率
    var profitRate: Float = 0.toFloat()
    // 退货率
    var refundRate: Float = 0.toFloat()
    // 退货数量
    var quantityRefund: Int = 0
    // 上一周期销售数量
    var quantityPrevious: Int = 0
    // 上一周期退货数量
    var quantityRefundPrevious: Int = 0

    /**
     * 排名状况
     * @return >0 上升；=0 稳定；<0 下降
     */
    val quantityStatus: Int
        get() {
            // The ratios below are taken in doubles, so a change of 4 against a previous 10 gives
            // 0.4 rather than integer 0.
            val change = quantity - quantityPrevious
            // With no previous count no ratio can be taken, so only the sign of the current count
            // decides; for example, 5 gives 1.
            return if (quantityPrevious == 0) {
                if (quantity == 0) {
                    0
                } else if (quantity < 0) {
                    -1
                } else {
                    1
                }
            } else if (change.toDouble() / quantityPrevious > 0.3) {
                // 上升 30%
                1
            } else if (change.toDouble() / quantityPrevious < -0.3) {
                // 下降 30%
                -1
            } else {
                // The threshold is strict, so a previous 10 and a current 13 gives exactly 0.3 and
                // counts as stable.
                0
            }
        }

    /**
     * 标记退货数量升降
     * @return >0 上升；=0 稳定；<0 下降
     */
    val refundStatus: Int
        get() {
            val change = quantityRefund - quantityRefundPrevious
            // Same rules as quantityStatus, applied to refund counts.
            return if (quantityRefundPrevious == 0) {
                if (quantityRefund == 0) {
                    0
                } else if (quantityRefund < 0) {
                    -1
                } else {
                    1
                }
            } else if (change.toDouble() / quantityRefundPrevious > 0.3) {
                // 上升 30%
                1
            } else if (change.toDouble() / quantityRefundPrevious < -0.3) {
                // 下降 30%
                -1
            } else {
                0
            }
        }
}
