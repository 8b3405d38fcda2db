/*
 * Runs a phone-number and SMS-code sign-in screen that is reached with a social account's avatar,
 * openId and type passed in the intent. initData wires everything up. Sending a code goes to the
 * view model, and a true smsSendResult starts a 60 second countdown that blocks resending.
 * Submitting calls the WeChat or QQ login on the view model. Its wxAuthResult token is then used
 * to fetch the user profile, save or log in the account, log the shop status and close the page.
 * codeState, newAccount and loadingDialog are shared across these callbacks, which all run on the
 * main thread.
 */
package com.garrotec.app.module.usercenter.login.social

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import auth.AuthViewModel

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutSocialLoginCnBinding
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.UserService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.wxapi.bean.WxAuthRespondBean
import com.garrotec.app.wxapi.bean.WxSignBody

import dialog.DialogBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.regex.Pattern

/**
 * snsType and countDownTimer are lateinit and are only assigned when all three intent extras are
 * present.
 */
class SocialLoginCnActivity : BaseCoreActivity<LayoutSocialLoginCnBinding>() {

    /**
     * 验证码计数器
     */
    private lateinit var countDownTimer: CountDownTimer

    /**
     * 社交媒体类型
     */
    private lateinit var snsType: String

    /**
     * 新用户
     */
    private var newAccount: Boolean = false

    //微信身份校验
    private lateinit var viewModel: AuthViewModel

    override fun initToolbar(){
//初始化头部
        super.initToolbar()
//初始化标题
        titleView.text = getString(R.string.user_center_login)
    }
    override fun initData() {
        // NewInstanceFactory builds a fresh view model on every call, and the activity is then
        // handed to it through its context property.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AuthViewModel::class.java)
        viewModel.context = this
        // The nested lets mean setup only runs when the avatar, openId and sns extras are all
        // non-null. If any is missing, no click listeners or observers are attached.
        intent.getStringExtra("avatar")?.let { avatar ->
            intent.getStringExtra("openId")?.let { openId ->
                intent.getStringExtra("sns")?.let { sns ->
                    snsType = sns
                    // A missing newaccount extra means false, which takes the existing-account
                    // paths in fetchUserInfo and finishLogin.
                    newAccount = intent.getBooleanExtra("newaccount", false)
//加载头像
                    GlideImageLoader.loadRewrittenImage(this, avatar, binding.headIc)

//初始化定时器
//这个应该就是一个计时器了！ 按照毫秒走
                    countDownTimer = object : CountDownTimer(60000, 1000) {
                        // After 60000 ms, codeState returns to 0 and the real click listener is
                        // restored, so the next tap can send a code again.
                        override fun onFinish() {
//发送验证码的标识符
                            codeState = 0
//背景修改
                            binding.sendCode.setBackgroundResource(R.drawable.bg_wx_send_disable)
                            binding.sendCode.setTextColor(ContextCompat.getColor(this@SocialLoginCnActivity, R.color.common_text))
                            binding.sendCode.text = getString(R.string.retry_send)
//恢复发送验证码的点击事件
                            binding.sendCode.setOnClickListener { onSendCodeClick(it) }
                        }

                        // Ticks come every 1000 ms and show whole seconds left, for example 59400
                        // ms shows 59. The empty listener makes taps do nothing during the
                        // countdown.
                        override fun onTick(millisUntilFinished: Long) {
                            binding.sendCode.setBackgroundResource(R.drawable.bg_wx_send)
                            binding.sendCode.setTextColor(ContextCompat.getColor(this@SocialLoginCnActivity, R.color.common_9))
                            binding.sendCode.text = "${millisUntilFinished / 1000}${getString(R.string.time_second)}"
                            binding.sendCode.setOnClickListener { }
                        }
                    }
//设置点击事件
                    binding.sendCode.setOnClickListener { onSendCodeClick(it) }
//验证码发送成功后开始倒计时
                    viewModel.smsSendResult.observe(this, ::startCountdown)
//监听提示信息
                    viewModel.loadStateHolder.observe(this, ::onEmptyMessage)
//登录事件
                    binding.userLogin.setOnClickListener {
                        // The openId comes from the intent extra captured when initData ran.
                        submitLogin(openId, it)
                    }
//监听登录结果
                    viewModel.wxAuthResult.observe(this) { onWxAuthResult(it as WxAuthRespondBean) }
                }
            }
        }
    }

    /**
     * 登录
     */
    private fun submitLogin(openId: String, view: View) {
        val phone = binding.phone.text.toString()
        // Only an 11-character string of digits that starts with 1 passes. Ten digits, twelve
        // digits or a leading 2 are rejected with a toast.
        val matcher = Pattern.compile("^(1)\\d{10}$").matcher(phone)
        if (!matcher.matches()) {
            Toast.makeText(this, getString(R.string.user_center_phone_invalidate), Toast.LENGTH_LONG).show()
            return
        }
        // The code is not checked, so an empty field is sent as an empty string.
        val code = binding.code.text.toString()
        // Any snsType other than "wx" goes through the QQ login. Both paths build the same body
        // with the same fixed source value.
        if (TextUtils.equals(snsType, "wx")) {
            viewModel.loginWithWx(WxSignBody(phone, code, openId, "android_tecent"))
        } else {
//提交
            viewModel.loginWithQq(WxSignBody(phone, code, openId, "android_tecent"))
        }
    }

    //页面关闭
    private fun finishLogin() {
//关闭页面
        loadingDialog?.also {
            // loadingDialog is still null if fetchUserInfo never showed it.
            if (it.isShowing)
                it.dismiss()
        }
        // A new account only closes this page and returns to the caller. An existing account sets
        // APP_HAVE_LOGIN and restarts MainActivity in a cleared task.
        if (!newAccount) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("APP_HAVE_LOGIN", true).apply()
//登录 跳转到首页
            val intent = Intent(this, MainActivity::class.java)
//从首页跳转到Login会有记录 通过这个关闭页面
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.action = "com.garrotec.app.main.relogin"
            startActivity(intent)
        }
        finish()
    }
    /**
     * 等待Loading
     */
    private var loadingDialog: AlertDialog? = null


    //响应结果
    private fun onWxAuthResult(authData: WxAuthRespondBean) {
        // The token may be null or empty, and fetchUserInfo handles that case.
        fetchUserInfo(authData.token)
    }


    /**
     * c is the auth token that is used both for the request and for the stored account.
     */
    private fun fetchUserInfo(c: String?) {
        // With a null or empty token no request is made and finishLogin is not reached, so no
        // dialog is shown (one already showing is closed) and the page stays open.
        if (c.isNullOrEmpty()) {
            loadingDialog?.dismiss()
            return
        }
//开始加载
        loadingDialog?.show() ?: let {
            // This branch only runs when no dialog exists yet. When a dialog exists, show()
            // returns Unit, which is non-null, so the elvis branch is skipped and the same dialog
            // is shown again.
            loadingDialog = DialogBuilder(this)
                    .setView(R.layout.layout_common_load)
                    .setTitle(R.string.user_login_wait)
                    .show()
        }
        // The client is built from this token rather than from a stored account. The work runs on
        // the IO scheduler and results come back on the main thread, so onSuccess can touch views
        // and start activities.
        AuthApiClient.createWithToken(c)
                .createService(UserService::class.java)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<UserInfo>() {
                    override fun onSuccess(t: UserInfo) {
                        val userInfo = t
//插入用户信息
                        if (newAccount) {
                            // The account is keyed by loginPhone, and userName is used instead
                            // only when the phone is null or empty.
                            val accountBean = if (TextUtils.isEmpty(userInfo.loginPhone)) {
                                AccountBean(userInfo.userName,c, false)
                            } else {
                                AccountBean(userInfo.loginPhone,c, false)
                            }
                            accountBean.userInfo = userInfo
//更新参数
                            accountBean.displayLanguage = userInfo.displayLanguage
                            accountBean.localShopId = userInfo.defaultShopId
//保存账号
                            UserAccountManager.upsertAccount(accountBean)
                        } else {
//保证现在登录的才是用户
                            if (TextUtils.isEmpty(userInfo.loginPhone)) {
                                // The same phone-or-userName choice used for new accounts picks
                                // the key here, before the stored profile is refreshed.
                                UserAccountManager.loginAccount(userInfo.userName, c, userInfo.displayLanguage)
                            } else {
                                UserAccountManager.loginAccount(userInfo.loginPhone,c, userInfo.displayLanguage)
                            }
//更新用户信息
                            UserAccountManager.updateUserInfo(userInfo)
                        }
                        if (userInfo.currentShop != null) {
//判断状态
                            val status = userInfo.currentShop!!.status
                            // Only statuses -100, -9, -1, 0 and 1 are logged. Both -1 and 1 log
                            // event 11003, and any other value logs nothing.
                            when (status) {
                                -100 -> {
//未开店铺的状态
                                    Ama4sellerUtils.logItemClick("登录授权状态", "11004", "已登录未开店铺")
                                }
                                -9 -> {
                                    Ama4sellerUtils.logItemClick("登录授权状态", "11002", "已登录未授权")
                                }
                                -1 -> {
                                    Ama4sellerUtils.logItemClick("登录授权状态", "11003", "已登录已授权")
                                }
                                0 -> {
                                    Ama4sellerUtils.logItemClick("登录授权状态", "11005", "已登店铺被禁")
                                }
                                1 -> {
//登录成功
                                    Ama4sellerUtils.logItemClick("登录授权状态", "11003", "已登录已授权")
                                }
                            }
                        }
//跳转页面
                        finishLogin()
                    }

                    // On error the dialog is closed and the page finishes without opening
                    // MainActivity, whether or not the account is new.
                    override fun onGenericError() {
                        super.onGenericError()
                        loadingDialog?.dismiss()
                        finish()
                    }
                })
    }


    /**
     * A false result leaves codeState at 0, so the user can request a code again straight away.
     */
    private fun startCountdown(countDownEnable: Boolean) {
        if (countDownEnable) {
//变成点击不可用并显示倒计时
            countDownTimer.start()
            codeState = 1
        }
    }

    private fun onSendCodeClick(view: View) {
        val phone = binding.phone.text.toString()
        val partent = Pattern.compile("^(1)\\d{10}$")
        if (!partent.matcher(phone).matches()) {
            Toast.makeText(this, getString(R.string.user_center_phone_invalidate), Toast.LENGTH_LONG).show()
            return
        }
        // codeState 1 blocks a second send while the countdown runs.
        if (codeState == 0) {
            viewModel.sendSmsCode(phone)
        }
    }

    /**
     * 0可以发送验证码 1已发送信息
     */
    private var codeState = 0

    /**
     * Load-state messages are observed but deliberately dropped.
     */
    private fun onEmptyMessage(msg: String) {
//提示信息不作处理
    }

    override fun onDestroy() {
        // The check is needed because the timer is never created when an intent extra is missing.
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        super.onDestroy()
    }

}
