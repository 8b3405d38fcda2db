/*
 * Holds one purchasable package and turns its discount map into a "from" price for display.
 * getPriceText asks getMinPrice for the lowest discounted price, or the list price when there are
 * no discounts. It then builds the text from the current account's currency symbol and localized
 * strings, choosing the layout by the account's language name.
 */
package com.garrotec.app.module.usercenter.packageinfo.bean

import android.content.Context

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import java.util.Locale

class BuyPackageBean : INoProguard {
    var id: Int = 0
    var price: Float = 0.toFloat()
    var currencyCode: String = ""
    var description: String = ""
    var packageType: Int = 0
    var packageLevel: Int = 0
    var name: String = ""
    var bufferDay: Int = 0
    var remindDay: Int = 0
    var inviteCount: Int = 0
    var status: Int = 0
    var packageItemMap: HashMap<String, PackageItem> = hashMapOf()

    /**
     * Discounted prices keyed by an Int; when the map is empty, getMinPrice falls back to price.
     */
    private var packagePreferentialMap: HashMap<Int, Float> = hashMapOf()

    /**
     * 获取最低的价格
     */
    private fun getMinPrice(): Float {
        // Picks the entry with the smallest value; for example, {1: 12.34, 3: 15.0} selects 12.34.
        val min = packagePreferentialMap.entries.minByOrNull { it.value } ?: return price
        // Rounds to one decimal with Locale.US so the decimal separator is a dot that toFloat can
        // parse, e.g. 12.34 becomes "12.3" and then 12.3.
        return String.format(Locale.US, "%.1f", min.value).toFloat()
    }

    /**
     * 获取需要展示的价格
     */
    fun getPriceText(context: Context): String {
        return try {
            // Any failure, including a missing current account making the !! throw, is caught and
            // yields an empty string. Only "en_us" adds a prefix before the symbol; every other
            // language uses the zh_cn layout.
            val language = UserAccountManager.findCurrentAccount()!!.getLanguageName()
            // 中文简体显示，后缀
            when (language) {
                "zh_cn" -> UserAccountManager.findCurrentAccount()!!.getCurrencySymbol() + getMinPrice() + "/" + context.getString(R.string.pk_from)
                "en_us" -> context.getString(R.string.pk_from_prefix) + UserAccountManager.findCurrentAccount()!!.getCurrencySymbol() + getMinPrice() + "/" + context.getString(R.string.pk_from)
                else -> UserAccountManager.findCurrentAccount()!!.getCurrencySymbol() + getMinPrice() + "/" + context.getString(R.string.pk_from)
            }
        } catch (e: Exception) {
            ""
        }
    }

}
