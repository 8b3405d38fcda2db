package com.garrotec.app.module.competitor.detail.operation.detail

import com.garrotec.app.base.INoProguard

/**
 * 卖家信息
 */
data class BuyboxSeller(
    var sellerId: String = "",
    var sellerName: String= ""
): INoProguard
