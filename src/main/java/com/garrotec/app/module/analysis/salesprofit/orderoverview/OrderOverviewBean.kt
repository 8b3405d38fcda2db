/*
 * Holds one order's sales, fee and tax figures and turns its coded status fields into display text
 * and flags. Order status arrives either as a numeric code string or as a word such as "Shipped"
 * or "Refund". The refund check, the sign used in the actual amount and the status label all
 * branch on the same two refund values, "2" and "Refund". Parcel support writes the base fields
 * first and then this class's fields in a fixed sequence, and the Parcel constructor reads them
 * back in that same sequence.
 */
package com.garrotec.app.module.analysis.salesprofit.orderoverview

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.FilterRadioLabels

class OrderOverviewBean() : BaseAsinBean() {
    var cost: Double = 0.0
    var orderId: String? = ""
    /**
     * Holds either numeric codes ("0" to "3") or words; every comparison below is exact and
     * case-sensitive, so "refund" matches nothing.
     */
    var orderStatus: String = ""
    var type: String = ""
    var postTime: String = ""
    var totalAmount: Double = 0.0
    var fbafee: Double = 0.0
    var shippingcharge: Double = 0.0

    var commission: Double = 0.0
    var promotion: Double = 0.0 // 平台优惠券
    var tax: Double = 0.0 // 税务
    var other: Double = 0.0 // 其他费用
    var principal: Double = 0.0 // 本金
    var income: Double = 0.0 // 实际收入
    /**
     * Only the value 1 counts as set in isPromotionValue; any other number reads as false.
     */
    var isPromotion: Int = 0
    var purchasePrice: Double = 0.0 // 采购成本
    var pointsGranted: Double = 0.0 // 积分费用
    var refundAdmin: Double = 0.0 // 退款管理费
    var quantity: Int = 0 // 售出数量
    var addPromotion:Int = 0 //优惠券

    var logisticsExpenses: Double = 0.0 //物流费用
    var promotionPrincipal: Double = 0.0 //优惠券本金
    var digitalServicesFee: Double = 0.0 //数码商品销售费用
    /**
     * getTaxValue treats any non-zero value as yes, not just 1.
     */
    var taxType: Int = 0 //0: NO  1: YES
    var payStatus: Int = 0 // 0 延迟交易(Deferred)  1 已结算(Settled)  2 预估(Estimated)
    var costTax: Double = 0.0      //税务收入金额 税务类型为YES 有效

    /**
     * With taxType 0 and costTax 5.0 the result is 0.0; with any other taxType it is 5.0.
     */
    fun getTaxValue(): Double {
        if (taxType == 0) {
            return 0.0
        }
        return costTax
    }

    /**
     * For refunds the promotion is added back instead of subtracted: with income 100 and promotion
     * 10, status "2" or "Refund" gives 110 and any other status gives 90.
     */
    fun getActualAmount(): Double {
        return if (orderStatus == "2" || orderStatus == "Refund") {
            // 退款订单
            income + promotion
        } else {
            income - promotion
        }
    }

    /**
     * Numeric and word codes share labels: "2" and "Refund" show the refund text, "1" and
     * "Shipped" the shipped text, and "0" and "3" the system-estimate text. Any other value,
     * including an empty status, shows "-".
     */
    fun getOrderStatusValue(context: Context): String {
        return when (orderStatus) {
            "0" -> FilterRadioLabels.getLocalizedString(R.string.fba_stock_estBySystem) // 估算
            "2" -> context.getString(R.string._SALES_ANALYSIS_ORDER_STATUS_REFUND) // 已退款
            "1", "Shipped" -> context.getString(R.string._SALES_ANALYSIS_ORDER_STATUS_SHIPPED2) // 已发货
            "3" -> FilterRadioLabels.getLocalizedString(R.string.fba_stock_estBySystem)
            "Refund" -> context.getString(R.string._SALES_ANALYSIS_ORDER_STATUS_REFUND) // 已退款
            else -> "-"
        }
    }

    fun getPayStatusValue(context: Context): String {
        return when (payStatus) {
            0 -> FilterRadioLabels.getLocalizedString(R.string.finance_transaction_status_deferred) // Deferred
            1 -> context.getString(R.string.settled) // Settled
            // Same estimate label as order statuses "0" and "3".
            2 -> FilterRadioLabels.getLocalizedString(R.string.fba_stock_estBySystem) // Estimated
            else -> "-"
        }
    }

    fun isRefund(): Boolean {
        return orderStatus == "2" || orderStatus == "Refund"
    }

    fun isEstimate(): Boolean {
        return payStatus == 2
    }

    fun isPromotionValue(): Boolean {
        return isPromotion == 1
    }

    fun isAddPromotion():Boolean {
        return addPromotion == 1
    }

    fun getShipType(context: Context): String {
        // Uppercasing first makes "afn" and "AFN" pick the same label; an empty or unknown type
        // shows "-".
        return when (type.uppercase()) {
            "AFN" -> context.getString(R.string.fullfill_fba)
            "MFN" -> context.getString(R.string.fullfill_fbm)
            else -> "-"
        }
    }
    //是否显示延迟交易
    fun isDelayedTransactions(): Boolean {
        // payStatus starts at 0, so a bean whose payStatus was never set reports delayed
        // transactions.
        return payStatus == 0
    }

    fun isPadding(): Boolean {
        // True only for "0", the code that getOrderStatusValue labels as estimated.
        return orderStatus == "0"
    }

    /**
     * Reads in exactly the order writeToParcel writes, base fields first; a mismatch shifts every
     * later value. Null strings come back as "".
     */
    constructor(parcel: Parcel) : this() {
        readBaseAsin(parcel)
        cost = parcel.readDouble()
        orderId = parcel.readString() ?: ""
        orderStatus = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        postTime = parcel.readString() ?: ""
        totalAmount = parcel.readDouble()
        fbafee = parcel.readDouble()
        shippingcharge = parcel.readDouble()
        commission = parcel.readDouble()
        promotion = parcel.readDouble()
        tax = parcel.readDouble()
        other = parcel.readDouble()
        principal = parcel.readDouble()
        income = parcel.readDouble()
        isPromotion = parcel.readInt()
        purchasePrice = parcel.readDouble()
        pointsGranted = parcel.readDouble()
        refundAdmin = parcel.readDouble()
        quantity = parcel.readInt()
        addPromotion = parcel.readInt()

        logisticsExpenses = parcel.readDouble()
        promotionPrincipal = parcel.readDouble()
        digitalServicesFee = parcel.readDouble()
        taxType = parcel.readInt()
        payStatus = parcel.readInt()
        costTax = parcel.readDouble()
    }

    /**
     * The Parcel constructor depends on this exact order, so a new field must go in at the same
     * position in both lists.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeDouble(cost)
        parcel.writeString(orderId)
        parcel.writeString(orderStatus)
        parcel.writeString(type)
        parcel.writeString(postTime)
        parcel.writeDouble(totalAmount)
        parcel.writeDouble(fbafee)
        parcel.writeDouble(shippingcharge)
        parcel.writeDouble(commission)
        parcel.writeDouble(promotion)
        parcel.writeDouble(tax)
        parcel.writeDouble(other)
        parcel.writeDouble(principal)
        parcel.writeDouble(income)
        parcel.writeInt(isPromotion)
        parcel.writeDouble(purchasePrice)
        parcel.writeDouble(pointsGranted)
        parcel.writeDouble(refundAdmin)
        parcel.writeInt(quantity)
        parcel.writeInt(addPromotion)

        parcel.writeDouble(logisticsExpenses)
        parcel.writeDouble(promotionPrincipal)
        parcel.writeDouble(digitalServicesFee)
        parcel.writeInt(taxType)
        parcel.writeInt(payStatus)
        parcel.writeDouble(costTax)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires the name CREATOR so the platform can rebuild beans from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderOverviewBean> {
        override fun createFromParcel(parcel: Parcel): OrderOverviewBean {
            return OrderOverviewBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderOverviewBean?> {
            return arrayOfNulls(size)
        }
    }
}
