/*
 * Shows the privacy policy page in an embedded WebView and picks the page from the current
 * account's language code. initData chooses the URL, then calls initWebView, then loads the URL.
 * initWebView sets a fixed user agent and the shared helper setup, and installs clients that keep
 * every navigation inside binding.webview. Pages that ask for a new window get a temporary WebView
 * whose first navigation is sent back to the main view. onDestroy hands the WebView to
 * WebViewHelper.release.
 */
package com.garrotec.app.module.settings.privacy

import android.os.Bundle
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.chart.WebViewHelper
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutPrivacyBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

class PrivacyActivity:BaseCoreActivity<LayoutPrivacyBinding>() {

    private fun initWebView() {
        // A fixed desktop Safari user agent replaces the WebView default, so every page load sends
        // this string.
        var ua = ("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_5) AppleWebKit/605.1.15 " +
                "(KHTML, like Gecko) Version/12.1.1 Safari/605.1.15")
        var webSettings = binding.webview.settings
        webSettings.userAgentString = ua

        // Paired with WebViewHelper.release in onDestroy, which receives the same view.
        WebViewHelper.setup(binding.webview)
        //设置不用系统浏览器打开,直接显示在当前Webview
        binding.webview.webViewClient = UrlOverrideClient()

        binding.webview.webChromeClient = object : WebChromeClient() {
            // Handles requests to open a new window. A blank WebView is placed in the transport
            // from resultMsg so the engine has a target. Its first URL is loaded into
            // binding.webview, and the temporary view is destroyed. Returning true reports that a
            // window was supplied.
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                val newWebView = WebView(view!!.context)
                val transport = resultMsg?.obj as? WebView.WebViewTransport
                transport?.webView = newWebView
                newWebView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(viewOverride: WebView, request: WebResourceRequest): Boolean {
                        binding.webview.loadUrl(request.url.toString())
                        viewOverride.destroy()
                        return true
                    }
                }
                // Sending the message returns the transport holding newWebView to the engine. If
                // it is never sent, the new-window request is not completed.
                resultMsg?.sendToTarget()
                return true
            }
        }

    }

    inner class UrlOverrideClient: WebViewClient() {
        /**
         * Any request that has a URL is reloaded into binding.webview and reported as handled.
         * Only a null request or URL returns false, which leaves the load to the WebView.
         */
        override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
            request?.url?.toString()?.let {
                binding.webview.loadUrl(it)
                return true
            }
            return false
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.setText(R.string.setting_privacy_title)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null);
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while binding and its WebView are still usable.
        WebViewHelper.release(binding.webview)
        super.onDestroy()
    }
    override fun initData() {
        val language=UserAccountManager.getCurrentLanguage()
        var url="https://www.vendor-site.example/privacy_mobile.html"
        // "zh_cn" and "zh_tw" use the second host. "ja_jp" uses a /jp/ path. "en_us" and any other
        // value, including null, fall through to the default page.
        when(language){
            "zh_cn" ->{//简体中文
                url="https://www.vendor-site-cn.example/privacy_mobile.html"
            }
            "ja_jp" ->{//日本语
                url="https://www.vendor-site.example/jp/privacy_mobile.html"
            }
            "zh_tw" ->{
                url="https://www.vendor-site-cn.example/privacy_mobile_tw.html"
            }
            "en_us" ->{
                url="https://www.vendor-site.example/privacy_mobile.html"
            }
            else -> {
                url="https://www.vendor-site.example/privacy_mobile.html"
            }
        }
        // Must run before loadUrl so the user agent and clients already apply to the first load.
        initWebView()
        binding.webview.loadUrl(url)
    }
}
