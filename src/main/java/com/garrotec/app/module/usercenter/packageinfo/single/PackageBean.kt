/*
 * Holds one subscription package entry: its level, name, type and two flags, with constructors for
 * the field sets in common use. getPkName maps the numeric level to a localized package name.
 */
package com.garrotec.app.module.usercenter.packageinfo.single

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard

class PackageBean : INoProguard {

    var level = 0
    var name = ""
    var type = 0
    var status = false
    var check = false

    constructor()

    constructor(status: Boolean, check: Boolean) {
        this.status = status
        this.check = check
    }

    constructor(level: Int, type: Int, status: Boolean, check: Boolean) {
        this.level = level
        this.type = type
        this.status = status
        this.check = check
    }

    fun getPkName(context: Context): String {
        // The recognised levels step by five from 0 to 20, then jump to 30. For example, level 10
        // gives the standard name, while any other level, such as 25, gives "-".
        return when (level) {
            0 -> context.getString(R.string.package_free)
            5 -> context.getString(R.string.package_basic)
            10 -> context.getString(R.string.package_standard)
            15 -> context.getString(R.string.package_advance)
            20 -> context.getString(R.string.package_profession)
            30 -> context.getString(R.string.package_enterprise)
            else -> "-"
        }
    }
}
