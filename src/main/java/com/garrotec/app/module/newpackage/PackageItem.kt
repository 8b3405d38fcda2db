/*
 * Mutable data record of one package entry with an integer value and Addons.
 */
package com.garrotec.app.module.newpackage

import com.garrotec.app.base.INoProguard

/**
 * addons is nullable, so readers must handle null despite the empty default.
 */
data class PackageItem(
        var id: Int = 0,
        var lk_key: String = "",
        var name: String = "",
        var type: String = "",
        var value: Int=0,
        var addons: List<Addons>? = emptyList()
):INoProguard
