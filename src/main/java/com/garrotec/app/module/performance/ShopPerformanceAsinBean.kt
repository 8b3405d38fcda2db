/*
 * Holds one row of ASIN search-query performance metrics as mutable properties on top of
 * BaseAsinBean. Instances fill the lists in AsinPerformanceData and the sum and chart points of
 * AsinPerformanceChartData.
 */
package com.garrotec.app.module.performance

import com.garrotec.app.base.BaseAsinBean

class ShopPerformanceAsinBean : BaseAsinBean() {
    /**
     * Metric counts and rates default to null, so a missing value stays distinct from zero and
     * needs a null check before arithmetic.
     */
    var asinCartAddCount: Int? = null
    var asinCartAddCountShare: Double? = null
    var asinClickCartAddRate: Double? = null
    var asinClickCount: Int? = null
    var asinClickCountShare: Double? = null
    var asinCtr: Double? = null
    /**
     * Pop-suffixed values are Float while the related rates are Double, so mixing them in one
     * calculation needs a conversion.
     */
    var asinCtrPop: Float? = null
    var asinImpressionCount: Int? = null
    var asinImpressionCountPop: Float? = null
    var asinImpressionCountShare: Double? = null
    var asinPurchaseCount: Int? = null
    var asinPurchaseRate: Double? = null
    var asinPurchaseRatePop: Float? = null
    var asinPurchaseShare: Double? = null
    var clickCartAddRate: Double? = null
    var endDate: String? = null
    /**
     * id, lastUpdateTime and status are non-null Ints defaulting to 0, so an unset value reads as
     * 0.
     */
    var id = 0
    var lastUpdateTime = 0
    var marketplaceId: String = ""
    var searchQuery: String? = null
    var searchQueryCartAddRate: Double? = null
    var searchQueryPurchaseRate: Double? = null
    var searchQueryVolume: Int? = null
    var searchQueryVolumePop: Float? = null
    var sellerId: String = ""
    var startDate: String? = null
    var status = 0
    var totalCartAddCount: Int? = null
    var totalClickCount: Int? = null
    var totalCtr: Double? = null
    var totalOneDayShippingCartAddCount: Int? = null
    var totalOneDayShippingClickCount: Int? = null
    var totalOneDayShippingPurchaseCount: Int? = null
    var totalPurchaseCount: Int? = null
    var totalPurchaseRate: Double? = null
    var totalQueryImpressionCount: Int? = null
    var totalSameDayShippingCartAddCount: Int? = null
    var totalSameDayShippingClickCount: Int? = null
    var totalSameDayShippingPurchaseCount: Int? = null
    var totalTwoDayShippingCartAddCount: Int? = null
    var totalTwoDayShippingClickCount: Int? = null
    var totalTwoDayShippingPurchaseCount: Int? = null
}
