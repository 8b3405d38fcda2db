/*
 * Holds a product's listing info and derives its EAN from the typed identifiers list.
 */
package com.garrotec.app.module.explore.detail

import com.garrotec.app.base.INoProguard

import java.util.Locale

class ExtInfo : INoProguard {
    /**
     * ASIN
     */
    var asin: String = ""

    /**
     * 產品名稱
     */
    var title: String = ""

    /**
     * 商品主圖
     */
    var imageUrl: String = ""

    /**
     * 產品识别码
     */
    var identifiers: List<Identifier> = listOf()

    /**
     * 产品尺寸
     */
    var dimensions1: Dimensions = Dimensions()

    /**
     * 产品尺寸
     */
    var dimensions2: Dimensions = Dimensions()

    /**
     * 站点
     */
    var marketplaceId: String = ""
    /**
     * The type is matched case-insensitively under Locale.ROOT, so "EAN" also counts. The first
     * match wins, and no match gives an empty string.
     */
    val ean: String
        get() = identifiers.firstOrNull { it.identifierType.lowercase(Locale.ROOT) == "ean" }?.identifier ?: ""
}
