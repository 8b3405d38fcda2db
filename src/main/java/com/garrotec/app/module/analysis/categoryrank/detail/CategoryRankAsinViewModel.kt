/*
 * Loads an ASIN's category rank history, optionally together with its daily profit, turns the data
 * into chart points and publishes them through LiveData for a view to observe. Every load path
 * sets the shared rankBean from the first entry of the returned map, then posts lineChartData and
 * rankBeanData together, so observers receive a chart and its source bean as a pair. Date range
 * state inherited from BaseViewModel is set before the requests are built, because the rank
 * request reads getStartTime() and getEndTime() at build time. mContext must be assigned before
 * any load, since point tips are formatted from its string resources. The rule actions report
 * their outcome as a code in topState plus a server message.
 */
package com.garrotec.app.module.analysis.categoryrank.detail

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.bean.AsinSDueProfitBody
import com.garrotec.app.module.analysis.ad.bean.AsinSProfitBody
import com.garrotec.app.module.analysis.categoryrank.bean.AsinSaleRankBean
import com.garrotec.app.module.analysis.keywordrank.detail.IdBody
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.widget.graph.LineRankChart.DataPoint
import com.garrotec.app.widget.graph.LineRankChart.DataValue
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoryRankAsinViewModel : BaseViewModel() {
    /**
     * The owner sets this before calling any load method; reading it while uninitialised throws
     * UninitializedPropertyAccessException during tip formatting.
     */
    lateinit var mContext: Context
    /**
     * A point holds either one rank value, or quantity, principal and rank in that order when
     * profit is combined.
     */
    val lineChartData = MutableLiveData<ArrayList<DataPoint>>()
    val rankBeanData = MutableLiveData<AsinSaleRankBean>()

    /**
     * The load methods share this one service instance; the rule actions below each create their
     * own.
     */
    private val analyticsService: AnalyticsService = ApiClient.getInstance().createApi(AnalyticsService::class.java)

    /**
     * 0 取消置顶成功
     * 1 置顶成功
     * 2 删除成功
     */
    val topState = MutableLiveData<Int>()

    /**
     * Every successful load overwrites this with the bean of the first map key. It is posted to
     * rankBeanData right after lineChartData, so both describe the same response.
     */
    private lateinit var rankBean: AsinSaleRankBean

    /**
     * 获取关键字翻译
     */
    val translationData = MutableLiveData<HashMap<String, String>>()

    /**
     * 周期内利润与排名图
     */
    fun loadDueProfitChart(startDate: String, endDate: String, categoryType: String, asin: String, parentAsin: String, onlyRank: Boolean) {
        // For a single-day range, only rank entries are charted, through getAsinAllRankInfo keyed
        // on startDate. For a longer range, the chart is either rank-only with one point per day,
        // or rank zipped with daily profit.
        this.setDateRange(startDate, endDate)
        if (TextUtils.equals(startDate, endDate)) {
            // 只获取排名
            loadAsinRankData(asin, categoryType, false)
        } else {
            // The body is built from the inherited startDate and endDate after setDateRange has
            // run, so the order of these statements matters.
            val req = AsinSDueProfitBody(this.startDate, this.endDate, asin, parentAsin)
            val profitRep = analyticsService.pullDayDueProfit(req).subscribeOn(Schedulers.io())
            val rankRep = analyticsService.pullAsinCategory(asin, getStartTime(), getEndTime()).subscribeOn(Schedulers.io())
            // Rank-only mode subscribes just rankRep. The chart then gets a point for every day of
            // the span, and days without a rank show "-".
            if (onlyRank) {
                rankRep.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<Any>() {
                        override fun onSuccess(response: Any) {
                            // At runtime the cast checks only the HashMap class, because key and
                            // value types are erased. A wrong payload therefore fails later, when
                            // a bean is read.
                            handleMap(response as HashMap<String, AsinSaleRankBean>)
                        }

                        private fun handleMap(data: HashMap<String, AsinSaleRankBean>?) {
                            handleCategoryMap(data, categoryType)
                        }

                    })
            } else {
                subscribeLineChart(profitRep, rankRep, categoryType)
            }
        }
    }

    /**
     * 24小时的排名数据
     */
    fun loadAsinRank(asin: String, categoryType: String) {
        // resetTime runs first, so start and end capture the range it leaves behind. The range is
        // then replaced by DateUtils.getStartTime(1) and today's end. The request in
        // loadAsinRankData reads the replaced range through getStartTime() and getEndTime(), while
        // the captured pair is passed on as the window given to getAsinAll24hRankInfo.
        resetTime()
        val start = getStartTime()
        val end = getEndTime()
        val du = DateUtils.getStartTime(1)
        setStartTime(du)
        val dueDate = DateUtils.getTodayOverTime()
        setEndTime(dueDate)
        loadAsinRankData(asin, categoryType, true, start, end)
    }

    /**
     * 利润与最近N日内的排名数据
     */
    fun loadProfitChart(day: Int, categoryType: String, asin: String, parentAsin: String, onlyRank: Boolean) {
        // Both requests are built after setDays, so the rank request reads the start and end times
        // as they stand after that call. The profit body carries the day count itself.
        setDays(day)
        val req = AsinSProfitBody(this.getDays(), asin, parentAsin)
        val profitRep = analyticsService.pullAsinDayProfit(req).subscribeOn(Schedulers.io())
        val rankRep = analyticsService.pullAsinCategory(asin, getStartTime(), getEndTime()).subscribeOn(Schedulers.io())
        if (onlyRank) {
            // 只获取排名
            rankRep.observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(response: Any) {
                        handleMap(response as HashMap<String, AsinSaleRankBean>)
                    }

                    private fun handleMap(data: HashMap<String, AsinSaleRankBean>?) {
                        handleCategoryMap(data, categoryType)
                        handleCategoryMap(data, categoryType)
                    }

                })
        } else {
            subscribeLineChart(profitRep, rankRep, categoryType)
        }
    }

    /**
     * Combines a profit list and a rank map into one chart list with Observable.zip, which waits
     * for one emission from each source and pairs them. If either source fails, the error callback
     * posts its message and no chart is emitted.
     */
    private fun subscribeLineChart(
        profitRep: Observable<BaseEntity<ArrayList<DayAsinProfit>>>,
        rankRep: Observable<BaseEntity<HashMap<String, AsinSaleRankBean>>>,
        categoryType: String
    ) {
        val observable = Observable.zip(profitRep, rankRep, { profitRes, rankRes ->
            val arrayList = ArrayList<DataPoint>()
            val profitData = profitRes.content
            // Expects a non-empty map. Null content or an empty map throws here, and the exception
            // reaches the error callback of the subscription below.
            val data = rankRes.content!!
            rankBean = data[rankRes.content!!.keys.first()]!!
            // An empty categoryType falls back to the bean's defaultCategory, the same rule the
            // rank-only paths use.
            val type = if (TextUtils.isEmpty(categoryType)) {
                rankBean.defaultCategory
            } else {
                categoryType
            }
            // Each profit day yields one point, so the x axis follows the profit list. A day
            // missing from that list gets no point even if a rank exists for it.
            profitData?.forEach {
                val point = DataPoint()
                val date = it.date
                // dropLastWhile mirrors Java's split, which drops trailing empty parts. A
                // "yyyy-MM-dd" string yields three parts, and the label keeps the last two as
                // "MM-dd". Fewer than three parts throws, which ends in the error callback.
                val dates = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val day = dates[1] + "-" + dates[2]
                point.setLabel(day)
                point.setValues(ArrayList())
                // Quantity comes first and principal second, both as solid non-rank lines. The
                // chart reads values by position, so this order must be kept.
                val dataValue = DataValue()
                dataValue.setRankLine(false)
                dataValue.setDashed(false)
                dataValue.setValue(it.quantity)
                point.getValues().add(dataValue)
                val dataValue1 = DataValue()
                dataValue1.setRankLine(false)
                dataValue1.setDashed(false)
                dataValue1.setValue(it.principal.toFloat())
                point.getValues().add(dataValue1)


                // The rank is looked up by the full date string, not by the shortened label.
                val indexInfo = rankBean.getAsinRankInfo(type, it.date)
                val dataValue2 = DataValue()
                dataValue2.setRankLine(true)
                dataValue2.setValue(indexInfo.index)
                // An index of -1 marks a day with no rank. The -1 is still plotted; only the tip
                // shows "-".
                if (indexInfo.index == -1) {
                    point.setTip(String.format(mContext.getString(R.string.category_tip_with_quantity), day, "-", it.quantityText, it.salesText))
                } else {
                    point.setTip(String.format(mContext.getString(R.string.category_tip_with_quantity), day, indexInfo.index.toString(), it.quantityText, it.salesText))
                }
                point.getValues().add(dataValue2)
                arrayList.add(point)
            }
            arrayList
        })
        // The zip function sets rankBean before emitting, so reading it here on the main thread
        // gives the bean behind this same list.
        observable.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                lineChartData.value = it
                rankBeanData.value = rankBean
            }, { getMessageData().value = it.message ?: "" })
    }

    /**
     * startData and endData default to the current inherited range and are used only by the
     * 24-hour branch. The request itself uses getStartTime() and getEndTime() as they stand at
     * call time.
     */
    private fun loadAsinRankData(asin: String, categoryType: String, last24H: Boolean, startData: String = getStartTime(), endData: String = getEndTime()) {
        analyticsService.pullAsinCategory(asin, getStartTime(), getEndTime())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(response: Any) {
                    handleOrigin(response as HashMap<String, AsinSaleRankBean>)
                }

                private fun handleOrigin(data: HashMap<String, AsinSaleRankBean>?) {
                    rankBean = data!![data.keys.first()]!!
                    val arrayList = ArrayList<DataPoint>()
                    val type = if (TextUtils.isEmpty(categoryType)) {
                        rankBean.defaultCategory
                    } else {
                        categoryType
                    }
                    // In 24-hour mode, entries are selected by the passed window. Otherwise they
                    // are selected by the inherited startDate, not by the startData parameter.
                    val indexes = if (last24H) {
                        rankBean.getAsinAll24hRankInfo(type, startData, endData)
                    } else {
                        rankBean.getAsinAllRankInfo(type, startDate)
                    }
                    for (index in indexes.indices) {
                        val it = indexes[index]
                        val point = DataPoint()
                        // Labels here keep the entry's date text as returned, unlike the profit
                        // and daily paths, which shorten it to "MM-dd".
                        point.setLabel(it.date)
                        point.setValues(ArrayList())
                        val dataValue = DataValue()
                        dataValue.setRankLine(true)
                        dataValue.setValue(it.index)
                        point.getValues().add(dataValue)
                        if (it.index == -1) {
                            point.setTip(String.format(mContext.getString(R.string.category_tip_with_quantity1), it.date, "-"))
                        } else {
                            point.setTip(String.format(mContext.getString(R.string.category_tip_with_quantity1), it.date, it.index.toString()))
                        }
                        arrayList.add(point)
                    }
                    lineChartData.value = arrayList
                    rankBeanData.value = rankBean
                }
            })
    }

    /**
     * Builds one rank-only point per calendar day from startDate, iterating 0..getDaySpan()
     * inclusive. A span of 6 yields 7 points, for day offsets 0 through 6. It is called on the
     * main thread from the rank-only subscriptions and sets both LiveData values directly.
     */
    private fun handleCategoryMap(data: HashMap<String, AsinSaleRankBean>?, categoryType: String) {
        rankBean = data!![data.keys.first()]!!
        val arrayList = ArrayList<DataPoint>()
        for (index in 0..getDaySpan()) {
            val dueDate = DateUtils2.addDays(this.startDate, index)
            // The addDays result is forced non-null, so a null date throws here, before any point
            // is added.
            val indexInfo = rankBean.getAsinRankInfo(if (TextUtils.isEmpty(categoryType)) rankBean.defaultCategory else categoryType, dueDate!!)
            val dates = dueDate.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val day = dates[1] + "-" + dates[2]
            val point = DataPoint()
            point.setLabel(day)
            point.setValues(ArrayList())
            val dataValue = DataValue()
            dataValue.setRankLine(true)
            dataValue.setValue(indexInfo.index)
            point.getValues().add(dataValue)
            if (indexInfo.index == -1) {
                point.setTip(String.format(mContext.getString(R.string.category_tip_with_quantity1), day, "-"))
            } else {
                point.setTip(String.format(mContext.getString(R.string.category_tip_with_quantity1), day, indexInfo.index.toString()))
            }
            arrayList.add(point)
        }
        lineChartData.value = arrayList
        rankBeanData.value = rankBean
    }

    /**
     * Sends all keywords in one batch request, together with the current shop's marketplace and
     * the user's language, and publishes the returned map to translationData. An empty list
     * returns before any request is made.
     */
    fun translateKeywords(result: List<String>) {
        if (result.isNullOrEmpty()) {
            return
        }
        val commonService = ApiClient.getInstance().createApi(CommonService::class.java)
        val paras = HashMap<String, Any>()
        val marketplaceId: String = UserAccountManager.getCurrentAccount()?.shop?.marketplaceId ?: ""
        paras["marketplaceId"] = marketplaceId
        paras["keywords"] = result
        paras["languageTo"] = UserAccountManager.getLanguage()
        commonService.getTranslationBatch(paras)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                // After the base handling, the failure text is forwarded to the shared message
                // LiveData with postValue.
                override fun onFailure(t: String?) {
                    super.onFailure(t)
                    this@CategoryRankAsinViewModel.getMessageData().postValue(t!!)
                }

                override fun onSuccess(response: Any) {
                    handleMap(response as HashMap<String, String>)
                }

                private fun handleMap(data: HashMap<String, String>) {
                    translationData.value = data
                }

            })
    }

    /**
     * On success, topState is set to 2 and the server's string is posted as the message. onError
     * posts an empty message after the base handling and leaves topState unchanged.
     */
    fun deleteCategory(ruleId: Long) {
        ApiClient.getInstance().createApi(AnalyticsService::class.java)
            .delCategory(IdBody(ruleId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(response: Any) {
                    handleString(response as String)
                }

                private fun handleString(data: String) {
                    this@CategoryRankAsinViewModel.topState.value = 2
                    getMessageData().value = data
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getMessageData().value = ""
                }
            })
    }

    /**
     * Follows the same flow as deleteCategory, but sets code 1 on success.
     */
    fun setTopCategory(ruleId: Long) {
        ApiClient.getInstance().createApi(AnalyticsService::class.java)
            .topCategory(IdBody(ruleId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(response: Any) {
                    handleString(response as String)
                }

                private fun handleString(data: String) {
                    this@CategoryRankAsinViewModel.topState.value = 1
                    getMessageData().value = data
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getMessageData().value = ""
                }
            })
    }

    /**
     * Follows the same flow again with code 0, so the three actions match the codes documented on
     * topState.
     */
    fun cancelTopCategory(ruleId: Long) {
        ApiClient.getInstance().createApi(AnalyticsService::class.java)
            .unTopCategory(IdBody(ruleId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(response: Any) {
                    handleString(response as String)
                }

                private fun handleString(data: String) {
                    this@CategoryRankAsinViewModel.topState.value = 0
                    getMessageData().value = data
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getMessageData().value = ""
                }
            })
    }

}
