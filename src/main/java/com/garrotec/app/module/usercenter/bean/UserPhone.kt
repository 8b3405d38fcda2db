/*
 * Plain holder of password, login phone and code strings, empty by default.
 */
package com.garrotec.app.module.usercenter.bean

import com.garrotec.app.base.INoProguard

class UserPhone:INoProguard {
    var password = ""
    var loginPhone = ""
    var code = ""
}
