/*
 * Wraps one optional CommentResult in the detail field, null until set.
 */
package com.garrotec.app.module.notification.comment.bean

import com.garrotec.app.base.INoProguard

class CommentDetailBean : INoProguard {

    var detail: CommentResult? = null
}
