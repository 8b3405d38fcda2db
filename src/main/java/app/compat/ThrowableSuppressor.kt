/*
 * Sends addSuppressed to Throwable's own method when the Android SDK level is at least 19 or
 * cannot be read, and otherwise to the ThrowableHelper fallback.
 */
package app.compat

import app.util.exception.ThrowableHelper

open class ThrowableSuppressor : ThrowableHelper() {
    private fun isSdkAtLeast(current: Int): Boolean {
        val version = SdkVersion.SDK_INT
        // An unreadable SDK level, such as on a plain JVM, counts as new enough.
        if (version == null) return true
        return version >= current
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private object SdkVersion {
        /**
         * Build.VERSION is read by reflection, and a missing or non-positive value becomes null.
         */
        val SDK_INT: Int? = try {
            val clazzBuildVersion = Class.forName("android.os.Build\$VERSION")
            (clazzBuildVersion.getField("SDK_INT").get(null) as? Int)?.takeIf { it > 0 }
        } catch (e: Throwable) {
            null
        }
    }
}
