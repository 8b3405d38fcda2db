/*
 * Loads pages of ad suggestions and marks suggestions as read, both through the salesService of
 * SalesPageViewModel. A page result goes to postPageResult together with the page number taken
 * from the query, and a read result is published on resultLiveData.
 */
package adsuggestionlist

import androidx.lifecycle.MutableLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdSuggestionViewModel : SalesPageViewModel() {


    val resultLiveData = MutableLiveData<String>()

    /**
     * 查询建议信息列表数据
     * @param queryMap 查询参数
     * @param timeBean 时间bean
     * @param timeZone 时区ID
     */
    fun loadAdSuggestions(
        queryMap: HashMap<String, Any>,
        timeBean: IntentTimeBean,
        timeZone: String
    ) {
        // Applies the time range and zone before the request is built.
        applyIntentTimeZone(timeBean, timeZone)
        // Overwrites any pageSize the caller put in queryMap, because the caller's map itself is
        // modified.
        queryMap["pageSize"] = 10
        salesService
            .getAdSuggestionList(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(o: Any) {
                    handlePageResult(o as PageResult<Any>)
                }

                private fun handlePageResult(pageResult: PageResult<Any>) {
                    // queryMap is read only when the response arrives, so at that point it must
                    // hold an Int under currentPage; a missing or non-Int value makes the cast
                    // throw.
                    postPageResult(pageResult, queryMap["currentPage"] as Int)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The base observer's handling runs first, and then the message is posted to
                    // the load state.
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    /**
     * 已读处理
     */
    fun readAdSuggestions(recommendationIds: List<String>) {
        // There is no onError override, so failures reach only BaseObserver's own handling and
        // loadStateHolder is not updated.
        salesService
            .readAdSuggestion(recommendationIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(o: Any) {
                    handleReadResult(o as String)
                }

                private fun handleReadResult(str: String) {
                    // setValue is allowed here because observeOn delivers onSuccess on the main
                    // thread.
                    resultLiveData.setValue(str)
                }
            })
    }

}
