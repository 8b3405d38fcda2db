/*
 * Turns a numeric suggestion code into a matching pair of localized strings: a title and a detail
 * text. The count field holds the number of affected orders. The title and detail methods switch
 * on the same codes, 1 through 7, and must be kept in step so every title has its detail. Any code
 * outside that range, including the default 0, shows "-" in both places.
 */
package com.garrotec.app.module.refund.retport.bean

import android.annotation.SuppressLint
import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean

class RefundSuggestionsBean : BaseAsinBean() {

    // 建议
    var suggest: Int = 0
    // 影响订单数量
    var count: Int = 0
    var open: Boolean = false

    /**
     * 退货率建议标题组装
     */
    @SuppressLint("DefaultLocale")
    fun getRefundSuggest(context: Context): String {
        // For example, suggest = 3 gives refund_suggesctions_title_3, while 0 or 8 falls to "-".
        return when (suggest) {
            1 -> context.getString(R.string.refund_suggesctions_title_1)
            2 -> context.getString(R.string.refund_suggesctions_title_2)
            3 -> context.getString(R.string.refund_suggesctions_title_3)
            4 -> context.getString(R.string.refund_suggesctions_title_4)
            5 -> context.getString(R.string.refund_suggesctions_title_5)
            6 -> context.getString(R.string.refund_suggesctions_title_6)
            7 -> context.getString(R.string.refund_suggesctions_title_7)
            else -> "-"
        }
    }

    /**
     * 退货率建议内容组装
     */
    fun getRefundSuggestDetail(context: Context): String {
        // This mirrors the title mapping, so adding a code here also needs a matching branch
        // above.
        return when (suggest) {
            1 -> context.getString(R.string.refund_suggesctions_detail_1)
            2 -> context.getString(R.string.refund_suggesctions_detail_2)
            3 -> context.getString(R.string.refund_suggesctions_detail_3)
            4 -> context.getString(R.string.refund_suggesctions_detail_4)
            5 -> context.getString(R.string.refund_suggesctions_detail_5)
            6 -> context.getString(R.string.refund_suggesctions_detail_6)
            7 -> context.getString(R.string.refund_suggesctions_detail_7)
            else -> "-"
        }
    }

}
