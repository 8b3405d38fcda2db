/*
 * Pairs a text label with an integer value, both defaulted.
 */
package com.garrotec.app.module.category.list

import com.garrotec.app.base.INoProguard

data class UnitSoldArrVal(
    var label: String = "",
    var value: Int = 0
) : INoProguard
