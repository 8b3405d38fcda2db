/*
 * Models a shipment, its items and its tracking numbers as parcelable beans that can be passed
 * between Android components. It also turns the shipment status string into a background drawable,
 * a text color and a localized label for display. ShipmentBean owns two lists, one of ShipItem and
 * one of TrackShipBean, and parcels them after its own fields by delegating to their CREATORs.
 * Each class writes its fields in one fixed order, and its parcel constructor reads them back in
 * that same order, so any new field must go into both places at the same position. ShipItem also
 * fills a row of list views through setHeader.
 */
package com.garrotec.app.module.product.management.shipment

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import java.util.ArrayList

class ShipmentBean : INoProguard, Parcelable {
    // 名称
    var shipmentName = ""
    // 物流id
    var shipmentId = ""
    // 物流状态（WORKING,SHIPPED,CANCELLED,DELETED,IN_TRANSIT,DELIVERED,CHECKED_IN,RECEIVING,CLOSED）
    var shipmentStatus = ""
    // 仓库编码
    var centerId = ""

    // 更新时间
    var updatedAt = ""

    // 发货产品
    var inboundShipmentItems = ArrayList<ShipItem>()

    // 追踪单号
    var inboundShipmentTrackings = ArrayList<TrackShipBean>()
    /**
     * These are totals for the whole shipment, kept apart from the per-item counts in
     * inboundShipmentItems; nothing here adds those up.
     */
    var quantityShipped = 0
    var quantityReceived = 0

    /**
     * Tracking id of the first entry in inboundShipmentTrackings, or an empty string when the list
     * has none, so callers need no index check.
     */
    val defaultTrackerId:String
        get() {
            if(inboundShipmentTrackings.isEmpty()) return ""
            return inboundShipmentTrackings[0].trackingId
        }

    // 已发货数量 / 已收货数量
    fun getSendSQuantity(): String {
        // Builds the same text as sendStatus: the shipped count, a slash, then the received count,
        // each passed through formatIntString. For 12 shipped and 5 received this gives the
        // formatted 12, then /, then the formatted 5.
        return "${Ama4sellerUtils.formatIntString(quantityShipped)}/${Ama4sellerUtils.formatIntString(quantityReceived)}"
    }

    // 已发货数量 / 已收货数量
    val sendStatus: String
        get() = "${Ama4sellerUtils.formatIntString(quantityShipped)}/${Ama4sellerUtils.formatIntString(quantityReceived)}"

    // 运货状态对应的背景
    fun getShipBackground() = when (shipmentStatus) {
        "WORKING" -> R.drawable.bg_shipment_processing
        "SHIPPED" -> R.drawable.bg_shipment_transit
        "CANCELLED" -> R.drawable.bg_shipment_completed
        "DELETED" -> R.drawable.bg_shipment_completed
        "IN_TRANSIT" -> R.drawable.bg_shipment_transit
        "DELIVERED" -> R.drawable.bg_shipment_receiving
        "CHECKED_IN" -> R.drawable.bg_shipment_receiving
        "RECEIVING" -> R.drawable.bg_shipment_receiving
        "CLOSED" -> R.drawable.bg_shipment_completed
        else -> R.drawable.bg_shipment_transit
    }

    // 运货状态对应的颜色
    fun getShipBackgroundColor(context: Context) = when (shipmentStatus) {
        "WORKING" -> ContextCompat.getColor(context,R.color.frequency_high)
        "SHIPPED" -> ContextCompat.getColor(context,R.color.proportion_up)
        "CANCELLED" -> ContextCompat.getColor(context,R.color.common_9)
        "DELETED" -> ContextCompat.getColor(context,R.color.common_9)
        "IN_TRANSIT" -> ContextCompat.getColor(context,R.color.proportion_up)
        "DELIVERED" -> ContextCompat.getColor(context,R.color.colorPrimary)
        "CHECKED_IN" -> ContextCompat.getColor(context,R.color.colorPrimary)
        "RECEIVING" -> ContextCompat.getColor(context,R.color.colorPrimary)
        "CLOSED" -> ContextCompat.getColor(context,R.color.common_9)
        else -> ContextCompat.getColor(context,R.color.proportion_up)
    }

    // 当前运货状态
    fun getShipStatus(context: Context):String{
        // An unknown or empty status gives "-" here, while the drawable and color mappings above
        // fall back to the transit style. Statuses that share a style still get their own labels:
        // DELIVERED, CHECKED_IN and RECEIVING share the receiving drawable and colorPrimary, but
        // each has a separate string.
        return when(shipmentStatus){
            "WORKING" -> FilterRadioLabels.getLocalizedString(R.string.shipment_status_working)
            "SHIPPED" -> FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_STATUS_SHIPPED)
            "CANCELLED" -> FilterRadioLabels.getLocalizedString(R.string.shipment_status_cancelled)
            "DELETED" -> FilterRadioLabels.getLocalizedString(R.string.keywordGrab_deleted)
            "IN_TRANSIT" -> FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_STATUS_INTRANSIT)
            "DELIVERED" -> FilterRadioLabels.getLocalizedString(R.string.shipment_status_delivered)
            "CHECKED_IN" -> FilterRadioLabels.getLocalizedString(R.string.shipment_status_checked_in)
            "RECEIVING" -> FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_WAITING)
            "CLOSED" -> FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_STATUS_DONE)
            else -> "-"
        }
    }

    /**
     * This field order is the wire format that the parcel constructor reads back: name, id,
     * quantityShipped, status, quantityReceived, centerId, updatedAt, then the items and the
     * trackings. Reordering one side without the other shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(shipmentName)
            writeString(shipmentId)
            writeInt(quantityShipped)
            writeString(shipmentStatus)
            writeInt(quantityReceived)
            writeString(centerId)
            writeString(updatedAt)
            // Each list is written as a typed list, so each element's own writeToParcel runs; the
            // reading side must pass the matching element CREATOR.
            writeTypedList(inboundShipmentItems)
            writeTypedList(inboundShipmentTrackings)
        }
    }

    /**
     * Zero because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // 发货商品
    class ShipItem : BaseAsinBean {
        var shipmentId = ""
        var quantityInCase = 0 // 箱子中数量
        var quantityReceived = 0 // 收到货数量
        var quantityShipped = 0 // 已发货数量

        constructor()

        /**
         * The base ASIN fields come first through readBaseAsin, matching super.writeToParcel in
         * writeToParcel. The three counts follow in case, received, shipped order, and the
         * shipment id comes last. A null shipment id in the parcel becomes an empty string.
         */
        constructor(parcel: Parcel) {
            readBaseAsin(parcel)
            quantityInCase = parcel.readInt()
            quantityReceived = parcel.readInt()
            quantityShipped = parcel.readInt()
            shipmentId = parcel.readString().orEmpty()
        }

        /**
         * Header line text: the localized send/receive label, a colon, then the shipped and
         * received counts joined by a slash, as in sendSQuantity.
         */
        private fun getSendStatus(context: Context): String = "${FilterRadioLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_SEND_RECEIVE)}:${Ama4sellerUtils.formatIntString(quantityShipped)}/${Ama4sellerUtils.formatIntString(quantityReceived)}"
        // 已发货数量 / 已收货数量
        val sendSQuantity: String
            get() = "${Ama4sellerUtils.formatIntString(quantityShipped)}/${Ama4sellerUtils.formatIntString(quantityReceived)}"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // The base class fields are written first so the parcel constructor can read them
                // with readBaseAsin before the item's own fields.
                super.writeToParcel(parcel, flags)
                writeInt(quantityInCase)
                writeInt(quantityReceived)
                writeInt(quantityShipped)
                writeString(shipmentId)
            }
        }

        /**
         * Fills one list row and returns the ASIN it displayed. name_one shows the ASIN name only
         * when asin is non-empty; otherwise it is hidden and the empty string is returned.
         * name_two is hidden when sku is empty. name_three is always visible and shows the bold
         * send status line, name_four gets the title, and the image is loaded through setImage.
         */
        override fun setHeader(name_one: TextView, name_two: TextView, name_three: TextView, name_four: TextView, img: ImageView): String {
            val context = name_one.context
            val asin: String
            if (!TextUtils.isEmpty(this.asin)) {
                name_one.text = getAsinName(context!!)
                name_one.visibility = View.VISIBLE
                asin = this.asin
            } else {
                name_one.visibility = View.GONE
                asin = ""
            }
            if (TextUtils.isEmpty(this.sku)) {
                name_two.visibility = View.GONE
            } else {
                name_two.visibility = View.VISIBLE
                name_two.text = skuName
            }
            name_three.visibility = View.VISIBLE
            name_three.text = getSendStatus(context!!)
            name_three.setTextColor(ContextCompat.getColor(context, R.color.common_3))
            name_three.setTypeface(null, Typeface.BOLD)
            name_four.text = title
            setImage(context, img)
            return asin
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ShipItem> {
                override fun createFromParcel(parcel: Parcel): ShipItem {
                    return ShipItem(parcel)
                }

                override fun newArray(size: Int): Array<ShipItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // 物流追踪
    class TrackShipBean : INoProguard, Parcelable {
        /**
         * The only nullable string in these beans. writeString and readString carry a null through
         * the parcel as null, while the other three fields here become empty strings on read
         * through orEmpty.
         */
        var carrierName: String? = null
        var packageStatus = ""
        var shipmentId = ""
        var trackingId = ""

        constructor()

        /**
         * Reads in the order writeToParcel writes: carrierName, packageStatus, shipmentId,
         * trackingId.
         */
        constructor(parcel: Parcel) {
            with(parcel) {
                carrierName = parcel.readString()
                packageStatus = parcel.readString().orEmpty()
                shipmentId = parcel.readString().orEmpty()
                trackingId = parcel.readString().orEmpty()
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(carrierName)
                writeString(packageStatus)
                writeString(shipmentId)
                writeString(trackingId)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TrackShipBean> {
                override fun createFromParcel(parcel: Parcel): TrackShipBean {
                    return TrackShipBean(parcel)
                }

                override fun newArray(size: Int): Array<TrackShipBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    constructor()

    /**
     * Must mirror writeToParcel exactly. quantityShipped sits between the id and the status, and
     * quantityReceived sits between the status and centerId, so the ints are not grouped together.
     */
    constructor(parcel: Parcel) {
        with(parcel) {
            shipmentName = readString().orEmpty()
            shipmentId = readString().orEmpty()
            quantityShipped = readInt()
            shipmentStatus = readString().orEmpty()
            quantityReceived = readInt()
            centerId = readString().orEmpty()
            updatedAt = readString().orEmpty()
            // Fills the already created lists using each element class's CREATOR, reading the
            // items before the trackings, just as they were written.
            readTypedList(inboundShipmentItems, ShipItem.CREATOR)
            readTypedList(inboundShipmentTrackings, TrackShipBean.CREATOR)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShipmentBean> {
            override fun createFromParcel(parcel: Parcel): ShipmentBean {
                return ShipmentBean(parcel)
            }

            override fun newArray(size: Int): Array<ShipmentBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
