/*
 * Holds one negative ad keyword with its ids, text, match type and state.
 */
package com.garrotec.app.module.analysis.ad.manager

import android.content.Context
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard

/**
 * 广告否定关键词
 * */
class AdNeKeyWordBean : INoProguard {
    var adGroupId = 0L
    var campaignId = 0L
    var keywordId = 0L
    var profileId = 0L
    var keywordText = ""
    var matchType = ""
    var state = ""

    /**
     * Maps negativeExact and negativePhrase to localized labels, returns any other match type
     * unchanged, and gives "-" when matchType is empty.
     */
    fun getType(context: Context): String {
        if (TextUtils.isEmpty(matchType))
            return "-"
        else {
            return if (matchType == "negativeExact")
                context.getString(R.string.ad_match_exact)
            else if (matchType == "negativePhrase")
                context.getString(R.string.ad_match_phrase)
            else matchType
        }
    }
}
