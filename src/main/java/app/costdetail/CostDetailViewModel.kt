/*
 * Turns a cost category into rows for a cost-detail table and publishes them through
 * costDetailsLiveData. loadCostDetails matches the requested type against localized labels. For
 * most types it builds fixed rows from amounts already in a FinanceStore. For the customized-cost
 * type it asks the sales service for fee items of the current time range. Every path ends in
 * buildRows, which picks colour, value cells and arrow state for each row. The range, the colours
 * and the load-state holder come from ProportionViewModel.
 */
package app.costdetail

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.garrotec.app.R
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.analysis.salesprofit.other.SimpleFeeBean
import com.garrotec.app.module.product.multi.detail.cost.fee.ProductCostDetailBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.table.ArrowState
import com.garrotec.app.widget.table.TableRowData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.base.ProportionViewModel
import app.marketplace.MarketplaceUtils

class CostDetailViewModel : ProportionViewModel() {

    private val salesService: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)
    /**
     * Receives the whole row list on each load. An unmatched type emits an empty list, which
     * clears the table.
     */
    val costDetailsLiveData = MutableLiveData<MutableList<TableRowData>>()

    /**
     * The call to setTimeBeanWithZone must come first, because the query reads startTimestamp and
     * endTimestamp afterward. The `!!` throws if the marketplace has no time zone id.
     */
    private fun fetchCustomizedCost(context: Context, marketplaceId: String, timeBean: IntentTimeBean) {
        setTimeBeanWithZone(timeBean, MarketplaceUtils.getTimeZoneId(marketplaceId)!!)
        val queryMap = hashMapOf<String, Any>()
        queryMap["startTimestamp"] = startTimestamp
        queryMap["endTimestamp"] = endTimestamp

        salesService.pullSalesDefineDetail(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<*>>() {
                override fun onSuccess(data: ArrayList<*>) {
                    val costDetailBeanList = arrayListOf<ProductCostDetailBean>()
                    data.forEach {
                        // Each element is cast to SimpleFeeBean, and any other element type throws
                        // here. Every fee becomes a type-1 value row, so this path never makes
                        // title rows.
                        it as SimpleFeeBean
                        it.setTransName()
                        costDetailBeanList.add(ProductCostDetailBean(it.amount, 1, it.name))
                    }
                    buildRows(context, marketplaceId, costDetailBeanList)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // After the base handling, the error message is posted for the screen to show.
                    // No rows are emitted, so the table keeps its previous content.
                    loadStateHolder.postValue(e.message)
                }
            })
    }

    /**
     * Must run on the main thread, since it publishes with setValue.
     */
    private fun buildRows(context: Context, marketplaceId: String, costDetailBeanList: ArrayList<ProductCostDetailBean>) {
        val results = mutableListOf<TableRowData>()
        // True if at least one bean has a target activity name and a non-zero price. It decides
        // whether rows without an arrow use INVISIBLE or GONE.
        var hasTarget = costDetailBeanList.firstOrNull { it.targetActivityName.isNotEmpty() && it.price != 0.0 } != null
        costDetailBeanList.forEachIndexed { index, it ->
            if (it.type == 0) {
                results.add(TableRowData(it.name, it.name, isTitleRow = true, isLabelBold = true, values = emptyList()))
            } else {
                val priceText = buildMarketplaceCells(marketplaceId, it.price)
                val color = ContextCompat.getColor(context, getProportionColor(it.price))
                // For example, bean A has a target and price 5.0, and bean B has no target. Then A
                // is VISIBLE and B is INVISIBLE. If A's price were 0.0, hasTarget would be false
                // and both rows would be GONE.
                val arrowState = if (it.targetActivityName.isNotEmpty() && it.price != 0.0) {
                    ArrowState.VISIBLE
                } else if (hasTarget) {
                    ArrowState.INVISIBLE
                } else {
                    ArrowState.GONE
                }
                val rowData = TableRowData(it.name, it.name, textColorInt = color, values = priceText,
                        arrowState = arrowState, tip = it.tip)
                // Keeps the source bean on the row, so later code can reach it from the table row.
                rowData.original = it
                results.add(rowData)

            }
        }
        costDetailsLiveData.setValue(results)
    }

    /**
     * The checks compare type with localized labels in order, and the first match returns. Type
     * must therefore be the exact label string for the current locale.
     */
    fun loadCostDetails(
            context: Context,
            type: String,
            marketplaceId: String,
            timeBean: IntentTimeBean,
            mFinanceStore: FinanceStore
    ) {
        val costDetailBeanList = arrayListOf<ProductCostDetailBean>()

        // Each fixed branch builds type-1 rows straight from the FinanceStore, with no network
        // call.
        if (type == FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_COST)) {
            costDetailBeanList.add(ProductCostDetailBean(mFinanceStore.salePurchase, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SOLD_PURCHASE_COST)))
            costDetailBeanList.add(ProductCostDetailBean(mFinanceStore.noSellablePurchase, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_PURCHASE_DETAIL_REFUND)))
            costDetailBeanList.add(ProductCostDetailBean(mFinanceStore.removalPurchase, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REMOVE_PURCHASE_COST)))
            costDetailBeanList.add(ProductCostDetailBean(mFinanceStore.outsidePurchase, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_MULTI_PURCHASE_COST)))
            buildRows(context, marketplaceId, costDetailBeanList)
            return
        }
        if (type == FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_SHIPPING)) {
            costDetailBeanList.add(ProductCostDetailBean(mFinanceStore.saleLogistics, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_LOGISTICS_DETAIL_SALE)))
            costDetailBeanList.add(ProductCostDetailBean(mFinanceStore.noSellableLogistics, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_LOGISTICS_DETAIL_REFUND)))
            costDetailBeanList.add(ProductCostDetailBean(mFinanceStore.removalLogistics, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_REMOVE_LOGISTICS_COST)))
            costDetailBeanList.add(ProductCostDetailBean(mFinanceStore.outsideLogistics, 1, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_MULTI_LOGISTICS_COST)))
            buildRows(context, marketplaceId, costDetailBeanList)
            return
        }
        // Only this type loads data asynchronously. Its rows arrive later through
        // fetchCustomizedCost.
        if (type == FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE)) {
            fetchCustomizedCost(context, marketplaceId, timeBean)
            return
        }
        if (type == FilterRadioLabels.getLocalizedString(R.string.costCenter_share_cost)) {
            // The share-cost rows pass extra arguments: a flag, an optional tip that buildRows
            // copies to the row, and for the other-fee row a full activity class name.
            costDetailBeanList.add(ProductCostDetailBean(mFinanceStore.costCouponFee, 1, FilterRadioLabels.getLocalizedString(R.string.costCenter_costType_coupon), true,
                FilterRadioLabels.getLocalizedString(R.string.costCenter_costType_coupon_tip)))
            costDetailBeanList.add(ProductCostDetailBean(mFinanceStore.costSubscriptionFee, 1, FilterRadioLabels.getLocalizedString(R.string.global_amz_MonthlyFee), true))
            costDetailBeanList.add(ProductCostDetailBean(mFinanceStore.costOtherFee, 1, FilterRadioLabels.getLocalizedString(R.string.global_amz_otherApartFee), true,
                FilterRadioLabels.getLocalizedString(R.string.app_amz_otherApartFee_tip), "com.garrotec.app.module.product.multi.detail.cost.fee.OtherApartFeeActivity"))
            buildRows(context, marketplaceId, costDetailBeanList)
            return
        }
        if (type == FilterRadioLabels.getLocalizedString(R.string.finance_tax)) {
            costDetailBeanList.add(ProductCostDetailBean(mFinanceStore.costCommodityTax, 1, FilterRadioLabels.getLocalizedString(R.string.finance_tax), true,
                FilterRadioLabels.getLocalizedString(R.string.finance_NonAmazonFees_tax_tip)))
            buildRows(context, marketplaceId, costDetailBeanList)
            return
        }
        // With no matching type, an empty list is published so the table shows no rows.
        buildRows(context, marketplaceId, arrayListOf())
    }
}
