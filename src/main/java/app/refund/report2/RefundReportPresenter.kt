/*
 * Loads pages of refund data for the analytics list, either over an explicit start and end day or
 * over a numbered date scope, each with or without a sort column and direction. Each of the four
 * loaders builds millisecond bounds with DateFormatUtils, creates a SalesService through
 * AuthApiClient, and runs getRefundAsin on the io scheduler with results on the main thread. Every
 * callback routes a page the same way. An empty first page shows the empty state, and an empty or
 * past-the-end later page calls onPageRefresh. Page 1 replaces the data, and later pages are
 * appended. Any failure puts the view into its retry state.
 */
package app.refund.report2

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
 * 退款报告 Presenter
 */
class RefundReportPresenter(var mView: AdSkuView) : AdSkuDataSource {
    /**
     * startDay and endDay are converted by DateFormatUtils, and a null result from either throws
     * at the !! below before any request is sent.
     */
    override fun loadByDateRange(page: Int, pageSize: Int, startDay: String, endDay: String) {
        val startTime = DateUtils.shopDayStartOf(startDay)
        val endTime = DateUtils.shopEndOfNextDayMillis(endDay)
        // A new service proxy is created on every call instead of being kept in a field.
        val mService = AuthApiClient.getInstance()!!.createApi(SalesService::class.java)
        mService.getRefundAsin(startTime!!, endTime!!, page, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<RefundBean>?>() {
                    override fun onSuccess(result: PageResult<RefundBean>?) {
                        // A null body is treated as empty whatever the page number.
                        if (result == null) {
                            mView.showEmpty(true)
                            return
                        }
                        val list = result.result
                        // Example: page 1 with no items shows the empty view, while page 3 with no
                        // items calls onPageRefresh.
                        if (list.size == 0) {
                            if (1 == page) {
                                mView.showEmpty(true)
                            } else {
                                mView.onPageRefresh()
                            }
                        } else if (page > result.totalPage && page != 1) {
                            mView.onPageRefresh()
                        } else if (1 == page) {
                            mView.onDataLoaded(list)
                        } else {
                            mView.onMoreLoaded(list)
                        }
                    }


                    override fun onError(e: Throwable) {
                        // Every failure, not only a timeout, goes through the base onTimeout
                        // handling before the view switches to its retry state.
                        super.onTimeout()
                        mView.onErrorRetry()
                    }
                })
    }

    /**
     * scope selects the preset range passed to both DateFormatUtils helpers; sortColumn and
     * sortType are forwarded to getRefundAsin unchanged.
     */
    override fun loadByDateScopeSorted(page: Int, pageSize: Int, scope: Int, sortColumn: String, sortType: String) {
        val startTime = DateUtils.dateMillisOrNow(scope)
        val endTime = DateUtils.endMillisOrYesterday(scope)
        val mService = AuthApiClient.getInstance()!!.createApi(SalesService::class.java)
        mService.getRefundAsin(startTime!!, endTime!!, page, pageSize, sortColumn, sortType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<RefundBean>?>() {
                    override fun onSuccess(result: PageResult<RefundBean>?) {
                        if (result == null) {
                            mView.showEmpty(true)
                            return
                        }
                        val list = result.result
                        if (list.size == 0) {
                            if (1 == page) {
                                mView.showEmpty(true)
                            } else {
                                mView.onPageRefresh()
                            }
                        } else if (page > result.totalPage && page != 1) {
                            mView.onPageRefresh()
                        } else if (1 == page) {
                            mView.onDataLoaded(list)
                        } else {
                            mView.onMoreLoaded(list)
                        }
                    }


                    override fun onError(e: Throwable) {
                        super.onTimeout()
                        mView.onErrorRetry()
                    }
                })
    }

    /**
     * Uses the same scope bounds as loadByDateScopeSorted, but calls the getRefundAsin overload
     * that takes no sort arguments.
     */
    override fun loadByDateScope(page: Int, pageSize: Int, scope: Int) {
        val startTime = DateUtils.dateMillisOrNow(scope)
        val endTime = DateUtils.endMillisOrYesterday(scope)
        val mService = AuthApiClient.getInstance()!!.createApi(SalesService::class.java)
        mService.getRefundAsin(startTime!!, endTime!!, page, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<RefundBean>?>() {
                    override fun onSuccess(result: PageResult<RefundBean>?) {
                        if (result == null) {
                            mView.showEmpty(true)
                            return
                        }
                        val list = result.result
                        if (list.size == 0) {
                            if (1 == page) {
                                mView.showEmpty(true)
                            } else {
                                mView.onPageRefresh()
                            }
                        } else if (page > result.totalPage && page != 1) {
                            mView.onPageRefresh()
                        } else if (1 == page) {
                            // A first page is passed to onDataLoaded so the view replaces its list
                            // instead of appending.
                            mView.onDataLoaded(list)
                        } else {
                            mView.onMoreLoaded(list)
                        }
                    }


                    override fun onError(e: Throwable) {
                        super.onTimeout()
                        mView.onErrorRetry()
                    }
                })
    }

    /**
     * Uses the range bounds from loadByDateRange plus sort arguments; this is one of the two
     * loaders that pass sort values.
     */
    override fun loadByDateRangeSorted(page: Int, pageSize: Int, startDay: String, endDay: String, sortColumn: String, sortType: String) {
        val startTime = DateUtils.shopDayStartOf(startDay)
        val endTime = DateUtils.shopEndOfNextDayMillis(endDay)
        val mService = AuthApiClient.getInstance()!!.createApi(SalesService::class.java)
        mService.getRefundAsin(startTime!!, endTime!!, page, pageSize, sortColumn, sortType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<PageResult<RefundBean>?>() {
                    override fun onSuccess(result: PageResult<RefundBean>?) {
                        if (result == null) {
                            mView.showEmpty(true)
                            return
                        }
                        val list = result.result
                        if (list.size == 0) {
                            if (1 == page) {
                                mView.showEmpty(true)
                            } else {
                                mView.onPageRefresh()
                            }
                        } else if (page > result.totalPage && page != 1) {
                            mView.onPageRefresh()
                        } else if (1 == page) {
                            mView.onDataLoaded(list)
                        } else {
                            mView.onMoreLoaded(list)
                        }
                    }

                    // Uses the same timeout-then-retry path as the other three loaders.
                    override fun onError(e: Throwable) {
                        super.onTimeout()
                        mView.onErrorRetry()
                    }
                })
    }
}
