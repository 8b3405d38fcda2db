/*
 * Shows an Amazon page in a WebView and, on each finished page, extracts an ASIN from product
 * addresses (`/dp/` or `/gp/`) to turn the bottom button into a detail action. A variant-change
 * request seen in `shouldInterceptRequest` updates the ASIN the same way. Tapping the button pages
 * through `ExploreViewModel` results by offsets of 20 until the ASIN matches or the offset passes
 * 80. The match, or a bare fallback bean, then opens either the review-analysis screen or the
 * product detail screen, depending on the "type" extra.
 */
package com.garrotec.app.module.explore.amazon

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider

import app.auth.PackageState

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutViewAmazonSiteBinding
import com.garrotec.app.module.explore.ExploreScanBean
import com.garrotec.app.module.explore.detail.ExploreProductDetailActivity
import com.garrotec.app.module.review.action.AIReviewAnalysisActionActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

import explore.ExploreViewModel

import app.tools.fba.AsinUtils

import app.chart.WebViewHelper

class ExploreAmazonActivity : BaseCoreActivity<LayoutViewAmazonSiteBinding>() {

    /**
     * Kept only so `onDestroy` can destroy the view; all other code reaches the WebView through
     * `binding`.
     */
    private var webView: WebView? = null
    private var loadView: View? = null

    private var isVip = false
    private lateinit var baseUrl: String
    private lateinit var marketplaceId: String
    private var sourceType: String = ""
    private lateinit var viewModel: ExploreViewModel

    private lateinit var webSettings: WebSettings

    /**
     * Set only from a page address or a variant request; the observers and click handlers read it,
     * so they assume a product page was seen first.
     */
    private lateinit var asin: String
    /**
     * Offset passed to `loadExploreProducts`: reset to 0 on each tap and raised by 20 after each
     * result list that lacks the ASIN.
     */
    private var pageOffset = 0

    override fun onPreInit() {
        super.onPreInit()
        baseUrl = intent.getStringExtra("url") ?: "#"
        marketplaceId = intent.getStringExtra("marketplaceId") ?: ""
        sourceType = intent.getStringExtra("type") ?: ""
    }

    override fun initToolbar() {
        // 设置标题栏名字
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.global_amazon)
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    override fun initData() {
        webView = binding.webContent
        // Back steps through the WebView history first, and closes the screen only when no earlier
        // page exists.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webContent.canGoBack()) {
                binding.webContent.goBack();
            } else {
                finish()
            }
        }
        val pkgState = PackageState
        isVip = pkgState.isPaid()

        binding.tvPay.text =
            "5" + getString(R.string.space_empty) + FilterRadioLabels.getLocalizedString(
                R.string.tokenpoint_text
            )

        // The instance comes straight from the factory, not from this activity's ViewModel store.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ExploreViewModel::class.java)
        binding.webContent.webViewClient = ExploreWebViewClient()
        webSettings = binding.webContent.settings
        WebViewHelper.setup(binding.webContent)
        binding.webContent.loadUrl(baseUrl)

        // 初始化底部按钮文案
        binding.actionCal.text =
            FilterRadioLabels.getLocalizedString(R.string.ar_btn_nav_listing)
        // Covers the first load; `onPageFinished` hides it again.
        showLoadingView()

        // Each result list is scanned for the current ASIN, and the first match opens its screen
        // and ends this emission.
        viewModel.productLiveData.observe(this) {
            it.forEach { bean ->
                if (bean.asin == asin) {
                    openProductDetail(bean)
                    return@observe
                }
            }
            // 未找到则增加偏移继续查找，超过上限后直接打开详情
            pageOffset += 20
            // Requests go out at offsets 0, 20, 40, 60 and 80; a miss on the 80 page raises the
            // offset to 100, which passes this check and opens a bean holding only the ASIN and
            // marketplace.
            if (pageOffset > 80) {
                val asinBean = ExploreScanBean()
                asinBean.asin = asin
                asinBean.marketplaceId = marketplaceId
                openProductDetail(asinBean)
            } else {
                viewModel.loadExploreProducts(asin, marketplaceId, pageOffset)
            }
        }

        // Any emission, whatever its value, opens the target screen with just the ASIN and
        // marketplace, not image or title.
        viewModel.loadStateHolder.observe(this) {
            if (sourceType == "review") {
                val intent = Intent(this@ExploreAmazonActivity, AIReviewAnalysisActionActivity::class.java)
                intent.putExtra("asin", asin)
                intent.putExtra("marketplaceId", marketplaceId)
                startActivity(intent)
            } else {
                val intent = Intent(this@ExploreAmazonActivity, ExploreProductDetailActivity::class.java)
                val bean = ExploreScanBean()
                bean.asin = asin
                bean.marketplaceId = marketplaceId
                intent.putExtra("asin_bean", Gson().toJson(bean))
                startActivity(intent)
            }
        }
    }

    /**
     * The review path sends ASIN, image, title and marketplace as separate extras; the detail path
     * sends the whole bean as JSON under "asin_bean".
     */
    private fun openProductDetail(it: ExploreScanBean) {
        if (sourceType == "review") {
            val intent = Intent(
                this@ExploreAmazonActivity,
                AIReviewAnalysisActionActivity::class.java
            )
            intent.putExtra("asin", it.asin)
            intent.putExtra("image", it.details.imageUrl)
            intent.putExtra("title", it.details.title)
            intent.putExtra("marketplaceId", it.marketplaceId)
            startActivity(intent)
        } else {
            val intent = Intent(
                this@ExploreAmazonActivity,
                ExploreProductDetailActivity::class.java
            )
            intent.putExtra("asin_bean", Gson().toJson(it))
            startActivity(intent)
        }
    }

    /**
     * Images are blocked while a page loads and unblocked in `onPageFinished`. The stub is
     * inflated only on the first call; later calls just make it visible again.
     */
    private fun showLoadingView() {
        webSettings.blockNetworkImage = true
        if (loadView != null) {
            loadView!!.visibility = View.VISIBLE
        } else {
            loadView = binding.loading.inflate()
        }
    }

    /**
     * Does nothing if the overlay was never inflated.
     */
    private fun hideLoadingView() {
        if (loadView != null) {
            loadView!!.visibility = View.GONE
        }
    }

    inner class ExploreWebViewClient : WebViewClient() {

        // 页面加载完成
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            hideLoadingView()
            CookieManager.getInstance().getCookie(url)
            webSettings.blockNetworkImage = false
            // An empty address, or one under `baseUrl + "/gp"`, counts as a non-product page and
            // resets the button.
            if (TextUtils.isEmpty(view.url)) {
                ignoreActionButton()
            } else if (view.url!!.contains("$baseUrl/gp")) {
                ignoreActionButton()
            } else {
                // For example, a path like `/dp/<ASIN>` yields that ASIN, which then drives the
                // button label and lookups.
                if (view.url!!.contains("/dp/") || view.url!!.contains("/gp/")) {
                    val pageAsin = AsinUtils.extractAsinFromPath(view.url!!)
                    if (pageAsin.isEmpty()) {
                        // Without an ASIN the button keeps whatever state the previous page left.
                        return
                    }
                    asin = pageAsin
                    // 当前页面是产品详情的时候，显示产品详情按钮
                    binding.llCredit.visibility = if (isVip || sourceType == "review") View.GONE else View.VISIBLE
                    binding.actionCal.text = String.format(
                        FilterRadioLabels.getLocalizedString(R.string.ar_btn_asin_detail),
                        asin
                    )
                    binding.actionCal.setOnClickListener {
                        Ama4sellerUtils.logItemClick("亚马逊选择商品", "72028", "查看详情")
                        pageOffset = 0
                        viewModel.loadExploreProducts(asin, marketplaceId, pageOffset)
                    }
                } else {
                    ignoreActionButton()
                }
            }
        }

        /**
         * Both overloads load the URL in this same WebView and show the overlay; returning true
         * tells the WebView the navigation was handled here.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            view.loadUrl(request.url.toString())
            showLoadingView()
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            showLoadingView()
            return true
        }

        /**
         * Called off the UI thread, so the ASIN change and button update are posted to the main
         * thread.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            val requestUrl = request?.url.toString()
            // Variant changes on a product page fire this request with the new ASIN in its query,
            // without a new page load.
            if (!TextUtils.isEmpty(requestUrl) && requestUrl.contains("/gp/twister/update")) {
                val variantAsin = AsinUtils.extractAsinFromQuery(requestUrl)
                if (variantAsin.isNotEmpty()) {
                    runOnUiThread {
                        asin = variantAsin
                        updateActionButton()
                    }
                }
            }
            // The request itself is not altered; it proceeds normally.
            return super.shouldInterceptRequest(view, request)
        }

        /**
         * Restores the navigation label and replaces the click handler with a no-op.
         */
        private fun ignoreActionButton() {
            binding.llCredit.visibility = View.GONE
            binding.actionCal.setOnClickListener { }
            binding.actionCal.text =
                FilterRadioLabels.getLocalizedString(R.string.ar_btn_nav_listing)
        }

        /**
         * Same button setup as the product-page branch of `onPageFinished`, used when a variant
         * switch changes the ASIN.
         */
        private fun updateActionButton() {
            binding.llCredit.visibility = if (isVip || sourceType == "review") View.GONE else View.VISIBLE
            binding.actionCal.text = String.format(
                FilterRadioLabels.getLocalizedString(R.string.ar_btn_asin_detail),
                asin
            )
            binding.actionCal.setOnClickListener {
                Ama4sellerUtils.logItemClick("亚马逊选择商品", "72028", "查看详情")
                pageOffset = 0
                viewModel.loadExploreProducts(asin, marketplaceId, pageOffset)
            }
        }
    }

}
