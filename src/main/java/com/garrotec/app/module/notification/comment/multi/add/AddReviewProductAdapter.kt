/*
 * Shows each ASIN pool item as a selectable row and greys out rows whose ASIN the current shop has
 * already added. Selection lives in selectList, which the caller can swap in through
 * setSelectList. A tap on the row or on its checkbox toggles the item in that list and reports the
 * same list through SelectCallback. Before an item is added, tracked.isWarning is asked with the
 * would-be size; if it returns true, onClear is called and the box stays unchecked. Build the
 * adapter with the Context constructor, and call setTrackedBean before any add tap, since both
 * lateinit fields are read then.
 */
package com.garrotec.app.module.notification.comment.multi.add

import app.base.BaseRecyclerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAddReviewProductItemBinding
import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels

/**
 * @desc asin列表
 */
class AddReviewProductAdapter() : BaseRecyclerAdapter<AsinPoolBean>() {
    /**
     * ASINs already added for the current shop; bind disables any row whose asin is in here, and
     * the list stays empty until setTrackedBean runs.
     */
    private var addedAsins = arrayListOf<String>()
    /**
     * setSelectList stores the caller's list object itself, so toggles here change that list, and
     * onSelect hands back the same instance.
     */
    private var selectList = arrayListOf<AsinPoolBean>()
    private lateinit var tracked: KeywordTrackedBean
    private lateinit var mContext: Context
    private var selectBack: SelectCallback? = null

    /**
     * The no-argument constructor leaves mContext unset, and onCreateItemViewHolder and bind both
     * read it.
     */
    constructor(context: Context) : this() {
        mContext = context
    }

    fun setSelectList(list: ArrayList<AsinPoolBean>) {
        selectList = list
        notifyDataSetChanged()
    }

    /**
     * 设置当前店铺已添加的asin列表
     */
    fun setTrackedBean(bean: KeywordTrackedBean) {
        // The !! throws if there is no current account.
        addedAsins = bean.getCurrentShopAlreadyAddedList(UserAccountManager.getCurrentAccount()!!.localShopId)
        tracked = bean
    }

    interface SelectCallback {
        fun onSelect(selectList: ArrayList<AsinPoolBean>)
        fun onClear()
    }

    fun setSelectCallback(selectBack: SelectCallback) {
        this.selectBack = selectBack
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        (holder as ViewHolder).bind(items[i] as AsinPoolBean)
    }

    override fun onCreateItemViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_add_review_product_item, group, false))
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutAddReviewProductItemBinding.bind(containerView)

        fun bind(bean: AsinPoolBean) {
            GlideImageLoader.loadRewrittenImage(mContext, bean.imageHighQuantity, binding.product.ivProduct)
            binding.product.tvProductName.text = bean.title
            binding.product.tvProductShop.text = Ama4sellerUtils.joinWithColon(mContext,FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN), bean.asin)
            binding.product.more.visibility = View.GONE
            binding.product.tvProductAsin.visibility =View.GONE
            // Already-added items get a disabled checkbox and row, the disabled icon and the
            // visible added label, so neither click path can select them.
            if (addedAsins.contains(bean.asin)) {
                binding.cbSelect.isEnabled =false
                binding.clItem.isEnabled =false
                binding.product.tvRate.visibility = View.VISIBLE
                binding.cbSelect.setButtonDrawable(R.drawable.icon_disebable)
            } else {
                binding.cbSelect.isEnabled =true
                binding.clItem.isEnabled =true
                binding.product.tvRate.visibility = View.GONE
                binding.cbSelect.setButtonDrawable(R.drawable.bg_ad_select)
            }

            // The check state is rebuilt from selectList on every bind, so a recycled view does
            // not keep the previous row's check; contains relies on AsinPoolBean equality.
            binding.cbSelect.isChecked = selectList.contains(bean)
            binding.product.clProduct.setBackgroundResource(R.drawable.bg_free_dialog)

            binding.product.tvRate.setTextColor(ContextCompat.getColor(mContext,R.color.proportion_up))
            binding.product.tvRate.text =FilterRadioLabels.getLocalizedString(R.string._COMMON_ADD_ITEM_PANEL_ADDED)

            binding.clItem.setOnClickListener {
                // The row click flips the box by hand; setting isChecked does not fire the
                // checkbox's own click listener, so the list is updated only once.
                binding.cbSelect.isChecked =!binding.cbSelect.isChecked
                if (selectList.contains(bean)) {
                    selectList.remove(bean)
                } else {
                    // With 4 items selected, isWarning(5) is asked before the fifth is added; on
                    // true nothing is added and onSelect is skipped.
                    if (tracked.isWarning(selectList.size + 1)) {
                        selectBack?.onClear()
                        binding.cbSelect.isChecked = false
                        return@setOnClickListener
                    }
                    selectList.add(bean)
                }
                selectBack?.onSelect(selectList)
            }
            // A direct tap has already toggled the box itself, so this path only updates the list,
            // using the same limit check as the row.
            binding.cbSelect.setOnClickListener {
                if (selectList.contains(bean)) {
                    selectList.remove(bean)
                } else {
                    if (tracked.isWarning(selectList.size + 1)) {
                        selectBack?.onClear()
                        binding.cbSelect.isChecked = false
                        return@setOnClickListener
                    }
                    selectList.add(bean)
                }
                selectBack?.onSelect(selectList)
            }
        }
    }
}
