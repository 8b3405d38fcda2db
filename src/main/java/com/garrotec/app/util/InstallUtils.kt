package com.garrotec.app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

/**
 * Downloaded-update helpers: where DownloadService writes the APK, installing it, and opening the
 * app's Google Play page.
 */
object InstallUtils {

    /** File name DownloadService gives the downloaded update. */
    private const val APK_NAME = "Garrotec.apk"

    /**
     * The app's own download folder on external storage (no permission needed), or the internal
     * files folder when external storage is not mounted.
     */
    @JvmStatic
    fun getDownloadDir(context: Context): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        return dir.absolutePath
    }

    /**
     * Hands the downloaded APK to the system installer through the app's file provider
     * (authority "<package>.provider"). Does nothing when the file is not there.
     */
    fun install(context: Context) {
        val apk = File(getDownloadDir(context) + File.separator + APK_NAME)
        if (!apk.exists()) return
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", apk)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens this app's page in the Google Play app. Throws ActivityNotFoundException when Play is
     * not installed; callers then fall back to the web page.
     */
    fun openGooglePlay(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        intent.setPackage("com.android.vending")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
