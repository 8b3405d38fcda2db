/*
 * Request body for a page of backlog analysis, built like the alert request but carrying a backlog
 * flag instead of a warning flag.
 */
package com.garrotec.app.module.notification.inventory.bean

import com.garrotec.app.base.INoProguard

/**
 * 积压分析请求参数
 */
class InventoryRecencyBody(isRedundance: Int, currentPage: Int, pageSize: Int) : INoProguard {
    var isRedundance = 0//是否积压
    var currentPage: Int = 0
    var pageSize: Int = 0

    init {
        this.isRedundance = isRedundance
        this.currentPage = currentPage
        this.pageSize = pageSize
    }
}
