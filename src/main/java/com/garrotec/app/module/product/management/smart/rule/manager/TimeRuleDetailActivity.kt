/*
 * Shows one time-based price rule, fetched by the strategyId extra, and lets a day-schedule rule
 * be saved with a new default price. initData wires the view model: the loaded detail is kept in
 * ruleDetail and drawn by bindRuleDetail, and the save button sends that same object to
 * updateRule. For day schedules, IntervalAdapter lists the intervals while a TextWatcher writes
 * the typed price into ruleDetail.defaultPrice and sets inputValid. updateSaveButton combines that
 * flag with the adapter's interval states to enable save or grey it out. Load and save outcomes
 * end the loading view and show a result toast.
 */
package com.garrotec.app.module.product.management.smart.rule.manager

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.category3.CategoryChangeListener
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.base.BaseActionCoreActivity
import com.garrotec.app.databinding.LayoutTimeRuleSettingsBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class TimeRuleDetailActivity : BaseActionCoreActivity<LayoutTimeRuleSettingsBinding>() {

    private lateinit var timeRuleViewModel: TimeRuleDetailViewModel
    private var strategyId: Long = 0L
    private lateinit var ruleDetail: TimeRuleDetail
    private lateinit var mAdapter: IntervalAdapter
    private var inputValid = false
    private var marketplaceId = ""

    override fun onPreInit() {
        super.onPreInit()
        // A missing extra yields 0, which initData treats as having no rule to show.
        strategyId = intent.getLongExtra("strategyId", 0L)
    }

    override fun initData() {
        // Zero means no rule id was passed, so the screen is closed.
        if (strategyId == 0L) {
            finish()
        }
        val account = UserAccountManager.getCurrentAccount()
        // Without a current account, shop id -1 is looked up; marketplaceId then drives the
        // currency, the minimum price and the decimal rules below.
        marketplaceId = UserAccountManager.getMarketplaceIdByShopId(
            account?.localShopId ?: -1
        )
        showLoadView()
        // NewInstanceFactory.create builds a fresh instance on every call; it is not kept in this
        // activity's ViewModelStore.
        timeRuleViewModel = ViewModelProvider.NewInstanceFactory().create(TimeRuleDetailViewModel::class.java)
        mAdapter = IntervalAdapter(this, marketplaceId)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = mAdapter
        timeRuleViewModel.loadDetail(strategyId)
        // Each delivered detail replaces ruleDetail, ends the loading view, retitles the screen
        // and rebinds.
        timeRuleViewModel.detailLiveData.observe(this) {
            hideLoadView()
            ruleDetail = it
            titleView.text = ruleDetail.name
            bindRuleDetail()
        }
        binding.tvWarning.text = FilterRadioLabels.getLocalizedString(R.string.app_price_rule_details_tip).replace("<br>", "\n")
        binding.actionSave.setOnClickListener {
            // Tapping save before the detail has arrived does nothing, since ruleDetail would
            // still be uninitialised.
            if (!::timeRuleViewModel.isInitialized || !::ruleDetail.isInitialized) return@setOnClickListener
            showLoadView()
            timeRuleViewModel.updateRule(ruleDetail)
        }
        // Save starts greyed out and disabled; only updateSaveButton can enable it.
        binding.actionSave.setBackgroundResource(R.color.segmentation_line)
        binding.actionSave.setTextColor(ContextCompat.getColor(this, R.color.common_3))
        binding.actionSave.isEnabled = false
        // A null result counts as a failed save.
        timeRuleViewModel.saveResult.observe(this) {
            hideLoadView()
            showResultToast(it ?: false)
        }
        // A failed load or save ends the wait with the failure toast.
        timeRuleViewModel.loadState.observe(this) {
            hideLoadView()
            showResultToast(false)
        }
    }

    /**
     * 绑定详情
     */
    private fun bindRuleDetail() {
        binding.tvName.text = Ama4sellerUtils.buildColoredText(this,
            FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_INFO_RULE_NAME), ruleDetail.name, R.color.common_3, true)
        binding.tvDesc.text = Ama4sellerUtils.buildColoredText(this,
            FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_INFO_RULE_DESC),
            ruleDetail.description.let { if (it.isEmpty()) "-" else it }, R.color.common_3, true)
        binding.tvBidType.text = Ama4sellerUtils.buildColoredText(this,
            FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_RULE_PRICE_TYPE), ruleDetail.getScheduleType(this), R.color.common_3, true)
        // Only day schedules get an interval list and a price input; for other types nothing calls
        // updateSaveButton, so save stays disabled.
        if (ruleDetail.isDaySchedule) {
            // This is set before the intervals are loaded, so any change made in the list
            // re-checks whether save may be enabled.
            mAdapter.setChangeListener(object : CategoryChangeListener {
                override fun onCategoryChanged() {
                    updateSaveButton()
                }
            })
            mAdapter.replaceIntervals(ruleDetail.timeIntervals)
            // With no intervals the price field is hidden and no watcher is added, so inputValid
            // stays false and save stays disabled.
            if (ruleDetail.timeIntervals.size == 0) {
                binding.rvList.visibility = View.GONE
                binding.llOther.visibility = View.GONE
                binding.etOtherPrice.visibility = View.GONE
                return
            }
            // For the marketplace flagged isJP, prices are whole numbers, with a minimum of 1, a
            // digits-only keyboard and no two-decimal check; elsewhere the minimum is 0.01.
            val isJP = marketplaceId == "A1VC38T7YXB528"
            val minPrice = if (isJP) "1" else "0.01"
            binding.tvOrderPriceLabel.text = Ama4sellerUtils.buildColoredText(this,
                FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_TH_PRICE_OTHER),
                "\n${FilterRadioLabels.getLocalizedString(R.string._FORM_VALIDATE_MIN_EQUAL_NUMBER).format(minPrice)}", R.color.proportion_down, true)
            val inputType = if (isJP) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.etOtherPrice.init(Marketplace.getCurrencySymbol(marketplaceId), "", inputType)
            binding.etOtherPrice.initEditFilters()
            binding.etOtherPrice.edit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val text = binding.etOtherPrice.edit.text.toString()
                    // Text that does not parse falls back to 0.0 and is still written into
                    // defaultPrice, e.g. "." gives 0.0 and the zero error.
                    val price = text.toDoubleOrNull() ?: 0.0
                    ruleDetail.defaultPrice = price
                    if (TextUtils.isEmpty(text)) {
                        inputValid = false
                        binding.etOtherPrice.setError(FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_PLACEHOLDER_AMOUNT))
                    } else if (price == 0.0) {
                        inputValid = false
                        binding.etOtherPrice.setError(FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_ERROR_ENTER))
                    } else {
                        // Outside isJP the price must also pass hasAtMostTwoDecimals before it
                        // counts as valid.
                        if (!isJP && !Ama4sellerUtils.hasAtMostTwoDecimals(price)) {
                            inputValid = false
                            binding.etOtherPrice.setError(getString(R.string.set_price_validate))
                        } else {
                            inputValid = true
                            binding.etOtherPrice.setError("")
                        }
                    }
                    updateSaveButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                           count: Int) {
                }

            })
            // setText fires afterTextChanged, so the loaded price is validated and the save button
            // updated once before any user edit.
            binding.etOtherPrice.edit.setText(Ama4sellerUtils.formatCurrency(isJP, ruleDetail.defaultPrice))
        }
    }

    private fun updateSaveButton() {
        // Any interval with isEnable false blocks saving, as does an invalid price.
        val hasInvalidTime = mAdapter.intervals.firstOrNull { !it.isEnable } != null
        val disable = hasInvalidTime || !inputValid
        if (!disable) {
            binding.actionSave.setBackgroundResource(R.color.colorPrimary)
            binding.actionSave.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            binding.actionSave.setBackgroundResource(R.color.segmentation_line)
            binding.actionSave.setTextColor(ContextCompat.getColor(this, R.color.common_3))
        }
        binding.actionSave.isEnabled = !disable
    }
}
