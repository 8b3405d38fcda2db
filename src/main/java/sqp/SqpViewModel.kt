/*
 * Loads search-query performance for one query map and turns it into summary rows plus chart
 * labels. loadSearchQuery sends a totals request and a per-period request together and zips them
 * into one AsinPerformanceChartData; fillSummary then builds twelve metric rows, each holding its
 * total and its per-period series. The chart labels and every row's series come from the same
 * per-period list in the same order, so index i means the same period everywhere. A failed load
 * publishes an empty row list and leaves the labels untouched.
 */
package sqp

import androidx.lifecycle.MutableLiveData

import app.base.DateRangeViewModel
import com.garrotec.app.R
import com.garrotec.app.module.performance.AsinPerformanceChartData
import com.garrotec.app.module.performance.ShopPerformanceAsinBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.FilterRadioLabels

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

class SqpViewModel : DateRangeViewModel() {

    private val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * Holds twelve rows after a successful load and an empty list after a failed one.
     */
    private var summaryData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    /**
     * One label per entry of the per-period response.
     */
    private var chartData = MutableLiveData<List<String>>()

    fun getSummaryData(): MutableLiveData<ArrayList<ProductSummaryItemBean>> {
        return summaryData
    }

    fun getChartData(): MutableLiveData<List<String>> {
        return chartData
    }

    fun loadSearchQuery(queryMap: HashMap<String, Any>) {
        // Both requests share queryMap and subscribe on io, so they run at the same time.
        val sumObservable = salesService.getSearchQueryKeywordSum(queryMap).subscribeOn(Schedulers.io())
        val dayObservable = salesService.getSearchQueryKeywordDay(queryMap).subscribeOn(Schedulers.io())

        // zip waits for one emission from each side; if either request fails, or a cast in this
        // combiner throws, only the error branch runs.
        Observable.zip(sumObservable, dayObservable, BiFunction { sum: BaseEntity<*>, chart: BaseEntity<*> ->
            //总数统计栏
            val sumData = sum.content as ShopPerformanceAsinBean? ?: ShopPerformanceAsinBean()
            //图表数据
            val chartData = chart.content as ArrayList<ShopPerformanceAsinBean>? ?: arrayListOf()
            // Null content falls back to an empty bean or an empty list, so fillSummary never gets
            // null parts. This local chartData shadows the field of the same name.
            AsinPerformanceChartData(sumData, chartData)
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    fillSummary(it)
                }, {
                    // Only summaryData is reset on failure; chartData keeps the labels from an
                    // earlier load.
                    summaryData.postValue(arrayListOf())
                })
    }

    private fun fillSummary(data: AsinPerformanceChartData) {
        val sum = data.sum
        val chartData = data.chart
        val summaryDatas = arrayListOf<ProductSummaryItemBean>()
        // this. is needed because the local chartData shadows the field. Each label is the
        // period's formatted start date, a hyphen, then its formatted end date.
        this.chartData.postValue(chartData.map {
            "${DateFormatUtils.toMonthDay(it.startDate)}-${DateFormatUtils.toMonthDay(it.endDate)}"
        })
        // Each row gets its total (null becomes 0.0, counts widened to Double), two 0.0 values, a
        // flag, a localized title and the per-period series. The flag is true only for the
        // impression-share, CTR and purchase-rate rows.
        summaryDatas.add(ProductSummaryItemBean(
                sum.searchQueryVolume?.toDouble() ?: 0.0, 0.0, 0.0, false,
                FilterRadioLabels.getLocalizedString(R.string.SQP_searchQueryVolume), false,
                doubleChartDate = chartData.map {
                    // Series values are passed as they are; the unchecked cast does not replace
                    // null entries the way the totals fall back to 0.0.
                    it.searchQueryVolume
                } as List<Number>
        ))
        summaryDatas.add(ProductSummaryItemBean(
                sum.totalQueryImpressionCount?.toDouble() ?: 0.0, 0.0, 0.0, false,
                FilterRadioLabels.getLocalizedString(R.string.SQP_totalQueryImpressionCount), false,
                doubleChartDate = chartData.map {
                    it.totalQueryImpressionCount
                } as List<Number>
        ))
        summaryDatas.add(ProductSummaryItemBean(
                sum.asinImpressionCount?.toDouble() ?: 0.0, 0.0, 0.0, false,
                FilterRadioLabels.getLocalizedString(R.string.SQP_asinImpressionCount), false,
                doubleChartDate = chartData.map {
                    it.asinImpressionCount
                } as List<Number>
        ))
        summaryDatas.add(ProductSummaryItemBean(
                sum.asinImpressionCountShare ?: 0.0, 0.0, 0.0, true,
                FilterRadioLabels.getLocalizedString(R.string.SQP_asinImpressionShare), false,
                doubleChartDate = chartData.map {
                    it.asinImpressionCountShare
                } as List<Number>
        ))
        summaryDatas.add(ProductSummaryItemBean(
                sum.totalClickCount?.toDouble() ?: 0.0, 0.0, 0.0, false,
                FilterRadioLabels.getLocalizedString(R.string.SQP_totalClickCount), false,
                doubleChartDate = chartData.map {
                    it.totalClickCount
                } as List<Number>
        ))
        summaryDatas.add(ProductSummaryItemBean(
                sum.asinClickCount?.toDouble() ?: 0.0, 0.0, 0.0, false,
                FilterRadioLabels.getLocalizedString(R.string.SQP_asinClickCount), false,
                doubleChartDate = chartData.map {
                    it.asinClickCount
                } as List<Number>
        ))
        summaryDatas.add(ProductSummaryItemBean(
                sum.asinCtr ?: 0.0, 0.0, 0.0, true,
                FilterRadioLabels.getLocalizedString(R.string.SQP_asinClickRate_imp), false,
                doubleChartDate = chartData.map {
                    // Only the series is divided by 100, not the total: a period value of 12.5
                    // becomes 0.125, while a total of 12.5 stays 12.5.
                    it.asinCtr?.div(100)
                } as List<Number>
        ))
        summaryDatas.add(ProductSummaryItemBean(
                sum.totalCartAddCount?.toDouble() ?: 0.0, 0.0, 0.0, false,
                FilterRadioLabels.getLocalizedString(R.string.SQP_totalCartAddCount), false,
                doubleChartDate = chartData.map {
                    it.totalCartAddCount
                } as List<Number>
        ))
        summaryDatas.add(ProductSummaryItemBean(
                sum.asinCartAddCount?.toDouble() ?: 0.0, 0.0, 0.0, false,
                FilterRadioLabels.getLocalizedString(R.string.SQP_asinCartAddCount), false,
                doubleChartDate = chartData.map {
                    it.asinCartAddCount
                } as List<Number>
        ))
        summaryDatas.add(ProductSummaryItemBean(
                sum.totalPurchaseCount?.toDouble() ?: 0.0, 0.0, 0.0, false,
                FilterRadioLabels.getLocalizedString(R.string.SQP_totalPurchaseCount), false,
                doubleChartDate = chartData.map {
                    it.totalPurchaseCount
                } as List<Number>
        ))
        summaryDatas.add(ProductSummaryItemBean(
                sum.asinPurchaseCount?.toDouble() ?: 0.0, 0.0, 0.0, false,
                FilterRadioLabels.getLocalizedString(R.string.SQP_asinPurchaseCount), false,
                doubleChartDate = chartData.map {
                    it.asinPurchaseCount
                } as List<Number>
        ))
        summaryDatas.add(ProductSummaryItemBean(
                sum.asinPurchaseRate ?: 0.0, 0.0, 0.0, true,
                FilterRadioLabels.getLocalizedString(R.string.SQP_asinPurchaseRate_click), false,
                doubleChartDate = chartData.map {
                    // Same scaling as the CTR row: each period value is divided by 100 and the
                    // total is not.
                    it.asinPurchaseRate?.div(100)
                } as List<Number>
        ))

        // Posted once, after all twelve rows exist, so observers never see a partial list.
        summaryData.postValue(summaryDatas)
    }
}
