package com.garrotec.app.module.analysis.categoryrank.filter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.module.at.rank.category.FilterConfirmListener

/**
 * Options of one filter in a bottom sheet; a tap picks the option and tells the listener. The
 * picked option is shown in blue.
 */
class FilterAdapter(private val context: Context) : RecyclerView.Adapter<FilterAdapter.Holder>() {

    private val options = ArrayList<String>()
    private var selected = ""
    private var listener: FilterConfirmListener? = null

    fun setListener(listener: FilterConfirmListener) {
        this.listener = listener
    }

    /** current: the option now in force; none picked yet means the first (unfiltered) option. */
    fun setData(options: List<String>, current: String) {
        this.options.clear()
        this.options.addAll(options)
        selected = if (options.contains(current)) current else options.firstOrNull() ?: ""
        notifyDataSetChanged()
    }

    fun getSelected(): String = selected

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        text.setPadding(32, 24, 32, 24)
        return Holder(text)
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = options[position]
        holder.text.text = option
        holder.text.setTextColor(ContextCompat.getColor(context, if (option == selected) R.color.blue_text else R.color.color_sub_text))
        holder.text.setOnClickListener {
            selected = option
            notifyDataSetChanged()
            listener?.onItemSelected()
        }
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
