/*
 * Loads the rank list page by page and sends restore and remove requests through AnalyticsService.
 * Each call runs on the io scheduler and delivers its result on the main thread. Each list
 * response goes to a RankPageSubscriber, which remembers its page and page size and picks which
 * CategoryRankView callback to make. Restore and remove results are passed to view.showError. In
 * the fragment, that also reloads the list.
 */
package categoryrank3

import com.garrotec.app.module.analysis.categoryrank.bean.SaleRankPage
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.util.DateFormatUtils
import categoryrank.CategoryRankView
import categoryrank.RankPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.ceil

class CategoryRankPresenter(var view: CategoryRankView)
    : RankPresenter {

    private val analyticsService: AnalyticsService = AuthApiClient.getInstance()!!.createService(AnalyticsService::class.java)

    override fun loadCategoryList(page: Int, pageSize: Int) {
        // The query covers the range from shopDateMillis(1) to the end of yesterday, and both
        // values are asserted non-null.
        val startTime = DateFormatUtils.shopDateMillis(1)
        val endTime = DateFormatUtils.yesterdayEndMillis()

        analyticsService.pullCompetitionCategoryList(startTime!!, endTime!!, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RankPageSubscriber(page, this, pageSize))
    }

    class RankPageSubscriber(private val page: Int, private val presenter: CategoryRankPresenter, private val pageSize: Int)
        : BaseObserver<Any>() {

        override fun onSuccess(result: Any) {
            handlePage(result as SaleRankPage)
        }

        protected fun handlePage(result: SaleRankPage) {
            val resultList = result.result
            // An empty page 1 means there is no data at all. An empty later page means the end of
            // the list was reached.
            if (resultList.isEmpty()) {
                if (1 == page) {
                    presenter.view.showEmpty()
                } else {
                    presenter.view.showNoMore()
                }
                return
            }
            // For example, total 25 with pageSize 10 gives ceil(2.5) = 3 pages, so a non-empty
            // reply for page 4 is treated as no more data. Page 1 is always shown.
            val maximum = ceil(result.total * 1.0 / pageSize).toInt()
            if (page > maximum && page != 1) {
                presenter.view.showNoMore()
                return
            }
            // Page 1 hides the empty state and replaces the list, while later pages are appended.
            if (1 == page) {
                presenter.view.hideEmpty()
                presenter.view.showFirstPage(resultList)
            } else {
                presenter.view.appendPage(resultList)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // Runs the base error handling first, then stops the spinner so a failed load does not
            // leave it running.
            presenter.view.stopRefreshing()
        }
    }

    override fun restoreCategory(id: Long) {
        analyticsService.restoreCategory(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(result: Any) {
                        showResult(result as String?)
                    }

                    protected fun showResult(result: String?) {
                        // A null result becomes an empty message, and showError still triggers the
                        // reload.
                        view.showError(result
                                ?: "")
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showRequestFailed()
                    }
                })
    }

    override fun removeCategory(id: Long) {
        val params = HashMap<String, Any>()
        // The id is sent in a map under the key "id".
        params["id"] = id
        analyticsService.removeCategory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(result: Any) {
                        showResult(result as String?)
                    }

                    protected fun showResult(result: String?) {
                        view.showError(result
                                ?: "")
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // A failed remove only shows the request-failed toast, and the list is not
                        // reloaded.
                        view.showRequestFailed()
                    }
                })
    }
}
