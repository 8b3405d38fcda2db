/*
 * Request body for a page of inventory alerts; the constructor copies its three arguments into
 * fields that stay mutable afterwards.
 */
package com.garrotec.app.module.notification.inventory.bean

import com.garrotec.app.base.INoProguard

/**
 * 告警请求参数
 */
class InventoryBody(isWarning: Int, currentPage: Int, pageSize: Int) : INoProguard {
    var isWarning = 0//是否告警
    var currentPage: Int = 0
    var pageSize: Int = 0

    init {
        this.isWarning = isWarning
        this.currentPage = currentPage
        this.pageSize = pageSize
    }
}
