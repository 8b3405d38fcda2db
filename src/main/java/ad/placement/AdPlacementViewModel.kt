/*
 * Loads ad placement metrics for a date range and publishes them through placementData.
 * fetchAdPlacement applies the time bean to set startDate and endDate, fetches on the io scheduler
 * and handles the result on the main thread. On success it orders rows with PlacementComparator
 * and rebuilds each row's index list. Failures put the error message into loadStateHolder.
 */
package ad.placement

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.bean.AdPlacementBean
import com.garrotec.app.module.analysis.ad.bean.AdPlacementIndexBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdPlacementViewModel : DateRangeViewModel() {

    private val salesService: SalesService = AuthApiClient.getInstance().createService(SalesService::class.java)

    val placementData = MutableLiveData<ArrayList<AdPlacementBean>>()


    /**
     * Clears and refills nine entries per row in a fixed order. For impressions, clicks, orders,
     * sales and spend the last argument is the row's share of that column's total, guarded by
     * safeDivide: impressions 300 of 1200 gives 25 before formatting. CTR and ACoS are scaled by
     * 100, and they, CPC and ROAS get an empty share. Clearing first means a repeat call does not
     * duplicate entries.
     */
    private fun buildPlacementIndexes(data: ArrayList<AdPlacementBean>){
        data.forEach {
            it.index.clear()
            it.index.add(AdPlacementIndexBean(it.impressions.toFloat(),
                    false, FilterRadioLabels.getLocalizedString(R.string.global_ad_impression), false,
                        Ama4sellerUtils.formatPercentageDouble(100 * Ama4sellerUtils.safeDivide(it.impressions.toDouble(),
                            data.sumOf { s -> s.impressions.toDouble() }))))

            it.index.add(AdPlacementIndexBean(it.clicks.toFloat(),false,
                    FilterRadioLabels.getLocalizedString(R.string.global_ad_click), false,
                        Ama4sellerUtils.formatPercentageDouble(100 * Ama4sellerUtils.safeDivide(it.clicks.toDouble(),
                            data.sumOf { s -> s.clicks.toDouble() }))))

            it.index.add(AdPlacementIndexBean(100 * it.ctr ,true,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR),
                    false, ""))

            it.index.add(AdPlacementIndexBean(it.orders.toFloat(),
                    false, FilterRadioLabels.getLocalizedString(R.string.global_ad_order),
                    false,Ama4sellerUtils.formatPercentageDouble(100 * Ama4sellerUtils.safeDivide(it.orders.toDouble(),
                        data.sumOf { s -> s.orders.toDouble() }))))
            it.index.add(AdPlacementIndexBean(it.sales,false,
                    FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue),
                    true, Ama4sellerUtils.formatPercentageDouble(100 * Ama4sellerUtils.safeDivide(it.sales.toDouble(),
                    data.sumOf { s -> s.sales.toDouble() }))))
            it.index.add(AdPlacementIndexBean(it.spend,false,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS),
                    true, Ama4sellerUtils.formatPercentageDouble(100 * Ama4sellerUtils.safeDivide(it.spend.toDouble(),
                    data.sumOf { s -> s.spend.toDouble() }))))
            it.index.add(AdPlacementIndexBean(it.cpc,false,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CPC),
                    true,""))
            // ROAS is sales divided by spend through safeDivideFloat, so sales 50 and spend 20
            // give 2.5.
            it.index.add(AdPlacementIndexBean(Ama4sellerUtils.safeDivideFloat(it.sales,it.spend),false,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS),
                    false,""))
            it.index.add(AdPlacementIndexBean(100 * it.acos,true,
                    FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS),
                    false,""))
        }
    }

    fun fetchAdPlacement(queryMap: HashMap<String,Any>,timeBean: IntentTimeBean){
        applyIntentTime(timeBean)
        // Writes into the caller's map, so a "YYYY-MM-DD" date is sent as "YYYYMMDD" and the map
        // keeps these keys afterwards.
        queryMap["startDate"] = startDate.replace("-","")
        queryMap["endDate"] = endDate.replace("-","")
        val observable   = salesService.pullAdPlacement(queryMap)
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<ArrayList<AdPlacementBean>>() {
            override fun onSuccess(list: ArrayList<AdPlacementBean>) {
                // Lists of zero or one row skip sorting.
                if(list.size > 1){
                    list.sortWith(PlacementComparator())
                }
                buildPlacementIndexes(list)
                // setValue is allowed here because observeOn moved this callback to the main
                // thread.
                placementData.setValue(list)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // postValue hands the message to the load-state observers.
                loadStateHolder.postValue(e.message)
            }
        })
    }

    /**
     * Ranks rows by placement name: the four known names get 0 to 3 in the listed order and any
     * other name gets 4. The sort is stable, so rows of equal rank keep their server order. A null
     * row throws through !!.
     */
    class PlacementComparator : Comparator<AdPlacementBean>{

        override fun compare(data1: AdPlacementBean?, data2: AdPlacementBean?): Int {
            var index1 = when(data1!!.placement){
                "Top of Search on-Amazon" -> 0
                "Other on-Amazon" -> 1
                "Detail Page on-Amazon" -> 2
                "Off Amazon" -> 3
                else -> 4

            }
            var index2 = when(data2!!.placement){
                "Top of Search on-Amazon" -> 0
                "Other on-Amazon" -> 1
                "Detail Page on-Amazon" -> 2
                "Off Amazon" -> 3
                else -> 4
            }
            return compareValues(index1,index2)
        }

    }

}
