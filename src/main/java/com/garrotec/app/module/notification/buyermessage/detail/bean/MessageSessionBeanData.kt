/*
 * Holds one message's fields as mutable values: strings default to empty and the translate flag to
 * false.
 */
package com.garrotec.app.module.notification.buyermessage.detail.bean

import com.garrotec.app.base.INoProguard

class MessageSessionBeanData : INoProguard {
    // 发件方向
    var direction = ""

    // 文本内容
    var body = ""

    // 消息状态
    var status = ""
    // 发送时间
    var datetime = ""

    var isTranslate: Boolean = false

    var id: String = ""
}
