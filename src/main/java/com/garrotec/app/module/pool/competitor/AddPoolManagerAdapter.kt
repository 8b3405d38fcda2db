/*
 * Shows AsinPoolBean rows for picking items to add to a pool. Rows whose asin is in history are
 * marked as already added and cannot be selected. The caller passes selectList in through
 * setSelectList, and each tap then edits that list in place. Before each add, tracked.isWarning is
 * asked with the count the list would have; a refusal turns the checkbox back off and calls
 * onOverLimit, and an accepted change calls onSelectChanged. setData must run before the first
 * add, as tracked is read on that path.
 */
package com.garrotec.app.module.pool.competitor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAddReviewProductItemBinding
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels

/**
 * 添加asin到关注池时的选择列表适配器
 */
class AddPoolManagerAdapter() : BaseRecyclerAdapter<AsinPoolBean>() {

    private lateinit var mContext: Context

    /**
     * mContext drives inflation, image loading and the subtitle text, so views can only be created
     * once it is set here.
     */
    constructor(context: Context) : this() {
        mContext = context
    }

    // 已添加过的asin
    private var history = ArrayList<String>()
    private var selectList = ArrayList<AsinPoolBean>()
    private lateinit var tracked: SaleTrackedBean


    /**
     * The same list object is kept and later added to or removed from, so the caller's list shows
     * every selection change; rows are redrawn to show the new checked states.
     */
    fun setSelectList(selectList: ArrayList<AsinPoolBean>) {
        this.selectList = selectList
        notifyDataSetChanged()
    }

    /**
     * Does not redraw rows, so call it before items are bound; history holds asin values compared
     * against bean.asin.
     */
    fun setData(history: ArrayList<String>, bean: SaleTrackedBean) {
        this.history = history
        tracked = bean
    }

    override fun onCreateItemViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.layout_add_review_product_item, group, false)
        )
    }

    override fun onBindItemViewHolder(oldHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = oldHolder as ViewHolder
        holder.bindItem(items[position] as AsinPoolBean)
    }

    inner class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutAddReviewProductItemBinding.bind(containerView)

        fun bindItem(bean: AsinPoolBean) {
            val url = bean.imageHighQuantity
            GlideImageLoader.loadRewrittenImage(mContext, url, binding.product.ivProduct)

            // 商品名称
            binding.product.tvProductName.text = bean.title
            binding.product.tvProductName.maxLines = 1

            // 商品副标题
            binding.product.tvProductShop.text = bean.getPASInfo(mContext)
            binding.product.tvProductShop.setLineSpacing(2f, 1.0f)
            binding.product.tvProductShop.maxLines = 99

            binding.product.more.visibility = View.GONE
            binding.product.flContent.visibility = View.GONE
            binding.product.tvProductAsin.visibility = View.GONE

            // Both branches set every field because holders are reused, so a recycled row cannot
            // keep a disabled or enabled look from another item.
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
            // Checked state comes from list membership through AsinPoolBean equality, not from the
            // view.
            binding.cbSelect.isChecked = selectList.contains(bean)

            binding.product.clProduct.setBackgroundResource(R.drawable.bg_free_dialog)
            binding.product.tvTag.text =
                FilterRadioLabels.getLocalizedString(R.string._COMMON_ADD_ITEM_PANEL_ADDED)

            binding.clItem.setOnClickListener {
                // The row tap flips the checkbox first; the over-limit path below turns it back
                // off.
                binding.cbSelect.isChecked = !binding.cbSelect.isChecked
                val contains = selectList.contains(bean)
                if (contains) {
                    selectList.remove(bean)
                } else {
                    // Asks with the size after this add: with 2 picked and SmartPriceLimitBean
                    // used 8 of total 10, 8 + 3 = 11 > 10, so the add is refused.
                    if (tracked.isWarning(selectList.size + 1)) {
                        if (::selectBack.isInitialized) {
                            selectBack.onOverLimit()
                        }
                        // 恢复到取消前的状态
                        binding.cbSelect.isChecked = false
                        return@setOnClickListener
                    }
                    selectList.add(bean)
                }
                if (::selectBack.isInitialized) {
                    selectBack.onSelectChanged(selectList)
                }
            }

            // A checkbox click has already toggled its own checked state before this runs, so only
            // the list is updated here.
            binding.cbSelect.setOnClickListener {
                val contains = selectList.contains(bean)
                if (contains) {
                    selectList.remove(bean)
                } else {
                    if (tracked.isWarning(selectList.size + 1)) {
                        if (::selectBack.isInitialized) {
                            selectBack.onOverLimit()
                        }
                        // 恢复到取消前的状态
                        binding.cbSelect.isChecked = false
                        return@setOnClickListener
                    }
                    selectList.add(bean)
                }
                if (::selectBack.isInitialized) {
                    selectBack.onSelectChanged(selectList)
                }
            }
        }
    }

    /**
     * Optional; every call is guarded by isInitialized, so taps work without a callback.
     */
    private lateinit var selectBack: SelectCallback

    fun setSelectCallback(selectBack: SelectCallback) {
        this.selectBack = selectBack
    }

    interface SelectCallback {
        // 选中商品发生变化
        fun onSelectChanged(selectList: ArrayList<AsinPoolBean>)

        // 额度已用完
        fun onOverLimit()
    }
}
