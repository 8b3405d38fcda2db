/*
 * Loads current-period and previous-period sales and ad figures for a given shop list and turns
 * them into six summary tiles with daily trend points. loadData sets the date ranges from the
 * account's time zone, sends six requests on the IO scheduler, zips their contents into one map
 * keyed by short strings, and passes that map to populateResults on the main thread.
 * populateResults replaces any missing entry with an empty bean, publishes the date axis from the
 * ad daily list, then builds the tiles in a fixed order and publishes them. Callers observe
 * getSummary and getDates, and dates is always set before summary in each pass.
 */
package ad.home

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreDayBean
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
import io.reactivex.schedulers.Schedulers

/**
 * After setTimeBeanWithZone runs, the inherited startDate/endDate are read as the current range
 * and startDate2/endDate2 as the comparison range.
 */
class MultiShopCompareViewModel : DateRangeParams() {
    private val salesService = AuthApiClient.getInstance().createService(SalesService::class.java)
    private var extraData = MutableLiveData<Any>()
    private var summary = MutableLiveData<List<ProductSummaryItemBean>>()
    private var dates = MutableLiveData<List<String>>()

    fun loadData(timeBean: IntentTimeBean, shopIds: String) {
        val account = UserAccountManager.getCurrentAccount()
        // With no current account or no timezone on it, the ranges are computed in a fixed default
        // zone.
        val timezone = account?.userInfo?.timezone ?: "America/Los_Angeles"
        // This must run before the query maps are built, because both maps read the date fields it
        // sets.
        setTimeBeanWithZone(timeBean, timezone)

        // ── Build query maps ──
        val currentParams = HashMap<String, Any>()
        // lastParams uses the same shop list with the second range, so each current/previous pair
        // of requests differs only in dates.
        val lastParams = HashMap<String, Any>()
        currentParams["startDate"] = startDate
        currentParams["endDate"] = endDate
        currentParams["dasCurrentShops"] = shopIds
        lastParams["startDate"] = startDate2
        lastParams["endDate"] = endDate2
        lastParams["dasCurrentShops"] = shopIds

        // ── 6 parallel API calls with schedulers ──
        val currentSummary = salesService.getMultiShopsSalesSum(currentParams)
            .subscribeOn(Schedulers.io())
        val lastSummary = salesService.getMultiShopsSalesSum(lastParams)
            .subscribeOn(Schedulers.io())
        val currentAdSum = salesService.getMultiAdInfo(currentParams)
            .subscribeOn(Schedulers.io())
        val lastAdSum = salesService.getMultiAdInfo(lastParams)
            .subscribeOn(Schedulers.io())
        // Daily sales are fetched for the current period only, and there is no previous-period
        // daily request.
        val apiResponse = salesService.getMultiShopsSalesDay(currentParams)
            .subscribeOn(Schedulers.io())
        // These six sources are zipped below, so nothing is emitted until all six have responded.
        // An error from any one of them ends the chain in the empty error handler, which leaves
        // summary and dates at their previous values.
        val currentAdSumDay = salesService.getMultiAdDayInfo(currentParams)
            .subscribeOn(Schedulers.io())

        // ── Single zip for all 6 + collect into HashMap ──
        Observable.zip(
            currentSummary,
            lastSummary,
            currentAdSum,
            lastAdSum,
            apiResponse,
            currentAdSumDay,
        ) { t1: BaseEntity<*>, t2: BaseEntity<*>, t3: BaseEntity<*>, t4: BaseEntity<*>, t5: BaseEntity<*>, t6: BaseEntity<*> ->
            hashMapOf<String, Any?>(
                "now" to t1.content,
                "last" to t2.content,
                "ad" to t3.content,
                "adLast" to t4.content,
                "chart" to t5.content,
                "adChart" to t6.content,
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { dataMap -> populateResults(dataMap) },
                { },
            )
    }

    /**
     * The casts depend on the key-to-type pairing built in loadData. A null content becomes a
     * default bean, so its tiles are built from that bean's defaults instead of failing.
     */
    fun populateResults(dataMap: HashMap<String, Any?>) {
        val currentSummary =
            dataMap["now"] as MultiShopCompareCoreBean? ?: MultiShopCompareCoreBean()
        val lastSummary = dataMap["last"] as MultiShopCompareCoreBean? ?: MultiShopCompareCoreBean()
        val apiResponse = dataMap["chart"] as MultiShopCompareCoreDayBean? ?: MultiShopCompareCoreDayBean()
        val currentAdSum = dataMap["ad"] as MultiAdSumBean? ?: MultiAdSumBean()
        val lastAdSum = dataMap["adLast"] as MultiAdSumBean? ?: MultiAdSumBean()
        val currentAdSumDay = dataMap["adChart"] as MultiAdSumDayBean? ?: MultiAdSumDayBean()
        // The date axis comes from the ad daily list. A sales day whose date is missing from that
        // list is never read by the loop below.
        val dateList = currentAdSumDay.sum.map { it.date }
        dates.setValue(dateList)

        val list = mutableListOf<ProductSummaryItemBean>()
        // Each tile gets the current value and the growth from the previous to the current period
        // scaled by 100, plus the daily points taken in ad-list order.
        list.add(
            ProductSummaryItemBean(
                currentAdSum.sum.spend,
                Ama4sellerUtils.growthRate(lastAdSum.sum.spend, currentAdSum.sum.spend) * 100.0,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS),
                true,
                currentAdSumDay.sum.map { it.spend.toFloat() },
            ),
        )
        list.add(
            ProductSummaryItemBean(
                currentAdSum.sum.sales,
                Ama4sellerUtils.growthRate(lastAdSum.sum.sales, currentAdSum.sum.sales) * 100.0,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES),
                true,
                currentAdSumDay.sum.map { it.sales.toFloat() },
            ),
        )
        // ACoS arrives as a fraction, so both the value and the growth are scaled by 100. The
        // growth uses growthRateFloat, unlike the other tiles.
        list.add(
            ProductSummaryItemBean(
                currentAdSum.sum.acos * 100.0,
                Ama4sellerUtils.growthRateFloat(lastAdSum.sum.acos, currentAdSum.sum.acos) * 100.0,
                0.0,
                true,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ACOS),
                false,
                currentAdSumDay.sum.map { it.acos },
            ),
        )
        // junxianOrder is positiveDifference of the current total orders and the current ad
        // quantity. It is the value of the fifth tile.
        val junxianOrder = Ama4sellerUtils.positiveDifference(currentSummary.sum.orders, currentAdSum.sum.quantity)
        list.add(
            ProductSummaryItemBean(
                currentAdSum.sum.quantity.toDouble(),
                Ama4sellerUtils.growthRate(
                    lastAdSum.sum.quantity.toDouble(),
                    currentAdSum.sum.quantity.toDouble(),
                ) * 100.0,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER),
                false,
                currentAdSumDay.sum.map { it.quantity.toFloat() },
            ),
        )
        // The same difference for the previous period serves as the base of the fifth tile's
        // growth rate.
        val junxianNumber = Ama4sellerUtils.positiveDifference(lastSummary.sum.orders, lastAdSum.sum.quantity)
        // Daily points are matched by date across the ad and sales day lists
        val junxianPoints = ArrayList<Float>()
        val tacosPoints = ArrayList<Float>()
        // Each date triggers four linear find calls over the two daily lists. A date with no
        // matching entry contributes 0 or 0.0, so every point list has one entry per date.
        for (currentDate in dateList) {
            val currentQuantity = currentAdSumDay.sum.find { it.date == currentDate }?.quantity ?: 0
            val orderDay = apiResponse.sum.find { it.date == currentDate }?.orders ?: 0
            val currentSpend = currentAdSumDay.sum.find { it.date == currentDate }?.spend ?: 0.0
            val totalPrincipal =
                apiResponse.sum.find { it.date == currentDate }?.totalPrincipal ?: 0.0
            junxianPoints.add(Ama4sellerUtils.positiveDifference(orderDay, currentQuantity).toFloat())
            // Daily TACoS point: that day's ad spend divided by that day's totalPrincipal through
            // safeDivide, left unscaled.
            tacosPoints.add(Ama4sellerUtils.safeDivide(currentSpend, totalPrincipal).toFloat())
        }
        list.add(
            ProductSummaryItemBean(
                junxianOrder,
                Ama4sellerUtils.growthRate(junxianNumber, junxianOrder) * 100.0,
                0.0,
                false,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NATURAL),
                false,
                junxianPoints,
            ),
        )
        // TACoS for each period is ad spend over sales totalPrincipal. For example, a spend of 200
        // against 1000 gives 0.2, which the tile shows as 20 after the ×100 below.
        val tacos = Ama4sellerUtils.safeDivide(currentAdSum.sum.spend, currentSummary.sum.totalPrincipal)
        val tacos2 = Ama4sellerUtils.safeDivide(lastAdSum.sum.spend, lastSummary.sum.totalPrincipal)
        list.add(
            ProductSummaryItemBean(
                tacos * 100,
                Ama4sellerUtils.growthRate(tacos2, tacos) * 100.0,
                0.0,
                true,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_TACOS),
                false,
                tacosPoints,
            ),
        )
        // summary is set last, so an observer reacting to it already finds the matching dates
        // published.
        summary.setValue(list)
    }

    fun getSummary(): MutableLiveData<List<ProductSummaryItemBean>> = summary

    fun getDates(): MutableLiveData<List<String>> = dates
}
