/*
 * Per-ASIN profit record that adds sales, visit, cost breakdown and profit fields to BaseAsinBean.
 * The stored numbers are turned into display text by getters, and each of these reads only one or
 * two fields. The text for profit, cost and profit rate is built straight from the raw values,
 * while conversion is computed from quantity over visits.
 */
package com.garrotec.app.module.report.bean

import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.Ama4sellerUtils

open class AsinProfit : BaseAsinBean() {
    /** 销量 */
    var quantity: Int = 0
    /** 访问量 */
    var visits: Int = 0
    var cost: Double = 0.0
    /** 采购成本 */
    var costPurchase: Double = 0.0
    /** FBA物流配送费用 */
    var costFbafee: Double = 0.0
    /** 佣金 */
    var costCommission: Double = 0.0
    /** cpc赞助推广费用 */
    var costCpc: Double = 0.0
    /** 其他费用 */
    var costOther: Double = 0.0
    /** 促销费用 */
    var promotion: Double = 0.0
    /** 退货费用 */
    var refund: Double = 0.0
    /** 物流成本 */
    var costLogistics: Double = 0.0

    /** 退货数量 */
    var quantityRefund: Int = 0
    /** 订单利润 */
    var profit: Double = 0.0
    /**
     * Private and readable only through profitRatio, which appends "%" without rounding, so 12.5
     * becomes "12.5%".
     */
    private var profit_rate = 0.0
    /** 本金 */
    var principal: Double = 0.0

    /** 实际本金 */
    var realPrincipal: Double = 0.0

    /** 运费 */
    var shippingcharge = 0.0

    /** 利润率 */
    val profitRatio: String
        get() = "$profit_rate%"

    /** 转化率 */
    val conversion: String
        get() {
            // No visits would mean dividing by zero, so a dash is shown instead.
            if (visits == 0) {
                return "-"
            }
            // 3 sold from 40 visits gives 0.075 × 100 = 7.5, which goes through roundDouble2 and
            // becomes "7.5%".
            return Ama4sellerUtils.roundDouble2(
                    (quantity.toDouble() / visits) * 100).toString() + "%"

        }

    /**
     * 利润值不进行四舍五入
     * 未做标准格式化
     */
    val profitText: String
        get() = profit.toString()

    /**
     * 成本值不进行四舍五入
     * 未做标准格式化
     */
    private val allCost: Double
        get() = cost

    /**
     * Reads only the total cost field, not the sum of the itemised costs, and uses
     * Double.toString, so 12 shows as "12.0".
     */
    val allCostText: String
        get() = allCost.toString()
}
