/*
 * Loads advertising summary figures for the home screen and exposes them through LiveData holders
 * for the UI to observe. loadStoreAdSummary sends three requests in parallel: current-period
 * totals, comparison-period totals and current-period daily rows. It waits for all three, then
 * buildSummaryItems turns them into four summary cards and records the chart dates in the shared
 * dates field. The subscriber publishes those dates and then the cards. loadAdAiTargetCount
 * separately fetches a single count and reports failures through errorLiveData.
 */
package com.garrotec.app.module.home.ad.ai

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.ApiClient
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeAdAiViewModel : BaseViewModel() {

    private val salesService =
        ApiClient.getInstance().createApi(SalesService::class.java)

    private val summaryLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    private val dateLiveData = MutableLiveData<List<String>>()

    fun getSummary(): MutableLiveData<ArrayList<ProductSummaryItemBean>> = summaryLiveData

    fun getDateList(): MutableLiveData<List<String>> = dateLiveData

    private val targetCountLiveData = MutableLiveData<Int>()

    fun getTargetCount(): MutableLiveData<Int> = targetCountLiveData

    /**
     * Written by buildSummaryItems inside the zip combiner and read afterwards in the main-thread
     * subscriber, so each summary load replaces it before it is published.
     */
    private var dates: List<String> = emptyList()

    /**
     * Returns four cards in a fixed order: spend, sales, ACoS and orders. Each card pairs the
     * current total with the growth from pop to now, multiplied by 100 to get a percentage, plus
     * one chart series taken from the daily rows.
     */
    private fun buildSummaryItems(
        now: AdDayDashBoard,
        pop: AdDayDashBoard,
        chart: ArrayList<AdDayDashBoard>
    ): ArrayList<ProductSummaryItemBean> {
        dates = chart.map { it.date }
        val data = ArrayList<ProductSummaryItemBean>()
        data.add(
            ProductSummaryItemBean(
                now.spend.toDouble(),
                Ama4sellerUtils.growthRate(pop.spend, now.spend) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS),
                true,
                chart.map { it.spend }
            )
        )
        data.add(
            ProductSummaryItemBean(
                now.sales.toDouble(),
                Ama4sellerUtils.growthRate(pop.sales, now.sales) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string.global_ad_revenue),
                true,
                chart.map { it.sales }
            )
        )
        // ACoS is scaled to a percentage, so an acos of 0.25 is shown as 25.0. This is the only
        // card passing true as its fourth argument.
        data.add(
            ProductSummaryItemBean(
                (now.acos * 100).toDouble(),
                Ama4sellerUtils.growthRate(pop.acos, now.acos) * 100,
                0.0,
                true,
                ResourceHelper.getString(R.string.global_Ad_ACoS),
                false,
                chart.map { it.acos }
            )
        )
        data.add(
            ProductSummaryItemBean(
                now.orders.toDouble(),
                Ama4sellerUtils.growthRate(pop.orders, now.orders) * 100,
                0.0,
                false,
                ResourceHelper.getString(R.string.global_ad_order),
                false,
                chart.map { it.orders.toFloat() }
            )
        )
        return data
    }

    fun loadStoreAdSummary(dasCurrentShops: String, timeBean: IntentTimeBean) {
        val account = UserAccountManager.getCurrentAccount()
        // If there is no current account, or it has no timezone, the request falls back to
        // America/Los_Angeles.
        val timezone = account?.userInfo?.timezone ?: "America/Los_Angeles"
        // Runs before the request maps are built, ahead of the reads of startDate, endDate,
        // startTime and endTime below.
        setTimeBeanWithZone(timeBean, timezone)
        val now = HashMap(mapOf<String, Any>())
        val pop = HashMap(mapOf<String, Any>())
        now.apply {
            put("startDate", startDate)
            put("endDate", endDate)
            put("dasCurrentShops", dasCurrentShops)
        }
        pop.apply {
            put("startDate", startTime)
            put("endDate", endTime)
            put("dasCurrentShops", dasCurrentShops)
        }
        val req1 = salesService.getAdAiTargetSum(now).subscribeOn(Schedulers.io())
        val req2 = salesService.getAdAiTargetSum(pop).subscribeOn(Schedulers.io())
        val req3 = salesService.getAdAiTargetDay(now).subscribeOn(Schedulers.io())
        // zip emits only after all three requests succeed. A failed request, or null content
        // hitting !!, goes to the empty error handler, so no LiveData is updated for that load.
        Observable.zip(req1, req2, req3, {
            now, pop, chart -> buildSummaryItems(now.content!!, pop.content!!, chart.content!!)
        }).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ value ->
                this.getDateList().setValue(dates)
                // The dates are set synchronously just above and the cards are posted afterwards,
                // so date observers receive the new list first.
                getSummary().postValue(value)
            })
            {
                // errors are ignored
            }
    }

    fun loadAdAiTargetCount(dasCurrentShops: String) {
        val now = HashMap(mapOf<String, Any>())
        now.apply {
            put("dasCurrentShops", dasCurrentShops)
        }

        salesService.getAdAiTargetCount(now).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : BaseObserver<Int>() {
            override fun showError(s: String?) {
                super.showError(s)
                // Both the error-message path and the throwable path forward their message to
                // errorLiveData for the UI.
                errorLiveData.postValue(s)
            }

            override fun onSuccess(data: Int?) {
                handleResult(data)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                errorLiveData.postValue(e.message)
            }

            fun handleResult(bean: Int?) {
                getTargetCount().setValue(bean)
            }
        })
    }
}
