/*
 * Fetches AI ad plan figures for the given shops and exposes them as LiveData for the home card.
 * loadAiTargetCount publishes the plan count. loadAiTargetData runs three requests in parallel,
 * two period sums and one daily series, and combines them into four chart items: ad spend, ad
 * sales, ACoS and orders. The date axis comes from the same daily list and is published just
 * before the items, so an observer reading it on a chart update sees matching dates. Request
 * failures are posted to errorLiveData from the base class.
 */
package app.adai

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.bean.AdDayDashBoard
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * DateRangeParams supplies the date fields, errorLiveData and setTimeBeanWithZone used below.
 */
class AdAiTargetViewModel : DateRangeParams() {
    /**
     * Created once per view model from the authenticated client.
     */
    private val salesApi: SalesService =
        AuthApiClient.getInstance().createApi(SalesService::class.java)

    /** 趋势汇总结果（总数 + 环比 + 折线图数据） */
    val chartLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    /** 请求返回的日期轴 */
    val dateLiveData = MutableLiveData<List<String>>()
    /** AI Ad计划数量 */
    val countLiveData = MutableLiveData<Int>()

    /**
     * Written by buildSummaryItems while the zip combines the results. It is published to
     * dateLiveData only when the combined result arrives.
     */
    private var dates: List<String> = emptyList()

    /** 拉取AI Ad计划数量 */
    fun loadAiTargetCount(shopIds: String) {
        val params = HashMap<String, Any>().apply {
            put("dasCurrentShops", shopIds)
        }
        // Runs on the io scheduler and delivers on the main thread, which is why onSuccess can use
        // setValue.
        salesApi.getAdAiTargetCount(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Int?>() {
                override fun onSuccess(t: Int?) {
                    // A null result is stored as null, and the fragment treats it as zero.
                    countLiveData.setValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }

                override fun showError(msg: String?) {
                    super.showError(msg)
                    errorLiveData.postValue(msg)
                }
            })
    }

    /** 拉取AI广告Sl的统计数据 */
    fun loadAiTargetData(shopIds: String, timeBean: IntentTimeBean) {
        // 账号绑定时区
        val account = UserAccountManager.currentAccount
        // Falls back to Los Angeles time when the account or its time zone is missing.
        val timezone = account?.userInfo?.timezone ?: "America/Los_Angeles"
        // 设置日期
        setTimeBeanWithZone(timeBean, timezone)
        // params carries the main date range and drives both the first sum and the daily series.
        // params2 carries the chart date range and drives the comparison sum.
        val params = HashMap<String, Any>()
        val params2 = HashMap<String, Any>()
        params["startDate"] = startDate
        params["endDate"] = endDate
        params["dasCurrentShops"] = shopIds
        params2["startDate"] = chartStartDate
        params2["endDate"] = chartEndDate
        params2["dasCurrentShops"] = shopIds
        // Each request is subscribed on io separately, so zip runs all three in parallel.
        val sumObserver1 = salesApi.getAdAiTargetSum(params).subscribeOn(Schedulers.io())
        val sumObserver2 = salesApi.getAdAiTargetSum(params2).subscribeOn(Schedulers.io())
        val dayObserver = salesApi.getAdAiTargetDay(params).subscribeOn(Schedulers.io())
        // zip emits only after all three requests succeed. Any failure, including a null content
        // in combineResults, is posted to errorLiveData and leaves both LiveData values
        // unchanged.
        Observable.zip(sumObserver1, sumObserver2, dayObserver) { now, pop, chart ->
            combineResults(now as BaseEntity<AdDayDashBoard>, pop as BaseEntity<AdDayDashBoard>, chart as BaseEntity<ArrayList<AdDayDashBoard>>)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                dateLiveData.setValue(dates)
                // The dates are set first, and postValue defers the list to a later main-thread
                // pass. A chart observer therefore finds dateLiveData already updated.
                chartLiveData.postValue(list)
            }, { e -> errorLiveData.postValue(e.message) })
    }

    /** 合并计算结果为图表数据 */
    private fun combineResults(
        sumEntity: BaseEntity<AdDayDashBoard>,
        popEntity: BaseEntity<AdDayDashBoard>,
        dayEntity: BaseEntity<ArrayList<AdDayDashBoard>>
    ): ArrayList<ProductSummaryItemBean> {
        val sumBoard = sumEntity.content
        val popBoard = popEntity.content
        val days = dayEntity.content
        // Throws if any response has no content. Inside the zip that becomes the error
        // path.
        return buildSummaryItems(sumBoard!!, popBoard!!, days!!)
    }

    /** 构建汇总指标数据 */
    private fun buildSummaryItems(
        sumBoard: AdDayDashBoard,
        popBoard: AdDayDashBoard,
        days: ArrayList<AdDayDashBoard>
    ): ArrayList<ProductSummaryItemBean> {
        // Items are added in a fixed order: spend, sales, ACoS, orders. The fragment's two chart
        // options name the first two.
        val list = ArrayList<ProductSummaryItemBean>()
        // Each item gets the current sum, the change against the comparison sum scaled by 100, and
        // the daily values in the order the server returned them.
        list.add(
            ProductSummaryItemBean(
                sumBoard.spend.toDouble(),
                Ama4sellerUtils.growthRateFloat(popBoard.spend, sumBoard.spend) * 100.0,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS),
                true,
                ArrayList(days.map { it.spend.toFloat() })
            )
        )
        list.add(
            ProductSummaryItemBean(
                sumBoard.sales.toDouble(),
                Ama4sellerUtils.growthRateFloat(popBoard.sales, sumBoard.sales) * 100.0,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue),
                true,
                ArrayList(days.map { it.sales.toFloat() })
            )
        )
        // ACoS is multiplied by 100, so a ratio of 0.25 becomes 25.0. Like orders, it uses
        // growthRate rather than growthRateFloat.
        list.add(
            ProductSummaryItemBean(
                sumBoard.acos * 100.0,
                Ama4sellerUtils.growthRate(popBoard.acos, sumBoard.acos) * 100.0,
                0.0,
                true,
                FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS),
                false,
                ArrayList(days.map { it.acos.toFloat() })
            )
        )
        // Orders are converted to Double for both the value and the growth call.
        list.add(
            ProductSummaryItemBean(
                sumBoard.orders.toDouble(),
                Ama4sellerUtils.growthRate(popBoard.orders.toDouble(), sumBoard.orders.toDouble()) * 100.0,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_order),
                false,
                ArrayList(days.map { it.orders.toFloat() })
            )
        )
        // Dates come from the same daily list as the series values, so index i of the axis lines
        // up with index i of every series.
        dates = days.map { it.date }
        return list
    }
}
