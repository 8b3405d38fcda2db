/*
 * Shows the add-on options as a single-choice list: setItems replaces the rows and selects the
 * first, a row tap moves the selection and rebinds every row, and getSelectedItem reports the
 * current choice. The purchased limit passed to the constructor and the date range set later are
 * the same for every row.
 */
package com.garrotec.app.pay.add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.databinding.LayoutAddOnItemBinding
import com.garrotec.app.module.newpackage.iapGp
import com.garrotec.app.util.Ama4sellerUtils

/**
 * The add-on quantities on sale (Play items); one row is selected at a time. Each row shows the
 * purchased limit before and after buying it, its price and the service period.
 */
class AddOnAdapter(val mContext: Context, private val limit: Int) : RecyclerView.Adapter<AddOnAdapter.ViewHolder>() {

    private val items: ArrayList<iapGp> = arrayListOf()
    /**
     * Index into items; setItems resets it to 0, so the first row starts selected, and with an
     * empty list getSelectedItem returns null through getOrNull.
     */
    private var selected = 0
    private var dateRange = ""

    fun setItems(list: List<iapGp>?) {
        items.clear()
        list?.let { items.addAll(it) }
        selected = 0
        notifyDataSetChanged()
    }

    fun getSelectedItem(): iapGp? = items.getOrNull(selected)

    fun setDateRange(range: String) {
        dateRange = range
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutAddOnItemBinding.inflate(LayoutInflater.from(mContext), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            cbSelect.isChecked = position == selected
            tvValue.text = Ama4sellerUtils.formatIntegerNullable(item.quantity)
            tvBefore.text = Ama4sellerUtils.formatIntegerNullable(limit)
            // The limit after buying is the current limit plus the row's quantity, e.g. 100 and 50
            // show 150.
            tvAfter.text = Ama4sellerUtils.formatIntegerNullable(limit + item.quantity)
            tvPrice.text = item.price
            tvTime.text = dateRange
            clItem.setOnClickListener {
                // Reads the holder's position at click time rather than the bound position; the
                // full refresh then clears the check on the previously selected row.
                selected = holder.adapterPosition
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(val binding: LayoutAddOnItemBinding) : RecyclerView.ViewHolder(binding.root)
}
