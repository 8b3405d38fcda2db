/*
 * Builds request parameters, runs a keyword-rank list call on the io scheduler and returns the
 * result to a KeywordRankView on the main thread. loadData and loadCompetitorData differ only in
 * the endpoint and loadData's extra searchType key. Both share pageParams and PageObserver.
 * PageObserver remembers the requested page and size to choose between replacing, appending and
 * stopping.
 */
package keywordrank

import com.garrotec.app.module.analysis.keywordrank.bean.KeywordRankPage
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import keywordranktab.KeywordRankPresenter
import keywordranktab.KeywordRankView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.ceil

/**
 * Loads the pages of a keyword-rank tab. Page 1 replaces the list and later pages append to it.
 */
class KeywordRankPresenterImpl(val view: KeywordRankView) : KeywordRankPresenter {

    /**
     * Created once per presenter and reused for every page request.
     */
    private val analyticsService: AnalyticsService =
        AuthApiClient.getInstance().createApi(AnalyticsService::class.java)

    override fun loadData(page: Int, pageSize: Int, asinMode: Boolean) {
        val map = pageParams(page, pageSize)
        map["searchType"] = if (asinMode) "asin" else "parentAsin"
        analyticsService.pullKeywordRankList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PageObserver(page, pageSize))
    }

    override fun loadCompetitorData(page: Int, pageSize: Int) {
        analyticsService.pullCompetitionKeywordRankList(pageParams(page, pageSize))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PageObserver(page, pageSize))
    }

    private fun pageParams(page: Int, pageSize: Int): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["currentPage"] = page
        map["pageSize"] = pageSize
        // With no current account, shopId is sent as -1.
        map["shopId"] = UserAccountManager.getCurrentAccount()?.localShopId ?: -1
        return map
    }

    private inner class PageObserver(private val page: Int, private val pageSize: Int) :
        BaseObserver<KeywordRankPage>() {
        override fun onSuccess(result: KeywordRankPage) {
            val list = result.result
            if (page == 1) {
                // The view is cleared before the empty check, so a refresh that finds nothing
                // leaves no old rows behind.
                view.clearItems()
                if (list.isEmpty()) {
                    view.onNoData()
                } else {
                    view.showList()
                    view.showKeywordResults(list)
                }
            } else if (list.isNotEmpty() && page <= ceil(result.total * 1.0 / pageSize).toInt()) {
                // Reached only when the list is non-empty and page is at most ceil(total /
                // pageSize). For example, total 25 with pageSize 10 gives 3 pages, so page 3
                // appends while page 4 falls through to stopRefresh.
                view.appendKeywords(list)
            } else {
                view.stopRefresh()
            }
        }

        /**
         * After BaseObserver's own handling, the spinner stops for any page, first or later.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            view.stopRefresh()
        }
    }
}
