/*
 * Fetches category focus counts from CommonService and hands them to observers through
 * resultLiveData, while failures go to loadStateHolder as a message string. The request runs on
 * the IO scheduler, and its callbacks run on the Android main thread.
 */
package app.refund.viewmodel

import androidx.lifecycle.MutableLiveData

import app.base.DateRangeParams

import com.garrotec.app.module.refund.retport.bean.RefundReasonPercentBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoryFocusViewModel : DateRangeParams() {
    private val commonService: CommonService =
        AuthApiClient.getInstance().createApi(CommonService::class.java)
    val resultLiveData = MutableLiveData<RefundReasonPercentBean>()

    /**
     * Each call starts a new subscription. If calls overlap, each result is posted as it arrives,
     * and the latest one replaces earlier values.
     */
    fun loadCategoryFocusCount() {
        commonService.getCategoryFocusCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(bean: Any?) {
                    // The response is cast to RefundReasonPercentBean before it is posted, so only
                    // that type reaches resultLiveData.
                    handleBean(bean as RefundReasonPercentBean)
                }

                protected fun handleBean(bean: RefundReasonPercentBean) {
                    resultLiveData.postValue(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }
}
