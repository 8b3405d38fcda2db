/*
 * Loads the ad summary for one date range through four parallel requests and turns the results
 * into seven metric cards and the day labels for their charts. requestSummary fills three request
 * maps from the inherited range fields, starts totals calls for the current, previous and year-ago
 * ranges and a daily call for the current range, and zips all four. The zip function builds the
 * cards through buildItems and buildSummaryItems, which also stores the chart dates in dates.
 * onSummaryLoaded then publishes dates and cards on the main thread, and any failure ends in
 * onError.
 */
package ad.summary

import androidx.lifecycle.MutableLiveData

import app.base.DateRangeParams

import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.home.overview.MultiAdSumBean
import com.garrotec.app.module.overview.core.MultiAdSumDayBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

class MultiAdSummaryViewModel : DateRangeParams() {

    /**
     * Created once per view model and shared by the four requests that requestSummary makes.
     */
    private val salesService: SalesService =
        AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * Holds the seven cards in the fixed order that buildSummaryItems adds them: sales, spend,
     * acos, cpc, quantity, cr, cpa.
     */
    val summaryData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    /**
     * Receives the day labels of the chart; each card's chart list has the same length and order
     * as this list.
     */
    val datesData = MutableLiveData<List<String>>()

    /**
     * Written in buildSummaryItems on the thread that runs the zip function, and read later in
     * onSummaryLoaded on the main thread.
     */
    private var dates = emptyList<String>()

    private fun buildItems(
        now: BaseEntity<MultiAdSumBean>,
        pop: BaseEntity<MultiAdSumBean>,
        yoy: BaseEntity<MultiAdSumBean>,
        chart: BaseEntity<MultiAdSumDayBean>
    ): ArrayList<ProductSummaryItemBean> {
        // A null content in any of the four responses makes the !! operator throw inside the zip
        // function, and RxJava then delivers that exception to onError instead of onSummaryLoaded.
        return buildSummaryItems(
            now.content!!,
            pop.content!!,
            yoy.content!!,
            chart.content!!
        )
    }

    // Builds one summary card per metric: current value, change vs. previous period and vs. last year, plus the daily chart values.
    private fun buildSummaryItems(
        now: MultiAdSumBean,
        pop: MultiAdSumBean,
        yoy: MultiAdSumBean,
        chart: MultiAdSumDayBean
    ): ArrayList<ProductSummaryItemBean> {
        // Every chart series below maps this same chart.sum list, so index i of each series lines
        // up with dates[i].
        dates = chart.sum.map { it.date }
        val dataList = arrayListOf<ProductSummaryItemBean>()
        // Each card passes growthRate the earlier value first and the current value second, then
        // multiplies the result by 100 to get a percent change against the previous range and
        // against the year-ago range.
        val bean1 = ProductSummaryItemBean(
            now.sum.sales,
            Ama4sellerUtils.growthRate(pop.sum.sales.toDouble(), now.sum.sales.toDouble()) * 100,
            Ama4sellerUtils.growthRate(yoy.sum.sales.toDouble(), now.sum.sales.toDouble()) * 100,
            false,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES),
            true,
            chart.sum.map { it.sales.toFloat() }
        )
        dataList.add(bean1)
        val bean2 = ProductSummaryItemBean(
            now.sum.spend,
            Ama4sellerUtils.growthRate(pop.sum.spend.toDouble(), now.sum.spend.toDouble()) * 100,
            Ama4sellerUtils.growthRate(yoy.sum.spend.toDouble(), now.sum.spend.toDouble()) * 100,
            false,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS),
            true,
            chart.sum.map { it.spend.toFloat() }
        )
        dataList.add(bean2)
        // The current acos is multiplied by 100.0, so 0.25 becomes 25.0, while its chart values
        // are passed unscaled; this card and the cr card are the only ones scaled this way and the
        // only ones given true as the fourth argument.
        val bean3 = ProductSummaryItemBean(
            now.sum.acos * 100.0,
            Ama4sellerUtils.growthRate(
                pop.sum.acos,
                now.sum.acos
            ) * 100,
            Ama4sellerUtils.growthRate(
                yoy.sum.acos,
                now.sum.acos
            ) * 100,
            true,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ACOS),
            false,
            chart.sum.map { it.acos }
        )
        dataList.add(bean3)
        // The sixth argument is true for the sales, spend, cpc and cpa cards and false for the
        // acos, quantity and cr cards.
        val bean4 = ProductSummaryItemBean(
            now.sum.cpc,
            Ama4sellerUtils.growthRate(pop.sum.cpc.toDouble(), now.sum.cpc.toDouble()) * 100,
            Ama4sellerUtils.growthRate(yoy.sum.cpc.toDouble(), now.sum.cpc.toDouble()) * 100,
            false,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CPC),
            true,
            chart.sum.map { it.cpc.toFloat() }
        )
        dataList.add(bean4)
        // quantity is converted to Double for the card value and for both growthRate calls.
        val bean5 = ProductSummaryItemBean(
            now.sum.quantity.toDouble(),
            Ama4sellerUtils.growthRate(pop.sum.quantity.toDouble(), now.sum.quantity.toDouble()) * 100,
            Ama4sellerUtils.growthRate(yoy.sum.quantity.toDouble(), now.sum.quantity.toDouble()) * 100,
            false,
            FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER),
            false,
            chart.sum.map { it.quantity.toFloat() }
        )
        dataList.add(bean5)
        // Uses the same scaling as the acos card, so 0.05 is shown as 5.0.
        val bean6 = ProductSummaryItemBean(
            now.sum.cr * 100.0,
            Ama4sellerUtils.growthRate(
                pop.sum.cr,
                now.sum.cr
            ) * 100,
            Ama4sellerUtils.growthRate(
                yoy.sum.cr,
                now.sum.cr
            ) * 100,
            true,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_RATE),
            false,
            chart.sum.map { it.cr }
        )
        dataList.add(bean6)
        val bean7 = ProductSummaryItemBean(
            now.sum.cpa,
            Ama4sellerUtils.growthRate(pop.sum.cpa.toDouble(), now.sum.cpa.toDouble()) * 100,
            Ama4sellerUtils.growthRate(yoy.sum.cpa.toDouble(), now.sum.cpa.toDouble()) * 100,
            false,
            FilterRadioLabels.getLocalizedString(R.string.global_ad_CPA),
            true,
            chart.sum.map { it.cpa.toFloat() }
        )
        dataList.add(bean7)
        return dataList
    }

    private fun onSummaryLoaded(data: ArrayList<ProductSummaryItemBean>) {
        // setValue updates datesData at once, while postValue queues summaryData for a later
        // main-thread pass, so observers get the dates before the cards.
        datesData.setValue(dates)
        summaryData.postValue(data)
    }

    private fun onError(e: Throwable) {
        // Runs on the main thread because of observeOn, which setValue requires; the message is
        // null for exceptions created without one.
        loadStateHolder.setValue(e.message)
    }

    fun requestSummary(timeBean: IntentTimeBean) {
        val bean = UserAccountManager.getCurrentAccount()
        // A missing account or missing timezone falls back to one fixed zone ID.
        val timezone = bean?.userInfo?.timezone ?: "America/Los_Angeles"
        // Must run before the maps are filled, because the maps read the inherited fields
        // startDate/endDate, startDate2/endDate2 and startTime/endTime.
        setTimeBeanWithZone(timeBean, timezone)
        val mapNow: MutableMap<String, Any> = HashMap()
        val mapPop: MutableMap<String, Any> = HashMap()
        val mapYoy: MutableMap<String, Any> = HashMap()
        mapNow["startDate"] = startDate
        mapNow["endDate"] = endDate
        mapPop["startDate"] = startDate2
        mapPop["endDate"] = endDate2
        mapYoy["startDate"] = startTime
        mapYoy["endDate"] = endTime

        // Subscribing each source on the io scheduler lets the four calls run at the same time
        // instead of one after another.
        val nowT = salesService.getMultiAdInfo(mapNow).subscribeOn(Schedulers.io())
        val popT = salesService.getMultiAdInfo(mapPop).subscribeOn(Schedulers.io())
        val yoyT = salesService.getMultiAdInfo(mapYoy).subscribeOn(Schedulers.io())
        // The daily breakdown reuses mapNow, so the chart always covers the current range.
        val chartT = salesService.getMultiAdDayInfo(mapNow).subscribeOn(Schedulers.io())
        // zip waits for one response from each source before it builds the cards; if any source
        // errors, only onError runs.
        Observable.zip(nowT, popT, yoyT, chartT, Function4<BaseEntity<MultiAdSumBean>, BaseEntity<MultiAdSumBean>, BaseEntity<MultiAdSumBean>, BaseEntity<MultiAdSumDayBean>, ArrayList<ProductSummaryItemBean>> { _now, _pop, _yoy, _chart ->
            buildItems(_now, _pop, _yoy, _chart)
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { summaryItems -> onSummaryLoaded(summaryItems) }, Consumer { throwable -> onError(throwable) })
    }
}
