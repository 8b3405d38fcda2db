/*
 * Holds one review analysis record, with product and marketplace identifiers, dates, status,
 * progress and nested Reports; every field has a default, so an empty instance can be built.
 */
package com.garrotec.app.module.review.detail

import com.garrotec.app.base.INoProguard

data class AiReviewAnalysisDetailBean(
    var asin: String = "",
    var createTime: Long = 0L,
    var endDate: String? = null,
    var id: String = "",
    var imageUrl: String = "",
    var marketplaceId: String = "",
    var progressPercentage: Int = 0,
    var reports: Reports = Reports(),
    var sizes: Int = 0,
    var startDate: String? = null,
    var status: String = "",
    var updateTime: Long? = null,
    var view: Boolean = false
) : INoProguard
