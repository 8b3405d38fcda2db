/*
 * Identifies one campaign under one profile by their numeric ids.
 */
package com.garrotec.app.module.analysis.ad.suggestion.focus

import com.garrotec.app.base.INoProguard

data class DelBean(
    val campaignId: Long = 0,
    val profileId: Long = 0,
):INoProguard
