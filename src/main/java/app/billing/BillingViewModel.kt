/*
 * Runs billing-related network requests and publishes each outcome through its own LiveData field
 * for observers to watch. Every method builds an RxJava chain that does its work on the IO
 * scheduler and delivers results on the Android main thread. The success value goes into the
 * matching LiveData, and error text goes into the inherited loadStateHolder. The three services
 * come from StaticApiClient, PayApiClient and AuthApiClient. createOrder and createWxOrder instead
 * create a fresh CommonService on each call. loadPricing stores the user package map, then starts
 * loadOneTimePricing, which stores the seller map and signals oneTimePricingState, so the two maps
 * are filled in that order.
 */
package app.billing

import androidx.lifecycle.MutableLiveData

import app.base.DateRangeViewModel

import com.garrotec.app.module.newpackage.CreditsPackageBean
import com.garrotec.app.module.newpackage.PriceCalculateBean
import com.garrotec.app.module.usercenter.packageinfo.single.payment.PaymentOrderBean
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.WebAPIService
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.PayApiClient
import com.garrotec.app.network.StaticApiClient

import app.auth.PackageState

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

/**
 * 计费相关的API 公用
 * */
class BillingViewModel : DateRangeViewModel() {

    // 本地服务，其余pay项目服务
    private val payWebApiService: WebAPIService = StaticApiClient.getInstance().createApi(WebAPIService::class.java)
    /**
     * Same WebAPIService interface as above but built by PayApiClient; only queryWorkInSystem uses
     * it.
     */
    private val cPayWebApiService = PayApiClient.getInstance().createService(WebAPIService::class.java)
    /**
     * SalesService from AuthApiClient, backing loadCreditsPackages, calculatePrice and
     * loadUserCredits.
     */
    private var payCommonService = AuthApiClient.getInstance().createService(SalesService::class.java)
    /**
     * Only ever set to an empty string: the value carries no data and just signals that
     * PackageState.sellerPackageMap has been replaced.
     */
    val oneTimePricingState = MutableLiveData<String>()
    val pricingState = MutableLiveData<Any>()
    val workInSystemResult = MutableLiveData<String>()
    val priceCalculateResult = MutableLiveData<PriceCalculateBean>()
    val orderResult = MutableLiveData<PaymentOrderBean>()
    val wxOrderResult = MutableLiveData<PaymentOrderBean>()
    val userCreditsResult = MutableLiveData<Float>()
    val creditsPackageResult = MutableLiveData<ArrayList<CreditsPackageBean>>()

    fun createOrder(packageId: Int, storeNum: Int, packageType: Int, isAutoRenewal: Boolean) {
        val service = AuthApiClient.getInstance().createService(CommonService::class.java)
        // The !! turns a null service into a NullPointerException on the caller's thread before
        // any request is made.
        service!!.generateOrder(packageId, storeNum, packageType, isAutoRenewal).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<PaymentOrderBean>() {
                    override fun onSuccess(bean: PaymentOrderBean) {
                        orderResult.value = bean
                    }

                    override fun showError(msg: String?) {
                        super.showError(msg)
                        // Assumes BaseObserver passes a non-null message; a null msg throws here
                        // instead of updating loadStateHolder.
                        loadStateHolder.setValue(msg!!)
                    }
                })
    }

    fun createWxOrder(orderNo: String) {
        val service = AuthApiClient.getInstance().createService(CommonService::class.java)
        service!!.generateWxOrder(orderNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<PaymentOrderBean>() {
                    override fun onSuccess(bean: PaymentOrderBean) {
                        wxOrderResult.value = bean
                    }

                    override fun showError(msg: String?) {
                        super.showError(msg)
                        loadStateHolder.setValue(msg!!)
                    }
                })
    }

    fun loadCreditsPackages() {
        payCommonService.creditsPackage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ArrayList<CreditsPackageBean>>() {
                    override fun onSuccess(list: ArrayList<CreditsPackageBean>) {
                        // postValue queues delivery to the main thread, so observers see the list
                        // after the current main-thread task, unlike the setValue calls elsewhere.
                        creditsPackageResult.postValue(list)
                    }

                    // Overrides onError rather than showError; the throwable's message may be null
                    // and is stored as is.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.setValue(e.message)
                    }
                })
    }

    /**
     * 获取单品定价配置
     */
    fun loadOneTimePricing() {
        payWebApiService.oneTimePricing.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(data: Any) {
                        // Fails with ClassCastException if the response body was not parsed into a
                        // HashMap.
                        handleResult(data as HashMap<*, *>)
                    }

                    fun handleResult(result: HashMap<*, *>) {
                        // Unchecked cast: keys are not verified to be Strings here, so a wrong key
                        // type surfaces only when the map is read.
                        PackageState.sellerPackageMap = result as HashMap<String, Any>
                        oneTimePricingState.value = ""
                    }

                    override fun onError(e: Throwable) {
                        loadStateHolder.value = e.message
                    }
                })
    }

    /**
     * 根据掉单状态接口
     * @param orderNo 订单号
     */
    fun queryWorkInSystem(orderNo: String) {
        // Uses the PayApiClient-built service, unlike the pricing calls, which use the
        // StaticApiClient one.
        cPayWebApiService.workInSystem(orderNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(content: String) {
                        workInSystemResult.value = content
                    }

                    // Both showError and onError are overridden, so either error path ends in
                    // loadStateHolder.
                    override fun showError(msg: String?) {
                        super.showError(msg)
                        loadStateHolder.setValue(msg!!)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.setValue(e.message)
                    }
                })
    }

    /**
     * 获取计算费用
     */
    fun calculatePrice(params: HashMap<String, Any>) {
        // params is forwarded unchanged; the keys the server expects are set by the caller.
        payCommonService.getPriceCalculate(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<PriceCalculateBean>() {
            override fun onSuccess(content: PriceCalculateBean) {
                priceCalculateResult.value = content
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                loadStateHolder.setValue(e.message)
            }
        })
    }

    /**
     * 获取定价配置
     */
    fun loadPricing() {
        payWebApiService.getPricing().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: Any) {
                        handleResult(t as HashMap<*, *>)
                    }

                    fun handleResult(result: HashMap<*, *>) {
                        // The user map is stored before the one-time request starts. If getPricing
                        // fails, loadOneTimePricing never runs, sellerPackageMap keeps its old
                        // value and oneTimePricingState is not emitted.
                        PackageState.userPackageMap = result as HashMap<String, Any>
                        loadOneTimePricing()
                    }

                    override fun onError(e: Throwable) {
                        loadStateHolder.value = e.message
                    }
                })
    }

    /**
     * 获取用户积分余额
     */
    fun loadUserCredits() {
        payCommonService.getUserCredits().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Float>() {
                    override fun onSuccess(credits: Float) {
                        // Like loadCreditsPackages, this uses postValue, so delivery is queued
                        // rather than immediate.
                        userCreditsResult.postValue(credits)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.setValue(e.message)
                    }
                })
    }

}
