/*
 * Fetches the tracked keyword list from the analytics service on an IO thread and delivers the
 * outcome on the main thread. A successful result goes to trackedLiveData. A failure goes to the
 * base observer's error handling and then to loadStateHolder, which is inherited from
 * DateRangeViewModel.
 */
package app.analysis.keyword

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class KeywordTrackedViewModel : DateRangeViewModel() {
    private val analyticsService = AuthApiClient.getInstance().createApi(AnalyticsService::class.java)

    val trackedLiveData = MutableLiveData<KeywordTrackedBean>()

    fun loadTrackedKeywords() {
        analyticsService.pullReviewRrackedList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<KeywordTrackedBean>() {
                    override fun onSuccess(bean: KeywordTrackedBean) {
                        onTrackedLoaded(bean)
                    }

                    private fun onTrackedLoaded(bean: KeywordTrackedBean) {
                        trackedLiveData.postValue(bean)
                    }

                    // The base handling runs first, then the exception message is posted.
                    // Throwable.message can be null, so observers of loadStateHolder may receive
                    // null.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.postValue(e.message)
                    }
                })
    }
}
