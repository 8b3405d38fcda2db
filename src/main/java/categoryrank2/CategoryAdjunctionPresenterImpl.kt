/*
 * Drives the screen for adding ASINs to category-rank tracking, calling AnalyticsService and
 * reporting every outcome back through the CategoryAdjunctionView passed in. Each method creates
 * the service afresh, runs the request on the io scheduler and handles the result on the main
 * thread. The ASIN pool is paged ten items at a time, with or without a search key. Two nested
 * observers turn each page into view calls: empty state, first page, more data or no more data.
 */
package categoryrank2

import com.garrotec.app.module.analysis.categoryrank.bean.AsinBody
import com.garrotec.app.module.analysis.categoryrank.bean.AsinPoolResult
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoryAdjunctionPresenterImpl(val view: CategoryAdjunctionView) : CategoryAdjunctionPresenter {
    /**
     * Sends only the asin strings, in the LinkedHashSet's insertion order; an empty selection
     * still sends a request with an empty list.
     */
    override fun submitCategoryRank(selectedAd: LinkedHashSet<AsinPoolBean>) {
        val service = AuthApiClient.getInstance().createService(AnalyticsService::class.java)
        val asinList = ArrayList<String>()
        for (variationCode in selectedAd) {
            asinList.add(variationCode.asin)
        }
        service.addCategoryRank(AsinBody(asinList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    // Any failure ends in view.onLoadError after the base class handling.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.onLoadError()
                    }

                    override fun onSuccess(str: String) {
                        view.onSubmitSuccess(str)
                        view.showError(str)
                    }
                })
    }

    override fun loadCategoryTracked() {
        AuthApiClient.getInstance().createService(AnalyticsService::class.java)
                .pullCategoryTracked()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<SaleTrackedBean>() {
                    override fun onSuccess(bean: SaleTrackedBean) {
                        view.onTrackedInfo(bean)
                    }

                    // super.onError is not called here; instead the view always receives a
                    // tracked-info value, a freshly built SaleTrackedBean when the request fails.
                    override fun onError(e: Throwable) {
                        view.onTrackedInfo(SaleTrackedBean())
                    }
                })
    }

    /**
     * Same paging as loadAsinPool but filtered by searchKey and routed through SearchPoolObserver;
     * page 1 is the number the observers treat as a fresh list.
     */
    override fun loadAsinPoolBySearch(page: Int, searchKey: String) {
        AuthApiClient.getInstance().createService(AnalyticsService::class.java)
                .pullAsinPool(page, 10, searchKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchPoolObserver(page, this))
    }

    override fun loadAsinPool(page: Int) {
        AuthApiClient.getInstance().createService(AnalyticsService::class.java)
                .pullAsinPool(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PoolObserver(page, this))
    }

    /**
     * Keeps the requested page number because the reply alone does not tell whether it should
     * replace the list or be appended. Failures are left to BaseObserver's default handling.
     */
    class PoolObserver(private val page: Int,private val repository: CategoryAdjunctionPresenterImpl) : BaseObserver<AsinPoolResult>() {
        override fun onSuccess(bean: AsinPoolResult) {
            handleResult(bean)
        }

        /**
         * Decides in order: an empty page 1 shows the empty state and an empty later page means no
         * more data; a non-empty page past totalPage, such as page 3 when totalPage is 2, also
         * means no more data; otherwise page 1 hides the empty state and replaces the list while
         * later pages append. Page 1 is never checked against totalPage, so a non-empty first page
         * is shown even when totalPage is 0.
         */
        private fun handleResult(bean: AsinPoolResult) {
            val tracks: ArrayList<AsinPoolBean> = bean.result
            if (tracks.size == 0) {
                if (1 == page) {
                    repository.view.showEmpty()
                } else {
                    repository.view.onNoMoreData()
                }
            } else if (page > bean.totalPage && page != 1) {
                repository.view.onNoMoreData()
            } else {
                if (1 == page) {
                    repository.view.hideEmpty()
                    repository.view.onPoolsLoaded(tracks)
                } else {
                    repository.view.onMorePoolsLoaded(tracks)
                }
            }
        }
    }

    /**
     * Applies the same page rules as PoolObserver to search results, so a search that matches
     * nothing on page 1 shows the empty state.
     */
    class SearchPoolObserver(private val page: Int, private val repository: CategoryAdjunctionPresenterImpl) : BaseObserver<AsinPoolResult>() {
        override fun onSuccess(bean: AsinPoolResult) {
            handleResult(bean)
        }

        private fun handleResult(bean: AsinPoolResult) {
            val tracks: ArrayList<AsinPoolBean> = bean.result
            if (tracks.size == 0) {
                if (1 == page) {
                    repository.view.showEmpty()
                } else {
                    repository.view.onNoMoreData()
                }
            } else if (page > bean.totalPage && page != 1) {
                repository.view.onNoMoreData()
            } else {
                if (1 == page) {
                    repository.view.hideEmpty()
                    repository.view.onPoolsLoaded(tracks)
                } else {
                    repository.view.onMorePoolsLoaded(tracks)
                }
            }
        }
    }

}
