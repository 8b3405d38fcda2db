/*
 * Loads ad dashboard figures for a chosen time range and turns them into summary cards, each with
 * a chart series. loadDashboard applies the IntentTimeBean, builds request parameters from the
 * inherited date fields, and zips several SalesService calls run on the io scheduler. Once every
 * call has emitted, the zipped responses go to buildDailySummary when dateScope is 7, or to
 * buildHourlySummary otherwise. Each builder also sets xAxisLabels as a side effect, and the
 * main-thread subscriber publishes those labels together with the cards. The error handlers are
 * empty, so a failed load leaves both LiveData values as they were.
 */
package ad.home

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils.growthRate
import com.garrotec.app.util.Ama4sellerUtils.growthRateFloat
import com.garrotec.app.util.Ama4sellerUtils.positiveDifference
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdDashboardViewModel : DateRangeParams() {

    /**
     * The client is created once per view model and shared by every request that loadDashboard
     * builds.
     */
    private val salesApi = AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * Each item holds a current value, its percent change against the comparison range, a
     * localized title and the per-point values that are plotted against xAxisLabelData.
     */
    var summaryData = MutableLiveData<MutableList<ProductSummaryItemBean>>()
    var xAxisLabelData = MutableLiveData<List<String>>()

    @SuppressLint("StaticFieldLeak")
    lateinit var context: Context

    /**
     * A builder writes this inside the zip function, and the subscriber reads it on the main
     * thread, so it always holds the labels from the most recent build.
     */
    private var xAxisLabels: List<String> = emptyList()

    /**
     * 按时间范围拉取广告汇总与趋势数据
     * 所有请求都返回后才渲染图表和更新表头
     */
    fun loadDashboard(timeBean: IntentTimeBean) {
        timeBean?.let {
            // This runs before the maps and API calls below read startDate, endDate, startDate2,
            // endDate2 and the timestamp and label fields.
            setTimeBean(it)
            // The hourly endpoint gets the same range with every '-' removed from both dates, so a
            // dashed date becomes a plain digit string.
            val hourlyParams = HashMap<String, Any?>().apply {
                put("startDate", startDate.replace("-", ""))
                put("endDate", endDate.replace("-", ""))
            }
            val summaryParams = HashMap<String, Any?>().apply {
                put("startDate", startDate)
                put("endDate", endDate)
                put("skuPermission", false)
            }
            // This is the same request shape as summaryParams but for the second range, which
            // supplies the shop order total that natural-order growth is measured against.
            val comparisonParams = HashMap<String, Any?>().apply {
                put("startDate", startDate2)
                put("endDate", endDate2)
                put("skuPermission", false)
            }
            // Only a dateScope of exactly 7 takes the daily branch. Every other value uses the
            // hourly branch.
            when (it.dateScope) {
                //时间跨度
                7 -> {
                    // zip waits for all six sources and pairs their first emissions. The content
                    // of each response is force-unwrapped and cast, so a null or differently typed
                    // content throws inside the zip function and reaches the empty error handler.
                    Observable
                        .zip(
                            salesApi.pullAdSkuSummary(startTimestamp, endTimestamp).subscribeOn(Schedulers.io()),
                            salesApi.pullAdSkuSummary(startLabel, endLabel).subscribeOn(Schedulers.io()),
                            salesApi.pullDashboardDateData(startTimestamp, endTimestamp).subscribeOn(Schedulers.io()),
                            salesApi.pullShopProfit(summaryParams).subscribeOn(Schedulers.io()),
                            salesApi.pullShopProfit(comparisonParams).subscribeOn(Schedulers.io()),
                            salesApi.pullDayProfit(summaryParams).subscribeOn(Schedulers.io()),
                            { now, pop, chart, shopNow, shopPop, shopChart ->
                                val t1Data = now.content!! as AdDashBoard
                                val t2Data = pop.content!! as AdDashBoard
                                val t3Data = chart.content!! as Array<AdDayDashBoard>
                                val t4Data = shopNow.content!! as SalesProfitSummary
                                val t5Data = shopPop.content!! as SalesProfitSummary
                                val t6Data = shopChart.content!! as ArrayList<DayAsinProfit>
                                buildDailySummary(t1Data, t2Data, t3Data, t4Data, t5Data, t6Data)
                            }
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->
                            xAxisLabelData.setValue(xAxisLabels)
                            // setValue above updates the labels immediately, while postValue
                            // queues the cards for the main thread. Observers therefore see the
                            // new axis labels before the matching series arrive.
                            summaryData.postValue(data)
                        }, {})
                }
                //24小时维度
                else -> {
                    // The hourly view uses the same current and comparison ad summaries but
                    // replaces the daily and shop data with a single hourly performance call.
                    Observable
                        .zip(
                            salesApi.pullAdSkuSummary(startTimestamp, endTimestamp).subscribeOn(Schedulers.io()),
                            salesApi.pullAdSkuSummary(startLabel, endLabel).subscribeOn(Schedulers.io()),
                            salesApi.pullAdHourPerformance(hourlyParams).subscribeOn(Schedulers.io()),
                            { now, pop, chart ->
                                val t1Data = now.content!! as AdDashBoard
                                val t2Data = pop.content!! as AdDashBoard
                                val t3Data = chart.content!! as Array<AdDayDashBoard>
                                buildHourlySummary(t1Data, t2Data, t3Data)
                            }
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->
                            xAxisLabelData.setValue(xAxisLabels)
                            summaryData.postValue(data)
                        }, {})
                }
            }
        }
    }


    /**
     * 构建按天的综合信息
     */
    private fun buildDailySummary(
        t1Data: AdDashBoard,
        t2Data: AdDashBoard,
        t3Data: Array<AdDayDashBoard>,
        t4Data: SalesProfitSummary,
        t5Data: SalesProfitSummary,
        t6Data: ArrayList<DayAsinProfit>
    ): ArrayList<ProductSummaryItemBean> {
        // The daily rows give the axis dates in response order, and the natural-order loop below
        // walks those same dates.
        xAxisLabels = t3Data.map {
            it.date
        }
        val result = arrayListOf<ProductSummaryItemBean>()
        // The growth helpers take the comparison value first and the current value second. Their
        // result is multiplied by 100 to give a percentage.
        result.add(ProductSummaryItemBean(t1Data.spend, growthRateFloat(t2Data.spend, t1Data.spend) * 100,0.0, isMoneyFormat = true, isPercentColor = false, title = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS), data = t3Data.map {
            it.spend
        }))
        result.add(ProductSummaryItemBean(t1Data.sales, growthRateFloat(t2Data.sales, t1Data.sales) * 100, 0.0, isMoneyFormat = true, isPercentColor = false, title = FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue), data = t3Data.map {
            it.sales
        }))
        result.add(ProductSummaryItemBean(t1Data.acos * 100, growthRate(t2Data.acos, t1Data.acos) * 100, 0.0, isMoneyFormat = false, isPercentColor = true, title = FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS), data = t3Data.map {
            it.acos
        }))
        result.add(ProductSummaryItemBean(t1Data.quantity.toDouble(), growthRate(t2Data.quantity.toDouble(), t1Data.quantity.toDouble()) * 100, 0.0, isMoneyFormat = false, isPercentColor = false, title = FilterRadioLabels.getLocalizedString(R.string.global_ad_order), data = t3Data.map {
            it.quantity.toFloat()
        }))
        // For each axis date, find takes the first ad row and the first shop row with that date. A
        // date missing from either list counts as 0 orders, so the series always has one point per
        // label.
        var naturalData = mutableListOf<Float>()
        // 自然订单 = 店铺订单 - 广告订单，按日期逐天计算
        xAxisLabels.forEach { day ->
            val d1 = t3Data.find {
                it.date == day
            }?.quantity ?: 0
            val d2 = t6Data.find {
                it.date == day
            }?.orders ?: 0
            naturalData.add(positiveDifference(d2, d1).toFloat())
        }
        // The headline natural-order value is shop orders minus ad quantity for the current range.
        // Its growth compares that figure with the same difference computed from the comparison
        // range's shop orders and ad quantity.
        result.add(ProductSummaryItemBean(positiveDifference(t4Data.orders.toDouble(), t1Data.quantity.toDouble()), growthRate(positiveDifference(t5Data.orders.toDouble(), t2Data.quantity.toDouble()), positiveDifference(t4Data.orders.toDouble(), t1Data.quantity.toDouble())) * 100, 0.0, isMoneyFormat = false, isPercentColor = false, title = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NATURAL), data = naturalData))
        return result
    }

    /**
     * 构建按小时的广告数据
     */
    private fun buildHourlySummary(t1Data: AdDashBoard, t2Data: AdDashBoard, t3Data: Array<AdDayDashBoard>): ArrayList<ProductSummaryItemBean> {
        // Labels come from the hour field without zero padding, so hour 9 becomes "9:00" and hour
        // 14 becomes "14:00".
        xAxisLabels = t3Data.map {
            "${it.hour}:00"
        }
        val result = arrayListOf<ProductSummaryItemBean>()
        result.add(ProductSummaryItemBean(t1Data.impressions, growthRate(t2Data.impressions, t1Data.impressions) * 100,0.0, isMoneyFormat = false, isPercentColor = false, title = FilterRadioLabels.getLocalizedString(R.string.global_ad_impression), data = t3Data.map {
            it.impressions.toFloat()
        }))
        result.add(ProductSummaryItemBean(t1Data.clicks, growthRate(t2Data.clicks, t1Data.clicks) * 100, 0.0,isMoneyFormat = false, isPercentColor = false, title = FilterRadioLabels.getLocalizedString(R.string.global_ad_click), data = t3Data.map {
            it.clicks.toFloat()
        }))
        result.add(ProductSummaryItemBean(t1Data.quantity.toDouble(), growthRate(t2Data.quantity.toDouble(), t1Data.quantity.toDouble()) * 100, 0.0,isMoneyFormat = false, isPercentColor = false, title = FilterRadioLabels.getLocalizedString(R.string.global_ad_order), data = t3Data.map {
            it.orders.toFloat()
        }))
        result.add(ProductSummaryItemBean(t1Data.sales, growthRateFloat(t2Data.sales, t1Data.sales) * 100, 0.0,isMoneyFormat = true, isPercentColor = false, title = FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue), data = t3Data.map {
            it.sales
        }))
        result.add(ProductSummaryItemBean(t1Data.spend, growthRateFloat(t2Data.spend, t1Data.spend) * 100, 0.0,isMoneyFormat = true, isPercentColor = false, title = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS), data = t3Data.map {
            it.spend
        }))
        // The hourly cards are impressions, clicks, orders, revenue and cost, in that order, which
        // differs from the daily layout.
        return result
    }
}
