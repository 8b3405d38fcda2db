/*
 * Renders reply templates as rows with a selection mark and keeps one selected position shared by
 * all rows. A row tap stores its position, notifies the listener, and redraws every row so that
 * only that row shows the selected icon. getSelectedContent then reads that row's content for the
 * activity.
 */
package com.garrotec.app.module.notification.buyermessage.email.template

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemTemplateReplyBinding
import com.garrotec.app.module.notification.buyermessage.email.reply.ReplyTemplate

class TemplateReplyAdapter(val templateListener: OnTemplateSelectListener) : BaseRecyclerAdapter<ReplyTemplate>() {
    /**
     * Tapping the already selected row keeps it selected, and nothing in this class sets the value
     * back to -1.
     */
    private var selectedPosition = -1 // -1：无选择

    interface OnTemplateSelectListener {
        fun onTemplateSelected(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_template_reply, parent, false)
        return TemplateViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TemplateViewHolder
        val bean = items[position]
        holder.bind(bean, position)
    }

    fun getSelectedContent(): String? {
        if (selectedPosition == -1) {
            return ""
        }

        // Example: after a tap on the third row, selectedPosition is 2 and this returns
        // items[2].content.
        return items[selectedPosition].content
    }

    inner class TemplateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding: LayoutItemTemplateReplyBinding = LayoutItemTemplateReplyBinding.bind(view)

        fun bind(bean: ReplyTemplate, position: Int) {
            binding.templateName.text = bean.title
            binding.templateContent.text = bean.content

            if (selectedPosition == position) {
                binding.selectFlg.setImageResource(R.drawable.buy_select)
            } else {
                binding.selectFlg.setImageResource(R.drawable.buy_unselect)
            }

            binding.root.setOnClickListener {
                // The position is captured at bind time; the full redraw after each tap rebinds
                // every row and refreshes these listeners.
                onItemClick(position)
            }
        }

        private fun onItemClick(position: Int) {
            selectedPosition = position
            templateListener.onTemplateSelected(position)
            // A full refresh is used because the previously selected row must also be redrawn with
            // its unselected icon.
            notifyDataSetChanged()
        }
    }

}
