/*
 * Holds one site entry with its seller id, shop, account and display flags; every field has a
 * default, so an instance can be used before any value is set.
 */
package com.garrotec.app.module.home.regionswitch

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.bean.Shop

class SiteBean : INoProguard {
    var id: Int = 0
    var name: String = ""
    var sellerId: String = ""
    var type: Int =0
    var switchFlg: Boolean = false
    var isHost: Boolean = false
    var shop: Shop = Shop("",0, "", "")
    var accountId: Int = 0
    var onlyHeader: Boolean = false
    var defaultSite: Boolean = false
    var showSwitchFlg: Boolean = true
    var isHidden: Boolean = false
    var isHide: Boolean = true


}
