// Stand-in for Facebook's Stetho debug bridge, which no registry serves. There is no Chrome
// DevTools bridge here; debug builds only call it to switch the bridge on.
package com.facebook.stetho

import android.content.Context

object Stetho {
    @JvmStatic
    fun initializeWithDefaults(context: Context) {
    }
}
