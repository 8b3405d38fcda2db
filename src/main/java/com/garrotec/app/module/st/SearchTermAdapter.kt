/*
 * Shows a list of SearchTermCountBean rows, each with a product image, the formatted ASIN, a
 * marketplace region drawable and the title, and reports taps back through OnAsinClickListener.
 * updateItems replaces the whole backing list. Every view holder reads that shared list by
 * position when it is bound. setOnAsinClickListener must be called before any row is tapped,
 * because the click handler reads the lateinit mBack.
 */
package com.garrotec.app.module.st

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutProductAsinItemBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader as ImageLoader
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import app.marketplace2.Marketplace

class SearchTermAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: ArrayList<SearchTermCountBean> = arrayListOf()
    /**
     * The list is cleared and then refilled, so the adapter keeps its own list and does not see
     * later changes to the caller's list until the next call. notifyDataSetChanged rebinds every
     * visible row.
     */
    fun updateItems(changes: ArrayList<SearchTermCountBean>) {
        this.items.clear()
        this.items.addAll(changes)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductViewHolder) {
            holder.bind51(position)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ProductViewHolder(inflater.inflate(R.layout.layout_product_asin_item, parent, false))
    }

    private lateinit var mBack: OnAsinClickListener

    fun setOnAsinClickListener(back: OnAsinClickListener) {
        mBack = back
    }

    interface OnAsinClickListener {
        fun onAsinClick(asin: String, marketplaceId: String)
    }

    inner class ProductViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutProductAsinItemBinding.bind(containerView)

        /**
         * The click listener is set again on each bind, so a recycled row reports the asin and
         * marketplaceId of its current item rather than an earlier one.
         */
        fun bind51(position: Int) {
            items[position].apply {
                ImageLoader.loadRewrittenImage(mContext, imageHighQuantity, binding.ivProduct)
                binding.tvAsin.text = String.format(mContext.getString(R.string.item_asin), asin)
                val stationId = Marketplace.getRegionImageByMarketplace(marketplaceId)
                Ama4sellerUtils.setDrawableSize(mContext, stationId, titleValue, binding.tvProductName, ScreenUtils.dp2pxFloat(16).toInt())

                binding.clContent.setOnClickListener {
                    mBack.onAsinClick(asin, marketplaceId)
                }
            }
        }
    }
}
