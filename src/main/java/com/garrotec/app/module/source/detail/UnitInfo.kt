/*
 * Holds a unit string alongside its translated form.
 */
package com.garrotec.app.module.source.detail

import com.garrotec.app.base.INoProguard

data class UnitInfo(
    var transUnit: String = "",
    var unit: String = ""
) : INoProguard
