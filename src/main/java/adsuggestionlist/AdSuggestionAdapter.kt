/*
 * Binds a RecyclerView of ad suggestions whose row content depends on one type fixed when the
 * adapter is created. onCreateItemViewHolder inflates a single row layout, onBindItemViewHolder
 * passes the position to the holder, and bind fills the first line, the reason and the suggested
 * action through the branch for that type. It then sets the fields that every type shares. The
 * holder reads the outer adapter's items, mContext and type directly, and the detail button starts
 * AdSuggestionDetailActivity with the type and the bean as JSON.
 */
package adsuggestionlist

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdSuggestionTypeItemBinding
import com.garrotec.app.module.analysis.ad.suggestion.detail.AdSuggestionDetailActivity
import com.garrotec.app.module.analysis.ad.suggestion.list.AdSuggestionListBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace

/**
 * type selects the bind branch for every row: 1, 10, 2, 3, 4 or 5, and any other value runs none
 * of them. Because all rows share one type, visibility changed inside a branch never needs to be
 * reset between rows.
 */
class AdSuggestionAdapter(
    private val mContext: Context,
    private val type: Int
) : BaseRecyclerAdapter<AdSuggestionListBean>() {

    /**
     * Returns the base adapter's items property so callers can read the loaded beans.
     */
    fun getBeans(): ArrayList<AdSuggestionListBean> = items


    override fun onCreateItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdSuggestionViewHolder {
        // Only one row layout exists, so viewType is not used; attachToRoot is false because
        // RecyclerView attaches the view itself.
        return AdSuggestionViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.layout_ad_suggestion_type_item, parent, false)
        )
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AdSuggestionViewHolder).bind(position)
    }


    /**
     * An inner class so that bind and openDetail can reach items, mContext and type of the
     * enclosing adapter.
     */
    inner class AdSuggestionViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        /**
         * Bound once per holder and reused each time the recycled view is bound again.
         */
        private val binding = LayoutAdSuggestionTypeItemBinding.bind(containerView)

        /**
         * with(adapter) resolves mContext and type against the adapter that is passed in.
         */
        private fun openDetail(adapter: AdSuggestionAdapter, bean: AdSuggestionListBean, view: View) = with(adapter) {
            val intent = Intent(mContext, AdSuggestionDetailActivity::class.java)
            intent.putExtra("type", type)
            // Gson turns the bean into a JSON string, so the whole object travels as one String
            // extra under content, beside the Int extra under type.
            intent.putExtra("content", Gson().toJson(bean))
            mContext.startActivity(intent)
        }

        fun bind(position: Int) {
            // A null entry at this position ends binding early, which leaves the views as an
            // earlier row bound them.
            val bean = items[position] ?: return
            // Each branch writes either tvCampaignName or the product block, plus tvReason and
            // tvSuggestion; the branches differ only in their labels and values.
            when (type) {
                // The first line shows campaignName, or "-" when it is null; each buildColoredText
                // call pairs a localized label with a value in R.color.black and passes true as
                // its last argument.
                1 -> {
                    // 预算调整

                    binding.tvCampaignName.text =
                        Ama4sellerUtils.buildColoredText(
                            mContext,
                            FilterRadioLabels.getLocalizedString(R.string.global_campaign),
                            bean.campaignName ?: "-",
                            R.color.black,
                            true
                        )

                    // The reason is a fixed localized string, so only the first line and the
                    // suggestion use bean fields in this branch.
                    binding.tvReason.text =
                        Ama4sellerUtils.buildColoredText(
                            mContext,
                            FilterRadioLabels
                                .getLocalizedString(R.string._AD_AUTO_MANAGER_TH_REASON),
                            FilterRadioLabels
                                .getLocalizedString(R.string.AR_List_type_budget_ReasonShort),
                            R.color.black,
                            true
                        )

                    // ASCII and full-width colons are removed from the template before
                    // String.format fills its placeholder with the currency symbol for
                    // marketplaceId joined to getCampaignBudget(), so a symbol of "$" and a budget
                    // of 20 give "$20".
                    binding.tvSuggestion.text = Ama4sellerUtils.buildColoredText(
                        mContext,
                        FilterRadioLabels
                            .getLocalizedString(R.string.AR_List_type_HowToDo),
                        String.format(
                            FilterRadioLabels
                                .getLocalizedString(R.string._ADBUDGET_PAGE_BUDGET_ADJUST)
                                .replace(":", "").replace("：", ""),
                            Marketplace.getCurrencySymbol(bean.marketplaceId) + bean.getCampaignBudget()
                        ),
                        R.color.black,
                        true
                    )
                }
                // Same layout as type 1, but the first line shows getExpressionStr(mContext) under
                // the keyword label.
                10 -> {
                    // 竞价调整

                    binding.tvCampaignName.text =
                        Ama4sellerUtils.buildColoredText(
                            mContext,
                            FilterRadioLabels.getLocalizedString(R.string.keywordQuery_type_keyword),
                            bean.getExpressionStr(mContext),
                            R.color.black,
                            true
                        )

                    binding.tvReason.text =
                        Ama4sellerUtils.buildColoredText(
                            mContext,
                            FilterRadioLabels
                                .getLocalizedString(R.string._AD_AUTO_MANAGER_TH_REASON),
                            FilterRadioLabels
                                .getLocalizedString(R.string.AR_List_type_SpKeywordBid_ReasonLong),
                            R.color.black,
                            true
                        )

                    // Uses the same colon stripping as type 1, applied to the bid template with
                    // getCampaignBid() as the value.
                    binding.tvSuggestion.text = Ama4sellerUtils.buildColoredText(
                        mContext,
                        FilterRadioLabels
                            .getLocalizedString(R.string.AR_List_type_HowToDo),
                        String.format(
                            FilterRadioLabels
                                .getLocalizedString(R.string._ADBUDGET_PAGE_BID_ADJUST)
                                .replace(":", "").replace("：", ""),
                            Marketplace.getCurrencySymbol(bean.marketplaceId) + bean.getCampaignBid()
                        ),
                        R.color.black,
                        true
                    )
                }
                // The first line shows searchTerm under the search-term label, and the suggestion
                // is a fixed localized action with no value filled in.
                2 -> {
                    // 搜索词投放

                    binding.tvCampaignName.text =
                        Ama4sellerUtils.buildColoredText(
                            mContext,
                            FilterRadioLabels
                                .getLocalizedString(R.string._ADVERTISEMENT_TH_SEARCH_TERM),
                            bean.searchTerm,
                            R.color.black,
                            true
                        )

                    binding.tvReason.text =
                        Ama4sellerUtils.buildColoredText(
                            mContext,
                            FilterRadioLabels
                                .getLocalizedString(R.string._AD_AUTO_MANAGER_TH_REASON),
                            FilterRadioLabels
                                .getLocalizedString(R.string.AR_List_type_SpKeywordPick_ReasonShort),
                            R.color.black,
                            true
                        )

                    binding.tvSuggestion.text =
                        Ama4sellerUtils.buildColoredText(
                            mContext,
                            FilterRadioLabels
                                .getLocalizedString(R.string.AR_List_type_HowToDo),
                            FilterRadioLabels
                                .getLocalizedString(R.string.AR_List_type_SpKeywordPick_action),
                            R.color.black,
                            true
                        )
                }
                // Hides the campaign line and shows the product block instead, filled from
                // queryAsinInfo.
                3 -> {
                    // 商品ASIN 投放词

                    binding.llProduct.root.isVisible = true

                    binding.tvCampaignName.isVisible = false

                    // joinWithColon gets an empty value, so this line carries only the
                    // match-product label.
                    binding.llProduct.tvProductLabel.text =
                        Ama4sellerUtils.joinWithColon(
                            mContext,
                            FilterRadioLabels
                                .getLocalizedString(R.string.ad_manage_MatchProduct),
                            ""
                        )
                    // The image URL comes from queryAsinInfo.highQuantityImage() and is loaded
                    // into ivProduct.
                    GlideImageLoader.loadRewrittenImage(
                        mContext,
                        bean.queryAsinInfo.highQuantityImage(),
                        binding.llProduct.ivProduct
                    )
                    // ifEmpty replaces an empty title or asin with "-"; the asin is then placed
                    // into the sale_asin format string.
                    binding.llProduct.tvProductName.text = bean.queryAsinInfo.title.ifEmpty { "-" }
                    binding.llProduct.tvAsin.text =
                        mContext.getString(R.string.sale_asin).format(bean.queryAsinInfo.asin.ifEmpty { "-" })


                    binding.tvReason.text =
                        Ama4sellerUtils.buildColoredText(
                            mContext,
                            FilterRadioLabels
                                .getLocalizedString(R.string._AD_AUTO_MANAGER_TH_REASON),
                            FilterRadioLabels
                                .getLocalizedString(R.string.AR_List_type_SpProductPick_ReasonShort),
                            R.color.black,
                            true
                        )

                    // Reuses the action text of type 2.
                    binding.tvSuggestion.text =
                        Ama4sellerUtils.buildColoredText(
                            mContext,
                            FilterRadioLabels
                                .getLocalizedString(R.string.AR_List_type_HowToDo),
                            FilterRadioLabels
                                .getLocalizedString(R.string.AR_List_type_SpKeywordPick_action),
                            R.color.black,
                            true
                        )
                }
                // Has the same first line as type 2, searchTerm under the search-term label, but
                // uses the negative-keyword reason and action.
                4 -> {
                    // 否词

                    binding.tvCampaignName.text =
                        Ama4sellerUtils.buildColoredText(
                            mContext,
                            FilterRadioLabels
                                .getLocalizedString(R.string._ADVERTISEMENT_TH_SEARCH_TERM),
                            bean.searchTerm,
                            R.color.black,
                            true
                        )

                    binding.tvReason.text =
                        Ama4sellerUtils.buildColoredText(
                            mContext,
                            FilterRadioLabels
                                .getLocalizedString(R.string._AD_AUTO_MANAGER_TH_REASON),
                            FilterRadioLabels
                                .getLocalizedString(R.string.AR_List_type_SpNegativeKeyword_ReasonShort),
                            R.color.black,
                            true
                        )

                    binding.tvSuggestion.text =
                        Ama4sellerUtils.buildColoredText(
                            mContext,
                            FilterRadioLabels
                                .getLocalizedString(R.string.AR_List_type_HowToDo),
                            FilterRadioLabels
                                .getLocalizedString(R.string.AR_List_type_SpNegativeKeyword_action),
                            R.color.black,
                            true
                        )
                }
                // Uses the same product block as type 3 with a different reason, and shares its
                // action text with type 4.
                5 -> {
                    // 否投商品 ASIN

                    binding.llProduct.root.isVisible = true

                    binding.tvCampaignName.isVisible = false

                    binding.llProduct.tvProductLabel.text =
                        Ama4sellerUtils.joinWithColon(
                            mContext,
                            FilterRadioLabels
                                .getLocalizedString(R.string.ad_manage_MatchProduct),
                            ""
                        )
                    GlideImageLoader.loadRewrittenImage(
                        mContext,
                        bean.queryAsinInfo.highQuantityImage(),
                        binding.llProduct.ivProduct
                    )
                    binding.llProduct.tvProductName.text = bean.queryAsinInfo.title.ifEmpty { "-" }
                    binding.llProduct.tvAsin.text =
                        mContext.getString(R.string.sale_asin).format(bean.queryAsinInfo.asin.ifEmpty { "-" })

                    binding.tvReason.text =
                        Ama4sellerUtils.buildColoredText(
                            mContext,
                            FilterRadioLabels
                                .getLocalizedString(R.string._AD_AUTO_MANAGER_TH_REASON),
                            FilterRadioLabels
                                .getLocalizedString(R.string.AR_List_type_SpNegativeProduct_ReasonShort),
                            R.color.black,
                            true
                        )

                    binding.tvSuggestion.text =
                        Ama4sellerUtils.buildColoredText(
                            mContext,
                            FilterRadioLabels
                                .getLocalizedString(R.string.AR_List_type_HowToDo),
                            FilterRadioLabels
                                .getLocalizedString(R.string.AR_List_type_SpNegativeKeyword_action),
                            R.color.black,
                            true
                        )
                }
            }

            // The fields from here on are set for every type. publishedAt is multiplied by 1000
            // before formatting, so 5 becomes 5000, and the result is shown in the time zone
            // looked up from the bean's marketplaceId.
            binding.tvCreateTime.text =
                Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels
                        .getLocalizedString(R.string._COMMON_TH_CREATED_DATE),
                    DateUtils.formatSecondsInZone(bean.publishedAt * 1000, MarketplaceUtils.getTimeZoneId(bean.marketplaceId)),
                    R.color.black,
                    true
                )

            // This is set on every bind, so a recycled row shows tvStatus only when isApply() is
            // true for its current bean.
            binding.tvStatus.isGone = !bean.isApply()

            // getBelongInfo is given the adapter's type together with the context.
            binding.tvBelong.text = bean.getBelongInfo(type, mContext)

            // start_to_end is formatted with getStartDay() first and getEndDay() second.
            binding.tvTime.text =
                Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels
                        .getLocalizedString(R.string.ad_manager_schedule),
                    mContext.getString(R.string.start_to_end).format(bean.getStartDay(),bean.getEndDay()),
                    R.color.black,
                    true
                )

            // A new listener is set on each bind so that it captures this row's bean and not one
            // from an earlier position.
            binding.tvDetail.setOnClickListener { openDetail(this@AdSuggestionAdapter, bean, it) }
        }
    }
}
