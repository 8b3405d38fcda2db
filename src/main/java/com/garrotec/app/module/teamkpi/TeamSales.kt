/*
 * Holds a team's id, name, description and SKU list on top of BaseTeamProfitBean, with derived SKU
 * count and name views. It can be passed between screens as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same order: name, description, id, then the SKU list. Only
 * these four fields are written to the parcel.
 */
package com.garrotec.app.module.teamkpi

import android.os.Parcel
import android.os.Parcelable

import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.Ama4sellerUtils

class TeamSales() : BaseTeamProfitBean(),INoProguard,Parcelable {

    var teamId = 0L
    var teamName = ""
    var teamDescription = ""
    var teamSku = arrayListOf<TeamSku>()

    /**
     * Recomputed on each read, e.g. three SKUs give the formatted string for 3.
     */
    val teamHoldSku:String
        get() {
            return Ama4sellerUtils.formatIntString(teamSku.size)
        }

    /**
     * Builds a new list on every read, so changing the result does not touch teamSku.
     */
    val teamSkuOnlyName:ArrayList<String>
        get() {
            val names = arrayListOf<String>()
            for (sku in teamSku) {
                names.add(sku.sku)
            }
            return names
        }

    /**
     * Null strings read back as empty strings; the SKUs are appended into the list that the field
     * initializer already created.
     */
    constructor(parcel: Parcel) : this() {
        teamName = parcel.readString() ?: ""
        teamDescription = parcel.readString() ?: ""
        teamId = parcel.readLong()
        parcel.readTypedList(teamSku, TeamSku.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(teamName)
        dest.writeString(teamDescription)
        dest.writeLong(teamId)
        dest.writeTypedList(teamSku)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<TeamSales> {
        override fun createFromParcel(parcel: Parcel): TeamSales {
            return TeamSales(parcel)
        }

        override fun newArray(size: Int): Array<TeamSales?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parcels a single sku string, read back as an empty string when null.
     */
    class TeamSku() : INoProguard,Parcelable {
        var sku = ""

        constructor(parcel: Parcel) : this() {
            sku = parcel.readString() ?: ""
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sku)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TeamSku> {
            override fun createFromParcel(parcel: Parcel): TeamSku {
                return TeamSku(parcel)
            }

            override fun newArray(size: Int): Array<TeamSku?> {
                return arrayOfNulls(size)
            }
        }
    }

}
