/*
 * Keeps the saved login accounts in memory and mirrors them as one JSON array in the default
 * shared preferences, alongside the current account and per-session shop data. Accounts are read
 * back by loadAccounts (through restoreLastUser), and every write path (upsertAccount,
 * removeAccount, switchAccount, logoutAccount) rewrites the whole array under one key. Marketplace
 * data comes in through refreshEnableMarketplaces and setTokenAccounts, and the shop lookups and
 * shop-id string builders return empty results until those have run. currentAccount is recovered
 * lazily from the isCurrent flag by findCurrentAccount; some updaters call that first, while
 * others silently do nothing when it is null.
 */
package com.garrotec.app.module.usercenter.userinfo.exchange.account.bean

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.garrotec.app.GarrotecApplication
import app.home.FeatureManager
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.bean.UserToken
import app.userinfo.UserPreferences
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.ListTextUtils
import com.garrotec.app.util.settings.SettingProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.util.Date

/**
 * 管理本地保存的账号、当前账号及其店铺数据
 */
object UserAccountManager {
    /** The user name the demo login signs in with, and that the demo account is found under. */
    const val DEMO_USER_NAME = "demo@shop.example"
    /**
     * Cached current account, set by selectAccount, saveCurrentAccount, switchAccount and
     * findCurrentAccount. clearCurrentAccount nulls it without touching the isCurrent flags, so
     * the next findCurrentAccount picks the flagged entry again.
     */
    private var currentAccount: AccountBean? = null
    // Empty until the last used user's language is looked up (or after resetDemoBeforeLanguage).
    private var demoBeforeLanguage: String = ""
    /**
     * Held only in memory through setMultiShopEnabled and never written to preferences.
     */
    private var multiShopEnabled: Boolean = false
    // 可切换的站点数据
    private var enableMarketplaces: ArrayList<SiteAccount>? = null
    /**
     * Replaced as a whole by setTokenAccounts and kept unfiltered, unlike enableMarketplaces;
     * findShopByMarketplace searches this list.
     */
    private var tokenAccounts: ArrayList<SiteAccount>? = null
    /**
     * In-memory flag only, set and read through setSwitchingShop and isSwitchingShop.
     */
    private var switchingShop: Boolean = false
    /**
     * In-memory mirror of the stored account array; every persisting method serialises this whole
     * list.
     */
    private var accountList: ArrayList<AccountBean> = arrayListOf()
    /**
     * Initialised on first access to the object, so the application instance must already have its
     * context.
     */
    private val preferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(GarrotecApplication.getInstance().getAppContext())
    /**
     * Comma-separated shop ids; getSelectedMultiShopAccounts ignores blank pieces between commas.
     */
    private var selectedShopIds: String = ""
    /**
     * 加载本地数据
     */
    private fun loadAccounts() {
        // Cleared first so a repeated load replaces the list instead of appending duplicates.
        accountList.clear()
        val gson = Gson()
        val userList = preferences.getString("USRE_ACCOUNT", "")
        if (!TextUtils.isEmpty(userList)) {
            // The stored value must parse as a JSON array; asJsonArray throws on anything else,
            // and this method does not catch it.
            val jsonArray = JsonParser().parse(userList)
                    .asJsonArray
            for (elem in jsonArray) {
                // Elements that Gson turns into null are skipped instead of being added.
                val accountBean = gson.fromJson(elem, AccountBean::class.java) ?: continue
                // A localShopId of 0 counts as unset and is filled from the server default, for
                // example 0 with defaultShopId 42 becomes 42; it stays 0 when userInfo is null.
                if (accountBean.localShopId == 0) {
                    accountBean.userInfo?.let {
                        accountBean.localShopId = it.defaultShopId
                    }
                }
                // Older entries without currentUserName fall back to the login name.
                if (TextUtils.isEmpty(accountBean.currentUserName)) {
                    accountBean.currentUserName = accountBean.userName
                }
                accountList.add(accountBean)
            }
        }
    }
    /**
     * Scans every entry without breaking, so with duplicate names the last match wins and
     * setFeatures runs for each match; when nothing matches, currentAccount keeps its previous
     * value.
     */
    private fun selectAccount(userName: String) {
        accountList.indices.forEach { i ->
            if (accountList[i].userName == userName) {
                currentAccount = accountList[i]
                currentAccount?.setFeatures()
            }
        }
    }
    /**
     * Picks which token becomes currentUserToken. A non-host user with a known userId (not -1) is
     * matched through isDefaultUserToken(userId); otherwise the parameterless isDefaultUserToken
     * is used. If several tokens match, the last one wins, and every token gets setAccountActive
     * either way. Relies on currentAccount being non-null, which updateUserTokens ensures.
     */
    private fun applyUserTokens(
        userTokens: ArrayList<UserToken>,
        isDemo: Boolean
    ) {
        val isHostUser = isHostUser()
        val accountBean = findCurrentAccount()
        if (!isHostUser && accountBean != null && accountBean.userId != -1) {
            userTokens.forEach {
                if (it.isDefaultUserToken(
                        accountBean.userId
                    )
                ) {
                    currentAccount!!.currentUserToken = it
                }
                it.setAccountActive()
            }
        } else {
            userTokens.forEach {
                if (it.isDefaultUserToken) {
                    currentAccount!!.currentUserToken = it
                }
                it.setAccountActive()
            }
        }
    }
    /**
     * Used by getOtherAccounts to leave out both the active user and the demo login.
     */
    private fun isCurrentOrDemoAccount(it: AccountBean) =
            it.userName == findCurrentAccount()?.userName || it.userName == DEMO_USER_NAME
    /**
     * Keeps only shops with isShopCanSwitch. The filtered list is assigned back onto the same
     * SiteAccount objects held in enableMarketplaces, so those entries are trimmed too. Sites with
     * no switchable shop are left out of the result but stay unchanged in enableMarketplaces.
     */
    fun getSwitchableSiteAccounts(): ArrayList<SiteAccount> {
        val tmpMarketplaces = arrayListOf<SiteAccount>()
        enableMarketplaces?.forEach {
            val tmpShops = arrayListOf<Shop>()
            it.shops.forEach shop@{ shop ->
                if (!shop.isShopCanSwitch) {
                    return@shop
                }
                tmpShops.add(shop)
            }
            if (tmpShops.isNotEmpty()) {
                it.shops =tmpShops
                tmpMarketplaces.add(it)
            }
        }
        return tmpMarketplaces
    }
    /**
     * Returns "" for the current user's id, for an unknown id, or for an account without a token.
     * With no current account the comparison uses 0, so userId 0 also gives "".
     */
    fun getUserNameByUserId(userId: Int): String {
        if ((currentAccount?.userId ?: 0) == userId) {
            return ""
        }
        accountList.forEach {
            if (it.userId == userId) {
                if (TextUtils.isEmpty(it.token)) {
                    return ""
                }
                return it.userName!!
            }
        }
        return ""
    }
    /**
     * true uses the user's own timezone and false uses the current shop's site timezone, each
     * falling back to America/Los_Angeles; the language string is "" when no account is found.
     */
    fun getFormattedTime(userTimezone: Boolean): String {
        val currentTimeZone = if (userTimezone) currentAccount?.userInfo?.timezone ?: "America/Los_Angeles" else {
            currentAccount?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: "America/Los_Angeles"
        }
        return DateFormatUtils.formatLocalizedDateTime(Date(), currentTimeZone, findCurrentAccount()?.languageName ?: "")
    }
    /**
     * The Gson round trip builds new SiteAccount and Shop objects, so narrowing shops below does
     * not change enableMarketplaces. A failed copy leaves an empty list. Example: selectedShopIds
     * "3,,7" gives ["3","7"], each site keeps only shops 3 and 7, and sites with neither are
     * dropped.
     */
    fun getSelectedMultiShopAccounts(): ArrayList<SiteAccount> {
        val gtp = Gson()
        var tmpList = arrayListOf<SiteAccount>()
        val tmpAccount = arrayListOf<SiteAccount>()
        try {
            tmpList = gtp.fromJson(
                    gtp.toJson(enableMarketplaces),
                    object : TypeToken<List<SiteAccount>>() {}.type
            )
        } catch (e: Exception) {
        }
        val selectedList = selectedShopIds.split(",").filter {
            it.isNotBlank()
        }
        tmpList.forEach {
            val tmpShops = arrayListOf<Shop>()
            tmpShops.addAll(it.shops.filter { s ->
                selectedList.contains(s.id.toString())
            })
            it.shops = tmpShops
            if (tmpShops.isNotEmpty()) {
                tmpAccount.add(it)
            }
        }
        return tmpAccount
    }
    /**
     * Returns the first site that owns the shop, or a new empty SiteAccount, never null.
     */
    fun findSiteAccountByShopId(shopId: Int): SiteAccount {
        enableMarketplaces?.forEach {
            it.shops.forEach { shop ->
                if (shop.id == shopId) {
                    return it
                }
            }
        }
        return SiteAccount()
    }
    /**
     * "" when no enabled site owns the shop.
     */
    fun getSellerIdByShopId(shopId: Int): String {
        enableMarketplaces?.forEach {
            it.shops.forEach { shop ->
                if (shop.id == shopId) {
                    return it.sellerId
                }
            }
        }
        return ""
    }
    fun getPreferences() = preferences
    /**
     * On a miss this returns a new Shop built from empty strings and 0 instead of null.
     */
    fun findShopById(shopId: Int): Shop {
        enableMarketplaces?.forEach { account ->
            account.shops.forEach {
                if (it.id == shopId) {
                    return it
                }
            }
        }
        return Shop("", 0, "", "")
    }
    /**
     * Searches tokenAccounts rather than enableMarketplaces, so sites and shops removed by
     * refreshEnableMarketplaces's filters can still match here.
     */
    fun findShopByMarketplace(marketplaceId: String, sellerId: String): Shop? {
        tokenAccounts?.forEach {
            if (it.sellerId == sellerId) {
                it.shops.firstOrNull { shop -> shop.marketplaceId == marketplaceId }?.let { shop -> return shop }
            }
        }
        return null
    }
    /**
     * Sites are skipped when Ama4sellerUtils.hasAccess returns false. Inside the nested loops,
     * return@forEach targets the innermost forEach, so it skips one shop, not the whole site. isAd
     * additionally requires adApiCheckInSiteAccount.
     */
    fun getShopIdsByFeature(isAd: Boolean, featureAuth: String): ArrayList<Int> {
        val list = arrayListOf<Int>()
        enableMarketplaces?.forEach {
            if (!Ama4sellerUtils.hasAccess(it.sellerId, featureAuth)) {
                return@forEach
            }
            if (isAd) {
                it.shops.forEach { shop ->
                    if (!shop.isShopCanSwitch || !shop.adApiCheckInSiteAccount()) {
                        return@forEach
                    }
                    list.add(shop.id)
                }
            } else {
                it.shops.forEach { shop ->
                    if (!shop.isShopCanSwitch) {
                        return@forEach
                    }
                    list.add(shop.id)
                }
            }
        }
        return list
    }
    fun getSelectedShopIds(): String {
        return selectedShopIds
    }
    /**
     * Returns the current account's localShopId if any shop in the list has it. Otherwise it
     * returns the first shop of the first site, and -1 when the list is empty or that first site
     * has no shops, even if later sites do.
     */
    fun getDefaultShopId(list: ArrayList<SiteAccount>): Int {
        list.forEach {
            it.shops.forEach { s ->
                if (findCurrentAccount() != null && s.id == findCurrentAccount()!!.localShopId) {
                    return findCurrentAccount()!!.localShopId
                }
            }
        }
        return list.firstOrNull()?.shops?.firstOrNull()?.id ?: -1
    }
    fun hasLastUsedUser(): Boolean {
        return !TextUtils.isEmpty(preferences.getString("last_used_user", ""))
    }
    /**
     * In demo mode (FeatureManager.isChecked) the demo user is selected instead of the stored last
     * user. Accounts are reloaded from preferences each time, and the result is true only when the
     * selected account has a non-empty token.
     */
    fun restoreLastUser(): Boolean {
        val lastUser = if (!FeatureManager.isChecked()) {
            preferences.getString("last_used_user", "")
        } else {
            DEMO_USER_NAME
        }
        if (TextUtils.isEmpty(lastUser)) {
            return false
        }
        loadAccounts()
        selectAccount(lastUser!!)
        if (TextUtils.isEmpty(currentAccount?.token ?: "")) {
            return false
        }
        return true
    }
    /**
     * Needs a matching entry with a non-empty token; logged-out entries keep their name but fail
     * this check.
     */
    fun hasTokenForUser(name: String): Boolean {
        if (TextUtils.isEmpty(name)) {
            return false
        }
        accountList.forEach {
            if (it.userName == name && !TextUtils.isEmpty(it.token)) {
                return true
            }
        }
        return false
    }
    /**
     * A missing account or userInfo makes the comparison null == false, which is false, so nothing
     * is shown then.
     */
    fun shouldShowAdArchive(archiveDate: Long, archiveDays: Int): Boolean {
        return (DateUtil.isOlderThanDays(archiveDate, archiveDays) &&
                  currentAccount?.userInfo?.showAdArchiveView() == false)
    }
    /**
     * hostUserId -1 counts as host, and so does a user whose id equals the host id; no current
     * account means not host.
     */
    fun isHostUser(): Boolean {
        if (currentAccount == null) {
            return false
        }
        val hostId = currentAccount!!.hostUserId
        val userId = currentAccount!!.userId
        if (hostId == -1) {
            return true
        }
        return hostId == userId
    }
    /**
     * A default UserInfo stands in when there is no current account, so the answer then comes from
     * its defaults.
     */
    fun isNewPackageAccount(): Boolean {
        val userInfo = findCurrentAccount()?.userInfo ?: UserInfo()
        return userInfo.isNewPackageUser
    }
    /**
     * New-package users have a marketplace quota, so after authorising they pick their
     * marketplaces on NewManualAuthResultActivity.
     */
    fun useNewAuthResult(): Boolean = isNewPackageAccount()
    fun isMultiAccount(): Boolean = isNewPackageAccount()
    fun isMultiShopEnabled(): Boolean {
        return multiShopEnabled
    }
    /**
     * All three values must be non-empty, otherwise nothing is recorded. The name is stored as a
     * known and last-used user before the account is saved as current.
     */
    fun loginAccount(userName: String, token: String, language: String) {
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(language)) {
            UserPreferences.addUser(userName)
            UserPreferences.setLastUsedUser(userName)
            saveCurrentAccount(AccountBean(userName, token, language, true))
        }
    }
    /**
     * Same checks as loginAccount, but leaves the UserPreferences user records untouched.
     */
    fun saveAccount(userName: String, token: String, language: String) {
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(language)) {
            saveCurrentAccount(AccountBean(userName, token, language, true))
        }
    }
    /**
     * Also resets currentUserName to the login name; updateAccountSession instead takes the name
     * as a parameter.
     */
    fun updateToken(token: String) {
        currentAccount ?: return
        currentAccount!!.token = token
        currentAccount!!.currentUserName = currentAccount!!.userName
        saveCurrentAccount(currentAccount!!)
    }
    fun updateAccountSession(token: String, localShopId: Int, userName: String, hostUserId: Int) {
        currentAccount ?: return
        currentAccount!!.token = token
        currentAccount!!.currentUserName = userName
        currentAccount!!.localShopId = localShopId
        currentAccount!!.hostUserId = hostUserId
        saveCurrentAccount(currentAccount!!)
    }
    /**
     * Overwrites localShopId with the server's defaultShopId, replacing any shop chosen locally.
     * setFeatures runs after the save so it sees the new userInfo.
     */
    fun updateUserInfo(info: UserInfo) {
        if (currentAccount == null) {
            currentAccount = findCurrentAccount()
        }
        currentAccount ?: return
        currentAccount!!.userInfo = info
        currentAccount!!.displayLanguage = info.displayLanguage
        currentAccount!!.localShopId = info.defaultShopId
        saveCurrentAccount(currentAccount!!)
        currentAccount!!.setFeatures()
    }
    fun updateDisplayLanguage(lang: String) {
        currentAccount ?: return
        currentAccount!!.displayLanguage = lang
        saveCurrentAccount(currentAccount!!)
    }
    /**
     * Copies the given entries into the existing list object, so callers holding the list from
     * getTokenAccounts see the new contents.
     */
    fun setTokenAccounts(tokens: ArrayList<SiteAccount>) {
        if (tokenAccounts == null) {
            tokenAccounts = arrayListOf()
        }
        tokenAccounts!!.clear()
        tokenAccounts!!.addAll(tokens)
    }
    /**
     * Removes the first entry with the same userName and appends the new bean, so an updated
     * account moves to the end. Serialisation errors are swallowed, which can leave memory and
     * preferences out of step. apply() writes asynchronously.
     */
    fun upsertAccount(bean: AccountBean) {
        val gson = Gson()
        for (it in accountList.indices) {
            if (accountList[it].userName == bean.userName) {
                accountList.removeAt(it)
                break
            }
        }
        accountList.add(bean)
        try {
            val userJson: String = gson.toJson(accountList)
            preferences.edit()
                    .putString("USRE_ACCOUNT", userJson)
                    .apply()
        } catch (e: Exception) {
        }
    }
    /**
     * Clears first, then copies the tokens through Gson so later shop trimming never touches the
     * caller's list; a failed copy leaves enableMarketplaces empty. Sites must pass canActive and
     * canSwitchShop, and their shops must be active and switchable.
     */
    fun refreshEnableMarketplaces(tokens: ArrayList<SiteAccount>) {
        if (enableMarketplaces == null) {
            enableMarketplaces = arrayListOf()
        }
        enableMarketplaces!!.clear()
        var tmpMarketplaces = arrayListOf<SiteAccount>()
        try {
            val gtp = Gson()
            tmpMarketplaces = gtp.fromJson(
                    gtp.toJson(tokens),
                    object : TypeToken<List<SiteAccount>>() {}.type
            )
        } catch (e: Exception) {
        }
        enableMarketplaces!!.addAll(tmpMarketplaces.filter {
            it.canActive() && it.canSwitchShop()
        })
        enableMarketplaces!!.forEach {
            val tmpShops = arrayListOf<Shop>()
            tmpShops.addAll(it.shops.filter { shop -> shop.active && shop.isShopCanSwitch })
            it.shops = tmpShops
        }
    }
    /**
     * Makes the next getLastUsedLanguage look the language up again.
     */
    fun resetDemoBeforeLanguage() {
        demoBeforeLanguage = ""
    }
    fun updateLocalShopId(localShopId: Int) {
        currentAccount ?: return
        currentAccount!!.localShopId = localShopId
        saveCurrentAccount(currentAccount!!)
    }
    /**
     * Only the first entry with that name is removed; currentAccount is not cleared even when it
     * is that account.
     */
    fun removeAccount(name: String) {
        if (TextUtils.isEmpty(name)) {
            return
        }
        for (it in accountList.indices) {
            if (accountList[it].userName == name) {
                accountList.removeAt(it)
                break
            }
        }
        val gson = Gson()
        val userJson = gson.toJson(accountList)
        preferences.edit()
                .putString("USRE_ACCOUNT", userJson)
                .apply()
    }
    /**
     * isProfile is passed on to applyUserTokens as its isDemo argument. The stored token list is
     * replaced, persisted, and only then used to pick currentUserToken.
     */
    fun updateUserTokens(
        tokens: ArrayList<UserToken>,
        isProfile: Boolean
    ) {
        if (currentAccount == null) {
            currentAccount = findCurrentAccount()
        }
        currentAccount ?: return
        if (currentAccount!!.userTokens == null) {
            currentAccount!!.userTokens = arrayListOf()
        }
        currentAccount!!.userTokens.clear()
        currentAccount!!.userTokens.addAll(tokens)
        saveCurrentAccount(currentAccount!!)
        applyUserTokens(tokens, isProfile)
    }
    /**
     * Returns false with nothing changed if any entry with that name has an empty token. Otherwise
     * every other entry loses isCurrent. If no entry has the name at all, every flag becomes
     * false, currentAccount keeps its old value, and true is still returned.
     */
    fun switchAccount(name: String): Boolean {
        if (TextUtils.isEmpty(name)) {
            return false
        }
        val gson = Gson()
        accountList.forEach {
            if (it.userName == name && TextUtils.isEmpty(it.token)) {
                return false
            }
        }
        accountList.indices.forEach {
            if (accountList[it].userName == name) {
                accountList[it].isCurrent = true
                currentAccount = accountList[it]
            } else {
                accountList[it].isCurrent = false
            }
        }
        val userJson = gson.toJson(accountList)
        preferences.edit()
                .putString("USRE_ACCOUNT", userJson)
                .apply()
        return true
    }
    /**
     * The entry stays in the list with its token and user data cleared, so switchAccount and
     * hasTokenForUser then refuse it.
     */
    fun logoutAccount(name: String) {
        if (TextUtils.isEmpty(name)) {
            return
        }
        for (it in accountList.indices) {
            if (accountList[it].userName == name) {
                accountList[it].isCurrent = false
                accountList[it].token = ""
                accountList[it].userInfo = null
                accountList[it].currentUserToken = null
                break
            }
        }
        val gson = Gson()
        val userJson = gson.toJson(accountList)
        preferences.edit()
                .putString("USRE_ACCOUNT", userJson)
                .apply()
    }
    /**
     * Looked up only while the cache is empty. If the last user is missing from accountList (for
     * example before loadAccounts) or has an empty language, "" is returned and the lookup is
     * retried on the next call.
     */
    fun getLastUsedLanguage(): String {
        if (TextUtils.isEmpty(demoBeforeLanguage)) {
            val lastUser = preferences.getString("last_used_user", "") ?: return ""
            for (it in accountList.indices) {
                if (accountList[it].userName == lastUser) {
                    demoBeforeLanguage = accountList[it].languageName
                    break
                }
            }
        }
        return demoBeforeLanguage
    }
    /**
     * The list is updated and persisted before the bean becomes current.
     */
    fun saveCurrentAccount(bean: AccountBean) {
        upsertAccount(bean)
        currentAccount = bean
    }
    /**
     * Adds the prefix unless the token already starts with it: "abc" becomes "Bearer abc", and an
     * empty token becomes "Bearer ".
     */
    fun getAuthorization(): String {
        if (currentAccount == null) {
            currentAccount = findCurrentAccount()
        }
        currentAccount ?: return ""
        return if (currentAccount!!.token.startsWith("Bearer")) {
            currentAccount!!.token
        } else {
            "Bearer ${currentAccount!!.token}"
        }
    }
    /**
     * Uses the first entry with that name, with the same Bearer prefixing as getAuthorization; ""
     * when there is none.
     */
    fun getTokenByUserName(name: String): String {
        accountList.indices.forEach {
            if (accountList[it].userName == name) {
                return if (accountList[it].token.startsWith("Bearer")) {
                    accountList[it].token
                } else {
                    "Bearer ${accountList[it].token}"
                }
            }
        }
        return ""
    }
    fun clearCurrentAccount() {
        currentAccount = null
    }
    /**
     * Each shop id is followed by a comma and the last one is cut off, so shops 3 and 7 give
     * "3,7,", which becomes "3,7".
     */
    fun getAdShopIds(feature: String): String {
        val stringBuffer = StringBuffer()
        enableMarketplaces?.forEach {
            if (!Ama4sellerUtils.hasAccess(it.sellerId, feature)) {
                return@forEach
            }
            it.shops.forEach { shop ->
                if (!shop.adApiCheckInSiteAccount() || !shop.isShopCanSwitch) {
                    return@forEach
                }
                stringBuffer.append(shop.id.toString())
                stringBuffer.append(",")
            }
        }
        return if (!TextUtils.isEmpty(stringBuffer.toString())) {
            stringBuffer.substring(0, stringBuffer.length - 1)
        } else {
            ""
        }
    }
    fun setSwitchingShop(switch: Boolean) {
        switchingShop = switch
    }
    /**
     * No feature or switch check here; only the filtering already applied by
     * refreshEnableMarketplaces and any trimming by getSwitchableSiteAccounts.
     */
    fun getAllShopIds(): String {
        val stringBuffer = StringBuffer()
        enableMarketplaces?.forEach {
            it.shops.forEach { shop ->
                stringBuffer.append(shop.id.toString())
                stringBuffer.append(",")
            }
        }
        return if (!TextUtils.isEmpty(stringBuffer.toString())) {
            stringBuffer.substring(0, stringBuffer.length - 1)
        } else {
            ""
        }
    }
    fun setMultiShopEnabled(enabled: Boolean) {
        multiShopEnabled = enabled
    }
    /**
     * Like getAdShopIds but without the ad API check.
     */
    fun getSwitchableShopIds(feature: String): String {
        val stringBuffer = StringBuffer()
        enableMarketplaces?.forEach {
            if (!Ama4sellerUtils.hasAccess(it.sellerId, feature)) {
                return@forEach
            }
            it.shops.forEach { shop ->
                if (!shop.isShopCanSwitch) {
                    return@forEach
                }
                stringBuffer.append(shop.id.toString())
                stringBuffer.append(",")
            }
        }
        return if (!TextUtils.isEmpty(stringBuffer.toString())) {
            stringBuffer.substring(0, stringBuffer.length - 1)
        } else {
            ""
        }
    }
    fun setSelectedShopIds(ids: String) {
        selectedShopIds = ids
    }
    /**
     * Goes through getSwitchableSiteAccounts, so it also trims the shop lists in
     * enableMarketplaces.
     */
    fun getAllShopIdList(): ArrayList<Int> {
        val list = arrayListOf<Int>()
        getSwitchableSiteAccounts().forEach {
            it.shops.forEach { shop ->
                list.add(shop.id)
            }
        }
        return list
    }
    /**
     * Returns the cache when set; otherwise the last entry flagged isCurrent wins and is cached,
     * and the result is null when none is flagged.
     */
    fun findCurrentAccount(): AccountBean? {
        if (currentAccount != null) {
            return currentAccount
        }
        accountList.indices.forEach {
            if (accountList[it].isCurrent) {
                currentAccount = accountList[it]
            }
        }
        return currentAccount
    }
    /**
     * Picks one of two fixed marketplace ids, depending only on whether getCurrentLanguage equals
     * "ja_jp".
     */
    fun getDefaultMarketplaceId(): String {
        return if (getCurrentLanguage() == "ja_jp") {
            "A1VC38T7YXB528"
        } else {
            "ATVPDKIKX0DER"
        }
    }
    fun findSiteAccountBySellerId(sellerId: String): SiteAccount {
        enableMarketplaces?.forEach {
            if (it.sellerId == sellerId) {
                return it
            }
        }
        return SiteAccount()
    }
    /**
     * Works on a copy, and the local name shadows the field, hence this.accountList.
     */
    fun getOtherAccounts(): ArrayList<AccountBean> {
        val accountList = arrayListOf<AccountBean>()
        accountList.addAll(this.accountList)
        accountList.removeAll { isCurrentOrDemoAccount(it) }
        return accountList
    }
    fun isSwitchingShop(): Boolean {
        return switchingShop
    }
    /**
     * In demo mode getLastUsedLanguage can return "". Outside demo mode "zh_cn" is used only when
     * there is no current account.
     */
    fun getCurrentLanguage(): String {
        // 如果是试用用户，直接返回上次体验的语言，默认为中文
        return if (FeatureManager.isChecked()) {
            getLastUsedLanguage()
        } else {
            if (currentAccount == null) "zh_cn" else currentAccount!!.languageName!!
        }
    }
    /**
     * Reads no demo state, unlike getCurrentLanguage; the account's own getLanguageName(context)
     * gives the result.
     */
    fun getLanguageWithContext(context: Context): String {
        return if (currentAccount == null) "zh_cn" else currentAccount!!.getLanguageName(context)!!
    }
    fun getTokenAccounts(): ArrayList<SiteAccount>? {
        return tokenAccounts
    }
    fun getCurrentAccount(): AccountBean? {
        return currentAccount
    }
    fun getEnableMarketplaces(): ArrayList<SiteAccount>? {
        return enableMarketplaces
    }

    /**
     * First shop with that id across all enabled sites; "" when there is none or
     * enableMarketplaces is null.
     */
    fun getMarketplaceIdByShopId(shopId: Int): String {
        return enableMarketplaces?.flatMap { it.shops }?.firstOrNull { it.id == shopId }?.marketplaceId?: ""
    }

    /**
     * Uses the saved multi-shop selection, or every switchable shop when it is empty, then keeps
     * only ids allowed for the feature. intersect keeps the first list's order and drops
     * duplicates: a selection of [3,5,9] and allowed ids [5,9,12] give [5,9].
     */
    fun getSelectedShopIdString(isAd: Boolean,featureAuth: String): String {
        // 获取已选 shopId 返回
        val intersectShopIds = mutableListOf<Int>()
        val selectedList = SettingProvider.getSettingShowItems("setting_multi_shop_item")
        if (selectedList.isNotEmpty()) {
            intersectShopIds.addAll(selectedList)
        } else {
            intersectShopIds.addAll(getAllShopIdList())
        }
        return ListTextUtils.joinNumbers(intersectShopIds.intersect(getShopIdsByFeature(isAd,featureAuth)).toList(), "")
    }
}
