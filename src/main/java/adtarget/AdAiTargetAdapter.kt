/*
 * Renders each AdAiTargetBean as a card in a RecyclerView. Each card shows the goal header, an
 * optional product block, goal figures, the first warning, and three three-column metric groups
 * whose money titles carry the marketplace currency symbol. onCreateItemViewHolder inflates the
 * item layout with mContext, and onBindItemViewHolder casts the holder and hands the bean to
 * AdAiTargetViewHolder.bind. The adapter keeps mContext, the back callback and one confirmation
 * dialog that every row shares. User actions go out through back.onValueChanged with code 0 for a
 * card click, 1 for a confirmed status switch and 2 for settings.
 */
package adtarget

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import dialog.DialogBuilder
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdAiTargetItemBinding
import com.garrotec.app.module.analysis.ad.ai.AdAiTargetBean
import com.garrotec.app.module.analysis.ad.ai.warning.AdAiTargetWarningActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.OnValueChangedListener
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.gson.Gson
import java.util.Locale

class AdAiTargetAdapter() : BaseRecyclerAdapter<AdAiTargetBean>() {
    /**
     * Must be set through the secondary constructor before any row is created. The no-argument
     * constructor leaves it unset, and inflation, resource lookups and starting the warning screen
     * would then throw.
     */
    lateinit var mContext: Context
    /**
     * Read only when a click happens, and only after an isInitialized check. bindBack may
     * therefore come after rows are bound, and clicks are dropped if it never comes.
     */
    lateinit var back: OnValueChangedListener
    /**
     * Built on the first switch tap and reused for every row afterwards. Its message and positive
     * button are replaced on each tap so they match the row that was tapped.
     */
    private lateinit var mSwitchDialog : DialogBuilder
    constructor(context: Context) : this(){
        this.mContext = context
    }

    fun bindBack(back: OnValueChangedListener){
        this.back = back
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adAiTargetViewHolder = holder as AdAiTargetViewHolder
        // The cast assumes every entry in items is an AdAiTargetBean.
        adAiTargetViewHolder.bind(items[position] as AdAiTargetBean)
    }

    /**
     * viewType is ignored, so every row inflates the same layout.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AdAiTargetViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.layout_ad_ai_target_item,
                parent,
                false
            )
        )
    }

    inner class AdAiTargetViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding : LayoutAdAiTargetItemBinding = LayoutAdAiTargetItemBinding.bind(containerView)
        /**
         * Holders are recycled, so every visibility, text and listener is set on both sides of
         * each branch. Otherwise a row could keep state left over from the bean it showed before.
         */
        fun bind(bean: AdAiTargetBean) {
            // 基础渲染
            binding.tvValue1.text = Ama4sellerUtils.buildColoredText(mContext,
                FilterRadioLabels.getLocalizedString(R.string.ai_ad_goal_name).replace(" ","\u00A0"),
                bean.planName?.takeIf { it.isNotEmpty() } ?: "-", R.color.common_3, true)

            // May be null. In that case the shop line shows an empty name, and the null is still
            // passed to getWarningList.
            val shop: Shop? = UserAccountManager.findShopByMarketplace(bean.marketplaceId,bean.sellerId)

            // Only the first product is shown; with no products the whole product block is hidden.
            val product = bean.productsValue.firstOrNull()
            if (product != null) {
                binding.llProduct.visibility = View.VISIBLE
                binding.tvValue2.text = Ama4sellerUtils.joinWithColon(mContext, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_PRODUCT),"")
                GlideImageLoader.loadRewrittenImage(mContext, product.imageHighQuantity, binding.product.ivProduct)

                val isMultiSku = bean.isMultiSku
                // For multi-SKU goals the SKU line is hidden, the name comes from productSummary
                // and the ASIN line uses getFAsinName instead of getAsinName.
                binding.product.tvSku.visibility = if (!isMultiSku) View.VISIBLE else View.GONE

                binding.product.tvShop.visibility = View.VISIBLE
                // Shows the marketplace region image beside the shop name, passing a size of 12 dp
                // converted to pixels.
                Ama4sellerUtils.setDrawableSize(
                    mContext,
                    Marketplace.getRegionImageByMarketplace(bean.marketplaceId),
                    shop?.name?:"",
                    binding.product.tvShop,
                    ScreenUtils.dp2pxFloat(12).toInt()
                )
                binding.product.tvProductName.text = if (isMultiSku) bean.productSummary else product.titleValue
                binding.product.tvAsin.text = if (isMultiSku) product.getFAsinName(mContext) else product.getAsinName(mContext)
                binding.product.tvSku.text = product.skuName
            } else {
                binding.llProduct.visibility = View.GONE
            }

            binding.tvSource.text = bean.sourceValue
            // Visibility is decided from the text the view now holds, so a source that yields
            // empty text hides the line instead of leaving a blank gap.
            binding.tvSource.visibility = if (binding.tvSource.text.isNotEmpty()) View.VISIBLE else View.GONE

            binding.tvStrategy.text = bean.strategyValue
            binding.tvStrategy.visibility = if (binding.tvStrategy.text.isNotEmpty()) View.VISIBLE else View.GONE

            // 第二区
            binding.tvValue3.text = Ama4sellerUtils.buildColoredText(mContext,
                FilterRadioLabels.getLocalizedString(R.string.ai_ad_goal_acos),
                Ama4sellerUtils.formatPercentageDouble(bean.targetAcos * 100), R.color.common_3, true)
            // The ACoS goal above is multiplied by 100 before percentage formatting, so a stored
            // 0.25 is formatted from 25. The budget here is formatted with the marketplace flag
            // for the bean's marketplace.
            binding.tvValue4.text = Ama4sellerUtils.buildColoredText(mContext,
                FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_LIFETIME_BUDGE),
                Ama4sellerUtils.formatWithMarketplaceFlag(bean.marketplaceId,bean.planBudget), R.color.common_3, true)
            binding.tvValue5.text =  Ama4sellerUtils.buildColoredText(mContext,
                FilterRadioLabels.getLocalizedString(R.string.ad_manager_status),
                bean.statusValue, R.color.common_3, true)


            // The label is joined with a colon and an empty value; the warning text sits in its
            // own view beside it.
            binding.tvWarningLabel.text = Ama4sellerUtils.joinWithColon(mContext, FilterRadioLabels.getLocalizedString(R.string.ai_ad_alert), "")

            // Only the first warning is shown, in its own label and colour. A tap sends the whole
            // list, serialized to JSON with Gson under the "warning_list" extra, to
            // AdAiTargetWarningActivity.
            val warningList = bean.getWarningList(shop)
            if (warningList.isNotEmpty()) {
                val firstWarning = warningList[0]
                binding.tvWarningValue.text = firstWarning.label
                binding.tvWarningValue.setTextColor(ContextCompat.getColor(mContext, firstWarning.color))
                binding.tvWarningMore.visibility = View.VISIBLE

                binding.clWarning.setOnClickListener {
                    val intent = Intent(mContext, AdAiTargetWarningActivity::class.java)
                    intent.putExtra("warning_list", Gson().toJson(warningList))
                    mContext.startActivity(intent)
                }
            } else {
                binding.tvWarningValue.text = "-"
                binding.tvWarningValue.setTextColor(ContextCompat.getColor(mContext, R.color.common_3))
                binding.tvWarningMore.visibility = View.GONE
                // Clearing the listener stops a recycled row from opening the warnings of the bean
                // it showed before.
                binding.clWarning.setOnClickListener(null)
            }

            // 第三区
            binding.tvValue6.text = Ama4sellerUtils.buildColoredText(mContext,
                FilterRadioLabels.getLocalizedString(R.string.global_campaign),
                Ama4sellerUtils.formatIntegerNullable(bean.campaignCount), R.color.common_3, true)


            // Used in the bracketed titles for spend, sales and CPC, so each title names the
            // bean's own currency.
            val symbol = Marketplace.getCurrencySymbol(bean.marketplaceId)

            val oneTitle1 = FilterRadioLabels.getLocalizedString(R.string.global_ad_spend)+String.format(mContext.getString(R.string.brackets),symbol)
            val oneTitle2 = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES)+String.format(mContext.getString(R.string.brackets),symbol)
            val oneTitle3 = FilterRadioLabels.getLocalizedString(R.string.global_ad_order)
            binding.icOne.tvTitle1.text = oneTitle1
            binding.icOne.tvTitle2.text =oneTitle2
            binding.icOne.tvTitle3.text = oneTitle3

            val twoTitle1 = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR)
            val twoTitle2 = FilterRadioLabels.getLocalizedString(R.string.global_ad_impression)
            val twoTitle3 = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CLICKS)
            binding.icTwo.tvTitle1.text = twoTitle1
            binding.icTwo.tvTitle2.text =twoTitle2
            binding.icTwo.tvTitle3.text = twoTitle3


            // Unlike the other titles, this one is read through mContext.getString rather than
            // FilterRadioLabels.
            val threeTitle1 = mContext.getString(R.string._COMMON_TH_AD_CPC)+String.format(mContext.getString(R.string.brackets),symbol)
            val threeTitle2 = FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS)
            val threeTitle3 = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS)
            binding.icThree.tvTitle1.text = threeTitle1
            binding.icThree.tvTitle2.text =threeTitle2
            binding.icThree.tvTitle3.text = threeTitle3


            binding.icOne.tvValue1.text = Ama4sellerUtils.formatWithMarketplace(bean.marketplaceId, bean.spend)
            binding.icOne.tvValue2.text = Ama4sellerUtils.formatWithMarketplace(bean.marketplaceId, bean.sales)
            binding.icOne.tvValue3.text = Ama4sellerUtils.formatIntString(bean.orders)


            // The click ratio and the ACoS text below are shown exactly as the bean supplies them,
            // without formatting.
            binding.icTwo.tvValue1.text = bean.clickRatio
            binding.icTwo.tvValue2.text = Ama4sellerUtils.formatIntString(bean.impressions)
            binding.icTwo.tvValue3.text = Ama4sellerUtils.formatIntString(bean.clicks)

            binding.icThree.tvValue1.text = Ama4sellerUtils.formatWithMarketplace(bean.marketplaceId,bean.cpc)
            binding.icThree.tvValue2.text = bean.acosText
            binding.icThree.tvValue3.text = Ama4sellerUtils.formatFloat(bean.roasValue)

            // The status is upper-cased with Locale.ROOT and trimmed, so " enabled " matches
            // "ENABLED". A null status falls to the else branch. Enabled goals offer a pause
            // action and suspended ones an enable action; any other status hides the action bar.
            when (bean.planStatus?.uppercase(Locale.ROOT)?.trim()) {
                "ENABLED" -> {
                    binding.actionLayout.visibility = View.VISIBLE
                    binding.switchStatus.setImageResource(R.drawable.icon_ad_pause)
                    binding.statusName.text = mContext.getString(R.string.ad_manager_pause)
                    // The bottom padding is 0 when the action bar is shown, while the else branch
                    // pads all four sides by 10 dp.
                    binding.item.setPadding(ScreenUtils.dp2pxFloat(10).toInt(),ScreenUtils.dp2pxFloat(10).toInt(),ScreenUtils.dp2pxFloat(10).toInt(),0)
                }
                "SUSPEND" -> {
                    binding.actionLayout.visibility = View.VISIBLE
                    binding.switchStatus.setImageResource(R.drawable.icon_ad_open)
                    binding.statusName.text = FilterRadioLabels.getLocalizedString(R.string.global_button_enable)
                    binding.item.setPadding(ScreenUtils.dp2pxFloat(10).toInt(),ScreenUtils.dp2pxFloat(10).toInt(),ScreenUtils.dp2pxFloat(10).toInt(),0)
                }
                else  -> {
                    binding.item.setPadding(ScreenUtils.dp2pxFloat(10).toInt(),ScreenUtils.dp2pxFloat(10).toInt(),ScreenUtils.dp2pxFloat(10).toInt(),ScreenUtils.dp2pxFloat(10).toInt())
                    binding.actionLayout.visibility = View.GONE
                }
            }

            // 事件封装
            binding.adSwitch.setOnClickListener {
                // The dialog and its cancel button are created once per adapter, on the first tap
                // from any row.
                if (!this@AdAiTargetAdapter::mSwitchDialog.isInitialized) {
                    mSwitchDialog = DialogBuilder(mContext)
                        .setNegativeButton(mContext.getString(R.string.common_cancel)) { dialog, which ->
                            dialog.dismiss()
                        }
                }
                // The question reuses the action text just bound, giving the confirm string, a
                // space, then for example the pause label and "?".
                mSwitchDialog.setMessage(StringBuilder(mContext.getString(R.string.common_you_confirm)).append(" ").append(binding.statusName.text).append("?"))
                // The positive button is set again on every tap so its lambda captures this row's
                // bean; confirming reports code 1.
                mSwitchDialog
                    .setPositiveButton(mContext.getString(R.string.common_comfirm)) { dialog, which ->
                        if (this@AdAiTargetAdapter::back.isInitialized) {
                            back.onValueChanged(1, bean)
                        }
                    }.show()
            }
            // Settings tap reports code 2 with this row's bean.
            binding.adSetting.setOnClickListener {
                if (this@AdAiTargetAdapter::back.isInitialized) {
                    back.onValueChanged(2, bean)
                }
            }
            // Card tap reports code 0 with this row's bean.
            binding.clClick.setOnClickListener {
                if (this@AdAiTargetAdapter::back.isInitialized) {
                    back.onValueChanged(0, bean)
                }
            }
        }

    }

}
