/*
 * Request body that asks for one page of orders by page size and page number.
 */
package com.garrotec.app.module.orders.bean

import com.garrotec.app.base.INoProguard

class OrderBody(var pageSize: Int, var currentPage: Int): INoProguard {

}
