/*
 * Loads one product's traffic, order and advertising metrics for a chosen period, a comparison
 * period and a year-over-year period, and turns them into summary rows for the trend screen.
 * fetchTrendData picks a timezone, builds parameter maps for the three periods and starts eight
 * requests on the IO scheduler. zip waits for all eight and packs their contents into one keyed
 * map. On the main thread, buildSummaryItems reads that map, publishes the ad chart's dates and
 * builds seven rows, each with a current value, two growth percentages and a daily series. The
 * trend series are aligned to those dates, so dates must be set before any series is built.
 */
package com.garrotec.app.module.product.multi.detail.trend

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.flow.bean.AsinBean
import com.garrotec.app.module.flow.bean.AsinChartBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState as AccountFlags
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function8
import io.reactivex.schedulers.Schedulers
import app.marketplace.MarketplaceUtils as TimezoneUtils

class MultiProductTrendViewModel : BaseViewModel() {

    /**
     * Created once per view model, and every request in fetchTrendData goes through it.
     */
    private val salesService: SalesService = ApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * Holds the seven rows in a fixed order: visits, total orders, unit session percentage, order
     * session percentage, ad clicks, ad orders and ad conversion rate.
     */
    private var summaryData: MutableLiveData<List<ProductSummaryItemBean>> = MutableLiveData()

    /**
     * The observable copy of dates, set together with dates on each successful load.
     */
    private var dateData: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * The plain list that buildDailyValues walks. It stays empty until the first successful load,
     * so any series built before then would be empty.
     */
    private var dates: List<String> = mutableListOf()

    // field: 0 流量, 1 订单数, 2 销售转化率, 3 订单转化率; 其他值全部为 0
    private fun buildDailyValues(chartList: ArrayList<AsinChartBean>, field: Int): List<Float> {
        // Produces exactly one value for each entry of dates, in the same order, so each trend
        // series lines up with the ad chart series. A day with no matching chart entry, or with a
        // null field, contributes 0. Percentages arrive as whole numbers and are scaled down, so a
        // unitSessionPercentage of 12.5 becomes 0.125.
        val values = mutableListOf<Float>()
        for (day in dates) {
            // Each day runs a linear search, so the cost grows with days times chart entries. When
            // two entries share a date, the first one wins.
            val bean = chartList.firstOrNull { it.date == day }
            val value = when (field) {
                0 -> (bean?.sessions ?: 0).toFloat()
                1 -> (bean?.totalOrderItems ?: 0).toFloat()
                2 -> ((bean?.unitSessionPercentage ?: 0.0).toFloat() / 100)
                3 -> ((bean?.orderSessionPercentage ?: 0.0).toFloat() / 100)
                else -> 0f
            }
            values.add(value)
        }
        // Returns a read-only copy of the collected values.
        return values.toList()
    }

    /**
     * Expects exactly the keys written by the zip function in fetchTrendData. A missing key, or a
     * value of another type, makes the cast throw. This runs on the main thread, which assigning
     * LiveData.value requires.
     */
    private fun buildSummaryItems(map: HashMap<String, Any>) {
        val summaryBeanList = mutableListOf<ProductSummaryItemBean>()

        val adNow = map["adNow"] as AdDashBoard
        val adPop = map["adPop"] as AdDashBoard
        val adYoy = map["adYoy"] as AdDashBoard
        val adChartArr = map["adChart"] as Array<AdDayDashBoard>
        // 更新日期数据
        dates = adChartArr.map { it.date }
        // dates is assigned before any buildDailyValues call below. If this assignment moved
        // later, the trend series would be aligned to the previous load's dates instead.
        dateData.value = dates

        // The trend fields are nullable and default to 0.0 in every row, while the ad fields are
        // read directly.
        val trendNow = map["trend"] as AsinBean
        val trendPop = map["trendPop"] as AsinBean
        val trendYoy = map["trendYoy"] as AsinBean
        val trendChart = map["trendChart"] as ArrayList<AsinChartBean>

        // Visits  流量
        summaryBeanList.add(ProductSummaryItemBean(
            trendNow.sessions?.toDouble() ?: 0.0,
            Ama4sellerUtils.growthRate(trendPop.sessions?.toDouble()
                    ?: 0.0, trendNow.sessions?.toDouble() ?: 0.0) * 100,
            Ama4sellerUtils.growthRate(trendYoy.sessions?.toDouble()
                    ?: 0.0, trendNow.sessions?.toDouble() ?: 0.0) * 100,
            false,
            ResourceHelper.getString(R.string._COMMON_TH_VISITS),
            false,
            buildDailyValues(trendChart, 0) // 使用日维度数据
        ))

        // Total Orders	订单数
        summaryBeanList.add(ProductSummaryItemBean(
                trendNow.totalOrderItems?.toDouble() ?: 0.0,
                Ama4sellerUtils.growthRate(trendPop.totalOrderItems?.toDouble() ?: 0.0, trendNow.totalOrderItems?.toDouble() ?: 0.0) * 100,
                Ama4sellerUtils.growthRate(trendYoy.totalOrderItems?.toDouble() ?: 0.0, trendNow.totalOrderItems?.toDouble() ?: 0.0) * 100,
                false,
                ResourceHelper.getString(R.string._COMMON_TH_TOTAL_ORDERS),
                false,
                buildDailyValues(trendChart, 1)
        ))

        // Unit Session Percentage  销售转化率
        summaryBeanList.add(ProductSummaryItemBean(
                trendNow.unitSessionPercentage ?: 0.0,
                Ama4sellerUtils.growthRate(trendPop.unitSessionPercentage ?: 0.0, trendNow.unitSessionPercentage ?: 0.0) * 100,
                Ama4sellerUtils.growthRate(trendYoy.unitSessionPercentage ?: 0.0, trendNow.unitSessionPercentage ?: 0.0) * 100,
                true,
                ResourceHelper.getString(R.string.businessreport_salesconvrtrate),
                false,
                buildDailyValues(trendChart, 2)
        ))

        // Order Session Percentage  订单转化率
        summaryBeanList.add(ProductSummaryItemBean(
                trendNow.orderSessionPercentage ?: 0.0,
                Ama4sellerUtils.growthRate(trendPop.orderSessionPercentage ?: 0.0, trendNow.orderSessionPercentage ?: 0.0) * 100,
                Ama4sellerUtils.growthRate(trendYoy.orderSessionPercentage ?: 0.0, trendNow.orderSessionPercentage ?: 0.0) * 100,
                true,
                ResourceHelper.getString(R.string.businessreport_orderconvrtrate),
                false,
                buildDailyValues(trendChart, 3)
        ))

        // Ad Click	广告点击量
        summaryBeanList.add(ProductSummaryItemBean(
                adNow.clicks.toDouble(),
                Ama4sellerUtils.growthRate(adPop.clicks.toDouble(), adNow.clicks.toDouble()) * 100,
                Ama4sellerUtils.growthRate(adYoy.clicks.toDouble(), adNow.clicks.toDouble()) * 100,
                false,
                ResourceHelper.getString(R.string._COMMON_TH_AD_CLICK),
                false,
                adChartArr.map { it.clicks.toFloat() } // 使用广告日维度数据
        ))

        // Ad Order	广告订单
        summaryBeanList.add(ProductSummaryItemBean(
                adNow.quantity.toDouble(),
                Ama4sellerUtils.growthRate(adPop.quantity.toDouble(), adNow.quantity.toDouble()) * 100,
                Ama4sellerUtils.growthRate(adYoy.quantity.toDouble(), adNow.quantity.toDouble()) * 100,
                false,
                ResourceHelper.getString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER),
                false,
                adChartArr.map { it.quantity.toFloat() } // 使用广告日维度数据
        ))

        // Ad CVR 广告转化率
        summaryBeanList.add(ProductSummaryItemBean(
                (adNow.cr) * 100.0,
                Ama4sellerUtils.growthRate(adPop.cr, adNow.cr) * 100,
                Ama4sellerUtils.growthRate(adYoy.cr, adNow.cr) * 100,
                true,
                ResourceHelper.getString(R.string._COMMON_TH_AD_RATE),
                false,
                adChartArr.map { it.cr }
        ))


        // The list is published only after all seven rows exist, so observers never see a partial
        // list. Each growth figure is growthRate(comparison, current) times 100. The fourth
        // argument is true only for the three rate rows. Ad conversion rate is the only row that
        // multiplies its current value by 100, while its daily series keeps the raw cr values.
        summaryData.value = summaryBeanList

    }

    /**
     * Returned as MutableLiveData, so callers can also write to it.
     */
    fun getSummaryDataProperty(): MutableLiveData<List<ProductSummaryItemBean>> {
        return summaryData;
    }

    /**
     * tabType serves as the key for the product in the ad requests and also decides isParent for
     * the trend requests. bean.getAsinOrSku(tabType) supplies the matching identifier. Calling
     * this again while a load is pending starts another eight requests, and each set that
     * completes replaces the rows and dates.
     */
    fun fetchTrendData(timeBean: IntentTimeBean, bean: ProductBean, tabType: String) {

        // ad_now
        var params: HashMap<String, Any> = HashMap()
        // ad_pop
        var paramsPop: HashMap<String, Any> = HashMap()
        // ad_yoy
        var paramsYoy: HashMap<String, Any> = HashMap()

        // trend 的参数
        var paramsMulti: HashMap<String, Any> = HashMap()
        var paramsPopMulti: HashMap<String, Any> = HashMap()
        var paramsYoyMulti: HashMap<String, Any> = HashMap()


        // ----------- 设置TimeBean的时区， 开始 ------------- ##
        // 决定使用哪个时区
        val timezone = if (AccountFlags.isFirstRun) {
            // 使用账号的默认时区
            val account = UserAccountManager.getCurrentAccount()
            // Falls back to America/Los_Angeles when there is no current account or the account
            // has no timezone.
            account?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            // 使用市场的时区
            TimezoneUtils.getTimeZoneId(bean.marketplaceId)
        }

        // startDate, endDate, startDate2, endDate2, startTime and endTime are not declared in this
        // class. They are read only after this call, which receives the chosen timezone.
        this.setTimeBeanWithZone(timeBean, timezone!!)
        // ----------- 设置TimeBean的时区， 结束 ------------- ##

        // 参数
        val SELLER_ASIN = bean.getAsinOrSku(tabType);
        // 广告的参数
        params[tabType] = SELLER_ASIN
        // Ad requests name the product under the tabType key and also pass the shop id.
        params["dasCurrentShop"] = bean.shopId
        params["startDate"] = startDate
        params["endDate"] = endDate

        paramsPop[tabType] = SELLER_ASIN
        paramsPop["dasCurrentShop"] = bean.shopId
        // startDate2 and endDate2 give the comparison period, and startTime and endTime give the
        // year-over-year period. The trendPop and trendYoy maps below use the same ranges.
        paramsPop["startDate"] = startDate2
        paramsPop["endDate"] = endDate2

        paramsYoy[tabType] = SELLER_ASIN
        paramsYoy["dasCurrentShop"] = bean.shopId
        paramsYoy["startDate"] = startTime
        paramsYoy["endDate"] = endTime

        // trend的参数
        paramsMulti["startDate"] = startDate
        paramsMulti["endDate"] = endDate
        // Trend requests always use the asin key, whatever tabType is, and carry no shop id.
        paramsMulti["asin"] = SELLER_ASIN

        paramsPopMulti["startDate"] = startDate2
        paramsPopMulti["endDate"] = endDate2
        paramsPopMulti["asin"] = SELLER_ASIN

        paramsYoyMulti["startDate"] = startTime
        paramsYoyMulti["endDate"] = endTime
        paramsYoyMulti["asin"] = SELLER_ASIN


        // 添加 isParent 参数
        if (tabType == "parentAsin") {
            // Any tabType other than parentAsin or asin leaves isParent out of all three trend
            // maps.
            paramsMulti["isParent"] = 1
            paramsPopMulti["isParent"] = 1
            paramsYoyMulti["isParent"] = 1
        } else if (tabType == "asin"){
            paramsMulti["isParent"] = 0
            paramsPopMulti["isParent"] = 0
            paramsYoyMulti["isParent"] = 0
        }

        // trend_all
        var trendNowObservable = salesService.pullStoreVolumeData(paramsMulti).subscribeOn(Schedulers.io())
        var trendPopObservable = salesService.pullStoreVolumeData(paramsPopMulti).subscribeOn(Schedulers.io())
        var trendYoyObservable = salesService.pullStoreVolumeData(paramsYoyMulti).subscribeOn(Schedulers.io())
        // The daily trend chart reuses the current-period map and also passes the identifier as a
        // separate argument.
        var trendChartObservable = salesService.pullAsinData(SELLER_ASIN, paramsMulti).subscribeOn(Schedulers.io())

        // 广告的数据
        // ad_now
        val adNowObservable = salesService.pullAdSummary(params).subscribeOn(Schedulers.io())
        // ad pop
        val adPopObservable = salesService.pullAdSummary(paramsPop).subscribeOn(Schedulers.io())
        // ad yoy
        val adYoyObservable = salesService.pullAdSummary(paramsYoy).subscribeOn(Schedulers.io())
        // ad chart
        val adDayObservable = salesService.pullAdShopDay(params).subscribeOn(Schedulers.io())
        // 使用zip合并八个请求，当所有请求都完成时才会发射结果
        disposables.add(Observable.zip(trendNowObservable, trendPopObservable, trendYoyObservable, trendChartObservable,
                adNowObservable, adPopObservable, adYoyObservable, adDayObservable,
                Function8 { trend: BaseEntity<AsinBean>, trendPop: BaseEntity<AsinBean>, trendYoy: BaseEntity<AsinBean>,
                            trendChart: BaseEntity<ArrayList<AsinChartBean>>, adNow: BaseEntity<AdDashBoard>,
                            adPop: BaseEntity<AdDashBoard>, adYoy: BaseEntity<AdDashBoard>,
                            adChart: BaseEntity<Array<AdDayDashBoard>> ->
            // 合并数据
            val combinedMap = HashMap<String, Any>()
            // A null content makes its !! throw inside this function, which sends the whole
            // combined result to the error callback. The keys written here are the ones
            // buildSummaryItems casts back.
            combinedMap["trend"] = trend.content!!
            combinedMap["trendPop"] = trendPop.content!!
            combinedMap["trendYoy"] = trendYoy.content!!
            combinedMap["trendChart"] = trendChart.content!!

            combinedMap["adNow"] = adNow.content!!
            combinedMap["adPop"] = adPop.content!!
            combinedMap["adYoy"] = adYoy.content!!
            combinedMap["adChart"] = adChart.content!!
            // 返回合并后的数据
            combinedMap
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe ( {
            // The error callback only posts the message to errorLiveData, so any failed request or
            // null content leaves the previous summary and date values in place.
            this.buildSummaryItems(it!!);
        }, {
            // Only the throwable's message is posted, and for some exceptions that message is
            // null.
            errorLiveData.value = it.message
        }))
    }

    /**
     * Emits the ad chart dates that buildSummaryItems sets on each successful load.
     */
    fun getDateData(): MutableLiveData<List<String>> {
        return dateData
    }
}
