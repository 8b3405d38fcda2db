/*
 * Shows one ad target passed in the intent and lets the user edit its original bid, with the
 * target's weekly schedule rules listed read-only. onPreInit loads the target. initData parses the
 * target's JSON rule into the rule list and default-rule text, then bindPutDetail fills the labels
 * and wires up the budget field. On that field, an input filter limits the decimal separator and
 * digits, and a text watcher validates the value with BudgetValidator and turns the confirm button
 * on or off. Confirm sends the value to updateOriginalBid, and once resultData emits, an
 * AdScheduleEvent is posted and the activity finishes.
 */
package com.garrotec.app.module.analysis.ad.adjustment.put.detail

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analysis.adrule.AdRuleAdapter
import app.base.RxEventBus
import app.event.AdScheduleEvent
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAdPutDetailBinding
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.DayRule
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.Rule
import com.garrotec.app.module.analysis.ad.adjustment.put.NewAdTargetBean
import com.garrotec.app.module.analysis.ad.manager.BudgetValidator
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import bid.SalesBidViewModel

class NewAdPutDetailActivity : BaseCoreActivity<LayoutAdPutDetailBinding>() {

    lateinit var ruleParentAdapter: AdRuleAdapter
    private val tempMap = HashMap<Any, Any>()
    private lateinit var viewModel: SalesBidViewModel
    /**
     * Starts as an empty bean and is replaced only in onPreInit; outside code can read it but not
     * assign it.
     */
    var target: NewAdTargetBean = NewAdTargetBean()
        private set

    /**
     * Assigned only when the rule JSON has a week rule, and read only inside that same branch of
     * initData.
     */
    private lateinit var weekRule: Map<String, List<DayRule>>

    override fun onPreInit() {
        super.onPreInit()
        // If the extra is missing, the early return keeps the empty default bean, so every later
        // binding reads that bean's values.
        target = intent.getParcelableExtra<NewAdTargetBean?>("new_ad_put") ?: return
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title8)
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_button3)
        rightMenu.visibility = View.VISIBLE
        rightMenu.setOnClickListener { view -> onUsageTipClick(this, view) }
    }

    private fun onUsageTipClick(activity: NewAdPutDetailActivity, view: View?) {
        Ama4sellerUtils.logItemClick("新版广告定时调价", "59001", "点击使用须知")
        Ama4sellerUtils.showOkDialog(activity, FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_msgbox4))
    }

    override fun initData() {
        // Calling create on the factory directly builds a fresh instance that is not kept in the
        // activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(SalesBidViewModel::class.java)
        // With an empty rule string, the rule list and default-rule text are left unset, and only
        // the target details below are bound.
        val isEmpty = TextUtils.isEmpty(target.rule)
        if (!isEmpty) {
            val rule = Gson().fromJson(target.rule, Rule::class.java)
            val weekRuleMap: Map<String, List<DayRule>>? = rule.weekRule
            if (weekRuleMap != null) {
                weekRule = weekRuleMap
                ruleParentAdapter = AdRuleAdapter(this, weekRuleMap, 1, rule.budgetRuleType)
                ruleParentAdapter.updateData(weekRule, rule.budgetRuleType);
                val linearLayoutManager = LinearLayoutManager(this)
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
                binding.rvRule.setLayoutManager(linearLayoutManager)
                binding.rvRule.setAdapter(ruleParentAdapter)
                // The default rule uses the same mode 1 and budgetRuleType as the adapter, so both
                // read consistently.
                binding.tvOtherRule.setText(rule.defaultRule.getRuleString(this, 1, rule.budgetRuleType))
            }
        }
        // The emitted value itself is ignored; any emission counts as a successful save and closes
        // the screen.
        viewModel.resultData.observe(this) { bean -> onSaveResult(this, bean) }
        bindPutDetail()
    }

    private fun onSaveResult(activity: NewAdPutDetailActivity, bean: String?) {
        Ama4sellerUtils.logItemClick("新版广告定时调价", "61002", "保存投放")
        // Posted on RxEventBus before finish so that subscribers hear about the saved change.
        RxEventBus.postEvent(AdScheduleEvent())
        activity.finish()
    }

    private fun bindPutDetail() {
        binding.tvPutName.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string.ad_schedule_label3), target.getExpressionStr(this), R.color.common_3, true)
        binding.tvCurrentPrice.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string.ad_schedule_target_title1), target.getSymbolBid(), R.color.colorPrimary, true)
        binding.tvOriginalPrice.text = Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string.ad_schedule_target_title2), "")
        binding.budget.setText(target.originalBudget)
        binding.tvAdName.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string.global_campaign), target.campaignName, R.color.common_3, true)
        binding.tvAdGroup.text = Ama4sellerUtils.buildColoredText(this, getString(R.string.global_ad_portfolio), target.groupName, R.color.common_3, true)
        binding.tvRule.text = target.getRuleName(this)
        binding.tvAdType.text = Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string.global_ad_type), "")
        binding.typeOne.text = target.getAdCampaignTypeName(this)
        binding.typeTwo.text = target.getAdTypeName(this)
        binding.confirmAction.setOnClickListener { view -> onConfirmClick(this, view) }
        binding.tvDetailLabel.text = Ama4sellerUtils.joinWithColon(this, FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title8), "")
        // The filter runs before the text watcher sees the change, so the watcher only ever gets
        // text with at most one separator.
        binding.budget.filters = arrayOf<InputFilter>(InputFilter { source, start, end, dest, dstart, dend -> this.filterBudgetInput(source, start, end, dest, dstart, dend) })
        val isJp = account?.userInfo?.currentShop?.isShopJapan ?: false
        account?.currencySymbol

        // The watcher is added after setText on the budget field, so the initial value is not
        // validated and the confirm button keeps its layout state until the first edit.
        binding.budget.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val budgetStr = binding.budget.text.toString()

                if (TextUtils.isEmpty(budgetStr)) {
                    binding.tvError.text = getString(R.string.ad_default_bid_hint)
                    binding.confirmAction.isEnabled = false
                    return
                }

                // 含小数点时补前导0
                val processedBudget = budgetStr.replace(',', '.').let { if (it.contains(".")) "0$it" else it }
                // Worked cases: ".5" becomes "0.5" = 0.5, "3,25" becomes "03.25" = 3.25, and
                // "12.5" becomes "012.5", which still parses as 12.5.
                val parsedValue = processedBudget.toFloat()

                // 出价校验
                val validator = BudgetValidator
                // When no shop is available, an empty marketplace id is passed to the validator.
                val marketplaceId = account?.userInfo?.currentShop?.marketplaceId ?: ""
                // A non-empty message means the value was rejected, and that message is shown as
                // the error.
                val validateMsg = validator.validateBid(marketplaceId, target.getAdCampaignTypeValue(true), parsedValue)

                if (validateMsg.isNotEmpty()) {
                    binding.tvError.text = validateMsg
                    binding.confirmAction.isEnabled = false
                    return
                }

                // 校验通过
                binding.tvError.text = ""
                binding.confirmAction.isEnabled = true
            }
        })
    }

    private fun onConfirmClick(activity: NewAdPutDetailActivity, view: View?) {
        val str = activity.binding.budget.text.toString()
        // This is a plain string comparison, so "5.0" against an original of "5" is logged as a
        // change.
        if (str != activity.target.originalBudget) {
            Ama4sellerUtils.logItemClick("新版广告定时调价", "61001", "修改投放竞价")
        }
        // The comma is swapped for a dot so that comma-decimal input such as "3,25" parses to
        // 3.25.
        activity.viewModel.updateOriginalBid(activity.target.campaignId, activity.target.groupId, activity.target.keywordId, str.replace(',', '.').toFloat())
    }

    // 只允许一个小数分隔符，且小数点后最多两位
    private fun filterBudgetInput(
        source: CharSequence?,
        start: Int,
        end: Int, dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Scans the current text for its first comma or dot; -1 means there is no separator yet.
        val destLength = dest.length
        var dotIndex = -1
        for (i in 0 until destLength) {
            val c = dest[i]
            if (c == ',' || c == '.') {
                dotIndex = i
                break
            }
        }

        if (dotIndex >= 0) {

            // 已存在一个小数点
            if (source == "." || source == ",") {
                // Returning an empty string drops the typed separator, so "1.2" can never become
                // "1.2.".
                return ""
            }

            // Edits at or before the separator, in the integer part, are accepted unchanged.
            if (dend <= dotIndex) {
                return null
            }

            // 小数点后已有两位
            if (destLength - dotIndex > 2) {
                return ""
            }
        }
        // Returning null tells the EditText to keep the input as typed.
        return null
    }
}
