/*
 * Pairs two mutable lists of performance beans, named now and pop.
 */
package com.garrotec.app.module.performance

import com.garrotec.app.base.INoProguard

data class AsinPerformanceData(
    val now: MutableList<ShopPerformanceAsinBean>,
    val pop: MutableList<ShopPerformanceAsinBean>
) : INoProguard
