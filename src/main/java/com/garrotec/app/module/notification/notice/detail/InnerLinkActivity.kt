package com.garrotec.app.module.notification.notice.detail

import android.webkit.WebViewClient
import app.auth.PackageState
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.ActivityH5WebviewBinding

/**
 * Opens an "InternalPage" notice: the page its link (externalProtocol) points to, in a web view
 * titled with the notice. The notice comes through PackageState, like NoticeDetailActivity.
 */
class InnerLinkActivity : BaseCoreActivity<ActivityH5WebviewBinding>() {

    override fun initData() {
        val notice = PackageState.notice ?: return
        binding.title.toolbar.title = notice.title
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(notice.externalProtocol)
    }

    override fun onDestroy() {
        super.onDestroy()
        PackageState.notice = null
    }
}
