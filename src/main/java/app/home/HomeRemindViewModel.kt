/*
 * Builds the home-screen reminder and publishes it through LiveData, together with the seller's
 * sync state, per-shop sync results and the first announcement title. loadRemindData reads the
 * current account and sets a status from the current shop. It then picks one of three paths:
 * package usage (type 2, which may continue into fetchLastPackage), multi-order remainder (type
 * 1), or a plain reminder (type 0). Network calls subscribe on the io scheduler and deliver on the
 * main thread, so every setValue runs on the main thread. One RemindBean is filled in along a path
 * and posted once at its end.
 */
package app.home

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.auth.AppConfig
import app.auth.PackageState
import app.base.DateRangeViewModel
import com.garrotec.app.module.home.remind.MultiOrderRemindBean
import com.garrotec.app.module.home.remind.RemindBean
import com.garrotec.app.module.notification.annoucement.bean.AnnounceBean
import com.garrotec.app.module.usercenter.packageinfo.bean.CurrentPackageInfo
import com.garrotec.app.module.usercenter.sync.bean.ShopDataBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

class HomeRemindViewModel : DateRangeViewModel() {

    /**
     * Both services are created once per view model from the shared AuthApiClient instance.
     */
    private val userService: UserService = AuthApiClient.getInstance().createService(UserService::class.java)
    private val salesService: SalesService = AuthApiClient.getInstance().createService(SalesService::class.java)

    // 单个站点信息
    val remindData = MutableLiveData<RemindBean>()

    //是否完成数据上传
    val sellerSyncData = MutableLiveData<String>()

    //公告
    var announceData =MutableLiveData<String>()


    // 读取多站点信息
    val shopSyncData = MutableLiveData<ShopDataBean>()
    /**
     * Replaced on each loadRemindData call with the account current at that moment.
     */
    private var account: AccountBean? = null
    lateinit var context: Context
    /**
     * Only the type-0 path uses this, through a main-looper Handler, which keeps setValue on the
     * main thread.
     */
    private fun postRemind(remind: RemindBean) {
        remindData.setValue(remind)
    }

    /**
     * On success the result goes to shopSyncData. On failure nothing is posted; the error is
     * logged after BaseObserver's own handling.
     */
    fun syncShopData(shopId: Int) {
        userService.syncData(shopId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ShopDataBean>() {
                override fun onSuccess(status: ShopDataBean) {
                    shopSyncData.setValue(status)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    e.printStackTrace()
                }
            })
    }

    fun loadRemindData() {
        // 先读取站点信息，然后在读取上传状态
        account = UserAccountManager.findCurrentAccount()
        val userInfo = account?.userInfo
        val seller = userInfo?.seller
        // The sync flag is posted apart from the reminder. With no seller, sellerSyncData keeps
        // its previous value.
        if (seller != null) {
            sellerSyncData.setValue(seller.sync)
        }

        // 提示信息
        val remind = RemindBean()
        val shop = userInfo?.currentShop
        // With no current shop the status is 3 and the locale is left unchanged. Otherwise the
        // locale is set before getShopStatus(true) runs.
        if (shop == null) {
            remind.status = 3
        } else {
            PackageState.setLocale(shop.locale)
            remind.status = shop.getShopStatus(true)
        }


        // The order of checks decides the path: a new-package user takes the usage path even when
        // PackageState reports a VIP package.
        if (userInfo != null && userInfo.isNewPackageUser) {
            fetchPackageUsage(remind)
        } else if (PackageState.isVipPackage) {
            fetchAmazonOrderRemind(remind)
        } else {
            remind.type = 0
            // Posted after 100 ms rather than at once. Any change here must still post on the main
            // thread.
            Handler(Looper.getMainLooper()).postDelayed(Runnable
            {
                postRemind(remind)
            }, 100)
        }
    }

    /**
     * If the request fails, remindData is not updated, so no reminder is shown from this path.
     */
    private fun fetchAmazonOrderRemind(remind: RemindBean) {
        remind.type = 1
        userService.getAmazonOrdersRemainder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MultiOrderRemindBean>() {
                override fun onSuccess(o: MultiOrderRemindBean) {
                    remind.multiOrder = o
                    remindData.setValue(remind)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    e.printStackTrace()
                }
            })
    }

    private fun fetchPackageUsage(remind: RemindBean) {
        remind.type = 2
        // Asks only for the amazon_orders usage item. With no onError override, a failure is
        // handled only by BaseObserver and no reminder is posted.
        val queryTime: MutableMap<String, Any> = HashMap()
        queryTime["includeItemNames"] = "amazon_orders"
        salesService.getUserPackageUsages(queryTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<PackageUsageBean>>() {
                override fun onSuccess(o: ArrayList<PackageUsageBean>) {
                    remind.newPackage = o
                    // Free or subscription packages post right away. Any other package, including
                    // a null current package, continues to fetchLastPackage before posting.
                    if (PackageState.getCurrentPackage()?.isFree() == true || PackageState.getCurrentPackage()
                            ?.isSubscription() == true
                    ) {
                        remindData.setValue(remind)
                    } else {
                        fetchLastPackage(remind)
                    }
                }
            })
    }

    fun fetchLastPackage(remind: RemindBean) {
        salesService.getLastPackage(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CurrentPackageInfo>() {
                override fun onSuccess(o: CurrentPackageInfo) {
                    val remainDay = o.remainDayWithoutZone
                    // Example: remainDay 2 sets remainingDay to the end time. With remainDay 0 or
                    // 4 the reminder is posted without it.
                    if (remainDay in 1..3) {
                        remind.remainingDay = o.endTimeWithoutZone
                    }
                    remindData.setValue(remind)
                }
            })
    }

    fun loadAnnounce() {
        // When primaryFlag is false, no request is made and announceData keeps its value.
        if (!AppConfig.primaryFlag) {
            return
        }
        userService.pullTopAnnounce()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<AnnounceBean>?>() {

                override fun onSuccess(o: ArrayList<AnnounceBean>?) {
                    // Only the first announcement's title is used. A null or empty list leaves the
                    // previous value in place.
                    if (o != null && o.size > 0) {
                        announceData.setValue(o[0].title)
                    }

                }
            })
    }
}
