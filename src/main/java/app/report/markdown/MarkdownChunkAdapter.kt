/*
 * Renders a list of markdown chunks in a RecyclerView, showing text chunks in native TextViews
 * through Markwon and table chunks in WebViews through flexmark HTML. For a table row, bind turns
 * the markdown into an HTML page whose script reports its content height back through a JavaScript
 * bridge. The bridge stores that height in AppState.pendingRequests under the chunk id and posts
 * it to the main thread, where it is applied only if the holder still shows that chunk. On a later
 * bind the stored height is applied before loading, so rows scrolled back into view keep their
 * measured size. onViewRecycled resets table holders so late callbacks and old content do not
 * reach the next chunk.
 */
package app.report.markdown

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vladsch.flexmark.html.HtmlRenderer
import com.garrotec.app.R
import com.garrotec.app.module.report.ai.HybridBlockType
import com.garrotec.app.module.report.ai.MarkdownChunk
import com.garrotec.app.util.AppState
import com.vladsch.flexmark.util.data.MutableDataSet as ParserOptions
import java.security.SecureRandom
import com.vladsch.flexmark.parser.Parser as MarkdownParser
import io.noties.markwon.Markwon as MarkdownRenderer
import com.vladsch.flexmark.ext.tables.TablesExtension

class MarkdownChunkAdapter(
    private val context: Context, // 声明 Context
    private var chunks: List<MarkdownChunk>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // --- 用于段落渲染的 Renderer 实例 (延迟初始化) ---
    private val markdownRenderer: MarkdownRenderer by lazy { MarkdownRenderer.create(context) }

    // --- 用于 Markdown -> HTML 转换的 Parser 和 HtmlRenderer 实例 ---
    private val parserOptions = ParserOptions().set(MarkdownParser.EXTENSIONS, listOf(TablesExtension.create()))
    /**
     * Parser and HtmlRenderer share one options set that enables the tables extension, so
     * pipe-table markdown becomes an HTML table element.
     */
    private val parser: MarkdownParser = MarkdownParser.builder(parserOptions)
        .build()
    private val htmlRenderer = HtmlRenderer.builder(parserOptions).build()

    /**
     * WebView calls JavascriptInterface methods off the main thread, so resize posts its layout
     * changes through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper()) // 用于回到主线程

    private val nonceRandom = SecureRandom()

    /**
     * Returns 16 random bytes encoded as Base64 without line breaks, and is called once per
     * wrapped page so each load gets its own nonce.
     */
    private fun newScriptNonce(): String {
        val bytes = ByteArray(16)
        nonceRandom.nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /**
     * Under the Content-Security-Policy, only scripts carrying this page's nonce run, so the
     * height script below executes while script tags inside the rendered markdown are blocked. The
     * table CSS sets display block with overflow-x auto, so wide tables scroll sideways instead of
     * widening the page. The script sends document scrollHeight in CSS pixels, once after a 150 ms
     * timer and again on window load.
     */
    private fun wrapInHtmlPage(content: String): String {
        val nonce = newScriptNonce()
        return """
            <!DOCTYPE html><html><head>
            <meta http-equiv="Content-Security-Policy" content="script-src 'nonce-$nonce'; object-src 'none'; base-uri 'none'; form-action 'none'">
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
                $content
            </div>
            <script type="text/javascript" nonce="$nonce">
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

    /**
     * This when has no else branch, so every HybridBlockType value needs a case here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (chunks[position].type) {
            HybridBlockType.NATIVE_TEXT -> VIEW_TYPE_PARAGRAPH
            HybridBlockType.WEB_TABLE -> VIEW_TYPE_TABLE_WEBVIEW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the table type falls through to the paragraph layout.
        return if (viewType == VIEW_TYPE_TABLE_WEBVIEW) {
            val view = inflater.inflate(R.layout.item_markdown_table_webview, parent, false)
            TableViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_markdown_paragraph, parent, false)
            ParagraphViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chunk = chunks[position]
        when (holder) {
            is ParagraphViewHolder -> {
                markdownRenderer.setMarkdown(holder.textView, chunk.markdownContent)
            }
            is TableViewHolder -> {
                holder.bind(chunk)
            }
        }
    }

    /**
     * Only table holders hold state that must be cleared; paragraph holders are simply rebound.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is TableViewHolder) {
            holder.reset()
        }
    }

    inner class ParagraphViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.paragraph_text_view)
    }

    inner class TableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val webView: WebView = itemView.findViewById(R.id.table_web_view)
        /**
         * The id of the chunk this holder currently shows, or null after reset; resize and
         * applyHeight compare against it to drop callbacks from a page that belongs to an earlier
         * chunk.
         */
        private var chunkId: String? = null

        private val bridge = JsBridge()

        inner class JsBridge {
            @JavascriptInterface
            fun resize(heightCss: Float) {
                val currentId = chunkId ?: return
                val density = context.resources.displayMetrics.density
                // 增加一点缓冲避免边缘裁剪
                val heightPx = (heightCss * density).toInt() + 2

                // Saved before the post so the height survives even if the holder is recycled
                // before the runnable runs, and bind can reuse it.
                AppState.pendingRequests[currentId] = heightPx // Store calculated PX height

                mainHandler.post {
                    applyHeight(this@TableViewHolder, currentId, heightPx)
                }
            }
        } // End of JsBridge

        // Applies the height only if the holder is still bound to the same chunk
        private fun applyHeight(holder: TableViewHolder, targetChunkId: String, heightPx: Int) {
            // Both the id match and a valid adapter position are required, so a height measured
            // for an old chunk never resizes a holder that has since been rebound or detached.
            if (holder.chunkId == targetChunkId && holder.adapterPosition != RecyclerView.NO_POSITION) {
                val layoutParams = holder.webView.layoutParams
                if (layoutParams.height != heightPx) {
                    layoutParams.height = heightPx
                    holder.webView.layoutParams = layoutParams
                }
            }
        }

        fun bind(chunk: MarkdownChunk) {
            // Set first, so any resize that arrives during this load is matched against the new
            // chunk.
            chunkId = chunk.id

            // Reuse the height measured earlier for this chunk, if any
            val storedValue: Int? = AppState.pendingRequests[chunk.id]
            // Without a stored measurement the WebView starts at WRAP_CONTENT until the page
            // reports its height.
            val desiredHeight = storedValue ?: ViewGroup.LayoutParams.WRAP_CONTENT

            val lp = webView.layoutParams
            if (lp.height != desiredHeight) {
                if (desiredHeight > 0 || desiredHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    lp.height = desiredHeight
                    webView.layoutParams = lp
                } else if (storedValue == 0) {
                    lp.height = 1 // Minimal height
                    webView.layoutParams = lp
                } else if (desiredHeight == ViewGroup.LayoutParams.WRAP_CONTENT && lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    webView.layoutParams = lp
                }
            }

            webView.settings.javaScriptEnabled = true
            webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            // Removing the old registration and then adding it again makes the page script's
            // AndroidInterface name point at this holder's bridge. The interface only becomes
            // visible to the page on the next load, so it has to be registered before
            // loadDataWithBaseURL.
            webView.removeJavascriptInterface("AndroidInterface")
            webView.addJavascriptInterface(bridge, "AndroidInterface")
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }
            }

            try {
                val document = parser.parse(chunk.markdownContent)
                val htmlTableOnly = htmlRenderer.render(document)
                val htmlToLoad = wrapInHtmlPage(htmlTableOnly)

                // Stops any load still running in the reused WebView before the new page starts.
                webView.stopLoading()
                // *** 使用 loadDataWithBaseURL ***
                webView.loadDataWithBaseURL(null, htmlToLoad, "text/html", "UTF-8", null)

            } catch (e: Exception) {
                // On a parse or render exception a fixed error page is shown instead; it carries
                // no height script, so the row keeps the height set above.
                val errorHtml = "<html><body>Error rendering table.</body></html>"
                webView.loadData(errorHtml, "text/html", "UTF-8")
            }
        }

        fun reset() {
            // Clearing the id first makes any resize still in flight from the old page return
            // early.
            chunkId = null
            webView.stopLoading()
            webView.removeJavascriptInterface("AndroidInterface")
            webView.webViewClient = WebViewClient() // Clear client
            // Loading a blank page drops the old table so it does not show briefly when the holder
            // is bound to another chunk.
            webView.loadUrl("about:blank") // Clear content
            val layoutParams = webView.layoutParams
            if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT // Reset height
                webView.layoutParams = layoutParams
            }
        }
    } // End of TableViewHolder

    /**
     * The values are only compared to each other in getItemViewType and onCreateViewHolder, so any
     * two distinct numbers work.
     */
    companion object {
        private const val VIEW_TYPE_PARAGRAPH = 1
        private const val VIEW_TYPE_TABLE_WEBVIEW = 2
    }
}
