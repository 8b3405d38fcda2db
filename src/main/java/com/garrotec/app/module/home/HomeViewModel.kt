/*
 * Fetches home-tab data with RxJava. Every request subscribes on the io scheduler and observes on
 * the main thread, so each result is written with setValue on the main thread and reaches the
 * fragments through the LiveData fields. loadPackageInfo builds one RemindBean and passes it along
 * a chain of calls, each filling part of it before it is published once. Each observer overrides
 * only onSuccess, so a failed request leaves the matching LiveData at its previous value.
 */
package com.garrotec.app.module.home

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AppConfig
import app.auth.PackageState
import com.garrotec.app.module.home.remind.MultiOrderRemindBean
import com.garrotec.app.module.home.remind.RemindBean
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.module.notification.annoucement.bean.AnnounceBean
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.garrotec.app.module.usercenter.sync.bean.ShopDataBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Package status, notices and shop sync state for the home tab (MainFragment, MultiMainFragment).
 * loadPackageInfo publishes one RemindBean on remindLiveData: type 2 for new-package users (with
 * the amazon_orders usage), 1 for VIP users (with the multi-shop order remainder), else 0.
 */
class HomeViewModel : ViewModel() {

    private val userService: UserService = AuthApiClient.getInstance().createService(UserService::class.java)
    private val salesService: SalesService = AuthApiClient.getInstance().createService(SalesService::class.java)

    val remindLiveData = MutableLiveData<RemindBean>()

    /** The top announcement's title, shown as a notice banner. */
    val warningLiveData = MutableLiveData<String>()

    val shopSyncLiveData = MutableLiveData<ShopDataBean>()

    /** The seller's order sync flag; 0 means the free package's orders are exceeded. */
    val orderStatus = MutableLiveData<Int>()

    /**
     * Only the application context is kept, so the view model holds no Activity reference.
     */
    private var context: Context? = null

    fun setup(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Reads the current account synchronously and sets orderStatus at once. It then picks exactly
     * one path for the remind bean, whose status is 3 when there is no user or no current shop,
     * and otherwise the shop's own status.
     */
    fun loadPackageInfo() {
        val userInfo = UserAccountManager.findCurrentAccount()?.userInfo
        if (userInfo != null) {
            // setValue must run on the main thread, so loadPackageInfo must be called from it.
            orderStatus.setValue(userInfo.getSeller().sync)
        }
        val remind = RemindBean()
        val shop = userInfo?.currentShop
        if (shop == null) {
            remind.status = 3
        } else {
            // The shop's locale is stored in PackageState before the package checks below run.
            PackageState.locale = shop.locale
            remind.status = shop.getShopStatus(true)
        }
        // New-package users are checked first, so a new-package user on a VIP package still gets
        // type 2.
        if (userInfo != null && userInfo.isNewPackageUser) {
            loadPackageUsage(remind)
        } else if (PackageState.isVipPackage()) {
            loadOrderRemainder(remind)
        } else {
            remind.type = 0
            // Posted later so observers get it after this call returns, as on the network paths.
            Handler(Looper.getMainLooper()).postDelayed({ remindLiveData.setValue(remind) }, 100)
        }
    }

    private fun loadOrderRemainder(remind: RemindBean) {
        // The type is set before the request, so the bean already carries it when multiOrder is
        // filled in.
        remind.type = 1
        userService.getAmazonOrdersRemainder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MultiOrderRemindBean>() {
                override fun onSuccess(result: MultiOrderRemindBean) {
                    remind.multiOrder = result
                    remindLiveData.setValue(remind)
                }
            })
    }

    private fun loadPackageUsage(remind: RemindBean) {
        remind.type = 2
        val params = HashMap<String, Any?>()
        // Only the amazon_orders usage item is requested.
        params["includeItemNames"] = "amazon_orders"
        salesService.getUserPackageUsages(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<NewMyPackageBean>>() {
                override fun onSuccess(result: ArrayList<NewMyPackageBean>) {
                    remind.newPackage = result
                    // If there is no current package, both checks below are false and the last
                    // package is fetched.
                    val current = PackageState.currentPackage
                    // Free and subscription packages have no expiry hint.
                    if (current?.isFree() == true || current?.isSubscription() == true) {
                        remindLiveData.setValue(remind)
                    } else {
                        loadLastPackage(remind)
                    }
                }
            })
    }

    /**
     * Last step of the type-2 chain. remindLiveData is set here whatever the remaining day count.
     */
    private fun loadLastPackage(remind: RemindBean) {
        salesService.getLastPackage(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CurrentPackageInfo>() {
                override fun onSuccess(result: CurrentPackageInfo) {
                    // The end date is given only when 1 to 3 days are left.
                    if (result.getRemainDayWithoutZone() in 1..3) {
                        // For example, 2 days left sets the end time here, while 0 or 4 days leave
                        // remainingDay as the bean had it.
                        remind.remainingDay = result.getEndTimeWithoutZone()
                    }
                    remindLiveData.setValue(remind)
                }
            })
    }

    fun loadRemindList() {
        // Without AppConfig.primaryFlag no request is made, and warningLiveData keeps its last
        // value.
        if (!AppConfig.primaryFlag) return
        userService.pullTopAnnounce()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<AnnounceBean>>() {
                override fun onSuccess(result: ArrayList<AnnounceBean>) {
                    // An empty list leaves the banner text unchanged, and only the first
                    // announcement's title is used.
                    if (result.isNotEmpty()) {
                        warningLiveData.setValue(result[0].title)
                    }
                }
            })
    }

    /**
     * Each call issues a new sync request, and shopSyncLiveData holds whichever response arrives
     * last.
     */
    fun loadShopStatus(shopId: Int) {
        userService.syncData(shopId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ShopDataBean>() {
                override fun onSuccess(result: ShopDataBean) {
                    shopSyncLiveData.setValue(result)
                }
            })
    }
}
