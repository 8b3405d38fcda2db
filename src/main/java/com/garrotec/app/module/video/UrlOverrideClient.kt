/*
 * Loads each requested link into the same WebView and returns true to mark it handled; a null view
 * falls back to default handling.
 */
package com.garrotec.app.module.video

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class UrlOverrideClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (view != null) {
            view.loadUrl(request?.url.toString())
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
