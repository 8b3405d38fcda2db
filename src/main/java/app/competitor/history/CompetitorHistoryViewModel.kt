/*
 * Fetches pages of competitor history and removes competitors through CommonService. Each request
 * is made on the io scheduler, and its result is delivered on the main thread. loadHistory hands
 * each result to the base SalesPageViewModel through postPageResult, together with the requested
 * page. removeCompetitor reports its outcome through removeResult.
 */
package app.competitor.history

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.competitoralert.detail.CompetitorHistory
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class CompetitorHistoryViewModel : SalesPageViewModel() {

    private val commonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    val removeResult = MutableLiveData<Boolean>()

    /**
     * Uses a fixed page size of 10; page 3 sends currentPage=3, pageSize=10 and the asin. Failures
     * get only BaseObserver's default handling, so no page result is posted for them.
     */
    fun loadHistory(page: Int, asin: String) {
        val map = HashMap<String, Any>()
        map["currentPage"] = page
        map["pageSize"] = 10
        map["asin"] = asin
        commonService.competitorHistory(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<CompetitorHistory>>() {
                override fun onSuccess(bean: PageResult<CompetitorHistory>) {
                    postPageResult(bean, page)
                }
            })
    }

    fun removeCompetitor(id: Long) {
        val map = HashMap<String, Any>()
        map["id"] = id
        commonService.removeCompetitor(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                // Assigning value directly works because observeOn delivers this callback on the
                // main thread.
                override fun onSuccess(bean: String) {
                    removeResult.value = true
                }

                // The base error handling runs first, then false is set so observers of
                // removeResult see that the removal failed.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    removeResult.value = false
                }
            })
    }
}
