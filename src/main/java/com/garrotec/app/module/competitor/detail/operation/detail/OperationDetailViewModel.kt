/*
 * Loads operation-log data for a detail screen over RxJava. Each load method sends the caller's
 * query map to CommonService on the io scheduler, observes on the main thread and publishes the
 * result to its own LiveData. A failure posts the error message to the inherited loadStateHolder
 * instead, leaving the data LiveData unchanged.
 */
package com.garrotec.app.module.competitor.detail.operation.detail

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OperationDetailViewModel : DateRangeViewModel() {

    private val api: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)

    val operationDetailLiveData = MutableLiveData<ArrayList<OperationDetailBean>>()

    val calendarLiveData = MutableLiveData<ArrayList<String>>()

    fun loadChangeCalendar(queryMap: HashMap<String, Any>) {
        api.getChangeCalendarList(queryMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ArrayList<String>>() {
                override fun onSuccess(bean: ArrayList<String>) {
                    calendarLiveData.postValue(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    fun loadOperationDetail(queryMap: HashMap<String, Any>) {
        api.getOperationDetailList(queryMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ArrayList<OperationDetailBean>>() {
                // Dates compare as strings, so the descending order is chronological only when all
                // dates share one fixed-width format such as yyyy-MM-dd. The sorted copy is
                // wrapped in a new ArrayList to match the LiveData type.
                override fun onSuccess(bean: ArrayList<OperationDetailBean>) {
                    // 按日期倒序
                    operationDetailLiveData.postValue(ArrayList(bean.sortedByDescending { it.date }))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }
}
