package com.garrotec.app.module.flow.bean

import com.garrotec.app.module.analysis.AnalyticsBean
import com.garrotec.app.util.Ama4sellerUtils

/**
 * Traffic metrics are nullable so that a missing value stays distinct from a real zero. The
 * desktop and app counts default to 0 instead.
 */
open class AsinBean : AnalyticsBean() {

    var date: String = ""

    var time: Long = 0
    /**\sessions - Total number of sessions of a product in a specified time period.\*/
    var sessions: Int? = null
    /**\pageViews - Number of times a product details page was viewed during a specified time period. */
    var pageViews: Int? = null
    /**\unitsOrdered - Total number of units ordered. */
    var unitsOrdered: Int? = null
    /**\unitSessionPercentage - Unit session percentage is the percentage of sessions that resulted in an order. */
    var unitSessionPercentage: Double? = null
    /**\orderedProductSales - Total sales of a product according to the order amount.*/
    var orderedProductSales: Double? = null
    /**\buyBoxPercentage - The percentage of time over a specified time period when buy box is wined*/
    var buyBoxPercentage: Float? = null
    /**\totalOrderItems - Total number of order line items.*/
    var totalOrderItems: Int? = null
    var orderSessionPercentage: Double? = null
    /**\browserSessions - Users who visit Amazon using their desktop computer. */
    var browserSessions: Int = 0
    /**\browserPageViews - Users who visit Amazon using their desktop computer. */
    var browserPageViews: Int = 0
    /**\mobileAppSessions - Users who access Amazon through the mobile Amazon app. */
    var mobileAppSessions: Int = 0
    /**\mobileAppPageViews - Users who access Amazon through the mobile Amazon app. */
    var mobileAppPageViews: Int = 0

    /**\unitsOrderedB2b*/
    var unitsOrderedB2b: Int? = null
    /**\unitSessionPercentageB2b**/
    var unitSessionPercentageB2b: Double? = null
    /**\orderedProductSalesB2B ordered product sales**/
    var orderedProductSalesB2b: Double? = null
    /**\totalOrderItemsB2b*/
    var totalOrderItemsB2b: Int? = null

    /**浏览器访问sessions占比 */
    val browserSessionsPercent: Float
        get() {
            // A null or zero session count gives 0f, which avoids dividing by zero. The result is
            // a fraction, not a percent: 30 browser sessions out of 120 gives 0.25.
            return if (sessions == null || sessions == 0) 0f else browserSessions.toFloat() / sessions!!
        }

    /**移动设备访问占比*/
    val mobileAppSessionsPercent: Float
        get() {
            // Uses the same guard as the browser share, for example 90 app sessions out of 120
            // gives 0.75.
            return if (sessions == null || sessions == 0) 0f else mobileAppSessions.toFloat() / sessions!!
        }

    /**浏览器访问PageViews占比*/
    val browserPageViewsPercent: Float
        get() {
            // Page-view shares guard on pageViews, not sessions. For example, 200 browser views
            // out of 500 gives 0.4.
            return if (pageViews == null || pageViews == 0) 0f else browserPageViews.toFloat() / pageViews!!
        }

    /**移动设备访问PageViews占比*/
    val mobileAppPageViewsPercent: Float
        get() {
            return if (pageViews == null || pageViews == 0) 0f else mobileAppPageViews.toFloat() / pageViews!!
        }

    /** 获取UI展示百分比 */
    val conversion: String
        get() = Ama4sellerUtils.formatPercentageDouble(unitSessionPercentage)


    /**
     * buyBoxPercentage may still be null when it is passed to the formatter.
     */
    val buyRate: String
        get() = Ama4sellerUtils.formatPercentageFloat(buyBoxPercentage)

}
