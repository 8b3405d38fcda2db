/*
 * Holds a status whose isOpen check ignores letter case but not surrounding spaces.
 */
package com.garrotec.app.module.analysis.ad.suggestion.focus

import com.garrotec.app.base.INoProguard

data class AmazonFocusBean(
    val status: String =""
): INoProguard{
    fun isOpen(): Boolean {
        return "open" == status.lowercase()
    }
}
