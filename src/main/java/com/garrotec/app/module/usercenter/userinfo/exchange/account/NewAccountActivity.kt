/*
 * Runs the account screen: a user name and password form plus social sign-in buttons, with
 * credentials and provider tokens handed to an AccountPresenter that reports back through the
 * AccountView callbacks below. The googleplay flavor wires Google and Facebook buttons, and every
 * other flavor wires QQ and WeChat instead. Provider results come back through onActivityResult,
 * which routes them to the Facebook callback manager, the Tencent listener or
 * handleGoogleSignInResult. Between the click and the result, loginType and accessToken hold the
 * pending provider and its token. One loading dialog is created lazily and reused, and most
 * presenter callbacks dismiss it.
 */
package com.garrotec.app.module.usercenter.userinfo.exchange.account

import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.afollestad.materialdialogs.MaterialDialog
import com.garrotec.app.BuildConfig
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.base.RxBus
import app.event.LoginEvent as NewAccountEvent
import com.garrotec.app.module.usercenter.login.social.SocialLoginCnActivity
import com.garrotec.app.module.usercenter.userinfo.UserInfoManager
import app.auth.PackageState
import com.garrotec.app.widget.editspinner.EditSpinner
import com.garrotec.app.wxapi.bean.WxAuthRespondBean
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import io.reactivex.disposables.Disposable
import java.util.HashSet
import java.security.SecureRandom
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.login.widget.LoginButton
import com.garrotec.app.widget.ShadowButton
import org.json.JSONObject

class NewAccountActivity : BaseCommonActivity<AccountPresenter>(), AccountView {
    /**
     * These getters call findViewById on every read, so each use looks the view up again rather
     * than caching it.
     */
    private val titleName get() = findViewById<TextView>(R.id.titleName)
    private val user_name get() = findViewById<EditSpinner>(R.id.user_name)
    private val user_password get() = findViewById<AppCompatEditText>(R.id.user_password)
    private val user_login get() = findViewById<ShadowButton>(R.id.user_login)
    private val sign_in_button get() = findViewById<LinearLayout>(R.id.sign_in_button)
    private val fb_frame get() = findViewById<FrameLayout>(R.id.fb_frame)
    private val fb_login_button get() = findViewById<LoginButton>(R.id.fb_login_button)
    private val fb_login_button_view get() = findViewById<TextView>(R.id.fb_login_button_view)
    private val cn_social_login get() = findViewById<LinearLayout>(R.id.cn_social_login)
    private val qq_login get() = findViewById<ImageButton>(R.id.qq_login)
    private val wx_login get() = findViewById<ImageButton>(R.id.wx_login)

    /**
     * Created only in the googleplay branch of initLoginOptions; in other flavors it stays null
     * and the safe call in onActivityResult skips it.
     */
    private var callbackManager: CallbackManager? = null // facebook callback manger
    /**
     * Assigned only in the googleplay branch, so every use outside that branch is guarded by
     * isInitialized.
     */
    private lateinit var googleSignInClient: GoogleSignInClient // google signin client
    /**
     * Built on the first showLoadingDialog call and reused afterwards; most callbacks dismiss it
     * only if it is showing.
     */
    private var dialog: MaterialDialog? = null // loading dialog
    /**
     * Rebuilt on each QQ click; onActivityResult forwards results to Tencent only once this is
     * non-null.
     */
    private var tencent: Tencent? = null // qq login
    /**
     * Stays null until the first WeChat click, which creates it; later clicks reuse it.
     */
    private var wxApi: IWXAPI? = null // wx api
    /**
     * Kept from initView so onDestroy can dispose the bus subscription.
     */
    private var disposable: Disposable? = null

    // access token from the Facebook or QQ login, passed on to the back end
    private var accessToken = ""

    // user name passed in with the intent
    private var initialUserName = ""
    /**
     * A single instance is passed both to the QQ login call and to Tencent.onActivityResultData,
     * so the login result reaches the same handler either way.
     */
    private var tencentListener: IUiListener = TencentLoginListener()

    /**
     * login type
     */
    private var loginType = ""

    /*
       google登录回调
     */
    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        // A failed or cancelled sign-in makes getResult throw ApiException; the catch only prints
        // it, so no dialog is shown and nothing is sent.
        try {
            val account = completedTask.getResult(ApiException::class.java)!!
            val acToken = account.t0()
            // An empty token returns before the loading dialog appears, leaving the screen as it
            // was.
            if (account.x0() || TextUtils.isEmpty(acToken)) { return }
            showLoadingDialog()
            // Guards the lateinit client, which exists only in the googleplay flavor.
            if (::googleSignInClient.isInitialized) {
                // The completion result of this call is ignored through NoOpTaskListener.
                googleSignInClient.n().addOnCompleteListener(NoOpTaskListener())
            }
            // TextUtils.isEmpty is true for null, so the check above ensures the token is non-null
            // here.
            presenter.loginWithGoogle(acToken!!)
        } catch (e: ApiException) {
            e.printStackTrace()
        }
    }

    /**
     * Like the other error callbacks, it moves focus back to the user name and dismisses the
     * loading dialog before showing the toast.
     */
    override fun showErrorMessage(message: String) {
        findViewById<EditSpinner>(R.id.user_name).requestFocus()
        dialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showNetworkError() {
        findViewById<EditSpinner>(R.id.user_name).requestFocus()
        dialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show()
    }

    override fun initView() {
        // The lambda finishes this screen when a NewAccountEvent is posted; the returned
        // Disposable is released in onDestroy.
        disposable = RxBus.listen(NewAccountEvent::class.java).m { finish() }
        val content = SpannableString(getString(R.string.privacy_policy))
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        // Stays disabled until both text watchers see a non-empty user name and password.
        user_login.isEnabled = false
        // 保存的用户名
        val userList: HashSet<String> = UserInfoManager.getSavedUserNames()
        // The dropdown arrow and list appear only when at least one user name has been saved.
        if (userList.size > 0) {
            user_name.dropDownView.visibility = View.VISIBLE
            user_name.rightIv.visibility = View.VISIBLE

            // The list follows the HashSet's iteration order, so saved names are not in any
            // guaranteed order.
            val strList = userList.toList()

            user_name.setItemData(strList)
        } else {
            user_name.dropDownView.visibility = View.GONE
            user_name.rightIv.visibility = View.GONE
        }

        // Every edit to the user name re-evaluates whether the login button is enabled.
        user_name.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                onUserNameChanged()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Clearing the name fires the watcher above, which disables the login button again.
        user_name.cancle.setOnClickListener {
            user_name.setText("")
            user_password.setText("")
            user_name.requestFocus()
        }

        // The googleplay flavor asks for an email address, while other flavors ask for a user
        // name.
        if (BuildConfig.FLAVOR == "googleplay") {
            user_name.editText.hint = getString(R.string.login_email_hint)
        } else {
            user_name.editText.hint = getString(R.string.login_username_hint)
        }
    }

    override fun initPresenter() {
        setPresenter(AccountPresenterImpl(this)) // implement logic inside of impl
    }

    override fun setupToolbar() {
        super.setupToolbar()
        titleName.text = getString(R.string.account_register)
    }

    override fun initLoginOptions() {
        // A missing "name" extra becomes an empty string, so the field is then left untouched.
        initialUserName = intent.getStringExtra("name") ?: ""
        if (!TextUtils.isEmpty(initialUserName)) {
            user_name.setText(initialUserName)
        }
        if (BuildConfig.FLAVOR == "googleplay") {
            // Configure sign-in with the Google Drive app-data scope.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.o)
                .f(Scope("https://www.googleapis.com/auth/drive.appdata"))
                .d(getString(R.string.gc_client_id))
                .b()
                .build()
            // Keeps an existing client if this method runs again.
            if (!::googleSignInClient.isInitialized) {
                googleSignInClient = GoogleSignIn.getClient(this, options)
            }
            sign_in_button.setOnClickListener {
                val signInIntent = googleSignInClient.signInIntent
                loginType = "google"
                // Request code 2005 is what onActivityResult checks before handling the Google
                // result.
                startActivityForResult(signInIntent, 2005)
            }

            fb_frame.visibility = View.VISIBLE
            sign_in_button.visibility = View.VISIBLE

            fb_login_button.setPermissions(listOf("email"))
            cn_social_login.visibility = View.GONE
            // With "rerequest", Facebook asks again for permissions the user declined earlier.
            fb_login_button.setAuthType("rerequest")
            callbackManager = CallbackManager.Factory.create()
            // The visible text view forwards its click to the Facebook LoginButton, recording
            // loginType first so onActivityResult can tell which provider is pending.
            fb_login_button_view.setOnClickListener {
                loginType = "facebook"
                fb_login_button.performClick()
            }
            fb_login_button.apply {
                registerCallback(
                    callbackManager!!,
                    object : FacebookCallback<LoginResult> {
                        override fun onSuccess(loginResult: LoginResult) {
                            // The token is stored before the emptiness check, so a later result
                            // code of 2004 can resend it through onActivityResult.
                            accessToken = loginResult.accessToken.token
                            if (loginResult.accessToken.t() || TextUtils.isEmpty(accessToken)) { return }
                            showLoadingDialog()
                            LoginManager.e().m()
                            presenter.loginWithFacebook(accessToken)
                        }

                        override fun onCancel() {}
                        override fun onError(error: FacebookException) {
                            error.printStackTrace()
                        }
                    }
                )
            }
        } else {
            fb_frame.visibility = View.GONE
            sign_in_button.visibility = View.GONE
            cn_social_login.visibility = View.VISIBLE
            qq_login.setOnClickListener {
                // A new Tencent instance is created on every click, replacing the previous one.
                tencent = Tencent.createInstance("YOUR_QQ_APP_ID", application)
                tencent?.let {
                    if (!it.d()) {
                        loginType = "qq"
                        // The outcome arrives in tencentListener, either directly or through
                        // onActivityResult.
                        tencent!!.e(this, "all", tencentListener)
                    }
                }
            }
            wx_login.setOnClickListener {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                // A random number is sent as the state value with each WeChat request.
                req.state = SecureRandom().nextInt().toString()
                // On the first click wxApi is null, so the elvis branch creates it, sets
                // PackageState.packageFlag and sends the request; later clicks take this branch
                // and send without touching the flag.
                wxApi?.let {
                    if (!it.isWXAppInstalled) {
                        Toast.makeText(this, getString(R.string.account_no_weChat_install), Toast.LENGTH_SHORT).show()
                    } else {
                        it.sendReq(req)
                    }
                } ?: apply {
                    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
                    wxApi?.let {
                        if (!it.isWXAppInstalled) {
                            Toast.makeText(this, getString(R.string.account_no_weChat_install), Toast.LENGTH_SHORT).show()
                        } else {
                            PackageState.packageFlag = true
                            it.sendReq(req)
                        }
                    }
                }
            }
        }
    }

    override fun bindListeners() {
        super.bindListeners()
        // Tapping login submits the trimmed fields to the presenter.
        user_login.setOnClickListener { submitLogin() }
        // Password edits run the same enable check as user name edits.
        user_password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun hideLoading() {
        findViewById<EditSpinner>(R.id.user_name).requestFocus()
        dialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun showPasswordError() {
        Toast.makeText(this, getString(R.string.login_password_error), Toast.LENGTH_LONG).show()
        findViewById<EditSpinner>(R.id.user_name).requestFocus()
        dialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun showAuthError() {
        Toast.makeText(this, getString(R.string.login_password_cn_error_tip), Toast.LENGTH_LONG).show()
    }

    /**
     * trim with it <= ' ' strips spaces and control characters at both ends, so "  bob\n" is sent
     * as "bob".
     */
    fun submitLogin() {
        presenter.login(
            user_name.getText().toString().trim { it <= ' ' },
            user_password.getText().toString().trim { it <= ' ' },
            false
        )
    }

    /**
     * Enables the button only when both fields are non-empty; for example, name "a" with an empty
     * password leaves it disabled, and only a filled password enables it.
     */
    fun updateLoginButtonState() {
        user_login.isEnabled =
            !TextUtils.isEmpty(user_name.getText().toString()) && !TextUtils.isEmpty(user_password.text.toString())
    }

    fun onUserNameChanged() {
        user_login.isEnabled =
            !TextUtils.isEmpty(user_name.getText().toString()) && !TextUtils.isEmpty(user_password.text.toString())
    }

    override fun closeScreen() {
        dialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        finish()
    }

    override fun showLoginFailed() {
        Toast.makeText(this, getString(R.string.login_username_password_error), Toast.LENGTH_LONG).show()
        findViewById<EditSpinner>(R.id.user_name).requestFocus()
        dialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun showInputError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        dialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        findViewById<AppCompatEditText>(R.id.user_password).requestFocus()
    }

    /**
     * If the dialog already exists it is shown again; otherwise it is built as an indeterminate
     * progress dialog and stored.
     */
    override fun showLoadingDialog() {
        dialog?.apply {
            show()
        } ?: run {
            dialog = MaterialDialog.Builder(this@NewAccountActivity)
                .e(R.string.show_loading)
                .progress(true, 0)
                .show()
        }
    }

    /**
     * These checks run in order and are not exclusive: cancellation dismisses the dialog, then the
     * result is replayed or forwarded, and the Google check runs regardless of the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 0 is Activity.RESULT_CANCELED, so a cancelled provider screen removes the loading
        // dialog.
        if (resultCode == 0) {
            // 取消登录时，取消进度条
            dialog?.apply { if (isShowing) dismiss() }
        }
        // A result code of 2004 resends the stored accessToken for a Facebook or QQ login; any
        // other loginType is ignored here.
        if (resultCode == 2004) {
            when (loginType) {
                "facebook" -> presenter.loginWithFacebook(accessToken)
                "qq" -> presenter.loginWithQq(accessToken)
            }
        } else {
            // Every result code except 2004 is offered to the Facebook and Tencent SDKs so they
            // can invoke their callbacks.
            callbackManager?.onActivityResult(requestCode, resultCode, data)
            if (tencent != null) {
                Tencent.onActivityResultData(requestCode, resultCode, data, tencentListener)
            }
        }
        // A cancelled Google result also gets here; getResult then throws inside
        // handleGoogleSignInResult, and the catch there absorbs it.
        if (requestCode == 2005) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the subscription stops the bus from finishing an already destroyed activity.
        disposable?.apply { if (!isDisposed) dispose() }
    }

    override fun showRequestFailed() {
        Toast.makeText(this, getString(R.string.login_not_exist), Toast.LENGTH_LONG).show()
    }

    /**
     * Opens the social sign-up screen with the returned openId and avatar, sns set to "qq" and the
     * newaccount flag set, then removes the loading dialog.
     */
    override fun openSocialLogin(bean: WxAuthRespondBean) {
        val intent = Intent(this, SocialLoginCnActivity::class.java)
        intent.putExtra("openId", bean.openId)
        intent.putExtra("avatar", bean.avatar)
        intent.putExtra("sns", "qq")
        intent.putExtra("newaccount", true)
        startActivity(intent)
        dialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun showServerBusy() {
        Toast.makeText(this, getString(R.string.server_busy), Toast.LENGTH_LONG).show()
    }

    override fun getLayoutId(): Int = R.layout.activity_new_account

    /**
     * An inner class, so it reads and writes accessToken and calls the activity's presenter and
     * dialog methods directly.
     */
    inner class TencentLoginListener : IUiListener {
        override fun onError(e: UiError?) {
            // When e is null, e.toString() yields "null", so a message is always shown.
            showErrorMessage(e?.errorMessage ?: e.toString())
        }

        override fun onComplete(response: Any?) {
            // A null response is ignored without showing the loading dialog.
            if (response == null) { return }
            val jsonResponse = response as JSONObject
            try {
                showLoadingDialog()
                // getString throws if "access_token" is missing, and the catch below removes the
                // dialog shown just before.
                accessToken = jsonResponse.getString("access_token")
                presenter.loginWithQq(accessToken)
            } catch (e: Exception) {
                dialog?.apply {
                    if (isShowing) {
                        dismiss()
                    }
                }
            }
        }

        /**
         * Cancelling QQ login does nothing, and any dialog is removed by the RESULT_CANCELED check
         * in onActivityResult.
         */
        override fun onCancel() {}
    }

}
