/*
 * Holds one FBA fee change notice: the fee before and after, product and seller identifiers, a
 * reminder time, and an image URL helper.
 */
package com.garrotec.app.module.notification.fba

import com.garrotec.app.base.INoProguard

data class FbaFeeNotifyBean(
        var asin: String = "",
        var fbaFeeFrom: FbaFeeChangeBean = FbaFeeChangeBean(),
        var fbaFeeTo: FbaFeeChangeBean = FbaFeeChangeBean(),
        var imageUrl: String? = "",
        var marketplaceId: String = "",
        var parentAsin: String = "",
        var remindDate: Long = 0,
        var sellerId: String = "",
        var sku: String = "",
        var title: String = ""
) : INoProguard {
    /**
     * A null imageUrl gives an empty string, and each "_SL75_" becomes "_SL150_", so "a_SL75_.jpg"
     * gives "a_SL150_.jpg".
     */
    fun getImageHighQuantity(): String {
        val tempImg = imageUrl ?: ""
        return if (tempImg.contains("_SL75_")) {
            tempImg.replace("_SL75_", "_SL150_")
        } else {
            tempImg
        }
    }
}
