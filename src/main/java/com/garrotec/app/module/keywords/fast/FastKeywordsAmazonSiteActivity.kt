/*
 * Shows a web page in a WebView, keeps every link inside it, and shows a loading overlay until
 * each page finishes. initData reads the start URL and marketplace id from the intent, sets up
 * back handling, and installs AmazonWebViewClient before the first load. When a page finishes, the
 * client checks whether the URL looks like a product page. If it does, it takes an ASIN from the
 * URL and sets the action button to close the screen and post the ASIN and marketplace id on
 * RxEventBus. Other pages reset the button to a hint that does nothing when tapped.
 */
package com.garrotec.app.module.keywords.fast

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
import com.garrotec.app.util.FilterRadioLabels
import app.auth.PackageState
import app.base.RxEventBus
import app.event.AsinMarketplaceArgs
import app.tools.fba.AsinUtils
import io.reactivex.disposables.Disposable

class FastKeywordsAmazonSiteActivity : BaseCoreActivity<LayoutViewAmazonSiteBinding>() {
    private lateinit var webSettings: WebSettings
    private var loadView: View? = null
    private lateinit var baseUrl: String
    private lateinit var marketplaceId: String
    private lateinit var asin: String
    private var disposables: Disposable? = null

    /**
     * Images stay blocked until onPageFinished lifts the block. The stub is inflated only on the
     * first call, and later calls just show it again.
     */
    private fun showLoading() {
        webSettings.blockNetworkImage = true
        if (loadView != null) {
            loadView?.visibility = View.VISIBLE
        } else {
            loadView = binding.loading.inflate()
        }
    }

    private fun hideLoading() {
        loadView?.visibility = View.GONE
    }

    override fun initToolbar() {
        super.initToolbar()

        titleView.text = FilterRadioLabels.getLocalizedString(R.string.keywordQuery_searchQuick)

        toolBar.setNavigationOnClickListener {
            onBeforeFinish()
            hideKeyboard()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()


        // History and cache are cleared and a blank page is loaded before destroy() runs on the
        // WebView.
        binding.webContent.clearHistory();
        binding.webContent.clearCache(true);
        binding.webContent.loadUrl("about:blank");
        binding.webContent.destroy();
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }


    override fun initData() {
        // A back press steps back through the WebView history first and closes the screen only
        // when there is nothing to go back to.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webContent.canGoBack()) {
                binding.webContent.goBack() //返回上个页面
            } else {
                finish() // 退出
            }
        }
        binding.tvPay.text = "0.5" + getString(R.string.space_empty) + FilterRadioLabels.getLocalizedString(R.string.tokenpoint_text)

        // A missing url falls back to "#". A missing marketplaceId becomes an empty string, which
        // is later posted with the ASIN.
        baseUrl = intent.getStringExtra("url") ?: "#"
        marketplaceId = intent.getStringExtra("marketplaceId") ?: ""


        binding.webContent.setWebViewClient(AmazonWebViewClient())
        // webSettings must be assigned before showLoading runs at the end of this method, or the
        // lateinit access throws.
        webSettings = binding.webContent.getSettings()

        //WebSettings是对浏览器的一些默认属性进行设置

        webSettings.javaScriptEnabled = true

        binding.webContent.loadUrl(baseUrl)


        binding.actionCal.text =
            FilterRadioLabels.getLocalizedString(R.string.keywordQuery_app_quickSearch_tip)

        showLoading()
    }

    /**
     * 重写WebViewClient的方法
     */
    inner class AmazonWebViewClient : WebViewClient() {
        /**
         * Returning true after loading the URL here keeps navigation inside this WebView instead
         * of passing it to another app. The String overload below does the same for older API
         * levels.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            view.loadUrl(request.url.toString())
            showLoading()
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {// 页面加载过程中
            view.loadUrl(url)//设置不用系统浏览器打开,直接显示在当前Webview
            showLoading()
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            hideLoading()
            Log.d("URL", url)

            //图片资源不去屏蔽
            webSettings.blockNetworkImage = false

            if (!TextUtils.isEmpty(view.url) && !view.url!!.contains("$baseUrl/gp")) {
                // Only product pages offer the ASIN quick search
                if (!view.url!!.contains("/dp/") && !view.url!!.contains("/gp/")) {
                    binding.llCredit.visibility = View.GONE
                    return
                }
                asin = AsinUtils.extractAsinFromPath(view.url!!)
                // The credit bar is shown only when the package is unpaid.
                binding.llCredit.visibility = if (PackageState.isPaid()) View.GONE else View.VISIBLE
                binding.actionCal.text = String.format(
                    FilterRadioLabels.getLocalizedString(R.string.keywordQuery_app_asin_quicksearch),
                    asin
                )
                // The lambda reads the asin property when tapped, so it always uses the most
                // recently extracted ASIN.
                binding.actionCal.setOnClickListener {
                    finish()
                    RxEventBus.postEvent(AsinMarketplaceArgs(asin, marketplaceId))
                }
            } else {
                binding.llCredit.visibility = View.GONE
                binding.actionCal.text =
                    FilterRadioLabels.getLocalizedString(R.string.keywordQuery_app_quickSearch_tip)
                // The empty listener replaces any earlier one, so a tap on a non-product page no
                // longer posts an old ASIN.
                binding.actionCal.setOnClickListener { }
            }
        }
    }


}
