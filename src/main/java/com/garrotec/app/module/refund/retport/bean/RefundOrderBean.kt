/*
 * Describes one refunded order and turns its disposition and status into display text. It inherits
 * the reason label from RefundBaseReason and reuses that class's key lookup for the disposition.
 */
package com.garrotec.app.module.refund.retport.bean

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.garrotec.app.R

@SuppressLint("DefaultLocale")
class RefundOrderBean : RefundBaseReason() {
    var quantity: Int = 0
    var refund: Float = 0F
    var date: String = ""
    var purchaseDate: String = ""
    var postedDate: String = ""
    var comments: String = ""
    var orderId: String = ""
    var disposition: String = ""
    var status: String = ""

    /**
     * The disposition goes through the same "_REFUND_REPORT_" key lookup as the reason, so an
     * empty disposition shows the pending label.
     */
    fun getProperty(context: Context): String = RefundBaseReason.resolveLabel(disposition)

    val propertyWarning: Boolean
        get() {
            if (TextUtils.isEmpty(disposition)) {
                return true
            }
            // The comparison ignores case, so "Sellable" gives no warning. Any other value, or an
            // empty one, raises the warning.
            return when (disposition.uppercase()) {
                //可售
                "SELLABLE" -> false
                else -> true
            }
        }

    /**
     * 获取退货状态
     */
    fun getRefundStatus(context: Context): String {
        if (TextUtils.isEmpty(status)) return context.getString(R.string.refund_not_done)
        // Matching is exact and case-sensitive. An unlisted status is shown as its raw text, and
        // an empty status shows the not-done string.
        return when (status) {
            "Reimbursed" -> context.getString(R.string.refund_status_reimbursed)
            "Repackaged Successfully" -> context.getString(R.string.refund_status_repackage)
            "Unit returned to inventory" -> context.getString(R.string.refund_status_inventory)
            else -> status
        }
    }

}
