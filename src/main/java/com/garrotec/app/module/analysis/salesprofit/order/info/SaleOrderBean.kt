/*
 * Holds one sale order's money amounts and derives rounded sales, cost and profit from them, plus
 * the largest of those magnitudes.
 */
package com.garrotec.app.module.analysis.salesprofit.order.info

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils as AmazonNavigator

class SaleOrderBean : INoProguard {
    // 实收（指本金）
    var principal = 0F
    var receiptsAmount = 0F

    // 销售费用
    var costFbafee = 0F
    var costCommission = 0F
    var costLogistics = 0F
    var costPurchase = 0F
    var promotion = 0F
    var costOther = 0F
    var shippingcharge = 0F
    var tax = 0F

    var isPromotion = false

    // 实收
    fun getSales(): Float {
        return AmazonNavigator.roundFloat2(principal)
    }

    // 费用
    fun getCost(): Float {
        // The seven fees are summed first and only the total is made positive, so fees -3 and -2
        // give 5; tax and receiptsAmount are left out.
        return AmazonNavigator.roundFloat2(Math.abs(shippingcharge + costFbafee + costCommission + costLogistics
                + costPurchase + promotion + costOther))
    }

    // 毛利
    fun getProfit(): Float {
        // Uses the same absolute fee total as getCost but rounds once at the end, so principal 10
        // with fees -4 gives 6.
        return AmazonNavigator.roundFloat2(principal - Math.abs(shippingcharge + costFbafee
                + costCommission + costLogistics + costPurchase + promotion + costOther))
    }

    // 待显示的数值的最大值
    fun getMaxValue(): Float {
        val value = Math.max(getSales(), getCost())
        // Profit counts by magnitude so a loss can still set the maximum.
        return Math.max(value, Math.abs(getProfit()))
    }

    // 带单位的费用
    fun getCostWithSymbol(symbol: String): String {
        // The Float is appended as is, so "$" and 12.5 give "$12.5" with no fixed decimal places.
        return symbol + getCost()
    }

}
