/*
 * Holds a signed-in user's profile, their site accounts with shops, and backend module flags, and
 * answers lookups over them. Most account lookups scan sellerAccounts in order and return the
 * first match, falling back to a new SiteAccount() instead of null, while shop lookups return null
 * when nothing matches. The default account is chosen by defaultAccountId through getSeller(), and
 * currentShop, the shop name and region text, isEmptyShop, isAllShopNeedReAuth and
 * isAdNewMissionByBusiness all build on that choice. Feature switches are read from the modules
 * map, where only a stored Boolean true counts as on.
 */
package com.garrotec.app.module.usercenter.bean

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import app.auth.PackageState
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.secondary.bean.SecondaryUserBean
import com.garrotec.app.util.FilterRadioLabels
import java.util.Locale

@SuppressLint("DefaultLocale")
class UserInfo : INoProguard {
    var billing: Billing? = null


    /**
     * 账号所有站点授权数据
     */
    var sellerAccounts: ArrayList<SiteAccount> = arrayListOf()

    /**
     * 是否是seller子账号
     */
    var isSecondary:Boolean = false
    /**
     * Returned by getChatUserId in place of id when isSecondary is true; stays -1 until set.
     */
    var secondaryId:Int = -1

    /**
     * 主账号时，所有子账号列表
     */
    var secondaryUsers:ArrayList<SecondaryUserBean>  = arrayListOf()

    /**
     * MWS BABA补充授权状态
     */
    var isSponsoredAuth = false

    /**
     * Account id that getChatUserId returns for a main account.
     */
    var id: Int = 0
    var status: Int = 0
    var planLevel:String = ""
    var transactionLevel:String = ""

    /**
     * 默认shop
     */
    var defaultShopId: Int = -1

    /**
     * 默认站点账号
     */
    var defaultAccountId: Int = -1

    /**
     * 显示语言
     */
    var displayLanguage: String = Locale.getDefault().language

    /**
     * 亚马逊 域名
     */
    var domain: String = "com"

    /**
     * username
     */
    var userName: String = ""

    /**
     * 登录手机号
     */
    var loginPhone: String = ""


    /**
     * 跨域站点标识的区域
     */
    private var geo: Geo? = null

    /**
     * Refilled by every getShopIds call, which hands back this same list instance.
     */
    private var shopIdList: ArrayList<Int> = arrayListOf()

    /**
     * 账号 merchant_id
     */
    var customerId: String = ""

    /**
     * 代表账号所属的站点货币
     */
    var currencySymbol: String = ""
    var currencyCode: String = ""

    /**
     * 时区
     */
    var timezone: String = ""

    /**
     * 后台是否是开通新看板功能
     */
    var isOpenNewDashboard = false

    /**
     * 是否是付费用户
     */
    var isPaid: Boolean = false

    /**
     * 后台通用模块权限设置
     */
    var modules: HashMap<String, Any> = hashMapOf()


    /**
     * 是否是新套餐用户；
     */
    var isNewPackageUser = false

    /**
     * 1、如果是普通套餐用户（old），就表示后台强制开通关键词排名接口权限
     * 2、如果是指定套餐用户（new），就表示后台一键关闭了关键词排名趋势图模块
     */
    var isOpenkeywordRankAPI = false

    //主页卡片按照顺序展示
    var homeFeatures: ArrayList<String>? = null
    var homeMultiFeatures: ArrayList<String>? = null
    var homeNoFeatures: ArrayList<String>? = null
    var homeMultiNoFeatures: ArrayList<String>? = null
    var isSync: Boolean = false
    var currentTimeMillis: Long = 0

    /**
     * 是否是有广告报告流的用户
     */
    fun hasAdReportStream(): Boolean {
        // The safe cast gives null for a missing key or a non-Boolean value, so either case reads
        // as false; the other module checks below work the same way.
        return modules["ad-report-stream"] as? Boolean == true
    }

    fun containShop(shopId: Int): Boolean {
        // True when at least one site account reports the shop, though filter still walks every
        // account before answering.
        return sellerAccounts.filter {
            it.containShop(shopId)
        }.isNotEmpty()
    }

    /**
     * 主账号 用主账号id，子账号用子账号id
     */
    fun getChatUserId(): Int {
        return if (isSecondary) {
            secondaryId
        } else {
            id
        }
    }

    /**
     * 货币符号的显示值
     */
    val currencySymbolValue: String
        get() = Marketplace.normalizeCurrencySymbol(currencySymbol)

    /**
     * Resolves the default account through getSeller() and asks it for defaultShopId; with no
     * matching account the lookup runs on an empty SiteAccount().
     */
    val currentShop: Shop?
        get() = getSeller().getDefaultShop(defaultShopId)

    /**
     * Returns the first account with this id, else a new empty SiteAccount(), never null, so
     * callers must inspect the result rather than null-check it.
     */
    fun getSeller(sellerId: Int): SiteAccount {
        for (item in sellerAccounts) {
            if (item.id == sellerId) {
                return item
            }
        }
        return SiteAccount()
    }

    /**
     * First account holding the shop wins; if two accounts share a shop id, the earlier one in
     * sellerAccounts is returned.
     */
    fun getSellerByShopId(shopId: Int): SiteAccount {
        for (item in sellerAccounts) {
            if (item.getShopById(shopId) != null) {
                return item
            }
        }
        return SiteAccount()
    }

    /**
     * Gathers matches from every account but returns only the first; null when no account has the
     * shop.
     */
    fun getShopById(shopId: Int): Shop? {
        val list = arrayListOf<Shop>()
        for (item in sellerAccounts) {
            item.getShopById(shopId)?.let {
                list.add(it)
            }
        }
        if (list.size == 0) {
            return null
        }
        return list[0]
    }

    fun isMultiSeller(): Boolean {
        // Two or more site accounts count as multi-seller; zero or one do not.
        return sellerAccounts.size >= 2
    }

    fun getShopIds(): ArrayList<Int> {
        // A fresh list keeps repeated calls from piling up ids; a caller holding an earlier result
        // keeps the old list.
        shopIdList = arrayListOf()
        for (site in sellerAccounts) {
            for (shop in site.shops) {
                shopIdList.add(shop.id)
            }
        }
        return shopIdList
    }

    /**
     * Same first-match lookup as getSeller(Int), but it compares the sellerId string.
     */
    fun getSeller(sellerId: String): SiteAccount {
        for (item in sellerAccounts) {
            if (item.sellerId == sellerId) {
                return item
            }
        }
        return SiteAccount()
    }

    /**
     * The default account is the one whose id equals defaultAccountId; at -1 or with no match an
     * empty SiteAccount() comes back.
     */
    fun getSeller(): SiteAccount {
        for (item in sellerAccounts) {
            if (item.id == defaultAccountId) {
                return item
            }
        }
        return SiteAccount()
    }
    /**
     * Appends each name of the default account's shops plus a space, so shops A and B give "A B "
     * with a trailing space; no shops gives the no_auth_shop text.
     */
    fun getShopNames(context: Context): String {
        val siteAccount = getSeller()
        val shops = siteAccount.shops
        if (shops.size == 0) {
            return context.getString(R.string.no_auth_shop)
        } else {
            val sb = StringBuilder()
            for (item in shops) {
                sb.append(item.name)
                sb.append(" ")
            }
            return sb.toString()
        }
    }

    fun getShopRegionText(context: Context): String {
        val siteAccount = getSeller()
        val shops = siteAccount.shops
        if (shops.size == 0) {
            return context.getString(R.string.no_auth_shop)
        } else {
            val sb = StringBuilder()
            for (item in shops) {
                // The country code is upper-cased before matching, so "us" maps to the US label;
                // every shop must carry amazonSiteInfo, since !! throws otherwise.
                val shieldCode = item.amazonSiteInfo!!.countryCode.uppercase()
                sb.append(
                    setRegionOnlyState(
                        context,
                        shieldCode
                    )
                ).append(" ")
            }
            return sb.toString()
        }
    }

    /**
     * Maps a two-letter code to its localized site label; any code not listed, such as "BR", falls
     * back to the US label.
     */
    private fun setRegionOnlyState(context: Context, state:String):String{

        return when(state){
            "US" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_US)
            "MX" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_MX)
            "CA" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_CA)

            "DE" -> FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_DE)
            "FR" ->  FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_FR)
            "AE" ->  FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_AE)
            "IN" ->  FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_IN)
            "SA" ->  FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_SA)
            "SE" ->  FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_SE)
            "NL" ->  FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_NL)
            "PL" ->  FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_PL)

            "UK" ->  FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_UK)
            "IT" ->  FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_IT)
            "ES" ->  FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_ES)

            "JP" ->  FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_JP)
            "AU" ->  FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_AU)


            else ->  FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_US)
        }
    }
    /**
     * com 域名用户展示用户名，否则优先展示登录手机号
     */
    fun getShowUserName(): String {
        // A com domain always shows the user name; other domains show the login phone, or the user
        // name when the phone is empty.
        return if (isDotComUser()) {
            userName
        } else {
            if (TextUtils.isEmpty(loginPhone)) userName else loginPhone
        }
    }

    /**
     * 过滤掉没有授权过的店铺
     */
    fun getValidateSellerAccounts(): ArrayList<SiteAccount> {
        // Adds an account once if any of its shops has status 1, -6, -7 or -8; break leaves the
        // inner loop at the first such shop so the account is not added twice.
        val accountList = arrayListOf<SiteAccount>()
        for (item in sellerAccounts) {
            for (shop in item.shops) {
                if (shop.status == 1 || shop.status == -6 || shop.status == -7 || shop.status == -8) {
                    accountList.add(item)
                    break
                }
            }
        }
        return accountList
    }

    fun isDisplayUsd(): Boolean {
        // The domain is lower-cased first, so "COM" also counts as com.
        return TextUtils.equals(domain.lowercase(), "com")
    }


    fun isDotComUser(): Boolean {
        return TextUtils.equals(domain.lowercase(), "com")
    }

    /**
     * True when there is no current shop or the current shop cannot be switched to.
     */
    fun isEmptyShop(): Boolean {
        val currentShop = this.currentShop
        return currentShop == null || !currentShop.isShopCanSwitch
    }


    /**
     * 有店铺且没有任何店铺处于激活状态
     */
    fun showActiveSite(): Boolean {
        // The sequence is walked twice: any() needs at least one shop, none() needs no shop to be
        // active, so with no shops the answer is false.
        val shops = sellerAccounts.asSequence().flatMap {
            it.shops
        }
        return shops.any() && shops.none {
            it.active
        }
    }

    fun isAllShopNeedReAuth(): Boolean {
        // all() is true on an empty list, so a default account with no shops also reports that
        // every shop needs reauth.
        return getSeller().shops.all {
            it.status == -9
        }
    }

    fun showAdAi(): Boolean {
        return modules["ad-ai"] as? Boolean == true
    }

    fun showAdSuggestion(): Boolean {
        return modules["ad-suggestions"] as? Boolean == true
    }

    fun showAdArchiveView(): Boolean {
        return modules["ad-archive-view"] as? Boolean == true
    }

    fun showTrackQuestion(): Boolean {
       return modules["track-question"] as? Boolean == true
    }

    /**
     * ！！！尽量只用此属性
     */
    fun isAdNewMissionByBusiness():Boolean{
        // Needs both the package-level flag and a current shop that can be switched to.
        return PackageState.isAdNewMission() && !isEmptyShop()
    }

    /**
     * 关键词排名：是否未被后台关闭
     */
    fun isOpenKeywordRankAPI():Boolean{
        // Returns the negation of isOpenkeywordRankAPI, so its default false reads here as open.
        return !isOpenkeywordRankAPI
    }

}
