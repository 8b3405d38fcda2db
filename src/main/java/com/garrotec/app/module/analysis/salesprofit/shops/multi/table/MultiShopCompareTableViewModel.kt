/*
 * Builds the column definitions and rows for the multi-shop comparison table and publishes them
 * through two LiveData fields. buildTable reads profit data under "now" and ad data under "ad"
 * from the map. The seller-name column always comes first, followed by one column per selected key
 * in selection order. Rows start with a total row, followed by one row per account seller that has
 * profit data, each holding one sub-row per shop detail. Each column pairs a label with a lambda
 * that reads a field of the row bean and formats it through getValue.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi.table

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrotec.app.R
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreBean
import com.garrotec.app.module.home.overview.MultiAdSumBean
import com.garrotec.app.module.home.overview.Seller
import com.garrotec.app.module.home.overview.Sum
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.table.CellValue
import com.garrotec.app.widget.table.ColumnDefinition

class MultiShopCompareTableViewModel : ViewModel() {

    val columns = MutableLiveData<List<ColumnDefinition<MultiShopCompareTableBean>>>()
    val rows = MutableLiveData<List<MultiShopCompareTableBean>>()


    fun buildTable(context:Context, dataMap:HashMap<String, Any>, selectIndex:List<String>){
        // Missing entries fall back to empty beans, but an entry of another type makes the as cast
        // throw ClassCastException.
        val now = (dataMap["now"] ?: MultiShopCompareCoreBean()) as MultiShopCompareCoreBean
        val ad = (dataMap["ad"] ?: MultiAdSumBean()) as MultiAdSumBean
        // 表头
        val columns = mutableListOf<ColumnDefinition<MultiShopCompareTableBean>>()
        val indexMap = getIndexLabels()
        // The fixed first column, 120 wide, shows the row's name and carries 0.0 as its number.
        columns.add(ColumnDefinition(ResourceHelper.getString(R.string._PROFILE_SELLER_ID), 120F) {
            CellValue(it.name, 0.0)
        })
        // A key unknown to createColumn adds a blank column through its else branch, not an error.
        selectIndex.forEach { key ->
            columns.add(createColumn(context, key, indexMap))
        }
        // setValue must run on the main thread; columns are published before rows.
        this.columns.setValue(columns)
        // 数据源
       this.rows.setValue(buildRows(now, ad))
    }

    /**
     * Seller rows follow the account list order, not the order of profit.sellers. Accounts whose
     * seller has no profit data are skipped, and sellers that are in the profit data but not in
     * the account list never appear. Example: accounts A, B and C with profit data for A and C
     * give the rows total, A, C.
     */
    fun buildRows(profit: MultiShopCompareCoreBean, ad:MultiAdSumBean) : List<MultiShopCompareTableBean>{
        val rows = mutableListOf<MultiShopCompareTableBean>()
        val sellerIds = UserAccountManager.getAccountList()?.map { it.sellerId }.orEmpty()

        val sellerSum = profit.sum
        val adSellerSum = ad.sum
        // 合计
        rows.add(MultiShopCompareTableBean(sellerSum, adSellerSum, ResourceHelper.getString(R.string._DASHBOARD_TOTAL), "total"))
        sellerIds.forEach {
            val bean = profit.sellers[it] ?: return@forEach
            // The display name comes from the first account with this seller id; when there is
            // none the row shows "-".
            val nickName = UserAccountManager.getAccountList()?.firstOrNull{ a -> a.sellerId == it }
            val sum = bean.sum
            val detailList = bean.details
            // A seller with no ad data gets an empty Seller, so its ad figures come from default
            // beans.
            val adBean = ad.sellers[it] ?: Seller()
            val adDetail = adBean.details
            val childList = mutableListOf<MultiShopCompareTableBean>()
            detailList.forEach { detail ->
                val adSum = adDetail.firstOrNull { adBean -> adBean.shopName == detail.shopName } ?: Sum()
                // Each sub-row uses the shop name as both its label and its id, starts collapsed
                // and is marked as a sub-row.
                childList.add(MultiShopCompareTableBean(detail, adSum, detail.shopName, detail.shopName, false, true))
            }
            val adSum = adBean.sum
            // The seller row is keyed by seller id, starts collapsed and carries its shop rows as
            // children.
            rows.add(MultiShopCompareTableBean(sum, adSum, nickName?.sellerName ?: "-", it, false, false, childList))
        }
        return rows
    }

    /**
     * The label comes from indexMap, or is empty when the key is absent. Money columns add the
     * currency symbol in brackets, taken from the user info with a "$" fallback. Percent and count
     * columns keep the bare label.
     */
    fun createColumn(
        context: Context,
        index: String,
        indexMap: HashMap<String, String>
    ): ColumnDefinition<MultiShopCompareTableBean> {
        val key = indexMap[index] ?: ""
        val user = UserAccountManager.getUserInfo()
        val symbol = user?.userInfo?.currencySymbolValue ?: "$"
        return when (index) {
            "profitRate" -> ColumnDefinition(key) {
                it.getValue(it.profit.profitRate, IndexType.PERCENT)
            }

            "refundRate" -> ColumnDefinition(key) {
                it.getValue(it.profit.refundRate, IndexType.PERCENT)
            }

            "quantity" -> ColumnDefinition(key) {
                it.getValue(it.profit.quantity.toDouble(), IndexType.NUMBER)
            }

            "orders" -> ColumnDefinition(key) {
                it.getValue(it.profit.orders.toDouble(), IndexType.NUMBER)
            }

            "quantityRefund" -> ColumnDefinition(key) {
                it.getValue(it.profit.quantityRefund.toDouble(), IndexType.NUMBER)
            }

            "acos" -> ColumnDefinition(key) {
                // The stored acos is multiplied by 100 before percent formatting, so 0.25 shows as
                // 25.
                it.getValue(it.ad.acos * 100, IndexType.PERCENT)
            }

            "tacos" -> ColumnDefinition(key) {
                // Computed as ad spend over the profit's totalPrincipal, times 100: a spend of 50
                // against a totalPrincipal of 200 gives 0.25, shown as 25.
                it.getValue((Ama4sellerUtils.safeDivide(it.ad.spend, it.profit.totalPrincipal)) * 100, IndexType.PERCENT)
            }

            "totalQuantity" -> ColumnDefinition(key) {
                it.getValue(it.profit.totalQuantity.toDouble(), IndexType.NUMBER)
            }

            "principal" -> ColumnDefinition(Ama4sellerUtils.formatBracketed(context, key, symbol)) {
                it.getValue(it.profit.principal, IndexType.PRICE)
            }

            "totalPrincipal" -> ColumnDefinition(Ama4sellerUtils.formatBracketed(context, key, symbol)) {
                it.getValue(it.profit.totalPrincipal, IndexType.PRICE)
            }

            "profit" -> ColumnDefinition(Ama4sellerUtils.formatBracketed(context, key, symbol)) {
                it.getValue(it.profit.profit, IndexType.PRICE)
            }

            "refund" -> ColumnDefinition(Ama4sellerUtils.formatBracketed(context, key, symbol)) {
                it.getValue(it.profit.refund, IndexType.PRICE)
            }

            "sales" -> ColumnDefinition(Ama4sellerUtils.formatBracketed(context, key, symbol)) {
                // Reads ad sales from the ad bean, not from the profit figures.
                it.getValue(it.ad.sales, IndexType.PRICE)
            }

            "inventory" -> ColumnDefinition(
                Ama4sellerUtils.formatBracketed(
                    context,
                    key,
                    symbol
                )
            ) {
                // Uses the profit bean's inventoryValueReal with an empty string argument.
                it.getValue(
                    it.profit.inventoryValueReal(""),
                    IndexType.PRICE
                )
            }

            "promotion" -> ColumnDefinition(Ama4sellerUtils.formatBracketed(context, key, symbol)) {
                it.getValue(it.profit.promotion, IndexType.PRICE)
            }

            "fbafee" -> ColumnDefinition(Ama4sellerUtils.formatBracketed(context, key, symbol)) {
                it.getValue(it.profit.fbafee, IndexType.PRICE)
            }

            "cost" -> ColumnDefinition(Ama4sellerUtils.formatBracketed(context, key, symbol)) {
                it.getValue(it.profit.cost, IndexType.PRICE)
            }

            "costDefined" -> ColumnDefinition(Ama4sellerUtils.formatBracketed(context, key, symbol)) {
                it.getValue(it.profit.costDefindeValueReal(""), IndexType.PRICE)
            }

            "costPurchase" -> ColumnDefinition(Ama4sellerUtils.formatBracketed(context, key, symbol)) {
                it.getValue(it.profit.costPurchase, IndexType.PRICE)
            }

            "costCommission" -> ColumnDefinition(Ama4sellerUtils.formatBracketed(context, key, symbol)) {
                it.getValue(it.profit.costCommission, IndexType.PRICE)
            }

            "costLogistics" -> ColumnDefinition(Ama4sellerUtils.formatBracketed(context, key, symbol)) {
                it.getValue(it.profit.costLogistics, IndexType.PRICE)
            }

            // fba仓储费
            "storageFee" -> ColumnDefinition(Ama4sellerUtils.formatBracketed(context, key, symbol)) {
                it.getValue(it.profit.newStorageFee, IndexType.PRICE)
            }

            "tax" -> ColumnDefinition(Ama4sellerUtils.formatBracketed(context, key, symbol)) {
                it.getValue(it.profit.taxValueReal(""), IndexType.PRICE)
            }

            "other" -> ColumnDefinition(Ama4sellerUtils.formatBracketed(context, key, symbol)) {
                it.getValue(it.profit.costOtherValueReal(), IndexType.PRICE)
            }

            "spend" -> ColumnDefinition(Ama4sellerUtils.formatBracketed(context, key, symbol)) {
                // This column reads the profit bean's costCpc, while tacos above divides the ad
                // bean's spend.
                it.getValue(it.profit.costCpc, IndexType.PRICE)
            }

            else -> ColumnDefinition("") {
                CellValue("", 0.0)
            }
        }
    }

    /**
     * The linkedMapOf keeps insertion order, so iterating the keys gives the columns in the order
     * listed here. The labels are read from resources on each call.
     */
    fun getIndexLabels(): LinkedHashMap<String, String> {
        return linkedMapOf(
            "principal" to ResourceHelper.getString(R.string._COMMON_TH_NET_SALES),
            "totalPrincipal" to ResourceHelper.getString(R.string._COMMON_TH_SALE_MOUNT),
            "profit" to ResourceHelper.getString(R.string._COMMON_TH_GROSS_REVENUE),
            "profitRate" to ResourceHelper.getString(R.string._COMMON_TH_GROSS_MARGIN),
            "inventory" to ResourceHelper.getString(R.string._FBA_INVENTORY_LABEL_STOCK_INVENTORY),
            "totalQuantity" to ResourceHelper.getString(R.string._COMMON_TH_TOTAL_SALES_COUNT),
            "quantity" to ResourceHelper.getString(R.string._COMMON_TH_NET_SALES_COUNT),
            "orders" to ResourceHelper.getString(R.string._COMMON_TH_ORDERS),
            "quantityRefund" to ResourceHelper.getString(R.string._COMMON_TH_REFUND_QUANTITY),
            "refund" to ResourceHelper.getString(R.string._COMMON_TH_REFUND_MOUNT),
            "refundRate" to ResourceHelper.getString(R.string._COMMON_TH_REFUND_MONEY_RATE),
            "sales" to ResourceHelper.getString(R.string._COMMON_TH_AD_SALES),
            "acos" to ResourceHelper.getString(R.string._COMMON_TH_AD_ACOS),
            "tacos" to ResourceHelper.getString(R.string._COMMON_TH_AD_TACOS),
            "cost" to ResourceHelper.getString(R.string._COMMON_TH_COST),
            "costPurchase" to ResourceHelper.getString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_PURCHASE),
            "costLogistics" to ResourceHelper.getString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_LOGISTICS),
            "costCommission" to ResourceHelper.getString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_COMMISSION),
            "promotion" to ResourceHelper.getString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_PROMOTION),
            "fbafee" to ResourceHelper.getString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_FBA),
            "storageFee" to ResourceHelper.getString(R.string._SALES_ANALYSIS_FBA_STORAGE_FEE),
            "spend" to ResourceHelper.getString(R.string._SALES_ANALYSIS_AD_COST),
            "tax" to ResourceHelper.getString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_TAX),
            "costDefined" to ResourceHelper.getString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE),
            "other" to ResourceHelper.getString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_OTHER)
        )
    }
}
