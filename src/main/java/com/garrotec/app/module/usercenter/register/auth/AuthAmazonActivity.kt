/*
 * Hosts an authorization web page in a WebView built at runtime and routes the user to a result
 * screen, the main screen or a failure panel, depending on the URLs the page reaches. initData
 * sets up the WebView, the loading stub and the view model, and then startPolling loads authUrl.
 * startPolling also starts a 500 ms timer that posts injectedScript onto the UI thread for
 * evaluation; authResult replaces that script, and a built-in styling script is used when the
 * result is empty. AuthWebViewClient reads each finished URL for announce markers to choose
 * success or failure. AuthWebChromeClient drives the progress bar, the sign-in help button, and a
 * one-time load-time log plus an irpConnect call. releaseAuthView is guarded by webCleared, so
 * onDestroy and a successful navigation can both call it while the WebView is torn down once.
 */
package com.garrotec.app.module.usercenter.register.auth

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewStub
import android.webkit.WebChromeClient
import android.webkit.WebHistoryItem
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAuthAmazonBinding
import com.garrotec.app.databinding.LayoutAuthLoadingBinding
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.register.auth.result.NewManualAuthResultActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.UserService
import com.garrotec.app.util.AppsFlyerEvents
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URLDecoder
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

/**
 * The lint suppression covers enabling JavaScript in initData, which the timer-driven script
 * injection depends on.
 */
@SuppressLint("SetJavaScriptEnabled")
class AuthAmazonActivity : BaseCoreActivity<LayoutAuthAmazonBinding>() {
    private lateinit var viewModel: AuthAmazonViewModel
    private lateinit var authView: WebView
    private lateinit var webSettings: WebSettings
    private lateinit var loadingBinding: LayoutAuthLoadingBinding
    /**
     * The inflated loading stub, reused as the failure panel by showAuthFailure; it stays
     * uninitialized until initData inflates it.
     */
    private lateinit var waitView: View

    private var trackerEnabled = false
    /**
     * Runs on its own background thread; both onDestroy and releaseAuthView cancel it.
     */
    private var countDownTimer: Timer? = null
    /** 开始加载授权页的时间戳，用于计算进入MWS登录页的耗时 */
    private var authStartTime = 0L
    /** WebView是否已被销毁，防止重复释放 */
    private var webCleared = false
    /** 当前页面是否已加载完成 */
    private var pageLoaded = false
    /**
     * Built when the activity is constructed; the !! throws there if AuthApiClient.getInstance()
     * returns null.
     */
    private val userService: UserService = AuthApiClient.getInstance()!!.createApi(UserService::class.java)

    // 授权页是否已经请求过 IRP 接口
    private var irpConnected = false
    /**
     * Read from the launching intent; hasPreviousAuthPage compares history entries against it, and
     * the chrome client checks it for the advertising redirect token.
     */
    var authUrl = ""
        private set
    /**
     * Holds the script that every timer tick evaluates; it is reassigned each time authResult
     * emits.
     */
    private var injectedScript = ""

    override fun initToolbar() {
        super.initToolbar()

        titleView.text = getString(R.string.account_auth)
        // The toolbar navigation icon follows the same rules as the system back button.
        toolBar.setNavigationOnClickListener {
            handleBackPress()
        }
        rightIcon.visibility = View.VISIBLE
        rightIcon.setImageResource(R.drawable.ic_action_close)
        // The close icon finishes right away, without the onBeforeFinish and keyboard handling
        // that handleBackPress performs.
        rightIcon.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        // Cancelling first stops new ticks from posting scripts while the WebView is being torn
        // down.
        countDownTimer?.cancel()
        releaseAuthView()
        super.onDestroy()
    }

    override fun initData() {
        // Routes system back through handleBackPress, so web history is walked before the activity
        // closes.
        onBackPressedDispatcher.addCallback(this) { handleBackPress() }
        authUrl = intent.getStringExtra("authUrl") ?: ""
        trackerEnabled = intent.getBooleanExtra("tracker", false)
        authView = WebView(this)
        // NewInstanceFactory.create only instantiates the class, so this view model is not kept in
        // the activity's ViewModelStore across recreation.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AuthAmazonViewModel::class.java)
        binding.webContainer.addView(authView)
        // A ViewStub can be inflated only once, so an already inflated view is reused and just
        // made visible.
        if (!this::waitView.isInitialized) {
            waitView = findViewById<ViewStub>(R.id.mLoading).inflate()
        } else {
            waitView.visibility = View.VISIBLE
        }
        loadingBinding = LayoutAuthLoadingBinding.bind(waitView)
        viewModel.fetchAuthorization()
        authView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null)
        webSettings = authView.settings
        // No cache, so every load of the authorization pages goes to the network.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.javaScriptEnabled = true
        authView.webViewClient = AuthWebViewClient()
        authView.webChromeClient = AuthWebChromeClient()
        // Runs after both clients are attached, so the first load of authUrl already reaches
        // AuthWebViewClient and AuthWebChromeClient.
        startPolling()
        binding.activeHelp.setOnClickListener {
            Ama4sellerUtils.openCustomerService(this)
        }
        binding.manualAuth.setOnClickListener {
            openManualAuth()
        }
        viewModel.authResult.observe(this) {
            // TextUtils.isEmpty is true for null, so the else branch's it!! only ever runs on a
            // non-empty string; the default script widens and pads the consent, summary and status
            // blocks, enlarges the checkbox and widens picker columns.
            injectedScript = if (TextUtils.isEmpty(it)) {
                "if (document.getElementsByClassName('consentPage').length > 0) { " +
                        "document.getElementsByClassName('consentPage')[0].style.width = '100%'; " +
                        "document.getElementsByClassName('consentPage')[0].style.height = '100%'; " +
                        "document.getElementsByClassName('consentPage')[0].style.marginTop = '20px'; " +
                        "document.getElementsByClassName('consentPage')[0].style.paddingLeft = '5%'; " +
                        "document.getElementsByClassName('consentPage')[0].style.paddingRight = '5%'; " +
                        "document.getElementsByClassName('checkbox')[0].style.width = '30px'; " +
                        "document.getElementsByClassName('checkbox')[0].style.height = '30px'; " +
                        "} " +
                        "if (document.getElementsByClassName('summaryPage').length > 0) { " +
                        "document.getElementsByClassName('summaryPage')[0].style.width = '100%'; " +
                        "document.getElementsByClassName('summaryPage')[0].style.height = '100%'; " +
                        "document.getElementsByClassName('summaryPage')[0].style.marginTop = '20px'; " +
                        "document.getElementsByClassName('summaryPage')[0].style.paddingLeft = '5%'; " +
                        "document.getElementsByClassName('summaryPage')[0].style.paddingRight = '5%'; " +
                        "} " +
                        "if (document.getElementsByClassName('status-page-message').length > 0) { " +
                        "document.getElementsByClassName('status-page-message')[0].style.paddingLeft = 0; " +
                        "document.getElementsByClassName('status-page-message')[0].style.paddingRight = 0;" +
                        "} " +
                        "if (document.getElementsByClassName('picker-view-column').length > 0) { " +
                        "for(var i = 0; i < document.getElementsByClassName('picker-view-column').length; i++) { " +
                        "document.getElementsByClassName('picker-view-column')[i].style.minWidth = '90px'; " +
                        "}" +
                        "}"
            } else {
                it!!
            }
        }
    }

    /**
     * 授权成功后处理登录跳转
     * 获取授权URL中的SellerId，若为多账号模式则跳转至结果页，否则跳转至主界面
     */
    private fun onAuthSuccess(url: String) {
        Ama4sellerUtils.logItemClick(
            "授权",
            "授权成功",
            "授权成功"
        )
        try {
            // findCurrentAccount is called twice; any exception from the lookup or the event log
            // is swallowed so navigation still happens.
            if (UserAccountManager.findCurrentAccount()?.userInfo != null) {
                AppsFlyerEvents.logAuthorization(UserAccountManager.findCurrentAccount()?.userInfo!!.id)
            }
        } catch (e: Exception) {
        }
        // 获取URL中的SellerId参数
        val sellerId = Ama4sellerUtils.getUrlParameter(url, "sellerId")
        // For example, a URL carrying sellerId=A1 passes "A1" along with the full URL.
        navigateAfterAuth(sellerId, url)
    }

    /** 授权成功后决定跳转目标 */
    private fun navigateAfterAuth(sellerId: String, url: String) {
        // 释放WebView资源
        releaseAuthView()
        // 判断是否满足多账号条件：1.当前为多账号 2.url包含mws_auth_announce
        if (UserAccountManager.isMultiAccount() && url.contains("mws_auth_announce")) {
            // 跳转结果页
            val intent = Intent(this, NewManualAuthResultActivity::class.java)
            intent.putExtra("shopInfo", this.intent.getSerializableExtra("shopInfo"))
            intent.putExtra("seller_id", sellerId)
            // On this path the activity is not finished and remains on the back stack with its
            // WebView already released.
            startActivity(intent)
        } else {
            // 跳转主页
            val intent = Intent(this, MainActivity::class.java)
            // A custom action that MainActivity can read from intent.action.
            intent.action = "com.garrotec.app.main.auth"
            startActivity(intent)
            finish()
        }
    }

    /** 释放WebView资源 */
    private fun releaseAuthView() {
        if (!webCleared) {
            // Set before the teardown, so any later call returns at once.
            webCleared = true
            countDownTimer?.cancel()
            // Guards the case where the activity is destroyed before initData created the WebView.
            if (this::authView.isInitialized) {
                binding.webContainer.removeView(authView)
                authView.clearHistory()
                authView.clearCache(true)
                // Clears the page before destroy; the view was removed from its container above,
                // before it is destroyed.
                authView.loadUrl("about:blank")
                authView.destroy()
            }
        }
    }

    private fun handleBackPress() {
        // For a history of [authUrl, signin], back closes the activity instead of returning to the
        // start URL; with [authUrl, signin, mfa] it goes back to signin.
        if (hasPreviousAuthPage()) {
            onBeforeFinish()
            hideKeyboard()
            finish()
        } else if (authView.canGoBack()) {
            authView.goBack()
        } else {
            onBeforeFinish()
            hideKeyboard()
            finish()
        }
    }

    private fun startPolling() {
        // 记录开始加载授权页的时间，用于计算进入MWS登录页的耗时
        authStartTime = System.currentTimeMillis()
        authView.loadUrl(authUrl)
        countDownTimer = Timer()
        // Starts after zero delay and repeats every 500 ms on the timer thread, with no limit
        // until the timer is cancelled.
        countDownTimer!!.schedule(object : TimerTask() {
            override fun run() {
                scheduleScriptInjection()
            }
        }, 0, 500)
    }

    private fun scheduleScriptInjection() {
        if (this::authView.isInitialized) {
            // WebView calls must run on the UI thread, so each tick posts the evaluation to it;
            // the script result is ignored.
            authView.post {
                authView.evaluateJavascript(injectedScript) { value: String? -> }
            }
        }
    }

    /**
     * 授权失败处理
     * 解析失败原因并展示失败界面
     */
    private fun showAuthFailure(url: String) {
        // Does nothing if the loading stub was never inflated.
        if (this::waitView.isInitialized) {
            // The loading layout becomes the failure panel: the spinner is hidden and the message
            // and contact button are shown in its place.
            waitView.visibility = View.VISIBLE
            authView.visibility = View.GONE
            loadingBinding.progress.visibility = View.GONE
            loadingBinding.tipContent.visibility = View.VISIBLE
            loadingBinding.actionContactUs.visibility = View.VISIBLE
            loadingBinding.actionContactUs.setOnClickListener {
                Ama4sellerUtils.openCustomerService(this)
            }
            loadingBinding.tipContent.text = getString(R.string.auth_fail)
            if (url.indexOf("msg=") != -1) {
                if (loadingBinding.subTipContent != null) {
                    loadingBinding.subTipContent.visibility = View.VISIBLE
                }
                // Takes everything after the first "msg=" up to the end of the URL, including any
                // later parameters; for example "...status=1&msg=Access%20denied" decodes to
                // "Access denied", and '+' also decodes to a space.
                val tipMessage = url.subSequence(url.indexOf("msg=") + 4, url.length).toString()
                val reason = URLDecoder.decode(tipMessage, "UTF-8")
                Ama4sellerUtils.logItemEventWithMsg(
                    "授权",
                    "30003",
                    "授权失败",
                    reason
                )
                loadingBinding.subTipContent.text = reason
            } else {
                // With no msg parameter the subtitle is blanked and the whole URL is logged as the
                // failure message.
                loadingBinding.subTipContent.text = ""
                Ama4sellerUtils.logItemEventWithMsg(
                    "授权",
                    "30003",
                    "授权失败",
                    url
                )
            }
        }
    }

    private fun openManualAuth() {
        val intent = Intent(this, ManualAuthActivity::class.java)
        // Forwards the caller's shopInfo extra; this activity stays open underneath.
        intent.putExtra("shopInfo", this.intent.getSerializableExtra("shopInfo"))
        startActivity(intent)
    }

    /**
     * True only when the previous history entry is exactly authUrl and the current entry is a
     * different URL; any missing index, item or URL gives false.
     */
    private fun hasPreviousAuthPage(): Boolean {
        if (!authView.canGoBack()) {
            return false
        }
        val historyList = authView.copyBackForwardList()
        val currentIndex = historyList.currentIndex
        if (currentIndex <= 0) {
            return false
        }
        val previousItem = historyList.getItemAtIndex(currentIndex - 1)
        if (previousItem?.url == null) {
            return false
        }
        val currentItem: WebHistoryItem = historyList.currentItem ?: return false
        return if (currentItem.url == null) {
            false
        } else previousItem.url == authUrl && currentItem.url != authUrl
    }

    private fun showAdFailDialog() {
        Ama4sellerUtils.showDialogWithTitle(
            this, FilterRadioLabels.getLocalizedString(R.string.auth_ad_fail_description),
            FilterRadioLabels.getLocalizedString(R.string.auth_ad_fail),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CONTACT_CM),
            object : OnIndexChangedListener {
                // Every selected index opens customer service.
                override fun onIndexChanged(index: Int) {
                    Ama4sellerUtils.openCustomerService(this@AuthAmazonActivity)
                }
            }
        )

    }

    inner class AuthWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // 页面加载完成
            pageLoaded = true
            // Hidden here, but showAuthFailure shows it again, so a failure leaves the panel
            // visible.
            waitView.visibility = View.GONE
            // 检查URL是否包含mws_auth_announce标记
            if (url.contains("mws_auth_announce")) {
                // 判断授权是否失败
                if (url.contains("status")) {
                    showAuthFailure(url)
                } else {
                    // 授权成功，处理跳转
                    onAuthSuccess(url)
                }
            } else if (url.contains("ad_auth_announce")) {
                if (url.contains("status")) {
                    showAdFailDialog()
                } else {
                    onAuthSuccess(url)
                }
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Reset on each start, so the chrome client keeps the wait view up at 100% until
            // onPageFinished runs.
            pageLoaded = false
        }

        // 当加载的网页需要重定向的时候就会回调这个函数，告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，则
        // 返回true，否则返回false由当前的WenView处理。
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Every navigation, redirects included, is loaded in this same WebView, and returning
            // true stops the WebView from handling it by default; each redirect becomes a new
            // load.
            view.loadUrl(request.url.toString())
            Log.d("URL", request.url.toString())
            return true
        }

        /**
         * Older string-based overload, kept with the same behaviour as the request-based one.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            Log.d("URL", url)
            return true
        }
    }

    inner class AuthWebChromeClient : WebChromeClient() {

        /**
         * The last URL that reached full progress, used to skip repeated 100% callbacks for the
         * same page.
         */
        private var currentUrl = ""

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (view == null) return
            binding.percentProgress.progress = newProgress
            // Below 100 both the bar and the wait view are shown; at 100 the wait view is hidden
            // only once onPageFinished has set pageLoaded.
            if (newProgress != 100) {
                binding.percentProgress.visibility = View.VISIBLE
                waitView.visibility = View.VISIBLE
            } else {
                binding.percentProgress.visibility = View.GONE
                // 页面加载完成后才隐藏加载视图
                if (pageLoaded) {
                    waitView.visibility = View.GONE
                }

                // 避免WebView重复加载同一页面也会触发的多次回调，导致部分方法被重复调用
                var newUrl = view.url ?: ""
                newUrl = view.url ?: ""
                // A repeated 100% callback for the same URL returns here; the MFA entry is logged
                // only on these repeats, not on the first arrival at an /ap/mfa? page.
                if (TextUtils.equals(newUrl, currentUrl)) {
                    if (currentUrl.contains("/ap/mfa?")) {
                        Ama4sellerUtils.logItemClick(
                            "授权",
                            "30008",
                            "进入MWS_MFA"
                        )
                    }
                    return
                } else {
                    currentUrl = newUrl
                    Log.d("Url", currentUrl)
                }

                //是否显示激活账号提示
                val activeUrl = view.url
                // The activation help button is shown for any URL containing /ap/signin and hidden
                // otherwise.
                if (activeUrl != null && activeUrl.contains("/ap/signin")) {
                    binding.activeHelp.visibility = View.VISIBLE
                } else {
                    binding.activeHelp.visibility = View.GONE
                }

                // 仅在进入登录页时继续处理
                if ((activeUrl == null || !activeUrl.contains("/ap/signin?openid")) && (activeUrl == null || !activeUrl.contains(
                        "/ap/signin?"
                    ))
                ) {
                    return
                }
                loadingBinding.tipContent.visibility = View.GONE
                loadingBinding.subTipContent.visibility = View.GONE
                // Runs once per activity: the elapsed time is rounded to whole seconds, so 2600 ms
                // is logged as "3".
                if (!irpConnected) {
                    val time =
                        ((System.currentTimeMillis() - authStartTime) / 1000f).roundToInt()
                    Ama4sellerUtils.logLoadTime(
                        "授权",
                        "30006",
                        "进入MWS_Login",
                        time.toString()
                    )
                    // 广告授权链接不调用irpConnect
                    if (!authUrl.contains("cpc-advertise/redirect?token=")) {
                        // The response is ignored, and irpConnected is set even when the call is
                        // skipped for advertising redirect URLs, so no later sign-in page retries
                        // it.
                        userService.irpConnect().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : BaseObserver<String>() {
                                override fun onSuccess(msg: String) {}
                            })
                    }
                    irpConnected = true
                }
            }
        }
    }
}
