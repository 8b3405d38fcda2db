package com.garrotec.app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Shows a PDF downloaded from a url as a vertical list of pages, each rendered to the view's
 * width, and reports the page at the top and the page count whenever it changes.
 */
class PDFView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    interface OnPageChangedListener {
        fun onPageChanged(page: Int, pageCount: Int)
    }

    private var pageChangedListener: OnPageChangedListener? = null
    private var renderer: PdfRenderer? = null
    private var currentPage = -1

    init {
        layoutManager = LinearLayoutManager(context)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (first >= 0) notifyPage(first)
            }
        })
    }

    fun setOnPageChangedListener(listener: OnPageChangedListener?) {
        pageChangedListener = listener
    }

    /** Downloads the file off the main thread, then shows its pages from the first. */
    fun showPdfFromUrl(url: String) {
        val file = File(context.cacheDir, "pdf_${url.hashCode()}.pdf")
        Thread {
            try {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body ?: throw IllegalStateException("empty body")
                    if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                    file.outputStream().use { out -> body.byteStream().copyTo(out) }
                }
                post { showFile(file) }
            } catch (e: Exception) {
                Log.w("PDFView", "cannot load $url", e)
            }
        }.start()
    }

    private fun showFile(file: File) {
        renderer?.close()
        renderer = null
        adapter = null
        var fd: ParcelFileDescriptor? = null
        val pdf = try {
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            PdfRenderer(fd)
        } catch (e: Exception) {
            fd?.close()
            Log.w("PDFView", "cannot open $file", e)
            return
        }
        renderer = pdf
        currentPage = -1
        adapter = PageAdapter(pdf)
        notifyPage(0)
    }

    private fun notifyPage(page: Int) {
        if (page == currentPage) return
        currentPage = page
        pageChangedListener?.onPageChanged(page, renderer?.pageCount ?: 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        renderer?.close()
        renderer = null
    }

    private inner class PageAdapter(private val pdf: PdfRenderer) : Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            image.adjustViewBounds = true
            return object : ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (renderer !== pdf) return
            pdf.openPage(position).use { page ->
                val width = if (this@PDFView.width > 0) this@PDFView.width else page.width
                val height = width * page.height / page.width
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                (holder.itemView as ImageView).setImageBitmap(bitmap)
            }
        }

        override fun getItemCount(): Int = pdf.pageCount
    }
}
