/*
 * Represents the user's current package state: a start and end time in epoch seconds, a source
 * string, per-feature usage items and the underlying MyPackageBean. The source predicates compare
 * userPackageSource against fixed literals, and several overlap; for example, "gp" counts both as
 * a subscription and as free-or-trial-or-gp. Usage and limit lookups read userPackageItemMap by
 * feature key and fall back to defaults when a key is missing. Names, feature-open checks and
 * standard limits are delegated to myPackage. The time helpers compare endTime against the current
 * time in seconds, or multiply it by 1000 before formatting.
 */
package com.garrotec.app.module.usercenter.packageinfo.bean

import android.content.Context

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.FilterRadioLabels

/**
 * @Desc 购套状态返回主类
 **/
class CurrentPackageInfo : INoProguard {

    /**
     * Held in seconds: it is compared with currentTimeMillis / 1000 and multiplied by 1000 before
     * formatting.
     */
    var endTime: Long = 0
    var paid: Boolean = false
    var startTime: Long = 0
    var status: Int = 0
    var userPackageItemMap: HashMap<String, PackageItemBean> = hashMapOf()
    var myPackage: MyPackageBean = MyPackageBean()
    /**
     * Only its entry count is used, by getAddOnNum.
     */
    var supplementPackageDetail: HashMap<String, Int> = hashMapOf()
    /**
     * The source predicates compare it with "free", "trial", "gp", "subscription", "iap" and
     * "pay"; an empty or unknown value matches none of those literals.
     */
    var userPackageSource: String = ""

    /**
     * 获取附加权益的套数
     */
    fun getAddOnNum(): String {
        // Returns the number of add-on entries as text.
        return supplementPackageDetail?.size?.toString() ?: FilterRadioLabels.getLocalizedString(R.string.global_apppush_type_price_novalue)
    }

    /**
     * 获取完整的套餐名称
     */
    fun getAllPackageName(context: Context): String {
        return myPackage.getAllPackageName(context)
    }

    /**
     * 获取历史月份限制
     */
    fun getMonthLimit(): Int {
        // Reads the user's own history_limit quantity, which defaults to 60, whereas
        // getMonthStandardLimit reads the package's defined value, which defaults to 6.
        return getMonthLimit("history_limit")
    }

    /**
     * 获取套餐标准的历史月份限制
     */
    fun getMonthStandardLimit(): Int {
        return myPackage.getMonthLimit("history_limit")
    }

    /**
     *  获取当前可选的月份限制
     */
    fun getSelectMonthLimit(): Int {
        return getMonthLimit("data_limit")
    }

    private fun getMonthLimit(field: String): Int {
        // A missing key yields 60.
        return userPackageItemMap[field]?.quantity ?: 60
    }

    /**
     * 是免费版？
     */
    fun isFree(): Boolean {
        return userPackageSource == "free"
    }

    /**
     * 处于付费状态？
     */
    fun isPay(): Boolean {
        // Anything other than "free" and "trial" counts as paying, including an empty or unknown
        // source.
        return userPackageSource != "free" && userPackageSource != "trial"
    }

    /**
     * 是否非免费版？
     */
    fun inPayStatus(): Boolean {
        // Unlike isPay, "trial" also returns true here.
        return userPackageSource != "free"
    }

    /**
     * 是免费版或试用？
     */
    fun isFreeOrTrial(): Boolean {
        return userPackageSource == "free" || userPackageSource == "trial"
    }

    /**
     * 是免费版或试用或GoogleSub？
     */
    fun isFreeOrTrialOrGpSubs(): Boolean {
        return userPackageSource == "free" ||
                userPackageSource == "trial" ||
                userPackageSource == "gp"
    }

    /**
     * 处于试用状态？
     */
    fun isTrial(): Boolean {
        return userPackageSource == "trial"
    }

    /**
     * 处于订阅状态？
     */
    fun isSubscription(): Boolean {
        // "gp" and "iap" count as subscriptions alongside "subscription"; "pay" is tested
        // separately by isPayment.
        return userPackageSource == "subscription" || userPackageSource == "gp" || userPackageSource == "iap"
    }

    fun isPayment(): Boolean {
        return userPackageSource == "pay"
    }

    /**
     * 是GoogleSub？
     */
    fun isGpSubs(): Boolean {
        return userPackageSource == "gp"
    }

    /**
     * 获取套餐按钮文字
     */
    fun getPackageClickName(isUpPackage: Boolean): String {
        // "iap" and "subscription" share one label and "pay" gets the renew label; any other
        // source, or isUpPackage false, shows purchase-now.
        if (isUpPackage) return when (userPackageSource) {
            "iap" -> {
                FilterRadioLabels.getLocalizedString(R.string.package_app_button1)
            }
            "subscription" -> {
                FilterRadioLabels.getLocalizedString(R.string.package_app_button1)
            }
            "pay" -> {
                FilterRadioLabels.getLocalizedString(R.string._PACKAGE_DESCRIPTOR_RENEW)
            }
            else -> {
                FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE_NOW)
            }
        }
        else {
            return FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PURCHASE_NOW)
        }
    }

    /**
     * 获取实际产品功能值
     */
    fun getPackageItemValue(featureName: String): Int {
        // Returns the package-defined value for the feature, while getPackageItemAllValue returns
        // the per-user actualTotalQuantity; a missing feature gives 0 in both.
        return userPackageItemMap[featureName]?.packageItem?.value ?: 0
    }


    /**
     * 获取实际产品功能总值
     */
    fun getPackageItemAllValue(featureName: String): Int {
        return userPackageItemMap[featureName]?.actualTotalQuantity ?: 0
    }

    /**
     * 是否功能开启
     */
    fun isFeatureOpen(featureName: String): Boolean {
        return myPackage.isFeatureOpen(featureName)
    }

    /**
     * 是否功能使用次数无限
     */
    fun isPackageNoLimit(featureName: String): Boolean {
        // A defined value of 999999 or more is reported as unlimited.
        return getPackageItemValue(featureName) >= 999999
    }

    /**
     * 获取套餐名称
     */
    fun getPackageName(context: Context): String {
        return myPackage.getPkName(context)
    }


    /**
     * 获取还剩余的天数
     */
    fun getRemainDay(): String {
        return try {
            // If the account lookup or anything else here throws, the catch repeats the
            // calculation using DateUtils.todayMillis instead.
            val currMills = UserAccountManager.findCurrentAccount()!!.getShop().realTimeSec
            val result = Math.ceil((endTime - currMills / 1000) * 1.0 / 86400)
            result.toInt().toString()
        } catch (e: Exception) {
            val currMills = DateUtils.todayMillis().toLong()
            val result = Math.ceil((endTime - (currMills / 1000)) * 1.0 / 86400)
            result.toInt().toString()
        }
    }

    /**
     * 获取还剩余的天数
     */
    fun getRemainDayWithoutZone(): Int {
        val currMills = System.currentTimeMillis()
        // Example: endTime 1,000,000 and a clock of 913,601,000 ms give 86,399 s left;
        // ceil(0.99999) gives 1 day. Any partial day rounds up, and once the end has passed the
        // result is 0 or negative.
        val result = Math.ceil((endTime - (currMills / 1000)) * 1.0 / 86400)
        return result.toInt()
    }

    /**
     * 获取不带时区的结束时间
     */
    fun getEndTimeWithoutZone(): String {
        return DateUtils.formatURCTime(endTime * 1000)
    }

    /**
     * 是否买过基础版以上套餐？
     */
    fun isPackageUpToBasic(): Boolean {
        return myPackage.isPackageUpToBasic()
    }

    fun getMailPlanEndTime(): String {
        // Converts seconds to milliseconds and passes them to the formatter as a string.
        return DateUtils.formatShopDateString((endTime * 1000).toString())
    }

    fun getMailPlanStartTime(): String {
        return DateUtils.formatShopDateString((startTime * 1000).toString())
    }

    fun getMailPlanRemain(): String {
        // Without a zenvovan_request_comment item this returns "-"; otherwise it returns the
        // remaining quantity, while getMailPlanAllLimit returns the defined value.
        val item = userPackageItemMap["zenvovan_request_comment"] ?: return "-"
        return item.quantity.toString()
    }

    fun getMailPlanAllLimit(): String {
        val item = userPackageItemMap["zenvovan_request_comment"] ?: return "-"
        return item.packageItem.value.toString()
    }

    /**
     * Not read by any method in this class.
     */
    var quantity: Int = 1

}
