/*
 * Shows the items of one Orders object as a RecyclerView list, with one inflated row per
 * OrderItem. updateOrders swaps in the order's latest item list and refreshes the whole list. Each
 * view holder then reads that list by position when bound, filling the image, the two names and
 * the title through OrderItem's own helpers and the adapter's context.
 */
package orderinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutOrderInfoItemBinding
import com.garrotec.app.module.orders.bean.OrderItem
import com.garrotec.app.module.orders.bean.Orders

class OrderInfoAdapter(private val mContext: Context) : RecyclerView.Adapter<OrderInfoAdapter.OrderInfoViewHolder>() {

    private var orderItems = arrayListOf<OrderItem>()

    fun updateOrders(orders: Orders) {
        // Keeps a reference to the Orders object's own list rather than a copy, and the !! throws
        // if latestOrderItems is null.
        orderItems = orders.latestOrderItems!!
        notifyDataSetChanged()
    }

    override fun getItemCount() = orderItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderInfoViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_order_info_item, parent, false)
        return OrderInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderInfoViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class OrderInfoViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutOrderInfoItemBinding.bind(containerView)

        fun bind(position: Int) {
            val item = orderItems[position]
            item.setImage(mContext, binding.itemImage)
            binding.nameTwo.text = item.getAsinName(mContext)
            binding.nameOne.text = item.skuName
            binding.title.text = item.title
        }

    }

}
