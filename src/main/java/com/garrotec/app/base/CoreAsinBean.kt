/*
 * Parcelable holder of image URLs and a parent ASIN. getImageHighQuantity picks the first
 * non-empty of image, imageUrl and imgUrl and swaps _SL75_ for _SL150_ in it, and setImage loads
 * that URL. Parcel reading and writing share one field order.
 */
package com.garrotec.app.base

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.widget.ImageView
import com.garrotec.app.R
import com.garrotec.app.util.GlideImageLoader

open class CoreAsinBean : INoProguard, Parcelable {
    var image = ""
    var imageUrl = ""
    var imgUrl = ""
    var parentAsin = ""

    /**
     * Second and third steps of the fallback; returns empty when all three fields are empty.
     */
    private fun highQuantityImage(): String {

        return if (TextUtils.isEmpty(imageUrl)) {
            highQuantityImage2()
        } else if (imageUrl.contains("_SL75_")) {
            imageUrl.replace("_SL75_", "_SL150_")
        } else {
            imageUrl
        }
    }

    private fun highQuantityImage2(): String {
        return if (TextUtils.isEmpty(imgUrl)) {
            ""
        } else if (imgUrl.contains("_SL75_")) {
            imgUrl.replace("_SL75_", "_SL150_")
        } else {
            imgUrl
        }
    }

    /**
     * When parentAsin is empty, the label is followed by a dash.
     */
    fun getFasinName(context: Context): String {
        return if (TextUtils.isEmpty(parentAsin)) {
            "${context.getString(R.string.category_rank_father_asin)} -"
        } else {
            "${context.getString(R.string.category_rank_father_asin)} $parentAsin"
        }
    }

    constructor()

    constructor(parcel: Parcel) : this() {
        readCoreAsin(parcel)
    }

    /**
     * JvmName keeps this getter from clashing with the JVM signature of getImageHighQuantity.
     */
    val imageHighQuantity: String
        @JvmName("imageHighQuantityValue") get() = getImageHighQuantity()

    /**
     * E.g. with image empty and imageUrl "x._SL75_.jpg", it returns "x._SL150_.jpg"; only the
     * first non-empty field is examined.
     */
    fun getImageHighQuantity(): String {
        return if (TextUtils.isEmpty(image)) {
            highQuantityImage()
        } else if (image.contains("_SL75_")) {
            image.replace("_SL75_", "_SL150_")
        } else {
            image
        }
    }

    /**
     * Must read in the same order writeToParcel writes; public so subclasses can reuse it. Null
     * strings become empty.
     */
    fun readCoreAsin(parcel: Parcel) {
        image = parcel.readString() ?: ""
        imageUrl = parcel.readString() ?: ""
        imgUrl = parcel.readString() ?: ""
        parentAsin = parcel.readString() ?: ""
    }

    fun setImage(context: Context, imgView: ImageView) {
        GlideImageLoader.loadRewrittenImage(context, this.getImageHighQuantity(), imgView)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(imageUrl)
        parcel.writeString(imgUrl)
        parcel.writeString(parentAsin)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Always creates a plain CoreAsinBean.
     */
    companion object CREATOR : Parcelable.Creator<CoreAsinBean> {
        override fun createFromParcel(parcel: Parcel): CoreAsinBean {
            return CoreAsinBean(parcel)
        }

        override fun newArray(size: Int): Array<CoreAsinBean?> {
            return arrayOfNulls(size)
        }
    }
}
