/*
 * Pairs a reply template's title with the text it inserts.
 */
package com.garrotec.app.module.notification.buyermessage.email.reply

import com.garrotec.app.base.INoProguard

data class ReplyTemplate(val title: String, val content: String) :INoProguard
