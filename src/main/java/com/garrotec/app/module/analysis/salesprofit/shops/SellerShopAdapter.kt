/*
 * Shows one row per seller with a name header and a container holding one inflated cell per shop;
 * the first two rows never get an expand arrow or shop list. updateData swaps the list and display
 * mode and redraws everything, while a click on an expandable row sends a Boolean payload that
 * redraws only that row. The arrow's tag holds the drawable id it currently shows and serves as
 * the row's expanded flag, and each click is also passed to the ShopSelectionListener.
 */
package com.garrotec.app.module.analysis.salesprofit.shops

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSellerWithShopsBinding

class SellerShopAdapter(mContext: Context, sellerExpandOnClick: ShopSelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context = mContext

    val sellerExpandOnClick = sellerExpandOnClick

    private val sellerShops = arrayListOf<CompareSellerShop>()

    // 0 时隐藏 seller 布局; 1 和 2 时可点击展开收起店铺
    private var displayMode = 0

    override fun getItemCount(): Int {
        return sellerShops.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as SellerViewHolder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindViewHolderPayload(holder as SellerViewHolder, position, payloads)
    }

    fun bindViewHolder(holder: SellerViewHolder, i: Int) {
        holder.bindSeller(i)
    }

    /**
     * Empty payloads go to the base adapter, which calls the two-argument onBindViewHolder for a
     * full bind; otherwise only the first payload is read, and it must be a Boolean.
     */
    fun bindViewHolderPayload(holder: SellerViewHolder, i: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            holder.updateExpand(i, payloads[0] as Boolean)
            return
        } else {
            super.onBindViewHolder(holder, i, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_seller_with_shops, parent, false)
        return SellerViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(sellerShops: ArrayList<CompareSellerShop>, d: Int) {
        this.sellerShops.clear()
        this.sellerShops.addAll(sellerShops)
        this.displayMode = d

        notifyDataSetChanged()
    }

    inner class SellerViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        val rootView = containerView
        private val binding = LayoutSellerWithShopsBinding.bind(rootView)

        /**
         * Expanding clears parentCell before adding one cell per shop in list order, so repeated
         * expands don't stack duplicates; collapsing only hides the container.
         */
        fun updateExpand(i: Int, z: Boolean) {
            if (z) {
                binding.icExpand.setImageResource(R.drawable.ic_arrow_drop_up)
                binding.icExpand.tag = R.drawable.ic_arrow_drop_up

                val shops = sellerShops[i].shops
                binding.parentCell.visibility = View.VISIBLE
                binding.parentCell.removeAllViews()
                var index = 0
                for (temp in shops) {
                    val child = View.inflate(context, R.layout.layout_shop_cell, null)
                    binding.parentCell.addView(child, index)
                    child.findViewById<TextView>(R.id.shop_name).text = temp.name
                    index++
                }
            } else {
                binding.icExpand.setImageResource(R.drawable.ic_arrow_drop_down_check)
                binding.icExpand.tag = R.drawable.ic_arrow_drop_down_check
                binding.parentCell.visibility = View.GONE
            }
        }

        fun bindSeller(i: Int) {
            binding.sellerName.text = sellerShops[i].sellerName
            binding.icExpand.tag = R.drawable.ic_arrow_drop_up

            // 前两行没有下拉按钮
            if (i == 0 || i == 1) {
                binding.icExpand.visibility = View.GONE
                binding.sellerLayout.visibility = View.VISIBLE
            } else if (displayMode == 0) {
                binding.sellerLayout.visibility = View.GONE
                binding.icExpand.visibility = View.VISIBLE
            } else {
                binding.sellerLayout.visibility = View.VISIBLE
                binding.icExpand.visibility = View.VISIBLE
            }

            // Cleared because holders are recycled and could otherwise keep a listener from a
            // previous row.
            rootView.setOnClickListener(null)

            if (i == 0 || i == 1) {
                binding.parentCell.visibility = View.GONE
                return
            }

            // Every full bind of row 2 or later shows the shop list open, matching the up-arrow
            // tag set above.
            updateExpand(i, true)

            if (displayMode == 1 || displayMode == 2) {
                rootView.setOnClickListener {
                    // The payload is true when the arrow points down, so a click expands a
                    // collapsed row and collapses an expanded one; i is the position captured at
                    // bind time.
                    notifyItemChanged(i, binding.icExpand.tag == R.drawable.ic_arrow_drop_down_check)
                    sellerExpandOnClick.onShopChanged(i, binding.icExpand.tag == R.drawable.ic_arrow_drop_down_check)
                }
            }

        }
    }
}
