/*
 * Declares what the payment screen asks for: a coupon count and a coupon-adjusted price, then one
 * of six order calls (with or without a coupon), then a WeChat order or a payment check for an
 * order number.
 */
package com.garrotec.app.module.usercenter.packageinfo.single.payment

import app.base.BasePresenter

/**
 * Orders and coupons of the (old model) package payment screen; PaymentPresenterImpl carries them out.
 */
interface PaymentPresenter : BasePresenter {
    fun getCouponCount(price: Float, type: Int, level: Int)

    fun getCouponDiscount(couponId: Int, packageId: Int, price: Float)

    fun buyPackage(packageId: Int, payType: Int, month: Int)

    fun buyPackageWithCoupon(packageId: Int, couponId: Int, payType: Int, month: Int)

    /**
     * Unlike buyPackage, month comes before payType here; callers passing positional arguments
     * must follow each signature's own order.
     */
    fun updatePackage(packageId: Int, month: Int, payType: Int)

    fun updatePackageWithCoupon(packageId: Int, month: Int, couponId: Int, payType: Int)

    fun updateAtPackage(packageId: Int, month: Int, payType: Int)

    fun updateAtPackageWithCoupon(packageId: Int, month: Int, couponId: Int, payType: Int)

    fun getWxPayOrder(orderNo: String)

    fun checkPayOrder(orderNo: String)
}
