/*
 * Holds one inventory record for a shop and marketplace and turns its raw counts into display
 * text. Two derived totals each add a pair of raw fields. The format getters pass those totals, or
 * single fields, through the shared integer formatter. Currency and day-count text need a
 * marketplace id or a Context from the caller, and the type label is rewritten for display.
 */
package com.garrotec.app.module.notification.inventory.bean

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.module.analysis.AnalyticsBean
import com.garrotec.app.util.Ama4sellerUtils
import java.util.Locale

/**
 *  库存预警
 * */
class InventoryBean : AnalyticsBean() {
    var isWarning = 0//是否告警
    var shopId: Int = 0
    var marketplaceId: String = ""
    var sellerId: String = ""
    var total: Int = 0
    var utilization: Int = 0
    private var receivingQuantity = 0
    var stockQuantity = 0
    var inventoryValue = 0.0
    var expectDays: Int = 0//预计售卖天数
    var inboundWorkingQuantity: Int = 0
    var inboundShippedQuantity: Int = 0
    var inboundReceivingQuantity: Int = 0
    var customerOrderReservedQty = 0
    var purchaseQuantity = 0
    var transferQuantity = 0//在途库存
    var sum7: Int = 0
    var sum15: Int = 0
    var sum30: Int = 0
    var processingQuantity = 0
    var processingReservedQty = 0
    var transferReservedQty = 0
    var name: String = ""
    var type: String = ""
    var maxInventory = 0
    var maxShipment = 0
    var age_0_90 = 0
    var age_91_180 = 0
    var age_181_270 = 0
    var age_271_365 = 0
    var age_365_plus = 0

    /***
     * 7天 / 15天 / 30天
     */
    fun get7to30DayInventoryFormat(): String {
        return Ama4sellerUtils.formatIntString(sum7) + "/" + Ama4sellerUtils.formatIntString(sum15) + "/" + Ama4sellerUtils.formatIntString(sum30)
    }

    //可售库存
    fun getActualStockQuantity(): Int {
        // Sellable stock adds transfer-reserved units to stock on hand, e.g. 100 plus 20 gives
        // 120.
        return stockQuantity + transferReservedQty
    }

    //预留库存
    fun getReservedQuantity(): Int {
        // Reserved stock sums customer-order and processing reservations; transfer reservations
        // are counted in sellable stock instead.
        return customerOrderReservedQty + processingReservedQty
    }

    fun getStockQuantityFormat(): String {
        return Ama4sellerUtils.formatIntString(getActualStockQuantity())
    }

    fun getPurchaseQuantityFormat(): String {
        return Ama4sellerUtils.formatIntString(purchaseQuantity)
    }

    fun getTotalTransferQuantityFormat(): String {
        return Ama4sellerUtils.formatIntString(transferQuantity)
    }

    fun getTransferQuantityFormat(): String {
        // Formats the reserved total, e.g. 5 customer-order plus 3 processing units shows as 8.
        return Ama4sellerUtils.formatIntString(getReservedQuantity())
    }

    /**
     * 待入库
     */
    fun getAllInStack(): String {
        return Ama4sellerUtils.formatIntString(processingQuantity)
    }

    /**
     * 格式化库存价值
     * */
    fun getInventoryValue(marketplaceId: String): String = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, inventoryValue)
    fun getExpectDays(context:Context): String {
        // Zero or negative estimates show a dash placeholder; a positive count is inserted as text
        // into the sale_day string.
        if (expectDays <= 0) {
            return "--"
        }
        return String.format(context.getString(R.string.sale_day),expectDays.toString())
    }

    @SuppressLint("DefaultLocale")
    fun getInType(): String {
        if (TextUtils.isEmpty(type)) {
            return ""
        }
        // The check ignores case, but only the exact word Seller is replaced, so SellerFulfilled
        // becomes FBMFulfilled.
        return if (type.lowercase(Locale.ROOT).contains("seller")) {
            type.replace("Seller", "FBM")
        } else {
            type
        }
    }

}
