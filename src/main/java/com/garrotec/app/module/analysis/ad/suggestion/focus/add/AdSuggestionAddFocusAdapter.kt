/*
 * Lists AdMyFocusSuggestionBean rows with a checkbox so the user can pick campaigns to follow. The
 * checked state is not kept per row; it is worked out on every bind from the caller's selection
 * list in beans. The adapter never changes that list; it only reports each toggle through
 * OnFocusSelectListener, so the caller must update the list. Rows whose bean is already added are
 * faded and locked. setSelectedItems and setCallBack should be called before rows bind, or checks
 * and callbacks are missing.
 */
package com.garrotec.app.module.analysis.ad.suggestion.focus.add

import app.base.BaseRecyclerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdSuggestionAddFocusItemBinding
import com.garrotec.app.module.analysis.ad.suggestion.focus.AdMyFocusSuggestionBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class AdSuggestionAddFocusAdapter(private val mContext: Context) : BaseRecyclerAdapter<Any>() {

    //已选中的数据
    private var beans: ArrayList<AdMyFocusSuggestionBean> = ArrayList()
    private var callBack: OnFocusSelectListener? = null

    /**
     * Keeps the caller's list reference and triggers no refresh, so visible rows reflect it only
     * on their next bind.
     */
    fun setSelectedItems(list: ArrayList<AdMyFocusSuggestionBean>) {
        this.beans = list
    }

    fun setCallBack(callBack: OnFocusSelectListener) {
        this.callBack = callBack
    }

    interface OnFocusSelectListener {
        fun onFocusSelected(isSelected: Boolean, focus: AdMyFocusSuggestionBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FocusViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_ad_suggestion_add_focus_item, parent, false)
        return FocusViewHolder(itemView)
    }

    /**
     * onCreateViewHolder only ever creates FocusViewHolder, so this cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FocusViewHolder).bind(position)
    }

    inner class FocusViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutAdSuggestionAddFocusItemBinding.bind(containerView)

        fun bind(position: Int) {
            // If the item is null, bind returns before it touches any view.
            val bean = items[position] as AdMyFocusSuggestionBean? ?: return
            binding.status.text = bean.getServiceStatus(mContext)
            // 设置状态颜色
            binding.status.setBackgroundResource(bean.getAdStatusColor())
            binding.status.setTextColor(ContextCompat.getColor(mContext, bean.getAdStatusTextColor()))
            binding.typeTwo.text = bean.getAdTypeNameByCache()
            binding.typeOne.text = bean.getAdCampaignTypeName(mContext)
            binding.tvCampaign.text = Ama4sellerUtils.buildColoredText(mContext, FilterRadioLabels.getLocalizedString(R.string.global_campaign), bean.name ?: "-", R.color.black, true)
            binding.tvPortfolio.text = Ama4sellerUtils.buildColoredText(mContext, FilterRadioLabels.getLocalizedString(R.string.global_ad_portfolio), bean.portfolioName ?: "-", R.color.black, true)
            //判断是否选中
            binding.cbSelect.isChecked = beans.firstOrNull {
                it.campaignId == bean.campaignId && it.portfolioId == bean.portfolioId
            } != null
            // 点击事件
            if (bean.isAdded) {
                binding.cbSelect.setButtonDrawable(R.drawable.settings_selected)
                itemView.alpha = 0.5f
                binding.cbSelect.isEnabled = false
                itemView.setOnClickListener {
                    // nothing
                }
                binding.cbSelect.setOnClickListener {
                    // noting
                }
            } else {
                binding.cbSelect.setButtonDrawable(R.drawable.bg_ad_select)
                binding.cbSelect.isEnabled = true
                // A tap on the row flips the box by hand and then reports the new state.
                itemView.setOnClickListener {
                    // 切换选择状态
                    binding.cbSelect.isChecked = !binding.cbSelect.isChecked
                    callBack?.onFocusSelected(binding.cbSelect.isChecked, bean)
                }
                // Resets the fade that a recycled holder may carry from a locked row.
                itemView.alpha = 1F
                // A CheckBox has already toggled itself when onClick runs, so isChecked here is
                // the new state.
                binding.cbSelect.setOnClickListener {
                    callBack?.onFocusSelected(binding.cbSelect.isChecked, bean)
                }
            }
        }

    }
}
