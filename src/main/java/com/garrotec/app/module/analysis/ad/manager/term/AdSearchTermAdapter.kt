/*
 * Renders each AdAsinPerformanceKeywordProductBean as a card of search-term ad metrics in a
 * RecyclerView. The two-argument constructor supplies the context and the marketplace id. The
 * context is used for inflating and formatting, and the marketplace id for the currency symbol and
 * money formatting. onCreateViewHolder inflates the item layout, and onBindViewHolder hands the
 * item to the inner ViewHolder's bind. bind fills three parts: a keyword section or product cards,
 * chosen by which ASIN infos are present; an optional search-volume row; and three metric groups.
 * Row taps are forwarded to an optional listener registered through setItemClickListener.
 */
package com.garrotec.app.module.analysis.ad.manager.term

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdSearchTermItemBinding
import com.garrotec.app.module.analysis.ad.asin.detail.kp.AdAsinPerformanceKeywordProductBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import app.marketplace2.Marketplace
import app.ad.performance.AdAsinKeywordAdapter

/**
 * The no-argument primary constructor leaves mContext uninitialized, so creating or binding a view
 * through an adapter built with it throws; the two-argument constructor is the one that sets it.
 */
class AdSearchTermAdapter() : BaseRecyclerAdapter<AdAsinPerformanceKeywordProductBean>() {
    private lateinit var mContext: Context
    /**
     * Read by every holder at bind time, since ViewHolder is an inner class, for both the currency
     * symbol and money formatting.
     */
    private var marketplaceId: String = ""
    /**
     * Optional: the row click handler checks isInitialized first, so rows still bind and tap
     * without a listener.
     */
    private lateinit var back: AdAsinKeywordAdapter.ItemClickListener

    constructor(context: Context, marketplaceId: String) : this() {
        this.mContext = context
        this.marketplaceId = marketplaceId
        // The adapter starts with an empty list, which the base class's items property holds.
        items = arrayListOf()
    }

    /**
     * May be called after rows are bound, because the click lambda reads back when the tap
     * happens, not when the row is bound.
     */
    fun setItemClickListener(back: AdAsinKeywordAdapter.ItemClickListener) {
        this.back = back
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null entry in items fails with a NullPointerException at the !! on the next line.
        val item = items[position]
        (holder as ViewHolder).bind(item!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the view itself.
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_ad_search_term_item, parent, false))
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * The binding is created once per holder and reused on every later bind.
         */
        private val binding = LayoutAdSearchTermItemBinding.bind(containerView)

        fun bind(bean: AdAsinPerformanceKeywordProductBean) {

            val unit = Marketplace.getCurrencySymbol(marketplaceId)

            // Neither side is an ASIN: show the plain keyword layout instead of the product cards
            if (bean.queryAsinInfo == null && bean.targetAsinInfo == null) {
                // Every branch sets the visibility of both clProduct and llKeyword, because a
                // recycled holder may still show the other layout from an earlier item.
                binding.clProduct.visibility = View.GONE
                binding.llKeyword.visibility = View.VISIBLE
                binding.tvValue1.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_SEARCH_TERM),
                    bean.searchTerm,
                    R.color.common_3,
                    true
                )
                binding.tvValue2.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TARGETING),
                    bean.getExpressionStr(mContext), R.color.common_3,
                    true
                )
            } else {
                // Each side is decided on its own. For example, if queryAsinInfo is present and
                // targetAsinInfo is null, the query product card is shown with an empty-valued
                // search-term label, and tvValue6 shows the targeting expression text.
                binding.clProduct.visibility = View.VISIBLE
                binding.llKeyword.visibility = View.GONE
                if (bean.queryAsinInfo != null) {
                    binding.product.root.visibility = View.VISIBLE
                    GlideImageLoader.loadRewrittenImage(
                        mContext,
                        bean.queryAsinInfo!!.highQuantityImage(),
                        binding.product.ivProduct
                    )
                    binding.product.tvProductName.text = bean.queryAsinInfo!!.title
                    binding.product.tvAsin.text =
                        String.format(mContext.getString(R.string.sale_asin), bean.queryAsinInfo!!.asin)
                    // The value is empty here because the product card above already identifies
                    // the searched ASIN.
                    binding.tvValue5.text = Ama4sellerUtils.joinWithColon(
                        mContext,
                        FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_SEARCH_TERM),
                        ""
                    )
                } else {
                    // The hidden card is paired with the plain search term, so the row still names
                    // what was searched.
                    binding.product.root.visibility = View.GONE
                    binding.tvValue5.text = Ama4sellerUtils.buildColoredText(
                        mContext,
                        FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_SEARCH_TERM),
                        bean.searchTerm,
                        R.color.common_3,
                        true
                    )
                }
                if (bean.targetAsinInfo != null) {
                    binding.product1.root.visibility = View.VISIBLE
                    GlideImageLoader.loadRewrittenImage(
                        mContext,
                        bean.targetAsinInfo!!.highQuantityImage(),
                        binding.product1.ivProduct
                    )
                    // The label depends on whether keywordText contains "asinExpandedFrom";
                    // otherwise the same-as label is used. An empty target title is shown as "-".
                    binding.product1.tvProductName.text = Ama4sellerUtils.buildColoredText(
                        mContext,
                        if (bean.keywordText.contains("asinExpandedFrom")) FilterRadioLabels.getLocalizedString(
                            R.string.ASINEXPANDEDFROM
                        ) else FilterRadioLabels.getLocalizedString(R.string.ASINSAMEAS),
                        if (bean.targetAsinInfo!!.title.isEmpty()) "-" else bean.targetAsinInfo!!.title, R.color.common_6,
                        false
                    )
                    binding.product1.tvAsin.text =
                        String.format(mContext.getString(R.string.sale_asin), bean.targetAsinInfo!!.asin)
                    binding.tvValue6.text = Ama4sellerUtils.joinWithColon(
                        mContext,
                        FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TARGETING),
                        ""
                    )
                } else {
                    binding.product1.root.visibility = View.GONE
                    binding.tvValue6.text = Ama4sellerUtils.buildColoredText(
                        mContext,
                        FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TARGETING),
                        bean.getExpressionStr(mContext), R.color.common_3,
                        true
                    )
                }
            }

            // reportInited alone decides whether the volume row appears. If report is still null,
            // formatIntegerNullable receives null for both values.
            if (bean.reportInited) {
                binding.flValue.visibility = View.VISIBLE
                binding.tvValue3.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string.aba_volume_week),
                    Ama4sellerUtils.formatIntegerNullable(bean.report?.searchVolume),
                    R.color.common_3,
                    true
                )
                // Set visible explicitly on each bind, so the rank stays shown inside flValue
                // whenever the row is shown.
                binding.tvValue4.visibility = View.VISIBLE
                binding.tvValue4.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_RANKING),
                    Ama4sellerUtils.formatIntegerNullable(bean.report?.searchFrequencyRank), R.color.common_3,
                    true
                )
            } else {
                binding.flValue.visibility = View.GONE
            }

            // Money titles (spend, sales, CPC) append the currency symbol through the brackets
            // format string; count and ratio titles carry no unit.
            binding.icOne.tvTitle1.text =
                FilterRadioLabels.getLocalizedString(R.string.global_ad_spend) + String.format(
                    mContext.getString(
                        R.string.brackets
                    ), unit
                )
            binding.icOne.tvTitle2.text =
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES) + String.format(
                    mContext.getString(
                        R.string.brackets
                    ), unit
                )
            binding.icOne.tvTitle3.text =
                FilterRadioLabels.getLocalizedString(R.string.global_ad_order)

            binding.icTwo.tvTitle1.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CTR)
            binding.icTwo.tvTitle2.text =
                FilterRadioLabels.getLocalizedString(R.string.global_ad_impression)
            binding.icTwo.tvTitle3.text =
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CLICKS)

            binding.icThree.tvTitle1.text =
                mContext.getString(R.string._COMMON_TH_AD_CPC) + String.format(
                    mContext.getString(
                        R.string.brackets
                    ), unit
                )
            binding.icThree.tvTitle2.text =
                FilterRadioLabels.getLocalizedString(R.string.global_Ad_ACoS)
            binding.icThree.tvTitle3.text =
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ROAS)

            // Money values go through the marketplace-aware formatter, and counts through
            // formatIntString; clickRatio and acosText are shown exactly as the bean holds them.
            binding.icOne.tvValue1.text = Ama4sellerUtils.formatWithMarketplace(marketplaceId, bean.spend)
            binding.icOne.tvValue2.text = Ama4sellerUtils.formatWithMarketplace(marketplaceId, bean.sales)
            binding.icOne.tvValue3.text = Ama4sellerUtils.formatIntString(bean.orders)

            binding.icTwo.tvValue1.text = bean.clickRatio
            binding.icTwo.tvValue2.text = Ama4sellerUtils.formatIntString(bean.impressions)
            binding.icTwo.tvValue3.text = Ama4sellerUtils.formatIntString(bean.clicks)

            binding.icThree.tvValue1.text = Ama4sellerUtils.formatWithMarketplace(marketplaceId, bean.cpc)
            binding.icThree.tvValue2.text = bean.acosText
            binding.icThree.tvValue3.text = Ama4sellerUtils.formatFloat(bean.roasValue)

            // The listener is replaced on each bind, so a tap reports the bean currently bound to
            // this recycled view, not one from an earlier position.
            itemView.setOnClickListener {
                if (::back.isInitialized) {
                    back.onItemClick(bean)
                }
            }
        }
    }
}
