package app.listener

import com.garrotec.app.module.coupon.bean.CouponBean

/**
 * Told which coupon the user picked in the coupon list's select mode.
 */
interface CouponSelectListener {
    fun onCouponSelected(bean: CouponBean?)
}
