/*
 * Holds one review metric, with text in three languages, a plain summary, a percentage and a
 * count, and formats it for display.
 */
package com.garrotec.app.module.review.detail

import com.garrotec.app.base.INoProguard

data class Item(
    var dstEN: String = "",
    var dstJP: String = "",
    var dstZH: String = "",
    var percentage: Int = 0,
    var summary: String = "",
    var times: Int = 0
) : INoProguard {
    /**
     * Only the exact codes "en_us", "ja_jp" and "zh_cn" pick a translation; any other code,
     * including differently cased ones, falls back to summary.
     */
    fun getDst(language: String): String {
        return when (language) {
            "en_us" -> {
                dstEN
            }
            "ja_jp" -> {
                dstJP
            }
            "zh_cn" -> {
                dstZH
            }
            else -> {
                summary
            }
        }
    }

    fun getPercentageString(): String {
        // Zero is shown as "<1%", so 0 gives "<1%" while 7 gives "7%".
        if (percentage == 0) {
            return "<1%"
        }
        return "${percentage}%"
    }

}
