/*
 * Pairs a rank with a timestamp, the same shape as SaleRank here.
 */
package com.garrotec.app.module.competitor.detail.operation

import com.garrotec.app.base.INoProguard

data class Bsr(
        var rank: Int = 0,
        var timestamp: Long = 0) : INoProguard
