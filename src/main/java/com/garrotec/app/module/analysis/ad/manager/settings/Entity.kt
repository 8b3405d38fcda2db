/*
 * Pairs a placement name with a percentage, defaulting to empty and zero.
 */
package com.garrotec.app.module.analysis.ad.manager.settings

import com.garrotec.app.base.INoProguard

data class Entity(
    var percentage: Int = 0,
    var placement: String = ""
) : INoProguard
