/*
 * Holds the total sales, order count and unit count with their period-over-period ratios, and
 * formats the counts and the sales for display.
 */
package com.garrotec.app.module.home.profile

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils

class ProfileBean : INoProguard {

    // 总成交额，总订单数，总销量
    var totalPrincipal = 0f
    var totalOrderNum = 0
    var totalQuantityOrdered = 0

    // 成交额环比
    var totalPrincipalPop = 0f
    // 订单环比
    var totalOrderNumPop = 0f
    // 销量环比
    var totalQuantityOrderedPop = 0f

    // 卖出多少订单
    fun getOrderNum(): String {
        return Ama4sellerUtils.formatIntString(totalOrderNum)
    }

    // 卖出多少商品
    fun getSellNum(): String {
        return Ama4sellerUtils.formatIntString(totalQuantityOrdered)
    }

    // 成交额 本地货币单位
    fun getSaleProfile(): String {
        // Formats the amount by the current account's marketplace id, using an empty id when no
        // account is current.
        return Ama4sellerUtils.formatMarketplaceAmountSafe(
                UserAccountManager
                        .findCurrentAccount()?.marketPlaceId.orEmpty(),
                totalPrincipal.toDouble()
        )
    }

    fun getMultiSaleProfile(): String {
        // Leaves the choice of currency to formatCurrencyByAccount instead of passing a
        // marketplace id.
        return Ama4sellerUtils.formatCurrencyByAccount(totalPrincipal.toDouble())
    }

}
