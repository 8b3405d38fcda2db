/*
 * Pre-login screen that checks the app version on start and offers WeChat, phone, email and demo
 * entry points. When the user is not yet logged in, every login entry is blocked until the
 * agreement checkbox is ticked; an unticked tap starts a blinking warning instead. The view
 * model's three LiveData streams drive navigation: version info opens the update screen, a WeChat
 * auth response opens social login, and a login flag of true records the login and restarts the
 * task on the main screen.
 */
package com.garrotec.app.module.usercenter.login.pre

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.update.VersionViewModel
import com.garrotec.app.R
import app.auth.PackageState
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutPreLoginBinding
import com.garrotec.app.module.common.VersionInfo
import com.garrotec.app.module.lanuch.UpdateActivity
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.settings.privacy.PrivacyActivity
import com.garrotec.app.module.settings.terms.TermsActivity
import com.garrotec.app.module.usercenter.login.LoginActivity
import com.garrotec.app.module.usercenter.login.social.SocialLoginCnActivity
import app.wechat.WeChatLauncher
import com.garrotec.app.wxapi.bean.WxAuthRespondBean
import java.util.Timer
import java.util.TimerTask

class PreLoginActivity : BaseCoreActivity<LayoutPreLoginBinding>() {

    /**
     * Built straight from NewInstanceFactory instead of through the activity's ViewModelProvider,
     * so a new instance is made on each initData call and is not retained across recreation.
     */
    private var viewModel: VersionViewModel? = null

    private var mDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved instance state is intentionally not passed on.
        super.onCreate(null)
    }

    override fun initData() {
        // Read once here and captured by the click lambdas below, so a change to this preference
        // while the screen is open has no effect until initData runs again.
        val isLogged = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("APP_LOGGED", false)
        viewModel = ViewModelProvider.NewInstanceFactory().create(VersionViewModel::class.java)
        viewModel!!.checkVersion()
        // Every emitted value stores the info and starts UpdateActivity; a null value throws at
        // the non-null assertion.
        viewModel!!.versionLiveData.observe(this) { versionInfo: VersionInfo? ->
            handleVersionInfo(versionInfo!!)
        }
        binding.actionLoginWechat.setOnClickListener { onWechatLoginClick(isLogged, it) }
        binding.actionLoginPhone.setOnClickListener { onPhoneLoginClick(isLogged, it) }
        binding.actionLoginEmail.setOnClickListener { onEmailLoginClick(isLogged, it) }
        // The demo entry and the agreement row only show for users not yet logged in, matching the
        // gate in the click handlers, which skip the checkbox when isLogged is true.
        if(isLogged){
            binding.actionToDemo.visibility = View.GONE
            binding.userAgreeLayout.visibility = View.GONE
        }else{
            binding.actionToDemo.visibility = View.VISIBLE
            binding.userAgreeLayout.visibility = View.VISIBLE
        }
        binding.userAgreement.setOnClickListener { onUserAgreementClick(it) }
        binding.privacy.setOnClickListener { onPrivacyClick(it) }
        binding.actionToDemo.setOnClickListener { onDemoClick(isLogged, it) }
        // 订阅不同的LiveData
        viewModel!!.firstLiveData.observe(this) { responseBean ->
            onWxAuthResult(responseBean!!)
        }
        viewModel!!.secondLiveData.observe(this) { isSuccess: Boolean ->
            onLoginFlagChanged(isSuccess)
        }
    }

    // 处理版本信息状态的函数
    private fun handleVersionInfo(versionInfo: VersionInfo) {
        PackageState.versionInfo = versionInfo
        val intent = Intent(this, UpdateActivity::class.java)
        this.startActivity(intent)
    }

    // 处理微信登录点击的函数
    private fun onWechatLoginClick(isLogged: Boolean, view: View) {
        // Same gate as in the phone, email and demo handlers: only a not-logged-in user with the
        // box unticked is stopped, and the tap only flashes the warning.
        if (!isLogged && !binding.userAgree.isChecked) {
            startWarningTimer()
            return
        }
        val noInstall = getString(R.string.login_wx_no_install)
        WeChatLauncher.authorizeWeChat(this, noInstall)
    }

    // 处理登录标志变化的函数
    private fun onLoginFlagChanged(isSuccess: Boolean) {
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
        // A false flag still closes the dialog but stays on this screen; only true writes the
        // preference and leaves.
        if (isSuccess) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            sharedPreferences.edit().putBoolean("APP_HAVE_LOGIN", true).apply()
            navigateToMain()
        }
    }

    // 处理电话登录点击的函数
    private fun onPhoneLoginClick(isLogged: Boolean, view: View) {
        if (!isLogged && !binding.userAgree.isChecked) {
            startWarningTimer()
            return
        }
        val loginIntent = Intent(this, LoginActivity::class.java)
        // LoginActivity receives 0 here and 1 from the email handler; this extra is the only
        // difference between the two entry points.
        loginIntent.putExtra("intent_pre_login", 0)
        startActivity(loginIntent)
    }

    // 处理电子邮件登录点击的函数
    private fun onEmailLoginClick(isLogged: Boolean, view: View) {
        if (!isLogged && !binding.userAgree.isChecked) {
            startWarningTimer()
            return
        }
        val loginIntent = Intent(this, LoginActivity::class.java)
        loginIntent.putExtra("intent_pre_login", 1)
        startActivity(loginIntent)
    }

    // 处理用户协议点击的函数
    private fun onUserAgreementClick(view: View) {
        startActivity(Intent(this, TermsActivity::class.java))
    }

    // 处理隐私点击的函数
    private fun onPrivacyClick(view: View) {
        startActivity(Intent(this, PrivacyActivity::class.java))
    }

    // 处理演示点击的函数
    private fun onDemoClick(isLogged: Boolean, view: View) {
        if (!isLogged && !binding.userAgree.isChecked) {
            startWarningTimer()
            return
        }
        // Differs from the WeChat button only by setting this checked flag on the launcher before
        // the same authorization call.
        WeChatLauncher.setChecked(true)
        val noInstall = getString(R.string.login_wx_no_install)
        WeChatLauncher.authorizeWeChat(this,noInstall)
    }

    // 处理微信授权响应的函数
    private fun onWxAuthResult(responseBean: WxAuthRespondBean) {
        navigateToSocialLogin(responseBean)
    }

    // 导航到主页的函数
    private fun navigateToMain() {
        // Wrapped in runOnUiThread so the start is always done on the main thread, whichever
        // thread calls it.
        runOnUiThread { startMainActivity() }
    }

    // 启动主页 Activity 的函数
    private fun startMainActivity() {
        val mainIntent = Intent(this, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back cannot
        // return to the login screens; finish() then ends this one too.
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mainIntent.action = "com.garrotec.app.main.relogin"
        startActivity(mainIntent)
        finish()
    }

    // 导航到社交登录的函数
    private fun navigateToSocialLogin(responseBean: WxAuthRespondBean) {
        runOnUiThread { startSocialLoginActivity(responseBean) }
    }

    // 启动社交登录 Activity 的函数
    private fun startSocialLoginActivity(responseBean: WxAuthRespondBean) {
        val loginIntent = Intent(this, SocialLoginCnActivity::class.java)
        loginIntent.putExtra("openId", responseBean.openId)
        loginIntent.putExtra("avatar", responseBean.avatar)
        // The fixed values mark this as a WeChat sign-in that is not creating a new account;
        // openId and avatar come straight from the auth response.
        loginIntent.putExtra("sns", "wx")
        loginIntent.putExtra("newaccount", false)
        startActivity(loginIntent)
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    /**
     * Only the latest timer is held here; each start cancels and replaces the previous one.
     */
    private var warningTimer:Timer ?= null
    /**
     * The timer fires at once and then every 500 ms on its own thread, so each tick posts its UI
     * work to the main thread. With count starting at 6, the ticks set warn, normal, warn, normal,
     * warn, normal; the sixth brings count to 0, cancels the timer and leaves the normal colour,
     * about 2.5 seconds in all.
     */
    private fun startWarningTimer() {
        // These locals are captured by the task and changed only inside the posted UI block, so
        // every tick updates them on the same thread.
        var color = false
        var count = 6
        warningTimer?.cancel()
        val timer = Timer()
        warningTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if(color){
                        binding.userAgree.setTextColor(ContextCompat.getColor(this@PreLoginActivity, R.color.common_6))
                    }else{
                        binding.userAgree.setTextColor(ContextCompat.getColor(this@PreLoginActivity, R.color.common_warn_text_color))
                    }
                    color = !color
                    count--
                    if(count<=0){
                        timer.cancel()
                        binding.userAgree.setTextColor(ContextCompat.getColor(this@PreLoginActivity, R.color.common_6));
                    }
                    // Ticking the box ends the blinking early and restores the normal colour, even
                    // before the six ticks are done.
                    if(binding.userAgree.isChecked){
                        timer.cancel()
                        binding.userAgree.setTextColor(ContextCompat.getColor(this@PreLoginActivity, R.color.common_6));
                    }
                }
            }
        }, 0, 500)
    }

    override fun onDestroy() {
        // Cancelling here stops further scheduled ticks from touching the binding of a destroyed
        // activity.
        warningTimer?.cancel()
        super.onDestroy()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        runOnUiThread{
            super.onActivityResult(requestCode, resultCode, data)
            // Only a cancelled result closes the dialog; other results are left to the superclass
            // call above.
            if (resultCode == Activity.RESULT_CANCELED){
                if (mDialog != null && mDialog!!.isShowing) {
                    mDialog!!.dismiss()
                }
            }
        }
    }
}
