/*
 * Renders a cost table in a RecyclerView, with one row per entry in rowHeaders and the matching
 * entry in cells supplying that row's figures. The constructor mode picks one row layout for the
 * whole adapter: 0 gives rows with a category icon, 2 gives rows without one, and any other value
 * gives the ad layout with a current and a previous amount. Every row is striped by position and
 * shows a change value whose arrow follows the state of its DataHolder. Callers replace the whole
 * content through setData, which redraws every row.
 */
package app.report.topasin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.holder.DataHolder
import app.holder.StringDataHolder
import com.garrotec.app.R

/**
 * 费用表格
 */
class CostAdapter(private val mode: Int, private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each element must be a StringDataHolder, which supplies the row title.
     */
    private val rowHeaders = ArrayList<Any>()
    /**
     * Parallel to rowHeaders: element i is an ArrayList of DataHolder for row i. It needs at least
     * as many entries as rowHeaders, otherwise binding throws.
     */
    private val cells = ArrayList<Any>()

    /**
     * Copies both lists into the adapter's own lists, so later changes to the caller's lists do
     * not show until setData is called again; notifyDataSetChanged then redraws all rows.
     */
    fun setData(
        rowHeader: ArrayList<Any>,
        cell: ArrayList<Any>
    ) {
        rowHeaders.clear()
        rowHeaders.addAll(rowHeader)
        cells.clear()
        cells.addAll(cell)
        notifyDataSetChanged()
    }

    /**
     * Only rowHeaders decides the count, which is why cells must be at least as long.
     */
    override fun getItemCount(): Int {
        return rowHeaders.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is CostHolder) {
            // Odd positions get the split-line colour and even ones the common background, so row
            // 0 is plain and row 1 shaded. Both branches are needed because recycled views keep
            // their last background.
            if (i % 2 == 1) {
                holder.rowItem!!.setBackgroundResource(R.color.common_split_line)
            } else {
                holder.rowItem!!.setBackgroundResource(R.color.common_bg)
            }
            // Icons are tied to fixed positions 0 through 8, so the rows are expected in this
            // order: all, purchase, logistics, commission, promotion, FBA, CPC, tax, other.
            when (i) {
                0 ->
                    holder.icon!!.setImageResource(R.drawable.cost_all_icon)
                1 ->
                    holder.icon!!.setImageResource(R.drawable.cost_purchase_icon)
                2 ->
                    holder.icon!!.setImageResource(R.drawable.cost_logistics_icon)
                3 ->
                    holder.icon!!.setImageResource(R.drawable.cost_commission_icon)
                4 ->
                    holder.icon!!.setImageResource(R.drawable.cost_promotion_icon)
                5 ->
                    holder.icon!!.setImageResource(R.drawable.cost_fba_icon)
                6 ->
                    holder.icon!!.setImageResource(R.drawable.cost_cpc_icon)
                7 ->
                    holder.icon!!.setImageResource(R.drawable.cost_tax_icon)
                8 ->
                    holder.icon!!.setImageResource(R.drawable.cost_other_icon)
            }
            val row = rowHeaders[i] as StringDataHolder
            holder.title!!.text = row.data.toString()

            val cell = cells[i] as ArrayList<DataHolder>
            // cell[0] is the amount and cell[1] the change; a state of 1 shows the up arrow and
            // any other state the down arrow.
            holder.cost!!.text = cell[0].data.toString()
            if (cell[1].state == 1) {
                holder.updownIcon!!.setImageResource(R.drawable.report_up)
            } else {
                holder.updownIcon!!.setImageResource(R.drawable.report_down)
            }
            holder.updown!!.text = cell[1].data.toString()
        }
        // No icon here; rows are striped the same way.
        if (holder is CostNoIconHolder) {
            if (i % 2 == 1) {
                holder.rowItem!!.setBackgroundResource(R.color.common_split_line)
            } else {
                holder.rowItem!!.setBackgroundResource(R.color.common_bg)
            }
            val row = rowHeaders[i] as StringDataHolder
            holder.title!!.text = row.data.toString()

            val cell = cells[i] as ArrayList<DataHolder>
            holder.cost!!.text = cell[0].data.toString()
            if (cell[1].state == 1) {
                holder.updownIcon!!.setImageResource(R.drawable.report_up)
            } else {
                holder.updownIcon!!.setImageResource(R.drawable.report_down)
            }
            holder.updown!!.text = cell[1].data.toString()
        }

        if (holder is AdCostHolder) {
            if (i % 2 == 1) {
                holder.rowItem!!.setBackgroundResource(R.color.common_split_line)
            } else {
                holder.rowItem!!.setBackgroundResource(R.color.common_bg)
            }
            val row = rowHeaders[i] as StringDataHolder
            holder.title!!.text = row.data.toString()
            val cell = cells[i] as ArrayList<DataHolder>
            // Ad rows use three cells: the current amount, the previous amount, and then the
            // change, whose state picks the arrow as in the other layouts.
            holder.cost!!.text = cell[0].data.toString()
            holder.costLast!!.text = cell[1].data.toString()
            if (cell[2].state == 1) {
                holder.updownIcon!!.setImageResource(R.drawable.report_up)
            } else {
                holder.updownIcon!!.setImageResource(R.drawable.report_down)
            }
            holder.updown!!.text = cell[2].data.toString()
        }
    }

    /**
     * The viewType argument is ignored and mode alone chooses the layout, so all rows in one
     * adapter share a holder type and only the matching branch in onBindViewHolder runs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                CostHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_cost_row, parent, false))
            }
            2 -> {
                CostNoIconHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_cost_row_no_icon, parent, false))
            }
            else -> {
                AdCostHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_cost_ad_row, parent, false))
            }
        }

    }

    /**
     * Views are looked up once per holder. The fields are nullable but are bound with !!, so each
     * row layout must contain these ids.
     */
    class CostHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {
        val icon: ImageView? = itemView.findViewById(R.id.row_icon)
        val title: TextView? = itemView.findViewById(R.id.row_title)
        val cost: TextView? = itemView.findViewById(R.id.row_cost)
        val updownIcon: ImageView? = itemView.findViewById(R.id.row_updown_icon)
        val updown: TextView? = itemView.findViewById(R.id.row_updown)
        val rowItem: LinearLayout? = itemView.findViewById(R.id.row_item)

    }

    class CostNoIconHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {
        val title: TextView? = itemView.findViewById(R.id.row_title)
        val cost: TextView? = itemView.findViewById(R.id.row_cost)
        val updownIcon: ImageView? = itemView.findViewById(R.id.row_updown_icon)
        val updown: TextView? = itemView.findViewById(R.id.row_updown)
        val rowItem: LinearLayout? = itemView.findViewById(R.id.row_item)

    }

    class AdCostHolder(private val containerView: View) : RecyclerView.ViewHolder(containerView) {
        val title: TextView? = itemView.findViewById(R.id.row_title)
        val cost: TextView? = itemView.findViewById(R.id.row_cost)
        val costLast: TextView? = itemView.findViewById(R.id.row_cost_last)
        val updownIcon: ImageView? = itemView.findViewById(R.id.row_updown_icon)
        val updown: TextView? = itemView.findViewById(R.id.row_updown)
        val rowItem: LinearLayout? = itemView.findViewById(R.id.row_item)

    }
}
