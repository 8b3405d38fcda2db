/*
 * One time-stamped integer value, a single point of a trend series.
 */
package com.garrotec.app.module.keywords.search

import com.garrotec.app.base.INoProguard

data class Trend(
    var time: Long = 0L,//时间
    var value: Int = 0//值
) : INoProguard
