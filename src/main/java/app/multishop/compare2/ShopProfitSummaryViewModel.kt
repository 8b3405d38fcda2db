/*
 * Turns per-shop daily profit rows into chart-ready summary items and matching shop labels for a
 * multi-shop comparison. buildChartAndLabels reads a chart bean from a map, keeps at most ten
 * selected shops, and returns each shop's row list with a "seller-shop" label at the same index.
 * Its first result has the same List<List<ShopProfitBean>> shape that buildSummaryItems takes.
 * buildSummaryItems turns those rows into seven metric items and publishes them through
 * `summaryData`.
 */
package app.multishop.compare2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.garrotec.app.R
import com.garrotec.app.module.analysis.salesprofit.bean.ShopProfitBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreDayBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels

class ShopProfitSummaryViewModel : ViewModel() {

    /** 数据简介列表 */
    val summaryData = MutableLiveData<List<ProductSummaryItemBean>>()

    /**
     * Each item's `manyChartDate` holds one float list per shop, in the order of `shopList`, and
     * one float per row. For example, two shops with three days each give a 2×3 grid for every
     * metric.
     */
    fun buildSummaryItems(shopList:List<List<ShopProfitBean>>){
        val dataList = mutableListOf<ProductSummaryItemBean>()
        //_COMMON_TH_SALES_MOUNT -> 销售额
        val salesAmountTitle = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT)
        // Every metric is mapped the same way, so all seven items keep the same outer size and the
        // same inner sizes.
        val saleAmountList =shopList.map { shopDetailList-> shopDetailList.map { it.totalPrincipal.toFloat() } }
        dataList.add(ProductSummaryItemBean(name = salesAmountTitle, showCurrency = true, manyChartDate = saleAmountList))

        //_COMMON_TH_TOTAL_SALES_COUNT -> 销售量
        val salesCountTitle = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_SALES_COUNT)
        val saleCountList = shopList.map { shopDetailList-> shopDetailList.map { it.totalQuantity.toFloat() } }
        dataList.add(ProductSummaryItemBean(name = salesCountTitle, showCurrency = false, manyChartDate =  saleCountList))

        //_COMMON_TH_ORDERS -> 总订单量
        val totalOrdersTitle = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_ORDERS)
        val totalOrderList =shopList.map { shopDetailList-> shopDetailList.map { it.orders.toFloat() } }
        dataList.add(ProductSummaryItemBean( name = totalOrdersTitle, showCurrency = false, manyChartDate = totalOrderList))

        //_COMMON_TH_COST -> 总支出
        val totalCostTitle = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_COST)
        val totalCostList =shopList.map { shopDetailList-> shopDetailList.map { it.cost.toFloat() } }
        dataList.add(ProductSummaryItemBean( name = totalCostTitle,showCurrency = true, manyChartDate = totalCostList))

        //_COMMON_TH_GROSS_REVENUE -> 实际到账金额
        val grossRevenueTitle = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE)
        val grossRevenueList =shopList.map { shopDetailList-> shopDetailList.map { it.profit.toFloat() } }
        dataList.add(ProductSummaryItemBean( name = grossRevenueTitle,showCurrency = true, manyChartDate = grossRevenueList))

        //_COMMON_TH_NET_SALES -> 销售净额
        val principalTitle = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES)
        val principalList = shopList.map { shopDetailList-> shopDetailList.map { it.principal.toFloat() } }
        dataList.add(ProductSummaryItemBean( name = principalTitle,showCurrency = true, manyChartDate =  principalList))

        //_COMMON_TH_NET_SALES_COUNT -> 销售净数量
        val quantityTitle = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT)
        val quantityList = shopList.map { shopDetailList-> shopDetailList.map { it.quantity.toFloat() } }
        dataList.add(ProductSummaryItemBean( name = quantityTitle, showCurrency = false, manyChartDate =  quantityList))

        // setValue must be called on the main thread, unlike the postValue calls used elsewhere.
        summaryData.setValue(dataList)
    }

    /**
     * 构建大盘图表数据
     */
    fun buildChartAndLabels(dataMap: HashMap<String, Any?>): Pair<List<List<ShopProfitBean>>, List<String>> {
        // A missing or null "chart" entry falls back to an empty bean. A non-null value of another
        // type throws ClassCastException.
        val coreChart = (dataMap["chart"] ?: MultiShopCompareCoreDayBean()) as MultiShopCompareCoreDayBean
        val dataList = mutableListOf<List<ShopProfitBean>>()
        val shopNames = mutableListOf<String>()

        // Only the first ten comma-separated ids are used. An empty selection string still splits
        // into one empty id and yields one entry.
        for (index in UserAccountManager.getSelectedShopIds().split(",").take(10)) {
            // Details are looked up by the id string, so a shop without data gets an empty list
            // and still keeps its index.
            val list: List<ShopProfitBean> = coreChart.details[index] ?: emptyList()
            dataList.add(list)

            // Any failure, including a non-numeric id in toInt, gives "-". An empty id therefore
            // produces the label "---".
            val nameTitle = try { UserAccountManager.findShopById(index.toInt()).name } catch (e: Exception) { "-" }
            val nameCountryName = try { UserAccountManager.findSiteAccountByShopId(index.toInt()).getSellerName() } catch (e: Exception) { "-" }
            shopNames.add("$nameCountryName-$nameTitle")
        }
        // Both lists have the same length and are aligned by index, one entry per id that was
        // used.
        return Pair(dataList, shopNames)
    }
}
