/*
 * One line item of an order, with its identifier, quantity and amount.
 */
package com.garrotec.app.module.orders.bean

import com.garrotec.app.base.BaseAsinBean

class OrderItem : BaseAsinBean() {
    var orderItemId = ""
    var quantity = 0
    var amount = 0f
}
