package com.garrotec.app.module.notification.elrator.bean

import com.garrotec.app.base.INoProguard

class ElraTorDataList : INoProguard {

    var count: Int = 0
    var page: Int = 0
    var pageSize: Int = 0
    /**
     * Stays null unless filled, so readers must check it as well as count.
     */
    var data: ArrayList<ElraTorDataBean>? = null
}
