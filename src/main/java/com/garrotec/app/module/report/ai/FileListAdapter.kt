/*
 * Feeds a RecyclerView with rows that show a file's name plus a second line built from the name
 * and its byte size. The caller pushes a whole new list through replaceItems, which copies it into
 * the adapter's own list and redraws every row. Each row is created as a FileViewHolder, and
 * because that holder is an inner class, bindFile reads its data straight from the adapter's list
 * by position.
 */
package com.garrotec.app.module.report.ai

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAiReportAskFileItemBinding
import com.garrotec.app.util.Ama4sellerUtils
import java.util.ArrayList

class FileListAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter-owned copy of the list, so later changes to the caller's list do not reach the rows
     * until replaceItems is called again.
     */
    private val items = arrayListOf<File>()

    fun replaceItems(list: ArrayList<File>) {
        items.clear()
        items.addAll(list)
        // The whole list is swapped at once, so a full refresh is used instead of per-item change
        // notifications.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns FileViewHolder, so this check always passes here.
        if (holder is FileViewHolder) {
            holder.bindFile(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_ai_report_ask_file_item, parent, false)
        return FileViewHolder(view)
    }

    inner class FileViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding: LayoutAiReportAskFileItemBinding = LayoutAiReportAskFileItemBinding.bind(containerView)

        fun bindFile(position: Int) {
            val file = items[position]
            this.binding.tvFileTitle.text = file.file_name
            // The size is widened to Long for formatBytes and separated from the name text by two
            // spaces.
            this.binding.tvFileType.text =
                "${Ama4sellerUtils.toUpperCaseOrDash(file.file_name)}  ${Ama4sellerUtils.formatBytes(file.file_size.toLong())}"
        }
    }
}
