/*
 * Holds the rank history of one tracked keyword and turns it into chart points and rank-change
 * figures. Private helpers pick entries out of rank by day or hour in the marketplace zone, with
 * index -1 for a slot that has no data. getLineData chooses among the 24-hour, day-scope and
 * custom-range views of an ATSpyDetailQueryBean and builds one LineChart3.ChartPoint per slot.
 * Entry times are millisecond text and are compared as text. getLastPageInfo sorts rank in place,
 * which changes which entry the date lookups find.
 */
package com.garrotec.app.module.at.spy.bean

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import app.util.DateUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.widget.graph.LineChart3
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone

class ATKeywordRankItem : INoProguard {
    var searchVolume = 0
    var keyword = ""

    //搜索页结果
    var rank = ArrayList<ATKeywordPageInfo>()

    var popularity = 1

    /**
     * Placeholder for a day with no entry: index -1 marks no rank, and the chart turns it into a
     * no-rank tip.
     */
    private fun defaultAsinInfo(date: String): ATKeywordPageInfo {
        val defInfo = ATKeywordPageInfo()
        defInfo.date = date
        defInfo.index = -1
        return defInfo
    }

    /**
     * Builds 25 hourly slots labelled "0:00" to "24:00", each starting at -1. It then fills the
     * slots whose label equals DateUtils.hourLabel of an entry on the given day. When two entries
     * fall in one hour, the later one in rank wins, because each match overwrites the slot.
     */
    private fun getAllRankInfo(date: String, timeZoneId: String): List<ATKeywordPageInfo> {
        val result = arrayListOf<ATKeywordPageInfo>()
        (0 until 25).forEachIndexed { _, i ->
            result.add(
                ATKeywordPageInfo().apply {
                    this.date = "$i:00"
                    this.index = -1
                }
            )
        }
        if (rank.size == 0) {
            return result
        }
        rank.filter {
            TextUtils.equals(DateUtils.formatDate(it.time, timeZoneId), date)
        }.also { info ->
            info.indices.forEachIndexed { index, _ ->
                DateUtils.hourLabel(info[index].time, timeZoneId).also { date ->
                    for (j in result.indices) {
                        if (TextUtils.equals(date, result[j].date)) {
                            result[j].index = info[index].index
                            break
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Lays out the hours after startHour up to 23, then 0 through endHour, so the window wraps
     * past midnight. For example, startHour 14 and endHour 14 give 15:00 to 23:00, then 0:00 to
     * 14:00: 24 slots. A negative endHour skips the second run.
     */
    private fun getAsinAll24hRankInfo(start: String, end: String, timeZoneId: String): List<ATKeywordPageInfo> {
        val startHour = DateUtils.hourOfDay(start, timeZoneId)
        val endHour = DateUtils.hourOfDay(end, timeZoneId)
        val result = arrayListOf<ATKeywordPageInfo>()
        for (i in startHour + 1..23) {
            result.add(
                ATKeywordPageInfo().apply {
                    this.date = "$i:00"
                    this.index = -1
                }
            )
        }
        if (endHour >= 0) {
            for (i in 0..endHour) {
                result.add(
                    ATKeywordPageInfo().apply {
                        this.date = "$i:00"
                        this.index = -1
                    }
                )
            }
        }
        if (rank.size == 0) {
            return result
        }
        rank.filter {
            return@filter it.time >= start && it.time <= end
        }.also { info ->
            info.indices.forEachIndexed { index, _ ->
                DateUtils.hourLabel(info[index].time, timeZoneId).also { date ->
                    for (j in result.indices) {
                        if (TextUtils.equals(date, result[j].date)) {
                            result[j].index = info[index].index
                            break
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Returns the last entry, in rank's current order, whose date in the zone equals date, or a -1
     * placeholder. After getLastPageInfo has sorted rank newest first, that is the earliest entry
     * of the day.
     */
    private fun getRankInfo(date: String, timeZoneId: String): ATKeywordPageInfo {
        if (rank.size == 0) {
            return defaultAsinInfo(date)
        }
        rank.filter {
            return@filter TextUtils.equals(DateUtils.formatDate(it.time, timeZoneId), date)
        }.also {
            if (it.isNotEmpty()) {
                return it[it.size - 1]
            }
        }
        return defaultAsinInfo(date)
    }

    /**
     * Takes the last entry, in rank order, whose time text lies between the previous-day and
     * current millisecond marks. With none, it returns a fresh ATKeywordPageInfo with its default
     * fields.
     */
    fun getLast24hKeywordInfoPageInfo(timeZoneId: String): ATKeywordPageInfo {
        val start = DateUtils.previousDayMillis(timeZoneId)
        val end = DateUtils.nowMillis(timeZoneId)
        rank.filter {
            return@filter it.time >= start.toString() && it.time <= end.toString()
        }.also {
            return if (it.isEmpty()) {
                ATKeywordPageInfo()
            } else {
                it[it.size - 1]
            }
        }
    }

    /**
     * Sorts rank newest first in place, a lasting change that the other methods then see. It shows
     * the page text of the newest entry; an empty history gives "-".
     */
    fun getLastPageInfo(context: Context): String {
        if (rank.size > 1) {
            // newest time first
            rank.sortWith(compareByDescending { it.time })
        }
        if (rank.size == 0) {
            return "-"
        }
        return rank[0].getPageContent(context)
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun getLineData(context: Context, queryBean: ATSpyDetailQueryBean, timeZoneId: String): ArrayList<LineChart3.ChartPoint> {
        val list = ArrayList<LineChart3.ChartPoint>()
        // The 24-hour view takes precedence over the other flags. Points with an index below 0 are
        // hidden, and any value of 0 or below gets the no-rank tip.
        if (queryBean.is24h) {
            //优先判断24h
            val rankList = getAsinAll24hRankInfo(queryBean.startTimestamp, queryBean.endTimestamp, timeZoneId)
            val listPoints = ArrayList<LineChart3.ChartPoint>()
            for (item in rankList.indices) {
                // 24h分钟只能为0
                val chartPoint = LineChart3.ChartPoint(label = rankList[item].date, v = rankList[item].index.toFloat())
                if (rankList[item].index < 0) {
                    chartPoint.pointVisible = false
                }
                if (chartPoint.value <= 0) {
                    chartPoint.tip = String.format(context.getString(R.string.at_category_tip_single), rankList[item].date, context.getString(R.string.category_rank_no_rank))
                } else {
                    chartPoint.tip = String.format(context.getString(R.string.at_category_tip_single), rankList[item].date, rankList[item].index.toString())
                }
                listPoints.add(chartPoint)
            }
            return listPoints
        } else if (queryBean.isDayScope) {
            // Walks from the oldest day to yesterday: dayScope 7 gives today minus 7 days first
            // and today minus 1 day last. Labels keep only the month and day of "yyyy-MM-dd".
            for (index in queryBean.dayScope - 1 downTo 0) {
                val date = DateUtils.dateMinusDays(timeZoneId, index + 1)
                val info = getRankInfo(date, timeZoneId)
                val dateTime = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                val label = dateTime.toTypedArray()
                val labelDate = label[1] + "-" + label[2]
                val chartPoint = LineChart3.ChartPoint(label = labelDate, v = info.index.toFloat())
                if (chartPoint.value <= 0) {
                    chartPoint.tip = String.format(context.getString(R.string.at_category_tip), labelDate, context.getString(R.string.category_rank_no_rank))
                } else {
                    chartPoint.tip = String.format(context.getString(R.string.at_category_tip), labelDate, info.index.toString())
                }
                list.add(chartPoint)
            }
        } else {
            // A custom range of a single day is drawn by the hour, using the 25 slots of
            // getAllRankInfo.
            if (TextUtils.equals(queryBean.startDate, queryBean.endDate)) {
                val rankList = getAllRankInfo(queryBean.startDate, timeZoneId)
                for (item in rankList.indices) {
                    // 24h分钟只能为0
                    val chartPoint = LineChart3.ChartPoint(label = rankList[item].date, v = rankList[item].index.toFloat())
                    if (rankList[item].index < 0) {
                        chartPoint.pointVisible = false
                    }
                    if (chartPoint.value <= 0) {
                        chartPoint.tip = String.format(context.getString(R.string.at_category_tip_single), rankList[item].date, context.getString(R.string.category_rank_no_rank))
                    } else {
                        chartPoint.tip = String.format(context.getString(R.string.at_category_tip_single), rankList[item].date, rankList[item].index.toString())
                    }
                    list.add(chartPoint)
                }
            } else {
                val fm: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                fm.timeZone = TimeZone.getTimeZone("UTC")
                // Both dates parse in UTC, so their difference is a whole number of days, and the
                // added 1,000,000 ms never reaches the next day. Ends three days apart give (3 ×
                // 86,400,000 + 1,000,000) / 86,400,000 = 3. A date that cannot be parsed throws
                // ParseException, which the method declares.
                val selectDayCount: Int = (((fm.parse(queryBean.endDate)?.time ?: 0L) - (fm.parse(queryBean.startDate)?.time ?: 0L) + 1000000) / (60 * 60 * 24 * 1000)).toInt()
                var index = 0
                // An end before the start gives a negative count and no points. Otherwise the loop
                // runs index 0 to selectDayCount inclusive, so ends three days apart draw four
                // points, both ends included.
                if (selectDayCount >= index) {
                    index = 0
                    while (true) {
                        val date = DateUtils.datePlusDays(queryBean.startDate, index)
                        val info = getRankInfo(date, timeZoneId)
                        val dateTime = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                        val label = dateTime.toTypedArray()
                        val labelDate = label[1] + "-" + label[2]
                        val chartPoint = LineChart3.ChartPoint(label = labelDate, v = info.index.toFloat())
                        if (chartPoint.value <= 0) {
                            // Unlike the other branches, this tip shows info.date rather than the
                            // MM-dd label; for a day with no entry, that is the full date given to
                            // the placeholder.
                            chartPoint.tip = String.format(context.getString(R.string.at_category_tip), info.date, context.getString(R.string.category_rank_no_rank))
                        } else {
                            chartPoint.tip = String.format(context.getString(R.string.at_category_tip), info.date, info.index.toString())
                        }
                        list.add(chartPoint)
                        if (index == selectDayCount) {
                            break
                        }
                        index++
                    }
                }
            }
        }
        return list
    }

    /**
     * Today's index minus yesterday's, each taken from getRankInfo; a missing day counts as -1. So
     * today 5 and yesterday 12 give -7, and today 5 with no entry yesterday gives 6.
     */
    fun getTodayRankChange(timeZoneId: String): Int {
        return getRankInfo(DateUtils.todayDate(timeZoneId), timeZoneId).index - getRankInfo(DateUtils.dateMinusDays(timeZoneId, 1), timeZoneId).index
    }

    fun getTodayRankChangeText(timeZoneId: String): String {
        val today = getRankInfo(DateUtils.todayDate(timeZoneId), timeZoneId)
        val yestedayRank = getRankInfo(DateUtils.dateMinusDays(timeZoneId, 1), timeZoneId)
        // An index of 0 or below gives "-". The result is the size of the change with its sign
        // dropped, e.g. 12 and 5 give "7".
        return if (yestedayRank.index <= 0 || today.index <= 0) {
            "-"
        } else {
            Math.abs(today.index - yestedayRank.index).toString()
        }
    }
}
