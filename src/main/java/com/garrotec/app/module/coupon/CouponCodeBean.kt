/*
 * Holds a coupon with a status code, default 1, and message.
 */
package com.garrotec.app.module.coupon

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.coupon.bean.CouponBean

class CouponCodeBean : INoProguard {
    var coupon: CouponBean? = null
    var status = 1
    var message: String = ""
}
