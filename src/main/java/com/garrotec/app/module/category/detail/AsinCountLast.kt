/*
 * Count entry whose nullable value is read back as a plain Double.
 */
package com.garrotec.app.module.category.detail

import com.garrotec.app.base.INoProguard

data class AsinCountLast(
        var averageValue: Float? = 0f,
        var id: String? = "",
        var value: Double? = 0.0,
        var range: String? = ""
) : INoProguard {
    fun getValues(): Double {
        // A null value is reported as 0.0 rather than failing.
        return if (value != null) {
            return value!!
        } else
            0.0
    }
}
