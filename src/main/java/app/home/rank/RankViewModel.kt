/*
 * Builds two small ranking tables, one for stores and one for products, from today's sales data.
 * loadProducts is the entry point: it reuses a cached response for the tab when one exists, and
 * otherwise fetches one. A "store" tab fetches a multi-shop sales summary, and any other tab
 * fetches a three-item product page sorted by quantity. The response is cached under the tab key
 * before buildTables turns it into column definitions and at most three rows. These are published
 * through LiveData fields that the UI reads via the getters, and network callbacks are observed on
 * the main thread, which setValue requires.
 */
package app.home.rank

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.garrotec.app.R
import app.base.DateRangeViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreSellerBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.table.IndexType
import com.garrotec.app.module.analysis.salesprofit.shops.multi.table.MultiShopCompareTableBean
import com.garrotec.app.module.home.overview.Sum
import com.garrotec.app.module.home.rank.MultiTopRankProductTableBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.table.CellValue
import com.garrotec.app.widget.table.ColumnDefinition

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RankViewModel : DateRangeViewModel() {

    private val salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * Keyed by tab type: "store" holds a MultiShopCompareCoreBean and the other keys hold product
     * result lists. Nothing in this class removes entries, so once a tab is cached, later loads
     * for it skip the network. getCache exposes the map to callers.
     */
    private var cache = HashMap<String, Any>()

    private var storeColumns = MutableLiveData<List<ColumnDefinition<*>>>()

    private var productColumns = MutableLiveData<List<ColumnDefinition<*>>>()

    private var storeRows = MutableLiveData<List<MultiShopCompareTableBean>>()

    private var productRows = MutableLiveData<List<MultiTopRankProductTableBean>>()


    fun buildTables(context: Context, tabType: String) {
        // Falls back to "$" when there is no current account or it has no symbol. The symbol is
        // inserted into the sales-amount column header.
        val currencySymbol = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"

        val isStore = tabType == "store"

        if (isStore) {
            // Returns without publishing anything when the tab has no cached entry or the entry
            // has the wrong type.
            val data = cache[tabType] as? MultiShopCompareCoreBean ?: return

            // Nothing is published when the summary has no sellers map.
            data.sellers?.let {
                // The first column takes weight 0.4f and the other three use ColumnDefinition's
                // default weight. Each lambda maps a row bean to the CellValue shown in that
                // column.
                val columns = arrayListOf(
                    ColumnDefinition(
                        FilterRadioLabels.getLocalizedString(R.string._PROFILE_SELLER_ID),
                        0.4f
                    ) { it1: MultiShopCompareTableBean -> storeNameCell(it1) },
                    ColumnDefinition(
                        Ama4sellerUtils.formatBracketed(context, FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_MOUNT), currencySymbol),
                    ) { it1: MultiShopCompareTableBean -> storeAmountCell(it1) },
                    ColumnDefinition(
                        FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_COUNT)
                    ) { it1: MultiShopCompareTableBean -> storeQuantityCell(it1) },
                    ColumnDefinition(
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_ORDERS)
                    ) { it1: MultiShopCompareTableBean -> storeOrdersCell(it1) }
                )
                storeColumns.setValue(columns)

                val rows = buildStoreRows(it)

                storeRows.setValue(rows)
            }
        } else {
            // The product cache holds an untyped list, and entries that are not ProductBean are
            // dropped in buildTopProducts.
            val data = cache[tabType] as? ArrayList<Any?> ?: return

            val columns = arrayListOf(
                ColumnDefinition(
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_PRODUCT_INFO),
                    0.4f
                ) { it1: MultiTopRankProductTableBean -> productNameCell(it1) },
                ColumnDefinition(
                    Ama4sellerUtils.formatBracketed(context, FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_MOUNT), currencySymbol),
                ) { it1: MultiTopRankProductTableBean -> productAmountCell(it1) },
                ColumnDefinition(
                    FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_SALES_COUNT)
                ) { it1: MultiTopRankProductTableBean -> productQuantityCell(it1) },
                ColumnDefinition(
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_ORDERS)
                ) { it1: MultiTopRankProductTableBean -> productOrdersCell(it1) }
            )
            productColumns.setValue(columns)

            val rows = buildTopProducts(data, tabType)

            productRows.setValue(rows)
        }
    }

    private fun storeNameCell(it: MultiShopCompareTableBean): CellValue =
        CellValue(it.name, 0.0)

    private fun storeAmountCell(it: MultiShopCompareTableBean): CellValue =
        it.getValue(it.profit.totalPrincipal, IndexType.PRICE)

    private fun storeQuantityCell(it: MultiShopCompareTableBean): CellValue =
        it.getValue(it.profit.totalQuantity.toDouble(), IndexType.NUMBER)

    private fun storeOrdersCell(it: MultiShopCompareTableBean): CellValue =
        it.getValue(it.profit.orders.toDouble(), IndexType.NUMBER)

    private fun productNameCell(it: MultiTopRankProductTableBean): CellValue =
        CellValue("", 0.0)

    private fun productAmountCell(it: MultiTopRankProductTableBean): CellValue =
        it.getValue(it.product.totalPrincipal, IndexType.PRICE)

    private fun productQuantityCell(it: MultiTopRankProductTableBean): CellValue =
        it.getValue(it.product.totalQuantity.toDouble(), IndexType.NUMBER)

    private fun productOrdersCell(it: MultiTopRankProductTableBean): CellValue =
        it.getValue(it.product.orders.toDouble(), IndexType.NUMBER)


    /**
     * Wraps each ProductBean with the tab type and the identifier from getAsinOrSku for that tab,
     * skipping null and other entries. It then keeps the first three in list order; the request
     * already asks the server for three rows sorted by quantity.
     */
    fun buildTopProducts(data: ArrayList<Any?>, tabType: String): List<MultiTopRankProductTableBean> {
        val sortData = mutableListOf<MultiTopRankProductTableBean>()
        data.forEach { productBean ->
            (productBean as? ProductBean)?.let {
                sortData.add(
                    MultiTopRankProductTableBean(
                        it,
                        tabType,
                        it.getAsinOrSku(tabType)
                    )
                )
            }
        }

        // 只取前三名
        val count = 3.coerceAtMost(sortData.size)
        // count is min(3, size): five products give 3 rows, two give 2, and none gives an empty
        // list. subList returns a view backed by sortData, not a copy.
        return sortData.subList(0, count)
    }


    fun getProductRows(): MutableLiveData<List<MultiTopRankProductTableBean>> = productRows

    fun getProductColumns(): MutableLiveData<List<ColumnDefinition<*>>> = productColumns

    fun loadProducts(context: Context, tabType: String, shopIds: String) {
        // A cached response for this tab skips the request and rebuilds the tables from the cache.
        if (cache[tabType] != null) {
            buildTables(context, tabType)
            return
        }

        if (tabType == "store") {
            loadStoreSummary(context, shopIds)
        } else {
            // 当前时间
            val timezone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
            // Both dates are today in the account's time zone, defaulting to America/Los_Angeles,
            // so the ranking covers a single day.
            val today = DateUtils2.getZoneToday(timezone)

            // 其余按商品/SKU 查询
            val map = HashMap<String, Any>()
            map["startDate"] = today
            map["endDate"] = today
            map["sortColumn"] = "totalQuantity"
            map["sortType"] = "desc"
            map["currentPage"] = 1
            map["pageSize"] = 3
            map["type"] = tabType
            map["topSort"] = false

            salesService.pullProductList(shopIds, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<ProductBean>>() {
                    override fun onSuccess(response: PageResult<ProductBean>) {
                        // The result list is cached before building, because buildTables reads its
                        // data only from the cache.
                        getCache()[tabType] = response.result
                        buildTables(context, tabType)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // On failure nothing is cached, so the next loadProducts call for this tab
                        // sends the request again.
                        loadStateHolder.setValue(e.message)
                    }
                })
        }
    }

    /**
     * Creates one row per shop detail, visiting only sellers whose id belongs to an enabled
     * marketplace, in marketplace order. Sellers absent from the response are skipped, and a null
     * marketplace list yields no rows.
     */
    fun buildStoreRows(sellers: HashMap<String, MultiShopCompareCoreSellerBean>): List<MultiShopCompareTableBean> {
        val temp = mutableListOf<MultiShopCompareTableBean>()

        val mks = UserAccountManager.getEnableMarketplaces()
        val mids = mks?.map { it.sellerId } ?: emptyList()

        for (sid in mids) {
            val dataItem = sellers[sid] ?: continue

            val details = dataItem.details

            for (shop in details) {
                temp.add(
                    MultiShopCompareTableBean(
                        shop,
                        Sum(),
                        shop.shopName,
                        shop.shopName
                    )
                )
            }
        }


        // Sorts by total principal, highest first, and keeps three: principals 10, 50, 30 and 20
        // become 50, 30, 20. When there are fewer than three rows, all are kept.
        return temp.sortedWith(ProfitComparator()).take(3).toMutableList()
    }

    fun getStoreRows(): MutableLiveData<List<MultiShopCompareTableBean>> = storeRows

    fun getStoreColumns(): MutableLiveData<List<ColumnDefinition<*>>> = storeColumns

    fun getCache(): HashMap<String, Any> = cache

    fun loadStoreSummary(context: Context, shopIds: String) {
        val map = HashMap<String, Any>()

        val timezone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        val today = DateUtils2.getZoneToday(timezone)
        map["startDate"] = today
        map["endDate"] = today
        map["dasCurrentShops"] = shopIds

        salesService.getMultiShopsSalesSum(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<MultiShopCompareCoreBean>() {
                override fun onGenericError() {
                    super.onGenericError()
                    // A generic error posts an empty message to loadStateHolder and leaves the
                    // cache unset, so a later call sends the request again.
                    loadStateHolder.setValue("")
                }

                override fun onSuccess(response: MultiShopCompareCoreBean) {
                    getCache()["store"] = response

                    buildTables(context, "store")
                }
            })
    }

    /**
     * Sorts shops by total principal, highest first.
     */
    class ProfitComparator : Comparator<MultiShopCompareTableBean> {
        override fun compare(o1: MultiShopCompareTableBean?, o2: MultiShopCompareTableBean?): Int {
            // The arguments are swapped so that larger values sort first. With o1 at 10 and o2 at
            // 50, compareValues(50, 10) is positive, so o1 goes after o2. Both arguments must be
            // non-null.
            return compareValues(o2!!.profit.totalPrincipal, o1!!.profit.totalPrincipal)
        }
    }


}
