package com.garrotec.app.module.overview.core

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.home.overview.Sum
import java.util.ArrayList

/**
 * 广告总览，查询分天数据时返回的对象
 */
data class MultiAdSumDayBean(
    var sum: ArrayList<Sum> = arrayListOf()
) : INoProguard
