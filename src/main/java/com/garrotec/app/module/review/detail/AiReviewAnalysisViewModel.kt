/*
 * Fetches an AI review analysis detail by id and reports a view of it, both through CommonService
 * built from the authenticated API client. Each request runs on the io scheduler and delivers on
 * the main thread, so LiveData values are set directly. A loaded bean goes to detailLiveData. A
 * failure in either call runs BaseObserver's own handling first, then puts the error message into
 * loadStateHolder, which comes from DateRangeViewModel.
 */
package com.garrotec.app.module.review.detail

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.review.AIReviewHistoryBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AiReviewAnalysisViewModel : DateRangeViewModel() {

    private val commonService =
        AuthApiClient.getInstance().createApi(CommonService::class.java)

    val detailLiveData = MutableLiveData<AiReviewAnalysisDetailBean>()

    /**
     * Each successful call sets a new value, so observers get one bean per completed load.
     */
    fun loadAnalysisDetail(id: String) {
        commonService.getAiReviewAnalysisTask(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<AiReviewAnalysisDetailBean>() {

                override fun onSuccess(bean: AiReviewAnalysisDetailBean) {
                    detailLiveData.value = bean
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.value = e.message
                }

            })
    }

    /**
     * Only a failure changes state here; the returned history bean is ignored.
     */
    fun reportAnalysisView(id: String) {
        commonService.reportAiReviewAnalysisView(id = id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<AIReviewHistoryBean>() {

                override fun onSuccess(bean: AIReviewHistoryBean) {

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.value = e.message
                }

            })
    }

}
