/*
 * Loads one keyword's rank history from AnalyticsService and turns it into chart series. It also
 * deletes keywords, activates keywords and fetches the tracked-keyword summary. loadKeywordDetail
 * first sets the inherited time range, then sends the request. KeywordDetailObserver picks the
 * matching KeyWord from the result and calls buildChartData. buildChartData fills dates, names and
 * totals and two series, natural rank and SP rank, in chartItems; every list holds one entry per
 * time point, in the same order. Results are published through LiveData that the screen observes.
 */
package app.keywordrank

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.garrotec.app.R
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWord
import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.module.product.bean.ScopeTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DateUtil as DateUtils2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date

import app.base.DateRangeViewModel
import app.marketplace2.Marketplace

class KeywordRankViewModel : DateRangeViewModel() {

    /**
     * Lateinit: reading it before a caller assigns it throws.
     */
    lateinit var context: Context

    private val analyticsService: AnalyticsService =
        AuthApiClient.getInstance().createApi(AnalyticsService::class.java)

    // 关键词详情 — single keyword detail data
    val keyWordDetail = MutableLiveData<KeyWord>()

    // 删除关键词结果
    val deleteResult = MutableLiveData<Boolean>()

    // 激活关键词结果
    val activeMessage = MutableLiveData<String>()

    // 关键词监控数据
    val trackedBean = MutableLiveData<KeywordTrackedBean>()

    // Chart derived data
    val dates = MutableLiveData<ArrayList<String>>()

    val names = MutableLiveData<ArrayList<String>>()

    val totals = MutableLiveData<ArrayList<Int>>()

    val chartItems = MutableLiveData<ArrayList<ProductSummaryItemBean>>()

    /**
     * Holds the tab type, range and ASIN of one request, so the response can be matched and
     * charted without extra state on the ViewModel.
     */
    private class KeywordDetailObserver(
        private val tabType: String,
        private val viewModel: KeywordRankViewModel,
        private val sBean: ScopeTimeBean,
        private val parentAsin: String
    ) : BaseObserver<Any>() {
        override fun onSuccess(o: Any) {
            @Suppress("UNCHECKED_CAST")
            onKeyWordsLoaded(o as ArrayList<KeyWord>)
        }

        protected fun onKeyWordsLoaded(list: ArrayList<KeyWord>) {
            // On the "asin" tab it matches on the child asin field, otherwise on parentAsin. If
            // nothing matches it falls back to the first item, and if the list is empty to an
            // empty KeyWord, so the chart is always rebuilt.
            val keyWord = if (tabType == "asin") {
                list.find { it.asin == parentAsin } ?: list.firstOrNull() ?: KeyWord()
            } else {
                list.find { it.parentAsin == parentAsin } ?: list.firstOrNull() ?: KeyWord()
            }
            viewModel.keyWordDetail.setValue(keyWord)
            viewModel.buildChartData(keyWord, sBean)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // After the base error handling, an empty string goes to loadStateHolder so observers
            // can end their loading state.
            viewModel.loadStateHolder.setValue("")
        }
    }

    private fun buildChartData(keyWord: KeyWord, sBean: ScopeTimeBean) {
        val chartList = ArrayList<ProductSummaryItemBean>()
        // The 24-hour case uses the keyword's own hourly info list directly. The other two cases
        // build one point per day.
        if (sBean.isLast24h) {
            val list = keyWord.getLast24hKeywordInfo()
            dates.setValue(list.map { it.date } as ArrayList<String>)
            names.setValue(list.map { it.name } as ArrayList<String>)
            totals.setValue(list.map { it.total } as ArrayList<Int>)

            val rankBean = ProductSummaryItemBean()
            rankBean.name = FilterRadioLabels.getLocalizedString(R.string.keywordQuery_natureRank)
            rankBean.chartDate = list.map { it.index.toFloat() } as ArrayList<Float>
            chartList.add(rankBean)

            val spRankBean = ProductSummaryItemBean()
            spRankBean.name = FilterRadioLabels.getLocalizedString(R.string.reversecmp_sheet_cmptab_sprank)
            spRankBean.chartDate = list.map { it.adIndex.toFloat() } as ArrayList<Float>
            chartList.add(spRankBean)
        } else {
            val dateList = ArrayList<String>()
            val nameList = ArrayList<String>()
            val rankList = ArrayList<Float>()
            val spRankList = ArrayList<Float>()
            val totalList = ArrayList<Int>()

            if (!sBean.scope) {
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val endDay: Date = sdf.parse(sBean.endDate) ?: return
                val startDay: Date = sdf.parse(sBean.startDate) ?: return
                // number of days between start and end date
                val days = ((endDay.time + 1000000L) - startDay.time) / (3600 * 1000 * 24)
                for (i in 0..days.toInt()) {
                    val date = DateUtils2.addDays(sBean.startDate, i)!!
                    val asinRankInfo = keyWord.getAsinRankInfo(date)
                    // Keeps only the month and day parts, so a yyyy-MM-dd value becomes an MM-dd
                    // label on the axis.
                    val dates = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    dateList.add("${dates[1]}-${dates[2]}")
                    nameList.add(asinRankInfo.name)
                    rankList.add(asinRankInfo.index.toFloat())
                    spRankList.add(asinRankInfo.adIndex.toFloat())
                    totalList.add(asinRankInfo.total)
                }
            } else {
                // Counts down so the points run oldest first. Example: a dateScope of 7 passes
                // offsets 7, 6, … 1 to getDaysAgoFromShopDate, giving 7 points.
                var i = sBean.dateScope - 1
                while (i >= 0) {
                    val date = DateUtils2.getDaysAgoFromShopDate(i + 1)!!
                    val asinRankInfo = keyWord.getAsinRankInfo(date)
                    val dates = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    dateList.add("${dates[1]}-${dates[2]}")
                    nameList.add(asinRankInfo.name)
                    rankList.add(asinRankInfo.index.toFloat())
                    spRankList.add(asinRankInfo.adIndex.toFloat())
                    totalList.add(asinRankInfo.total)
                    i--
                }
            }
            dates.setValue(dateList)
            names.setValue(nameList)
            totals.setValue(totalList)

            val rankBean = ProductSummaryItemBean()
            rankBean.name = FilterRadioLabels.getLocalizedString(R.string.keywordQuery_natureRank)
            rankBean.chartDate = rankList
            chartList.add(rankBean)

            val spRankBean = ProductSummaryItemBean()
            spRankBean.name = FilterRadioLabels.getLocalizedString(R.string.reversecmp_sheet_cmptab_sprank)
            spRankBean.chartDate = spRankList
            chartList.add(spRankBean)
        }
        // chartItems is published last, after dates, names and totals, so an observer of
        // chartItems finds the axis lists already set.
        chartItems.setValue(chartList)
    }

    fun deleteKeyword(dataId: Long) {
        val map = HashMap<String, Any>()
        map["ids"] = arrayListOf(dataId)
        analyticsService.delAsinKeywordSingleRank(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(o: Any) {
                    // The cast assumes the delete response is a String.
                    onDeleteSuccess(o as String)
                }

                protected fun onDeleteSuccess(str: String) {
                    deleteResult.setValue(true)
                    // The server's message is passed to loadStateHolder, which also tells
                    // observers the request has ended.
                    loadStateHolder.setValue(str)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // false is set only after BaseObserver's own error handling has run.
                    deleteResult.setValue(false)
                }
            })
    }

    fun loadKeywordDetail(
        key: String,
        timeRangeIndex: Int,
        sBean: ScopeTimeBean,
        tabType: String,
        parentAsin: String
    ) {
        // These calls set the inherited startTimestamp and endTimestamp. They must run before the
        // map below reads those fields.
        if (sBean.isLast24h) {
            applyDefaultRange()
        } else {
            applyScopeTime(sBean)
        }
        val map = HashMap<String, Any>()
        map["pageSize"] = 10
        map["currentPage"] = 1
        map["startTimestamp"] = startTimestamp
        map["endTimestamp"] = endTimestamp
        map["keyword"] = key

        // The asin-tab child flag is honoured only for time range index 0. Every other range
        // always queries with isChildAsin = 0.
        if (timeRangeIndex == 0) {
            map["isChildAsin"] = if (tabType == "asin") 1 else 0
        } else {
            map["isChildAsin"] = 0
        }

        // The site is the ISO country code of the current account's marketplace, looked up with an
        // empty id when there is no account.
        val site = Marketplace.getIsoCountryCode(UserAccountManager?.findCurrentAccount()?.marketPlaceId ?: "")
        map["site"] = site

        analyticsService.pullKeywordDetail(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(KeywordDetailObserver(tabType, this, sBean, parentAsin))
    }

    fun loadTrackedKeywords() {
        analyticsService.pullKeywordTracked()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(o: Any) {
                    onTrackedLoaded(o as KeywordTrackedBean)
                }

                protected fun onTrackedLoaded(bean: KeywordTrackedBean) {
                    trackedBean.postValue(bean)
                }
            })
    }

    /**
     * The site comes from the marketplace id passed in, not from the current account as in
     * loadKeywordDetail.
     */
    fun activateKeyword(keyword: String, marketplaceId: String) {
        val site = Marketplace.getIsoCountryCode(marketplaceId)
        val map = HashMap<String, Any>()
        map["site"] = site
        map["keyword"] = keyword
        analyticsService.activeKeyWord(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(o: Any) {
                    onActiveMessage(o as String)
                }

                protected fun onActiveMessage(message: String) {
                    activeMessage.postValue(message)
                }
            })
    }
}
