/*
 * Review record with helpers that turn its format strips into display text.
 */
package com.garrotec.app.module.explore.detail.info.review

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels

class ReviewsBean : INoProguard {
    var id: String = ""
    var title: String = ""
    var author: String = ""
    var postDate: String = ""
    var postCountry: String = ""
    var stars: Int = 0
    var body: String = ""
    var helpfulVotes: Int = 0
    var isVerifiedPurchase: Boolean = false
    var formatStrips: ArrayList<FormatStrips> = arrayListOf()
    var videoUrl: String = ""

    fun getStripsValue(): String {
        val sb = StringBuilder()
        formatStrips.forEach {
            sb.append(it.value)
        }
        return sb.toString()
    }

    /**
     * Holds the same values as getStripsValue, but as separate entries in strip order.
     */
    fun getStripsValueList(): ArrayList<String> = arrayListOf<String>().apply {
        formatStrips.forEach {
            add(it.value)
        }
    }


    /**
     * Each strip adds its name, the localized colon, its value and " , ". Cutting the last two
     * characters leaves the final value followed by one space, and with no strips the default is
     * returned. For one strip named Size with value L, the result is Size, the colon, L and a
     * space.
     */
    fun getStripsValueString(default: String): String {
        val sb = StringBuilder()
        formatStrips.forEach {
            sb.append("${it.name}${FilterRadioLabels.getLocalizedString(R.string.colon)}${it.value} , ")
        }
        return if (sb.isNotEmpty()) {
            sb.substring(0, sb.length - 2)
        } else default
    }
}
