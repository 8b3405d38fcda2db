/*
 * Edits an ad group's name, status and default bid. It reads the group from
 * AdManagerSelection.selectedBean and clears that selection when the screen is destroyed. initData
 * fills the fields and attaches a watcher to each input, so every edit revalidates and toggles the
 * save button; the bid field is also restricted by filterBudgetInput. With the onlyBudget extra,
 * the name and status inputs are hidden and the stored state is sent unchanged. Saving builds an
 * AdGroupManagerBody, shows the loader and passes the body to AdManagerViewModel, whose result
 * observer posts AdGroupUpdatedEvent and finishes the screen.
 */
package com.garrotec.app.module.analysis.ad.manager.settings.group

import admanager.AdManagerViewModel
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseActionCoreActivity
import com.garrotec.app.databinding.LayoutAdGroupInnerSettingBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerSelection
import com.garrotec.app.module.analysis.ad.manager.BudgetValidator
import com.garrotec.app.module.analysis.ad.manager.settings.AdGroupManagerBody
import com.garrotec.app.util.FilterRadioLabels
import app.event.AdGroupUpdatedEvent
import app.base.RxEventBus
import java.util.Locale

class AdGroupSettingActivity : BaseActionCoreActivity<LayoutAdGroupInnerSettingBinding>() {

    lateinit var viewModel: AdManagerViewModel

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.ad_manager_setting)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared selection so a later screen does not pick it up; initData returns
        // without setting anything up when it is null.
        AdManagerSelection.selectedBean = null
    }

    /**
     * Rejects a second decimal separator and more than two digits after an existing one.
     */
    private fun filterBudgetInput(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val length = dest.length
        // Either ',' or '.' counts as the separator, matching the comma-to-dot replacement done
        // before the value is parsed.
        val separatorIndex = dest.indexOfFirst { it == ',' || it == '.' }
        if (separatorIndex >= 0) {
            if (source == "." || source == ",") {
                return ""
            }
            // Edits that end at or before the separator touch only the whole-number part and pass
            // unchanged.
            if (dend <= separatorIndex) {
                return null
            }
            // Example: dest "12.34" has its separator at index 2 and length 5, so 5 - 2 = 3 > 2
            // rejects a third decimal; "12.3" gives 2 and accepts one more digit.
            if (length - separatorIndex > 2) {
                return ""
            }
            return null
        }
        return null
    }

    override fun initData() {
        // Without a selected group the screen stays empty: no watchers, values or save listener
        // are set.
        val bean = AdManagerSelection.selectedBean ?: return
        val onlyBudget = intent.getBooleanExtra("onlyBudget", false)
        // Upper limit for the bid; the bid watcher rejects any value above it.
        val avgCostValue = AdManagerSelection.bidValue
        account?.userInfo?.currentShop?.isShopJapan
        val symbol = account?.currencySymbol ?: "-"
        binding.symbol.text = symbol
        if (onlyBudget) {
            binding.nameInputLayout.visibility = View.GONE
            binding.layoutStatus.visibility = View.GONE
        }
        // NewInstanceFactory builds a fresh instance directly, so it is not kept in the activity's
        // ViewModelStore across recreation.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdManagerViewModel::class.java)
        viewModel.context = this
        binding.adCampaignName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val value = binding.adCampaignName.text.toString()
                if (TextUtils.isEmpty(value)) {
                    binding.nameInputLayout.error =
                        getString(R.string.ad_manager_input_ad_name)
                    binding.actionSave.isEnabled = false
                    binding.nameInputLayout.isHelperTextEnabled = true
                    return
                }
                binding.nameInputLayout.isHelperTextEnabled = false
                // The 128 limit applies to the trimmed text, so leading and trailing spaces do not
                // count. Save is re-enabled only when the bid field also has no error.
                if (value.trim().length > 128) {
                    binding.nameInputLayout.error =
                        String.format(getString(R.string.ad_manager_input_len_tip), 128)
                    binding.actionSave.isEnabled = false
                } else {
                    binding.nameInputLayout.error = null
                    binding.actionSave.isEnabled = binding.budgetInputLayout.error == null
                }
            }
        })
        binding.budget.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            filterBudgetInput(source, start, end, dest, dstart, dend)
        })
        binding.budget.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var value = binding.budget.text.toString()
                if (TextUtils.isEmpty(value)) {
                    binding.budgetInputLayout.error =
                        getString(R.string.ad_default_bid_hint)
                    binding.actionSave.isEnabled = false
                    binding.budgetInputLayout.isHelperTextEnabled = true
                    return
                }
                // A leading separator would otherwise fail to parse: ",5" becomes ".5" and then
                // "0.5", while "1.5" becomes "01.5", which still parses as 1.5.
                value = value.replace(',', '.')
                if (value.contains(".")) {
                    value = "0$value"
                }
                val budget = value.toFloat()
                val marketplaceId = account?.userInfo?.currentShop?.marketplaceId ?: ""
                val campaignType = bean.getAdCampaignTypeValue(true)
                // A non-empty string returned by BudgetValidator is shown as the error. The
                // marketplace id falls back to an empty string when no shop is set.
                val validationError = BudgetValidator.validateBid(marketplaceId, campaignType, budget)
                if (validationError.isNotEmpty()) {
                    binding.budgetInputLayout.error = validationError
                    binding.budgetInputLayout.isHelperTextEnabled = true
                    binding.actionSave.isEnabled = false
                    return
                }
                if (budget > avgCostValue) {
                    binding.budgetInputLayout.error =
                        FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_CREATE_CAMPAIGN_STEP3_VALIDATE_BID)
                    binding.budgetInputLayout.isHelperTextEnabled = true
                    binding.actionSave.isEnabled = false
                    return
                }
                binding.budgetInputLayout.isHelperTextEnabled = false
                binding.budgetInputLayout.error = null
                // In onlyBudget mode the name field is hidden, so its error state is ignored.
                binding.actionSave.isEnabled = onlyBudget || binding.nameInputLayout.error == null
            }
        })
        // These values are set after the watchers are attached, so both run through validation and
        // set the save button's starting state.
        binding.adCampaignName.setText(bean.name)
        binding.budget.setText(bean.bid.toString())
        // Matching is case-insensitive and ignores surrounding spaces; any other state leaves no
        // chip highlighted or checked.
        when (bean.state.lowercase(Locale.ROOT).trim()) {
            "enabled" -> {
                // In onlyBudget mode the chips only show the current state by color and are never
                // checked, because the save sends bean.state unchanged.
                if (onlyBudget) {
                    binding.statusOpen.chipBackgroundColor =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_text))
                    binding.statusOpen.setTextColor(ContextCompat.getColor(this, R.color.common_bg))
                } else {
                    binding.statusGroup.check(R.id.status_open)
                }
            }
            "paused" -> {
                if (onlyBudget) {
                    binding.statusPaused.chipBackgroundColor =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_text))
                } else {
                    binding.statusGroup.check(R.id.status_paused)
                }
            }
            "archived" -> {
                if (onlyBudget) {
                    binding.statusArchived.chipBackgroundColor =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_text))
                } else {
                    binding.statusGroup.check(R.id.status_archived)
                }
            }
        }
        binding.actionSave.setOnClickListener {
            // Commas are converted to dots so the float parse accepts either separator the input
            // filter allows.
            val budgetValue = binding.budget.text.toString().replace(',', '.')
            val body = AdGroupManagerBody()
            body.profileId = bean.profileId
            body.adGroupId = bean.id
            body.state = if (onlyBudget) {
                bean.state
            } else {
                // Maps the checked chip back to the same state strings read above; with no chip
                // checked, an empty state is sent.
                when (binding.statusGroup.checkedChipId) {
                    R.id.status_open -> "enabled"
                    R.id.status_paused -> "paused"
                    R.id.status_archived -> "archived"
                    else -> ""
                }
            }
            body.defaultBid = budgetValue.toFloat()
            body.name = binding.adCampaignName.text.toString()
            // The loader is hidden again by either the save result or any load-state emission.
            showLoadView()
            viewModel.saveAdGroupSetting(body)
        }
        // A save result posts the update event and closes the screen; a failure keeps it open.
        viewModel.saveResultLiveData.observe(this) {
            RxEventBus.instance.postEvent(AdGroupUpdatedEvent())
            hideLoadView()
            finish()
        }
        // A load-state change only hides the loader and leaves the screen open, so the user can
        // edit and save again.
        viewModel.loadStateHolder.observe(this) { hideLoadView() }
    }

}
