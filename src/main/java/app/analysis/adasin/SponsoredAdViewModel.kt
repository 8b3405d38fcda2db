/*
 * Loads one page of sponsored-ad rows and a set of summary metrics that compare two date ranges,
 * picking the endpoints by tab type. fetchSponsoredPage first sets the time window through the
 * inherited setTimeBeanWithZone. It then stamps the caller's query map with timestamps for the
 * page request, and builds two date-only maps from startDate/endDate and startDate2/endDate2. The
 * page response goes to the inherited postPageResult. The two summary responses are zipped on the
 * main thread into buildSummaryItems, which publishes thirteen items through resultLiveData.
 */
package app.analysis.adasin

import app.base.SalesPageViewModel
import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.AdSkuBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SponsoredAdViewModel: SalesPageViewModel() {

    /**
     * The `!!` makes construction of the view model throw if getInstance returns null; page
     * requests use this client, while summary requests use the inherited salesService.
     */
    private val salesService37 = AuthApiClient.getInstance()!!.createApi(SalesService::class.java)
    /**
     * A new list is assigned on every successful summary load; it is only set from the main
     * thread, because the zip result is observed there.
     */
    val resultLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    /**
     * Expects exactly the "now" and "pop" keys holding AdSkuBean; a missing key or another type
     * makes the cast throw.
     */
    private fun buildSummaryItems(map: HashMap<String, Any>) {
        val now = map["now"] as AdSkuBean
        val pop = map["pop"] as AdSkuBean
        val array = ArrayList<ProductSummaryItemBean>()
        // Each item pairs the current value with growthRate(pop, now) × 100, always passing the
        // comparison value first. The boolean after 0.0 is true exactly for the ratio metrics. The
        // last boolean is true only for spend, sales, allOrderAmount and cpa.
        array.add(ProductSummaryItemBean(now.spend.toDouble(), Ama4sellerUtils.growthRate(pop.spend, now.spend) * 100,0.0,false, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS),true))
        array.add(ProductSummaryItemBean(now.sales.toDouble(), Ama4sellerUtils.growthRate(pop.sales, now.sales) * 100,0.0,false,FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES),true))
        // Ratios are scaled only for display, so an acos of 0.25 shows as 25.0, while growth is
        // computed on the unscaled ratios.
        array.add(ProductSummaryItemBean((now.acos * 100).toDouble(), Ama4sellerUtils.growthRate(pop.acos, now.acos) * 100,0.0,true, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ACOS),false))
        array.add(ProductSummaryItemBean(now.allOrderAmount.toDouble(),Ama4sellerUtils.growthRate(pop.allOrderAmount, now.allOrderAmount) * 100,0.0,false, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALE_MOUNT),true)) //全店销售额
        array.add(ProductSummaryItemBean((now.tacos * 100).toDouble(), Ama4sellerUtils.growthRate(pop.tacos, now.tacos) * 100,0.0,true, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_TACOS),false))
        array.add(ProductSummaryItemBean(now.impressions.toDouble(), Ama4sellerUtils.growthRate(pop.impressions, now.impressions)  * 100,0.0,false, FilterRadioLabels.getLocalizedString(R.string.global_ad_impression),false))
        array.add(ProductSummaryItemBean(now.clicks.toDouble(), Ama4sellerUtils.growthRate(pop.clicks, now.clicks) * 100,0.0,false,FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CLICK),false))
        array.add(ProductSummaryItemBean((now.ctr * 100).toDouble(), Ama4sellerUtils.growthRate(pop.ctr, now.ctr) * 100,0.0,true, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR),false))
        array.add(ProductSummaryItemBean(now.allOrderQuantityr.toDouble(), Ama4sellerUtils.growthRate(pop.allOrderQuantityr, now.allOrderQuantityr) * 100,0.0,false, FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_TH_PRODUCT_ORDERS),false)) //全店订单数
        array.add(ProductSummaryItemBean(now.quantity.toDouble(), Ama4sellerUtils.growthRate(pop.quantity, now.quantity) * 100,0.0,false, FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER),false))
        array.add(ProductSummaryItemBean((now.adOrderRate * 100).toDouble(), Ama4sellerUtils.growthRate(pop.adOrderRate, now.adOrderRate) * 100,0.0,true, FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_AD_ORDER_RATE),false))
        array.add(ProductSummaryItemBean((now.cr * 100).toDouble(), Ama4sellerUtils.growthRate(pop.cr, now.cr) * 100,0.0,true,FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CONVERSION),false))
        array.add(ProductSummaryItemBean(now.cpa.toDouble(), Ama4sellerUtils.growthRate(pop.cpa, now.cpa) * 100,0.0,false, FilterRadioLabels.getLocalizedString(R.string.global_ad_CPA),true))
        // The insertion order above is the order in which the items appear in the list.
        resultLiveData.value = array
    }

    /**
     * queryMap is mutated in place and must hold "currentPage" as an Int. setTimeBeanWithZone must
     * run first, because the timestamps and dates read below come from it.
     */
    fun fetchSponsoredPage(timeBean: IntentTimeBean, queryMap: HashMap<String, Any>, timezone: String, tabType: String) {
        setTimeBeanWithZone(timeBean, timezone)
        queryMap["startTimestamp"] = startTimestamp
        queryMap["endTimestamp"] = endTimestamp
        val nowQueryMap = HashMap<String, Any>().apply {
            // Every dash is removed and nothing else is changed, so the summary endpoints receive
            // the dates without separators.
            put("startDate", startDate.replace("-", ""))
            put("endDate", endDate.replace("-", ""))
        }
        val popQueryMap = HashMap<String, Any>().apply {
            put("startDate", startDate2.replace("-", ""))
            put("endDate", endDate2.replace("-", ""))
        }
        // Any tabType other than the two below sends no request and leaves both results untouched.
        when (tabType) {
            "parentAsin" -> {
                salesService37.pullAdFAsinSortPage(queryMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<PageResult<AdSkuBean>>() {
                        override fun onSuccess(pageResult: PageResult<AdSkuBean>) {
                            // currentPage is read when the response arrives, not when the request
                            // is made, so it reflects the map's state at that moment.
                            var queryPageNum = queryMap["currentPage"] as Int
                            postPageResult(pageResult, queryPageNum)
                        }
                    })
                val apiAllTypeData =
                    salesService.getAdParentSponsored(nowQueryMap).subscribeOn(Schedulers.io())
                val apiAllTypeDataPop =
                    salesService.getAdParentSponsored(popQueryMap).subscribeOn(Schedulers.io())
                // zip emits only after both ranges respond. If either call fails or its content is
                // null, the `!!` error reaches the empty error handler and resultLiveData keeps
                // its previous value.
                Observable.zip(
                    apiAllTypeData, apiAllTypeDataPop
                ) { now, pop ->
                    hashMapOf<String, Any>("now" to now.content!!, "pop" to pop.content!!)
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({ buildSummaryItems(it) }, { })
            }
            "sku" -> {
                // Same flow as parentAsin, but with the SKU page and SKU summary endpoints.
                salesService37.pullAdSkuSortPage(queryMap).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<PageResult<AdSkuBean>>() {
                        override fun onSuccess(pageResult: PageResult<AdSkuBean>) {
                            var queryPageNum = queryMap["currentPage"] as Int
                            postPageResult(pageResult, queryPageNum)
                        }
                    })
                val apiAllTypeData = salesService.getAdSkuSponsored(nowQueryMap).subscribeOn(Schedulers.io())
                val apiAllTypeDataPop =
                    salesService.getAdSkuSponsored(popQueryMap).subscribeOn(Schedulers.io())
                // Same pairing and error handling as the parentAsin branch.
                Observable.zip(
                    apiAllTypeData, apiAllTypeDataPop
                ) { now, pop ->
                    hashMapOf<String, Any>("now" to now.content!!, "pop" to pop.content!!)
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({ buildSummaryItems(it) }, { })
            }
        }

    }


}
