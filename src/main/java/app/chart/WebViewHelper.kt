package app.chart

import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Shared set-up and tear-down of the in-app WebViews (terms, privacy, H5 pages).
 */
object WebViewHelper {

    /**
     * Turns on what the web pages need: JavaScript, DOM storage, and a page that fits the screen
     * width. The caller sets its own clients and user agent.
     */
    fun setup(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            setSupportZoom(false)
        }
    }

    /**
     * Stops the page, detaches the view from its parent and destroys it, so the screen does not
     * leak it after onDestroy.
     */
    fun release(webView: WebView) {
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.clearHistory()
        webView.removeAllViews()
        webView.destroy()
    }
}
