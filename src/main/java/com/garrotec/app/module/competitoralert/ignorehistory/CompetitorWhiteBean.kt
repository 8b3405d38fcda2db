/*
 * Holds one seller row with an ID and a name; getSellerUrl asks the current account for that
 * seller's link and returns an empty string when no account is found.
 */
package com.garrotec.app.module.competitoralert.ignorehistory

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

class CompetitorWhiteBean: INoProguard {

    var sellerId : String = ""
    var sellerName : String = ""

    fun getSellerUrl() : String{
        val currentAccount = UserAccountManager.findCurrentAccount()
        return  currentAccount?.getCompetitorAmazonUrl(sellerId) ?: ""
    }

}
