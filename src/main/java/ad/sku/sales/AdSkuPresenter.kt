/*
 * Turns a date choice, paging and an optional sort into one campaign group request on
 * SalesService, then routes the reply to the view. The date choice is either two day strings or a
 * dayType scope, and each is turned into start and end values by DateFormatUtils. Calls go out on
 * the io scheduler and results arrive on the main thread, in one of two nested observers. Each
 * observer holds the requested page and the presenter, and reads `presenter.view` to pick an empty
 * state, a first page, an appended page or a page refresh. On errors the observer runs the base
 * handling and then offers the view a retry.
 */
package ad.sku.sales

import android.text.TextUtils

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.ad.bean.AdGroupBean
import analysis.filter.base.AdSkuDataSource
import analysis.filter.base.AdSkuView
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.DateFormatUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdSkuPresenter(mView: AdSkuView) : AdSkuDataSource {

    /**
     * One service per presenter, created from the shared authenticated client; every request below
     * goes through it.
     */
    private val salesService: SalesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    /**
     * The view is set only at construction, and its private setter means the observers can read it
     * but not replace it.
     */
    var view: AdSkuView = mView
        private set

    override fun loadByDateRange(page: Int, size: Int, startDay: String, endDay: String) {
        val startDate = DateFormatUtils.shopDayStartOf(startDay)
        val endDate = DateFormatUtils.shopEndOfNextDayMillis(endDay)
        // If either date helper returns null, the `!!` throws NullPointerException before any
        // request is sent; empty sort strings choose the unsorted request.
        requestCampaignGroup(startDate!!, endDate!!, page, size, "", "")
    }

    override fun loadByDateScopeSorted(page: Int, size: Int, dayType: Int, sortColumn: String, sortType: String) {
        // A dayType scope takes the place of explicit day strings here; the same null rule applies
        // at the `!!` below.
        val start = DateFormatUtils.dateMillisOrNow(dayType)
        val end = DateFormatUtils.endMillisOrYesterday(dayType)
        requestCampaignGroup(start!!, end!!, page, size, sortColumn, sortType)
    }

    override fun loadByDateScope(page: Int, size: Int, dayType: Int) {
        val start = DateFormatUtils.dateMillisOrNow(dayType)
        val end = DateFormatUtils.endMillisOrYesterday(dayType)
        requestCampaignGroup(start!!, end!!, page, size, "", "")
    }

    override fun loadByDateRangeSorted(page: Int, size: Int, startDay: String, endDay: String, sortColumn: String, sortType: String) {
        val startDate = DateFormatUtils.shopDayStartOf(startDay)
        val endDate = DateFormatUtils.shopEndOfNextDayMillis(endDay)
        requestCampaignGroup(startDate!!, endDate!!, page, size, sortColumn, sortType)
    }

    private fun requestCampaignGroup(start: String, end: String, page: Int, size: Int, sortedBy: String, sortedDir: String) {
        // Only sortedBy is checked, and a null or empty value counts as unsorted, so a non-empty
        // column with an empty direction still takes the sorted overload.
        if (TextUtils.isEmpty(sortedBy)) {
            salesService.getCampaignGroup(page, size, start, end)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CampaignGroupObserver(page, this))
        } else {
            // Each observer gets the page number so it can tell the first page apart from later
            // pages.
            salesService.getCampaignGroup(page, size, start, end, sortedBy, sortedDir)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SortedCampaignGroupObserver(page, this))
        }
    }

    /**
     * Handles replies to sorted requests.
     */
    class SortedCampaignGroupObserver(private val page: Int, private val presenter: AdSkuPresenter) : BaseObserver<Any>() {

        override fun onSuccess(data: Any) {
            // The runtime check covers only PageResult, because generic types are erased: a
            // different payload throws ClassCastException here, and wrong element types fail only
            // later.
            handleResult(data as PageResult<AdGroupBean>)
        }

        protected fun handleResult(pageOrders: PageResult<AdGroupBean>) {
            val data = pageOrders.result
            data.let {
                // For an empty list, page 1 shows the empty state and any later page only
                // refreshes, so the list already shown stays.
                if (it.size == 0) {
                    if (1 == page) {
                        presenter.view.showEmpty(true)
                    } else {
                        presenter.view.onPageRefresh()
                    }
                } else {
                    // Past the last page: nothing more to load
                    if (page > pageOrders.totalPage && page != 1) {
                        presenter.view.onPageRefresh()
                        return
                    }
                    // The first page goes to onDataLoaded, and later pages go to onMoreLoaded to
                    // extend the list.
                    if (1 == page) {
                        presenter.view.onDataLoaded(it)
                    } else {
                        presenter.view.onMoreLoaded(it)
                    }
                }
            }
        }

        override fun onError(e: Throwable) {
            // Base error handling runs first, then the view is asked to offer a retry.
            super.onError(e)
            presenter.view.onErrorRetry()
        }
    }

    /**
     * Handles unsorted requests with the same empty, past-the-last-page and first-or-more rules as
     * the sorted observer.
     */
    class CampaignGroupObserver(private val page: Int, private val presenter: AdSkuPresenter) : BaseObserver<Any>() {

        override fun onSuccess(data: Any) {
            handleResult(data as PageResult<AdGroupBean>)
        }

        protected fun handleResult(pageOrders: PageResult<AdGroupBean>) {
            val data = pageOrders.result
            data.let {
                if (it.size == 0) {
                    if (1 == page) {
                        presenter.view.showEmpty(true)
                    } else {
                        presenter.view.onPageRefresh()
                    }
                } else {
                    // Past the last page: nothing more to load
                    if (page > pageOrders.totalPage && page != 1) {
                        presenter.view.onPageRefresh()
                        return
                    }
                    if (1 == page) {
                        presenter.view.onDataLoaded(it)
                    } else {
                        presenter.view.onMoreLoaded(it)
                    }
                }
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.view.onErrorRetry()
        }
    }
}
