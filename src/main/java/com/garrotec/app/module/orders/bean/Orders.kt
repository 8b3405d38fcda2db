/*
 * Holds one order's fields and turns them into display strings for an order list. Status, order
 * type and fulfillment codes are mapped to localized labels. The amount getters ask
 * UserAccountManager for the current account to choose the marketplace or currency symbol, and
 * they return an empty string when no account is current. The item-based getters walk
 * latestOrderItems, and ordersQuantity requires that list to be non-null.
 */
package com.garrotec.app.module.orders.bean

import android.content.Context
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.analysis.AnalyticsBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.FilterRadioLabels
import java.util.Locale

class Orders : AnalyticsBean() {

    var orderId: String? = ""
    var orderTime: String? = ""
    var buyerName: String? = "-"
    var salesChannel: String? = "-"
    var fulfillmentChannel: String? = "-"
    var orderAmount = 0f
    var orderStatus: String? = "-"
    var latestOrderItems: ArrayList<OrderItem>? = null
    var isPromotion = false
    /**
     * An integer flag, where only the value 1 marks a business order.
     */
    var isBusinessOrder = 0
    var receiptsAmount = 0f
    var sumAmount = 0f
    var orderTags = arrayListOf<TagBean>()
    var remarks = ""

    // 买家邮箱
    var buyerEmail : String?=""
    // 最新订单标记为true
    var latestOrder=true

    var marketplaceId:String=""
    //亚马逊日志实际时间
    var purchaseTime=0L
    //买家姓名为空情况
    private fun getBuyerNameValue():String{
        // A null or empty buyerName becomes "-".
        return if (TextUtils.isEmpty(buyerName)) "-" else buyerName!!
    }

    fun getOrderStatusValue(context: Context): String {
        // Matching is exact and case-sensitive, so "shipped" or any unknown status gives "-".
        return when (orderStatus) {
            "Unshipped" -> FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_STATUS_UNSHIPPED)
            "Shipped" -> FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_STATUS_SHIPPED)
            "Pending" -> FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_STATUS_PENDING)
            "Refund" -> FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_STATUS_REFUND)
            else -> "-"
        }
    }

    fun getOrderTypeValue(context: Context): String {
        // Any value other than 1 gives an empty string rather than a label.
        return if (isBusinessOrder == 1) {
            context.getString(R.string.last_order_enterprise)
        } else {
            ""
        }
    }

    val ordersQuantity: Int
        get() {
            var quantity = 0
            // Sums the quantity of every item, so items with quantities 2 and 3 give 5. Throws if
            // latestOrderItems is null.
            for (i in latestOrderItems!!.indices) {
                quantity += latestOrderItems!![i].quantity
            }
            return quantity
        }

    val ordersSales: String
        get() {
            val account = UserAccountManager.findCurrentAccount() ?: return ""
            var amount = 0f
            // A latest order shows orderAmount, and any other order shows sumAmount.
            amount = if (latestOrder) {
                orderAmount
            } else {
                sumAmount
            }
            // The order's own marketplaceId wins. If it is empty, the current account's
            // marketplace is used, or "" when that is null.
            return Ama4sellerUtils.formatMarketplaceAmount(if(TextUtils.isEmpty(marketplaceId)) account.marketPlaceId?:"" else marketplaceId, amount.toDouble())
        }



    val promotionSales: String
        get() {
            // Prepends the current account's currency symbol to receiptsAmount as formatted by
            // formatDoubleDefault.
            return if (UserAccountManager.findCurrentAccount() == null) {
                ""
            } else UserAccountManager.findCurrentAccount()!!.currencySymbol + Ama4sellerUtils.formatDoubleDefault(receiptsAmount.toDouble())
        }

    fun getShipType(context: Context): String {
        // Uppercasing with Locale.ROOT lets "afn" map to the FBA label. Null or other codes give
        // "-".
        when (fulfillmentChannel?.uppercase(Locale.ROOT)) {
            "AFN" -> return context.getString(R.string.fullfill_fba)
            "MFN" -> return context.getString(R.string.fullfill_fbm)
            else -> return  "-"
        }
    }


    class TagBean: INoProguard {
        var id :Int =0
        var name:String =""
    }

    val isOrderInPulling: Boolean
        get() = if (latestOrderItems == null || latestOrderItems!!.size == 0) {
            true
        } else {
            TextUtils.isEmpty(latestOrderItems!![0]!!.orderItemId)
        }

    //AllProduct
    val allTitle: String
        get() {
            val sb = StringBuilder()
            if (latestOrderItems == null || latestOrderItems!!.isEmpty()) {
                return "-"
            }
            for (item in latestOrderItems!!) {
                // Each title is followed by a newline, so the result ends with a trailing newline.
                sb.append("${item.title}\n")
            }
            return sb.toString()
        }
    //Orderlist Order Time
    val realOrderTime : String
        get() {
            // A purchaseTime of 0 means unset, so the raw orderTime is used instead, and that
            // field must then be non-null.
            return if(purchaseTime==0L){
                orderTime!!.toString()
            }else{
                DateFormatUtils.formatShopDateTime(purchaseTime)!!.toString()
            }
    }

}
