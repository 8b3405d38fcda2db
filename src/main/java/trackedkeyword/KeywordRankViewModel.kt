/*
 * Holds one ASIN's keyword-rank state. Each request runs on the io scheduler, and its result
 * arrives on the main thread, where it is written to LiveData. loadKeywordList stores the asin,
 * keyword type and search type it was given, and deleteSingleKeywordRank reuses them for its
 * reload. Pin, unpin, add and delete-all share StatusObserver, which posts the server message and
 * then a status code.
 */
package trackedkeyword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrotec.app.module.analysis.keywordrank.bean.AsinKeywordSingleBody
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean
import com.garrotec.app.module.analysis.keywordrank.detail.IdBody
import com.garrotec.app.module.analysis.keywordrank.detail.IdsBody
import com.garrotec.app.module.analysis.keywordrank.detail.manager.KeywordAmazonRecommendationBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * One ASIN's keyword-rank tracking: its tracked keywords, pin/unpin, stop tracking, and adding
 * keywords (typed in or from Amazon's recommendations).
 *
 * status: 1 after a pin, 0 after an unpin, 2 after keywords were added, 3 after the ASIN's
 * tracking was deleted.
 */
class KeywordRankViewModel : ViewModel() {
    private val analyticsService: AnalyticsService =
        AuthApiClient.getInstance().createApi(AnalyticsService::class.java)

    val rankList = MutableLiveData<KeyWordBean>()

    /** The adapter position of a keyword that was stopped. */
    val keywordList = MutableLiveData<Int>()
    val status = MutableLiveData<Int>()
    val recommendations = MutableLiveData<ArrayList<KeywordAmazonRecommendationBean>>()

    /** A server message, or "" when a request failed. */
    val loadStateHolder = MutableLiveData<String>()

    /**
     * Set only by loadKeywordList and read only by the reload in deleteSingleKeywordRank.
     */
    private var asin = ""
    private var keywordType = 0
    private var searchType = ""

    fun loadKeywordList(asin: String, keywordType: Int, searchType: String) {
        this.asin = asin
        this.keywordType = keywordType
        this.searchType = searchType
        analyticsService.pullAsinKeywordRank(asin, keywordType, searchType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<KeyWordBean>() {
                override fun onSuccess(bean: KeyWordBean) {
                    // Uses value rather than postValue, which works because observeOn delivers
                    // this callback on the main thread.
                    rankList.value = bean
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.value = ""
                }
            })
    }

    fun pinKeyword(id: Long) {
        analyticsService.topKeywordRank(IdBody(id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StatusObserver(1))
    }

    fun unpinKeyword(id: Long) {
        analyticsService.unTopKeywordRank(IdBody(id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StatusObserver(0))
    }

    /** Stops tracking the ASIN (all its keywords). */
    fun deleteKeywordRank(id: Long, keywordType: Int) {
        // Wraps the single id in a list for IdsBody. keywordType is sent as given and does not
        // change the stored keywordType.
        analyticsService.delKeywordRank(keywordType, IdsBody(arrayListOf(id)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StatusObserver(3))
    }

    /** Stops tracking one keyword, then reloads the ASIN's keywords. */
    fun deleteSingleKeywordRank(keywordId: Long) {
        val map = HashMap<String, Any>()
        map["ids"] = arrayListOf(keywordId)
        analyticsService.delAsinKeywordSingleRank(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(message: String) {
                    loadStateHolder.value = message
                    // Looks the id up in the list loaded before the delete. If that list is
                    // missing or lacks the id, no position is posted, but the reload still runs.
                    // For example, deleting id 42 that sits at index 3 posts 3.
                    val position = rankList.value?.keywords?.indexOfFirst { it.id == keywordId } ?: -1
                    if (position >= 0) keywordList.value = position
                    // Reloads with the saved asin, type and search type, so rankList is refreshed
                    // from the server after the position is posted.
                    loadKeywordList(asin, keywordType, searchType)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.value = ""
                }
            })
    }

    /** Adds keywords to the tracked entry [id]. */
    fun addKeywordRank(id: Long, keywords: ArrayList<String>) {
        analyticsService.addKeywordRank(AsinKeywordSingleBody(keywords, id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StatusObserver(2))
    }

    fun loadRecommendation(asin: String, searchType: String) {
        analyticsService.pullKeywordRecommendation(asin, searchType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<KeywordAmazonRecommendationBean>>() {
                override fun onSuccess(list: ArrayList<KeywordAmazonRecommendationBean>) {
                    recommendations.value = list
                    // Success posts "" too, the same value the error paths post, so
                    // loadStateHolder alone does not show which case happened. A new
                    // recommendations value marks success.
                    loadStateHolder.value = ""
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.value = ""
                }
            })
    }

    /**
     * done is the status code for the call that made this observer. On success the message is
     * posted before status, so a status observer reads the new message. On error, status is left
     * unchanged.
     */
    private inner class StatusObserver(private val done: Int) : BaseObserver<String>() {
        override fun onSuccess(message: String) {
            loadStateHolder.value = message
            status.value = done
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            loadStateHolder.value = ""
        }
    }
}
