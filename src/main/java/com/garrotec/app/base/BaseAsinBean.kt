/*
 * Holds a product's sku, asin, title and the isSku and isParent flags on top of CoreAsinBean, and
 * carries them through a Parcel. setHeader fills four text rows and an image from these fields,
 * using getters that show "-" for empty text. Reading and writing share one field order: the
 * CoreAsinBean part first, then sku, asin, title, isSku and isParent. readBaseAsin is public so a
 * subclass can read its base part in that same order.
 */
package com.garrotec.app.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.util.FilterRadioLabels

open class BaseAsinBean() : CoreAsinBean(), Parcelable {

    /**
     * An empty string, not null, marks a missing value here, and parcel reads turn a null back
     * into empty.
     */
    var sku = ""
    var asin = ""
    var title = ""
    // 区分是否属于sku
    var isSku = false

    // 是否是父asin
    var isParent = false

    constructor(parcel: Parcel) : this() {
        readBaseAsin(parcel)
    }

    fun readBaseAsin(parcel: Parcel) {
        readCoreAsin(parcel)
        sku = parcel.readString().orEmpty()
        asin = parcel.readString().orEmpty()
        title = parcel.readString().orEmpty()
        // Each boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        isSku = parcel.readByte().toInt() != 0
        isParent = parcel.readByte().toInt() != 0
    }

    /**
     * Row order depends on isSku. For a SKU the rows are SKU, parent ASIN, child ASIN; otherwise
     * they are parent ASIN, child ASIN, SKU. A row whose value is empty is hidden. The returned
     * ASIN is asin when set, else parentAsin, else empty. For example, parentAsin "P1" with an
     * empty asin returns "P1" and hides the child row.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    open fun setHeader(name_one: TextView, name_two: TextView, name_three: TextView, name_four: TextView, img: ImageView) : String {
        val context = name_one.context
        var asin = ""
        if (isSku) {
            if (TextUtils.isEmpty(sku)) {
                name_one.visibility = View.GONE
            } else {
                name_one.visibility = View.VISIBLE
                name_one.text = skuName
            }
            if (!TextUtils.isEmpty(parentAsin)) {
                name_two.text = getFAsinName(context)
                name_two.visibility = View.VISIBLE
                asin = parentAsin
            } else {
                name_two.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(this.asin)) {
                name_three.text = getAsinName(context)
                name_three.visibility = View.VISIBLE
                asin = this.asin
            } else {
                name_three.visibility = View.GONE
            }
        } else {
            if (!TextUtils.isEmpty(parentAsin)) {
                name_one.text = getFAsinName(context)
                name_one.visibility = View.VISIBLE
                asin = parentAsin
            } else {
                name_one.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(this.asin)) {
                name_two.text = getAsinName(context)
                name_two.visibility = View.VISIBLE
                asin = this.asin
            } else {
                name_two.visibility = View.GONE
            }
            if (TextUtils.isEmpty(sku)) {
                name_three.visibility = View.GONE
            } else {
                name_three.visibility = View.VISIBLE
                name_three.text = skuName
            }

        }
        // The title row is never hidden; an empty title shows as "-".
        name_four.text = titleValue
        setImage(context, img)
        return asin
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The superclass writes first, so readBaseAsin must call readCoreAsin before reading these
        // fields.
        super.writeToParcel(parcel, flags)
        parcel.writeString(sku)
        parcel.writeString(asin)
        parcel.writeString(title)
        parcel.writeByte(if (isSku) 1 else 0)
        parcel.writeByte(if (isParent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseAsinBean> {
            override fun createFromParcel(parcel: Parcel): BaseAsinBean {
                return BaseAsinBean(parcel)
            }
            override fun newArray(size: Int): Array<BaseAsinBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    val fAsinValue: String
        get() {
            if (TextUtils.isEmpty(parentAsin)) {
                return "-"
            }
            return parentAsin
        }

    fun getFAsinName(context: Context): String {
        if (TextUtils.isEmpty(parentAsin)) {
            // An empty parentAsin still yields a labelled row ending in ": -", while fAsinValue
            // yields "-" alone.
            return FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN) + ": -"
        }
        return FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN) + ": $parentAsin"
    }

    val asinValue: String
        get() {
            if (TextUtils.isEmpty(asin)) {
                return "-"
            }
            return asin
        }

    fun getAsinName(context: Context): String {
        if (TextUtils.isEmpty(asin)) {
            return FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN) + ": -"
        }
        return FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN) + ": $asin"
    }

    val skuName: String
        get() {
            if (TextUtils.isEmpty(sku)) {
                // skuName is the labelled form used in setHeader rows, and skuValue below is the
                // bare value.
                return "SKU: -"
            }
            return "SKU: $sku"
        }

    val skuValue: String
        get() {
            if (TextUtils.isEmpty(sku)) {
                return "-"
            }
            return sku
        }

    val titleValue: String
        get() {
            if (TextUtils.isEmpty(title)) {
                return "-"
            }
            return title
        }
}
