/*
 * Shows a checkable list of AsinPoolBean rows and keeps the caller's selection list in step with
 * taps. Rows whose sku appears in the history given to updateHistory are disabled and tagged as
 * already added. Selecting a new row first asks the SaleTrackedBean whether one more item would
 * exceed its limit. If it would, the row stays unchecked and the callback gets onLimitReached;
 * otherwise the bean is added and onSelectionChanged receives the list. updateHistory must run
 * before any unselected row is tapped.
 */
package com.garrotec.app.module.pool.smart.price

import app.base.BaseRecyclerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAddReviewProductItemBinding
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader

class SmartPricePoolManagerAdapter() : BaseRecyclerAdapter<AsinPoolBean>() {

    private lateinit var selectBack: SelectCallback
    private lateinit var tracked: SaleTrackedBean
    private var history = arrayListOf<String>()
    private var selectList = arrayListOf<AsinPoolBean>()
    private lateinit var mContext: Context

    /**
     * mContext is set only here, and both onCreateItemViewHolder and bind read it, so adapters
     * that create rows need this constructor.
     */
    constructor(context: Context) : this() {
        mContext = context
    }

    /**
     * Keeps the passed list itself, not a copy, so taps add and remove entries in the caller's
     * list and the callback hands back that same list. Every row is rebound so its checkbox
     * matches the list.
     */
    fun setSelectList(selectList: ArrayList<AsinPoolBean>) {
        this.selectList = selectList
        notifyDataSetChanged()
    }

    /**
     * No rows are refreshed here, so the new history shows only as rows are next bound.
     */
    fun updateHistory(history: ArrayList<String>, bean: SaleTrackedBean) {
        this.history = history
        this.tracked = bean
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            bind(items[position] as AsinPoolBean)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_add_review_product_item, parent, false))
    }

    fun setSelectCallback(selectBack: SelectCallback) {
        this.selectBack = selectBack
    }

    interface SelectCallback {
        fun onSelectionChanged(selectedList: ArrayList<AsinPoolBean>)

        fun onLimitReached()
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutAddReviewProductItemBinding.bind(containerView)

        fun bind(bean: AsinPoolBean) {
            GlideImageLoader.loadRewrittenImage(mContext, bean.imageHighQuantity, binding.product.ivProduct)
            binding.product.tvProductName.text = bean.title
            binding.product.tvProductName.maxLines = 1

            binding.product.tvProductShop.text=bean.getPASInfo(mContext)
            binding.product.tvProductShop.setLineSpacing(2.toFloat(), 1f)
            binding.product.tvProductShop.maxLines = 99

            binding.product.more.visibility = View.GONE
            binding.product.flContent.visibility = View.GONE
            binding.product.tvProductAsin.visibility = View.GONE

            // Disabled views take no clicks, so rows already in history cannot be selected by
            // touch.
            if (history.contains(bean.sku)){
                binding.cbSelect.isEnabled =false
                binding.clItem.isEnabled = false
                binding.product.tvTag.visibility = View.VISIBLE
                binding.cbSelect.setButtonDrawable(R.drawable.icon_disebable)
            }else{
                binding.cbSelect.isEnabled =true
                binding.clItem.isEnabled = true
                binding.product.tvTag.visibility = View.GONE
                binding.cbSelect.setButtonDrawable(R.drawable.bg_ad_select)

            }
            // Checkbox state comes from selectList on every bind, so a recycled view never keeps
            // the previous row's check.
            binding.cbSelect.isChecked = selectList.contains(bean)

            binding.product.clProduct.setBackgroundResource(R.drawable.bg_free_dialog)
            binding.product.tvRate.setTextColor(ContextCompat.getColor(mContext, R.color.proportion_up))
            binding.product.tvTag.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_ADD_ITEM_PANEL_ADDED)
            // Listeners are replaced on every bind, so they act on this row's current bean. A row
            // tap flips the box itself before updating the list.
            binding.clItem.setOnClickListener {
                binding.cbSelect.isChecked = !binding.cbSelect.isChecked
                if (selectList.contains(bean)) {
                    selectList.remove(bean)
                } else {
                    // With three items selected, for example, this asks whether a fourth would
                    // trigger the warning; tracked must already be set.
                    if (tracked.isWarning(selectList.size+1)){//限制数量
                        if (::selectBack.isInitialized) {
                            selectBack.onLimitReached()
                        }
                        binding.cbSelect.isChecked = false
                        return@setOnClickListener
                    }
                    selectList.add(bean)
                }
                if (::selectBack.isInitialized) {
                    selectBack.onSelectionChanged(selectList)
                }
            }

            // A CompoundButton flips its own checked state before this listener runs, so only the
            // list is updated here, and the limit path unchecks it again.
            binding.cbSelect.setOnClickListener {
                if (selectList.contains(bean)) {
                    selectList.remove(bean)
                } else {
                    if (tracked.isWarning(selectList.size+1)){//限制数量
                        if (::selectBack.isInitialized) {
                            selectBack.onLimitReached()
                        }
                        binding.cbSelect.isChecked = false
                        return@setOnClickListener
                    }
                    selectList.add(bean)
                }
                if (::selectBack.isInitialized) {
                    selectBack.onSelectionChanged(selectList)
                }
            }
        }
    }
}
