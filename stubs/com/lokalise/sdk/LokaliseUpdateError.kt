// Stand-in for the Lokalise SDK's update error (see Lokalise.kt).
package com.lokalise.sdk

class LokaliseUpdateError(val message: String) {
    override fun toString() = message
}
