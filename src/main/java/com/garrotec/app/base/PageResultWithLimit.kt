/*
 * Holds one page of results with paging counters and a current/total limit pair, and maps a
 * requested page number to a status code.
 */
package com.garrotec.app.base

import java.util.ArrayList

class PageResultWithLimit<T>: INoProguard {
    var currentResult = 0
    var currentPage = 0
    var size = 0
    var total = 0
    var totalPage = 0
    var data : ArrayList<T> = arrayListOf()

    /**
     * Gives 0 for an empty first page, 1 for any other empty page or one past totalPage, 2 for a
     * filled first page, else 3.
     */
    fun getPageStatus(page:Int): Int {
        return if (data.size == 0) {
            if (1 == page) {
                //第一页且没数据
                0
            } else {
                //非第一页但没数据
                1
            }
        } else  {
            // Page 1 is exempt, so it gets 2 even when totalPage is 0.
            if(page > totalPage && page != 1){
                //页数超过总页数
                1
            } else {
                if (page == 1) 2
                else 3
            }
        }
    }


    var limit = LimitBean()

    class LimitBean: INoProguard {
        var current = 0
        var total = 0
    }
}
