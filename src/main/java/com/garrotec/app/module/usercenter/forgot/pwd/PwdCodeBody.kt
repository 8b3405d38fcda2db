/*
 * Holds the phone number or email for a password code request.
 */
package com.garrotec.app.module.usercenter.forgot.pwd

import com.garrotec.app.base.INoProguard

class PwdCodeBody : INoProguard {
    var loginPhone: String = ""
    var email: String = ""
}
