/*
 * Plain field holder for one refund record, with every field defaulting to zero or an empty
 * string.
 */
package com.garrotec.app.module.refund.retport.bean

import com.garrotec.app.base.BaseAsinBean

class RefundDetailBean : BaseAsinBean() {
    var quantity: Int = 0
    var refund: Float = 0F
    var date: String = ""
    var reason: String = ""
    var comments: String = ""
    var orderId: String = ""
    var disposition: String = ""
    var status: String = ""

}
