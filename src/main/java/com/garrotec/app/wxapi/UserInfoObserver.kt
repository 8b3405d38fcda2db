/*
 * Turns the user profile returned after a token login into a stored account session and logs the
 * current shop's status. It then hands control back to WXEntryActivity through
 * dismissLoadingAndProceed. The shared PackageState.packageFlag decides which account calls are
 * made.
 */
package com.garrotec.app.wxapi

import android.text.TextUtils
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.util.Ama4sellerUtils
import app.auth.PackageState

class UserInfoObserver(
        private val token: String,
        private val activity: WXEntryActivity
) : BaseObserver<Any>() {

    override fun onSuccess(data: Any) {
        handleUserInfo(data as UserInfo)
    }

    /**
     * A generic error also proceeds, so the loading dialog closes and the activity finishes even
     * without a profile.
     */
    override fun onGenericError() {
        super.onGenericError()
        activity.dismissLoadingAndProceed()
    }

    protected fun handleUserInfo(userInfo: UserInfo) {
        if (PackageState.packageFlag) {
            // The login phone names the account when it is neither null nor empty; otherwise the
            // user name does. For loginPhone "" and userName "abc", the account is "abc".
            val accountBean = if (TextUtils.isEmpty(userInfo.loginPhone)) {
                AccountBean(userInfo.userName, token, false)
            } else {
                AccountBean(userInfo.loginPhone, token, false)
            }.apply {
                this.userInfo = userInfo
                displayLanguage = userInfo.displayLanguage
                localShopId = userInfo.defaultShopId
            }
            UserAccountManager.upsertAccount(accountBean)
        } else {
            // The same naming rule applies here, but the account goes through loginAccount
            // followed by updateUserInfo instead of an upsert.
            if (TextUtils.isEmpty(userInfo.loginPhone)) {
                UserAccountManager.loginAccount(userInfo.userName, token, userInfo.displayLanguage)
            } else {
                UserAccountManager.loginAccount(userInfo.loginPhone, token, userInfo.displayLanguage)
            }
            UserAccountManager.updateUserInfo(userInfo)
        }

        // 记录用户当前授权状态
        userInfo.currentShop?.let {
            // Statuses not listed here log nothing, and the flow continues either way.
            when (it.status) {
                1 -> Ama4sellerUtils.logItemClick("登录授权状态", "11003", "已登录已授权")
                -9 -> Ama4sellerUtils.logItemClick("登录授权状态", "11002", "已登录未授权")
                -100 -> Ama4sellerUtils.logItemClick("登录授权状态", "11004", "已登录未开店铺")
                0 -> Ama4sellerUtils.logItemClick("登录授权状态", "11005", "已登店铺被禁")
                -1 -> Ama4sellerUtils.logItemClick("登录授权状态", "11003", "已登录已授权")
            }
        }

        activity.dismissLoadingAndProceed()
    }
}
