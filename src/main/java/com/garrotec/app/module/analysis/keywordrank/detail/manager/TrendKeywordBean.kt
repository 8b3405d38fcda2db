/*
 * Holds one keyword with its type, popularity, volume and time-stamped trend values, and picks out
 * the trend values from a given time onward.
 */
package com.garrotec.app.module.analysis.keywordrank.detail.manager

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.free.tool.volume.bean.KeywordTrendBean

class TrendKeywordBean : INoProguard {
    // 词
    var keyword = ""
    var type = ""
    var popularity = 0
    var volume = 0
    var trends = ArrayList<KeywordTrendBean>()

    /**
     * Keeps values whose time sorts at or after compareTime by string order, so times must share
     * one format; with times "03", "05", "07" and compareTime "05" it returns the last two values
     * in list order.
     */
    fun getThumbnailPoints(compareTime: String): ArrayList<Float> {
        val points = arrayListOf<Float>()
        trends.forEach {
            if (it.time.compareTo(compareTime) >= 0) {
                points.add(it.value)
            }
        }
        return points
    }
}
