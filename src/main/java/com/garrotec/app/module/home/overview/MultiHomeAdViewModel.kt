/*
 * Fetches multi-shop ad totals for a current period and a comparison period, then turns them into
 * six summary cards. fetchSummary derives both date ranges from the time bean and timezone, sends
 * two requests with the same shop ids on the io scheduler, and pairs the responses with zip.
 * buildSummaries computes each card's growth ratio and display value, and the result is posted to
 * summaryData on the main thread. The fragment reads that LiveData through getSummaryData.
 */
package com.garrotec.app.module.home.overview

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

class MultiHomeAdViewModel : BaseViewModel() {

    /**
     * Created once per view model and shared by both requests in every fetch.
     */
    private val salesService = ApiClient.getInstance().createApi(SalesService::class.java)

    private val items = arrayListOf<ProductSummaryItemBean>()
    /**
     * Only assigned on the main thread inside the subscribe callback; each success replaces the
     * whole list.
     */
    private val summaryData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    fun getSummaryData(): MutableLiveData<ArrayList<ProductSummaryItemBean>> = summaryData
    fun fetchSummary(timeBean: IntentTimeBean) {
        // Falls back to a fixed zone when there is no account or the account has no timezone.
        val timezone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        // Must run before the map building below, which reads startDate/endDate for the current
        // period and startDate2/endDate2 for the comparison period.
        setTimeBeanWithZone(timeBean, timezone)
        val map = HashMap<String, Any>()
        val lastMap = HashMap<String, Any>()
        // The same id string goes into both maps, so both periods cover the same shops.
        val selectIds = UserAccountManager.getSelectedShopIdString(true, "ad-performance-comparison")
        map["startDate"] = startDate
        map["endDate"] = endDate
        map["dasCurrentShops"] = selectIds
        lastMap["startDate"] = startDate2
        lastMap["endDate"] = endDate2
        lastMap["dasCurrentShops"] = selectIds

        val def2 = salesService.getMultiAdInfo(map).subscribeOn(Schedulers.io())
        val def3 = salesService.getMultiAdInfo(lastMap).subscribeOn(Schedulers.io())
        // zip emits only once both responses arrive. If either request fails, or either content is
        // null and the !! throws inside the zip function, the empty error callback runs and
        // summaryData keeps its previous value.
        Observable.zip(def2, def3, BiFunction<BaseEntity<MultiAdSumBean>, BaseEntity<MultiAdSumBean>, ArrayList<ProductSummaryItemBean>>
        { s1, s2 ->  buildSummaries(s1.content!!, s2.content!!) }).observeOn(AndroidSchedulers.mainThread()).subscribe({
            summaryData.value = it
        }, { });
    }
    /**
     * Builds the cards in a fixed order: revenue, costs, ACoS, CPC, orders and conversion rate.
     * Each ratio is growthRate(previous, current) * 100, and accelerate is always 0.0.
     */
    private fun buildSummaries(now: MultiAdSumBean, pop: MultiAdSumBean): ArrayList<ProductSummaryItemBean> {
        val list = ArrayList<ProductSummaryItemBean>()
        // 广告收入
        var total = now.sum.sales
        var ratio = Ama4sellerUtils.growthRate(pop.sum.sales, now.sum.sales)*100
        var accelerate = 0.0
        var descend = false
        var title = ResourceHelper.getString(R.string.global_ad_revenue)
        // unit is true only for revenue, costs and CPC.
        var unit = true
        val sales = ProductSummaryItemBean(total, ratio, accelerate, descend, title, unit)
        list.add(sales)
        // 广告开销
        total = now.sum.spend
        ratio = Ama4sellerUtils.growthRate(pop.sum.spend, now.sum.spend)*100
        accelerate = 0.0
        descend = false
        title = ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS)
        unit = true
        val costs = ProductSummaryItemBean(total, ratio, accelerate, descend, title, unit)
        list.add(costs)
        // ACoS
        total = (now.sum.acos*100).toDouble()
        ratio = Ama4sellerUtils.growthRate(pop.sum.acos, now.sum.acos)*100
        accelerate = 0.0
        // descend is set only for ACoS and conversion rate.
        descend = true
        title = ResourceHelper.getString(R.string.global_Ad_ACoS)
        unit = false
        val acos = ProductSummaryItemBean(total, ratio, accelerate, descend, title, unit)
        list.add(acos)
        // CPC
        total = now.sum.cpc
        ratio = Ama4sellerUtils.growthRate(pop.sum.cpc, now.sum.cpc)*100
        accelerate = 0.0
        descend = false
        title = ResourceHelper.getString(R.string._COMMON_TH_AD_CPC)
        unit = true
        val cpc = ProductSummaryItemBean(total, ratio, accelerate, descend, title, unit)
        list.add(cpc)
        // 广告订单量
        total = now.sum.quantity.toDouble()
        ratio = Ama4sellerUtils.growthRate(pop.sum.quantity, now.sum.quantity)*100
        accelerate = 0.0
        descend = false
        title = ResourceHelper.getString(R.string.global_ad_order)
        unit = false
        val quantity = ProductSummaryItemBean(total, ratio, accelerate, descend, title, unit)
        list.add(quantity)
        // 转换率
        total = (now.sum.cr*100).toDouble()
        ratio = Ama4sellerUtils.growthRate(pop.sum.cr, now.sum.cr)*100
        accelerate = 0.0
        descend = true
        title = ResourceHelper.getString(R.string._COMMON_TH_AD_RATE)
        unit = false
        val cr = ProductSummaryItemBean(total, ratio, accelerate, descend, title, unit)
        list.add(cr)
        return list
    }

}
