/*
 * Holds one row of the cost detail list; targetActivityName is the class that is opened when the
 * row is tapped.
 */
package com.garrotec.app.module.product.multi.detail.cost.fee

import com.garrotec.app.base.INoProguard

data class ProductCostDetailBean(
    // 价格
    var price: Double = 0.0,
    var type: Int = 0,
    var name: String = "",
    var canClick: Boolean = false,
    // 提示信息
    var tip: String = "",
    //目标acitivity的类名
    var targetActivityName: String = ""
) : INoProguard
