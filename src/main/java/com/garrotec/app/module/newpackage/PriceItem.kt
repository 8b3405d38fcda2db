/*
 * Holds one priced row with monthly and yearly values and turns them into display text. When
 * lk_enable is set, each getter looks up a localized format string by its key and fills it with
 * the formatted number; otherwise it returns the raw Float as a string.
 */
package com.garrotec.app.module.newpackage

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

data class PriceItem(var android_support: Boolean = false,
                     var ios_support: Boolean = false,
                     var lk_enable: Boolean = false,
                     var lk_key: String = "",
                     var lk_monthly_value: String = "",
                     var lk_yearly_value: String = "",
                     var monthly_value: Float = 0.0f,
                     var name: String = "",
                     var type: String = "",
                     var yearly_value: Float = 0.0f,
                     var value_key: String =""
                     ,var isOrderDataSource: Boolean = false):INoProguard{
    fun getMonthValue():String{
        return if(lk_enable){
            String.format(FilterRadioLabels.getLocalizedStringByKey(lk_monthly_value),Ama4sellerUtils.formatFloat(monthly_value))
        }else{
            // Float.toString gives Kotlin's default form, so 5.0f becomes "5.0".
            monthly_value.toString()
        }
    }

    fun getYearValue():String{
        return if(lk_enable){
            String.format(FilterRadioLabels.getLocalizedStringByKey(lk_yearly_value),Ama4sellerUtils.formatFloat(yearly_value))
        }else{
            yearly_value.toString()
        }
    }
}
