/*
 * Fetches the multi-shop comparison summary: it builds a current date range and a comparison
 * range, fires four sales requests and a tax-rate request in parallel, and publishes their
 * combined results as one map on summaryLiveData. The current-range map feeds the totals, ad and
 * daily-chart requests, while only the comparison totals use the second map. Callers observe
 * getSummaryLiveData and call loadSummary again whenever the time selection or comparison mode
 * changes.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreDayBean
import com.garrotec.app.module.home.overview.MultiAdSumBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MultiShopCompareViewModel : BaseViewModel() {
    private val salesService = ApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * 总体数据
     */
    private var summaryLiveData = MutableLiveData<HashMap<String, Any>>()
    private val analyticsService = ApiClient.getInstance().createApi(AnalyticsService::class.java)

    /**
     * Returns the same mutable instance every time, so observers receive each map posted by
     * loadSummary under the keys now, ad, last, chart and tax.
     */
    fun getSummaryLiveData(): MutableLiveData<HashMap<String, Any>> {
        return summaryLiveData
    }

    fun loadSummary(timeBean: IntentTimeBean, isLastYear: Boolean) {
        val account = UserAccountManager.currentAccount()
        // Falls back to the Los Angeles zone when there is no current account or the account
        // carries no timezone.
        val timezone = account?.userInfo?.timezone ?: "America/Los_Angeles"
        // Kept ahead of the reads of startDate, endDate, startTime and endTime below, so the
        // request maps are built after this time bean and timezone are applied.
        applyTimeBean(timeBean, timezone)
        val map = HashMap<String, Any>()
        val lastMap = HashMap<String, Any>()
        map["startDate"] = startDate
        map["endDate"] = endDate
        // With isLastYear the comparison totals use the last-year start and end dates; otherwise
        // they use the startTime and endTime pair, while ad and chart always share the current
        // map.
        if (isLastYear) {
            lastMap["startDate"] = getLastYearStartDate()
            lastMap["endDate"] = getLastYearEndDate()
        } else {
            lastMap["startDate"] = startTime
            lastMap["endDate"] = endTime
        }
        // Each source subscribes on the io scheduler, so the five requests run concurrently rather
        // than one after another inside the zip.
        val nowSource = salesService.getMultiShopsSalesSum(map).subscribeOn(Schedulers.io())
        val adSource = salesService.getMultiAdInfo(map).subscribeOn(Schedulers.io())
        val lastSource = salesService.getMultiShopsSalesSum(lastMap).subscribeOn(Schedulers.io())
        val chartSource = salesService.getMultiShopsSalesDay(map).subscribeOn(Schedulers.io())
        val taxSource = analyticsService.getTaxRate().subscribeOn(Schedulers.io())
        // Waits for all five responses and emits one map keyed now, ad, last, chart and tax; if
        // any request fails, its message is posted to loadState and the previous summary stays.
        val zipSource = Observable.zip(nowSource, adSource, lastSource, chartSource, taxSource) { now: BaseEntity<MultiShopCompareCoreBean>, ad: BaseEntity<MultiAdSumBean>, last: BaseEntity<MultiShopCompareCoreBean>, chart: BaseEntity<MultiShopCompareCoreDayBean>, tax: BaseEntity<TaxRateBean> ->
            val sourceMap = HashMap<String, Any>()
            sourceMap["now"] = now.content
            sourceMap["ad"] = ad.content
            sourceMap["last"] = last.content
            sourceMap["chart"] = chart.content
            sourceMap["tax"] = tax.content
            sourceMap
        }.observeOn(AndroidSchedulers.mainThread())
        disposables.add(zipSource.subscribe({
            summaryLiveData.postValue(it)
        }, {
            loadState.postValue(it.message)
        }))
    }
}
