/*
 * Acts as a RecyclerView adapter for the fixed first column of a ranking table. Each row is built
 * once with a rank label, a 96-pixel image and a title view, and binding only refills them.
 * setData replaces the rows and setExpanded switches titles on or off, and both redraw every row.
 */
package com.garrotec.app.module.at.rank.category

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrotec.app.module.at.rank.bean.ATRankBean
import com.garrotec.app.util.Ama4sellerUtils

/**
 * Fixed first column of the best-seller table: rank and image, plus title and ASIN when the
 * table is expanded.
 */
class ATCategoryHeaderAdapter(private val context: Context) : RecyclerView.Adapter<ATCategoryHeaderAdapter.Holder>() {

    private val beans = ArrayList<ATRankBean>()
    private var expanded = false

    fun setData(list: List<ATRankBean>) {
        beans.clear()
        // The rows are copied, so later changes to the caller's list show only after another
        // setData.
        beans.addAll(list)
        notifyDataSetChanged()
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.setPadding(16, 16, 16, 16)
        val rank = TextView(context)
        val img = ImageView(context)
        val title = TextView(context)
        row.addView(rank)
        row.addView(img, LinearLayout.LayoutParams(96, 96))
        row.addView(title)
        return Holder(row, rank, img, title)
    }

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = beans[position]
        holder.rank.text = bean.getRank(context)
        // Collapsed rows clear the title text, while the view itself stays in the row.
        holder.title.text = if (expanded) "${bean.title}\n${bean.asin}" else ""
        // When isActivityAlive returns false, no load starts and holder.img is left as it was,
        // which on a recycled row can be an earlier bean's image.
        if (Ama4sellerUtils.isActivityAlive(context)) {
            Glide.with(context).load(bean.imageUrl).into(holder.img)
        }
    }

    class Holder(row: LinearLayout, val rank: TextView, val img: ImageView, val title: TextView) : RecyclerView.ViewHolder(row)
}
