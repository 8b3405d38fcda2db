/*
 * Holds one week's average rating and count of newly posted feedback.
 */
package com.garrotec.app.module.notification.feedback.bean

import com.garrotec.app.base.INoProguard

class FeedBackNewBean:INoProguard {
    var avgRating=0f
    var newlyPost=0
}
