/*
 * Holds the claim summary that the claims screen binds: totals for claims and appeals, plus a
 * nullable list of per-seller entries. Each entry carries its marketplace id, seller id, prices,
 * and last and next times. Text getters turn these values into display strings and fall back to
 * the calculating text while a price is still null. Currency symbol, region icon and time zone are
 * all looked up from the entry's marketplace id.
 */
package com.garrotec.app.module.claim

import android.content.Context
import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import app.marketplace2.Marketplace
import app.util.DateUtils
import app.marketplace.MarketplaceUtils

class ClaimOverView : INoProguard {

    var totalClaimNumber = 0

    var totalAppealNumber = 0

    var data: ArrayList<ClaimSeller>? = null

    /**
     * Joins each seller's reimbursement text with "+", then drops the trailing separator; for
     * example, seller texts A and B give "A+B". A null list yields the calculating text.
     */
    fun getReimbursement(context: Context): String {
        if (data == null) {
            return context.getString(R.string.claim_calculate)
        }
        val builder = StringBuilder()
        for (seller in data!!) {
            builder.append(seller.getReimbursement(context)).append("+")
        }
        return builder.deleteCharAt(builder.lastIndexOf("+")).toString()
    }

    fun getSellerCount(): Int {
        return if (data == null) 0 else data!!.size
    }

    // True while no seller has a claim price yet.
    fun isAllSellerCalculate(): Boolean {
        if (data == null) {
            return true
        }
        // A single seller with a non-null claim price is enough to make the summary count as
        // calculated.
        for (i in data!!.indices) {
            if (data!![i].claimPrice != null) {
                return false
            }
        }
        return true
    }

    class ClaimSeller : INoProguard {
        var marketplaceId: String = ""

        var sellerId: String = ""

        var reimbursementPrice: Double? = null

        var claimPrice: Double? = null

        var lastTime: String = ""

        var nextTime: String = ""

        fun getReimbursement(context: Context): String {
            if (reimbursementPrice == null) {
                return context.getString(R.string.claim_calculate)
            }
            return getSymbol() + Ama4sellerUtils.formatDoubleDefault(reimbursementPrice!!)
        }

        fun getSellerIcon(): Int {
            return Marketplace.getRegionIconByMarketplace(marketplaceId)
        }

        /**
         * Falls back to the raw seller id when there is no current account or the account has no
         * user info.
         */
        fun getShopName(context: Context): String {
            val account = UserAccountManager.findCurrentAccount()
            val userInfo = account?.userInfo ?: return sellerId
            return userInfo.getSeller(sellerId).getShopNameClaim(marketplaceId, context)
        }

        fun getSymbol(): String {
            return Marketplace.getCurrencySymbol(marketplaceId)
        }

        fun getClaimPrice(context: Context): String {
            if (claimPrice == null) {
                return context.getString(R.string.claim_calculate)
            }
            return getSymbol() + Ama4sellerUtils.formatDoubleDefault(claimPrice!!)
        }

        /**
         * getLast and getNext return "-" when the marketplace has no known time zone; otherwise
         * they format their stored time in that zone.
         */
        fun getLast(): String {
            val timeZone = MarketplaceUtils.getTimeZoneId(marketplaceId) ?: return "-"
            return DateUtils.formatDate(lastTime, timeZone)
        }

        fun getNext(): String {
            val timeZone = MarketplaceUtils.getTimeZoneId(marketplaceId) ?: return "-"
            return DateUtils.formatDate(nextTime, timeZone)
        }

        /**
         * Compares against one fixed marketplace id. ClaimActivity makes the shop name clickable
         * only for sellers where this holds.
         */
        fun isEuro(): Boolean {
            return "A13V1IB3VIYZZH" == marketplaceId
        }
    }

}
