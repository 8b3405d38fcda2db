/*
 * Shows an order's items in a RecyclerView: setItems copies a list into the adapter's own list and
 * redraws everything, onCreateViewHolder inflates one shared product layout, and each holder fills
 * it from the item at its position. Later changes to the caller's list don't show until setItems
 * is called again.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCommonProductBinding
import com.garrotec.app.module.orders.bean.OrderItem
import com.garrotec.app.util.GlideImageLoader

/**
 * Description: 订单的商品列表适配器
 */
class ProductListAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context = mContext
    private val items = ArrayList<OrderItem>()

    /**
     * Clears before adding, so each call replaces the contents; an empty list leaves the view
     * blank.
     */
    fun setItems(list: ArrayList<OrderItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ProductViewHolder, so this check always passes here.
        if (holder is ProductViewHolder) {
            holder.bindItem(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_common_product, parent, false))
    }

    inner class ProductViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutCommonProductBinding.bind(containerView)

        fun bindItem(position: Int) {
            val item = items[position]
            // Hides parts of the shared layout that this list doesn't use.
            binding.more.visibility = View.GONE
            binding.flContent.visibility = View.GONE
            // 商品图片
            val imageHighQuantity = item.getImageHighQuantity()
            GlideImageLoader.loadRewrittenImage(context, imageHighQuantity, binding.ivProduct)
            binding.tvProductName.text = item.title
            binding.tvProductShop.visibility = View.GONE
            // Four lines: SKU name, the two ASIN labels, then the quantity formatted into the
            // item_num string.
            binding.tvProductAsin.text = "${item.skuName}\n${item.getAsinName(context)}\n${item.getFAsinName(context)}\n" + String.format(context.getString(R.string.item_num), item.quantity)
        }
    }
}
