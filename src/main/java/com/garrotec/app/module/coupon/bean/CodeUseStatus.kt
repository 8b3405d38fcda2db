/*
 * Mutable holder pairing an integer status with a text message.
 */
package com.garrotec.app.module.coupon.bean

import com.garrotec.app.base.INoProguard

class CodeUseStatus:INoProguard {
    var status = 0
    var message = ""
}
