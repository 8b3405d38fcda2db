/*
 * Holds an ad account's daily budget and feature flags.
 */
package com.garrotec.app.module.analysis.ad.manager

import com.garrotec.app.base.INoProguard

/**
 * 广告账号设置
 * */
data class AdAccountSettingBean(
    //期间预算
    var dailyBudget: Float? = null,
    var featureFlags: FeatureFlags = FeatureFlags()
) : INoProguard {
    /**
     * A null budget reads as 0 and gives false; a budget of 21000000 or more, or any negative one,
     * gives true.
     */
    fun isNotLimit(): Boolean {
        return dailyBudget ?: 0f >= 21000000f || dailyBudget ?: 0f < 0f
    }
}
