/*
 * Gson bean for one buyer email message, with display helpers. isBuyer, isReply and isAi turn raw
 * int flags into booleans. The remaining reply time and the received date become display text, and
 * the attachment JSON string becomes a list of AttachFile objects whose show name and image check
 * drive the attachment view.
 */
package com.garrotec.app.module.notification.buyermessage.bean

import android.content.Context
import android.text.TextUtils

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser

class EmailMessage : INoProguard {

    var id: Long = 0
    var buyerName: String = ""
    var subject: String = ""
    var hasReply: Int = 0
    var replyByAi: Int = 0
    var receivedDate: Long = 0
    var shopId: Int? = null
    var content: String = ""
    var type: Int = 0
    var isTranslate: Boolean = false
    var reply: String? = null
    var hostingStatus: String? = null
    var hostingReply: String? = null
    var check : Boolean = false
    var expand : Boolean = false
    var attachment: String? = null // JSON 格式的附件列表
    var remainingSecond : Long = 0 // 剩余秒
    var shopName: String? = null
    var marketplaceId: String? = null

    fun getRemainTime(context: Context): String {
        // isReply is true when hasReply is 0, so the countdown shows only for messages still
        // waiting for a reply; replied ones get the replied label.
        return if (isReply()) {
            // Integer division truncates: 3599 seconds shows 59 minutes, and 7199 seconds shows 1
            // hour.
            return if (remainingSecond < 3600) {
                String.format(FilterRadioLabels.getLocalizedString(R.string._BUYER_MESSAGE_REMAINING_MIN),
                        (remainingSecond / 60).toString())
            } else {
                String.format(FilterRadioLabels.getLocalizedString(R.string._BUYER_MESSAGE_REMAINING_HOUR),
                        (remainingSecond / 60 / 60).toString())
            }

        } else {
            FilterRadioLabels.getLocalizedString(R.string._BUYER_MESSAGE_STATUS_REPLIED)
        }
    }

    fun getAttachFiles(): ArrayList<AttachFile> {
        if (TextUtils.isEmpty(attachment)) return arrayListOf()
        // 解析JSON
        val attachFiles = arrayListOf<AttachFile>()
        val parser = JsonParser()
        val jsonElement: JsonElement? = parser.parse(attachment)
        // The string is read as a JSON array; each element is mapped to an AttachFile, and null
        // results are skipped.
        jsonElement?.asJsonArray?.forEach { ele ->
            val file = Gson().fromJson<AttachFile>(ele, AttachFile::class.java)
            file?.let {
                attachFiles.add(file)
            }
        }
        return attachFiles
    }

    class AttachFile : INoProguard {
        var name: String = ""
        var fileName: String = ""
        var url: String = ""

        fun isFileImage(): Boolean {
            // The suffix test ignores case, so "A.PNG" counts, while ".jpeg" and any other suffix
            // do not.
            return fileName.endsWith(".png", true) ||
                    fileName.endsWith(".jpg", true) ||
                    fileName.endsWith(".gif", true) ||
                    fileName.endsWith(".tiff", true)
        }

        fun getShowName(): String {
            // name is used whenever it is set; fileName is used only when name is empty, and "-"
            // when both are empty.
            return if (TextUtils.isEmpty(name)) {
                if (TextUtils.isEmpty(fileName)) {
                    return "-"
                } else {
                    return fileName
                }
            } else {
                if (TextUtils.isEmpty(fileName)) {
                    return name
                } else {
                    return name
                }
            }
        }
    }

    fun isBuyer(): Boolean {
        return this.type == 0
    }

    fun isReply(): Boolean {
        return hasReply == 0
    }

    fun isAi(): Boolean {
        return this.replyByAi == 1
    }

    /**
     * AI mode is shown only for these three hosting statuses; null or any other value hides it.
     */
    fun showAiMode(): Boolean {
        return hostingStatus == "MATCH_SUCCESS"
                || hostingStatus == "MATCH_FAILED"
                || hostingStatus == "NO_RESPONSE"
    }

    fun getStandDate(): String {
        // receivedDate holds seconds and is converted to milliseconds for the formatter.
        return DateFormatUtils.formatDateTime(receivedDate * 1000)
    }

}
