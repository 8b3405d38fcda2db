/*
 * Login credentials: password given at construction, user name and phone assigned later.
 */
package com.garrotec.app.module.usercenter.bean

import com.garrotec.app.base.INoProguard

class User(var password: String) : INoProguard {

    // 用户名
    var userName: String = ""

    // 登录电话
    var loginPhone: String = ""
}
