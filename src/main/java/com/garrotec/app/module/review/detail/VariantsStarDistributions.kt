/*
 * Wraps one variant's star counts for display and maps the NonFormatStrips key to a localized
 * label.
 */
package com.garrotec.app.module.review.detail

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.FilterRadioLabels

/**
 * 评分分布包装类
 */
data class VariantsStarDistributions(var key: String = "",var value: HashMap<String,Int> = hashMapOf()): INoProguard {

    val name: String
        get() = if (key == "NonFormatStrips") {
            FilterRadioLabels.getLocalizedString(R.string.ae_no_attributted)
        } else {
            key
        }

    /**
     * Returns 0 when the counts sum to zero, such as for an empty map.
     */
    fun getProgress(star: String): Int {
        val total = value.values.sum()
        return if (total == 0) {
            0
        }else{
            (value[star] ?: 0/total).toInt()
        }
    }

}
