/*
 * Loads a dashboard for one ad audience and turns it into chart dates and summary metric items for
 * the UI. loadAudienceDashboard first sets the date ranges, then fires four requests in parallel
 * and zips their replies into a DetailData, which it caches in detailData. onDetailLoaded then
 * calls fillCharts, which aggregates the daily rows by chartType and publishes dateList and
 * summaryItems. fillCharts can be called again later with another chartType to rebuild both
 * outputs from the cache without a new request. Starting a load disposes the one before it, and
 * onCleared disposes the last one.
 */
package app.ad.dashboard

import androidx.lifecycle.MutableLiveData

import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.audience.AdAudienceBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

import adchart.ChartAggregator

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

import app.base.DateRangeParams

class AdDashboardViewModel : DateRangeParams() {

    private val api = AuthApiClient.getInstance().createApi(SalesService::class.java)

    private val summaryItems: MutableLiveData<List<ProductSummaryItemBean>> = MutableLiveData()
    private val dateList: MutableLiveData<List<String>> = MutableLiveData()

    /**
     * Cache of the last successful load. It stays null until a load succeeds, and fillCharts does
     * nothing while it is null.
     */
    private var detailData: DetailData? = null

    /**
     * Handle to the zip that is in flight, so that a newer load or onCleared can cancel it.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Bundles three period summaries with the current period's daily rows. previous and lastYear
     * serve only as baselines for the two growth figures of each item.
     */
    private data class DetailData(
        val current: AdAudienceBean,
        val previous: AdAudienceBean,
        val lastYear: AdAudienceBean,
        val chart: List<AdAudienceBean>
    )

    fun getDateList(): MutableLiveData<List<String>> = dateList

    fun getSummaryItems(): MutableLiveData<List<ProductSummaryItemBean>> = summaryItems

    /**
     * 加载单个受众的 dashboard 数据。
     *
     * 合并 4 路并发请求：
     *  1) current summary  （pullAdAudienceList）
     *  2) previous summary （pullAdAudienceList）
     *  3) last year summary（pullAdAudienceList）
     *  4) current daily charts（pullAdAudienceDays）
     */
    fun loadAudienceDashboard(
        timeBean: IntentTimeBean,
        timeZone: String,
        campaignId: Long,
        audienceId: String,
        chartType: Int
    ) {
        // Must run first, because it sets startDate/endDate, startDate2/endDate2 and
        // startTime/endTime, which the four requests below read.
        setTimeBeanWithZone(timeBean, timeZone)

        val current = fetchAudienceSummary(campaignId, audienceId, startDate, endDate)
            .subscribeOn(Schedulers.io())
        val previous = fetchAudienceSummary(campaignId, audienceId, startDate2, endDate2)
            .subscribeOn(Schedulers.io())
        val lastYear = fetchAudienceSummary(campaignId, audienceId, startTime, endTime)
            .subscribeOn(Schedulers.io())
        val chart = fetchAudienceDays(campaignId, audienceId, startDate, endDate)
            .subscribeOn(Schedulers.io())

        // Disposing the earlier load keeps its result from arriving after this one and overwriting
        // the newer data.
        loadDisposable?.dispose()
        // zip waits for one item from each of the four sources before it emits. If any source
        // errors, the whole load goes to onLoadError and detailData keeps its previous value.
        loadDisposable = Observable.zip(
            current, previous, lastYear, chart,
            Function4 { currentSummary: AdAudienceBean, previousSummary: AdAudienceBean,
                        lastYearSummary: AdAudienceBean, currentDays: ArrayList<AdAudienceBean> ->
                // 只保留带日期的日数据
                DetailData(
                    currentSummary, previousSummary, lastYearSummary,
                    currentDays.filter { it.safeDate().isNotEmpty() }
                )
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onDetailLoaded(chartType, it) },
                { onLoadError(it) }
            )
    }

    /**
     * audienceId is not put in the request. The reply lists rows for the campaign, and audienceId
     * is used only to pick the matching row out of that list.
     */
    private fun fetchAudienceSummary(
        campaignId: Long,
        audienceId: String,
        dateStart: String,
        dateEnd: String
    ): Observable<AdAudienceBean> {
        val param = hashMapOf(
            "campaignId" to campaignId,
            "startDate" to dateStart,
            "endDate" to dateEnd
        )
        // summary 取自 pullAdAudienceList 的 PageResult.result，按 audienceId 匹配；
        // 找不到时返回空的 AdAudienceBean。
        return api.pullAdAudienceList(param)
            .map { base ->
                val pageResult = base.content as PageResult<AdAudienceBean>?
                pageResult?.result?.firstOrNull { it.safeAudienceId() == audienceId }
                    ?: AdAudienceBean()
            }
    }

    private fun fetchAudienceDays(
        campaignId: Long,
        audienceId: String,
        dateStart: String,
        dateEnd: String
    ): Observable<ArrayList<AdAudienceBean>> {
        val param = hashMapOf(
            "campaignId" to campaignId,
            "audienceId" to audienceId,
            "startDate" to dateStart,
            "endDate" to dateEnd
        )
        // Null content becomes an empty list and null entries are dropped, so the chart list never
        // holds null. If the cast fails, the error fails the whole zip.
        return api.pullAdAudienceDays(param)
            .map { base ->
                ArrayList((base.content as List<AdAudienceBean>? ?: emptyList()).filterNotNull())
            }
    }

    private fun onDetailLoaded(chartType: Int, detail: DetailData) {
        detailData = detail
        fillCharts(chartType)
    }

    private fun onLoadError(e: Throwable) {
        // A throwable that has no message is reported as an empty string.
        loadStateHolder.postValue(e.message ?: "")
    }

    override fun onCleared() {
        loadDisposable?.dispose()
        super.onCleared()
    }

    fun fillCharts(chartType: Int) {
        // Returns early until a load has succeeded, so calling this before any data has arrived
        // leaves both LiveData untouched.
        val detail = detailData ?: return
        // The aggregated rows drive both the date axis and every metric series below, so each
        // series has the same length and order as dateList.
        val sortChart = ChartAggregator.aggregate(detail.chart, chartType)
        dateList.setValue(sortChart.map { it.date })
        summaryItems.setValue(buildSummaryItems(detail, sortChart))
    }

    /**
     * The order of the arrayListOf at the end is the order the caller receives, one item per
     * metric, eleven in all.
     */
    private fun buildSummaryItems(
        detail: DetailData,
        list: List<AdDayDashBoard>
    ): ArrayList<ProductSummaryItemBean> {
        val current = detail.current
        val previous = detail.previous
        val lastYear = detail.lastYear

        // Count metrics are turned into Float for the chart series. The current total keeps its
        // value because multi is 1.0.
        val impression = buildItem(
            current.impressions, previous.impressions, lastYear.impressions,
            R.string.global_ad_impression,
            list.map { it.impressions.toFloat() }, false, false, 1.0
        )
        val click = buildItem(
            current.clicks, previous.clicks, lastYear.clicks,
            R.string.global_ad_click,
            list.map { it.clicks.toFloat() }, false, false, 1.0
        )
        // Ratio metrics pass multi 100.0, so a current ctr of 0.035 becomes 3.5. The daily series
        // from list.map is passed unscaled.
        val ctrItem = buildItem(
            current.ctr, previous.ctr, lastYear.ctr,
            R.string._COMMON_TH_CTR,
            list.map { it.ctr }, true, false, 100.0
        )
        val order = buildItem(
            current.orders, previous.orders, lastYear.orders,
            R.string.global_ad_order,
            list.map { it.orders.toFloat() }, false, false, 1.0
        )
        // Money metrics pass true for isDollar; sales, spend, cpc and cpa are the four that do.
        val sales = buildItem(
            current.sales, previous.sales, lastYear.sales,
            R.string.global_ad_revenue,
            list.map { it.sales }, false, true, 1.0
        )
        val spend = buildItem(
            current.spend, previous.spend, lastYear.spend,
            R.string.global_ad_spend,
            list.map { it.spend }, false, true, 1.0
        )
        val ppc = buildItem(
            current.cpc, previous.cpc, lastYear.cpc,
            R.string._COMMON_TH_AD_CPC,
            list.map { it.cpc }, false, true, 1.0
        )
        val roas = buildItem(
            current.roas, previous.roas, lastYear.roas,
            R.string._COMMON_TH_AD_ROAS,
            list.map { it.roas }, false, false, 1.0
        )
        val acos = buildItem(
            current.acos, previous.acos, lastYear.acos,
            R.string.global_Ad_ACoS,
            list.map { it.acos }, true, false, 100.0
        )
        val cr = buildItem(
            current.cr, previous.cr, lastYear.cr,
            R.string._COMMON_TH_AD_RATE,
            list.map { it.cr }, true, false, 100.0
        )
        val cac = buildItem(
            current.cpa, previous.cpa, lastYear.cpa,
            R.string.global_ad_CPA,
            list.map { it.cpa }, false, true, 1.0
        )
        return arrayListOf(impression, click, ctrItem, order, sales, spend, ppc, roas, acos, cr, cac)
    }

    private fun buildItem(
        current: Number?, previous: Number?, lowyear: Number?,
        textRes: Int, data: List<Float>,
        isMillion: Boolean, isDollar: Boolean, multi: Double
    ): ProductSummaryItemBean {
        // Each null becomes 0.0 before scaling and before both growth calls, so a missing value
        // counts as zero instead of being skipped. Both growth rates are multiplied by 100.0, so a
        // returned 0.25 becomes 25.0.
        return ProductSummaryItemBean(
            (current?.toDouble() ?: 0.0) * multi,
            Ama4sellerUtils.growthRate(
                previous?.toDouble() ?: 0.0, current?.toDouble() ?: 0.0
            ) * 100.0,
            Ama4sellerUtils.growthRate(
                lowyear?.toDouble() ?: 0.0, current?.toDouble() ?: 0.0
            ) * 100.0,
            isMillion,
            FilterRadioLabels.getLocalizedString(textRes),
            isDollar,
            data
        )
    }
}
