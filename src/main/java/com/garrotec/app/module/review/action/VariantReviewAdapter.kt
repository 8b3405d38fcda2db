/*
 * Shows groups of reviews as selectable cards in a RecyclerView and tracks which groups the user
 * has picked. Each row is one List<ReviewsBean>. Tapping a card toggles that list in
 * selectedItems, calls the listener, and redraws every row so the highlight colors match the
 * selection. setItems and setSelectedItems let the host replace content and selection, and
 * setEnabled turns row clicks on or off for all rows at once.
 */
package com.garrotec.app.module.review.action

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutVariantReviewItemBinding
import com.garrotec.app.module.explore.detail.info.review.ReviewsBean
import com.garrotec.app.util.FilterRadioLabels as LocalizedStrings
import com.garrotec.app.util.OnCompleteListener

class VariantReviewAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<List<ReviewsBean>>()

    /**
     * This list is public and mutable. Membership is checked with List equality, so two groups
     * with equal contents count as the same selection.
     */
    val selectedItems = arrayListOf<List<ReviewsBean>>()

    private var enabled = true

    /**
     * Optional callback, fired after each selection change, whether it comes from a tap or from
     * setSelectedItems.
     */
    private var listener: OnCompleteListener? = null

    fun setEnabled(value: Boolean) {
        enabled = value
        notifyDataSetChanged()
    }

    fun setListener(back: OnCompleteListener) {
        listener = back
    }

    fun setItems(changes: List<List<ReviewsBean>>) {
        items.clear()
        items.addAll(changes)
        notifyDataSetChanged()
    }

    /**
     * Replaces the selection and notifies the listener. Rows pick up the new highlight the next
     * time they are bound.
     */
    fun setSelectedItems(changes: List<List<ReviewsBean>>) {
        selectedItems.clear()
        selectedItems.addAll(changes)
        listener?.onComplete()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_variant_review_item, parent, false)
        return VariantReviewViewHolder(view)
    }

    /**
     * onCreateViewHolder only creates VariantReviewViewHolder, so this type check always passes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VariantReviewViewHolder) {
            holder.bind(position)
        }
    }

    inner class VariantReviewViewHolder(val containerView: View): RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutVariantReviewItemBinding.bind(containerView)

        /**
         * Being an inner class, the holder reads the adapter's items and selectedItems directly.
         * Selection state decides the background and the text colors.
         */
        fun bind(position: Int) {
            val item = items[position]
            if (selectedItems.contains(item)) {
                binding.clContent.setBackgroundResource(R.drawable.icon_index_select)
                binding.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                binding.tvStyle.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            } else {
                binding.clContent.setBackgroundResource(R.drawable.icon_index_unselect)
                binding.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.common_3))
                binding.tvStyle.setTextColor(ContextCompat.getColor(mContext, R.color.common_6))
            }
            // The style text comes from the first review in the group, with the localized
            // no-attribute label passed as a fallback. An empty group leaves the text null.
            binding.tvStyle.text = item.firstOrNull()?.getStripsValueString(LocalizedStrings.getLocalizedString(R.string.ae_no_attributted))
            // The count label formats the group size into the localized template, e.g. a group of
            // 4 reviews is formatted with 4.
            binding.tvName.text = String.format(LocalizedStrings.getLocalizedString(R.string.ae_review_count_value), item.size)
            // Removes the group if it is already selected, otherwise adds it. It then notifies the
            // listener and rebinds all rows, because every row's colors depend on selectedItems.
            binding.clContent.setOnClickListener {
                if (selectedItems.contains(item)) {
                    selectedItems.remove(item)
                } else {
                    selectedItems.add(item)
                }
                listener?.onComplete()
                notifyDataSetChanged()
            }
            // This is applied on every bind, which is why setEnabled calls notifyDataSetChanged.
            binding.clContent.setEnabled(enabled)
        }
    }
}
