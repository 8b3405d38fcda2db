/*
 * Each public load or action sends one AtService call through request, which runs it on the io
 * scheduler and delivers the body on the main thread into one LiveData. Header data and the
 * delete, pin and unpin results sit behind read-only getters, while the tab data and
 * addKeywordResult are public mutable fields that the tab fragments observe. Tab loads take the
 * current ATSpyDetailQueryBean. List loads turn a null body into an empty list so the tab still
 * redraws, and the category and keyword loads skip a null body.
 */
package com.garrotec.app.module.at.spy.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrotec.app.module.at.spy.bean.ATCategoryBean
import com.garrotec.app.module.at.spy.bean.ATKeywordBean
import com.garrotec.app.module.at.spy.bean.ATPriceBean
import com.garrotec.app.module.at.spy.bean.ATReviewBean
import com.garrotec.app.module.at.spy.bean.ATSpyAddKeywordBody
import com.garrotec.app.module.at.spy.bean.ATSpyDetailQueryBean
import com.garrotec.app.module.at.spy.bean.SpyAsinBean
import com.garrotec.app.module.at.spy.bean.SpyChange
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AtService
import com.garrotec.app.network.result.BaseEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * One tracked listing (ATSpyActivity): its header data, delete / pin / unpin, and the data of
 * the five tabs for the current query (ASIN, marketplace, time range).
 */
class ATSpyDetailViewModel : ViewModel() {

    private val service = AuthApiClient.getInstance().createApi(AtService::class.java)

    private val asinData = MutableLiveData<SpyAsinBean>()
    private val deleteResult = MutableLiveData<String>()
    private val topResult = MutableLiveData<String>()
    private val untopResult = MutableLiveData<String>()
    val priceData = MutableLiveData<ArrayList<ATPriceBean>>()
    val categoryData = MutableLiveData<ATCategoryBean>()
    val keywordData = MutableLiveData<ATKeywordBean>()
    val changeData = MutableLiveData<ArrayList<SpyChange>>()
    val reviewData = MutableLiveData<ArrayList<ATReviewBean>>()
    val suggestData = MutableLiveData<ArrayList<String>>()
    val addKeywordResult = MutableLiveData<String>()

    fun asinData(): LiveData<SpyAsinBean> = asinData
    fun deleteResult(): LiveData<String> = deleteResult
    fun topResult(): LiveData<String> = topResult
    fun untopResult(): LiveData<String> = untopResult

    /** Finds the tracked listing in the tracker list, filtered by its site and ASIN. */
    fun load(marketplaceId: String, asin: String) {
        // Asks for the first page of ten listings filtered by site and ASIN, then keeps only an
        // exact ASIN match. When none is on that page, or the page is null, asinData keeps its
        // previous value.
        request(service.homeListings(1, 10, marketplaceId, asin)) { page ->
            val list = page?.result ?: return@request
            val bean = list.firstOrNull { it.asin == asin }
            if (bean != null) asinData.value = bean
        }
    }

    /**
     * A null body is posted as "", so observers are still told that the call succeeded; pin and
     * unpin below work the same way.
     */
    fun delATSpyAsin(id: Int) = request(service.delAsinSpy(listOf(id))) { deleteResult.value = it ?: "" }

    fun topATSpyAsin(id: Int) = request(service.topAsinSpy(listOf(id))) { topResult.value = it ?: "" }

    fun unTopATSpyAsin(id: Int) = request(service.unTopAsinSpy(listOf(id))) { untopResult.value = it ?: "" }

    fun loadPrice(q: ATSpyDetailQueryBean) =
        request(service.getPriceTrend(q.asin, q.marketplaceId, q.startTimestamp, q.endTimestamp)) { priceData.value = it ?: ArrayList() }

    /**
     * A null body leaves categoryData unchanged, so the chart and rows keep the last data.
     */
    fun loadCategory(q: ATSpyDetailQueryBean) =
        request(service.getCategoryInfo(q.asin, q.marketplaceId, q.startTimestamp, q.endTimestamp)) { if (it != null) categoryData.value = it }

    /** Keywords are tracked on the parent ASIN when there is one. */
    fun loadKeyword(q: ATSpyDetailQueryBean) =
        request(service.getKeywordyInfo(q.parentAsin.ifEmpty { q.asin }, q.marketplaceId, q.startTimestamp, q.endTimestamp)) { if (it != null) keywordData.value = it }

    fun loadChanges(q: ATSpyDetailQueryBean) =
        request(service.getChanges(q.asin, q.marketplaceId, q.startTimestamp, q.endTimestamp)) { changeData.value = it ?: ArrayList() }

    fun loadReviews(q: ATSpyDetailQueryBean) =
        request(service.getReivewTrend(q.asin, q.marketplaceId, q.startTimestamp, q.endTimestamp)) { reviewData.value = it ?: ArrayList() }

    fun loadSuggest(q: ATSpyDetailQueryBean) =
        request(service.getSuggestKeyword(q.asin, q.marketplaceId)) { suggestData.value = it ?: ArrayList() }

    /** Adds one keyword to track, on the parent ASIN when there is one. */
    fun addKeyword(q: ATSpyDetailQueryBean, keyword: String) {
        val body = ATSpyAddKeywordBody()
        body.marketplaceId = q.marketplaceId
        // With parentAsin "" the listing's own asin is sent; with a parent set, the parent gets
        // the keyword, as in loadKeyword.
        body.trackedAsin = q.parentAsin.ifEmpty { q.asin }
        body.keywords = arrayListOf(keyword)
        // The keyword that was sent is emitted, whatever the server's body holds.
        request(service.addATKeyword(body)) { addKeywordResult.value = keyword }
    }

    /**
     * Only success is overridden here. The body, which may be null, reaches onSuccess on the main
     * thread, so the callbacks can set LiveData.value directly.
     */
    private fun <T> request(call: Observable<BaseEntity<T>>, onSuccess: (T?) -> Unit) {
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<T>() {
                override fun onSuccess(content: T?) = onSuccess(content)
            })
    }
}
