package app.event

/**
 * Posted on RxEventBus after a purchase went through (NewPaymentDoneActivity), so the package and
 * credit screens close or reload.
 */
class PaymentDoneEvent
