/*
 * Requests a page of new ad targets from a caller-built query and posts the result, or the error
 * text, through the inherited page and load-state holders.
 */
package app.ad.put

import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.adjustment.put.NewAdTargetBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdTargetViewModel:SalesPageViewModel() {
    private val salesService23: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    fun fetchNewAdTargets(queryMap: HashMap<String, Any>) {
        // Captured before the request, so the posted page is the one asked for even if the
        // caller's map changes before the reply; it must hold an Int.
        val requestedPage = queryMap["currentPage"]
        salesService23.getNewAdTargetList(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<NewAdTargetBean>>() {
                    override fun showError(s1: String?) {
                        super.showError(s1)
                        // Setting value directly needs the main thread, which
                        // observeOn(AndroidSchedulers.mainThread()) provides.
                        loadStateHolder.value = s1
                    }

                    override fun onSuccess(pageResult: PageResult<NewAdTargetBean>) {
                        postPageResult(pageResult, requestedPage as Int)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        loadStateHolder.value = e.message
                    }
                })
    }
}
