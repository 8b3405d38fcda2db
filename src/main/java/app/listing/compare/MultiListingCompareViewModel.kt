/*
 * Fetches one page of multi-listing compare messages through CommonService, running the request on
 * an IO thread and delivering the result on the main thread. A successful response is cast to
 * PageResult and passed to postPageResult along with the page number read back from the same query
 * map. Errors and error strings are written into loadStateHolder. Callers must put an Int under
 * "currentPage" before calling fetchMessages.
 */
package app.listing.compare

import com.garrotec.app.base.PageResult
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import app.base.SalesPageViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MultiListingCompareViewModel : SalesPageViewModel() {
    private val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)

    fun fetchMessages(queryMap: HashMap<String, Any>) {
        commonService.pullMultiListingCompareMessages(queryMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(o: Any) {
                    onPageResult(o as PageResult<Any>)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The message may be null, and that null is stored as the load state.
                    loadStateHolder.value = e.message
                }

                override fun showError(s: String?) {
                    super.showError(s)
                    loadStateHolder.value = s
                }

                protected fun onPageResult(pageResult: PageResult<Any>) {
                    // The requested page is read from the caller's map rather than from the
                    // response; if the key is missing or not an Int, this cast throws.
                    val requestPage = queryMap["currentPage"] as Int
                    postPageResult<Any>(pageResult, requestPage)
                }
            })
    }
}
