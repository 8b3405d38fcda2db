/*
 * Binds each AdManagerBean into a prompt card made of a highlighted prompt line, a product header
 * and three three-column blocks of ad metrics. The adapter keeps the context and currency symbol
 * given at construction and reads the marketplace id once. The inner ViewHolder uses all three
 * while binding. onCreateItemViewHolder inflates the item layout, and onBindItemViewHolder passes
 * the item at that position to bind.
 */
package com.garrotec.app.module.analysis.ad.manager.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.garrotec.app.R
import app.base.BaseRecyclerAdapter
import com.garrotec.app.databinding.LayoutAdPromptItemBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import androidx.recyclerview.widget.RecyclerView

/**
 * @description: 广告提示
 */
class AdPromptAdapter(mContext: Context, symbol: String) :
    BaseRecyclerAdapter<AdManagerBean>() {

    private val context = mContext
    private val currencySymbol = symbol

    /**
     * Read once when the adapter is created, so this adapter does not pick up a later account
     * change. With no current account it falls back to an empty string.
     */
    private val marketPlaceId = UserAccountManager.findCurrentAccount()?.marketPlaceId ?: ""

    /**
     * The cast to ViewHolder relies on onCreateItemViewHolder being the only source of holders.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(items[position])
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_ad_prompt_item, parent, false)
        )
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutAdPromptItemBinding.bind(containerView)

        fun bind(bean: AdManagerBean) {
            // Builds the prompt from the localized details label and the bean's promptText,
            // colored with common_3.
            binding.tvPrompt.text = Ama4sellerUtils.buildColoredText(
                context,
                FilterRadioLabels.getLocalizedString(R.string.ad_manage_prompt_details),
                bean.promptText, R.color.common_3, true
            )
            // setHeader fills the product header views first. The label text and SKU visibility
            // below are set after it, so they take effect even if setHeader set those views.
            bean.setHeader(
                binding.product.tvProductLabel,
                binding.product.tvShop,
                binding.product.tvSku,
                binding.product.tvProductName,
                binding.product.ivProduct
            )
            binding.product.tvProductLabel.text = Ama4sellerUtils.joinWithColon(
                context,
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_PRODUCT_INFO), ""
            )
            binding.product.tvSku.isVisible = true
            // Money columns append the currency symbol through the brackets format string; count
            // and ratio columns do not.
            binding.icOne.tvTitle1.text = FilterRadioLabels.getLocalizedString(R.string.global_ad_spend) +
                    String.format(context.getString(R.string.brackets), currencySymbol)
            binding.icOne.tvTitle2.text =
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES) +
                String.format(context.getString(R.string.brackets), currencySymbol)
            binding.icOne.tvTitle3.text = FilterRadioLabels.getLocalizedString(R.string.global_ad_order)
            binding.icTwo.tvTitle1.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR)
            binding.icTwo.tvTitle2.text =
                FilterRadioLabels.getLocalizedString(R.string.global_ad_impression)
            binding.icTwo.tvTitle3.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CLICKS)
            // This title comes from context.getString, unlike the others, which go through
            // FilterRadioLabels.getLocalizedString.
            binding.icThree.tvTitle1.text = context.getString(R.string._COMMON_TH_AD_CPC) +
                    String.format(context.getString(R.string.brackets), currencySymbol)
            binding.icThree.tvTitle2.text = FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS)
            binding.icThree.tvTitle3.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS)

            // The bean formats money values with the marketplace id. Counts use formatInteger, CTR
            // and ACoS show the bean's ready-made strings, and ROAS uses formatFloat.
            binding.icOne.tvValue1.text = bean.getSpendFormat(marketPlaceId)
            binding.icOne.tvValue2.text = bean.getSaleFormat(marketPlaceId)
            binding.icOne.tvValue3.text = Ama4sellerUtils.formatInteger(bean.orders)

            binding.icTwo.tvValue1.text = bean.clickRatio
            binding.icTwo.tvValue2.text = Ama4sellerUtils.formatInteger(bean.impressions)
            binding.icTwo.tvValue3.text = Ama4sellerUtils.formatInteger(bean.clicks)

            binding.icThree.tvValue1.text = bean.getCpcFormat(marketPlaceId)
            binding.icThree.tvValue2.text = bean.acosRatio
            binding.icThree.tvValue3.text = Ama4sellerUtils.formatFloat(bean.roasValue)
        }
    }
}
