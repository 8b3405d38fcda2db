/*
 * Turns the comparison beans in a shop data map into the summary rows and date axis that
 * MultiShopCompareCoreFragment observes. setCompareData reads current totals, previous totals and
 * a daily series. It publishes the series' dates first, then builds 13 ProductSummaryItemBean rows
 * in a fixed display order. Each row pairs a current total with its growth over the previous total
 * and that metric's daily values. summaries is assigned last, after every row's yoy has been made
 * equal to its pop.
 */
package app.multishop.compare

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrotec.app.R
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreDayBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class MultiShopCompareViewModel : ViewModel() {
    var summaries = MutableLiveData<ArrayList<ProductSummaryItemBean>>()
    val dates = MutableLiveData<List<String>>()

    fun setCompareData(dataMap: HashMap<String, Any?>) {
        // Reads the keys "now", "last" and "chart". A missing or null entry falls back to a
        // default bean, while an entry of another type throws ClassCastException at the cast.
        val now = (dataMap["now"] ?: MultiShopCompareCoreBean()) as MultiShopCompareCoreBean
        val last = (dataMap["last"] ?: MultiShopCompareCoreBean()) as MultiShopCompareCoreBean
        val chart = (dataMap["chart"] ?: MultiShopCompareCoreDayBean()) as MultiShopCompareCoreDayBean

        // Assigned before summaries, so an observer of summaries finds matching dates. Every row's
        // series below maps the same chart.sum list, so it has one value per date.
        dates.value = chart.sum.map { it.date }

        val arrayList = arrayListOf<ProductSummaryItemBean>()
        // Each row gets the current total, the growthRate result from previous to current scaled
        // by 100 (0.12 becomes 12.0), and the daily values as floats. The yoy = 0.0 passed here is
        // overwritten at the end.
        arrayList.add(ProductSummaryItemBean(now.sum.totalPrincipal, Ama4sellerUtils.growthRate(last.sum.totalPrincipal, now.sum.totalPrincipal) * 100, yoy = 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT), showCurrency = true, chartDate = chart.sum.map { it.totalPrincipal.toFloat() }))
        arrayList.add(ProductSummaryItemBean(now.sum.principal, Ama4sellerUtils.growthRate(last.sum.principal, now.sum.principal) * 100, yoy = 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES), showCurrency = true, chartDate = chart.sum.map { it.principal.toFloat() }))

        // Counts are widened to Double only for the row value; growthRate receives the unconverted
        // previous and current counts.
        arrayList.add(ProductSummaryItemBean(now.sum.orders.toDouble(), Ama4sellerUtils.growthRate(last.sum.orders, now.sum.orders) * 100, yoy = 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_ORDERS), showCurrency = false, chartDate = chart.sum.map { it.orders.toFloat() }))

        arrayList.add(ProductSummaryItemBean(now.sum.totalQuantity.toDouble(), Ama4sellerUtils.growthRate(last.sum.totalQuantity, now.sum.totalQuantity) * 100, yoy = 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_SALES_COUNT), showCurrency = false, chartDate = chart.sum.map { it.totalQuantity.toFloat() }))
        arrayList.add(ProductSummaryItemBean(now.sum.quantity.toDouble(), Ama4sellerUtils.growthRate(last.sum.quantity, now.sum.quantity) * 100, yoy = 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT), showCurrency = false, chartDate = chart.sum.map { it.quantity.toFloat() }))

        arrayList.add(ProductSummaryItemBean(now.sum.profit, Ama4sellerUtils.growthRate(last.sum.profit, now.sum.profit) * 100, yoy = 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE), showCurrency = true, chartDate = chart.sum.map { it.profit.toFloat() }))

        arrayList.add(ProductSummaryItemBean(now.sum.cost, Ama4sellerUtils.growthRate(last.sum.cost, now.sum.cost) * 100, yoy = 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_COST), showCurrency = true, chartDate = chart.sum.map { it.cost.toFloat() }))
        arrayList.add(ProductSummaryItemBean(now.sum.costCpc, Ama4sellerUtils.growthRate(last.sum.costCpc, now.sum.costCpc) * 100, yoy = 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS), showCurrency = true, chartDate = chart.sum.map { it.costCpc.toFloat() }))

        // Rate rows set percentage = true and divide each daily value by 100, so 35 becomes 0.35.
        // The headline value and its growth use the undivided totals.
        arrayList.add(ProductSummaryItemBean(now.sum.profitRate, Ama4sellerUtils.growthRate(last.sum.profitRate, now.sum.profitRate) * 100, yoy = 0.0, percentage = true, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_MARGIN), showCurrency = false, chartDate = chart.sum.map { it.profitRate.toFloat() / 100 }))

        arrayList.add(ProductSummaryItemBean(now.sum.refund, Ama4sellerUtils.growthRate(last.sum.refund, now.sum.refund) * 100, yoy = 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MOUNT), showCurrency = true, chartDate = chart.sum.map { it.refund.toFloat() }))

        arrayList.add(ProductSummaryItemBean(now.sum.quantityRefund.toDouble(), Ama4sellerUtils.growthRate(last.sum.quantityRefund, now.sum.quantityRefund) * 100, yoy = 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY), showCurrency = false, chartDate = chart.sum.map { it.quantityRefund.toFloat() }))

        // The inventory row that follows also sets canSelect = false; it is the only row built
        // that way.
        arrayList.add(ProductSummaryItemBean(now.sum.refundRate, Ama4sellerUtils.growthRate(last.sum.refundRate, now.sum.refundRate) * 100, yoy = 0.0, percentage = true, name = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MONEY_RATE), showCurrency = false, chartDate = chart.sum.map { it.refundRate.toFloat() / 100 }))

        //库存金额使用空的图表数据
        arrayList.add(ProductSummaryItemBean(now.sum.inventoryValueReal(""), Ama4sellerUtils.growthRate(last.sum.inventoryValueReal(""), now.sum.inventoryValueReal("")) * 100, yoy = 0.0, percentage = false, name = FilterRadioLabels.getLocalizedString(R.string._FBA_INVENTORY_LABEL_STOCK_INVENTORY), showCurrency = true, chartDate = arrayListOf(), canSelect = false))


        // Runs after all 13 rows are added, so each row's yoy equals its pop. The fragment then
        // picks which one to display through setShowPop and setShowYoy.
        arrayList.forEach { it.yoy = it.pop}
        // Setting value must happen on the main thread; observers receive the whole list in one
        // update.
        summaries.value = arrayList
    }
}
