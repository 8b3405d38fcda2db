/*
 * Maps a refund reason code to a localized display label and serves as the base class for beans
 * that carry a reason. A missing reason shows the pending label, and a code with no translation is
 * shown as raw text.
 */
package com.garrotec.app.module.refund.retport.bean

import android.annotation.SuppressLint
import android.content.Context
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.FilterRadioLabels

open class RefundBaseReason : BaseAsinBean() {
    var reason = ""


    /**
     * 获取原因显示文案
     */
    @SuppressLint("DefaultLocale")
    fun getRefundReason(context: Context): String = resolveLabel(reason)

    companion object {
        // 处理原因文案映射
        fun resolveLabel(reason: String?): String {
            // Null or empty input falls back to the pending label instead of building a key.
            if (reason.isNullOrEmpty()) {
                //pending
                return FilterRadioLabels.getLocalizedStringByKey("_REFUND_REPORT_PENDING")
            }
            val key = "_REFUND_REPORT_${reason.uppercase()}"
            val localized = FilterRadioLabels.getLocalizedStringByKey(key)
            // For example, "damaged" builds "_REFUND_REPORT_DAMAGED". If that lookup comes back
            // empty, the original "damaged" is returned unchanged.
            return localized.ifEmpty { reason }
        }
    }
}
