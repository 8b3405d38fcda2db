/*
 * Loads pages of refund SKU records from SalesService and passes them to an AdSkuView. Each of the
 * four load methods turns its date input into a start and end time with DateUtils, optionally adds
 * a sort column and direction, and calls getRefundSku. The request runs on an IO thread, and the
 * result is delivered on the Android main thread to an anonymous BaseObserver. That observer's
 * handlePage turns the page into one call on the view: showEmpty, onPageRefresh, onDataLoaded or
 * onMoreLoaded. The only state kept is the mView reference.
 */
package app.refund.report4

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

/**
 * mView is a var that the observers read when their callbacks run, not when the request starts, so
 * reassigning it redirects results of requests already in flight.
 */
class RefundReportPresenter(var mView: AdSkuView) : AdSkuDataSource {

    /**
     * The window comes from a preset dayType; both DateUtils results are nullable, and the !! on
     * them throws NullPointerException before subscribe is reached if either is null.
     */
    override fun loadByDateScope(page: Int, pageSize: Int, dayType: Int) {
        val startTime = DateUtils.dateMillisOrNow(dayType)
        val endTime = DateUtils.endMillisOrYesterday(dayType)

        // getInstance() is forced non-null with !!, so a missing client throws here instead of
        // reporting through onError.
        AuthApiClient.getInstance()!!
            .createService(SalesService::class.java)
            .getRefundSku(startTime!!, endTime!!, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                // The payload arrives as Any and is cast to PageResult<RefundBean>; because of
                // erasure the element type is not checked until list items are used as RefundBean.
                override fun onSuccess(t: Any) {
                    handlePage(t as PageResult<RefundBean>)
                }

                // Every error ends with the view switching to its retry state after the base
                // observer's onTimeout handling.
                override fun onError(e: Throwable) {
                    super.onTimeout()
                    mView.onErrorRetry()
                }

                // Example: page 3 with totalPage 2 and a non-empty list calls onPageRefresh, while
                // page 1 with totalPage 0 and a non-empty list still reaches onDataLoaded, because
                // the past-the-end check excludes page 1.
                private fun handlePage(result: PageResult<RefundBean>?) {
                    // A null page shows the empty state whatever page was requested, even when
                    // earlier pages are already on screen.
                    if (result == null) {
                        mView.showEmpty(true)
                        return
                    }
                    val list = result.result
                    // An empty list means nothing exists at all only on page 1; on later pages it
                    // means the end was passed, so the view gets onPageRefresh instead.
                    if (list.isEmpty()) {
                        if (1 == page) {
                            mView.showEmpty(true)
                        } else {
                            mView.onPageRefresh()
                        }
                        return
                    }
                    if (page > result.totalPage && page != 1) {
                        mView.onPageRefresh()
                        return
                    }
                    // Pages are counted from 1 here; a page of 0 would skip the empty-state
                    // branches meant for the first page and go to onMoreLoaded.
                    if (1 == page) {
                        mView.onDataLoaded(list)
                    } else {
                        mView.onMoreLoaded(list)
                    }
                }
            })
    }

    /**
     * The explicit day strings are turned into a start time and an end time by shopDayStartOf and
     * shopEndOfNextDayMillis, and sortColumn and sortType go to the service unchanged.
     */
    override fun loadByDateRangeSorted(
        page: Int,
        pageSize: Int,
        startDay: String,
        endDay: String,
        sortColumn: String,
        sortType: String
    ) {
        val startTime = DateUtils.shopDayStartOf(startDay)
        val endTime = DateUtils.shopEndOfNextDayMillis(endDay)

        AuthApiClient.getInstance()!!
            .createService(SalesService::class.java)
            .getRefundSku(
                startTime!!, endTime!!, page, pageSize, sortColumn, sortType
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    handlePage(t as PageResult<RefundBean>)
                }

                override fun onError(e: Throwable) {
                    super.onTimeout()
                    mView.onErrorRetry()
                }

                // This is the same page handling as in loadByDateScope; a change to the paging
                // rules has to be made in all four copies.
                private fun handlePage(result: PageResult<RefundBean>?) {
                    if (result == null) {
                        mView.showEmpty(true)
                        return
                    }
                    val list = result.result
                    if (list.isEmpty()) {
                        if (1 == page) {
                            mView.showEmpty(true)
                        } else {
                            mView.onPageRefresh()
                        }
                        return
                    }
                    if (page > result.totalPage && page != 1) {
                        mView.onPageRefresh()
                        return
                    }
                    if (1 == page) {
                        mView.onDataLoaded(list)
                    } else {
                        mView.onMoreLoaded(list)
                    }
                }
            })
    }


    /**
     * This combines the preset dayType window of loadByDateScope with the sort parameters of
     * loadByDateRangeSorted.
     */
    override fun loadByDateScopeSorted(
        page: Int,
        pageSize: Int,
        dayType: Int,
        sortColumn: String,
        sortType: String
    ) {
        val startTime = DateUtils.dateMillisOrNow(dayType)
        val endTime = DateUtils.endMillisOrYesterday(dayType)

        AuthApiClient.getInstance()!!
            .createService(SalesService::class.java)
            .getRefundSku(
                startTime!!, endTime!!, page, pageSize, sortColumn, sortType
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    handlePage(t as PageResult<RefundBean>)
                }

                override fun onError(e: Throwable) {
                    super.onTimeout()
                    mView.onErrorRetry()
                }

                // This is an identical copy of the handler in the other load methods.
                private fun handlePage(result: PageResult<RefundBean>?) {
                    if (result == null) {
                        mView.showEmpty(true)
                        return
                    }
                    val list = result.result
                    if (list.isEmpty()) {
                        if (1 == page) {
                            mView.showEmpty(true)
                        } else {
                            mView.onPageRefresh()
                        }
                        return
                    }
                    if (page > result.totalPage && page != 1) {
                        mView.onPageRefresh()
                        return
                    }
                    if (1 == page) {
                        mView.onDataLoaded(list)
                    } else {
                        mView.onMoreLoaded(list)
                    }
                }
            })
    }

    /**
     * This is the unsorted form of the explicit day range, using the four-argument getRefundSku.
     */
    override fun loadByDateRange(page: Int, pageSize: Int, startDay: String, endDay: String) {
        val startTime = DateUtils.shopDayStartOf(startDay)
        val endTime = DateUtils.shopEndOfNextDayMillis(endDay)

        AuthApiClient.getInstance()!!
            .createService(SalesService::class.java)
            .getRefundSku(
                startTime!!, endTime!!, page, pageSize
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    handlePage(t as PageResult<RefundBean>)
                }

                override fun onError(e: Throwable) {
                    super.onTimeout()
                    mView.onErrorRetry()
                }

                // This is an identical copy of the handler in the other load methods.
                private fun handlePage(result: PageResult<RefundBean>?) {
                    if (result == null) {
                        mView.showEmpty(true)
                        return
                    }
                    val list = result.result
                    if (list.isEmpty()) {
                        if (1 == page) {
                            mView.showEmpty(true)
                        } else {
                            mView.onPageRefresh()
                        }
                        return
                    }
                    if (page > result.totalPage && page != 1) {
                        mView.onPageRefresh()
                        return
                    }
                    if (1 == page) {
                        mView.onDataLoaded(list)
                    } else {
                        mView.onMoreLoaded(list)
                    }
                }
            })
    }

}
