/*
 * Holds one buyer email's detail (marketplace, seller, order, amount, shop, products and the email
 * thread) and turns its fields into display strings. Every getter works from the current field
 * values on each call, so nothing is cached.
 */
package com.garrotec.app.module.notification.buyermessage.email.detail

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.notification.buyermessage.bean.EmailMessage
import com.garrotec.app.util.Ama4sellerUtils

class EmailMessageDetail : INoProguard {

    var marketplaceId: String = ""
    var sellerId: String = ""
    var orderId: String? = null
    var amount: Double = 0.0
    var shopName: String = ""
    var productList: ArrayList<Product> = arrayListOf()
    var emails: ArrayList<EmailMessage> = arrayListOf()

    //返回格式化后的金额
    fun getOrderSales(): String {
        // The amount is formatted by marketplaceId, so that field must be set for the currency to
        // be right.
        return Ama4sellerUtils.formatCurrencySafe(marketplaceId, amount)
    }

    //返回订单的数量
    fun getOrderCount(): String {
        // Counts product lines, not units: two lines with quantities 3 and 1 give "2".
        return "${productList.size}"
    }

    //返回订单的总量
    fun getOrderSum(): String {
        var sum = 0
        for (item in productList) {
            // quantity is a String, so toInt() throws NumberFormatException when it is empty or
            // not numeric.
            sum += item.quantity.toInt()
        }
        return "$sum"
    }

    //获取商品的展示图片
    fun getShowImageUrl(): String {
        // Only the first product's image is shown, and "#" is returned when there are no products.
        if (productList.isEmpty()) return "#"
        return if (productList[0].imageUrl.contains("_SL75_")) {
            // Asks for the larger image size, so ".../img._SL75_.jpg" becomes
            // ".../img._SL150_.jpg".
            productList[0].imageUrl.replace("_SL75_", "_SL150_")
        } else {
            productList[0].imageUrl
        }
    }

    class Product : INoProguard {
        var title: String = ""
        var imageUrl: String = ""
        var quantity: String = ""
    }
}
