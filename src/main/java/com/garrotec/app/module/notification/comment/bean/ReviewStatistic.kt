/*
 * Holds review and critical-review counts for one item over the current and previous period. The
 * two get...Up methods subtract the last period's count from this period's: 5 new critical reviews
 * now against 3 before gives 2, and fewer than before gives a negative value. The is... methods
 * turn integer flags into booleans.
 */
package com.garrotec.app.module.notification.comment.bean

import com.garrotec.app.base.BaseAsinBean

// 差评统计数据
class ReviewStatistic : BaseAsinBean() {

    var id: Long = 0
    var itemId: String = ""
    var shopId: Int = 0
    var price: Float = 0F
    var rating: Float = 0F
    // 最新评分
    var latestStar: Float = 0F
    // 当前统计周期内审核评论总数
    var totalReviewNum: Int = 0
    // 当前统计周期内新增审核评论数量
    var thisPeriodReviewCount: Int = 0
    // 上个评论周期新增评论数
    var lastPeriodReviewCount: Int = 0
    // 当前统计周期内审核差评总数
    var criticalReviewNum: Int = 0
    // 当前统计周期内新增审核差评数量
    var thisPeriodCriticalReviewCount: Int = 0
    // 上个统计周期新增审核差评
    var lastPeriodCriticalReviewCount: Int = 0
    // 是否置顶
    var top: Int = 0
    var notFound: Int = 0
    // 是否正常（正常：1）
    var status: Int = 0

    // 新增差评与上个周期之差
    fun getNewCriticalUp() = thisPeriodCriticalReviewCount - lastPeriodCriticalReviewCount
    // 新增评论与上个周期之差
    fun getNewReviewUp() = thisPeriodReviewCount - lastPeriodReviewCount
    /**
     * Only 1 counts as normal; any other value, including the default 0, does not.
     */
    fun isNormal() = status == 1
    /**
     * As with status, only 1 means pinned.
     */
    fun isTop() = top == 1

}
