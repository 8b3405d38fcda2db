/*
 * Holds a list of ASINs and an untyped sku value and renders each as space-joined text behind a
 * localized label; subAsin picks just the first ASIN.
 */
package com.garrotec.app.base

import android.content.Context
import com.garrotec.app.R

open class BaseAsinsSkusBean() : CoreAsinBean() {
    var asin = ArrayList<String>()
    /**
     * May be null, an ArrayList or any other object; skuAsString handles each case.
     */
    var sku: Any? = null
    fun getAsinsName(context: Context): String {
        // No separator is added between the label and the asins text.
        return context.getString(R.string.category_rank_sub_asin) + asins
    }

    val asins: String
        get() {
            var asins = ""
            for (i in asin.indices) {
                asins += asin[i]
                asins += " "
            }
            return asins
        }

    fun getSkusName(context: Context): String {
        return context.getString(R.string.category_rank_sku) + skuAsString
    }

    /**
     * Null gives "", an ArrayList gives each element followed by a space, and anything else gives
     * its toString(). An exception while joining falls back to sku.toString().
     */
    val skuAsString: String
        get() {
            return try {
                if (sku == null) {
                    ""
                } else {
                    var skusString = ""
                    if (sku is ArrayList<*>) {
                        val skus = sku as ArrayList<String>?
                        for (i in skus!!.indices) {
                            skusString += skus[i]
                            skusString += " "
                        }
                        skusString
                    } else {
                        sku.toString()
                    }
                }
            } catch (e: Exception) {
                sku.toString()
            }
        }

    // 只返回首个asin
    val subAsin: String
        get() =
            if (asin.size == 0) {
                ""
            } else {
                asin[0]
            }
}
