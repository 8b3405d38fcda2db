/*
 * Shows one suggestion in detail and lets the user apply or dismiss it. The intent carries a type
 * code and a JSON string. initData parses that string into AdSuggestionListBean and then parses
 * the bean's own content string into AdSuggestionContent. bindContent picks one of six bind
 * methods by type. Budget (1) and keyword bid (10) show a value that is checked as it is edited
 * and sent through applyAdSuggestion; the other types only show details and a 7/30/60-day table.
 * Apply and delete results return through the view model's live data and are posted on RxEventBus
 * so other screens reload.
 */
package com.garrotec.app.module.analysis.ad.suggestion.detail

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analysis.adrecommend.TypeNameResolver
import app.base.RxEventBus
import app.event.RecommendationIdArgs
import event.SuggestionRefreshEvent
import app.event.ReloadEvent
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAdSuggestionDetailBinding
import com.garrotec.app.module.analysis.ad.manager.BudgetValidator
import com.garrotec.app.module.analysis.ad.suggestion.focus.BudgetBean
import com.garrotec.app.module.analysis.ad.suggestion.list.AdSuggestionContent
import com.garrotec.app.module.analysis.ad.suggestion.list.AdSuggestionListBean
import com.garrotec.app.module.analysis.ad.suggestion.list.Day
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import adsuggestion.AdSuggestionViewModel
import adsuggestion.SuggestionDetailAdapter

class AdSuggestionDetailActivity : BaseCoreActivity<LayoutAdSuggestionDetailBinding>() {
    private lateinit var viewModel: AdSuggestionViewModel
    /**
     * Type code from the intent; it defaults to 1, the budget view, when the extra is missing.
     */
    private var suggestionType = 1
    /**
     * Replaced by the parsed intent JSON; stays a default bean when that JSON is empty.
     */
    private var suggestion = AdSuggestionListBean()
    /**
     * Parsed from suggestion.content; stays default when that content is empty.
     */
    private var suggestionContent = AdSuggestionContent()
    /**
     * Created only when both JSON strings are non-empty. Every bind method that uses it runs after
     * that point.
     */
    private lateinit var mAdapter: SuggestionDetailAdapter
    /**
     * Raw JSON from the "content" extra; empty when the extra is missing.
     */
    private var contentJson = ""

    override fun initToolbar() {
        super.initToolbar()
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string.AR_typelist_button_unremind)
        // The dismiss action asks for confirmation first.
        rightMenu.setOnClickListener {
            showUnremindDialog()
        }
    }

    /**
     * Reads both extras before initData, which needs them.
     */
    override fun onPreInit() {
        super.onPreInit()
        suggestionType = intent.getIntExtra("type", 1)
        contentJson = intent.getStringExtra("content") ?: ""
    }

    override fun initData() {
        // Created before the early returns, so the dismiss dialog can call it even when nothing
        // was bound.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdSuggestionViewModel::class.java)
        // With no JSON, or a suggestion whose content is empty, nothing is bound and no result
        // observers are attached.
        if (contentJson.isEmpty()) return
        suggestion = Gson().fromJson(contentJson, AdSuggestionListBean::class.java)
        if (suggestion.content.isEmpty()) return
        mAdapter = SuggestionDetailAdapter(this, suggestion.marketplaceId)
        binding.rvSearchTerm.layoutManager = LinearLayoutManager(this)
        binding.rvSearchTerm.adapter = mAdapter
        // Dismissing is offered only for suggestions that have not been applied yet.
        rightMenu.visibility = if (!suggestion.isApply()) View.VISIBLE else View.GONE
        suggestionContent = Gson().fromJson(suggestion.content, AdSuggestionContent::class.java)
        bindContent()
        // A successful delete closes the screen.
        viewModel.deleteResult.observe(this) {
            handleCloseEvent(it)
        }
        // A successful apply locks the editor in place instead of closing.
        viewModel.applyResult.observe(this) {
            refreshAfterApply(it)
        }
    }

    /**
     * Posts both reload events before finishing so listening screens refresh; the result string is
     * unused.
     */
    private fun handleCloseEvent(it: String) {
        RxEventBus.postEvent(ReloadEvent())
        RxEventBus.postEvent(SuggestionRefreshEvent())
        finish()
    }

    /**
     * Posts the recommendation id so listeners can update that entry, then locks the editor and
     * shows the adopted state. The result string is unused.
     */
    private fun refreshAfterApply(it: String) {
        RxEventBus.postEvent(RecommendationIdArgs(suggestion.recommendationId))
        RxEventBus.postEvent(SuggestionRefreshEvent())
        rightMenu.visibility = View.GONE
        binding.etBudget.setBackgroundResource(R.drawable.bg_ad_rank)
        binding.etBudget.isEnabled = false
        updateApplyButton(true, false)
    }

    private fun bindContent() {
        // Only the budget (1) and keyword bid (10) suggestions have an editable value
        setBudgetViewsVisible(suggestionType == 1 || suggestionType == 10)
        // The title comes from the type code alone.
        titleView.text = TypeNameResolver.getTypeName(suggestionType)
        // Codes outside these six bind nothing beyond the title and the hidden edit views.
        when (suggestionType) {
            1 -> bindBudgetView()
            2 -> bindSearchTermView()
            3 -> bindProductKeywordView()
            4 -> bindNegativeKeywordView()
            5 -> bindProductTargetView()
            10 -> bindKeywordBidView()
        }
    }

    /**
     * Shows or hides the four edit-related views together.
     */
    private fun setBudgetViewsVisible(visible: Boolean) {
        binding.tvSuggestionBudget.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvReviseBudget.visibility = if (visible) View.VISIBLE else View.GONE
        binding.etBudget.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvApply.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * isApply takes priority over isError: an applied suggestion always shows the disabled adopted
     * state. Otherwise an error greys out and disables Adopt, and valid input enables it. For
     * example, isApply false with isError true shows Adopt disabled.
     */
    private fun updateApplyButton(isApply: Boolean, isError: Boolean) {
        if (isApply) {
            binding.tvApply.setTextColor(ContextCompat.getColor(this, R.color.common_3))
            binding.tvApply.setBackgroundResource(R.color.segmentation_line)
            binding.tvApply.text = FilterRadioLabels.getLocalizedString(R.string.AR_typeList_status_adopted)
            binding.tvApply.isEnabled = false
        } else {
            binding.tvApply.text = FilterRadioLabels.getLocalizedString(R.string.AR_TypeList_Button_Adopt)
            if (isError) {
                binding.tvApply.setTextColor(ContextCompat.getColor(this, R.color.un_click_text))
                binding.tvApply.setBackgroundResource(R.color.un_click_bg)
                binding.tvApply.isEnabled = false
            } else {
                binding.tvApply.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvApply.setBackgroundResource(R.color.colorPrimary)
                binding.tvApply.isEnabled = true
            }
        }
    }

    private fun showUnremindDialog() {
        Ama4sellerUtils.showConfirmDialog(
            this,
            FilterRadioLabels.getLocalizedString(R.string.global_confirm),
            FilterRadioLabels.getLocalizedString(R.string.global_button_cancel),
            "",
            FilterRadioLabels.getLocalizedString(R.string.AR_typelist_button_UnremindConfirm),
            object : OnIndexChangedListener {
                override fun onIndexChanged(index: Int) {
                    // Only index 1 deletes, and only when the view model exists and the suggestion
                    // has an id; otherwise nothing is sent.
                    if (index == 1 && ::viewModel.isInitialized && suggestion.recommendationId.isNotEmpty()) {
                        viewModel.deleteAdSuggestion(suggestion.recommendationId)
                    }
                }
            }
        )
    }

    /**
     * Keyword bid view (type 10). It fills the search-term block with its targeting row hidden,
     * and shows the current and suggested bid with the marketplace currency symbol in front.
     */
    private fun bindKeywordBidView() {
        binding.llSearchTerm.visibility = View.VISIBLE
        binding.budgetTarget.visibility = View.GONE
        binding.budgetKeyword.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.keywordQuery_type_keyword),
            suggestion.getExpressionStr(this),
            R.color.black,
            true
        )
        binding.budgetMatchType.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_MATCH_TYPE),
            suggestion.getType(this),
            R.color.black,
            true
        )
        binding.budgetBidding.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_CREATE_CAMPAIGN_STEP_KEYWORD_TARGET_BID),
            suggestion.getBidText(),
            R.color.black,
            true
        )
        // A null campaign or group name is shown as "-".
        binding.budgetCampaign.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.global_campaign),
            suggestion.campaignName ?: "-",
            R.color.black,
            true
        )

        // Campaign type name and ad type name are joined with "-".
        binding.budgetType.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_CAMPAIGN_TYPE),
            "${suggestion.getAdCampaignTypeName()}-${suggestion.getAdTypeName(this)}",
            R.color.black,
            true
        )

        binding.budgetGroup.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_GROUP),
            suggestion.groupName ?: "-",
            R.color.black,
            true
        )
        binding.budgetTime.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.ad_manager_schedule),
            String.format(
                getString(R.string.start_to_end),
                suggestion.getStartDay(),
                suggestion.getEndDay()
            ),
            R.color.black,
            true
        )
        // The current and suggested bids both come from the parsed content, prefixed by the
        // currency symbol of the suggestion's marketplace.
        binding.tvCurrentBudget.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.ad_schedule_target_title1),
            Marketplace.getCurrencySymbol(suggestion.marketplaceId) + suggestionContent.getCurrentCampaignBid(),
            R.color.black,
            true
        )
        binding.tvSuggestionBudget.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpKeywordBid_suggest),
            Marketplace.getCurrencySymbol(suggestion.marketplaceId) + suggestionContent.getCampaignBid(),
            R.color.black,
            true
        )
        // Label for the editor, followed by the currency symbol.
        binding.tvReviseBudget.text = Ama4sellerUtils.joinWithColon(
            this,
            FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpKeywordBid_after),
            Marketplace.getCurrencySymbol(suggestion.marketplaceId)
        )
        // Filled with the suggested bid before the watcher is attached, so this first value is not
        // checked; updateApplyButton at the end sets the first button state instead.
        binding.etBudget.setText(suggestionContent.getCampaignBid())

        // 只有新数据才能被修改
        if (!suggestion.isApply()) {
            // Checks the text on every edit. Empty or non-numeric text shows the default bid hint;
            // otherwise a non-empty BudgetValidator message is shown. Either error disables Adopt.
            // For example, "abc" gives a null toFloatOrNull, so the hint appears.
            binding.etBudget.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    val input = binding.etBudget.text.toString()
                    if (TextUtils.isEmpty(input) || input.toFloatOrNull() == null) {
                        binding.tvError.text = getString(R.string.ad_default_bid_hint)
                        binding.tvError.visibility = View.VISIBLE
                        updateApplyButton(suggestion.isApply(), true)
                    } else {
                        val price = input.toFloat()
                        // Called with getAdCampaignTypeValue(true) here and with false in the
                        // budget view.
                        val errorMessage = BudgetValidator.validateBudget(
                            suggestion.marketplaceId,
                            suggestion.getAdCampaignTypeValue(true),
                            price
                        )
                        if (errorMessage.isNotEmpty()) {
                            binding.tvError.text = errorMessage
                            binding.tvError.visibility = View.VISIBLE
                            updateApplyButton(suggestion.isApply(), true)
                        } else {
                            binding.tvError.text = ""
                            binding.tvError.visibility = View.GONE
                            updateApplyButton(suggestion.isApply(), false)
                        }
                    }
                }
            })
            // The blue border marks the field as editable; refreshAfterApply swaps it to the
            // locked background after a successful apply.
            binding.etBudget.setBackgroundResource(R.drawable.bg_blue_radius)
            binding.etBudget.isEnabled = true
        } else {
            binding.etBudget.setBackgroundResource(R.drawable.bg_ad_rank)
            binding.etBudget.isEnabled = false
        }
        // Trims the text and ignores a blank value. The listener is set even on a locked field,
        // but updateApplyButton then disables the button.
        binding.tvApply.setOnClickListener {
            val data = binding.etBudget.text?.trim().toString()
            if (TextUtils.isEmpty(data)) return@setOnClickListener
            // The entered bid goes as text in BudgetBean's third argument, with an empty second
            // argument; bindBudgetView does the reverse.
            viewModel.applyAdSuggestion(
                suggestionType,
                arrayListOf<Any>(
                    BudgetBean(
                        suggestion.recommendationId,
                        "",
                        data
                    )
                )
            )
        }
        // Sets the first button state from the apply flag alone, since the watcher has not run
        // yet.
        updateApplyButton(suggestion.isApply(), false)
    }

    /**
     * Product target view (type 5). It shows the query product and then either a target product
     * card or the targeting expression. The bid, match type, campaign and schedule rows follow,
     * and the table holds only the 60-day row.
     */
    private fun bindProductTargetView() {
        binding.llTarget.visibility = View.VISIBLE
        binding.llSearchTermReason.visibility = View.VISIBLE
        binding.icProduct.tvProductLabel.text = Ama4sellerUtils.joinWithColon(
            this, FilterRadioLabels.getLocalizedString(R.string.ad_manage_MatchProduct), ""
        )
        GlideImageLoader.loadRewrittenImage(
            this,
            suggestion.queryAsinInfo.highQuantityImage(),
            binding.icProduct.ivProduct
        )
        // An empty title or ASIN is shown as "-".
        binding.icProduct.tvProductName.text = suggestion.queryAsinInfo.title.ifEmpty { "-" }
        binding.icProduct.tvAsin.text =
            String.format(
                getString(R.string.sale_asin),
                suggestion.queryAsinInfo.asin.ifEmpty { "-" })

        // The match type row is made visible here; bindProductKeywordView leaves its visibility as
        // it is.
        binding.targetMatchType.visibility = View.VISIBLE
        binding.icTarget.tvProductLabel.text =
            Ama4sellerUtils.joinWithColon(
                this,
                FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TARGETING),
                ""
            )
        // The target product card is shown when targetAsinInfo exists; otherwise the expression
        // text takes its place.
        if (suggestion.targetAsinInfo != null) {
            GlideImageLoader.loadRewrittenImage(
                this,
                suggestion.targetAsinInfo!!.highQuantityImage(),
                binding.icTarget.ivProduct
            )

            // The label depends on whether keywordText contains "asinExpandedFrom".
            binding.icTarget.tvProductName.text = Ama4sellerUtils.buildColoredText(
                this,
                if (suggestion.keywordText.contains("asinExpandedFrom")) FilterRadioLabels.getLocalizedString(
                    R.string.ASINEXPANDEDFROM
                ) else FilterRadioLabels.getLocalizedString(R.string.ASINSAMEAS),
                suggestion.targetAsinInfo!!.title.ifEmpty { "-" },
                R.color.common_6,
                false
            )
            binding.icTarget.tvAsin.text =
                String.format(
                    getString(R.string.sale_asin),
                    suggestion.targetAsinInfo!!.asin.ifEmpty { "-" })
            binding.icTarget.root.visibility = View.VISIBLE
            binding.targetTarget.visibility = View.GONE
        } else {
            binding.icTarget.root.visibility = View.GONE
            binding.targetTarget.visibility = View.VISIBLE
            binding.targetTarget.text = Ama4sellerUtils.buildColoredText(
                this,
                FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TARGETING),
                suggestion.getExpressionStr(
                    this
                ),
                R.color.black,
                true
            )
        }
        binding.targetBidding.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_CREATE_CAMPAIGN_STEP_KEYWORD_TARGET_BID),
            suggestion.getBidText(),
            R.color.black,
            true
        )
        binding.targetMatchType.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_MATCH_TYPE),
            suggestion.getType(this),
            R.color.black,
            true
        )
        binding.targetCampaign.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.global_campaign),
            suggestion.campaignName ?: "-",
            R.color.black,
            true
        )
        binding.targetType.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_CAMPAIGN_TYPE),
            "${suggestion.getAdCampaignTypeName()}-${suggestion.getAdTypeName(this)}",
            R.color.black,
            true
        )
        binding.targetGroup.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_GROUP),
            suggestion.groupName ?: "-",
            R.color.black,
            true
        )
        binding.targetTime.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.ad_manager_schedule),
            String.format(
                getString(R.string.start_to_end),
                suggestion.getStartDay(),
                suggestion.getEndDay()
            ), R.color.black, true
        )

        // tvCurrentBudget is reused here as a highlighted hint, with the action text and the guide
        // text on two lines.
        binding.tvCurrentBudget.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.frequency_high
            )
        )
        binding.tvCurrentBudget.text =
            FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpNegativeKeyword_action) + "\n" + FilterRadioLabels.getLocalizedString(
                R.string.AR_TypeList_guide_app
            )
        // Lists only the 60-day figures, tagging the parsed object with day "60" before handing it
        // over. If day60 is null the adapter is never updated.
        suggestionContent.day60?.run {
            mAdapter.updateItems(arrayListOf(suggestionContent.day60!!.also {
                it.day = "60"
            }))
        }
    }

    /**
     * Product keyword view (type 3). It has the same layout as the product target view, but uses
     * the keyword pick hint and shows up to three period rows.
     */
    private fun bindProductKeywordView() {
        binding.llTarget.visibility = View.VISIBLE
        binding.llSearchTermReason.visibility = View.VISIBLE
        binding.icProduct.tvProductLabel.text = Ama4sellerUtils.joinWithColon(
            this, FilterRadioLabels.getLocalizedString(R.string.ad_manage_MatchProduct), ""
        )
        GlideImageLoader.loadRewrittenImage(
            this,
            suggestion.queryAsinInfo.highQuantityImage(),
            binding.icProduct.ivProduct
        )
        binding.icProduct.tvProductName.text = suggestion.queryAsinInfo.title.ifEmpty { "-" }
        binding.icProduct.tvAsin.text =
            String.format(
                getString(R.string.sale_asin),
                suggestion.queryAsinInfo.asin.ifEmpty { "-" })

        binding.icTarget.tvProductLabel.text =
            Ama4sellerUtils.joinWithColon(
                this,
                FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TARGETING),
                ""
            )
        // The card or the expression fills the targeting slot, as in bindProductTargetView.
        if (suggestion.targetAsinInfo != null) {
            GlideImageLoader.loadRewrittenImage(
                this,
                suggestion.targetAsinInfo!!.highQuantityImage(),
                binding.icTarget.ivProduct
            )

            binding.icTarget.tvProductName.text = Ama4sellerUtils.buildColoredText(
                this,
                if (suggestion.keywordText.contains("asinExpandedFrom")) FilterRadioLabels.getLocalizedString(
                    R.string.ASINEXPANDEDFROM
                ) else FilterRadioLabels.getLocalizedString(R.string.ASINSAMEAS),
                suggestion.targetAsinInfo!!.title.ifEmpty { "-" },
                R.color.common_6,
                false
            )
            binding.icTarget.tvAsin.text =
                String.format(
                    getString(R.string.sale_asin),
                    suggestion.targetAsinInfo!!.asin.ifEmpty { "-" })
            binding.icTarget.root.visibility = View.VISIBLE
            binding.targetTarget.visibility = View.GONE
        } else {
            binding.icTarget.root.visibility = View.GONE
            binding.targetTarget.visibility = View.VISIBLE
            binding.targetTarget.text = Ama4sellerUtils.buildColoredText(
                this,
                FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TARGETING),
                suggestion.getExpressionStr(
                    this
                ),
                R.color.black,
                true
            )
        }
        binding.targetBidding.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_CREATE_CAMPAIGN_STEP_KEYWORD_TARGET_BID),
            suggestion.getBidText(),
            R.color.black,
            true
        )
        binding.targetCampaign.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.global_campaign),
            suggestion.campaignName ?: "-",
            R.color.black,
            true
        )
        binding.targetType.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_CAMPAIGN_TYPE),
            "${suggestion.getAdCampaignTypeName()}-${suggestion.getAdTypeName(this)}",
            R.color.black,
            true
        )
        binding.targetGroup.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_GROUP),
            suggestion.groupName ?: "-",
            R.color.black,
            true
        )
        binding.targetTime.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.ad_manager_schedule),
            String.format(
                getString(R.string.start_to_end),
                suggestion.getStartDay(),
                suggestion.getEndDay()
            ), R.color.black, true
        )

        binding.tvCurrentBudget.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.frequency_high
            )
        )
        binding.tvCurrentBudget.text =
            FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpKeywordPick_action) + "\n" + FilterRadioLabels.getLocalizedString(
                R.string.AR_TypeList_guide_app
            )

        // Builds the rows in fixed 7, 30, 60 order, skips null periods and tags each row with its
        // day count. For example, only day7 and day60 present gives two rows, "7" and "60". With
        // all three null, an empty list is passed.
        val items = ArrayList<Day>()
        suggestionContent.day7?.run {
            val day7 = suggestionContent.day7!!.also {
                it.day = "7"
            }
            items.add(day7)
        }
        suggestionContent.day30?.run {
            val day30 = suggestionContent.day30!!.also {
                it.day = "30"
            }
            items.add(day30)
        }
        suggestionContent.day60?.run {
            val day60 = suggestionContent.day60!!.also {
                it.day = "60"
            }
            items.add(day60)
        }
        mAdapter.updateItems(items)
    }


    /**
     * Negative keyword view (type 4). It shows the search term, targeting, match type, bid,
     * campaign, type, group and schedule, with only the 60-day row in the table.
     */
    private fun bindNegativeKeywordView() {
        binding.llSearchTerm.visibility = View.VISIBLE
        binding.llSearchTermReason.visibility = View.VISIBLE
        binding.budgetKeyword.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_SEARCH_TERM),
            suggestion.searchTerm,
            R.color.black,
            true
        )
        binding.budgetTarget.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TARGETING),
            suggestion.getExpressionStr(
                this
            ),
            R.color.black,
            true
        )
        binding.budgetMatchType.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_MATCH_TYPE),
            suggestion.getType(this),
            R.color.black,
            true
        )
        binding.budgetBidding.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_CREATE_CAMPAIGN_STEP_KEYWORD_TARGET_BID),
            suggestion.getBidText(),
            R.color.black,
            true
        )
        binding.budgetCampaign.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.global_campaign),
            suggestion.campaignName ?: "-",
            R.color.black,
            true
        )

        binding.budgetType.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_CAMPAIGN_TYPE),
            "${suggestion.getAdCampaignTypeName()}-${suggestion.getAdTypeName(this)}",
            R.color.black,
            true
        )

        binding.budgetGroup.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_GROUP),
            suggestion.groupName ?: "-",
            R.color.black,
            true
        )
        // The schedule uses the suggestion's own start and end day.
        binding.budgetTime.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.ad_manager_schedule),
            String.format(
                getString(R.string.start_to_end),
                suggestion.getStartDay(),
                suggestion.getEndDay()
            ), R.color.black, true
        )
        binding.tvCurrentBudget.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.frequency_high
            )
        )
        binding.tvCurrentBudget.text =
            FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpNegativeKeyword_action) + "\n" + FilterRadioLabels.getLocalizedString(
                R.string.AR_TypeList_guide_app
            )
        // Only the 60-day row, and only when day60 exists.
        suggestionContent.day60?.run {
            mAdapter.updateItems(arrayListOf(suggestionContent.day60!!.also {
                it.day = "60"
            }))
        }
    }

    /**
     * Search term view (type 2). It shows the same fields as the negative keyword view, but with
     * the keyword pick hint and up to three period rows.
     */
    private fun bindSearchTermView() {
        binding.llSearchTerm.visibility = View.VISIBLE
        binding.llSearchTermReason.visibility = View.VISIBLE
        binding.budgetKeyword.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_SEARCH_TERM),
            suggestion.searchTerm,
            R.color.black,
            true
        )
        binding.budgetTarget.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TARGETING),
            suggestion.getExpressionStr(
                this
            ),
            R.color.black,
            true
        )
        binding.budgetMatchType.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_MATCH_TYPE),
            suggestion.getType(this),
            R.color.black,
            true
        )
        binding.budgetBidding.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_CREATE_CAMPAIGN_STEP_KEYWORD_TARGET_BID),
            suggestion.getBidText(),
            R.color.black,
            true
        )
        binding.budgetCampaign.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.global_campaign),
            suggestion.campaignName ?: "-",
            R.color.black,
            true
        )

        binding.budgetType.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_CAMPAIGN_TYPE),
            "${suggestion.getAdCampaignTypeName()}-${suggestion.getAdTypeName(this)}",
            R.color.black,
            true
        )

        binding.budgetGroup.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_GROUP),
            suggestion.groupName ?: "-",
            R.color.black,
            true
        )
        binding.budgetTime.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.ad_manager_schedule),
            String.format(
                getString(R.string.start_to_end),
                suggestion.getStartDay(),
                suggestion.getEndDay()
            ), R.color.black, true
        )
        binding.tvCurrentBudget.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.frequency_high
            )
        )
        binding.tvCurrentBudget.text =
            FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpKeywordPick_action) + "\n" + FilterRadioLabels.getLocalizedString(
                R.string.AR_TypeList_guide_app
            )
        // Same 7, 30, 60 assembly as bindProductKeywordView; null periods are skipped.
        val items = ArrayList<Day>()
        suggestionContent.day7?.run {
            val day7 = suggestionContent.day7!!.also {
                it.day = "7"
            }
            items.add(day7)
        }
        suggestionContent.day30?.run {
            val day30 = suggestionContent.day30!!.also {
                it.day = "30"
            }
            items.add(day30)
        }
        suggestionContent.day60?.run {
            val day60 = suggestionContent.day60!!.also {
                it.day = "60"
            }
            items.add(day60)
        }
        mAdapter.updateItems(items)
    }

    /**
     * Budget view (type 1). It shows the campaign, data date range, validity period, impressions,
     * clicks and conversions, then the current and suggested budgets, with an editor filled with
     * the suggested budget.
     */
    private fun bindBudgetView() {
        binding.llUpdate.visibility = View.VISIBLE
        binding.llUpdateReason.visibility = View.VISIBLE
        binding.tvCampaignName.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD),
            suggestionContent.campaignName,
            R.color.black,
            true
        )
        // The date range comes from the content and is formatted for the marketplace; the validity
        // period below comes from the suggestion.
        binding.tvDateRange.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.ad_manage_budgetCap_DateRange),
            String.format(
                getString(R.string.start_to_end),
                suggestionContent.getStartDay(suggestion.marketplaceId),
                suggestionContent.getEndDay(suggestion.marketplaceId)
            ),
            R.color.black,
            true
        )
        binding.tvValidityPeriod.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.ad_manager_schedule),
            String.format(
                getString(R.string.start_to_end),
                suggestion.getStartDay(),
                suggestion.getEndDay()
            ),
            R.color.black,
            true
        )
        binding.tvImpression.text = suggestionContent.getImpressions()
        binding.tvClick.text = suggestionContent.getClicks()
        // Conversions are formatted with the marketplace currency symbol.
        binding.tvOrder.text =
            suggestionContent.getConversions(Marketplace.getCurrencySymbol(suggestion.marketplaceId))
        binding.tvCurrentBudget.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_title6),
            Marketplace.getCurrencySymbol(suggestion.marketplaceId) + suggestionContent.getCurrentCampaignBudget(),
            R.color.black,
            true
        )
        binding.tvSuggestionBudget.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.AR_List_type_budget_suggest),
            Marketplace.getCurrencySymbol(suggestion.marketplaceId) + suggestionContent.getCampaignBudget(),
            R.color.black,
            true
        )
        binding.tvReviseBudget.text = Ama4sellerUtils.joinWithColon(
            this,
            FilterRadioLabels.getLocalizedString(R.string.AR_List_type_budget_after),
            Marketplace.getCurrencySymbol(suggestion.marketplaceId)
        )
        // Filled before the watcher is attached, so the first value is not checked.
        binding.etBudget.setText(suggestionContent.getCampaignBudget())

        if (!suggestion.isApply()) {
            // 新数据才能被编辑
            binding.etBudget.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Same checks as the keyword bid editor, but with the budget input hint and
                // getAdCampaignTypeValue(false).
                override fun afterTextChanged(s: Editable) {
                    val input = binding.etBudget.text.toString()
                    if (TextUtils.isEmpty(input) || input.toFloatOrNull() == null) {
                        binding.tvError.text = getString(R.string.ad_manager_input_ad_buget)
                        binding.tvError.visibility = View.VISIBLE
                        updateApplyButton(suggestion.isApply(), true)
                    } else {
                        val price = input.toFloat()
                        val errorMessage = BudgetValidator.validateBudget(
                            suggestion.marketplaceId,
                            suggestion.getAdCampaignTypeValue(false),
                            price
                        )
                        if (errorMessage.isNotEmpty()) {
                            binding.tvError.text = errorMessage
                            binding.tvError.visibility = View.VISIBLE
                            updateApplyButton(suggestion.isApply(), true)
                        } else {
                            binding.tvError.text = ""
                            binding.tvError.visibility = View.GONE
                            updateApplyButton(suggestion.isApply(), false)
                        }
                    }
                }
            })
            binding.etBudget.setBackgroundResource(R.drawable.bg_blue_radius)
            binding.etBudget.isEnabled = true
        } else {
            binding.etBudget.setBackgroundResource(R.drawable.bg_ad_rank)
            binding.etBudget.isEnabled = false
        }
        // Blank input is ignored. The entered budget goes as text in BudgetBean's second argument,
        // with an empty third argument.
        binding.tvApply.setOnClickListener {
            val data = binding.etBudget.text?.trim().toString()
            if (TextUtils.isEmpty(data)) return@setOnClickListener
            viewModel.applyAdSuggestion(
                suggestionType,
                arrayListOf<Any>(
                    BudgetBean(
                        suggestion.recommendationId,
                        data,
                        ""
                    )
                )
            )
        }
        // The first button state depends only on whether the suggestion was already applied.
        updateApplyButton(suggestion.isApply(), false)
    }
}
