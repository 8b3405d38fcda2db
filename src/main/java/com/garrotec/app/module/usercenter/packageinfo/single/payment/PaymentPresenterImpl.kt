/*
 * Turns the payment screen's requests into CommonService or AtService calls, run on the IO
 * scheduler and delivered to PaymentView on the main thread. Every order call goes through the
 * private order helper, so all of them share one success hand-off and one error path. The two
 * coupon calls subscribe directly and pass no failure on to the view. The presenter holds no state
 * between calls besides the view.
 */
package com.garrotec.app.module.usercenter.packageinfo.single.payment

import com.garrotec.app.GarrotecApplication
import com.garrotec.app.R
import com.garrotec.app.module.coupon.bean.CouponBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.AtService
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.network.result.BaseEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Upgrades (buyPackage*) report the prepay order through onOrderValidated, new and renewed packages
 * (update*) through onPaymentOrderReady, the WeChat order through onPaymentOrderCreated. Failed
 * orders and payment checks go to onPayError, also when the call itself fails (BaseEntityConverter turns a
 * refusal into an exception, so it ends in onGenericError, not showError).
 */
class PaymentPresenterImpl(val mView: PaymentView) : PaymentPresenter {

    /**
     * A getter, not a stored value: createService is called on every access, against
     * AuthApiClient's current instance.
     */
    private val commonService get() = AuthApiClient.getInstance().createService(CommonService::class.java)
    private val atService get() = AuthApiClient.getInstance().createService(AtService::class.java)

    /**
     * Counts the coupons the coupon list offers for this price: not trial coupons, not expired, and
     * with no minimum or a minimum up to the price.
     */
    override fun getCouponCount(price: Float, type: Int, level: Int) {
        commonService.pullCoupons().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Array<CouponBean>>() {
                override fun onSuccess(content: Array<CouponBean>) {
                    // With price 99.0, a coupon with minConsume 0 or 50.0 counts, one with 120.0
                    // does not; a trial coupon or one whose expire is not 0 never counts, whatever
                    // its minimum.
                    mView.updateCouponCount(content.count {
                        !it.isTryUseType() && it.expire == 0 && (it.minConsume == 0f || it.minConsume <= price)
                    })
                }
            })
    }

    override fun getCouponDiscount(couponId: Int, packageId: Int, price: Float) {
        commonService.pullCouponPrice(couponId, packageId, price).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseEntity<Float>>() {
                override fun onSuccess(content: BaseEntity<Float>) {
                    // A null content leaves the shown amount unchanged, because the view is only
                    // called with a non-null price.
                    content.content?.let { mView.updatePayAmount(it) }
                }
            })
    }

    override fun buyPackage(packageId: Int, payType: Int, month: Int) {
        // The month count goes to the service as quantity; named arguments let the coupon variant
        // add coupon without disturbing the others.
        order(commonService.generateUpgradeOrder(packageId = packageId, payType = payType, quantity = month)) { mView.onOrderValidated(it) }
    }

    override fun buyPackageWithCoupon(packageId: Int, couponId: Int, payType: Int, month: Int) {
        order(commonService.generateUpgradeOrder(packageId = packageId, coupon = couponId, payType = payType, quantity = month)) { mView.onOrderValidated(it) }
    }

    override fun updatePackage(packageId: Int, month: Int, payType: Int) {
        // isCredit = false is passed only here; the coupon variant leaves isCredit at
        // generateOrder's default.
        order(commonService.generateOrder(packageId = packageId, quantity = month, payType = payType, isCredit = false)) { mView.onPaymentOrderReady(it) }
    }

    override fun updatePackageWithCoupon(packageId: Int, month: Int, couponId: Int, payType: Int) {
        order(commonService.generateOrder(packageId = packageId, quantity = month, coupon = couponId, payType = payType)) { mView.onPaymentOrderReady(it) }
    }

    override fun updateAtPackage(packageId: Int, month: Int, payType: Int) {
        // Same flow as updatePackage, but the order is made on AtService and passes no isCredit.
        order(atService.generateOrder(packageId = packageId, quantity = month, payType = payType)) { mView.onPaymentOrderReady(it) }
    }

    override fun updateAtPackageWithCoupon(packageId: Int, month: Int, couponId: Int, payType: Int) {
        order(atService.generateOrder(packageId = packageId, quantity = month, coupon = couponId, payType = payType)) { mView.onPaymentOrderReady(it) }
    }

    override fun getWxPayOrder(orderNo: String) {
        // Needs an order number from an earlier order call; the WeChat order it returns goes to
        // onPaymentOrderCreated.
        order(commonService.generateWxOrder(orderNo)) { mView.onPaymentOrderCreated(it) }
    }

    /**
     * Asks the backend whether the Alipay order was paid; only its answer opens the done screen.
     */
    override fun checkPayOrder(orderNo: String) {
        commonService.workInSystem(orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(content: String) {
                    // The returned string is not read: any successful answer counts as paid.
                    mView.onPaySuccess()
                }

                // super keeps BaseObserver's own handling of the server message before the view
                // gets the same message.
                override fun showError(message: String) {
                    super.showError(message)
                    mView.onPayError(message)
                }

                override fun onGenericError() {
                    // No super call, so the base handling is replaced; with no server message to
                    // show, the view gets the generic order-failed text from the application's
                    // resources.
                    mView.onPayError(GarrotecApplication.getInstance().getString(R.string.pk_order_fail))
                }
            })
    }

    /**
     * next runs on the main thread with the created order; a new order method only has to supply
     * its request and the view callback for success.
     */
    private fun order(request: Observable<BaseEntity<PaymentOrderBean>>, next: (PaymentOrderBean) -> Unit) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PaymentOrderBean>() {
                override fun onSuccess(content: PaymentOrderBean) {
                    next(content)
                }

                override fun showError(message: String) {
                    // As in checkPayOrder, the base handling runs first, then the view gets the
                    // message through onPayError.
                    super.showError(message)
                    mView.onPayError(message)
                }

                override fun onGenericError() {
                    mView.onPayError(GarrotecApplication.getInstance().getString(R.string.pk_order_fail))
                }
            })
    }
}
