/*
 * Holds one keyword's ad metrics for a date, with acos kept as a fraction.
 */
package com.garrotec.app.module.analysis.ad.keyword

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

/**
 * 广告关键词
 */
class AdKeywordBean : INoProguard {
    var keyword = ""
    var date = ""
    var clicks = 0
    var spend = 0.0f
    var impressions = 0
    var orders = 0
    var sales = 0.0f
    var ctr = 0.0f
    var cpc = 0.0f
    var cr = 0.0f
    var acos = 0.0f
    fun getAcosTip(context: Context): String {
        // acos times 100 is printed unrounded, so 0.25 gives "25.0%".
        return String.format(context.getString(R.string.ad_sku_tip_content_type_two), date, spend, "${acos * 100}%")
    }

    fun getAcosText(): String {
        // Rounded by roundFloat2, so 0.1234 shows about "12.34%".
        return Ama4sellerUtils.roundFloat2(acos * 100).toString() + "%"
    }
}
