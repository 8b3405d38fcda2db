/*
 * Holds one page of notices in result, along with the page size, the page position and the totals.
 */
package com.garrotec.app.module.notification.notice

import com.garrotec.app.base.INoProguard

class NoticeContent: INoProguard {

    // 每页条数
    var size = 0
    // 当前页号
    var currentPage = 0
    // 当前结果数
    var currentResult = 0
    // 总数据数
    var total = 0
    // 总页数
    var totalPage = 0
    // 消息列表
    var result = ArrayList<NoticeBean>()

}
