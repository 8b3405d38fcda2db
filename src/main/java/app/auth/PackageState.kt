/*
 * Holds the signed-in user's package and session data in one process-wide object, so every caller
 * reads and writes the same fields. Most queries first call isNewPackageUser(): new-package users
 * are answered from currentPackage, and everyone else from mPackageMap, whose entries are keyed
 * "business", "ad", "review" and "operation". Both lateinit maps must be assigned before the
 * legacy branch can read them, so each method checks isInitialized and otherwise returns a
 * default: true for free or expired, false for trial, paid or feature, and 6 for month limits. The
 * max-* methods scan mAllPackageMap, which holds one inner package map per seller id.
 */
package app.auth

import android.content.Context
import android.text.TextUtils
import android.util.LruCache
import android.util.SparseBooleanArray
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.module.common.VersionInfo
import com.garrotec.app.module.coupon.bean.CouponBean
import com.garrotec.app.module.coupon.bean.PackageIdBean
import com.garrotec.app.module.explore.detail.AsinVariant
import com.garrotec.app.module.explore.detail.info.review.ReviewsBean
import com.garrotec.app.module.newpackage.PackageItem
import com.garrotec.app.module.notification.annoucement.bean.AnnounceBean
import com.garrotec.app.module.notification.feedback.bean.FeedBackBean
import com.garrotec.app.module.notification.notice.NoticeBean
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.module.product.bean.ScopeTimeBean
import com.garrotec.app.module.refund.retport.bean.RefundBean
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.garrotec.app.module.usercenter.packageinfo.bean.PackageInfo
import com.garrotec.app.module.usercenter.packageinfo.bean.PackageItemBean
import com.garrotec.app.module.usercenter.packageinfo.bean.PackageRemainBean
import com.garrotec.app.module.usercenter.secondary.bean.SecondaryUserBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import java.util.Locale

/**
 * 登录后存储的用户相关全局状态对象
 */

object PackageState {
    var packageFlag = false
    // 主币账户相关数据
    var siteAccount: SiteAccount? = null
    //当前主界面的时间范围对象
    var scopeTime: ScopeTimeBean? = null
    var scopeTimeAlt: ScopeTimeBean? = null
    var scopeTimeTrend: ScopeTimeBean? = null
    //今日待办值对象
    var orders: Orders? = null
    //历史待办值对象
    var orderHistory: Orders? = null
    //套餐剩余时间对象
    var packageRemain: PackageRemainBean? = null
    //通知消息对象
    var notice: NoticeBean? = null
    //反馈消息对象
    var feedBack: FeedBackBean? = null
    //优惠券信息
    var coupon: CouponBean? = null
    var couponAlt: CouponBean? = null
    //子账号信息
    var secondaryUser: SecondaryUserBean? = null
    //公告信息
    var announce: AnnounceBean? = null
    //该分销账号用户ID
    var packageId: PackageIdBean? = null

    //售后详情对象
    var refund: RefundBean? = null
    //客户端版本信息
    var versionInfo: VersionInfo? = null
    // ad.business套餐
    lateinit var mPackageMap: HashMap<String, PackageInfo>
    // 分销模式下的多个卖家的套餐信息
    lateinit var mAllPackageMap: HashMap<String, HashMap<String, PackageInfo>>
    //新的套餐内容
    var currentPackage: CurrentPackageInfo? = null
    //套餐项列表
    var packageItems: ArrayList<PackageItem>? = null
    //所有权益列表
    var packageItemList:ArrayList<PackageItem>? = null
    //当前用户的所有Item
    var userPackageMap: HashMap<String, Any>? = null

    /**
     * Set back to null by clearPackageState together with currentPackage, userPackageMap and
     * packageItemList.
     */
    var sellerPackageMap: HashMap<String, Any>? = null
    // 分销和集团模式下的卖家信息
    var sellerMap: HashMap<String, ArrayList<com.garrotec.app.module.explore.ExplorePackageBean>>? = null
    // 集团模式下的站点信息
    var bundleMap: HashMap<String, Any>? = null

    //全局cache
    val cache = LruCache<Any, Any>(20 * 1024 * 1024)
    //当前的语言环境
    var locale: Locale = Locale.US
    private val pendingList = ArrayList<Any>()

    var baseAsin: BaseAsinBean? = null

    var currentSellerId = ""

    var asinVariant = AsinVariant()
    val variantList = ArrayList<ReviewsBean>()

    /**
     * New-package users have one trial flag for every product, taken from currentPackage. Legacy
     * users read the "ad" entry. In that branch `?: return false` leaves the whole function, so a
     * missing entry gives false.
     */
    private fun isAdTrial(): Boolean {return if (isNewPackageUser()) {
        currentPackage?.isTrial()?:false
    } else {
        if (!::mPackageMap.isInitialized) return false
        mPackageMap["ad"]?.isTry() ?: return false
    }
    }

    /**
     * Same lookup as isAdTrial, but the legacy branch reads the "business" entry.
     */
    private fun isBusinessTrial(): Boolean {
        return if (isNewPackageUser()){
            currentPackage?.isTrial()?:false
        }else{
            if (!::mPackageMap.isInitialized) return false
            mPackageMap["business"]?.isTry() ?: return false
        }
    }

    /**
     * The defaults here mean free. With no currentPackage, an unassigned map or no "ad" entry, the
     * method returns true. In the legacy branch, free means the "ad" entry reports isExpired().
     */
    fun isFreeAd(): Boolean {
        return if (isNewPackageUser()){
            currentPackage?.isFree()?:true
        }else{
            if (!::mPackageMap.isInitialized) return true
            mPackageMap["ad"]?.isExpired() ?: return true
        }
    }

    /**
     * Same pattern for the "review" entry. New-package users get currentPackage.isFree(), so every
     * product shares one answer.
     */
    fun isReviewExpired(): Boolean {
        return if (isNewPackageUser()){
            currentPackage?.isFree()?:true
        }else{
            if (!::mPackageMap.isInitialized) return true
            mPackageMap["review"]?.isExpired() ?: return true
        }
    }

    /**
     * Same pattern for the "operation" entry, which is true when the entry is missing.
     */
    fun isOperationExpired(): Boolean {
        return if (isNewPackageUser()){
            currentPackage?.isFree()?:true
        }else{
            if (!::mPackageMap.isInitialized) return true
            mPackageMap["operation"]?.isExpired() ?: return true
        }
    }

    /**
     * Same pattern for the "business" entry, which is true when the entry is missing.
     */
    fun isBusinessExpired(): Boolean {
        return if (isNewPackageUser()){
            currentPackage?.isFree()?:true
        }else{
            if (!::mPackageMap.isInitialized) return true
            mPackageMap["business"]?.isExpired() ?: return true
        }
    }

    /**
     * Legacy users need both business and ad on trial. For example, a business trial with no "ad"
     * entry makes isAdTrial false, so the result is false.
     */
    fun isBusinessAndAdTrial(): Boolean {
        return if (isNewPackageUser()){
            currentPackage?.isTrial()?:false
        }else{
            isBusinessTrial() && isAdTrial()
        }
    }

    /**
     * In the legacy branch all four products must count as expired. A missing entry counts as
     * expired, so an assigned but empty mPackageMap returns true.
     */
    fun isFreeAll(): Boolean {
        return if (isNewPackageUser()){
            currentPackage?.isFree()?:true
        }else{
            isBusinessExpired() && isReviewExpired() && isFreeAd() && isOperationExpired()
        }
    }

    /**
     * The legacy branch asks the "review" entry for isFreeTry(). A missing map or entry counts as
     * free or trial.
     */
    fun isFreeOrTrialReview(): Boolean {
        return if (isNewPackageUser()) {
            currentPackage?.isFreeOrTrial() ?: true
        } else {
            if (!::mPackageMap.isInitialized) return true
            mPackageMap["review"]?.isFreeTry() ?: return true
        }
    }

    /**
     * Same as isFreeOrTrialReview, but for the "business" entry.
     */
    fun isFreeOrTrialBusiness(): Boolean {
        return if (isNewPackageUser()){
            currentPackage?.isFreeOrTrial()?:true
        }else{
            if (!::mPackageMap.isInitialized) return true
            mPackageMap["business"]?.isFreeTry() ?: return true
        }
    }

    /**
     * Legacy users count as paid when any of business, ad or review is paid. The "operation" entry
     * is not read. A missing map or entry counts as unpaid.
     */
    fun isPaid(): Boolean {
        return if (isNewPackageUser()) {
            currentPackage?.isPay()?:false
        } else {
            if (!::mPackageMap.isInitialized) return false
            val businessPay = mPackageMap["business"]?.isPay() ?: false
            val adPay = mPackageMap["ad"]?.isPay() ?: false
            val reviewPay = mPackageMap["review"]?.isPay() ?: false
            businessPay || adPay || reviewPay
        }
    }

    /**
     * 各套餐状态的描述文本: [business, ad, review]
     */
    fun getPackageStatusInfo(): String {
        // A missing entry is shown as status 0, so in this text a missing entry looks the same as
        // a real status of 0.
        if (::mPackageMap.isInitialized) {
            val businessStatus = mPackageMap["business"]?.status ?: 0
            val adStatus = mPackageMap["ad"]?.status ?: 0
            val reviewStatus = mPackageMap["review"]?.status ?: 0
            return "[business = $businessStatus, ad = $adStatus, review = $reviewStatus]"
        }
        // Fixed text returned while mPackageMap has not been assigned.
        return "[business = unknown, ad = unknown, review = unknown, at = unknown]"
    }

    /**
     * For new-package users packageType is ignored. The name comes from the packageItemList entry
     * whose id equals currentPackage.myPackage.id, and its lk_key is resolved as a localized
     * string. Legacy users get the named entry's own name, or "" when the map or entry is missing.
     */
    fun getPackageName(packageType: String,context: Context): String {
        return if (isNewPackageUser()){
            val packageItem = packageItemList?.firstOrNull {
                it.id == currentPackage?.myPackage?.id
            }
            FilterRadioLabels.getLocalizedStringByKey(packageItem?.lk_key)
        }else{
            if (!::mPackageMap.isInitialized) return ""
            mPackageMap[packageType]?.getPackageName(context) ?: ""
        }
    }

    /**
     * New-package users read "history_limit" from userPackageItemMap. A missing value, or one that
     * is not a PackageItemBean, falls back to 6. packageType only matters in the legacy branch.
     */
    fun getMonthLimit(packageType:String):Int{
        return if (isNewPackageUser()){
            (currentPackage?.userPackageItemMap?.get("history_limit") as? PackageItemBean)?.actualTotalQuantity?:6
        }else{
            if (!::mPackageMap.isInitialized) return 6
            mPackageMap[packageType]?.getMonthLimit()?:6
        }
    }


    /**
     * Like getMonthLimit, but it reads "data_limit" for new-package users and
     * getSelectMonthLimit() for legacy users.
     */
    fun getDataLimit(packageType:String):Int{
        return if (isNewPackageUser()){
            (currentPackage?.userPackageItemMap?.get("data_limit") as? PackageItemBean)?.actualTotalQuantity?:6
        }else{
            if (!::mPackageMap.isInitialized) return 6
            mPackageMap[packageType]?.getSelectMonthLimit()?:6
        }
    }


    /**
     * The standard limit for new-package users comes from the package definition
     * (myPackage.packageItemMap), not from the user's item map used by getMonthLimit.
     */
    fun getMonthStandardLimit(packageType:String):Int{
        return if (isNewPackageUser()){
            currentPackage?.myPackage?.packageItemMap?.get("history_limit")?.value?:6
        }else{
            if (!::mPackageMap.isInitialized) return 6
            mPackageMap[packageType]?.getMonthStandardLimit()?:6
        }
    }


    /**
     * 获取最大的显示权限月
     * @param packageType 权益类型
     */
    fun getMaxMonthLimit(packageType: String):Int{
        // New-package users have no per-seller data, so this uses the single-package limit.
        if (isNewPackageUser()){
            return getMonthLimit(packageType)
        }else{
            // Starting at 6 makes 6 the lowest possible result. For example, sellers with limits 3
            // and 12 give 12, and sellers with 3 and 4 give 6.
            var maxValue = 6
            if (!::mAllPackageMap.isInitialized) return 6
            // Only the seller id is destructured, and the inner map is fetched again by key. A
            // seller without this packageType adds 6.
            mAllPackageMap.forEach { (sellerId) ->
                var tempValue = packageType
                var packageLimit = 6
                mAllPackageMap[sellerId]?.get(tempValue)?.apply {
                    packageLimit = this.getMonthLimit()
                }
                maxValue = Math.max(maxValue, packageLimit)
            }
            return maxValue
        }
    }


    /**
     * 获取最大的显示权限月
     * @param packageType 权益类型
     */
    fun getMaxMonthStandardLimit(packageType: String):Int{
        if (isNewPackageUser()){
            return getMonthStandardLimit(packageType)
        }
        // Same floor of 6 as getMaxMonthLimit, applied here to each seller's standard limit.
        var maxValue = 6
        if (!::mAllPackageMap.isInitialized) return 6
        mAllPackageMap.forEach { (sellerId) ->
            var tempValue = packageType
            var packageLimit = 6
            mAllPackageMap[sellerId]?.get(tempValue)?.apply {
                packageLimit = this.getMonthStandardLimit()
            }
            maxValue = Math.max(maxValue, packageLimit)
        }
        return maxValue
    }

    /**
     * 获取最大的套餐名称
     * @param packageType 权益类型
     */
    fun getMaxPackageName(packageType: String,context: Context): String {
        if (isNewPackageUser()){
            return getPackageName(packageType,context)
        }else{
            // Starts with a threshold of 6 and an empty name, which is what is returned when no
            // seller beats the threshold.
            var maxValue = 6
            var maxPackageName = ""
            if (!::mAllPackageMap.isInitialized) return maxPackageName
            mAllPackageMap.forEach { (sellerId) ->
                var tempValue = packageType
                var packageLimit = 6
                mAllPackageMap[sellerId]?.get(tempValue)?.apply {
                    packageLimit = this.getMonthStandardLimit()
                }
                // The comparison is strict, so a name is only taken from a seller whose standard
                // limit is above both 6 and the best so far. Limits 12 and 12 keep the first
                // seller met. Limits 6 and 3 return "".
                if (packageLimit > maxValue) {
                    maxValue = Math.max(maxValue, packageLimit)
                    maxPackageName = mAllPackageMap[sellerId]?.get(tempValue)?.getPackageName(context)?:""
                }
            }
            return maxPackageName
        }
    }

    /**
     * 判断是否开通指定功能
     */
    /**
     * Whether the package turns on the new ad tasks; read like any other package feature.
     */
    fun isAdNewMission(): Boolean = isFeatureOpen("ad_new_mission")

    /**
     * The legacy branch only asks the "business" entry. A missing map or entry means the feature
     * is closed.
     */
    fun isFeatureOpen(feature: String): Boolean {
        return if (isNewPackageUser()){
            currentPackage?.isFeatureOpen(feature)?:false
        }else{
            if (!::mPackageMap.isInitialized) return false
            val businessPackage = mPackageMap["business"]
            return businessPackage?.isFeatureOpen(feature) ?: return false
        }
    }

    /*
     * 分销模式下
     * 判断指定sellerId下对应的authKey的功能是否打开
     */
    fun isFeatureOpenForSeller(sellerId: String, feature: String,
                               authKey: String): Boolean {
        //如果没有用户权益则直接返回真
        if (TextUtils.isEmpty(feature)) {
            // An empty feature name passes before any package data is read, for both kinds of
            // user.
            return true
        }
        // New-package users get the shared package answer, and sellerId and authKey are ignored.
        if (isNewPackageUser()){
            return currentPackage?.isFeatureOpen(feature)?:false
        }
        if (::mAllPackageMap.isInitialized) {
            // Every seller is visited, but true can only come from the entry whose key equals
            // sellerId and whose authKey package has the feature open.
            mAllPackageMap.forEach { (key, value) ->
                val specialPackage = value[authKey]
                if (specialPackage != null && specialPackage.isFeatureOpen(feature)) {
                    if (key == sellerId) {
                        return true
                    }
                }
            }
        }
        // Reached when the map is unassigned, the seller or authKey entry is missing, or the
        // feature is closed.
        return false
    }

    /**
     * Builds a notice about the business package only. The notice appears when that package is in
     * the state reported by inPayStatusNotSubscription() and has 0 to 3 days left.
     */
    fun getExpiringPackageMessage(context: Context): String {
        var businessPackageName = ""
        var businessPackageRemainDays = 0
        var needOverdueNotice = false
        var endTime = ""
        if (::mPackageMap.isInitialized) {
            businessPackageName += mPackageMap["business"]?.getAllPackageName(
                context)
            businessPackageRemainDays =
                mPackageMap["business"]?.getRemainDay() ?: 0
            needOverdueNotice = mPackageMap["business"]?.inPayStatusNotSubscription() ?: false
            endTime = mPackageMap["business"]?.current?.getEndTimeWithoutZone()?:""
        }
        var checkStatus = true
        val sb = StringBuilder()
        // The range is inclusive at both ends. For example, 3 days gives a notice, while 4 or -1
        // days give none.
        if (needOverdueNotice && businessPackageRemainDays <= 3 && businessPackageRemainDays >= 0) {
            checkStatus = false
            sb.append(String.format(
                FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_app),
                businessPackageName,endTime))
        }
        return if (checkStatus) {
            ""
        } else {
            // Runs only after the format call has appended text, so sb is not empty. Its last
            // character is removed before the closing localized text is appended.
            sb.deleteCharAt(sb.length - 1).toString() + FilterRadioLabels.getLocalizedString(
                R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_app1)
        }
    }

    /**
     * Applies the single-package rule to business, ad, review and operation in that order, and
     * each expiring package adds one formatted segment.
     */
    fun getExpiringPackagesMessage(context: Context):String {
        // 默认提示，店铺、广告、超值、运营
        var businessPackageName = context.getString(R.string.pk_store)
        var adPackageName = context.getString(R.string.ad_package)
        var reviewPackageName = context.getString(R.string.pk_review)
        var operationPackageName = context.getString(R.string.listing_manager)
        var businessPackageRemainDays = 0
        var adnPackageRemainDays = 0
        var reviewPackageRemainDays = 0
        var operationPackageRemainDays = 0
        var businessNeedOverdueNotice = false
        var adNeedOverdueNotice = false
        var reviewNeedOverdueNotice = false
        var operationNeedOverdueNotice = false
        var businessEndTime = ""
        var adEndTime = ""
        var reviewEndTime = ""
        var operationEndTime = ""
        if (::mPackageMap.isInitialized) {
            businessPackageName += mPackageMap["business"]?.getAllPackageName(
                context)
            adPackageName += mPackageMap["ad"]?.getAllPackageName(
                context)
            reviewPackageName += mPackageMap["review"]?.getAllPackageName(
                context)
            operationPackageName += mPackageMap["operation"]?.getAllPackageName(
                context)
            businessPackageRemainDays =
                mPackageMap["business"]?.getRemainDay() ?: 0
            adnPackageRemainDays =
                mPackageMap["ad"]?.getRemainDay() ?: 0
            reviewPackageRemainDays =
                mPackageMap["review"]?.getRemainDay() ?: 0
            operationPackageRemainDays =
                mPackageMap["operation"]?.getRemainDay() ?: 0
            businessNeedOverdueNotice =
                mPackageMap["business"]?.inPayStatusNotSubscription() ?: false
            adNeedOverdueNotice =
                mPackageMap["ad"]?.inPayStatusNotSubscription() ?: false
            reviewNeedOverdueNotice =
                mPackageMap["review"]?.inPayStatusNotSubscription()
                    ?: false
            operationNeedOverdueNotice =
                mPackageMap["operation"]?.inPayStatusNotSubscription()
                    ?: false
            businessEndTime = mPackageMap["business"]?.current?.getEndTimeWithoutZone()?:""
            adEndTime = mPackageMap["ad"]?.current?.getEndTimeWithoutZone()?:""
            reviewEndTime = mPackageMap["review"]?.current?.getEndTimeWithoutZone()?:""
            operationEndTime = mPackageMap["operation"]?.current?.getEndTimeWithoutZone()?:""
        }
        var checkStatus = true
        val sb = StringBuilder()
        // Each product is checked on its own. Two expiring products give two segments one after
        // another, and only the final character of the whole text is removed at the end.
        if (businessNeedOverdueNotice && businessPackageRemainDays <= 3 && businessPackageRemainDays >= 0) {
            checkStatus = false
            sb.append(String.format(
                FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_app),
                businessPackageName,businessEndTime))
        }

        if (adNeedOverdueNotice && adnPackageRemainDays <= 3 && adnPackageRemainDays >= 0) {
            checkStatus = false
            sb.append(String.format(
                FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_app),
                adPackageName,adEndTime))
        }

        if (reviewNeedOverdueNotice && reviewPackageRemainDays <= 3 && reviewPackageRemainDays >= 0) {
            checkStatus = false
            sb.append(String.format(
                FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_app),
                reviewPackageName,reviewEndTime))
        }

        if (operationNeedOverdueNotice && operationPackageRemainDays <= 3 && operationPackageRemainDays>= 0) {
            checkStatus = false
            sb.append(String.format(
                FilterRadioLabels.getLocalizedString(R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_app),
                operationPackageName,operationEndTime))
        }

        return if (checkStatus) {
            ""
        } else {
            // Same closing step as the single-package message: drop the last character, then
            // append the localized ending.
            sb.deleteCharAt(sb.length - 1).toString() + FilterRadioLabels.getLocalizedString(
                R.string._PACKAGE_PACKAGE_EXPIRED_AFTER_DAYS_app1)
        }
    }

    /**
     * 获取各个套餐支付情况: [店铺, 广告, 超值]
     */
    fun getPayStatusArray(): SparseBooleanArray {
        // Index 0 is business, 1 is ad and 2 is review. New-package users get the same
        // currentPackage pay state in all three slots.
        val payStatusArray = SparseBooleanArray()
        if (isNewPackageUser()){
            payStatusArray.put(0, currentPackage?.inPayStatus()?:false)
            payStatusArray.put(1, currentPackage?.inPayStatus()?:false)
            payStatusArray.put(2, currentPackage?.inPayStatus()?:false)
        }else{
            val businessPackage = if (::mPackageMap.isInitialized) mPackageMap["business"] else null
            payStatusArray.put(0, businessPackage?.inPayStatus() ?: false)
            val adPackage = if (::mPackageMap.isInitialized) mPackageMap["ad"] else null
            payStatusArray.put(1, adPackage?.inPayStatus() ?: false)
            val reviewPackage = if (::mPackageMap.isInitialized) mPackageMap["review"] else null
            payStatusArray.put(2, reviewPackage?.inPayStatus() ?: false)
        }
        return payStatusArray
    }

    /**
     * For dot-com users the threshold is 10, and for others it is 20. A missing level counts as 0,
     * so it is never high. For example, level 15 returns true only for a dot-com user.
     */
    fun hasHighPackageLevel(): Boolean {
        val currentAccount = UserAccountManager.findCurrentAccount()
        val userInfo = currentAccount?.userInfo
        val isDotUser = userInfo?.isDotComUser()?:false
        val packageLevel = currentPackage?.myPackage?.packageLevel ?: 0
        return packageLevel >= if (isDotUser) 10 else 20
    }

    /**
     * Clears only the new-package fields. mPackageMap, mAllPackageMap and the other beans keep
     * their values.
     */
    fun clearPackageState() {
        currentPackage = null
        userPackageMap = null
        packageItemList = null
        sellerPackageMap = null
    }
    /**
     * Reads the current account on every call. With no account, the flag comes from a freshly
     * built UserInfo(), so every query can switch branch when the current account changes.
     */
    fun isNewPackageUser() = (UserAccountManager.findCurrentAccount()?.userInfo ?: UserInfo()).isNewPackageUser
    //是否VIP套餐
    fun isVipPackage(): Boolean {
        // Reads only the legacy "business" entry and has no new-package branch. An unassigned map
        // or missing entry gives false.
        if (!::mPackageMap.isInitialized) return false
        val vipPackage = mPackageMap["business"]
        return vipPackage?.current?.myPackage?.vipPackage ?: false
    }
}
