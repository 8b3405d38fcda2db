/*
 * Pairs one asin with a list of SKUs and renders both as display text.
 */
package com.garrotec.app.base

import android.content.Context
import com.garrotec.app.R

open class BaseAsinSkusBean() : CoreAsinBean() {
    var asin = ""
    var sku = ArrayList<String>()

    fun getAsinName(context: Context): String {
        return context.getString(R.string.category_rank_sub_asin) + asin
    }

    /**
     * Each SKU is followed by a space, so ["a", "b"] gives "a b " and an empty list gives "".
     */
    val skuName: String
        get() {
            var skuName = ""
            for (i in sku.indices) {
                skuName += sku[i]
                skuName += " "
            }
            return skuName
        }
}
