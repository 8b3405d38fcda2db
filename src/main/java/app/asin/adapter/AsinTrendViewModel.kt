/*
 * Loads traffic and sales figures for one ASIN from SalesService and turns them into LiveData for
 * a trend screen: fourteen day-by-day chart series, three seven-slot summaries, pie entries, a
 * merged summary bean, a sub-ASIN list and a product search list. loadAsinData first calls
 * resetSeries to build one zero-filled ChartColumn per day of the range in every series list. It
 * then zips the current, compare and memo requests, runs aggregateSeries once per row set
 * ("current", "avg", "top") to fill matching days and total the summaries, and finally calls
 * publishSeries to push everything out. The private lists and SparseArrays are mutable state
 * reused across loads: each load clears them, and the objects published are those same instances.
 * mContext must be assigned before any load that builds series, because labels and notes are read
 * from its resources.
 */
package app.asin.adapter

import android.content.Context
import android.util.SparseArray

import androidx.lifecycle.MutableLiveData

import app.base.DateRangeViewModel
import com.garrotec.app.R
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.bean.TrendAsinDueProfitBody
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.ProfitPageData
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfileBean
import com.garrotec.app.module.flow.bean.AsinBean
import com.garrotec.app.module.flow.bean.AsinChartBean
import com.garrotec.app.module.flow.bean.AsinWithAdBean
import com.garrotec.app.module.rank.bean.ProfitRankBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DateFormatUtils as ShopTimeUtils
import com.garrotec.app.widget.graph.CompareLineChart.ChartColumn
import com.garrotec.app.widget.graph.CompareLineChart.ChartPoint
import com.github.mikephil.charting.data.PieEntry

import app.auth.PackageState

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

/**
 * Reads dayOffset, startDate, endDate, startTimestamp and endTimestamp, which are not declared in
 * this class, as the range for every column and request below.
 */
class AsinTrendViewModel : DateRangeViewModel() {
    /**
     * lateinit: createSeries and newNotePrefix read string resources from it, so it must be
     * assigned before loadAsinData runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * One API instance, created with the view model and shared by every load method.
     */
    private val salesService: SalesService =
        AuthApiClient.getInstance().createApi(SalesService::class.java)
    /**
     * Set by publishSeries: keys 0 to 6 hold the sessions, units, sales, unit-session,
     * order-session, page-view and buy-box lists of the first set, and keys 7 to 13 hold the same
     * metrics from the second set.
     */
    val trendSeries = MutableLiveData<SparseArray<Any>>()
    /**
     * Filled by the store-volume request in loadAsinData under the keys "session" and "pageViews".
     */
    val pieData = MutableLiveData<HashMap<String, ArrayList<PieEntry>>>()
    /**
     * Seven formatted totals of the "current" rows, keyed 0 to 6 in the same metric order as
     * trendSeries keys 0 to 6; a percentage slot holds "-" when its denominator was zero.
     */
    val currentSummary = MutableLiveData<SparseArray<String>>()
    /**
     * Same seven slots, computed from the "avg" rows; these are only filled in flow mode.
     */
    val averageSummary = MutableLiveData<SparseArray<String>>()
    /**
     * Same seven slots, computed from the "top" rows; these are only filled in flow mode.
     */
    val topSummary = MutableLiveData<SparseArray<String>>()
    /**
     * Merged result of loadAsinSummary; it keeps its previous value when any of the zipped
     * requests fails.
     */
    val asinWithAd = MutableLiveData<AsinWithAdBean>()
    /**
     * Rows from loadSubAsinTrend, delivered only on success.
     */
    val subAsinTrend = MutableLiveData<ArrayList<AsinBean>>()
    /**
     * Search results of loadProductList; on failure an empty list is posted.
     */
    val productList = MutableLiveData<ArrayList<AccountBean>>()

    /**
     * First chart set, seven metric lists; each holds one ChartColumn per day, oldest first, and
     * is rebuilt by resetSeries.
     */
    private val sessionsTrend = ArrayList<ChartColumn>()
    private val pageViewsTrend = ArrayList<ChartColumn>()
    private val buyBoxTrend = ArrayList<ChartColumn>()
    private val unitsOrderedTrend = ArrayList<ChartColumn>()
    private val salesTrend = ArrayList<ChartColumn>()
    private val unitSessionTrend = ArrayList<ChartColumn>()
    private val orderSessionTrend = ArrayList<ChartColumn>()
    /**
     * Second set with the same seven metrics; fillPointAt and appendNoteToSeries write identical
     * values here, and publishSeries exposes these lists under keys 7 to 13.
     */
    private val sessionsFlow = ArrayList<ChartColumn>()
    private val pageViewsFlow = ArrayList<ChartColumn>()
    private val buyBoxFlow = ArrayList<ChartColumn>()
    private val unitsFlow = ArrayList<ChartColumn>()
    private val salesFlow = ArrayList<ChartColumn>()
    private val unitSessionFlow = ArrayList<ChartColumn>()
    private val orderSessionFlow = ArrayList<ChartColumn>()

    /**
     * Backing stores for the three summary LiveData. publishSeries sets these very instances, so
     * the next resetSeries also clears what observers last received.
     */
    private val currentValues = SparseArray<String>()
    private val averageValues = SparseArray<String>()
    private val topValues = SparseArray<String>()

    /**
     * Must run before aggregateSeries. That method only writes into columns whose label it finds
     * in sessionsTrend, so rows outside the rebuilt range are summed but never plotted.
     */
    private fun resetSeries(flow: Boolean) {
        sessionsTrend.clear()
        pageViewsTrend.clear()
        buyBoxTrend.clear()
        unitsOrderedTrend.clear()
        salesTrend.clear()
        unitSessionTrend.clear()
        orderSessionTrend.clear()

        sessionsFlow.clear()
        pageViewsFlow.clear()
        buyBoxFlow.clear()
        unitsFlow.clear()
        salesFlow.clear()
        unitSessionFlow.clear()
        orderSessionFlow.clear()

        currentValues.clear()
        averageValues.clear()
        topValues.clear()

        // Counting down from dayOffset puts the oldest day first. With dayOffset 6, every list
        // gets 7 columns, running from endDate minus 6 days up to endDate itself; a negative
        // dayOffset leaves all lists empty.
        val count: Int = dayOffset
        for (i in count downTo 0) {
            // Each call builds a new ChartColumn, so a later write to one list never shows through
            // in another, even though all of them start identical.
            sessionsTrend.add(createSeries(i, flow))
            pageViewsTrend.add(createSeries(i, flow))
            buyBoxTrend.add(createSeries(i, flow))
            unitsOrderedTrend.add(createSeries(i, flow))
            salesTrend.add(createSeries(i, flow))
            unitSessionTrend.add(createSeries(i, flow))
            orderSessionTrend.add(createSeries(i, flow))

            sessionsFlow.add(createSeries(i, flow))
            pageViewsFlow.add(createSeries(i, flow))
            buyBoxFlow.add(createSeries(i, flow))
            unitsFlow.add(createSeries(i, flow))
            salesFlow.add(createSeries(i, flow))
            unitSessionFlow.add(createSeries(i, flow))
            orderSessionFlow.add(createSeries(i, flow))
        }
    }

    private fun fillPointAt(i: Int, position: Int, p: AsinChartBean) {
        // The sales lines below dereference findCurrentAccount() with !!, so this method needs a
        // current account; the empty-id fallback only covers this id lookup.
        val marketPlaceId = UserAccountManager.findCurrentAccount()?.marketPlaceId ?: ""
        // The chart value is the raw field as a float. The tip text formats the same field: counts
        // go through formatIntString and shares through formatPercentageDouble.
        sessionsTrend[i].values[position].value = p.sessions.toFloat()
        sessionsTrend[i].tipLines[position + 1] =
            labelPrefix(position).append(Ama4sellerUtils.formatIntString(p.sessions)).toString()

        pageViewsTrend[i].values[position].value = p.pageViews.toFloat()
        pageViewsTrend[i].tipLines[position + 1] =
            labelPrefix(position).append(Ama4sellerUtils.formatIntString(p.pageViews)).toString()

        buyBoxTrend[i].values[position].value = p.buyBoxPercentage.toFloat()
        buyBoxTrend[i].tipLines[position + 1] =
            labelPrefix(position).append(Ama4sellerUtils.formatPercentageDouble(p.buyBoxPercentage.toDouble())).toString()

        unitsOrderedTrend[i].values[position].value = p.unitsOrdered.toFloat()
        unitsOrderedTrend[i].tipLines[position + 1] =
            labelPrefix(position).append(Ama4sellerUtils.formatIntString(p.unitsOrdered)).toString()

        salesTrend[i].values[position].value = p.orderedProductSales.toFloat()
        // The sales tip puts the account's currency symbol before the amount formatted for the
        // marketplace id.
        salesTrend[i].tipLines[position + 1] =
            labelPrefix(position).append(UserAccountManager.findCurrentAccount()!!.currencySymbol)
                .append(Ama4sellerUtils.formatByMarketplace(marketPlaceId, p.orderedProductSales)).toString()

        unitSessionTrend[i].values[position].value = p.unitSessionPercentage.toFloat()
        unitSessionTrend[i].tipLines[position + 1] =
            labelPrefix(position).append(Ama4sellerUtils.formatPercentageDouble(p.unitSessionPercentage)).toString()

        orderSessionTrend[i].values[position].value = p.orderSessionPercentage.toFloat()
        orderSessionTrend[i].tipLines[position + 1] =
            labelPrefix(position).append(Ama4sellerUtils.formatPercentageDouble(p.orderSessionPercentage)).toString()

        sessionsFlow[i].values[position].value = p.sessions.toFloat()
        sessionsFlow[i].tipLines[position + 1] =
            labelPrefix(position).append(Ama4sellerUtils.formatIntString(p.sessions)).toString()

        pageViewsFlow[i].values[position].value = p.pageViews.toFloat()
        pageViewsFlow[i].tipLines[position + 1] =
            labelPrefix(position).append(Ama4sellerUtils.formatIntString(p.pageViews)).toString()

        buyBoxFlow[i].values[position].value = p.buyBoxPercentage.toFloat()
        buyBoxFlow[i].tipLines[position + 1] =
            labelPrefix(position).append(Ama4sellerUtils.formatPercentageDouble(p.buyBoxPercentage.toDouble())).toString()

        unitsFlow[i].values[position].value = p.unitsOrdered.toFloat()
        unitsFlow[i].tipLines[position + 1] =
            labelPrefix(position).append(Ama4sellerUtils.formatIntString(p.unitsOrdered)).toString()

        salesFlow[i].values[position].value = p.orderedProductSales.toFloat()
        salesFlow[i].tipLines[position + 1] =
            labelPrefix(position).append(UserAccountManager.findCurrentAccount()!!.currencySymbol)
                .append(Ama4sellerUtils.formatByMarketplace(marketPlaceId, p.orderedProductSales)).toString()

        unitSessionFlow[i].values[position].value = p.unitSessionPercentage.toFloat()
        unitSessionFlow[i].tipLines[position + 1] =
            labelPrefix(position).append(Ama4sellerUtils.formatPercentageDouble(p.unitSessionPercentage)).toString()

        orderSessionFlow[i].values[position].value = p.orderSessionPercentage.toFloat()
        orderSessionFlow[i].tipLines[position + 1] =
            labelPrefix(position).append(Ama4sellerUtils.formatPercentageDouble(p.orderSessionPercentage))
                .toString()

    }

    /**
     * Builds one zero-filled column for the day i days before endDate. It has three points (the
     * first flag always true, the other two set to flow) and three y positions of 0. Its tip lines
     * are the date, current, then average and best-selling only when flow is set, and the note
     * last, each value line starting as "-". That gives 5 tip lines in flow mode and 3 otherwise,
     * which fillPointAt and appendNoteToSeries index into.
     */
    private fun createSeries(i: Int, flow: Boolean): ChartColumn {
        val aDayItem = LinkedList<ChartPoint>()
        aDayItem.add(ChartPoint(0f, true))
        aDayItem.add(ChartPoint(0f, flow))
        aDayItem.add(ChartPoint(0f, flow))
        // !! makes a null result from DateUtil throw here, which aborts resetSeries part-way.
        val date = DateUtil.subtractDaysFromDate(endDate, i)!!
        // Keeps the second and third "-"-separated parts, so a yyyy-MM-dd string becomes an MM-dd
        // label. A string with fewer than three parts throws ArrayIndexOutOfBoundsException.
        val strDate = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()[1] + "-" + date.split("-".toRegex())
            .dropLastWhile { it.isEmpty() }.dropLastWhile { it.isEmpty() }
            .toTypedArray()[2]
        val month = ChartColumn(
            strDate,
            aDayItem
        )
        val tips = LinkedList<String>()
        tips.add(
            StringBuilder(mContext.getString(R.string.tip_date)).append(": ").append(date).toString()
        )
        tips.add(
            StringBuilder(FilterRadioLabels.getLocalizedString(R.string._TREND_CURRENT)).append(": ")
                .append("-").toString()
        )
        if (flow) {
            tips.add(
                StringBuilder(FilterRadioLabels.getLocalizedString(R.string._TREND_AVERAGE)).append(": ")
                    .append("-").toString()
            )
            tips.add(
                StringBuilder(FilterRadioLabels.getLocalizedString(R.string._TREND_BEST_SELLING)).append(
                    ": "
                )
                    .append("-").toString()
            )
        }
        tips.add(
            StringBuilder(mContext.getString(R.string.trend_note)).append(": ").append("-")
                .toString()
        )
        month.tipLines = tips
        // One zero y position per point, matching the three points above.
        val positions = LinkedList<Float>()
        positions.add(0, 0f)
        positions.add(1, 0f)
        positions.add(2, 0f)
        month.yPositions = positions
        return month
    }

    /**
     * Replaces, rather than appends to, the last tip line of column i in all fourteen lists with
     * the note label followed by s, so a second call keeps only the second note. The last index is
     * the note line in both the 3-line and the 5-line layout.
     */
    private fun appendNoteToSeries(i: Int, s: String) {
        sessionsTrend[i].tipLines[sessionsTrend[i].tipLines.size - 1] =
            newNotePrefix().append(s).toString()
        pageViewsTrend[i].tipLines[pageViewsTrend[i].tipLines.size - 1] =
            newNotePrefix().append(s).toString()
        buyBoxTrend[i].tipLines[buyBoxTrend[i].tipLines.size - 1] =
            newNotePrefix().append(s).toString()
        unitsOrderedTrend[i].tipLines[unitsOrderedTrend[i].tipLines.size - 1] =
            newNotePrefix().append(s).toString()
        salesTrend[i].tipLines[salesTrend[i].tipLines.size - 1] =
            newNotePrefix().append(s).toString()
        unitSessionTrend[i].tipLines[unitSessionTrend[i].tipLines.size - 1] =
            newNotePrefix().append(s).toString()
        orderSessionTrend[i].tipLines[orderSessionTrend[i].tipLines.size - 1] =
            newNotePrefix().append(s).toString()

        sessionsFlow[i].tipLines[sessionsFlow[i].tipLines.size - 1] =
            newNotePrefix().append(s).toString()
        pageViewsFlow[i].tipLines[pageViewsFlow[i].tipLines.size - 1] =
            newNotePrefix().append(s).toString()
        buyBoxFlow[i].tipLines[buyBoxFlow[i].tipLines.size - 1] =
            newNotePrefix().append(s).toString()
        unitsFlow[i].tipLines[unitsFlow[i].tipLines.size - 1] =
            newNotePrefix().append(s).toString()
        salesFlow[i].tipLines[salesFlow[i].tipLines.size - 1] =
            newNotePrefix().append(s).toString()
        unitSessionFlow[i].tipLines[unitSessionFlow[i].tipLines.size - 1] =
            newNotePrefix().append(s).toString()
        orderSessionFlow[i].tipLines[orderSessionFlow[i].tipLines.size - 1] =
            newNotePrefix().append(s).toString()
    }

    /**
     * Returns a new builder on each call, because every caller appends its own text to it.
     */
    private fun newNotePrefix() =
        StringBuilder(mContext.getString(R.string.trend_note)).append(": ")

    /**
     * Positions outside 0 to 2 get an empty prefix, so the tip line then shows only the value.
     */
    private fun labelPrefix(position: Int): StringBuilder {
        return when (position) {
            0 -> {
                StringBuilder(FilterRadioLabels.getLocalizedString(R.string._TREND_CURRENT)).append(": ")
            }
            1 -> {
                StringBuilder(FilterRadioLabels.getLocalizedString(R.string._TREND_AVERAGE)).append(": ")
            }
            2 -> {
                StringBuilder(FilterRadioLabels.getLocalizedString(R.string._TREND_BEST_SELLING)).append(
                    ": "
                )
            }
            else -> StringBuilder()
        }
    }

    /**
     * Sets the range from time, then zips the flow request with a profit request, plus an ad
     * summary request when hasAdTrend is set, into one AsinWithAdBean that is posted to
     * asinWithAd. zip emits only after every request succeeds; if any one fails, the empty error
     * handler runs and nothing is posted.
     */
    fun loadAsinSummary(
        hasAdTrend: Boolean,
        asin: String,
        viewType: Int,
        time: IntentTimeBean
    ) {
        applyIntentTime(time)
        if (hasAdTrend) {
            val api = salesService.pullAsinFlow(
                asin,
                viewType,
                startTimestamp,
                endTimestamp,
                startDate,
                endDate
            ).subscribeOn(
                Schedulers.io()
            )
            // With viewType 1, profit comes from the first ProfitRankBean of a plain list. Any
            // other viewType posts a TrendAsinDueProfitBody for this asin and reads profit from
            // the first SalesProfileBean of the page result.
            if (viewType == 1) {
                Observable.zip<BaseEntity<*>, BaseEntity<*>, BaseEntity<*>, AsinWithAdBean>(
                    api,
                    salesService.pullFAsinRankPrevious(asin, startTimestamp, endTimestamp)
                        .subscribeOn(Schedulers.io()),
                    salesService.pullAdFasinSummary(asin, startTimestamp, endTimestamp).subscribeOn(
                        Schedulers.io()
                    )
                ) { trendResult, saleResult, adResult ->
                    var result: AsinWithAdBean = if (trendResult.content != null) {
                        // Null trend content still yields an empty bean, so the profit and ad data
                        // below are kept.
                        AsinWithAdBean().apply {
                            copyAsin(trendResult.content as AsinBean)
                        }
                    } else {
                        AsinWithAdBean()
                    }
                    // Profit stays at the bean's default when the content is null or the list is
                    // empty.
                    if (saleResult.content != null) {
                        if ((saleResult.content as ArrayList<ProfitRankBean>).size != 0) {
                            result.profit =
                                (saleResult.content as ArrayList<ProfitRankBean>)[0].profit.toDouble()
                        }
                    }

                    if (adResult.content != null) {
                        // The ad figures are copied only when the ad content is present.
                        result.copyAd(adResult.content as AdDashBoard)
                    }
                    return@zip result
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    asinWithAd.postValue(it)
                }, { t ->
                })
            } else {
                // The body carries the range, the literals 1 and 1, and a one-element list holding
                // asin.
                val bodyBean = TrendAsinDueProfitBody(
                    startDate,
                    endDate,
                    1,
                    1,
                    arrayListOf(asin)
                )
                Observable.zip<BaseEntity<*>, BaseEntity<*>, BaseEntity<*>, AsinWithAdBean>(
                    api,
                    salesService.pullTrendSalesChildProfits(bodyBean)
                        .subscribeOn(Schedulers.io()),
                    salesService.pullAdSubAsinSummary(asin, startTimestamp, endTimestamp)
                        .subscribeOn(Schedulers.io())
                ) { trendResult, saleResult, adResult ->
                    var result: AsinWithAdBean = if (trendResult.content != null) {
                        AsinWithAdBean().apply {
                            copyAsin(trendResult.content as AsinBean)
                        }
                    } else {
                        AsinWithAdBean()
                    }
                    if (saleResult.content != null) {
                        if ((saleResult.content as ProfitPageData).result != null) {
                            if (((saleResult.content as ProfitPageData).result as ArrayList<SalesProfileBean>).size != 0) {
                                result.profit =
                                    ((saleResult.content as ProfitPageData).result as ArrayList<SalesProfileBean>)[0].profit
                            }
                        }
                    }

                    if (adResult.content != null) {
                        result.copyAd(adResult.content as AdDashBoard)
                    }
                    return@zip result
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    asinWithAd.postValue(it)
                }, { t ->
                })
            }
        } else {
            // Same request pairs as above but without the ad request, so the bean gets only ASIN
            // and profit data.
            val api = salesService.pullAsinFlow(
                asin,
                viewType,
                startTimestamp,
                endTimestamp,
                startDate,
                endDate
            ).subscribeOn(
                Schedulers.io()
            )
            if (viewType == 1) {
                Observable.zip<BaseEntity<*>, BaseEntity<*>, AsinWithAdBean>(
                    api,
                    salesService.pullFAsinRankPrevious(asin, startTimestamp, endTimestamp)
                        .subscribeOn(Schedulers.io())
                ) { trendResult, saleResult ->
                    var result: AsinWithAdBean = if (trendResult.content != null) {
                        AsinWithAdBean().apply {
                            copyAsin(trendResult.content as AsinBean)
                        }
                    } else {
                        AsinWithAdBean()
                    }
                    if (saleResult.content != null) {
                        if ((saleResult.content as ArrayList<ProfitRankBean>).size != 0) {
                            result.profit =
                                (saleResult.content as ArrayList<ProfitRankBean>)[0].profit.toDouble()
                        }
                    }
                    return@zip result
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    asinWithAd.postValue(it)
                }, { t ->
                })
            } else {
                val bodyBean = TrendAsinDueProfitBody(
                    startDate,
                    endDate,
                    1,
                    1,
                    arrayListOf(asin)
                )
                Observable.zip<BaseEntity<*>, BaseEntity<*>, AsinWithAdBean>(
                    api,
                    salesService.pullTrendSalesChildProfits(bodyBean).subscribeOn(Schedulers.io())
                ) { trendResult, saleResult ->
                    var result: AsinWithAdBean = if (trendResult.content != null) {
                        AsinWithAdBean().apply {
                            copyAsin(trendResult.content as AsinBean)
                        }
                    } else {
                        AsinWithAdBean()
                    }
                    if (saleResult.content != null) {
                        if ((saleResult.content as ProfitPageData).result != null) {
                            if (((saleResult.content as ProfitPageData).result as ArrayList<SalesProfileBean>).size != 0) {
                                result.profit =
                                    ((saleResult.content as ProfitPageData).result as ArrayList<SalesProfileBean>)[0].profit
                            }
                        }
                    }
                    return@zip result
                }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    asinWithAd.postValue(it)
                }, { t ->
                })
            }
        }
    }

    /**
     * Requests the sub-ASIN rows of parentAsin, sorted by "sumAmount" in descending order, over
     * the current range. setValue is usable here because results are observed on the main thread;
     * failures are left to BaseObserver.
     */
    fun loadSubAsinTrend(parentAsin: String) {
        salesService.pullFlowSubAsinTrend(
            parentAsin,
            "sumAmount",
            "desc",
            startTimestamp,
            endTimestamp,
            startDate,
            endDate
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<AsinBean>>() {
                override fun onSuccess(origin: ArrayList<AsinBean>) {
                    subAsinTrend.setValue(origin)
                }
            })
    }

    /**
     * Sets the range through applyIntentTimeZone before startDate and endDate are read into the
     * query, then asks for page 1 with 10 items. Observers always get a list: the result list on
     * success, or an empty one when the result or its list is null or the request fails.
     */
    fun loadProductList(timeBean: IntentTimeBean, key: String, timeZone: String, isParent: Boolean) {
        val map = HashMap<String, Any>()
        applyIntentTimeZone(timeBean, timeZone)
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["sortType"] = "desc"
        map["searchKey"] = key
        map["currentPage"] = 1
        map["pageSize"] = 10
        // isParent selects the type value "parentAsin"; otherwise the value is "asin".
        map["type"] = if (isParent) "parentAsin" else "asin"
        salesService.pullProductList(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<AccountBean>>() {
                override fun onSuccess(
                    result: PageResult<AccountBean>?
                ) {
                    productList.postValue(result?.result ?: ArrayList<AccountBean>())
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    productList.postValue(arrayListOf())
                }
            })
    }

    /**
     * Applies one row set, chosen by type ("current", "avg" or "top"), to the chart grid and to
     * the matching summary. A row goes into the column whose label equals its date in MM-dd form,
     * and rows without a matching column still count toward the totals. Any other type leaves both
     * the grid and the summaries untouched; only "current" rows write notes, taken from each row's
     * content.
     */
    fun aggregateSeries(result: ArrayList<AsinChartBean>, type: String) {
        var totalViewById = 0.0
        var totalOrdered = 0
        var totalOrderQuantity = 0
        var orderedProductSales = 0.0
        var totalPageById = 0
        var views = 0
        result.forEach {
            ShopTimeUtils.formatShopDateString(it.time.toString())
            // Same MM-dd derivation as createSeries; the two must stay in step, or no row will
            // find its column.
            val strDate = it.date.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[1] + "-" + it.date.split("-".toRegex())
                .dropLastWhile { it.isEmpty() }.dropLastWhile { it.isEmpty() }
                .toTypedArray()[2]

            // Searches sessionsTrend only. Every list is built with the same columns in the same
            // order, so the index found here is valid for all fourteen lists.
            val indexValue = sessionsTrend.run {
                for ((index, value) in this.withIndex()) {
                    if (value.time == strDate) {
                        return@run index
                    }
                }
                return@run null
            }
            if (indexValue != null) {
                when (type) {
                    "current" -> {
                        fillPointAt(indexValue, 0, it)
                        // 备注
                        appendNoteToSeries(indexValue, it.content)
                    }
                    "top" -> {
                        fillPointAt(indexValue, 2, it)
                    }
                    "avg" -> {
                        fillPointAt(indexValue, 1, it)
                    }
                }
            }

            // The totals take in every row, matched or not, whereas writes to the chart need a
            // matching column.
            totalViewById += it.buyBoxViews
            totalOrdered += it.unitsOrdered
            totalOrderQuantity += it.sumOrderQuantity
            orderedProductSales += it.orderedProductSales
            totalPageById += it.pageViews
            views += it.sessions
        }
        // Buy-box share is the total of buyBoxViews over the total of pageViews, times 100; for
        // example, 45 over 60 gives 75.0 before formatting. Zero page views gives "-".
        val buyBoxPercentage =
            if (totalPageById == 0) "-" else Ama4sellerUtils.formatPercentageDouble(totalViewById / (totalPageById * 1.0) * 100)
        val marketPlaceId= UserAccountManager.findCurrentAccount()?.marketPlaceId?:""
        // unitsOrdered over sessions, times 100; for example, 3 over 120 gives 2.5.
        // orderSessionPercentage below uses sumOrderQuantity over the same denominator, and both
        // show "-" when the sessions total zero.
        val unitSessionPercentage =
            if (views == 0) "-" else Ama4sellerUtils.formatPercentageDouble(totalOrdered / (views * 1.0) * 100)
        val orderSessionPercentage =
            if (views == 0) "-" else Ama4sellerUtils.formatPercentageDouble(totalOrderQuantity / (views * 1.0) * 100)
        // Slots 0 to 6 follow the trendSeries key order: sessions, units ordered, sales with
        // currency symbol, unit-session %, order-session %, page views and buy-box %. An empty row
        // list still fills all seven slots, with "-" in the three percentage slots.
        when (type) {
            "current" -> {
                currentValues.put(0, Ama4sellerUtils.formatIntString(views))
                currentValues.put(1, Ama4sellerUtils.formatIntString(totalOrdered))
                currentValues.put(
                    2,
                    StringBuilder(UserAccountManager.findCurrentAccount()!!.currencySymbol).append(
                        Ama4sellerUtils.formatByMarketplace(marketPlaceId, orderedProductSales)
                    ).toString()
                )
                currentValues.put(3, unitSessionPercentage)
                currentValues.put(4, orderSessionPercentage)
                currentValues.put(5, Ama4sellerUtils.formatIntString(totalPageById))
                currentValues.put(6, buyBoxPercentage)
            }
            "top" -> {
                topValues.put(0, Ama4sellerUtils.formatIntString(views))
                topValues.put(1, Ama4sellerUtils.formatIntString(totalOrdered))
                topValues.put(
                    2,
                    StringBuilder(UserAccountManager.findCurrentAccount()!!.currencySymbol).append(
                        Ama4sellerUtils.formatByMarketplace(marketPlaceId, orderedProductSales)
                    ).toString()
                )
                topValues.put(3, unitSessionPercentage)
                topValues.put(4, orderSessionPercentage)
                topValues.put(5, Ama4sellerUtils.formatIntString(totalPageById))
                topValues.put(6, buyBoxPercentage)
            }
            "avg" -> {
                averageValues.put(0, Ama4sellerUtils.formatIntString(views))
                averageValues.put(1, Ama4sellerUtils.formatIntString(totalOrdered))
                averageValues.put(
                    2,
                    StringBuilder(UserAccountManager.findCurrentAccount()!!.currencySymbol).append(
                        Ama4sellerUtils.formatByMarketplace(marketPlaceId, orderedProductSales)
                    ).toString()
                )
                averageValues.put(3, unitSessionPercentage)
                averageValues.put(4, orderSessionPercentage)
                averageValues.put(5, Ama4sellerUtils.formatIntString(totalPageById))
                averageValues.put(6, buyBoxPercentage)
            }
        }
    }

    /**
     * Pushes the three summaries and both chart sets with setValue, so it must run on the main
     * thread; loadAsinData calls it from its main-thread subscribers on both success and failure.
     * SparseArray.put stores the lists themselves, so observers hold the live lists that later
     * loads clear and refill.
     */
    fun publishSeries() {
        currentSummary.setValue(currentValues)
        averageSummary.setValue(averageValues)
        topSummary.setValue(topValues)
        val series = SparseArray<Any>()
        series.put(0, sessionsTrend)
        series.put(1, unitsOrderedTrend)
        series.put(2, salesTrend)
        series.put(3, unitSessionTrend)
        series.put(4, orderSessionTrend)
        series.put(5, pageViewsTrend)
        series.put(6, buyBoxTrend)

        series.put(7, sessionsFlow)
        series.put(8, unitsFlow)
        series.put(9, salesFlow)
        series.put(10, unitSessionFlow)
        series.put(11, orderSessionFlow)
        series.put(12, pageViewsFlow)
        series.put(13, buyBoxFlow)
        trendSeries.setValue(series)
    }

    /**
     * Rebuilds the grid, then loads the current chart rows and memos. In flow mode, which needs
     * both the flow argument and the "flow_trend_market" feature, it also loads average and
     * best-selling comparison rows. Independently of all that, it loads the device split figures
     * behind the pie charts.
     */
    fun loadAsinData(
        asin: String,
        queryMap: HashMap<String, Any>,
        time: IntentTimeBean,
        flow: Boolean,
        viewType: Int// 父子类型
    ) {
        val hasFlow = PackageState.isFeatureOpen("flow_trend_market")
        // queryMap is cast unchecked to a String map for putIntentTimeParams; the same map object
        // is then sent with every request below.
        @Suppress("UNCHECKED_CAST")
        putIntentTimeParams(time, queryMap as HashMap<String, String>)
        // Runs synchronously before any request is made, so the columns exist before a subscriber
        // aggregates into them; the flag also decides between the 5-line and 3-line tip layouts.
        resetSeries(flow && hasFlow)
        if (flow && hasFlow) {
            // Memo notes are copied onto current rows with the same date. The current rows are
            // then added to the compare map under "current". The compare map must carry "avg" and
            // "top" lists. A null content makes the !! throw inside zip, and then the empty grid
            // is published.
            Observable.zip<BaseEntity<*>, BaseEntity<*>, BaseEntity<*>, HashMap<String, Any>>(
                salesService.pullAsinData(asin, queryMap).subscribeOn(
                    Schedulers.io()
                ),
                salesService.pullTrendFlowCompare(
                    asin,
                    queryMap
                ).subscribeOn(Schedulers.io()),
                salesService.getTrendMemo(asin, queryMap).subscribeOn(Schedulers.io())
            ) { cur, compare, memo ->
                (memo.content!! as Iterable<AsinChartBean>).forEach { content ->
                    (cur.content!! as Iterable<AsinChartBean>).find { it.date == content.date }?.content =
                        content.content
                }
                (compare.content!! as MutableMap<String, Any>)["current"] = cur.content!!
                return@zip compare.content as HashMap<String, Any>
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Each call writes its own point and tip line, so the order of the three calls
                // does not change the grid; only the "current" call sets notes.
                aggregateSeries(it["current"] as ArrayList<AsinChartBean>, "current")
                aggregateSeries(it["avg"] as ArrayList<AsinChartBean>, "avg")
                aggregateSeries(it["top"] as ArrayList<AsinChartBean>, "top")
                // Published once, after all three row sets are applied.
                publishSeries()
            }, {
                publishSeries()
            })
        } else {
            val currentResult = salesService.pullAsinData(asin, queryMap).subscribeOn(
                Schedulers.io()
            )
            val memoResult = salesService.getTrendMemo(asin, queryMap).subscribeOn(
                Schedulers.io()
            )
            // Without flow, only the current rows and memos are fetched, and memo notes are copied
            // by date onto the current rows. If either request fails, or a null content makes a !!
            // throw, the error handler still publishes the zero-filled grid.
            Observable.zip(
                currentResult,
                memoResult,
                BiFunction<BaseEntity<*>, BaseEntity<*>, ArrayList<AsinChartBean>> { cur, memo ->
                    (memo.content!! as Iterable<AsinChartBean>).forEach { content ->
                        (cur.content!! as Iterable<AsinChartBean>).find { it.date == content.date }?.content =
                            content.content
                    }
                    (cur.content!! as ArrayList<AsinChartBean>)
                }
            ).observeOn(AndroidSchedulers.mainThread()).subscribe({
                aggregateSeries(it, "current")
                publishSeries()
            }, {
                publishSeries()
            })
        }

        // Runs independently of the chart requests above, over the dates and timestamps not
        // declared in this class. onError is not overridden here, so on failure pieData is simply
        // not updated.
        salesService.pullStoreVolumeData(
            viewType, asin, startTimestamp, endTimestamp, startDate, endDate
        )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<AsinBean>() {
                override fun onSuccess(result: AsinBean) {
                    // Each pie list holds the browser value first and the mobile app value second.
                    val pieDatas = HashMap<String, ArrayList<PieEntry>>()
                    // pie数据
                    val session = arrayListOf(
                        PieEntry(result.browserSessions.toFloat()),
                        PieEntry(result.mobileAppSessions.toFloat())
                    )
                    val pageViews = arrayListOf(
                        PieEntry(result.browserPageViews.toFloat()),
                        PieEntry(result.mobileAppPageViews.toFloat())
                    )
                    pieDatas["session"] = session
                    pieDatas["pageViews"] = pageViews
                    pieData.postValue(pieDatas)

                }

            })
    }
}
