/*
 * Hosts a customer-service chat page in a WebView, building its URL from the current account's
 * fields and the app locale, and routes the page's side effects back into the activity. initData
 * wires the settings, a JavaScript bridge, a WebViewClient that decides which links stay in the
 * view, a chrome client for file picking and fullscreen video, and a download listener.
 * File-chooser results come back through onActivityResult under requestCode and go to the stored
 * filePathCallback. Downloads either go to the system downloader or, below Android Q, wait in
 * pendingDownload until a create-document picker returns. Back presses and the toolbar's
 * navigation both end in handleBack, which leaves fullscreen first, then web history, then closes
 * the activity.
 */
package com.garrotec.app.module.home.h5

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.CustomerServiceActivityBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FileDownloadUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.LanguageUtil
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.util.DownloadRequest
import app.event.ChatVisibleEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * The fields below are shared between the chrome client, the WebViewClient and the result
 * callbacks; each pending callback or request is cleared once it has been used.
 */
class CustomerServiceActivity : BaseCoreActivity<CustomerServiceActivityBinding>() {
    /**
     * Held from onShowFileChooser until onActivityResult delivers the picked URIs, then nulled so
     * the WebView's callback is answered only once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * A non-null value marks fullscreen mode; showCustomView, exitFullscreen and handleBack all
     * branch on it.
     */
    private var customView: View? = null
    private var customViewContainer: FrameLayout? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var webView: WebView? = null
    /**
     * Set only on the pre-Q path of saveFile and taken back out in handleFileResult, whether or
     * not the picker succeeded.
     */
    private var pendingDownload: DownloadRequest? = null
    /**
     * Never assigned in this class, so it stays empty and onPageFinished falls back to the page's
     * own title.
     */
    private var activityTitle = ""
    /**
     * Tags the file-chooser launch so that onActivityResult ignores every other result.
     */
    private val requestCode = 100
    /**
     * Default kept when mapLanguage meets a locale code it does not list.
     */
    private var language = "en-US"
    /**
     * Read once when the activity is constructed; with no current account every field is null, and
     * buildChatUrl then writes the text null into the URL.
     */
    private val userInfo = UserAccountManager.findCurrentAccount()?.userInfo
    /**
     * One instance is used for both the fullscreen container and its child, so the bottom margin
     * set in showCustomView stays on it for later fullscreen entries.
     */
    private val fullscreenLayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

    /**
     * Registered while the activity is being constructed, before it starts, as the Activity Result
     * API requires; it receives the destination chosen in the create-document picker that saveFile
     * launches.
     */
    private val createDownloadDocument: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> this.handleFileResult(result) }

    override fun initToolbar() {
        super.initToolbar()
        toolBar.title = activityTitle
        toolBar.setNavigationOnClickListener { v -> this.onNavigationClick(v) }
    }

    /**
     * parseResult turns a cancelled or empty result into null, and that null is still passed on so
     * the page is answered and can open the chooser again.
     */
    override fun onActivityResult(req: Int, result: Int, intent: Intent?) {
        super.onActivityResult(req, result, intent)
        if (req != requestCode) return
        if (this.filePathCallback != null) {
            val results = WebChromeClient.FileChooserParams.parseResult(result, intent)
            this.filePathCallback?.onReceiveValue(results)
            this.filePathCallback = null
        }
    }

    /**
     * Posts ChatVisibleEvent(false) to the default EventBus, then destroys the WebView and drops
     * the reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(ChatVisibleEvent(false))
        this.webView?.destroy()
        this.webView = null
    }

    /**
     * mapLanguage must run before buildChatUrl, because the URL embeds the language field.
     */
    override fun initData() {
        this.webView = this.binding.webView
        // The callback is tied to this activity's lifecycle and handles every back press, so
        // whether to finish is decided by handleBack alone.
        this.onBackPressedDispatcher.addCallback(this) {
            this@CustomerServiceActivity.handleBack()
        }
        this@CustomerServiceActivity.mapLanguage()
        // Page scripts reach the bridge as the global object SSQSender, and the bridge gets this
        // activity as its context.
        val bridge = SsqCallbackBridge()
        bridge.context = this
        // hardware acceleration for the chat page
        window.setFlags(0x01000000, 0x01000000)
        val settings = this.binding.webView.settings
        settings.loadWithOverviewMode = true
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.mediaPlaybackRequiresUserGesture = true
        settings.cacheMode = -1
        settings.setGeolocationEnabled(true)
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.allowFileAccess = false
        settings.pluginState = WebSettings.PluginState.ON
        this.binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        this.binding.webView.addJavascriptInterface(bridge, "SSQSender")
        this.binding.webView.webViewClient = CustomerWebViewClient()
        // Remote debugging of the page is enabled only when the FLAG_DEBUGGABLE bit is set in the
        // app's flags.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        this.binding.webView.loadUrl(this.buildChatUrl())
        this.binding.webView.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                url: String?,
                userAgent: String?,
                contentDisposition: String?,
                mimeType: String?,
                contentLength: Long
            ) {
                this@CustomerServiceActivity.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength)
            }
        })
        this.binding.webView.setWebChromeClient(object : WebChromeClient() {
            // The launcher icon is shown as the poster before a video starts playing.
            override fun getDefaultVideoPoster(): Bitmap? {
                return BitmapFactory.decodeResource(this@CustomerServiceActivity.applicationContext.resources, R.mipmap.ic_launcher)
            }

            override fun getVideoLoadingProgressView(): View? {
                val frameLayout = FrameLayout(this@CustomerServiceActivity)
                frameLayout.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                return frameLayout
            }

            // Each request for a new window gets a fresh WebView passed back through the transport
            // message; it is not added to the layout here.
            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                val newWebView = WebView(view.context)
                (resultMsg!!.obj as WebView.WebViewTransport).webView = newWebView
                // Sending the message completes the handoff, and returning true tells WebView that
                // a window was supplied.
                resultMsg.sendToTarget()
                return true
            }

            override fun onHideCustomView() {
                this@CustomerServiceActivity.exitFullscreen()
            }

            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                return super.onJsAlert(view, url, message, result)
            }

            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                return super.onJsConfirm(view, url, message, result)
            }

            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?
            ): Boolean {
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                this@CustomerServiceActivity.showCustomView(view, callback)
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                val acceptTypes = fileChooserParams.acceptTypes
                val hasImage = acceptTypes.any { type -> type.contains("image") }
                val hasVideo = acceptTypes.any { type -> type.contains("mp4") }
                val mimeType = when {
                    hasImage -> "image/*"
                    hasVideo -> "video/*"
                    else -> "*/*"
                }
                // Stored before launching so onActivityResult can answer it; returning true
                // promises WebView that the callback will be called.
                this@CustomerServiceActivity.setFilePathCallback(filePathCallback)
                val intent = Intent("android.intent.action.GET_CONTENT")
                intent.addCategory("android.intent.category.OPENABLE")
                intent.type = mimeType
                this@CustomerServiceActivity.startActivityForResult(
                    Intent.createChooser(intent, FilterRadioLabels.getLocalizedString(R.string.salesmartly_selectfile)),
                    this@CustomerServiceActivity.requestCode
                )
                return true
            }
        })
    }

    fun getRequestCode(): Int {
        return this.requestCode
    }

    /**
     * Keeps https pages on the chat host inside this view, sends other links to outside apps, and
     * sets the toolbar title once a page finishes.
     */
    inner class CustomerWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            if (!TextUtils.isEmpty(this@CustomerServiceActivity.activityTitle)) {
                this@CustomerServiceActivity.toolBar.title = this@CustomerServiceActivity.activityTitle
            } else {
                this@CustomerServiceActivity.toolBar.title = view.title
            }
        }

        // signed OSS attachment links are handed to an external viewer instead of the page
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // A null request gives the text null here, which matches none of the rules below.
            val url = request?.url.toString()
            if (url.contains("mix-ads.oss-accelerate.aliyuncs.com") && url.contains("OSSAccessKeyId")) {
                try {
                    val intent = Intent()
                    intent.setData(android.net.Uri.parse(url))
                    intent.action = Intent.ACTION_VIEW
                    this@CustomerServiceActivity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                // An empty response with null mime type, encoding and data replaces the resource,
                // so the page does not fetch the file itself.
                return WebResourceResponse(null, null, null)
            }
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            // Dial links open the dialer without placing a call; the view is reloaded and true
            // stops the WebView from navigating to tel:.
            if (url.startsWith("tel:")) {
                try {
                    this@CustomerServiceActivity.startActivity(Intent(Intent.ACTION_DIAL, android.net.Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                view?.reload()
                return true
            } else if (url.contains("mailto:") || url.contains("geo:") || url.startsWith("sms:")) {
                val emailIntent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))
                if (emailIntent.resolveActivity(this@CustomerServiceActivity.packageManager) != null) {
                    this@CustomerServiceActivity.startActivity(emailIntent)
                } else {
                    Ama4sellerUtils.showToast(this@CustomerServiceActivity, FilterRadioLabels.getLocalizedString(R.string.salesmartly_noemailfound))
                }
                return true
            } else {
                // Every other URL is consumed: a chat-host page loads in this view, and anything
                // else goes to an external app, with a missing app only logged.
                val target = request?.url
                if (view != null && target != null) {
                    if (this@CustomerServiceActivity.isChatPage(target)) {
                        view.loadUrl(target.toString())
                    } else {
                        try {
                            this@CustomerServiceActivity.startActivity(Intent(Intent.ACTION_VIEW, target))
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    return true
                }
                // Reached only when the view or the request URL is null.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun showCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        if (this.customView != null) {
            callback.onCustomViewHidden()
            return
        }
        val decorView: FrameLayout = this.window.decorView as FrameLayout
        val navBarVisible = ScreenUtils.getNavigationBarHeightAdjusted(this) == 1
        if (navBarVisible) {
            this.fullscreenLayoutParams.setMargins(0, 0, 0, ScreenUtils.getNavBarHeightRes(this))
        }
        // The holder absorbs touches so that they do not reach the hidden WebView behind the
        // video.
        this.customViewContainer = FullscreenHolder(this)
        this.customViewContainer?.addView(view, this.fullscreenLayoutParams)
        this.binding.flView.addView(this.customViewContainer, this.fullscreenLayoutParams)
        this.binding.flView.visibility = View.VISIBLE
        this.binding.webView.visibility = View.GONE
        this.customView = view
        this.setFullscreenFlag(false)
        this.customViewCallback = callback
    }

    /**
     * Does nothing outside fullscreen, so both onHideCustomView and a back press can call it
     * safely. customViewCallback is set together with customView, so the !! holds whenever the
     * guard passes.
     */
    private fun exitFullscreen() {
        if (this.customView == null) return
        this.setFullscreenFlag(true)
        val decorView: FrameLayout = this.window.decorView as FrameLayout
        this.binding.flView.removeView(this.customViewContainer)
        this.binding.flView.visibility = View.GONE
        this.binding.webView.visibility = View.VISIBLE
        this.customViewContainer = null
        this.customView = null
        this.customViewCallback!!.onCustomViewHidden()
        this.binding.webView.visibility = View.VISIBLE
    }

    /**
     * Always returns true: the press is always consumed here.
     */
    private fun handleBack(): Boolean {
        if (this.customView != null) {
            this.exitFullscreen()
        } else if (this.binding.webView.canGoBack()) {
            this.binding.webView.goBack()
        } else {
            this.finish()
        }
        return true
    }

    /**
     * Uses 1024 as the mask, so exit=false sets that bit, exit=true clears it, and other window
     * flags are left unchanged.
     */
    private fun setFullscreenFlag(exit: Boolean) {
        val flag = if (exit) 0 else 1024
        this.window.setFlags(flag, 1024)
    }

    /**
     * pendingDownload is cleared first, so a cancelled picker drops the request. The copy runs in
     * lifecycleScope and stops if the activity is destroyed; a toast reports success or failure.
     */
    private fun handleFileResult(result: ActivityResult) {
        val request = this.pendingDownload
        this.pendingDownload = null
        val destination = result.data?.data
        if (result.resultCode == RESULT_OK && request != null && destination != null) {
            lifecycleScope.launch {
                val success = FileDownloadUtils.downloadToDocument(this@CustomerServiceActivity, request, destination)
                if (success) {
                    val message = getString(R.string.ae_download_suceess)
                    Ama4sellerUtils.showToast(this@CustomerServiceActivity, message)
                } else {
                    val errorMessage = getString(R.string.common_request_error)
                    Ama4sellerUtils.showToast(this@CustomerServiceActivity, errorMessage)
                }
            }
        }
    }

    /**
     * On Q and newer the system downloader is used and no picker appears. Below Q the user picks a
     * destination document, and the request waits in pendingDownload until handleFileResult runs.
     */
    private fun saveFile(url: String, fileName: String, mimeType: String?) {
        val request = FileDownloadUtils.createRequest(url, fileName, mimeType)
        val isLatest = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        if (isLatest) {
            val started = FileDownloadUtils.enqueueSystemDownload(this, request)
            if (!started) {
                val message = getString(R.string.common_request_error)
                Ama4sellerUtils.showToast(this, message)
            }
            return
        } else {
            this.pendingDownload = request
            val intent = FileDownloadUtils.buildCreateDocumentIntent(request)
            this.createDownloadDocument.launch(intent)
        }
    }

    /**
     * The host depends on isDotComUser. labelNames holds comma-separated key:value pairs; only the
     * domain and the transaction level are encoded, and the list itself is appended as is.
     * Example: a paid user with two seller accounts, no other flags and plan level 2 gives
     * Secondary:No,Synced:No,Sponsored:No,Paid:Yes,ConnectedStores:Multiple,PlanLevel:2 after the
     * Domain entry.
     */
    private fun buildChatUrl(): String {
        val site = if (this.userInfo?.isDotComUser() == true) {
            "https://data.chat-global.example/chat/index.html"
        } else {
            "https://data.chat-china.example/chat/index.html"
        }
        val userId = this.userInfo?.id
        val userName = "Lead:$userId"
        val domain = this.userInfo?.domain
        val phone = this.userInfo?.loginPhone
        val email = this.userInfo?.userName
        val labelNames = StringBuilder()
        labelNames.append("Domain:").append(this.encodeParam(this.userInfo?.domain)).append(",")
        labelNames.append("Secondary:").append(this.yesNo(this.userInfo?.isSecondary)).append(",")
        labelNames.append("Synced:").append(this.yesNo(this.userInfo?.isSync)).append(",")
        labelNames.append("Sponsored:").append(this.yesNo(this.userInfo?.isSponsoredAuth)).append(",")
        labelNames.append("Paid:").append(this.yesNo(this.userInfo?.isPaid)).append(",")
        labelNames.append("ConnectedStores:")
            .append(this.describeStoreCount(this.userInfo?.sellerAccounts?.size))
            .append(",")
        labelNames.append("PlanLevel:").append(this.userInfo?.planLevel)
        // The TransactionLevel entry, with its leading comma, is added only when the level is
        // non-empty.
        if (!this.userInfo?.transactionLevel.isNullOrEmpty()) {
            val level = this.userInfo?.transactionLevel
            labelNames.append(",")
                .append("TransactionLevel:")
                .append(URLEncoder.encode(level, StandardCharsets.UTF_8.name()))
        }
        return "$site?mode=android&debug=false&language=$language&userId=$userId&userName=$userName&site=${this.encodeParam(domain)}&phone=${this.encodeParam(phone)}&email=${this.encodeParam(email)}&labelNames=$labelNames"
    }

    /**
     * The @ is kept unescaped on top of the characters Uri.encode already keeps, so an email keeps
     * its @; a null value becomes the text null.
     */
    private fun encodeParam(value: Any?): String {
        return Uri.encode(value.toString(), "@")
    }

    /**
     * Rebuilds the chat URL on every call only to read its host. Example: http on that host gives
     * false, and https on any other host also gives false.
     */
    private fun isChatPage(uri: Uri): Boolean {
        val chatHost = Uri.parse(this.buildChatUrl()).host ?: return false
        return "https".equals(uri.scheme, ignoreCase = true) && chatHost.equals(uri.host, ignoreCase = true)
    }

    /**
     * Example: null and any count above 1 both fall to Multiple.
     */
    private fun describeStoreCount(count: Int?): String {
        return when (count) {
            0 -> "None"
            1 -> "Single"
            else -> "Multiple"
        }
    }

    /**
     * Both null and false give No.
     */
    private fun yesNo(value: Boolean?): String {
        return if (value == true) "Yes" else "No"
    }

    /**
     * Codes not listed keep the current value, which starts as en-US; ko also maps to en-US.
     */
    private fun mapLanguage() {
        when (LanguageUtil.getLocaleCode(this)) {
            "zh" -> this.language = "zh-CN"
            "zh_tw" -> this.language = "zh-HK"
            "de" -> this.language = "de"
            "fr" -> this.language = "fr"
            "it" -> this.language = "it"
            "es" -> this.language = "es"
            "en" -> this.language = "en-US"
            "ja" -> this.language = "ja-JP"
            "ko" -> this.language = "en-US"
        }
    }

    /**
     * Runs the base class's onBeforeFinish and hides the keyboard before the same back handling as
     * the system back press.
     */
    private fun onNavigationClick(view: View) {
        this.onBeforeFinish()
        this.hideKeyboard()
        this.handleBack()
    }

    /**
     * Requires a non-null url. The file name is guessed from the URL, the content disposition and
     * the mime type.
     */
    private fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimeType: String?, contentLength: Long) {
        val fileName = URLUtil.guessFileName(url!!, contentDisposition, mimeType)
        this.saveFile(url, fileName, mimeType)
    }

    /**
     * Called by onShowFileChooser; passing null drops a pending callback without answering it.
     */
    fun setFilePathCallback(valueCallback: ValueCallback<Array<Uri>>?) {
        this.filePathCallback = valueCallback
    }

    /**
     * Black backdrop for fullscreen video that consumes every touch itself, so taps do not fall
     * through to the views behind it.
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
        init {
            this.setBackgroundColor(ctx.resources.getColor(android.R.color.black))
        }

        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }
    }
}
