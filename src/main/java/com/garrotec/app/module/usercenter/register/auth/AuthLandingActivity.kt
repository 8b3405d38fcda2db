/*
 * Runs the authorization landing screen: marks the app as logged in, wires the demo, authorize,
 * customer service and logout actions, and may leave on its own. Two paths leave without a tap: an
 * AT package status of 3 from the tracker check opens the main screen, and a pending WxLoginState
 * flag starts the demo login. The demo login is a two-step chain, login then user info fetch, with
 * demo mode switched on first and switched off again if either step fails. An incoming intent with
 * the auth action, at creation or through onNewIntent, opens the account authorization screen
 * right away.
 */
package com.garrotec.app.module.usercenter.register.auth

import android.content.Intent
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.preference.PreferenceManager

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.module.UserSession as SessionStore
import com.garrotec.app.module.home.AppSettings as HomeConfig
import app.util.CacheStore as ColumnSortHelper
import com.garrotec.app.databinding.ActivityAuthLandingBinding
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.bean.AuthToken
import com.garrotec.app.module.usercenter.bean.User
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.login.LoginActivity
import com.garrotec.app.module.usercenter.login.pre.PreLoginActivity
import com.garrotec.app.module.usercenter.packageinfo.bean.PackageInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.userinfo.UserPreferences as UserInfoCache
import com.garrotec.app.network.BaseObserver as ApiObserver
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.PublicApiClient
import com.garrotec.app.network.api.AtService
import com.garrotec.app.network.api.UserService
import com.garrotec.app.util.Ama4sellerUtils as ActivityUtil
import com.garrotec.app.wxapi.WxLoginState
import com.google.android.material.button.MaterialButton

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AuthLandingActivity : BaseCoreActivity<ActivityAuthLandingBinding>() {

    override fun initData() {
        // 标记APP已登录
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("APP_LOGGED", true).apply()

        // Parses the string resource as HTML in legacy mode, so its markup shows as styled text.
        findViewById<TextView>(R.id.customer_service).text = HtmlCompat.fromHtml(getString(2131821970), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // 点击查看DEMO
        findViewById<TextView>(R.id.demo_button).setOnClickListener {
            loginDemo()
        }
        // 点击立即授权
        findViewById<MaterialButton>(R.id.auth_button).setOnClickListener {
            openAccountAuth()
        }
        // 点击在线客服
        findViewById<TextView>(R.id.customer_service).setOnClickListener {
            openCustomerService()
        }
        // 通过授权action打开时，直接触发授权
        if (intent.action == "com.garrotec.app.landing.auth") {
            openAccountAuth()
        }
        // 退出账号
        findViewById<TextView>(R.id.logout).setOnClickListener {
            val account = UserAccountManager.findCurrentAccount()
            // Only a known user name is removed from stored accounts; the cache, current account
            // and last used user are cleared either way.
            if (account != null && account.userName != null) {
                UserAccountManager.removeAccount(account.userName!!)
            }
            ColumnSortHelper.setCachedValue("")
            UserAccountManager.clearCurrentAccount()
            UserInfoCache.clearLastUsedUser()
            ActivityUtil.logItemClick("tab我", "14005", "退出账号")
            var loginIntent = if ("tecent" == "googleplay")
                Intent(applicationContext, LoginActivity::class.java)
            else
                Intent(applicationContext, PreLoginActivity::class.java)
            // New task plus clear task empties the back stack, so back from the login screen
            // cannot return here.
            loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(loginIntent)
            finish()
        }

        // wx login pending flag
        if (com.garrotec.app.wxapi.WxLoginState.isPending()) {
            // The flag is cleared before logging in so a later initData does not start the demo
            // login again.
            com.garrotec.app.wxapi.WxLoginState.setPending(false)
            loginDemo()
        }
        // 检查套餐状态，状态为3时直接进入主页
        checkPackageStatus()
    }

    /**
     * Runs on each initData alongside any demo login started above; either one can open the main
     * screen.
     */
    private fun checkPackageStatus() {
        val loginService = AuthApiClient.getInstance().createApi(AtService::class.java)
        loginService.getATPackage("tracker").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ApiObserver<PackageInfo>() {
            override fun onSuccess(info: PackageInfo?) {
                // Only status 3 leaves this screen; a null body or any other status keeps it.
                // Failures fall to BaseObserver's default handling.
                if (info != null && info.status == 3) {
                    startActivity(Intent(this@AuthLandingActivity, MainActivity::class.java))
                    finish()
                }
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return this newest intent for any later read.
        setIntent(intent)
        // 通过授权action打开时，直接触发授权
        if (intent.action == "com.garrotec.app.landing.auth") {
            openAccountAuth()
        }
    }

    /**
     * 登录DEMO
     */
    private fun loginDemo() {
        val loginService = PublicApiClient.getInstance().createApi(UserService::class.java)
        val user = User("DEMO_PASSWORD_PLACEHOLDER")
        user.userName = UserAccountManager.DEMO_USER_NAME
        // 设置为DEMO
        HomeConfig.setDemoMode(true)
        ActivityUtil.logItemClick("查看DEMO", "46001", "查看DEMO演示")
        // The activity is passed explicitly because the nested observer class is not inner and has
        // no outer reference.
        loginService.login(user).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(DemoLoginObserver(user, this))
    }

    /**
     * First step of the demo login: on success it stores the token, then chains the user info
     * request.
     */
    class DemoLoginObserver(private val user: User, private val activity: AuthLandingActivity) : ApiObserver<AuthToken>() {

        override fun onSuccess(authToken: AuthToken) {
            SessionStore.setUserName(UserAccountManager.findCurrentAccount()?.userName ?: "")
            SessionStore.setUserId(UserAccountManager.findCurrentAccount()?.userId ?: 0)
            // Stores the demo name with the returned token and language before the client reset
            // below, so the user info call uses a client obtained after the save.
            UserAccountManager.saveAccount(user.userName, authToken.token, authToken.language)

            // 重置api
            AuthApiClient.getInstance().reset()
            // 登录成功，获取用户信息
            AuthApiClient.getInstance().createApi(UserService::class.java).getUserInfo()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(UserInfoObserver(activity))
        }

        /**
         * Overrides without calling super, so only demo mode is reset and BaseObserver's own error
         * handling does not run.
         */
        override fun onError(e: Throwable) {
            HomeConfig.setDemoMode(false)
        }

        /**
         * Second step: stores the fetched info and opens the main screen with the relogin action.
         */
        class UserInfoObserver(private val activity: AuthLandingActivity) : ApiObserver<UserInfo>() {
            override fun onSuccess(userInfo: UserInfo) {
                UserAccountManager.updateUserInfo(userInfo)
                val intent = Intent(activity, MainActivity::class.java)
                // Clear task removes this landing screen from the stack, so no finish call is
                // needed here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.action = "com.garrotec.app.main.relogin"
                activity.startActivity(intent)
            }

            /**
             * Resets demo mode, while the account and token saved in step one stay stored.
             */
            override fun onError(e: Throwable) {
                HomeConfig.setDemoMode(false)
            }
        }
    }
}

/**
 * Private extension so the button, the launch intent and onNewIntent share one logged path into
 * the auth screen.
 */
private fun AuthLandingActivity.openAccountAuth() {
    ActivityUtil.logItemClick("授权", "30013", "授权引导页进入")
    startActivity(Intent(this, AccountAuthActivity::class.java))
}

/**
 * Delegates to the utility with this activity as the context.
 */
private fun AuthLandingActivity.openCustomerService() {
    ActivityUtil.openCustomerService(this)
}
