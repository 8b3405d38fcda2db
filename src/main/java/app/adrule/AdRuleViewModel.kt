/*
 * Requests one page of ad rules on the IO scheduler and handles the result on the main thread. A
 * success passes the page to postPageResult with the requested page number. Both failure callbacks
 * set errorLiveData on the main thread.
 */
package app.adrule

import com.garrotec.app.base.PageResult
import app.base.SalesPageViewModel
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdRuleViewModel : SalesPageViewModel() {

    fun loadAdRules(queryMap: HashMap<String, Any>) {
        salesService.getNewAdRuleList(queryMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<*>>() {
                override fun showError(errorMsg: String) {
                    super.showError(errorMsg)
                    errorLiveData.value = errorMsg
                }

                override fun onSuccess(pageResult: PageResult<*>) {
                    // The cast needs "currentPage" to be an Int in the map, as refreshView puts it
                    // there; if the entry is missing, this throws.
                    postPageResult(pageResult, queryMap["currentPage"] as Int)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    errorLiveData.value = t.message
                }
            })
    }
}
