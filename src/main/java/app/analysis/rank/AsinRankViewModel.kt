/*
 * Loads and changes rank tracking for one ASIN through AnalyticsService. Each call runs on the io
 * scheduler and reports on the main thread into the LiveData fields. The category path is ordered:
 * loadAsinCategory applies the time range and reads the tracking limit, then calls
 * pullAsinCategory whether that read succeeded or failed. The first category entry of the result
 * is turned into one chart point per day. Add and restore calls only set rankResult on success.
 * Every failure except the limit read writes its message into loadState.
 */
package app.analysis.rank

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.categoryrank.bean.AsinBody
import com.garrotec.app.module.analysis.categoryrank.bean.AsinSaleRankBean
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.analysis.keywordrank.bean.AsinKeywordBody
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AnalyticsService
import com.garrotec.app.util.DateUtil
import com.garrotec.app.widget.graph.LineRankChart
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Keyword and category rank tracking of one product (the trend tab of the product detail page).
 * rankResult is 1 after a category entry was added or restored, 2 after a keyword was added.
 */
class AsinRankViewModel : DateRangeViewModel() {

    private val analyticsService = AuthApiClient.getInstance().createApi(AnalyticsService::class.java)

    /**
     * This is read only in buildRankItems to format tipText. It must be assigned before a
     * non-empty category result is handled, or the access throws.
     */
    lateinit var context: Context

    val keywordBean = MutableLiveData<KeyWordBean>()
    val trackedAsinMap = MutableLiveData<Map<String, AsinSaleRankBean>?>()
    val chartData = MutableLiveData<ArrayList<LineRankChart.DateEntry>>()
    val rankResult = MutableLiveData<Int>()

    /** True when the category tracking limit of the package is used up. */
    var isNeedUpdate = false

    /** Keywords tracked for the ASIN (keyword type 0: my own ASINs). */
    fun loadKeywordTracked(asin: String, type: String) {
        analyticsService.pullAsinKeywordRank(asin, 0, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<KeyWordBean>() {
                override fun onSuccess(bean: KeyWordBean?) {
                    // A null body still posts an empty KeyWordBean, so observers always receive a
                    // value to render.
                    keywordBean.value = bean ?: KeyWordBean()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A null message is posted as an empty string, never as null.
                    loadState.value = e.message ?: ""
                }
            })
    }

    /** Adds one keyword to track; isChildAsin is 0 for a parent ASIN and 1 for a child ASIN. */
    fun requestKeywordRank(asin: String, keyword: String, isChildAsin: Int) {
        analyticsService.addKeywordRank(AsinKeywordBody(arrayListOf(keyword), asin, isChildAsin))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(t: String?) {
                    rankResult.value = 2
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadState.value = e.message ?: ""
                }
            })
    }

    /**
     * Reads the tracking limit first (isNeedUpdate), then the ASIN's category ranks in the time
     * range. A failed or empty rank result posts null, which shows the empty state.
     */
    fun loadAsinCategory(headerBean: BaseAsinBean, timeBean: IntentTimeBean) {
        // This runs before either request, so the range is applied before pullAsinCategory reads
        // startTimestamp and endTimestamp.
        applyIntentTime(timeBean)
        analyticsService.pullCategoryTracked()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<SaleTrackedBean>() {
                override fun onSuccess(bean: SaleTrackedBean?) {
                    // A null body counts as the limit not being reached.
                    isNeedUpdate = bean?.needUpdate() ?: false
                    pullAsinCategory(headerBean.asin)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed limit read keeps the previous isNeedUpdate but still loads the
                    // ranks, so the chart does not depend on this call.
                    pullAsinCategory(headerBean.asin)
                }
            })
    }

    private fun pullAsinCategory(asin: String) {
        analyticsService.pullAsinCategory(asin, startTimestamp, endTimestamp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<HashMap<String, AsinSaleRankBean>>() {
                override fun onSuccess(map: HashMap<String, AsinSaleRankBean>?) {
                    // Null and empty maps are treated the same: the tracked map is cleared and an
                    // empty chart list is posted, so points from an earlier range are not kept.
                    if (map.isNullOrEmpty()) {
                        trackedAsinMap.value = null
                        chartData.value = ArrayList()
                        return
                    }
                    trackedAsinMap.value = map
                    // Only the entry under the first key is charted. For a HashMap, which key
                    // comes first follows hash order, not the order the server sent.
                    chartData.value = buildRankItems(map[map.keys.first()]!!)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Unlike the empty case, chartData is left as it was here, so the previous
                    // chart stays while trackedAsinMap becomes null.
                    trackedAsinMap.value = null
                    loadState.value = e.message ?: ""
                }
            })
    }

    /** One chart entry per day of the range, ranked in the default category; -1 means no rank. */
    private fun buildRankItems(rankBean: AsinSaleRankBean): ArrayList<LineRankChart.DateEntry> {
        val items = ArrayList<LineRankChart.DateEntry>()
        // The range 0..dayOffset is inclusive, so a dayOffset of 6 gives 7 entries. A day for
        // which addDays returns null is skipped with continue rather than ending the loop.
        for (i in 0..dayOffset) {
            val date = DateUtil.addDays(startDate, i) ?: continue
            val index = rankBean.getAsinRankInfo(rankBean.defaultCategory, date)
            val parts = date.split("-")
            val item = LineRankChart.DateEntry().apply {
                // The label keeps the second and third parts of the date, so parts [year, "03",
                // "05"] give "03-05". A date string with fewer than three parts throws here.
                label = parts[1] + "-" + parts[2]
                values = arrayListOf(LineRankChart.ValuePoint().apply {
                    rank = true
                    // A rank of -1 is still plotted as a value; only the tip text replaces it with
                    // a dash.
                    value = index.index.toFloat()
                })
                tipText = String.format(
                    context.getString(R.string.category_tip_with_quantity1),
                    label, if (index.index == -1) "-" else index.index.toString()
                )
            }
            items.add(item)
        }
        return items
    }

    /** Starts category rank tracking of the ASIN. */
    fun requestCategoryRank(asin: String) {
        analyticsService.addCategoryRank(AsinBody(arrayListOf(asin)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(t: String?) {
                    rankResult.value = 1
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadState.value = e.message ?: ""
                }
            })
    }

    /** Tracks a stopped category entry again. */
    fun restoreCategory(id: Long) {
        // A restore posts the same rankResult value 1 as requestCategoryRank, so observers cannot
        // tell a restore from a new add.
        analyticsService.restoreCategory(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(t: String?) {
                    rankResult.value = 1
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadState.value = e.message ?: ""
                }
            })
    }
}
