/*
 * One ordered product line, which adds the seller SKU and quantity to the base bean.
 */
package com.garrotec.app.module.notification.comment.bean

import com.garrotec.app.base.BaseAsinBean

/**
 * 订单商品
 */
class ReviewOrderItem : BaseAsinBean() {

    var sellerSku: String = ""
    var quantityOrdered: Int = 0

}
