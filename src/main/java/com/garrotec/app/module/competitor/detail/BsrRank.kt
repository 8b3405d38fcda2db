package com.garrotec.app.module.competitor.detail

import com.garrotec.app.base.INoProguard

/**
 * 当前sku的主销售排名
 */
data class BsrRank(
    var catId: String = "",
    var rank: Int = 0
) : INoProguard
