package com.garrotec.app.module.newpackage

import com.garrotec.app.base.INoProguard

/**
 * 增值服务
 */
data class Addons(
    var id: Int = 0,
    var lk_key: String = "",
    var name: String = "",
    var type: String = "",
    var value: Int = 0
) : INoProguard
