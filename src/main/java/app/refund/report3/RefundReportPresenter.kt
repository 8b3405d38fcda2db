/*
 * Loads paged refund data through getRefundParentAsin for an AdSkuView. The four entry points
 * differ only in how the time window is given, either as start and end day strings or as a
 * dateScope number, and in whether a sort column and sort type are passed. Each one converts the
 * window with DateUtils, sends the request on an io thread and handles the page on the main thread
 * with the same logic. The outcome reaches the view as showEmpty, onDataLoaded for page 1,
 * onMoreLoaded for later pages, onPageRefresh past the end, or onErrorRetry on failure.
 */
package app.refund.report3

import analysis.filter.base.AdSkuDataSource
import analysis.filter.base.AdSkuView
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.refund.retport.bean.RefundBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.DateFormatUtils as DateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RefundReportPresenter(mView: AdSkuView) : AdSkuDataSource {

    /**
     * Readable from outside but assigned only here, from the constructor argument.
     */
    var view: AdSkuView = mView
        private set

    /**
     * The day strings become the request window: the start comes from shopDayStartOf(startDay) and
     * the end from shopEndOfNextDayMillis(endDay). Both must be non-null, or the !! throws before
     * any request is sent.
     */
    override fun loadByDateRange(page: Int, pageSize: Int, startDay: String, endDay: String) {
        val start = DateUtils.shopDayStartOf(startDay)
        val end = DateUtils.shopEndOfNextDayMillis(endDay)
        // getInstance() must not return null here, and createService is called on every load.
        AuthApiClient.getInstance()!!.createService(SalesService::class.java).getRefundParentAsin(
            start!!,
            end!!,
            page,
            pageSize
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<PageResult<RefundBean>>() {
                // t may be null, and handleResult treats a null result as an empty report.
                override fun onSuccess(t: PageResult<RefundBean>?) {
                    handleResult(t)
                }

                // Every error, whatever its type, goes through the base onTimeout handling and
                // then asks the view to offer a retry; no page is handled.
                override fun onError(e: Throwable) {
                    super.onTimeout()
                    view.onErrorRetry()
                }

                // Picks the view callback from page and result. With totalPage 3: a null result
                // shows empty, and an empty page 1 also shows empty. An empty page 2 calls
                // onPageRefresh, and so does a non-empty page 4. A non-empty page 1 calls
                // onDataLoaded, and a non-empty page 2 calls onMoreLoaded.
                private fun handleResult(t: PageResult<RefundBean>?) {
                    if (t == null) {
                        view.showEmpty(true)
                        return
                    }
                    val list = t.result
                    // An empty list on the first page means there is no data at all, while on a
                    // later page it means the end was passed.
                    if (list.size == 0) {
                        if (1 == page) {
                            view.showEmpty(true)
                        } else {
                            view.onPageRefresh()
                        }
                        return
                    }

                    // The page != 1 check keeps a first page that has rows even when totalPage
                    // reports 0.
                    if (page > t.totalPage && page != 1) {
                        view.onPageRefresh()
                        return
                    }

                    if (1 == page) {
                        view.onDataLoaded(list)
                    } else {
                        view.onMoreLoaded(list)
                    }
                }
            })
    }

    /**
     * Same flow as loadByDateRange, but the window comes from dateScope through dateMillisOrNow
     * and endMillisOrYesterday, and sortColumn and sortType are forwarded to the service.
     */
    override fun loadByDateScopeSorted(page: Int, pageSize: Int, dateScope: Int, sortColumn: String, sortType: String) {
        val start = DateUtils.dateMillisOrNow(dateScope)
        val end = DateUtils.endMillisOrYesterday(dateScope)
        AuthApiClient.getInstance()!!.createService(SalesService::class.java).getRefundParentAsin(
            start!!, end!!,
            page,
            pageSize,
            sortColumn,
            sortType
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<PageResult<RefundBean>>() {
                override fun onSuccess(t: PageResult<RefundBean>?) {
                    handleResult(t)
                }

                override fun onError(e: Throwable) {
                    super.onTimeout()
                    view.onErrorRetry()
                }

                private fun handleResult(t: PageResult<RefundBean>?) {
                    if (t == null) {
                        view.showEmpty(true)
                        return
                    }
                    val list = t.result
                    if (list.size == 0) {
                        if (1 == page) {
                            view.showEmpty(true)
                        } else {
                            view.onPageRefresh()
                        }
                        return
                    }

                    if (page > t.totalPage && page != 1) {
                        view.onPageRefresh()
                        return
                    }

                    if (1 == page) {
                        view.onDataLoaded(list)
                    } else {
                        view.onMoreLoaded(list)
                    }
                }
            })
    }

    /**
     * Unsorted form of loadByDateScopeSorted: same dateScope window, with no sort arguments.
     */
    override fun loadByDateScope(page: Int, pageSize: Int, dateScope: Int) {
        val start = DateUtils.dateMillisOrNow(dateScope)
        val end = DateUtils.endMillisOrYesterday(dateScope)
        AuthApiClient.getInstance()!!.createService(SalesService::class.java).getRefundParentAsin(
            start!!,
            end!!,
            page,
            pageSize
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<PageResult<RefundBean>>() {
                override fun onSuccess(t: PageResult<RefundBean>?) {
                    handleResult(t)
                }

                override fun onError(e: Throwable) {
                    super.onTimeout()
                    view.onErrorRetry()
                }

                private fun handleResult(t: PageResult<RefundBean>?) {
                    if (t == null) {
                        view.showEmpty(true)
                        return
                    }
                    val list = t.result
                    if (list.size == 0) {
                        if (1 == page) {
                            view.showEmpty(true)
                        } else {
                            view.onPageRefresh()
                        }
                        return
                    }

                    if (page > t.totalPage && page != 1) {
                        view.onPageRefresh()
                        return
                    }

                    if (1 == page) {
                        view.onDataLoaded(list)
                    } else {
                        view.onMoreLoaded(list)
                    }
                }
            })
    }

    /**
     * Sorted form of loadByDateRange: same day-string window, with sortColumn and sortType added
     * to the request.
     */
    override fun loadByDateRangeSorted(page: Int, pageSize: Int, startDay: String, endDay: String, sortColumn: String, sortType: String) {
        val start = DateUtils.shopDayStartOf(startDay)
        val end = DateUtils.shopEndOfNextDayMillis(endDay)
        AuthApiClient.getInstance()!!.createService(SalesService::class.java).getRefundParentAsin(
            start!!,
            end!!,
            page,
            pageSize,
            sortColumn,
            sortType
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<PageResult<RefundBean>>() {
                override fun onSuccess(t: PageResult<RefundBean>?) {
                    handleResult(t)
                }

                override fun onError(e: Throwable) {
                    super.onTimeout()
                    view.onErrorRetry()
                }

                private fun handleResult(t: PageResult<RefundBean>?) {
                    if (t == null) {
                        view.showEmpty(true)
                        return
                    }
                    val list = t.result
                    if (list.size == 0) {
                        if (1 == page) {
                            view.showEmpty(true)
                        } else {
                            view.onPageRefresh()
                        }
                        return
                    }

                    if (page > t.totalPage && page != 1) {
                        view.onPageRefresh()
                        return
                    }

                    if (1 == page) {
                        view.onDataLoaded(list)
                    } else {
                        view.onMoreLoaded(list)
                    }
                }
            })
    }

}
