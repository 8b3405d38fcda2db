/*
 * PaymentPresenterImpl observes every request on AndroidSchedulers.mainThread(), so each callback
 * here arrives on the main thread and may touch views directly.
 */
package com.garrotec.app.module.usercenter.packageinfo.single.payment

/**
 * The payment screen (PaymentActivity) as PaymentPresenterImpl reports to it.
 */
interface PaymentView {
    fun updatePayAmount(amount: Float)

    fun showBuyLayout()

    fun updateCouponCount(count: Int)

    fun onOrderValidated(bean: PaymentOrderBean)

    fun onPaySuccess()

    fun onPayError(message: String)

    fun onPaymentOrderCreated(bean: PaymentOrderBean)

    fun onPaymentOrderReady(bean: PaymentOrderBean)
}
