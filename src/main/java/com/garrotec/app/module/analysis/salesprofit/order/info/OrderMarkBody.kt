/*
 * Carries order IDs, tag maps keyed by text with integer values, and a remark, all starting empty.
 */
package com.garrotec.app.module.analysis.salesprofit.order.info

import com.garrotec.app.base.INoProguard

class OrderMarkBody : INoProguard {
    /**
     * 订单ID
     */
    var orderIds = arrayListOf<String>()

    /**
     * 标签
     */
    var orderTags = arrayListOf<HashMap<String, Int>>()

    /**
     * 备注
     */
    var remarks = ""
}
