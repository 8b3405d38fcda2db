/*
 * Flat bean for one buyer message where the body is a single string.
 */
package com.garrotec.app.module.notification.buyermessage.bean

import com.garrotec.app.base.INoProguard

class MessageEntity:INoProguard {
    var shopId = 0
    var id = ""
    var senderId = ""
    var datatime= ""
    var due = ""
    var subject = ""
    var buyerName = ""
    var body = ""
}
