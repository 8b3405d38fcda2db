/*
 * Shows a read-only, paged walkthrough of one smart pricing rule that arrives as JSON under the
 * intent extra "intent_rule". initData parses it once into rule, fills the text views of every
 * page up front, and then calls updateStepView. updateStepView only switches which page layout is
 * visible and rewrites the step title and the button label. step and lastStep are shared by the
 * page switcher, nextButtonText and both button listeners, and lastStep is settled in initData
 * before the first page is drawn. buildRuleText turns one SmartRuleBean.Rule into the three-tier
 * coloured text used on the bidding pages.
 */
package com.garrotec.app.module.product.management.smart.rule.manager

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutRuleDetailBinding
import com.garrotec.app.module.product.management.smart.rule.SmartRuleBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

class RuleDetailActivity : BaseCoreActivity<LayoutRuleDetailBinding>() {

    /**
     * Zero-based index of the visible page. Only the two action buttons change it, and
     * updateStepView and nextButtonText read it.
     */
    private var step: Int = 0

    private lateinit var rule: SmartRuleBean

    /**
     * Raw JSON of the rule as received, kept alongside the parsed bean.
     */
    private var ruleJson: String = ""
    /**
     * Index of the final page. It stays 3 (four pages) unless the rule has both isShowBid and
     * isShowBuyBoxBid, which makes it 4 (five pages).
     */
    private var lastStep = 3
    /**
     * Recomputed on every read, so it follows step: the Close label on the last page and the Next
     * label on any other.
     */
    private val nextButtonText: String
        get() = if (step == lastStep) {
            FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
        } else {
            FilterRadioLabels.getLocalizedString(R.string.global_button_next)
        }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.rule_detail)
    }
    override fun initData() {
        // Without the extra the method returns here, so rule stays uninitialised, no page is
        // selected and no click listeners are set.
        val json = intent.getStringExtra("intent_rule") ?: return

        ruleJson = json
        // Must run before everything below, because every later line reads the lateinit rule. A
        // malformed string makes Gson throw here.
        rule = Gson().fromJson(ruleJson, SmartRuleBean::class.java)

        this.mBinding.rule.text = rule.name
        // An empty description is shown as a dash instead of a blank line.
        this.mBinding.note.text = rule.description.let {
            if (it.isEmpty()) "-" else it
        }

        // Only a rule showing both sections gets a fifth page. Either flag alone keeps lastStep at
        // 3, and that section appears at page index 3.
        if (rule.isShowBid) {
            if(rule.isShowBuyBoxBid){
                lastStep = 4
            }
        }

        // Only isNew equal to 1 writes the status line. For any other value, asinStatus keeps its
        // layout text.
        if (rule.isNew == 1) {
            this.mBinding.asinStatus.text = Ama4sellerUtils.buildColoredText(
                    this,
                    getString(R.string.rule_asin_status),
                    FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_INFO_PRODUCT_STATUS_OPTION_NEW),
                    R.color.frequency_high,
                    false
            )
        }
        mBinding.hNote.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_INFO_RULE_DESC), "", R.color.common_6,true)
        // The condition value is highlighted only when a feedback count or a positive feedback
        // rating is set; otherwise it is drawn in black.
        mBinding.cmpContent.text = Ama4sellerUtils.buildColoredText(
                this,
                FilterRadioLabels.getLocalizedString(R.string._ASKFORREVIEW_PLAN_GEN_STEP_OTHER_FILTER),
                rule.getSellerCondition(this),
                if (rule.feedbackCount != null || rule.positiveFeedbackRating != null) R.color.frequency_high else R.color.black,
                true
        )
        // A non-empty seller list is shown as a vertical list. With no sellers, the exclusion line
        // shows the no-setting label instead.
        if (rule.sellerList.isNotEmpty()) {
            mBinding.excludeSellers.layoutManager = LinearLayoutManager(this)
            mBinding.excludeSellers.adapter = SellerAdapter(this, rule.sellerList)
            mBinding.excludeSellers.visibility = View.VISIBLE
        } else {
            this.mBinding.cmpExclude.text = Ama4sellerUtils.buildColoredText(
                this,
                getString(R.string.rule_cmp_exclude),
                FilterRadioLabels.getLocalizedString(R.string._TEAM_KPI_NO_SETTING),
                R.color.black,
                false
            )
        }

        // Picks the label for the bidding mode and also decides whether the description below it
        // is shown. Mode 20 hides it and mode 30 shows it. Any other mode hides it and prints the
        // raw number, so mode 40 shows "40".
        var buyBoxDescription = when (rule.buyBoxBiddingMode) {
            20 -> {
                mBinding.layoutType1Dec.visibility = View.GONE
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_HAS_METHOD_LOW)
            }
            30 -> {
                mBinding.layoutType1Dec.visibility = View.VISIBLE
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_HAS_METHOD_NO)
            }
            else -> {
                mBinding.layoutType1Dec.visibility = View.GONE
                rule.buyBoxBiddingMode.toString()
            }
        }

        mBinding.layoutType1.text = Ama4sellerUtils.buildColoredText(
                this,
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_BIDDING_TYPE_HAS_BUY_BOX),
                buyBoxDescription,
                R.color.frequency_high,
                true
        )
        // Removes that literal span opening tag from the localized template before formatting.
        var tipValue = FilterRadioLabels.getLocalizedString(R.string.smart_price_not_compete_tip).replace("<span style='color:#666666'>","")
        // The template's placeholder receives a space followed by the rule's no-competitor value,
        // and the result is parsed as legacy-mode HTML.
        mBinding.layoutType1Dec.text = HtmlCompat.fromHtml(
                tipValue.format("${getString(R.string.space_empty)}${rule.hasBuyBoxNoCompetitorTypeValue()}"),
                HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        mBinding.ruleBidType.text = Ama4sellerUtils.buildColoredText(
                this,
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_BIDDING_TYPE_FIGHT_BUY_BOX),
                rule.getBuyBoxBidTypeName(this),
                R.color.frequency_high,
                true
        )

        // Writes only the label and a colon, with an empty value.
        mBinding.hBidSelect.text = Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_HAS_LABEL_PIGGY), "")

        // Fills the views without the 1 suffix from the buyBox* rules. An empty rule leaves its
        // text view untouched.
        if(rule.isShowBid){
            if(!rule.buyBoxFbaRule.isEmptyRule){
                this.mBinding.ruleBidFba.text = buildRuleText(rule.buyBoxFbaRule)
            }
            if(!rule.buyBoxFbmRule.isEmptyRule){
                this.mBinding.ruleBidFbm.text = buildRuleText(rule.buyBoxFbmRule)
            }

            // The line starts with the default value. When a no-competitor point type is set, a
            // grey label and the highlighted point value are appended, so the line has either one
            // or three coloured parts.
            var items = ArrayList<Ama4sellerUtils.MapList>()
            items.add(Ama4sellerUtils.MapList(R.color.frequency_high, rule.getBuyBoxDefault(this)))
            if(rule.buyBoxNoCompetitorPointRule.pointType != null){
                items.add(Ama4sellerUtils.MapList(R.color.common_6, getString(R.string.space_empty) + FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_set_myPoint_to)))
                items.add(Ama4sellerUtils.MapList(R.color.frequency_high, "${getString(R.string.space_empty)}${rule.buyBoxNoCompetitorPointRule_2}"))
            }


            this.mBinding.ruleBidDefault.text = Ama4sellerUtils.buildColoredList(this, FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_HAS_LABEL_NO_PIGGY), items)

            // The point rows become visible if either the low or the high point setting is
            // present. When both are empty, the rows keep their inflated visibility.
            if(!rule.buyBoxFbaRule.isLowPointEmptyRule || !rule.buyBoxFbaRule.isHighPointEmptyRule){
                this.mBinding.ruleBidFbaJp.visibility = View.VISIBLE
                this.mBinding.ruleBidFbaJpDec.visibility = View.VISIBLE
                this.mBinding.ruleBidFbaJpDec.text = Ama4sellerUtils.buildColoredList(
                        this,
                        "",
                        rule.buyBoxFbaRule.getPointContent(this),
                        false
                )
            }
            if(!rule.buyBoxFbmRule.isLowPointEmptyRule || !rule.buyBoxFbmRule.isHighPointEmptyRule){
                this.mBinding.ruleBidFbmJp.visibility = View.VISIBLE
                this.mBinding.ruleBidFbmJpDec.visibility = View.VISIBLE
                this.mBinding.ruleBidFbmJpDec.text = Ama4sellerUtils.buildColoredList(
                        this,
                        "",
                        rule.buyBoxFbmRule.getPointContent(this),
                        false
                )
            }
        }

        // 价格擂台规则
        if(rule.isShowBuyBoxBid) {
            // Mirrors the block above for fbaRule, fbmRule and noCompetitorPointRule, writing to
            // the views with the 1 suffix.
            if(!rule.fbaRule.isEmptyRule){
                mBinding.ruleBidFba1.text = buildRuleText(rule.fbaRule)
            }
            if(!rule.fbmRule.isEmptyRule){
                mBinding.ruleBidFbm1.text = buildRuleText(rule.fbmRule)
            }

            var items = ArrayList<Ama4sellerUtils.MapList>()
            items.add(Ama4sellerUtils.MapList(R.color.frequency_high, rule.getBidDefault(this)))
            if(rule.noCompetitorPointRule.pointType != null){
                items.add(Ama4sellerUtils.MapList(R.color.common_6, getString(R.string.space_empty) + FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_set_myPoint_to)))
                items.add(Ama4sellerUtils.MapList(R.color.frequency_high, "${getString(R.string.space_empty)}${rule.noCompetitorPointRule_2}"))
            }

            mBinding.ruleBidDefault1.text = Ama4sellerUtils.buildColoredList(this, FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_HAS_LABEL_NO_PIGGY), items)

            if(!rule.fbaRule.isLowPointEmptyRule || !rule.fbaRule.isHighPointEmptyRule){
                mBinding.ruleBidFbaJp1.visibility = View.VISIBLE
                mBinding.ruleBidFbaJpDec1.visibility = View.VISIBLE
                mBinding.ruleBidFbaJpDec1.text = Ama4sellerUtils.buildColoredList(
                        this,
                        "",
                        rule.fbaRule.getPointContent(this),
                        false
                )
            }
            if(!rule.fbmRule.isLowPointEmptyRule || !rule.fbmRule.isHighPointEmptyRule){
                mBinding.ruleBidFbmJp1.visibility = View.VISIBLE
                mBinding.ruleBidFbmJpDec1.visibility = View.VISIBLE
                mBinding.ruleBidFbmJpDec1.text = Ama4sellerUtils.buildColoredList(
                        this,
                        "",
                        rule.fbmRule.getPointContent(this),
                        false
                )
            }
        }

        // Draws page 0 only after lastStep is final, so the title reads 1/4 or 1/5 correctly.
        updateStepView()

        // The back button is hidden on page 0, so step cannot drop below 0 through the UI.
        mBinding.actionLeft.setOnClickListener(View.OnClickListener { v: View ->
            step--
            updateStepView()
        })

        // On the last page the same button closes the screen instead of advancing, which matches
        // the Close label from nextButtonText.
        mBinding.actionRight.setOnClickListener(View.OnClickListener { v: View? ->
            if (step == lastStep) {
                finish()
            } else {
                step++
                updateStepView()
            }
        })

        mBinding.tvFbaFbmTip.setOnClickListener {
            // Looks up the current account at click time. With no account, the symbol is an empty
            // string.
            val currentAccount = UserAccountManager.findCurrentAccount()

            val currencySymbol = currentAccount?.currencySymbol ?: ""
            // The tooltip template takes the currency symbol three times. Line-break tags are
            // turned into newline characters before the dialog receives the text.
            val tip = String.format(
                FilterRadioLabels.getLocalizedString(R.string.smart_price_competing_tootip_eg),
                currencySymbol, currencySymbol, currencySymbol
            ).replace("<br>", "\n")
            Ama4sellerUtils.showTipDialog(
                this,
                tip,
                "",
                FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE),
                Gravity.LEFT
            )
        }
    }

    /**
     * Each branch sets the title to "n/total " plus a page label, where total is lastStep + 1; for
     * a five-page rule, index 3 reads "4/5 ". Each branch also hides every page layout except the
     * current one. An index outside 0 to 4 changes only the button label.
     */
    private fun updateStepView() {
        mBinding.actionRight.text = nextButtonText
        when (step) {
            0 -> {
                mBinding.tvStep.text = String.format(getString(R.string.rule_set_step), "1/" + (lastStep + 1) + " ") + FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_STEP_INFO)
                // With the back button gone, a weight sum of 1 lets the next button fill the row.
                // The later pages use 2 so the two buttons share it.
                mBinding.layoutAction.weightSum = 1f
                mBinding.actionLeft.visibility = View.GONE
                mBinding.layoutOne.visibility = View.VISIBLE
                mBinding.layoutTwo.visibility = View.GONE
                mBinding.layoutThree.visibility = View.GONE
                mBinding.layoutFour.visibility = View.GONE
                mBinding.layoutFive.visibility = View.GONE
            }
            1 -> {
                mBinding.tvStep.text = String.format(getString(R.string.rule_set_step), "2/" + (lastStep + 1) + " ") + FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_STEP_FOLLOW)
                mBinding.layoutAction.weightSum = 2f
                mBinding.actionLeft.visibility = View.VISIBLE
                mBinding.layoutOne.visibility = View.GONE
                mBinding.layoutTwo.visibility = View.VISIBLE
                mBinding.layoutThree.visibility = View.GONE
                mBinding.layoutFour.visibility = View.GONE
                mBinding.layoutFive.visibility = View.GONE
            }
            2 -> {
                mBinding.tvStep.text = String.format(getString(R.string.rule_set_step), "3/" + (lastStep + 1) + " ") + FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_STEP_BIDDING_TYPE)
                // Resets the content scroll position to the top when this page is entered. Pages 3
                // and 4 do the same.
                mBinding.content.scrollTo(0, 0)
                mBinding.layoutAction.weightSum = 2f
                mBinding.actionLeft.visibility = View.VISIBLE
                mBinding.layoutOne.visibility = View.GONE
                mBinding.layoutTwo.visibility = View.GONE
                mBinding.layoutThree.visibility = View.VISIBLE
                mBinding.layoutFour.visibility = View.GONE
                mBinding.layoutFive.visibility = View.GONE
            }
            3 -> {
                mBinding.content.scrollTo(0, 0)
                mBinding.layoutAction.weightSum = 2f
                mBinding.actionLeft.visibility = View.VISIBLE
                mBinding.layoutOne.visibility = View.GONE
                mBinding.layoutTwo.visibility = View.GONE
                mBinding.layoutThree.visibility = View.GONE
               // Index 3 shows layoutFour when isShowBid is set, and otherwise shows layoutFive
               // when isShowBuyBoxBid is set. For a rule with both flags, layoutFive is reached at
               // index 4.
               if(rule.isShowBid) {
                   mBinding.tvStep.text = String.format(getString(R.string.rule_set_step), "4/" + (lastStep + 1) + " ") + FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_STEP_BUY_BOX)
                   mBinding.layoutFour.visibility = View.VISIBLE
                   mBinding.layoutFive.visibility = View.GONE
               } else if(rule.isShowBuyBoxBid) {
                   mBinding.tvStep.text = String.format(getString(R.string.rule_set_step), "4/" + (lastStep + 1) + " ") + FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_STEP_FIGHT_BUY_BOX)
                   mBinding.layoutFour.visibility = View.GONE
                   mBinding.layoutFive.visibility = View.VISIBLE
               }

            }
            // Reachable only when lastStep is 4, that is, when both sections are shown.
            4 -> {
                mBinding.content.scrollTo(0, 0)
                mBinding.layoutAction.weightSum = 2f
                mBinding.actionLeft.visibility = View.VISIBLE
                mBinding.layoutOne.visibility = View.GONE
                mBinding.layoutTwo.visibility = View.GONE
                mBinding.layoutThree.visibility = View.GONE
                mBinding.tvStep.text = String.format(getString(R.string.rule_set_step), "5/" + (lastStep + 1) + " ") + FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_STEP_FIGHT_BUY_BOX)
                mBinding.layoutFour.visibility = View.GONE
                mBinding.layoutFive.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * Inside this method, rule means the parameter, which shadows the activity's rule field. The
     * method builds three numbered sections (low, middle, high) with grey labels and highlighted
     * values, separated by blank lines. The middle section also appends grey trailing text after a
     * space.
     */
    private fun buildRuleText(rule: SmartRuleBean.Rule): SpannableStringBuilder {
        // Falls back to an empty symbol when account is null.
        val currencySymbol = account?.currencySymbol ?: ""
        val space = getString(R.string.space_empty)
        var items = ArrayList<Ama4sellerUtils.MapList>()
        items.add(Ama4sellerUtils.MapList(R.color.common_6, "1.${FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_HAS_LOW_TYPE)}$space"))
        items.add(Ama4sellerUtils.MapList(R.color.frequency_high, rule.lowerContent(this) + "\n\n"))


        items.add(Ama4sellerUtils.MapList(R.color.common_6, "2.${FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_HAS_MIDDLE_TYPE)}$space"))
        items.add(Ama4sellerUtils.MapList(R.color.frequency_high, rule.midContent(this, currencySymbol) + space))
        items.add(Ama4sellerUtils.MapList(R.color.common_6, rule.midAppendContent(this) + "\n\n"))

        items.add(Ama4sellerUtils.MapList(R.color.common_6, "3.${FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_HAS_HIGH_TYPE)}$space"))
        items.add(Ama4sellerUtils.MapList(R.color.frequency_high, rule.higherContent(this)))

        return Ama4sellerUtils.buildColoredList(this, "", items, false)
    }
}
