/*
 * Holds one day's ad figures on top of AdDashBoard and turns them into LineChart2 chart points and
 * tooltip strings. getChartPoint and getChartVicePoint label a point with the month and day from
 * date, use the inherited spend or sales as its value, and attach the same four-metric tip. Most
 * other methods fill one three-slot string resource with date and two figures, or put a no-trend,
 * no-authorization or not-paid message in a slot. date must be set before any call, since every
 * string uses it.
 */
package com.garrotec.app.module.analysis.ad.bean

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.widget.graph.LineChart2

open class AdDayDashBoard : AdDashBoard(), INoProguard {

    /**
     * 2022-02-11
     */
    var date = "-"

    /**
     * 00:00
     */
    var hour = ""


    /**
     * 获取 折线图 Point，数值为广告花费
     */
    fun getChartPoint(context: Context): LineChart2.ChartPoint {
        // Keeps the month and day of a year-month-day date, so 2022-02-11 gives the x label 02-11;
        // date needs at least three dash-separated parts.
        val list = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val value = "${list[1]}-${list[2]}"
        return LineChart2.ChartPoint(value, spend).apply {
            setTipText(getChartTipContent(context))
        }
    }

    /**
     * Builds the same month-day label and tip as getChartPoint, but uses sales as the point's
     * value.
     */
    fun getChartVicePoint(context: Context): LineChart2.ChartPoint {
        val list = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val value = "${list[1]}-${list[2]}"
        return LineChart2.ChartPoint(value, sales).apply {
            setTipText(getChartTipContent(context))
        }
    }


    /**
     * 获取 折线图 提示内容
     */
    private fun getChartTipContent(context: Context): String {
        // Fills ad_sku_tip_content in order with date, sales, spend and ACoS text; setTip writes
        // this same text onto an existing point.
        return context.getString(R.string.ad_sku_tip_content).format(
             date,
            salesText,
            spendText,
            acosText
        )
    }


    fun setTip(point: LineChart2.ChartPoint, context: Context) {
        point.setTipText(context.getString(R.string.ad_sku_tip_content).format(
            date,
            salesText,
            spendText,
            acosText
        ))
    }

    fun getAcosTip(context: Context): String {
        return context.getString(R.string.ad_sku_tip_content_type_two).format(
            date,
            spendText,
            acosText
        )
    }


    /**
     * The click tips share one resource; the third slot holds a no-trend message, a
     * no-authorization message or, in getClickTip, the caller's impressions count.
     */
    fun getClickTipNoTrend(context: Context): String {
        return context.getString(R.string.ad_sku_tip_click)
            .format(date, Ama4sellerUtils.formatInteger(clicks), context.getString(R.string.no_trend_data))
    }
    fun getClickTipNoAuth(context: Context): String {
        return context.getString(R.string.ad_sku_tip_click)
            .format(date, Ama4sellerUtils.formatInteger(clicks), context.getString(R.string.no_auth_trend))
    }

    fun getClickTip(context: Context, impressions: Int): String {
        return  context.getString(R.string.ad_sku_tip_click)
            .format(date, Ama4sellerUtils.formatInteger(clicks), Ama4sellerUtils.formatInteger(impressions))
    }

    fun getClickCrTip(context: Context): String {
        return context.getString(R.string.ad_sku_tip_click_cr)
            .format(
                date,
                Ama4sellerUtils.formatInteger(clicks),
                orderRatio
            )
    }

    fun getOrderTipNoTrend(context: Context): String {
        return context.getString(R.string.ad_sku_tip_content_type_quantity)
            .format(date, Ama4sellerUtils.formatInteger(quantity), context.getString(R.string.no_trend_data))
    }
    fun getOrderTipNoAuth(context: Context): String {
        return context.getString(R.string.ad_sku_tip_content_type_quantity)
            .format(date, Ama4sellerUtils.formatInteger(quantity), context.getString(R.string.no_auth_trend))
    }

    /**
     * The clicks parameter shadows the inherited clicks, so the third slot shows the caller's
     * value, not this object's.
     */
    fun getOrderTip(context: Context, clicks: Int): String {
        return context.getString(R.string.ad_sku_tip_content_type_quantity)
            .format(date, Ama4sellerUtils.formatInteger(quantity), Ama4sellerUtils.formatInteger(clicks))
    }

    fun getOrderAcosTip(context: Context): String {
        return context.getString(R.string.ad_tip_order_acos)
            .format(date, Ama4sellerUtils.formatInteger(quantity), acosText)
    }

    /**
     * The Float is formatted as a market amount, not an integer; getSalesTipNoPay puts a not-paid
     * message in that slot instead.
     */
    fun getSalesTip(context: Context, clicks: Float): String {
        return context.getString(R.string.ad_sku_tip_content_type_one)
            .format(date, salesText, Ama4sellerUtils.formatMarketAmount(clicks))
    }
    fun getSalesTipNoPay(context: Context): String {
        return context.getString(R.string.ad_sku_tip_content_type_one)
            .format(date, salesText, context.getString(R.string.ad_sale_not_pay))
    }

     fun getSalesOrder(context: Context): String {
        return context.getString(R.string.ad_tip_sale_order)
            .format(date, salesText, Ama4sellerUtils.formatInteger(quantity))
    }


    /**
     * Gives spend as a share of sum, e.g. spend 25 of sum 200 passes 12.5 to formatPercentage; a
     * zero sum returns "-" instead of dividing by zero.
     */
    private fun getSpendPercent(sum: Float):String {
        return if (sum == 0f) {
            "-"
        } else {
            Ama4sellerUtils.formatPercentage(spend / sum * 100.0)
        }
    }

}
