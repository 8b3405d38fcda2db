/*
 * Shows DayAsinProfit entries in a RecyclerView, one cell per entry, each with sales, quantity and
 * total quantity text. setItems replaces the backing list and redraws every row. The view holder
 * is an inner class so that it can read the adapter's list at the bound position.
 */
package app.dayreport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutDayCellItemBinding
import com.garrotec.app.module.report.bean.DayAsinProfit
import kotlinx.android.extensions.LayoutContainer

class DayCellAdapter(private val context: Context) :
    RecyclerView.Adapter<DayCellAdapter.DayCellViewHolder>() {
    val items = ArrayList<DayAsinProfit>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayCellViewHolder {
        return DayCellViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.layout_day_cell_item, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Clears before adding, so a repeated call keeps only the newest entries. Then
     * notifyDataSetChanged makes every visible row rebind.
     */
    fun setItems(beans: ArrayList<DayAsinProfit>) {
        items.clear()
        items.addAll(beans)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DayCellViewHolder, position: Int) {
        holder.bindData(position)
    }

    inner class DayCellViewHolder constructor(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        private val binding: LayoutDayCellItemBinding = LayoutDayCellItemBinding.bind(containerView)
        fun bindData(position: Int) {
            // items is public, so any other change to it must be followed by a notify call. That
            // keeps getItemCount and the positions bound here in step.
            binding.sale.text = items[position].salesText
            binding.quantity.text = items[position].quantityText
            binding.totalQuantity.text = items[position].totalQuantityText
        }
    }
}
