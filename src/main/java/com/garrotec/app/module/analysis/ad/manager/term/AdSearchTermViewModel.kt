/*
 * Loads advertising search-term data for one keyword or search term, and pages through the list of
 * search terms. loadKeywordPerformance fires a current-period request, a previous-period request
 * and a daily chart request on the IO scheduler. It zips their replies into a map with "now",
 * "pop" and "chart" entries and publishes that map on resultData. handleChartData turns such a map
 * into axis labels and eleven summary items. loadData first applies the time window, then loads
 * the search-term list, optionally after resolving an ad group id, and optionally enriches the
 * rows with keyword volume reports through SearchVolumeObserver.
 */
package com.garrotec.app.module.analysis.ad.manager.term

import androidx.lifecycle.MutableLiveData
import adchart.ChartAggregator
import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.asin.detail.kp.AdAsinPerformanceKeywordProductBean
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.volume.KeywordVolumeDetailBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.marketplace.MarketplaceUtils
import app.base.SalesPageViewModel

class AdSearchTermViewModel : SalesPageViewModel() {
    /**
     * Zero means no group has been resolved yet. Once loadAdGroup stores an id here, later group
     * loads skip the group query, and every fetched search-term row is stamped with this id.
     */
    var groupId: Long = 0

    /**
     * Recomputed on every loadKeywordPerformance call, and it decides whether the zip waits for
     * two streams or for three.
     */
    private var hasPermission = false

    /**
     * Used only for the keyword volume lookup in loadSearchKeyVolume.
     */
    private val commonService = AuthApiClient
        .getInstance().createService(CommonService::class.java)

    val summaryData = MutableLiveData<List<ProductSummaryItemBean>>()

    /**
     * One label per aggregated chart bucket, set in handleChartData.
     */
    val dateLabelData = MutableLiveData<List<String>>()

    /**
     * Eleven items in a fixed order, from impressions through CPA, built in buildSummaryItems.
     */
    val summaryItemData = MutableLiveData<List<ProductSummaryItemBean>>()

    private var dateLabels = emptyList<String>()

    /**
     * Holds the map with "now", "pop" and "chart" keys that handleChartData expects to receive
     * back.
     */
    val resultData = MutableLiveData<HashMap<String, Any>>()
    val permissionData = MutableLiveData<Boolean>()

    fun loadKeywordPerformance(
        sBean: IntentTimeBean,
        timeZone: String,
        queryMap: HashMap<String, Any>,
        bean: AdAsinPerformanceKeywordProductBean,
        isAsin: Boolean,
        isCompare: Boolean
    ) {
        // The time zone is applied first, because startDate, endDate and the comparison dates read
        // below depend on it; setTimeBeanWithZone also works out the comparison ranges and labels.
        setTimeBeanWithZone(sBean, timeZone)
        // queryMap is mutated in place, so the caller's map keeps these keys after the call.
        queryMap["startDate"] = startDate
        queryMap["endDate"] = endDate
        queryMap["searchTerm"] = bean.searchTerm
        // performanceType is 1 when the bean carries ASIN info, otherwise 0.
        if (bean.queryAsinInfo != null) {
            queryMap["performanceType"] = 1
        } else {
            queryMap["performanceType"] = 0
        }
        // Copied after the keys above are set, so the previous-period query keeps searchTerm and
        // performanceType and differs only in the dates replaced below.
        val mapPop = HashMap<String, Any>().apply {
            putAll(queryMap)
        }
        // Built from scratch, so none of the caller's other queryMap filters reach the chart
        // request; it carries only these five keys.
        val mapChart = HashMap<String, Any>().apply {
            put("startDate", startDate)
            put("endDate", endDate)
            put("isPat", bean.isPat)
            put("searchTerm", bean.searchTerm)
            put("keywordId", bean.keywordId)
        }
        // isCompare selects the previous window, either startDate2/endDate2 or startTime/endTime,
        // and also selects which label is passed to shouldShowAdArchive.
        if (isCompare) {
            mapPop["startDate"] = startDate2
            mapPop["endDate"] = endDate2
            hasPermission = UserAccountManager.shouldShowAdArchive(startLabel.toLong(), 541)
        } else {
            mapPop["startDate"] = startTime
            mapPop["endDate"] = endTime
            hasPermission = UserAccountManager.shouldShowAdArchive(startTimeLabel.toLong(), 541)
        }
        // LiveData.setValue must run on the main thread, so this method must be called from the
        // main thread.
        permissionData.setValue(hasPermission)
        // Each request subscribes on the IO scheduler, so the zip below runs the requests
        // concurrently instead of one after another.
        val performanceObservable: Observable<out BaseEntity<*>> = if (isAsin) {
            salesService.pullAdPerformanceAsinProductKeyword(queryMap)
        } else {
            salesService.pullAdPerformanceProductKeyword(queryMap)
        }.subscribeOn(Schedulers.io())
        val popPerformanceObservable: Observable<out BaseEntity<*>> = if (isAsin) {
            salesService.pullAdPerformanceAsinProductKeyword(mapPop)
        } else {
            salesService.pullAdPerformanceProductKeyword(mapPop)
        }.subscribeOn(Schedulers.io())
        val chartObservable: Observable<out BaseEntity<*>> = if (isAsin) {
            salesService.pullAdAsinPerformanceDay(mapChart)
        } else {
            salesService.pullAdPerformanceDay(mapChart)
        }.subscribeOn(Schedulers.io())
        // With permission the previous-period query is skipped and an empty bean stands in for it
        val zipObservable = if (hasPermission) {
            Observable.zip(
                performanceObservable,
                chartObservable
            ) { t1: BaseEntity<*>, t2: BaseEntity<*> ->
                buildNowAndChart(t1, t2)
            }
        } else {
            // zip emits only once all three requests reply. If any of them fails, no result is
            // published and the error message goes to loadStateHolder.
            Observable.zip(
                performanceObservable,
                popPerformanceObservable,
                chartObservable
            ) { t1: BaseEntity<*>, t2: BaseEntity<*>, t3: BaseEntity<*> ->
                buildNowPopChart(t1, t2, t3)
            }
        }
        // Results are observed on the main thread, which is why setValue is safe to call in both
        // callbacks.
        zipObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ map ->
                resultData.setValue(map)
            }) { e ->
                loadStateHolder.setValue(e.message)
            }
    }

    /**
     * An empty result page yields a default bean instead of null. The !! on the chart content
     * throws inside the zip function, so a null chart ends up in the error callback.
     */
    private fun buildNowAndChart(t1: BaseEntity<*>, t2: BaseEntity<*>): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["now"] = (t1.content as PageResult<AdAsinPerformanceKeywordProductBean>)
            .result
            .firstOrNull() ?: AdAsinPerformanceKeywordProductBean()
        map["pop"] = AdAsinPerformanceKeywordProductBean()
        map["chart"] = t2.content!!
        return map
    }

    /**
     * Same as buildNowAndChart, except that "pop" comes from the real previous-period reply and
     * uses the same empty-page fallback.
     */
    private fun buildNowPopChart(t1: BaseEntity<*>, t2: BaseEntity<*>, t3: BaseEntity<*>): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["now"] = (t1.content as PageResult<AdAsinPerformanceKeywordProductBean>)
            .result
            .firstOrNull() ?: AdAsinPerformanceKeywordProductBean()
        map["pop"] = (t2.content as PageResult<AdAsinPerformanceKeywordProductBean>)
            .result
            .firstOrNull() ?: AdAsinPerformanceKeywordProductBean()
        map["chart"] = t3.content!!
        return map
    }

    /**
     * With tag 3 each label is built from the bucket's hour, so hour 9 becomes "9:00"; any other
     * tag uses the bucket's date.
     */
    fun handleChartData(map: HashMap<String, Any>, tag: Int) {
        val asinProductAdBean = map["now"] as AdAsinPerformanceKeywordProductBean
        val popAsinProductAdBean = map["pop"] as AdAsinPerformanceKeywordProductBean
        // The chart content must actually be an ArrayList of AdDayDashBoard, because this cast is
        // unchecked.
        val dayDashBoards = map["chart"] as ArrayList<AdDayDashBoard>
        val list = ChartAggregator.aggregate(dayDashBoards, tag)
        dateLabels = list.map {
            if (tag == 3)
                "${it.hour}:00" else it.date
        }
        dateLabelData.setValue(dateLabels)
        // The summary series are built from the same aggregated list as the labels, so each series
        // point lines up with one label.
        buildSummaryItems(asinProductAdBean, popAsinProductAdBean, list)
    }

    /**
     * Each item takes the current value, the growth rate from pop to now scaled by 100, 0.0, a
     * flag, a localized label, a second flag and one series value per bucket. The first flag is
     * true only for CTR, ACoS and conversion rate, whose values are multiplied by 100; for
     * example, a CTR of 0.025 becomes 2.5. The second flag is true only for sales, spend, CPC and
     * CPA.
     */
    private fun buildSummaryItems(
        asinProductAdBean: AdAsinPerformanceKeywordProductBean,
        popAsinProductAdBean: AdAsinPerformanceKeywordProductBean,
        days: ArrayList<AdDayDashBoard>
    ) {
        val items = ArrayList<ProductSummaryItemBean>()
        items.add(
            ProductSummaryItemBean(
                asinProductAdBean.impressions.toDouble(),
                Ama4sellerUtils.growthRate(popAsinProductAdBean.impressions, asinProductAdBean.impressions) * 100.0,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_impression),
                false,
                ArrayList(days.map { it.impressions.toFloat() })
            )
        )

        items.add(
            ProductSummaryItemBean(
                asinProductAdBean.clicks.toDouble(),
                Ama4sellerUtils.growthRate(popAsinProductAdBean.clicks, asinProductAdBean.clicks) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_click),
                false,
                ArrayList(days.map { it.clicks.toFloat() })
            )
        )

        items.add(
            ProductSummaryItemBean(
                asinProductAdBean.ctr * 100.0,
                Ama4sellerUtils.growthRate(popAsinProductAdBean.ctr, asinProductAdBean.ctr) * 100,
                0.0,
                true,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR),
                false,
                ArrayList(days.map { it.ctr })
            )
        )

        items.add(
            ProductSummaryItemBean(
                asinProductAdBean.orders.toDouble(),
                Ama4sellerUtils.growthRate(popAsinProductAdBean.orders, asinProductAdBean.orders) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_order),
                false,
                ArrayList(days.map { it.orders.toFloat() })
            )
        )

        items.add(
            ProductSummaryItemBean(
                asinProductAdBean.sales.toDouble(),
                Ama4sellerUtils.growthRate(popAsinProductAdBean.sales, asinProductAdBean.sales) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue),
                true,
                ArrayList(days.map { it.sales })
            )
        )

        items.add(
            ProductSummaryItemBean(
                asinProductAdBean.spend.toDouble(),
                Ama4sellerUtils.growthRate(popAsinProductAdBean.spend, asinProductAdBean.spend) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_spend),
                true,
                ArrayList(days.map { it.spend })
            )
        )

        items.add(
            ProductSummaryItemBean(
                asinProductAdBean.cpc.toDouble(),
                Ama4sellerUtils.growthRate(popAsinProductAdBean.cpc, asinProductAdBean.cpc) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CPC),
                true,
                ArrayList(days.map { it.cpc })
            ).apply {
                // Only the CPC item sets reservedDecimal.
                this.reservedDecimal = true
            }
        )

        items.add(
            ProductSummaryItemBean(
                asinProductAdBean.roas.toDouble(),
                Ama4sellerUtils.growthRate(popAsinProductAdBean.roas, asinProductAdBean.roas) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS),
                false,
                ArrayList(days.map { it.roas })
            )
        )

        items.add(
            ProductSummaryItemBean(
                asinProductAdBean.acos * 100.0,
                Ama4sellerUtils.growthRate(popAsinProductAdBean.acos, asinProductAdBean.acos) * 100.0,
                0.0,
                true,
                FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS),
                false,
                ArrayList(days.map { it.acos })
            )
        )

        items.add(
            ProductSummaryItemBean(
                asinProductAdBean.cr * 100.0,
                Ama4sellerUtils.growthRate(popAsinProductAdBean.cr, asinProductAdBean.cr) * 100.0,
                0.0,
                true,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_RATE),
                false,
                ArrayList(days.map { it.cr })
            )
        )

        items.add(
            ProductSummaryItemBean(
                asinProductAdBean.cpa.toDouble(),
                Ama4sellerUtils.growthRate(popAsinProductAdBean.cpa, asinProductAdBean.cpa) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_CPA),
                true,
                ArrayList(days.map { it.cpa })
            )
        )

        // Copies each item's pop value into yoy, so both fields carry the same growth rate.
        items.map { it.yoy = it.pop }
        // Runs on the caller's thread, so handleChartData must also be called on the main thread.
        summaryItemData.setValue(items)
    }

    fun loadData(
        sBean: IntentTimeBean,
        queryMap: HashMap<String, Any>,
        isAsin: Boolean,
        marketplaceId: String,
        queryType: Int
    ) {
        // The time window is applied before branching, so the dates and timestamps read by both
        // loaders reflect sBean.
        applyIntentTime(sBean)
        // queryType 11 routes through group resolution before the search-term list is loaded.
        if (queryType == 11) {
            loadAdGroup(queryMap,isAsin,marketplaceId)
        } else {
            loadSearchTerms(queryMap, isAsin,marketplaceId)
        }
    }

    private fun loadAdGroup(
        queryMap: HashMap<String, Any>,
        isAsin: Boolean,
        marketplaceId: String
    ) {
        // If a groupId is already set, skip the group query and go straight to the search term list
        if (groupId != 0L) {
            queryMap["groupId"] = groupId
            loadSearchTerms(queryMap, isAsin, marketplaceId)
            return
        }
        // A copy is used so that this query's fixed first page of 10 does not overwrite the paging
        // values in the caller's queryMap.
        val map = HashMap<String,Any>().apply {
            putAll(queryMap)
            this["pageSize"] = 10
            this["currentPage"] = 1
            this["startTimestamp"] = startTimestamp
            this["endTimestamp"] = endTimestamp
        }
        salesService.getAdManagerGroup(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :BaseObserver<Any?>(){
                override fun onSuccess(result: Any?) {
                    handleResult(result as PageResult<AdManagerBean>)
                }

                private fun handleResult(result: PageResult<AdManagerBean>) {
                    // When no group comes back, an empty page is posted under the caller's
                    // currentPage and no search-term request is made.
                    if (result.result.isEmpty()){
                        val page :Int = (queryMap["currentPage"] as Int)
                        postPageResult(PageResult<AdAsinPerformanceKeywordProductBean>(),page)
                    } else {
                        // Only the first returned group is used. Caching its id means later loads
                        // go straight to loadSearchTerms.
                        queryMap["groupId"] = result.result.first().id
                        groupId = result.result.first().id
                        loadSearchTerms(queryMap, isAsin, marketplaceId)
                    }
                }

            })
    }

    private fun loadSearchTerms(
        queryMap: HashMap<String, Any>,
        isAsin: Boolean,
        mid: String
    ) {
        // Overwrites the dates and pageSize in the caller's map; currentPage must already be
        // present as an Int for the page lookups below.
        queryMap["startDate"] = startDate
        queryMap["endDate"] = endDate
        queryMap["pageSize"] = 10
        salesService.getAdSearchTermList(queryMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :BaseObserver<Any?>(){
                override fun onSuccess(result: Any?) {
                    handleResult(result as PageResult<AdAsinPerformanceKeywordProductBean>)
                }

                private fun handleResult(result: PageResult<AdAsinPerformanceKeywordProductBean>) {
                    // Stamps the resolved group id onto every row, including rows that the filter
                    // below excludes.
                    if(groupId!=0L){
                        result.result.forEach {
                            it.groupId = groupId
                        }
                    }
                    // dataList only decides whether to fetch volumes and which terms to send. The
                    // posted page still contains every row, including rows with ASIN info, empty
                    // search terms or keywordGroupSameAs text.
                    val dataList = result.result.filter {
                        it.queryAsinInfo == null && it.searchTerm.isNotEmpty() && !it.keywordText.contains("keywordGroupSameAs")
                    }
                    // Volumes are fetched only for ASIN queries, only when at least one row passes
                    // the filter, and only for marketplaces in the AI review list. Otherwise the
                    // page is posted unchanged.
                    if(isAsin && dataList.isNotEmpty() && MarketplaceUtils.getAiReviewMarketId().contains(mid)){
                        val map = HashMap<String, Any>().apply {
                            this["marketplaceId"] = mid
                            this["keywords"] = dataList.map { it.searchTerm }
                        }
                        val page :Int = (queryMap["currentPage"] as Int)
                        loadSearchKeyVolume(map, result,page)
                    } else {
                        val page :Int = (queryMap["currentPage"] as Int)
                        postPageResult(result,page)
                    }
                }

                // postValue lets the message be delivered regardless of which thread reports the
                // error.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }

                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.postValue(msg)
                }
            })
    }

    /**
     * The third argument carries the page number on to SearchVolumeObserver.
     */
    private fun loadSearchKeyVolume(
        map: HashMap<String, Any>,
        result: PageResult<AdAsinPerformanceKeywordProductBean>,
        queryType: Int
    ) {
        commonService.getSearchKeyVolumeDetailMap(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SearchVolumeObserver(result, this, queryType))
    }

}

/**
 * Writes volume reports into the rows of the held page, then posts that page through the view
 * model under the page number captured when it was created.
 */
class SearchVolumeObserver(
    private val result: PageResult<AdAsinPerformanceKeywordProductBean>,
    private val viewModel: AdSearchTermViewModel,
    private val page: Int
) : BaseObserver<Any?>() {

    override fun onSuccess(result: Any?) {
        applyVolumeDetails(result as HashMap<String, KeywordVolumeDetailBean>)
    }

    private fun applyVolumeDetails(result: HashMap<String, KeywordVolumeDetailBean>) {
        this.result.result.forEach {
            // Every row is overwritten. reportInited is true whenever the term is a key in the
            // reply, even if its value is null, while rows whose terms were not returned get a
            // null report and false.
            val keywordVolumeDetailBean = result[it.searchTerm]
            it.report = keywordVolumeDetailBean?.report
            it.reportInited = result.containsKey(it.searchTerm)
        }
        viewModel.postPageResult(this.result, page)
    }

    /**
     * On failure the page is never posted; only the error message reaches loadStateHolder.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        viewModel.loadStateHolder.postValue(e.message)
    }

}
