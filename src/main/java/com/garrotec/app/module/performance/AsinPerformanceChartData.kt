package com.garrotec.app.module.performance

import com.garrotec.app.base.INoProguard

/**
 * Holds one aggregate bean in sum and a list of chart-point beans.
 */
data class AsinPerformanceChartData(
    val sum: ShopPerformanceAsinBean,
    val chart: List<ShopPerformanceAsinBean>
) : INoProguard
