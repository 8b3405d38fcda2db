/*
 * Holds the shop and account screens' state, using RxJava calls to the sales and user services and
 * publishing the results through LiveData. Each public action starts a request on the io scheduler
 * and handles the reply on the main thread. There, a success payload is cast to its expected type
 * and written into one LiveData, while most failures write the error message into loadStateHolder.
 * Account lists, tokens and user info are not kept here but handed to UserAccountManager, and
 * userSwitchData only signals that the stored accounts changed.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import app.home.FeatureManager
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.bean.UserToken
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShopViewModel : DateRangeViewModel() {
    /**
     * Both services are created once per ViewModel and reused by every request below except
     * unAuth2, which builds its own UserService.
     */
    private var salesService = AuthApiClient.getInstance().createService(SalesService::class.java)
    private var userService = AuthApiClient.getInstance().createService(UserService::class.java)

    /**
     * Filled only by fetchUserPackageUsages and read through getMarketplacesData.
     */
    private val marketplacesData = MutableLiveData<ArrayList<NewMyPackageBean>>()
    /**
     * Exposed through getUnAuthData and fed by unAuth2 with the server's reply text.
     */
    private val authData = MutableLiveData<String>()
    private var shopNameData = MutableLiveData<String>()
    private var siteNameData = MutableLiveData<String>()
    /**
     * Used as a change signal carrying "" each time. LiveData dispatches every setValue even when
     * the value is unchanged, so observers fire on every refresh.
     */
    private var userSwitchData = MutableLiveData<String>()
    private var openShopData = MutableLiveData<String>()
    private var stopShopData = MutableLiveData<String>()

    fun getOpenShopData(): MutableLiveData<String> {
        return this.openShopData
    }

    fun getStopShopData(): MutableLiveData<String> {
        return this.stopShopData
    }

    fun fetchUserPackageUsages() {
        val params = HashMap<String, Any>()
        // Limits the usage data to its "marketplaces" items.
        params["includeItemNames"] = "marketplaces"
        salesService.getUserPackageUsages(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {

                    override fun onSuccess(t: Any) {
                        // The cast only checks that the result is an ArrayList, because generics
                        // are erased. A list of other element types passes here and fails later,
                        // when an observer reads an element.
                        onUserPackageUsages(t as ArrayList<NewMyPackageBean>)
                    }

                    protected open fun onUserPackageUsages(marketplaces: ArrayList<NewMyPackageBean>) {
                        marketplacesData.value = marketplaces
                    }
                })
    }

    fun getMarketplacesData(): MutableLiveData<ArrayList<NewMyPackageBean>> {
        return this.marketplacesData
    }

    fun getUserSwitchData(): MutableLiveData<String> {
        return this.userSwitchData
    }

    fun getUnAuthData(): MutableLiveData<String> {
        return this.authData
    }

    fun getSiteNameData(): MutableLiveData<String> {
        return this.siteNameData
    }

    fun getShopNameData(): MutableLiveData<String> {
        return this.shopNameData
    }
    /**
     * Sends sellerId and marketplaceId as a map body. The returned string goes to openShopData,
     * and on failure the error message goes to loadStateHolder.
     */
    fun openShop(sellerId: String, marketplaceId: String) {
        var map = HashMap<String, Any>()
        map["sellerId"] = sellerId
        map["marketplaceId"] = marketplaceId
        salesService.openShop(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any) {
                        onOpenShopInfo(t as String)
                    }

                    protected open fun onOpenShopInfo(platformUserInfo: String) {
                        openShopData.value = platformUserInfo
                    }

                    override fun onError(e: Throwable) {
                        // The base handling runs first, and only then is the message published to
                        // the screen.
                        super.onError(e)
                        loadStateHolder.value = e.message
                    }
                }
            )
    }

    /**
     * Starts three independent requests whose replies may arrive in any order. userSwitchData
     * fires only after the marketplace accounts are stored, which may come before or after the
     * switcher and user-info updates reach UserAccountManager.
     */
    fun refreshUserData() {
        userService.getUserSwitcher()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserSwitcherSubscriber())
        userService.getAllEnableMarketplaces("all")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    onTokens(t as ArrayList<SiteAccount>)
                }

                private fun onTokens(tokens: ArrayList<SiteAccount>) {
                    // Stores the accounts before refreshing the enabled marketplaces, and only
                    // then signals observers. This way anything reacting to userSwitchData reads
                    // the already updated UserAccountManager.
                    UserAccountManager.setTokenAccounts(tokens)
                    UserAccountManager.refreshEnableMarketplaces(tokens)
                    userSwitchData.value = ""
                }
            })
        userService.getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserInfoSubscriber())
    }

    /**
     * Repeats the marketplace fetch from refreshUserData but skips refreshEnableMarketplaces and
     * the switcher and user-info requests.
     */
    fun refreshMarketplaces() {
        userService.getAllEnableMarketplaces("all")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    onTokens(t as ArrayList<SiteAccount>)
                }

                private fun onTokens(tokens: ArrayList<SiteAccount>) {
                    UserAccountManager.setTokenAccounts(tokens)
                    userSwitchData.value = ""
                }
            })
    }

    /**
     * Declared as a nested rather than inner class, so it holds no reference to the ViewModel and
     * publishes nothing to its LiveData. Its only effect is on UserAccountManager.
     */
    class UserSwitcherSubscriber: BaseObserver<Any>() {

        override fun onSuccess(t: Any) {
            onSwitchers(t as ArrayList<UserToken>)
        }

        protected open fun onSwitchers(switchers: ArrayList<UserToken>) {
            UserAccountManager.updateUserTokens(switchers, true)
        }
    }

    /**
     * Like UserSwitcherSubscriber, it works only through the shared singletons FeatureManager and
     * UserAccountManager.
     */
    class UserInfoSubscriber : BaseObserver<Any>() {

        override fun onSuccess(t: Any) {
            onUserInfo(t as UserInfo)
        }

        protected open fun onUserInfo(userInfo: UserInfo) {
            // Every new user info leaves FeatureManager marked as not loaded. The check only skips
            // the call when the flag is already false.
            if (FeatureManager.isLoaded()) {
                FeatureManager.setLoaded(false)
            }
            UserAccountManager.updateUserInfo(userInfo)
        }
    }

    /**
     * Reports success through authData and failure through loadStateHolder, like the other write
     * actions.
     */
    fun unAuth2(shopId: Int) {
        AuthApiClient.getInstance().createService(UserService::class.java)
            .unAuth(shopId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {

                override fun onSuccess(t: Any) {
                    onUnAuthMessage(t as String)
                }

                protected open fun onUnAuthMessage(message: String) {
                    authData.value = message
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.value = e.message
                }
            })
    }


    fun updateShopName(shopId: Int, map: HashMap<String, Any>) {
        // The caller builds the request body. The map is passed through unchanged, and the reply
        // text lands in shopNameData.
        userService.setShopName(shopId, map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {

                override fun onSuccess(t: Any) {
                    onShopNameUpdated(t as String)
                }

                protected open fun onShopNameUpdated(text: String) {
                    shopNameData.value = text
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.value = e.message
                }
            })
    }

    fun updateSiteName(shopId: Int, map: HashMap<String, Any>) {
        // Same flow as updateShopName, but against setSiteName, with the reply going to
        // siteNameData.
        userService.setSiteName(shopId, map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {

                override fun onSuccess(t: Any) {
                    onSiteNameUpdated(t as String)
                }

                protected open fun onSiteNameUpdated(text: String) {
                    siteNameData.value = text
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.value = e.message
                }
            })
    }

    /**
     * Mirrors openShop with the same two-key body. The reply goes to stopShopData, and errors go
     * to loadStateHolder.
     */
    fun stopShop(sellerId: String, marketplaceId: String) {
        var map = HashMap<String, Any>()
        map["sellerId"] = sellerId
        map["marketplaceId"] = marketplaceId
        salesService.stopShop(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {

                override fun onSuccess(t: Any) {
                    onStopShopInfo(t as String)
                }

                protected open fun onStopShopInfo(msg: String) {
                    stopShopData.value = msg
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.value = e.message
                }
            })
    }
}
