/*
 * Shows a terms page in a WebView, choosing its address from the current account language.
 * initData picks the URL, then calls setupWebView before loadUrl, so the agent string and clients
 * are in place for the first request. TermsWebViewClient hands links containing "apk" to another
 * app through an ACTION_VIEW intent and lets the WebView load every other link itself. onDestroy
 * releases the WebView through WebViewHelper before the base class's own teardown runs.
 */
package com.garrotec.app.module.settings.terms

import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutPrivacyBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.chart.WebViewHelper

class TermsActivity : BaseCoreActivity<LayoutPrivacyBinding>() {

    /**
     * Sets a fixed desktop browser agent string, then calls WebViewHelper.setup, and installs both
     * clients after that call so they are the ones in effect.
     */
    private fun setupWebView() {
        binding.webview.settings.apply {
            userAgentString =
                "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_5) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/12.1.1 Safari/605.1.15"
        }
        WebViewHelper.setup(binding.webview)
        binding.webview.webViewClient = TermsWebViewClient()
        binding.webview.webChromeClient = WebChromeClient()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.setText(R.string.item_terms)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null so no saved state is restored
        super.onCreate(null)
    }

    override fun onDestroy() {
        WebViewHelper.release(binding.webview)
        super.onDestroy()
    }

    override fun initData() {
        val languageStr = UserAccountManager.getCurrentLanguage()
        // Matches exact lowercase codes only; any other value, including "en_us", gets the default
        // address, so "ja_jp" loads the Japanese page while "fr_fr" loads the default one.
        val url: String = when (languageStr) {
            "zh_tw" -> "https://www.company-cn.example/terms_mobile_tw.html"
            "zh_cn" -> "https://www.company-cn.example/terms_mobile.html"
            "ja_jp" -> "https://www.company.example/jp/terms_mobile.html"
            else -> if (languageStr.equals("en_us")) {
                "https://www.company.example/terms_mobile.html"
            } else {
                "https://www.company.example/terms_mobile.html"
            }
        }

        setupWebView()
        binding.webview.loadUrl(url)
    }

    inner class TermsWebViewClient : WebViewClient() {

        /**
         * Returning true means the app took the link, and false lets the WebView load it; if
         * starting the intent throws, the catch swallows it and the URL falls through to the
         * checks below.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val uri = request?.url
            val url = uri?.toString()
            if (url != null) {
                // Hand APK links over to an external app
                if (url.contains("apk")) {
                    try {
                        // The match is a substring test anywhere in the URL, so a path or query
                        // that merely contains "apk" also leads here.
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)

                        return true
                    } catch (e: Exception) {
                    }

                }
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false
                }
                if (url.startsWith("file:")) {
                    return false
                }
            }
            return false
        }
    }
}
