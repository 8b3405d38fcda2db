/*
 * Mutable holder for one device's model name, update timestamp and identifier.
 */
package com.garrotec.app.module.settings.devices

import com.garrotec.app.base.INoProguard

class Device : INoProguard {
    var deviceModel = ""
    var updateTime: Long = 0
    var deviceId = ""
}
