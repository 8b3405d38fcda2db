/*
 * Holds per-product shipment counts on top of the base ASIN fields and carries them through a
 * Parcel. writeToParcel writes the base fields and then four counts, and the parcel constructor
 * reads them back in that same order.
 */
package com.garrotec.app.module.product.management.shipment

import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.Ama4sellerUtils

class ShipmentProductBean:BaseAsinBean {
    // 运输中
    var quantityInTransit = 0
    // 已完成
    var quantityReceived = 0
    // 发货中
    var quantityWaiting = 0

    // 在 n 个物流中
    var shipmentCount = 0

    /**
     * Shows the waiting count and then the received count, slash-separated; quantityInTransit and
     * shipmentCount are not part of it.
     */
    val skuInfo:String
        get() {
            return "${Ama4sellerUtils.formatIntString(quantityWaiting)}/${Ama4sellerUtils.formatIntString(quantityReceived)}"
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        with(parcel){
            writeInt(quantityInTransit)
            writeInt(quantityReceived)
            writeInt(quantityWaiting)
            writeInt(shipmentCount)
        }
    }

    constructor()

    /**
     * readBaseAsin must come first to consume what super.writeToParcel wrote, followed by the four
     * ints in the order they were written.
     */
    constructor(parcel: Parcel) {
        readBaseAsin(parcel)
        quantityInTransit = parcel.readInt()
        quantityReceived = parcel.readInt()
        quantityWaiting = parcel.readInt()
        shipmentCount = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShipmentProductBean> {
            override fun createFromParcel(parcel: Parcel): ShipmentProductBean {
                return ShipmentProductBean(parcel)
            }

            override fun newArray(size: Int): Array<ShipmentProductBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
