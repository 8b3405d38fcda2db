/*
 * Fetches the shop's seven-day profit summary and exposes it as LiveData that SalesProfitFragment
 * observes. loadProfit runs the request on the io scheduler and sets the result on the main
 * thread.
 */
package app.homesales

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SalesProfitViewModel : DateRangeViewModel() {

    private val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * getSummary returns this same object, so callers can also write to it.
     */
    private var summaryLiveData = MutableLiveData<SalesProfitSummary>()
    fun getSummary() = summaryLiveData

    fun loadProfit() {
        val map = HashMap<String, Any>()
        // Fixed seven-day scope; the fragment's header is formatted with the same 7.
        map["dateScope"] = "7"
        salesService.pullShopProfit(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<SalesProfitSummary>() {
                override fun onSuccess(saleProfit: SalesProfitSummary) {
                    // setValue is allowed here because observeOn delivers onSuccess on the main
                    // thread.
                    getSummary().setValue(saleProfit)
                }
            })
    }
}
