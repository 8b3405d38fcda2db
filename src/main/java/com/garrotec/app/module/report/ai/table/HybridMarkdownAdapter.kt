/*
 * Shows a list of HybridChunk items in a RecyclerView, with prose chunks as native text through
 * Markwon and table chunks as HTML in a WebView. Table markdown is turned into HTML with flexmark
 * and wrapped in a page whose script reports its scroll height back through a JavaScript bridge
 * named AndroidInterface. The bridge scales that height to pixels, stores it in
 * AccountFlags.pendingRequests keyed by chunk id, and resizes the WebView on the main thread. A
 * later bind of the same chunk can then start at the stored height. Recycling clears the holder's
 * chunk id, so late height reports are dropped.
 */
package com.garrotec.app.module.report.ai.table

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vladsch.flexmark.util.data.MutableDataSet as MarkdownOptions

import com.garrotec.app.R
import com.garrotec.app.module.report.ai.HybridBlockType
import com.garrotec.app.module.report.ai.HybridChunk
import com.garrotec.app.util.AppState as AccountFlags

import io.noties.markwon.Markwon as MarkdownTextRenderer

import com.vladsch.flexmark.ext.tables.TablesExtension as TableExtension

import com.vladsch.flexmark.html.HtmlRenderer as MarkdownHtmlRenderer

import com.vladsch.flexmark.parser.Parser as MarkdownParser

/**
 * Each chunk's block type picks its item view, and the chunks list is read by position on every
 * count, type and bind call.
 */
class HybridMarkdownAdapter(
    private val context: Context,
    private var chunks: List<HybridChunk>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // --- Markwon for Paragraphs ---
    private val markwonLazy = lazy {
        // The Markwon instance is built on the first paragraph bind, so a list that holds only
        // tables never creates it.
        MarkdownTextRenderer.create(context)
    }
    private val getMarkwon: MarkdownTextRenderer get() = markwonLazy.value

    // --- Flexmark Instances ---
    private val markwonBuilder: MarkdownOptions = MarkdownOptions()
        .set(MarkdownParser.EXTENSIONS, listOf(TableExtension.create()))
        .set(MarkdownHtmlRenderer.ESCAPE_HTML, true)
    /**
     * The parser and renderer share one option set, which turns on the tables extension and
     * escapes raw HTML in the markdown instead of passing it to the WebView.
     */
    private val parser: MarkdownParser = MarkdownParser.builder(markwonBuilder).build()
    private val renderer: MarkdownHtmlRenderer = MarkdownHtmlRenderer.builder(markwonBuilder).build()

    /**
     * JavascriptInterface methods are called on a WebView background thread, so layout changes
     * from the bridge are posted through this handler to the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // --- JS to HTML CSS Injection ---
    private val htmlDocument: (htmlContent: String) -> String = { htmlContent ->
        """
            <!DOCTYPE html><html><head>
            <meta charset="utf-8"><meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no"> <!-- 禁用缩放可能有助于稳定高度 -->
            <style>
    html, body { margin: 0; padding: 0; box-sizing: border-box; width: 100%; height: 100%; }
    .content-padding { padding: 8px; }
    table {
        border-collapse: collapse; width: max-content; max-width: none;
        overflow-x: auto; display: block; border: 1px solid #dfe2e5;
        font-size: 14px; line-height: 1.5; margin: 0;
    }
    th, td { border: 1px solid #dfe2e5; padding: 5px 10px; white-space: nowrap; }
    th { font-weight: bold; background-color: #f6f8fa; }
</style></head><body>
            <div class="content-padding">
                $htmlContent
            </div>
            <script type="text/javascript">
    function reportHeight() {
        if (typeof AndroidInterface !== 'undefined' && AndroidInterface.resize) {
            var height = document.documentElement.scrollHeight;
            AndroidInterface.resize(height);
        } else {
            // console.error("JS: AndroidInterface not ready or not found.");
            // 可以尝试稍后重试
            // setTimeout(reportHeight, 200);
        }
    }

    // 监听 DOMContentLoaded 或 window.load 事件是更可靠的方式
    // 但 setTimeout 通常能更快触发，适用于内容简单的场景
    // 增加一个 MutationObserver 可以在内容动态变化后也报告高度（更高级）
    window.addEventListener('load', function() {
        reportHeight();
    });

    // 也可以在 DOM 完全加载后立即尝试一次
    document.addEventListener('DOMContentLoaded', function() {
         // console.log("JS: DOM Content Loaded.");
         // 可能此时 scrollHeight 还不准确，load 事件更好
         // reportHeight();
     });

    // 作为备用，或者如果内容加载很快，可以用 setTimeout
     setTimeout(reportHeight, 150); // 150ms 延迟

</script>
            </body></html>
        """.trimIndent()
    }

    override fun getItemCount(): Int = chunks.size

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so a new HybridBlockType value stops this from compiling
        // until it is mapped to a view type.
        return when (chunks[position].type()) {
            HybridBlockType.NATIVE_TEXT -> TYPE_PARAGRAPH
            HybridBlockType.WEB_TABLE -> TYPE_TABLE
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only table holders own a WebView, a bridge and a page load, so only they need teardown
        // when they scroll away.
        if (holder is TableViewHolder) {
            holder.recycle()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_TABLE falls back to the paragraph layout.
        return if (viewType == TYPE_TABLE) {
            TableViewHolder(inflater.inflate(R.layout.item_markdown_table_webview, parent, false))
        } else {
            ParagraphViewHolder(inflater.inflate(R.layout.item_markdown_paragraph, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chunk = chunks[position]
        if (holder is ParagraphViewHolder) {
            // 直接用 Markwon 渲染段落
            getMarkwon.setMarkdown(holder.textView, chunk.markdown())
        } else if (holder is TableViewHolder) {
            // 设置表格数据给 WebView 处理
            holder.bind(chunk)
        }
    }

    // 段落 ViewHolder
    inner class ParagraphViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.paragraph_text_view)
    }

    // 表格 ViewHolder
    inner class TableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val webView: WebView = itemView.findViewById(R.id.table_web_view)
        private var chunkId: String? = null // 用于JS回调识别是哪个chunk


        /**
         * There is one bridge per holder, created once and attached again on each bind. It reads
         * the holder's current chunkId when called instead of capturing a chunk.
         */
        private val jsBridge = JsHeightBridge()

        inner class JsHeightBridge {
            @JavascriptInterface
            fun resize(height: Float) {
                // A report that arrives after recycle finds chunkId null and is discarded before
                // anything is cached.
                val targetChunkId = chunkId ?: return // 确保绑定了chunk
                // The script reports CSS pixels, and multiplying by screen density gives device
                // pixels. For example, 120 at density 2.75 gives 330, and toInt truncates any
                // fraction.
                val calculatedHeightPx = (height * context.resources.displayMetrics.density).toInt()
                val targetHeightPx = calculatedHeightPx + 2 // 增加一点 buffer

                // The height is cached before the UI-thread check, so it is kept for the next bind
                // of this chunk even if this holder has been rebound in the meantime.
                AccountFlags.pendingRequests[targetChunkId] = targetHeightPx

                mainHandler.post {
                    // 再次检查 holder 和 chunkId 是否匹配，防止 recycle 后回调
                    if (chunkId != targetChunkId || adapterPosition == RecyclerView.NO_POSITION) return@post

                    // Layout params are reassigned only when the height changes, since each
                    // assignment requests a new layout pass.
                    val layoutParams = webView.layoutParams
                    if (layoutParams.height != targetHeightPx) {
                        layoutParams.height = targetHeightPx
                        webView.layoutParams = layoutParams
                    }
                }
            }
        }


        fun bind(chunk: HybridChunk) {
            chunkId = chunk.id()
            // A chunk seen before starts at its stored pixel height, such as 332, so the row does
            // not jump when the script reports. A chunk never seen before starts at WRAP_CONTENT.
            val cachedHeight = AccountFlags.pendingRequests[chunk.id()]
            val initialHeight = cachedHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
            val layoutParams = webView.layoutParams
            if (layoutParams.height != initialHeight) {
                // Only apply cached height if it's positive, otherwise keep WRAP_CONTENT initially
                if (initialHeight > 0 || initialHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    layoutParams.height = initialHeight
                    webView.layoutParams = layoutParams
                } else if (cachedHeight == 0) {
                    // If cached height is 0, set a minimal height to potentially trigger JS report
                    layoutParams.height = 1
                    webView.layoutParams = layoutParams
                }
            }
            // Explicitly ensure WRAP_CONTENT if nothing else worked
            if (initialHeight == ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                webView.layoutParams = layoutParams
            }

            // The height script needs JavaScript. The bridge is removed and added again under the
            // exact name the page script checks for.
            webView.settings.javaScriptEnabled = true
            webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            webView.removeJavascriptInterface("AndroidInterface")
            webView.addJavascriptInterface(jsBridge, "AndroidInterface")
            webView.webViewClient = TableWebViewClient()

            try {
                // --- 使用 Flexmark 进行转换 ---
                val document = parser.parse(chunk.markdown())
                val htmlFragment = renderer.render(document)
                // --- 结束转换 ---

                val fullHtml = htmlDocument(htmlFragment) // 包装 GFM HTML
                // Any load still running from the previous chunk is stopped first, because its
                // script would report through the same bridge, which is now tagged with this
                // chunk's id.
                webView.stopLoading()
                webView.loadDataWithBaseURL(null, fullHtml, "text/html", "UTF-8", null)
            } catch (e: Exception) {
                // If parsing or rendering throws, a fixed error page is shown instead. It has no
                // script, so no height is reported and the row keeps the height set above.
                webView.loadData("<html><body>Error rendering table.</body></html>", "text/html", "UTF-8")
            }
        }

        /**
         * Setting any WebViewClient keeps link loads inside the WebView, and this one adds nothing
         * beyond the base class.
         */
        inner class TableWebViewClient : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) { super.onPageFinished(view, url); }
        }

        /**
         * Called from onViewRecycled, this clears the bridge and the page so the next bind starts
         * from a blank WebView at WRAP_CONTENT.
         */
        fun recycle() {
            // Reset chunkId to help stale callbacks be ignored
            chunkId = null
            webView.stopLoading()
            webView.removeJavascriptInterface("AndroidInterface")
            webView.webViewClient = WebViewClient()
            // Loading a blank page drops the old table so it cannot show briefly when the holder
            // is rebound to another chunk.
            webView.loadUrl("about:blank")
            // Reset height for recycled view to WRAP_CONTENT to avoid flash of old height
            val layoutParams = webView.layoutParams
            if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                webView.layoutParams = layoutParams
            }
        }
    }

    companion object {
        /**
         * These view type values are returned by getItemViewType and compared in
         * onCreateViewHolder, so each must stay distinct.
         */
        private const val TYPE_PARAGRAPH = 1
        private const val TYPE_TABLE = 2
    }
}
