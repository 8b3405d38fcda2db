/*
 * Holds an ASIN's sku, asin and title plus two flags, turns them into labelled display strings,
 * fills a row of text views and an image, and travels between components as a Parcelable.
 * writeToParcel writes the superclass part, then sku, asin, title, the isSku byte and isParent.
 * readBaseAsin reads them back in that same order after readCoreAsin, so the two must change
 * together. The isSku flag, set through setSku, decides how setHeader orders the SKU, parent ASIN
 * and child ASIN lines.
 */
package com.garrotec.app.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils.isEmpty
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrotec.app.R
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

open class BaseAsinParentIntBean() : CoreAsinBean(), Parcelable {
    var sku = ""
    var asin = ""
    var title = ""
    /**
     * True puts the SKU in the first header slot; false puts the parent ASIN there.
     */
    private var isSku = false
    /**
     * Only stored, returned and parcelled here; this class gives its byte values no meaning.
     */
    private var isParent: Byte = 0

    /**
     * Used by ParcelCreator to rebuild an instance from what writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this() {
        readBaseAsin(parcel)
    }

    /**
     * The result is the localized label, a space, then the asin, or "-" when asin is empty.
     */
    fun getAsinName(context: Context): String {
        return if (isEmpty(asin)) {
            context.getString(R.string.category_rank_sub_asin) + " " + "-"
        } else {
            context.getString(R.string.category_rank_sub_asin) + " " + asin
        }
    }

    fun getFAsinName(context: Context): String {
        return if (isEmpty(parentAsin)) {
            context.getString(R.string.category_rank_father_asin) + " " + "-"
        } else {
            context.getString(R.string.category_rank_father_asin) + " " + parentAsin
        }
    }

    /**
     * Builds three lines, parent ASIN, child ASIN and SKU, each a localized label joined to its
     * raw value by joinWithColon. Empty values are passed on as they are, with no dash.
     */
    fun getPASInfo(mContext: Context): String {
        val pasin = Ama4sellerUtils.joinWithColon(
            mContext,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN),
            parentAsin
        )
        val casin = Ama4sellerUtils.joinWithColon(
            mContext,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN),
            asin
        )
        val skuInfo = Ama4sellerUtils.joinWithColon(
            mContext,
            FilterRadioLabels
                .getLocalizedString(R.string._AD_PERFORM_PRODUCT_AD_PERFORM),
            sku
        )
        return "$pasin\n$casin\n$skuInfo"
    }

    /**
     * The label is fixed, not localized: an empty sku gives "SKU: -", and sku "A1" gives "SKU:
     * A1".
     */
    val skuName: String
        get() = if (isEmpty(sku)) {
            "SKU: -"
        } else {
            "SKU: $sku"
        }

    fun isParent(): Byte {
        return isParent
    }

    fun isSku(): Boolean {
        return isSku
    }

    /**
     * Returns asinChild: the child asin if non-empty, else parentAsin, else "". The asin branch
     * runs after the parent branch and overwrites it. Slots whose value is empty are hidden rather
     * than cleared.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    open fun setHeader(
        name_one: TextView,
        name_two: TextView,
        name_three: TextView,
        name_four: TextView,
        img: ImageView
    ): String {
        var asinChild = ""
        val mContext = name_one.context
        // 不同展示模式 asin sku不一样展示
        if (isSku) {
            if (isEmpty(sku)) {
                name_one.visibility = View.GONE
            } else {
                name_one.visibility = View.VISIBLE
                name_one.text = skuName
            }
            if (!isEmpty(parentAsin)) {
                name_two.text = getFAsinName(mContext)
                name_two.visibility = View.VISIBLE
                asinChild = parentAsin
            } else {
                name_two.visibility = View.GONE
            }

            if (!isEmpty(asin)) {
                name_three.text = getAsinName(mContext)
                name_three.visibility = View.VISIBLE
                asinChild = asin
            } else {
                name_three.visibility = View.GONE
            }
        } else {
            // Default order: parent ASIN, child ASIN, then SKU in name_three.
            if (!isEmpty(parentAsin)) {
                name_one.text = getFAsinName(mContext)
                name_one.visibility = View.VISIBLE
                asinChild = parentAsin
            } else {
                name_one.visibility = View.GONE
            }

            if (!isEmpty(asin)) {
                name_two.text = getAsinName(mContext)
                name_two.visibility = View.VISIBLE
                asinChild = asin
            } else {
                name_two.visibility = View.GONE
            }
            if (isEmpty(sku)) {
                name_three.visibility = View.GONE
            } else {
                name_three.visibility = View.VISIBLE
                name_three.text = skuName
            }
        }
        // name_four and the image are updated in both modes, even when the title is empty.
        name_four.text = title
        setImage(mContext, img)
        return asinChild
    }

    fun setParent(parent: Byte) {
        isParent = parent
    }

    fun setSku(sku: Boolean) {
        isSku = sku
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Superclass fields go first, matching readCoreAsin at the start of readBaseAsin.
        super.writeToParcel(parcel, flags)
        parcel.writeString(sku)
        parcel.writeString(asin)
        parcel.writeString(title)
        parcel.writeByte(
            if (isSku) {
                1
            } else {
                0
            }
        )
        parcel.writeByte(isParent)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings come back as "", so the fields stay non-null, and any nonzero flag byte reads
     * as isSku true.
     */
    fun readBaseAsin(parcel: Parcel) {
        readCoreAsin(parcel)
        sku = parcel.readString() ?: ""
        asin = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        isSku = parcel.readByte() != 0.toByte()
        isParent = parcel.readByte()
    }

    companion object {
        @JvmField
        val CREATOR: ParcelCreator = ParcelCreator()
    }

    class ParcelCreator :
        Parcelable.Creator<BaseAsinParentIntBean> {
        override fun createFromParcel(parcel: Parcel): BaseAsinParentIntBean {
            // Always builds the base type, so a subclass written to a Parcel comes back as
            // BaseAsinParentIntBean through this creator.
            return BaseAsinParentIntBean(parcel)
        }

        override fun newArray(size: Int): Array<BaseAsinParentIntBean?> {
            return arrayOfNulls(size)
        }
    }
}
