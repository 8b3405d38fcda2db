/*
 * Shows a marketplace site in a WebView so the user can browse to a product page and send its ASIN
 * to competitor tracking. FastWebViewClient keeps every navigation inside the WebView and, when a
 * page finishes, makes actionCal either a check button for the ASIN taken from a product URL or a
 * plain hint. Clicking the button asks TrackerViewModel to search the ASIN, and the
 * searchAsinResult observer then shows a toast or opens CompetitorTrackSettingActivity. Between a
 * navigation starting and its page finishing, the loading view is shown and network images are
 * blocked.
 */
package com.garrotec.app.module.competitor.add.fast

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import app.base.RxEventBus
import app.chart.WebViewHelper
import app.competitor.tracker.TrackerViewModel
import com.garrotec.app.databinding.LayoutViewAmazonSiteBinding
import app.event.EntranceFlagArgs
import com.garrotec.app.module.competitor.add.search.SearchTrackBean
import com.garrotec.app.module.competitor.setting.CompetitorTrackSettingActivity
import app.tools.fba.AsinUtils
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.disposables.Disposable

class FastViewAmazonSiteActivity : BaseCoreActivity<LayoutViewAmazonSiteBinding>() {

    private lateinit var loadView: View

    private lateinit var baseUrl: String
    private lateinit var marketplaceId: String

    /**
     * Set in initData, so onDestroy checks isInitialized before it disposes the subscription.
     */
    private lateinit var disposables: Disposable

    private lateinit var viewModel: TrackerViewModel

    /**
     * Assigned only when a finished page's URL passes the product-page check, and the click
     * handler and result observer read it later.
     */
    private lateinit var asin: String

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.app_search_add_quick)
        toolBar.setNavigationOnClickListener {
            Ama4sellerUtils.logEvent("添加追踪-快捷添加", "app_competitiveTracker_quickSearch_cancel")
            onBeforeFinish()
            hideKeyboard()
            finish()
        }
    }

    override fun onDestroy() {
        WebViewHelper.release(binding.webContent)
        super.onDestroy()
        if (this::disposables.isInitialized && !disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun initData() {
        // Back first walks the WebView's history and closes the screen only when there is no
        // earlier page; the toolbar's navigation button closes it at once.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webContent.canGoBack()) {
                binding.webContent.goBack()
            } else {
                finish()
            }
        }
        // getStringExtra can return null, so missing extras fall back to "#" and an empty
        // marketplace id instead of leaving the lateinit fields unset.
        baseUrl = intent.getStringExtra("url") ?: "#"
        marketplaceId = intent.getStringExtra("marketplaceId") ?: ""
        // create is called directly on NewInstanceFactory, so this instance is not kept in the
        // activity's ViewModelStore and is rebuilt with the activity.
        viewModel = ViewModelProvider.NewInstanceFactory().create(TrackerViewModel::class.java)
        binding.webContent.webViewClient = FastWebViewClient()
        WebViewHelper.setup(binding.webContent)
        binding.webContent.loadUrl(baseUrl)
        binding.actionCal.text = FilterRadioLabels.getLocalizedString(R.string.app_quickSearch_tips)
        // Covers the first page load; onPageFinished hides it.
        showLoadingView()
        // Any EntranceFlagArgs event on the bus closes this screen.
        disposables = RxEventBus.instance.observeEvents(EntranceFlagArgs::class.java).subscribe {
            finish()
        }
        viewModel.searchAsinResult.observe(this) {
            // Only the first result is checked, and an empty list does nothing.
            if (it.isNotEmpty()) {
                if (it[0].isTraced) {
                    Ama4sellerUtils.showToast(
                        this,
                        FilterRadioLabels.getLocalizedString(R.string.app_search_state_tracked)
                    )
                } else {
                    Ama4sellerUtils.logEvent("添加追踪-快捷添加", "app_competitiveTracker_quickSearch_confirmChoose")
                    val intent = Intent(this, CompetitorTrackSettingActivity::class.java)
                    intent.putStringArrayListExtra("search_asins", arrayListOf(asin))
                    intent.putExtra("marketplaceId", marketplaceId)
                    startActivity(intent)
                }
            }
        }
    }

    inner class FastWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            hideLoadingView()
            Log.d("URL", url)
            // Undoes the image blocking set in showLoadingView. In the check below, with baseUrl
            // B, the URL B/gp/x is rejected, while B/x/dp/y passes.
            binding.webContent.settings.blockNetworkImage = false

            // A product page lets the user track its ASIN; other pages show the hint only
            if (!TextUtils.isEmpty(view.url)
                && !view.url!!.contains("$baseUrl/gp")
                && (view.url!!.contains("/dp/") || view.url!!.contains("/gp/"))
            ) {
                asin = AsinUtils.extractAsinFromPath(view.url!!)
                binding.actionCal.text = String.format(
                    FilterRadioLabels.getLocalizedString(R.string.app_quickSearch_check),
                    asin
                )
                // The handler reads the asin field when clicked, so it uses the ASIN of the most
                // recent product page.
                binding.actionCal.setOnClickListener {
                    viewModel.searchAsin(asin, marketplaceId)
                }
            } else {
                binding.actionCal.text = FilterRadioLabels.getLocalizedString(R.string.app_quickSearch_tips)
                // The empty listener replaces the previous page's handler, so a click here does
                // not search an earlier ASIN.
                binding.actionCal.setOnClickListener { }
            }

        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Loading the URL here and returning true keeps the navigation in this WebView and
            // shows the loader. The String overload does the same for callers that use the older
            // callback.
            view.loadUrl(request.url.toString())
            showLoadingView()
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            showLoadingView()
            return true
        }
    }

    private fun showLoadingView() {
        binding.webContent.settings.blockNetworkImage = true
        if (this::loadView.isInitialized) {
            loadView.visibility = View.VISIBLE
        } else {
            // The first call inflates the stub and keeps the view. Later calls only make it
            // visible again.
            loadView = binding.loading.inflate()
        }
    }

    private fun hideLoadingView() {
        // Does nothing if the loading view has not been inflated yet.
        if (this::loadView.isInitialized) {
            loadView.visibility = View.GONE
        }
    }
}
