package com.garrotec.app.module.competitor.detail.operation.detail

import com.garrotec.app.base.INoProguard

/**
 *Buy together with data
 *bean class
 */
data class BuyTogether(
    var asin: String = "",
    var imageUrl: String = "",
): INoProguard
