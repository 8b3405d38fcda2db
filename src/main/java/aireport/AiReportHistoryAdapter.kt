/*
 * Shows a side list of AI report sessions mixed with title rows, choosing each row's layout from
 * the item's isHistory flag. The caller passes the list together with the currently selected
 * session id through updateMessages. History rows compare their own session id with that stored id
 * to choose a background. Tapping a history row makes it the new selection, redraws all rows and
 * then hands the item to the listener; title rows only show text.
 */
package aireport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAiReportLeftPopHistoryItemBinding
import com.garrotec.app.databinding.LayoutAiReportLeftPopTitleItemBinding
import com.garrotec.app.module.report.ai.AiReportHistoryBean

class AiReportHistoryAdapter(
    private val context: Context, private val callback: OnHistoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list as given, not a copy; it starts empty, so the list shows no rows
     * until updateMessages is called.
     */
    private var messages: List<AiReportHistoryBean> = ArrayList()
    /**
     * Shared by every HistoryViewHolder and written both by updateMessages and by row taps, so it
     * always holds the most recent of the two.
     */
    private var sessionId = ""

    interface OnHistoryClickListener {
        fun onHistoryClick(message: AiReportHistoryBean)
    }

    override fun getItemCount(): Int = messages.size

    /**
     * Returns 0 for history items and 1 for title items, and these values must match the branches
     * in onCreateViewHolder; for example, an item with isHistory true maps to 0 and gets a
     * HistoryViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = messages[position]
        return if (item.isHistory) {
            0
        } else {
            1
        }
    }

    fun updateMessages(messages: List<AiReportHistoryBean>, sessionId: String) {
        this.messages = messages
        this.sessionId = sessionId
        // The whole list is redrawn because both the rows and the highlighted session may have
        // changed at once.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = messages[position]
        if (holder is TitleViewHolder) {
            holder.bind(item)
        } else if (holder is HistoryViewHolder) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HistoryViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_ai_report_left_pop_history_item, parent, false
                )
            )
            1 -> TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_ai_report_left_pop_title_item, parent, false
                )
            )
            else -> {
                // getItemViewType only produces 0 or 1, so this branch is reached only if the two
                // methods fall out of step.
                throw IllegalArgumentException("error")
            }
        }
    }

    /**
     * Declared inner so that bind can read and overwrite the adapter's sessionId.
     */
    inner class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = LayoutAiReportLeftPopHistoryItemBinding.bind(itemView)
        fun bind(message: AiReportHistoryBean) {
            binding.tvTitle.text = message.sessionName

            // Highlight the currently selected session
            if (message.sessionId == sessionId) {
                binding.clItem.setBackgroundResource(R.color.bg_ai)
            } else {
                binding.clItem.setBackgroundResource(R.color.white)
            }

            binding.clItem.setOnClickListener {
                // The new id is stored before the redraw so that rebinding highlights the tapped
                // row and clears the old one; the listener is called last, after the list already
                // shows the new selection.
                sessionId = message.sessionId
                notifyDataSetChanged()
                callback.onHistoryClick(message)
            }
        }
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = LayoutAiReportLeftPopTitleItemBinding.bind(itemView)
        fun bind(message: AiReportHistoryBean) {
            binding.tvTitle.text = message.sessionName
        }
    }

}
