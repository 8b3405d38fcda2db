/*
 * Holds a product's dispatch location text and shipping time text, both empty by default.
 */
package com.garrotec.app.module.source.detail

import com.garrotec.app.base.INoProguard

data class ProductShippingInfo(
    /**
     * 发货地点
     */
    var sendGoodsAddressText: String = "",
    /**
     * 运输速度
     */
    var shippingTimeGuarantee: String = ""
) : INoProguard
