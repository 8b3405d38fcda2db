/*
 * Product record carrying an asin, a title and an image URL that can be swapped for a larger size.
 */
package com.garrotec.app.module.analysis.ad.suggestion.list

import com.garrotec.app.base.INoProguard

data class AsinInfo(
    val asin: String = "",
    val imageUrl: String = "",
    val title: String = ""
) : INoProguard {
    fun highQuantityImage(): String {
        // Only the size token is swapped, so a URL with _SL75_.jpg becomes _SL150_.jpg, and any
        // other URL is returned unchanged.
        return if (imageUrl.contains("_SL75_")) {
            imageUrl.replace("_SL75_", "_SL150_")
        } else imageUrl
    }
}
