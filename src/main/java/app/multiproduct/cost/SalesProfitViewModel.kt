/*
 * Loads one product's profit and cost figures for a date range and publishes them through LiveData
 * for charts and lists. loadProfitData sends five requests in parallel and waits for all of them:
 * three profit totals over three ranges, a day-by-day series and the tax settings.
 * updateProfitData then builds the summary cards, with growth against the second and third ranges.
 * buildProfitInfo builds the cost breakdown twice, once as shares of total cost and once as shares
 * of net sales. The tax settings decide whether a promotion line is included.
 */
package app.multiproduct.cost

import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import app.base.DateRangeParams
import app.marketplace.MarketplaceUtils
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.AppState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SalesProfitViewModel : DateRangeParams() {
    private val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java) as SalesService
    private val analyticsService = AuthApiClient.getInstance().createApi(AnalyticsService::class.java) as AnalyticsService

    /**
     * summary holds the two cards, profitInfo and percent hold the two breakdown lists, and date
     * holds the day labels of the chart series.
     */
    private val summaryLiveData = MutableLiveData<List<ProductSummaryItemBean>>()
    private val profitInfoLiveData = MutableLiveData<MutableList<ProfitInfoBean>>()
    private val percentLiveData = MutableLiveData<MutableList<ProfitInfoBean>>()
    private val dateLiveData = MutableLiveData<List<String>>()
    private val baseBeanLiveData = MutableLiveData<SaleProfitBaseBean>()
    private val costLiveData = MutableLiveData<Double>()

    /**
     * This is written inside the zip function when the tax response arrives and then passed to
     * updateProfitData; it keeps the last loaded value between calls.
     */
    private var taxRate = TaxRateBean()

    /**
     * The getters hand out the mutable LiveData itself, so callers can also set values on them.
     */
    fun getProfitInfoLiveData(): MutableLiveData<MutableList<ProfitInfoBean>> {
        return profitInfoLiveData
    }

    fun getPercentLiveData(): MutableLiveData<MutableList<ProfitInfoBean>> {
        return percentLiveData
    }

    fun getBaseBeanLiveData(): MutableLiveData<SaleProfitBaseBean> {
        return baseBeanLiveData
    }

    fun getSummaryLiveData(): MutableLiveData<List<ProductSummaryItemBean>> {
        return summaryLiveData
    }

    fun getDateLiveData(): MutableLiveData<List<String>> {
        return dateLiveData
    }

    fun loadProfitData(bean: ProductBean, timeBean: IntentTimeBean, tabType: String) {
        // On first run the account's timezone is used, America/Los_Angeles by default; otherwise
        // it comes from the product's marketplace, and a null id there throws at the !! below.
        val timezoneId = if (AppState.isFirstRun) {
            UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            MarketplaceUtils.getTimeZoneId(bean.marketplaceId)
        }
        // bean.getAsinOrSku(tabType) supplies the value sent under the query key named by tabType.
        val asinSkuValue = bean.getAsinOrSku(tabType)
        setTimeBeanWithZone(timeBean, timezoneId!!)

        // setTimeBeanWithZone fills three ranges: startDate/endDate for the main figures and
        // chart, startDate2/endDate2 for the pop query and startTime/endTime for the yoy query.
        // The three maps differ only in their dates.
        val queryNow = HashMap<String, Any>()
        val queryPop = HashMap<String, Any>()
        val queryYoy = HashMap<String, Any>()
        queryNow[tabType] = asinSkuValue
        queryNow["startDate"] = startDate
        queryNow["endDate"] = endDate
        queryPop[tabType] = asinSkuValue
        queryPop["startDate"] = startDate2
        queryPop["endDate"] = endDate2
        queryYoy[tabType] = asinSkuValue
        queryYoy["startDate"] = startTime
        queryYoy["endDate"] = endTime

        // Each request subscribes on io separately, so all five run at once instead of one after
        // another.
        val sumRequest = salesService.pullDueProfitsWithShop(bean.shopId, queryNow)
                .subscribeOn(Schedulers.io())
        val prevRequest = salesService.pullDueProfitsWithShop(bean.shopId, queryPop)
                .subscribeOn(Schedulers.io())
        val yearRequest = salesService.pullDueProfitsWithShop(bean.shopId, queryYoy)
                .subscribeOn(Schedulers.io())
        val chartRequest = salesService.pullDayProfit(bean.shopId, queryNow)
                .subscribeOn(Schedulers.io())
        val taxRequest = analyticsService.getTaxRate()
                .subscribeOn(Schedulers.io())

        // zip emits once, after every source has emitted. If any request fails, or any content is
        // null so the !! throws, the error lambda runs; it does nothing, so the LiveData keep
        // their earlier values.
        Observable.zip(
                sumRequest,
                prevRequest,
                yearRequest,
                chartRequest,
                taxRequest
        ) { now, pop, yoy, chart, tax ->
            hashMapOf<String, Any>(
                    "now" to now.content!!,
                    "pop" to pop.content!!,
                    "yoy" to yoy.content!!,
                    "chart" to chart.content!!
            ).also {
                // The tax settings are stored in the field on a background thread and read after
                // observeOn has moved to the main thread.
                taxRate = tax.content!! as TaxRateBean
            }
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateProfitData(it, tabType, taxRate)
                }) {

                }
    }

    /**
     * Each map entry is cast back to its type, so the keys must match those written in
     * loadProfitData.
     */
    private fun updateProfitData(map: HashMap<String, Any>, type: String, rate: TaxRateBean) {
        val finalList = ArrayList<ProductSummaryItemBean>()
        val lastBean: SaleProfitBaseBean = map["now"] as SaleProfitBaseBean
        val prevBean: SaleProfitBaseBean = map["pop"] as SaleProfitBaseBean
        val yearBean: SaleProfitBaseBean = map["yoy"] as SaleProfitBaseBean
        val list: ArrayList<DayAsinProfit> = map["chart"] as ArrayList<DayAsinProfit>
        // setValue needs the main thread, which observeOn in loadProfitData provides.
        dateLiveData.setValue(list.map { it.date })
        costLiveData.setValue(lastBean.cost)
        baseBeanLiveData.setValue(lastBean)
        // There are two summary cards, total quantity and total cost. Each shows the current
        // value, growth against the pop and yoy results scaled by 100, and a per-day series from
        // the chart list; only the cost card shows currency.
        finalList.add(ProductSummaryItemBean(lastBean.totalQuantity.toDouble(),
                Ama4sellerUtils.growthRate(prevBean.totalQuantity, lastBean.totalQuantity) * 100,
                Ama4sellerUtils.growthRate(yearBean.totalQuantity, lastBean.totalQuantity) * 100,
                false, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_SALES_COUNT),
                showCurrency = false,
                chartDate = list.map { item -> item.totalQuantity.toFloat() }))

        finalList.add(ProductSummaryItemBean(lastBean.cost,
                Ama4sellerUtils.growthRate(prevBean.cost, lastBean.cost) * 100,
                Ama4sellerUtils.growthRate(yearBean.cost, lastBean.cost) * 100,
                false, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_COST), true,
                chartDate = list.map { item -> item.cost.toFloat() }))
        summaryLiveData.setValue(finalList)
        buildProfitInfo(lastBean, list, type, rate)
    }

    /**
     * Builds two lists. valueList breaks the cost into its parts, each with its ratio to
     * lastBean.cost from safeDivide and a per-day series. offsetRightList lists figures against
     * net sales (principal) without series.
     */
    private fun buildProfitInfo(lastBean: SaleProfitBaseBean, list: ArrayList<DayAsinProfit>, type: String, rate: TaxRateBean) {

        val valueList = ArrayList<ProfitInfoBean>()
        val offsetRightList = ArrayList<ProfitInfoBean>()
        // 采购成本
        valueList.add(ProfitInfoBean(lastBean.costPurchase, Ama4sellerUtils.safeDivide(lastBean.costPurchase, lastBean.cost), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST),
                chartDate = list.map { it.costPurchase.toFloat() }))
        // 国际运费
        valueList.add(
                ProfitInfoBean(lastBean.costLogistics, Ama4sellerUtils.safeDivide(lastBean.costLogistics, lastBean.cost), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING),
                        chartDate = list.map { it.costLogistics.toFloat() })
        )
        // 亚马逊佣金
        valueList.add(ProfitInfoBean(lastBean.costCommission, Ama4sellerUtils.safeDivide(lastBean.costCommission, lastBean.cost), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REFERRAL_FEE),
                chartDate = list.map { it.costCommission.toFloat() }))
        // The promotion line appears only when addPromotion is 0, so valueList has 11 entries in
        // that case and 10 otherwise.
        if (rate.addPromotion == 0) {
            // 营销折扣
            valueList.add(ProfitInfoBean(lastBean.promotion, Ama4sellerUtils.safeDivide(lastBean.promotion, lastBean.cost), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PROMOTION),
                    chartDate = list.map { it.promotion.toFloat() }))
        }
        // Customized cost follows the optional promotion line, so its index shifts by one when
        // promotion is left out.
        valueList.add(ProfitInfoBean(lastBean.costDefined, Ama4sellerUtils.safeDivide(lastBean.costDefined, lastBean.cost), FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE),
                chartDate = list.map { it.costDefined.toFloat() }))
        // fba代发货费用
        valueList.add(ProfitInfoBean(lastBean.costFbafee, Ama4sellerUtils.safeDivide(lastBean.costFbafee, lastBean.cost), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AMZ_SHIP_FEE),
                chartDate = list.map { it.costFbafee.toFloat() }))
        // 广告费用
        valueList.add(ProfitInfoBean(lastBean.costCpc, Ama4sellerUtils.safeDivide(lastBean.costCpc, lastBean.cost), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AD_COST),
                chartDate = list.map { it.costCpc.toFloat() }))
        // 税费
        valueList.add(ProfitInfoBean(lastBean.tax, Ama4sellerUtils.safeDivide(lastBean.tax, lastBean.cost), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAX_FEE),
                chartDate = list.map { it.tax.toFloat() }))
        // 其他费用
        valueList.add(ProfitInfoBean(lastBean.originOther, Ama4sellerUtils.safeDivide(lastBean.originOther, lastBean.cost), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_OTHER_COST),
                chartDate = list.map { it.getOriginOther().toFloat() }))
        // fba仓储费用
        valueList.add(ProfitInfoBean(lastBean.storageFee, Ama4sellerUtils.safeDivide(lastBean.storageFee, lastBean.cost), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_FBA_STORAGE_FEE),
                chartDate = list.map { it.storageFee.toFloat() }))
        // 分摊费用
        valueList.add(ProfitInfoBean(lastBean.apartFee, Ama4sellerUtils.safeDivide(lastBean.apartFee, lastBean.cost), FilterRadioLabels.getLocalizedString(R.string.costCenter_share_cost),
                chartDate = list.map { it.apartFee.toFloat() }))
        // postValue queues the update for the main thread, so these lists reach observers after
        // the setValue calls made in updateProfitData.
        profitInfoLiveData.postValue(valueList)
        // 销售额
        offsetRightList.add(ProfitInfoBean(lastBean.principal, Ama4sellerUtils.safeDivide(lastBean.principal, lastBean.principal), FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES)))
        // 成本
        offsetRightList.add(ProfitInfoBean(lastBean.cost, Ama4sellerUtils.safeDivide(lastBean.cost, lastBean.principal), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COST)))
        // 采购成本
        offsetRightList.add(ProfitInfoBean(lastBean.costPurchase, Ama4sellerUtils.safeDivide(lastBean.costPurchase, lastBean.principal), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST)))
        // 国际运费
        offsetRightList.add(ProfitInfoBean(lastBean.costLogistics, Ama4sellerUtils.safeDivide(lastBean.costLogistics, lastBean.principal), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING)))
        // 亚马逊佣金
        offsetRightList.add(ProfitInfoBean(lastBean.costCommission, Ama4sellerUtils.safeDivide(lastBean.costCommission, lastBean.principal), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REFERRAL_FEE)))
        // 自定义费用
        offsetRightList.add(ProfitInfoBean(lastBean.costDefined, Ama4sellerUtils.safeDivide(lastBean.costDefined, lastBean.principal), FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE)))
        // fba代发货费用
        offsetRightList.add(ProfitInfoBean(lastBean.costFbafee, Ama4sellerUtils.safeDivide(lastBean.costFbafee, lastBean.principal), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AMZ_SHIP_FEE)))
        // 广告成本
        offsetRightList.add(ProfitInfoBean(lastBean.costCpc, Ama4sellerUtils.safeDivide(lastBean.costCpc, lastBean.principal), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AD_COST)))
        // 税费
        offsetRightList.add(ProfitInfoBean(lastBean.tax, Ama4sellerUtils.safeDivide(lastBean.tax, lastBean.principal), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAX_FEE)))
        // 仓储费
        offsetRightList.add(ProfitInfoBean(lastBean.storageFee, Ama4sellerUtils.safeDivide(lastBean.storageFee, lastBean.principal), FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_FBA_STORAGE_FEE)))
        // 分摊费用
        offsetRightList.add(ProfitInfoBean(lastBean.apartFee, Ama4sellerUtils.safeDivide(lastBean.apartFee, lastBean.principal), FilterRadioLabels.getLocalizedString(R.string.costCenter_share_cost)))
        percentLiveData.postValue(offsetRightList)
    }

}
