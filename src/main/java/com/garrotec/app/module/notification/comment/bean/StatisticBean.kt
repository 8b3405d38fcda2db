/*
 * Aggregates per-item statistics. Each getter sums one period count across every entry in list,
 * giving totals of new reviews and new critical reviews for this period and the last one.
 */
package com.garrotec.app.module.notification.comment.bean

import com.garrotec.app.base.INoProguard

/**
 * 评论数据统计信息
 */
class StatisticBean : INoProguard {

    var list: ArrayList<ReviewStatistic> = arrayListOf()

    fun getNewReviewNum(): Int {
        // The empty check returns 0, which is also what sumBy gives for an empty list. Counts of 2
        // and 3 sum to 5.
        return if (list.size == 0) 0 else list.sumBy {
            it.thisPeriodReviewCount
        }
    }

    fun getLastNewReviewNum(): Int {
        return if (list.size == 0) 0 else list.sumBy {
            it.lastPeriodReviewCount
        }
    }

    fun getNewCriticalReview(): Int {
        return if (list.size == 0) 0 else list.sumBy {
            it.thisPeriodCriticalReviewCount
        }
    }

    fun geLastNewCriticalReview(): Int {
        return if (list.size == 0) 0 else list.sumBy {
            it.lastPeriodCriticalReviewCount
        }
    }

}
