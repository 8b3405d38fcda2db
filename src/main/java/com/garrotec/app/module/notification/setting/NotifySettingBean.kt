/*
 * One notification setting entry; open starts at -1 and shopList starts empty.
 */
package com.garrotec.app.module.notification.setting

import com.garrotec.app.base.INoProguard

class NotifySettingBean : INoProguard {
    var open: Int = -1
    var key = ""
    var name = ""
    var shopList = ArrayList<Int>()
}
