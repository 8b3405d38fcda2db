/*
 * CouponAdapter sorts the available coupons with this, those whose expire and status are both 0.
 */
package app.coupon

import com.garrotec.app.module.coupon.bean.CouponBean
import compare.CompareUtils

/**
 * 按 expireDay 排序
 */
class UnusedFirstComparator : Comparator<CouponBean> {
    override fun compare(o1: CouponBean, o2: CouponBean): Int {
        return CompareUtils.compare(o1.expireDay, o2.expireDay)
    }
}
