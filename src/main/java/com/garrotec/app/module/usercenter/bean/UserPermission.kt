/*
 * Plain holder of six integer permission values, each defaulting to zero.
 */
package com.garrotec.app.module.usercenter.bean

import com.garrotec.app.base.INoProguard

class UserPermission : INoProguard {

    var a2z:Int = 0
    var adv:Int = 0
    var feedback:Int = 0
    var sales:Int = 0
    var messages:Int = 0
    var default:Int = 0

}
