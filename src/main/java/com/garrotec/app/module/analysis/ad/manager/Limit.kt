/*
 * Holds a float max and min pair, both zero by default.
 */
package com.garrotec.app.module.analysis.ad.manager

import com.garrotec.app.base.INoProguard

data class Limit(
        var max: Float = 0F,
        var min: Float = 0F
) : INoProguard
