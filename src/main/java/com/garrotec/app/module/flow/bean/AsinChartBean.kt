package com.garrotec.app.module.flow.bean

import com.garrotec.app.base.INoProguard
import analytics.PercentUtil

/**
 * Every metric here is non-null and defaults to zero, so a missing value cannot be told apart from
 * a real zero.
 */
class AsinChartBean : INoProguard {

    var day: String = ""
    var week: String = ""
    var month: String = ""

    var date: String = ""
    var time: Long = 0
    /**\sessions - Total number of sessions of a product in a specified time period.*/
    var sessions: Int = 0
    /**\pageViews - Number of times aproduct details page was viewed during aspecified time period. */
    var pageViews: Int = 0
    /**\unitsOrdered - Total number of units ordered. */
    var unitsOrdered: Int = 0
    /**\unitSessionPercentage - Unit session percentageis the percentage ofsessions that resulted in an order. */
    var unitSessionPercentage: Double = 0.0
    /**\orderedProductSales - Total sales of aproduct according to the order amount.*/
    var orderedProductSales: Double = 0.0
    /**\buyBoxPercentage - The percentage oftimeover a specified time period whenbuy box is wined*/
    var buyBoxPercentage: Float = 0f
    /**\totalOrderItems - Total number oforder line items.*/
    var totalOrderItems: Int = 0
    var orderSessionPercentage: Double = 0.0
    /**\browserSessions - Users who visitAmazon using their desktop computer. */
    var browserSessionPercentage: Float = 0f
    /**\browserPageViews - Users who visit Amazon using their desktop computer. */
    var browserPageViewsPercentage: Float = 0f
    /**\mobileAppSessions - Users who access Amazon through the mobile Amazon app. */
    var mobileAppSessionPercentage: Float = 0f
    /**\mobileAppPageViews - Users who access Amazon through the mobile Amazon app. */
    var mobileAppPageViewsPercentage: Float = 0f
    var sumOrderQuantity: Int = 0
    var buyBoxViews: Double = 0.0

    /**\unitsOrderedB2b*/
    var unitsOrderedB2b: Int = 0
    /**\unitSessionPercentageB2b**/
    var unitSessionPercentageB2b: Double = 0.0
    /**\orderedProductSalesB2B ordered product sales**/
    var orderedProductSalesB2b: Double = 0.0
    /**\totalOrderItemsB2b*/
    var totalOrderItemsB2b: Int = 0

    /**\content*/
    var content: String = ""

     /**
      * Gives an Int for chart use, while AsinBean exposes buy rate as formatted text.
      */
     val buyRate:Int
        get() = PercentUtil.toPercentInt(buyBoxPercentage)
}
