/*
 * Describes remaining package time and value, with nested entries of the same type in detail. The
 * aggregate methods read only detail, filter its entries by a package level and sum or compare
 * them. Further helpers format timestamps and localized names for display, and prefix an amount
 * with the currency symbol.
 */
package com.garrotec.app.module.usercenter.packageinfo.bean

import android.content.Context

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateFormatUtils as DateUtils

import currency.CurrencyHelper

/**
 * 剩余套餐
 * @property packageLevel Int
 * @property name String
 * @property jpName String
 * @property enName String
 * @property packageType Int
 * @property remainingDay Int
 * @property remainingAmount Float
 * @property currencyCode String
 * @property startTimestamp Long
 * @property endTimestamp Long
 * @property price Float
 * @property avgPrice Float
 * @property endTime String
 * @property detail ArrayList<PackageRemainBean>
 */
class PackageRemainBean : INoProguard {

    var packageLevel = 0

    var name = ""

    private var enName = ""

    private var jpName = ""

    var packageType = 0

    var remainingDay = 0

    var remainingAmount = 0f

    var startTimestamp: Long = 0

    var endTimestamp: Long = 0

    var price = 0f

    var avgPrice = 0f

    var endTime = ""

    var currencyCode: String = ""

    /**
     * Nested remaining packages. Every aggregate method below reads these entries, not this
     * object's own remainingDay or remainingAmount.
     */
    var detail = arrayListOf<PackageRemainBean>()

    /**
     * Read once, when the object is created, and used only by getCurrentOffSet.
     */
    private var symbol: String = CurrencyHelper.getSymbol()

    /**
     * 获得结束时间
     * @return String
     */
    fun getPkEndTime():String{
       // endTimestamp is in seconds, so it is multiplied by 1000 and passed as a string. For
       // example, 1700000000 becomes "1700000000000".
       return DateUtils.stampToDate((endTimestamp * 1000).toString())
    }

    /**
     * 获得开始时间
     * @return String
     */
    fun getPkStartTime():String{
        return DateUtils.stampToDate((startTimestamp * 1000).toString())
    }

    /**
     * 去国际化
     * @return String
     */
    fun getRealName():String{
        // Both en_us and ko_kr use enName. Any language not listed here falls back to name.
        return when(UserAccountManager.getCurrentLanguage()) {
            "en_us" -> enName
            "ko_kr" -> enName
            "ja_jp" -> jpName
            else-> name
        }
    }

    /**
     * 获得剩余天数文本描述
     */
    fun getRemainDayText(context: Context?):String{
        // context must be non-null, because the !! throws otherwise.
        return String.format(context!!.getString(R.string.sale_day), remainingDay.toString())
    }

    /**
     * 获得名字
     * @param context Context
     * @return String
     */
    fun getPkName(context: Context):String{
        // Any level not listed here yields "-".
        return when (packageLevel) {
            0 -> context.getString(R.string.package_free)
            5 -> context.getString(R.string.package_basic)
            10 -> context.getString(R.string.package_standard)
            15 -> context.getString(R.string.package_advance)
            20 -> context.getString(R.string.package_profession)
            30 -> context.getString(R.string.package_enterprise)
            else -> "-"
        }
    }

    /**
     * 获得当前剩余
     */
    fun getCurrentRemain(context: Context?,packageLevel:Int) :String{
        // Returns an empty string when context is null or detail is empty; otherwise it formats
        // the lower-level day sum.
        return if(context != null && detail.size!=0){
            val day = getCurrentRemainDays(packageLevel)
            return String.format(context.getString(R.string.sale_day), day.toString())
        }else{
            ""
        }
    }

    /**
     * 获得低于指定等级的套餐剩余天数总和
     */
    fun getCurrentRemainDays(packageLevel:Int): Int {
       return if(detail.size == 0){
            0
        }else{
            var days = 0
            for(re in detail){
                // Only strictly lower levels count. For example, with entries at levels 5 (3
                // days), 10 (7 days) and 15 (2 days) and an argument of 10, the result is 3.
                if(packageLevel > re.packageLevel){
                    days += (re.remainingDay)
                }
            }
            days
        }
    }

    /**
     * 获得当前剩余的充值
     */
    fun getCurrentOffSet(packageLevel: Int): String {
        // For example, symbol "$" and a sum of 12.5 give "-$12.5". An empty detail gives "-$0.0".
        return "-${symbol}${getUpdateAllOffsetValue(packageLevel)}"
    }

    /**
     * 获得最晚结束的套餐
     */
    fun getLatestPackage():PackageRemainBean?{
        // The entry with the largest endTimestamp wins. Returns null when detail is empty.
        return detail.maxByOrNull {
            it.endTimestamp
        }
    }

    /**
     * 获得当前套餐
     */
    fun getCurrentPackage():PackageRemainBean?{
        // The earliest-ending entry is treated as current. Returns null when detail is empty.
        return detail.minByOrNull {
            it.endTimestamp
        }
    }

    /**
     * 是否剩余
     */
    fun isRemain(): Boolean {
        return if(detail.size == 0){
            false
        }else{
            var remain = false
            for(re in detail){
                // No early exit is taken, but the result is still true as soon as any entry has a
                // positive day count.
                if(re.remainingDay >0){
                    remain = true
                }
            }
            remain
        }
    }

    /**
     * 是否有多个低于指定等级的剩余套餐
     */
    fun isUpdateMultil(packageLevel: Int): Boolean {
        return if(detail.size == 0){
            false
        }else{
            val packages = detail.filter {
                packageLevel > it.packageLevel
            }
            // True only when two or more entries have a level strictly below the argument.
            return packages.isNotEmpty() && packages.size != 1
        }
    }

    /**
     * 获取低于指定等级的套餐剩余金额总和
     */
    fun getUpdateAllOffsetValue(packageLevel: Int): Float {
       return if(detail.size == 0){
            0f
        }else{
            var day = 0f
            for(re in detail){
                if(packageLevel > re.packageLevel){
                    // The amounts are summed as Float, using the same strictly-lower filter as
                    // getCurrentRemainDays.
                    day += re.remainingAmount
                }
            }
            day
        }
    }

}
