/*
 * Fetches pages of ad rows for a date window and sort order and reports them to the view. The four
 * public loaders turn either day strings or a date-scope code into start and end values, using
 * spend descending when no sort is given. requestPage then picks the SKU or parent-ASIN endpoint
 * by type, makes the call on the IO scheduler and delivers the result on the main thread.
 * handlePageResult chooses between the empty state, a first-page load, an appended page and a page
 * refresh.
 */
package ad.sku.list

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.AdSkuBean
import analysis.filter.base.AdSkuDataSource
import analysis.filter.base.AdSkuView
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.DateFormatUtils as DateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdSkuPresenter(mView: AdSkuView, private val type: Int) : AdSkuDataSource {

    var mView: AdSkuView = mView
        private set

    private val salesService: SalesService

    init {
        // The API is created once per presenter; the !! throws NullPointerException if getInstance
        // returns null.
        salesService = AuthApiClient.getInstance()!!.createApi(SalesService::class.java)
    }

    private fun requestPage(
            startDate: String,
            endDate: String,
            pageIndex: Int,
            pageSize: Int,
            sortColumn: String,
            sortType: String
    ) {
        // type 为 3 时按SKU查询，否则按父ASIN查询
        if (type == 3) {
            // This branch and the one below differ only in the service method, so changes to
            // result handling must be made in both.
            salesService.pullAdSkuSortPage(pageIndex, pageSize, startDate, endDate, sortColumn, sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<AdSkuBean>>() {

                    override fun onSuccess(result: PageResult<AdSkuBean>) {
                        onResult(result)
                    }

                    private fun onResult(result: PageResult<AdSkuBean>?) {
                        // A null result is dropped and the view gets no callback for that request.
                        result?: return
                        handlePageResult(result, pageIndex)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // pageIndex is not passed, so the view decides which request to retry.
                        mView.onErrorRetry()
                    }
                })
        } else {
            salesService.pullAdFAsinSortPage(pageIndex, pageSize, startDate, endDate, sortColumn, sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<AdSkuBean>>() {

                    override fun onSuccess(result: PageResult<AdSkuBean>) {
                        onResult(result)
                    }

                    private fun onResult(result: PageResult<AdSkuBean>?) {
                        result?: return

                        handlePageResult(result, pageIndex)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mView.onErrorRetry()
                    }
                })
        }
    }

    private fun handlePageResult(result: PageResult<AdSkuBean>, pageIndex: Int) {
        val items = result.result
        // No items means the empty state on page 1 and onPageRefresh on any later page. For
        // example, an empty page 3 calls onPageRefresh.
        if (items.size == 0) {
            if (1 == pageIndex) {
                mView.showEmpty(true)
            } else {
                mView.onPageRefresh()
            }
            return
        }
        // page有效性校验，page>总页数的情况
        val totalPage = result.totalPage
        // Page 1 is always shown, even if totalPage is 0. A later page is shown only up to
        // totalPage: with totalPage 5, a non-empty page 6 triggers onPageRefresh instead of
        // onMoreLoaded.
        if (pageIndex <= totalPage || pageIndex == 1) {
            // 展示数据
            if (1 == pageIndex) {
                mView.onDataLoaded(items)
            } else {
                mView.onMoreLoaded(items)
            }
        } else {
            mView.onPageRefresh()
        }
    }

    override fun loadByDateRange(pageIndex: Int, pageSize: Int, startDay: String, endDay: String) {
        // The day strings are converted to a start of startDay and an end boundary from endDay.
        // Either !! throws if its helper returns null.
        val startMillis = DateUtils.shopDayStartOf(startDay)
        val endMillis = DateUtils.shopEndOfNextDayMillis(endDay)
        requestPage(startMillis!!, endMillis!!, pageIndex, pageSize, "spend", "desc")
    }

    /**
     * This works like loadByDateRange but passes the caller's sort column and direction instead of
     * spend descending.
     */
    override fun loadByDateRangeSorted(pageIndex: Int, pageSize: Int, startDay: String, endDay: String, sortColumn: String, sortType: String) {
        val startMillis = DateUtils.shopDayStartOf(startDay)
        val endMillis = DateUtils.shopEndOfNextDayMillis(endDay)
        requestPage(startMillis!!, endMillis!!, pageIndex, pageSize, sortColumn, sortType)
    }

    override fun loadByDateScopeSorted(pageIndex: Int, pageSize: Int, dateType: Int, sortColumn: String, sortType: String) {
        // The window comes from the dateType scope code rather than explicit days. Both values go
        // through !!, so a null from either helper throws before any request is made.
        val startMillis = DateUtils.dateMillisOrNow(dateType)
        val endMillis = DateUtils.endMillisOrYesterday(dateType)
        requestPage(startMillis!!, endMillis!!, pageIndex, pageSize, sortColumn, sortType)
    }

    override fun loadByDateScope(pageIndex: Int, pageSize: Int, dateType: Int) {
        val startMillis = DateUtils.dateMillisOrNow(dateType)
        val endMillis = DateUtils.endMillisOrYesterday(dateType)
        // This is the unsorted scope variant, defaulting to spend descending like loadByDateRange.
        requestPage(startMillis!!, endMillis!!, pageIndex, pageSize, "spend", "desc")
    }
}
