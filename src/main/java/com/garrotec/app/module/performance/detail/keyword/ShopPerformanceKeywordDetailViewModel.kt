/*
 * Loads a keyword's search-query totals and per-period series in parallel and turns them into
 * twelve summary rows plus matching date-range labels for the screen. loadChartData starts both
 * requests on the IO scheduler and zips them into one AsinPerformanceChartData, so neither result
 * is used without the other. The merged result is handled on the main thread by publishChartData,
 * which sets dateLabels first and summaryData last. If either request fails, only summaryData is
 * set, to an empty list, and dateLabels keeps whatever it held before.
 */
package com.garrotec.app.module.performance.detail.keyword

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.performance.AsinPerformanceChartData
import com.garrotec.app.module.performance.ShopPerformanceAsinBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class ShopPerformanceKeywordDetailViewModel : BaseViewModel() {

    /**
     * Created once per view model, and both keyword requests go through it.
     */
    private val salesService: SalesService = ApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * Handed out through a getter as MutableLiveData, so observers read it and the error path
     * writes to it through the same getter.
     */
    private var summaryData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    fun getSummaryData(): MutableLiveData<ArrayList<ProductSummaryItemBean>> = summaryData

    private var dateLabels = MutableLiveData<ArrayList<String>>()
    fun getDateLabels(): MutableLiveData<ArrayList<String>> = dateLabels

    /**
     * 关键词词图表曲线
     */
    fun loadChartData(queryMap: HashMap<String, Any?>) {
        // Both calls get the same queryMap, and neither runs until the zipped stream is
        // subscribed.
        val sumCall = salesService.getSearchQueryKeywordSum(queryMap).subscribeOn(Schedulers.io())
        val chartCall = salesService.getSearchQueryKeywordDay(queryMap).subscribeOn(Schedulers.io())
        // zip waits for one result from each call and emits them as a single pair. A null content
        // becomes an empty bean or an empty list, so publishChartData never gets a null sum or
        // chart.
        Observable.zip(sumCall, chartCall, BiFunction { sum: BaseEntity<ShopPerformanceAsinBean>, chart: BaseEntity<ArrayList<ShopPerformanceAsinBean>> ->
            AsinPerformanceChartData(
                sum.content ?: ShopPerformanceAsinBean(),
                chart.content ?: emptyList())
        })
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    publishChartData(it)
                }, {
                    // Runs when either request fails, because zip ends with the first error.
                    getSummaryData().value = arrayListOf()
                })
    }

    private fun publishChartData(data: AsinPerformanceChartData) {
        val sum = data.sum
        val chart = data.chart
        val result = arrayListOf<ProductSummaryItemBean>()
        // There is one label per chart entry, in chart order, so label i matches value i in every
        // row built below.
        dateLabels.value = chart.map { "${DateUtils.formatDate(it.startDate)}-${DateUtils.formatDate(it.endDate)}" } as ArrayList<String>
        // Each row takes its headline number from the total, as a Double that falls back to 0.0
        // when null. The series keeps the raw per-period values, nulls included.
        result.add(ProductSummaryItemBean(sum.searchQueryVolume?.toDouble() ?: 0.0, 0.0, 0.0, false,
                ResourceHelper.getString(R.string.SQP_searchQueryVolume), false,
                value = chart.map { it.searchQueryVolume }))
        result.add(ProductSummaryItemBean(sum.totalQueryImpressionCount?.toDouble() ?: 0.0, 0.0, 0.0, false,
                ResourceHelper.getString(R.string.SQP_totalQueryImpressionCount), false,
                value = chart.map { it.totalQueryImpressionCount }))
        result.add(ProductSummaryItemBean(sum.asinImpressionCount?.toDouble() ?: 0.0, 0.0, 0.0, false,
                ResourceHelper.getString(R.string.SQP_asinImpressionCount), false,
                value = chart.map { it.asinImpressionCount }))
        // The fourth argument is true only here and in the click-rate and purchase-rate rows. Here
        // the per-period values are passed as they are.
        result.add(ProductSummaryItemBean(sum.asinImpressionCountShare ?: 0.0, 0.0, 0.0, true,
                ResourceHelper.getString(R.string.SQP_asinImpressionShare), false,
                value = chart.map { it.asinImpressionCountShare }))
        result.add(ProductSummaryItemBean(sum.totalClickCount?.toDouble() ?: 0.0, 0.0, 0.0, false,
                ResourceHelper.getString(R.string.SQP_totalClickCount), false,
                value = chart.map { it.totalClickCount }))
        result.add(ProductSummaryItemBean(sum.asinClickCount?.toDouble() ?: 0.0, 0.0, 0.0, false,
                ResourceHelper.getString(R.string.SQP_asinClickCount), false,
                value = chart.map { it.asinClickCount }))
        // Only the per-period values are divided by 100, and a null stays null. For example, a
        // period value of 2.5 becomes 0.025, while the total asinCtr is passed unchanged.
        result.add(ProductSummaryItemBean(sum.asinCtr ?: 0.0, 0.0, 0.0, true,
                ResourceHelper.getString(R.string.SQP_asinClickRate_imp), false,
                value = chart.map { it.asinCtr?.div(100) }))
        result.add(ProductSummaryItemBean(sum.totalCartAddCount?.toDouble() ?: 0.0, 0.0, 0.0, false,
                ResourceHelper.getString(R.string.SQP_totalCartAddCount), false,
                value = chart.map { it.totalCartAddCount }))
        result.add(ProductSummaryItemBean(sum.asinCartAddCount?.toDouble() ?: 0.0, 0.0, 0.0, false,
                ResourceHelper.getString(R.string.SQP_asinCartAddCount), false,
                value = chart.map { it.asinCartAddCount }))
        result.add(ProductSummaryItemBean(sum.totalPurchaseCount?.toDouble() ?: 0.0, 0.0, 0.0, false,
                ResourceHelper.getString(R.string.SQP_totalPurchaseCount), false,
                value = chart.map { it.totalPurchaseCount }))
        result.add(ProductSummaryItemBean(sum.asinPurchaseCount?.toDouble() ?: 0.0, 0.0, 0.0, false,
                ResourceHelper.getString(R.string.SQP_asinPurchaseCount), false,
                value = chart.map { it.asinPurchaseCount }))
        result.add(ProductSummaryItemBean(sum.asinPurchaseRate ?: 0.0, 0.0, 0.0, true,
                ResourceHelper.getString(R.string.SQP_asinPurchaseRate_click), false,
                value = chart.map { it.asinPurchaseRate?.div(100) }))

        // Set after dateLabels, so the labels are already current when the rows arrive, in the
        // fixed order added above.
        summaryData.value = result
    }
}
