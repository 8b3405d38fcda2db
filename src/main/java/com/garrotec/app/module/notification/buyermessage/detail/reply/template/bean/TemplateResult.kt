/*
 * Wraps a response's template list, which starts as an empty list.
 */
package com.garrotec.app.module.notification.buyermessage.detail.reply.template.bean

import com.garrotec.app.base.INoProguard

class TemplateResult :INoProguard{
    var data:ArrayList<TemplateBean> = ArrayList()
}
