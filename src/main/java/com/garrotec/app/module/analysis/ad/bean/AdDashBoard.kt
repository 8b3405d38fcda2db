/*
 * Base class for advertising metric rows: it holds raw counts, amounts and ratios, and derives
 * display strings and computed values from them. ctr, acos and cr are stored as fractions and
 * multiplied by 100 before formatPercentage, so ctr 0.0123 is formatted from 1.23.
 */
package com.garrotec.app.module.analysis.ad.bean

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

open class AdDashBoard : INoProguard {

    var clicks = 0  //点击量
    var spend = 0f //花费

    var sales = 0f // 销售额
    var orders = 0 //订单量
    var quantity = 0 //销量

    var acos = 0f //acos
    var roas = 0f // ROAS 广告支出回报比 = 销售额 / 广告花费
    var ctr = 0f //ctr
    var cpc = 0f //广告平均点击成本
    var cpa = 0f //	广告平均订单成本
    var cr = 0f //点击转化率
    var impressions = 0 //曝光

    var natureClicks = 0
    var natureQuantity = 0

    /**
     * Average sales per unit, or 0.0 when quantity is 0; e.g. sales of 50 over 4 units give 12.5.
     */
    fun unitPrice() = if (quantity == 0) {
        0.0
    } else {
        sales.toDouble() / quantity
    }

    val clickRatio: String get() {
        return Ama4sellerUtils.formatPercentage(ctr * 100.0)
    }

    val acosText: String get() {
        return Ama4sellerUtils.formatPercentage(acos * 100.0)
    }

    val orderRatio: String get() {
        return Ama4sellerUtils.formatPercentage(cr * 100.0)
    }

    val spendText: String get() {
        return Ama4sellerUtils.formatMarketAmount(spend)
    }

    val salesText: String get() {
        return Ama4sellerUtils.formatMarketAmount(sales)
    }

    /**
     * Inserts the currency symbol into the localized cost title format; getSaleTitle does the same
     * for sales.
     */
    fun getCostTitle(context: Context, symbol: String): String {
        return String.format(context.getString(R.string.ad_sku_cost), symbol)
    }

    fun getSaleTitle(context: Context, symbol: String): String {
        return String.format(context.getString(R.string.ad_sku_sales), symbol)
    }

    /**
     * Computed from sales and spend, not read from the stored roas field. It returns 0 when spend
     * is 0 instead of Infinity or NaN; e.g. sales of 300 over spend of 100 give 3.0.
     */
    val roasValue: Float
        get() = if (spend == 0f) {
            0f
        } else {
            sales / spend
        }

}
