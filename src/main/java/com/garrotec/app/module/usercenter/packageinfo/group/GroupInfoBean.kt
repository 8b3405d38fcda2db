/*
 * Holds a package group's end times and per-group SKU maps, and builds display text from them.
 * Prices come from the four SKU maps looked up by the same group id, and every lookup must find an
 * entry. Text that needs resources takes a Context, and the currency symbol is read once when the
 * bean is created.
 */
package com.garrotec.app.module.usercenter.packageinfo.group

import android.content.Context
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import currency.CurrencyHelper as CurrencySymbol
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

class GroupInfoBean : INoProguard {

    /**
     * Captured at construction, so later currency changes are not reflected in this instance.
     */
    private var symbol: String = CurrencySymbol.getSymbol()
    var storeEndTime = ""
    var adEndTime = ""
    var reviewEndTime = ""
    var operateEndTime = ""

    /**
     * Keyed by group id; the price methods read the same id from all four maps.
     */
    var storeInApp = hashMapOf<Int, SkuBean>()
    var listingInApp = hashMapOf<Int, SkuBean>()
    var adInApp = hashMapOf<Int, SkuBean>()
    var reviewInApp = hashMapOf<Int, SkuBean>()
    var groupSku = hashMapOf<Int, String>()

    /**
     * 获取最近的一个到期时间
     */
    fun getLatestDay():String {
        var i = 0

        // Lexicographic minimum of three end times (operateEndTime is not included); an empty
        // string sorts first, so any empty end time yields "".
        val r =  arrayListOf(storeEndTime, adEndTime, reviewEndTime).run {
            var sss = this[0]
            while (i < this.size) {
                if (sss > this[i]) {
                    sss = this[i]

                }
                i++
            }
            sss
        }
        return if (TextUtils.isEmpty(r)) "" else r
    }
    fun getOriginPrice(groupId: Int): String{
        // Any map missing groupId throws here; micros are summed before dividing.
        val money = storeInApp[groupId]!!.price_amount_micros +
                listingInApp[groupId]!!.price_amount_micros +
                adInApp[groupId]!!.price_amount_micros +
                reviewInApp[groupId]!!.price_amount_micros
        // Integer division truncates: 12_990_000 micros gives "12", and 1_234_000_000 gives
        // "1,234" with the default locale's grouping.
        return String.format("%,d", money/1_000_000)
    }
    fun getCommonOriginPrice(groupId: Int): String {
        // Each price goes through toInt before summing, then gets the cached symbol prefixed.
        val money = storeInApp[groupId]!!.price.toInt() +
                listingInApp[groupId]!!.price.toInt() +
                adInApp[groupId]!!.price.toInt() +
                reviewInApp[groupId]!!.price.toInt()
        return symbol + money
    }

    fun getBuyMonthText(context: Context?, monthNum: Int): String {
        context ?: return ""
        // monthNum picks the plural form and also fills the format argument.
        return String.format(context.resources.getQuantityString(R.plurals.pk_buy_month,
                monthNum,
                monthNum))
    }
    fun getPriceText(context: Context,price:String):String{
        //判断是否是本土
        try {
            return if ("tecent" == "googleplay"){
                when (UserAccountManager.findCurrentAccount()!!.displayLanguage) {
                    "zh_cn",
                    "en_us" ->  price+"/" + context.getString(R.string.pk_month)
                    else -> price+"/" + context.getString(R.string.pk_month)
                }

            }else{
                when (UserAccountManager.findCurrentAccount()!!.displayLanguage) {
                    "zh_cn",
                    "en_us" ->  symbol+price+"/" + context.getString(R.string.pk_month)
                    else ->  symbol+price+"/" + context.getString(R.string.pk_month)
                }
            }
        }catch (e:Exception){
            // Catches any failure, including a null current account from the !! calls, and shows
            // nothing.
            return ""
        }

    }
}
