/*
 * Holds one day's principal, date and ordered quantity, and formats a tip line.
 */
package com.garrotec.app.module.inventory.ship.ui

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard

class InventoryDayProfitBean : INoProguard {
    var principal = 0f
    var date = ""
    var quantityOrdered = 0

    fun getTip(context: Context): String {
        // The date fills the template's first slot and the quantity its second.
        return String.format(context.getString(R.string.tip_day_quantity),date,quantityOrdered.toString())
    }

}
