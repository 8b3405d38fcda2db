/*
 * Holds one review record whose fields may arrive under older lowercase names or newer camel-case
 * names. The getters prefer the newer value when it is set and otherwise fall back to the older
 * one. The creation time is converted to milliseconds before getUpdateDate formats it as a day.
 */
package com.garrotec.app.module.notification.comment.bean

import android.content.Context
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.DateFormatUtils as DateUtils

class CommentBean : BaseAsinBean() {

    // 评论id
    var itemReviewId: Int = 0
    // 亚马逊评论id (新)
    var amazonReviewId: String = ""
    // 亚马逊评论id (老)
    var amazonreviewid: String = ""
    // 评论日期 (新)
    var reviewDate: String = ""
    // 评论日期 (老)
    var reviewdate: String = ""
    // 评分
    var star: Float = 0F
    var subject: String = ""
    var content: String = ""
    var formatStrip: String = ""
    // 评论人
    var author: String = ""
    // 评论人id
    var authorId: String = ""
    // 1:Verified Purchase
    var verifiedPurchase: Int = 0
    // 老字段标识(1:Verified Purchase)
    var verifiedpurchase: Int = 0
    // 购买人
    var buyerEmail: String = ""
    var shop_id: Int = 0
    var price: Float = 0F
    // 是否缺货
    var notFound: Int = 0
    // 评论时间(老字段，秒)
    var createtime: Long = 0
    // 评论时间(新字段，毫秒)
    var createTime: Long = 0
    var connectedOrder: Int = 0

    fun getAmazonReviewIdValue() = if (TextUtils.isEmpty(amazonReviewId)) this.amazonreviewid else amazonReviewId
    /**
     * A zero createTime counts as unset. The old field is in seconds, so it is multiplied by 1000:
     * a createtime of 1500 gives 1500000.
     */
    fun getCreateTimeValue() = if (createTime == 0L) {
        createtime * 1000
    } else {
        createTime
    }
    fun getReviewDateValue() = if (TextUtils.isEmpty(reviewDate)) this.reviewdate else reviewDate
    fun getStatusContent(context: Context): String {
        // If either the new or the old flag equals 1, the localized status string is returned;
        // otherwise the result is an empty string.
        return if (verifiedPurchase == 1 || verifiedpurchase == 1) {
            context.getString(R.string._NEGATIVEREVIEWALERT_FIELD_ORDER_STATUS)
        } else {
            ""
        }
    }
    fun getUpdateDate(): String = DateUtils.formatDay(getCreateTimeValue())
}
