/*
 * Carries a photo's url, local path and selected flag through an Android Parcel. The CREATOR
 * rebuilds an item from a parcel through the constructor, whose init block reads the fields back
 * in the same order that writeToParcel writes them.
 */
package com.garrotec.app.module.notification.listingcompare.bean

import android.os.Parcel
import android.os.Parcelable

class PhotoImageItem(source: Parcel) : Parcelable {
    private var url: String?
    private var path: String?
    private var selected: Boolean

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(path)
        dest.writeByte((if (selected) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoImageItem> = object : Parcelable.Creator<PhotoImageItem> {
            override fun createFromParcel(source: Parcel): PhotoImageItem? {
                return PhotoImageItem(source)
            }

            override fun newArray(size: Int): Array<PhotoImageItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    init {
        // The reads must follow the write order: url, path, then the flag byte. Otherwise the
        // fields come back swapped or misread.
        url = source.readString()
        path = source.readString()
        selected = source.readByte().toInt() != 0
    }
}
