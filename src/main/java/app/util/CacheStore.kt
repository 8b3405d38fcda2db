/*
 * Keeps one process-wide string that setCachedValue replaces on every call.
 */
package app.util

abstract class CacheStore {

    companion object {
        private var cachedValue: String = ""

        fun setCachedValue(value: String) {
            cachedValue = value
        }

    }
}
