/*
 * Requests one page of target ASINs under a parent ASIN, ten per page and sorted by orders
 * descending, for the time window in sBean. The request runs on the io scheduler. Its result is
 * cast to a PageResult and handed to postPageResult on the main thread, together with the
 * requested page number.
 */
package app.adtarget

import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.target.AdTargetAsinBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdTargetAsinRepository : SalesPageViewModel() {

    fun loadAdTargetAsin(sBean: IntentTimeBean, parentAsin: String, page: Int) {
        // Set before the request, which reads startTimestamp and endTimestamp.
        setTimeBean(sBean)
        salesService.pullAdTargetAsin(
            parentAsin,
            startTimestamp,
            endTimestamp,
            page,
            10,
            "orders",
            "desc"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    val result = data as PageResult<AdTargetAsinBean>
                    handlePageResult(result)
                }

                protected fun handlePageResult(pageResult: PageResult<AdTargetAsinBean>) {
                    postPageResult(pageResult, page)
                }
            })
    }
}
