/*
 * Wraps one WebView, configures it once at construction and then offers page loading, script
 * evaluation and teardown. The init block copies the arguments into properties and calls
 * configureWebView, which enables JavaScript, blocks images, optionally swaps in a desktop user
 * agent and installs PageWebViewClient. That client lets through only requests matching
 * AppState.urlList or the cart path, and it reports finished pages to the listener given to
 * setPageListener. evaluateScript unwraps JSON string quoting before calling back, while
 * fetchPageHtml hands back the raw encoded result. destroyWebView restores the saved user agent
 * before destroying the view.
 */
package com.garrotec.app.module.explore.detail

import android.content.Context
import android.net.http.SslError
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garrotec.app.module.home.h5.WebTokenBridge
import com.garrotec.app.util.AppState
import app.marketplace2.Marketplace

class WebViewManager(webView: WebView, content: Context, desktopMode: Boolean) {

    /**
     * Called from onPageFinished for every finished page load; nothing is called until
     * setPageListener supplies a listener.
     */
    interface PageFinishedListener {
        fun onPageLoaded(view: WebView, url: String?)
    }

    companion object {

        /**
         * evaluateJavascript hands back the script's value JSON-encoded, so strings arrive wrapped
         * in quotes with escapes. Empty or null-like results become "", a quoted string is
         * unwrapped, and anything else passes through. For example, the raw text "a\"b" including
         * its outer quotes becomes a"b.
         */
        private fun parseJsResult(callback: ValueCallback<String>, result: String) {
            Log.d("evaluateJavascript", result)
            // 先过滤指定字符
            if (result.isEmpty() || result == "null" || result == "{}"
                    || result == "[]" || result == "\"[]\"" || result == "\"{}\"") {
                callback.onReceiveValue("")
                return
            }
            // 去掉首尾双引号并还原转义字符
            val start = result.substring(0, 1)
            if (start == "\"") {
                val end = result.substring(result.length - 1)
                if (end == "\"") {
                    var result1 = result.substring(1, result.length - 1)
                    result1 = result1.replace("\\\"", "\"")
                    result1 = result1.replace("\\\\", "\\")
                    callback.onReceiveValue(result1)
                    return
                }
            }
            callback.onReceiveValue(result)
        }

        /**
         * No unwrapping happens here, so fetchPageHtml receives the HTML still quoted and escaped
         * as a JSON string.
         */
        private fun passJsResult(callback: ValueCallback<String>, result: String) {
            callback.onReceiveValue(result)
        }
    }

    /**
     * An inner class, so it reads the manager's pageListener at call time and a listener set after
     * construction is still notified.
     */
    inner class PageWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            pageListener?.onPageLoaded(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning false lets the WebView itself load every navigation in place.
            return false
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
            // Any SSL error cancels that load, and there is no path that proceeds.
            handler.cancel()
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // Only URLs exactly in AppState.urlList, or any URL containing the cart view path,
            // load normally. Their request headers are copied into AppState.imageCache, replacing
            // the previous map each time.
            return if (AppState.urlList.contains(request?.url.toString()) || request?.url.toString().contains("/gp/cart/view.html")) {
                AppState.imageCache = HashMap<String, Any>(request?.requestHeaders ?: emptyMap())
                super.shouldInterceptRequest(view, request)
            } else {
                // Every other request gets an empty response with no MIME type, encoding or data,
                // so it never loads.
                WebResourceResponse(null, null, null)
            }
        }
    }

    private var context: Context
    /**
     * Must be assigned in init before configureWebView runs, because that method reads this
     * property, not the constructor argument.
     */
    private var desktopMode: Boolean = false

    private var webView: WebView? = null
    private var pageListener: PageFinishedListener? = null

    /**
     * Declared above init, so its "" initializer runs first and does not wipe the value
     * configureWebView stores.
     */
    private var userAgent: String = ""

    init {
        context = content
        this.desktopMode = desktopMode
        this.webView = webView

        configureWebView(webView, context)
    }

    private fun configureWebView(view: WebView, context: Context) {
        WebTokenBridge().context = context
        view.settings.javaScriptEnabled = true
        view.settings.loadWithOverviewMode = true
        // Saved before the desktop override below, so destroyWebView restores the WebView's
        // default agent.
        userAgent = view.settings.userAgentString
        view.webViewClient = PageWebViewClient()

        // 使用软件渲染，关闭硬件加速
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // The check is strictly greater than LOLLIPOP, so API 21 itself keeps the default
        // mixed-content behaviour.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            view.settings.mixedContentMode = 1 // MIXED_CONTENT_NEVER_ALLOW
        }

        if (desktopMode) {
            //设置桌面模式
            view.settings.userAgentString =
                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.88 Safari/537.36"
        }

        // These two settings together stop images from loading at all, on top of the request
        // filtering in PageWebViewClient.
        view.settings.blockNetworkImage = true
        view.settings.loadsImagesAutomatically = false
    }

    fun evaluateScript(script: String, resultCallback: ValueCallback<String>) {
        // A null webView makes this a no-op and the callback is never invoked. The same holds for
        // fetchPageHtml and the load and post methods.
        webView?.evaluateJavascript(script) { result -> parseJsResult(resultCallback, result) }
    }

    fun fetchPageHtml(resultCallback: ValueCallback<String>) {
        webView?.evaluateJavascript(
                """(function() {
    var content = document.getElementsByTagName('html')[0].innerHTML;
    return content;
})();""") { html -> passJsResult(resultCallback, html) }
    }

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    fun loadUrlWithMarketplace(url: String, marketplaceId: String) {
        // Marketplace.getHeaders supplies the extra request headers for the given marketplaceId.
        webView?.loadUrl(url, Marketplace.getHeaders(marketplaceId))
    }

    fun destroyWebView() {
        // Does nothing when there is no view, and the user agent is restored only if a non-empty
        // one was captured.
        val wv = webView ?: return
        if (userAgent.isNotEmpty()) wv.settings.userAgentString = userAgent
        wv.destroy()
    }

    fun postUrl(url: String, postData: ByteArray) {
        // postData is sent as the body of a POST request to url.
        webView?.postUrl(url, postData)
    }

    fun setPageListener(back: PageFinishedListener) {
        pageListener = back
    }
}
