/*
 * Push log record whose param string holds JSON decoded into Param.
 */
package com.garrotec.app.module.notification.inventory.multi

import com.garrotec.app.base.INoProguard

data class PushLogBean(
    var message: String = "",
    var param: String = "",
    var userId: Int = 0
) : INoProguard
