/*
 * Plain holder for three time zone strings: value, display name and id.
 */
package com.garrotec.app.module.usercenter.bean

import com.garrotec.app.base.INoProguard

/**
 * 时区信息
 */
class TimeZone: INoProguard {

    var timeZone: String=""

    var timeZoneName: String=""

    var timeZoneId: String=""

}
