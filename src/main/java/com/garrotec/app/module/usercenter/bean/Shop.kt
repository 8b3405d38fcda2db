/*
 * Models one store account: its authorization status, marketplace, site info and notification
 * flags, and turns the raw status code into display states, limit flags and a tax mode. The time
 * getters read the time zone from amazonSiteInfo, so it must be set before they are used; only
 * realTimeWithGMT has a fallback. Per-type red-dot flags live in requireNotificationItems, and
 * setNavigationNotificationVisible reports to the listener given to setNotificationChangeListener.
 * The locale and realTimeWithGMT getters also depend on the account UserAccountManager currently
 * returns.
 */
package com.garrotec.app.module.usercenter.bean

import android.annotation.SuppressLint
import app.auth.AppConfig
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.AmazonTaxMode
import com.garrotec.app.module.main.RefreshListener
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.FilterRadioLabels
import app.marketplace.MarketplaceUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
class Shop(resion: String, status: Int, name: String, marketplaceId: String) :
    INoProguard {

    var id: Int = 0

    /**
     * 授权异常原因
     */
    var resion: String = resion

    var status: Int = status
    var name: String = name
    var marketplaceId = marketplaceId
    @Transient
    private var removeBrade: RefreshListener? = null
    var isSponsoredAuth: Boolean = false
    //是否有展示的消息红点
    var requireNotification: Boolean = false
    //消息类型
    var requireNotificationItems = HashMap<String, Boolean>()

    private var sponsoredProfileId: Long = 0

    private var adProfileId: Long = 0

    /**
     * A profile id of zero counts as not connected, so any nonzero id makes this true.
     */
    fun adApiCheck(): Boolean {
        return 0L != adProfileId
    }

    fun adApiCheckInSiteAccount(): Boolean {
        return 0L != sponsoredProfileId
    }

    var amazonSiteInfo: AmazonSiteInfo? = null
    var hasEmail: Boolean = true

    // 全店铺，选中店铺
    var active = true
    var singleSelect = false
    var registeredAccountList : ArrayList<String> ?= null

    /**
     * Maps the status code to a display state, and isSwitchable picks between two states for each
     * limit code. For example, -8 gives 4 when switchable and 8 when not. For -9, the result
     * depends on isShopCanSwitch. Returning 3 also sets AppConfig.enabled, so this call has a side
     * effect. Unknown codes give 0.
     */
    fun getShopStatus(isSwitchable : Boolean): Int = when (status) {
        //正常
        1, -1 -> 0
        0 -> 1
        -9 -> {
            if (isShopCanSwitch) {
                2
            } else {
                AppConfig.enabled = true
                3
            }
        }
        -100 -> 0
        //SKU上限
        -8 -> {
            if (isSwitchable) 4 else {
                8
            }

        }
        //订单上限
        -7 -> {
            if (isSwitchable) 6 else {
                9
            }
        }
        //SKU与订单均上限
        -6 -> {
            if (isSwitchable) 7 else {
                10
            }
        }
        else -> {
            0
        }
    }

    /**
     * 当前是否能进入
     */
    val isAuthed: Boolean
        get() = status != -100 && status != -9

    /**
     * 账号是否可切换
     */
    val isShopCanSwitch: Boolean
        get() = if(FilterRadioLabels.getLocalizedString(R.string.UNAUTH_SWITCHER) == "0") {
            status != -100 && status != -9
        } else {
            status != -100
        }


    val timezone: TimeZone
        get() = TimeZone.getTimeZone(amazonSiteInfo!!.timeZoneInfo!!.timeZoneId)

    val locale : Locale
        get() {
            // Starts as US English. Language codes not listed below, or a missing account, leave
            // it unchanged.
            var locale = Locale.US
            UserAccountManager.findCurrentAccount()?.let {
                when (it.displayLanguage) {
                    "fr_fr" -> locale = Locale.FRENCH
                    "de_de" -> locale = Locale.GERMAN
                    "es_es" -> locale = Locale("es")
                    "it_it" -> locale = Locale.ITALIAN
                }
            }
            return locale
        }

    /**
     * 获取当前本地时间(年月日)
     */
    val dateTime: String
        @SuppressLint("SimpleDateFormat")
        get() {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            // Its time zone is set so the date is the site's local date, not the device's.
            val tz = TimeZone.getTimeZone(amazonSiteInfo!!.timeZoneInfo!!.timeZoneId)
            val df = Date()
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            sdf.timeZone = tz
            return sdf.format(df)
        }

    /**
     * 获取当前本地时间(带具体时间精确到分钟)
     */
    val realTime: String
        get() {
            val tz = TimeZone.getTimeZone(amazonSiteInfo!!.timeZoneInfo!!.timeZoneId)
            val df = Date()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            sdf.timeZone = tz
            return sdf.format(df)
        }

    /**
     * 获取当前时间戳(毫秒)
     */
    val realTimeSec: Long
        get() {
            val tz = TimeZone.getTimeZone(amazonSiteInfo!!.timeZoneInfo!!.timeZoneId)
            val df = Date()
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            sdf.timeZone = tz
            sdf.format(df)
            // Epoch milliseconds do not depend on the time zone, so this is the same value on
            // every site.
            return df.time
        }

    // 有时区的格式
    val realTimeWithGMT: String
        get() {
            val date = Date()
            // Falls back to a fixed zone id when site info is missing, so this getter does not
            // throw like the others.
            val currentTimeZoneInfo = amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: "America/Los_Angeles"
            val currentLanguage = UserAccountManager.findCurrentAccount()?.languageName ?: ""
            return DateUtils.formatLocalizedDateTime(date,currentTimeZoneInfo,currentLanguage)
        }

    val isShopLimit: Boolean
        get() = isShopSKULimit || isShopOrderLimit
    val isShopOrderLimit: Boolean
        get() = status == -7 || status == -6
    val isShopSKULimit: Boolean
        get() = status == -8 || status == -6
    //店铺状态是否是正常
    val isShopNormal: Boolean
        get() = status == 1 || status == -1

    //是否是UK站点
    val isShopUK: Boolean
        get() = marketplaceId == "A1F83G8C2ARO7P"

    //是否是JP站点
    val isShopJapan: Boolean
        get() = marketplaceId == "A1VC38T7YXB528"

    val taxMode: AmazonTaxMode
        get() {
            // The branches are checked in order, so the first list that contains the id wins. FBA
            // ids and unmatched ids both get NoSettingsRequired.
            return when(true) {
                MarketplaceUtils.getEuropeMarketplaceIds().contains(marketplaceId) -> AmazonTaxMode.AmazonTax
                MarketplaceUtils.getJapanMarketplaceIds().contains(marketplaceId) -> AmazonTaxMode.SystemEstimatedTax
                MarketplaceUtils.getSpecialMarketplaceIds().contains(marketplaceId) -> AmazonTaxMode.UserManuallyTax
                MarketplaceUtils.getFbaMarketplaceIds().contains(marketplaceId) -> AmazonTaxMode.NoSettingsRequired
                else -> AmazonTaxMode.NoSettingsRequired
            }
        }

    fun setNotificationChangeListener(listener: RefreshListener) {
        removeBrade = listener
    }

    /**
     * Returns early while any item is still true. Only when none are left, including when the map
     * is empty, does it clear the red dot and call the listener.
     */
    fun setNavigationNotificationVisible() {
        requireNotificationItems.entries.forEach {
            if (it.value) {
                return
            }
        }
        requireNotification = false
        removeBrade?.onRefresh()
    }

    /**
     * Uses the same rules as taxMode, but takes the id as an argument, so it can classify
     * marketplaces other than this shop's.
     */
    fun getTaxMode(marketplaceId:String) : AmazonTaxMode {
        return when(true) {
            MarketplaceUtils.getEuropeMarketplaceIds().contains(marketplaceId) -> AmazonTaxMode.AmazonTax
            MarketplaceUtils.getJapanMarketplaceIds().contains(marketplaceId) -> AmazonTaxMode.SystemEstimatedTax
            MarketplaceUtils.getSpecialMarketplaceIds().contains(marketplaceId) -> AmazonTaxMode.UserManuallyTax
            MarketplaceUtils.getFbaMarketplaceIds().contains(marketplaceId) -> AmazonTaxMode.NoSettingsRequired
            else -> AmazonTaxMode.NoSettingsRequired
        }
    }

}
