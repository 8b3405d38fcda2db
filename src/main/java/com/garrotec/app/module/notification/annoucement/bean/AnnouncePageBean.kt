/*
 * Holds one page of announcements in result, with paging counters that default to zero.
 */
package com.garrotec.app.module.notification.annoucement.bean

import com.garrotec.app.base.INoProguard

class AnnouncePageBean :INoProguard {
    var currentResult =0
    var size=0
    var total=0
    var totalPage=0
    var result:ArrayList<AnnounceBean> = arrayListOf()
}
