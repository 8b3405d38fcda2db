/*
 * Shows marketplace categories as padded TextViews and hands the tapped category to the onClick
 * lambda given at construction; setData replaces the contents and redraws every row.
 */
package com.garrotec.app.module.at.rank.category.manager

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.module.at.rank.bean.CategoryBean

/** Amazon categories as rows (full path when known); a tap hands the category to onClick. */
class CategoryListAdapter(private val context: Context, private val onClick: (CategoryBean) -> Unit) :
    RecyclerView.Adapter<CategoryListAdapter.Holder>() {

    private val beans = ArrayList<CategoryBean>()

    fun setData(list: List<CategoryBean>) {
        beans.clear()
        beans.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(context)
        text.setPadding(32, 24, 32, 24)
        return Holder(text)
    }

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = beans[position]
        // fullName is shown unless it is empty, in which case the plain name is used; for example
        // fullName "" with name "Toys" shows "Toys".
        holder.text.text = bean.fullName.ifEmpty { bean.name }
        holder.text.setOnClickListener { onClick(bean) }
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
