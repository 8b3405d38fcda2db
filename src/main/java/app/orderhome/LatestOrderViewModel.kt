/*
 * Fetches the newest order in a recent date window and publishes it through two LiveData that the
 * fragment observes. The request runs on the io scheduler and the result is delivered on the main
 * thread, so setting value directly is allowed.
 */
package app.orderhome

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.orders.bean.Orders
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.DateFormatUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LatestOrderViewModel: DateRangeViewModel() {
    val latestOrder = MutableLiveData<Orders>()
    /**
     * One service instance is created per view model.
     */
    private val salesService = AuthApiClient.getInstance().createService(SalesService::class.java)
    val emptyState = MutableLiveData<Boolean>()

    fun pullLatestOrder() {
        // The window runs from DateFormatUtils.dateMillisOrNow(7) to the end of yesterday; a null
        // from either call throws at the !! below.
        val dateTo = DateFormatUtils.yesterdayEndMillis()
        val dateFrom = DateFormatUtils.dateMillisOrNow(7)
        salesService.pullOrder(1, 1, dateFrom!!, dateTo!!, "2.0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<PageResult<Orders>>() {
                    override fun onSuccess(lastedOrder: PageResult<Orders>) {
                        // An empty result sets only emptyState. Otherwise emptyState false is
                        // posted before the first element, the only one used, goes out as
                        // latestOrder.
                        if (lastedOrder.result.size == 0) {
                            emptyState.value = true
                        } else {
                            emptyState.value = false
                            latestOrder.value = lastedOrder.result[0]
                        }
                    }
                })
    }
}
