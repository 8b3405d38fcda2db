/*
 * Builds download requests with a cleaned file name and a resolved MIME type, then saves the
 * remote file in one of two ways. On Android 10 and up it can be queued with DownloadManager into
 * the public Downloads folder. Otherwise it is copied over HttpURLConnection into a document Uri
 * from the ACTION_CREATE_DOCUMENT intent built for the same request. Failures come back as false
 * instead of exceptions.
 */
package com.garrotec.app.util

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import java.net.HttpURLConnection
import java.net.URL
import kotlin.text.Regex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileDownloadUtils {

    /**
     * 构建 SAF 创建文档 Intent
     */
    fun buildCreateDocumentIntent(request: DownloadRequest): Intent {
        return Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = request.mimeType
            putExtra(Intent.EXTRA_TITLE, request.fileName)
        }
    }

    /**
     * 创建下载请求（自动处理文件名与 MIME）
     */
    fun createRequest(url: String, fileName: String, mimeType: String? = null): DownloadRequest {
        val safeFileName = sanitizeFileName(fileName)
        // A blank mimeType counts as absent. Example: "Report.PDF" gives extension "pdf", which
        // MimeTypeMap maps to application/pdf. A name without a dot gives an empty extension, and
        // with no mapping the type falls back to application/octet-stream.
        val finalMimeType = mimeType?.takeIf { it.isNotBlank() }
            ?: MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(safeFileName.substringAfterLast('.', "").lowercase())
            ?: "application/octet-stream"

        return DownloadRequest(
            url = url,
            fileName = safeFileName,
            mimeType = finalMimeType
        )
    }

    /**
     * Android 10 及以上使用 DownloadManager 下载到公共 Download 目录
     */
    fun enqueueSystemDownload(context: Context, request: DownloadRequest): Boolean {
        // Below API 29 nothing is queued and false is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false
        }
        return try {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadRequest = DownloadManager.Request(Uri.parse(request.url)).apply {
                setTitle(request.fileName)
                setDescription("Downloading")
                setMimeType(request.mimeType)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // The file is saved under the cleaned name in the public Downloads directory. Any
                // exception, such as a URL that DownloadManager rejects, makes the method return
                // false.
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, request.fileName)
            }
            downloadManager.enqueue(downloadRequest)
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 将 URL 内容写入由 SAF 返回的文档 Uri
     */
    suspend fun downloadToDocument(
        context: Context,
        request: DownloadRequest,
        destination: Uri
    ): Boolean {
        return withContext(Dispatchers.IO) {
            var connection: HttpURLConnection? = null
            try {
                // Timeouts are in milliseconds: 15 s to connect and 30 s between reads. Redirects
                // are followed.
                connection = (URL(request.url).openConnection() as HttpURLConnection).apply {
                    connectTimeout = 15000
                    readTimeout = 30000
                    instanceFollowRedirects = true
                }
                connection.connect()

                // Any status outside 2xx, for example 404, deletes the chosen document so that no
                // empty file is left behind.
                if (connection.responseCode !in 200..299) {
                    cleanupFailedDestination(context, destination)
                    return@withContext false
                }

                // A null stream from the provider is treated like any other failure: cleanup, then
                // false.
                val outputStream = context.contentResolver.openOutputStream(destination, "w")
                    ?: run {
                        cleanupFailedDestination(context, destination)
                        return@withContext false
                    }

                // Both streams are closed even if the copy throws, and the exception then reaches
                // the catch below.
                connection.inputStream.use { input ->
                    outputStream.use { output ->
                        input.copyTo(output)
                    }
                }
                true
            } catch (_: Exception) {
                cleanupFailedDestination(context, destination)
                false
            } finally {
                // Runs on every exit, including the early returns, so the connection is always
                // released.
                connection?.disconnect()
            }
        }
    }

    private fun cleanupFailedDestination(context: Context, destination: Uri) {
        try {
            // Errors are swallowed so that cleanup never replaces the false result with an
            // exception.
            context.contentResolver.delete(destination, null, null)
        } catch (_: Exception) {
            // Ignore cleanup failures.
        }
    }

    private fun sanitizeFileName(fileName: String): String {
        val decoded = Uri.decode(fileName)
        // Example: "docs%2Fmy%20file.pdf?v=2" decodes to "docs/my file.pdf?v=2", keeps "my
        // file.pdf?v=2" after the last slash, then "my file.pdf" before the query.
        val noPath = decoded.substringAfterLast('/').substringBefore('?')
        val cleaned = noPath
            .replace(Regex("[\\\\/:*?\"<>|]"), "_")
            .trim()
        // A name that is empty after trimming becomes download_ plus the current epoch
        // milliseconds.
        return if (cleaned.isEmpty()) {
            "download_${System.currentTimeMillis()}"
        } else {
            cleaned
        }
    }
}
