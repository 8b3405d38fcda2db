/*
 * Keeps one store's finance totals and derives cost-structure ratios and percentage labels from
 * them. Each amount is a plain Double that starts at 0.0 and must be assigned by the caller. Every
 * ratio and label is recomputed from the current field values on each read, so all amounts should
 * be filled in before the derived values are read. Cost-based ratios divide by cost and
 * income-based ratios divide by income. A zero divisor gives 0.0 for a ratio or "-" for a label,
 * never NaN or Infinity.
 */
package com.garrotec.app.module.analysis.salesprofit.finance

import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.Ama4sellerUtils
import java.util.LinkedList

/**
 * Adds the store-level money fields to whatever BaseAsinBean already carries. None of the derived
 * values are stored, so the class has no hidden state to keep in sync.
 */
class FinanceStore : BaseAsinBean() {
    var invoiceCost = 0.0           //发票成本
    var quantity = 0.0              //商品数量
    var tax = 0.0                   //VAT税费
    var shippingchargeSales = 0.0   //运费
    var shippingchargeRefund = 0.0  //运费
    var giftWrapSales = 0.0            //礼品包装费
    var giftWrapRefund = 0.0           //礼品包装费
    var taxSales = 0.0              //商品服务税费
    var taxRefund = 0.0              //商品服务税费
    var outsidePurchase = 0.0       //场外采购
    var removalPurchase = 0.0       //移除库存采购
    var noSellablePurchase = 0.0    //不可售采购
    var salePurchase = 0.0          //售出产品采购
    var removalLogistics = 0.0      //移除商品快递
    var outsideLogistics = 0.0      //场外快递
    var noSellableLogistics = 0.0   //不可售快递
    var saleLogistics = 0.0         //售出产品快递
    var costTax = 0.0               //关税成本
    var costDefined = 0.0           //自定义成本
    var costCommodityTax = 0.0      //销售商品税费
    var costCommission = 0.0        //亚马逊平台佣金
    var costOther = 0.0             //其它费用
    var amzCost = 0.0               //总的Amazon成本总金额
    var income = 0.0                //收入总金额
    /**
     * This is the divisor for every cost-share ratio and text below. Leaving it at 0.0 turns all
     * of them into 0.0 or "-", even when the parts are non-zero.
     */
    var cost = 0.0                  //总成本金额
    var costCpc = 0.0               //cpc花费
    var costCpcOfSp = 0.0           //SP类型cpc花费
    var costCpcOfSb = 0.0           //SB类型cpc花费
    var costFbafee = 0.0            //Fba服务费
    var costLogistics = 0.0         //快递费用
    var costPurchase = 0.0          //采购成本
    var costSubscriptionFee = 0.0    //订阅费费用
    var costCouponFee = 0.0          //优惠券费用
    var costOtherFee = 0.0           //其它移除费用
    var profit = 0.0                //利润
    var profitRate = 0.0            //利润率
    var amzProfit = 0.0             //亚马逊利润
    var amzProfitRate = 0.0         //亚马逊利润率
    var inventoryCredit = 0.0       //存货调整
    var commissionSales = 0.0       //佣金
    var commissionRefund = 0.0      //佣金退款
    var fbafeeSales = 0.0           //FBA费用
    var fbafeeRefund = 0.0          //FBA费用退款
    var otherTransationFee = 0.0    //其他亚马逊平台费用
    var otherTransationFeeRefund = 0.0  //其他亚马逊平台费用 退款
    var promotionSales = 0.0        //优惠券费用
    var promotionRefund = 0.0       //优惠券费用 退款
    var refundAdminFee = 0.0        //退款管理费
    var fbaRefund = 0.0             //FBA费用退款
    var nonFbaRefund = 0.0
    var fbaPrincipal = 0.0          //fba退款本金
    var nonFbaPrincipal = 0.0       //非fba本金
    var fbaCommissionSales = 0.0     //fba销售佣金
    var nonFbaCommissionSales = 0.0  //非fba销售佣金
    var FBALongTermStorageFee = 0.0 //FBA 长期仓储费
    var fbaInventoryInboundFee = 0.0
    var FBAStorageFee = 0.0           //FBA 月度仓储费
    var FBADisposalFee = 0.0          //销毁费
    var FBARemovalFee = 0.0           //移除费
    var FBACustomerReturnPerUnitFee = 0.0  //取回费
    var outsideFbafee = 0.0
    var otherExpenses = 0.0         //除亚马逊外其它费用
    var financeCost = 0.0            //金融费用
    var pointsGranted = 0.0         //积分费用
    var pointsGrantedSales = 0.0 //积分金额
    var pointsGrantedRefund = 0.0
    var liquidationProceeds = 0.0     // 清算销售收入
    var liquidationProceedsAdj = 0.0  //清算销售收入调整
    var LiquidationFees = 0.0         //清算费用
    var refundRate = 0.0            //退货率
    var withheldTax = 0.0
    // "佣金", "FBA费用", "Cpc花费", "FBA库存", "其它费用", "采购", "商品物流", "成本", "优惠券费用", "订阅费", "其它费用"
    val costPercent: LinkedList<Double>
        get() {
            // A new list is built on each read, so callers can change it without affecting the
            // store. The eleven entries always come in the order given in the label comment above.
            // For example, index 0 is the commission share and index 7, labelled 成本, is
            // costDefinePercent.
            val list = LinkedList<Double>()
            list.add(costCommissionPercent)
            list.add(costFbafeePercent)
            list.add(costCpcPercent)
            list.add(costInventoryPercent)
            list.add(costOtherPercent)
            list.add(costPurchasePercent)
            list.add(costLogisticsPercent)
            list.add(costDefinePercent)
            list.add(costCouponFeePercent)
            list.add(costSubscriptionFeePercent)
            list.add(costOtherFeePercent)
            return list
        }
    /**
     * Each share is part divided by cost and passed through roundDouble4. For example,
     * costPurchase 30 and cost 120 give roundDouble4(0.25).
     */
    private val costPurchasePercent   //采购占比
        get() = if (cost == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costPurchase / cost)
    private val costLogisticsPercent  //物流占比
        get() = if (cost == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costLogistics / cost)
    private val costInventoryPercent  //Fba库存费占比
        get() = if (cost == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(fbaInventoryInboundFee / cost)
    private val costCommissionPercent  //佣金占比
        get() = if (cost == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costCommission / cost)
    private val costCpcPercent        //Cpc花费占比
        get() = if (cost == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costCpc / cost)
    /**
     * Uses otherCost, which always takes the custom branch of getOtherCost. The inbound fee is
     * subtracted there, and it has its own entry, costInventoryPercent, in the same list.
     */
    private val costOtherPercent      //其它占比
        get() = if (cost == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(otherCost / cost)
    private val costDefinePercent     //定义费用占比
        get() = if (cost == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costDefined / cost)
    private val costFbafeePercent     //Fba费占比
        get() = if (cost == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costFbafee / cost)
    /**
     * These three are public, unlike the shares above, but costPercent still reads them as its
     * last three entries.
     */
    val costSubscriptionFeePercent       //订阅费占比
        get() = if (cost == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costSubscriptionFee / cost)
    val costCouponFeePercent             //优惠券费用占比
        get() = if (cost == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costCouponFee / cost)
    val costOtherFeePercent              //其它费用占比
        get() = if (cost == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costOtherFee / cost)
    //组合计算
    val cmpInventoryPercent
        get() = if (income == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(fbaInventoryInboundFee / income)
    /**
     * Same pattern as the cost shares, but divided by income. With costPurchase 30 and income 200
     * the result is roundDouble4(0.15).
     */
    val cmpPurchasePercent
        get() = if (income == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costPurchase / income)
    val cmpCpcPercent
        get() = if (income == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costCpc / income)
    val cmpCostLogisticsPercent
        get() = if (income == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costLogistics / income)
    val cmpDefinePercent
        get() = if (income == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costDefined / income)
    val cmpCommissionPercent
        get() = if (income == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costCommission / income)
    /**
     * isCustom chooses the otherCost formula. For example, costOther 10, financeCost 5, inbound
     * fee 3 and points 2 give 14/income when true and 12/income when false.
     */
    fun getCmpOtherPercent(isCustom: Boolean) = if (income == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(getOtherCost(isCustom) / income)
    /**
     * Total cost as a share of income. For example, cost 40 and income 200 give roundDouble4(0.2).
     */
    val cmpCostPercent
        get() = if (income == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(cost / income)
    val cmpCostOtherFeePercent
        get() = if (income == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costOtherFee / income)
    val cmpFbafeePercent
        get() = if (income == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costFbafee / income)
    val cmpCouponPercent
        get() = if (income == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costCouponFee / income)
    val cmpSubscriptionPercent
        get() = if (income == 0.0) 0.0 else Ama4sellerUtils.roundDouble4(costSubscriptionFee / income)
    /**
     * These return magnitudes only, so a sign stored in cost, otherExpenses, amzCost or income is
     * dropped here. The ratios elsewhere keep the sign.
     */
    val absCost
        get() = Math.abs(cost)
    val absOtherExpenses
        get() = Math.abs(otherExpenses)
    val absAmzCost
        get() = Math.abs(amzCost)
    val absIncome
        get() = Math.abs(income)
    // 组合总结
    val apartFee
        get() = costCouponFee + costSubscriptionFee + costOtherFee
    /**
     * Always equals getOtherCost(true). If the formula changes here, change that branch too, or
     * costOtherPercent and getCmpOtherPercent(true) will disagree.
     */
    val otherCost
        get() = costOther + financeCost - fbaInventoryInboundFee + pointsGranted
    /**
     * The true branch adds financeCost and removes fbaInventoryInboundFee. The false branch keeps
     * only costOther and pointsGranted.
     */
    fun getOtherCost(isCustom: Boolean) = if (isCustom) {
        costOther + financeCost - fbaInventoryInboundFee + pointsGranted
    } else {
        costOther + pointsGranted
    }
    // CostPercent
    val costInventoryPercentText
        get() = if (cost == 0.0) "-" else "${Ama4sellerUtils.formatDoubleDefault(fbaInventoryInboundFee / cost * 100)}%"
    /**
     * Text labels multiply the share by 100 and append "%" after formatDoubleDefault. They do not
     * use roundDouble4. For example, costPurchase 30 and cost 120 give formatDoubleDefault(25.0)
     * followed by "%". A zero cost shows "-" instead.
     */
    val costPurchasePercentText
        get() = if (cost == 0.0) "-" else "${Ama4sellerUtils.formatDoubleDefault(costPurchase / cost * 100)}%"
    val costLogisticsPercentText
        get() = if (cost == 0.0) "-" else "${Ama4sellerUtils.formatDoubleDefault(costLogistics / cost * 100)}%"
    val costCommissionPercentText
        get() = if (cost == 0.0) "-" else "${Ama4sellerUtils.formatDoubleDefault(costCommission / cost * 100)}%"
    /**
     * amzCost and otherExpenses are compared against cost here, and no share in costPercent
     * matches either of them.
     */
    val costAmazonPercentText
        get() = if (cost == 0.0) "-" else "${Ama4sellerUtils.formatDoubleDefault(amzCost / cost * 100)}%"
    val costExcludeAmazonPercentText
        get() = if (cost == 0.0) "-" else "${Ama4sellerUtils.formatDoubleDefault(otherExpenses / cost * 100)}%"
    val costDefinePercentText
        get() = if (cost == 0.0) "-" else "${Ama4sellerUtils.formatDoubleDefault(costDefined / cost * 100)}%"
    /**
     * Uses the same isCustom switch as getCmpOtherPercent, so passing the same flag keeps the text
     * and the ratio consistent.
     */
    fun getCostOtherPercentText(isCustom: Boolean)= if (cost == 0.0) "-" else "${Ama4sellerUtils.formatDoubleDefault(getOtherCost(isCustom) / cost * 100)}%"
    val costFbafeePercentText
        get() = if (cost == 0.0) "-" else "${Ama4sellerUtils.formatDoubleDefault(costFbafee / cost * 100)}%"
    val costOtherFeePercentText
        get() = if (cost == 0.0) "-" else "${Ama4sellerUtils.formatDoubleDefault(costOtherFee / cost * 100)}%"
    val costCpcPercentText
        get() = if (cost == 0.0) "-" else "${Ama4sellerUtils.formatDoubleDefault(costCpc / cost * 100)}%"
    val costCouponFeePercentText
        get() = if (cost == 0.0) "-" else "${Ama4sellerUtils.formatDoubleDefault(costCouponFee / cost * 100)}%"
    /**
     * This is the last of the per-part labels. There is no label for cmpCostPercent or any other
     * income-based ratio.
     */
    val costSubscriptionFeePercentText
        get() = if (cost == 0.0) "-" else "${Ama4sellerUtils.formatDoubleDefault(costSubscriptionFee / cost * 100)}%"
}
