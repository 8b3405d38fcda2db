/*
 * Holds one tracked keyword's rank history and search-volume trend, and turns them into the values
 * and labels the keyword-rank screens show. Most readers first pick one entry out of rank. That
 * entry is either the last one inside the window from yesterdayMillis to todayEndMillis, the last
 * one for a given shop date, or simply the second-to-last entry. Organic and ad index changes are
 * the latest window entry minus that second-to-last entry, and the text, span and colour builders
 * all reuse those two lookups. Hourly lists are fixed label slots filled from matching entries,
 * and nothing is cached, so each call recomputes from rank.
 */
package com.garrotec.app.module.analysis.keywordrank.bean

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.module.free.tool.volume.bean.KeywordTrendBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels

class KeyWord : BaseAsinBean() {

    // 关键字id
    var id: Long = 0
    // 搜索量
    var volume = 0
    // 关键字名称
    var name = ""
    // 热度
    var popularity = 1
    var total = 0
    // 关键字排名信息
    var rank = arrayListOf<KeyWordPageInfo>()
    // 搜索量走势
    var trends = arrayListOf<KeywordTrendBean>()
    // 状态：3-过期
    var status = 1

    //自然排名波动
    fun getNewRankChange(): Int {
        val pageInfo = getLast24hKeywordInfoPageInfo()
        val y48PageInfo = getLast48hKeywordInfoPageInfo()
        // The latest entry inside the 24-hour window is compared with the second-to-last entry of
        // the whole list, which need not fall in that window; a positive result means the index
        // grew.
        return (pageInfo!!.index - y48PageInfo!!.index)
    }

    //自然排名波动文本
    fun getNewRankChangeText(): String {
        val pageInfo = getLast24hKeywordInfoPageInfo()
        val y48PageInfo = getLast48hKeywordInfoPageInfo()
        // A zero index on either side gives "-". Otherwise a larger index is shown with a minus
        // and a smaller or equal one with a plus: 12 after 8 gives "-4", 5 after 9 gives "+4", and
        // equal values give "+0".
        return if (pageInfo!!.index != 0 && y48PageInfo!!.index != 0) {
            val change = pageInfo.index - y48PageInfo.index
            if (change > 0) "-" + change
            else "+" + Math.abs(change)
        } else {
            "-"
        }
    }

    //获取指定日期的关键字信息
    private fun getKeywordInfo(time: String): KeyWordPageInfo {
        // Keeps the last entry whose shop-formatted date equals time, and falls back to a fresh
        // KeyWordPageInfo when none match.
        val result = rank
        var pages = ArrayList<KeyWordPageInfo>()
        result.forEach {
            if (DateFormatUtils.formatShopDateString(it.time) == time) {
                pages.add(it)
            }
        }
        if (pages.isEmpty()) {
            return KeyWordPageInfo()
        } else {
            return pages[pages.size - 1]
        }
    }


    /**
     * 最新自然排名
     */
    fun getNewRankNum(): Int {
        // The window bounds are millisecond values turned into strings and compared with each
        // entry's time string.
        val start = DateFormatUtils.yesterdayMillis().toString()
        val end = DateFormatUtils.todayEndMillis().toString()

        val keywords = rank.filter { (it.time >= start) && (it.time <= end) }
        if (rank.size == 0) {
            return -1
        }
        try {
            if (keywords.isEmpty()) {
                return -1
            }
            val indexInfo = ArrayList<KeyWordPageInfo>();

            keywords.forEach {
                // Only positive indices count as a rank, and the last one in list order wins, so
                // window indices 0, 5, 0 give 5. Every other outcome, including an exception,
                // returns -1.
                if (it.index > 0) {
                    indexInfo.add(it)
                }
            }

            if (indexInfo.isEmpty()) {
                return -1
            }
            val newIndex = indexInfo[indexInfo.size - 1].index
            //最新排名index
            return newIndex
        } catch (e: Exception) {
            return -1
        }

    }


    /**
     * 自然排名展示信息
     */
    fun getNatureIndex(mContext: Context): SpannableStringBuilder {
        // The change text is hidden when the index did not move or either side had a zero index. A
        // positive change is coloured with the warn colour, and anything else with proportion_up.
        val newRankChangeText = getNewRankChangeText()
        val newRankChange = getNewRankChange()
        return Ama4sellerUtils.buildThreePartSpan(
            mContext,
            Ama4sellerUtils.joinWithColon(
                mContext,
                FilterRadioLabels.getLocalizedString(R.string.keywordQuery_natureRank),
                ""
            ),
            getLast24hKeywordInfoPageInfo()!!.indexText,
            R.color.black,
            if (newRankChange == 0 || newRankChangeText == "-") "" else newRankChangeText,
            if (newRankChange > 0) R.color.common_warn_text_color else R.color.proportion_up
        )
    }

    //获取指定日期的关键字信息
    fun getAsinRankInfo(date: String): KeyWordPageInfo {
        // With no history, a placeholder is returned that carries the requested date and -1 for
        // index, adIndex and total, the same as when no entry matches below.
        if (rank.size == 0) {
            val info = KeyWordPageInfo()
            info.date = date
            info.index = -1
            info.adIndex = -1
            info.total = -1
            return info
        }
        // Several entries on the same shop date resolve to the last one in list order.
        val info = rank.filter { TextUtils.equals(DateFormatUtils.formatShopDateString(it.time), date) }
        if (info.isNotEmpty()) {
            return info[info.size - 1]
        }
        val emptyInfo = KeyWordPageInfo()
        emptyInfo.date = date
        emptyInfo.index = -1
        emptyInfo.adIndex = -1
        emptyInfo.total = -1
        return emptyInfo
    }

    //获取一天24小时的关键字信息
    fun getOneDayKeywordInfo(date: String): List<KeyWordPageInfo> {
        val result = ArrayList<KeyWordPageInfo>()
        // The range 0..24 is inclusive, so 25 slots labelled "0:00" through "24:00" are built,
        // each starting at index -1.
        for (i in 0..24) {
            val info = KeyWordPageInfo()
            info.date = "$i:00"
            info.index = -1
            result.add(info)
        }
        if (rank.size == 0) {
            return result
        }
        val info = rank.filter { DateFormatUtils.formatShopDateString(it.time) == date }
        info.forEach {
            // Each entry goes to the first slot whose label equals its hour label. A later entry
            // for the same hour overwrites an earlier one, and only index is copied.
            val hourLabel = DateFormatUtils.formatHourLabel(it.time)
            for (i in result.indices) {
                if (TextUtils.equals(hourLabel, result[i].date)) {
                    result[i].index = it.index
                    break
                }
            }
        }
        return result
    }

    //获取最近24小时关键字信息
    fun getLast24hKeywordInfo(): List<KeyWordPageInfo> {
        val start = DateFormatUtils.yesterdayMillis().toString()
        val end = DateFormatUtils.todayEndMillis().toString()
        val startHour = DateFormatUtils.hourOfDay(start)
        val endHour = DateFormatUtils.hourOfDay(end)
        val result = ArrayList<KeyWordPageInfo>()
        // Slots run from the hour after startHour up to 23, then wrap to 0 through endHour;
        // startHour 20 and endHour 5 give "21:00" to "23:00" followed by "0:00" to "5:00". Every
        // value starts at -1.
        for (i in startHour + 1..23) {
            val info = KeyWordPageInfo()
            info.date = "$i:00"
            info.index = -1
            info.adIndex = -1
            info.total = -1
            result.add(info)
        }
        if (endHour >= 0) {
            for (i in 0..endHour) {
                val info = KeyWordPageInfo()
                info.date = "$i:00"
                info.index = -1
                info.adIndex = -1
                info.total = -1
                result.add(info)
                if (i == endHour) {
                    break
                }
            }
        }
        if (rank.size == 0) {
            return result
        }
        // Matching entries copy index, adIndex, campaign, group and total into the first slot with
        // the same hour label, and later entries for that hour win.
        val info = rank.filter { (it.time >= start) && (it.time <= end) }
        for ((_, v) in info.withIndex()) {
            val date = DateFormatUtils.formatHourLabel(v.time)
            for ((_, item) in result.withIndex()) {
                if (date == item.date) {
                    item.index = v.index
                    item.adIndex = v.adIndex
                    item.campaignName = v.campaignName
                    item.groupName = v.groupName
                    item.total = v.total
                    break
                }
            }
        }
        return result
    }

    /**
     * 最近24小时关键字信息
     */
    fun getLast24hKeywordInfoPageInfo(): KeyWordPageInfo {

        val start = DateFormatUtils.yesterdayMillis().toString()
        val end = DateFormatUtils.todayEndMillis().toString()

        // Returns the last entry in list order within the window, or an empty KeyWordPageInfo when
        // the window has none.
        val info = rank.filter { (it.time >= start) && (it.time <= end) }

        if (info.isEmpty()) {
            return KeyWordPageInfo()
        } else {
            return info[info.size - 1]
        }
    }

    /**
     * 倒数第二条排名信息，用于计算排名波动
     */
    private fun getLast48hKeywordInfoPageInfo(): KeyWordPageInfo {

        // Picks by position, not by time. With fewer than two entries, comparisons are made
        // against an empty KeyWordPageInfo.
        if (rank.size < 2) {
            return KeyWordPageInfo()
        } else {
            return rank[rank.size - 2]
        }
    }

    //今日排名波动
    fun getTodayRankChange(): Int {
        //今日排名
        val todayTime = DateUtil.getShopDate()
        // Today's and yesterday's entries are looked up by shop date, so a missing day is compared
        // as an empty KeyWordPageInfo.
        val todayKeywordInfo = getKeywordInfo(todayTime)

        //昨日排名
        val yesterdayTime = DateUtil.getDaysAgoFromShopDate(1)
        val yesterdayKeywordInfo = getKeywordInfo(yesterdayTime)

        return (todayKeywordInfo.index - yesterdayKeywordInfo.index)
    }

    //今日排名波动
    fun getTodayRankChangeText(): String {
        //今日排名
        val todayTime = DateUtil.getShopDate()
        val todayKeywordInfo = getKeywordInfo(todayTime)

        //昨日排名
        val yesterdayTime = DateUtil.getDaysAgoFromShopDate(1)
        val yesterdayKeywordInfo = getKeywordInfo(yesterdayTime)

        // Unlike the 24-hour change text, this carries no sign, only the size of the move: 9 then
        // 4 gives "4". A zero index on either day gives "-".
        return if (yesterdayKeywordInfo.index == 0 || todayKeywordInfo.index == 0) {
            "-"
        } else {
            Math.abs(todayKeywordInfo.index - yesterdayKeywordInfo.index).toString()
        }
    }

    /**
     * 自然展示信息
     */
    fun showPageInfo(context: Context): String {
        val pages = getLast24hKeywordInfoPageInfo()
        // This local rank is the latest index, and it shadows the rank list for the rest of the
        // method.
        val rank = pages.index
        val page = pages.page
        val pageIndex = pages.pageIndex
        // A page of 0 shows only "-". A pageIndex of 0 keeps the rank and page but shows "-" for
        // the position on the page.
        return when {
            page == 0 -> {
                "${context.getString(R.string.rank_24)}: ${"-"}"
            }
            pageIndex == 0 -> {
                "${context.getString(R.string.rank_24)}: $rank " + String.format(context.getString(R.string.keyword_page_info), page.toString(), "-")
            }
            else -> {
                "${context.getString(R.string.rank_24)}: $rank " + String.format(context.getString(R.string.keyword_page_info), page.toString(), pageIndex.toString())
            }
        }
    }

    /**
     * 广告展示信息
     */
    fun getSpIndex(mContext: Context, type: Int): SpannableStringBuilder {
        // Same layout as getNatureIndex, but fed by adIndex and sPIndexText.
        val newRankNum = getNewSPRankChangeText()
        val newSPRankChange = getNewSPRankChange()
        val stringBuffer = Ama4sellerUtils.buildThreePartSpan(
            mContext,
            Ama4sellerUtils.joinWithColon(
                mContext,
                FilterRadioLabels.getLocalizedString(R.string.reversecmp_sheet_cmptab_sprank),
                ""
            ),
            getLast24hKeywordInfoPageInfo()!!.sPIndexText,
            R.color.black,
            if (newSPRankChange == 0 || newRankNum == "-") "" else newRankNum,
            if (newSPRankChange > 0) R.color.common_warn_text_color else R.color.proportion_up
        )
        // When type is 0, the name of the latest 24-hour entry is also appended after a space.
        if (type == 0) {
            stringBuffer.append(" " + getLast24hKeywordInfoPageInfo().name)
        }
        return stringBuffer
    }

    //广告排名波动
    private fun getNewSPRankChange(): Int {
        // Ad-index counterpart of getNewRankChange, also measured against the second-to-last entry
        // of rank.
        val pageInfo = getLast24hKeywordInfoPageInfo()
        val y48PageInfo = getLast48hKeywordInfoPageInfo()
        return (pageInfo!!.adIndex - y48PageInfo!!.adIndex)
    }

    //广告排名波动文本
    private fun getNewSPRankChangeText(): String {
        val pageInfo = getLast24hKeywordInfoPageInfo()
        val y48PageInfo = getLast48hKeywordInfoPageInfo()
        // Same sign rule as getNewRankChangeText: a larger adIndex gets a minus, and a zero on
        // either side gives "-".
        return if (pageInfo!!.adIndex != 0 && y48PageInfo!!.adIndex != 0) {
            val change = pageInfo.adIndex - y48PageInfo.adIndex
            if (change > 0) "-" + change
            else "+" + Math.abs(change)
        } else {
            "-"
        }
    }

    fun getThumbnailPoints(compareTime: String): ArrayList<Float> {
        val trendList = arrayListOf<Float>()
        // Keeps trend values whose time string sorts at or after compareTime, in list order.
        trends.filter { it.time >= compareTime }.forEach {
            trendList.add(it.value)
        }
        return trendList
    }

    //是否已跟踪
    fun isTracked(): Boolean {
        // Any positive id counts as tracked, while the default 0 does not.
        return id > 0
    }

    // 检查是否最近24小时一条关键字数据也没有
    fun checkLast24hNoKeyword(): Boolean {
        val start = DateFormatUtils.yesterdayMillis().toString()
        val end = DateFormatUtils.todayEndMillis().toString()
        // True when no rank entry falls between yesterdayMillis and todayEndMillis, compared as
        // strings like the other window readers.
        return rank.filter { (it.time >= start) && (it.time <= end) }.isEmpty()
    }

    // 是否过期
    fun isOutOfDate() : Boolean {
        return status == 3
    }
}
