/*
 * Holds one hour's sales amount and unit count, and turns them into localized tip strings for
 * today or yesterday that show the current account's currency symbol before the amount.
 */
package com.garrotec.app.module.home.profile

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils

class HourProfileBean : INoProguard {

    //当前的小时
    var hour = ""

    //成交额
    var principal = 0f

    //销量
    private var quantityOrdered = 0


    /**
     * Fills sale_tip with, in order, the hour ("9" becomes "9:00"), the symbol plus the formatted
     * amount, and the unit count; "-" takes the symbol's place when no account is current.
     */
    fun getTodayTip(context: Context): String {
        val res = context.getString(R.string.sale_tip)
        val currentHour = "$hour:00"
        return String.format(
            res,
            currentHour,
            "${UserAccountManager.findCurrentAccount()?.currencySymbol
                ?: "-"}${Ama4sellerUtils.formatFloatDefault(principal)}",
            Ama4sellerUtils.formatIntString(quantityOrdered)
        )
    }

    /**
     * Works like getTodayTip but passes no hour, only the amount and the unit count.
     */
    fun getYesterdayTip(context: Context): String {
        val res = context.getString(R.string.sale_yestday_tip)
        return String.format(
            res,
            "${UserAccountManager.findCurrentAccount()?.currencySymbol
                ?: "-"}${Ama4sellerUtils.formatFloatDefault(principal)}",
            Ama4sellerUtils.formatIntString(quantityOrdered)
        )
    }

}
