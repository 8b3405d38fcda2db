/*
 * Loads advertising figures for one keyword or target and turns them into chart labels and metric
 * summary rows. loadAdData sets the period through setTimeBean, then zips two or three
 * SalesService requests on the io scheduler. On the main thread it posts a map keyed "now", "pop"
 * and "chart" to dataLiveData, or posts the error message to errorLiveData. loadChart reads those
 * same three keys, aggregates the daily series by scale, publishes labels and hands off to
 * fillSummaryList for the per-metric rows. Every subscription sits in compositeDisposable, which
 * each new load and onCleared empty, so stale responses are dropped.
 */
package app.ad.targetchart

import adchart.ChartAggregator
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class AdChartViewModel : DateRangeParams() {

    /**
     * Set on every loadAdData call; when true the comparison-period request is skipped and "pop"
     * becomes a freshly constructed AdManagerBean.
     */
    private var spEnabled: Boolean = false

    private val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * Holds one label per aggregated point, in the same order as the series inside each summary
     * row.
     */
    val dateLabelsLiveData = MutableLiveData<List<String>>()
    /**
     * Always receives eleven rows, in a fixed order from impressions to CPA.
     */
    val summaryLiveData = MutableLiveData<MutableList<ProductSummaryItemBean>>()
    /**
     * Carries the zipped result, with "now" and "pop" holding an AdManagerBean each and "chart"
     * holding the daily AdDayDashBoard list.
     */
    val dataLiveData = MutableLiveData<HashMap<String, Any>>()

    private var dateLabels: List<String> = emptyList()

    val spEnabledLiveData = MutableLiveData<Boolean>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * clear() disposes pending requests so no result is posted after the view model is gone.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Throws if any of the three keys is missing or holds another type, because each value is cast
     * without a check; byOrders is always false here.
     */
    fun loadChart(map: HashMap<String, Any>, scale: Int) {
        val detailsBean = map["now"] as AdManagerBean
        val compareBean = map["pop"] as AdManagerBean
        val dataList = map["chart"] as ArrayList<AdDayDashBoard>
        val pointList = ChartAggregator.aggregate(dataList, scale, byOrders = false)
        // scale 3 is hourly: points are labelled by hour
        dateLabelsLiveData.setValue(when (scale) {
            // For example, a point with hour 14 is labelled "14:00".
            3 -> pointList.map { "${it.hour.toString()}:00" }.toMutableList()
            else -> pointList.map { it.date }.toMutableList()
        }.apply { dateLabels = this })
        fillSummaryList(detailsBean, compareBean, pointList)
    }

    /**
     * Each row takes the current value from detailsBean and computes growth from compareBean to
     * detailsBean, scaled by 100, which is passed twice. The series is pulled from pointList point
     * by point.
     */
    private fun fillSummaryList(detailsBean: AdManagerBean, compareBean: AdManagerBean, pointList: List<AdDayDashBoard>) {
        val list = mutableListOf<ProductSummaryItemBean>()
        // The fourth argument is true only for CTR, ACoS and the conversion row, whose values are
        // multiplied by 100 (a ctr of 0.025 becomes 2.5). The sixth argument is true only for
        // sales, spend, CPC and CPA.
        list.add(ProductSummaryItemBean(
                detailsBean.impressions.toDouble(),
                Ama4sellerUtils.growthRate(compareBean.impressions, detailsBean.impressions) * 100.0,
                Ama4sellerUtils.growthRate(compareBean.impressions, detailsBean.impressions) * 100.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_impression),
                false, pointList.map { it.impressions.toFloat() }.toMutableList()
        ))
        list.add(ProductSummaryItemBean(
                detailsBean.clicks.toDouble(),
                Ama4sellerUtils.growthRate(compareBean.clicks, detailsBean.clicks) * 100.0,
                Ama4sellerUtils.growthRate(compareBean.clicks, detailsBean.clicks) * 100.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_click),
                false, pointList.map { it.clicks.toFloat() }.toMutableList()
        ))
        list.add(ProductSummaryItemBean(
                detailsBean.ctr * 100.0,
                Ama4sellerUtils.growthRateFloat(compareBean.ctr, detailsBean.ctr) * 100.0,
                Ama4sellerUtils.growthRateFloat(compareBean.ctr, detailsBean.ctr) * 100.0,
                true,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR),
                false, pointList.map { it.ctr }.toMutableList()
        ))
        // The total comes from orders, but the series uses each point's quantity field.
        list.add(ProductSummaryItemBean(
                detailsBean.orders.toDouble(),
                Ama4sellerUtils.growthRate(compareBean.orders, detailsBean.orders) * 100.0,
                Ama4sellerUtils.growthRate(compareBean.orders, detailsBean.orders) * 100.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_order),
                false, pointList.map { it.quantity.toFloat() }.toMutableList()
        ))
        list.add(ProductSummaryItemBean(
                detailsBean.sales.toDouble(),
                Ama4sellerUtils.growthRateFloat(compareBean.sales, detailsBean.sales) * 100.0,
                Ama4sellerUtils.growthRateFloat(compareBean.sales, detailsBean.sales) * 100.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue),
                true, pointList.map { it.sales }.toMutableList()
        ))
        list.add(ProductSummaryItemBean(
                detailsBean.spend.toDouble(),
                Ama4sellerUtils.growthRateFloat(compareBean.spend, detailsBean.spend) * 100.0,
                Ama4sellerUtils.growthRateFloat(compareBean.spend, detailsBean.spend) * 100.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_spend),
                true, pointList.map { it.spend }.toMutableList()
        ))
        list.add(ProductSummaryItemBean(
                detailsBean.cpc.toDouble(),
                Ama4sellerUtils.growthRateFloat(compareBean.cpc, detailsBean.cpc) * 100.0,
                Ama4sellerUtils.growthRateFloat(compareBean.cpc, detailsBean.cpc) * 100.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CPC),
                true, pointList.map { it.cpc }.toMutableList()
        ).apply { reservedDecimal = true })
        list.add(ProductSummaryItemBean(
                detailsBean.roas.toDouble(),
                Ama4sellerUtils.growthRateFloat(compareBean.roas, detailsBean.roas) * 100.0,
                Ama4sellerUtils.growthRateFloat(compareBean.roas, detailsBean.roas) * 100.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS),
                false, pointList.map { it.roas }.toMutableList()
        ))
        list.add(ProductSummaryItemBean(
                detailsBean.acos * 100.0,
                Ama4sellerUtils.growthRateFloat(compareBean.acos, detailsBean.acos) * 100.0,
                Ama4sellerUtils.growthRateFloat(compareBean.acos, detailsBean.acos) * 100.0,
                true,
                FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS),
                false, pointList.map { it.acos }.toMutableList()
        ))
        list.add(ProductSummaryItemBean(
                detailsBean.cr * 100.0,
                Ama4sellerUtils.growthRateFloat(compareBean.cr, detailsBean.cr) * 100.0,
                Ama4sellerUtils.growthRateFloat(compareBean.cr, detailsBean.cr) * 100.0,
                true,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_RATE),
                false, pointList.map { it.cr }.toMutableList()
        ))
        list.add(ProductSummaryItemBean(
                detailsBean.cpa.toDouble(),
                Ama4sellerUtils.growthRateFloat(compareBean.cpa, detailsBean.cpa) * 100.0,
                Ama4sellerUtils.growthRateFloat(compareBean.cpa, detailsBean.cpa) * 100.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_CPA),
                true, pointList.map { it.cpa }.toMutableList()
        ))
        // setValue requires the main thread, so loadChart must be called from it.
        summaryLiveData.setValue(list)
    }

    fun loadAdData(sBean: IntentTimeBean, bean: AdManagerBean, isSpAd: Boolean, isSpLabel: Boolean) {
        // Disposing earlier requests first stops a slower, older response from overwriting newer
        // data.
        compositeDisposable.clear()
        val paramsMap = HashMap<String, Any>()
        val paramsMapLabel = HashMap<String, Any>()
        // The listing request asks for the first page of ten and uses only its first entry; the id
        // always goes under "keywordId" here, even for targets.
        paramsMap["pageSize"] = 10
        paramsMap["currentPage"] = 1
        paramsMap["keywordId"] = bean.id as Any
        paramsMap["campaignId"] = bean.campaignId as Any
        // Must run before the timestamps below are read, since it sets them from sBean.
        setTimeBean(sBean)
        paramsMap["startTimestamp"] = startTimestamp
        paramsMap["endTimestamp"] = endTimestamp
        // The comparison map copies every key, then replaces only the two timestamps with the
        // comparison period.
        paramsMapLabel.putAll(paramsMap)
        val beforeTimestamp: Long
        // isSpLabel picks which pair of comparison timestamps to use; that period's start is also
        // passed to the archive check.
        if (isSpLabel) {
            paramsMapLabel["startTimestamp"] = startLabel
            paramsMapLabel["endTimestamp"] = endLabel
            beforeTimestamp = startLabel.toLong()
        } else {
            paramsMapLabel["startTimestamp"] = startTimeLabel
            paramsMapLabel["endTimestamp"] = endTimeLabel
            beforeTimestamp = startTimeLabel.toLong()
        }
        // The result decides between the two-request and three-request paths below.
        spEnabled = UserAccountManager.shouldShowAdArchive(beforeTimestamp, 541)
        spEnabledLiveData.setValue(spEnabled)
        // sp 关键词数据
        if (isSpAd) {
            // The daily series always uses the current period and is filtered by keyword, campaign
            // and group.
            val resultMap = HashMap<String, Any>()
            resultMap["startTimestamp"] = startTimestamp
            resultMap["endTimestamp"] = endTimestamp
            resultMap["keywordId"] = bean.id as Any
            resultMap["campaignId"] = bean.campaignId as Any
            resultMap["groupId"] = bean.groupId as Any
            if (spEnabled) {
                val d1 = salesService.getAdSpTarget(paramsMap).subscribeOn(Schedulers.io())
                val d2 = salesService.pullAdPerformanceKeywordDay(resultMap).subscribeOn(Schedulers.io())
                // zip emits only once both requests succeed; the first failure ends the whole load
                // and only its message reaches errorLiveData.
                Observable.zip(d1, d2, BiFunction<BaseEntity<PageResult<AdManagerBean>>, BaseEntity<ArrayList<AdDayDashBoard>>, HashMap<String, Any>> { t1: BaseEntity<PageResult<AdManagerBean>>, t2: BaseEntity<ArrayList<AdDayDashBoard>> ->
                    val resultMap = HashMap<String, Any>()
                    // An empty result page falls back to a default bean instead of failing, but a
                    // null content throws inside the zipper, and that exception also goes to the
                    // error handler.
                    resultMap["now"] = t1.content!!.result.firstOrNull() ?: AdManagerBean()
                    // No comparison request is made on this path, so growth rates are computed
                    // against a default bean.
                    resultMap["pop"] = AdManagerBean()
                    resultMap["chart"] = t2.content!!
                    resultMap
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ dataLiveData.setValue(it) }, { errorLiveData.setValue(it.message) })
                        .let { compositeDisposable.add(it) }
            } else {
                val d1 = salesService.getAdSpTarget(paramsMap).subscribeOn(Schedulers.io())
                val d2 = salesService.getAdSpTarget(paramsMapLabel).subscribeOn(Schedulers.io())
                val d3 = salesService.pullAdPerformanceKeywordDay(resultMap).subscribeOn(Schedulers.io())
                // The extra request fetches the same listing for the comparison period, and its
                // first entry becomes "pop".
                Observable.zip(d1, d2, d3, { t1, t2, t3 ->
                    val resultMap = HashMap<String, Any>()
                    resultMap["now"] = t1.content!!.result.firstOrNull() ?: AdManagerBean()
                    resultMap["pop"] = t2.content!!.result.firstOrNull() ?: AdManagerBean()
                    resultMap["chart"] = t3.content!!
                    resultMap
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ dataLiveData.setValue(it) }, { errorLiveData.setValue(it.message) })
                        .let { compositeDisposable.add(it) }
            }
        } else {
            val resultMap = HashMap<String, Any>()
            resultMap["startTimestamp"] = startTimestamp
            resultMap["endTimestamp"] = endTimestamp
            // Target daily data is filtered by "targetId" rather than "keywordId".
            resultMap["targetId"] = bean.id as Any
            resultMap["campaignId"] = bean.campaignId as Any
            resultMap["groupId"] = bean.groupId as Any
            if (spEnabled) {
                // Same shape as the keyword path, using the target listing and target daily
                // endpoints.
                val d1 = salesService.getAdSdAtTarget(paramsMap).subscribeOn(Schedulers.io())
                val d2 = salesService.pullAdPerformanceTargetDay(resultMap).subscribeOn(Schedulers.io())
                Observable.zip(d1, d2, BiFunction<BaseEntity<PageResult<AdManagerBean>>, BaseEntity<ArrayList<AdDayDashBoard>>, HashMap<String, Any>> { t1: BaseEntity<PageResult<AdManagerBean>>, t2: BaseEntity<ArrayList<AdDayDashBoard>> ->
                    val resultMap = HashMap<String, Any>()
                    resultMap["now"] = t1.content!!.result.firstOrNull() ?: AdManagerBean()
                    resultMap["pop"] = AdManagerBean()
                    resultMap["chart"] = t2.content!!
                    resultMap
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ dataLiveData.setValue(it) }, { errorLiveData.setValue(it.message) })
                        .let { compositeDisposable.add(it) }
            } else {
                // Three-way zip for targets: current listing, comparison-period listing and daily
                // series, combined under the same three keys.
                val d1 = salesService.getAdSdAtTarget(paramsMap).subscribeOn(Schedulers.io())
                val d2 = salesService.getAdSdAtTarget(paramsMapLabel).subscribeOn(Schedulers.io())
                val d3 = salesService.pullAdPerformanceTargetDay(resultMap).subscribeOn(Schedulers.io())
                Observable.zip(d1, d2, d3, { t1, t2, t3 ->
                    val resultMap = HashMap<String, Any>()
                    resultMap["now"] = t1.content!!.result.firstOrNull() ?: AdManagerBean()
                    resultMap["pop"] = t2.content!!.result.firstOrNull() ?: AdManagerBean()
                    resultMap["chart"] = t3.content!!
                    resultMap
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ dataLiveData.setValue(it) }, { errorLiveData.setValue(it.message) })
                        .let { compositeDisposable.add(it) }
            }
        }
    }
}
