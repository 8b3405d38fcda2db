/*
 * Describes where a keyword ranks, by an index, a page and a position on that page, and formats
 * them into one display line.
 */
package com.garrotec.app.module.at.spy.bean

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard

class ATKeywordPageInfo : INoProguard {
    var index = 0
    var page = 0
    var pageIndex = 0

    /**
     * The backing field is transient, so serializers that honour the Java transient modifier skip
     * it.
     */
    @Transient
    var date = ""
    var time = ""
    fun getPageContent(context: Context): String {
        // When index is 0, the position on the page is shown as "-".
        return if (index == 0) {
            "$index ${String.format(context.getString(R.string.keyword_page_info), page.toString(), "-")}"
        } else {
            "$index ${String.format(context.getString(R.string.keyword_page_info), page.toString(), pageIndex.toString())}"
        }
    }
}
