/*
 * Pairs a rating value with its number of feedback entries.
 */
package com.garrotec.app.module.notification.feedback.bean

import com.garrotec.app.base.INoProguard

class FeedBackOverViewDetailBean : INoProguard {
    var rating: Int = 0
    var num: Int = 0
}
