/*
 * Holds one week's feedback figures and its list of removal requests.
 */
package com.garrotec.app.module.notification.feedback.bean

import com.garrotec.app.base.INoProguard

class WeekFeedBackBean : INoProguard {
    var feedbacks = FeedBackNewBean()
    private var removalRequests = ArrayList<FeedBackRemoveBean>()

    /**
     * Sums newlyRequest across all removal requests; an empty list gives 0.
     */
    val removeNumRequest: Int
        get() {
            var num = 0
            for (bean in removalRequests) {
                num += bean.newlyRequest
            }
            return num
        }

}
