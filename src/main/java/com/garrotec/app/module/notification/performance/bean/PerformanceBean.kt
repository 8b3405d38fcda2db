/*
 * Holds a createTime and a list of performance entries; formatTime multiplies createTime by 1000
 * before formatting it as a day.
 */
package com.garrotec.app.module.notification.performance.bean

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.DateFormatUtils

class PerformanceBean : INoProguard {
    var createTime: Long = 0

    var list = ArrayList<PerformanceData>()

    /**
     * 获取格式化后的时间
     */
    fun formatTime(): String {
        return DateFormatUtils.formatDay(createTime * 1000)
    }
}
