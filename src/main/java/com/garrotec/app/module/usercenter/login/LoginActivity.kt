/*
 * Runs the login screen in two modes: phone number with an SMS code, or account with a password.
 * Requests go to LoginPresenter, and results come back through the LoginView callbacks. The
 * loginType label shows the mode the user would switch to, so submitLogin, updateAccountDropdown
 * and the toggle all compare it with user_login_with_code to find the current mode. Text watchers
 * keep the login and send-code buttons usable only when there is input, and a 60-second countdown
 * blocks resending while codeSending is 1.
 */
package com.garrotec.app.module.usercenter.login

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.garrotec.app.BuildConfig
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.databinding.LayoutLoginBinding
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.forgot.ForgetCnActivity
import com.garrotec.app.util.DeviceUtils
import app.base.RxEventBus
import app.event.LoginEvent
import app.userinfo.UserPreferences
import app.wechat.WeChatLauncher
import dialog.DialogBuilder
import io.reactivex.disposables.Disposable
import java.util.regex.Pattern
import login.LoginContract
import login.LoginPresenter
import login.LoginView

@SuppressLint("SetTextI18n")
class LoginActivity : BaseCommonActivity<LoginContract, LayoutLoginBinding>(), LoginView {

    /**
     * Read from the relogin extra in initToolbar and again in onNewIntent.
     */
    private var relogin = false

    private var canBack = true // 默认可以返回
    private var isNewUser = false // 是否是新用户
    private var loginSubscription: Disposable? = null // 登录订阅
    private var preLoginState = 0 // 默认是0，不是0表示密码登录
    /**
     * 0 means no countdown is running and a code may be requested; showSendingCode sets it to 1,
     * and the timer's onFinish or onNewIntent resets it to 0.
     */
    private var codeSending = 0 // 验证码发送状态
    private var codeTimer: CountDownTimer? = null // 倒计时
    private var loadingDialog: AlertDialog? = null // 弹窗
    private var accessToken = "" // token  登录
    private var loginTypeExtra = "" // 登录方式

    override fun initPresenter() {
        presenter = LoginPresenter(this)
    }

    /**
     * The title depends on isNewUser, which onPreCreate reads from the isNew extra.
     */
    override fun bindViews() {
        super.bindViews()
        if (isNewUser) {
            titleView.text = getString(R.string.sign_in)
        } else {
            titleView.text = getString(R.string.user_center_login)
        }
        rightMenu.visibility = View.GONE
        // 测试环境
        if (BuildConfig.VERSION_NAME.contains("alpha")) {
            rightMenu.visibility = View.VISIBLE
            rightMenu.text = getString(R.string.sign_up)
            rightMenu.setOnClickListener {
                val token = "YOUR_TEST_TOKEN"
                presenter.loginWithToken(token, isNewUser)
            }
        }
    }

    override fun initToolbar() {
        relogin = intent.getBooleanExtra("relogin", false)
        binding.third.root.visibility = View.GONE
        // 忘记密码
        binding.forgetPwd.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    ForgetCnActivity::class.java
                )
            )
        }
    }

    override fun onInitLayout() {
        super.onInitLayout()
        binding.userLogin
            .setOnClickListener {
                submitLogin()

            }
        binding.userPassword
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    onPasswordChanged()
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int,
                    count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int,
                    before: Int, count: Int
                ) {
                }
            })
    }

    /**
     * 提交登录
     * 密码登录
     * 验证码登录
     */
    fun submitLogin() {
        // The label reads user_login_with_code only while password mode is shown, because
        // switchToPasswordMode sets it to offer the code option. So this branch sends a password
        // login, and the else branch sends a code login.
        if (binding.loginType.text.toString().trim() == getString(R.string.user_login_with_code)) {
            presenter.login(binding.userName.text.toString().trim(), binding.userPassword.text.toString().trim(),isNewUser)
        } else {
            presenter.loginWithCode2(binding.userName.text.toString().trim(), binding.userPassword.text.toString().trim(),isNewUser)
        }
    }

    override fun onLoginFinished() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        // New users skip the saved flags and the main screen and just return to whoever opened
        // this screen; in every case the activity finishes.
        if (!isNewUser) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("APP_HAVE_LOGIN", true).apply()
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("FREE_SHOW_USE", true).apply()
            navigateToMain()
        }
        finish()
    }

    /**
     * 跳转主界面
     */
    private fun navigateToMain() {
        hideKeyboard()
        val mainPage = Intent(this, MainActivity::class.java)
        // 清空任务栈
        mainPage.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The custom action string is how this launch is marked as coming from a relogin.
        mainPage.action = "com.garrotec.app.main.relogin"
        startActivity(mainPage)
    }

    /**
     * Failures move focus back to the password field, so the user can retype it without tapping.
     */
    override fun showError(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()

        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        binding.userPassword.requestFocus()
    }


    override fun showInvalidAccount() {
        Toast.makeText(
            this,
            getString(R.string.user_center_invalidate),
            Toast.LENGTH_LONG
        ).show()

        binding.userName.requestFocus()
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    override fun showEmptyUserName() {
        Toast.makeText(
            this,
            getString(R.string.user_center_name_empty),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showEmptyPassword() {
        Toast.makeText(
            this,
            getString(R.string.user_center_password_empty),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Besides closing the dialog, this also shows the generic request-error toast, so it is
     * reached on failure rather than on success.
     */
    override fun hideLoading() {
        binding.userName.requestFocus()
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        Toast.makeText(this, getString(R.string.common_request_error), Toast.LENGTH_SHORT)
            .show()
    }

    override fun onRequestTimeout() {
        binding.userName.requestFocus()
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        Toast.makeText(this, getString(R.string.common_request_error), Toast.LENGTH_SHORT)
            .show()
    }

    override fun showAccountExists() {
        Toast.makeText(this, getString(R.string.user_already_added), Toast.LENGTH_LONG)
            .show()
    }

    /**
     * 显示loading
     */
    override fun showLoading() {
        // The first call builds the dialog, and later calls show the same instance again.
        if (loadingDialog != null) {
            loadingDialog?.show()
        } else {
            loadingDialog =
                DialogBuilder(this).setView(R.layout.layout_common_load).setMessage(R.string.user_login_wait).show()
        }
    }

    override fun onPreCreate() {
        super.onPreCreate()
        isNewUser = intent.getBooleanExtra("isNew", false)
        canBack = intent.getBooleanExtra("canBack", true)
    }

    // 不恢复已保存的状态
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }

    override fun onDestroy() {
        loginSubscription?.dispose()
        codeTimer?.cancel()
        super.onDestroy()
    }

    /**
     * A reused instance gets fresh extras here; the countdown flag is reset, but the running timer
     * itself is not cancelled.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        parseAccessToken(intent)
        codeSending = 0
        isNewUser = intent.getBooleanExtra("isNew", false)
        canBack = intent.getBooleanExtra("canBack", true)
        relogin = intent.getBooleanExtra("relogin", false)

        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        val hasLogin = sp.getBoolean("APP_HAVE_LOGIN", false)
        // The Up arrow is shown only if no login has ever been recorded; the !! throws if the
        // activity has no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(!hasLogin)
    }

    /**
     * 初始化事件
     */
    override fun initEvents() {
        // 关闭当前页面
        loginSubscription =
            RxEventBus.observeEvents(LoginEvent::class.java).subscribe {
                finish()
            }
        // 0 selects SMS-code mode. Any other value opens password mode. The countdown is built
        // in both cases.
        preLoginState = intent.getIntExtra("intent_pre_login", 0)
        val intentFilter = IntentFilter()
        binding.loginOther.text = getString(R.string.login_other_way)
        binding.loginType.visibility = View.VISIBLE
        // Runs for 60 000 ms with a tick every second. For example, l = 59 500 shows "59" followed
        // by the seconds suffix, because integer division drops the remainder.
        codeTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(l: Long) {
                binding.sendCode.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.common_9))
                binding.sendCode.text = l.div(1000).toString() + getString(R.string.time_second)
                // Replacing the listener with an empty one makes taps do nothing while counting
                // down. onFinish restores the real listener through rebindSendCode.
                binding.sendCode.setOnClickListener {

                }
            }

            override fun onFinish() {
                codeSending = 0
                binding.sendCode.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.common_text))
                binding.sendCode.text = getString(R.string.retry_send)
                rebindSendCode()
            }
        }
        if (preLoginState == 0) {
            binding.userLogin.text = getString(R.string.login_or_register)

        } else {
            binding.userLogin.text = getString(R.string.user_center_login)
        }

        // This is called before the mode switch below, which clears both fields and so changes the
        // button state again.
        updateSendCodeState()
        binding.cnSocialLogin.visibility = View.VISIBLE


        if (preLoginState == 0) {
            switchToCodeMode()
        } else {
            switchToPasswordMode()
        }

        binding.wxLogin.setOnClickListener {
            val text = getString(R.string.login_wx_no_install)
            WeChatLauncher.authorizeWeChat(this@LoginActivity, text)
        }

        intentFilter.addAction("login")
        // Starts disabled; the name and password watchers enable it once both fields have text.
        binding.userLogin.isEnabled = false
        // 历史登录账号
        updateAccountDropdown()
        binding.userName.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {

                updateSendCodeState()
            }


        })
        // Each toggle also clears both fields and reloads the account suggestions, because
        // password mode and code mode keep separate stored lists.
        binding.loginType.setOnClickListener {
            if (binding.loginType.text.toString().trim() == getString(R.string.user_login_with_code)) {
                switchToCodeMode()
            } else {
                switchToPasswordMode()
            }
            updateAccountDropdown()

        }
        rebindSendCode()

        binding.userName.cancle.setOnClickListener {
            binding.userName.setText("")
            binding.userPassword.setText("")
            binding.userName.requestFocus()
        }

        // token 登录
        try {
            // A deep-link URI carries a token as its first path segment.
            if (intent.data != null) {
                // 只有在测试环节才打开这个入口
                if (BuildConfig.VERSION_NAME.contains("alpha") || BuildConfig.VERSION_NAME.contains(
                        "88"
                    )
                ) {
                    // For a path like "/abc", split gives ["", "abc"], so index 1 is "abc". A path
                    // with no "/" gives a single element, and get(1) throws, which the catch below
                    // swallows. A null path yields "".
                    val loginToken = intent.data!!.path?.split("/")?.get(1) ?: ""
                    showLoading()
                    presenter.loginWithToken(loginToken, isNewUser)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun switchToPasswordMode() {
        binding.loginType.text = getString(R.string.user_login_with_code)
        binding.userName.editText.hint = getString(R.string.user_center_login_name)
        binding.userPassword.hint = getString(R.string.user_center_userpassword)
        binding.sendCode.visibility = View.GONE
        // Password mode allows up to 50 characters of masked text.
        binding.userPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.userPassword.filters = arrayOf(InputFilter.LengthFilter(50))
        binding.userName.editText.setText("")
        binding.userPassword.setText("")
        binding.userPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        // Setting maxEms to -1 removes any earlier em-width limit.
        binding.userPassword.maxEms = -1
        binding.userLogin.text = getString(R.string.user_center_login)
    }

    private fun switchToCodeMode() {
        binding.loginType.text = getString(R.string.user_login_with_pwd)
        binding.sendCode.visibility = View.VISIBLE
        binding.userName.editText.setText("")
        binding.userPassword.setText("")
        // Code mode accepts digits only, at most 6, shown unmasked.
        binding.userPassword.inputType = InputType.TYPE_CLASS_NUMBER
        try {
            binding.userPassword.transformationMethod = null
        } catch (e: Exception) {
        }
        binding.userPassword.filters = arrayOf(InputFilter.LengthFilter(6))
        binding.userName.editText.hint = getString(R.string.user_phone)
        binding.userPassword.hint = getString(R.string.user_center_user_sign_tip_code)
        binding.userLogin.text = getString(R.string.login_or_register)
    }

    /**
     * 密码修改
     */
    fun onPasswordChanged() {
        updateLoginButtonState()
    }

    fun updateSendCodeState() {
        updateLoginButtonState()
        // The send button is enabled only when the name field is non-empty. Its colour is changed
        // only while idle, so the grey countdown colour is kept during a countdown.
        binding.sendCode.isEnabled = !TextUtils.isEmpty(binding.userName.text.toString())
        if (codeSending == 0) {
            if(binding.sendCode.isEnabled){
                binding.sendCode.setTextColor(ContextCompat.getColor(this, R.color.common_text))
            }else{
                binding.sendCode.setTextColor(ContextCompat.getColor(this, R.color.common_9))
            }
        }
    }

    /**
     * The timer starts before the flag is set, so the first tick and any tap during the countdown
     * see codeSending as 1.
     */
    override fun showSendingCode() {
        codeTimer?.start()
        codeSending = 1

    }

    /**
     * Both fields must be non-empty for an enabled, opaque button; otherwise the button is dimmed
     * to 30% opacity and disabled.
     */
    private fun updateLoginButtonState() {
        if (!TextUtils.isEmpty(binding.userName.text.toString()) && !TextUtils.isEmpty(
                binding.userPassword.text.toString()
            )
        ) {
            binding.userLogin.alpha = 1.0f
            binding.userLogin.isEnabled = true
        } else {
            binding.userLogin.alpha = 0.3f
            binding.userLogin.isEnabled = false
        }
    }

    private fun updateAccountDropdown() {
        val memberData: MutableSet<String> =
            if (binding.loginType.text.toString().trim() == getString(R.string.user_login_with_code)) {
                // 密码登录
                UserPreferences.getUserList()
            } else {
                // 验证码登录
                UserPreferences.getPhoneUsers()
            }
        // With no saved accounts, the dropdown arrow and icon are hidden. Otherwise the popup is
        // sized to the screen width minus 74 dp.
        if (memberData.isNotEmpty()) {
            binding.userName.dropDownView.visibility = View.VISIBLE
            binding.userName.rightIv.visibility = View.VISIBLE

            val items = memberData.toList()
            binding.userName.setPopupWindowWidth((DeviceUtils.getScreenWidth() - DeviceUtils.dp2px(74f)).toInt())
            binding.userName.setItemData(items)
        } else {
            binding.userName.dropDownView.visibility = View.GONE
            binding.userName.rightIv.visibility = View.GONE
        }
    }

    private fun rebindSendCode() {
        binding.sendCode.setOnClickListener {
            // Accepts exactly 11 digits starting with 1. For example, "13800000000" passes, and
            // "1380000000" (10 digits) shows the invalid-phone toast.
            if (Pattern.compile("^(1)\\d{10}\$").matcher(binding.userName.text.toString())
                    .matches()
            ) {
                // A valid number is ignored while a countdown is active.
                if (codeSending == 0) {
                    presenter.sendSmsCode(binding.userName.text.toString())
                }
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.user_center_phone_invalidate),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun parseAccessToken(intent: Intent?) {
        try {
            // The type extra is read only when an accessToken extra is present. A null intent
            // throws on !!, and the catch below swallows it, leaving both fields unchanged.
            intent!!.getStringExtra("accessToken")?.let {
                this.accessToken = it

                intent.getStringExtra("type")?.let {
                    this.loginTypeExtra = it
                }
            }
        } catch (e: Exception) {

        }
    }
}
