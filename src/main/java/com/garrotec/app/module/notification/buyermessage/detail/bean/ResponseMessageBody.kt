/*
 * Pairs a mutable id with a read-only reply content string.
 */
package com.garrotec.app.module.notification.buyermessage.detail.bean

import com.garrotec.app.base.INoProguard

class ResponseMessageBody(var id: String, val replyContent: String) :INoProguard
