/*
 * Carries the code, the new password, and the phone number or email.
 */
package com.garrotec.app.module.usercenter.forgot.pwd

import com.garrotec.app.base.INoProguard

class ResetBody(var code: String, var password: String) : INoProguard {
    var loginPhone: String = ""
    var email: String = ""
}
