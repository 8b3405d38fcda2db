/*
 * Holds one region's detail row: sales count, percent, region and a fulfillment channel shown as a
 * ship type.
 */
package com.garrotec.app.module.region.detail

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import java.util.Locale

class OrderRegionDetailBean : BaseAsinBean() {

    var percent = 0.0

    var salesNum = 0

    var fulfillmentChannel = ""

    var region = ""

    // AFN 显示为 FBA，MFN 显示为 FBM
    fun getShipType(context: Context): String {
        // Upper-casing makes the match ignore case; any other value, including empty, gives "-".
        return when (fulfillmentChannel.uppercase(Locale.ROOT)) {
            "AFN" -> context.getString(R.string.fullfill_fba)
            "MFN" -> context.getString(R.string.fullfill_fbm)
            else -> "-"
        }
    }
}
