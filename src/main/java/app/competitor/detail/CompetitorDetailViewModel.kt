/*
 * Fetches competitor detail chart data for a caller-built query and publishes it to
 * detailLiveData. A failure instead posts the exception message to the inherited loadStateHolder.
 */
package app.competitor.detail

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import app.base.DateRangeViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CompetitorDetailViewModel : DateRangeViewModel() {
    private val commonService = AuthApiClient.getInstance().createService(CommonService::class.java)
    val detailLiveData = MutableLiveData<CompetitorTrackDetailBean>()
    fun loadDetail(queryMap: HashMap<String, Any>) {
        commonService.getCompetitorDetailChart(queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>() {

            override fun onSuccess(bean: Any) {
                // The reply arrives untyped and is cast here, so the service must return a
                // CompetitorTrackDetailBean for this query.
                handleDetail(bean as CompetitorTrackDetailBean)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Throwable.message may be null, so observers of loadStateHolder must cope with a
                // null state.
                loadStateHolder.postValue(e.message)
            }

        })
    }

    private fun handleDetail(bean: CompetitorTrackDetailBean) {
        detailLiveData.postValue(bean)
    }


}
