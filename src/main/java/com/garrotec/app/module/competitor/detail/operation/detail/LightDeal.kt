package com.garrotec.app.module.competitor.detail.operation.detail

import com.garrotec.app.base.INoProguard

/**
 * light Deal
 * Bean class
 */
data class LightDeal (

    // LD end time
    var endTimestamp: Long = 0,

    // Discount price
    var lightDealPrice: Double = 0.0,

    // LD start time
    var startTimestamp: Long = 0
    ):INoProguard
