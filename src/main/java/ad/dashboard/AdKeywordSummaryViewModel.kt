/*
 * Loads an ad keyword summary and a per-day spend and ACOS chart for one parent and sub ASIN,
 * publishing each through LiveData. Both requests use the range set by applyIntentTime and finish
 * on the main thread in no fixed order. The chart request fills lists that are built before it is
 * sent.
 */
package ad.dashboard

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import com.garrotec.app.module.analysis.ad.keyword.AdKeywordBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean
import com.garrotec.app.widget.graph.LineChart2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class AdKeywordSummaryViewModel : DateRangeParams() {
    /**
     * Read while building the chart, so it must be assigned before loadAdKeywordSummary runs.
     */
    lateinit var mContext: Context
    val keywordLiveData = MutableLiveData<AdKeywordBean>()
    /**
     * The first list holds spend per day and the second holds ACOS as a percentage, both at the
     * same positions.
     */
    val chartLiveData = MutableLiveData<Pair<List<LineChart2.ChartPoint>, List<LineChart2.ChartPoint>>>()

    val salesService: SalesService =
        AuthApiClient.getInstance().createService(SalesService::class.java)
    val trendLiveData = MutableLiveData<KeyWordBean>()

    fun loadAdKeywordSummary(sBean: IntentTimeBean, parentAsin: String, subAsin: String) {
        // Runs before the empty check, so the time range is stored even when no request is sent.
        applyIntentTime(sBean)

        if (TextUtils.isEmpty(parentAsin) || TextUtils.isEmpty(subAsin)) {
            return
        }
        // load keyword summary
        salesService.getAdKeywordSum(parentAsin, startTimestamp, endTimestamp, subAsin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(o: Any) {
                    handleKeyword(o as AdKeywordBean)
                }

                private fun handleKeyword(bean: AdKeywordBean) {
                    keywordLiveData.setValue(bean)
                }
            })


        // init chart points
        val points = ArrayList<LineChart2.ChartPoint>()
        val tipPoints = ArrayList<LineChart2.ChartPoint>()
        // Points are created before the request and the callback only overwrites their values, so
        // days without data keep whatever buildChartPoints gave them.
        buildChartPoints(points, tipPoints, mContext)

        // load per day chart data
        salesService.pullAdKeywordDays(parentAsin, startTimestamp, endTimestamp, subAsin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(o: Any) {
                    handleDays(o as Array<AdKeywordBean>)
                }

                private fun handleDays(beans: Array<AdKeywordBean>) {
                    // 设置折线图的值
                    for (bean in beans) {
                        val date = bean.date
                        val pieces = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        // The date's second and third dash-separated parts are joined to match a
                        // point's xLabel; beans whose label matches no point are skipped.
                        val dayOfMonth = pieces[1] + "-" + pieces[2]
                        for (i in points.indices) {
                            val point = points[i]
                            if (point.xLabel == dayOfMonth) {
                                // tipPoints is read at the matched point's index, so both lists
                                // must line up; an ACOS of 0.25 plots as 25.
                                tipPoints[i].setValue(bean.acos * 100)
                                point.setValue(bean.spend)
                                point.tipText = bean.getAcosTip(mContext)
                                tipPoints[i].tipText = bean.getAcosTip(mContext)
                                break
                            }
                        }
                    }
                    chartLiveData.setValue(Pair(points, tipPoints))
                }
            })
    }
}
