/*
 * Holds one SKU's ad metrics on top of AnalyticsBean, with getters that turn raw numbers into
 * display text and helpers that build currency-labelled titles from string resources.
 */
package com.garrotec.app.module.analysis.ad.bean

import android.content.Context

import com.garrotec.app.R
import com.garrotec.app.module.analysis.AnalyticsBean
import com.garrotec.app.util.Ama4sellerUtils

class AdSkuBean : AnalyticsBean() {
    var spend = 0.0f
    var cpa = 0.0f
    var sales = 0.0f
    var impressions = 0
    var tacos = 0.0f
    var acos = 0.0f
    var clicks = 0
    var ctr = 0.0f
    var quantity = 0
    var cr = 0.0f
    var adOrderRate = 0.0f
    var allOrderAmount = 0.0f
    var allOrderQuantityr = 0.0f
    /**
     * The ratio fields (ctr, cr, acos) are fractions, so these getters multiply by 100, round with
     * roundFloat2 and append "%"; for example, a ctr of 0.05 becomes about 5.
     */
    val clickRatio: String
        get() = Ama4sellerUtils.roundFloat2(ctr * 100).toString() + "%"
    val orderRatio: String
        get() = Ama4sellerUtils.roundFloat2(cr * 100).toString() + "%"
    val acosText: String
        get() = Ama4sellerUtils.roundFloat2(acos * 100).toString() + "%"
    /**
     * Unlike the ratio getters, the money fields are rounded without scaling and get no "%"
     * suffix.
     */
    val spanText: String
        get() = Ama4sellerUtils.roundFloat2(spend).toString()
    val salesText: String
        get() = Ama4sellerUtils.roundFloat2(sales).toString()

    /**
     * The resource string should contain a format placeholder; if it has none, String.format
     * ignores the extra argument and the symbol is dropped.
     */
    fun getSaleTitle(context: Context, symbol: String): String {
        var title = context.getString(R.string.ad_sku_sales)
        title = String.format(title, symbol)
        return title
    }

    fun getCostTitle(context: Context, symbol: String): String {
        var title = context.getString(R.string.ad_sku_cost)
        title = String.format(title, symbol)
        return title
    }
}
