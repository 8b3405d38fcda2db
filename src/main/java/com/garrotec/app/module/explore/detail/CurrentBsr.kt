/*
 * Holds rank data and formats BSR for display: "120" becomes "#120", and an empty value gives "-".
 */
package com.garrotec.app.module.explore.detail

import com.garrotec.app.base.INoProguard

class CurrentBsr :INoProguard{
    var currentBsrHref: List<CurrentBsrHref> = listOf()
    var BSR:String =""
    var currentBsr: List<String> = listOf()

    fun getNsrValue():String{
        if (BSR.isEmpty()){
            return "-"
        }else{
            return "#"+BSR
        }
    }
}
