/*
 * Merges one product's traffic and sales totals with its advertising figures and turns them into
 * display strings. copyAsin fills the traffic and sales fields from an AsinBean, and copyAd fills
 * clicks, quantity and acos from an ad bean; the two write separate fields, so either order works.
 * The origin values subtract the ad figures from the totals, so they are right only once both
 * copies have run. Every text getter formats the current fields on each read.
 */
package com.garrotec.app.module.flow.bean

import android.text.TextUtils
import com.garrotec.app.module.analysis.AnalyticsBean
import com.garrotec.app.module.analysis.ad.bean.AdCampaignBean
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils

class AsinWithAdBean : AnalyticsBean() {

    var clicks: Int = 0
    var acos = 0f
    private var unitSessionPercentage: Double = 0.0
    private var orderSessionPercentage: Double = 0.0
    var unitsOrdered: Int = 0
    var sumOrderQuantity = 0
    var sessions: Int = 0
    private var buyBoxPercentage:Float = 0f
    var orderedProductSales: Double = 0.0
    var quantity: Int = 0
    var pageViews: Int = 0
    var unitsOrderedB2b = 0
    var unitSessionPercentageB2b = 0.0
    var orderedProductSalesB2b = 0.0
    var totalOrderItemsB2b: Int = 0

    /**
     * Nullable source values become zero, so the display getters never see null; asin is kept
     * unless the source has a non-empty one, while imageUrl and title are overwritten as they are.
     */
    fun copyAsin(bean: AsinBean) {
        if (!TextUtils.isEmpty(bean.asin)) {
            asin = bean.asin
        }
        imageUrl = bean.imageUrl
        unitSessionPercentage = if (bean.unitSessionPercentage == null) 0.0 else bean.unitSessionPercentage!!
        orderSessionPercentage = if (bean.orderSessionPercentage == null) 0.0 else bean.orderSessionPercentage!!
        unitsOrdered = if (bean.unitsOrdered == null) 0 else bean.unitsOrdered!!
        // The order total comes from totalOrderItems, not unitsOrdered, so sumOrders and
        // originOrder count order line items.
        sumOrderQuantity = if (bean.totalOrderItems==null) 0 else bean.totalOrderItems!!
        sessions = if (bean.sessions == null) 0 else bean.sessions!!
        title = bean.title
        buyBoxPercentage = if (bean.buyBoxPercentage == null) 0f else bean.buyBoxPercentage!!
        orderedProductSales = if (bean.orderedProductSales == null) 0.0 else bean.orderedProductSales!!
        pageViews = if (bean.pageViews == null) 0 else bean.pageViews!!
        unitsOrderedB2b =if (bean.unitsOrderedB2b == null) 0 else bean.unitsOrderedB2b!!
        unitSessionPercentageB2b =if (bean.unitSessionPercentageB2b == null) 0.0 else bean.unitSessionPercentageB2b !!
        orderedProductSalesB2b =if (bean.orderedProductSalesB2b == null) 0.0 else bean.orderedProductSalesB2b !!
        totalOrderItemsB2b =if (bean.totalOrderItemsB2b == null) 0 else bean.totalOrderItemsB2b !!
    }

    /**
     * Both overloads copy the same three fields, so callers can pass campaign or dashboard data
     * alike.
     */
    fun copyAd(bean: AdCampaignBean) {
        clicks = bean.clicks
        quantity = bean.quantity
        acos = bean.acos
    }

    fun copyAd(bean: AdDashBoard) {
        clicks = bean.clicks
        quantity = bean.quantity
        acos = bean.acos
    }

    val click: String
        get() = Ama4sellerUtils.formatIntString(clicks)

    val visit: String
        get() = Ama4sellerUtils.formatIntString(sessions)

    /**\pageview*/
    val PV: String
        get() = Ama4sellerUtils.formatIntString(pageViews)

    /**
     * Page views not attributed to ad clicks; for 120 views and 30 clicks this shows 90, and more
     * clicks than views shows a dash.
     */
    val originClick: String
        get() = if (pageViews - clicks < 0) "-" else Ama4sellerUtils.formatIntString(pageViews - clicks)

    /**\getSales*/
    fun getSales(marketplaceId: String): String {
        return Ama4sellerUtils.formatByMarketplace(marketplaceId,orderedProductSales)
    }

    val quantityText: String
        get() = Ama4sellerUtils.formatIntString(quantity)

    val acocText: String
    get() {
        // Ad orders per click as a percentage, guarded against zero clicks; 5 ordered from 50
        // clicks passes 10.0 to the formatter.
        return if (clicks==0) "0.00%" else Ama4sellerUtils.formatPercentageDouble(quantity.toDouble() / clicks * 100)
    }

    /**\originText*/
    val originOrder: String
        get() = if (sumOrderQuantity - quantity < 0) "-" else Ama4sellerUtils.formatIntString(sumOrderQuantity - quantity)

    /**\getProfit*/
    val profitText: String
        get() {
            // Unlike getSales, the marketplace comes from the current account, falling back to an
            // empty string when no account is found.
            val bean = UserAccountManager.findCurrentAccount()
            val str = bean?.marketPlaceId ?: ""
            return Ama4sellerUtils.formatByMarketplace(str,profit)
        }
    /**
     * Neither copy method sets profit, so it stays 0.0 until assigned directly.
     */
    var profit:Double = 0.0

    /**\unitSessionPercentage*/
    val conversion: String
        get() = Ama4sellerUtils.formatPercentageDouble(unitSessionPercentage)

    /**\buyRate*/
    val buyRate: String
        get() = Ama4sellerUtils.formatPercentageDouble(buyBoxPercentage.toDouble())

    /**\sumOrders*/
    val sumOrders: String
        get() = Ama4sellerUtils.formatIntString(sumOrderQuantity)

    /**
     * The order session percentage is passed to the formatter as copied, with no scaling here,
     * unlike acocText, which multiplies by 100.
     */
    val orderConversion: String
        get() = Ama4sellerUtils.formatPercentageDouble(orderSessionPercentage)


    /**\unitsOrdered()*/
    val sumQuantity: String
        get() = Ama4sellerUtils.formatIntString(unitsOrdered)

    /**\conversionRate*/
    val originConversion: String
        get() = if (pageViews - clicks == 0) "-" else Ama4sellerUtils.formatPercentageDouble((sumOrderQuantity - quantity).toDouble() / (pageViews - clicks) * 100)

    /** totalOrderItemsB2b  */
    val totalOrderItemsB2bValue: String
        get() = Ama4sellerUtils.formatIntString(totalOrderItemsB2b)

    val unitsOrderedB2bValue: String
        get() = Ama4sellerUtils.formatIntString(unitsOrderedB2b)

    val unitSessionPercentageB2bValue: String
        get() = Ama4sellerUtils.formatPercentageDouble(unitSessionPercentageB2b)

    /**
     * Formats with the caller's marketplace, the same way getSales does.
     */
    fun getOrderedProductSalesB2b(marketplaceId:String) : String {
        return Ama4sellerUtils.formatByMarketplace(marketplaceId,orderedProductSalesB2b)
    }
}
