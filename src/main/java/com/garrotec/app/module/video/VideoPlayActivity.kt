/*
 * Shows the page named by the "play_url" intent extra in a WebView and handles the page's requests
 * to show video fullscreen. The chrome client passes the fullscreen view to
 * showCustomViewFromClient. That method wraps the view in a black holder that swallows touches,
 * puts it in flView, hides the WebView and sets the window fullscreen flag.
 * hideCustomViewFromClient undoes those steps and then tells the page through the saved callback.
 * customView, fullscreenHolder and customViewCallback are set together on show, so a non-null
 * customView marks fullscreen mode. Both the system back action and the back icon go through
 * handleBack, which leaves fullscreen first and finishes the activity only when not in it.
 */
package com.garrotec.app.module.video

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.addCallback
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutVideoPlayBinding
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class VideoPlayActivity : BaseCoreActivity<LayoutVideoPlayBinding>() {

    /**
     * Non-null only between a show and the next hide; show, hide and handleBack all branch on it.
     */
    private var customView: View? = null
    private var fullscreenHolder: FrameLayout? = null
    /**
     * Hide dereferences this with !!, so it has to be set whenever customView is non-null, which
     * show guarantees by assigning both.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * One params object serves both the page's view inside the holder and the holder inside
     * flView; the bottom margin set in show is never reset, so it stays for later shows.
     */
    private val holderParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    private var playUrl = ""

    override fun onPreInit() {
        super.onPreInit()
        // Runs before initData loads the URL; a missing extra leaves the field at its initial
        // value.
        playUrl = intent.getStringExtra("play_url") ?: ""
    }

    override fun initData() {
        // With this activity as lifecycle owner, system back is routed to handleBack instead of
        // finishing directly, so back can leave fullscreen first.
        onBackPressedDispatcher.addCallback(this) { handleBack() }
        binding.videoWebView.webViewClient = UrlOverrideClient()
        val webSetting = binding.videoWebView.settings;
        webSetting.loadWithOverviewMode = true
        webSetting.builtInZoomControls = true
        webSetting.javaScriptEnabled = true
        webSetting.useWideViewPort = true
        webSetting.setSupportZoom(true)
        // 设置是否允许 JavaScript 弹窗
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        // 设置缓存模式
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        // 不允许http资源和https资源混合加载
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // 启用地理定位
        webSetting.setGeolocationEnabled(true)
        // 开启DomStorage缓存
        webSetting.domStorageEnabled = true
        //WebStorage
        webSetting.databaseEnabled = true
        webSetting.allowFileAccess = false
        webSetting.pluginState = WebSettings.PluginState.ON
        // Apart from the fullscreen hooks and the blank loading view, these overrides only call
        // the default implementation.
        binding.videoWebView.webChromeClient = object :WebChromeClient(){

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                showCustomViewFromClient(view, callback)
            }

            override fun onHideCustomView() {
                hideCustomViewFromClient()
            }

            override fun getVideoLoadingProgressView(): View {
                // An empty full-size layout, so nothing visible is drawn while the video loads.
                val frameLayout = FrameLayout(this@VideoPlayActivity)
                frameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return frameLayout
            }

            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                return super.onJsAlert(view, url, message, result)
            }

            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                return super.onJsConfirm(view, url, message, result)
            }

            override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            }
        }
        Log.d("play_url", playUrl)
        binding.videoWebView.loadUrl(playUrl)
        binding.ivBack.setOnClickListener { handleBack() }
    }

    private fun handleBack(): Boolean {
        if (customView != null) {
            hideCustomViewFromClient()
        }else{
            finish()
        }
        return true
    }

    /** * 全屏容器界面  */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {

        init {
            // Black backdrop around the video when its aspect ratio does not fill the holder.
            setBackgroundColor(ctx.resources.getColor(android.R.color.black))
        }

        /**
         * Consumes every touch reaching the holder, so taps on its empty area do not fall through
         * to views behind it in flView.
         */
        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }

    }

    /** * 视频播放全屏  */
    private fun showCustomViewFromClient(view: View, callback: WebChromeClient.CustomViewCallback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // A second request while one view is shown is dismissed at once, keeping the first.
            callback.onCustomViewHidden()
            return
        }
        window.decorView

        // 虚拟键盘的高
        if (ScreenUtils.getNavigationBarHeightAdjusted(this@VideoPlayActivity) == 1) {
            holderParams.setMargins(0, 0, 0, ScreenUtils.getNavBarHeightRes(this@VideoPlayActivity))
        }

        val decor = window.decorView as FrameLayout
        fullscreenHolder = FullscreenHolder(this)
        fullscreenHolder!!.addView(view, holderParams)
        // The holder goes into flView inside this layout, and the WebView is hidden so only the
        // fullscreen video shows.
        binding.flView.addView(fullscreenHolder, holderParams)
        binding.flView.visibility = View.VISIBLE

        binding.videoWebView!!.visibility = View.GONE
        customView = view
        // False sets FLAG_FULLSCREEN.
        setFullscreenFlag(false)
        customViewCallback = callback
    }

    /** * 隐藏视频全屏  */
    private fun hideCustomViewFromClient() {
        if (customView == null) {
            return
        }

        // Clearing the flag first restores the normal window before the layout changes back.
        setFullscreenFlag(true)
        val decor = window.decorView as FrameLayout
        binding.flView.removeView(fullscreenHolder)
        binding.flView.visibility = View.GONE
        binding.videoWebView!!.visibility = View.VISIBLE

        fullscreenHolder = null
        customView = null
        // The fields are already cleared here, so if this callback leads to another hide call,
        // that call returns early at the null check.
        customViewCallback!!.onCustomViewHidden()
        // Show the content view.
        binding.videoWebView.visibility = View.VISIBLE
    }

    /** * 全屏  */
    private fun setFullscreenFlag(enable: Boolean) {
        // true clears the fullscreen flag, false sets it
        val setFullscreen = if (enable) {
            0
        } else {
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        }
        // setFlags changes only the bits in the mask: a value of 0 clears FLAG_FULLSCREEN, and a
        // value equal to the mask sets it.
        window.setFlags(setFullscreen, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

}
