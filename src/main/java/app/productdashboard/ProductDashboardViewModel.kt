/*
 * Loads one product's sales-trend and advertising figures for a chosen date range and turns them
 * into summary cards and chart series for observers. loadDashboard builds request maps for the
 * current, previous and same-period-last-year windows and fires eight requests on the IO
 * scheduler. It zips the replies through combineContents into one keyed map. On the main thread,
 * buildSummaries writes the shared dates list and then builds the items that buildSeries depends
 * on. Results reach the UI through two LiveData objects, and errors go to the inherited loadState.
 */
package app.productdashboard

import androidx.lifecycle.MutableLiveData

import com.garrotec.app.R
import app.base.DateRangeParams
import app.marketplace.MarketplaceUtils
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.flow.bean.AsinBean
import com.garrotec.app.module.flow.bean.AsinChartBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import com.garrotec.app.util.FilterRadioLabels

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Product Dashboard ViewModel
 */
class ProductDashboardViewModel : DateRangeParams() {

    /**
     * Created once per ViewModel, and every request in loadDashboard goes through it.
     */
    private val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
    /**
     * Holds the seven summary items, rebuilt completely on each successful load; the UI reads it
     * through getSummaryLiveData.
     */
    private val summaryLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    private val dateLiveData = MutableLiveData<List<String>>()
    /**
     * Tracks the zipped subscription in flight, so a new load or onCleared can dispose it.
     */
    private var dashboardDisposable: Disposable? = null


    /**
     * The x-axis of every chart, taken from the ad daily replies; buildSeries aligns the trend
     * data to it, so it must be set before buildSeries runs.
     */
    private var dates: List<String> = mutableListOf()

    /**
     * 构建结果
     */
    private fun combineContents(
        trend: BaseEntity<AsinBean>,
        trendPop: BaseEntity<AsinBean>,
        trendYoy: BaseEntity<AsinBean>,
        trendChart: BaseEntity<java.util.ArrayList<AsinChartBean>>,
        adNow: BaseEntity<AdDashBoard>,
        adPop: BaseEntity<AdDashBoard>,
        adYoy: BaseEntity<AdDashBoard>,
        adChart: BaseEntity<Array<AdDayDashBoard>>
    ): HashMap<String, Any> {
        // The !! calls throw if any reply has null content; because this runs inside the zip
        // function, RxJava routes that exception to the subscriber's error callback rather than to
        // buildSummaries.
        return hashMapOf(
            "trend" to trend.content!!,
            "trendPop" to trendPop.content!!,
            "trendYoy" to trendYoy.content!!,
            "trendChart" to trendChart.content!!,
            "adNow" to adNow.content!!,
            "adPop" to adPop.content!!,
            "adYoy" to adYoy.content!!,
            "adChart" to adChart.content!!
        )
    }

    /**
     * Runs on the main thread, so setValue is allowed here. The item order is fixed: visits, total
     * orders, two trend rates, ad clicks, ad orders, ad rate. The fourth constructor argument is
     * true only for the three rate items.
     */
    private fun buildSummaries(map: HashMap<String, Any>) {
        val summaries = arrayListOf<ProductSummaryItemBean>()

        // These unchecked casts rely on the keys and types that combineContents put into the map;
        // renaming a key in one place and not the other fails here at runtime.
        val adNow = map["adNow"] as AdDashBoard
        val adPop = map["adPop"] as AdDashBoard
        val adYoy = map["adYoy"] as AdDashBoard
        val adChart = map["adChart"] as Array<AdDayDashBoard>

        val trendNow = map["trend"] as AsinBean
        val trendPop = map["trendPop"] as AsinBean
        val trendYoy = map["trendYoy"] as AsinBean
        val trendChart = map["trendChart"] as java.util.ArrayList<AsinChartBean>

        // Must run before any buildSeries call below, because buildSeries iterates this list.
        // Dates come only from the ad chart, so trend points on other dates are dropped.
        this.dates = adChart.map { it.date }
        this.dateLiveData.setValue(this.dates)

        // Null trend fields count as 0.0. Each period-over-period and year-over-year figure is the
        // helper's result for (earlier value, current value) times 100.
        val visitCount = trendNow.sessions?.toDouble() ?: 0.0
        val visitCountPop = Ama4sellerUtils.growthRate(trendPop.sessions?.toDouble() ?: 0.0, visitCount) * 100
        val visitCountYoy = Ama4sellerUtils.growthRate(trendYoy.sessions?.toDouble() ?: 0.0, visitCount) * 100

        summaries.add(
            ProductSummaryItemBean(
                visitCount,
                visitCountPop,
                visitCountYoy,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_VISITS),
                false,
                chartDate = buildSeries(trendChart, 0)
            )
        )

        val totalOrders = trendNow.totalOrderItems?.toDouble() ?: 0.0
        val totalOrdersPop = Ama4sellerUtils.growthRate(trendPop.totalOrderItems?.toDouble() ?: 0.0, totalOrders) * 100
        val totalOrdersYoy = Ama4sellerUtils.growthRate(trendYoy.totalOrderItems?.toDouble() ?: 0.0, totalOrders) * 100

        summaries.add(
            ProductSummaryItemBean(
                totalOrders,
                totalOrdersPop,
                totalOrdersYoy,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_ORDERS),
                false,
                chartDate = buildSeries(trendChart, 1)
            )
        )

        // The trend percentage is passed through unscaled, while its chart series below is divided
        // by 100.
        val orderVisitRate = trendNow.unitSessionPercentage ?: 0.0
        val orderVisitRatePop = Ama4sellerUtils.growthRate(trendPop.unitSessionPercentage ?: 0.0, orderVisitRate) * 100
        val orderVisitRateYoy = Ama4sellerUtils.growthRate(trendYoy.unitSessionPercentage ?: 0.0, orderVisitRate) * 100

        summaries.add(
            ProductSummaryItemBean(
                orderVisitRate,
                orderVisitRatePop,
                orderVisitRateYoy,
                true,
                FilterRadioLabels.getLocalizedString(R.string.businessreport_salesconvrtrate),
                false,
                chartDate = buildSeries(trendChart, 2)
            )
        )

        val uvConversion = trendNow.orderSessionPercentage ?: 0.0
        val orderVisitRateNowPop =
            Ama4sellerUtils.growthRate(trendPop.orderSessionPercentage ?: 0.0, uvConversion) * 100
        val orderVisitRateNowYoy =
            Ama4sellerUtils.growthRate(trendYoy.orderSessionPercentage ?: 0.0, uvConversion) * 100

        summaries.add(
            ProductSummaryItemBean(
                uvConversion,
                orderVisitRateNowPop,
                orderVisitRateNowYoy,
                true,
                FilterRadioLabels.getLocalizedString(R.string.businessreport_orderconvrtrate),
                false,
                chartDate = buildSeries(trendChart, 3)
            )
        )

        // The ad fields are used without null fallbacks, unlike the trend fields above.
        val adClicksCount = adNow.clicks.toDouble()
        val adClicksPop = Ama4sellerUtils.growthRate(adPop.clicks.toDouble(), adClicksCount) * 100
        val adClicksYoy = Ama4sellerUtils.growthRate(adYoy.clicks.toDouble(), adClicksCount) * 100

        summaries.add(
            ProductSummaryItemBean(
                adClicksCount,
                adClicksPop,
                adClicksYoy,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CLICK),
                false,
                chartDate = adChart.map { it.clicks.toFloat() }
            )
        )


        // The ad order count comes from the quantity field, and its chart maps the daily quantity
        // in the same order as dates.
        val adOrderCount = adNow.quantity.toDouble()
        val adOrderCountPop = Ama4sellerUtils.growthRate(adPop.quantity.toDouble(), adOrderCount) * 100
        val adOrderCountYoy = Ama4sellerUtils.growthRate(adYoy.quantity.toDouble(), adOrderCount) * 100

        summaries.add(
            ProductSummaryItemBean(
                adOrderCount,
                adOrderCountPop,
                adOrderCountYoy,
                false,
                FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER),
                false,
                chartDate = adChart.map { it.quantity.toFloat() }
            )
        )


        // The value is cr scaled by 100, so cr 0.05 shows as 5.0. The growth values use the float
        // helper on the raw cr and are widened to Double, while the chart keeps the raw daily cr.
        val conversion = adNow.cr * 100.0
        val conversionPop = Ama4sellerUtils.growthRateFloat(adPop.cr, adNow.cr) * 100
        val conversionYoy = Ama4sellerUtils.growthRateFloat(adYoy.cr, adNow.cr) * 100

        summaries.add(
            ProductSummaryItemBean(
                conversion,
                conversionPop.toDouble(),
                conversionYoy.toDouble(),
                true,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_RATE),
                false,
                chartDate = adChart.map { it.cr }
            )
        )

        // Observers receive a new list on each load, never a mutation of the previous one.
        this.summaryLiveData.setValue(summaries)
    }

    /**
     * Returns one value per entry in dates, in the same order. For each date it searches list
     * linearly for a matching date and uses 0 when there is none. Example: dates [d1, d2] with
     * list holding only d2, sessions 5 gives [0f, 5f] for type 0.
     */
    private fun buildSeries(list: java.util.ArrayList<AsinChartBean>, type: Int): List<Float> {
        val data = mutableListOf<Float>()

        when (type) {
            0 -> {
                dates.forEach { date ->
                    data.add((list.find { it.date == date })?.sessions?.toFloat() ?: 0f)
                }
            }
            1 -> {
                dates.forEach { date ->
                    data.add((list.find { it.date == date })?.totalOrderItems?.toFloat() ?: 0f)
                }
            }
            // Types 2 and 3 divide the percentage by 100, so 12.5 becomes 0.125.
            2 -> {
                dates.forEach { date ->
                    data.add(((list.find { it.date == date })?.unitSessionPercentage ?: 0.0).toFloat() / 100)
                }
            }
            3 -> {
                dates.forEach { date ->
                    data.add(((list.find { it.date == date })?.orderSessionPercentage ?: 0.0).toFloat() / 100)
                }
            }
            else -> {
                // Any other type yields all zeros with the same length as dates, so chart sizes
                // stay aligned.
                dates.forEach { _ ->
                    data.add(0f)
                }
            }
        }
        return data.toList()
    }

    /**
     * The mutable type is exposed, so callers can also post values into it.
     */
    fun getSummaryLiveData(): MutableLiveData<ArrayList<ProductSummaryItemBean>> = summaryLiveData

    /**
     * 加载主流程数据
     */
    fun loadDashboard(timeBean: IntentTimeBean, bean: ProductBean, tabType: String) {
        // Six parameter maps: three for the ad endpoints keyed by shop, and three for the trend
        // endpoints keyed by asin. Within each group the maps differ only in their date window.
        val adShopParams = hashMapOf<String, Any?>()
        val AMPARams = hashMapOf<String, Any?>()
        val trendStatedParams = hashMapOf<String, Any?>()
        val trendParams = hashMapOf<String, Any?>()
        val trendPreParams = hashMapOf<String, Any?>()
        val trendPreYOYParams = hashMapOf<String, Any?>()

        // On first run the time zone comes from the current account's user info, with a fixed
        // fallback; otherwise it comes from the product's marketplace id.
        var marketPlaceId = if (AppState.isFirstRun) {
            UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            MarketplaceUtils.getTimeZoneId(bean.marketplaceId)
        }
        // The inherited date fields read below (startDate/endDate, startDate2/endDate2,
        // startTime/endTime) are used only after this call.
        super.setTimeBeanWithZone(timeBean, marketPlaceId!!)

        // asin/sku
        val asinSku = bean.getAsinOrSku(tabType)
        // 广告 当前时间段
        adShopParams[tabType] = asinSku
        // The ASIN or SKU is stored under the tabType key itself, so the ad endpoints receive
        // whichever identifier the tab selects.
        adShopParams["dasCurrentShop"] = bean.shopId
        adShopParams["startDate"] = startDate
        adShopParams["endDate"] = endDate
        // 广告 上一个时间段
        AMPARams[tabType] = asinSku
        AMPARams["dasCurrentShop"] = bean.shopId
        AMPARams["startDate"] = startDate2
        AMPARams["endDate"] = endDate2
        // 广告 上年同期
        trendStatedParams[tabType] = asinSku
        trendStatedParams["dasCurrentShop"] = bean.shopId
        trendStatedParams["startDate"] = startTime
        trendStatedParams["endDate"] = endTime
        // 趋势
        trendParams["startDate"] = startDate
        trendParams["endDate"] = endDate
        trendParams["asin"] = asinSku
        // 趋势 上一个时间段
        trendPreParams["startDate"] = startDate2
        trendPreParams["endDate"] = endDate2
        trendPreParams["asin"] = asinSku
        // 趋势 上年同期
        trendPreYOYParams["startDate"] = startTime
        trendPreYOYParams["endDate"] = endTime
        trendPreYOYParams["asin"] = asinSku

        // isParent is added only for the "parentAsin" and "asin" tabs; other tab types send no
        // isParent key.
        if (tabType == "parentAsin") {
            trendParams["isParent"] = 1
            trendPreParams["isParent"] = 1
            trendPreYOYParams["isParent"] = 1
        } else if (tabType == "asin") {
            trendParams["isParent"] = 0
            trendPreParams["isParent"] = 0
            trendPreYOYParams["isParent"] = 0
        }

        // Each source subscribes on the IO scheduler, so zip runs the eight requests in parallel.
        val trend = salesService.pullStoreVolumeData(trendParams)
            .subscribeOn(Schedulers.io())

        val trendPop = salesService.pullStoreVolumeData(trendPreParams)
            .subscribeOn(Schedulers.io())

        val trendYoy = salesService.pullStoreVolumeData(trendPreYOYParams)
            .subscribeOn(Schedulers.io())

        // Reuses trendParams, so the chart covers the current window with the same isParent flag.
        val trendChart = salesService.pullAsinData(asinSku, trendParams)
            .subscribeOn(Schedulers.io())

        val adNow = salesService.pullAdSummary(adShopParams)
            .subscribeOn(Schedulers.io())

        val adPop = salesService.pullAdSummary(AMPARams)
            .subscribeOn(Schedulers.io())

        val adYoy = salesService.pullAdSummary(trendStatedParams)
            .subscribeOn(Schedulers.io())

        // Shares adShopParams with adNow; these daily rows set the dates used by every chart.
        val adChart = salesService.pullAdShopDay(adShopParams)
            .subscribeOn(Schedulers.io())

        // 合并结果
        dashboardDisposable?.dispose()
        // The previous load is disposed first, so a slow earlier response cannot overwrite newer
        // results. zip emits once all eight sources have each emitted, and any source error ends
        // the whole load.
        dashboardDisposable = Observable.zip(
            trend, trendPop, trendYoy, trendChart,
            adNow, adPop, adYoy, adChart
        ) { trendEntity, trendPopEntity, trendYoyEntity, trendChartEntity,
            adNowEntity, adPopEntity, adYoyEntity, adChartEntity ->
            combineContents(
                trendEntity, trendPopEntity, trendYoyEntity, trendChartEntity,
                adNowEntity, adPopEntity, adYoyEntity, adChartEntity
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    buildSummaries(it)
                },
                {
                    // A failure with no message posts an empty string to loadState.
                    loadState.value = it.message ?: ""
                }
            )
    }

    /**
     * Observers receive the chart dates before the summary list in each load, because
     * buildSummaries sets this first.
     */
    fun getDateLiveData(): MutableLiveData<List<String>> = dateLiveData

    /**
     * Disposing here drops any request still in flight, so no callback touches LiveData after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        dashboardDisposable?.dispose()
        super.onCleared()
    }
}
