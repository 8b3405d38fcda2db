/*
 * RecyclerView adapter that shows at most the first two entries of an Orders object's
 * latestOrderItems, filling each row with image, name, quantity and SKU. setOrders swaps in the
 * new list and rebinds everything. A click on any row calls the shared OrdersRefreshListener that
 * setClickListener stored.
 */
package com.garrotec.app.module.orders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutLastOrderSubItemBinding
import com.garrotec.app.module.orders.bean.OrderItem
import com.garrotec.app.module.orders.bean.Orders

class LatestOrderItemAdapter(private val mContext: Context) :
        RecyclerView.Adapter<LatestOrderItemAdapter.ItemViewHolder>() {

    /**
     * Replaced whole by setOrders rather than merged; until then it is empty, so the adapter shows
     * zero rows.
     */
    private var items: ArrayList<OrderItem> = ArrayList()
    private var clickListener: OrdersRefreshListener? = null

    override fun getItemCount(): Int {
        // The row count is capped at two: five items give 2 rows, one item gives 1, none gives 0.
        return if (items.size > 2) {
            2
        } else {
            items.size
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_last_order_sub_item,  parent, false))
    }

    internal fun setClickListener(click: OrdersRefreshListener) {
        this.clickListener = click
    }

    fun setOrders(orders: Orders) {
        // A null latestOrderItems throws here instead of clearing the list.
        this.items = orders.latestOrderItems!!
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView){
        private val binding = LayoutLastOrderSubItemBinding.bind(containerView)

        fun bind(position: Int) {
            // Matches the two-row cap in getItemCount, so only positions 0 and 1 read from items.
            if(position > 1){
                return
            }
            val item = items[position]
            val context = mContext
            item.setImage(context, binding.itemImage)
            binding.nameTwo.text = item.getAsinName(context)
            binding.num.text = String.format(context.getString(R.string.item_num), item.quantity)
            binding.nameOne.text = String.format(context.getString(R.string.item_sku), item.sku)
            // The listener is read when the click happens, so a listener set after binding still
            // receives the call.
            itemView.setOnClickListener { clickListener?.onOrdersChanged() }
        }
    }
}
