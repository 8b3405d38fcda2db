/*
 * Holds a permission flag and usage counters, and derives access and remaining uses from them.
 */
package com.garrotec.app.module.keywords

import com.garrotec.app.base.INoProguard

data class AsinKeywordsAuthBean(
    var hasPermission: Int = 0,
    var limit: Int = 0,
    var used: Int = 0
) : INoProguard {

    fun hasPermission(): Boolean {
        return hasPermission == 1
    }

    /**
     * 可用剩余次数
     */
    fun getRemainingTimes(): Int {
        // limit 10, used 12 gives 0, not -2.
        return if (limit - used < 0) 0 else limit - used
    }

}
