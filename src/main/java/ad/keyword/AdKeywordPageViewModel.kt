/*
 * Requests one page of ad keywords for a parent ASIN and date range, and hands it to
 * postPageResult along with the requested page number.
 */
package ad.keyword

import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.keyword.AdKeywordBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdKeywordPageViewModel : SalesPageViewModel() {

    fun loadAdKeywordPage(sBean: IntentTimeBean, parentAsin: String, page: Int) {
        applyIntentTime(sBean)

        // Pages hold 10 keywords sorted by orders in descending order; the time range comes from
        // applyIntentTime just above.
        salesService.pullAdKeyword(parentAsin, startTimestamp, endTimestamp, page, 10, "orders", "desc")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(o: Any) {
                    handlePageResult(o as PageResult<AdKeywordBean>)
                }

                private fun handlePageResult(pageResult: PageResult<AdKeywordBean>) {
                    postPageResult(pageResult, page)
                }
            })
    }
}
