/*
 * Renders a chat between a user and an AI as a RecyclerView list. User rows show either plain text
 * or a file list parsed from JSON. AI rows show streamed thinking and reply text, and on
 * completion re-render the reply as markdown chunks tagged as native text or web tables. While a
 * reply streams, partial updates arrive as payloads: fixed string tokens reset or complete a row,
 * a private marker object refreshes the praise icons, and any other string is appended according
 * to the message phase. Holders change `message.praise` in place and report user actions through
 * `OnActionListener` with integer codes.
 */
package com.garrotec.app.module.report.ai

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAiReportAnswerItemBinding
import com.garrotec.app.databinding.LayoutAiReportAskItemBinding
import app.report.markdown.MarkdownChunkAdapter
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import java.util.ArrayList

/**
 * The adapter reads `messages` by position and never adds or removes entries. Whoever changes the
 * list must notify the adapter, and can use `indexOfMessage` to find the row to notify.
 */
class ChatAdapter(
    private val mContext: Context,
    private val messages: List<ChatMessage>,
    private val callback: OnActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This single Gson instance is shared by every `AskViewHolder`, because they are inner
     * classes, and is used to parse file messages.
     */
    val gson = Gson()

    companion object {
        // `Any()` compares by identity, so only this exact instance matches the `PAYLOAD_MARKER`
        // branch of the payload `when`. Callers get it from `getPayloadMarker` when they request a
        // praise-icon refresh.
        private val PAYLOAD_MARKER = Any()
        fun getPayloadMarker() = PAYLOAD_MARKER
    }

    override fun getItemCount(): Int = messages.size

    /**
     * The codes 1 and 2 must match the branches in `onCreateViewHolder`. The `when` covers both
     * `SenderType` values with no else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (messages[position].sender) {
            SenderType.USER -> 1
            SenderType.AI -> 2
        }
    }

    /**
     * Returns -1 when no message has the id. If ids repeat, the first match wins.
     */
    fun indexOfMessage(messageId: String): Int {
        return messages.indexOfFirst { it.id == messageId }
    }

    // 拆分 Markdown 内容，并打上标签
    fun splitMarkdownBlocks(id: String, markdown: String): List<MarkdownChunk> {
        // Splits on runs of two or more newlines, trims each piece, and drops empty pieces. Each
        // table block raises `index`, and every chunk from the first table onward gets the
        // suffixed id. For example, "intro\n\n|a|b|\n|-|-|\n|1|2|\n\noutro" with id "m" gives
        // ("m", NATIVE_TEXT), ("m_1", WEB_TABLE), ("m_1", NATIVE_TEXT).
        val blocks = ArrayList<MarkdownChunk>()
        // The GFM tables extension is needed for pipe tables to parse as `TableBlock`. Without it,
        // every block would come out as NATIVE_TEXT.
        val extensions = listOf(org.commonmark.ext.gfm.tables.TablesExtension.create())
        blocks.clear()
        val content = markdown.trim()
        var index = 0
        // Single newlines stay inside a block, so the rows of one table stay together in one
        // chunk.
        val items = Regex("\\n{2,}").split(content, 0)
        // The parser is built once per call and reused for every block.
        val parser = org.commonmark.parser.Parser.builder().extensions(extensions).build()
        items.forEach {
            val item = it.trim()
            if (item.isNotEmpty()) {
                // a block whose first parsed node is a table is shown as a web table
                val type: HybridBlockType
                // Only the first top-level node of the block decides the type.
                if (parser.parse(item).firstChild is org.commonmark.ext.gfm.tables.TableBlock) {
                    index++
                    type = HybridBlockType.WEB_TABLE
                } else {
                    type = HybridBlockType.NATIVE_TEXT
                }
                // `index` 0 means no table has appeared yet, so the chunk keeps the message id
                // unchanged.
                if (index == 0) {
                    blocks.add(MarkdownChunk(id, type, item))
                } else {
                    blocks.add(MarkdownChunk("${id}_${index}", type, item))
                }
            }
        }
        return blocks
    }

    /**
     * A full bind sends AI rows to `bind` and user rows to `bindAsk`.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatMessage = messages[position]
        if (holder is AnswerViewHolder) {
            holder.bind(chatMessage)
            return
        } else if (holder is AskViewHolder) {
            holder.bindAsk(chatMessage)
            return
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_ai_report_ask_item, parent, false)
                AskViewHolder(view)
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_ai_report_answer_item, parent, false)
                AnswerViewHolder(view)
            }

            else -> {
                // This branch cannot be reached while `getItemViewType` returns only 1 or 2.
                throw IllegalArgumentException("error")
            }
        }
    }

    // 使用 payload 进行局部更新
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Only answer rows with payloads take the partial path. Everything else falls back to
        // `super`, which runs the full two-argument bind. Payloads are handled in list order, so
        // several merged chunks are appended in sequence. The literal token cases come before `is
        // String`, so control tokens are never appended as text, and "payload_think_update" does
        // nothing.
        if (payloads.isNotEmpty() && holder is AnswerViewHolder) {
            val message = messages[position]
            payloads.forEach { payload ->
                when (payload) {
                    "payload_start_messaging" -> holder.resetMessageViews()
                    "payload_complete", "payload_error" -> holder.bindCompleted(message)
                    PAYLOAD_MARKER -> holder.updatePraiseIcons(message)
                    "payload_think_update" -> {}
                    // 追加思考过程内容
                    is String -> {
                        // The current phase of the message decides which view receives the chunk.
                        // In any other phase the chunk is dropped.
                        if (message.phase == AiPhase.THINKING) {
                            holder.appendThinkChunk(payload)
                        } else if (message.phase == AiPhase.MESSAGING) {
                            holder.appendMessageChunk(payload) // 追加响应内容
                        }
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * One file-list adapter is created per holder and reused across binds. Its contents are
     * replaced on each file message.
     */
    inner class AskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var binding = LayoutAiReportAskItemBinding.bind(itemView)
        private val fileAdapter = FileListAdapter(itemView.context)

        init {
            binding.rvFile.layoutManager = LinearLayoutManager(itemView.context)
            binding.rvFile.adapter = fileAdapter
        }


        /**
         * Content is treated as JSON only when it contains "files". Any parse exception leaves
         * `fileBean` null, so the content is shown as plain text. For example,
         * `{"files":[…],"message":"hi"}` shows the file list plus "hi".
         */
        fun bindAsk(chatMessage: ChatMessage) {
            binding.tvAsk.visibility = View.VISIBLE
            binding.rvFile.visibility = View.GONE
            // Empty content leaves an empty, visible text view and a hidden file list.
            if (chatMessage.content.isEmpty()) {
                binding.tvAsk.text = ""
                return
            }
            var fileBean: AiReportFileBean? = null
            if (chatMessage.content.contains("files")) {
                try {
                    fileBean = gson.fromJson(chatMessage.content, AiReportFileBean::class.java)
                } catch (e: Exception) {
                    // not a file message; shown as plain text below
                }
            }
            if (fileBean != null) {
                if (fileBean.files.isNotEmpty()) {
                    binding.rvFile.visibility = View.VISIBLE
                    fileAdapter.replaceItems(ArrayList(fileBean.files))
                } else {
                    binding.rvFile.visibility = View.GONE
                }
                // An empty message hides the text view, so a files-only question shows just the
                // list.
                if (fileBean.message.isNotEmpty() == true) {
                    binding.tvAsk.text = fileBean.message
                    binding.tvAsk.visibility = View.VISIBLE
                } else {
                    binding.tvAsk.visibility = View.GONE
                }
            } else {
                binding.tvAsk.text = chatMessage.content
                binding.tvAsk.visibility = View.VISIBLE
                binding.rvFile.visibility = View.GONE
            }
        }
    }

    /**
     * The row has a collapsible thinking section, a plain streaming text view, and a markdown
     * chunk list that is used once the reply is complete.
     */
    inner class AnswerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var binding = LayoutAiReportAnswerItemBinding.bind(itemView)

        /**
         * When `tvMessage` is hidden, as after `resetMessageViews`, the first chunk replaces the
         * old text and shows the divider line. Later chunks append.
         */
        fun appendMessageChunk(chunk: String) {
            if (binding.tvMessage.visibility == View.GONE) {
                binding.tvMessage.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
                binding.tvMessage.text = chunk
            } else {
                binding.tvMessage.append(chunk)
            }
        }

        /**
         * `tvThink` counts as empty when it holds nothing or only the localized thinking
         * placeholder. In that case the chunk replaces the text; otherwise it is appended.
         */
        fun appendThinkChunk(chunk: String) {
            if (binding.tvThink.text != FilterRadioLabels.getLocalizedString(R.string.ai_agent_reply_thinking) && binding.tvThink.text.isNotEmpty()) {
                binding.tvThink.append(chunk)
            } else {
                binding.tvThink.text = chunk
            }
            binding.tvThink.visibility = View.VISIBLE
        }

        /**
         * Clearing `tvThink` first keeps a recycled holder from showing another message's
         * thinking. As a result, a full bind of a COMPLETED message finds `tvThink` empty, so
         * `bindCompleted` hides both the thinking text and the line.
         */
        fun bind(message: ChatMessage) {
            binding.tvThink.text = ""
            when (message.status) {
                MessageStatus.IN_PROGRESS -> bindThinking(message)
                MessageStatus.COMPLETED -> bindCompleted(message)
                MessageStatus.STOP -> bindCompleted(message)
            }
        }

        /**
         * The stored content is thinking text in the THINKING phase and reply text in the
         * MESSAGING phase. While streaming, the markdown list stays hidden and `tvMessage` shows
         * the raw reply.
         */
        private fun bindThinking(message: ChatMessage) {
            binding.llThinkStatus.visibility = View.VISIBLE
            binding.tvThinkStatus.text =
                FilterRadioLabels.getLocalizedString(R.string.ai_agent_reply_thinking)
            binding.tvThink.text =
                if (message.phase == AiPhase.THINKING) message.content else ""
            binding.tvThink.visibility =
                if (binding.tvThink.length() > 0) View.VISIBLE else View.GONE
            if (message.phase == AiPhase.MESSAGING) {
                if (message.content.isNotEmpty()) {
                    binding.tvMessage.text = message.content
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.line.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.tvMessage.visibility = View.GONE
                    binding.line.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                }
            } else {
                binding.tvMessage.visibility = View.GONE
                binding.line.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
            }
            binding.clFeedback.visibility = View.GONE
            // The fold state is read by comparing the drawable's `constantState` with
            // `icon_open_down`. "Down" means expanded, so a click collapses the section; any other
            // icon expands it. The listener captures this message, so it is set again on every
            // bind.
            binding.llThinkStatus.setOnClickListener { view ->
                if (binding.icFold.drawable != null && binding.icFold.drawable.constantState != null &&
                    binding.icFold.drawable.constantState!! == ContextCompat.getDrawable(
                        mContext,
                        R.drawable.icon_open_down
                    )!!.constantState
                ) {
                    binding.icFold.setImageResource(R.drawable.icon_open_up)
                    binding.tvThink.visibility = View.GONE
                    binding.line.visibility = View.GONE
                } else {
                    binding.icFold.setImageResource(R.drawable.icon_open_down)
                    binding.tvThink.visibility =
                        if (binding.tvThink.text.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.line.visibility =
                        if (message.phase == AiPhase.MESSAGING) View.VISIBLE else View.GONE
                }
            }
        }

        /**
         * Builds a new chunk list and a new `MarkdownChunkAdapter` from the whole content on each
         * call. The chunks are shown only in the MESSAGING phase.
         */
        fun bindCompleted(message: ChatMessage) {
            binding.llThinkStatus.visibility = View.VISIBLE
            binding.tvThink.visibility =
                if (binding.tvThink.text.isNotEmpty() && !message.isHistory) View.VISIBLE else View.GONE
            binding.tvMessage.visibility = View.GONE
            val markdownBlocks = splitMarkdownBlocks(message.id, message.content)
            binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
            binding.recyclerView.adapter =
                MarkdownChunkAdapter(mContext, markdownBlocks)
            binding.recyclerView.visibility =
                if (message.phase == AiPhase.MESSAGING) View.VISIBLE else View.GONE
            binding.line.visibility =
                if (message.phase == AiPhase.MESSAGING && binding.tvThink.text.isNotEmpty() && !message.isHistory) View.VISIBLE else View.GONE
            val defaultColor = ContextCompat.getColor(itemView.context, R.color.common_6)
            val errorColor = ContextCompat.getColor(itemView.context, android.R.color.holo_red_dark)
            // A negative duration shows the stopped text. Otherwise whole seconds are shown, for
            // example 2500 ms becomes "2". History rows hide the fold icon.
            if (message.durationMillis != null) {
                val seconds = message.durationMillis!! / 1000
                if (message.content.contains("error", ignoreCase = true)) {

                }
                if (message.durationMillis!! < 0) {
                    binding.tvThinkStatus.text =
                        FilterRadioLabels.getLocalizedString(R.string.ai_agent_thought_stop)
                } else {
                    binding.tvThinkStatus.text =
                        String.format(
                            FilterRadioLabels.getLocalizedString(R.string.ai_agent_reply_thought),
                            seconds.toString()
                        )
                }
                binding.tvThinkStatus.setTextColor(defaultColor)
                binding.icFold.visibility = if (!message.isHistory) View.VISIBLE else View.GONE
            } else {
                // With no duration, content containing "error" in any case shows a red "error"
                // status and forces the markdown list visible. Otherwise the whole status row is
                // hidden.
                if (message.content.contains("error", ignoreCase = true)) {
                    binding.tvThinkStatus.text = "error"
                    binding.tvThinkStatus.setTextColor(errorColor)
                    binding.recyclerView.visibility = View.VISIBLE
                } else {
                    binding.llThinkStatus.visibility = View.GONE
                }
            }

            //赞赏处理
            binding.clFeedback.visibility =
                if (message.status != MessageStatus.STOP && message.content.isNotEmpty()) View.VISIBLE else View.GONE
            // This is the same fold toggle as in `bindThinking`, set again so it captures the
            // completed message's phase.
            binding.llThinkStatus.setOnClickListener { view ->
                if (binding.icFold.drawable != null && binding.icFold.drawable.constantState != null &&
                    binding.icFold.drawable.constantState!! == ContextCompat.getDrawable(
                        mContext,
                        R.drawable.icon_open_down
                    )!!.constantState
                ) {
                    binding.icFold.setImageResource(R.drawable.icon_open_up)
                    binding.tvThink.visibility = View.GONE
                    binding.line.visibility = View.GONE
                } else {
                    binding.icFold.setImageResource(R.drawable.icon_open_down)
                    binding.tvThink.visibility =
                        if (binding.tvThink.text.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.line.visibility =
                        if (message.phase == AiPhase.MESSAGING) View.VISIBLE else View.GONE
                }
            }
            // Action codes sent to the callback: 0 copy, 1 like toggled, 2 feedback, 3 reply.
            binding.tvReply.setOnClickListener { callback.onAction(3, message) }
            updatePraiseIcons(message)
            // Like toggles `praise` between 1 and 0; a value of 2 also becomes 1. The icons are
            // re-tinted before the callback runs, so the UI changes even if the callback fails.
            binding.ivLike.setOnClickListener { view ->
                if (message.praise == 1) {
                    message.praise = 0
                } else {
                    message.praise = 1
                }
                updatePraiseIcons(message)
                callback.onAction(1, message)
            }
            binding.ivFeedback.setOnClickListener { callback.onAction(2, message) }
            binding.ivCopy.setOnClickListener { callback.onAction(0, message) }
        }

        /**
         * `praise` 1 tints the like icon and 2 tints the feedback icon. Any other value leaves
         * both neutral, so at most one icon is highlighted.
         */
        fun updatePraiseIcons(message: ChatMessage) {
            if (message.praise == 1) {
                binding.ivLike.setColorFilter(ContextCompat.getColor(mContext, R.color.line7))
            } else {
                binding.ivLike.setColorFilter(ContextCompat.getColor(mContext, R.color.common_9))
            }
            if (message.praise == 2) {
                binding.ivFeedback.setColorFilter(ContextCompat.getColor(mContext, R.color.line7))
            } else {
                binding.ivFeedback.setColorFilter(ContextCompat.getColor(mContext, R.color.common_9))
            }
        }

        /**
         * Called for "payload_start_messaging". Hiding `tvMessage` makes the next
         * `appendMessageChunk` replace its text instead of appending to it.
         */
        fun resetMessageViews() {
            binding.tvMessage.visibility = View.GONE
            binding.line.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * `type` is one of the codes set in `bindCompleted`: 0 copy, 1 like, 2 feedback, 3 reply.
     */
    interface OnActionListener {
        fun onAction(type: Int, message: ChatMessage)
    }
}
