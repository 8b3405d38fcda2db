package com.garrotec.app.module.analysis.ad.manager.settings

/**
 * 广告活动竞价调整请求
 */
class AudienceBiddingEntityRequest(
        placementBidding: ArrayList<Entity> = arrayListOf(),
        /**
         * 竞价策略
         */
        strategy: String = "",
        /**
         * 竞价调整
         */
        var audienceBidAdjustments: ArrayList<AudienceBidAdjustmentRequest> = arrayListOf()
) : BiddingEntityRequest(placementBidding = placementBidding, strategy = strategy)
