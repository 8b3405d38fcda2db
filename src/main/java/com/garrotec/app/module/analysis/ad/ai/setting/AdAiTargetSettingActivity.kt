/*
 * Lets the user edit an AI ad plan that arrives as JSON in the "detail" intent extra: its name,
 * total budget, target ACoS, strategy and, for AI-created plans, which products are enabled or
 * paused. initData parses the plan into planBean, fills the views and wires listeners. Every edit
 * runs requestValidation, which records pass or fail per field in validityMap, and
 * refreshSaveButton enables Save only when no entry is false. submitSave builds the request map,
 * sending only products whose state changed, and the result observer shows a toast, sets result
 * 1000 and finishes.
 */
package com.garrotec.app.module.analysis.ad.ai.setting

import app.ad.aitarget.AdAiTargetViewModel
import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAdAiTargetSettingBinding
import com.garrotec.app.databinding.LayoutAdAiTargetSettingProductItemBinding
import com.garrotec.app.module.analysis.ad.ai.AdAiTargetBean
import com.garrotec.app.module.analysis.ad.manager.BudgetValidator
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import app.marketplace2.Marketplace

class AdAiTargetSettingActivity : BaseCoreActivity<LayoutAdAiTargetSettingBinding>() {
    /**
     * Created in initData only when a detail JSON is present, so nothing else may touch it before
     * initData gets that far.
     */
    private lateinit var viewModel: AdAiTargetViewModel
    private var targetName = ""
    private var budget = 0F
    private var acos = 0F
    private var isUsMarketplace = false

    /**
     * Holds one pass/fail flag per field key. The text watchers only add a false entry until
     * requestValidation has run once, and afterwards they revalidate every field on each change.
     */
    private val validityMap = hashMapOf<String, Boolean>()
    private val budgetKey = "budget"
    private val acosKey = "acos"
    private val targetKey = "target"
    private val strategyKey = "strategy"
    /**
     * Stays empty when the "detail" extra is missing, and initData then binds nothing.
     */
    private var detailJson = ""
    private var planBean = AdAiTargetBean()
    /**
     * Holds the exact wire value ("Stable", "Aggressive", "NewLaunch"), or empty when no strategy
     * is chosen, which fails validation.
     */
    private var strategy = ""
    // Current state per SKU as chosen by the user
    private val skuStates = linkedMapOf<String, String>()

    /**
     * Checks every field on each call, not just the one that changed. It resets budget and ACoS to
     * invalid, clears their errors and sets each flag true only when its check passes. It also
     * stores the parsed budget, acos and targetName that submitSave sends.
     */
    private fun requestValidation() {
        validityMap[budgetKey] = false
        validityMap[acosKey] = false
        validityMap[strategyKey] = strategy.isNotEmpty()
        val budgetText = binding.etBudget.edit.text.toString()
        val acosText = binding.etAcos.edit.text.toString()
        targetName = binding.etTargetName.text.toString()
        // Text that does not parse becomes 0, so input like "." is reported by the zero-budget
        // branch rather than the empty one.
        budget = budgetText.toFloatOrNull() ?: 0F
        acos = acosText.toFloatOrNull() ?: 0F
        binding.etBudget.setError("")
        binding.etAcos.setError("")
        if (TextUtils.isEmpty(budgetText)) {
            binding.etBudget.setError(getString(R.string._CUSTOMIZED_COST_PLACEHOLDER_AMOUNT))
        } else if (budget == 0F) {
            binding.etBudget.setError(FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_ERROR_ENTER))
        } else {
            // Range checks depend on the marketplace. Any non-empty message counts as a failure
            // and is shown on the field.
            val budgetError = BudgetValidator.validateAiBudget(planBean.marketplaceId, budget)
            if (budgetError.isNotEmpty()) {
                binding.etBudget.setError(budgetError)
            } else {
                validityMap[budgetKey] = true
            }
        }

        if (TextUtils.isEmpty(acosText)) {
            binding.etAcos.setError(getString(R.string._CUSTOMIZED_COST_ERROR_ENTER))
        } else {
            // ACoS is entered as a percent and must lie in (0, 100]: 0 and 100.5 fail, 100 passes.
            if (acos <= 0F) {
                binding.etAcos.setError(FilterRadioLabels.getLocalizedString(R.string.ai_ad_acos_min))
            } else if (acos > 100F) {
                binding.etAcos.setError(FilterRadioLabels.getLocalizedString(R.string.ai_ad_acos_max))
            } else {
                validityMap[acosKey] = true
            }
        }

        validityMap[targetKey] = targetName.isNotEmpty()
        refreshSaveButton()
    }

    /**
     * Call this only while Save is enabled, because it trusts the values stored by the last
     * requestValidation.
     */
    private fun submitSave(view: View) {
        val shop = UserAccountManager.findShopByMarketplace(planBean.marketplaceId, planBean.sellerId)
        val params = HashMap<String, Any>()
        params["planId"] = planBean.planId
        params["planName"] = targetName
        params["budget"] = budget
        // Converts the percent to a fraction: an entry of 25 is sent as 0.25.
        params["acos"] = acos / 100
        params["status"] = planBean.planStatus
        params["strategy"] = strategy
        params["dasCurrentShop"] = shop?.id ?: 0
        // Only products whose state was changed are sent
        val productStates = planBean.productsValue.mapNotNull { product ->
            val selectedState = skuStates[product.skuValue] ?: return@mapNotNull null
            if (selectedState == product.stateValue) {
                return@mapNotNull null
            }
            mapOf(
                "sku" to product.skuValue,
                "state" to selectedState
            )
        }
        if (productStates.isNotEmpty()) {
            params["products"] = productStates
        }
        // The access check runs after params are built. If it fails, nothing is submitted and the
        // screen stays open.
        if (!viewModel.checkAdAiAccess(this, shop?.id ?: 0, needPackage = true)) {
            return
        }
        viewModel.submitAdAiTarget(params)
    }

    private fun bindProducts() {
        // The product section exists only for AI-created plans, so the rest of this method is
        // skipped for all others.
        binding.llProductSection.visibility = if (planBean.isAiCreated) View.VISIBLE else View.GONE
        if (!planBean.isAiCreated) {
            return
        }
        val products = planBean.productsValue
        binding.tvProductsLabel.text = Ama4sellerUtils.joinWithColon(
            context = this,
            firstStr = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_PRODUCT),
            secondStr = ""
        )
        val planStatus = planBean.planStatus.orEmpty().trim().uppercase()
        // The status is trimmed and uppercased, so " archived" also makes every switch read-only.
        val readonly = planStatus in listOf("INITIALIZING", "ARCHIVED")
        products.forEachIndexed { index, product ->
            skuStates[product.skuValue] = product.stateValue
            val productBinding = LayoutAdAiTargetSettingProductItemBinding.inflate(
                layoutInflater,
                binding.llProducts,
                false
            )
            product.setImage(this, productBinding.product.ivProduct)
            productBinding.product.tvProductName.text = product.titleValue
            productBinding.product.tvProductName.ellipsize = TextUtils.TruncateAt.END
            productBinding.product.tvAsin.text = product.getAsinName(this)
            productBinding.product.tvSku.visibility = View.VISIBLE
            productBinding.product.tvSku.text = product.skuName
            (productBinding.product.tvSku.layoutParams as FlexboxLayout.LayoutParams).isWrapBefore = true
            productBinding.product.tvPrice.visibility = View.VISIBLE
            productBinding.product.tvPrice.text = Ama4sellerUtils.joinWithColon(
                context = this,
                firstStr = FilterRadioLabels.getLocalizedString(R.string.global_asin_price),
                secondStr = Ama4sellerUtils.formatWithMarketplaceFlag(planBean.marketplaceId, product.price)
            )
            productBinding.product.tvStock.visibility = View.VISIBLE
            productBinding.product.tvStock.text = Ama4sellerUtils.joinWithColon(
                context = this,
                firstStr = FilterRadioLabels.getLocalizedString(R.string._REFUND_REPORT_SELLABLE),
                secondStr = Ama4sellerUtils.formatIntegerNullable(product.stockQuantity)
            )
            productBinding.stProduct.isChecked = product.stateValue == "ENABLED"
            productBinding.stProduct.isEnabled = !readonly
            productBinding.stProduct.contentDescription = product.skuName
            // If the user tries to switch off the only enabled entry in skuStates, the switch is
            // flipped back on and a tip is shown. Flipping it back calls this listener again with
            // isChecked true, which just rewrites ENABLED.
            productBinding.stProduct.setOnCheckedChangeListener { buttonView, isChecked ->
                // The last enabled product cannot be paused
                val enabledCount = skuStates.values.count { it == "ENABLED" }
                if (!isChecked && enabledCount == 1) {
                    buttonView.isChecked = true
                    Ama4sellerUtils.showTipDialog(
                        context = this,
                        title = FilterRadioLabels.getLocalizedString(R.string.ai_ad_list_setting_pause_tip),
                        content = "",
                        btnName = FilterRadioLabels.getLocalizedString(R.string.poptip_ok),
                        gravity = Gravity.START
                    )
                    return@setOnCheckedChangeListener
                }
                skuStates[product.skuValue] = if (isChecked) "ENABLED" else "PAUSED"
            }
            // Only the first two rows are visible at first. The fold toggle reveals the rest, and
            // it is shown only when there are more than two rows.
            productBinding.root.visibility = if (index < 2) View.VISIBLE else View.GONE
            binding.llProducts.addView(productBinding.root)
        }
        binding.clProductsExpand.visibility = if (products.size > 2) View.VISIBLE else View.GONE
        setProductsExpanded(false)
        binding.clProductsExpand.setOnClickListener {
            // The current fold state is kept in the label's tag, and a missing tag counts as
            // folded.
            val expanded = binding.tvProductsExpand.tag as? Boolean ?: false
            setProductsExpanded(!expanded)
        }
    }

    /**
     * Changes only children from index 2 on. When folded, the label adds the hidden count: with 5
     * products it shows unfold plus a count of 3.
     */
    private fun setProductsExpanded(expanded: Boolean) {
        for (index in 2 until binding.llProducts.childCount) {
            binding.llProducts.getChildAt(index).visibility = if (expanded) View.VISIBLE else View.GONE
        }
        binding.tvProductsExpand.tag = expanded
        binding.tvProductsExpand.text = if (expanded) {
            FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_BUTTON_FOLD)
        } else {
            listOf(
                FilterRadioLabels.getLocalizedString(R.string._COMMON_ACTION_BUTTON_UNFOLD),
                String.format(
                    FilterRadioLabels.getLocalizedString(R.string._GLOBAL_COUNT_SELECTED_ITEM),
                    Ama4sellerUtils.formatIntegerNullable(binding.llProducts.childCount - 2)
                )
            ).joinToString(" ")
        }
        binding.tvProductsExpand.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (expanded) R.drawable.icon_open_up else R.drawable.icon_open_down,
            0
        )
    }

    private fun refreshSaveButton() {
        // Disabled if any entry is false. An empty map counts as valid, which is why initData ends
        // with a full validation.
        val disabled = validityMap.values.any { value -> value == false }
        if (disabled) {
            binding.actionSave.setBackgroundResource(R.color.segmentation_line)
            binding.actionSave.setTextColor(ContextCompat.getColor(this, R.color.common_3))
        } else {
            binding.actionSave.setBackgroundResource(R.color.colorPrimary)
            binding.actionSave.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        binding.actionSave.isEnabled = !disabled
    }

    private fun updateStrategy(checkedId: Int) {
        // Any other id, including the -1 sent by clearCheck, keeps the previous value, so callers
        // that clear the group must reset strategy themselves.
        strategy = when (checkedId) {
            R.id.rb_stable -> "Stable"
            R.id.rb_aggressive -> "Aggressive"
            R.id.rb_new_launch -> "NewLaunch"
            else -> strategy
        }
    }

    override fun onPreInit() {
        super.onPreInit()
        // A missing extra leaves detailJson empty, which makes initData return early.
        detailJson = intent.getStringExtra("detail") ?: return
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAX_SETTING_SETTING)
    }

    override fun initData() {
        if (detailJson.isEmpty()) {
            return
        }
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdAiTargetViewModel::class.java)
        planBean = Gson().fromJson(detailJson, AdAiTargetBean::class.java)
        // This flag decides below whether the budget field accepts decimals.
        isUsMarketplace = planBean.marketplaceId == "A1VC38T7YXB528"
        strategy = planBean.strategy
        // Blank source hides the manage-mode row. AI_CREATED enables the product section and the
        // new-launch option, and TAKEOVER_EXISTING shows the campaign count. Both are compared
        // trimmed and uppercased.
        val mode = planBean.source.isBlank()
        val mode2 = planBean.source.uppercase().trim() == "AI_CREATED"
        val mode3 = planBean.source.uppercase().trim() == "TAKEOVER_EXISTING"
        binding.llManageMode.visibility = if (mode) View.GONE else View.VISIBLE
        binding.tvManageModeLabel.text = Ama4sellerUtils.joinWithColon(
            context = this,
            firstStr = FilterRadioLabels.getLocalizedString(R.string.ai_ad_create_type),
            secondStr = ""
        )
        binding.rbManageModeValue.text = planBean.sourceValue
        binding.tvCampaignLabel.text = Ama4sellerUtils.joinWithColon(
            this,
            FilterRadioLabels.getLocalizedString(R.string.global_campaign),
            ""
        )
        binding.tvCampaignValue.text = String.format(
            FilterRadioLabels.getLocalizedString(R.string.package_AR_follow),
            Ama4sellerUtils.formatIntegerNullable(planBean.campaignCount)
        )
        binding.tvCampaignLabel.visibility = if (mode || !mode3) View.GONE else View.VISIBLE
        binding.tvCampaignValue.visibility = if (mode || !mode3) View.GONE else View.VISIBLE
        bindProducts()
        binding.tvAllBudgetLabel.text =
            Ama4sellerUtils.joinWithColon(
                context = this,
                firstStr = FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_LIFETIME_BUDGE),
                secondStr = ""
            )
        binding.tvAcosLabel.text =
            Ama4sellerUtils.joinWithColon(
                context = this,
                firstStr = FilterRadioLabels.getLocalizedString(R.string.ai_ad_goal_acos),
                secondStr = ""
            )

        binding.tvAllBudgetLabel1.text = FilterRadioLabels.getLocalizedString(R.string.ai_ad_totalBudget_tip)
        binding.tvAcosLabel1.text = FilterRadioLabels.getLocalizedString(R.string.ai_ad_goal_acos_tip)
        binding.tvTargetLabel.text =
            Ama4sellerUtils.joinWithColon(
                context = this,
                firstStr = FilterRadioLabels.getLocalizedString(R.string.ai_ad_goal_name),
                secondStr = ""
            )
        // The budget field takes whole numbers only when isUsMarketplace is true, and decimals
        // otherwise.
        val inputType = if (isUsMarketplace) {
            InputType.TYPE_CLASS_NUMBER
        } else {
            InputType.TYPE_CLASS_NUMBER.or(InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }
        binding.etBudget.init(Marketplace.getCurrencySymbol(planBean.marketplaceId), "", inputType)
        binding.etBudget.initEditFilters()
        binding.etBudget.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The first time this runs, from the setText below, it only registers the key as
            // invalid. Later edits revalidate every field.
            override fun afterTextChanged(s: Editable?) {
                if (validityMap.containsKey(budgetKey)) {
                    requestValidation()
                } else {
                    validityMap[budgetKey] = false
                }
            }
        })
        // Setting the initial text fires the watcher above, so the watcher must be attached first
        // for the key to be registered.
        binding.etBudget.edit.setText(Ama4sellerUtils.formatCurrency(isUsMarketplace, planBean.planBudget))
        binding.etAcos.init("", "%", InputType.TYPE_CLASS_NUMBER.or(InputType.TYPE_NUMBER_FLAG_DECIMAL))
        binding.etAcos.initEditFilters()
        binding.etAcos.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (validityMap.containsKey(acosKey)) {
                    requestValidation()
                } else {
                    validityMap[acosKey] = false
                }
            }
        })
        // The stored target is a fraction and is shown as a percent: 0.3 appears as about 30.
        binding.etAcos.edit.setText(Ama4sellerUtils.formatDoubleDefault(planBean.targetAcos * 100))
        binding.etTargetName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (validityMap.containsKey(targetKey)) {
                    requestValidation()
                } else {
                    validityMap[targetKey] = false
                }
            }
        })
        binding.etTargetName.setText(planBean.planName)
        binding.actionSave.setOnClickListener {
            submitSave(it)
        }
        // Runs once the save succeeds, showing the message and returning result code 1000 to the
        // caller.
        viewModel.resultLiveData.observe(this) {
            Ama4sellerUtils.showToast(this, it)
            setResult(1000, Intent())
            finish()
        }

        binding.tvAdStrategy.text =
            Ama4sellerUtils.joinWithColon(
                context = this,
                firstStr = FilterRadioLabels.getLocalizedString(R.string.ai_ad_strategy),
                secondStr = ""
            )
        binding.rbStable.text = FilterRadioLabels.getLocalizedString(R.string.ai_ad_strategy_conservative)
        binding.tvStableTip.text =
            FilterRadioLabels.getLocalizedString(R.string.ai_ad_strategy_conservative_tip)
        binding.rbAggressive.text = FilterRadioLabels.getLocalizedString(R.string.ai_ad_strategy_aggressive)
        binding.tvAggressiveTip.text =
            FilterRadioLabels.getLocalizedString(R.string.ai_ad_strategy_aggressive_tip)
        binding.rbNewLaunch.text = FilterRadioLabels.getLocalizedString(R.string.ai_ad_strategy_newProduct)
        binding.tvNewLaunchTip.text =
            FilterRadioLabels.getLocalizedString(R.string.ai_ad_strategy_newProduct_tip)
        binding.llNewLaunch.visibility = if (mode2) View.VISIBLE else View.GONE

        // Picking a strategy revalidates all fields, so Save can become enabled as soon as a
        // strategy is picked.
        binding.rgSort.setOnCheckedChangeListener { _, checkedId ->
            updateStrategy(checkedId)
            requestValidation()
        }
        binding.llStable.setOnClickListener { binding.rgSort.check(R.id.rb_stable) }
        binding.llAggressive.setOnClickListener { binding.rgSort.check(R.id.rb_aggressive) }
        binding.llNewLaunch.setOnClickListener { binding.rgSort.check(R.id.rb_new_launch) }
        // The new-launch strategy is only offered for AI-created plans
        if (!mode2 && strategy.uppercase().trim() == "NEWLAUNCH") {
            binding.rgSort.clearCheck()
            strategy = ""
        } else if (strategy.uppercase().trim() == "STABLE") {
            binding.rgSort.check(R.id.rb_stable)
        } else if (strategy.uppercase().trim() == "AGGRESSIVE") {
            binding.rgSort.check(R.id.rb_aggressive)
        } else if (strategy.uppercase().trim() == "NEWLAUNCH") {
            binding.rgSort.check(R.id.rb_new_launch)
        } else {
            binding.rgSort.clearCheck()
            strategy = ""
        }
        // This is the first full validation, giving every key a real result so the Save button
        // shows the correct state when the screen opens.
        requestValidation()
    }
}
