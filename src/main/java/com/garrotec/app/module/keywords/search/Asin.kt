/*
 * Holds one ASIN entry of a variation and builds a display image URL with a fixed size.
 */
package com.garrotec.app.module.keywords.search

import android.text.TextUtils
import com.garrotec.app.base.INoProguard

data class Asin(
    var asin: String = "",
    var imageUrl: String = "",
    var searchTermNumber: Int = 0,
    var searchTermNumberSupported: Boolean = false,
    var marketplaceId: String = ""
) : INoProguard {
    fun getImageHighQuantity(): String {
        return when {
            TextUtils.isEmpty(imageUrl) -> ""
            // This replaces every {size} placeholder with 150, so a URL ending in _{size}.jpg
            // becomes _150.jpg. URLs without the placeholder are returned unchanged.
            imageUrl.contains("{size}") -> imageUrl.replace("{size}", "150")
            else -> imageUrl
        }
    }
}
