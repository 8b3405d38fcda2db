/*
 * Parcelable product tag holding a nullable id and name. writeToParcel and ProductTagCreator must
 * agree on field order: a presence flag, the id only when present, then the name.
 */
package com.garrotec.app.module.product.tag

import android.os.Parcel
import android.os.Parcelable

import com.garrotec.app.base.INoProguard

class ProductTagBean(

        var id: Long? = null,

        var name: String? = null

) : Parcelable, INoProguard {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for a missing id, or 1 followed by the long id.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        dest.writeString(name)
    }

    class ProductTagCreator : Parcelable.Creator<ProductTagBean> {
        override fun createFromParcel(parcel: Parcel): ProductTagBean {
            // Any nonzero flag means a long id follows; a 0 flag leaves the id null.
            val id: Long? = if (parcel.readInt() != 0) {
                parcel.readLong()
            } else {
                null
            }
            return ProductTagBean(
                    id,
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductTagBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductTagBean> = ProductTagCreator()
    }
}
