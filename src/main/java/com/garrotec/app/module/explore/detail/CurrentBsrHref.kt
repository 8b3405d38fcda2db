/*
 * Holds one rank entry and turns its rank text into a formatted integer, or "-" when no number can
 * be read.
 */
package com.garrotec.app.module.explore.detail

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

class CurrentBsrHref:INoProguard{
    var rank:String =""
    var href:String =""
    var bsr:String=""

    fun geRrankValue():String{
        if (rank.isEmpty()){
            return "-"
        }else{
            // drop ASCII and full-width thousands separators before extracting the number
            val num = Ama4sellerUtils.extractNumber(rank.replace(",","").replace("，","")) ?: ""
            // A null or empty extraction shows "-". A toInt failure, such as a number beyond Int
            // range, is caught below and also shows "-".
            if (num.isEmpty()){
                return "-"
            }else{
                return  try {
                    Ama4sellerUtils.formatIntegerNullable(num.toInt())
                }catch (ex:Exception){
                    "-"
                }

            }
        }
    }
}
