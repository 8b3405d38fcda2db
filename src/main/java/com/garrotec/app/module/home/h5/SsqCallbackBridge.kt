/*
 * Declares a JavaScript-callable method taking a type and data, plus an externally assigned
 * Context.
 */
package com.garrotec.app.module.home.h5

import android.content.Context
import android.webkit.JavascriptInterface

class SsqCallbackBridge {

    lateinit var context: Context

    @JavascriptInterface
    fun SSQCallback(type: String, data: Any) {

    }

}
