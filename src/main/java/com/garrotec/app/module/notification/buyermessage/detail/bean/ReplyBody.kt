/*
 * Bundles id, sender id, subject and content strings for a reply.
 */
package com.garrotec.app.module.notification.buyermessage.detail.bean

import com.garrotec.app.base.INoProguard

class ReplyBody(var id: String, var senderId: String, var subject: String, var content: String) : INoProguard
