/*
 * Carries the login result: token, domain, user id, new-user flag and display language.
 */
package com.garrotec.app.module.usercenter.bean

import android.text.TextUtils
import com.garrotec.app.base.INoProguard

class AuthToken : INoProguard {
    // 是否新注册用户
    var isNewRegistered = 0
    // 域名
    var domain = ""
    // 口令
    var token = ""
    /**
     * Stays 0 until it is set.
     */
    var userId = 0
    // 后台显示语言
    var displayLanguage = ""
    // 未设置显示语言时默认 zh_cn
    val language: String
        get() = if (TextUtils.isEmpty(displayLanguage)) {
            "zh_cn"
        } else displayLanguage
}
