/*
 * Shows a fixed list of column names, chosen by type, as checkable rows, and lets the user pick
 * which columns to show and in what order. setColumns seeds the selection and triggers a full
 * bind. Each full bind sets the label and a click listener. Each click edits selectedIndexes and
 * then requests payload refreshes, which reach bindSelection through the three-argument
 * onBindViewHolder. The order of selectedIndexes is the display order, shown as a number beside
 * each picked row.
 */
package com.garrotec.app.module.analysis.salesprofit.shops

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutColumnSettingItemBinding
import com.garrotec.app.util.FilterRadioLabels
import java.util.LinkedList

/**
 * type picks one of four column sets: 0, 1 and 2 each have their own, and any other value uses the
 * set of twelve.
 */
class ColumnSettingAdapter(private val context: Context, private val type: Int) : RecyclerView.Adapter<ColumnSettingAdapter.ColumnViewHolder>() {

    /**
     * Selected positions in pick order. A row's shown number is its index here plus one, so
     * removing an entry renumbers every entry after it.
     */
    val selectedIndexes = LinkedList<Int>()

    // Positions whose selection state may have changed and need a partial refresh
    private val changedIndexes = LinkedList<Int>()

    /**
     * These counts match the label tables in bindItem: type 0 has labels for positions 0 to 16
     * plus a fallback, giving 18, and the other sets give 7, 9 and 12 the same way.
     */
    override fun getItemCount(): Int {
        return when (type) {
            0 -> 18
            1 -> 7
            2 -> 9
            else -> 12
        }
    }

    override fun onBindViewHolder(holder: ColumnViewHolder, position: Int) {
        holder.bindItem(position)
    }

    override fun onBindViewHolder(holder: ColumnViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload means only the selection may differ, so the label and listener stay as bound.
        // With no payload the base path runs, which calls the two-argument onBindViewHolder and so
        // bindItem.
        if (payloads.isNotEmpty()) {
            holder.bindSelection(position)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColumnViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_column_setting_item,
            parent, false
        )
        return ColumnViewHolder(view)
    }

    /**
     * Takes the given order as the pick order and also marks these positions as changed, so later
     * clicks keep redrawing them. For example, columns [3, 0] show 1 on row 3 and 2 on row 0.
     */
    fun setColumns(columns: LinkedList<Int>) {
        selectedIndexes.clear()
        selectedIndexes.addAll(columns)

        changedIndexes.clear()
        changedIndexes.addAll(columns)

        // A full refresh is used here because every row needs its label and listener bound, not
        // only the selected ones.
        notifyDataSetChanged()
    }

    inner class ColumnViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutColumnSettingItemBinding.bind(containerView)

        /**
         * Labels depend on both type and position. The last branch in each table is the fallback
         * for the highest position.
         */
        fun bindItem(position: Int) {
            bindSelection(position)
            binding.itemName.text = when (type) {
                1 -> {
                    when (position) {
                        0 -> context.getString(R.string.report_view_title)
                        1 -> context.getString(R.string.rank_detail_salesvolume_line_title)
                        2 -> context.getString(R.string.report_exchange_ratio_title)
                        3 -> context.getString(R.string.report_sales_real)
                        4 -> context.getString(R.string.report_profit)
                        5 -> context.getString(R.string.report_profit_ratio_title)
                        else -> context.getString(R.string.report_cost_all_title)
                    }
                }
                2 -> {
                    when (position) {
                        0 -> context.getString(R.string.real_rank)
                        1 -> context.getString(R.string.best_rank)
                        2 -> context.getString(R.string.worse_rank)
                        3 -> context.getString(R.string.onrank_rate)
                        4 -> context.getString(R.string.seller_num)
                        5 -> context.getString(R.string.upload_time)
                        6 -> context.getString(R.string.at_review_star_name)
                        7 -> context.getString(R.string.at_review_num_name)
                        else -> context.getString(R.string.at_sale_price_name)
                    }
                }
                0 -> {
                    when (position) {
                        0 -> context.getString(R.string.report_sales)
                        1 -> context.getString(R.string.report_sales_real)
                        2 -> context.getString(R.string._SALES_ANALYSIS_PROFIT)
                        3 -> context.getString(R.string.profit_rank_rate)
                        4 -> FilterRadioLabels.getLocalizedString(R.string._FBA_INVENTORY_LABEL_STOCK_INVENTORY)
                        5 -> context.getString(R.string.rank_detail_salesvolume_line_title)
                        6 -> context.getString(R.string._COMMON_TH_NET_SALES_COUNT)
                        7 -> context.getString(R.string.ad_sku_order1)
                        8 -> context.getString(R.string.report_cost_all_title)
                        9 -> context.getString(R.string.cost_purchase_cost)
                        10 -> context.getString(R.string.profit_cost_logistics)
                        11 -> context.getString(R.string.profit_cost_commission)
                        12 -> context.getString(R.string.profit_cost_promotion)
                        13 -> context.getString(R.string.fba_cost)
                        14 -> context.getString(R.string.ad_cost)
                        15 -> context.getString(R.string.product_tax)
                        16 -> context.getString(R.string.profit_cost_define)
                        else -> context.getString(R.string.other_cost)
                    }
                }
                else -> {
                    when (position) {
                        0 -> context.getString(R.string.real_rank)
                        1 -> context.getString(R.string.best_rank)
                        2 -> context.getString(R.string.worse_rank)
                        3 -> context.getString(R.string.overlord_index)
                        4 -> context.getString(R.string.at_promotion)
                        5 -> context.getString(R.string.at_sale_price_name)
                        6 -> context.getString(R.string.at_hightest_price)
                        7 -> context.getString(R.string.at_lowest_price)
                        8 -> context.getString(R.string.at_review_num_name)
                        9 -> context.getString(R.string.at_review_star_name)
                        10 -> context.getString(R.string.upload_time)
                        else -> context.getString(R.string.seller_num)
                    }
                }
            }

            // position is captured at bind time, which holds because the number of rows never
            // changes for a given type.
            binding.itemName.setOnClickListener {
                // This is recorded before the checks, so even a refused click adds the row to the
                // redraw set. Entries are never removed here, so the set only grows until
                // setColumns.
                changedIndexes.add(position)
                if (selectedIndexes.contains(position)) {
                    // At least one column has to stay selected
                    if (selectedIndexes.size == 1) {
                        // Puts the checked look back so the only selected row still shows as
                        // selected.
                        binding.itemName.setChecked(true)
                        Toast.makeText(context, context.getString(R.string.setting_column_must_one_more), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    selectedIndexes.remove(position)
                } else {
                    selectedIndexes.add(position)
                }
                // Every touched row is redrawn because a removal shifts the numbers of later
                // picks. For example, with selection [3, 0, 5], tapping row 0 leaves [3, 5], so
                // row 5 must change from 3 to 2. It does, because row 5 entered changedIndexes
                // when it was seeded or picked.
                for (index in changedIndexes) {
                    // A non-empty payload sends the bind down the partial path in the
                    // three-argument onBindViewHolder.
                    notifyItemChanged(index, "payload$index")
                }
            }
        }

        /**
         * Partial rebind used for payload refreshes.
         */
        @SuppressLint("SetTextI18n")
        fun bindSelection(position: Int) {
            if (selectedIndexes.contains(position)) {
                binding.itemName.setChecked(true)
                binding.itemName.setTypeface(null, Typeface.BOLD)
                binding.sort.visibility = View.VISIBLE
                // indexOf is zero-based, so the first pick shows 1.
                binding.sort.text = "${selectedIndexes.indexOf(position) + 1}"
            } else {
                binding.itemName.setChecked(false)
                binding.itemName.setTypeface(null, Typeface.NORMAL)
                binding.sort.visibility = View.GONE
            }
        }
    }
}
