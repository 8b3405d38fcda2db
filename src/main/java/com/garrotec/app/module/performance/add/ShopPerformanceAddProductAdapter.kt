/*
 * Shows pool products as selectable rows and keeps the chosen ones in a single shared list.
 * Products whose ASIN appears in the history list are drawn disabled and tagged as already added.
 * A tap on the row or on its checkbox adds or removes the product from selectList. An add is
 * allowed only if tracked.isWarning rejects the new count; otherwise onLimitReached is called. Use
 * the Context constructor, and call setData before any tap can add a product.
 */
package com.garrotec.app.module.performance.add

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAddReviewProductItemBinding
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader

/**
 * The no-arg primary constructor leaves mContext unset, so only the Context constructor gives an
 * adapter that can inflate and bind rows.
 */
class ShopPerformanceAddProductAdapter() : BaseRecyclerAdapter<AsinPoolBean>() {
    private lateinit var mContext: Context
    private lateinit var tracked: SaleTrackedBean
    /**
     * ASINs that were added before, matched against bean.asin during bind.
     */
    private var history = arrayListOf<String>()
    /**
     * Uses contains and remove, so selection depends on AsinPoolBean equality.
     */
    private var selectList = arrayListOf<AsinPoolBean>()
    private var selectBack: SelectBack? = null

    constructor(context: Context) : this() {
        mContext = context
    }

    /**
     * Keeps the caller's list object itself, so the click handlers change the caller's list
     * directly; redraws all rows so checkboxes match it.
     */
    fun setSelectList(selectList: ArrayList<AsinPoolBean>) {
        this.selectList = selectList
        notifyDataSetChanged()
    }

    /**
     * tracked is lateinit and read in the click handlers, so this must run before a tap tries to
     * add. It does not redraw existing rows.
     */
    fun setData(history: ArrayList<String>, bean: SaleTrackedBean) {
        this.history = history
        this.tracked = bean
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductViewHolder).bind(items[position])
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_add_review_product_item, parent, false)
        return ProductViewHolder(view)
    }

    inner class ProductViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutAddReviewProductItemBinding.bind(containerView)

        /**
         * Holders are recycled, so every view property is set on each bind, in both branches, to
         * clear state left by a previous item.
         */
        fun bind(bean: AsinPoolBean) {
            GlideImageLoader.loadRewrittenImage(
                mContext,
                bean.imageHighQuantity,
                binding.product.ivProduct
            )
            binding.product.tvProductName.text = bean.title
            binding.product.tvProductName.maxLines = 1
            binding.product.tvProductShop.text = bean.getPASInfo(mContext)
            binding.product.tvProductShop.setLineSpacing(2.0f, 1.0f)
            binding.product.tvProductShop.maxLines = 99
            binding.product.more.visibility = View.GONE
            binding.product.flContent.visibility = View.GONE
            binding.product.tvProductAsin.visibility = View.GONE
            // Products already added before cannot be selected again
            if (history.contains(bean.asin)) {
                binding.cbSelect.isEnabled = false
                binding.clItem.isEnabled = false
                binding.product.tvTag.visibility = View.VISIBLE
                binding.cbSelect.setButtonDrawable(R.drawable.icon_disebable)
            } else {
                binding.cbSelect.isEnabled = true
                binding.clItem.isEnabled = true
                binding.product.tvTag.visibility = View.GONE
                binding.cbSelect.setButtonDrawable(R.drawable.bg_ad_select)
            }
            // The checked state comes only from selectList; a disabled history item is unchecked
            // unless the shared list contains it.
            binding.cbSelect.isChecked = selectList.contains(bean)
            binding.product.clProduct.setBackgroundResource(R.drawable.bg_free_dialog)
            binding.product.tvRate.setTextColor(ContextCompat.getColor(mContext, R.color.proportion_up))
            binding.product.tvTag.text = FilterRadioLabels
                .getLocalizedString(R.string._COMMON_ADD_ITEM_PANEL_ADDED)

            // A row tap flips the checkbox by hand first, then updates the list; if the limit is
            // hit, the checkbox is unchecked again.
            binding.clItem.setOnClickListener {
                binding.cbSelect.isChecked = !binding.cbSelect.isChecked
                val contains = selectList.contains(bean)
                if (contains) {
                    selectList.remove(bean)
                } else {
                    // Passes the count as it would be after adding; for example, with 4 selected
                    // it checks 5, and if that warns, nothing is added.
                    if (tracked.isWarning(selectList.size + 1)) {
                        selectBack?.onLimitReached()
                        binding.cbSelect.isChecked = false
                        return@setOnClickListener
                    } else {
                        selectList.add(bean)
                    }
                }
                // The listener gets the live list, not a copy.
                selectBack?.onSelectionChanged(selectList)
            }
            // A CompoundButton toggles itself before its click listener runs, so this listener
            // only updates the list.
            binding.cbSelect.setOnClickListener {
                val contains = selectList.contains(bean)
                if (contains) {
                    selectList.remove(bean)
                } else {
                    if (tracked.isWarning(selectList.size + 1)) {
                        selectBack?.onLimitReached()
                        binding.cbSelect.isChecked = false
                        return@setOnClickListener
                    } else {
                        selectList.add(bean)
                    }
                }
                selectBack?.onSelectionChanged(selectList)
            }
        }
    }

    fun setSelectBack(selectBack: SelectBack) {
        this.selectBack = selectBack
    }

    /**
     * Selection changes and limit hits are reported here to the host.
     */
    interface SelectBack {
        fun onLimitReached()
        fun onSelectionChanged(selected: ArrayList<AsinPoolBean>)
    }
}
