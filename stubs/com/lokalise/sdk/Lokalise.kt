// Stand-in for the Lokalise over-the-air translation SDK, which no registry serves. There is no
// translation server here: updates report that none is needed, and lookups give the app's own
// bundled strings for the locale that was set.
package com.lokalise.sdk

import android.content.Context
import java.util.Locale

object Lokalise {
    private val callbacks = mutableListOf<LokaliseCallback>()
    private var context: Context? = null
    private var preRelease = false

    fun init(context: Context, sdkToken: String, projectId: String) {
        this.context = context.applicationContext
    }

    fun setPreRelease(preRelease: Boolean) {
        this.preRelease = preRelease
    }

    fun addCallback(callback: LokaliseCallback) {
        callbacks.add(callback)
    }

    fun updateTranslations() {
        callbacks.forEach { it.onUpdateNotNeeded() }
    }

    @JvmStatic
    fun setLocale(language: String, country: String, context: Context) {
        val locale = Locale(language, country)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
