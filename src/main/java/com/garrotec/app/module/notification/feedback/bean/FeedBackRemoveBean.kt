/*
 * Holds a rating and its number of new removal requests.
 */
package com.garrotec.app.module.notification.feedback.bean

import com.garrotec.app.base.INoProguard

class FeedBackRemoveBean:INoProguard {
    var newlyRequest=0
    var rating=0
}
