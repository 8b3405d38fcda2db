/*
 * Binds ExploreScanBean results into product cards for a RecyclerView. updateItems replaces the
 * whole internal list and rebinds every row. Each ItemViewHolder reads its bean by position and
 * fills the region icon, category or shop label, image, title and ASIN, then wires the detail
 * button. The isPaid and isReview flags are set at construction, and either one hides the points
 * label. isReview also decides whether a tap opens the AI review analysis or the product detail
 * screen, with mEan passed along on the detail path.
 */
package com.garrotec.app.module.explore.search

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutExploreItemBinding
import com.garrotec.app.module.explore.ExploreScanBean
import com.garrotec.app.module.explore.detail.ExploreProductDetailActivity
import com.garrotec.app.module.review.action.AIReviewAnalysisActionActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.google.gson.Gson

import app.marketplace2.Marketplace

class ExploreSearchResultAdapter(
    val mContext: Context, val mEan: String, val isPaid: Boolean,
    var isReview: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps its own list, and updateItems copies into it, so later adds or removes on
     * the caller's list do not reach the adapter.
     */
    private val items = ArrayList<ExploreScanBean>()

    /**
     * The list is cleared before adding, so each call replaces the rows rather than appending.
     * notifyDataSetChanged then rebinds every row because no diff is computed.
     */
    fun updateItems(items: ArrayList<ExploreScanBean>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns ItemViewHolder, so this check passes for every row.
        if (holder is ItemViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With attachToRoot set to false, the root gets params of the parent's type without being
        // added to it; bind then replaces those params.
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_explore_item,
                parent, false
            )
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutExploreItemBinding.bind(containerView)

        fun bind(position: Int) {
            // The bean is looked up when the row is bound, so it reflects the list as of the last
            // updateItems call.
            val item = items[position]
            // 10dp side margins and 6dp bottom margin space the cards.
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(
                DeviceUtils.dp2px(
                    10f
                ).toInt(), 0,
                DeviceUtils.dp2px(10f).toInt(),
                DeviceUtils.dp2px(
                    6f
                ).toInt()
            )
            // New params are set on every bind, so recycled views always end up with the same
            // margins.
            containerView.layoutParams = params
            binding.llRegion.visibility = View.VISIBLE
            binding.ivRegion.setImageResource(Marketplace.getRegionImageByMarketplace(item.marketplaceId))
            // Your own products show the shop name in neutral styling, while other products show
            // the category in frequency_high colors. In both cases the label hides when its text
            // is empty.
            if (item.isMyProduct){
                binding.category.text = item.shopName
                binding.category.visibility = if (item.shopName.isNotEmpty()) View.VISIBLE else View.GONE
                binding.category.setTextColor(
                    ContextCompat.getColor(mContext, R.color.common_3)
                )
                binding.category.setBackgroundResource(R.drawable.bg_common_white_button)
            }else{
                binding.category.text = item.details.category
                binding.category.visibility = if (item.details.category.isNotEmpty()) View.VISIBLE else View.GONE
                binding.category.setTextColor(
                    ContextCompat.getColor(mContext, R.color.frequency_high)
                )
                binding.category.setBackgroundResource(R.drawable.bg_shipment_processing)
            }
            // For example, with isPaid and isReview both false, the label stays visible and reads
            // "5", then the space_empty string, then the localized token text.
            binding.tvPointsQuota.visibility = if (isPaid || isReview) View.GONE else View.VISIBLE
            binding.tvPointsQuota.text =
                "5" + mContext.getString(R.string.space_empty) + FilterRadioLabels.getLocalizedString(
                    R.string.tokenpoint_text
                )
            GlideImageLoader.loadRewrittenImage(
                mContext,
                item.details.imageUrl,
                binding.ivProduct
            )
            binding.tvProductName.text = item.details.title
            binding.tvProductAsin.text =
                String.format(mContext.getString(R.string.sale_asin), item.asin)

            // The listener captures the bean bound here, and the next bind of a recycled view
            // replaces it.
            binding.tvDetail.setOnClickListener {
                openDetail(this@ExploreSearchResultAdapter, item, it)
            }
        }

        // Review mode opens the AI review analysis; otherwise the product detail page.
        private fun openDetail(
            adapter: ExploreSearchResultAdapter,
            item: ExploreScanBean,
            view: View,
        ) {
            // The review path sends asin, marketplaceId, image and title as separate extras. The
            // detail path sends the whole bean as JSON under asin_bean.
            if (adapter.isReview) {
                val intent =
                    Intent(adapter.mContext, AIReviewAnalysisActionActivity::class.java)
                intent.putExtra("asin", item.asin)
                intent.putExtra("marketplaceId", item.marketplaceId)
                intent.putExtra("image", item.details.imageUrl)
                intent.putExtra("title", item.details.title)
                adapter.mContext.startActivity(intent)
            } else {
                // A click is logged only on the detail path, not for review mode.
                Ama4sellerUtils.logItemClick("商品探索", "72009", "查看详情")
                val intent = Intent(
                    adapter.mContext,
                    ExploreProductDetailActivity::class.java
                )
                intent.putExtra("asin_bean", Gson().toJson(item))
                // When mEan is empty, the detail intent carries no "ean" extra at all, rather than
                // an empty one.
                if (adapter.mEan.isNotEmpty()) {
                    intent.putExtra("ean", adapter.mEan)
                }
                adapter.mContext.startActivity(intent)
            }
        }
    }
}
