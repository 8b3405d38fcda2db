package com.garrotec.app.util

/**
 * One file the customer-service page asked to save: where it comes from, the cleaned file name
 * and its MIME type (see FileDownloadUtils.createRequest).
 */
data class DownloadRequest(
    val url: String,
    val fileName: String,
    val mimeType: String
)
