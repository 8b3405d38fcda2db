/*
 * One page of orders from a paged query, with totals and page position.
 */
package com.garrotec.app.module.orders.bean

import com.garrotec.app.base.INoProguard

class PageOrders : INoProguard {
    var total = 0
    var currentPage = 0
    var totalPage = 0
    var currentResult = 0
    var currentEndResult = 0
    var size = 0
    var result = arrayListOf<Orders>()
}
