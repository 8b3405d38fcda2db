/*
 * Gson bean for a seller's buyer-message authorisation, adding the seller's email record and the
 * JSON "package" object (held in review) to the inherited seller id, name and shops.
 */
package com.garrotec.app.module.notification.buyermessage.bean

import android.text.TextUtils

import com.garrotec.app.base.INoProguard
import com.google.gson.annotations.SerializedName

class BuyMessageAuth : SellerWithShops(), INoProguard {

    var email: Email? = null

    @SerializedName("package")
    var review: Package? = null

    fun checkEmailOk(): Boolean {
        // A null email record counts as not ok, the same as a blank address.
        return email?.isEmailEmpty() == false
    }

    fun isCurrent(current: String): Boolean {
        return TextUtils.equals(current, sellerId)
    }

    class Email : INoProguard {
        var sellerId: String = ""
        var email: String = ""

        fun isEmailEmpty(): Boolean {
            return TextUtils.isEmpty(email)
        }
    }

    class Package : INoProguard {
        var packageLevel: Int = 0
    }
}
