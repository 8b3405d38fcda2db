/*
 * Holds the unread notice count together with a list of notices.
 */
package com.garrotec.app.module.notification.notice

import com.garrotec.app.base.INoProguard

class NoticeLatest : INoProguard {

    // 未读数量
    var unseen = 0
    var notifications = ArrayList<NoticeBean>()
}
