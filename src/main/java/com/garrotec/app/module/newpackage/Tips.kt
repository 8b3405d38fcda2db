/*
 * Holds a promotion description and logo string, both defaulting to empty.
 */
package com.garrotec.app.module.newpackage

import com.garrotec.app.base.INoProguard

data class Tips(
    var promotionDesc: String = "",
    var promotionLogo: String = ""
) : INoProguard
