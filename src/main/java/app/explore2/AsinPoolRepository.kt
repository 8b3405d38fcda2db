/*
 * Loads one page of ASIN pool entries from the analytics service and hands it to the paging logic
 * inherited from SalesPageViewModel. The request runs on the IO scheduler and is observed on the
 * main thread, so postPageResult and errorLiveData are only touched from the main thread.
 */
package app.explore2

import android.text.TextUtils
import com.garrotec.app.base.PageResult
import app.base.SalesPageViewModel
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class AsinPoolRepository : SalesPageViewModel() {
    /**
     * 请求ASIN池信息
     */
    private val analyticsService: AnalyticsService = AuthApiClient.getInstance().createApi(AnalyticsService::class.java)

    /**
     * 获取ASIN信息
     */
    fun loadAsinPool(currentPage: Int, searchKey: String) {
        // The map becomes the request's query parameters, and onSuccess reads the page number back
        // from it.
        val queryMap: HashMap<String, Any> = HashMap<String, Any>()
        queryMap["currentPage"] = currentPage
        // The page size is fixed at 10 rows per request.
        queryMap["pageSize"] = 10
        // The search key is sent only when it is non-empty, so an empty string asks for the
        // unfiltered pool.
        if (!TextUtils.isEmpty(searchKey)) {
            queryMap["searchKey"] = searchKey
        }
        analyticsService.pullAsinPool(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<AsinPoolBean>>() {
                    override fun onSuccess(result: PageResult<AsinPoolBean>) {
                        // The page number comes back out of queryMap. It equals the currentPage
                        // argument and lets the base class tell a first page from an appended one.
                        postPageResult(result, queryMap["currentPage"] as Int)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // The base observer's handling runs first, then the message is published
                        // for the screen. It may be null if the throwable has none.
                        errorLiveData.value = e.message
                    }

                })
    }
}
