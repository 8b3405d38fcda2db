/*
 * Pairs the per-type switch values with NotifySetting's per-type Int lists.
 */
package com.garrotec.app.module.notification.setting.bean

import com.garrotec.app.base.INoProguard

class PushSettingContent: INoProguard {
    var notify = PushSettingBean()
    var notify_setting = NotifySetting()
}
