/*
 * Lets the user edit an ad portfolio's name and its budget policy, then hands the edited settings
 * to AdPortfolioViewModel to be saved. The portfolio id comes from the launching intent, and the
 * view model loads the current settings for it. The settingResult observer fills the name field
 * and checks one of three radio buttons: no cap, date-range cap or monthly cap. Checking a button
 * shows the matching input block, and each text watcher or radio change writes a pass/fail flag
 * into settingMap. updateSaveButton enables saving only while no flag is false, and date fields
 * are filled from DatePickerActivity results routed through onActivityResult.
 */
package com.garrotec.app.module.analysis.ad.manager.portfolio

import android.content.Intent
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAdPortfolioSettingBinding
import com.garrotec.app.module.analysis.ad.manager.BudgetValidator
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels as LocaleStringUtil
import app.event.PortfolioChangedEvent
import app.base.RxEventBus

/**
 * 广告 活动组合 页面
 */
class AdPortfolioSettingActivity : BaseCoreActivity<LayoutAdPortfolioSettingBinding>() {
    /**
     * campaignKey, scopeKey and monthKey are flag keys in settingMap. monthlyRecurringKey,
     * dateRangeKey and noneKey are the policy values sent on save, and monthlyRecurringKey is also
     * matched against the loaded budget policy.
     */
    private val campaignKey = "campaign_name"
    private val scopeKey = "scope"
    private val monthKey = "month"
    private val monthlyRecurringKey = "monthlyRecurring"
    private val dateRangeKey = "dateRange"
    private val noneKey = "none"
    /**
     * Holds one validation flag per field. A key that has never been written cannot block saving,
     * so an empty map leaves the save button enabled.
     */
    private val settingMap = hashMapOf<String, Boolean>()
    private lateinit var viewModel: AdPortfolioViewModel
    /**
     * Stays 0 when the intent has no "id" extra. It is passed to the load request and sent back as
     * "portfolioId" on save.
     */
    private var portfolioId = 0L

    private fun initViews() {
        // Each required label is built by passing an asterisk and the label string to
        // buildColoredText with color common_6.
        binding.tvCampaignName.text = Ama4sellerUtils.buildColoredText(
            this,
            "*",
            getString(R.string.global_portfolioname),
            R.color.common_6,
            false
        )
        binding.tvLabel.text = Ama4sellerUtils.buildColoredText(
            this,
            "*",
            getString(R.string.ad_manage_budgetCap_DateRange_cap),
            R.color.common_6,
            false
        )
        binding.tvLabel1.text = Ama4sellerUtils.buildColoredText(
            this,
            "*",
            getString(R.string.ad_manage_budgetCap_Monthly_cap),
            R.color.common_6,
            false
        )
        // Validates the portfolio name after every change, including the setText done by the
        // settingResult observer. Every branch ends in updateSaveButton, so the button always
        // reflects the latest flag.
        binding.etCampaign.edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val campaignName = binding.etCampaign.edit.text.toString()
                when {
                    // Blank or whitespace-only text counts as empty because it is checked after
                    // trim().
                    TextUtils.isEmpty(campaignName.trim()) -> {
                        binding.etCampaign.setError(LocaleStringUtil.getLocalizedString(R.string.ad_manager_settings_tip2))
                        settingMap[campaignKey] = false
                        updateSaveButton()
                    }
                    // The 256-character limit applies to the trimmed text. For example, 255
                    // characters followed by 3 spaces trims to 255 and passes.
                    campaignName.trim().length > 256 -> {
                        binding.etCampaign.setError(String.format(getString(R.string.ad_manager_input_len_tip), 256))
                        settingMap[campaignKey] = false
                        updateSaveButton()
                    }
                    else -> {
                        binding.etCampaign.setError("")
                        settingMap[campaignKey] = true
                        updateSaveButton()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Flags for hidden budget blocks are forced to true so a field the user cannot see never
        // disables saving. Choosing rb_no marks both budget flags valid and refreshes the button
        // directly.
        binding.rgBudget.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_no) {
                binding.llMonth.visibility = View.GONE
                binding.llBudget.visibility = View.GONE
                settingMap[scopeKey] = true
                settingMap[monthKey] = true
                updateSaveButton()
            } else if (checkedId == R.id.rb_scope) {
                binding.llMonth.visibility = View.GONE
                binding.llBudget.visibility = View.VISIBLE
                // The monthly block is hidden, so its flag is cleared.
                settingMap[monthKey] = true
                // Setting the field to its own text fires etBudget's watcher. That re-validates
                // the now-visible amount and refreshes the button, which is why this branch does
                // not call updateSaveButton itself.
                binding.etBudget.edit.setText(
                    binding.etBudget.edit.text.toString()
                )
            } else if (checkedId == R.id.rb_month) {
                binding.llMonth.visibility = View.VISIBLE
                binding.llBudget.visibility = View.GONE
                settingMap[scopeKey] = true
                // Same re-validation trick for the monthly amount field, which fires etBudget1's
                // watcher.
                binding.etBudget1.edit.setText(
                    binding.etBudget1.edit.text.toString()
                )
            }
        }
        // The prefix is the current account's currency symbol, or "-" when there is no account.
        // Input is limited to decimal numbers.
        binding.etBudget.init(
            UserAccountManager.getCurrentAccount()?.currencySymbol ?: "-", "",
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        )
        binding.etBudget.initEditFilters()
        // Validates the date-range amount and writes the result under scopeKey.
        binding.etBudget.edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val campaignName = binding.etBudget.edit.text.toString()
                // Empty input gets the required-value message rather than a range check.
                if (TextUtils.isEmpty(campaignName)) {
                    binding.etBudget.setError(getString(R.string.ad_manager_settings_tip1))
                    settingMap[scopeKey] = false
                    updateSaveButton()
                } else {
                    // 依据用户绑定的站点来验证范围合法性
                    var s = 0f
                    // If the text does not parse, s stays 0 and the field is cleared. Clearing it
                    // runs this watcher again with empty text.
                    try {
                        s = campaignName.toFloat()
                    } catch (e: Exception) {
                        binding.etBudget.edit.setText("")
                    }
                    // The marketplace id falls back to an empty string when the account, shop or
                    // id is missing.
                    val marketplaceId =
                        UserAccountManager.getCurrentAccount()?.userInfo?.currentShop?.marketplaceId
                            ?: ""
                    // A non-empty return from validateBudget is shown as the error, and an empty
                    // return means the amount is accepted.
                    val validateText =
                        BudgetValidator.validateBudget(
                            marketplaceId,
                            "sp_budget",
                            s
                        )
                    if (validateText.isNotEmpty()) {
                        binding.etBudget.setError(validateText)
                        settingMap[scopeKey] = false
                        updateSaveButton()
                    } else {
                        binding.etBudget.setError("")
                        settingMap[scopeKey] = true
                        updateSaveButton()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        binding.etBudget1.init(
            UserAccountManager.getCurrentAccount()?.currencySymbol ?: "-", "",
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        )
        binding.etBudget1.initEditFilters()
        // Mirrors the date-range watcher for the monthly amount, but writes its result under
        // monthKey. Both watchers validate with the same "sp_budget" type.
        binding.etBudget1.edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val campaignName = binding.etBudget1.edit.text.toString()
                if (TextUtils.isEmpty(campaignName)) {
                    binding.etBudget1.setError(getString(R.string.ad_manager_settings_tip1))
                    settingMap[monthKey] = false
                    updateSaveButton()
                } else {
                    // 依据用户绑定的站点来验证范围合法性
                    var s = 0f
                    try {
                        s = campaignName.toFloat()
                    } catch (e: Exception) {
                        binding.etBudget1.edit.setText("")
                    }
                    val marketplaceId =
                        UserAccountManager.getCurrentAccount()?.userInfo?.currentShop?.marketplaceId ?: ""
                    val validateText = BudgetValidator.validateBudget(
                        marketplaceId,
                        "sp_budget",
                        s
                    )
                    if (validateText.isNotEmpty()) {
                        binding.etBudget1.setError(validateText)
                        settingMap[monthKey] = false
                        updateSaveButton()
                    } else {
                        binding.etBudget1.setError("")
                        settingMap[monthKey] = true
                        updateSaveButton()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Opens the picker for the date-range start date with request code 1010. onActivityResult
        // branches on resultCode, so the picker's result has to come back as the "response" value.
        binding.startDateValue.setOnClickListener {
            val intent = Intent(this, DatePickerActivity::class.java).apply {
                putExtra("previous", -1)
                putExtra("next", 36)
                putExtra("no_limit", false)
                putExtra("range", false)
                putExtra("response", 1010)
                putExtra("arg_intent_package","ad_set")
                // The preselected date is the day after the date already shown. If the field still
                // shows the placeholder string, it is shop date plus 6 months and 1 day. Dashes
                // are stripped before the date is passed in "date_list".
                val startTime = if (binding.startDateValue.text != getString(R.string.ad_manager_input_end_date)) {
                    DateUtil.addDays(binding.startDateValue.text.toString(),1)
                }else{
                    DateUtil.addMonthsAndDays(DateUtil.getShopDate(), 6,1)
                }
                putExtra("date_list", arrayListOf(startTime.replace("-", "")))

            }
            startActivityForResult(intent, 1010)
        }
        // Same picker setup for the date-range end date, using code 1001.
        binding.endDateValue.setOnClickListener {
            val intent = Intent(this, DatePickerActivity::class.java).apply {
                putExtra("previous", -1)
                putExtra("next", 36)
                putExtra("range", false)
                putExtra("no_limit", false)
                putExtra("response", 1001)
                putExtra("arg_intent_package","ad_set")
                val startTime = if (binding.endDateValue.text != getString(R.string.ad_manager_input_end_date)){
                    DateUtil.addDays(binding.endDateValue.text.toString(),1)
                }else{
                    DateUtil.addMonthsAndDays(DateUtil.getShopDate(), 6,1)
                }
                putExtra("date_list", arrayListOf(startTime.replace("-", "")))
            }
            startActivityForResult(intent, 1001)
        }
        // Same picker setup for the monthly end date, using code 1011.
        binding.endDateValue1.setOnClickListener {
            val intent = Intent(this, DatePickerActivity::class.java).apply {
                putExtra("previous", -1)
                putExtra("next", 36)
                putExtra("range", false)
                putExtra("no_limit", false)
                putExtra("response", 1011)
                val startTime = if (binding.endDateValue1.text != getString(R.string.ad_manager_input_end_date)) {
                    DateUtil.addDays(binding.endDateValue1.text.toString(),1)
                } else{
                    DateUtil.addMonthsAndDays(DateUtil.getShopDate(), 6,1)
                }
                putExtra("date_list", arrayListOf(startTime.replace("-", "")))
                putExtra("arg_intent_package","ad_set")
            }
            startActivityForResult(intent, 1011)
        }
        // The loading overlay shown here is hidden by the saveResult or loadStateHolder observers.
        binding.actionSave.setOnClickListener {
            binding.loading.root.visibility = View.VISIBLE
            val map = hashMapOf<String, Any>()
            // 发送保存请求
            val userBean = UserAccountManager.getCurrentAccount()
            // The currency code falls back to "USD" when the shop or site info is missing.
            map["currencyCode"] = userBean?.userInfo?.currentShop?.amazonSiteInfo?.currencyCode  ?: "USD"
            map["name"] = binding.etCampaign.edit.text.toString()
            map["portfolioId"] = portfolioId
            // Which fields are sent depends on the checked radio button. If no button is checked,
            // the map has no amount, date or policy entries.
            when {
                binding.rgBudget.checkedRadioButtonId == R.id.rb_no -> {
                    // With no cap, amount and dates are sent as empty strings with policy "none".
                    map["amount"] = ""
                    map["startDate"] = ""
                    map["endDate"] = ""
                    map["policy"] = noneKey
                }
                binding.rgBudget.checkedRadioButtonId == R.id.rb_scope -> {
                    map["amount"] = binding.etBudget.edit.text.toString()
                    val startTime = binding.startDateValue.text.toString()
                    // A date field that still shows the placeholder is sent as an empty string.
                    // Any other date is sent with its dashes removed.
                    map["startDate"] =
                        if (TextUtils.equals(startTime, getString(R.string.ad_manager_input_end_date))) "" else startTime.replace("-", "")
                    val endTime = binding.endDateValue.text.toString()
                    val endDate =
                        if (TextUtils.equals(
                                endTime,
                                getString(R.string.ad_manager_input_end_date)
                            )
                        ) {
                            ""
                        } else {
                            endTime.replace("-", "")
                        }
                    map["endDate"] = endDate
                    map["policy"] = dateRangeKey
                }
                binding.rgBudget.checkedRadioButtonId == R.id.rb_month -> {
                    map["amount"] = binding.etBudget1.edit.text.toString()
                    // A monthly budget never sends a start date.
                    map["startDate"] = ""
                    val endTime = binding.endDateValue1.text.toString()
                    val endDate =
                        if (TextUtils.equals(
                                endTime,
                                getString(R.string.ad_manager_input_end_date)
                            )
                        ) {
                            ""
                        } else {
                            endTime.replace("-", "")
                        }
                    map["endDate"] = endDate
                    map["policy"] = monthlyRecurringKey
                }
            }
            viewModel.saveAdPortfolioSetting(map)
        }

    }

    // 更新保存按钮
    private fun updateSaveButton() {
        // Saving is disabled as soon as any stored flag is false. Keys that were never set are
        // ignored.
        val disable = settingMap.values.contains(false)
        if (!disable) {
            binding.actionSave.setBackgroundResource(R.color.colorPrimary)
            binding.actionSave.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            binding.actionSave.setBackgroundResource(R.color.segmentation_line)
            binding.actionSave.setTextColor(ContextCompat.getColor(this, R.color.common_3))
        }
        binding.actionSave.isEnabled = !disable
    }

    override fun onPreInit() {
        super.onPreInit()
        // Reads the portfolio id used later by initData's load and by the save map.
        portfolioId = intent.getLongExtra("id", 0)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = LocaleStringUtil.getLocalizedString(R.string._SALES_ANALYSIS_TAX_SETTING_SETTING)
    }

    /**
     * Branches on resultCode, not requestCode. 1010, 1001 and 1011 match the "response" extras
     * passed to the three pickers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An empty picked date resets the start field to its placeholder. A date before the shop's
        // current date shows a toast and leaves the field unchanged.
        if (resultCode == 1010 && data != null) {
            val s = DateUtil.getShopDate()
            val currentDate = s.replace("-","")
            var selectDate = data.getStringExtra("DATE") ?: ""
            if (TextUtils.isEmpty(selectDate)) {
                binding.startDateValue.text = getString(R.string.ad_manager_input_end_date)
            } else if (currentDate.compareTo(selectDate.replace("-", "")) > 0) {
                Toast.makeText(this, getString(R.string.ad_manager_end_must_start), Toast.LENGTH_SHORT).show()
            } else {
                binding.startDateValue.text = selectDate
            }
        } else if (resultCode == 1001 && data != null) {
            val s = DateUtil.getShopDate()
            val currentDate = s.replace("-","")
            val selectDate = data.getStringExtra("DATE") ?: ""
            if (TextUtils.isEmpty(selectDate)) {
                binding.endDateValue.text = getString(R.string.ad_manager_input_end_date)
            } else if (currentDate.compareTo(selectDate.replace("-", "")) > 0) {
                Toast.makeText(this, getString(R.string.ad_manager_end_must_start), Toast.LENGTH_SHORT).show()
            } else if (!TextUtils.equals(binding.startDateValue.text, getString(R.string.ad_manager_input_end_date)) &&
                binding.startDateValue.text.toString().replace("-", "") > selectDate.replace("-", "")) {
                Toast.makeText(this, getString(R.string.ad_manager_end_must_start), Toast.LENGTH_SHORT).show()
            } else {
                binding.endDateValue.text = selectDate
            }
        } else if (resultCode == 1011 && data != null) {
            val s = DateUtil.getShopDate()
            val currentDate = s.replace("-", "")
            val selectDate = data.getStringExtra("DATE") ?: ""
            if (TextUtils.isEmpty(selectDate)) {
                binding.endDateValue1.text = getString(R.string.ad_manager_input_end_date)
            } else if (currentDate.compareTo(selectDate.replace("-", "")) > 0) {
                Toast.makeText(this, getString(R.string.ad_manager_end_must_start), Toast.LENGTH_SHORT).show()
            } else {
                binding.endDateValue1.text = selectDate
            }
        }
    }

    override fun initData() {
        // NewInstanceFactory only instantiates the class, so this view model is not kept in the
        // activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdPortfolioViewModel::class.java)
        binding.loading.root.visibility = View.VISIBLE
        // The load starts before initViews, but observers are registered afterward. LiveData still
        // delivers the latest value to a new observer, so the watchers exist when the fields are
        // filled.
        viewModel.loadAdPortfolioSetting(portfolioId)
        initViews()
        // Filling the fields programmatically fires the same watchers and radio listener as user
        // input, so settingMap is populated from the loaded values.
        viewModel.settingResult.observe(this) {
            binding.loading.root.visibility = View.GONE
            binding.etCampaign.edit.setText(it.name)
            // A null budget means no cap. The start field then shows the shop date so the
            // date-range picker has a base if the user switches policy.
            if (it.budget == null) {
                // 无限预算
                binding.rbNo.isChecked = true
                binding.startDateValue.text = DateUtil.getShopDate()
            } else {
                binding.startDateValue.text = it.budget?.getStartDate(this)
                // The policy is matched case-insensitively against "monthlyRecurring". Any other
                // non-null budget is shown as a date-range cap.
                if (monthlyRecurringKey.equals(it.budget?.policy, true)) {
                    // 按月
                    binding.rbMonth.isChecked = true
                    binding.etBudget1.edit.setText(it.budget?.amount.toString())
                    binding.endDateValue1.text = it.budget?.getEndDate(this)
                } else {
                    // 日期范围
                    binding.rbScope.isChecked = true
                    binding.etBudget.edit.setText(it.budget?.amount.toString())
                    binding.endDateValue.text = it.budget?.getEndDate(this)
                }
            }
        }
        // After a save response, shows its message, hides the overlay and posts
        // PortfolioChangedEvent on RxEventBus.
        viewModel.saveResult.observe(this) {
            Ama4sellerUtils.showToast(this, it)
            binding.loading.root.visibility = View.GONE
            RxEventBus.postEvent(PortfolioChangedEvent())
        }
        // Load-state messages are shown as a toast, and the overlay is hidden. The button state is
        // then recomputed from the current flags.
        viewModel.loadStateHolder.observe(this) {
            Ama4sellerUtils.showToast(this, it)
            binding.loading.root.visibility = View.GONE
            updateSaveButton()
        }
    }

}
