/*
 * Holds a Long count with an average, id and range, and reads a null count as zero.
 */
package com.garrotec.app.module.category.detail

import com.garrotec.app.base.INoProguard

data class LongAsinCountLast(
        var averageValue: Float ? = 0f,
        var id: String? = "",
        var value: Long? = 0,
        var range: String? = ""
) : INoProguard {
    val values: Long
        get() = value ?: 0
}
