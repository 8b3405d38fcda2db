// Stand-in for the Lokalise SDK's update callback (see Lokalise.kt).
package com.lokalise.sdk

interface LokaliseCallback {
    fun onUpdated(previousVersion: Long, currentVersion: Long)
    fun onUpdateFailed(error: LokaliseUpdateError)
    fun onUpdateNotNeeded()
}
