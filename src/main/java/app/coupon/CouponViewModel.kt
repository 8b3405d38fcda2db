/*
 * Wraps five coupon and package requests to one shared service and exposes each result through its
 * own LiveData for the UI to observe. Every query method builds the same chain: the request runs
 * on the IO scheduler, the result is delivered on the main thread, and it is then cast to its bean
 * type and stored in the matching LiveData. The calls are independent of each other, and each
 * success replaces that LiveData's value. No method overrides onError, so after a failure the
 * LiveData keeps the value it held before.
 */
package app.coupon

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.module.coupon.CouponCodeBean
import com.garrotec.app.module.coupon.bean.CodeUseStatus
import com.garrotec.app.module.coupon.bean.CouponBean
import com.garrotec.app.module.coupon.bean.PackageIdBean
import app.base.DateRangeViewModel
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CouponViewModel : DateRangeViewModel() {

    /**
     * One service instance, built from the authenticated client when the view model is created,
     * serves all five requests.
     */
    private val commonService =
        AuthApiClient.getInstance().createService(CommonService::class.java)

    /**
     * Each LiveData starts empty and is set only by the success callback of its request, so
     * observers get nothing until the first response arrives.
     */
    val couponsLiveData = MutableLiveData<Array<CouponBean>?>()

    val couponCodeLiveData = MutableLiveData<CouponCodeBean?>()

    val packageInfosLiveData = MutableLiveData<ArrayList<PackageIdBean>?>()

    val packageInfoLiveData = MutableLiveData<PackageIdBean?>()

    val useStatusLiveData = MutableLiveData<CodeUseStatus?>()

    fun queryCouponCode(code:String) {
        commonService.getCouponCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    // The payload arrives untyped, and this cast assumes the service emits a
                    // CouponCodeBean; any other type throws ClassCastException.
                    onCouponCodeLoaded(t as CouponCodeBean)
                }

                fun onCouponCodeLoaded(bean: CouponCodeBean) {
                    couponCodeLiveData.setValue(bean)
                }
            })
    }

    fun queryPackageInfos() {
        commonService.getPackageInfos()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    // Only the list type is checked at run time here, not the type of its
                    // elements.
                    onPackageInfosLoaded(t as ArrayList<PackageIdBean>)
                }

                fun onPackageInfosLoaded(beans: ArrayList<PackageIdBean>) {
                    packageInfosLiveData.setValue(beans)
                }
            })
    }

    fun queryPackageInfo(id:Int) {
        commonService.getPackageInfo(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    onPackageInfoLoaded(t as PackageIdBean)
                }

                fun onPackageInfoLoaded(bean: PackageIdBean) {
                    packageInfoLiveData.setValue(bean)
                }
            })
    }


    fun loadCoupons() {
        commonService.pullCoupons()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    // The payload must be an array, not a list, for this cast to succeed.
                    onCouponsLoaded(t as Array<CouponBean>)
                }

                fun onCouponsLoaded(beans: Array<CouponBean>) {
                    couponsLiveData.setValue(beans)
                }
            })
    }

    /**
     * The seller id is passed first and the coupon id second, in the order the service method
     * takes them.
     */
    fun useCoupon(sellerId:Int, couponId:Int) {
        commonService.useCouponForSellerId(sellerId, couponId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    onUseStatusLoaded(t as CodeUseStatus)
                }

                fun onUseStatusLoaded(bean: CodeUseStatus) {
                    useStatusLiveData.setValue(bean)
                }
            })
    }
}
