/*
 * Groups one seller's shop summaries for comparison and reduces them to a single seller figure.
 * Both getters run the same aggregation: percentage shops take precedence, then integer-only
 * shops, and otherwise the amounts are simply summed. Whichever getter runs first fills both
 * sellerTotal and sellerResult, so the shops list must be complete before either is called.
 */
package com.garrotec.app.module.analysis.salesprofit.shops

import android.text.TextUtils
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

class CompareSellerShop : INoProguard {
    var sellerId: String = ""
    var sellerName: String = ""
    /**
     * Serves as the "already computed" flag for both getters; reading it directly before either
     * getter has run throws UninitializedPropertyAccessException.
     */
    lateinit var sellerResult: String
    var shops: ArrayList<ShopSummary> = arrayListOf()
    var title: String = ""
    var sellerTotal = 0.0

    /**
     * showText checks the integer flag first, so a shop marked both integer-only and percentage
     * shows its truncated amount rather than displayResult.
     */
    class ShopSummary(val name: String, val amount: Double) {
        var baseAmount = 0.0
        var weightedAmount = 0.0
        var displayResult: String = "-"
        var isIntegerOnly = false
        var isCountPercentage = false

        fun showText(): String {
            return if (isIntegerOnly) {
                Ama4sellerUtils.formatIntString(amount.toInt())
            } else {
                if (isCountPercentage) {
                    displayResult
                } else Ama4sellerUtils.formatDoubleDefault(amount)
            }
        }
    }

    /**
     * 获取商户的总数速配计算结果
     */
    fun getSellerTotalValue(): Double {
        // computed once; sellerResult caches the formatted value
        if (!this::sellerResult.isInitialized) {
            var existPercentage = false
            var existIntegerValue = false
            var totalBaseAmount = 0.0
            var totalWeightAmount = 0.0
            var totalAmount = 0.0
            shops.forEach {
                if (it.isCountPercentage) {
                    existPercentage = true
                    totalBaseAmount += it.baseAmount
                    totalWeightAmount += it.weightedAmount
                }
                // Every shop is summed, including percentage ones, but this sum is only used when
                // no shop is a percentage shop.
                totalAmount += it.amount
                if (it.isIntegerOnly) {
                    existIntegerValue = true
                }
            }
            // A ratio of summed parts rather than an average of per-shop percentages; for example,
            // bases 200 and 50 with weighted amounts 30 and 20 give 50 / 250 * 100 = 20.0. A zero
            // base sum yields 0.0 with "-" to avoid dividing by zero.
            if (existPercentage)
                if (totalBaseAmount == 0.0) {
                    sellerTotal = 0.0
                    sellerResult = "-"
                } else {
                    sellerTotal = totalWeightAmount / totalBaseAmount * 100.0
                    sellerResult = Ama4sellerUtils.formatPercentageDouble(sellerTotal)
                }
            else if (existIntegerValue) {
                sellerTotal = totalAmount
                sellerResult = Ama4sellerUtils.formatIntString(sellerTotal.toInt())
            } else {
                sellerTotal = totalAmount
                sellerResult = Ama4sellerUtils.formatDoubleDefault(sellerTotal)
            }
        }
        return sellerTotal
    }

    /**
     * Same aggregation as getSellerTotalValue but returns the formatted text, so the two getters
     * can be called in any order and still agree.
     */
    fun getSellerValue(): String {
        if (!this::sellerResult.isInitialized) {
            var existPercentage = false
            var existIntegerValue = false
            var totalBaseAmount = 0.0
            var totalWeightAmount = 0.0
            var totalAmount = 0.0
            shops.forEach {
                if (it.isCountPercentage) {
                    existPercentage = true
                    totalBaseAmount += it.baseAmount
                    totalWeightAmount += it.weightedAmount
                }
                totalAmount += it.amount
                if (it.isIntegerOnly) {
                    existIntegerValue = true
                }
            }
            if (existPercentage)
                if (totalBaseAmount == 0.0) {
                    sellerTotal = 0.0
                    sellerResult = "-"
                } else {
                    sellerTotal = totalWeightAmount / totalBaseAmount * 100.0
                    sellerResult = Ama4sellerUtils.formatPercentageDouble(sellerTotal)
                }
            else if (existIntegerValue) {
                sellerTotal = totalAmount
                sellerResult = Ama4sellerUtils.formatIntString(sellerTotal.toInt())
            } else {
                sellerTotal = totalAmount
                sellerResult = Ama4sellerUtils.formatDoubleDefault(sellerTotal)
            }
        }
        return sellerResult
    }

    /**
     * Falls back to the bare id when the name is empty; otherwise it joins them, so name "North"
     * with id "7" gives "North-7".
     */
    fun getSellerInfo(): String {
        return if (TextUtils.isEmpty(sellerName)) {
            sellerId
        } else {
            "$sellerName-$sellerId"
        }
    }
}
