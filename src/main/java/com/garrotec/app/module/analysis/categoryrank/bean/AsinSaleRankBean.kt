/*
 * Holds one product's rank history per category and turns it into display values: the latest rank,
 * yesterday's rank, the day-over-day change and hourly series for charts. Every reader looks up
 * the list for a category in rank, filters its entries by a time window or by shop-formatted date,
 * and takes the last match in list order, so results depend on each list being kept in time order.
 * Missing data yields 0 for rank numbers and NOT_ADDED in series entries. status is set from
 * outside and drives the tracking flags through WORk and EXPIRED.
 */
package com.garrotec.app.module.analysis.categoryrank.bean

import android.text.TextUtils
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.DateUtil

class AsinSaleRankBean : INoProguard {
    var id: Long = 0
    var top = 0
    var defaultCategory: String = ""
    var createTime: Long = 0
    var rank: HashMap<String, ArrayList<AsinIndexInfo>> = HashMap()
    var status = -1//1：已跟踪 3：已过期

    val WORk = 1//初始化/开启追踪
    val EXPIRED = 3//已过期
    /**
     * Also written as the index of placeholder entries that have no matching rank data.
     */
    val NOT_ADDED = -1
    val DEL = 2//失效

    //是否为挖掘的数据, true为挖掘数据
    val isMiningData: Boolean
        get() = System.currentTimeMillis() - createTime < 24 * 60 * 60 * 1000

    //是否在跟踪对应的asin
    val isOnTracker: Boolean
        get() = status == WORk

    //是否显示对应的操作线
    val isShowTracker: Boolean
        get() = isOnTracker || isOnExpired

    //是否是已经过期
    val isOnExpired: Boolean
        get() = status == EXPIRED

    // 日增长或减少,默认使用与当前产品绑定的排名做比较
    val upOrDown: Int
        get() {
            val newRank = newRankNumByCategory
            val oldRank = getYesterdayRankNumByCategory(defaultCategory)
            // Example: newest 12 and yesterday 15 give -3, while newest 15 and yesterday 12 give
            // 3. Both unequal branches return the same difference. A missing yesterday rank (0)
            // gives 0, but a missing newest rank against yesterday 15 gives -15.
            return if (newRank == oldRank) {
                0
            } else if (oldRank == 0) {
                0
            } else if (newRank > oldRank) {
                newRank - oldRank
            } else {
                newRank - oldRank
            }
        }

    /**
     * 使用当前的绑定的类目的子类目做排名数据
     */
    fun getDefaultNewRank(): String  {
        // Shows a missing rank (0) as "-", any other rank as its decimal text, and "0" if the
        // lookup throws.
        return try {
            val top = newRankNumByCategory

            if (top==0){ "-"}else{
                top.toString() + ""
            }
        } catch (e: Exception) {
            "0"
        }
    }

    /**
     * Formats the same way as the overload above, but for a chosen category.
     */
    fun getDefaultNewRank(category: String): String  {
        return try {
            val top = getNewRankNumByCategory(category)
            if (top==0){ "-"}else{
                top.toString() + ""
            }
        } catch (e: Exception) {
            "0"
        }
    }

    /**
     * Returns the rank of the last entry whose time lies between yesterday's bound and today's
     * end, or 0 when the map, the category or the window is empty; an empty category falls back to
     * defaultCategory.
     */
    private fun getNewRankNumByCategory(category: String): Int {
        if (rank.size == 0) {
            return 0
        }
        var cc = category
        if (TextUtils.isEmpty(category)) {
            cc = defaultCategory
        }
        if (TextUtils.isEmpty(cc)) {
            return 0
        }
        // 数据处理，按时间从小到大排列
        val data = rank[cc] ?: return 0
        if (data.size == 0) {
            return 0
        }
        val time1 = DateFormatUtils.yesterdayMillis().toString()
        // 自然日 获取当前时间 点
        val time2 = DateFormatUtils.todayEndMillis().toString()


        val infos = ArrayList<AsinIndexInfo>()
        // 筛选数据
        for (bean in data) {
            // Times are compared as strings against the millisecond bounds, so the window follows
            // numeric order only when both sides have the same number of digits.
            if (bean.time.compareTo(time1) >= 0 && bean.time.compareTo(time2) <= 0) {
                infos.add(bean)
            }
        }
        // 取出最新值
        return if (infos.isNotEmpty()) {
            // The last match in list order is taken as newest; entries are not re-sorted here.
            val index = infos.size - 1
            infos[index].index
        } else 0
    }

    /**
     * 最新排名用绑定的产品为主
     */
    private val newRankNumByCategory: Int
        get() {
            // Same window and selection as getNewRankNumByCategory, fixed to defaultCategory with
            // no fallback.
            if (rank.size == 0) {
                return 0
            }
            if (TextUtils.isEmpty(defaultCategory)) {
                return 0
            }
            // 数据处理，按时间从小到大排列
            val data = rank[defaultCategory] ?: return 0
            if (data.size == 0) {
                return 0
            }
            val time1 = DateFormatUtils.yesterdayMillis().toString()
            // 自然日 获取当前时间 点
            val time2 = DateFormatUtils.todayEndMillis().toString()
            val infos = ArrayList<AsinIndexInfo>()
            // 筛选数据
            for (bean in data) {
                if (bean.time.compareTo(time1) >= 0 && bean.time.compareTo(time2) <= 0) {
                    infos.add(bean)
                }
            }
            // 取出最新值
            return if (infos.isNotEmpty()) {
                val index = infos.size - 1
                infos[index].index
            } else 0
        }

    /**
     * Matches by the shop-formatted date one day back instead of a time window, so a match needs
     * formatShopDateString and getDaysAgoFromShopDate to produce the same text; returns the last
     * match or 0.
     */
    private fun getYesterdayRankNumByCategory(category: String): Int {
        if (rank.size == 0) {
            return 0
        }
        if (TextUtils.isEmpty(category)) {
            return 0
        }
        // 数据处理，按时间从小到大排列
        val data = rank[category] ?: return 0
        if (data.size == 0) {
            return 0
        }
        val time1 = DateUtil.getDaysAgoFromShopDate(1)
        val infos = ArrayList<AsinIndexInfo>()
        // 筛选数据
        for (bean in data) {
            if (DateFormatUtils.formatShopDateString(bean.time) == time1) {
                infos.add(bean)
            }
        }
        // 取出昨日的最新值
        return if (infos.isNotEmpty()) {
            val index = infos.size - 1
            infos[index].index
        } else 0
    }

    // 获取几天前的日期
    fun getDueDay(days: Int): String {
        return DateUtil.getDaysAgoFromShopDate(days)
    }

    // 获取所有的类目
    val allCategory: ArrayList<String>
        get() {
            if (rank.size == 0) {
                return ArrayList()
            }
            // Keys come out in HashMap iteration order, not sorted; the list is a new one, so
            // changing it leaves rank untouched.
            val sets: Set<String> = rank.keys
            val categorys = ArrayList<String>()
            categorys.addAll(sets)
            return categorys
        }

    val realTime: String
        get() = DateUtil.getShopDate()

    // 获取不到数据的时候使用当前的时间，值为-1
    fun getAsinRankInfo(category: String, date: String): AsinIndexInfo {
        // Every miss returns a fresh placeholder carrying the requested date and index NOT_ADDED;
        // a hit returns the stored entry itself, so changes to it alter rank.
        if (rank.size == 0) {
            return AsinIndexInfo().apply {
                this.date = date
                index = NOT_ADDED
            }
        }
        val data = rank[category]
        if (data == null || data.size == 0) {
            return AsinIndexInfo().apply {
                this.date = date
                index = NOT_ADDED
            }
        }
        val realData: ArrayList<AsinIndexInfo> = ArrayList()
        // 筛选数据
        for (bean in data) {
            // date must be in the same text form that formatShopDateString produces.
            if (TextUtils.equals(DateFormatUtils.formatShopDateString(bean.time),date)) {
                realData.add(bean)
            }
        }
        return if (realData.isEmpty()) {
            AsinIndexInfo().apply {
                this.date = date
                index = NOT_ADDED
            }
        } else {
            val index = realData.size - 1
            realData[index]
        }
    }

    fun getAsinAllRankInfo(category: String, date: String): List<AsinIndexInfo> {
        val allDate: MutableList<AsinIndexInfo> = ArrayList()
        // 设置 0-24 默认的加入列表中
        for (i in 0..24) {
            val info = AsinIndexInfo()
            info.date = "$i:00"
            info.index = NOT_ADDED
            allDate.add(info)
        }
        if (rank.size == 0) {
            return allDate
        }
        val data = rank[category]
        if (data == null || data.size == 0) {
            return allDate
        }
        val realData: ArrayList<AsinIndexInfo> = ArrayList()
        // 筛选数据
        for (bean in data) {
            if (TextUtils.equals(DateFormatUtils.formatShopDateString(bean.time), date)) {
                realData.add(bean)
            }
        }
        // 填充数据
        for (bean in realData) {
            // The label from formatHourLabel must equal the "H:00" form above exactly or the entry
            // is dropped; when several entries share an hour, the later one in the list overwrites
            // the earlier.
            val time = DateFormatUtils.formatHourLabel(bean.time)
            // 循环找到对应的位置
            for (i in allDate.indices) {
                val info = allDate[i]
                if (TextUtils.equals(time, info.date)) {
                    info.index = bean.index
                    break
                }
            }
        }
        return allDate
    }

    // 获取某一个当天，到当前的实时排名,从当前时间-1,从当前时间-1往前推23个小时
    fun getAsinAll24hRankInfo(category: String, startTime: String, endTime: String): List<AsinIndexInfo> {
        var start = DateFormatUtils.hourOfDay(startTime)
        val end = DateFormatUtils.hourOfDay(endTime)
        val allDate: MutableList<AsinIndexInfo> = ArrayList()
        // 设置 时间最小的到24点（次日）
        while (++start < 24) {
            val info = AsinIndexInfo()
            info.date = "$start:00"
            info.index = NOT_ADDED
            allDate.add(info)
        }

        // 设置 0-当前时间的
        for (i in 0..end) {
            val info = AsinIndexInfo()
            info.date = "$i:00"
            info.index = NOT_ADDED
            allDate.add(info)
        }
        if (rank.size == 0) {
            return allDate
        }
        val data = rank[category]
        if (data == null || data.size == 0) {
            return allDate
        }
        val realData: ArrayList<AsinIndexInfo> = ArrayList()
        // 筛选数据
        for (bean in data) {
            // Same string comparison as the day window above, here with the caller's bounds,
            // inclusive at both ends.
            if (bean.time.compareTo(startTime) >= 0 && bean.time.compareTo(endTime) <= 0) {
                realData.add(bean)
            }
        }
        // 填充数据
        for (bean in realData) {
            val time = DateFormatUtils.formatHourLabel(bean.time)
            // 循环找到对应的位置
            for (i in allDate.indices) {
                val info = allDate[i]
                if (TextUtils.equals(time, info.date)) {
                    info.index = bean.index
                    break
                }
            }
        }
        return allDate
    }
}
