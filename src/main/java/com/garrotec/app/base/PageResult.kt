/*
 * Paging response holding items and counters, with page-status codes derived from them.
 */
package com.garrotec.app.base

/**
 * @Description 分页返回参数结果类
 */
open class PageResult<T> : INoProguard {

    var result = arrayListOf<T>()
    var currentPage = 0
    var currentResult = 0
    var size = 0
    //总数
    var total = 0
    //总页数
    var totalPage = 0

    /**
     * 0 初始化
     * 1 数据加载完毕
     * 2 header
     * 3 数据存在 footer
     */
    fun getPageStatus(page: Int): Int {
        // E.g. empty on page 3 gives 1; filled on page 1 gives 2 even with totalPage 0; filled on
        // page 5 of 4 gives 1, and on page 3 gives 3.
        return if (result.size == 0) {
            if (1 == page) {
                0
            } else {
                1
            }
        } else {
            if (page > totalPage && page != 1) {
                1
            } else if (page == 1) {
                2
            } else {
                3
            }
        }
    }
}
