/*
 * Holds one page of inventory records with its paging counters; result stays null until set, so
 * readers must handle a missing list.
 */
package com.garrotec.app.module.notification.inventory.bean

import com.garrotec.app.base.INoProguard
import java.util.ArrayList

/**
 * 库存库龄数据
 * */
class InventoryContent : INoProguard {
    var total = 0
    var currentPage = 0
    var currentEndResult = 0
    var currentResult = 0
    var size = 0
    var totalPage = 0
    var result: ArrayList<InventoryBean>? = null
}
