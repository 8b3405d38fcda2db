package com.garrotec.app.k

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import currency.CurrencyHelper

/**
 * Builds the Alipay app-pay order string (PaymentActivity.startPay): the order parameters, the
 * URL-encoded parameter string and its RSA2 signature.
 */
object PayOrderSigner {

    fun buildOrderParamMap(orderNo: String, price: Float, subject: String): Map<String, String> {
        val bizContent = "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\"" +
            String.format(Locale.US, "%.2f", price) + "\",\"subject\":\"" + subject + "\",\"out_trade_no\":\"" + orderNo + "\"}"
        return linkedMapOf(
            "app_id" to CurrencyHelper.getAppId(),
            "biz_content" to bizContent,
            "charset" to "utf-8",
            "method" to "alipay.trade.app.pay",
            "sign_type" to "RSA2",
            "timestamp" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()),
            "version" to "1.0"
        )
    }

    fun buildOrderParam(params: Map<String, String>): String =
        params.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }

    /**
     * The signature needs the merchant's RSA2 private key; this build holds none, so nothing is
     * signed (PaymentActivity does not start a payment without an Alipay app id).
     */
    fun getSign(params: Map<String, String>): String {
        throw IllegalStateException("No Alipay signing key in this build")
    }
}
