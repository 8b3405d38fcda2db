/*
 * Carries applyTime and feedbackTime; a zero feedbackTime counts as not set.
 */
package com.garrotec.app.module.usercenter.userinfo.logout

import com.garrotec.app.base.INoProguard

class LogoutBean:INoProguard{

    var applyTime : Long = 0
    var feedbackTime : Long = 0
}
