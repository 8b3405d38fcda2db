/*
 * Turns the per-category rank history of one ASIN into points for a rank line chart. Each
 * ATCategoryRankItem in rankList holds AsinIndexInfo readings, each with a time and a rank index.
 * getLineData reads the current query from SpyAsinManager and picks one of four layouts: a rolling
 * 24-hour window, a count of recent days, one chosen day by hour, or a span of days. The private
 * helpers build slot lists pre-filled with index -1, meaning no rank, and copy matching readings
 * into them. Every lookup uses only the first rank item whose category matches.
 */
package com.garrotec.app.module.at.spy.bean

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import app.util.DateUtils
import com.garrotec.app.module.shared.SpyAsinManager
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.analysis.categoryrank.bean.AsinIndexInfo
import com.garrotec.app.widget.graph.LineChart3
import app.marketplace.MarketplaceUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone

class ATCategoryBean : INoProguard {

    var asin = ""
    var marketplaceId = ""
    var defaultCategory = ""
    private var rankList = ArrayList<ATCategoryRankItem>()

    /**
     * Returns the categories in rankList order, with any duplicates kept.
     */
    fun getAllCategory(): ArrayList<String> {
        val result = ArrayList<String>()
        rankList.forEach {
            result.add(it.category)
        }
        return result
    }

    /**
     * Placeholder for a day with no reading: it keeps the requested date and uses index -1, so
     * charts and tips treat the day as unranked.
     */
    private fun defaultAsinInfo(date: String): AsinIndexInfo {
        val info = AsinIndexInfo()
        info.date = date
        info.index = -1
        return info
    }

    private fun getAllRankInfo(category: String, date: String, timeZone: String): List<AsinIndexInfo> {
        val allHours = ArrayList<AsinIndexInfo>()
        // Builds 25 hourly slots labelled 0:00 through 24:00, each starting at -1.
        for (index in 0 until 25) {
            val info = AsinIndexInfo()
            info.date = "$index:00"
            info.index = -1
            allHours.add(info)
        }
        if (rankList.size == 0) return allHours
        val data = rankList.filter {
            category == it.category
        }
        val realHours = if (data.isEmpty()) {
            ArrayList()
        } else {
            data[0].rank
        }
        val infoList = ArrayList<AsinIndexInfo>()
        // Keeps only readings whose date, formatted in the marketplace time zone, equals the
        // requested day.
        realHours.forEach {
            val value = DateUtils.formatDate(it.time, timeZone)
            if (TextUtils.equals(value, date)) {
                infoList.add(it)
            }
        }
        // Each reading overwrites the slot whose label matches its hour, so when two readings
        // share an hour the later one in list order wins. A reading whose label matches no slot is
        // dropped.
        for (index in infoList.indices) {
            val sourceValue = infoList[index]
            val hourLabel = DateUtils.hourLabel(sourceValue.time, timeZone)
            for (i in allHours.indices) {
                val target = allHours[i]
                if (TextUtils.equals(hourLabel, target.date)) {
                    target.index = sourceValue.index
                    break
                }
            }
        }
        return allHours
    }

    private fun getAsinAll24hRankInfo(category: String, startTimestamp: String, endTimestamp: String): List<AsinIndexInfo> {
        val timeZone = MarketplaceUtils.getTimeZoneId(marketplaceId)
        // timeZone!! throws NullPointerException when the marketplace has no time zone id.
        val startHour = DateUtils.hourOfDay(startTimestamp, timeZone!!)
        val endHour = DateUtils.hourOfDay(endTimestamp, timeZone)
        // Hour slots run from the hour after the start up to 23, then wrap from 0 to the end hour
        val allHours = ArrayList<AsinIndexInfo>()
        // Example: start hour 14 and end hour 14 give slots 15:00..23:00 and then 0:00..14:00, 24
        // slots in all. A start hour of 23 leaves this first range empty.
        for (i in startHour + 1..23) {
            val info = AsinIndexInfo()
            info.date = "$i:00"
            info.index = -1
            allHours.add(info)
        }
        for (i in 0..endHour) {
            val info = AsinIndexInfo()
            info.date = "$i:00"
            info.index = -1
            allHours.add(info)
        }

        if (rankList.size == 0) return allHours
        val data = rankList.filter {
            category == it.category
        }
        val realHours = if (data.isEmpty()) {
            ArrayList()
        } else {
            data[0].rank
        }
        val infoList = ArrayList<AsinIndexInfo>()
        realHours.forEach {
            // Timestamps are compared as strings, so this window check is lexicographic and
            // includes both ends.
            if (it.time >= startTimestamp && it.time <= endTimestamp) {
                infoList.add(it)
            }
        }
        for (index in infoList.indices) {
            val sourceValue = infoList[index]
            val hourLabel = DateUtils.hourLabel(sourceValue.time, timeZone)
            // The search stops at the first slot with the label, so if the two ranges repeat an
            // hour, only the earlier slot is filled.
            for (i in allHours.indices) {
                val target = allHours[i]
                if (TextUtils.equals(hourLabel, target.date)) {
                    target.index = sourceValue.index
                    break
                }
            }
        }
        return allHours
    }

    /**
     * Returns the last reading dated on the given day, in list order, or a -1 placeholder for that
     * date when the category or the day has no reading.
     */
    private fun getRankInfo(category: String, date: String, timeZone: String): AsinIndexInfo {
        if (rankList.size == 0) return defaultAsinInfo(date)
        val data = rankList.filter {
            category == it.category
        }
        if (data.isEmpty()) {
            return defaultAsinInfo(date)
        }
        val realHours = data[0].rank
        val infoList = ArrayList<AsinIndexInfo>()
        realHours.forEach {
            val value = DateUtils.formatDate(it.time, timeZone)
            if (TextUtils.equals(value, date)) {
                infoList.add(it)
            }
        }
        return if (infoList.isNullOrEmpty()) {
            defaultAsinInfo(date)
        } else {
            infoList[infoList.size - 1]
        }
    }

    /**
     * Reports the index of the category's final reading as text, whatever its time. "-" stands for
     * an empty list, a blank category or an unknown category.
     */
    fun getAsinLast24hRankInfo(category: String): String {
        if (rankList.size == 0 || TextUtils.isEmpty(category)) return "-"

        val data = rankList.filter {
            category == it.category
        }
        if (data.isEmpty()) return "-"
        val realHours = data[0].rank
        return if (realHours.isEmpty()) {
            "-"
        } else {
            realHours[realHours.size - 1].index.toString()
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun getLineData(category: String, context: Context): ArrayList<LineChart3.ChartPoint> {
        val points = ArrayList<LineChart3.ChartPoint>()
        val timeZone = MarketplaceUtils.getTimeZoneId(marketplaceId)
        val spyQueryBean = SpyAsinManager.getQueryBean()
        if (spyQueryBean == null) return points
        if (spyQueryBean.is24h) {
            val asinAll24hRankInfo = getAsinAll24hRankInfo(category, spyQueryBean.startTimestamp, spyQueryBean.endTimestamp)
            for (i in asinAll24hRankInfo.indices) {
                val point = LineChart3.ChartPoint(asinAll24hRankInfo[i].date, asinAll24hRankInfo[i].index.toFloat())
                // Hours without a reading stay in the list, so the axis keeps every label, but
                // their points are hidden.
                if (asinAll24hRankInfo[i].index < 0) {
                    point.pointVisible = false
                }
                // A value of 0 or below, including the -1 placeholder, shows the no-rank text
                // instead of a number.
                val tip = if (point.value <= 0) {
                    String.format(context.getString(R.string.at_category_tip_single), asinAll24hRankInfo[i].date,
                            context.getString(R.string.category_rank_no_rank))
                } else {
                    String.format(context.getString(R.string.at_category_tip_single), asinAll24hRankInfo[i].date,
                            asinAll24hRankInfo[i].index.toString())
                }
                point.tip = tip
                points.add(point)
            }
        } else if (spyQueryBean.isDayScope) {
            // With dayScope 7, the offsets passed run from 7 down to 1. Unlike the hourly layouts,
            // unranked days are not hidden here and plot at -1.
            for (i in spyQueryBean.dayScope - 1 downTo 0) {
                val dateStr = DateUtils.dateMinusDays(timeZone!!, i + 1)
                val info = getRankInfo(category, dateStr, timeZone)
                // Keeps the second and third dash-separated parts of a yyyy-MM-dd string, which
                // are the month and day, as the axis label.
                val label = dateStr.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val date = label[1] + "-" + label[2]
                val point = LineChart3.ChartPoint(date, info.index.toFloat())
                val tip = if (point.value <= 0) {
                    String.format(context.getString(R.string.at_category_tip), date,
                            context.getString(R.string.category_rank_no_rank))
                } else {
                    String.format(context.getString(R.string.at_category_tip), date,
                            info.index.toString())
                }
                point.tip = tip
                points.add(point)
            }
        } else {
            // A custom range that covers one day is charted by hour, like the 24-hour layout.
            if (TextUtils.equals(spyQueryBean.startDate, spyQueryBean.endDate)) {
                val infoList = getAllRankInfo(category, spyQueryBean.startDate, timeZone!!)
                for (i in infoList.indices) {
                    val point = LineChart3.ChartPoint(infoList[i].date, infoList[i].index.toFloat())
                    if (infoList[i].index < 0) {
                        point.pointVisible = false
                    }
                    val tip = if (point.value <= 0) {
                        String.format(context.getString(R.string.at_category_tip_single), infoList[i].date,
                                context.getString(R.string.category_rank_no_rank))
                    } else {
                        String.format(context.getString(R.string.at_category_tip_single), infoList[i].date,
                                infoList[i].index.toString())
                    }
                    point.tip = tip
                    points.add(point)
                }
            } else {
                // Both dates are parsed in UTC, so only their difference
                // matters.
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val end = sdf.parse(spyQueryBean.endDate)?.time ?: 0L
                val begin = sdf.parse(spyQueryBean.startDate)?.time ?: 0L
                // The difference between two UTC midnights is a whole number of days, and the
                // extra 1,000,000 ms only absorbs rounding before the integer division. Example: a
                // three-day gap gives (259,200,000 + 1,000,000) / 86,400,000 = 3, and the loop
                // then makes 4 points, with both ends included.
                val intervalDays = ((end - begin + 1000000) / (3600 * 24 * 1000)).toInt()
                for (i in 0..intervalDays) {
                    val dateStr = DateUtils.datePlusDays(spyQueryBean.startDate, i)
                    val info = getRankInfo(category, dateStr, timeZone!!)

                    val label = dateStr.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val date = label[1] + "-" + label[2]
                    val point = LineChart3.ChartPoint(date, info.index.toFloat())
                    // The tip shows info.date, which is the reading's own date or, for a
                    // placeholder, the full requested date rather than the short axis label.
                    val tip = if (point.value <= 0) {
                        String.format(context.getString(R.string.at_category_tip),
                                info.date, context.getString(R.string.category_rank_no_rank))
                    } else {
                        String.format(context.getString(R.string.at_category_tip), info.date, info.index.toString())
                    }
                    point.tip = tip
                    points.add(point)
                }
            }
        }
        return points
    }
}
