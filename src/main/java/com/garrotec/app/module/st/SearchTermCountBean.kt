/*
 * Carries quota counters, a list of found search terms and product details, along with two
 * computed getters that turn the image URL and the title into values ready for display.
 */
package com.garrotec.app.module.st

import android.text.TextUtils
import com.garrotec.app.base.INoProguard

class SearchTermCountBean : INoProguard {
    var credits = 0
    var availableCredits = 0f
    var free = false
    var creditsConsume = 0
    var waitingSeconds = 0
    var used = 0
    var limit = 0
    var found = 0
    var searchTerm = arrayListOf<String>()

    var asin: String = ""
    var marketplaceId: String = ""
    var imageUrl: String = ""
    var title: String = ""

    /**
     * An empty URL gives an empty string. Otherwise every "{size}" placeholder becomes 150, so
     * "img_{size}.jpg" turns into "img_150.jpg", and a URL without the placeholder is returned
     * unchanged.
     */
    val imageHighQuantity: String
        get() {
            return if (TextUtils.isEmpty(imageUrl)) {
                ""
            } else {
                if (imageUrl.contains("{size}")) {
                    imageUrl.replace("{size}", "150")
                } else {
                    imageUrl
                }
            }
        }

    val titleValue: String
        get() {
            // An empty title is shown as "-".
            return if (TextUtils.isEmpty(title)) "-" else title
        }
}
