/*
 * Turns a sales-profit summary into table rows for one chosen cost category and publishes them
 * through liveData. loadCostDetails picks the category by comparing the localized title it is
 * given. Most categories build rows straight from summary fields. The customized and "other"
 * categories first fetch data over the network. The "other" path fetches a fee configuration, may
 * also fetch a per-store detail map, and combines both with the summary in mergeSummaryCosts. Each
 * successful path ends in buildTableRows, which needs context to be set and uses the marketplace
 * stored by loadCostDetails.
 */
package app.salesprofit.detail

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.auth.AppConfig
import app.base.ProportionViewModel
import app.marketplace.MarketplaceUtils
import com.garrotec.app.GarrotecApplication
import com.garrotec.app.R
import com.garrotec.app.module.AmazonTaxMode
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.analysis.salesprofit.other.SimpleFeeBean
import com.garrotec.app.module.newpackage.PriceBean
import com.garrotec.app.module.product.multi.detail.cost.fee.ProductCostDetailBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.StaticApiClient
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.network.api.WebAPIService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.table.ArrowState
import com.garrotec.app.widget.table.TableRowData
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class SalesCostViewModel : ProportionViewModel() {
    /**
     * Must be assigned before any result arrives, because buildTableRows returns without
     * publishing anything while this is uninitialized, and rows built earlier are lost.
     */
    lateinit var context: Context

    /**
     * Shared by loadCustomizedFees; loadOtherFeeDetails creates its own SalesService instance per
     * call instead.
     */
    private val salesService = AuthApiClient.getInstance().createService(SalesService::class.java)
    /**
     * Written at the start of each loadCostDetails call and read for every non-title row's cells,
     * so a late response is drawn with the marketplace of the most recent call.
     */
    private var marketplace: String = ""

    /**
     * Store variant of the "other cost" load: fetch the fee configuration, then continue to the
     * store's detail map. Under AppConfig.isRestricted the server configuration is discarded and
     * replaced with locally loaded fees.
     */
    private fun loadStoreOtherFees(
        marketplaceId: String,
        timeBean: IntentTimeBean,
        saleProfitBaseBean: SalesProfitSummary
    ) {
        val webApiService = StaticApiClient.getInstance().createService(WebAPIService::class.java)
        webApiService
            .getOtherFee()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(otherCostInfo: Any) {
                    @Suppress("UNCHECKED_CAST")
                    var priceConfig: HashMap<String, Any?> = otherCostInfo as HashMap<String, Any?>
                    if (AppConfig.isRestricted) {
                        priceConfig = HashMap<String, Any?>(Ama4sellerUtils.loadOtherFees(GarrotecApplication.getInstance()))
                    }
                    loadOtherFeeDetails(priceConfig, marketplaceId, timeBean, saleProfitBaseBean)
                }

                // A failed configuration fetch still fills the table: the error message is posted
                // first, then the locally loaded fees are used as the configuration.
                override fun onError(t: Throwable) {
                    errorLiveData.postValue(t.message)
                    val priceConfig = HashMap<String, Any?>(Ama4sellerUtils.loadOtherFees(GarrotecApplication.getInstance()))
                    loadOtherFeeDetails(priceConfig, marketplaceId, timeBean, saleProfitBaseBean)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Second stage of the store path: fetch the detail map for the marketplace's time range and
     * merge it with the configuration. Only onSuccess is overridden, so a failed request here
     * leaves the table as it was.
     */
    private fun loadOtherFeeDetails(
        priceConfig: HashMap<String, Any?>,
        marketplaceId: String,
        timeBean: IntentTimeBean,
        saleProfitBaseBean: SalesProfitSummary
    ) {
        // marketplaceId must resolve to a time zone; a null result throws here before any request
        // is made.
        val timeZoneId = MarketplaceUtils.getTimeZoneId(marketplaceId)!!
        // Runs before startTimestamp and endTimestamp are read below, so the request uses the
        // range computed for this time zone.
        setTimeBeanWithZone(timeBean, timeZoneId)
        AuthApiClient.getInstance().createService(SalesService::class.java)
            .pullSalesOtherDetailMap(
                "",
                startTimestamp,
                endTimestamp,
                "1.0"
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    @Suppress("UNCHECKED_CAST")
                    val detailMap = data as HashMap<String, Any?>
                    // The two storage fees are dropped from the detail map so they are neither
                    // matched to group items nor shown as leftover adjustment rows. The FBA
                    // storage category shows them from the summary fields instead.
                    detailMap.remove("fbaStorageFee")
                    detailMap.remove("fbaLongTermStorageFee")
                    mergeSummaryCosts(priceConfig, detailMap, saleProfitBaseBean)
                }
            })
    }

    /**
     * Account variant: same configuration fetch and fallback as the store path, but with no detail
     * map. Merging with an empty map means only summary fields fill the groups, and no adjustment
     * rows are added.
     */
    private fun loadAccountOtherFees(saleProfitBaseBean: SalesProfitSummary) {
        val webApiService = StaticApiClient.getInstance().createService(WebAPIService::class.java)
        webApiService
            .getOtherFee()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(otherCostInfo: Any) {
                    @Suppress("UNCHECKED_CAST")
                    var priceConfig: HashMap<String, Any?> = otherCostInfo as HashMap<String, Any?>
                    if (AppConfig.isRestricted) {
                        priceConfig = HashMap<String, Any?>(Ama4sellerUtils.loadOtherFees(GarrotecApplication.getInstance()))
                    }
                    mergeSummaryCosts(priceConfig, hashMapOf(), saleProfitBaseBean)
                }

                override fun onError(t: Throwable) {
                    errorLiveData.postValue(t.message)
                    val priceConfig = HashMap<String, Any?>(Ama4sellerUtils.loadOtherFees(GarrotecApplication.getInstance()))
                    mergeSummaryCosts(priceConfig, hashMapOf(), saleProfitBaseBean)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Fetches user-defined fees for the marketplace's time range, with source set to 0. Each
     * returned fee becomes one plain row, in response order.
     */
    private fun loadCustomizedFees(
        marketplaceId: String,
        timeBean: IntentTimeBean,
        tabType: String
    ) {
        val timeZoneId = MarketplaceUtils.getTimeZoneId(marketplaceId)!!
        setTimeBeanWithZone(timeBean, timeZoneId)
        val map = hashMapOf<String, Any>()
        map["startTimestamp"] = startTimestamp
        map["endTimestamp"] = endTimestamp
        map["source"] = 0
        salesService.pullSalesDefineDetail(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(detailList: Any) {
                    @Suppress("UNCHECKED_CAST")
                    detailList as ArrayList<SimpleFeeBean>
                    val costList = arrayListOf<ProductCostDetailBean>()
                    for (detailBean in detailList) {
                        // setTransName is called before name is read, so the row label comes from
                        // each bean after that call.
                        detailBean.setTransName()
                        costList.add(ProductCostDetailBean(detailBean.amount, 1, detailBean.name))
                    }
                    buildTableRows(costList)
                }

                // Calls super first, then posts the message; no rows are published on failure.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorLiveData.postValue(e.message)
                }
            })
    }

    /**
     * Flattens the summary into a key-to-value map through Gson and JSONObject, then lays
     * detailMap over it. It walks the "ORDER" PriceBean's groups, adding a title row followed by
     * the group's non-zero items. Detail keys that no item claims become rows under an adjustment
     * title. Example: group G has items a (not order source, value 5) and b (value 0). Rows become
     * G and -5 for a; b is skipped but still claimed.
     */
    private fun mergeSummaryCosts(
        priceConfig: HashMap<String, Any?>,
        detailMap: HashMap<String, Any?>,
        saleProfitBaseBean: SalesProfitSummary
    ) {
        val summaryJson = Gson().toJson(saleProfitBaseBean)
        val map = hashMapOf<String, Any?>()
        val productCostList = arrayListOf<ProductCostDetailBean>()
        try {
            val jsonObj = JSONObject(summaryJson)
            // Gathers every value_key found in the map, zero-valued ones included, so those keys
            // are later removed from detailMap and never reappear as leftover rows.
            val key = arrayListOf<String>()
            jsonObj.keys().forEach {
                map[it] = jsonObj[it]
            }
            // Added after the summary fields, so a detail value replaces a summary value that has
            // the same key.
            map.putAll(detailMap)
            // If the configuration has no "ORDER" entry, no groups are built, and only leftover
            // detail rows can appear.
            val priceBean = priceConfig["ORDER"] as PriceBean?
            priceBean?.groups?.forEach {
                // Title rows use type 0 and price 0. The title is added before its items so that
                // it sits directly above them.
                val group = ProductCostDetailBean(0.0, 0, FilterRadioLabels.getLocalizedStringByKey(it.lk_key.replace("-", "_")))
                productCostList.add(group)
                var hasData = false
                it.itmes.forEach {
                    if (map[it.value_key] != null) {
                        // Values are read as numbers. Any other type throws, and the catch below
                        // reports it and keeps only the rows built up to that point.
                        var value = (map[it.value_key] as Number).toDouble()
                        if (value != 0.0) {
                            // Sign rule: items marked as order data keep their sign; every other
                            // item is negated. For example, a fee of 12.5 shows as -12.5.
                            value = if (it.isOrderDataSource) value else -value
                            val item = ProductCostDetailBean(value, 1, FilterRadioLabels.getLocalizedStringByKey(it.lk_key.replace("-", "_")))
                            productCostList.add(item)
                            hasData = true
                        }
                        key.add(it.value_key)
                    }
                }
                // a group header without any non-zero item is dropped
                if(!hasData) {
                    productCostList.remove(group)
                }
            }
            // keys already shown under a group are not listed again
            key.forEach {
                detailMap.remove(it)
            }
            // Leftover rows go at the end of the list by default.
            var insertAt = productCostList.size
            if(detailMap.isNotEmpty()) {
                // Looks for an adjustment title already produced by a group, matched by its
                // localized name and title type.
                val adjustmentItem = productCostList.firstOrNull { it.name == FilterRadioLabels.getLocalizedString(R.string.global_FeeType_adjustment) && it.type == 0 }
                if(adjustmentItem == null) {
                    productCostList.add(ProductCostDetailBean(0.0, 0, FilterRadioLabels.getLocalizedString(R.string.global_FeeType_adjustment)))
                    insertAt = productCostList.size
                } else {
                    // Places leftovers at the end of the existing adjustment group. With [G1, i,
                    // ADJ, x, y, G2, z], start is 3 and drop(3) is [x, y, G2, z]. next is 2, so
                    // insertAt becomes 5, just before G2. If no title follows ADJ, next is -1 and
                    // insertAt stays at the end.
                    val start = productCostList.indexOfFirst { it === adjustmentItem } + 1
                    val next = productCostList.drop(start).indexOfFirst { it.type == 0 }
                    if (next >= 0) insertAt = start + next
                }
            }
            detailMap.entries.forEach {
                // Leftover fees are negated like non-order items. Zero or missing fees are skipped,
                // and the row is named by the raw key, not a localized label.
                val fee = (it.value as? Number)?.toDouble() ?: return@forEach
                if(fee == 0.0) return@forEach
                val item = ProductCostDetailBean(-fee, 1, it.key)
                // The post-increment keeps leftovers in the order the map iterates them. That
                // order is unspecified for a HashMap.
                productCostList.add(insertAt++, item)
            }
        } catch (e: Exception) {
            // Rows built before the failure are still published by the call below.
            errorLiveData.postValue(e.message)
        }
        buildTableRows(productCostList)
    }

    /**
     * Maps beans to rows: type 0 becomes a bold title row with no values; every other bean becomes
     * a colored value row.
     */
    private fun buildTableRows(productCostList: ArrayList<ProductCostDetailBean>) {
        if (!::context.isInitialized) return

        val rows = productCostList.map { bean ->
            if (bean.type == 0) {
                TableRowData(
                    id = bean.name,
                    label = bean.name,
                    isTitleRow = true,
                    isLabelBold = true,
                    values = emptyList()
                )
            } else {
                // Computed over the whole list, so every value row sees the same answer. If any
                // row has a target and a non-zero price, rows without one get INVISIBLE instead of
                // GONE.
                val hasTarget = productCostList.firstOrNull { it.targetActivityName.isNotEmpty() && it.price != 0.0 } != null
                val arrowState = when {
                    // An arrow is visible only when the bean has a target activity name and a
                    // non-zero price; a zero-priced row with a target gets no visible arrow.
                    bean.targetActivityName.isNotEmpty() && bean.price != 0.0 -> ArrowState.VISIBLE
                    hasTarget -> ArrowState.INVISIBLE
                    else -> ArrowState.GONE
                }
                TableRowData(
                    id = bean.name,
                    label = bean.name,
                    textColorInt = ContextCompat.getColor(context, getProportionColor(bean.price)),
                    values = buildMarketplaceCells(marketplace, bean.price),
                    arrowState = arrowState,
                    tip = bean.tip
                ).also { row ->
                    row.original = bean
                }
            }
        }

        // Network paths reach this point on the main thread through observeOn(mainThread); direct
        // calls from loadCostDetails run on the caller's thread.
        liveData.setValue(rows)
    }

    /**
     * type must equal one of the localized titles in the current locale, because the branches
     * compare against localized strings. Unmatched types publish an empty table. tabType matters
     * only for the "other cost" branch.
     */
    fun loadCostDetails(
        type: String,
        tabType: String,
        marketplaceId: String,
        timeBean: IntentTimeBean,
        saleProfitBaseBean: SalesProfitSummary
    ) {
        marketplace = marketplaceId
        val costDataList = arrayListOf<ProductCostDetailBean>()
        when (type) {
            // Each fixed branch lists summary fields in a set order, one value row per field, and
            // publishes at once, with no network call.
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST) -> {
                costDataList.add(ProductCostDetailBean(saleProfitBaseBean.salePurchase, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_DETAIL_SALE)))
                costDataList.add(ProductCostDetailBean(saleProfitBaseBean.noSellablePurchase, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_DETAIL_REFUND)))
                costDataList.add(ProductCostDetailBean(saleProfitBaseBean.outsidePurchase, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_MULTI_PURCHASE_COST)))
                costDataList.add(ProductCostDetailBean(saleProfitBaseBean.removalPurchase, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REMOVE_PURCHASE_COST)))
                buildTableRows(costDataList)
            }

            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING) -> {
                costDataList.add(ProductCostDetailBean(saleProfitBaseBean.saleLogistics, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_LOGISTICS_DETAIL_SALE)))
                costDataList.add(
                    ProductCostDetailBean(saleProfitBaseBean.noSellableLogistics, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_LOGISTICS_DETAIL_REFUND))
                )
                costDataList.add(
                    ProductCostDetailBean(saleProfitBaseBean.outsideLogistics, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_MULTI_LOGISTICS_COST))
                )
                costDataList.add(
                    ProductCostDetailBean(saleProfitBaseBean.removalLogistics, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REMOVE_LOGISTICS_COST))
                )
                buildTableRows(costDataList)
            }

            FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE) -> {
                loadCustomizedFees(marketplaceId, timeBean, tabType)
            }

            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AMZ_SHIP_FEE) -> {
                costDataList.add(ProductCostDetailBean(saleProfitBaseBean.costFbafee, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_FBAFEE)))
                costDataList.add(
                    ProductCostDetailBean(saleProfitBaseBean.outsideFbafee, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AMZ_SHIP_FEE_MULTI))
                )
                buildTableRows(costDataList)
            }

            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAX_FEE) -> {
                // A missing account or shop gives a null mode. A null mode skips the early return
                // and takes the estimated-tax label below.
                val accountBean = UserAccountManager.findCurrentAccount()
                val mode = accountBean?.userInfo?.currentShop?.taxMode
                // Shops marked NoSettingsRequired get an empty table instead of tax rows.
                if (mode == AmazonTaxMode.NoSettingsRequired) {
                    buildTableRows(arrayListOf())
                    return
                }
                // AmazonTax mode labels the commodity tax as marketplace-withheld; any other mode
                // labels it as estimated.
                val name = if (mode == AmazonTaxMode.AmazonTax) {
                    FilterRadioLabels.getLocalizedString(R.string.SaleAnalysis_marketplace_withheld_tax)
                } else {
                    FilterRadioLabels.getLocalizedString(R.string.SaleAnalysis_estimated_taxcost)
                }

                costDataList.add(ProductCostDetailBean(saleProfitBaseBean.costCommodityTax, 1, name))
                costDataList.add(ProductCostDetailBean(saleProfitBaseBean.costAdsTax, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAX_SETTING_AD_TAX)))
                buildTableRows(costDataList)
            }

            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_OTHER_COST) -> {
                // Only the exact string "store" takes the path that also loads the detail map; any
                // other value uses the account path.
                if (tabType == "store") {
                    loadStoreOtherFees(marketplaceId, timeBean, saleProfitBaseBean)
                } else {
                    loadAccountOtherFees(saleProfitBaseBean)
                }
            }

            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_FBA_STORAGE_FEE) -> {
                costDataList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.FBAStorageFee,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_STORAGE_FEE)
                    )
                )
                costDataList.add(
                    ProductCostDetailBean(
                        saleProfitBaseBean.FBALongTermStorageFee,
                        1,
                        FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_OTHER_FBALONGTERMSTORAGEFEE)
                    )
                )
                buildTableRows(costDataList)
            }

            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AD_COST) -> {
                costDataList.add(ProductCostDetailBean(saleProfitBaseBean.costCpcOfSb, 1, FilterRadioLabels.getLocalizedString(R.string.costCenter_sbad_sharing),true))
                costDataList.add(ProductCostDetailBean(saleProfitBaseBean.costCpcOfSp, 1, FilterRadioLabels.getLocalizedString(R.string.costCenter_sbsdad_sharing)))
                buildTableRows(costDataList)
            }

            FilterRadioLabels.getLocalizedString(R.string.costCenter_share_cost) -> {
                costDataList.add(ProductCostDetailBean(saleProfitBaseBean.costCouponFee, 1, FilterRadioLabels.getLocalizedString(R.string.costCenter_costType_coupon), true, FilterRadioLabels.getLocalizedString(R.string.costCenter_costType_coupon_tip)))
                costDataList.add(ProductCostDetailBean(saleProfitBaseBean.costSubscriptionFee, 1, FilterRadioLabels.getLocalizedString(R.string.global_amz_MonthlyFee), true))
                costDataList.add(ProductCostDetailBean(saleProfitBaseBean.costOtherFee, 1, FilterRadioLabels.getLocalizedString(R.string.global_amz_otherApartFee), true, FilterRadioLabels.getLocalizedString(R.string.app_amz_otherApartFee_tip), "com.garrotec.app.module.product.multi.detail.cost.fee.OtherApartFeeActivity"))
                buildTableRows(costDataList)
            }

            else -> {
                // Publishes an empty list so a stale table from an earlier category is cleared.
                buildTableRows(arrayListOf())
            }
        }
    }
}
