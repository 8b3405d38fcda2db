/*
 * Shows a list of per-ASIN shop performance cards in a RecyclerView. The host passes beans to
 * setItems, which replaces the whole list and redraws every row. onCreateViewHolder inflates one
 * card layout, and onBindViewHolder passes the position to AsinViewHolder.bindData. bindData reads
 * the bean at that position and looks up its shop by marketplace and seller id. It then fills a
 * product header and four metric blocks; each block has a title, a tip dialog, a value and a
 * "compare last period" line. Taps go to the optional OnAsinClickListener with a type code, and
 * the listener is read when the tap happens, not when the row is bound.
 */
package com.garrotec.app.module.performance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutShopPerformanceItemBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader as ImageLoader
import app.marketplace2.Marketplace

/**
 * The held context is used for image loading, drawable sizing, colored text and tip dialogs. Bound
 * rows use it instead of each view's own context.
 */
class ShopPerformanceAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /** item数据 */
    private val items = ArrayList<ShopPerformanceAsinBean>()
    /** 替换数据并刷新 */
    fun setItems(list : ArrayList<ShopPerformanceAsinBean>) { items.clear(); items.addAll(list); notifyDataSetChanged() }
    /** 点击事件 */
    private var listener: OnAsinClickListener? = null
    /**
     * Setting a listener replaces any earlier one. Until this is called, listener stays null, so
     * every tap on the restore button or the product header does nothing.
     */
    fun setListener(back: OnAsinClickListener) { this.listener = back }

    override fun getItemCount(): Int { return items.size }
    /**
     * The as? cast skips binding for any holder that is not an AsinViewHolder. onCreateViewHolder
     * ignores viewType and only ever builds AsinViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { (holder as? AsinViewHolder)?.bindData(position) }
    /**
     * attachToRoot is false because RecyclerView adds the view itself. Passing parent still lets
     * the card's layout params be resolved against the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder { return AsinViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_shop_performance_item, parent, false)) }

    /**
     * The class is inner so bindData can read the adapter's items, context and listener directly.
     */
    inner class AsinViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * The binding is made once per holder and reused each time RecyclerView rebinds this
         * holder to another position.
         */
        private val binding = LayoutShopPerformanceItemBinding.bind(containerView)
        /**
         * Holders are recycled, so every text, visibility and click listener is set again on each
         * call. If any assignment is skipped here, the previous row's values remain visible.
         */
        fun bindData(position: Int) {

            // =================================== 数据源 ==========================================

            val item = items[position]
            // When no shop matches, shop is null. The region image lookup then gets an empty
            // marketplace id and the shop label shows "-".
            val shop = UserAccountManager.findShopByMarketplace(item.marketplaceId,item.sellerId)

            // =================================== 商品信息 ========================================

            // 封面
            ImageLoader.loadRewrittenImage(context,item.imageHighQuantity,binding.icProduct.ivProduct)
            // flContent is hidden on every row, whatever the bean holds.
            binding.icProduct.flContent.isVisible = false
            binding.icProduct.tvProductName.text = item.title
            // The region icon is sized to 12dp, converted to pixels and truncated to an Int.
            Ama4sellerUtils.setDrawableSize(context,Marketplace.getRegionImageByMarketplace(shop?.marketplaceId?:""),shop?.name?:"-",binding.icProduct.tvProductShop,DeviceUtils.dp2pxFloat(12).toInt())
            binding.icProduct.tvProductAsin.text = item.getAsinName(context)

            // =================================== 搜索量 ==========================================

            binding.icSearch.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.SQP_searchQueryVolume)
            binding.icSearch.ivIcon.setOnClickListener { Ama4sellerUtils.showTipDialog(context,FilterRadioLabels.getLocalizedString(R.string.SQP_searchQueryVolume_tip),FilterRadioLabels.getLocalizedString(R.string.SQP_searchQueryVolume),FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)) }
            // The volume goes through the nullable integer formatter, so a missing value is still
            // passed to it.
            binding.icSearch.tvValue.text = Ama4sellerUtils.formatIntegerNullable(item.searchQueryVolume)
            // The comparison line is hidden when searchQueryVolumePop is null. Its text is still
            // built on the next line, using 0F in place of the missing value.
            binding.icSearch.tvPop.isVisible = item.searchQueryVolumePop != null
            // The text is the localized label plus a trailing space, followed by the signed
            // percent. The percent is colored by getDownColor applied to the same value, and the
            // final false argument is passed through to buildColoredText.
            binding.icSearch.tvPop.text = Ama4sellerUtils.buildColoredText(context,FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD) + " ",Ama4sellerUtils.formatSignedPercent(item.searchQueryVolumePop?:0F),Ama4sellerUtils.getDownColor(item.searchQueryVolumePop?:0F),false)

            // ==================================== 曝光量 =========================================

            binding.icCount.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.SQP_asinImpressionCount)
            binding.icCount.ivIcon.setOnClickListener { Ama4sellerUtils.showTipDialog(context,FilterRadioLabels.getLocalizedString(R.string.SQP_asinImpressionCount_tip),FilterRadioLabels.getLocalizedString(R.string.SQP_asinImpressionCount),FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)) }
            binding.icCount.tvValue.text = Ama4sellerUtils.formatIntegerNullable(item.asinImpressionCount)
            binding.icCount.tvPop.isVisible = item.asinImpressionCountPop != null
            binding.icCount.tvPop.text = Ama4sellerUtils.buildColoredText(context,FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD) + " ",Ama4sellerUtils.formatSignedPercent(item.asinImpressionCountPop?:0F),Ama4sellerUtils.getDownColor(item.asinImpressionCountPop?:0F),false)

            // ==================================== 点击率 =========================================

            binding.icCr.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.SQP_asinClickRate_imp)
            binding.icCr.ivIcon.setOnClickListener { Ama4sellerUtils.showTipDialog(context,FilterRadioLabels.getLocalizedString(R.string.SQP_asinClickRate_imp_tip),FilterRadioLabels.getLocalizedString(R.string.SQP_asinClickRate_imp),FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)) }
            // Click rate and purchase rate go through formatPercentageDouble, while the two count
            // blocks above use integer formatting.
            binding.icCr.tvValue.text = Ama4sellerUtils.formatPercentageDouble(item.asinCtr)
            binding.icCr.tvPop.isVisible = item.asinCtrPop != null
            binding.icCr.tvPop.text = Ama4sellerUtils.buildColoredText(context,FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD) + " ",Ama4sellerUtils.formatSignedPercent(item.asinCtrPop?:0F),Ama4sellerUtils.getDownColor(item.asinCtrPop?:0F),false)

            // 购买率
            binding.icPr.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.SQP_asinPurchaseRate_click)
            binding.icPr.ivIcon.setOnClickListener { Ama4sellerUtils.showTipDialog(context,FilterRadioLabels.getLocalizedString(R.string.SQP_asinPurchaseRate_click_tip),FilterRadioLabels.getLocalizedString(R.string.SQP_asinPurchaseRate_click),FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)) }
            binding.icPr.tvValue.text = Ama4sellerUtils.formatPercentageDouble(item.asinPurchaseRate)
            binding.icPr.tvPop.isVisible = item.asinPurchaseRatePop != null
            binding.icPr.tvPop.text = Ama4sellerUtils.buildColoredText(context,FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD) + " ",Ama4sellerUtils.formatSignedPercent(item.asinPurchaseRatePop?:0F),Ama4sellerUtils.getDownColor(item.asinPurchaseRatePop?:0F),false)

            // status 为 0 时显示遮罩
            binding.llCoverTracker.isVisible = item.status == 0

            // =================================== 事件监听 ========================================

            binding.tvRestore.setOnClickListener { listener?.onAsinSelected(1,item) }
            // A tap on the product header sends type 0, and the restore button above sends type 1.
            // Both pass the bean captured at bind time.
            binding.icProduct.root.setOnClickListener { listener?.onAsinSelected(0,item) }
        }
    }

    /**
     * The host tells the two tap sources apart only by the type code: 0 for the product header, 1
     * for the restore button.
     */
    interface OnAsinClickListener {
        fun onAsinSelected(type: Int, item: ShopPerformanceAsinBean)
    }
}
