/*
 * Gives page JavaScript the current account's web token as a JSON object with a "webToken" key. It
 * returns null when there is no current account, when the account has no tokens, or when none of
 * its tokens belongs to the current user name. The msg argument is not read.
 */
package com.garrotec.app.module.home.h5

import android.content.Context
import android.webkit.JavascriptInterface
import com.garrotec.app.module.usercenter.bean.UserToken
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.gson.Gson

class WebTokenBridge {

    lateinit var context: Context

    @JavascriptInterface
    fun getWebToken(msg: Any): String? {
        val account = UserAccountManager.findCurrentAccount() ?: return null
        val userTokens = account.userTokens
        if (userTokens.isNullOrEmpty()) {
            return null
        }
        val currentTokens = ArrayList<UserToken>()
        for (token in userTokens) {
            if (token.isSameUser(account.currentUserName)) {
                currentTokens.add(token)
            }
        }
        if (currentTokens.isEmpty()) {
            return null
        }
        val map = HashMap<String, String?>()
        // When several tokens match the current user, only the first in list order is used.
        map["webToken"] = currentTokens[0].webToken
        return Gson().toJson(map)
    }

}
