/*
 * Shows a web page inside a WebView, loading the address passed in the "url" intent extra. The
 * toolbar title comes from pageTitle, or from the loaded page's own title when pageTitle is empty.
 * Back first steps through the page history and closes the screen only when there is none left.
 * The inner client cancels loads that hit certificate errors. It also sends links containing
 * "apk", and Play Store detail links on tablets, to outside apps, and lets the WebView load
 * everything else itself.
 */
package com.garrotec.app.module.home.h5

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.addCallback
import app.chart.WebViewHelper
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.ActivityH5WebviewBinding
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class H5WebViewActivity : BaseCoreActivity<ActivityH5WebviewBinding>() {

    /**
     * When this is empty, onPageFinished falls back to the title of the loaded document.
     */
    private var pageTitle = ""

    override fun initToolbar() {
        super.initToolbar()
        binding.title.toolbar.title = pageTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }

    override fun onDestroy() {
        // The WebView is handed to WebViewHelper.release before super.onDestroy runs, so the
        // binding is still in use while the view is released.
        WebViewHelper.release(binding.webView)
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {

        // Back navigates inside the page history before closing the screen
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }

        WebTokenBridge().apply {
            context = this@H5WebViewActivity
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.webViewClient = H5WebViewClient()
        val currentapiVersion = Build.VERSION.SDK_INT
        // The WebView draws with a software layer rather than a hardware one.
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The mixed-content setting is applied only above SDK 21, so on 22 and up; on 21 the
        // WebView keeps its default.
        if (currentapiVersion > 21) {
            binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        binding.webView.settings.blockNetworkImage = false
        binding.webView.settings.loadsImagesAutomatically = true
        // Without the extra nothing is loaded, and the WebView stays blank.
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
        // The right toolbar icon closes the screen at once, unlike Back, which first walks the
        // page history.
        binding.title.rightIcon.setOnClickListener {
            finish()
        }
    }

    inner class H5WebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            if (!TextUtils.isEmpty(pageTitle)) {
                binding.title.toolbar.title = pageTitle
            } else {
                binding.title.toolbar.title = view.title
                // Automatic image loading is switched back on here if it was turned off, but only
                // in the branch that uses the page's own title.
                if (!binding.webView.settings.loadsImagesAutomatically) {
                    binding.webView.settings.loadsImagesAutomatically = true
                }
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) { // https有关
            // Cancelling stops the load instead of continuing past the bad certificate, and the
            // toast tells the user why.
            handler.cancel()
            Toast.makeText(this@H5WebViewActivity, "The certificate is not secure", Toast.LENGTH_LONG).show()
        }

        // apk links and Play Store links are opened outside the WebView
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.let {
                if (it.url.toString().contains("apk")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = it.url
                    startActivity(intent)
                    return true
                }
                if (it.url.toString().contains("play.google.com/store/apps/details") && ScreenUtils.isTabletDevice(this@H5WebViewActivity)) {
                    val packageName = it.url.getQueryParameter("id")
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                    } catch (anfe: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                    }
                    return true
                }
                // Returning false lets the WebView load http, https and file URLs itself.
                if (it.url.toString().startsWith("http:") || it.url.toString().startsWith("https:")) {
                    return false
                }
                if (it.url.toString().startsWith("file:")) {
                    return false
                }
            }
            // A null request, and any other scheme, also return false, so the WebView attempts
            // them too.
            return false
        }
    }
}
