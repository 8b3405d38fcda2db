/*
 * Loads paged search-query keyword rows and deletes a search query, using the salesService
 * inherited from SalesPageViewModel. Both requests run on the IO scheduler and report on the main
 * thread. A list load posts the overall total to totalCount and hands the page to postPageResult;
 * a deletion posts the server's string to deleteResult.
 */
package app.performance

import androidx.lifecycle.MutableLiveData

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.performance.ShopPerformanceAsinBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService

import app.base.SalesPageViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchQueryViewModel : SalesPageViewModel(){
    val totalCount = MutableLiveData<Int>()
    val deleteResult = MutableLiveData<String>()

    fun loadSearchQueryKeywords(queryMap: HashMap<String, Any>) {
        salesService.getSearchQueryKeywordList(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<ShopPerformanceAsinBean>>() {
                // Errors that BaseObserver reports through showError also reach errorLiveData from
                // here.
                override fun showError(message: String?) {
                    super.showError(message)
                    errorLiveData.postValue(message)
                }
                override fun onSuccess(payload: PageResult<ShopPerformanceAsinBean>) {
                    // total is the row count for the whole query, kept apart from the items of the
                    // single page delivered below.
                    totalCount.postValue(payload.total)
                    // "currentPage" must be present in queryMap as an Int, or this cast throws.
                    postPageResult(payload, queryMap["currentPage"] as Int)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }
            })
    }
    fun deleteSearchQueryAsins(queryId: Int) {
        // The service takes a list, so the single id is wrapped as a one-element list.
        salesService.deleteSearchQueryAsins(arrayListOf(queryId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(payload: String) {
                    deleteResult.postValue(payload)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // toString() is posted here rather than message, so observers get the
                    // exception class name as well as its text.
                    errorLiveData.postValue(e.toString())
                }
            })
    }
}
