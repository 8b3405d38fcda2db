/*
 * Shows the AI review analysis history as a RecyclerView list, with one row per
 * AIReviewHistoryBean. updateItems replaces the backing list and redraws it. onCreateViewHolder
 * inflates each row, and the inner holder binds the image, ASIN label, age and progress from the
 * bean at its position. Rows whose status is DONE get a report button that opens
 * AiReviewAnalysisDetailActivity with the report id.
 */
package com.garrotec.app.module.review

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAiReviewHistoryItemBinding
import com.garrotec.app.module.review.detail.AiReviewAnalysisDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.GlideImageLoader as ImageLoader
import app.marketplace2.Marketplace

class AIReviewHistoryAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list. updateItems copies the caller's elements into it, so later
     * changes to the passed list do not show until updateItems is called again.
     */
    private val items = arrayListOf<AIReviewHistoryBean>()

    /**
     * 更新列表
     */
    fun updateItems(list: ArrayList<AIReviewHistoryBean>) {
        items.clear()
        items.addAll(list)
        // Every row is rebound, because no per-item change information is kept.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AIReviewHistoryViewHolder -> {
                holder.bind(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AIReviewHistoryViewHolder(LayoutInflater.from(parent.context).
                inflate(R.layout.layout_ai_review_history_item, parent, false))
    }

    inner class AIReviewHistoryViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView){
        private val binding= LayoutAiReviewHistoryItemBinding.bind(containerView)

        fun bind(position: Int) {
            val item = items[position]
            ImageLoader.loadRewrittenImage(mContext, item.imageUrl, binding.ivPic)
            Ama4sellerUtils.setDrawableSize(mContext,
                    Marketplace.getRegionImageByMarketplace(item.marketplaceId), String.format(mContext.getString(R.string.sale_asin), item.asin), binding.tvAsin, 20)
            // Both branches set visibility and a click listener because holders are recycled, and
            // skipping either would leave a row showing the state of an earlier item. INVISIBLE
            // keeps the hidden view's space, so the row height stays the same.
            if (item.isDone()) {
                binding.tvViewReport.visibility = View.VISIBLE
                binding.llProgress.visibility = View.INVISIBLE
                binding.tvViewReport.setOnClickListener { onReportClick(item, it) }
            } else {
                binding.tvViewReport.visibility = View.INVISIBLE
                binding.llProgress.visibility = View.VISIBLE
                binding.tvViewReport.setOnClickListener { onDisabledReportClick(it) }
            }
            binding.tvProgress.text = item.progress
            binding.tvYear.text = DateUtils.naturalTimeAgo(mContext, item.createTime)
            binding.progress.progress = item.progressPercentage
        }
    }

    /**
     * 查看报告点击事件
     */
    private fun onReportClick(item: AIReviewHistoryBean, view: View?) {
        // 直接跳转
        val intent = Intent(mContext, AiReviewAnalysisDetailActivity::class.java)
        // The report id is passed to the detail screen under the key "id".
        intent.putExtra("id", item.id)
        mContext.startActivity(intent)
    }
    private fun onDisabledReportClick(view: View?) {}
}
