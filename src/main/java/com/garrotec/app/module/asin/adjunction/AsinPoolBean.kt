/*
 * An ASIN pool entry with variation ASINs. Its equality and hash depend only on id, so two entries
 * with the same id count as one in sets and list lookups whatever their other fields hold.
 */
package com.garrotec.app.module.asin.adjunction

import android.annotation.SuppressLint
import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinParentIntBean

@SuppressLint("ParcelCreator")
class AsinPoolBean : BaseAsinParentIntBean() {
    var id = 0
    var check = false
    var variationAsins = ArrayList<String>()

    /**
     * Throws IndexOutOfBoundsException when index is outside variationAsins.
     */
    fun getAsinName(context: Context, index: Int): String {
        val asin = variationAsins[index]
        return "${context.getString(R.string.category_rank_sub_asin)}$asin"
    }

    fun getAsinSingle(): String {
        // Joins with commas and no spaces, so ["A","B"] gives "A,B" and an empty list gives "".
        var asin = ""
        for (i in 0 until variationAsins.size) {
            asin += "${variationAsins[i]}"
            if (i != variationAsins.size - 1) asin += ","
        }
        return asin
    }

    fun getAsinsName(context: Context): String {
        return "${context.getString(R.string.category_rank_sub_asin)}${getAsinSingle()}"
    }

    override fun equals(other: Any?): Boolean {
        return other is AsinPoolBean && id == other.id
    }

    override fun hashCode(): Int {
        return id
    }
}
