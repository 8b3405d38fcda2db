/*
 * Response wrapper holding the list of buyer message entries.
 */
package com.garrotec.app.module.notification.buyermessage.bean

import com.garrotec.app.base.INoProguard

//消息响应列表
class MessageBean:INoProguard{
    var data = ArrayList<MessageBeanData>()
}
