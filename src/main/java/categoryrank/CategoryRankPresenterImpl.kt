/*
 * Loads paged category rankings and restores or removes tracked categories through
 * AnalyticsService, passing results to a CategoryRankView. Each request runs on the io scheduler
 * and reports back on the Android main thread. Page responses go through CategoryPageCallback,
 * which carries the requested page and pageSize so it can choose between the empty state, the
 * first page, appending, and no more data. Restore and remove follow one pattern: a success
 * message or a failure notice goes to the view.
 */
package categoryrank

import com.garrotec.app.module.analysis.categoryrank.bean.SaleRankPage
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.util.AppStateUtil
import com.garrotec.app.util.DateFormatUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import kotlin.math.ceil

class CategoryRankPresenterImpl(var view: CategoryRankView) : CategoryRankListPresenter {
    /**
     * 调用接口
     */
    private val analyticsService: AnalyticsService = AuthApiClient.getInstance()!!.createService(AnalyticsService::class.java)

    override fun loadCategoryList(page: Int, pageSize: Int) {
        AppStateUtil.reportMessage("类目排名")
        // Both bounds come from DateFormatUtils; a null from either makes the !! below throw
        // before any request is sent.
        val start = DateFormatUtils.shopDateMillis(1)
        val end = DateFormatUtils.yesterdayEndMillis()
        analyticsService.pullCategoryList("2.0", start!!, end!!, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CategoryPageCallback(page, this,pageSize))
    }

    private class CategoryPageCallback(private val page: Int, private val presenter: CategoryRankPresenterImpl,private val pageSize:Int) : BaseObserver<Any>() {
        override fun onSuccess(bean: Any) {
            handlePage(bean as SaleRankPage)
        }

        /**
         * Order matters: an empty list is checked before the page bound. With total 45 and
         * pageSize 20, ceil(2.25) gives 3 pages, so page 3 appends and page 4 shows no more; page
         * 1 is never treated as past the end.
         */
        protected fun handlePage(result: SaleRankPage) {
            AppStateUtil.resetState()
            val categoryList = result.result
            if (categoryList.size == 0) {//没有数据
                // An empty first page means there is no data at all, while an empty later page
                // means the list is exhausted.
                if (1 == page) {
                    presenter.view.showEmpty()
                } else {
                    presenter.view.showNoMore()
                }
            } else if (page>ceil(result.total * 1.0 / pageSize).toInt() && page!=1) {//加载更多但是没有更多数据
                presenter.view.showNoMore()
            } else if (1 == page) {
                presenter.view.hideEmpty()
                presenter.view.showFirstPage(categoryList)
            } else {
                presenter.view.appendPage(categoryList)
            }

        }

        override fun onError(e: Throwable) {
            // Base error handling runs first, then the refresh indicator is stopped so the list
            // does not stay in a loading state.
            super.onError(e)
            presenter.view.stopRefreshing()
        }
    }

    override fun restoreCategory(id: Long) {
        analyticsService.restoreCategory(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(bean: Any) {
                        // The response body is treated as an optional message string and shown
                        // through showError; null shows as empty text.
                        handleSuccess(bean as String?)
                    }

                    protected fun handleSuccess(result: String?) {
                        view.showError(result?:"")
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showRequestFailed()
                    }
                })
    }

    override fun removeCategory(id: Long) {
        val param = HashMap<String, Any>()
        param["id"] = id
        // Here the id goes in a map under "id", while restoreCategory passes it as a plain
        // argument.
        analyticsService.removeCategory(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(bean: Any) {
                        handleSuccess(bean as String?)
                    }

                    protected fun handleSuccess(result: String?) {
                        view.showError(result?:"")
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showRequestFailed()
                    }
                })
    }
}
