/*
 * Loads a store's ad performance data through a chain of network stages and turns the merged
 * result into summary rows and chart series. pullStoreVolumeData builds a current-period parameter
 * map and a comparison-period map. Each stage then zips its requests, adds its results to one
 * shared HashMap and starts the next stage on the main thread, and the last stage publishes that
 * map through adStoreLiveData. updateSummary takes such a map and aligns the daily page, ad and
 * profit arrays into AdCombinedData rows with combineChartData; it stores the row labels in the
 * dates field before building series, because buildChartSeries and combineSessionSeries look rows
 * up by those labels. The usePopPeriod flag, set at the start of each chain, decides whether
 * comparison responses are zipped in or empty beans fill the comparison keys.
 */
package com.garrotec.app.module.analysis.ad.store

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.flow.bean.AsinBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The chain stages are private methods so each stage can start the next. Rx subscriptions from
 * every stage go into the inherited disposables container, including those made by the nested
 * Observer classes.
 */
class AdStorePerformanceViewModel : BaseViewModel() {
    /**
     * Holds the x-axis labels last built by updateSummary: day, week or month labels, or hour
     * values with ':00' appended when the detail type is 3.
     */
    val dateLabelsLiveData = MutableLiveData<ArrayList<String>>()


    /**
     * Receives the current-period ad summary once the ad summary stage succeeds; the comparison
     * summary is not published through this field.
     */
    val adDashBoardLiveData = MutableLiveData<AdDashBoard>()

    /**
     * Receives the ordered summary rows from updateSummary: eight rows for detail type 3 and
     * twenty for any other type. Nothing is published when the data map is empty.
     */
    val summaryItemsLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    /**
     * Labels of the rows built by the latest updateSummary call. buildChartSeries and
     * combineSessionSeries iterate this list, so every series has exactly one point per label, in
     * this order.
     */
    private var dates = ArrayList<String>()


    /**
     * Starts as an empty AdDashBoard and is overwritten inside the ad summary zip function with
     * the current-period summary, then posted to adDashBoardLiveData.
     */
    private var adDashBoard = AdDashBoard()

    /**
     * Set by pullStoreVolumeData and read again by pullAdSummary and pullShopProfit, so all three
     * stages of one chain take the same branch unless a new chain starts before they run. When
     * true, no comparison response is zipped and empty beans fill the 'pop' keys.
     */
    private var usePopPeriod = false

    /**
     * Receives the shared result map only after the final stage succeeds. Its keys are now, pop,
     * chart, adNow, adPop, adChart, profitNow, profitPop, profitChart and, when the hour response
     * had content, hour.
     */
    val adStoreLiveData = MutableLiveData<HashMap<String, Any>>()
    val popEnabledLiveData = MutableLiveData<Boolean>()

    /**
     * One service instance, created through ApiClient when the view model is built, serves every
     * stage.
     */
    private val salesService: SalesService = ApiClient.instance().create(SalesService::class.java)

    /**
     * Must be called on the main thread because popEnabledLiveData is set with value. Starts the
     * chain volume, then ad summary, shop profit, hour performance, ad performance and ad
     * performance by SP, and ends by publishing adStoreLiveData. A failure in the volume, hour or
     * performance stages sets errorMessage. The ad summary and profit stages also print the stack
     * trace and set errorMessage, and the chain stops there with nothing published.
     */
    fun pullStoreVolumeData(
        timeZone: String,
        timeBean: IntentTimeBean,
        tabType: String,
        asin: String,
        sku : String,
        shouldShowLoading : Boolean = true,
        lastDetailDataType: Int = 541
    ) {
        val newParam = HashMap<String, Any>()
        val presetParam = HashMap<String, Any>()
        // Runs before the inherited startDate, endDate and timestamp fields are read below, so
        // those reads come after it.
        setTimeBeanWithZone(timeBean, timeZone)
        newParam["startDate"] = startDate
        newParam["endDate"] = endDate
        newParam["startTimestamp"] = startTimestamp
        newParam["endTimestamp"] = endTimestamp

        // skuPermission is sent with the volume, ad summary and profit requests;
        // pullHourPerformance removes it from newParam before the hour and performance calls.
        newParam["skuPermission"] = false
        // Only the 'parentAsin' and 'sku' tabs add product filters; any other tabType sends
        // store-wide parameters. pullAdSummary later strips asin and isParent, so those two keys
        // reach only the volume requests, while parentAsin and sku stay for every stage.
        if (tabType == "parentAsin") {
            newParam["parentAsin"] = asin
            newParam["isParent"] = 1
            newParam["asin"] = asin
        } else if (tabType == "sku") {
            newParam["sku"] = sku
            newParam["asin"] = asin
        }
        // The comparison map starts as a copy of every current key and only its four time entries
        // are replaced below, so the filters stay identical between the two periods.
        presetParam.putAll(newParam)
        val startTimeStamp: Long
        // shouldShowLoading selects which inherited set of date and label fields forms the
        // comparison range; startTimeStamp is taken from the chosen start label.
        if (shouldShowLoading) {
            presetParam["startDate"] = startDate2
            presetParam["endDate"] = endDate2
            presetParam["startTimestamp"] = startLabel
            presetParam["endTimestamp"] = endLabel
            startTimeStamp = startLabel.toLong()
        } else {
            presetParam["startDate"] = startTime
            presetParam["endDate"] = endTime
            presetParam["startTimestamp"] = startTimeLabel
            presetParam["endTimestamp"] = endTimeLabel
            startTimeStamp = startTimeLabel.toLong()
        }

        // The comparison start stamp decides usePopPeriod through
        // UserAccountManager.isOutOfDataRange, and the result stays in the field for the later
        // stages.
        usePopPeriod = UserAccountManager.isOutOfDataRange(startTimeStamp, 541)
        popEnabledLiveData.value = usePopPeriod

        // Only the observables passed to zip below are subscribed, so extraSummary is not used
        // when usePopPeriod is true.
        val summary = salesService.pullStoreVolumeData(newParam).subscribeOn(Schedulers.io())
        val extraSummary = salesService.pullStoreVolumeData(presetParam).subscribeOn(Schedulers.io())
        val dailyVolume = salesService.pullDashboardVolumeDayData(newParam).subscribeOn(Schedulers.io())
        // zip emits once every source has delivered. A failure of any source, or a null content
        // hitting '!!', goes to the error callback below. 'chart' holds the daily volume array
        // that updateSummary reads as Array<AsinBean>.
        val storeVolumeObservable = if (usePopPeriod) {
            Observable.zip(summary, dailyVolume) { overall, daily ->
                val merged = HashMap<String, Any>()
                merged["now"] = overall.content!!
                merged["pop"] = AsinBean()
                merged["chart"] = daily.content!!
                merged
            }
        } else {
            Observable.zip(summary, extraSummary, dailyVolume) { overall, pop, daily ->
                val merged = HashMap<String, Any>()
                merged["now"] = overall.content!!
                merged["pop"] = pop.content!!
                merged["chart"] = daily.content!!
                merged
            }
        }

        // The next stage runs on the main thread, and the merged map becomes the shared setData.
        // The same newParam and presetParam instances travel down the chain and are changed in
        // place by later stages.
        disposables.add(storeVolumeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe({
            pullAdSummary(newParam, presetParam, it, tabType)
        }, { errorMessage.value = it.message }))
    }


    /**
     * Second stage: adds the ad summary for both periods and the daily ad array to setData, then
     * starts pullShopProfit.
     */
    private fun pullAdSummary(
        newParam: HashMap<String, Any>,
        presetParam: HashMap<String, Any>,
        setData: HashMap<String, Any>,
        selectionType: String
    ) {
        // Removes the product keys from both shared maps in place, so every later stage, including
        // the hour and performance calls, sends neither asin nor isParent.
        newParam.remove("asin")
        presetParam.remove("asin")
        newParam.remove("isParent")
        presetParam.remove("isParent")

        val summary = salesService.pullAdSummary(newParam).subscribeOn(Schedulers.io())
        val presetSummary = salesService.pullAdSummary(presetParam).subscribeOn(Schedulers.io())
        val dailyVolume = salesService.pullAdShopDay(newParam).subscribeOn(Schedulers.io())
        val adSummaryObservable = if (usePopPeriod) {
            Observable.zip(summary, dailyVolume) { now, chart ->
                val merged = HashMap<String, Any>()
                // This assignment happens inside the zip function, before observeOn, so it runs
                // off the main thread; the subscriber below publishes the field after the switch
                // to the main thread.
                adDashBoard = now.content!!
                merged["adNow"] = now.content!!
                // In the pop branch adPop is an empty AdDashBoard, so the growth rates in
                // updateSummary are computed against its default fields.
                merged["adPop"] = AdDashBoard()
                merged["adChart"] = chart.content!!
                merged
            }
        } else {
            Observable.zip(summary, presetSummary, dailyVolume) { now, pop, chart ->
                val merged = HashMap<String, Any>()
                adDashBoard = now.content!!
                merged["adNow"] = now.content!!
                merged["adPop"] = pop.content!!
                merged["adChart"] = chart.content!!
                merged
            }
        }

        disposables.add(adSummaryObservable.observeOn(AndroidSchedulers.mainThread()).subscribe({
            // The summary is delivered here although the map is not yet complete; adStoreLiveData
            // only gets the full map at the end of the chain.
            adDashBoardLiveData.postValue(adDashBoard)
            // Stage keys never collide (now/pop/chart, ad*, profit*, hour), so putAll never
            // overwrites what an earlier stage added.
            setData.putAll(it)
            pullShopProfit(newParam, presetParam, setData, selectionType)
        }, {
            it.printStackTrace()
            errorMessage.value = it.message
        }))
    }


    /**
     * Third stage: same shape as pullAdSummary, for shop profit totals and the daily profit list.
     * presetParam is not used after this stage.
     */
    private fun pullShopProfit(
        newParam: HashMap<String, Any>,
        presetParam: HashMap<String, Any>,
        setData: HashMap<String, Any>,
        selectionType: String
    ) {

        val shopProfit = salesService.pullShopProfit(newParam).subscribeOn(Schedulers.io())
        val presetProfit = salesService.pullShopProfit(presetParam).subscribeOn(Schedulers.io())
        // dailyProfit becomes profitChart, the list that combineChartData iterates, so its dates
        // decide which day rows exist for detail types 0 to 2.
        val dailyProfit = salesService.pullDayProfit(newParam).subscribeOn(Schedulers.io())
        val shopProfitObservable = if (usePopPeriod) {
            Observable.zip(shopProfit, dailyProfit) { overall, daily ->
                val merged = HashMap<String, Any>()
                merged["profitNow"] = overall.content!!
                // With usePopPeriod true, the comparison profit is an empty SalesProfitSummary.
                merged["profitPop"] = SalesProfitSummary()
                merged["profitChart"] = daily.content!!
                merged
            }
        } else {
            Observable.zip(shopProfit, presetProfit, dailyProfit) { overall, pop, daily ->
                val merged = HashMap<String, Any>()
                merged["profitNow"] = overall.content!!
                merged["profitPop"] = pop.content!!
                merged["profitChart"] = daily.content!!
                merged
            }
        }
        disposables.add(shopProfitObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setData.putAll(it)
                // Only newParam continues, so the hour and performance stages always cover the
                // current period.
                pullHourPerformance(newParam, setData, selectionType)
            }, {
                it.printStackTrace()
                errorMessage.value = it.message
            }))
    }

    /**
     * Fourth stage, with no zip. DayDashBoardCallback adds the subscription to disposables in
     * onSubscribe and starts pullAdPerformance from onNext.
     */
    private fun pullHourPerformance(newParam: HashMap<String, Any>, setData: HashMap<String, Any>, selectionType: String) {
        // Strips every '-' from the inherited range dates, so 'YYYY-MM-DD' becomes 'YYYYMMDD' for
        // the hour request and the two performance requests. The values come from the inherited
        // fields, and the map's earlier dates are replaced.
        newParam["startDate"] = startDate.replace("-", "")
        newParam["endDate"] = endDate.replace("-", "")
        // skuPermission is dropped from newParam in place, so the map handed on to
        // pullAdPerformance no longer carries it.
        newParam.remove("skuPermission")

        salesService.pullAdHourPerformance(newParam).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DayDashBoardCallback(setData, selectionType, this, newParam))
    }

    /**
     * Fifth stage. The response body is not stored; AdPerformanceListCallback only uses the
     * arrival of a response to start pullAdPerformanceBySp.
     */
    private fun pullAdPerformance(param: HashMap<String, Any>, setData: HashMap<String, Any>) {
        // param is the same newParam instance that pullHourPerformance already set, so these
        // writes repeat the same compact dates unless the inherited fields changed in between.
        param["startDate"] = startDate.replace("-", "")
        param["endDate"] = endDate.replace("-", "")
        salesService.pullAdPerformance(param).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AdPerformanceListCallback(setData,this,param))
    }


    /**
     * Last stage: sends param unchanged. On success AdPerformanceSpListCallback publishes setData,
     * whose content comes only from the earlier stages.
     */
    private fun pullAdPerformanceBySp(param: HashMap<String, Any>, setData: HashMap<String, Any>) {
        salesService.pullAdPerformanceBySp(param).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AdPerformanceSpListCallback(setData,this))
    }

    /**
     * Expects a map shaped like the one published through adStoreLiveData. Non-chart keys are cast
     * with 'as' to non-null types, so a missing now, pop, adNow, adPop, profitNow or profitPop
     * entry throws. Missing chart keys fall back to empty arrays. An empty map returns at once and
     * publishes nothing.
     */
    fun updateSummary(dataMap: HashMap<String, Any>, tabType: String, lastDetailDataType: Int) {
        if (dataMap.isEmpty()) return
        // 页面流量信息
        val depaDataCons = dataMap["now"] as AsinBean
        val yoyDataCons = dataMap["pop"] as AsinBean
        val pageDayAndCountCons = if (dataMap["chart"] != null) dataMap["chart"] as Array<AsinBean> else emptyArray()
        // 广告
        val adCount = dataMap["adNow"] as AdDashBoard
        val adCountYoYInfo = dataMap["adPop"] as AdDashBoard
        val adDayArray = if (dataMap["adChart"] != null) dataMap["adChart"] as Array<AdDayDashBoard> else emptyArray()
        val saleProfit = dataMap["profitNow"] as SalesProfitSummary
        val saleProfityoy = dataMap["profitPop"] as SalesProfitSummary
        val saleProfitDayArray = if (dataMap["profitChart"] != null) dataMap["profitChart"] as ArrayList<DayAsinProfit> else ArrayList()
        val hourArray = if (dataMap["hour"] != null) dataMap["hour"] as Array<AdDayDashBoard> else emptyArray()
        val itemList = ArrayList<ProductSummaryItemBean>()

        // All rows and labels for the chosen detail type come from combineChartData; a detail type
        // other than 0 to 3 gives no rows, so the labels and every series are empty.
        val dayCombinedData = combineChartData(pageDayAndCountCons, adDayArray,
                saleProfitDayArray, hourArray, lastDetailDataType)
        // For hours, the row date is the AdDayDashBoard hour, so an hour value h is labeled
        // 'h:00'. The field must be assigned before any buildChartSeries or combineSessionSeries
        // call below, because both iterate it.
        var dates = ArrayList<String>(dayCombinedData.map { if (lastDetailDataType == 3) "${it.date}:00" else it.date })
        this.dates = dates
        dateLabelsLiveData.value = dates
        // Detail type 3 builds eight ad-only rows whose series are read straight from each row's
        // adChart. Every other type builds twenty rows that mix profit, ad and session data,
        // mostly through the label-keyed series helpers.
        when (lastDetailDataType) {

            // Hour rows carry empty session and profit beans, and only ad figures are read here.
            3 -> {
                // 广告数据
                var bean = ProductSummaryItemBean(adCount.sales.toDouble(), Ama4sellerUtils.growthRate(adCountYoYInfo.sales, adCount.sales) * 100, 0.0, false, ResourceHelper.getString(R.string.global_ad_revenue), true,
                        ArrayList(dayCombinedData.map { it.adChart.sales }))
                itemList.add(bean)
                // The headline ACoS is multiplied by 100, while the series uses the adChart values
                // as they are.
                bean = ProductSummaryItemBean(adCount.acos * 100, Ama4sellerUtils.growthRate(adCountYoYInfo.acos, adCount.acos) * 100, 0.0, true, ResourceHelper.getString(R.string._COMMON_TH_AD_ACOS), false,
                        ArrayList(dayCombinedData.map { it.adChart.acos }))
                itemList.add(bean)
                // ROAS is recomputed from sales and spend for both periods instead of being read
                // from a field; sales 200 over spend 50 gives 4.
                bean = ProductSummaryItemBean(Ama4sellerUtils.safeDivide(adCount.sales, adCount.spend).toDouble(), Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivide(adCountYoYInfo.sales, adCountYoYInfo.spend),
                        Ama4sellerUtils.safeDivide(adCount.sales, adCount.spend)) * 100, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_AD_ROAS), false,
                        ArrayList(dayCombinedData.map { it.adChart.roas }))
                itemList.add(bean)
                bean = ProductSummaryItemBean(adCount.spend.toDouble(), Ama4sellerUtils.growthRate(adCountYoYInfo.spend, adCount.spend) * 100, 0.0, false, ResourceHelper.getString(R.string.global_ad_spend), true,
                        ArrayList(dayCombinedData.map { it.adChart.spend }))
                itemList.add(bean)


                bean = ProductSummaryItemBean(adCount.quantity.toDouble(), Ama4sellerUtils.growthRate(adCountYoYInfo.quantity.toDouble(), adCount.quantity.toDouble()) * 100, 0.0, false, ResourceHelper.getString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER), false,
                        ArrayList(dayCombinedData.map { it.adChart.orders.toFloat() }))
                itemList.add(bean)


                bean = ProductSummaryItemBean(adCount.impressions.toDouble(), Ama4sellerUtils.growthRate(adCountYoYInfo.impressions.toDouble(), adCount.impressions.toDouble()) * 100, 0.0, false, ResourceHelper.getString(R.string.global_ad_impression), false,
                        ArrayList(dayCombinedData.map { it.adChart.impressions.toFloat() }))
                itemList.add(bean)


                bean = ProductSummaryItemBean(adCount.cpc.toDouble(), Ama4sellerUtils.growthRate(adCountYoYInfo.cpc, adCount.cpc) * 100, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_AD_CPC), true,
                        ArrayList(dayCombinedData.map { it.adChart.cpc }))
                // reservedDecimal is set only on the CPC rows, in both branches.
                bean.reservedDecimal = true
                itemList.add(bean)

                bean = ProductSummaryItemBean(adCount.clicks.toDouble(), Ama4sellerUtils.growthRate(adCountYoYInfo.clicks.toDouble(), adCount.clicks.toDouble()) * 100, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_AD_CLICK), false,
                        ArrayList(dayCombinedData.map { it.adChart.clicks.toFloat() }))
                itemList.add(bean)
                // yoy is copied from pop on every row just before publishing.
                itemList.forEach { it.yoy = it.pop }
                summaryItemsLiveData.setValue(itemList)
            }
            else -> {

                // 总销售额
                var bean = ProductSummaryItemBean(saleProfit.totalPrincipal, Ama4sellerUtils.growthRate(saleProfityoy.totalPrincipal, saleProfit.totalPrincipal) * 100, 0.0, false, ResourceHelper.getString(R.string.global_sales), true,
                        ArrayList(dayCombinedData.map { it.profitChart.totalPrincipal.toFloat() }))
                itemList.add(bean)
                // 广告销售额
                bean = ProductSummaryItemBean(adCount.sales.toDouble(), Ama4sellerUtils.growthRate(adCountYoYInfo.sales, adCount.sales) * 100, 0.0, false, ResourceHelper.getString(R.string.global_ad_revenue), true,
                        buildChartSeries(dayCombinedData, 0))
                itemList.add(bean)
                // 自然销售额=总销售额-广告销售额
                bean = ProductSummaryItemBean(saleProfit.totalPrincipal - adCount.sales, Ama4sellerUtils.growthRate(saleProfityoy.totalPrincipal - adCountYoYInfo.sales, saleProfit.totalPrincipal - adCount.sales) * 100, 0.0, false, ResourceHelper.getString(R.string._AD_PERFORM_NATURE_SALE), true,
                        buildChartSeries(dayCombinedData, 1))
                itemList.add(bean)
                // 广告销售额/营业额
                bean = ProductSummaryItemBean(Ama4sellerUtils.safeDivide(adCount.sales, saleProfit.totalPrincipal.toFloat()) * 100.0, Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivide(adCountYoYInfo.sales, saleProfityoy.totalPrincipal.toFloat()),
                        Ama4sellerUtils.safeDivide(adCount.sales, saleProfit.totalPrincipal.toFloat())) * 100, 0.0, true, ResourceHelper.getString(R.string._AD_PERFORM_AD_SALE_RATE), false,
                        buildChartSeries(dayCombinedData, 2))
                itemList.add(bean)


                // 广告acos
                bean = ProductSummaryItemBean(adCount.acos * 100, Ama4sellerUtils.growthRate(adCountYoYInfo.acos, adCount.acos) * 100, 0.0, true, ResourceHelper.getString(R.string._COMMON_TH_AD_ACOS), false,
                        buildChartSeries(dayCombinedData, 11))
                itemList.add(bean)
                // roas
                bean = ProductSummaryItemBean(Ama4sellerUtils.safeDivide(adCount.sales, adCount.spend).toDouble(), Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivide(adCountYoYInfo.sales, adCountYoYInfo.spend),
                        Ama4sellerUtils.safeDivide(adCount.sales, adCount.spend)) * 100, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_AD_ROAS), false,
                        buildChartSeries(dayCombinedData, 7))
                itemList.add(bean)
                // 广告花费/总销售 tacos
                bean = ProductSummaryItemBean(Ama4sellerUtils.safeDivide(adCount.spend.toDouble(), saleProfit.totalPrincipal) * 100, Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivide(adCountYoYInfo.spend.toDouble(), saleProfityoy.totalPrincipal),
                        Ama4sellerUtils.safeDivide(adCount.spend.toDouble(), saleProfit.totalPrincipal)) * 100, 0.0, true, ResourceHelper.getString(R.string._COMMON_TH_AD_TACOS), false,
                        buildChartSeries(dayCombinedData, 13))
                itemList.add(bean)
                // 广告花费
                bean = ProductSummaryItemBean(adCount.spend.toDouble(), Ama4sellerUtils.growthRate(adCountYoYInfo.spend, adCount.spend) * 100, 0.0, false, ResourceHelper.getString(R.string.global_ad_spend), true,
                        buildChartSeries(dayCombinedData, 5))
                itemList.add(bean)


                // 总订单量
                bean = ProductSummaryItemBean(saleProfit.orders.toDouble(), Ama4sellerUtils.growthRate(saleProfityoy.orders.toDouble(), saleProfit.orders.toDouble()) * 100, 0.0, false, ResourceHelper.getString(R.string._AD_PERFORM_TOTAL_ORDER), false,
                        ArrayList(dayCombinedData.map { it.profitChart.orders.toFloat() }))
                itemList.add(bean)

                // 自然单量
                bean = ProductSummaryItemBean(Ama4sellerUtils.safeDivide(saleProfit.orders, adCount.quantity).toDouble(), Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivide(saleProfityoy.orders, adCountYoYInfo.quantity).toDouble(),
                        Ama4sellerUtils.safeDivide(saleProfit.orders, adCount.quantity).toDouble()) * 100, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_NATURAL), false,
                        buildChartSeries(dayCombinedData, 9))
                itemList.add(bean)

                // 广告订单量
                bean = ProductSummaryItemBean(adCount.quantity.toDouble(), Ama4sellerUtils.growthRate(adCountYoYInfo.quantity.toDouble(), adCount.quantity.toDouble()) * 100, 0.0, false, ResourceHelper.getString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER), false,
                        buildChartSeries(dayCombinedData, 8))
                itemList.add(bean)

                // 广告出单率
                bean = ProductSummaryItemBean(Ama4sellerUtils.safeDivide(adCount.quantity.toFloat(), saleProfit.orders.toFloat()) * 100.0, Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivide(adCountYoYInfo.quantity.toFloat(), saleProfityoy.orders.toFloat()),
                        Ama4sellerUtils.safeDivide(adCount.quantity.toFloat(), saleProfit.orders.toFloat())) * 100, 0.0, true, ResourceHelper.getString(R.string._AD_PERFORM_AD_ORDER_RATE), false,
                        buildChartSeries(dayCombinedData, 10))
                itemList.add(bean)


                // 流量
                bean = ProductSummaryItemBean(depaDataCons.pageViews?.toDouble() ?: 0.0, Ama4sellerUtils.growthRate(yoyDataCons.pageViews?.toDouble() ?: 0.0, depaDataCons.pageViews?.toDouble() ?: 0.0) * 100, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_SESSIONS), false,
                        combineSessionSeries(dayCombinedData, 1))
                itemList.add(bean)
                // 广告展示
                bean = ProductSummaryItemBean(adCount.impressions.toDouble(), Ama4sellerUtils.growthRate(adCountYoYInfo.impressions.toDouble(), adCount.impressions.toDouble()) * 100, 0.0, false, ResourceHelper.getString(R.string.global_ad_impression), false,
                        buildChartSeries(dayCombinedData, 12))
                itemList.add(bean)

                //cpc
                bean = ProductSummaryItemBean(adCount.cpc.toDouble(), Ama4sellerUtils.growthRate(adCountYoYInfo.cpc, adCount.cpc) * 100, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_AD_CPC), true,
                        buildChartSeries(dayCombinedData, 6))
                bean.reservedDecimal = true
                itemList.add(bean)
                // 广告广告点击
                bean = ProductSummaryItemBean(adCount.clicks.toDouble(), Ama4sellerUtils.growthRate(adCountYoYInfo.clicks.toDouble(), adCount.clicks.toDouble()) * 100, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_AD_CLICK), false,
                        buildChartSeries(dayCombinedData, 3))
                itemList.add(bean)


                // 流量覆盖率
                bean = ProductSummaryItemBean(Ama4sellerUtils.safeDivide(depaDataCons.sessions ?: 0, adCount.clicks).toDouble(), Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivide(yoyDataCons.sessions ?: 0, adCountYoYInfo.clicks).toDouble(), Ama4sellerUtils.safeDivide(depaDataCons.sessions ?: 0, adCount.clicks).toDouble()) * 100, 0.0, false, ResourceHelper.getString(R.string._COMMON_TH_CLICK), false,
                        combineSessionSeries(dayCombinedData, 0))
                itemList.add(bean)

                // 广告流量占比
                bean = ProductSummaryItemBean(Ama4sellerUtils.safeDivide(adCount.clicks.toDouble(), (depaDataCons.sessions?.toDouble() ?: 0.0)) * 100, Ama4sellerUtils.growthRate(Ama4sellerUtils.safeDivide(adCountYoYInfo.clicks.toDouble(), (yoyDataCons.sessions?.toDouble()
                        ?: 0.0)), Ama4sellerUtils.safeDivide(adCount.clicks.toDouble(), (depaDataCons.sessions?.toDouble() ?: 0.0))) * 100, 0.0, true, ResourceHelper.getString(R.string._AD_PERFORM_AD_CLICK_RATE), false,
                        combineSessionSeries(dayCombinedData, 2))
                itemList.add(bean)

                // 广告转化率
                bean = ProductSummaryItemBean(adCount.cr * 100, Ama4sellerUtils.growthRate(adCountYoYInfo.cr, adCount.cr) * 100, 0.0, true, ResourceHelper.getString(R.string._COMMON_TH_AD_RATE), false,
                        buildChartSeries(dayCombinedData, 14))
                itemList.add(bean)
                // cpa
                bean = ProductSummaryItemBean(adCount.cpa.toDouble(), Ama4sellerUtils.growthRate(adCountYoYInfo.cpa, adCount.cpa) * 100, 0.0, false, ResourceHelper.getString(R.string.global_ad_CPA), true,
                        buildChartSeries(dayCombinedData, 15))
                itemList.add(bean)

                itemList.forEach { it.yoy = it.pop }
                summaryItemsLiveData.setValue(itemList)

            }
        }

    }


    /**
     * Returns one value per entry of the dates field, in that order, and picks data by matching
     * label. adChart.date and profitChart.date must equal the label: this holds for day rows whose
     * arrays share a date, and for week and month rows relabeled by toLabeled. A label with no
     * match counts its missing side as 0, a duplicated label uses the first row, and codes outside
     * 0 to 15 give 0 for every point.
     */
    private fun buildChartSeries(data: ArrayList<AdCombinedData>,
                                 type: Int): List<Float> {
        val series = ArrayList<Float>()
        // The lookups are linear scans, so each series costs labels times rows.
        val saleByDate = data.map { it.profitChart }
        val adByDate = data.map { it.adChart }
        fun adFor(key: String) = adByDate.firstOrNull { it.date == key }
        fun saleProfitFor(key: String) = saleByDate.firstOrNull { it.date == key }

        dates.forEach { date ->
            when (type) {
                0 -> {
                    // 广告销售
                    series.add(adFor(date)?.sales ?: 0f)
                }
                1 -> {
                    // 自然销售
                    val ad = adFor(date)?.sales ?: 0f
                    val total = saleProfitFor(date)?.totalPrincipal?.toFloat() ?: 0f
                    // Per-row natural sales: 100 total and 40 ad sales give 60.
                    series.add(total - ad)
                }
                2 -> {
                    // 广告销售/营业额
                    val ad = adFor(date)?.sales ?: 0f
                    val total = saleProfitFor(date)?.totalPrincipal?.toFloat() ?: 0f
                    // A ratio, not a percentage: 40 over 100 gives 0.4.
                    series.add(Ama4sellerUtils.safeDivideFloat(ad, total))
                }
                3 -> {
                    series.add(adFor(date)?.clicks?.toFloat() ?: 0f)
                }
                4 -> {
                    series.add(adFor(date)?.cr ?: 0f)
                }
                5 -> {
                    series.add(adFor(date)?.spend ?: 0f)
                }
                6 -> {
                    series.add(adFor(date)?.cpc ?: 0f)
                }
                7 -> {
                    // roas
                    val ad = adFor(date)?.sales ?: 0f
                    val spend = adFor(date)?.spend ?: 0f
                    // Per-row ROAS from that row's sales and spend, e.g. 30 over 10 gives 3.
                    series.add(Ama4sellerUtils.safeDivideFloat(ad, spend))
                }
                8 -> {
                    series.add(adFor(date)?.quantity?.toFloat() ?: 0f)
                }
                9 -> {
                    val orders = adFor(date)?.quantity ?: 0
                    val ot = saleProfitFor(date)?.orders ?: 0
                    // Code 9 divides profit orders by ad quantity, the same division as the
                    // headline of its row.
                    series.add(Ama4sellerUtils.safeDivide(ot, orders).toFloat())
                }
                10 -> {
                    // 广告订单量/总订单量
                    val orders = adFor(date)?.quantity?.toDouble() ?: 0.0
                    val ot = saleProfitFor(date)?.orders?.toDouble() ?: 0.0
                    // Ad quantity over total orders as a ratio: 20 over 80 gives 0.25.
                    series.add(Ama4sellerUtils.safeDivide(orders, ot).toFloat())
                }
                11 -> {
                    series.add(adFor(date)?.acos ?: 0f)
                }
                12 -> {
                    series.add(adFor(date)?.impressions?.toFloat() ?: 0f)
                }
                13 -> {
                    // tacos
                    val ad = adFor(date)?.spend?.toDouble() ?: 0.0
                    val total = saleProfitFor(date)?.totalPrincipal ?: 0.0
                    // Per-row TACoS as a ratio: spend 5 over principal 100 gives 0.05.
                    series.add(Ama4sellerUtils.safeDivide(ad, total).toFloat())

                }
                14 -> {
                    series.add(adFor(date)?.cr ?: 0f)
                }
                15 -> {
                    series.add(adFor(date)?.cpa ?: 0f)
                }
                else -> series.add(0f)
            }
        }
        return series.toList()
    }

    /**
     * Uses the same label-driven walk as buildChartSeries, but reads session data from each row's
     * chart bean together with ad clicks. A match needs the chart bean's date to equal the label,
     * which toLabeled sets for week and month rows. Codes other than 0 to 2 give 0 per point.
     */
    private fun combineSessionSeries(data: ArrayList<AdCombinedData>, type: Int): List<Float> {
        val series = ArrayList<Float>()
        val sessionByDate = data.map { it.chart }
        val adByDate = data.map { it.adChart }
        fun sessionFor(key: String) = sessionByDate.firstOrNull { it.date == key }
        fun adFor(key: String) = adByDate.firstOrNull { it.date == key }

        dates.forEach { date ->
            when (type) {
                0 -> {
                    // 流量覆盖率
                    val sessions = sessionFor(date)?.sessions ?: 0
                    val clicks = adFor(date)?.clicks ?: 0
                    series.add(Ama4sellerUtils.safeDivide(sessions, clicks).toFloat())
                }
                1 -> {
                    // Page views, with null counted as 0.
                    series.add((sessionFor(date)?.pageViews ?: 0).toFloat())
                }
                2 -> {
                    // 广告流量占比
                    val clicks = adFor(date)?.clicks?.toDouble() ?: 0.0
                    val sessions = sessionFor(date)?.sessions?.toDouble() ?: 0.0
                    // Clicks over sessions as a ratio: 40 over 200 gives 0.2.
                    series.add(Ama4sellerUtils.safeDivide(clicks, sessions).toFloat())
                }
                else -> series.add(0f)
            }
        }
        return series.toList()
    }

    /**
     * Aligns the three daily arrays onto the profit days, then regroups the rows by detail type.
     * Type 3 ignores the daily arrays and uses hourChart alone.
     */
    private fun combineChartData(sessionChart: Array<AsinBean>,
                                 adChart: Array<AdDayDashBoard>,
                                 saleProfitChart: ArrayList<DayAsinProfit>,
                                 hourChart: Array<AdDayDashBoard>,
                                 dataType: Int): ArrayList<AdCombinedData> {
        val raw = ArrayList<AdCombinedData>()
        val sorted = ArrayList<AdCombinedData>()
        // The profit list drives the rows. A day present only in the ad or session arrays is
        // dropped, and a profit day with no ad or session match gets an empty bean. Matching uses
        // the exact date string and takes the first match.
        for (profit in saleProfitChart) {
            val adItem = adChart.firstOrNull { it.date == profit.date } ?: AdDayDashBoard()
            val sessionItem = sessionChart.firstOrNull { it.date == profit.date } ?: AsinBean()
            raw.add(AdCombinedData(profit.date, sessionItem, adItem, profit))
        }
        // Folds a group of rows into one. Counts and amounts are summed, while cpc, acos, cr and
        // cpa are recomputed from the summed totals. Two days with spend 10 and 20 and clicks 5
        // and 15 give spend 30, clicks 20 and cpc 30 over 20, which is 1.5. Null page views and
        // sessions count as 0. groupBy never yields an empty bucket, so reduce always has an
        // element.
        fun reduceBucket(bucket: List<AdCombinedData>): AdCombinedData {
            return bucket.reduce { a, b ->
                val session = AsinBean()
                session.pageViews = (a.chart.pageViews ?: 0) + (b.chart.pageViews ?: 0)
                session.sessions = (a.chart.sessions ?: 0) + (b.chart.sessions ?: 0)

                val ad = AdDayDashBoard()
                val spend = a.adChart.spend + b.adChart.spend
                val clicks = a.adChart.clicks + b.adChart.clicks
                val sales = a.adChart.sales + b.adChart.sales
                val quantity = a.adChart.quantity + b.adChart.quantity
                ad.spend = spend
                ad.cpc = Ama4sellerUtils.safeDivideFloat(spend, clicks.toFloat())
                ad.clicks = clicks
                ad.orders = a.adChart.orders + b.adChart.orders
                ad.quantity = quantity
                ad.impressions = a.adChart.impressions + b.adChart.impressions
                ad.acos = Ama4sellerUtils.safeDivideFloat(spend, sales)
                ad.sales = sales
                ad.cr = Ama4sellerUtils.safeDivideFloat(quantity.toFloat(), clicks.toFloat())
                ad.cpa = Ama4sellerUtils.safeDivideFloat(spend, quantity.toFloat())

                val profit = DayAsinProfit()
                profit.totalPrincipal = a.profitChart.totalPrincipal + b.profitChart.totalPrincipal
                profit.orders = a.profitChart.orders + b.profitChart.orders
                // The folded row has an empty date; toLabeled gives it its label.
                AdCombinedData("", session, ad, profit)
            }
        }
        // Copies the fields that updateSummary reads into fresh beans and writes the label into
        // the row and into all three beans, so the label lookups in buildChartSeries and
        // combineSessionSeries find this row. Fields that are not copied keep their defaults.
        fun toLabeled(label: String, source: AdCombinedData): AdCombinedData {
            val session = AsinBean()
            session.pageViews = source.chart.pageViews
            session.sessions = source.chart.sessions
            session.date = label

            val ad = AdDayDashBoard()
            ad.spend = source.adChart.spend
            ad.cpc = source.adChart.cpc
            ad.clicks = source.adChart.clicks
            ad.orders = source.adChart.orders
            ad.quantity = source.adChart.quantity
            ad.impressions = source.adChart.impressions
            ad.acos = source.adChart.acos
            ad.sales = source.adChart.sales
            ad.cr = source.adChart.cr
            ad.cpa = source.adChart.cpa
            ad.date = label

            val profit = DayAsinProfit()
            profit.totalPrincipal = source.profitChart.totalPrincipal
            profit.orders = source.profitChart.orders
            profit.date = label
            return AdCombinedData(label, session, ad, profit)
        }

        // 0: day, 1: week, 2: month, 3: hour
        when (dataType) {
            // Day rows keep the order of the profit list.
            0 -> sorted.addAll(raw)
            1 -> {
                // Weeks are grouped by DateUtils2.yearWeekKey and walked in ascending key order
                // through toSortedMap.
                val weekly = raw.groupBy { DateUtils2.yearWeekKey(it.date) }.toSortedMap()
                for ((key, items) in weekly) {
                    val aggregated = reduceBucket(items)
                    val raw0 = key.toString()
                    // The label drops the first four characters of the key and formats the rest
                    // with ae_year_week. A key of four characters or fewer gets an empty label,
                    // and all such weeks share that label.
                    val keyString = if (raw0.length > 4) {
                        String.format(ResourceHelper.getString(R.string.ae_year_week), raw0.substring(4))
                    } else ""
                    sorted.add(toLabeled(keyString, aggregated))
                }
            }
            2 -> {
                // Months are grouped in the order they first appear and sorted afterwards by
                // DateSortComparator, a text comparison of the labels. A null label from
                // monthKeyToDate makes '!!' throw.
                val monthly = raw.groupBy { DateUtils2.monthKey(it.date) }
                for ((key, items) in monthly) {
                    val aggregated = reduceBucket(items)
                    val label = DateUtils2.monthKeyToDate(key.toString())!!
                    sorted.add(toLabeled(label, aggregated))
                }
                sorted.sortWith(DateSortComparator())
            }
            3 -> {
                // Each hour entry becomes a row dated by its hour, with empty session and profit
                // beans.
                for (ad in hourChart) {
                    sorted.add(AdCombinedData(ad.hour, AsinBean(), ad, DayAsinProfit()))
                }
            }
        }
        return sorted
    }

    /**
     * Receives the hour response, stores it and passes the same setData and newParam to the next
     * stage. As a nested rather than inner class, it holds the view model explicitly.
     */
    private class DayDashBoardCallback(
        private val setData: HashMap<String, Any>,
        private val tabType: String,
        private val viewModel: AdStorePerformanceViewModel,
        private val newParam: HashMap<String, Any>
    ) : Observer<BaseEntity<Array<AdDayDashBoard>>> {

        override fun onSubscribe(d: Disposable) {
            // Adding the subscription here puts it in the same disposables container as the zip
            // subscriptions.
            viewModel.disposables.add(d)
        }

        override fun onNext(t: BaseEntity<Array<AdDayDashBoard>>) {
            // When content is null, 'hour' is left unset and updateSummary treats the hours as
            // empty; the chain still continues.
            t.content?.let { setData["hour"] = it }
            viewModel.pullAdPerformance(newParam, setData)
        }

        override fun onError(e: Throwable) {
            // An error ends the chain: no later stage starts and adStoreLiveData is not set.
            // observeOn delivers onError on the main thread, so assigning value is allowed.
            viewModel.errorMessage.value = e.message
        }

        override fun onComplete() {
        }
    }

    /**
     * Typed as Observer<Any>, so any response body is accepted; only the arrival of an item
     * matters.
     */
    private class AdPerformanceListCallback(
        private val setData: HashMap<String, Any>,
        private val viewModel: AdStorePerformanceViewModel,
        private val param: HashMap<String, Any>
    ) : Observer<Any> {

        override fun onSubscribe(d: Disposable) {
            viewModel.disposables.add(d)
        }

        override fun onNext(t: Any) {
            // The body t is ignored.
            viewModel.pullAdPerformanceBySp(param, setData)
        }

        override fun onError(e: Throwable) {
            viewModel.errorMessage.value = e.message
        }

        override fun onComplete() {
        }
    }

    /**
     * Final observer of the chain; it publishes once per successful response.
     */
    private class AdPerformanceSpListCallback(
        private val setData: HashMap<String, Any>,
        private val viewModel: AdStorePerformanceViewModel
    ) : Observer<Any> {

        override fun onSubscribe(d: Disposable) {
            viewModel.disposables.add(d)
        }

        override fun onNext(t: Any) {
            // Publishes the same HashMap instance that every stage filled, not a copy.
            viewModel.adStoreLiveData.value = setData
        }

        override fun onError(e: Throwable) {
            viewModel.errorMessage.value = e.message
        }

        override fun onComplete() {
        }
    }

}


/**
 * Orders rows by the part of their date after the first four characters, in descending text order.
 * A date shorter than four characters makes substring throw.
 */
class DateOrderComparator : Comparator<AdCombinedData> {

    override fun compare(o1: AdCombinedData, o2: AdCombinedData): Int {
        // 提取周次的年份与周数部分
        val year1 = o1.date.substring(4)
        val year2 = o2.date.substring(4)
        // 降序排序，新的在前面
        return year2.compareTo(year1)
    }
}

/**
 * Plain ascending string comparison of the row dates, used to sort month rows after grouping.
 */
class DateSortComparator : Comparator<AdCombinedData> {

    override fun compare(o1: AdCombinedData, o2: AdCombinedData): Int {
        // ascending by month label
        return o1.date.compareTo(o2.date)
    }
}
