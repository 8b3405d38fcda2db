/*
 * Holds one AI review analysis report from the history list and turns its status into display text
 * and boolean checks.
 */
package com.garrotec.app.module.review

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels

class AIReviewHistoryBean : INoProguard {
    var id: String = ""    // 报告id
    var asin: String = ""  // asin
    var marketplaceId: String = ""  // 站点
    var imageUrl: String = "" // 图片
    var sizes: Int = 0
    var status: String = "" // 报告状态 ["PENDING", "SUBMITTED", "IN_PROGRESS", "DONE", "FAILED"]
    var progressPercentage: Int = 0   //  当前进度比例
    var createTime: Long = 0    // 创建时间
    var updateTime: Long? = null    // 更新时间
    var view: Boolean = false

    /**
     * Example: status IN_PROGRESS with progressPercentage 42 gives the localized in-progress label
     * followed by " 42%". DONE and any status not listed fall through to "-".
     */
    val progress: String
        get() {
            when (status) {
                "SUBMITTED" -> return "${FilterRadioLabels.getLocalizedString(R.string._LOCAL_PRODUCT_MANAGE_SMART_DOING)} $progressPercentage%"
                "IN_PROGRESS" -> return "${FilterRadioLabels.getLocalizedString(R.string._LOCAL_PRODUCT_MANAGE_SMART_DOING)} $progressPercentage%"
                "PENDING" -> return FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_STATUS_PENDING)
                "FAILED" -> return FilterRadioLabels.getLocalizedString(R.string.transfer_failed)
            }
            return "-"
        }

    fun isDone(): Boolean {
        return status == "DONE"
    }

    /**
     * True only while the report is SUBMITTED or IN_PROGRESS, the two states whose text includes a
     * percentage.
     */
    fun isNeedSearch(): Boolean {
        return status == "SUBMITTED" || status == "IN_PROGRESS"
    }

}
