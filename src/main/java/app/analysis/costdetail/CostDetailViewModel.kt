/*
 * Turns one chosen cost category of a multi-shop summary into table rows published on liveData.
 * Most categories read fixed fields of the summed bean. Customized cost adds up the per-seller
 * detail maps by key. Other cost runs two chained requests: first the fee grouping config, with a
 * local fallback, then per-shop fee totals. Those totals are merged with the profit bean's own
 * fields and arranged under the config's ORDER groups. Every path ends in showCostDetails. There,
 * type 0 beans become header rows and the rest become amount rows.
 */
package app.analysis.costdetail

import android.content.Context

import androidx.core.content.ContextCompat

import app.auth.AppConfig
import app.base.ProportionViewModel
import compare.CompareUtils

import com.garrotec.app.GarrotecApplication
import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.ShopProfitBean
import com.garrotec.app.module.analysis.salesprofit.other.SimpleFeeBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreSellerBean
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
import com.garrotec.app.widget.table.TableRowData
import com.google.gson.Gson

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Comparator

import org.json.JSONObject

class CostDetailViewModel : ProportionViewModel() {

    /**
     * Client for the authenticated API; only fetchOtherCostDetails uses it, to pull per-shop
     * other-fee totals.
     */
    private val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * Client for the static API; only loadOtherFees uses it, to fetch the fee grouping config.
     */
    private val webApiService = StaticApiClient.getInstance().createApi(WebAPIService::class.java)


    /**
     * Picks the branch by comparing type with localized label text, so the caller must pass
     * exactly the current-language string; a label that matches no branch clears liveData to an
     * empty list. Most branches fill liveData synchronously, while the other-cost branch fills it
     * only after network calls finish.
     */
    fun showCostDetailByType(
        context: Context,
        type: String,
        timeBean: IntentTimeBean,
        multiShopCompareCoreBean: MultiShopCompareCoreBean
    ) {
        // The sum bean feeds the fixed categories; the customized branch reads the per-seller map
        // instead.
        val bean = multiShopCompareCoreBean.sum
        val detail = arrayListOf<ProductCostDetailBean>()
        when (type) {
            // The second argument 1 marks an amount row, as opposed to 0, a header row, in
            // showCostDetails. The rows keep this order: sale, non-sellable, outside and removal
            // purchase cost.
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST) -> {
                detail.add(ProductCostDetailBean(bean.salePurchase, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_DETAIL_SALE)))
                detail.add(ProductCostDetailBean(bean.noSellablePurchase, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_DETAIL_REFUND)))
                detail.add(ProductCostDetailBean(bean.outsidePurchase, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_MULTI_PURCHASE_COST)))
                detail.add(ProductCostDetailBean(bean.removalPurchase, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REMOVE_PURCHASE_COST)))
                showCostDetails(context, detail)
            }

            // Shipping is split into the same four parts as purchase cost, in the same order.
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING) -> {
                detail.add(ProductCostDetailBean(bean.saleLogistics, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_LOGISTICS_DETAIL_SALE)))
                detail.add(ProductCostDetailBean(bean.noSellableLogistics, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_LOGISTICS_DETAIL_REFUND)))
                detail.add(ProductCostDetailBean(bean.outsideLogistics, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_MULTI_LOGISTICS_COST)))
                detail.add(ProductCostDetailBean(bean.removalLogistics, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REMOVE_LOGISTICS_COST)))
                showCostDetails(context, detail)
            }

            // Customized costs are not on the sum bean, so they are rebuilt from each seller's
            // details.
            FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE) -> {
                buildCustomizedCostDetails(context, multiShopCompareCoreBean.sellers)
            }

            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AMZ_SHIP_FEE) -> {
                detail.add(ProductCostDetailBean(bean.costFbafee, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_FBAFEE)))
                detail.add(ProductCostDetailBean(bean.outsideFbafee, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AMZ_SHIP_FEE_MULTI)))
                showCostDetails(context, detail)
            }

            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAX_FEE) -> {
                detail.add(ProductCostDetailBean(bean.costCommodityTax, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAX_SETTING_SALE_TAX)))
                detail.add(ProductCostDetailBean(bean.costAdsTax, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAX_SETTING_AD_TAX)))
                showCostDetails(context, detail)
            }

            // Asynchronous: the table appears only when both requests in the other-fee chain have
            // completed.
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_OTHER_COST) -> {
                loadOtherFees(context, timeBean, bean)
            }

            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_FBA_STORAGE_FEE) -> {
                detail.add(ProductCostDetailBean(bean.fbaStorageFeeValue, 1, FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_STORAGE_FEE)))
                detail.add(ProductCostDetailBean(bean.fbaLongTermStorageFeeValue, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_OTHER_FBALONGTERMSTORAGEFEE)))
                showCostDetails(context, detail)
            }

            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AD_COST) -> {
                detail.add(ProductCostDetailBean(bean.costCpcOfSb, 1, FilterRadioLabels.getLocalizedString(R.string.costCenter_sbad_sharing), true))
                detail.add(ProductCostDetailBean(bean.costCpcOfSp, 1, FilterRadioLabels.getLocalizedString(R.string.costCenter_sbsdad_sharing)))
                showCostDetails(context, detail)
            }

            FilterRadioLabels.getLocalizedString(R.string.costCenter_share_cost) -> {
                detail.add(ProductCostDetailBean(bean.costCouponFee, 1, FilterRadioLabels.getLocalizedString(R.string.costCenter_costType_coupon), true,
                    FilterRadioLabels.getLocalizedString(R.string.costCenter_costType_coupon_tip)))
                detail.add(ProductCostDetailBean(bean.costSubscriptionFee, 1, FilterRadioLabels.getLocalizedString(R.string.global_amz_MonthlyFee), true))
                detail.add(ProductCostDetailBean(bean.costOtherFee, 1, FilterRadioLabels.getLocalizedString(R.string.global_amz_otherApartFee), true,
                    FilterRadioLabels.getLocalizedString(R.string.app_amz_otherApartFee_tip)))
                showCostDetails(context, detail)
            }

            else -> liveData.value = arrayListOf()
        }
    }

    /**
     *  "自定义成本" 的明细
     */
    private fun buildCustomizedCostDetails(context: Context, sellers: HashMap<String, MultiShopCompareCoreSellerBean>) {
        // Gathers each seller detail's definedCostDetail map. Sellers and details may share keys,
        // so nothing is merged yet.
        val costs = arrayListOf<HashMap<String, SimpleFeeBean>>()
        sellers.values.forEach { seller ->
            seller.details.forEach { child ->
                costs.add(child.definedCostDetail)
            }
        }

        // Flattens the maps into (key, fee) pairs, keeping duplicate keys as separate pairs.
        val customCosts = costs.flatMap { it.toList() }

        // For example, key k with amounts 5.0 and 2.5 becomes one bean with amount 7.5 that
        // carries the other fields of the first pair.
        val groupedCostMap = customCosts
            .groupBy { it.first }
            .mapValues { entry ->
                // Sum the amounts of each cost key onto its first entry
                entry.value.first().second.copy(amount = entry.value.sumOf { it.second.amount })
            }

        val details = arrayListOf<ProductCostDetailBean>()

        // Rows follow costType order. setTransName runs on each bean before its name is read into
        // the row.
        groupedCostMap.values.sortedWith(CostTypeComparator()).forEach {
            it.setTransName()
            details.add(ProductCostDetailBean(it.amount, 1, it.name))
        }

        showCostDetails(context, details)
    }

    private fun loadOtherFees(
        context: Context,
        time: IntentTimeBean,
        shopProfit: ShopProfitBean,
    ) {
        // The request runs on the io scheduler and is observed on the main thread, where later
        // steps set liveData and errorMessage.
        webApiService.getOtherFee().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(maps: Any) {
                    // The response is cast unchecked to a string-keyed map before use.
                    handleResponse(maps as HashMap<String, Any>)
                }

                private fun handleResponse(response: HashMap<String, Any>) {
                    // When AppConfig.isRestricted is set, the server response is ignored and the
                    // locally loaded fees are used instead.
                    val maps = if (AppConfig.isRestricted) {
                        Ama4sellerUtils.loadOtherFees(GarrotecApplication.getInstance())
                    } else {
                        response
                    }
                    fetchOtherCostDetails(context, maps, time, shopProfit)
                }

                // A failed request still reports its message and then continues with the local
                // fees, so the detail table is built anyway.
                override fun onError(throwable: Throwable) {
                    errorMessage.setValue(throwable.message)
                    val maps = Ama4sellerUtils.loadOtherFees(GarrotecApplication.getInstance())
                    fetchOtherCostDetails(context, maps, time, shopProfit)
                }

                override fun onComplete() {
                }
            })
    }

    private fun fetchOtherCostDetails(
        context: Context,
        maps: HashMap<String, Any>,
        time: IntentTimeBean,
        shopProfit: ShopProfitBean,
    ) {
        // 时区
        val timezone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone
            ?: "America/Los_Angeles"

        // Runs before the request that reads startTimestamp and endTimestamp.
        setTimeBeanWithZone(time, timezone)

        salesService.pullMultiSalesOtherDetailMap("", startTimestamp, endTimestamp, "1.0", true)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(ret: Any) {
                    // The response is read as an outer key mapping to a map of fee key to number.
                    handleMap(ret as HashMap<String, HashMap<String, Any>>)
                }

                // Only the error message is posted; liveData is left unchanged, so the table keeps
                // what it showed before.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    errorMessage.setValue(e.message)
                }

                protected fun handleMap(ret: HashMap<String, HashMap<String, Any>>) {
                    // Collects the inner entries of every outer key into one list, so the same fee
                    // key can appear several times.
                    val shopEntries = ArrayList<MutableMap.MutableEntry<String, Any>>()
                    for (entry in ret.values) {
                        shopEntries.addAll(entry.entries)
                    }
                    // Sums each fee key across outer keys, so every value must be a Number.
                    // Example: {x:1.5} and {x:2, y:3} give x=3.5 and y=3.0.
                    val result = shopEntries
                        .groupBy({ it.key }, { it.value })
                        .mapValues { entry -> entry.value.sumOf { (it as Number).toDouble() } }

                    // The storage fee keys, in both spellings, are dropped here; the FBA storage
                    // category shows them from the sum bean.
                    val other = HashMap<String, Any>(result)
                    other.remove("fbaStorageFee")
                    other.remove("fbaLongTermStorageFee")
                    other.remove("FBAStorageFee")
                    other.remove("FBALongTermStorageFee")

                    buildCostDetails(context, maps, other, shopProfit)
                }

            })
    }

    private fun buildCostDetails(
        context: Context,
        maps: HashMap<String, Any>,
        other: HashMap<String, Any>,
        shopProfit: ShopProfitBean,
    ) {

        // Turns the profit bean into JSON and copies each top-level key into map, so its fields
        // can be looked up by the string keys the ORDER groups use.
        val profitJson = Gson().toJson(shopProfit)
        val map: HashMap<String, Any?> = hashMapOf()
        val details = arrayListOf<ProductCostDetailBean>()
        try {
            val json = JSONObject(profitJson)
            val keys = arrayListOf<String>()
            val its = json.keys()
            while (its.hasNext()) {
                val key = its.next()
                val value = json[key]
                map[key] = value
            }
            // Summed request values replace profit fields that have the same key.
            map.putAll(other)
            map.remove("fbaStorageFee")
            map.remove("fbaLongTermStorageFee")
            map.remove("FBAStorageFee")
            map.remove("FBALongTermStorageFee")

            // Without an ORDER entry, no groups are built and only the adjustment rows below can
            // appear.
            val priceBean = (maps["ORDER"] as PriceBean?)

            if (priceBean != null) {
                val groups = priceBean.groups
                if (groups != null) {
                    for (group in groups) {
                        // Each group first adds a header bean with amount 0 and type 0. Hyphens in
                        // lk_key become underscores before the localized lookup.
                        val groupCost = ProductCostDetailBean(0.0, 0, FilterRadioLabels.getLocalizedStringByKey(group.lk_key.replace("-", "_")))
                        details.add(groupCost)
                        var isAdd = false
                        for (data in group.itmes) {
                            if (map[data.value_key] != null) {
                                var value = map[data.value_key] as Double
                                if (value != 0.0) {
                                    // Values from the order data source keep their sign and all
                                    // others are negated; for example, a fee of 12.0 not from
                                    // orders is shown as -12.0.
                                    value = if (data.isOrderDataSource) value else -value
                                    details.add(
                                        ProductCostDetailBean(value, 1,
                                            FilterRadioLabels.getLocalizedStringByKey(data.lk_key.replace("-", "_")))
                                    )
                                    isAdd = true
                                }
                                // The key is recorded even when its value is 0, so it is not shown
                                // again as an adjustment row.
                                keys.add(data.value_key)
                            }
                        }
                        // A group whose items were all missing or zero loses its header, so no
                        // empty section is shown.
                        if (!isAdd) {
                            details.remove(groupCost)
                        }
                    }
                }
            }
            // What stays in other is only the fees that no ORDER group claimed.
            for (key in keys) {
                other.remove(key)
            }
            // Adds the adjustment header at most once, and only if no type 0 row with that name
            // already exists.
            if (other.isNotEmpty()) {
                val name = FilterRadioLabels.getLocalizedString(R.string.global_FeeType_adjustment)
                val v = details.any { it.type == 0 && it.name == name }
                if (!v) {
                    details.add(ProductCostDetailBean(0.0, 0, name))
                }
            }
            // Each unclaimed fee is shown negated under its raw key as the row name; zero values
            // are skipped.
            for ((k, v) in other) {
                val value = v as Double
                if (value == 0.0) {
                    continue
                }
                details.add(ProductCostDetailBean(-value, 1, k))
            }
        } catch (e: Exception) {

        }

        // If anything in the try block throws, the rows built up to that point are still shown.
        showCostDetails(context, details)

    }

    /**
     * Maps each bean to a table row in the same order. Type 0 becomes a header row with no values,
     * and any other type becomes an amount row.
     */
    private fun showCostDetails(context: Context, details: ArrayList<ProductCostDetailBean>) {
        val data = arrayListOf<TableRowData>()
        details.forEach { bean ->
            val rowsData = if (bean.type == 0) {
                TableRowData(bean.name, bean.name, true, true, values = emptyList())
            } else {
                val rowData = TableRowData(
                    bean.name,
                    bean.name,
                    values = buildAmountCells(bean.price),
                    textColorInt = ContextCompat.getColor(context, getProportionColor(bean.price))
                )
                // Keeps the source bean on the row so later code can read it back.
                rowData.original = bean
                rowData
            }
            data.add(rowsData)
        }
        // Replaces the whole list at once instead of appending to it.
        liveData.value = data
    }

    /**
     * Orders fee beans by costType through CompareUtils.compare; buildCustomizedCostDetails uses
     * it for row order.
     */
    class CostTypeComparator : Comparator<SimpleFeeBean> {
        override fun compare(v1: SimpleFeeBean, v2: SimpleFeeBean): Int {
            return CompareUtils.compare(v1.costType, v2.costType)
        }
    }

}
