/*
 * Shows a web page in a WebView and turns the current page into an entry point for the FBA
 * calculator. initData reads the "url" and "marketplaceId" extras, installs PageLoadClient and
 * loads the first page. Every navigation is loaded in the same view and shows the loading overlay
 * with network images blocked. onPageFinished hides the overlay, turns images back on and relabels
 * the action button from the finished URL. The back key walks the WebView history before closing
 * the screen.
 */
package com.garrotec.app.module.free.tool.fbacal.web

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutViewAmazonSiteBinding
import com.garrotec.app.module.free.tool.fbacal.FbaCalculatorResultActivity
import com.garrotec.app.util.FilterRadioLabels
import app.tools.fba.AsinUtils

class ViewAmazonSiteActivity : BaseCoreActivity<LayoutViewAmazonSiteBinding>() {
    /**
     * Null until the first showLoading inflates the stub, so hideLoading does nothing before that.
     */
    private var loadingView: View? = null
    /**
     * Blocks network images until onPageFinished re-enables them. webSettings must be assigned
     * first, or the lateinit access throws. The first call inflates the stub and later calls only
     * make it visible.
     */
    private fun showLoading() {
        webSettings.blockNetworkImage = true
        if (loadingView != null) {
            loadingView!!.visibility = View.VISIBLE
        } else {
            loadingView = binding.loading.inflate()
        }
    }

    private fun hideLoading() {
        if (loadingView != null) {
            loadingView!!.visibility = View.GONE
        }
    }

    /**
     * Falls back to "#" when the "url" extra is missing. It is both the first page and the prefix
     * of the "$baseUrl/gp" check.
     */
    private lateinit var baseUrl: String
    /**
     * Empty when the extra is missing; it is passed unchanged to the calculator.
     */
    private lateinit var marketplaceId: String
    private lateinit var webSettings: WebSettings

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(
            R.string._APPLICATION_CENTER_TITLE_CALCULATOR
        )
    }

    /**
     * destroy() comes last because the WebView must not be used after it.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webContent.clearHistory()
        binding.webContent.clearCache(true)
        binding.webContent.loadUrl("about:blank")
        binding.webContent.destroy()
    }

    override fun initData() {
        // Steps back through the page history and finishes only when no earlier page remains.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webContent.canGoBack()) {
                binding.webContent.goBack()
            } else {
                finish()
            }
        }

        baseUrl = intent.getStringExtra("url") ?: "#"
        marketplaceId = intent.getStringExtra("marketplaceId").orEmpty()
        // 设置不用系统浏览器打开,直接显示在当前Webview
        binding.webContent.webViewClient = PageLoadClient()

        // Assigned before showLoading below, which writes blockNetworkImage.
        webSettings = binding.webContent.settings
        // 启用JavaScript
        webSettings.javaScriptEnabled = true
        binding.webContent.loadUrl(baseUrl)
        showLoading()
    }

    /**
     * Loads every navigation in this view itself and returns true, so the WebView does not also
     * load the request.
     */
    inner class PageLoadClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            view.loadUrl(request.url.toString())
            showLoading()
            return true
        }

        /**
         * The older String overload, which behaves the same as the request-based one.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            view.loadUrl(url)
            showLoading()
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            hideLoading()
            Log.d("URL", url)
            webSettings.blockNetworkImage = false
            // If the URL is empty or contains "$baseUrl/gp", the listing label is shown. Otherwise
            // only URLs containing "/dp/" or "/gp/" produce an ASIN button.
            if (!TextUtils.isEmpty(view.url) && !(view.url!!.contains("$baseUrl/gp"))) {
                // 非商品详情页时保持按钮原状
                if (!view.url!!.contains("/dp/") &&
                    !view.url!!.contains("/gp/")
                ) {
                    // Keeps the earlier label and listener, so a button set on an earlier product
                    // page still opens that product's ASIN.
                    return
                }
                // The click listener captures this ASIN and replaces any earlier listener.
                val asin = AsinUtils.extractAsinFromPath(view.url!!)
                binding.actionCal.text = String.format(
                    getString(R.string.fba_cal_asin_web), asin
                )
                binding.actionCal.setOnClickListener {
                    val intent = Intent(this@ViewAmazonSiteActivity, FbaCalculatorResultActivity::class.java)
                    intent.putExtra("asin", asin)
                    intent.putExtra("marketplaceId", marketplaceId)
                    startActivity(intent)
                }
            } else {
                // The no-op listener replaces any earlier one, so an ASIN from a previous page can
                // no longer be launched.
                binding.actionCal.text = getString(R.string.fba_cal_listing_page)
                binding.actionCal.setOnClickListener {
                    // doNothing
                }
            }
        }
    }
}
