/*
 * Acts as a RecyclerView adapter for the scrolling cells of a ranking table. setData copies the
 * rows and the column order, stores the time zone and currency symbol, and redraws every row. Each
 * bind then rebuilds that row's cells in the stored column order, so a change of columns needs
 * another setData call.
 */
package com.garrotec.app.module.at.rank.category

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.module.at.rank.bean.ATRankBean
import java.util.LinkedList

/**
 * Scrolling part of the best-seller table: one cell per chosen column, in the chosen order.
 * Column indexes as in ATCategoryRankActivity.refreshSortColumns: 0 rank, 1 highest rank,
 * 2 lowest rank, 3 days on the list, 4 sellers, 5 release time, 6 star rating, 7 reviews, 8 price.
 */
class ATCategoryBodyAdapter(private val context: Context) : RecyclerView.Adapter<ATCategoryBodyAdapter.Holder>() {

    private val beans = ArrayList<ATRankBean>()
    /**
     * Copied in setData, so later changes to the caller's list do not move cells until setData
     * runs again.
     */
    private val columns = LinkedList<Int>()
    private var timeZoneId = ""
    private var symbol = ""

    fun setData(list: ArrayList<ATRankBean>, columns: LinkedList<Int>, timeZoneId: String, symbol: String) {
        beans.clear()
        beans.addAll(list)
        this.columns.clear()
        this.columns.addAll(columns)
        this.timeZoneId = timeZoneId
        this.symbol = symbol
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.setPadding(0, 16, 0, 16)
        return Holder(row)
    }

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = beans[position]
        // Recycled rows still hold their old cells, so they are cleared first; otherwise each bind
        // would append another set.
        holder.row.removeAllViews()
        columns.forEach { column ->
            val cell = TextView(context)
            // Any column index outside 0 to 7 shows the price with symbol in front.
            cell.text = when (column) {
                0 -> bean.getRank(context)
                1 -> "${bean.highestIndex}"
                2 -> bean.getLow(context)
                3 -> "${bean.stillNum}"
                4 -> "${bean.sellerNum}"
                5 -> bean.getUpdateTime(timeZoneId)
                6 -> "${bean.reviewStar}"
                7 -> "${bean.reviewNum}"
                else -> "$symbol${bean.price}"
            }
            // Every cell gets a fixed width of 240, and LayoutParams sizes are in pixels, so cells
            // look narrower on denser screens.
            holder.row.addView(cell, LinearLayout.LayoutParams(240, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    class Holder(val row: LinearLayout) : RecyclerView.ViewHolder(row)
}
