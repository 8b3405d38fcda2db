/*
 * Holds one uploaded file's URL and its name, which is read from the JSON key "object".
 */
package com.garrotec.app.module.notification.buyermessage.email.reply

import com.garrotec.app.base.INoProguard
import com.google.gson.annotations.SerializedName

class FileUploaded : INoProguard {

    var url: String = ""
    @SerializedName(value = "object")
    var fileName: String = ""
}
