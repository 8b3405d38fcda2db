/*
 * Describes the order linked to a review: the buyer, status, fulfillment channel, ordered items
 * and an optional total.
 */
package com.garrotec.app.module.notification.comment.bean

import com.garrotec.app.base.INoProguard

/**
 * 评论亚马逊订单id关联
 */
class ReviewOrder : INoProguard{

    // 订单商品
    var orderDetails: ArrayList<ReviewOrderItem> = arrayListOf()
    // 购买人
    var buyerName: String = ""
    // 购买人邮箱
    var buyerEmail: String = ""
    // 状态
    var orderStatus: String = ""
    // 订单id
    var amazonOrderId: String = ""
    /**
     * This is nullable, so readers must handle a missing total.
     */
    var orderTotal: ReviewOrderTotal? = null
    // 配送方式
    var fulfillmentChannel: String = ""

}
