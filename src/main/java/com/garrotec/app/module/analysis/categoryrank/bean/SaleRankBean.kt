/*
 * Row model for the rank-tracking product list. It keeps the rank history for each category and
 * derives the newest rank, yesterday's rank and the change between them, all for the private
 * defaultCategory. The newest rank is the last entry inside the window from yesterday to today's
 * end. Yesterday's rank is the last entry whose shop date is one day back. 0 marks missing data.
 */
package com.garrotec.app.module.analysis.categoryrank.bean

import android.text.TextUtils
import com.garrotec.app.base.BaseAsinSkusBean
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.DateUtil

/**
 * 排名追踪产品列表
 **/
class SaleRankBean : BaseAsinSkusBean() {
    var id = -1L//排名id
    var title = ""//产品的title
    var top = -1//排名名次
    private var defaultCategory: String = ""//默认绑定的类目名称
    var createTime: Long = 0
    var rank: HashMap<String, ArrayList<AsinIndexInfo>> = HashMap() //对应的产品的排名数据，格式： [type in categories] {"time": time, "index": index}
    /**
     * Defaults to 1; only the value 3 is read here, through isOutOfDate.
     */
    var status = 1//3：已过期

    val isOutOfDate: Boolean
        get() = status == 3


    // 日增长或减少,默认使用与当前产品绑定的排名做比较
    fun getUpOrDown(): Int {
        val newRank = newRankNumByCategory
        val oldRank = getYesterdayRankNumByCategory(defaultCategory)
        // Returns 0 when the ranks match or yesterday's is missing; otherwise it returns newest
        // minus yesterday, e.g. 20 against 25 gives -5, even when the newest rank is missing (0
        // against 25 gives -25).
        return if (newRank == oldRank) {
            0
        } else if (oldRank == 0) {
            0
        } else if (newRank > oldRank) {
            //排名升高
            newRank - oldRank
        } else {
            //排名降低
            newRank - oldRank
        }
    }

    /**
     * 使用当前的绑定的类目的子类目做排名数据
     */
     fun getDefaultNewRank(): String  {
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
     * Formats yesterday's rank like getDefaultNewRank: 0 becomes "-" and a thrown exception "0".
     */
    fun getDefaultYesterdayRank(): String  {
        return try {
            val top = getYesterdayRankNumByCategory(defaultCategory)
            if (top==0){ "-"}else{
                top.toString() + ""
            }
        } catch (e: Exception) {
            "0"
        }
    }

    /**
     * 最新排名用绑定的产品为主
     */
    private val newRankNumByCategory: Int
        get() {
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
                // bean.time is compared as text with the millisecond bounds, so both are assumed
                // to have the same digit count.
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
            // A match needs formatShopDateString to produce the same text form as
            // getDaysAgoFromShopDate.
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
}
