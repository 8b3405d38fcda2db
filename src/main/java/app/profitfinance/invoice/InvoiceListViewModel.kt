/*
 * Loads one page of advertising invoices for a date range taken from the given time bean and zone.
 * It writes startDate and endDate into the caller's query map, so that map is mutated. It then
 * queries on the io scheduler and delivers on the main thread. A success posts the page along with
 * the map's currentPage, and a failure posts the error message to loadStateHolder.
 */
package app.profitfinance.invoice

import app.base.SalesPageViewModel as ListViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.finance.detail.store.income.invoice.AdvertisingInvoiceBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InvoiceListViewModel : ListViewModel() {

    fun loadInvoices(
        queryMap: HashMap<String, Any>,
        timeBean: IntentTimeBean,
        timeZone: String,
    ) {
        // Must run first because startDate and endDate below are derived from it.
        setTimeBeanWithZone(timeBean, timeZone)
        queryMap["startDate"] = startDate
        queryMap["endDate"] = endDate
        salesService.pullInvoiceList(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(o: Any) {
                    handlePageResult(o as PageResult<AdvertisingInvoiceBean>)
                }

                protected fun handlePageResult(pageResult: PageResult<AdvertisingInvoiceBean>) {
                    // The caller's map must hold "currentPage" as an Int, otherwise this cast
                    // throws.
                    val currentPage = queryMap["currentPage"] as Int
                    postPageResult(pageResult, currentPage)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The posted message can be null when the throwable has none.
                    loadStateHolder.postValue(e.message)
                }
            })
    }
}
