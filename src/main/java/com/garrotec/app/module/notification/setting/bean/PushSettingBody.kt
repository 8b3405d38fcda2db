/*
 * Groups a CommonInformation instance and a PushSettingContent in one object, both created with
 * default values.
 */
package com.garrotec.app.module.notification.setting.bean

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.common.CommonInformation

class PushSettingBody: INoProguard {
    var deviceInfo = CommonInformation()
    var settings = PushSettingContent()
}
