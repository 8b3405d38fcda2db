package com.garrotec.app.module.notification.comment.bean

import com.garrotec.app.base.INoProguard

/**
 * 订单商品总计
 */
class ReviewOrderTotal : INoProguard {

    // 总计
    var amount: Float = 0F

}
