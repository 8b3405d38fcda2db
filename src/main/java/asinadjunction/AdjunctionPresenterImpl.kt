/*
 * Backs the review-monitoring ASIN picker. It loads the quota, pages through the ASIN pool and
 * sends the chosen ASINs. keyword is the only state: searchAsins stores it, and every later
 * loadPage reuses it. Paging therefore stays filtered until searchAsins is called with an empty
 * keyword. Each request runs on the io scheduler and reports on the main thread through
 * ViewObserver.
 */
package asinadjunction

import com.garrotec.app.base.PageResult
import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Serves ReviewAdjunctionActivity: the review-monitoring quota, the ASIN pool 10 a page (filtered
 * by the last searched keyword), and adding the picked ASINs.
 */
class AdjunctionPresenterImpl(private val view: AdjunctionView) : AdjunctionPresenter {
    private val service: AnalyticsService = AuthApiClient.getInstance().createApi(AnalyticsService::class.java)
    /**
     * Kept between calls; empty means the pool is not filtered.
     */
    private var keyword = ""

    override fun loadInitial() {
        service.pullReviewRrackedList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ViewObserver<KeywordTrackedBean>() {
                override fun onSuccess(bean: KeywordTrackedBean) = view.onKeywordLoaded(bean)
            })
    }

    override fun searchAsins(page: Int, keyword: String) {
        this.keyword = keyword
        loadPage(page)
    }

    override fun loadPage(page: Int) {
        val query = hashMapOf<String, Any>("currentPage" to page, "pageSize" to 10)
        // Example: after searchAsins(1, "") the key is left out, and the full pool is paged.
        if (keyword.isNotEmpty()) query["searchKey"] = keyword
        service.pullKeywordAsinPool(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ViewObserver<PageResult<AsinPoolBean>>() {
                override fun onSuccess(result: PageResult<AsinPoolBean>) {
                    // A null result becomes an empty list, so the branches below never see null.
                    val pools = ArrayList(result.result ?: arrayListOf())
                    // Only page 1 can show the empty view. A later page is always appended, even
                    // with no rows, so this code never signals the end of the list.
                    if (page == 1) {
                        if (pools.isEmpty()) {
                            view.clearPools()
                            view.showEmptyView()
                        } else {
                            view.hideEmptyView()
                            view.replacePools(pools)
                        }
                    } else {
                        view.appendPools(pools)
                    }
                    // Runs after every successful page, whichever branch was taken.
                    view.onRefreshDone()
                }
            })
    }

    override fun submit(asins: LinkedHashSet<AsinPoolBean>) {
        // Only each entry's asin is sent, in the set's insertion order.
        service.addAsinReview(asins.map { it.asin }.toCollection(ArrayList()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ViewObserver<String>() {
                override fun onSuccess(msg: String) = view.onAddFinished(msg)
            })
    }

    /** A failed request ends in onLoadFailed; a refused one passes its message on. */
    private abstract inner class ViewObserver<T> : BaseObserver<T>() {
        override fun onError(e: Throwable) {
            // The base handling runs first; then the view gets onLoadFailed.
            super.onError(e)
            view.onLoadFailed()
        }

        override fun showError(message: String?) {
            super.showError(message)
            view.onMessage(message ?: "")
        }
    }
}
