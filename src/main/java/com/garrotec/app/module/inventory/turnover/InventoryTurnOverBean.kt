/*
 * Holds one ASIN's inventory turnover figures and turns them into display strings. Inventory
 * levels and sale cost are formatted for a given marketplace through Ama4sellerUtils. A missing
 * turnover rate shows as a dash, and the type label has "Seller" replaced with "FBM".
 */
package com.garrotec.app.module.inventory.turnover

import android.annotation.SuppressLint
import android.text.TextUtils
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.Ama4sellerUtils
import java.util.Locale

class InventoryTurnOverBean : BaseAsinBean() {
    var startInventory: Double? = null
    var endInventory: Double? = null
    var turnoverRate: Double? = null
    var saleCost: Double? = null
    var logisticsPrice: Double = 0.0
    var purchasePrice: Double = 0.0
    var type: String = ""

    fun getStartInventory(marketPlaceId: String) = Ama4sellerUtils.formatByMarketplace(marketPlaceId,startInventory)
    fun getEndInventory(marketPlaceId: String) = Ama4sellerUtils.formatByMarketplace(marketPlaceId,endInventory)

    fun getTurnOverRate(): String {
        // A null rate yields "-"; otherwise the formatDoubleDefault result is converted with
        // toString.
        return turnoverRate?.let {
            Ama4sellerUtils.formatDoubleDefault(it).toString()
        }?:"-"
    }

    @SuppressLint("DefaultLocale")
    fun getInType(): String {
        // An empty type returns an empty string before any matching is done.
        if (TextUtils.isEmpty(type)) return ""
        val lowCaseType = type.lowercase(Locale.ROOT)
        return if (lowCaseType.contains("seller")) {
            type.replace("Seller", "FBM")
        } else {
            type
        }
    }

    fun getCost(marketPlaceId: String) = Ama4sellerUtils.formatByMarketplace(marketPlaceId,saleCost)

}
