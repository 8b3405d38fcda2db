/*
 * Category entry holding a score and text fields, with a helper expressing the score as a
 * percentage of a total.
 */
package com.garrotec.app.module.category

import com.garrotec.app.base.INoProguard

data class CategoryListBean(
        var id: String = "",
        var locateText: String = "",
        var marketplaceId: String = "",
        var score: Float = 0F,
        var text: String = "",
        var translationText: String = ""
) : INoProguard {
    fun getScorePercent(sum: Float): Float {
        // A zero sum returns 0 rather than dividing by zero; score 3 with sum 12 gives 25.
        return if (sum == 0F) 0F else score / sum * 100
    }
}
