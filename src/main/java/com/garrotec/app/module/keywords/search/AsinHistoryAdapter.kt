/*
 * Shows a list of previously searched ASINs, each row with a product image, the formatted ASIN
 * text with a marketplace image beside it, and a tap handler. The owner fills the list through
 * updateHistories and must register a HistoryClickListener through setBackListener; tapping a row
 * sends that Asin's asin and marketplaceId back through the listener.
 */
package com.garrotec.app.module.keywords.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAsinSearchHistoryBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import app.marketplace2.Marketplace

class AsinHistoryAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * lateinit with no default: setBackListener must run before any row is tapped, or the click
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mBack: HistoryClickListener
    private val histories: ArrayList<Asin> = arrayListOf()

    override fun getItemCount() = histories.size

    fun setBackListener(back: HistoryClickListener) {
        this.mBack = back
    }

    /**
     * Replaces the whole list rather than merging, then redraws every row; passing an empty list
     * leaves the view with no rows.
     */
    fun updateHistories(changes: ArrayList<Asin>) {
        histories.clear()
        histories.addAll(changes)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HistoryViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_asin_search_history, parent, false)
        return HistoryViewHolder(view)
    }

    interface HistoryClickListener {
        fun onHistoryClick(asin: String, marketplaceId: String)
    }

    inner class HistoryViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutAsinSearchHistoryBinding.bind(containerView)

        private fun onItemClick(asin: Asin, view: View) {
            mBack.onHistoryClick(asin.asin, asin.marketplaceId)
        }

        fun bind(position: Int) {
            val asin = histories[position]

            // 图片
            GlideImageLoader.loadRewrittenImage(mContext, asin.getImageHighQuantity(), binding.ivPic)
            // ASIN
            val marketId = Marketplace.getRegionImageByMarketplace(asin.marketplaceId)
            val asinStr = String.format(mContext.getString(R.string.item_asin), asin.asin)
            // The marketplace lookup result and the formatted ASIN text go to setDrawableSize
            // together with a size of 14dp converted to whole pixels, so that size follows screen
            // density.
            Ama4sellerUtils.setDrawableSize(mContext, marketId, asinStr, binding.tvAsin, ScreenUtils.dp2pxFloat(14).toInt())

            // 点击事件
            binding.clContent.setOnClickListener { onItemClick(asin, it) }
        }
    }
}
