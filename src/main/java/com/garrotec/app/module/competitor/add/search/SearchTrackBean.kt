/*
 * Holds one product from a competitor search result and derives display values from it: an image
 * link with its size placeholder filled in, a formatted sales string, and status checks against
 * NORMAL and TRACED that ignore case.
 */
package com.garrotec.app.module.competitor.add.search

import android.text.TextUtils
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

data class SearchTrackBean(
        var asin: String = "",
        var id: Long = 0,
        var masterImage: String = "",
        var isParent: String = "", // 是否为父体
        var marketplaceId: String = "",
        var parentAsin: String = "",
        var status: String = "", // NORMAL-普通商品，TRACED-已追踪或已被新建
        var title: String = "",
        var sales: Int = 0
) : INoProguard {

    /**
     * 返回高分辨率图片链接
     */
    val imageHighQuantity: String
        get() {
            return if (TextUtils.isEmpty(masterImage)) {
                ""
            } else if (masterImage.contains("{size}")) {
                // The {size} placeholder becomes 150, so img_{size}.jpg turns into img_150.jpg; an
                // empty link stays empty, and a link without the placeholder is returned
                // unchanged.
                masterImage.replace("{size}", "150")
            } else {
                masterImage
            }
        }

    /**
     * 返回销量数值，-1 时显示 "--"
     */
    val salesValue: String
        get() {
            return if (sales == -1) {
                "--"
            } else {
                Ama4sellerUtils.formatIntegerNullable(sales)
            }
        }

    /**
     * 判断是否为普通商品
     */
    val isNormal: Boolean
        get() = status.uppercase() == "NORMAL"

    /**
     * 判断是否为已被追踪商品
     */
    val isTraced: Boolean
        get() = status.uppercase() == "TRACED"
}
