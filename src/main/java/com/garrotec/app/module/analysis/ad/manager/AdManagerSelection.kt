/*
 * One instance serves the whole process, so all callers share these fields. They start null, zero
 * or empty until assigned.
 */
package com.garrotec.app.module.analysis.ad.manager

/**
 * Shared mutable ad manager state.
 */
object AdManagerSelection {

    var selectedBean: AdManagerBean? = null

    var editingBean: AdManagerBean? = null

    var copiedBean: AdManagerBean? = null

    var bidValue: Float = 0f

    var lastSortOrder: String = ""

    var lastQuery: String = ""
}
