/*
 * Edits the bid of the ad row held in AdManagerSelection.selectedBean, and its state too unless
 * opened in budget-only mode, then saves it through AdManagerViewModel. initData reads the
 * intent's "onlyBudget" and "type" extras, installs a validating text watcher and a decimal input
 * filter on the bid field, fills the field from the bean and preselects the state chip. The save
 * button builds an AdTargetBody or an AdManagerKeywordBody depending on type and the bean's pat
 * flag. The view model's live data then either posts AdTargetSettingSavedEvent and finishes, or
 * shows the error. AppState.isAutoRefresh stays false while the screen lives.
 */
package com.garrotec.app.module.analysis.ad.manager.settings.target

import admanager.AdManagerViewModel
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.RxEventBus
import app.event.AdTargetSettingSavedEvent
import com.garrotec.app.R
import com.garrotec.app.base.BaseActionCoreActivity
import com.garrotec.app.databinding.LayoutAdTargetSettingBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerSelection
import com.garrotec.app.module.analysis.ad.manager.BudgetValidator
import com.garrotec.app.module.analysis.ad.manager.settings.AdManagerKeywordBody
import com.garrotec.app.module.analysis.ad.manager.settings.AdTargetBody
import com.garrotec.app.util.AppState
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import java.util.Locale

class AdTargetSettingActivity : BaseActionCoreActivity<LayoutAdTargetSettingBinding>() {

    lateinit var viewModel: AdManagerViewModel
    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.ad_manager_setting)
    }

    /**
     * Clears the shared selection so it does not outlive this screen, and turns auto refresh back
     * on after initData switched it off.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdManagerSelection.selectedBean = null
        AppState.isAutoRefresh = true
    }

    override fun initData() {
        // This runs before the bean check, so onDestroy's reset always pairs with it. With no
        // selected bean, nothing is filled in or wired up.
        AppState.isAutoRefresh = false
        val bean = AdManagerSelection.selectedBean ?: return
        // With "onlyBudget" true, only the bid is editable: the status layout is hidden and the
        // bean's current state is sent back unchanged.
        val isBudget=intent.getBooleanExtra("onlyBudget",false)
        val bidValue = AdManagerSelection.bidValue
        // Type defaults to 5. Only type 6 shows the archived chip, and the save button acts only
        // for types 5, 6, 9 and 11.
        val type=intent.getIntExtra("type",5)
        if(type==6){
            binding.statusArchived.visibility= View.VISIBLE
        }else{
            binding.statusArchived.visibility= View.GONE
        }
        account?.userInfo?.currentShop?.isShopJapan
        // "-" is shown when there is no current account.
        val currencySymbol = account?.currencySymbol ?: "-"
        binding.symbol.text = currencySymbol
        if(isBudget){
            binding.layoutStatus.visibility=View.GONE
        }
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdManagerViewModel::class.java)
        viewModel.context = this

        // Runs after every edit, including the setText of the stored bid below, so the initial
        // value is validated too.
        binding.budget.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val value = binding.budget.text.toString()
                // Empty input shows the default-bid hint as the error and disables saving.
                if (TextUtils.isEmpty(value)) {
                    binding.budgetInputLayout.error = getString(R.string.ad_default_bid_hint)
                    binding.actionSave.isEnabled = false
                    binding.budgetInputLayout.isHelperTextEnabled = true
                    return
                }
                // Accepts a comma as the decimal separator and a leading separator: "3,5" gives
                // 3.5, and ",5" becomes ".5", then "0.5".
                val clickValue = value.replace(',', '.').let { if (it.startsWith(".")) "0$it" else it }.toFloat()
                val mid = account?.userInfo?.currentShop?.marketplaceId ?: ""
                // BudgetValidator checks the bid against the shop's marketplace and the campaign
                // type's bid key, for example "sp_bid". A non-empty message means the bid is
                // rejected.
                val errorText = BudgetValidator.validateBid(mid, bean.getAdCampaignTypeValue(true), clickValue)
                if (errorText.isNotEmpty()) {
                    binding.budgetInputLayout.error = errorText
                    binding.budgetInputLayout.isHelperTextEnabled = true
                    return
                }
                // The upper limit comes from AdManagerSelection.bidValue: with a limit of 2.0,
                // typing 2.5 shows the localized validate-bid message.
                if (clickValue > bidValue) {
                    binding.budgetInputLayout.error = FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_CREATE_CAMPAIGN_STEP3_VALIDATE_BID)
                    binding.budgetInputLayout.isHelperTextEnabled = true
                    return
                }
                // The error is cleared and saving enabled only when every check above has passed.
                binding.budgetInputLayout.isHelperTextEnabled = false
                binding.budgetInputLayout.error = null
                binding.actionSave.isEnabled = true
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        })

        // allows a single decimal separator with at most two digits after it
        binding.budget.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                var dotPos = -1
                // dotPos ends as the index of the first '.' or ',' already in the field, or -1
                // when there is none.
                val len = dest.length
                for (i in 0 until len) {
                    val c = dest[i]
                    if (c == '.' || c == ',') {
                        dotPos = i
                        break
                    }
                }
                if (dotPos >= 0) {
                    // a decimal separator is already present
                    if (source == "." || source == ",") {
                        // Inserted text equal to "." or "," is refused by returning an empty
                        // replacement.
                        return@InputFilter ""
                    }
                    // Edits ending at or before the separator change the integer part and are
                    // always allowed.
                    if (dend <= dotPos) return@InputFilter null
                    // len - dotPos - 1 digits already follow the separator. With two of them
                    // ("1.23": 4 - 1 = 3 > 2) more decimal input is refused, while with one
                    // ("1.2") it is let through.
                    if (len - dotPos > 2) {
                        return@InputFilter ""
                    }
                }
                // Returning null keeps the inserted text unchanged.
                return@InputFilter null
            }
        )

        // The filter and the watcher are installed first, so both apply to this initial text.
        binding.budget.setText(bean.bid.toString())
        binding.adRecommendBid.text = bean.getBidRecommendPrice(this, currencySymbol)
        // The state is compared in lowercase and trimmed. In budget-only mode the current state
        // chip is only coloured, not checked. Archived is preselected only with type 6 outside
        // that mode, the only case where its chip is visible.
        when (bean.state.lowercase(Locale.ROOT).trim()){
            "enabled"->{
                if(isBudget){
                    binding.statusOpen.chipBackgroundColor= ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_text))
                    binding.statusOpen.setTextColor(ContextCompat.getColor(this, R.color.common_bg))
                }else{
                    binding.statusGroup.check(R.id.status_open)
                }
            }
            "paused"->{
                if(isBudget){
                    binding.statusPaused.chipBackgroundColor= ColorStateList.valueOf(ContextCompat.getColor(this, R.color.common_text))
                }else{
                    binding.statusGroup.check(R.id.status_paused)
                }
            }
            "archived"->{
                if(!isBudget && type==6){
                    binding.statusGroup.check(R.id.status_archived)
                }
            }
        }
        binding.actionSave.setOnClickListener {
            when(type){
                5, 9, 11->{
                    // Types 5 and 9 always save as a target. Type 11 saves as a target only when
                    // bean.pat is set, and otherwise as a keyword keyed by bean.id.
                    if(type != 11 || bean.pat){
                        val body= AdTargetBody().also { body->
                            body.profileId=bean.profileId
                            body.id=bean.id
                            // Saving is disabled while the field is empty, so there is text to
                            // parse here. A comma is swapped for a dot, as in the watcher.
                            body.bid= binding.budget.text.toString().replace(',', '.').toFloat()
                            body.campaignId=bean.campaignId
                            body.groupId=bean.groupId
                            // Outside budget-only mode the checked chip gives the state value, and
                            // no checked chip gives "".
                            body.state=if(isBudget)bean.state else {
                                when (binding.statusGroup.checkedChipId) {
                                    R.id.status_open-> "enabled"
                                    R.id.status_paused-> "paused"
                                    R.id.status_archived-> "archived"
                                    else -> ""
                                }
                            }
                        }
                        // The loading overlay stays until one of the observers below hides it.
                        showLoadView()
                        viewModel.saveTargetSetting(body)
                    }else {
                        val body= AdManagerKeywordBody().also { body->
                            body.profileId=bean.profileId
                            body.bid= binding.budget.text.toString().replace(',', '.').toFloat()
                            body.keywordId=bean.id
                            body.state=if(isBudget)bean.state else {
                                when (binding.statusGroup.checkedChipId) {
                                    R.id.status_open-> "enabled"
                                    R.id.status_paused-> "paused"
                                    R.id.status_archived-> "archived"
                                    else -> ""
                                }
                            }
                        }
                        showLoadView()
                        viewModel.saveKeywordSetting(body)
                    }
                }
                6->{
                    // Type 6 reverses the pat rule: without pat the row is saved as a keyword, and
                    // with pat it is saved as a target.
                    if(!bean.pat){
                        val body= AdManagerKeywordBody().also { body->
                            body.profileId=bean.profileId
                            body.bid= binding.budget.text.toString().replace(',', '.').toFloat()
                            body.keywordId=bean.id
                            body.state=
                                if(isBudget)bean.state
                                else {
                                when(binding.statusGroup.checkedChipId){
                                    R.id.status_open-> "enabled"
                                    R.id.status_paused-> "paused"
                                    R.id.status_archived-> "archived"
                                    else -> ""
                                }
                            }
                        }
                        showLoadView()
                        viewModel.saveKeywordSetting(body)
                    }else{
                        val body= AdTargetBody().also { body->
                            body.profileId=bean.profileId
                            body.id=bean.id
                            body.bid= binding.budget.text.toString().replace(',', '.').toFloat()
                            body.campaignId=bean.campaignId
                            body.groupId=bean.groupId
                            body.state=
                                if(isBudget)bean.state
                                else {
                                when(binding.statusGroup.checkedChipId){
                                    R.id.status_open-> "enabled"
                                    R.id.status_paused-> "paused"
                                    R.id.status_archived-> "archived"
                                    else -> ""
                                }
                            }
                        }
                        showLoadView()
                        viewModel.saveTargetSetting(body)
                    }
                }
            }
        }
        // On success, screens listening for AdTargetSettingSavedEvent are notified before this one
        // closes.
        viewModel.saveResultLiveData.observe(this){
            hideLoadView()
            RxEventBus.postEvent(AdTargetSettingSavedEvent())
            finish()
        }
        // loadStateHolder carries the error text. A message mentioning an enabled optimization
        // rule is replaced by the localized ad_manage_sd_BidUnchangable string, and any other text
        // is shown as it is.
        viewModel.loadStateHolder.observe(this){
            hideLoadView()
            if (it.contains("enabled optimization rule")) {
                Ama4sellerUtils.showToast(this, FilterRadioLabels.getLocalizedString(R.string.ad_manage_sd_BidUnchangable))
            } else {
                Ama4sellerUtils.showToast(
                    this,
                    it
                )
            }
        }
    }
}
