/*
 * Lets the user pick a scope for an ad budget rule and save it against a set of ads. onPreInit
 * reads the rule bean and the ad ids from the intent extras, and initData wires the confirm button
 * to submitRule. submitRule fills params and calls AdBudgetViewModel.saveAdRule. The saveResult
 * observer then broadcasts AdRuleSavedEvent and closes the screen.
 */
package com.garrotec.app.module.analysis.ad.adjustment.rule.add

import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutNewAdRuleSaveBinding
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.NewAdRuleDetailBean
import com.garrotec.app.util.FilterRadioLabels
import app.base.RxEventBus
import app.event.AdRuleSavedEvent
import ad.rule.apply.AdBudgetViewModel

/**
 * 新版预算调整规则列表保存设置
 */
class NewAdRuleSaveActivity : BaseCoreActivity<LayoutNewAdRuleSaveBinding>() {

    /**
     * Taken from the "new_ad_rule" extra; its id, turned into a string, names the rule to save,
     * and its rule field is sent under "rule".
     */
    private lateinit var mNewAdRuleDetailBean: NewAdRuleDetailBean

    private var adType = 1

    //scope：是否ALL，否：0，是：1
    private val params = HashMap<String, Any>()
    /**
     * Ads the rule will be applied to; a missing extra becomes an empty list, and then confirm
     * closes the screen without saving.
     */
    private var adIds = ArrayList<String>()

    private lateinit var viewModel: AdBudgetViewModel

    override fun onPreInit() {
        super.onPreInit()
        adType = intent.getIntExtra("new_ad_type", 1)
        intent.getParcelableExtra<NewAdRuleDetailBean>("new_ad_rule")?.let {
            mNewAdRuleDetailBean = it
        } ?: return
        val ids = intent.getStringArrayListExtra("new_ad_ids")
        adIds = ids ?: ArrayList()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.ad_schedule_template_title4)
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdBudgetViewModel::class.java)
        // Preselects the chip that maps to scope 0, so a plain confirm sends scope 0.
        binding.statusGroup.check(R.id.scope_open)
        binding.confirmAction.setOnClickListener {
            submitRule()
        }
        // 保存
        viewModel.saveResult.observe(this@NewAdRuleSaveActivity) {
            RxEventBus.postEvent(AdRuleSavedEvent())
            finish()
        }
    }

    /**
     * 提交规则
     */
    private fun submitRule() {
        if (adIds.size == 0) {
            finish()
            return
        }
        // The checked chip sets the scope: scope_open gives 0, scope_all gives 1, and any other id
        // (such as View.NO_ID when nothing is checked) gives 0.
        params["scope"] = when (binding.statusGroup.checkedChipId) {
            R.id.scope_open -> {
                0
            }
            R.id.scope_all -> {
                1
            }
            else -> {
                0
            }
        }
        params["type"] = 0
        params["rule"] = mNewAdRuleDetailBean.rule
        // The activity's own list is placed in the request map as it is.
        params["objectIds"] = adIds
        viewModel.saveAdRule(mNewAdRuleDetailBean.id.toString(), params)
    }
}
