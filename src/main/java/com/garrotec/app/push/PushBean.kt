/*
 * Holds one push record: shop, ASIN and marketplace identifiers, date strings, integer codes for
 * module, AI email type and user, and 23 boolean flags. It implements Parcelable so it can pass
 * between Android components. The parcel constructor and writeToParcel must handle fields in
 * exactly the same order, so a new field has to be added at the same position in both. The
 * predicate methods OR groups of flags together, and some of them gate a flag behind a
 * PermissionChecker check.
 */
package com.garrotec.app.push

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.garrotec.app.base.INoProguard
import permission.PermissionChecker

class PushBean() : INoProguard, Parcelable {

    var shopId = -1

    var asin = ""
    var marketplaceId = ""
    var fulfillmentChannel = ""

    var startDate = ""
    var endDate = ""
    var pushDate = ""
    var date = ""
    var id = ""

    var aiEmailType = -1

    var module = -1

    var userId = 0

    var inventory = false
    var buyermessage = false
    var listingcp = false

    var performance = false
    var atozclaim = false
    var orders = false
    var review = false
    var feedback = false
    var notice = false
    var auth = false
    var qa = false
    var admanager = false
    var listing = false
    var atspy = false
    var shipment = false
    var multiShop = false
    var asinTracker = false
    var echat = false
    var aiReviewsAnalyzes = false
    var aiEmail = false
    var adRecommendation = false
    var fbaFee = false
    var adAiReport = false

    /**
     * Reads three ints, three strings, one int, 23 flag bytes and then five strings, mirroring
     * writeToParcel step by step. A single misplaced read shifts every later value. orEmpty turns
     * a null string read into "", so the string fields never hold null.
     */
    constructor(parcel: Parcel) : this() {
        shopId = parcel.readInt()
        aiEmailType = parcel.readInt()
        module = parcel.readInt()
        asin = parcel.readString().orEmpty()
        marketplaceId = parcel.readString().orEmpty()
        fulfillmentChannel = parcel.readString().orEmpty()
        userId = parcel.readInt()
        // Any nonzero byte decodes as true, although writeToParcel only ever emits 1 or 0.
        inventory = parcel.readByte() != 0.toByte()
        buyermessage = parcel.readByte() != 0.toByte()
        listingcp = parcel.readByte() != 0.toByte()
        performance = parcel.readByte() != 0.toByte()
        atozclaim = parcel.readByte() != 0.toByte()
        orders = parcel.readByte() != 0.toByte()
        review = parcel.readByte() != 0.toByte()
        feedback = parcel.readByte() != 0.toByte()
        notice = parcel.readByte() != 0.toByte()
        auth = parcel.readByte() != 0.toByte()
        qa = parcel.readByte() != 0.toByte()
        admanager = parcel.readByte() != 0.toByte()
        listing = parcel.readByte() != 0.toByte()
        atspy = parcel.readByte() != 0.toByte()
        shipment = parcel.readByte() != 0.toByte()
        multiShop = parcel.readByte() != 0.toByte()
        asinTracker = parcel.readByte() != 0.toByte()
        echat = parcel.readByte() != 0.toByte()
        aiReviewsAnalyzes = parcel.readByte() != 0.toByte()
        aiEmail = parcel.readByte() != 0.toByte()
        adRecommendation = parcel.readByte() != 0.toByte()
        fbaFee = parcel.readByte() != 0.toByte()
        adAiReport = parcel.readByte() != 0.toByte()
        startDate = parcel.readString().orEmpty()
        endDate = parcel.readString().orEmpty()
        pushDate = parcel.readString().orEmpty()
        date = parcel.readString().orEmpty()
        id = parcel.readString().orEmpty()
    }

    /**
     * Checks a narrower set than enableJump. For example, a bean with only inventory set gets true
     * from enableJump but false here.
     */
    fun canJump() = asinTracker || echat || aiReviewsAnalyzes || aiEmail

    // 判断入口是否需要enable
    fun enableJump() =
            inventory || listingcp || admanager || listing || qa || atspy || shipment || asinTracker || echat ||
            aiReviewsAnalyzes || aiEmail || adRecommendation || fbaFee || multiShop || adAiReport

    /**
     * Only module codes 10, 11 and 12 give true. The default of -1 gives false.
     */
    fun gotoAdJustBudgetRecord() =
        module == 10 || module == 11 || module == 12

    /**
     * ORs every boolean flag except atozclaim, so a bean whose only set flag is atozclaim returns
     * false.
     */
    fun haveNotificationPush() =
            inventory || listingcp || buyermessage || performance || orders || review || feedback || notice || auth || qa || admanager || listing || atspy || shipment || multiShop || asinTracker || echat || aiReviewsAnalyzes || aiEmail || adRecommendation || fbaFee || adAiReport

    /**
     * The comparison is case-sensitive, so "fba" gives false. An empty channel, which is also the
     * default and what a null parcel read becomes, counts as FBA.
     */
    fun isFulfillFba() = fulfillmentChannel == "FBA" || TextUtils.isEmpty(fulfillmentChannel)

    // 只有拥有对应模块权限时才返回开关状态
    private fun hasBuyMsg() = if (PermissionChecker.hasPermission("app-notification")) buyermessage else false

    /**
     * Follows the same gating as hasBuyMsg, but uses the "business-inventory" permission key.
     */
    private fun hasInventory() = if (PermissionChecker.hasPermission("business-inventory")) inventory else false

    /**
     * Returns listingcp only when "business-same-listing" passes the check. Otherwise it returns
     * false whatever the flag holds.
     */
    private fun hasListingCp() = if (PermissionChecker.hasPermission("business-same-listing")) listingcp else false

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The date strings and id are written last, after the flags, even though they are declared
     * earlier in the class. The parcel constructor relies on this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(shopId)
        parcel.writeInt(aiEmailType)
        parcel.writeInt(module)
        parcel.writeString(asin)
        parcel.writeString(marketplaceId)
        parcel.writeString(fulfillmentChannel)
        parcel.writeInt(userId)
        parcel.writeByte(if (inventory) 1 else 0)
        parcel.writeByte(if (buyermessage) 1 else 0)
        parcel.writeByte(if (listingcp) 1 else 0)
        parcel.writeByte(if (performance) 1 else 0)
        parcel.writeByte(if (atozclaim) 1 else 0)
        parcel.writeByte(if (orders) 1 else 0)
        parcel.writeByte(if (review) 1 else 0)
        parcel.writeByte(if (feedback) 1 else 0)
        parcel.writeByte(if (notice) 1 else 0)
        parcel.writeByte(if (auth) 1 else 0)
        parcel.writeByte(if (qa) 1 else 0)
        parcel.writeByte(if (admanager) 1 else 0)
        parcel.writeByte(if (listing) 1 else 0)
        parcel.writeByte(if (atspy) 1 else 0)
        parcel.writeByte(if (shipment) 1 else 0)
        parcel.writeByte(if (multiShop) 1 else 0)
        parcel.writeByte(if (asinTracker) 1 else 0)
        parcel.writeByte(if (echat) 1 else 0)
        parcel.writeByte(if (aiReviewsAnalyzes) 1 else 0)
        parcel.writeByte(if (aiEmail) 1 else 0)
        parcel.writeByte(if (adRecommendation) 1 else 0)
        parcel.writeByte(if (fbaFee) 1 else 0)
        parcel.writeByte(if (adAiReport) 1 else 0)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(pushDate)
        parcel.writeString(date)
        parcel.writeString(id)
    }

    /**
     * Android looks up a static field named CREATOR on Parcelable classes, and naming the
     * companion object CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<PushBean> {
        override fun createFromParcel(parcel: Parcel): PushBean {
            return PushBean(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the framework then
         * populates.
         */
        override fun newArray(size: Int): Array<PushBean?> {
            return arrayOfNulls(size)
        }
    }
}
