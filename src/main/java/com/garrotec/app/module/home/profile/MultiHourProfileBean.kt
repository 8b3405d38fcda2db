/*
 * Holds the orders, sales and units for one hour or for a summary, and builds a multi-line tooltip
 * for today or yesterday. Each line is a localized label, a colon and a value. Sales use one of
 * two formats: the seller-lite symbol format, or the account's currency symbol with marketplace
 * formatting. The two builders differ only in the leading label and in the ending: only the today
 * text ends with a newline.
 */
package com.garrotec.app.module.home.profile

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class MultiHourProfileBean: INoProguard {

    //订单量
    var orders  = 0

    //成交额
    var sales = 0f

    //销量
    var units = 0

    //货币
    var currency = ""

    fun getTodayTip(
            hour: String,
            context: Context,
            isSellerLite: Boolean = false
    ): String {
        // The header line is the label, a colon, the hour as "H:00" and a trailing asterisk; for
        // example, "14" gives "14:00*".
        var str = FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_TODAY)
        str += (context.getString(R.string.colon) + "$hour:00" + "*")
        str += "\n"
        str += FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_MOUNT)
        str += context.getString(R.string.colon)
        // For seller-lite, the symbol comes from the account's user info, is empty when missing,
        // and formatWithCurrency places it. Otherwise the account's currency symbol, or "-", comes
        // before an amount formatted for its marketplace id, which is empty when there is no
        // account.
        str += if (isSellerLite) {
            val symbol = UserAccountManager.findCurrentAccount()?.userInfo?.let {
                it.currencySymbolValue
            } ?: ""
            "${Ama4sellerUtils.formatWithCurrency(symbol, sales.toDouble())} "
        } else {
            "${UserAccountManager.findCurrentAccount()?.currencySymbol
                ?: "-"}${Ama4sellerUtils.formatMarketplaceAmountSafe(UserAccountManager.findCurrentAccount()?.marketPlaceId.orEmpty(), sales.toDouble())} "
        }
        str += "\n"
        str += FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_COUNT)
        str += (context.getString(R.string.colon) + Ama4sellerUtils.formatIntString(units))
        str += "\n"
        str += FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_ORDERS)
        str += (context.getString(R.string.colon) + Ama4sellerUtils.formatIntString(orders))
        // The today text ends with this newline; the yesterday text does not.
        str += "\n"
        return str;
    }

    fun getYesterdayTip(
            hour: String,
            context: Context,
            isSellerLite: Boolean = false
    ): String {
        // Matches getTodayTip line for line, except for this label and the missing final newline.
        var str = FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_YESTERDAY)
        str += (context.getString(R.string.colon) + "$hour:00" + "*")
        str += "\n"
        str += FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_MOUNT)
        str += context.getString(R.string.colon)
        str += if (isSellerLite) {
            val symbol = UserAccountManager.findCurrentAccount()?.userInfo?.let {
                it.currencySymbolValue
            } ?: ""
            "${Ama4sellerUtils.formatWithCurrency(symbol, sales.toDouble())} "
        } else  {
            "${UserAccountManager.findCurrentAccount()?.currencySymbol
                ?: "-"}${Ama4sellerUtils.formatMarketplaceAmountSafe(UserAccountManager.findCurrentAccount()?.marketPlaceId.orEmpty(), sales.toDouble())} "
        }
        str += "\n"
        str += FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_COUNT)
        str += (context.getString(R.string.colon) + Ama4sellerUtils.formatIntString(units))
        str += "\n"
        str += FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_ORDERS)
        str += (context.getString(R.string.colon) + Ama4sellerUtils.formatIntString(orders))
        return str;
    }

}
