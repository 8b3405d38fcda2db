/*
 * Holds a product's offer summary: title, image, condition, price, currency symbol and FBA flag.
 * priceValue substitutes "0" for a null or empty price, so display code always gets text.
 */
package com.garrotec.app.module.explore.detail

import com.garrotec.app.base.INoProguard

class OfferProductDetail : INoProguard {
    /**
     * 产品名
     */
    var title: String = ""

    /**
     * 商品主图
     */
    var image: String = ""

    /**
     * 是否新品
     */
    var new: Boolean = true

    /**
     * 子状况
     */
    var subCondition: String = ""

    /**
     * 价格
     */
    var price: String = ""

    /**
     * 价格，为空时返回 "0"
     */
    val priceValue: String
        get() = if (price.isNullOrEmpty()) "0" else price

    /**
     * 货币符号
     */
    var symbol: String = ""

    /**
     * 是否 FBA
     */
    var fba: String = ""
}
