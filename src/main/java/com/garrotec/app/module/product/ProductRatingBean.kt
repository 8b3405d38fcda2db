package com.garrotec.app.module.product

import com.garrotec.app.base.INoProguard

/**
 * 商品评分
 */
data class ProductRatingBean (
    /** asin */
    var asin: String="",
    /** rating */
    var rating: Float=0f,
    /** status */
    var status: Int=0
) : INoProguard
