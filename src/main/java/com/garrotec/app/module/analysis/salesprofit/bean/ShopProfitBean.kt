/*
 * Holds one shop's sales-profit figures and turns them into display values. Fields declared here
 * sit beside inherited amounts such as principal, profit, cost and tax, which are used unchanged.
 * Most amount getters share one step: with an empty baseCode they return the stored number, and
 * otherwise they multiply it by FeatureManager's base rate for baseCode and divide by its rate for
 * this bean's currency. The String variants pass that result to
 * Ama4sellerUtils.formatDoubleDefault. Rate getters format percentages and guard against a zero
 * principal or cost.
 */
package com.garrotec.app.module.analysis.salesprofit.bean

import android.content.Context
import android.text.TextUtils
import app.home.FeatureManager
import com.garrotec.app.R
import com.garrotec.app.module.analysis.salesprofit.other.SimpleFeeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import java.util.HashMap

/**
 * 店铺销售利润
 */
class ShopProfitBean : SaleProfitBaseBean() {

    // 订单退货退款数量
    var orderQuantityRefund = 0
    /**
     * fba长期仓储费用
     */
    var fbaLongTermStorageFee: Double = 0.0
    /**
     * fba仓储费用
     */
    var fbaStorageFee: Double = 0.0
    /**
     * 物流费用
     */
    var logisticsCost: Double = 0.0

    /**
     * 采购费用
     */
    var purchaseCost: Double = 0.0
    /**
     * 财务费用
     */
    private var financeCost: Double = 0.0
    /**
     * 资金消耗
     */
    private var financePrincipal: Double = 0.0

    /**
     * Read only by the no-argument costOtherValueReal, which returns it with no currency
     * conversion.
     */
    var otherFeesTotal: Double = 0.0
    /**
     * 真实回款额
     */
    var realPrincipal: Double = 0.0
    var roi: Double = 0.0
    /**
     * 店铺名称
     */
    var shopName:String = ""
    /**
     * 卖家ID
     */
    var sellerId:String = ""
    /**
     * 币种
     */
    var currency:String = "USD"
    /**
     * 时间
     */
    var date:String = ""
    /**
     * 自定义费用
     */
    var definedCostDetail: HashMap<String, SimpleFeeBean> = hashMapOf()


    /**
     * 获取取反的的原始值
     */
    val fbaStorageFeeValue: Double get() {
        // Negating 0.0 yields -0.0. The equality test treats -0.0 as equal to 0.0, so the next
        // line returns a plain 0.0, which cannot format as a negative zero.
        val value = - fbaStorageFee
        if (value == 0.0) return 0.0
        return value
    }
    /**
     * 获取取反的的原始值
     */
    val fbaLongTermStorageFeeValue: Double get() {
        // Same negative-zero guard as fbaStorageFeeValue, applied to the long-term storage fee
        // alone.
        val value = - fbaLongTermStorageFee
        if (value == 0.0) return 0.0
        return value
    }

    /**
     * 获取取反的的原始值
     */
    val newStorageFee: Double get() {
        // Both storage fees are summed before negating. For example, fbaLongTermStorageFee -2.0
        // and fbaStorageFee -3.0 give 5.0, and two zeros give 0.0 rather than -0.0.
        val value = -  (fbaLongTermStorageFee + fbaStorageFee)
        if (value == 0.0) return 0.0
        return value
    }

    /**
     * 获取按汇率转换后的物流费用
     */
    fun getLogisticsCostValue(baseCode: String): Double {
        if (TextUtils.isEmpty(baseCode)) return logisticsCost //不需要转换汇率
        // Worked case: logisticsCost 100.0, a base rate of 7.0 and a currency rate of 1.0 give
        // 700.0. The divisor is looked up from the currency field, so currency must be set before
        // calling.
        return logisticsCost * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }
    /**
     * 获取按汇率转换后的采购费用
     */
    fun getPurchaseCostValue(baseCode: String): Double {
        if (TextUtils.isEmpty(baseCode)) return purchaseCost //不需要转换汇率
        // Same conversion as getLogisticsCostValue, applied to purchaseCost.
        return purchaseCost * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }


    /**
     * 时间格式化
     */
    fun getShowDate(): String {
        // Splits on "-" and keeps the second and third parts only when there are more than two
        // parts, so "x-y-z" becomes "y-z". A date with no dash, or with just one dash, is returned
        // as it is.
        return if (date.contains("-")) {
            val list = date.split("-")
            if (list.size > 2) {
                list[1] + "-" + list[2]
            } else {
                date
            }
        } else {
            date
        }
    }

    fun getSaleText(): String {
        // Formats the inherited principal with no currency conversion, unlike realPrincipalString.
        return Ama4sellerUtils.formatMarketAmount(principal)
    }

    /**
     * 今日销售提示
     */
    fun getTodayTip(context: Context): String {
        // Falls back to an empty symbol when there is no current account or it has no userInfo, so
        // the amount is then shown without a symbol.
        val currencySymbol = UserAccountManager.findCurrentAccount()?.userInfo?.currencySymbolValue
                ?: ""
        // The result has four lines: the date followed by "*", then labelled sales amount, sales
        // count and order count. totalPrincipal is shown here unconverted, while
        // totalPrincipalValueReal would convert it.
        return "$date*\n" + FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_MOUNT) + context.getString(R.string.colon) +
                Ama4sellerUtils.formatWithCurrency(currencySymbol, totalPrincipal) + " " + "\n" + FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_COUNT) + context.getString(R.string.colon)+
                Ama4sellerUtils.formatIntString(totalQuantity) + "\n" + FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_ORDERS) + context.getString(R.string.colon)+
                Ama4sellerUtils.formatIntString(orders)
    }


    fun getRefundValueReal(baseCode: String): Double {//退款
        if (TextUtils.isEmpty(baseCode)) return refund //不需要转换汇率
        // Converts the inherited refund with the same rate formula as the other getters.
        return refund * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }


    //销售额是主币种（USD），请转换成 Amazon 市场币种显示
    fun totalPrincipalValueReal(baseCode: String): Double {//销售额
        if (TextUtils.isEmpty(baseCode)) return totalPrincipal  //不需要转换汇率
        // With an empty baseCode, totalPrincipal is returned exactly as stored.
        return totalPrincipal * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //净利润（毛利润）是主币种（USD），请转换成 Amazon 市场币种显示
    fun profitValueReal(baseCode: String): Double {//净利润
        // profitValueReal and profitValue compute the same result, so changing the formula means
        // changing both.
        val lastValue = profit
        if (TextUtils.isEmpty(baseCode)) return lastValue
        return lastValue * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //净利润（毛利润）是主币种（USD），请转换成 Amazon 市场币种显示
    fun profitValue(baseCode: String): Double {//净利润
        if (TextUtils.isEmpty(baseCode)) return profit
        return profit * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //净利润（毛利润）是主币种（USD），请转换成 Amazon 市场币种显示
    fun profitString(baseCode: String): String {//净利润
        // Formats the converted profit from profitValue.
        return Ama4sellerUtils.formatDoubleDefault(profitValue(baseCode))
    }

    fun profitRateValueFloat(): Double {//净利润率
        // Returns the inherited profitRate raw, without the zero-principal guard that
        // profitRateValue applies.
        return profitRate
    }

    //总成本（主币种）是主币种（USD），请转换成 Amazon 市场币种显示
    fun costValueReal(baseCode: String): Double {//总成本
        if (TextUtils.isEmpty(baseCode)) return cost
        // costValueReal and costValue are identical conversions of the inherited cost.
        return cost * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //总成本（主币种）是主币种（USD），请转换成 Amazon 市场币种显示
    fun costValue(baseCode: String): Double {//总成本
        if (TextUtils.isEmpty(baseCode)) return cost
        return cost * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //总成本（主币种）是主币种（USD），请转换成 Amazon 市场币种显示
    fun costString(baseCode: String): String {//总成本
        // Built on costValue; the formatted text and the number match for the same baseCode.
        return Ama4sellerUtils.formatDoubleDefault(costValue(baseCode))
    }

    //补充自定义代码这个字段，转化汇率
    fun costDefindeValue(baseCode: String): Double {//自定义
        if (TextUtils.isEmpty(baseCode)) return costDefined
        // costDefindeValue and costDefindeValueReal both convert costDefined identically; the
        // String form uses the Real one.
        return costDefined * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //成本自定义是主币种（USD），请转换成 Amazon 市场币种显示
    fun costDefindeValueReal(baseCode: String): Double {//自定义
        if (TextUtils.isEmpty(baseCode)) return costDefined  //不需要转换汇率
        return costDefined * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //补充自定义代码这个字段，转化汇率
    fun costDefindeString(baseCode: String): String {//自定义
        return Ama4sellerUtils.formatDoubleDefault(costDefindeValueReal(baseCode))
    }

    //总税是主币种（USD），请转换成 Amazon 市场币种显示
    fun taxValueReal(baseCode: String): Double {//总税
        // taxValueReal and taxValue are identical; taxString formats the Real variant.
        if (TextUtils.isEmpty(baseCode)) return tax
        return tax * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //总税是主币种（USD），请转换成 Amazon 市场币种显示
    fun taxValue(baseCode: String): Double {//总税
        if (TextUtils.isEmpty(baseCode)) return tax
        return tax * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    fun taxString(baseCode: String): String {//总税
        return Ama4sellerUtils.formatDoubleDefault(taxValueReal(baseCode))
    }

    //费用 （FBA FEE ）是主币种（USD），请转换成 Amazon 市场币种显示
    fun costFbafeeValueReal(baseCode: String): Double {//费用 （FBA FEE ）
        // The three costFbafee getters share this conversion; the String form reads the Real
        // variant.
        if (TextUtils.isEmpty(baseCode)) return costFbafee
        return costFbafee * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //费用 （FBA FEE ）是主币种（USD），请转换成 Amazon 市场币种显示
    fun costFbafeeValue(baseCode: String): Double {//费用 （FBA FEE ）
        if (TextUtils.isEmpty(baseCode)) return costFbafee
        return costFbafee * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //费用 （FBA FEE ）是主币种（USD），请转换成 Amazon 市场币种显示
    fun costFbafeeString(baseCode: String): String {//费用 （FBA FEE ）
        return Ama4sellerUtils.formatDoubleDefault(costFbafeeValueReal(baseCode))
    }

    //佣金是主币种（USD），请转换成 Amazon 市场币种显示
    fun costCommissionValueReal(baseCode: String): Double {// 佣金
        // costCommissionValueReal and costCommissionValue match; the String form uses
        // costCommissionValue.
        if (TextUtils.isEmpty(baseCode)) return costCommission
        return costCommission * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //佣金是主币种（USD），请转换成 Amazon 市场币种显示
    fun costCommissionValue(baseCode: String): Double {// 佣金
        if (TextUtils.isEmpty(baseCode)) return costCommission
        return costCommission * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //佣金是主币种（USD），请转换成 Amazon 市场币种显示
    fun costCommissionString(baseCode: String): String {// 佣金
        return Ama4sellerUtils.formatDoubleDefault(costCommissionValue(baseCode))
    }

    //CPC是主币种（USD），请转换成 Amazon 市场币种显示
    fun costCpcValueReal(baseCode: String): Double {// cpc
        // The CPC pair converts costCpc the same way, and costCpcString formats the Real variant.
        if (TextUtils.isEmpty(baseCode)) return costCpc
        return costCpc * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //CPC是主币种（USD），请转换成 Amazon 市场币种显示
    fun costCpcValue(baseCode: String): Double {// cpc
        if (TextUtils.isEmpty(baseCode)) return costCpc
        return costCpc * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //CPC是主币种（USD），请转换成 Amazon 市场币种显示
    fun costCpcString(baseCode: String): String {// cpc
        return Ama4sellerUtils.formatDoubleDefault(costCpcValueReal(baseCode))
    }

    //物流成本是主币种（USD），请转换成 Amazon 市场币种显示
    fun costLogisticsValueReal(baseCode: String): Double {// 物流成本
        // costLogistics here is inherited and separate from the logisticsCost field declared
        // above; getLogisticsCostValue converts that one.
        if (TextUtils.isEmpty(baseCode)) return costLogistics
        return costLogistics * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //物流成本是主币种（USD），请转换成 Amazon 市场币种显示
    fun costLogisticsValue(baseCode: String): Double {// 物流成本
        if (TextUtils.isEmpty(baseCode)) return costLogistics
        return costLogistics * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //物流成本是主币种（USD），请转换成 Amazon 市场币种显示
    fun costLogisticsString(baseCode: String): String {// 物流成本
        return Ama4sellerUtils.formatDoubleDefault(costLogisticsValue(baseCode))
    }

    //其他费用 = 财务费用 + 其他 - 资金消耗 - 运费，按汇率转换
    fun costOtherValueReal(baseCode: String): Double {// 其他费用
        // Adds and subtracts before converting. For example, financeCost 5, costOther 10,
        // financePrincipal 3 and shippingcharge 2 give 10, which is then converted once.
        val lastValue = financeCost + costOther - financePrincipal - shippingcharge
        if (TextUtils.isEmpty(baseCode)) return lastValue
        return lastValue * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //其他费用 = 财务费用 + 其他 - 资金消耗 - 运费，按汇率转换
    fun costOtherValue(baseCode: String): Double {// 其他费用
        // Repeats the costOtherValueReal computation, so both must stay in step.
        val lastValue = financeCost + costOther - financePrincipal - shippingcharge
        if (TextUtils.isEmpty(baseCode)) return lastValue
        return lastValue * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    fun costOtherString(baseCode: String): String {// 其他费用
        // Formats the combined value from costOtherValue, not otherFeesTotal.
        return Ama4sellerUtils.formatDoubleDefault(costOtherValue(baseCode))
    }

    // 其他费用合计原始值
    fun costOtherValueReal(): Double {
        // This overload takes no baseCode and returns the stored total as is, while the
        // one-argument overload derives its value from four fields and converts it.
        return otherFeesTotal
    }

    //采购是主币种（USD），请转换成 Amazon 市场币种显示
    fun costPurchaseValueReal(baseCode: String): Double {// 采购成本
        // The purchase pair converts the inherited costPurchase, not the purchaseCost field
        // declared in this class.
        if (TextUtils.isEmpty(baseCode)) return costPurchase
        return costPurchase * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //采购是主币种（USD），请转换成 Amazon 市场币种显示
    fun costPurchaseValue(baseCode: String): Double {// 采购成本
        if (TextUtils.isEmpty(baseCode)) return costPurchase
        return costPurchase * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //采购是主币种（USD），请转换成 Amazon 市场币种显示
    fun costPurchaseString(baseCode: String): String {// 采购成本
        return Ama4sellerUtils.formatDoubleDefault(costPurchaseValue(baseCode))
    }
    //库存是主币种（USD），请转换成 Amazon 市场币种显示
    fun inventoryValueReal(baseCode: String): Double {// 库存
        // Sums the two fields declared in this class before one conversion. For example,
        // purchaseCost 40 and logisticsCost 10 give 50 when baseCode is empty.
        val lastValue = purchaseCost+logisticsCost
        if (TextUtils.isEmpty(baseCode)) return lastValue
        return lastValue * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //库存是主币种（USD），请转换成 Amazon 市场币种显示
    fun inventoryString(baseCode: String): String {// 库存
        // Formats the converted purchase-plus-logistics sum.
        return Ama4sellerUtils.formatDoubleDefault(inventoryValueReal(baseCode))
    }
    //促销是主币种（USD），请转换成 Amazon 市场币种显示
    fun promotionValueReal(baseCode: String): Double {// 促销
        // promotionValueReal and promotionValue are the same; promotionString formats the Real
        // variant.
        if (TextUtils.isEmpty(baseCode)) return promotion
        return promotion * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //促销是主币种（USD），请转换成 Amazon 市场币种显示
    fun promotionValue(baseCode: String): Double {// 促销
        if (TextUtils.isEmpty(baseCode)) return promotion
        return promotion * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //促销是主币种（USD），请转换成 Amazon 市场币种显示
    fun promotionString(baseCode: String): String {// 促销
        return Ama4sellerUtils.formatDoubleDefault(promotionValueReal(baseCode))
    }

    //销售额是主币种（USD），请转换成 Amazon 市场币种显示
    fun realPrincipalValueReal(baseCode: String): Double {//销售额
        // Both realPrincipal getters convert the inherited principal, not the realPrincipal field,
        // which no getter here reads.
        if (TextUtils.isEmpty(baseCode)) return principal  //不需要转换汇率
        return principal * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //销售额是主币种（USD），请转换成 Amazon 市场币种显示
    fun realPrincipalValue(baseCode: String): Double {//销售额
        if (TextUtils.isEmpty(baseCode)) return principal  //不需要转换汇率
        return principal * FeatureManager.getCurrencyRate().getBaseRate(baseCode) / FeatureManager.getCurrencyRate().getCurrencyRate(currency)
    }

    //销售额是主币种（USD），请转换成 Amazon 市场币种显示
    fun realPrincipalString(baseCode: String): String {//销售额
        // Formats realPrincipalValue, so sales text with a currency code is converted, while
        // getSaleText is not.
        return Ama4sellerUtils.formatDoubleDefault(realPrincipalValue(baseCode))
    }


    fun profitRateValue(): String {
        // A zero principal forces a 0 percentage whatever profitRate holds, so no rate shows for a
        // period with no sales.
        if (principal == 0.0) return Ama4sellerUtils.formatPercentageDouble(0.0)
        return Ama4sellerUtils.formatPercentageDouble(profitRate)
    }

    /**
     * Derives ROI from profit and cost rather than returning the roi field.
     */
    fun roiValueFloat(): Double {
        // Guarding zero cost stops the division from yielding Infinity or NaN.
        if (cost == 0.0) return 0.0
        // Worked case: profit 30.0 and cost 120.0 give 25.0, which is then a percentage number,
        // not a fraction.
        return profit / cost * 100
    }

    fun refundRateValue(): String {
        // Same zero-principal guard as profitRateValue, applied to the inherited refundRate.
        if (principal == 0.0) return Ama4sellerUtils.formatPercentageDouble(0.0)
        return Ama4sellerUtils.formatPercentageDouble(refundRate)
    }

    /**
     * Passes the already multiplied-by-100 value from roiValueFloat to the percentage formatter.
     */
    fun roiValue(): String = Ama4sellerUtils.formatPercentageDouble(roiValueFloat())
}
