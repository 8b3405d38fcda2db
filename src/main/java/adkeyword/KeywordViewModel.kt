/*
 * Loads two per-keyword results for a parent ASIN and hands them to the UI through LiveData. Each
 * load wraps the single keyword in a one-element list and runs the service call on the IO
 * scheduler. The callback is then delivered on the main thread. Rank text goes to rankResult.
 * Status data goes to the inherited trendLiveData and is fetched through the inherited
 * salesService.
 */
package adkeyword

import ad.dashboard.AdKeywordSummaryViewModel
import androidx.lifecycle.MutableLiveData
import com.garrotec.app.module.analysis.ad.keyword.detail.AdKeywordBody
import com.garrotec.app.module.analysis.keywordrank.bean.AsinKeywordBody
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.util.DateFormatUtils as DateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class KeywordViewModel : AdKeywordSummaryViewModel() {
    /**
     * Service is created once per view model from the shared authenticated client; only
     * loadKeywordRank uses it.
     */
    private val analyticsService: AnalyticsService = AuthApiClient.getInstance().createService(AnalyticsService::class.java)
    /**
     * Holds the message from the latest loadKeywordRank call, or an empty string when that call
     * fails.
     */
    val rankResult = MutableLiveData<String>()

    fun loadKeywordRank(parentAsin: String, keyword: String) {
        val keywordList = ArrayList<String>()
        keywordList.add(keyword)
        val body = AsinKeywordBody(keywordList, parentAsin, 0)
        // The callbacks run on the main thread because of observeOn, though postValue would also
        // work from any thread.
        analyticsService.addKeywordRank(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(data: Any?) {
                        // The cast assumes a successful rank call always returns a String payload.
                        showRank(data as String)
                    }

                    override fun onError(e: Throwable) {
                        rankResult.postValue("")
                    }

                    private fun showRank(msg: String) {
                        rankResult.postValue(msg)
                    }
                })
    }

    fun loadAdKeywordStatus(parentAsin: String, keyword: String) {
        // The query window runs from yesterday's timestamp to the current shop time, both passed
        // as millisecond strings.
        var start = DateUtils.yesterdayMillis().toString()
        var end = DateUtils.shopNowMillis().toString()
        val body = AdKeywordBody(parentAsin, end, start)
        val keywords = ArrayList<String>()
        keywords.add(keyword)
        body.keywords = keywords
        salesService.queryAdKeywordStatus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSuccess(data: Any?) {
                        showStatus(data as KeyWordBean)
                    }

                    private fun showStatus(bean: KeyWordBean) {
                        // Assigning value directly needs the main thread, which
                        // observeOn(AndroidSchedulers.mainThread()) provides for this callback.
                        trendLiveData.value = bean
                    }
                })
    }
}
