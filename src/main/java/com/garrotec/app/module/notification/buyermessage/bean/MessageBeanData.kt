/*
 * Gson bean for one buyer message entry in a MessageBean list, with getBody turning its message
 * bodies into JSON text.
 */
package com.garrotec.app.module.notification.buyermessage.bean

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.notification.buyermessage.detail.bean.MessageSessionBeanData
import com.google.gson.Gson

class MessageBeanData:INoProguard{
    var messageType = 0
    var senderId: String? = ""
    var datatime: String? = ""
    var due: String? = ""
    var subject: String? = ""
    var id = ""
    var buyerName = ""
    var buyerEmail = ""
    var messageBodyList: ArrayList<MessageSessionBeanData>? = ArrayList()

    fun getBody():String{
        // A null or empty body list gives an empty string instead of the JSON "[]".
        if(messageBodyList == null||messageBodyList!!.size==0){
            return ""
        }
        return Gson().toJson(messageBodyList)
    }
}
