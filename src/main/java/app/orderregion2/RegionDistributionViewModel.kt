package app.orderregion2

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.region.detail.OrderRegionDetailBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Products of one region of the order distribution map, as the server ranks them.
 */
class RegionDistributionViewModel : DateRangeParams() {

    private val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    val resultLiveData = MutableLiveData<ArrayList<OrderRegionDetailBean>>()

    fun loadRegionDistribution(map: HashMap<String, Any>, timeBean: IntentTimeBean, timeZone: String) {
        // Time parameters are filled in before map is sent, as in RegionViewModel.
        setTimeBeanWithZone(timeBean, timeZone)
        map["startTimestamp"] = startTimestamp
        map["endTimestamp"] = endTimestamp
        salesService.getRegionDistributionDetail(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<OrderRegionDetailBean>>() {
                override fun onSuccess(list: ArrayList<OrderRegionDetailBean>) {
                    resultLiveData.value = list
                }

                // A failed load shows the empty state rather than a spinner that never stops.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    resultLiveData.value = ArrayList()
                }
            })
    }
}
