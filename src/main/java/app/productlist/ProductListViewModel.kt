/*
 * Requests one page of the product list after setting the caller's time bean to the timezone of
 * the current account. fetchProductList resolves the timezone and passes it to
 * applyIntentTimeZone. It then turns the type index into a type string and calls loadProductPage.
 * That method builds the query map, sends it through salesService, and passes the result and its
 * page number to postPageResult.
 */
package app.productlist

import app.base.SalesPageViewModel
import app.marketplace.MarketplaceUtils
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.util.AppState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class ProductListViewModel: SalesPageViewModel() {
    /**
     * Sort direction is always descending and the page size is always 10; only the sort column,
     * the search key, the page and the type vary.
     */
    private fun loadProductPage(currentPage: Int, sortColumn: String, key: String, type: String) {
        val c = HashMap<String, Any>()
        // startDate and endDate are taken from inherited state at the moment the map is built.
        c["startDate"] = startDate
        c["endDate"] = endDate
        c["sortColumn"] = sortColumn
        c["sortType"] = "desc"
        c["searchKey"] = key
        c["currentPage"] = currentPage
        c["pageSize"] = 10
        c["type"] = type
        salesService.pullProductList(c)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any) {
                        handlePageResult(t as PageResult<ProductBean>)
                    }

                    private fun handlePageResult(result: PageResult<ProductBean>) {
                        // The page number is read back from the captured request map, so it
                        // matches the page that was requested; it is stored boxed and cast back to
                        // Int here.
                        val page = c["currentPage"] as Int
                        postPageResult(result, page)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A failed load posts an empty string rather than the error's message.
                        loadStateHolder.postValue("")
                    }
                })
    }

    fun fetchProductList(intentTimeBean: IntentTimeBean, currentPage: Int, sortColumn: String, key: String, typeIndex: Int) {
        // 当前账号时区
        var timezone: String? = if (AppState.isFirstRun) {
            // On a first run the account's own timezone is used, or the fixed fallback zone when
            // there is no account or it has no timezone.
            UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        } else {
            // Otherwise the zone comes from the marketplace of the current account's localShopId,
            // and -1 is passed when there is no current account.
            MarketplaceUtils.getTimeZoneId(UserAccountManager.getMarketplaceIdByShopId(UserAccountManager.getCurrentAccount()?.localShopId ?: -1))
        }
        applyIntentTimeZone(intentTimeBean, timezone!!)
        // 0, 1 and 2 map to "parentAsin", "asin" and "sku", the same order as the adapter's
        // timeType. Any other index sends no request at all, although the time zone has already
        // been applied.
        when (typeIndex) {
            0 -> {
                loadProductPage(currentPage, sortColumn, key, "parentAsin")
            }
            1 -> {
                loadProductPage(currentPage, sortColumn, key, "asin")
            }
            2 -> {
                loadProductPage(currentPage, sortColumn, key, "sku")
            }
        }
    }
}
