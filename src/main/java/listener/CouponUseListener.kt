package listener

import com.garrotec.app.module.coupon.bean.CouponBean
import com.garrotec.app.module.coupon.bean.PackageIdBean

/**
 * Told when "use now" is tapped on a coupon, with the package the coupon applies to.
 */
interface CouponUseListener {
    fun onCouponUse(mPkBean: PackageIdBean, mCoupon: CouponBean)
}
