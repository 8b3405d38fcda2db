/*
 * Holds one keyword's search volume report with its trend data.
 */
package com.garrotec.app.module.volume

import com.garrotec.app.base.INoProguard

data class KeywordVolumeDetailBean(
    var report: KeywordSearchVolumeBean? = null,
    var trends: Trends = Trends()
) : INoProguard
