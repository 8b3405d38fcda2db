/*
 * Adds tags, previous-period counts and a date to the base sales-profit record, and turns its
 * amounts into display values. Money values get a currency symbol, formatted for the current
 * account's marketplace. Quantity and refund counts are compared with the previous period to give
 * a percent change and a trend signal that uses a 30% threshold. Cost shares are computed against
 * cost or principal, and tags are filtered and de-duplicated. Every getter recomputes its value on
 * each access.
 */
package com.garrotec.app.module.analysis.salesprofit.bean

import com.garrotec.app.module.product.tag.ProductTagBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import java.util.LinkedList
import kotlin.math.abs

/**
 * 销售利润对象
 */
class SalesProfileBean : SaleProfitBaseBean() {

    // 标签
    var tags: List<ProductTagBean>? = null

    // 上期数量
    var quantityPrevious: Int = 0
    var quantityRefundPrevious: Int = 0
    private var orderQuantityRefund: Int = 0

    // 日期
    var date = ""

    // 本金金额
    val principalStandard: String
        get() = Ama4sellerUtils.formatDoubleDefault(principal)

    val totalPrincipalStandard: String
        get() = Ama4sellerUtils.formatDoubleDefault(totalPrincipal)

    fun getTotalPrincipalStandard(symbol: String): String {
        return symbolAmountText(symbol, totalPrincipal)
    }

    fun getPrincipalStandard(symbol: String): String {
        return symbolAmountText(symbol, principal)
    }

    /**
     * Formats the amount for the current account's marketplace, then puts the symbol after any
     * leading minus sign. For example, with symbol "$" and formatted text "-12.50", the result is
     * "-$12.50" rather than "$-12.50".
     */
    private fun symbolAmountText(symbol: String, amount: Double): String {
        val account = UserAccountManager.findCurrentAccount()
        // Falls back to an empty marketplace id when no current account is found.
        val formatted = Ama4sellerUtils.formatByMarketplace(account?.marketPlaceId ?: "", amount)
        return if (formatted.startsWith("-")) {
            "-" + symbol + formatted.removePrefix("-")
        } else {
            symbol + formatted
        }
    }

    val profitRateStandard: String
        get() = Ama4sellerUtils.formatPercentageDouble(profitRate)

    val profitStandard: String
        get() = Ama4sellerUtils.formatDoubleDefault(profit)

    fun getProfitStandard(symbol: String): String {
        return symbolAmountText(symbol, profit)
    }

    val quantityStandard: String
        get() = Ama4sellerUtils.formatIntString(quantity)

    // 其它成本占本金的比例
    val cmpOtherPercent: Double
        get() = if (principal == 0.0) {
            0.0
        } else {
            Ama4sellerUtils.roundDouble4(otherCost / principal)
        }

    // 退款率 String
    val rateRefund: String
        get() = Ama4sellerUtils.formatPercentageDouble(refundRate)

    // 退款
    val refundStandard: String
        get() = Ama4sellerUtils.formatIntString(quantityRefund)

    // 总销售数量
    val totalQuantity_2: String
        get() = Ama4sellerUtils.formatIntString(totalQuantity)

    // 比之前数量增长

    val quantityChange: String
        get() {
            // The change is made absolute, so this text carries no direction; quantityUp gives the
            // direction. For example, a previous value of 20 and a current value of 15 give
            // 5/20*100 = 25. A zero previous value gives "-".
            val i = quantity - quantityPrevious
            return if (quantityPrevious == 0) {
                "-"
            } else {
                Ama4sellerUtils.formatPercentageFloat(kotlin.math.abs(i.toFloat()) / quantityPrevious * 100)
            }
        }

    //数量增长态势
    val quantityStatus: Int
        get() {
            // Returns 1, -1 or 0. Only a change of more than 30% of the previous value counts as
            // up or down. For example, previous 10 and current 14 give 0.4, which returns 1, while
            // current 12 gives 0.2, which returns 0. With no previous value, the sign of the
            // current quantity decides.
            val i = quantity - quantityPrevious
            return if (quantityPrevious == 0) {
                when {
                    quantity == 0 -> {
                        0
                    }

                    quantity < 0 -> {
                        -1
                    }

                    else -> {
                        1
                    }
                }
            } else {
                // Converting to double before dividing avoids integer division, where 4 / 10 would
                // truncate to 0.
                if (i.toDouble() / quantityPrevious > 0.3) {
                    1
                } else if (i.toDouble() / quantityPrevious < -0.3) {
                    -1
                } else {
                    0
                }
            }
        }

    //数量是否有增长
    val quantityUp: Boolean
        get() =
            quantity - quantityPrevious > 0

    //退款增长态势
    val refundStatus: Int
        get() {
            // Uses the same rule as quantityStatus, applied to refund counts.
            val i = quantityRefund - quantityRefundPrevious
            return if (quantityRefundPrevious == 0) {
                when {
                    quantityRefund == 0 -> {
                        0
                    }

                    quantityRefund < 0 -> {
                        -1
                    }

                    else -> {
                        1
                    }
                }
            } else {
                if (i.toDouble() / quantityRefundPrevious > 0.3) {
                    1
                } else if (i.toDouble() / quantityRefundPrevious < -0.3) {
                    -1
                } else {
                    0
                }
            }
        }

    //退款是否有增长
    val refundUp: Boolean
        get() =
            quantityRefund - quantityRefundPrevious > 0


    // 比之前退款数量增长
    val refundChange: String
        get() {
            val i = quantityRefund - quantityRefundPrevious
            return if (quantityRefundPrevious == 0) {
                "-"
            } else {
                Ama4sellerUtils.formatPercentageFloat(abs(i).toFloat() / quantityRefundPrevious * 100)
            }
        }


    //sku成本组成
    val costPercent: LinkedList<Double>
        get() {
            // The list has no labels, so each share is known only by its place in this fixed
            // order. A new list is built on every access.
            val percents = LinkedList<Double>()
            percents.add(costPurchasePercent)
            percents.add(costLogisticsPercent)
            percents.add(costCommissionPercent)
            percents.add(costPromotionPercent)
            percents.add(costDefinedPercent)
            percents.add(costFbafeePercent)
            percents.add(costCpcPercent)
            percents.add(taxPercent)
            percents.add(costOtherPercent)
            return percents
        }

    //总订单
    val ordersStandard: String
        get() = Ama4sellerUtils.formatIntString(orders)

    /**
     * This is a fraction of total cost rounded to four places, not multiplied by 100.
     * cmpOtherPercent divides the same amount by principal instead.
     */
    private val costOtherPercent: Double
        get() = if (cost == 0.0) {
            0.0
        } else {
            Ama4sellerUtils.roundDouble4(otherCost / cost)
        }

    val allTaxPercentText: String
        get() = if (cost == 0.0) {
            Ama4sellerUtils.formatPercentageDouble(0.0)
        } else {
            // Adds product tax and ads tax, divides by cost and scales by 100 for percent
            // formatting. A zero cost shows as 0%.
            Ama4sellerUtils.formatPercentageDouble((tax + costAdsTax) / cost * 100)
        }

    val totalTaxValue: Double
        get() = Ama4sellerUtils.roundDouble2(tax + costAdsTax)

    //其它成本的占比
    val costOtherPercentText: String
        get() = if (cost == 0.0) {
            Ama4sellerUtils.formatPercentageDouble(0.0)
        } else {
            Ama4sellerUtils.formatPercentageDouble(otherCost / cost * 100)
        }

    //其它成本
    val otherCost: Double
        get() = costOther - shippingcharge

    /**
     * 筛选出有效标签
     */
    val productTags: List<ProductTagBean>
        get() {
            // Keeps only tags with a positive id and a non-blank name. A null tags list gives an
            // empty result.
            val list = ArrayList(tags.orEmpty()).filter { (it.id ?: 0L) > 0L && !it.name.isNullOrBlank() }
            val uniqueList = HashSet<Long?>()
            val tl = ArrayList<ProductTagBean>()
            list.forEach {
                // HashSet.add returns false for an id already seen, so the first tag with each id
                // is kept and the input order is preserved.
                if (uniqueList.add(it.id)) {
                    tl.add(it)
                }
            }
            return tl
        }
}
