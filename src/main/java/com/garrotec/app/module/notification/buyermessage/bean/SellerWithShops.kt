/*
 * Base Gson bean for a seller: its id, its name and its shop list.
 */
package com.garrotec.app.module.notification.buyermessage.bean

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.bean.Shop

open class SellerWithShops :INoProguard{
    var shops = ArrayList<Shop>()
    var sellerId : String =""
    var sellerName: String = ""
}
