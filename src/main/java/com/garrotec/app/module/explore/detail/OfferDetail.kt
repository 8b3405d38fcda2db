package com.garrotec.app.module.explore.detail

import com.garrotec.app.base.INoProguard

/**
 * Offer 信息
 */
class OfferDetail : INoProguard {
    /**
     * ASIN
     */
    var asin: String = ""

    /**
     * 是否新品
     */
    var new: Boolean = true

    /**
     * 子状况
     */
    var subCondition: String = ""

    /**
     * 星级
     */
    var stars: String = ""

    /**
     * 评论数
     */
    var ratings: String = ""

    /**
     * 发货方
     */
    var shipsFrom: String = ""

    /**
     * 卖家
     */
    var soldBy: String = ""

    /**
     * 价格
     */
    var price: String = ""

    /**
     * 货币符号
     */
    var symbol: String = ""

    /**
     * 是否由亚马逊发货
     */
    var isShipsFromAmazon: String = ""

    /**
     * 亚马逊是否参与售卖
     */
    var isSoldByAmazon: Boolean = false

    /**
     * 卖家名称
     */
    var sellerName: String = ""

    /**
     * 卖家id
     */
    var sellerId: String = ""

    /** 卖家主页url  */
    var sellerUrl: String = ""
}
