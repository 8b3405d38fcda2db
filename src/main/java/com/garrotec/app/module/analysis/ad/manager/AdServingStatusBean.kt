/*
 * Pairs an id and a remote flag with a nullable serving status string.
 */
package com.garrotec.app.module.analysis.ad.manager

import com.garrotec.app.base.INoProguard

data class AdServingStatusBean(
    var id: Long = 0L,
    var remote: Boolean = false,
    var servingStatus: String? = ""
) : INoProguard
