/*
 * Holds one reply template: a string id, name and text plus a Long used value, all non-null
 * defaults.
 */
package com.garrotec.app.module.notification.buyermessage.detail.reply.template.bean

import com.garrotec.app.base.INoProguard

class TemplateBean : INoProguard {
    var id:String = ""
    var name:String = ""
    var text:String = ""
    var used:Long = 0
}
