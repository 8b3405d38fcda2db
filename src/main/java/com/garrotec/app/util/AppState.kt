/*
 * Holds mutable app-wide flags, two URL strings, a URL list, a tag map, an image cache and a map
 * of pending request counts in one singleton that any code can read and change.
 */
package com.garrotec.app.util

/**
 * 应用状态工具
 */
object AppState {
    var isReady = false

    var isShowImages = false

    var isFirstRun = true

    var isDebugMode = false

    var urlList = ArrayList<String>()
        private set

    @JvmField
    var baseUrl = ""

    @JvmField
    var fallbackUrl = ""

    @JvmField
    var imageCache: MutableMap<String, Any> = HashMap()

    var isLoggedIn = false

    var tagMap = HashMap<String, String>()
        private set

    var isAutoRefresh = true

    var isPremium = false

    var isOffline = false

    val pendingRequests: MutableMap<String, Int> = LinkedHashMap()

    /**
     * Adds only URLs not already present, so the list keeps first-insertion order with no
     * duplicates.
     */
    fun addUrl(url: String) {
        if (urlList.contains(url)) return
        urlList.add(url)
    }
}
