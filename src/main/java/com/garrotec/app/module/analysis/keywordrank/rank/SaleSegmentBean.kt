/*
 * Mutable holder for one hour's order count, principal and quantity ordered.
 */
package com.garrotec.app.module.analysis.keywordrank.rank

import com.garrotec.app.base.INoProguard

class SaleSegmentBean : INoProguard {
    var hour: String = ""
    var orders: Int = 0
    var principal: Float = 0f
    var quantityOrdered: Int = 0
}
