/*
 * Wraps a sync status code and a progress value given as percent text.
 */
package com.garrotec.app.module.analysis.ad.bean

import android.text.TextUtils

import com.garrotec.app.base.INoProguard

class AdSyncStatusBean : INoProguard {
    var code = 0
    var data = ""
    /**
     * "45.5" gives 4550; empty data counts as 10000 (complete); non-numeric text throws
     * NumberFormatException.
     */
    val syncPercent: Int
        get() = if (TextUtils.isEmpty(data)) 10000 else (data.toFloat() * 100).toInt()
    val syncPoint: String
        get() = "$data%"
}
