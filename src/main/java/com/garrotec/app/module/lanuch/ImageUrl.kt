/*
 * Parcelable holder for an ad image's two URL variants, one per screen size, both defaulting to
 * empty. writeToParcel writes the 2400 string and then the 1920 string. CREATOR reads them back in
 * that same order, so the two orders must stay matched.
 */
package com.garrotec.app.module.lanuch

import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.base.INoProguard

class ImageUrl(
    var size_1080_2400: String = "",
    var size_1080_1920: String = ""
) : Parcelable, INoProguard {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(size_1080_2400)
        dest.writeString(size_1080_1920)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageUrl> = object : Parcelable.Creator<ImageUrl>{
            override fun createFromParcel(parcel: Parcel): ImageUrl {
                // The reads follow the write order. The !! operators rely on both strings having
                // been written, which the non-null properties ensure for parcels written by this
                // class.
                return ImageUrl(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ImageUrl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
