/*
 * Points Glide's GlideUrl-to-stream loading at OkHttp, either with a default client or with one
 * that adds fixed browser-style headers to every request. It also loads images into views after
 * rewriting certain hosts to a proxy path. Each register call replaces the loader in Glide's
 * shared registry, so the most recent call decides how later loads are fetched.
 */
package com.garrotec.app.util

import android.content.Context
import android.widget.ImageView
import com.garrotec.app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import java.io.InputStream
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object GlideImageLoader {

    fun registerDefaultLoader(context: Context) {
        Glide.get(context).registry
            .replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory())
    }

    fun registerInterceptorLoader(context: Context) {
        // A new client is built on every call, and its interceptor runs on each image request
        // Glide sends through it.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain -> addBrowserHeaders(chain) }
            .build()

        Glide.get(context).registry
            .replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(okHttpClient)
            )
    }

    private fun addBrowserHeaders(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("Accept-Encoding", "gzip, deflate, br, zstd")
            .addHeader(
                "Accept",
                "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7"
            )
            .addHeader("Referer", "https://designdb.wipo.int/designdb/jsp/data.jsp")
            .build()
        return chain.proceed(request)
    }

    fun loadRewrittenImage(context: Context, url: String, image: ImageView) {
        // Only the first of the three hosts found in the URL is swapped for its proxy prefix, with
        // the rest of the URL kept; any other URL is used as given.
        val newUrl = when {
            url.contains("ws-na.assoc-amazon.com") ->
                url.replace("ws-na.assoc-amazon.com", "media-proxy.example/aa-na")

            url.contains("ws-fe.assoc-amazon.com") ->
                url.replace("ws-fe.assoc-amazon.com", "media-proxy.example/aa-fe")

            url.contains("ws-eu.assoc-amazon.com") ->
                url.replace("ws-eu.assoc-amazon.com", "media-proxy.example/aa-eu")

            else -> url
        }

        // Skips loading when isActivityAlive reports false for the context, before Glide.with is
        // called on it.
        if (!Ama4sellerUtils.isActivityAlive(context)) return

        Glide.with(context)
            .load(newUrl)
            .placeholder(R.drawable.new_loading)
            .error(R.drawable.down_error)
            .thumbnail(0.1f)
            .into(image)
    }
}
