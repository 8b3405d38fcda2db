package currency

import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

/**
 * Currency of the app's own package prices: US dollars for accounts on the "com" domain (the same
 * rule that picks the USD price list), yuan otherwise.
 */
object CurrencyHelper {

    /**
     * Read from the signed-in account on every call; with no account the dollar sign is used.
     */
    fun getSymbol(): String {
        val userInfo = UserAccountManager.findCurrentAccount()?.userInfo ?: return "$"
        return if (userInfo.isDisplayUsd()) "$" else "¥"
    }

    /** The same choice as a currency code ("USD" / "CNY"), for purchase reports. */
    fun getJsonSymbol(): String = if (getSymbol() == "$") "USD" else "CNY"

    /** The Alipay app id of the payment screen; this build configures none, so Alipay never starts. */
    fun getAppId(): String = ""
}
