/*
 * Drives the main screen's start-up loading chain and publishes each outcome through LiveData
 * fields that the screen observes. The chain starts at loadCurrencyRate, which goes on to
 * loadUserInfo whether the rate request succeeds or fails. handleLoggedInUser then either stops on
 * a language change or fetches the user switcher and marketplaces. loadMarketplaces either
 * switches to an active shop or calls loadUserData, which fires the package requests for the new
 * or old package model. The package callback that continues the chain handles sub-account
 * permissions and finally posts seller sync and shop status. Most results are written into shared
 * singletons such as UserAccountManager, PackageState and FeatureManager rather than returned.
 */
package com.garrotec.app.module.main

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AppConfig
import app.auth.PackageState
import app.base.DateRangeViewModel
import app.home.FeatureManager
import com.garrotec.app.module.common.VersionInfo
import com.garrotec.app.module.home.AlertBean
import com.garrotec.app.module.home.profile.CurrencyRateBean
import com.garrotec.app.module.notification.buyermessage.bean.BuyMessageAuth
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.bean.UserToken
import com.garrotec.app.module.home.multi.MultiPermissions
import com.garrotec.app.module.newpackage.PackageItem
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.garrotec.app.module.usercenter.packageinfo.bean.PackageInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.PublicApiClient
import com.garrotec.app.network.StaticApiClient
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.UserService
import com.garrotec.app.network.api.WebAPIService
import push.PushTokenManager
import com.garrotec.app.util.AppsFlyerEvents
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.LanguageUtil
import com.garrotec.app.util.Logger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * errorLiveData and exceptionHandler are not declared in this class and are used here to report
 * failures.
 */
class MainModel : DateRangeViewModel() {

    /**
     * Must be assigned before isCurrentLanguage or initAnalytics runs, because both pass it on.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Services are built once per model instance from the authenticated client. checkVersion uses
     * PublicApiClient instead, and switchShop2 builds a fresh UserService rather than using these
     * fields.
     */
    private var userService: UserService = AuthApiClient.getInstance().createService(UserService::class.java)
    private var salesService = AuthApiClient.getInstance().createService(SalesService::class.java)
    /**
     * Package, pricing and explore data come from the static client. Its observables emit untyped
     * values that the load methods cast.
     */
    private val webApiService: WebAPIService = StaticApiClient.getInstance().createService(WebAPIService::class.java)
    private val salesApi: SalesService = AuthApiClient.getInstance().createService(SalesService::class.java)
    val commonService: CommonService = AuthApiClient.getInstance().createService(CommonService::class.java)

    var languageChangedLiveData = MutableLiveData<Any>()
    /**
     * Snapshot of the stored current account, taken in loadUserInfo before the user request.
     * isCurrentLanguage compares the fetched displayLanguage against it, and a null snapshot skips
     * the language handling entirely.
     */
    private var accountBean: AccountBean? = null

    /**
     * app内的各种弹框通知
     */
    var alertLiveData = MutableLiveData<Any>()
    val stateLiveData = MutableLiveData<Any>()
    var syncLiveData = MutableLiveData<Any>()
    var shopStatusLiveData = MutableLiveData<Any>()
    val shopSwitchLiveData = MutableLiveData<Any>()

    val messageLiveData = MutableLiveData<Any>()

    /**
     * 检查版本更新
     */
    val versionLiveData = MutableLiveData<Any>()

    /**
     * 首页浮窗弹窗和活动icon
     */
    val popupLiveData = MutableLiveData<Any>()
    val activityIconLiveData = MutableLiveData<Any>()
    /**
     * Receives the server's string reply after switchShop2 succeeds. By the time it fires, the
     * local shop id has already been updated.
     */
    val switchShopResultLiveData = MutableLiveData<Any>()
    val eventLiveData = MutableLiveData<Any>()

    /**
     * Returns true only when the fetched displayLanguage differs from the one in effect, and in
     * that case also emits languageChangedLiveData. A pending AppConfig.label takes precedence
     * over the stored account for the comparison. Both branches save the user and switch the
     * locale before the result is decided. Example: with an empty label, stored language en and
     * fetched zh, isSame is false, so it emits true and returns true; with fetched en it returns
     * false. A null current does nothing and returns false.
     */
    private fun isCurrentLanguage(current: AccountBean?, bean: UserInfo): Boolean {
        if (current != null) {
            if (TextUtils.isEmpty(AppConfig.label)) {
                val isSame = TextUtils.equals(current.displayLanguage, bean.displayLanguage)
                //更新用户信息
                UserAccountManager.updateUserInfo(bean)
                //以返回的语言为准切换语言
                LanguageUtil.switchLocale(context)
                if (!isSame) { //上次应用的语言跟此次获取的语言不一致
                    languageChangedLiveData.value = true
                    return true
                }
            } else {
                val isSame = TextUtils.equals(AppConfig.label, bean.displayLanguage)
                // Cleared here so the label overrides the comparison for this one load only.
                AppConfig.label = ""
                //更新用户信息
                UserAccountManager.updateUserInfo(bean)
                //以返回的语言为准切换语言
                LanguageUtil.switchLocale(context)
                if (!isSame) {
                    languageChangedLiveData.value = true
                    return true
                }
            }
        }
        return false
    }

    /**
     * Marks each enabled marketplace's shops with hasEmail, according to whether a verified
     * buyer-message email exists for its sellerId. It sets the switching-shop flag true if at
     * least one does. The flag is reset to false first and stays false when there are no
     * marketplaces, when the status is not 1, or when content is null; in those cases hasEmail
     * values are left unchanged. Runs on the IO dispatcher and changes the cached marketplace
     * objects in place.
     */
    private fun checkBuyerMessageAuth() {
        UserAccountManager.setSwitchingShop(false)
        if (UserAccountManager.getEnableMarketplaces() != null && UserAccountManager.getEnableMarketplaces()!!.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                val baseEntity = commonService.getAuthBuyMessageEmail()
                //过滤数据，筛选出真正已验证的邮箱
                if (baseEntity.status == 1 && baseEntity.content != null) {
                    val data = baseEntity.content
                    val filterData = arrayListOf<BuyMessageAuth>()
                    data?.forEach {
                        if (it.checkEmailOk()) { //判断邮箱是否授权
                            filterData.add(it)
                        }
                    }
                    //判断是否有邮箱未绑定
                    UserAccountManager.getEnableMarketplaces()?.forEach {
                        // Example: with verified entries for sellers A and B and marketplaces A
                        // and C, A's shops get hasEmail true, C's get false, and the flag ends
                        // true.
                        val accountInfo = filterData.find { auth -> auth.isCurrent(it.sellerId) }
                        if (accountInfo == null) {
                            it.shops.forEach { shop -> shop.hasEmail = false }
                        } else {
                            it.shops.forEach { shop -> shop.hasEmail = true }
                            UserAccountManager.setSwitchingShop(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取带seller信息的国家列表
     */
    private fun loadUserSwitcher(c: UserInfo) {
        // Tokens are stored before marketplaces load, so loadMarketplaces runs only after the
        // switcher succeeds. On failure the chain stops and the message goes to errorLiveData.
        userService.getUserSwitcher()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<UserToken>>() {
                override fun onSuccess(bean: ArrayList<UserToken>?) {
                    UserAccountManager.updateUserTokens(bean!!, false)
                    //根据defaultShop判断是否需要切换area
                    loadMarketplaces(c)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }
            })
    }

    /**
     * 获取该 token用户的所有的国家
     */
    fun loadMarketplaces(c: UserInfo) {
        // The returned list is stored in UserAccountManager twice, as token accounts and as
        // enabled marketplaces, before any switching decision is made.
        userService.getAllEnableMarketplaces("all")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<SiteAccount>>() {
                override fun onSuccess(bean: ArrayList<SiteAccount>) {
                    //更新本地存储多区域信息
                    UserAccountManager.setTokenAccounts(bean)
                    //更新区域信息
                    UserAccountManager.refreshEnableMarketplaces(bean)
                    //默认店铺未激活时需要切换区域
                    var needSwitchArea = false
                    // needSwitchArea becomes true if any account holds the user's defaultShopId as
                    // an inactive shop. A default shop found in no account leaves it false.
                    // Example: defaultShopId 12 found inactive in account A makes it true.
                    for (account in bean) {
                        val defaultShop = account.shops.find { shop -> shop.id == c.defaultShopId }
                        if (defaultShop != null && !defaultShop.active) {
                            needSwitchArea = true
                        }
                    }
                    if (needSwitchArea) {
                        // Takes the first account that canActive, then its first shop that is both
                        // switchable and active; for example, shop 30 leads to switchShop2(30).
                        // That path does not call loadUserData, while every other outcome falls
                        // back to loadUserData with the original user.
                        var activeAccount = bean.find { account -> account.canActive() }
                        if (activeAccount != null) {
                            //获取第一个有效的shop
                            var activeShop = activeAccount.shops?.find { shop -> shop.isShopCanSwitch && shop.active }
                            if (activeShop != null) {
                                switchShop2(activeShop.id)
                            } else {
                                loadUserData(c)
                            }
                        } else {
                            loadUserData(c)
                        }
                    } else {
                        loadUserData(c)
                    }
                }
            })
    }

    /**
     * 处理获取到的用户信息
     */
    fun handleLoggedInUser(user: UserInfo) {
            //重置指标项
            if (FeatureManager.isLoaded()){
                // Resets the loaded flag before the incoming user's data is handled.
                FeatureManager.setLoaded(false)
            }
            // Logged on every successful user load. The switcher chain starts only if
            // isCurrentLanguage reports no language change, so a language change ends this load.
            AppsFlyerEvents.logSignUp(user.id)
            if (!isCurrentLanguage(accountBean,user)){
                loadUserSwitcher(user)
            }
    }

    /**
     * 默认店铺未激活时切换到第一个可用的店铺
     */
    fun switchToActiveShop(user: UserInfo){
        // Runs the same inactive-default check as loadMarketplaces, but against the cached enabled
        // marketplaces, and it also skips hidden accounts. When no candidate account or shop is
        // found it does nothing, with no fallback to loadUserData.
        var currentShopNotFound = false
        UserAccountManager.getEnableMarketplaces()?.forEach { account ->
            val defaultShop = account.shops.find { shop -> shop.id == user.defaultShopId }
            if (defaultShop != null && !defaultShop.active) {
                currentShopNotFound = true
            }
        }
        if (currentShopNotFound) {
            //获取第一个未隐藏且可激活的账号
            UserAccountManager.getEnableMarketplaces()?.let {
                var notHiddenAccount = it.find { account -> !account.isHidden && account.canActive() }
                if (notHiddenAccount != null) {
                    //获取第一个有效的shop
                    var shop = notHiddenAccount.shops.find { shop -> shop.isShopCanSwitch && shop.active }
                    if (shop != null) {
                        switchShop2(shop.id)
                    }
                }
            }

        }
    }

    /**
     * 加载用户信息
     */
    fun loadUserInfo() {
        // Taken before the request so the later language comparison uses the previously stored
        // account.
        accountBean = UserAccountManager.findCurrentAccount()
        userService.getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<UserInfo>() {
                override fun onSuccess(userInfo: UserInfo) {
                    handleLoggedInUser(userInfo)
                }

                override fun showAlert(error: String?) {
                    super.showAlert(error)
                    // Server alert text is published as an AlertBean of type 6.
                    val content = AlertBean(
                        error!!,
                        show = true,
                        type = 6
                    )
                    alertLiveData.setValue(content)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Posts the literal "error" rather than the exception message, unlike the
                    // other error handlers in this class.
                    errorLiveData.postValue("error")
                }
            })
    }

    /**
     * 检查版本更新
     */
    fun checkVersion() {
        // Only a versionCode greater than 7060 is published, so an equal or lower server version
        // leaves versionLiveData untouched. Failures are only logged.
        PublicApiClient.getInstance().createService(CommonService::class.java).getVersionInfo("tecent")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<VersionInfo>() {
                override fun onSuccess(bean: VersionInfo) {
                    if(7060 < bean.versionCode) {
                        versionLiveData.setValue(bean)
                    }
                }

                override fun onError(e: Throwable) {
                    Logger.logTagged("fuck net", "-----")
                }
            })
    }

    /**
     * 获取活动icon
     */
    fun loadActivityIcon() {
        commonService.getActivityIcon()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<Any>>() {
                override fun onSuccess(bean: ArrayList<Any>) {
                    // Errors are ignored, so activityIconLiveData keeps its previous value when
                    // the request fails.
                    activityIconLiveData.postValue(bean)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    fun openActivityIcon(id: String) {
        // Reports an opened icon; both the reply and any error are ignored.
        commonService.openActivityIcon(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(bean: String) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * 获取弹窗信息
     */
    fun loadPopup() {
        commonService.getPopup()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<Any>>() {
                override fun onSuccess(bean: ArrayList<Any>) {
                    // Errors are ignored, so popupLiveData keeps its previous value when the
                    // request fails.
                    popupLiveData.postValue(bean)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    fun openPopup(id: String) {
        // Reports an opened popup; both the reply and any error are ignored.
        commonService.openPopup(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(bean: String) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    fun loadCurrencyRate() {
        // There is no observeOn here, so these callbacks run on the thread the request emits on.
        // loadUserInfo then subscribes its own request with main-thread delivery. Success stores
        // the rate before user loading begins.
        salesService.getCurrencyRate()
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseObserver<CurrencyRateBean>() {
                    override fun onSuccess(bean: CurrencyRateBean) {
                        FeatureManager.setCurrencyRate(bean)
                        //加载用户信息
                        loadUserInfo()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        //汇率获取失败也继续加载用户信息
                        loadUserInfo()
                    }
                })

       // Sent alongside the rate request and independent of it. Only success writes
       // PackageState.bundleMap; errors go to BaseObserver's default handling.
       salesService.getBidConstraint()
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<HashMap<String, Any>>() {
                override fun onSuccess(bean: HashMap<String, Any>) {
                    PackageState.bundleMap = bean
                }
            })
    }

    fun initAnalytics() {
        // Device info is synced only when an authorization value is stored, and context must
        // already be set.
        if (TextUtils.isEmpty(UserAccountManager.getAuthorization())){
            return
        }
        PushTokenManager.syncDeviceInfo(context)
    }

    /**
     * 切换shopId
     */
    fun switchShop2(shopId: Int) {
        // An id of 0 makes this a no-op with no request sent.
        if (shopId == 0){
            return
        }
        // The local shop id changes only after the server confirms. On failure, neither it nor
        // switchShopResultLiveData is touched.
        AuthApiClient.getInstance().createService(UserService::class.java)
            .switchShop(shopId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(bean: String) {
                    //更新本地ShopId
                    UserAccountManager.updateLocalShopId(shopId)
                    //更新ui结果
                    switchShopResultLiveData.value = bean
                }
            })
    }

    /**
     * 加载app的数据
     */
    private fun loadUserData(c: UserInfo) {
        //先加载所有的套餐内容
        loadPackages()
        //检查邮箱验证情况
        checkBuyerMessageAuth()
        //新套餐用户需要加载新的套餐内容
        if (c.isNewPackageUser) {
            // New-package users start items, pricing and one-time pricing in parallel with
            // loadPackages and checkBuyerMessageAuth. None of these waits for another, and only
            // loadCurrentPackage continues the chain.
            loadPackageItems()
            loadPricing()
            loadOneTimePricing()
            //加载现在的套餐
            loadCurrentPackage(c)
        } else {
            //旧的套餐
            loadPackageInfo(c)
            // For old-package users, loadPackageInfo continues the chain while loadPackageUser
            // only stores the full package map.
            loadPackageUser()
        }
    }

    private fun loadCurrentPackage(c: UserInfo) {
        // currentPackage is stored before the sub-account handling and explore loading that
        // follow. Errors are left to BaseObserver and stop the chain, so applyUserStatus does not
        // run.
        salesService.getCurrentNewPackage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<CurrentPackageInfo>() {
                    override fun onSuccess(bean: CurrentPackageInfo) {
                        PackageState.currentPackage = bean
                        //处理第二子账号
                        handleSecondaryUser(c)
                        //获取浏览的套餐
                        loadExplorePackage()
                        // When FeatureManager.isChecked() is true, the tracked id and user_name
                        // come from AppConfig.counter and AppConfig.text instead of the user's own
                        // id and userName. Channel and domain are the same in both branches.
                        if (FeatureManager.isChecked()) {
                            Ama4sellerUtils.logUserId(AppConfig.counter)
                            Ama4sellerUtils.setUserProperty("user_name", AppConfig.text)
                            Ama4sellerUtils.setUserProperty("channel", "tecent")
                            Ama4sellerUtils.setUserProperty("domain", c.domain)
                        } else {
                            Ama4sellerUtils.logUserId(c.id)
                            Ama4sellerUtils.setUserProperty("user_name", c.userName)
                            Ama4sellerUtils.setUserProperty("channel", "tecent")
                            Ama4sellerUtils.setUserProperty("domain", c.domain)
                        }
                    }
                })

    }

    /**
     * 加载套餐信息
     */
    private fun loadPackageInfo(c: UserInfo) {
        // Entries are copied into a fresh map, so PackageState.mPackageMap is replaced as a whole
        // rather than merged with earlier data. With no observeOn, this callback and the chain it
        // starts may run off the main thread; applyUserStatus uses postValue, which is valid from
        // any thread.
        var packageMap = HashMap<String, PackageInfo>()
        //加载packageInfo
        salesService.getPackageInfoList("business,ad,review,operation")
            .subscribeOn(Schedulers.io())
            .subscribe(object : BaseObserver<HashMap<String, PackageInfo>>() {
                override fun onSuccess(bean: HashMap<String, PackageInfo>) {
                    for (item in bean) {
                        var key: String = item.key
                        var value: PackageInfo = item.value
                        packageMap[key] = value
                    }
                    //保存套餐信息
                    PackageState.mPackageMap = packageMap
                    // Read after mPackageMap is assigned, so the status reflects the map just
                    // loaded.
                    Ama4sellerUtils.setUserProperty("package_status", PackageState.getPackageStatusInfo())
                    //处理第二子账号
                    handleSecondaryUser(c)
                    //获取浏览的套餐
                    loadExplorePackage()
                    //埋点
                    if (FeatureManager.isChecked()) {
                        Ama4sellerUtils.logUserId(AppConfig.counter)
                        Ama4sellerUtils.setUserProperty("user_name", AppConfig.text)
                        Ama4sellerUtils.setUserProperty("channel", "tecent")
                        Ama4sellerUtils.setUserProperty("domain", c.domain)
                    } else {
                        Ama4sellerUtils.logUserId(c.id)
                        Ama4sellerUtils.setUserProperty("user_name", c.userName)
                        Ama4sellerUtils.setUserProperty("channel", "tecent")
                        Ama4sellerUtils.setUserProperty("domain", c.domain)
                    }
                }

                override fun onError(e: Throwable) {
                    // Failure stops the chain here, so sub-account handling and user status are
                    // not applied.
                    super.onError(e)
                }
            })
    }

    /**
     * 加载用户套餐
     */
    private fun loadPackageUser() {
        //新的套餐不需要加载
        salesService.getPackageUser("business,ad,review,operation")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<HashMap<String, HashMap<String, PackageInfo>>>() {
                override fun onSuccess(bean: HashMap<String, HashMap<String, PackageInfo>>) {
                    // Errors fall to BaseObserver's default handling and leave mAllPackageMap as
                    // it was.
                    PackageState.mAllPackageMap = bean
                }
            })
    }

    /**
     * 加载套餐列表
     */
    private fun loadPackages() {
        // The cast checks only that the value is an ArrayList; element types are not verified at
        // this point. Errors post the exception message to errorLiveData.
        webApiService.getPackage().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: Any) {
                    handleList(bean as ArrayList<PackageItem>)
                }

                override fun onError(e: Throwable) {
                    errorLiveData.postValue(e.message)
                }

                override fun onComplete() {}
                fun handleList(bean: ArrayList<PackageItem>) {
                    PackageState.packageItemList = bean
                }
            })
    }

    /**
     * 加载套餐价格
     */
    private fun loadPricing() {
        webApiService.getPricing()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: Any) {
                    // The cast checks only that the value is a HashMap; key and value types are
                    // not verified.
                    handleMap(bean as HashMap<String, Any>)
                }

                override fun onError(e: Throwable) {
                    errorLiveData.postValue(e.message)
                }

                override fun onComplete() {}
                fun handleMap(bean: HashMap<String, Any>) {
                    PackageState.userPackageMap = bean
                }
            })
    }

    /**
     * 获取浏览的套餐
     */
    private fun loadExplorePackage() {
        // Skipped only when isPaid() is exactly true; false and null both fetch the explore map.
        if (PackageState.isPaid() == true){
            return
        }
        webApiService.getExplorePackage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: Any) {
                    handleMap(bean as HashMap<String, ArrayList<com.garrotec.app.module.explore.ExplorePackageBean>>)
                }

                override fun onError(e: Throwable) {
                    errorLiveData.postValue(e.message)
                }

                override fun onComplete() {}
                fun handleMap(bean: HashMap<String, ArrayList<com.garrotec.app.module.explore.ExplorePackageBean>>) {
                    PackageState.sellerMap = bean
                }
            })
    }

    //获取所有一次性购买的套餐
    private fun loadOneTimePricing() {
        // Stores the one-time package map in PackageState.sellerPackageMap; errors post their
        // message to errorLiveData.
        webApiService.oneTimePricing
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: Any) {
                    handleMap(bean as HashMap<String, Any>)
                }

                override fun onError(e: Throwable) {
                    errorLiveData.postValue(e.message)
                }

                override fun onComplete() {}
                fun handleMap(bean: HashMap<String, Any>) {
                    PackageState.sellerPackageMap = bean
                }
            })
    }

    private fun loadPackageItems() {
        // Stores the new package items in PackageState.packageItems, separate from packageItemList
        // set by loadPackages.
        webApiService.getPackageItem()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: Any) {
                    handleList(bean as ArrayList<PackageItem>)
                }

                override fun onError(e: Throwable) {
                    errorLiveData.postValue(e.message)
                }

                override fun onComplete() {}
                fun handleList(bean: ArrayList<PackageItem>) {
                    PackageState.packageItems = bean
                }
            })
    }

    //处理第二子账号
    private fun handleSecondaryUser(c: UserInfo) {
        //1.重置
        FeatureManager.getEnabledFeatures().clear()
        // Both lists are emptied first, so a previous user's entries never carry over, even when
        // the requests below fail.
        FeatureManager.getMultiPermissions().clear()
        //2.记录是否是子账号
        FeatureManager.permissionMode = c.isSecondary
        // Main accounts get no permission lists and go straight to applyUserInfo.
        if (!c.isSecondary) {
            applyUserInfo(c)
            return
        }
        //3.子账号同时加载用户权限和多权限
        val zip = Observable.zip(userService.getUserPermissions(), commonService.getMultiPermission()) { bean1, bean2 ->
            //处理指标权限
            FeatureManager.getEnabledFeatures().addAll(bean1.content as ArrayList<String>? ?: arrayListOf())
            // The zip function runs only when both requests succeed, and a null content becomes an
            // empty list. If either request fails, the lists stay empty and applyUserInfo still
            // runs.
            FeatureManager.getMultiPermissions().addAll(bean2.content as ArrayList<MultiPermissions>? ?: arrayListOf())
            true
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        //4.无论成功失败都应用用户信息
        zip.subscribe({
            applyUserInfo(c)
        }, { applyUserInfo(c) })
    }

    private fun applyUserInfo(c: UserInfo) {
        // Saves the user, clears AppConfig.enabled, then publishes status. This is the last step
        // of the package loading chain.
        UserAccountManager.updateUserInfo(c)
        AppConfig.enabled = false
        applyUserStatus(c)
    }

    /**
     * 站点、用户状态
     */
    private fun applyUserStatus(c: UserInfo) {
        // syncLiveData gets the seller's sync value even when there is no current shop.
        val seller = c.getSeller()
        val shop = c.currentShop
        syncLiveData.postValue(seller.sync)
        if (shop == null) {
            // 5 is posted when there is no current shop, and the method returns before
            // PackageState.locale is updated.
            shopStatusLiveData.postValue(5)
            return
        }
        PackageState.locale = shop.locale
        if (c.isAllShopNeedReAuth()) { //所有站点状态异常
            // -9 takes precedence over the current shop's own status whenever every shop needs
            // re-authorisation; otherwise getShopStatus(true) decides the value.
            shopStatusLiveData.postValue(-9)
        } else {
            shopStatusLiveData.postValue(shop.getShopStatus(true))
        }
    }
}
