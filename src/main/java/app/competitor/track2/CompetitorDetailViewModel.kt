/*
 * Requests competitor track chart data through the authenticated API client on an IO thread, then,
 * on the main thread, hands a successful response to detailLiveData and an error message to the
 * inherited loadStateHolder.
 */
package app.competitor.track2

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailBean
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class CompetitorDetailViewModel : DateRangeViewModel() {
    private val api = AuthApiClient.getInstance().createApi(CommonService::class.java)
    val detailLiveData = MutableLiveData<CompetitorTrackDetailBean>()

    fun loadExploreChart(queryMap: HashMap<String, String>) {
        api.getExploreChart(queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    // The body arrives as Any? and is cast to the bean type before being posted.
                    showDetail(t as CompetitorTrackDetailBean)
                }

                protected fun showDetail(bean: CompetitorTrackDetailBean) {
                    detailLiveData.postValue(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The base observer's error handling runs first; the message is then posted as
                    // is, even when it is null.
                    loadStateHolder.postValue(e.message)
                }
            })
    }
}
