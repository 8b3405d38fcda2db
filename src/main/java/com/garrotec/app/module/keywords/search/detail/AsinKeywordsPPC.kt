/*
 * Bid figures for one keyword: a bid with its lowest and highest values, all zero by default.
 */
package com.garrotec.app.module.keywords.search.detail

import com.garrotec.app.base.INoProguard

data class AsinKeywordsPPC(
    var bidding: Double = 0.0,//竞价
    var keyword: String = "",//关键词
    var maxBidding: Double = 0.0,//最高价
    var minBidding: Double = 0.0//最低价
) : INoProguard
