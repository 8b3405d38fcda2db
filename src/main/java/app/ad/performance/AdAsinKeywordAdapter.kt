/*
 * Renders ad-performance rows in a RecyclerView, casting each item to
 * AdAsinPerformanceKeywordProductBean and filling one shared item layout. The type string given to
 * the constructor picks how a row is filled. "sku" goes through its own product card with its own
 * metric order. "keyword", "product", "productTarget" and "keywordTarget" each fill the keyword or
 * product block, then share one three-group metric grid. The marketplace id supplies the currency
 * symbol and money formatting, the expanded flag changes what keyword and product rows show, and
 * an optional listener receives the clicked bean.
 */
package app.ad.performance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdAsinTargetKeywordItemBinding
import com.garrotec.app.module.analysis.ad.asin.detail.kp.AdAsinPerformanceKeywordProductBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader

/**
 * 广告 ASIN 投放关键词/商品数据适配器
 */
class AdAsinKeywordAdapter : BaseRecyclerAdapter<Any> {

    /**
     * Read only when a row is clicked, after an isInitialized check, so setClickListener may be
     * called before or after rows are bound.
     */
    private lateinit var back: ItemClickListener

    /** 站点ID */
    private var marketplaceId: String = ""

    /** 投放类型 */
    private var type: String = "keywordTarget"

    /**
     * Read during bind; setExpanded does not notify the adapter, so rows already on screen keep
     * their old content until they are rebound.
     */
    private var expanded: Boolean = true

    /**
     * Assigned only by the two-argument constructor; inflation, string lookups and image loading
     * all read it.
     */
    private lateinit var mContext: Context

    constructor()
    /**
     * Besides storing context and type, this starts the adapter with an empty item list.
     */
    constructor(context: Context, mType: String) : this() {
        this.mContext = context
        this.type = mType
        items = ArrayList()
    }

    /**
     * Every row uses the same layout and holder; viewType is not consulted. attachToRoot is false
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordViewHolder {
        val inflate = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_ad_asin_target_keyword_item, parent, false)
        return KeywordViewHolder(inflate)
    }

    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /**
     * Items are typed Any, so any element that is not an AdAsinPerformanceKeywordProductBean fails
     * this cast at bind time.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position] as AdAsinPerformanceKeywordProductBean
        (viewHolder as KeywordViewHolder).bind(bean)
    }

    fun setClickListener(back: ItemClickListener) {
        this.back = back
    }

    interface ItemClickListener {
        fun onItemClick(bean: AdAsinPerformanceKeywordProductBean?)
    }

    /**
     * Inner so that bind reads the adapter's current type, expanded flag, marketplace id and
     * context.
     */
    inner class KeywordViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutAdAsinTargetKeywordItemBinding.bind(containerView)
        /**
         * Fills the "sku" card: the product block with image, title, ASIN and SKU, where a null or
         * empty value shows as "-". Its grids run spend/sales/orders, CTR/impressions/clicks and
         * CPC/ACoS/ROAS, using bean.roas. The other types use a different order and
         * bean.roasValue.
         */
        private fun bindProductInfo(bean: AdAsinPerformanceKeywordProductBean) {
            val mgr = FilterRadioLabels
            binding.llKeyword.visibility = View.GONE
            binding.llProduct.visibility = View.VISIBLE
            binding.tvValue5.visibility = View.GONE

            GlideImageLoader.loadRewrittenImage(
                mContext,
                bean.highQuantityImage(),
                binding.product.ivProduct
            )

            val title = bean.title ?: ""
            binding.product.tvProductName.text = title.ifEmpty { "-" }

            // The shop line is never shown for SKU rows.
            binding.product.tvShop.visibility = View.GONE

            val asin = bean.asin ?: ""
            binding.product.tvAsin.text = Ama4sellerUtils.joinWithColon(
                mContext,
                mgr.getLocalizedString(R.string._COMMON_TH_C_ASIN),
                asin.ifEmpty { "-" }
            )

            binding.product.tvSku.visibility = View.VISIBLE
            val sku = bean.sku ?: ""
            binding.product.tvSku.text = Ama4sellerUtils.joinWithColon(
                mContext,
                mContext.getString(R.string.item_tab_item),
                sku.ifEmpty { "-" }
            )

            val label: String = Marketplace.getCurrencySymbol(marketplaceId)
            // The brackets string is used as a format pattern with the currency symbol as its
            // single argument. The result is appended to each money title; for a pattern "(%s)"
            // and symbol "$" the suffix would be "($)".
            val label1 = mContext.getString(R.string.brackets).format(label)
            binding.icOne.tvTitle1.text = mgr.getLocalizedString(R.string.global_ad_spend) + label1
            binding.icOne.tvTitle2.text =
                mgr.getLocalizedString(R.string._COMMON_TH_AD_SALES) + label1
            binding.icOne.tvTitle3.text = mgr.getLocalizedString(R.string.global_ad_order)
            binding.icOne.tvValue1.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, bean.spend)
            binding.icOne.tvValue2.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, bean.sales)
            binding.icOne.tvValue3.text = Ama4sellerUtils.formatInteger(bean.orders)


            binding.icTwo.tvTitle1.text = mgr.getLocalizedString(R.string._COMMON_TH_CTR)
            binding.icTwo.tvTitle2.text =mgr.getLocalizedString(R.string.global_ad_impression)
            binding.icTwo.tvTitle3.text = mgr.getLocalizedString(R.string._COMMON_TH_CLICKS)
            binding.icTwo.tvValue1.text = bean.clickRatio
            binding.icTwo.tvValue2.text = Ama4sellerUtils.formatInteger(bean.impressions)
            binding.icTwo.tvValue3.text = Ama4sellerUtils.formatInteger(bean.clicks)

            binding.icThree.tvTitle1.text = mContext.getString(R.string._COMMON_TH_AD_CPC) +label1
            binding.icThree.tvTitle2.text = mgr.getLocalizedString(R.string.global_Ad_ACoS)
            binding.icThree.tvTitle3.text = mgr.getLocalizedString(R.string._COMMON_TH_AD_ROAS)
            binding.icThree.tvValue1.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, bean.cpc)
            binding.icThree.tvValue2.text = bean.acosText
            binding.icThree.tvValue3.text =  Ama4sellerUtils.formatFloat(bean.roas)

            // The listener is set again on every bind so it captures this row's bean rather than
            // one from an earlier position of the recycled view.
            itemView.setOnClickListener { v: View ->
                if (this@AdAsinKeywordAdapter::back.isInitialized) {
                    back.onItemClick(bean)
                }
            }
        }
        fun bind(bean: AdAsinPerformanceKeywordProductBean) {
            // SKU rows return here and never reach the shared grid below.
            if(type== "sku") {
                bindProductInfo(bean)
                return
            }
            val mgr = FilterRadioLabels
            // Fetched once before the branch; it feeds the bracketed suffix built after the when
            // block.
            val label: String = Marketplace.getCurrencySymbol(marketplaceId)
            // 基础类型
            when (type) {
                "keyword" -> {
                    binding.llKeyword.visibility = View.VISIBLE
                    binding.llProduct.visibility = View.GONE
                    // Expanded keyword rows show only bean.keyword and hide the second line and
                    // the flValue group. Collapsed rows show bean.searchTerm, the belonging info,
                    // and the weekly ABA search volume and rank. Both numbers come from the
                    // nullable searchTermReport through formatIntegerNullable.
                    if (expanded) {
                        binding.tvValue1.text = Ama4sellerUtils.buildColoredText(mContext,
                            mgr.getLocalizedString(R.string._ADVERTISEMENT_TH_SEARCH_TERM),
                            bean.keyword,
                            R.color.black, true)
                        binding.tvValue2.visibility = View.GONE
                        binding.flValue.visibility = View.GONE
                    } else {
                        binding.flValue.visibility = View.VISIBLE
                        binding.tvValue1.text = Ama4sellerUtils.buildColoredText(mContext,
                            mgr.getLocalizedString(R.string._ADVERTISEMENT_TH_SEARCH_TERM),
                            bean.searchTerm,
                            R.color.black, true)
                        //所属信息
                        binding.tvValue2.visibility = View.VISIBLE
                        binding.tvValue2.text = bean.getBelongInfo(type, mContext)
                        //ABA 信息
                        binding.tvValue3.text = Ama4sellerUtils.buildColoredText(mContext,
                            mgr.getLocalizedString(R.string.aba_volume_week),
                            Ama4sellerUtils.formatIntegerNullable(bean.searchTermReport?.searchVolume),
                            R.color.black, true)
                        binding.tvValue4.visibility = View.VISIBLE
                        binding.tvValue4.text = Ama4sellerUtils.buildColoredText(mContext,
                            mgr.getLocalizedString(R.string._COMMON_TH_RANKING),
                            Ama4sellerUtils.formatIntegerNullable(bean.searchTermReport?.searchFrequencyRank),
                            R.color.black, true)
                    }

                }
                "product" -> {
                    binding.llKeyword.visibility = View.GONE
                    binding.llProduct.visibility = View.VISIBLE
                    // Expanded product rows take image, title and ASIN from the bean itself.
                    // tvValue5 still gets its text here but stays hidden.
                    if (expanded) {
                        GlideImageLoader.loadRewrittenImage(
                            mContext,
                            bean.highQuantityImage(),
                            binding.product.ivProduct
                        )
                        binding.product.tvProductName.text=bean.title
                        binding.product.tvAsin.text = String.format(
                            mContext.getString(R.string.sale_asin),
                            bean.asin
                        )
                        binding.tvValue5.visibility=View.GONE
                        binding.tvValue5.text = bean.getBelongInfo(type, mContext)
                    } else {
                        // Collapsed product rows take image, title and ASIN from queryAsinInfo. A
                        // null asinInfo gives an empty image URL to the loader.
                        val asinInfo = bean.queryAsinInfo
                        val highQuantityImage =
                            asinInfo?.highQuantityImage() ?: ""
                        GlideImageLoader.loadRewrittenImage(
                            mContext,
                            highQuantityImage,
                            binding.product.ivProduct
                        )
                        binding.product.tvProductName.text = asinInfo?.title
                        binding.product.tvAsin.text = String.format(
                            mContext.getString(R.string.sale_asin),
                            asinInfo?.asin
                        )
                        binding.tvValue5.visibility=View.VISIBLE
                        binding.tvValue5.text = bean.getBelongInfo(type, mContext)
                    }
                }
                "productTarget" -> {
                    binding.llKeyword.visibility = View.GONE
                    binding.llProduct.visibility = View.VISIBLE
                    // Target rows always use targetAsinInfo, whatever the expanded flag. tvValue5
                    // visibility is not changed here, so it keeps whatever the layout or a
                    // previous bind set.
                    val asinInfo = bean.targetAsinInfo
                    val highQuantityImage =
                        asinInfo?.highQuantityImage() ?: ""
                    GlideImageLoader.loadRewrittenImage(
                        mContext,
                        highQuantityImage,
                        binding.product.ivProduct
                    )
                    binding.product.tvProductName.text = asinInfo?.title
                    binding.product.tvAsin.text = String.format(
                        mContext.getString(R.string.sale_asin),
                        asinInfo?.asin
                    )
                    binding.tvValue5.text = bean.getBelongInfo(type, mContext)
                }
                "keywordTarget" ->{
                    binding.llKeyword.visibility = View.VISIBLE
                    binding.llProduct.visibility = View.GONE
                    binding.tvValue1.text = Ama4sellerUtils.buildColoredText(mContext,
                        mgr.getLocalizedString(R.string._ADVERTISEMENT_CREATE_CAMPAIGN_STEP_MT_TARGET_OPTION1),
                        bean.keywordText,
                        R.color.black, true)
                    // bean.type here is the bean's match type, not the adapter's type field.
                    binding.tvValue2.text = Ama4sellerUtils.buildColoredText(mContext,
                        mgr.getLocalizedString(R.string._ADVERTISEMENT_TH_MATCH_TYPE),
                        bean.type,
                        R.color.black, true)
                    //所属信息
                    binding.tvValue3.text = bean.getBelongInfo(type, mContext)
                }
            }

            // Grid order for the non-SKU types: impressions/clicks/CTR, spend/CPC/orders, then
            // sales/ACoS/ROAS.
            binding.icOne.tvTitle1.text = mgr.getLocalizedString(R.string.global_ad_impression)
            binding.icOne.tvTitle2.text = mgr.getLocalizedString(R.string._COMMON_TH_CLICKS)
            binding.icOne.tvTitle3.text = mgr.getLocalizedString(R.string._COMMON_TH_CTR)

            val label1 = mContext.getString(R.string.brackets).format(label)
            binding.icTwo.tvTitle1.text =
                mgr.getLocalizedString(R.string.global_ad_spend) + label1
            binding.icTwo.tvTitle2.text =
                mContext.getString(R.string._COMMON_TH_AD_CPC) + label1
            binding.icTwo.tvTitle3.text = mgr.getLocalizedString(R.string.global_ad_order)

            binding.icThree.tvTitle1.text =
                mgr.getLocalizedString(R.string._COMMON_TH_AD_SALES) + label1
            binding.icThree.tvTitle2.text = mgr.getLocalizedString(R.string.global_Ad_ACoS)
            binding.icThree.tvTitle3.text = mgr.getLocalizedString(R.string._COMMON_TH_AD_ROAS)

            // Counts go through formatIntString and money through formatWithMarketplace. These are
            // different helpers from the formatInteger and formatByMarketplace used for SKU rows.
            binding.icOne.tvValue1.text = Ama4sellerUtils.formatIntString(bean.impressions)
            binding.icOne.tvValue2.text = Ama4sellerUtils.formatIntString(bean.clicks)
            binding.icOne.tvValue3.text = bean.clickRatio
            binding.icTwo.tvValue1.text =
                Ama4sellerUtils.formatWithMarketplace(marketplaceId, bean.spend)
            binding.icTwo.tvValue2.text =
                Ama4sellerUtils.formatWithMarketplace(marketplaceId, bean.cpc)
            binding.icTwo.tvValue3.text = Ama4sellerUtils.formatIntString(bean.orders)
            binding.icThree.tvValue1.text =
                Ama4sellerUtils.formatWithMarketplace(marketplaceId, bean.sales)
            binding.icThree.tvValue2.text = bean.acosText
            binding.icThree.tvValue3.text = Ama4sellerUtils.formatFloat(bean.roasValue)
            // Same click wiring as the SKU path: the current bean is captured, and the click is
            // ignored while no listener has been set.
            itemView.setOnClickListener { v: View ->
                if (this@AdAsinKeywordAdapter::back.isInitialized) {
                    back.onItemClick(bean)
                }
            }
        }

    }
}
