package com.garrotec.app.module.region

import com.garrotec.app.base.INoProguard

class DalneZaWebBean:INoProguard {
    var regionCode: String = ""
    /**
     * isRefund is an Int here, unlike the Boolean mIsRefund in the filter.
     */
    var regionData = arrayListOf<DalneZaBean>()
    var isRefund: Int = 0
    var language: String = ""
}
