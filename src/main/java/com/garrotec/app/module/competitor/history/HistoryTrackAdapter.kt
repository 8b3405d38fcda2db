/*
 * Renders rows of tracked-product history from HistoryTrackBean items held by BaseRecyclerAdapter.
 * Each row shows the changed field label, the update time in the marketplace's zone with a GMT
 * offset suffix, the product image, a region-flagged title and the ASIN. Tapping a row opens
 * OperationDetailActivity for that record. Paused records show a cover whose restore and remove
 * buttons report to the OnItemClickListener. That listener must be set through
 * setOnItemClickListener before any button is tapped, because mClickPosition is lateinit.
 */
package com.garrotec.app.module.competitor.history

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutNewCompetitorHistoryItemBinding
import com.garrotec.app.module.competitor.detail.operation.detail.OperationDetailActivity
import com.garrotec.app.module.competitor.detail.operation.detail.OperationFieldUtils
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class HistoryTrackAdapter() : BaseRecyclerAdapter<HistoryTrackBean>() {
    lateinit var mClickPosition: OnItemClickListener
    lateinit var mContext: Context
    /**
     * This constructor sets mContext and an empty item list; rows are inflated and bound with this
     * context.
     */
    constructor(context: Context) : this() {
        this.mContext = context
        this.items = arrayListOf()
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_new_competitor_history_item, parent, false))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        holder as ViewHolder
        // Items are non-null asserted, so a null entry in the list throws here.
        holder.bindData(data!!, mContext)
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)  {
        private val binding = LayoutNewCompetitorHistoryItemBinding.bind(containerView)
        fun bindData(item: HistoryTrackBean, context: Context) {
            binding.tvTitle.text = OperationFieldUtils.getFieldLabelOrDash(item.type)
            // The text is the time formatted in the marketplace's zone, followed by the
            // time_zone_gap format filled with that zone's GMT offset label.
            binding.tvTime.text = DateFormatUtils.formatSecondsInZone(
                    item.updatedAt,
                    MarketplaceUtils.getTimeZoneId(item.marketplaceId)
                ) +
                String.format(
                    context.getString(R.string.time_zone_gap),
                    DateFormatUtils.gmtOffsetLabel(MarketplaceUtils.getTimeZoneId(item.marketplaceId))
                )
            GlideImageLoader.loadRewrittenImage(context, item.getImageHighQuantity(), binding.ivProduct)
            Ama4sellerUtils.setDrawableSize(context,Marketplace.getRegionImageByMarketplace(item.marketplaceId), item.getTitleValue(),
                    binding.tvProductName, ScreenUtils.dp2pxFloat(16).toInt())

            var asinStr = item.asin
            // An empty or null ASIN shows the default_empty string instead.
            if (TextUtils.isEmpty(asinStr)) {
                asinStr = context.getString(R.string.default_empty)
            }
            binding.tvAsin.text = Ama4sellerUtils.joinWithColon(context,FilterRadioLabels.getLocalizedString(R.string.global_app_asin), asinStr)
            // Paused records show a dash in place of the change description.
            if (item.isPause()) {
                binding.tvChange.text = "-"
            } else {
                binding.tvChange.text = item.getChangeName(this@HistoryTrackAdapter.mContext)
            }
            binding.llContent.setOnClickListener {
                // The detail screen receives the index types, the update date formatted in the
                // marketplace's zone, the marketplace id, the ASIN and the frequency of this
                // record.
                val intent = Intent(this@HistoryTrackAdapter.mContext, OperationDetailActivity::class.java)
                intent.putStringArrayListExtra("operation_index", item.getIndexType())
                intent.putExtra("DATE_TIME", DateFormatUtils.formatDateInZone(
                        item.updatedAt,
                        MarketplaceUtils.getTimeZoneId(item.marketplaceId)
                    ))
                intent.putExtra("marketplaceId", item.marketplaceId)
                intent.putExtra("asin", item.asin)
                intent.putExtra("frequent", item.frequent)
                this@HistoryTrackAdapter.mContext.startActivity(intent)
            }

            binding.coverTracker.visibility = if (item.isPause()) View.VISIBLE else View.GONE
            binding.btnRemove.text = FilterRadioLabels.getLocalizedString(R.string.app_track_delete)
            // A no-op listener makes the cover clickable, so the cover itself takes taps on it.
            binding.coverTracker.setOnClickListener { }
            binding.btnRestore.text = FilterRadioLabels.getLocalizedString(R.string.asintrack_list_button1)
            // Remove reports code 1 and restore reports code 0 through the position argument,
            // together with the bound item.
            binding.btnRemove.setOnClickListener {
                mClickPosition.onItemClick(1, item)
            }
            binding.btnRestore.setOnClickListener {
                mClickPosition.onItemClick(0, item)
            }
        }
    }

    fun setOnItemClickListener(clickPosition: OnItemClickListener) {
        this.mClickPosition = clickPosition
    }

    /**
     * Callback for the cover buttons. The first argument is an action code, 1 for remove and 0 for
     * restore, not a list position.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, item: HistoryTrackBean)
    }
}
