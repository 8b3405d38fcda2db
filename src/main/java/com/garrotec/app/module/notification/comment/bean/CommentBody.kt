/*
 * Groups a track id with a page number and page size.
 */
package com.garrotec.app.module.notification.comment.bean

import com.garrotec.app.base.INoProguard

class CommentBody(
        var trackId: Int,
        var currentPage: Int,
        var pageSize: Int
) : INoProguard
