package com.garrotec.app.module.zenvovan.bean

import com.garrotec.app.base.INoProguard
import java.util.ArrayList

class ZenvoVanPageResult : INoProguard {
    /**
     * Starts as an empty list, so it can be iterated before any page is set.
     */
    var result: ArrayList<ZenvoVanBean> = arrayListOf()
    var currentPage = 0
    var currentResult = 0
    var total = 0
    var totalPage = 0
    var size = 0
}
