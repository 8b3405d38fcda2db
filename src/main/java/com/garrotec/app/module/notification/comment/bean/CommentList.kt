/*
 * Carries one page of review results along with the overall total and page count.
 */
package com.garrotec.app.module.notification.comment.bean

import com.garrotec.app.base.INoProguard

class CommentList : INoProguard {
    var total: Int = 0
    var totalPage: Int = 0
    // 评论数据结果
    var result: ArrayList<CommentBean> = arrayListOf()
}
