/*
 * Mutable holder for a notification tag's type, text, count and display flags.
 */
package com.garrotec.app.module.notification

import com.garrotec.app.base.INoProguard

class NotificationTag : INoProguard {
    var type: String = ""
    var content: String? = ""
    var count: Int = 0
    var showCount: Boolean = false
    var init: Boolean = false
}
