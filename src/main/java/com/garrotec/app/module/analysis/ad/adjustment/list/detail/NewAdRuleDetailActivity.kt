/*
 * Shows one ad campaign's scheduled rule and lets the user pick a rule template from a
 * bottom-sheet list and save it for that campaign. An adType of 1 only saves the chosen template.
 * Any other value also shows an editable budget, which is saved first; the view model's budget
 * result then triggers the template save. The stored rule JSON, or a chosen template, is shown
 * either as a flat list of budget rule items or as per-week-day rules with a default rule line.
 * Both save paths share one parameter map and the selected index.
 */
package com.garrotec.app.module.analysis.ad.adjustment.list.detail

import app.ad.budget2.AdRuleViewModel
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.rules.RuleDetailAdapter
import app.base.RxEventBus
import app.category3.CategoryAdapter
import app.category3.CategoryChangeListener
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAdRuleDetailBinding
import com.garrotec.app.databinding.LayoutCategoryTypesBinding
import com.garrotec.app.module.analysis.ad.adjustment.list.NewAdListBean
import com.garrotec.app.module.analysis.ad.manager.BudgetValidator
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.event.AdRuleDetailSavedEvent
import app.analysis.adrule.AdRuleAdapter

class NewAdRuleDetailActivity : BaseCoreActivity<LayoutAdRuleDetailBinding>(), CategoryChangeListener {

    /**
     * Request body shared by both save paths; each path removes the keys the other path may have
     * left before adding its own.
     */
    private val requestParams = HashMap<String, Any>()
    /**
     * Parallel to ruleList: the dialog's position in these names is used directly as an index into
     * ruleList.
     */
    private val ruleNames = ArrayList<String>()
    private var selectedName = ""
    /**
     * Stays -1 until a template is picked in the dialog; the save calls index ruleList with it
     * only after mNewAdRuleDetailBean has been set at the same moment.
     */
    private var selectedIndex = -1
    /**
     * 1 selects the create-only path; any other value turns on the budget editor and the
     * budget-then-template save chain.
     */
    private var adType = 1
    /**
     * Readable from outside but only replaced here, from the launching intent.
     */
    var newAdInfo: NewAdListBean = NewAdListBean()
        private set

    private lateinit var viewModel: AdRuleViewModel
    private lateinit var mNewAdRuleParentAdapter: AdRuleAdapter
    private lateinit var ruleList: List<NewAdRuleDetailBean>
    /**
     * Set only by onCategoryChanged; while null, both confirm paths close the screen without
     * saving a template.
     */
    private var mNewAdRuleDetailBean: NewAdRuleDetailBean? = null
    private lateinit var mBudgetRuleAdapter: RuleDetailAdapter
    private lateinit var weekRule: Map<String, List<DayRule>>
    private lateinit var autoRuleItems: List<AutoRuleItem>

    //规则弹窗
    private lateinit var mFilterDialog: BottomSheetDialog
    private lateinit var mFilterAdapter: CategoryAdapter

    override fun onPreInit() {
        super.onPreInit()
        // Without the parcel, the default empty bean and adType 1 are kept.
        val info = intent.getParcelableExtra<NewAdListBean>("new_ad_info") ?: return
        newAdInfo = info
        adType = intent.getIntExtra("new_ad_type", 1)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title8)
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_button3)
        rightMenu.visibility = View.VISIBLE
        rightMenu.setOnClickListener { onTipClick(it) }
    }

    private fun onTipClick(view: View) {
        if (adType == 1) {
            Ama4sellerUtils.logItemClick("新版广告定时调价", "59001", "点击使用须知")
            Ama4sellerUtils.showOkDialog(
                this,
                FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_msgbox4)
            )
        } else {
            Ama4sellerUtils.logItemClick("广告定时调预算", "65001", "点击使用须知")
            Ama4sellerUtils.showOkDialog(
                this,
                FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_msgbox1)
            )
        }
    }

    override fun initData() {
        // A plain factory creates a new view model each call, so it is not retained across
        // configuration changes the way ViewModelProvider(this) would retain it.
        val mFactory = ViewModelProvider.NewInstanceFactory()
        viewModel = mFactory.create(AdRuleViewModel::class.java)
        viewModel.loadAdRuleList(adType)

        //初始化已有规则
        if (!TextUtils.isEmpty(newAdInfo.rule)) {
            val rule = Gson().fromJson(newAdInfo.rule, Rule::class.java)
            if (rule.budgetRuleType == 3 || rule.weekRule == null) {
                showBudgetRules(rule)
            } else {
                showWeekRules(rule)
            }
        }
        viewModel.getRuleList().observe(this) { onRuleListLoaded(it) }
        // A finished save of either kind posts AdRuleDetailSavedEvent and closes the screen.
        viewModel.getSaveResult().observe(this) { onErrorFinish(it) }
        // For the budget path, a finished budget update leads on to saving the chosen template.
        viewModel.getBudgetResult().observe(this) { onSaveHostedRule(it) }
        bindViews()
    }

    private fun bindViews() {
        binding.adName.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.global_campaign),
            newAdInfo.campaignName,
            R.color.common_3, true
        )
        //规则
        binding.tvRule.text = newAdInfo.getRuleName(this)
        // Writes only the label with an empty value; the type names go into typeOne and typeTwo.
        binding.tvAdType.text = Ama4sellerUtils.joinWithColon(
            this,
            FilterRadioLabels.getLocalizedString(R.string.global_ad_type), ""
        )
        binding.typeOne.text = newAdInfo.getAdCampaignTypeName(this)
        binding.typeTwo.text = newAdInfo.getAdTypeName(this)
        binding.tvScope.text = newAdInfo.getScope(this)
        //切换规则
        binding.tvRule.setOnClickListener { onRuleNameClick(it) }
        //规则
        binding.tvDetailLabel.text = Ama4sellerUtils.joinWithColon(
            this,
            FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title8), ""
        )
        //编辑规则
        binding.tvEditRule.setOnClickListener { onEditRuleClick(it) }
        // The price path needs no budget field, so the setup stops here with only the create
        // action bound.
        if (adType == 1) {
            binding.confirmAction.setOnClickListener { onConfirmCreate(it) }
            return
        }

        binding.tvCurrentPrice.visibility = View.VISIBLE
        binding.llOriginalPrice.visibility = View.VISIBLE
        binding.tvScope.visibility = View.GONE

        //旧得显示调预算
        binding.budget.setText(newAdInfo.originalBudget)
        binding.tvOriginalPrice.text = Ama4sellerUtils.joinWithColon(
            this,
            FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_title7),""
        )
        binding.tvCurrentPrice.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_title6),
            newAdInfo.getSymbolBudget(),
            R.color.colorPrimary, true
        )
        binding.confirmAction.setOnClickListener { onConfirmBudget(it) }
        // Limits the number of decimal digits typed after the first separator; see
        // filterBudgetInput.
        binding.budget.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            run {
                return@InputFilter filterBudgetInput(source, start, end, dest, dstart, dend)
            }
        })

        // Read but not used by the watcher below.
        val isJp = account?.userInfo?.currentShop?.isShopJapan ?: false
        binding.budget.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            // Enables confirm only when the text parses and passes BudgetValidator; an empty error
            // string means valid.
            override fun afterTextChanged(editable: Editable?) {
                val budget: String = binding.budget.text.toString()
                if (TextUtils.isEmpty(budget)) {
                    binding.tvError.text = getString(R.string.ad_manager_input_ad_buget)
                    binding.confirmAction.isEnabled = false
                    return
                }
                // Accepts a comma as the decimal separator, e.g. "12,5" parses as 12.5f; an
                // unparsable value is treated like empty input.
                val budgetValue = budget.replace(',', '.').toFloatOrNull()
                if (budgetValue == null) {
                    binding.tvError.text = getString(R.string.ad_manager_input_ad_buget)
                    binding.confirmAction.isEnabled = false
                    return
                }
                val marketplaceId = account?.userInfo?.currentShop?.marketplaceId ?: ""
                val errorMsg = BudgetValidator.validateBudget(marketplaceId, newAdInfo.getAdCampaignTypeValue(false), budgetValue)
                if (errorMsg.isNotEmpty()) {
                    binding.tvError.text = errorMsg
                    binding.confirmAction.isEnabled = false
                    return
                }

                binding.tvError.text = ""
                binding.confirmAction.isEnabled = true
            }
        })
    }

    /**
     * 筛选预算输入
     */
    private fun filterBudgetInput(
        source: CharSequence?,
        start: Int, end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // InputFilter contract: returning null keeps the typed text and returning "" drops it.
        // Finds the first comma or dot in the current text.
        var index = -1
        for (i in dest.indices) {
            if (dest[i] == ',' || dest[i] == '.') {
                index = i
                break
            }
        }
        // With no separator yet, any input is accepted, including the first separator.
        if (index < 0) {
            return null
        }
        // A second separator typed on its own is rejected.
        if (source == "." || source == ",") {
            return ""
        }
        //只允许小数点后面有两位
        if (dend <= index) return null
        // Counts the separator plus the digits after it, e.g. "12.3" gives 4 - 2 = 2 and is
        // accepted, while "12.34" gives 3 and further typing is rejected, allowing two decimals.
        val value = dest.length - index
        if (value > 2) return ""
        return null
    }

    /**
     * 切换规则
     */
    private fun onRuleNameClick(view: View) {
        showFilterDialog()
    }

    /**
     * 编辑规则
     */
    private fun onEditRuleClick(view: View) {
        // Only the analytics event differs by adType; editing always just shows an informational
        // dialog.
        if (adType == 1) {
            Ama4sellerUtils.logItemClick("新版广告定时调价", "59002", "编辑规则")
        } else {
            Ama4sellerUtils.logItemClick("广告定时调预算", "65002", "编辑托管规则")
        }
        Ama4sellerUtils.showOkDialog(
            this,
            FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_msgbox1)
        )
    }

    /**
     * 确认创建
     */
    private fun onConfirmCreate(view: View) {
        // Reached only when adType is 1.
        val detailBean = mNewAdRuleDetailBean
        if (detailBean != null) {
            // Drops the key set by onSaveHostedRule so that only the create-path keys are sent.
            requestParams.remove("campaignIds")
            requestParams["objectIds"] = arrayListOf(newAdInfo.campaignId.toString())
            requestParams["scope"] = newAdInfo.scope
            requestParams["type"] = newAdInfo.type
            requestParams["rule"] = detailBean.rule

            // selectedIndex is valid here because it is set together with mNewAdRuleDetailBean.
            viewModel.saveNewAdRule(ruleList[selectedIndex].id.toString(), requestParams)
            Ama4sellerUtils.logItemClick("新版广告定时调价", "59004", "保存广告活动托管")
        } else {
            finish()
        }
    }

    /**
     * 确认修改预算
     */
    private fun onConfirmBudget(view: View) {
        val budget = binding.budget.text.toString()
        // The edit is logged only when the text differs from the original budget string, but the
        // update is sent either way.
        if (budget != newAdInfo.originalBudget) {
            Ama4sellerUtils.logItemClick("广告定时调预算", "66001", "修改预算")
        }
        // The budget is sent with a dot separator; the template save follows when getBudgetResult
        // emits.
        viewModel.setOriginalBudget(arrayListOf(newAdInfo.campaignId), budget.replace(',', '.'))
    }

    /**
     * 展示按预算变动规则
     */
    private fun showBudgetRules(rule: Rule) {
        autoRuleItems = rule.autoRuleItems
        // The adapter and layout manager are created on the first call only; later calls just swap
        // the items.
        if (!this::mBudgetRuleAdapter.isInitialized) {
            mBudgetRuleAdapter = RuleDetailAdapter(this, autoRuleItems)
            //组装
            val manager = LinearLayoutManager(this)
            manager.orientation = LinearLayoutManager.VERTICAL
            binding.rvPerformance.run {
                layoutManager = manager
                adapter = mBudgetRuleAdapter
            }
        }
        mBudgetRuleAdapter.run {
            items = autoRuleItems
            notifyDataSetChanged()
        }

        // Only one of the two lists is visible at a time, and the default rule line applies only
        // to week rules.
        binding.rvPerformance.visibility = View.VISIBLE
        binding.rvRule.visibility = View.GONE
        binding.tvTitle.text = rule.getBudgetRuleTitle(this)

        binding.tvOtherRule.visibility = View.GONE
    }

    /**
     * 展示按周分类的规则
     */
    private fun showWeekRules(rule: Rule) {
        // Callers choose this view only when weekRule is non-null, so the assertion holds.
        weekRule = rule.weekRule!!
        // Created once with the first rule; later rules go through updateData.
        if (!this::mNewAdRuleParentAdapter.isInitialized) {
            mNewAdRuleParentAdapter = AdRuleAdapter(this, weekRule, adType, rule.budgetRuleType)
            //组装
            val manager = LinearLayoutManager(this)
            manager.orientation = LinearLayoutManager.VERTICAL
            binding.rvRule.run {
                layoutManager = manager
                adapter = mNewAdRuleParentAdapter
            }
        }

        mNewAdRuleParentAdapter.run {
            updateData(weekRule, rule.budgetRuleType)
            notifyDataSetChanged()
        }

        // Lines for days not covered by the week map come from the rule's default rule.
        binding.tvOtherRule.text = rule.defaultRule.getRuleString(this, adType, rule.budgetRuleType)
        binding.tvOtherRule.visibility = View.VISIBLE
        binding.rvPerformance.visibility = View.GONE
        binding.rvRule.visibility = View.VISIBLE
        binding.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title11)
    }

    /**
     * 初始化规则列表
     */
    private fun onRuleListLoaded(list: List<NewAdRuleDetailBean>) {
        ruleList = list
        list.forEach {
            // Appends, so names stay in the same order as ruleList.
            ruleNames.add(it.ruleName)
        }
    }

    /**
     * 弹窗规则切换
     */
    private fun showFilterDialog() {
        // A new dialog and adapter are built on each open, so the adapter's selection state comes
        // only from selectedIndex.
        mFilterDialog = BottomSheetDialog(this)
        val dialogView = View.inflate(this, R.layout.layout_category_types, null)
        mFilterDialog.setContentView(dialogView)
        val view = LayoutCategoryTypesBinding.bind(dialogView)
        mFilterAdapter = CategoryAdapter(this)
        view.categoryTypes.run {
            layoutManager = LinearLayoutManager(this@NewAdRuleDetailActivity)
            adapter = mFilterAdapter
        }
        mFilterAdapter.setListener(this)
        view.updateClose.setOnClickListener { dismissFilterDialog(it) }

        view.categoryHead.text =
            FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_dropdown2)
        // Passes the last chosen index (-1 before any choice).
        mFilterAdapter.setCategories(ruleNames, selectedIndex)
        mFilterDialog.show()
    }

    private fun dismissFilterDialog(view: View) {
        if (mFilterDialog.isShowing) {
            mFilterDialog.dismiss()
        }
    }

    override fun onCategoryChanged() {
        // The isInitialized check guards against reading the lateinit dialog before it is first
        // built.
        if (this::mFilterDialog.isInitialized && mFilterDialog.isShowing) {
            mFilterDialog.dismiss()
        }
        //切换默认规则
        binding.tvRule.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterRadioLabels.getLocalizedString( R.string.ad_schedule_list_title7),
            mFilterAdapter.currentCategory,
            R.color.common_3, true
        )

        selectedName = mFilterAdapter.currentCategory
        selectedIndex = mFilterAdapter.selectedPosition
        // Uses the adapter position as a ruleList index, which relies on ruleNames matching
        // ruleList's order.
        val selected = ruleList[mFilterAdapter.selectedPosition]
        mNewAdRuleDetailBean = selected
        // Same branching as initData, written as its negation: week view only for a non-3 type
        // with a week map.
        if (selected.rule.budgetRuleType != 3 && selected.rule.weekRule != null) {
            showWeekRules(selected.rule)
        } else {
            showBudgetRules(selected.rule)
        }

        if (adType == 1) {
            Ama4sellerUtils.logItemClick("新版广告定时调价", "59003", "选择模板")
        } else {
            Ama4sellerUtils.logItemClick("广告定时调预算", "65003", "选择模板")
        }
    }

    /**
     * 保存托管模板
     */
    private fun onSaveHostedRule(s: String) {
        // Reached from the budget result; if no template was chosen, the budget update alone
        // counts as the save.
        val detailBean = mNewAdRuleDetailBean
        if (detailBean != null) {
            // Clears the create-path keys so that only the budget-path keys are sent.
            requestParams.remove("objectIds")
            requestParams.remove("scope")
            requestParams.remove("type")
            requestParams["campaignIds"] = arrayListOf(newAdInfo.campaignId.toString())
            requestParams["rule"] = detailBean.rule
            viewModel.saveBudgetRule(ruleList[selectedIndex].id.toString(), requestParams)
            Ama4sellerUtils.logItemClick("广告定时调预算", "65004", "保存托管")
        } else {
            RxEventBus.postEvent(AdRuleDetailSavedEvent())
            finish()
        }
    }

    /**
     * 保存成功
     */
    private fun onErrorFinish(s: String) {
        // Runs on every emission of the save result; the argument is not read.
        RxEventBus.postEvent(AdRuleDetailSavedEvent())
        finish()
    }
}
