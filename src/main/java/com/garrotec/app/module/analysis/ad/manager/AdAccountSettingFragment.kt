/*
 * Shows and edits an ad account's budget settings. loadData creates the view model, observes its
 * three live-data streams, subscribes to every FragmentHolder event on RxEventBus, then sets the
 * shop label and calls refreshView, which shows the loading view and asks the view model for the
 * settings; refreshView needs viewModel, so it only works after loadData. The settings arrive in
 * showAccountSettings, edits to the budget field are checked on each change to gate the save
 * button, and submitSettings sends the chosen values back. Shop switching goes through
 * ShopSwitchPopup and the event bus, and the subscription is released in onDestroyView.
 */
package com.garrotec.app.module.analysis.ad.manager

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAdAccountSettingBinding
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.base.BaseBindingFragment
import app.base.RxEventBus
import app.event.FragmentHolder
import io.reactivex.disposables.Disposable
import app.marketplace2.Marketplace
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup

class AdAccountSettingFragment : BaseBindingFragment<LayoutAdAccountSettingBinding>() {

    private lateinit var viewModel: AdManagerViewModel

    private lateinit var mSimpleDialog: ShopSwitchPopup
    private lateinit var shopDisposables: Disposable

    private fun showAccountSettings(bean: AdAccountSettingBean) {
        binding.loading.root.visibility = View.GONE
        binding.llContent.visibility = View.VISIBLE

        // Both budget rows are hidden when dailyBudget is null, and the budget radio buttons are
        // then left as they were.
        binding.tvBudget.visibility = if (bean.dailyBudget != null) View.VISIBLE else View.GONE
        binding.llBudget.visibility = if (bean.dailyBudget != null) View.VISIBLE else View.GONE
        if (bean.dailyBudget != null) {
            // Checking a button inside rgBudget also runs onBudgetModeChanged if bindEvents has
            // already set the group listener.
            if (bean.isNotLimit()) {
                binding.rbNo.isChecked = true
            } else {
                binding.rbBudget.isChecked = true
                binding.etBudget.visibility = View.VISIBLE
                // Setting the text triggers the budget TextWatcher, so the loaded amount is
                // validated and sets the save button state.
                binding.etBudget.edit.setText((bean.dailyBudget ?: 0).toString())
            }
        }

        // rb25 is checked when the account is opted out, and submitSettings sends "rb_25 checked"
        // as that same flag, so the value round-trips unchanged.
        binding.rb25.isChecked = bean.featureFlags.isOptedOutForAverageDailyBudgetIncrease
        binding.rb100.isChecked = !bean.featureFlags.isOptedOutForAverageDailyBudgetIncrease
    }

    /**
     * The emitted string is ignored; each load-state emission only hides the loading overlay.
     */
    private fun hideLoading(body: String) {
        binding.loading.root.visibility = View.GONE
    }

    /**
     * Every budget-update emission hides the overlay and is shown as a toast, whatever its text.
     */
    private fun showErrorToast(body: String) {
        binding.loading.root.visibility = View.GONE
        Ama4sellerUtils.showToast(requireContext(), body)
    }

    /**
     * Events posted by this fragment's own popup are skipped because onShopSelected already
     * reloaded; events from other fragments rebuild the popup without showing it, then reload the
     * label and settings.
     */
    private fun onShopChanged(it: FragmentHolder) {
        if (it.fragment is AdAccountSettingFragment) return
        loadCurrentShop()
        showShopDialog(true)
        refreshView()
    }

    /**
     * Without a current account or shop, the filter label keeps its previous text and icon.
     */
    private fun loadCurrentShop() {
        val userAccount = UserAccountManager.findCurrentAccount()
        if (userAccount != null && userAccount.shop != null) {
            updateShopFilter(Marketplace.getRegionImageByMarketplace(userAccount.shop.marketplaceId), userAccount.shop.name)
        }
    }

    /**
     * Choosing the capped option re-sets the field's own text so the TextWatcher re-validates it
     * and decides the save button; the other option needs no amount, so save is enabled directly.
     */
    private fun onBudgetModeChanged(group: RadioGroup, id: Int) {
        binding.etBudget.visibility = if (id == R.id.rb_budget) View.VISIBLE else View.GONE
        if (id == R.id.rb_budget) {
            binding.etBudget.edit.setText(binding.etBudget.edit.text.toString())
            return
        }
        setSaveButtonEnabled(true)
    }

    private fun showBudgetCapTip(view: View) {
        Ama4sellerUtils.showTipDialog(
            requireContext(),
            FilterRadioLabels.getLocalizedString(R.string.ad_manage_account_title1_tip),
            FilterRadioLabels.getLocalizedString(R.string.ad_manage_budgetCap),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
        )
    }

    /**
     * The overlay stays until the view model emits a load state or a budget-update result.
     */
    private fun submitSettings(view: View) {
        binding.loading.root.visibility = View.VISIBLE
        // When the capped option is not checked, "-1" is sent in place of an amount.
        val budget = if (binding.rgBudget.checkedRadioButtonId == R.id.rb_budget) binding.etBudget.edit.text.toString() else "-1"
        viewModel.updateAccountBudgetSetting(
            binding.rgAdd.checkedRadioButtonId == R.id.rb_25,
            budget
        )
    }

    private fun onFilterClicked(view: View) {
        showShopDialog(false)
    }

    /**
     * Enabled shows the primary background with white text; disabled shows the divider colour with
     * grey text.
     */
    private fun setSaveButtonEnabled(enabled: Boolean) {
        binding.actionSave.isEnabled = enabled
        if (enabled) {
            binding.actionSave.setBackgroundResource(R.color.colorPrimary)
            binding.actionSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            return
        }
        binding.actionSave.setBackgroundResource(R.color.segmentation_line)
        binding.actionSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
    }

    // forceNew rebuilds the popup without showing it; otherwise the popup is shown if hidden
    private fun showShopDialog(forceNew: Boolean) {
        // The popup is created on first use or rebuilt when forceNew; its listener posts an event
        // carrying this fragment, which this fragment's own onShopChanged then skips.
        if (!::mSimpleDialog.isInitialized || forceNew) {
            mSimpleDialog = ShopSwitchPopup(requireContext(), "ad-manager", true)
            mSimpleDialog.setListener(object : ShopSelectListener {
                override fun onShopSelected(shop: Shop) {
                    RxEventBus.postEvent(FragmentHolder(this@AdAccountSettingFragment))
                    loadCurrentShop()
                    refreshView()
                }
            })
        }
        if (!mSimpleDialog.isShowing && !forceNew) {
            mSimpleDialog.refreshSelection()
            // The popup is anchored to the host's toolbar, so the host must be a BaseCoreActivity
            // or the cast throws.
            mSimpleDialog.showAt((activity as BaseCoreActivity<*>).toolBar)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription is only assigned in loadData, so it may be unset here.
        if (::shopDisposables.isInitialized && !shopDisposables.isDisposed) {
            shopDisposables.dispose()
        }
    }

    /**
     * id is a region image resource; it is drawn left of the shop name with a down arrow on the
     * right.
     */
    private fun updateShopFilter(id: Int, name: String) {
        Ama4sellerUtils.setLeftRightDrawable(
            requireContext(), id, R.drawable.icon_filter_down, name, binding.tvFilter, 20
        )
    }

    override fun loadData() {
        // NewInstanceFactory builds a fresh view model on each call rather than taking one from
        // the fragment's store; the observers are tied to this fragment's lifecycle.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdManagerViewModel::class.java)
        viewModel.getAccountSettingLiveData().observe(this) { showAccountSettings(it) }
        viewModel.loadStateHolder.observe(this) { hideLoading(it) }
        viewModel.getBudgetUpdateLiveData().observe(this) { showErrorToast(it) }

        shopDisposables = RxEventBus.observeEvents(FragmentHolder::class.java)
            .subscribe { onShopChanged(it) }

        loadCurrentShop()
        refreshView()
    }

    override fun bindEvents() {
        val userAccount = UserAccountManager.findCurrentAccount()
        // The currency symbol is shown with the field, or "-" when there is no account; input is
        // limited to decimal numbers.
        binding.etBudget.init((userAccount?.currencySymbol) ?: "-", "", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        binding.etBudget.initEditFilters()
        binding.etBudget.edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val budgetContent = binding.etBudget.edit.text.toString()
                if (TextUtils.isEmpty(budgetContent)) {
                    binding.etBudget.setError(getString(R.string.ad_manager_settings_tip1))
                    setSaveButtonEnabled(false)
                    return
                }
                // Text that does not parse as a float is cleared, which re-enters this watcher
                // with empty text, and is treated as 0 for the rest of this call.
                val budget = try {
                    budgetContent.toFloat()
                } catch (t: Exception) {
                    binding.etBudget.edit.setText("")
                    0f
                }
                val userAccount = UserAccountManager.findCurrentAccount()
                val marketplaceId = userAccount?.userInfo?.currentShop?.marketplaceId ?: ""
                // The validator returns an empty string when the amount is acceptable for the
                // shop's marketplace; a missing shop passes an empty marketplace id.
                val error = BudgetValidator.validateBudget(marketplaceId, "sp_budget", budget)
                if (error.isNotEmpty()) {
                    binding.etBudget.setError(error)
                    setSaveButtonEnabled(false)
                    return
                }
                binding.etBudget.setError("")
                setSaveButtonEnabled(true)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        binding.rgBudget.setOnCheckedChangeListener { group, id -> onBudgetModeChanged(group, id) }
        binding.tvBudget.setOnClickListener { showBudgetCapTip(it) }
        binding.actionSave.setOnClickListener { submitSettings(it) }
        binding.tvFilter.setOnClickListener { onFilterClicked(it) }
    }

    override fun refreshView() {
        binding.loading.root.visibility = View.VISIBLE
        // Content stays hidden until showAccountSettings receives the reloaded settings.
        binding.llContent.visibility = View.GONE
        viewModel.loadAccountBudgetSetting()
    }
}
