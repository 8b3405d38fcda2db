/*
 * Holds a pricing plan as mutable properties, each starting at zero, an empty string or an empty
 * list, so a fresh instance has no null fields.
 */
package com.garrotec.app.module.newpackage

import com.garrotec.app.base.INoProguard

class PriceBean : INoProguard {
    var check:Int=0
    var current: Int = 0
    var currency_code: String =""
    var groups:List<Group> = listOf()
    var id: Int = 0
    var lk_key:String=""
    var monthly_price:String= ""
    var name:String=""
    var type:String=""
    var yearly_price:String=""
    var iap_gp:List<iapGp> = listOf()
    /**
     * Unlike the other lists, this one is a mutable ArrayList.
     */
    var ias_gp:ArrayList<iapGp> = arrayListOf()
    var iap_gp_new:List<iapGp> = listOf()
    var flag_key:String=""
    var flag_key_new:String=""
    var des_key:String=""
    var des_key_new:String=""
    var price:String=""
    var price_new:String=""
    var level =0
    var status:Int =0
}
