/*
 * Loads the home screen's ad dashboard. It fires several SalesService requests in parallel for a
 * current period and a comparison period, and joins them with Observable.zip into a list of
 * ProductSummaryItemBean rows. It then publishes those rows and their x-axis labels through two
 * LiveData fields. A 7-day scope builds daily rows that mix ad totals with shop profit and adds a
 * natural-order row; any other scope builds hourly rows from ad data only. The builder methods
 * write the dates field inside zip, before the main-thread subscriber reads it, so the labels and
 * rows come from the same response.
 */
package com.garrotec.app.module.home.ad

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers

/**
 * 广告首页看板数据加载
 * 如果是7D的话，走每天的数据；否则走每小时的数据。
 */
class HomeAdViewModel : BaseViewModel() {
    /**
     * One service instance per view model, and every request in both branches goes through it.
     */
    private val salesService: SalesService = ApiClient.getInstance().createApi(SalesService::class.java)
    /**
     * Rows and x-axis labels live in separate LiveData objects. Observers that draw charts need
     * both, and the labels are set before the rows are posted.
     */
    private val summaryData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    private val dateData = MutableLiveData<List<String>>()

    //x轴标签缓存
    private var dates: List<String> = emptyList()

    lateinit var context: Context

    fun getSummaryData(): MutableLiveData<ArrayList<ProductSummaryItemBean>> {
        return summaryData
    }

    fun getDateData(): MutableLiveData<List<String>> {
        return dateData
    }


    /**
     * Chooses daily or hourly loading from timeBean.dateScope. Nothing is returned; results arrive
     * asynchronously through summaryData and dateData.
     */
    fun loadStoreAdSummary(timeBean: IntentTimeBean) {
        // Must run first, because every period field read below (startDate, startDate2,
        // startTimestamp, startLabel and their ends) is only used after this call.
        setTimeBean(timeBean)
        val ruleHourParams = HashMap<String, Any>()
        // The hourly performance endpoint takes dates with the dashes stripped, while the
        // shop-profit maps below keep the dashed form.
        ruleHourParams["startDate"] = startDate.replace("-", "")
        ruleHourParams["endDate"] = endDate.replace("-", "")
        //store profit
        val now = HashMap<String, Any>()
        // now describes the current range and pop the comparison range. pop is only sent to
        // pullShopProfit, and daily shop profit is fetched for the current range only.
        val pop = HashMap<String, Any>()
        now["startDate"] = startDate
        now["endDate"] = endDate
        now["skuPermission"] = false
        pop["startDate"] = startDate2
        pop["endDate"] = endDate2
        pop["skuPermission"] = false
        // Only a scope of exactly 7 takes the daily path; every other value, including 1 or 30,
        // uses hourly data.
        if (timeBean.dateScope == 7) {
            // zip emits once, after all six requests succeed. If any request errors, or any
            // content is null so that the !! throws, the error goes to the empty Consumer and
            // neither LiveData changes.
            Observable.zip(
                salesService.pullAdSkuSummary(startTimestamp, endTimestamp).subscribeOn(Schedulers.io()),
                salesService.pullAdSkuSummary(startLabel, endLabel).subscribeOn(Schedulers.io()),
                salesService.pullDashboardDateData(startTimestamp, endTimestamp).subscribeOn(Schedulers.io()),
                salesService.pullShopProfit(now).subscribeOn(Schedulers.io()),
                salesService.pullShopProfit(pop).subscribeOn(Schedulers.io()),
                salesService.pullDayProfit(now).subscribeOn(Schedulers.io()),
                Function6 { t1: BaseEntity<AdDashBoard>, t2: BaseEntity<AdDashBoard>,
                            t3: BaseEntity<Array<AdDayDashBoard>>, t4: BaseEntity<SalesProfitSummary>,
                            t5: BaseEntity<SalesProfitSummary>, t6: BaseEntity<ArrayList<DayAsinProfit>> ->
                    buildAdAndShopSummaryItems(t1.content!!, t2.content!!, t3.content!!, t4.content!!, t5.content!!, t6.content!!)
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { list ->
                    dateData.setValue(dates)
                    // setValue updates dateData at once on the main thread, while postValue queues
                    // the rows. Observers therefore see the new labels before the new rows.
                    summaryData.postValue(list)
                }, Consumer {})
        } else {
            // The non-7-day path needs only ad totals for both periods plus per-hour performance;
            // no shop data is requested.
            Observable.zip(
                salesService.pullAdSkuSummary(startTimestamp, endTimestamp).subscribeOn(Schedulers.io()),
                salesService.pullAdSkuSummary(startLabel, endLabel).subscribeOn(Schedulers.io()),
                salesService.pullAdHourPerformance(ruleHourParams).subscribeOn(Schedulers.io()),
                Function3 { t1: BaseEntity<AdDashBoard>, t2: BaseEntity<AdDashBoard>, t3: BaseEntity<Array<AdDayDashBoard>> ->
                    buildAdSummaryItemsFromPeriods(t1.content!!, t2.content!!, t3.content!!)
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { list ->
                    dateData.setValue(dates)
                    summaryData.postValue(list)
                }, Consumer {})
        }
    }

    /**
     * Builds five hourly ad rows. Each row has a current total, its growth against the comparison
     * period scaled by 100, and a per-hour chart series aligned with dates.
     */
    private fun buildAdSummaryItemsFromPeriods(now: AdDashBoard, pop: AdDashBoard, arrayList: Array<AdDayDashBoard>): ArrayList<ProductSummaryItemBean> {
        // x axis
        dates = arrayList.map { "${it.hour}:00" }
        // Rows are appended in display order: impressions, clicks, orders, revenue, spend.
        val summaryMap = ArrayList<ProductSummaryItemBean>()
        //展示量
        var trendBean = ProductSummaryItemBean(now.impressions.toDouble(), Ama4sellerUtils.growthRate(pop.impressions.toDouble(), now.impressions.toDouble()) * 100, 0.0, false, ResourceHelper.getString(R.string.global_ad_impression), chartDate = arrayList.map { it.impressions.toFloat() })
        summaryMap.add(trendBean)
        trendBean = ProductSummaryItemBean(now.clicks.toDouble(), Ama4sellerUtils.growthRate(pop.clicks.toDouble(), now.clicks.toDouble()) * 100, 0.0, false, ResourceHelper.getString(R.string.global_ad_click), chartDate = arrayList.map { it.clicks.toFloat() })
        summaryMap.add(trendBean)
        // The headline uses the period's quantity, but the hourly chart is drawn from each hour's
        // orders field.
        trendBean = ProductSummaryItemBean(now.quantity.toDouble(), Ama4sellerUtils.growthRate(pop.quantity.toDouble(), now.quantity.toDouble()) * 100, 0.0, false, ResourceHelper.getString(R.string.global_ad_order), chartDate = arrayList.map { it.orders.toFloat() })
        summaryMap.add(trendBean)
        trendBean = ProductSummaryItemBean(now.sales.toDouble(), Ama4sellerUtils.growthRate(pop.sales, now.sales) * 100, 0.0, false, ResourceHelper.getString(R.string.global_ad_revenue), showCurrency = true, chartDate = arrayList.map { it.sales })
        summaryMap.add(trendBean)
        trendBean = ProductSummaryItemBean(now.spend.toDouble(), Ama4sellerUtils.growthRate(pop.spend, now.spend) * 100, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS), showCurrency = true, chartDate = arrayList.map { it.spend })
        summaryMap.add(trendBean)
        return summaryMap
    }

    /**
     * Builds the daily rows in the order spend, revenue, ACoS, orders and natural orders. Every
     * chart series is indexed by the same day order as dates.
     */
    private fun buildAdAndShopSummaryItems(now: AdDashBoard, pop: AdDashBoard, adDashBoards: Array<AdDayDashBoard>, shopProfitBeanNow: SalesProfitSummary, shopProfitBeanPop: SalesProfitSummary, shopProfitBeans: ArrayList<DayAsinProfit>): ArrayList<ProductSummaryItemBean> {
        // x axis
        dates = adDashBoards.map { k -> k.date }
        val summaryMap = ArrayList<ProductSummaryItemBean>()
        var trendBean = ProductSummaryItemBean(now.spend.toDouble(), Ama4sellerUtils.growthRate(pop.spend, now.spend) * 100, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS), showCurrency = true, chartDate = adDashBoards.map { it.spend })
        summaryMap.add(trendBean)
        trendBean = ProductSummaryItemBean(now.sales.toDouble(), Ama4sellerUtils.growthRate(pop.sales, now.sales) * 100, 0.0, false, ResourceHelper.getString(R.string.global_ad_revenue), showCurrency = true, chartDate = adDashBoards.map { it.sales })
        summaryMap.add(trendBean)
        // The headline is multiplied by 100 (an ACoS of 0.25 shows as 25.0), but the growth rate
        // and chart points use raw values. This is the only row that passes true as the fourth
        // argument.
        trendBean = ProductSummaryItemBean((now.acos * 100).toDouble(), Ama4sellerUtils.growthRate(pop.acos, now.acos) * 100, 0.0, true, ResourceHelper.getString(R.string.global_Ad_ACoS), chartDate = adDashBoards.map { it.acos })
        summaryMap.add(trendBean)
        trendBean = ProductSummaryItemBean(now.quantity.toDouble(), Ama4sellerUtils.growthRate(pop.quantity.toDouble(), now.quantity.toDouble()) * 100, 0.0, false, ResourceHelper.getString(R.string.global_ad_order), chartDate = adDashBoards.map { it.quantity.toFloat() })
        summaryMap.add(trendBean)
        // For each day label, this pairs that day's ad orders with the shop's orders for the same
        // date to get a daily natural-order rate.
        val datePercentage = dates.map { v ->
            val adOrders = adDashBoards.find { it.date == v }?.quantity ?: 0
            // find takes the first matching date. A day missing from either list counts as 0
            // orders on that side.
            val dayProfit = shopProfitBeans.find { it.date == v }?.orders ?: 0
            return@map Ama4sellerUtils.naturalOrderRate(dayProfit, adOrders).toFloat()
        }
        // The headline rate uses current shop orders against current ad quantity. Its growth
        // compares that rate with the same ratio built from the comparison period's figures.
        trendBean = ProductSummaryItemBean(Ama4sellerUtils.naturalOrderRate(shopProfitBeanNow.orders, now.quantity), Ama4sellerUtils.growthRate(Ama4sellerUtils.naturalOrderRate(shopProfitBeanPop.orders, pop.quantity), Ama4sellerUtils.naturalOrderRate(shopProfitBeanNow.orders, now.quantity)) * 100, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_NATURAL), chartDate = datePercentage)

        summaryMap.add(trendBean)
        return summaryMap
    }
}
