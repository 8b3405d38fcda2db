/*
 * Holds one period's ad figures, the totals they are measured against (allOrder, allClicks,
 * principal) and the natural figures, and derives shares and display text from them. Every share
 * getter checks its denominator first. The String versions return "-" for a zero total and pass
 * value×100 to formatPercentage. The Origin versions return 0f for a zero total, otherwise the
 * plain fraction from 0 to 1, not multiplied by 100. All formatting is delegated to
 * Ama4sellerUtils.
 */
package com.garrotec.app.module.analysis.ad

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

/**
 * Pro广告出单量数据
 */
class AdSaleVolumeBean : INoProguard {
    var spend: Float = 0f  // -- 广告花费
    var sales: Float = 0f   //-- 广告销售额
    var orders: Int = 0   // -- 广告出单量
    /**
     * acos, roas and cr are stored as fractions; acosText, roasPercent and crText multiply them by
     * 100 before formatting.
     */
    var acos: Float = 0f     //-- 广告ACOS
    var clicks: Int = 0        //-- PPC点击量
    var cpc: Float = 0f
    var roas: Float = 0f
    var cr: Float = 0f
    var allOrder: Int = 0
    var allClicks: Int = 0

    //主题点击购买率
    val adOrderPercent: String
        get() = if (allOrder != 0) {
            // Example: 30 orders out of an allOrder of 120 gives 25.0, which is then formatted.
            Ama4sellerUtils.formatPercentage(orders.toFloat() / allOrder * 100.0)
        } else {
            "-"
        }

    //主题点击购买率(原始数据)
    val adOrderPercentOrigin: Float
        get() = if (allOrder != 0) {
            // With the same numbers, this returns 0.25.
            orders.toFloat() / allOrder.toFloat()
        } else {
            0f
        }

    //主题点击率
    val adClickPercent: String
        get() = if (allClicks != 0) {
            // Example: 50 clicks out of an allClicks of 200 gives 25.0.
            Ama4sellerUtils.formatPercentage(clicks.toFloat() / allClicks * 100.0)
        } else {
            "-"
        }

    //主题点击率 原始数据
    val adClickPercentOrigin: Float
        get() = if (allClicks != 0) {
            clicks.toFloat() / allClicks.toFloat()
        } else {
            0f
        }

    //主题广告销售额
    val adSalePercent: String
        get() = if (principal == 0f) {
            "-"
        } else {
            // Example: sales of 40 against a principal of 160 gives 25.0.
            Ama4sellerUtils.formatPercentage(sales / principal * 100.0)
        }

    //主题广告销售额(原始数据)
    val adSalePercentOrigin: Float
        get() = if (principal == 0f) {
            0f
        } else {
            // With the same numbers, this returns 0.25.
            sales.toDouble().toFloat() / principal
        }

    //自然数据 广告占用
    val natureSales: Float
        get() {
            // The result is principal minus sales, passed through roundFloat2, and never negative.
            // For example, 160 and 40 give 120. A principal of 0, or sales above the principal,
            // gives 0.
            if (principal == 0f) {
                return 0F
            } else if (principal >= sales) {
                return Ama4sellerUtils.roundFloat2(principal - sales)
            } else {
                return 0F
            }
        }

    /**
     * This formats allClicks; it does not read a separate page-view count.
     */
    val allPageClick: String // 浏览量
        get() {
            return Ama4sellerUtils.formatInteger(allClicks)
        }

    //销量format
    val orderFormat: String
        get() = Ama4sellerUtils.formatInteger(orders)


    /**
     * This produces the same text as salesText.
     */
    val salesFormat: String
        get() = Ama4sellerUtils.formatMarketAmount(sales)

    var natureClicks: Int = 0
    /**
     * The principal is the denominator for the sale share and the base for natureSales; a value of
     * 0 turns both off.
     */
    var principal: Float = 0f
    var natureOrder: Int = 0  //自然出单量

    //自然订单
    val natureOrderFormat: String
        get() = Ama4sellerUtils.formatInteger(natureOrder)

    //总订单
    val allOrderFormat: String
        get() = Ama4sellerUtils.formatInteger(allOrder)

    //自然点击
    val natureClickFormat: String
        get() = Ama4sellerUtils.formatInteger(natureClicks)

    //点击量
    val clickFormat: String
        get() = Ama4sellerUtils.formatInteger(clicks)

    //开支format
    val spendText: String
        get() = Ama4sellerUtils.formatMarketAmount(spend)

    //销售额format
    val salesText: String
        get() = Ama4sellerUtils.formatMarketAmount(sales)

    //CPC format
    val cpcText: String
        get() = Ama4sellerUtils.formatMarketAmount(cpc)

    //自然销售额
    val natureSaleFormat: String
        get() = Ama4sellerUtils.formatMarketAmount(natureSales)

    //ROAS
    val roasPercent: String
        get() = Ama4sellerUtils.formatPercentage(roas * 100.0)

    //ACOS
    val acosText: String
        get() = Ama4sellerUtils.formatPercentage(acos * 100.0)

    //CR
    val crText: String
        get() = Ama4sellerUtils.formatPercentage(cr * 100.0)
}
