/*
 * Loads one page of the collection list through commonService on the io scheduler and delivers the
 * result on the main thread. It marks every returned product as collected and passes the page to
 * postPageResult with the page number that was requested. Failures are posted to errorMessage.
 */
package app.source.collect

import com.garrotec.app.base.PageResult
import findsource.CollectViewModel
import com.garrotec.app.module.source.FindSourceProductBean
import com.garrotec.app.network.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class FindSourceCollectViewModel :
    CollectViewModel() {
    fun loadCollectionPage(queryMap: HashMap<String, Any>) {
        // The page number is read before the call so that the posted result carries this request's
        // page; it must be an Int, or the cast in onSuccess throws.
        val requestedPage = queryMap["currentPage"]
        commonService.get1688Collection(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<FindSourceProductBean>>() {
                override fun onSuccess(pageResult: PageResult<FindSourceProductBean>) {
                    // Every entry of the collection list is collected by definition
                    for (v in pageResult.result) {
                        v.collected = true
                    }
                    postPageResult(pageResult, requestedPage as Int)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The message is posted after the base observer has handled the error, and it
                    // may be null when the throwable carries no message.
                    errorMessage.postValue(e.message)
                }
            })
    }
}
