/*
 * Carries one integer isShow flag, which defaults to zero.
 */
package com.garrotec.app.module.source

import com.garrotec.app.base.INoProguard

data class SettingInfo(
    var isShow: Int = 0
) : INoProguard
