/*
 * Shows product variants as selectable cards and reports the one the user picks. The owner fills
 * the list with updateItems, marks the current variant with setSelected and registers a
 * VariantSelectListener with setCallback. On each bind, a row gets the selected style when its
 * asin equals the selected variant's asin. Tapping a row replaces the selection, calls the
 * listener and rebinds every row, so only the new match stays highlighted.
 */
package com.garrotec.app.module.explore.detail.info.review

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutExploreVariantReviewItemBinding
import com.garrotec.app.module.explore.detail.AsinVariant
import com.garrotec.app.util.FilterRadioLabels

class ReviewsAdapter constructor(val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<AsinVariant>()
    /**
     * Lateinit, so setCallback must run before any row is tapped, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBack: VariantSelectListener
    /**
     * Rows are matched against this by asin only, so two entries with the same asin both appear
     * selected.
     */
    private var selected: AsinVariant = AsinVariant()
    fun setCallback(back: VariantSelectListener) {
        mBack = back
    }

    fun setSelected(select: AsinVariant) {
        selected = select
    }

    /**
     * The entries are copied into the adapter's own list, so the caller's list is not kept.
     * setSelected does not redraw, so call it before this to have the highlight applied.
     */
    fun updateItems(changes: ArrayList<AsinVariant>) {
        items.clear()
        items.addAll(changes)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds VariantViewHolder, so this check always passes.
        if (holder is VariantViewHolder) {
            holder.bindItem(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return VariantViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_explore_variant_review_item, parent, false)
        )
    }

    inner class VariantViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutExploreVariantReviewItemBinding.bind(containerView)
        fun bindItem(position: Int) {
            val item = items[position]

            if (selected.asin == item.asin) {
                binding.clContent.setBackgroundResource(R.drawable.bg_blue_radius)
                binding.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                binding.tvAsin.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                binding.tvStyle.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            } else {
                binding.clContent.setBackgroundResource(R.drawable.bg_asin_unselect)
                binding.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                binding.tvAsin.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                binding.tvStyle.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            }
            binding.tvName.text = String.format(
                FilterRadioLabels.getLocalizedString(R.string.ae_review_count_value),
                item.reviewCount
            )
            binding.tvAsin.text =
                String.format(mContext.getString(R.string.item_asin), item.asin)
            binding.tvStyle.text = item.getStyleText(mContext)
            // The full refresh is what repaints the previously selected row back to the unselected
            // style.
            binding.clContent.setOnClickListener {
                selected = item
                mBack.onSelect(item)
                notifyDataSetChanged()
            }
        }

    }

    interface VariantSelectListener {
        fun onSelect(variant: AsinVariant)
    }
}
