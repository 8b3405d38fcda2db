/*
 * Builds chart points for a run of shop dates, each starting with zero values and a tooltip, then
 * fills in refund counts and rates from per-day results matched by month-day text. Callers first
 * create the points with buildRecentEntries or buildRangeEntries, then pass that list to
 * updateRefundEntries, which changes the points in place and reorders the list.
 */
package com.garrotec.app.util

import android.content.Context
import android.text.TextUtils
import androidx.annotation.StringRes
import com.garrotec.app.R
import com.garrotec.app.module.refund.retport.bean.StoreRefundDayBean
import com.garrotec.app.widget.graph.DoubleYLineChart.DataPoint

object DayChartBuilder {

    /**
     * 构建最近N天的图表数据点
     */
    fun buildRecentEntries(
        days: Int,
        context: Context?,
        @StringRes stringId: Int,
    ): ArrayList<DataPoint> {
        val entries = arrayListOf<DataPoint>()

        // Zero days gives a single point for today's shop date; otherwise the loop counts down, so
        // days = 3 gives points for 3, 2 and 1 days ago, oldest first, with today left out.
        if (days == 0) {
            // 今日数据点
            val today = DateUtil.getShopDate()
            val point = buildDayEntry(today, context, stringId)
            entries.add(point)
        } else {
            // N天数据点
            for (day in days downTo 1) {
                val date = DateUtil.getDaysAgoFromShopDate(day)
                entries.add(buildDayEntry(date, context, stringId))
            }
        }
        return entries
    }

    /**
     * 构建指定日期范围的图表数据点
     */
    fun buildRangeEntries(
        startDay: String,
        endDay: String,
        context: Context?,
        @StringRes stringId: Int,
    ): ArrayList<DataPoint> {
        val entries = arrayListOf<DataPoint>()
        val startDateMillis = DateFormatUtils.shopDayStartOf(startDay)
        val endDateMillis = DateFormatUtils.shopEndOfNextDayMillis(endDay)
        val diff = DateFormatUtils.daysBetween(startDateMillis, endDateMillis)

        // Equal start and end strings give one point, and the day count is not used.
        if (TextUtils.equals(startDay, endDay)) {
            // 起止为同一天
            val point = buildDayEntry(startDay, context, stringId)
            entries.add(point)
        } else {
            // 表示当前为N天
            for (index in 0..diff) {
                val currentDate = DateUtil.addDays(startDay, index.toInt())
                entries.add(buildDayEntry(currentDate, context, stringId))
            }
        }
        return entries
    }


    /**
     * 构建按日期的折线图数据点
     */
    private fun buildDayEntry(time: String, context: Context?, @StringRes stringId: Int): DataPoint {
        // Expects yyyy-MM-dd text, and the label drops the year, so yyyy-MM-dd becomes MM-dd; text
        // with fewer than three dash-separated parts throws.
        val split = time.split("-").toTypedArray()
        val date = "${split[1]}-${split[2]}"
        val point = DataPoint(date, 0f, 0f)
        if (context != null) {
            // The template gets the full date, the integer 0 and 0f as its three arguments.
            point.tip = String.format(context.getString(stringId), time, 0, 0f)
        } else {
            point.tip = ""
        }
        return point
    }


    /**
     * 更新图表数据 按时间改变数据
     * 注意这里时间格式为  yyyy-mm-dd
     * @param result 按日退款数据
     * @param beans 图表数据集合
     */
    fun updateRefundEntries(
        result: ArrayList<StoreRefundDayBean>,
        beans: ArrayList<DataPoint>,
        context: Context?
    ) {
        for (i in result.indices) {
            val split = result[i].date.split("-").toTypedArray()
            val timeKey = "${split[1]}-${split[2]}"
            // Each result row updates every point whose MM-dd label equals its own; a row whose
            // day has no point changes nothing, and the year is not compared.
            for (j in beans.indices) {
                if (beans[j].time == timeKey) {
                    beans[j].leftValue = result[i].quantityRefund.toFloat()
                    beans[j].rightValue = result[i].refundRate.toFloat()
                    if (context == null) {
                        beans[j].tip = ""
                    } else {
                        beans[j].tip = String.format(
                            context.getString(R.string.tip_refound_goods),
                            beans[j].time,
                            beans[j].leftValue.toInt().toString(),
                            beans[j].rightValue.toString() + "%"
                        )
                    }
                }
            }
        }
        // The points are built oldest first, so "MM-dd" text below the first point's falls in the
        // following year and sorts after it.
        val firstTime = beans.firstOrNull()?.time ?: ""
        // Comparing booleans puts false first, so labels at or after the first point's stay ahead
        // and wrapped labels follow, each group in text order.
        beans.sortWith(compareBy<DataPoint>({ it.time < firstTime }, { it.time }))
    }
}
