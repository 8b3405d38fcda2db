/*
 * Combines the overall overview, removal totals and two weeks of feedback into week-over-week
 * figures for display. Each compare value subtracts last week's figure from this week's, reading
 * through the nested WeekFeedBackBean and FeedBackNewBean objects. The percent string expresses
 * the size of the rating change relative to last week's average.
 */
package com.garrotec.app.module.notification.feedback.bean

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

class FeedBackOverViewInfoBean : INoProguard {

    var overview = FeedBackOverViewBean()
    var totalRemoves = 0
    var totalRequests = 0
    private var thisWeek = WeekFeedBackBean()
    private var lastWeek = WeekFeedBackBean()

    private val lastWeekRatingAvg: Float
        get() = lastWeek.feedbacks.avgRating

    val thisWeekRatingAvg: Float
        get() = thisWeek.feedbacks.avgRating

    val weekAvgCompare: Float
        get() = thisWeekRatingAvg - lastWeekRatingAvg

    val thisWeekNew: Int
        get() = thisWeek.feedbacks.newlyPost

    private val lastWeekNew: Int
        get() = lastWeek.feedbacks.newlyPost

    val weekNewCompare: Int
        get() = thisWeekNew - lastWeekNew

    private val thisWeekRemoveRequest: Int
        get() = thisWeek.removeNumRequest

    private val lastWeekRemoveRequest: Int
        get() = lastWeek.removeNumRequest

    val weekRemoveRequestCompare: Int
        get() = thisWeekRemoveRequest - lastWeekRemoveRequest


    /**
     * A zero average last week returns "-", which also keeps costOtherPercent from dividing by
     * zero. Otherwise 4.2 against 4.0 gives about 0.2 / 4.0 = 0.05, shown as about 5%. The
     * absolute value means a drop and a rise of the same size give the same percent, so the
     * direction has to come from weekAvgCompare.
     */
    fun getWeekAvgComparePercent(): String {
        return if (lastWeekRatingAvg == 0f) {
            "-"
        } else {
            Ama4sellerUtils.roundDouble2(costOtherPercent * 100).toString() + "%"
        }
    }

    /**
     * The ratio is rounded with roundDouble4 before getWeekAvgComparePercent scales it by 100 and
     * rounds again.
     */
    private val costOtherPercent: Double
        get() = Ama4sellerUtils.roundDouble4(Math.abs(weekAvgCompare).toDouble() / lastWeekRatingAvg)
}
