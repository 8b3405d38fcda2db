// Stand-in for the Lokalise SDK's string lookups (see Lokalise.kt): with no downloaded
// translations, each lookup gives the bundled string, or null for an unknown name.
package com.lokalise.sdk

import android.content.Context

class LokaliseResources(private val context: Context) {
    fun getString(id: Int): String = context.getString(id)

    fun getString(name: String): String? {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) null else context.getString(id)
    }
}
