/*
 * Presents the keyword ASIN pool screen. Each method builds a request, calls an AnalyticsService
 * endpoint on the IO scheduler and hands the result to mView on the main thread. A type of
 * "parentAsin" picks the parent-ASIN endpoint or body key, and any other value picks the child
 * ASIN one. Page loads and searches follow the same paging rules, applied by four nested
 * subscribers. Each subscriber keeps the requested page and sends the result to onEmpty,
 * onFinishLoading, onPoolsLoaded or onPoolsAdded. The presenter keeps no state besides its view.
 */
package app.asinpool

import com.garrotec.app.module.analysis.categoryrank.bean.AsinPoolResult
import com.garrotec.app.module.analysis.categoryrank.bean.ShopAsinBody
import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class KeywordAsinPresenter(val mView: KeywordAsinView) :
    KeywordAsinContract {

    // Add selected ASINs to keyword rank tracking
    override fun addAsinsToRank(beans: LinkedHashSet<AsinPoolBean>, type: String) {
        val service = AuthApiClient.getInstance().createApi(AnalyticsService::class.java)
        // Only the asin strings are sent, in the set's insertion order.
        val asinList = ArrayList<String>()
        for (bean in beans) {
            asinList.add(bean.asin)
        }
        // With no current account the shop id becomes an empty string instead of failing, and
        // ShopAsinBody receives it as text.
        val accountId = UserAccountManager.getCurrentAccount()?.localShopId?.toString() ?: ""
        val shopAsinBody = ShopAsinBody(accountId, asinList)
        val map: HashMap<String, Any> = HashMap()
        // The same one-element body list goes under a different key depending on type:
        // "parentAsin" uses parentAsinList, and any other value is treated as child ASINs.
        if (type == "parentAsin") {
            map["parentAsinList"] = arrayListOf(shopAsinBody)
        } else {
            map["asinList"] = arrayListOf(shopAsinBody)
        }
        service.addAsinKeywordRank(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any?) {
                    // The response must be a list for this cast to pass, and its items are not
                    // read.
                    t as ArrayList<*>
                    // After a successful add, the screen reports it and closes.
                    mView.onSubmitSuccess("")
                }

                override fun onError(e: Throwable) {
                    // The base observer's error handling runs first, then the view is told through
                    // onMessage.
                    super.onError(e)
                    mView.onMessage("")
                }
            })
    }

    // Load the tracked keyword info
    override fun loadKeywordTracked() {
        // On both success and error onTrackedLoaded is called, so the view gets one callback per
        // request.
        AuthApiClient.getInstance().createApi(AnalyticsService::class.java)
            .pullKeywordTracked()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any?) {
                    val tracked = t as KeywordTrackedBean
                    mView.onTrackedLoaded(tracked)
                }

                override fun onError(e: Throwable) {
                    // show an empty result on failure
                    mView.onTrackedLoaded(KeywordTrackedBean())
                }
            })
    }

    // Load ASIN pool list data (Parent ASIN or Sub ASIN)
    override fun loadAsinPage(page: Int, type: String) {
        val service = AuthApiClient.getInstance().createApi(AnalyticsService::class.java)
        val map: HashMap<String, Any> = HashMap()
        // Pages count from 1, since the subscribers treat page 1 as the first load, and each
        // request asks for 10 rows.
        map["currentPage"] = page
        map["pageSize"] = 10
        // -1 is sent as the shop id when no account is selected.
        map["shopId"] = UserAccountManager.getCurrentAccount()?.localShopId ?: -1
        // The subscriber keeps the page number so it can tell a first load from an append.
        if (type == "parentAsin") {
            service.pullShopKeywordAsinPool(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ParentPoolSubscriber(page, this))
        } else {
            service.pullShopKeywordChildAsinPool(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChildPoolSubscriber(page, this))
        }
    }

    // Search ASIN pool by keyword (Parent ASIN or Sub ASIN)
    override fun searchAsinPage(
        page: Int,
        searchKey: String,
        type: String
    ) {
        val service = AuthApiClient.getInstance().createApi(AnalyticsService::class.java)
        val map: HashMap<String, Any> = HashMap()
        map["currentPage"] = page
        map["pageSize"] = 10
        // This is the same request as loadAsinPage plus searchKey, and its results go to the
        // search subscribers, which use the same paging rules.
        map["searchKey"] = searchKey
        map["shopId"] = UserAccountManager.getCurrentAccount()?.localShopId ?: -1
        if (type == "parentAsin") {
            service.pullShopKeywordAsinPool(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchParentPoolSubscriber(page, this))
        } else {
            service.pullShopKeywordChildAsinPool(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchChildPoolSubscriber(page, this))
        }
    }

    /**
     * Turns one page of parent ASIN pool results into a view callback. The checks run in order. An
     * empty result calls onEmpty on page 1 and onFinishLoading on later pages. A page past
     * totalPage, other than page 1, calls onFinishLoading. Page 1 replaces the list through
     * onPoolsLoaded, and any other page appends through onPoolsAdded. For example, page 3 with
     * totalPage 2 and 10 beans ends loading, while page 2 with totalPage 5 appends.
     */
    class ParentPoolSubscriber(
        private val page: Int,
        private val presenter: KeywordAsinPresenter
    ) :
        BaseObserver<Any>() {
        override fun onSuccess(t: Any?) {
            val result = t as AsinPoolResult
            handleResult(result)
        }

        private fun handleResult(t: AsinPoolResult) {
            val beans: ArrayList<AsinPoolBean> = t.result
            if (beans.size == 0) {
                if (1 == page) {
                    presenter.mView.onEmpty()
                } else {
                    presenter.mView.onFinishLoading()
                }
            } else if (page > t.totalPage && page != 1) {
                presenter.mView.onFinishLoading()
            } else if (1 == page) {
                presenter.mView.onPoolsLoaded(beans)
            } else {
                presenter.mView.onPoolsAdded(beans)
            }
        }
    }

    /**
     * Child ASIN pool pages go through the same checks, in the same order, as
     * ParentPoolSubscriber.
     */
    class ChildPoolSubscriber(
        private val page: Int,
        private val presenter: KeywordAsinPresenter
    ) :
        BaseObserver<Any>() {
        override fun onSuccess(t: Any?) {
            val result = t as AsinPoolResult
            handleResult(result)
        }

        private fun handleResult(t: AsinPoolResult) {
            val beans: ArrayList<AsinPoolBean> = t.result
            if (beans.size == 0) {
                if (1 == page) {
                    presenter.mView.onEmpty()
                } else {
                    presenter.mView.onFinishLoading()
                }
            } else if (page > t.totalPage && page != 1) {
                presenter.mView.onFinishLoading()
            } else if (1 == page) {
                presenter.mView.onPoolsLoaded(beans)
            } else {
                presenter.mView.onPoolsAdded(beans)
            }
        }
    }

    /**
     * Parent ASIN search results follow the same rules, so an empty page 1 means the search
     * matched nothing.
     */
    class SearchParentPoolSubscriber(
        private val page: Int, private val presenter: KeywordAsinPresenter
    ) :
        BaseObserver<Any>() {
        override fun onSuccess(t: Any?) {
            val result = t as AsinPoolResult
            handleResult(result)
        }

        private fun handleResult(t: AsinPoolResult) {
            val beans = t.result
            if (beans.size == 0) {
                if (1 == page) {
                    presenter.mView.onEmpty()
                } else {
                    presenter.mView.onFinishLoading()
                }
            } else if (page > t.totalPage && page != 1) {
                presenter.mView.onFinishLoading()
            } else if (1 == page) {
                presenter.mView.onPoolsLoaded(beans)
            } else {
                presenter.mView.onPoolsAdded(beans)
            }
        }
    }

    /**
     * Child ASIN search results follow the same paging rules as the other three subscribers.
     */
    class SearchChildPoolSubscriber(
        private val page: Int, private val presenter: KeywordAsinPresenter
    ) :
        BaseObserver<Any>() {
        override fun onSuccess(t: Any?) {
            val result = t as AsinPoolResult
            handleResult(result)
        }

        private fun handleResult(t: AsinPoolResult) {
            val beans = t.result
            if (beans.size == 0) {
                if (1 == page) {
                    presenter.mView.onEmpty()
                } else {
                    presenter.mView.onFinishLoading()
                }
            } else if (page > t.totalPage && page != 1) {
                presenter.mView.onFinishLoading()
            } else if (1 == page) {
                presenter.mView.onPoolsLoaded(beans)
            } else {
                presenter.mView.onPoolsAdded(beans)
            }
        }
    }

}
