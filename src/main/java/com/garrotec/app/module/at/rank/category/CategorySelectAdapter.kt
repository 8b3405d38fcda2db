/*
 * Lists the tracked categories as padded TextViews, colouring the row whose category is the very
 * same object as the selected one, and forwards a tap to the listener set through setListener.
 * setData replaces both the rows and the selection and redraws every row.
 */
package com.garrotec.app.module.at.rank.category

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.module.analysis.categoryrank.filter.CategorySelectListener
import com.garrotec.app.module.at.rank.bean.ATCategoryLimitBean

/** The tracked categories in the switch dialog of ATCategoryRankActivity; the current one in blue. */
class CategorySelectAdapter(private val context: Context) : RecyclerView.Adapter<CategorySelectAdapter.Holder>() {

    private val categories = ArrayList<ATCategoryLimitBean.ATCategoryTrackedBean>()
    /**
     * Compared by identity in onBindViewHolder, so it must be one of the objects in the list
     * passed to setData; an equal copy is not highlighted.
     */
    private var selected: ATCategoryLimitBean.ATCategoryTrackedBean? = null
    /**
     * Null until setListener is called; taps before that do nothing.
     */
    private var listener: CategorySelectListener? = null

    fun setListener(listener: CategorySelectListener) {
        this.listener = listener
    }

    /** showExample (the list is the demo category) changes nothing in the rows. */
    fun setData(list: List<ATCategoryLimitBean.ATCategoryTrackedBean>, selected: ATCategoryLimitBean.ATCategoryTrackedBean, showExample: Boolean) {
        categories.clear()
        categories.addAll(list)
        this.selected = selected
        // A full redraw, since both the rows and the highlighted row may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        // setPadding takes pixels, so rows get 32 by 24 pixels of padding whatever the screen
        // density.
        text.setPadding(32, 24, 32, 24)
        return Holder(text)
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = categories[position]
        holder.text.text = category.fullName
        holder.text.setTextColor(ContextCompat.getColor(context, if (category === selected) R.color.blue_text else R.color.color_header_text))
        // The lambda captures the category bound at this moment; a recycled view gets a new lambda
        // on its next bind.
        holder.text.setOnClickListener { listener?.onCategorySelected(category) }
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
