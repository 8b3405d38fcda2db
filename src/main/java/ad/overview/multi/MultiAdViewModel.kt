/*
 * Fetches multi-shop ad totals for the current period and the previous period and turns the pair
 * into six summary tiles published through summaryLiveData. loadData sets the date ranges from the
 * account's time zone, builds one query map per period with the shops permitted for
 * ad-performance-comparison, and zips the two responses on the IO scheduler. A new loadData
 * cancels the request still in flight, so only the latest result reaches the LiveData.
 * buildSummaryItems lays out the tiles in a fixed order: ad sales, spend, ACoS, CPC, order
 * quantity and conversion rate.
 */
package ad.overview.multi

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import app.base.DateRangeParams
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.home.overview.MultiAdSumBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.result.BaseEntity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class MultiAdViewModel : DateRangeParams() {

    /**
     * The service is created once per view model instance and is shared by every loadData call.
     */
    private val salesService: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * nowBean is the current period and popBean the previous one. Each tile's growth is growthRate
     * or growthRateFloat from pop to now, times 100. Unlike the home view model, these tiles use
     * the six-argument constructor, with no daily points.
     */
    private fun buildSummaryItems(nowBean: MultiAdSumBean, popBean: MultiAdSumBean): ArrayList<ProductSummaryItemBean> {
        val summary = ArrayList<ProductSummaryItemBean>()
        // 1 广告销售额
        summary.add(
            ProductSummaryItemBean(
                nowBean.sum.sales,
                Ama4sellerUtils.growthRate(popBean.sum.sales, nowBean.sum.sales) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_revenue),
                true
            )
        )
        // 2 广告花费
        summary.add(
            ProductSummaryItemBean(
                nowBean.sum.spend,
                Ama4sellerUtils.growthRate(popBean.sum.spend, nowBean.sum.spend) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS),
                true
            )
        )
        // 3 广告ACoS
        summary.add(
            ProductSummaryItemBean(
                nowBean.sum.acos * 100,
                Ama4sellerUtils.growthRateFloat(popBean.sum.acos, nowBean.sum.acos) * 100,
                0.0,
                true,
                FilterRadioLabels.getLocalizedString( R.string.global_Ad_ACoS),
                false
            )
        )
        // 4 广告CPC
        summary.add(
            ProductSummaryItemBean(
                nowBean.sum.cpc,
                Ama4sellerUtils.growthRate(popBean.sum.cpc, nowBean.sum.cpc) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CPC),
                true
            )
        )
        // 5 广告订单量
        summary.add(
            ProductSummaryItemBean(
                nowBean.sum.quantity,
                Ama4sellerUtils.growthRate(popBean.sum.quantity, nowBean.sum.quantity) * 100,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string.global_ad_order),
                false
            )
        )
        // 6 广告转化率
        summary.add(
            ProductSummaryItemBean(
                nowBean.sum.cr * 100,
                Ama4sellerUtils.growthRateFloat(popBean.sum.cr, nowBean.sum.cr) * 100,
                0.0,
                true,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_RATE),
                false)
        )
        // Returns a fresh list on each call, so the LiveData never holds a list that a later call
        // mutates.
        return summary
    }

    private val summaryLiveData = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    fun getSummaryLiveData() = summaryLiveData
    private val cachedItems = ArrayList<ProductSummaryItemBean>()
    /**
     * Keeps the current zip subscription so the next loadData can cancel it.
     */
    private var loadDisposable: Disposable? = null

    fun loadData(timeBean: IntentTimeBean) {
        val userInfo = UserAccountManager.getCurrentAccount()
        // Falls back to a fixed zone when there is no account or no timezone.
        val timeZone = userInfo?.userInfo?.getTimezone() ?: "America/Los_Angeles"
        setTimeBeanWithZone(timeBean, timeZone)
        // Current period and the previous period it is compared with
        val nowParams = HashMap<String, Any>()
        val popParams = HashMap<String, Any>()
        // Both maps share this shop list, so the two requests differ only in their date range.
        val activeSites = UserAccountManager.getAdShopIds("ad-performance-comparison")
        nowParams["startDate"] = startDate
        nowParams["endDate"] = endDate
        nowParams["dasCurrentShops"] = activeSites
        popParams["startDate"] = startDate2
        popParams["endDate"] = endDate2
        popParams["dasCurrentShops"] = activeSites
        val nowSource = salesService.getMultiAdInfo(nowParams).subscribeOn(Schedulers.io())
        val popSource = salesService.getMultiAdInfo(popParams).subscribeOn(Schedulers.io())
        // Disposing before reassigning stops an older, slower response from overwriting a newer
        // one.
        loadDisposable?.dispose()
        // A null content makes the !! throw inside the zip function, and that error goes to the
        // empty handler, so summaryLiveData keeps its previous value.
        loadDisposable = Observable.zip(nowSource, popSource, BiFunction { now: BaseEntity<MultiAdSumBean>, pop: BaseEntity<MultiAdSumBean> ->
            buildSummaryItems(now.content!!, pop.content!!)
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Set on the main thread because of the observeOn above.
                summaryLiveData.value = it
            }, {})
    }
}
