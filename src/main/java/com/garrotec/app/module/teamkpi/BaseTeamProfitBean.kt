/*
 * Holds one team's money figures as plain doubles and turns them into display text: amounts are
 * formatted for the current account's marketplace, rates become percentages, and the symbol
 * variants put a currency symbol after any leading minus sign.
 */
package com.garrotec.app.module.teamkpi

import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils

open class BaseTeamProfitBean : BaseAsinBean() {

    /**
     * 本金
     */
    var principal = 0.0 // 每个团队自己的
    /**
     * Sales text is built from this total, not from the per-team principal above.
     */
    var totalPrincipal = 0.0

    /**
     * 利润
     */
    var profit = 0.0

    /**
     * 利润率
     */
    var profitRate = 0.0

    /**
     * 成本
     */
    var cost = 0.0

    /**
     * 退货
     */
    var refund = 0.0

    /**
     * 退货率
     */
    var refundRate = 0.0

    /**
     * 团队
     */
    var team: Team? = null

    /**
     * As an inner class, each Team keeps a reference to the bean that created it, and its name
     * stays empty until assigned.
     */
    inner class Team : INoProguard {
        // 中文名
        var name: String = ""
    }

    val standardCost: String
        get() {
            return amountText(cost)
        }

    val standardProfit: String
        get() {
            return amountText(profit)
        }

    fun getStandardProfit(symbol:String): String {
        return symbolAmountText(symbol,profit)
    }

    val standardProfitRate: String
        get() {
            return Ama4sellerUtils.formatPercentageDouble(profitRate)
        }

    val standardRefund: String
        get() {
            return amountText(refund)
        }

    val refundRate_2: String
        get() {
            return Ama4sellerUtils.formatPercentageDouble(refundRate)
        }

    val standardSales: String
        get() {
            return amountText(totalPrincipal)
        }
    fun getStandardSales(symbol:String): String {
        return symbolAmountText(symbol,totalPrincipal)
    }

    val bestTeamName: String
        get() {
            return if (team == null) "-" else team!!.name
        }

    private fun amountText(amount: Double): String {
        return Ama4sellerUtils.formatByMarketplace(marketplaceId(), amount)
    }

    /**
     * If the formatted text is -12.50 and the symbol is $, the result is -$12.50, while a positive
     * 12.50 gives $12.50.
     */
    private fun symbolAmountText(symbol:String,amount: Double): String {
        val amountText = amountText(amount)
        return if (amountText.startsWith("-")) {
            "-"+symbol + amountText.removePrefix("-")
        } else {
            symbol + amountText
        }

    }

    /**
     * Falls back to an empty id when no current account is found, so the formatter is never handed
     * null.
     */
    private fun marketplaceId(): String {
        return UserAccountManager.findCurrentAccount()?.marketPlaceId ?: ""
    }
}
