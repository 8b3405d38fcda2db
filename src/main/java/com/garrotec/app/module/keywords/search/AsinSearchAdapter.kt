/*
 * Lists the ASINs returned by a keyword search and keeps one of them highlighted as selected. The
 * selection is held in selectedAsin and compared by ASIN string in bind, which paints the chosen
 * row with a blue background and primary-colour text and every other row with black text on the
 * unselected background. A tap updates the selection, reports the Asin through AsinClickListener
 * and redraws all rows so the highlight moves, while setSelectedAsin lets the owner set the
 * selection from outside.
 */
package com.garrotec.app.module.keywords.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAsinSearchItemBinding
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels

class AsinSearchAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var mBack: AsinClickListener
    private val asins: ArrayList<Asin> = arrayListOf()
    /**
     * Rows match this by asin alone, so marketplaceId is ignored and two rows with the same ASIN
     * would both be highlighted.
     */
    private var selectedAsin: Asin = Asin()

    override fun getItemCount() = asins.size

    fun setBackListener(back: AsinClickListener) {
        this.mBack = back
    }

    /**
     * Does not call notifyDataSetChanged, so the new highlight appears only when rows are next
     * bound, for example after updateAsins.
     */
    fun setSelectedAsin(select: Asin) {
        selectedAsin = select
    }

    fun updateAsins(changes: ArrayList<Asin>) {
        asins.clear()
        asins.addAll(changes)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AsinViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_asin_search_item, parent, false)
        return AsinViewHolder(view)
    }

    interface AsinClickListener {
        fun onAsinClick(asin: Asin)
    }

    inner class AsinViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutAsinSearchItemBinding.bind(containerView)

        private fun onItemClick(asin: Asin, view: View) {
            selectedAsin = asin
            mBack.onAsinClick(asin)
            // Order matters: selectedAsin is set before the redraw so every rebinding row sees the
            // new choice, and the full redraw is what clears the old highlight.
            notifyDataSetChanged()
        }

        fun bind(position: Int) {
            val asin = asins[position]
            if (selectedAsin.asin == asin.asin) {
                binding.clContent.setBackgroundResource(R.drawable.bg_blue_radius)
                binding.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                binding.tvAsin.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            } else {
                binding.clContent.setBackgroundResource(R.drawable.bg_asin_unselect)
                binding.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                binding.tvAsin.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            }

            // 图片
            GlideImageLoader.loadRewrittenImage(mContext, asin.getImageHighQuantity(), binding.ivPic)

            // 关键词数量
            binding.tvName.text = String.format(FilterRadioLabels.getLocalizedString(R.string.keywordQuery_app_n_keywords), asin.searchTermNumber)
            // ASIN
            binding.tvAsin.text = String.format(mContext.getString(R.string.item_asin), asin.asin)

            // 点击事件
            binding.clContent.setOnClickListener { onItemClick(asin, it) }
        }
    }
}
