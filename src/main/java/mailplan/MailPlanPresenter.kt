/*
 * Builds the day bars and the total for one mail plan's send-count chart. loadOverview turns the
 * range choice into request bounds and asks SalesService for per-day send counts. On the main
 * thread it then lays out one zero bar per day of the range, fills the bars whose month-day
 * matches a returned date, sorts them, and hands the bars and a summary to the view. The official
 * flag can be changed after construction; it decides bar highlighting and tip wording and is read
 * when each response arrives.
 */
package mailplan

import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.module.mailplan.MailStatusBean
import com.garrotec.app.module.mailplan.item.MailPlanDetailActivity
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.widget.graph.HistogramLineChart
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MailPlanPresenter(val mView: MailPlanView, private var official: Boolean) : MailPlanContract {

    override fun setOfficial(b: Boolean) {
        official = b
    }

    /**
     * Read inside the response callback, so a setOfficial call made while a request is in flight
     * changes how that response is drawn.
     */
    fun isOfficial(): Boolean = official

    override fun loadOverview(it: Int, startDate: String, endDate: String, mailType: Int) {
        var begin: String
        var end: String
        var betweenDays = 0
        if (it == -1) {
            // it为-1 表示自定义时间
            begin =  DateFormatUtils.shopDayStartOf(startDate)
            end = DateFormatUtils.shopEndOfNextDayMillis(endDate)
            // betweenDays is only computed for a custom range; the preset branches leave it at 0
            // and never read it.
            betweenDays = DateFormatUtils.daysBetween(begin, end).toInt()
        } else {
            begin = DateFormatUtils.dateMillisOrNow(it)
            end = DateFormatUtils.endMillisOrYesterday(it)
        }
        val sum = AuthApiClient.getInstance().createApi(SalesService::class.java).pullMailPlanOverView(mailType, begin, end)
        sum.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Array<MailStatusBean>>() {
                    override fun onSuccess(result: Array<MailStatusBean>) {
                        val list = arrayListOf<HistogramLineChart.HistogramBean>()
                        // 构建时间列表数据
                        when (it) {
                            -1 -> {    //自定义时间
                                // 开始结束时间相同，只展示这一天的数据
                                if (TextUtils.equals(startDate, endDate)) {
                                    list.add(buildChartItem(startDate))
                                } else {
                                    // 时间间隔大于等于0
                                    if (betweenDays >= 0) {
                                        // The range is inclusive, so betweenDays 2 gives three
                                        // bars: startDate and the two days after it.
                                        for (day in 0..betweenDays) {
                                            val date = DateUtil.addDays(startDate, day)
                                            list.add(buildChartItem(date!!))
                                        }
                                    }
                                }
                            }
                            0 -> {  //表示今日
                                val date = DateUtil.getShopDate()
                                list.add(buildChartItem(date!!))
                            }
                            else -> {   //最近 it 天
                                // Counts down so the list runs oldest first: for it 7,
                                // getDaysAgoFromShopDate is asked for 7, 6, and so on down to 1.
                                for (day in it downTo 1) {
                                    val date = DateUtil.getDaysAgoFromShopDate(day)
                                    list.add(buildChartItem(date!!))
                                }
                            }
                        }
                        // 请求的数据为空，构建全0数据显示
                        if (result.isEmpty()) {
                            val item = MailStatusBean(0,0,0)
                            item.isItem = true
                            mView.showSummary(item)
                            mView.showHLChart(list)
                            return
                        }
                        // 构建邮件数据
                        var sum = 0
                        for (i in result.indices) {
                            val itemBean = result[i]
                            val date = itemBean.date
                            // 只要整个日期字符串非空，就保留拆分出的全部部分
                            val arr = date.split("-".toRegex()).dropLastWhile { itemBean.date.isEmpty() }.toTypedArray()
                            // Keeps only the month and day, as buildChartItem does, so a
                            // yyyy-MM-dd result matches its bar's label; the date must have at
                            // least three dash-separated parts.
                            val time =  "${arr[1]}-${arr[2]}"
                            for (x in list.indices) {
                                if (list[x].time == time) {
                                    list[x].isItem = true
                                    list[x].rank = itemBean.sendNumber
                                    list[x].value = itemBean.sendNumber
                                    list[x].highlighted = isOfficial()
                                    if (mView is MailPlanDetailActivity){
                                        list[x].tipText = itemBean.getTipText(mView, isOfficial())
                                    }
                                    // Only results that land on a bar of the range add to sum, so
                                    // counts for dates outside the range are left out of the
                                    // total.
                                    sum += itemBean.sendNumber
                                }
                            }
                        }
                        // The list is built oldest first, so month-day text below the first bar's
                        // falls in the following year and sorts after it.
                        val firstTime = list.firstOrNull()?.time ?: ""
                        // Pairs compare key by key with false before true: bars at or after
                        // firstTime keep their month-day order, and lower texts, which belong to
                        // the next year, move behind them.
                        list.sortWith(compareBy<HistogramLineChart.HistogramBean>({ it.time < firstTime }, { it.time }))
                        mView.showHLChart(list)
                        // 展示总数据
                        val item = MailStatusBean(sum,0, sum)
                        item.isItem = true
                        mView.showSummary(item)
                    }
                })
    }

    /**
     * 构建每天的邮件数据
     */
    private fun buildChartItem(it: String): HistogramLineChart.HistogramBean {
        // 只要整个日期字符串非空，就保留拆分出的全部部分
        val arr = it.split("-".toRegex()).dropLastWhile { _ -> it.isEmpty() }.toTypedArray()
        // The bar label drops the year, matching the text loadOverview builds from each result's
        // date.
        val date = "${arr[1]}-${arr[2]}"
        val item = HistogramLineChart.HistogramBean(date, 0, 0,0)
        item.isItem = true
        item.highlighted = isOfficial()
        // The tip needs getString, so it is only set when the view is a MailPlanDetailActivity; it
        // shows the full date and a count of 0 in the official or custom wording.
        if (mView is MailPlanDetailActivity){
            val title = if (isOfficial()) R.string.mail_sum_official_send else R.string.mail_sum_custom_send
            item.tipText = "$it\n${mView.getString(title)}: 0"
        }
        return item
    }
}
