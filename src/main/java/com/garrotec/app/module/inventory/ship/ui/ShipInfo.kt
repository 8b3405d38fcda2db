/*
 * Holds one shipment's fields and maps its status code, in any letter case, to display text and a
 * color resource.
 */
package com.garrotec.app.module.inventory.ship.ui

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard

class ShipInfo : INoProguard {

    var shipmentStatus = ""

    var shipmentName = ""

    var shipmentId = ""

    var quantityShipped = 0



    var quantityReceived = 0

    var quantityInCase = 0


    fun getStatus(context: Context): String {
        // IN_TRANSIT and DELIVERED come back as the upper-cased code, and an unknown status comes
        // back exactly as stored, e.g. "closed" stays "closed".
        return when (shipmentStatus.uppercase()) {
            "IN_TRANSIT" -> "IN_TRANSIT"
            "CHECKED_IN" -> context.getString(R.string.ship_status_check_in)
            "DELIVERED" -> "DELIVERED"
            "RECEIVING" -> context.getString(R.string.ship_status_receiving)
            "SHIPPED" -> context.getString(R.string.ship_status_run)
            "WORKING" -> context.getString(R.string.ship_status_working)
            else -> shipmentStatus
        }
    }

    /**
     * Returns a color resource id, not a resolved color; every status other than IN_TRANSIT,
     * SHIPPED and WORKING gets color_A4ABB3.
     */
    fun getStatusColor(): Int {
        return when (shipmentStatus.uppercase()) {
            "IN_TRANSIT" -> R.color.color_982000
            "SHIPPED" -> R.color.color_982000
            "WORKING" -> R.color.color_E6932E
            else -> R.color.color_A4ABB3
        }
    }
}
