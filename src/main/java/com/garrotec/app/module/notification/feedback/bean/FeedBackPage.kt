/*
 * Holds one page of feedback results along with its paging counters.
 */
package com.garrotec.app.module.notification.feedback.bean

import com.garrotec.app.base.INoProguard

class FeedBackPage : INoProguard {
    var currentPage: Int = 0
    var size: Int = 0
    var total: Int = 0
    var currentResult: Int = 0
    var currentEndResult: Int = 0
    var result: ArrayList<FeedBackBean> = ArrayList()
}
