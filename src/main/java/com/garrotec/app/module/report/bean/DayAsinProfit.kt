/*
 * Holds one day's per-ASIN profit figures as mutable fields with defaults and derives display
 * text, refund rates and cost groupings from them on demand, so each result reflects the values
 * set at call time. Formatting reads the current account from UserAccountManager for the currency
 * symbol and marketplace id; without an account the symbol falls back to "-".
 */
package com.garrotec.app.module.report.bean

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class DayAsinProfit : INoProguard {
    // 日期
    var date = ""
    // 销售总额
    var principal = 0.0
    var quantity = 0
    var promotion = 0.0
    // 退款总额
    var refund = 0.0
    // 退款数量
    var quantityRefund = 0
    var promotionRefund = 0.0
    // 净销售额
    var realPrincipal = 0.0
    var shippingcharge = 0.0 // Shipping
    var shippingchargeSales = 0.0
    var shippingchargeRefund = 0.0
    // 退款率
    var refundRate = 0.0
    //佣金
    var costCommission = 0.0
    var commissionRefund = 0.0
    //配送费
    var costLogistics = 0.0
    //其他
    var costOther = 0.0
    var pointsGranted = 0.0// 赠送积分
    //提现费用
    var costCouponFee = 0.0
    //订阅费
    var costSubscriptionFee = 0.0
    //其他费用
    var costOtherFee = 0.0
    //毛利润
    var profit = 0.0
    //利润率
    var profitRate = 0.0
    //商品采购成本
    var costPurchase = 0.0
    //FBA头程物流
    var costFbafee = 0.0
    //退货订单数量
    var orderQuantityRefund = 0
    //订单数
    var orders = 0
    //自定义成本
    var costDefined = 0.0
    var invoiceCost = 0.0
    //商品总数
    var totalQuantity = 0
    var costTax = 0.0
    // 关税
    var costCommodityTax = 0.0
    // FBA仓储费用 = FBALongTermStorageFee + FBAStorageFee
    var FBAStorageFee = 0.0
    var FBALongTermStorageFee = 0.0
    var fbafee = 0.0
    var tax = 0.0
    var taxSales = 0.0
    var taxRefund = 0.0
    var refundAdminFee = 0.0
    var withheldTax = 0.0
    var costCpc = 0.0
    var cost = 0.0
    var financeCost = 0.0
    var financePrincipal = 0.0
    var financeTax = 0.0
    // 总销售金额
    var totalPrincipal = 0.0
    // FBA销售金额
    var fbaPrincipal = 0.0
    // 自发货销售金额
    var nonFbaPrincipal = 0.0
    // 销售Promotion
    var promotionSales = 0.0
    // 销售佣金
    var fbaCommissionSales = 0.0
    var nonFbaCommissionSales = 0.0
    // 销售Shipping
    var fbafeeSales = 0.0
    // FBA退款
    var fbaRefund = 0.0
    // 非FBA退货
    var nonFbaRefund = 0.0
    // FBA运费退款
    var fbafeeRefund = 0.0
    //赠送积分销售
    var pointsGrantedSales = 0.0//金额
    //赠送积分退款
    var pointsGrantedRefund = 0.0//金额
    //礼品包装销售
    var giftWrapSales = 0.0
    //礼品包装退货
    var giftWrapRefund = 0.0
    //清算成本
    var liquidationProceeds = 0.0
    //清算费
    var LiquidationFees = 0.0
    //清算补
    var liquidationProceedsAdj = 0.0
    //服务费
    var DigitalServicesFee = 0.0
    //服务费
    var DigitalServicesFeeRefund = 0.0
    var otherTransationFee = 0.0
    var otherTransationFeeRefund = 0.0
    var inventoryCredit = 0.0

    var fbaInventoryInboundFee:Double = 0.0
    /**
     * Builds a four-line tip: the date with an asterisk, the sales amount (totalPrincipal with
     * currency symbol), the total quantity and the order count, each label localized and followed
     * by the colon resource; the last line has no trailing newline.
     */
    fun getTodayTip(context: Context): String {
        var amountString = "$date*\n"
        amountString += "${FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_MOUNT)}${context.getString(R.string.colon)}${UserAccountManager.findCurrentAccount()?.currencySymbol ?: "-"}${Ama4sellerUtils.formatMarketplaceAmountSafe(
                UserAccountManager.findCurrentAccount()?.marketPlaceId ?: "", this.totalPrincipal)} \n"
        amountString += "${FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_COUNT)}${context.getString(R.string.colon)}${Ama4sellerUtils.formatIntString(totalQuantity)}\n"
        amountString += "${FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_ORDERS)}${context.getString(R.string.colon)}${Ama4sellerUtils.formatIntString(orders)}"
        return amountString
    }

    /**
     * Formats principal, not totalPrincipal as in getTodayTip, by the current marketplace.
     */
    val salesText: String
        get() = Ama4sellerUtils.formatByMarketplace(UserAccountManager.findCurrentAccount()?.marketPlaceId ?: "", this.principal)

    val quantityText: String
        get() = "${Ama4sellerUtils.formatIntString(this.quantity)}"
    val totalQuantityText: String
        get() = "${Ama4sellerUtils.formatIntString(this.totalQuantity)}"

    val profitText: String
        get() = "$profit"



    /**
     * Sums both FBA storage fields, as the comment on FBAStorageFee describes.
     */
    val storageFee: Double
        get() = FBALongTermStorageFee + FBAStorageFee

    /**
     * The new-report branch starts from the finance totals and removes principal, shipping and
     * both storage fees; the old branch instead removes inventory credit and the liquidation and
     * digital-service fields. Example for the old branch: costOther 10, shipping 2, pointsGranted
     * 1, all else 0 gives 9.
     */
    fun getOriginOther(isNewReport: Boolean): Double {
        return if (isNewReport) {
            financeCost + costOther - financePrincipal - shippingcharge +
                    financeTax + pointsGranted - FBAStorageFee - FBALongTermStorageFee
        } else {
            costOther - shippingcharge + pointsGranted - inventoryCredit - liquidationProceeds- LiquidationFees-liquidationProceedsAdj-DigitalServicesFee-DigitalServicesFeeRefund
        }
    }
    /**
     * Equals the old-report branch with the inventory, liquidation and digital-service fields
     * taken as zero.
     */
    fun getOriginOther(): Double {
        return costOther - shippingcharge + pointsGranted
    }
    //销售金额与退款金额之和
    private fun getAllPrinciple(): Double {
        // Rounded to two decimals before it is used as the refund-rate denominator.
        val aa = principal + refund
        return Ama4sellerUtils.roundDouble2(aa)
    }

    //退款率
    private fun getReimBursePercent(): Double {
        val allPrinciple = getAllPrinciple()
        // Returns 0 when there is no refund or the denominator is zero, which avoids dividing by
        // zero.
        if (refund == 0.0 || allPrinciple == 0.0) {
            return 0.0
        }
        // Example: principal 100 and refund 10 give 10 / 110 = 0.0909 at four decimals, which
        // reimBursePercentText shows as 9.09.
        return Ama4sellerUtils.roundDouble4(refund / getAllPrinciple())
    }

    /**
     * Converts the ratio to a percentage with two decimals as a Float.
     */
    val reimBursePercentText: Float
        get() = Ama4sellerUtils.roundDouble2(getReimBursePercent() * 100).toFloat()


    /**
     * Passes refundRate through unscaled, unlike reimBursePercentText.
     */
    val reimBurseGoodsPercentText: Float
        get() = refundRate.toFloat()



    //分项费用 = 提现费用 + 订阅费 + 其他费用

    val apartFee: Float
        get() = (costCouponFee + costSubscriptionFee + costOtherFee).toFloat()

}
