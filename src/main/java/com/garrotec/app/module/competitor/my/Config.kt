/*
 * Holds nineteen integer switches that mark which product indicators are monitored, and any
 * nonzero value counts as on. getUsedIndicators turns the switches into a list of indicator names.
 * The Parcelable members carry the same fields across a Parcel as nineteen plain ints.
 * writeToParcel and ConfigCreator.createFromParcel must keep the same field order, because the
 * reader passes the ints to the constructor by position.
 */
package com.garrotec.app.module.competitor.my

import android.os.Parcel
import android.os.Parcelable

import com.garrotec.app.base.INoProguard

class Config(
    var coupon: Int = 0,
    var price: Int = 0,
    var soldout: Int = 0,
    var title: Int = 0,
    var image: Int = 0,
    var rating: Int = 0,
    var searchTerm: Int = 0,
    var reviewNum: Int = 0,
    var feature: Int = 0,
    var variationNum: Int = 0,
    var boughtTogether: Int = 0,
    var buyboxSeller: Int = 0,
    var promotion: Int = 0,
    var lightDeal: Int = 0,
    var monthlySold: Int = 0,
    var listPrice: Int = 0,
    var fbaFee: Int = 0,
    var productWeight: Int = 0,
    var packageSize: Int = 0
) : Parcelable, INoProguard {

    /**
     * Builds names in declaration order and skips zero fields; for example coupon=1, rating=2 and
     * every other field 0 gives [coupon, rating]. All zeros returns an empty list, and each call
     * builds a new list.
     */
    fun getUsedIndicators(): ArrayList<String> {
        val list = arrayListOf<String>()
        if (coupon != 0) list.add("coupon")
        if (price != 0) list.add("price")
        if (soldout != 0) list.add("soldout")
        if (title != 0) list.add("title")
        if (image != 0) list.add("image")
        if (rating != 0) list.add("rating")
        if (searchTerm != 0) list.add("searchTerm")
        if (reviewNum != 0) list.add("reviewNum")
        if (feature != 0) list.add("feature")
        if (variationNum != 0) list.add("variationNum")
        if (boughtTogether != 0) list.add("boughtTogether")
        if (buyboxSeller != 0) list.add("buyboxSeller")
        if (promotion != 0) list.add("promotion")
        if (lightDeal != 0) list.add("lightDeal")
        if (monthlySold != 0) list.add("monthlySold")
        if (listPrice != 0) list.add("listPrice")
        if (fbaFee != 0) list.add("fbaFee")
        if (productWeight != 0) list.add("productWeight")
        if (packageSize != 0) list.add("packageSize")
        return list
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int per field with no header or count, so this order is the layout that
     * createFromParcel reads back; flags is ignored.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(this.coupon)
        dest.writeInt(this.price)
        dest.writeInt(this.soldout)
        dest.writeInt(this.title)
        dest.writeInt(this.image)
        dest.writeInt(this.rating)
        dest.writeInt(this.searchTerm)
        dest.writeInt(this.reviewNum)
        dest.writeInt(this.feature)
        dest.writeInt(this.variationNum)
        dest.writeInt(this.boughtTogether)
        dest.writeInt(this.buyboxSeller)
        dest.writeInt(this.promotion)
        dest.writeInt(this.lightDeal)
        dest.writeInt(this.monthlySold)
        dest.writeInt(this.listPrice)
        dest.writeInt(this.fbaFee)
        dest.writeInt(this.productWeight)
        dest.writeInt(this.packageSize)
    }


    /**
     * Reads the ints in the order writeToParcel wrote them and passes them to the constructor by
     * position, so adding, removing or reordering a field must change both sides together or
     * values land in the wrong fields.
     */
    class ConfigCreator : Parcelable.Creator<Config> {
        override fun createFromParcel(source: Parcel): Config {
            return Config(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Config> = ConfigCreator()
    }
}
