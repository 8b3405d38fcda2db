/*
 * Builds the columns and rows for a table that compares profit and ad figures across sellers and
 * their shops, and publishes both through LiveData. populate takes the profit and ad beans out of
 * a map. It makes the seller-name column plus one column per selected key through createColumn,
 * whose titles come from indexLabels, and then builds rows with buildRows. Each column holds an
 * extractor that pulls one figure from a row's profit or ad side and passes it to the row bean's
 * getValue, tagged as a count, price or percent. Rows are a total row followed by one row per
 * enabled seller, each seller row carrying its shop rows.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi.table

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.garrotec.app.R
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreBean
import com.garrotec.app.module.home.overview.MultiAdSumBean
import com.garrotec.app.module.home.overview.Seller
import com.garrotec.app.module.home.overview.Sum
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.table.CellValue
import com.garrotec.app.widget.table.ColumnDefinition

class MultiShopTableViewModel : ViewModel() {
    /**
     * Holds the current column list; populate replaces it on each call and callers read it through
     * getColumns.
     */
    private val columns = MutableLiveData<List<ColumnDefinition<MultiShopCompareTableBean>>>()
    /**
     * Holds the row list built by buildRows; populate replaces it after the columns, and callers
     * read it through getRows.
     */
    private val rows = MutableLiveData<List<MultiShopCompareTableBean>>()

    /**
     * The name cell builds its CellValue directly from bean.name with 0.0 as the second value
     * instead of going through getValue, so it gets no count, price or percent tag.
     */
    private fun nameCell(bean: MultiShopCompareTableBean): CellValue =
        CellValue(bean.name, 0.0)

    private fun quantityRefundCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.quantityRefund.toDouble(), IndexType.NUMBER)

    /**
     * refund is a money amount tagged PRICE, separate from the refund count in quantityRefundCell.
     */
    private fun refundCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.refund, IndexType.PRICE)

    /**
     * refundRate comes from a stored field rather than being computed here from refund and a sales
     * figure.
     */
    private fun refundRateCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.refundRate, IndexType.PERCENT)

    /**
     * Ad sales come from the row's ad bean, while the refund, cost and revenue cells read its
     * profit bean.
     */
    private fun salesCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.ad.sales, IndexType.PRICE)

    /**
     * acos is scaled by 100 here while refundRate and profitRate are passed through unscaled, so
     * an acos of 0.25 shows as 25.0.
     */
    private fun acosCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.ad.acos * 100.0, IndexType.PERCENT)

    /**
     * TACoS divides ad spend by the profit side's totalPrincipal, so it mixes the two sources. For
     * example, spend 50 over totalPrincipal 1000 gives 0.05, shown as 5.0. A zero principal is
     * left to safeDivide.
     */
    private fun tacosCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(
            Ama4sellerUtils.safeDivide(bean.ad.spend, bean.profit.totalPrincipal) * 100.0,
            IndexType.PERCENT
        )

    /**
     * cost is its own field on the profit bean; the purchase, logistics and commission columns
     * below read separate fields and are not summed into it here.
     */
    private fun costCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.cost, IndexType.PRICE)

    private fun costPurchaseCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.costPurchase, IndexType.PRICE)

    private fun costLogisticsCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.costLogistics, IndexType.PRICE)

    private fun costCommissionCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.costCommission, IndexType.PRICE)

    /**
     * principal and totalPrincipal are separate profit fields and separate columns; tacosCell
     * divides by totalPrincipal, not by principal.
     */
    private fun principalCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.principal, IndexType.PRICE)

    private fun promotionCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.promotion, IndexType.PRICE)

    private fun fbafeeCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.fbafee, IndexType.PRICE)

    /**
     * The storageFee column key reads the newStorageFee field.
     */
    private fun storageFeeCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.newStorageFee, IndexType.PRICE)

    /**
     * The spend column reads costCpc from the profit bean, not the ad bean's spend that tacosCell
     * uses.
     */
    private fun spendCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.costCpc, IndexType.PRICE)

    /**
     * Tax, custom cost and inventory come from profit-bean methods called with an empty string
     * rather than from stored fields.
     */
    private fun taxCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.taxValueReal(""), IndexType.PRICE)

    private fun costDefinedCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.costDefindeValueReal(""), IndexType.PRICE)

    /**
     * costOtherValueReal is the one such method here that is called with no argument.
     */
    private fun otherCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.costOtherValueReal(), IndexType.PRICE)

    /**
     * The bean is ignored, so every row gets the same empty cell.
     */
    private fun emptyCell(bean: MultiShopCompareTableBean): CellValue = CellValue("", 0.0)

    private fun totalPrincipalCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.totalPrincipal, IndexType.PRICE)

    /**
     * profit and profitRate are both stored on the profit bean; the rate is not worked out here
     * from profit and principal.
     */
    private fun profitCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.profit, IndexType.PRICE)

    private fun profitRateCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.profitRate, IndexType.PERCENT)

    /**
     * Inventory is tagged PRICE, so it is shown as a money amount rather than a count, and its
     * title gets the currency symbol in createColumn.
     */
    private fun inventoryCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.inventoryValueReal(""), IndexType.PRICE)

    /**
     * totalQuantity and quantity read two different count fields and appear as two columns.
     */
    private fun totalQuantityCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.totalQuantity.toDouble(), IndexType.NUMBER)

    private fun quantityCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.quantity.toDouble(), IndexType.NUMBER)

    /**
     * orders is a count of its own, read from the profit bean like the quantity fields.
     */
    private fun ordersCell(bean: MultiShopCompareTableBean): CellValue =
        bean.getValue(bean.profit.orders.toDouble(), IndexType.NUMBER)


    /**
     * Rebuilds both lists for one data set. dataMap supplies the profit bean under "now" and the
     * ad bean under "ad", and selectIndex gives the column keys in display order. context is used
     * only for the bracketed money titles. Calling this again replaces both lists rather than
     * merging them.
     */
    fun populate(context: Context, dataMap: HashMap<String, Any?>, selectIndex: List<String>) {
        // A missing key falls back to an empty bean. A value of another type throws
        // ClassCastException at the cast.
        val profit = (dataMap["now"] ?: MultiShopCompareCoreBean()) as MultiShopCompareCoreBean
        val ad = (dataMap["ad"] ?: MultiAdSumBean()) as MultiAdSumBean
        val cols = mutableListOf<ColumnDefinition<MultiShopCompareTableBean>>()
        // The label map is rebuilt on every call, so titles use the localized strings current at
        // that moment; the LinkedHashMap it returns is accepted where createColumn asks for a
        // HashMap.
        val indexMap = indexLabels()
        // The seller name column always comes first and is not driven by selectIndex.
        cols += ColumnDefinition(
            header = FilterRadioLabels.getLocalizedString(R.string._PROFILE_SELLER_ID),
            widthDp = 120f,
            cellDataExtractor = { nameCell(it) }
        )
        // Columns follow selectIndex order. An unknown key still adds a column with a blank title
        // and empty cells, and a repeated key adds the same column twice.
        selectIndex.forEach { idx ->
            cols.add(createColumn(context, idx, indexMap))
        }
        // LiveData.setValue must run on the main thread and notifies active observers at once, so
        // column observers run before the rows below are swapped in.
        columns.setValue(cols)

            // Rows do not depend on selectIndex: the same row list is built whatever columns are
            // chosen.
            rows.setValue(buildRows(profit, ad))
    }

    /**
     * Turns the two beans into table rows without touching the LiveData, so it can be called on
     * its own. For example, with enabled sellers [A, B, C] and profit entries for A and C only,
     * the result is [total, A, C], and each of A and C holds its shop rows in subSales.
     */
    fun buildRows(
        profit: MultiShopCompareCoreBean,
        ad: MultiAdSumBean
    ): List<MultiShopCompareTableBean> {
        // The total row is always first and carries the fixed sellerId "total", even when no
        // seller follows.
        val result = mutableListOf<MultiShopCompareTableBean>()
        // A null marketplace list leaves only the total row.
        val allowSellerIds = UserAccountManager.getEnableMarketplaces()?.map { it.sellerId } ?: emptyList()
        // The total row takes the beans' own sums as they are; it is not added up from the seller
        // rows built below.
        val totalSum = profit.sum
        val totalAdSum = ad.sum

        result.add(
            MultiShopCompareTableBean(
                profit = totalSum,
                ad = totalAdSum,
                name = FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_TOTAL),
                id = "total"
            )
        )
        // Sellers appear in marketplace-list order. A seller with no profit entry is skipped
        // entirely, even if it has ad data.
        allowSellerIds.forEach { sellerId ->
            val sellerProfit = profit.sellers[sellerId] ?: return@forEach
            // The marketplace list is fetched and searched again for each seller. The first entry
            // with this sellerId supplies the name.
            val sellerInfo = UserAccountManager.getEnableMarketplaces()?.firstOrNull { it.sellerId == sellerId }

            // The name falls back to "-" when no marketplace entry matches or its getSellerName
            // gives null; the row is still added under the sellerId.
            val sellerName = sellerInfo?.getSellerName() ?: "-"
            // Missing ad data becomes an empty Seller, so the seller's profit row is still shown.
            val adSeller = ad.sellers[sellerId] ?: Seller()

            // Shop rows follow the order of the profit bean's details. Each shop's ad figures are
            // the first ad detail with the same shopName, else an empty Sum: for profit shops [X,
            // Y] against ad details [Y], X gets an empty Sum and Y gets its match. Ad shops with
            // no profit entry produce no row.
            val children = sellerProfit.details.map { shopBean ->
                val shopAd = (adSeller.details.find { it.shopName == shopBean.shopName } ?: Sum())
                // Shop rows reuse shopName as their sellerId and are flagged as shops. They sit
                // only in their seller row's isChildren, never in the top-level list.
                MultiShopCompareTableBean(
                    profit = shopBean,
                    ad = shopAd,
                    name = shopBean.shopName,
                    id = shopBean.shopName,
                    isSubRow = true
                )
            }

            // The seller row pairs that seller's profit sum with its ad sum and keeps its shop
            // rows in subSales; isSubRow is not passed for it.
            result.add(
                MultiShopCompareTableBean(
                    profit = sellerProfit.sum,
                    ad = adSeller.sum,
                    name = sellerName,
                    id = sellerId,
                    subSales = children
                )
            )
        }

        // The list is never empty, since the total row is added before any seller check.
        return result
    }

    /**
     * Returns the same holder that populate writes rows to, for callers to observe.
     */
    fun getRows(): MutableLiveData<List<MultiShopCompareTableBean>> = rows

    /**
     * Returns the same holder that populate writes columns to, for callers to observe.
     */
    fun getColumns(): MutableLiveData<List<ColumnDefinition<MultiShopCompareTableBean>>> = columns

    /**
     * Maps one column key to its title and cell extractor. The title is read from indexMap and the
     * currency symbol from the current account on every call. Unlike the seller column in
     * populate, no column built here sets widthDp, so each one keeps ColumnDefinition's default
     * width.
     */
    fun createColumn(
        context: Context,
        index: String,
        indexMap: HashMap<String, String>,
    ): ColumnDefinition<MultiShopCompareTableBean> {
        // A key missing from indexMap gets an empty label.
        val label = indexMap[index] ?: ""
        // Without a current account or symbol, money titles fall back to "$".
        val currencySymbolValue = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue?: "$"
        // Money columns add the currency symbol in brackets to the title. Counts and rates keep
        // the bare label.
        return when (index) {
            "tax" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { taxCell(it) }
            )

            "fbafee" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { fbafeeCell(it) }
            )
            "promotion" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { promotionCell(it) }
            )
            "cost" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { costCell(it) }
            )
            "costPurchase" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { costPurchaseCell(it) }
            )
            "costLogistics" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { costLogisticsCell(it) }
            )
            "costCommission" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { costCommissionCell(it) }
            )
            "storageFee" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { storageFeeCell(it) }
            )
            "costDefined" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { costDefinedCell(it) }
            )
            "other" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { otherCell(it) }
            )
            "quantityRefund" -> ColumnDefinition(
                header = label,
                cellDataExtractor = { quantityRefundCell(it) }
            )
            "refund" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { refundCell(it) }
            )
            "acos" -> ColumnDefinition(
                header = label,
                cellDataExtractor = { acosCell(it) }
            )
            "refundRate" -> ColumnDefinition(
                header = label,
                cellDataExtractor = { refundRateCell(it) }
            )
            // 销售额
            "sales" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { salesCell(it) }
            )
            "spend" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { spendCell(it) }
            )
            "tacos" -> ColumnDefinition(
                header = label,
                cellDataExtractor = { tacosCell(it) }
            )
            "inventory" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { inventoryCell(it) }
            )
            "totalQuantity" -> ColumnDefinition(
                header = label,
                cellDataExtractor = { totalQuantityCell(it) }
            )
            "quantity" -> ColumnDefinition(
                header = label,
                cellDataExtractor = { quantityCell(it) }
            )
            "orders" -> ColumnDefinition(
                header = label,
                cellDataExtractor = { ordersCell(it) }
            )
            "profitRate" -> ColumnDefinition(
                header = label,
                cellDataExtractor = { profitRateCell(it) }
            )
            "profit" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { profitCell(it) }
            )
            "principal" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { principalCell(it) }
            )
            "totalPrincipal" -> ColumnDefinition(
                header = Ama4sellerUtils.formatBracketed(context, label, currencySymbolValue),
                cellDataExtractor = { totalPrincipalCell(it) }
            )
            else -> ColumnDefinition("") { emptyCell(it) }
        }

    }

    /**
     * Keys here must match the branches in createColumn, or the column comes out blank. A linked
     * map keeps this insertion order for any caller that iterates it.
     */
    fun indexLabels(): LinkedHashMap<String, String> =
        linkedMapOf(
            "principal" to FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES),
            "totalPrincipal" to FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALE_MOUNT),
            "profit" to FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE),
            "profitRate" to FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_MARGIN),
            "inventory" to FilterRadioLabels.getLocalizedString(R.string._FBA_INVENTORY_LABEL_STOCK_INVENTORY),
            "totalQuantity" to FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_SALES_COUNT),
            "quantity" to FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT),
            "orders" to FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_ORDERS),
            "quantityRefund" to FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY),
            "refund" to FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MOUNT),
            "refundRate" to FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MONEY_RATE),
            "sales" to FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES),
            "acos" to FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ACOS),
            "tacos" to FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_TACOS),
            "cost" to FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_COST),
            "costPurchase" to FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_PURCHASE),
            "costLogistics" to FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_LOGISTICS),
            "costCommission" to FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_COMMISSION),
            "promotion" to FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_PROMOTION),
            "fbafee" to FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_FBA),
            "storageFee" to FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_FBA_STORAGE_FEE),
            "spend" to FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_AD_COST),
            "tax" to FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_TAX),
            "costDefined" to FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_TITLE),
            "other" to FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_ITEM_OTHER),
        )
}
