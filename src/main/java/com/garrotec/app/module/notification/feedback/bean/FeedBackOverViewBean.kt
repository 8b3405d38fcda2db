/*
 * Holds the overall feedback total, average rating and per-rating breakdown list.
 */
package com.garrotec.app.module.notification.feedback.bean

import com.garrotec.app.base.INoProguard

class FeedBackOverViewBean: INoProguard {
    var total=0
    var avg=0f
    var detail=ArrayList<FeedBackOverViewDetailBean>()
}
