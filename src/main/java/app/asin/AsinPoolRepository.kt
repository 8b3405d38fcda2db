/*
 * Loads one page of the ASIN pool from the analytics service on an IO thread and passes the
 * response, with its page number, to the inherited postPageResult on the main thread. Page size is
 * fixed at 10, and a search filter is added only when one is given.
 */
package app.asin

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrotec.app.base.PageResult
import app.base.SalesPageViewModel
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class AsinPoolRepository : SalesPageViewModel(){
    val poolLiveData = MutableLiveData<Boolean>()
    val searchLiveData = MutableLiveData<SaleTrackedBean>()
    private val analyticsService:AnalyticsService = AuthApiClient.getInstance().createService(AnalyticsService::class.java)

    fun loadAsinPool(page:Int,searchKey:String){
        val query = HashMap<String,Any>()
        query["currentPage"] = page
        query["pageSize"] = 10
        // searchKey is left out of the query when it is empty, so an empty search asks for the
        // unfiltered pool.
        if (!TextUtils.isEmpty(searchKey))query["searchKey"] = searchKey
        analyticsService.pullAsinPool(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any?>(){
            override fun onSuccess(bean: Any?) {
                postPageResult(bean as PageResult<*>,page)
            }

            // Errors are only logged here after the base observer has handled them; no page result
            // is posted.
            override fun onError(e: Throwable) {
                super.onError(e)
                e.printStackTrace()
            }
        })
    }
}
