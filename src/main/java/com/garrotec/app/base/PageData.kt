/*
 * Adds a data list alongside the inherited result list and paging counters.
 */
package com.garrotec.app.base

/**
 * @Description 分页返回参数带数据结果类
 */
open class PageData<T> : PageResult<T>() {

    var data = arrayListOf<T>()
}
