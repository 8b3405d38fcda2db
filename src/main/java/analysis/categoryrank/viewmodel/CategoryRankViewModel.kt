/*
 * Loads an ASIN's category rank history, sometimes together with its daily profit, and turns the
 * responses into LineRankChart.DateEntry lists published through chartData, with the matching
 * AsinSaleRankBean published through rankBeanData. Each loader first sets the inherited
 * DateRangeViewModel range state (dates, timestamps, dayOffset), then builds its requests from it.
 * Rank-only paths subscribe to pullAsinCategory alone, while the combined path zips the profit and
 * rank streams so one list is built from both responses. The private rankBean field is shared by
 * these paths and is assigned before rankBeanData is set. Separate calls translate keywords and
 * pin, unpin or delete a category, reporting through translations, categoryStatus and
 * loadStateHolder.
 */
package analysis.categoryrank.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import app.base.DateRangeViewModel
import com.garrotec.app.module.analysis.ad.bean.AsinSDueProfitBody
import com.garrotec.app.module.analysis.ad.bean.AsinSProfitBody
import com.garrotec.app.module.analysis.categoryrank.bean.AsinIndexInfo
import com.garrotec.app.module.analysis.categoryrank.bean.AsinSaleRankBean
import com.garrotec.app.module.analysis.keywordrank.detail.IdBody
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.widget.graph.LineRankChart
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class CategoryRankViewModel: DateRangeViewModel() {
    /**
     * Used to read the tip string resources while building chart entries; being lateinit, it must
     * be assigned before any rank response is handled or that handling throws.
     */
    lateinit var mContext: Context
    // rank result
    val rankBeanData: MutableLiveData<AsinSaleRankBean> = MutableLiveData()

    // rank result
    private lateinit var rankBean: AsinSaleRankBean

    /**
     * Each loader replaces the whole list here rather than appending to it, so observers always
     * receive a complete chart.
     */
    val chartData: MutableLiveData<MutableList<LineRankChart.DateEntry>> = MutableLiveData()

    /**
     * Shared by the rank and profit requests; the pin, unpin and delete calls create their own
     * AnalyticsService instance instead.
     */
    private val analyticsService = AuthApiClient.getInstance().createApi(AnalyticsService::class.java)
    // status of category
    val categoryStatus = MutableLiveData<Int>()

    // translations result
    val translations: MutableLiveData<HashMap<String, String>> = MutableLiveData()

    /**
     * A single-day range, where startDate equals endDate, skips the profit request and charts the
     * daily rank through fetchCategoryRank. Otherwise only picks between a rank-only chart with
     * one point per day and a zipped profit plus rank chart.
     */
    fun loadDueProfitChart(
        startDate: String, endDate: String,
        categoryType: String, asin: String, parentAsin: String,
        only: Boolean
    ) {
        // The body and the rank request below read the inherited startDate, endDate,
        // startTimestamp and endTimestamp fields, so the range is applied before either is built.
        applyDateRange(startDate, endDate)
        if (TextUtils.equals(startDate, endDate)) {
            fetchCategoryRank(asin, categoryType, false)
            return
        }
        val body = AsinSDueProfitBody(
            this.startDate, this.endDate, asin, parentAsin
        )
        // subscribeOn puts the network work on the io scheduler; results are moved to the main
        // thread before any LiveData is set with setValue.
        val prodObservable = analyticsService
            .pullDayDueProfit(body)
            .subscribeOn(Schedulers.io())
        val rankObservable = analyticsService
            .pullAsinCategory(asin, startTimestamp, endTimestamp)
            .subscribeOn(Schedulers.io())
        // In rank-only mode the profit observable is never subscribed, and buildDayRankItems fills
        // every day of the range, including days without a rank.
        if (only) {
            rankObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<HashMap<String, AsinSaleRankBean>>() {
                    override fun onSuccess(origin: HashMap<String, AsinSaleRankBean>) {
                        handleRankMap(origin)
                    }

                    private fun handleRankMap(origin: HashMap<String, AsinSaleRankBean>) {
                        buildDayRankItems(origin, categoryType)
                    }
                })
            return
        }
        // The category string is passed on as the fallback-aware default, so an empty value charts
        // the bean's defaultCategory.
        combineProfitAndRank(prodObservable, rankObservable, categoryType)
    }

    /**
     * Works like loadDueProfitChart, except the range comes from a scope value and the profit body
     * carries dateScope instead of explicit dates; there is no single-day shortcut.
     */
    fun loadAsinDayProfit(
        scope: Int,
        categoryType: String, asin: String, parentAsin: String,
        rankOnly: Boolean
    ) {
        applyScope(scope)

        val body = AsinSProfitBody(dateScope, asin, parentAsin)
        val prodObservable = analyticsService
            .pullAsinDayProfit(body)
            .subscribeOn(Schedulers.io())
        val rankObservable = analyticsService
            .pullAsinCategory(asin, startTimestamp, endTimestamp)
            .subscribeOn(Schedulers.io())
        if (rankOnly) {
            rankObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<HashMap<String, AsinSaleRankBean>>() {
                    override fun onSuccess(origin: HashMap<String, AsinSaleRankBean>) {
                        handleRankMap(origin)
                    }

                    private fun handleRankMap(origin: HashMap<String, AsinSaleRankBean>) {
                        buildDayRankItems(origin, categoryType)
                        buildDayRankItems(origin, categoryType)
                    }
                })
            return
        }
        combineProfitAndRank(prodObservable, rankObservable, categoryType)

    }

    /**
     * category translate
     */
    fun translateKeywords(result: List<String>) {
        // An empty list returns without a request, so translations keeps whatever it held before.
        if (result.isEmpty()) return
        val commonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
        val params: HashMap<String, Any> = hashMapOf()
        val userAccountManager = UserAccountManager
        val acc = userAccountManager.getCurrentAccount()
        // With no current account or shop, an empty marketplaceId is still sent rather than
        // skipping the call.
        val marketplaceId = acc?.shop?.marketplaceId ?: ""
        params["marketplaceId"] = marketplaceId
        // All keywords go in one batch request, and the returned map is published to translations
        // unchanged.
        params["keywords"] = result
        params["languageTo"] = userAccountManager.getCurrentLanguage()
        commonService.getTranslationBatch(params).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<HashMap<String, String>>() {
                override fun onSuccess(origin: HashMap<String, String>) {
                    handleTranslations(origin)
                }

                private fun handleTranslations(origin: HashMap<String, String>) {
                    translations.value = origin
                }

                override fun showError(msg: String?) {
                    super.showError(msg)
                    loadStateHolder.postValue(msg!!)
                }
            })
    }

    /**
     * add the category to the top
     */
    fun setTopCategory(id: Long) {
        AuthApiClient.getInstance().createApi(
            AnalyticsService::class.java).topCategory(
                IdBody(id)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<String?>() {
                override fun onSuccess(origin: String?) {
                    handleResult(origin as String)
                }

                private fun handleResult(str: String) {
                    // Pinning reports 1, unpinning 0 and deleting 2, so an observer of
                    // categoryStatus can tell from the value alone which action finished.
                    categoryStatus.value = 1
                    loadStateHolder.value = str
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On failure loadStateHolder receives an empty string and categoryStatus is
                    // left untouched.
                    loadStateHolder.value = ""
                }
            })
    }

    /**
     * cancel the top of category
     */
    fun cancelTopCategory(id: Long) {
        AuthApiClient.getInstance().createApi(
            AnalyticsService::class.java).unTopCategory(
                IdBody(id)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<String?>() {
                override fun onSuccess(origin: String?) {
                    handleResult(origin as String)
                }

                private fun handleResult(str: String) {
                    categoryStatus.value = 0
                    loadStateHolder.value = str
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.value = ""
                }
            })
    }

    /**
     * requests the rank with adjusted timestamps, but charts the 24h rank of the original default range
     */
    fun loadAsinCategoryRank(asin: String, categoryType: String) {
        // The default range's timestamps are saved before being overwritten. The request goes out
        // with the adjusted fields, while the saved pair is passed as start and end to select the
        // 24h rank points.
        applyDefaultRange()
        val originStart: String = startTimestamp
        val originEnd: String = endTimestamp
        // These overwritten fields stay on the view model after this call, so later requests that
        // read the timestamps without applying a range see these values.
        startTimestamp = DateFormatUtils.shopDateMillis(1)
        endTimestamp = DateFormatUtils.yesterdayEndMillis()
        fetchCategoryRank(asin, categoryType, true, originStart, originEnd)
    }

    /**
     * hourly: 24h rank between start and end; otherwise the daily rank from startDate
     */
    private fun fetchCategoryRank(
        asin: String,
        category: String,
        hourly: Boolean,
        start: String = startTimestamp,
        end: String = endTimestamp
    ) {
        // The request reads the current timestamp fields, not the start and end parameters; those
        // two are only used to pick points in hourly mode.
        analyticsService.pullAsinCategory(
            asin, startTimestamp, endTimestamp
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<HashMap<String, AsinSaleRankBean>>() {
                override fun onSuccess(origin: HashMap<String, AsinSaleRankBean>) {
                    handleRankMap(origin)
                }

                private fun handleRankMap(origin: HashMap<String, AsinSaleRankBean>) {
                    // Only the first key of the response map is used; HashMap order is
                    // unspecified, so with several keys any one may be chosen, and an empty map
                    // makes first() throw.
                    rankBean = origin[origin.keys.first()]!!
                    val items = mutableListOf<LineRankChart.DateEntry>()
                    val c = if (TextUtils.isEmpty(category)) {
                        rankBean.defaultCategory
                    } else {
                        category
                    }
                    val subList =
                        if (hourly) {
                            rankBean.getAsinAll24hRankInfo(
                                c, start, end
                            )
                        } else {
                            // Daily mode passes only startDate; how many days come back is decided
                            // by getAsinAllRankInfo.
                            rankBean.getAsinAllRankInfo(c, startDate)
                        }
                    // Each rank info becomes one entry holding a single rank point, labelled with
                    // the info's date as returned.
                    for (i in 0 until subList.size) {
                        val item = LineRankChart.DateEntry().apply {
                            label = subList[i].date
                            values = arrayListOf()
                            val valuePoint = LineRankChart.ValuePoint().apply {
                                rank = true
                                value = subList[i].index.toFloat()
                            }
                            values.add(valuePoint)

                            // Index -1 marks a missing rank: the point keeps -1 as its value, but
                            // the tip shows "-". For example, index 12 gives a tip with the date
                            // and "12".
                            if (subList[i].index == -1) {
                                tipText = String.format(
                                    mContext.getString(R.string.category_tip_with_quantity1),
                                    subList[i].date, "-"
                                )
                            } else {
                                tipText = String.format(
                                    mContext.getString(R.string.category_tip_with_quantity1),
                                    subList[i].date, subList[i].index.toString()
                                )
                            }
                        }
                        items.add(item)
                    }
                    chartData.value = items
                    rankBeanData.value = rankBean
                }
            })
    }

    /**
     * concatenating daily range
     */
    private fun buildDayRankItems(
        origin: HashMap<String, AsinSaleRankBean>?,
        category: String
    ) {
        // Unlike the other paths, the category is used as given, with no defaultCategory fallback;
        // a null or empty map throws here.
        rankBean = origin?.let { it[it.keys.first()] }!!
        val items = mutableListOf<LineRankChart.DateEntry>()
        // The loop is inclusive, so a dayOffset of 6 yields 7 entries, one per calendar day from
        // startDate, whether or not the response has data for that day.
        for (i in 0..dayOffset) {
            val date = DateUtil.addDays(startDate, i)
            val index = rankBean.getAsinRankInfo(category, date!!)
            // Splitting on dashes and dropping trailing empty parts turns a year-month-day string
            // into parts whose indexes 1 and 2 form an MM-dd label.
            val labels = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }
            val label = labels[1] + "-" + labels[2]
            val item = LineRankChart.DateEntry().apply {
                this.label = label
                values = arrayListOf()
                val valuePoint = LineRankChart.ValuePoint().apply {
                    rank = true
                    value = index.index.toFloat()
                }
                values.add(valuePoint)
                // The tip uses the short MM-dd label rather than the full date.
                if (index.index == -1) {
                    tipText = String.format(
                        mContext.getString(R.string.category_tip_with_quantity1),
                        this.label, "-"
                    )
                } else {
                    tipText = String.format(
                        mContext.getString(R.string.category_tip_with_quantity1),
                        this.label, index.index.toString()
                    )
                }
            }
            items.add(item)
        }
        chartData.value = items
        rankBeanData.value = rankBean
    }

    /**
     * zips the profit and rank results into chart items
     * an empty category falls back to the default category of the rank bean
     */
    private fun combineProfitAndRank(
        defaultObs: Observable<BaseEntity<java.util.ArrayList<DayAsinProfit>>>,
        rankObs: Observable<BaseEntity<HashMap<String, AsinSaleRankBean>>>,
        default: String
    ) {
        // zip emits once both responses have arrived. If either fails, the error goes to
        // ignoreError, and chartData and rankBeanData keep their previous values.
        Observable.zip(defaultObs, rankObs,
            BiFunction<BaseEntity<java.util.ArrayList<DayAsinProfit>>, BaseEntity<HashMap<String, AsinSaleRankBean>>,
                    ArrayList<LineRankChart.DateEntry>> { segment: BaseEntity<java.util.ArrayList<DayAsinProfit>>, categoryMap: BaseEntity<HashMap<String, AsinSaleRankBean>> ->
                buildChartItems(default, segment, categoryMap)
            }).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { publishChartData(it) },
                this::ignoreError
            )
    }

    // update the bean of the category rank
    private fun buildChartItems(
        default: String,
        profitEntity: BaseEntity<java.util.ArrayList<DayAsinProfit>>,
        rankEntity: BaseEntity<HashMap<String, AsinSaleRankBean>>
    ): java.util.ArrayList<LineRankChart.DateEntry> {
        // This runs inside the zip function on the thread of the source that emitted last, before
        // observeOn. It only assigns the rankBean field and leaves the LiveData updates to
        // publishChartData on the main thread.
        val items = arrayListOf<LineRankChart.DateEntry>()
        val profits = profitEntity.content
        val category = rankEntity.content!!
        rankBean = category[category.keys.first()]!!
        // An empty default falls back to the bean's defaultCategory, matching the behaviour of
        // fetchCategoryRank.
        val c= if (TextUtils.isEmpty(default)) {
            rankBean.defaultCategory
        } else default
        // Entries follow the profit list, one per DayAsinProfit and in its order. A null profit
        // list yields an empty chart, although rankBean is still replaced.
        if (profits != null) {
            for (p in profits) {
                val item = LineRankChart.DateEntry()
                val date = p.date.split("-".toRegex())
                    .dropLastWhile { it.isEmpty() }
                val label = date[1] + "-" + date[2]
                item.label=label
                val points = arrayListOf<LineRankChart.ValuePoint>()
                // Each entry holds three points in a fixed order: quantity, then principal, then
                // rank. The first two are marked rank = false and enabled = false.
                val valuePoint = LineRankChart.ValuePoint()
                valuePoint.apply {
                    rank = false
                    enabled = false
                    value = p.quantity.toFloat()
                }
                points.add(valuePoint)
                val valuePoint1 = LineRankChart.ValuePoint()
                valuePoint1.apply {
                    rank = false
                    enabled = false
                    value = p.principal.toFloat()
                }
                points.add(valuePoint1)
                item.values=points

                // The rank is looked up by the profit row's full date string, so each rank lines
                // up with its own day even when days are missing from either response.
                val asinRankInfo: AsinIndexInfo = rankBean.getAsinRankInfo(
                    c, p.date
                )
                val r = LineRankChart.ValuePoint()
                r.apply {
                    rank = true
                    value = asinRankInfo.index.toFloat()
                    // The quantity tip takes four arguments: the label, the rank or "-" for index
                    // -1, quantityText and salesText.
                    if (asinRankInfo.index == -1) {
                        item.tipText = String.format(
                            mContext.getString(R.string.category_tip_with_quantity),
                            label, "-", p.quantityText, p.salesText
                        )
                    } else {
                        item.tipText = String.format(
                            mContext.getString(R.string.category_tip_with_quantity),
                            label,
                            asinRankInfo.index.toString(),
                            p.quantityText,
                            p.salesText
                        )
                    }
                }
                points.add(r)
                items.add(item)
            }
        }
        return items
    }

    /**
     * rankBean is read here after buildChartItems assigned it, so each published chart is paired
     * with the bean it was built from.
     */
    private fun publishChartData(items: java.util.ArrayList<LineRankChart.DateEntry>) {
        chartData.value=items
        rankBeanData.value = rankBean
    }

    // ignore the error result
    private fun ignoreError(t1: Throwable?) {}

    /**
     * On success categoryStatus becomes 2; failures set loadStateHolder to an empty string, as the
     * pin and unpin calls do.
     */
    fun deleteCategory(id: Long) {
        AuthApiClient.getInstance().createApi(
            AnalyticsService::class.java).delCategory(
                IdBody(id)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                BaseObserver<String?>() {
                override fun onSuccess(origin: String?) {
                    handleResult(origin as String)
                }

                private fun handleResult(str: String) {
                    categoryStatus.value = 2
                    loadStateHolder.value = str
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.value = ""
                }
            })
    }

}
