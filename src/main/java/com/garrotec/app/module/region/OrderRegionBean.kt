/*
 * One region's row: order count, sales count and share, keyed by region.
 */
package com.garrotec.app.module.region

import com.garrotec.app.base.INoProguard

class OrderRegionBean:INoProguard {
    var orderNum: Int = 0
    var region: String = ""
    var salesNum: Int = 0
    var percent: Double = 0.0
}
