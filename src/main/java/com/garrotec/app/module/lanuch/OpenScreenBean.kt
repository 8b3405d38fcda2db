/*
 * Holds one open-screen entry (event, value, image and id) and makes it Parcelable so it can be
 * passed in an Intent or Bundle. writeToParcel and OpenScreenBeanCreator must use the same field
 * order.
 */
package com.garrotec.app.module.lanuch

import android.os.Parcel
import android.os.Parcelable
import com.garrotec.app.base.INoProguard

class OpenScreenBean(
    var protocolEvent: String = "",
    var protocolValue: String = "",
    var imageUrl: ImageUrl,
    var id: Int = 0
) : Parcelable, INoProguard {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(protocolEvent)
        parcel.writeString(protocolValue)
        // ImageUrl's fields are written inline here, so createFromParcel must read them with
        // ImageUrl.CREATOR at exactly this point in the sequence.
        imageUrl.writeToParcel(parcel, flags)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenScreenBean> = OpenScreenBeanCreator()
    }

    class OpenScreenBeanCreator : Parcelable.Creator<OpenScreenBean> {
        /**
         * Reads fields in write order; the !! relies on both strings having been written from
         * non-null properties.
         */
        override fun createFromParcel(source: Parcel): OpenScreenBean {
            return OpenScreenBean(
                source.readString()!!,
                source.readString()!!,
                ImageUrl.CREATOR.createFromParcel(source),
                source.readInt()
        )
        }
        override fun newArray(size: Int): Array<OpenScreenBean?> = arrayOfNulls(size)
    }

}
