/*
 * Loads the top three stores or products for a single day and exposes them as column definitions
 * and rows in LiveData for a ranking table. loadTabData is the entry point: it reuses tabCache
 * when the tab already has data, otherwise it requests either the multi-shop sales summary or the
 * product list, stores the response under the tab key, and then calls dealTableData. dealTableData
 * reads only from tabCache, so it posts nothing until a response has been cached. Under the
 * "store" key it expects a MultiShopCompareCoreBean, and under any other key a list of
 * ProductBean. Both requests run on the io scheduler and deliver on the main thread, where the
 * setValue calls happen.
 */
package com.garrotec.app.module.home.rank

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import com.garrotec.app.base.BaseViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreSellerBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.table.IndexType
import com.garrotec.app.module.analysis.salesprofit.shops.multi.table.MultiShopCompareTableBean
import com.garrotec.app.module.home.overview.Sum
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.ApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.table.CellValue
import com.garrotec.app.widget.table.ColumnDefinition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MultiTopRankViewModel : BaseViewModel() {

    private val salesService = ApiClient.getInstance().createApi(SalesService::class.java)

    // 本地数据源
    private var tabCache = hashMapOf<String, Any>()

    /**
     * Stores and products each have their own columns and rows LiveData, and dealTableData posts
     * the columns before the rows.
     */
    private var storeColumns = MutableLiveData<List<ColumnDefinition<MultiShopCompareTableBean>>>()
    private var productColumns = MutableLiveData<List<ColumnDefinition<MultiTopRankProductTableBean>>>()
    private var storeRows = MutableLiveData<List<MultiShopCompareTableBean>>()
    private var productRows = MutableLiveData<List<MultiTopRankProductTableBean>>()

    /**
     * Builds four columns from the tab's cached data: name or product info, sales amount, sales
     * count and orders. It does nothing if the tab has no cached entry or the entry has an
     * unexpected type, and for the store tab it also does nothing when sellers is null.
     */
    fun dealTableData(context: Context, tabType: String) {
        val user = UserAccountManager.getCurrentAccount()
        val coinSymbol = user?.userInfo?.currencySymbolValue ?: "$"
        if (tabType == "store") {
            val bean = tabCache[tabType] as? MultiShopCompareCoreBean
            bean?.let { coreBean ->
                val sellers = coreBean.sellers
                if (sellers != null) {
                    // 列信息
                    val columns = ArrayList<ColumnDefinition<MultiShopCompareTableBean>>()
                    columns.add(
                        ColumnDefinition(ResourceHelper.getString(R.string._PROFILE_SELLER_ID), 0.4f) {
                            CellValue(it.name, 0.0)
                        }
                    )
                    columns.add(
                        ColumnDefinition(Ama4sellerUtils.formatBracketed(context, ResourceHelper.getString(R.string._DASHBOARD_SALES_MOUNT), coinSymbol)) {
                            it.getValue(it.profit.totalPrincipal, IndexType.PRICE)
                        }
                    )
                    columns.add(
                        ColumnDefinition(ResourceHelper.getString(R.string._DASHBOARD_SALES_COUNT)) {
                            it.getValue(it.profit.totalQuantity.toDouble(), IndexType.NUMBER)
                        }
                    )
                    columns.add(
                        ColumnDefinition(ResourceHelper.getString(R.string._COMMON_TH_ORDERS)) {
                            it.getValue(it.profit.orders.toDouble(), IndexType.NUMBER)
                        }
                    )
                    this.storeColumns.setValue(columns)
                    // 行数据
                    this.storeRows.setValue(buildStoreRows(sellers))
                }
            }
        } else {
            // Any key other than "store" is read as a product list, which is the page.result that
            // loadTabData caches for that tab.
            val products = tabCache[tabType] as? ArrayList<Any>
            products?.let { list ->
                // 列信息
                val columns = ArrayList<ColumnDefinition<MultiTopRankProductTableBean>>()
                columns.add(
                    ColumnDefinition(ResourceHelper.getString(R.string._COMMON_TH_PRODUCT_INFO), 0.4f) {
                        // This column's cell is fixed at empty text and 0.0 for every row rather
                        // than taken from the product fields.
                        CellValue("", 0.0)
                    }
                )
                columns.add(
                    ColumnDefinition(Ama4sellerUtils.formatBracketed(context, ResourceHelper.getString(R.string._DASHBOARD_SALES_MOUNT), coinSymbol)) {
                        it.getValue(it.product.totalPrincipal, IndexType.PRICE)
                    }
                )
                columns.add(
                    ColumnDefinition(ResourceHelper.getString(R.string._DASHBOARD_SALES_COUNT)) {
                        it.getValue(it.product.totalQuantity.toDouble(), IndexType.NUMBER)
                    }
                )
                columns.add(
                    ColumnDefinition(ResourceHelper.getString(R.string._COMMON_TH_ORDERS)) {
                        it.getValue(it.product.orders.toDouble(), IndexType.NUMBER)
                    }
                )
                productColumns.setValue(columns)
                // 行数据
                productRows.setValue(buildProductRows(list, tabType))
            }
        }
    }

    /**
     * Wraps each ProductBean with tabType and its getAsinOrSku(tabType) key, skips elements of any
     * other type, and keeps list order.
     */
    fun buildProductRows(list: ArrayList<Any>, tabType: String):
            List<MultiTopRankProductTableBean> {
        val result = ArrayList<MultiTopRankProductTableBean>()
        list.forEach {
            val bean = it as? ProductBean
            bean?.let { productBean ->
                result.add(
                    MultiTopRankProductTableBean(
                        productBean,
                        tabType,
                        productBean.getAsinOrSku(tabType)
                    )
                )
            }
        }
        // subList returns a view of result capped at three items: 5 products give items 0 to 2, 2
        // products give both, and an empty list stays empty.
        return result.subList(0, result.size.coerceAtMost(3))
    }

    fun getProductRows() = productRows
    fun getProductColumns() = productColumns
    fun loadTabData(context: Context, tabType: String, shopIds: String) {
        // A tab that is already cached rebuilds its tables without a new request.
        if (tabCache[tabType] != null) {
            dealTableData(context, tabType)
            return
        }
        // The store tab uses a separate endpoint, so product parameters are never built for it.
        if (tabType == "store") {
            loadStoreData(context, shopIds)
            return
        }
        val user = UserAccountManager.getCurrentAccount()
        val timeZone = user?.userInfo?.timezone ?: "America/Los_Angeles"
        // startDate and endDate both take the date from getTodayInZone, so the query covers one
        // day. The timezone falls back to America/Los_Angeles when the account or its timezone is
        // missing.
        val yesterday = DateUtils2.getTodayInZone(timeZone)
        val params = HashMap<String, Any>()
        params["startDate"] = yesterday
        params["endDate"] = yesterday
        // Requests page 1 with three items, sorted by totalQuantity in descending order;
        // buildProductRows still applies its own cap of three.
        params["sortColumn"] = "totalQuantity"
        params["sortType"] = "desc"
        params["currentPage"] = 1
        params["pageSize"] = 3
        params["type"] = tabType
        params["topSort"] = false
        salesService.pullProductList(shopIds, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageResult<ProductBean>>() {
                override fun onSuccess(page: PageResult<ProductBean>) {
                    // The result must be cached first because dealTableData reads the data back
                    // from tabCache.
                    tabCache[tabType] = page.result
                    dealTableData(context, tabType)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Nothing is cached on failure, so a later loadTabData for this tab sends the
                    // request again.
                    errorMessage.setValue(e.message)
                }
            })
    }

    /**
     * Flattens sellers into one row per detail entry and visits sellers in the order of the
     * switchable site accounts. Seller IDs that have no entry in the map are skipped.
     */
    fun buildStoreRows(sellers: HashMap<String, MultiShopCompareCoreSellerBean>):
            List<MultiShopCompareTableBean> {
        val result = ArrayList<MultiShopCompareTableBean>()
        val sellerList = UserAccountManager.getSwitchableSiteAccounts().map { it.sellerId } ?: emptyList()
        sellerList.forEach {
            val seller = sellers[it]
            seller?.let { item ->
                item.details.forEach { de ->
                    val bean = MultiShopCompareTableBean(
                        de,
                        Sum(),
                        de.shopName,
                        de.shopName
                    )
                    result.add(bean)
                }
            }
        }
        // Sorting happens after flattening, so the top three are picked across every shop of every
        // seller. For example, detail totals 120, 300, 80 and 300 yield 300, 300 and 120, and
        // because sortedWith is stable, tied rows keep their visiting order.
        val sortedList = result
            .sortedWith(ProfitComparator())
            .take(3)
            .toMutableList()
        return sortedList
    }

    fun getStoreRows() = storeRows
    fun getStoreColumns() = storeColumns
    fun getTabCache() = tabCache
    fun loadStoreData(c: Context, shopIds: String) {
        val params = HashMap<String, Any>()
        val user = UserAccountManager.getCurrentAccount()
        val timeZone = user?.userInfo?.timezone ?: "America/Los_Angeles"
        val yesterday = DateUtils2.getTodayInZone(timeZone)
        params["startDate"] = yesterday
        params["endDate"] = yesterday
        // The shop IDs travel as the dasCurrentShops parameter rather than as a separate argument,
        // unlike pullProductList.
        params["dasCurrentShops"] = shopIds
        salesService.getMultiShopsSalesSum(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MultiShopCompareCoreBean>() {

                override fun onComplete() {
                    super.onComplete()
                    // Posts an empty string to errorMessage once the stream completes.
                    errorMessage.setValue("")
                }

                override fun onSuccess(shopCompare: MultiShopCompareCoreBean) {
                    // The literal "store" key must match the tabType check in loadTabData and
                    // dealTableData, or the cache would never be hit.
                    tabCache["store"] = shopCompare
                    dealTableData(c, "store")
                }
            })
    }

    // 按销售额降序排列
    class ProfitComparator : Comparator<MultiShopCompareTableBean> {
        /**
         * The arguments are swapped into compareValues to sort in descending order, so a row with
         * 250 sorts before a row with 100.
         */
        override fun compare(o1: MultiShopCompareTableBean, o2: MultiShopCompareTableBean): Int {
            val o2Profit = o2.profit.totalPrincipal
            val o1Profit = o1.profit.totalPrincipal
            return compareValues(o2Profit, o1Profit)
        }
    }

}
