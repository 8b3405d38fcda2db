/*
 * Holds one placement metric for display: a numeric value, a name, percentage and currency display
 * flags, and a preformatted percentage string.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

data class AdPlacementIndexBean(
    var value: Float = 0f,
    var showPercentage: Boolean = false,
    var name: String = "",
    var showCurrency: Boolean = false,
    var percentage: String = ""
) : INoProguard
