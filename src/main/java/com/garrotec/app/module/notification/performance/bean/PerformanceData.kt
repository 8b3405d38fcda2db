/*
 * Holder for one notification entry: title, id, read value and creation time.
 */
package com.garrotec.app.module.notification.performance.bean

import com.garrotec.app.base.INoProguard

/**
 * 业绩通知历史列表Bean
 */
class PerformanceData : INoProguard {

    var title: String = ""

    var id: String = ""

    var read: Int = 0

    var createdAt: Long = 0
}
