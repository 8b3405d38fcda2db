/*
 * Runs the sourcing-product search off the main thread and hands the outcome back on the main
 * thread.
 */
package app.category4

import findsource.CollectViewModel
import com.garrotec.app.module.source.FindSourceProductBean
import com.garrotec.app.module.source.recommend.list.Page1688Result
import com.garrotec.app.network.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class FindSourceRecommendListViewModel : CollectViewModel() {

    /**
     * Called by the list fragment with its query map.
     */
    fun searchProducts(queryMap: HashMap<String, Any>) {
        commonService.search1688Source(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Page1688Result<FindSourceProductBean>>() {
                override fun onSuccess(pageResult: Page1688Result<FindSourceProductBean>) {
                    handleResult(pageResult)
                }

                private fun handleResult(pageResult: Page1688Result<FindSourceProductBean>) {
                    // The page number is read back from the same map and must be an Int, or the
                    // cast throws.
                    postPageResult(pageResult, queryMap["currentPage"] as Int)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Posting an empty string tells the observing fragment that loading ended
                    // without data.
                    loadStateHolder.postValue("");
                }
            })
    }
}
