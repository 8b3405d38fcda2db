/*
 * Lets the user edit inventory alert settings that a view model loads as an InventorySettingsBean.
 * The screen copies the bean's values into text fields, radio groups and share toggles, and user
 * changes are written back into that same bean. Age and redundancy choices come from two bottom
 * sheets that share one option layout and one id-to-value mapping. Saving reads the three numeric
 * fields into the bean and hands it to the view model; a successful result posts ShopChangedEvent
 * and closes the screen. North American and European site flags, read once from the current
 * account, pick the share wording, the tip text and whether the share section is shown.
 */
package com.garrotec.app.module.inventory.settings

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseActionCoreActivity
import com.garrotec.app.databinding.LayoutInventorySettingsctivityBinding
import com.garrotec.app.databinding.LayoutProductSelectBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import app.base.RxEventBus
import app.event.ShopChangedEvent
import app.inventory.settings.InventorySettingsViewModel

class InventorySettingsActivity : BaseActionCoreActivity<LayoutInventorySettingsctivityBinding>() {

    private lateinit var viewModel: InventorySettingsViewModel
    /**
     * Set only by onSettingsLoaded. saveSettings and bindSettings check isInitialized before using
     * it, and the group and share listeners are attached only after it is set.
     */
    private lateinit var bean: InventorySettingsBean
    /**
     * Filled from the seller in initData; stays false when the account has no seller info.
     */
    private var northAmerica = false
    private var euroSite = false
    /**
     * Created on first open and reused afterwards, so the sheet keeps its last checked option
     * between openings.
     */
    private lateinit var mAgeBottomSheet: AdjustableBottomSheetDialog
    private lateinit var mRedundanceBottomSheet: AdjustableBottomSheetDialog
    /**
     * Keys match bean.age values 1 to 4; bindSettings falls back to the first label for any other
     * age.
     */
    private val ageLabels = hashMapOf(
        1 to "90-180",
        2 to "181-270",
        3 to "271-365",
        4 to "365+"
    )

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(InventorySettingsViewModel::class.java)
        // Loading starts before the account check, so it runs even when the method then returns
        // early.
        viewModel.loadSettings()
        // With no current account the method stops here, and views, listeners and observers are
        // never set up.
        val account = UserAccountManager.findCurrentAccount() ?: return
        northAmerica = account.userInfo?.getSeller()?.isNorthAmerica() ?: false
        euroSite = account.userInfo?.getSeller()?.isEuroSite() ?: false
        initViews()
        // The loading view stays until onSettingsLoaded or onSaveResult hides it.
        showLoadView()
        viewModel.saveResultLiveData.observe(this) { onSaveResult(it) }
        viewModel.loadStateHolder.observe(this) { onErrorMessage(it) }
        viewModel.settingsLiveData.observe(this) { onSettingsLoaded(it) }
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._FBA_INVENTORY_BTN_INVENTORY_SETTING)
    }

    /**
     * On failure the screen stays open with the edited bean, so saving can be tried again. On
     * success ShopChangedEvent is posted before finish.
     */
    private fun onSaveResult(success: Boolean) {
        hideLoadView()
        if (!success) {
            Toast.makeText(this, getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
            return
        }
        RxEventBus.postEvent(ShopChangedEvent())
        finish()
    }

    private fun onErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A null result closes the screen because there is nothing to edit.
     */
    private fun onSettingsLoaded(bean: InventorySettingsBean?) {
        hideLoadView()
        if (bean == null) {
            finish()
            return
        }
        this.bean = bean
        bindSettings()
    }

    /**
     * Marks the option that matches bean.age; for example, age 3 checks rbSort3, labelled
     * "271-365". An age outside 1 to 4 leaves all four unchecked.
     */
    private fun bindAgeOptions(binding: LayoutProductSelectBinding) {
        binding.rbSort1.isChecked = bean.age == 1
        binding.rbSort2.isChecked = bean.age == 2
        binding.rbSort3.isChecked = bean.age == 3
        binding.rbSort4.isChecked = bean.age == 4
        binding.rbSort1.text = ageLabels[1]
        binding.rbSort2.text = ageLabels[2]
        binding.rbSort3.text = ageLabels[3]
        binding.rbSort4.text = ageLabels[4]
    }

    /**
     * This layout is shared with the age sheet, so it hides the four age buttons and shows the
     * three day buttons. A redundanceDay other than 30, 90 or 180 leaves none of them checked.
     */
    private fun bindRedundanceOptions(binding: LayoutProductSelectBinding) {
        binding.rbSort5.isChecked = bean.redundanceDay == 30
        binding.rbSort6.isChecked = bean.redundanceDay == 90
        binding.rbSort7.isChecked = bean.redundanceDay == 180
        binding.rbSort5.text = "30"
        binding.rbSort6.text = "90"
        binding.rbSort7.text = "180"
        binding.rbSort1.visibility = View.GONE
        binding.rbSort2.visibility = View.GONE
        binding.rbSort3.visibility = View.GONE
        binding.rbSort4.visibility = View.GONE
        binding.rbSort5.visibility = View.VISIBLE
        binding.rbSort6.visibility = View.VISIBLE
        binding.rbSort7.visibility = View.VISIBLE
    }

    private fun initViews() {
        val account = this.account
        val usStatus = account?.userInfo?.currentShop?.isShopUK ?: false
        // Shown for North American sellers and for European sites other than UK shops
        binding.inventoryNarf.visibility = if (!northAmerica && (!euroSite || usStatus)) View.GONE else View.VISIBLE
        
        val tip1 = binding.tvTip
        // Each pair of tips gets a "1." and "2." prefix so that it reads as a numbered list.
        tip1.text = "1." + FilterRadioLabels.getLocalizedString(R.string._STOCK_ALERT_LACK1_PART1)
        
        binding.tvTip1.text = "2." + FilterRadioLabels.getLocalizedString(R.string._STOCK_ALERT_LACK2_PART1)
        
        binding.tvTip2.text = "1." + FilterRadioLabels.getLocalizedString(R.string._STOCK_ALERT_REDUNDAN1_PART1)
        
        binding.tvTip3.text = "2." + FilterRadioLabels.getLocalizedString(R.string._STOCK_ALERT_REDUNDAN2_PART1)
        
        // The age and redundancy clicks are wired here, before the settings arrive.
        binding.actionSave.setOnClickListener { saveSettings() }
        binding.tvAge.setOnClickListener { onAgeClick() }
        binding.tvRedundance.setOnClickListener { onRedundanceClick() }
    }

    private fun saveSettings() {
        // Does nothing until the settings have loaded.
        if (::bean.isInitialized) {
            val saleDay = binding.dayWarningItem.text.toString()
            // A blank field saves as 0; for example, an empty day warning gives saleDayQuantity 0.
            // Other text goes to toInt as typed.
            bean.saleDayQuantity = (if (saleDay.isNullOrEmpty()) "0" else saleDay).toInt()
            
            val minStock = binding.starWarningItem.text.toString()
            bean.minStockQuantity = (if (minStock.isNullOrEmpty()) "0" else minStock).toInt()
            
            val purchaseDay = binding.predictSellItem.text.toString()
            bean.purchaseDayQuantity = (if (purchaseDay.isNullOrEmpty()) "0" else purchaseDay).toInt()
            
            viewModel.saveSettings(bean)
            // The loading view stays until onSaveResult hides it.
            showLoadView()
        }
    }

    private fun onAgeClick() {
        showAgeSheet()
    }

    private fun onRedundanceClick() {
        showRedundanceSheet()
    }

    /**
     * One mapping serves both sheets because their button ids differ. rbSort1 to rbSort4 set age 1
     * to 4, rbSort5 to rbSort7 set redundanceDay to 30, 90 or 180, and any other id changes
     * nothing.
     */
    private fun applySortSelection(checkedId: Int) {
        when (checkedId) {
            R.id.rb_sort1 -> bean.age = 1
            R.id.rb_sort2 -> bean.age = 2
            R.id.rb_sort3 -> bean.age = 3
            R.id.rb_sort4 -> bean.age = 4
            R.id.rb_sort5 -> bean.redundanceDay = 30
            R.id.rb_sort6 -> bean.redundanceDay = 90
            R.id.rb_sort7 -> bean.redundanceDay = 180
        }
    }

    private fun bindSettings() {
        if (::bean.isInitialized) {
            binding.dayWarningItem.setText(bean.saleDayQuantity.toString())
            binding.starWarningItem.setText(bean.minStockQuantity.toString())
            // A stockType of 1 selects fbm+fba; any other value, including 0, shows fba.
            if (bean.stockType == 1) {
                binding.filterGroup.check(R.id.filter_fbm_fba)
            } else {
                binding.filterGroup.check(R.id.filter_fba)
            }
            binding.predictSellItem.setText(bean.purchaseDayQuantity.toString())
            if (bean.costType == 1) {
                binding.inventoryValueGroup.check(R.id.reduncy_fbm_fba)
            } else {
                binding.inventoryValueGroup.check(R.id.reduncy_fba)
            }
            // Only an isShare of 1 counts as on.
            if (bean.isShare == 1) {
                binding.inventoryShareOn.isChecked = true
                binding.inventoryShareOff.isChecked = false
            } else {
                binding.inventoryShareOn.isChecked = false
                binding.inventoryShareOff.isChecked = true
            }
            // For example, age 2 shows "181-270", while age 0 falls back to "90-180".
            binding.tvAge.text = ageLabels[bean.age] ?: "90-180"
            binding.tvRedundance.text = bean.redundanceDay.toString()
            // The listeners are attached after the initial check calls, so loading the values does
            // not write back into the bean.
            binding.filterGroup.setOnCheckedChangeListener { group, checkedId -> onStockTypeChanged(group, checkedId) }
            binding.inventoryValueGroup.setOnCheckedChangeListener { group, checkedId -> onCostTypeChanged(group, checkedId) }
            if (northAmerica) {
                binding.inventoryShare.text = getString(R.string.inventory_narf)
                val on = getString(R.string.inventory_narf_on)
                val tip = getString(R.string.brackets)
                val tipStr = String.format(tip, getString(R.string.inventory_setting_for_narf))
                binding.inventoryShareOn.text = on + tipStr
            }
            // When both flags are set, the European wording is written last and replaces the North
            // American one.
            if (euroSite) {
                binding.inventoryShare.text = getString(R.string.inventory_efn)
                val on = getString(R.string.inventory_efn_on)
                val tip = getString(R.string.brackets)
                val tipStr = String.format(tip, getString(R.string.inventory_setting_for_narf))
                binding.inventoryShareOn.text = on + tipStr
            }
            // Attached after the initial isChecked values, so binding does not fire these
            // handlers.
            binding.inventoryShareOff.setOnCheckedChangeListener { buttonView, isChecked ->
                onShareOffChanged(buttonView, isChecked)
            }
            binding.inventoryShareOn.setOnCheckedChangeListener { buttonView, isChecked ->
                onShareOnChanged(buttonView, isChecked)
            }
            binding.actionShowTip.setOnClickListener { showTip() }
        }
    }

    /**
     * fbm+fba maps to 1, fba maps to 2, and any other id maps to 1.
     */
    private fun onCostTypeChanged(group: RadioGroup, checkedId: Int) {
        bean.costType = if (checkedId == R.id.reduncy_fbm_fba) 1
        else if (checkedId == R.id.reduncy_fba) 2
        else 1
    }

    /**
     * Keeps the pair mutually exclusive. Setting the other button fires its listener, which sets
     * this button to the value it already has; the chain stops there because setChecked only
     * notifies on a change.
     */
    private fun onShareOffChanged(checkbox: CompoundButton, isChecked: Boolean) {
        binding.inventoryShareOn.isChecked = !isChecked
        bean.isShare = if (isChecked) 0 else 1
    }

    private fun onShareOnChanged(checkbox: CompoundButton, isChecked: Boolean) {
        binding.inventoryShareOff.isChecked = !isChecked
        bean.isShare = if (isChecked) 1 else 0
    }

    /**
     * Starts empty and takes the European tip, then the North American tip replaces it when that
     * flag is set. A seller with both flags therefore sees the North American text, and a seller
     * with neither gets an empty message.
     */
    private fun showTip() {
        var tip = ""
        if (euroSite) {
            tip = getString(R.string.inventory_setting_efn_tip)
        }
        tip = if (northAmerica) {
            getString(R.string.inventory_setting_narf_tip)
        } else {
            tip
        }
        Ama4sellerUtils.showTipDialog(this, tip, "", FilterRadioLabels.getLocalizedString(R.string.global_confirm), 16)
    }

    private fun onStockTypeChanged(group: RadioGroup, checkedId: Int) {
        bean.stockType = if (checkedId == R.id.filter_fbm_fba) 1
        else if (checkedId == R.id.filter_fba) 2
        else 1
    }

    /**
     * The options are bound only on first open, so they reflect the bean at that moment; later
     * opens show whatever was last checked.
     */
    private fun showAgeSheet() {
        if (!::mAgeBottomSheet.isInitialized) {
            mAgeBottomSheet = AdjustableBottomSheetDialog(this)
            val view = View.inflate(this, R.layout.layout_product_select, null)
            val binding = LayoutProductSelectBinding.bind(view)
            bindAgeOptions(binding)
            mAgeBottomSheet.setContentView(view)
            binding.sortGroup.setOnCheckedChangeListener { group, checkedId -> onAgeSelected(binding, group, checkedId) }
        }
        mAgeBottomSheet.show()
    }

    /**
     * Reads the group's current checked id rather than the callback argument. It copies that
     * button's label into tvAge, then stores the value through applySortSelection.
     */
    private fun onAgeSelected(binding: LayoutProductSelectBinding, group: RadioGroup, checkedId: Int) {
        mAgeBottomSheet.dismiss()
        binding.sortGroup.let { sortGroup ->
            this@InventorySettingsActivity.binding.tvAge.text = sortGroup.findViewById<RadioButton>(sortGroup.checkedRadioButtonId).text
            applySortSelection(sortGroup.checkedRadioButtonId)
        }
    }

    /**
     * Built lazily in the same way as the age sheet, but with the redundancy buttons.
     */
    private fun showRedundanceSheet() {
        if (!::mRedundanceBottomSheet.isInitialized) {
            mRedundanceBottomSheet = AdjustableBottomSheetDialog(this)
            val view = View.inflate(this, R.layout.layout_product_select, null)
            val binding = LayoutProductSelectBinding.bind(view)
            bindRedundanceOptions(binding)
            mRedundanceBottomSheet.setContentView(view)
            binding.sortGroup.setOnCheckedChangeListener { group, checkedId -> onRedundanceSelected(binding, group, checkedId) }
        }
        mRedundanceBottomSheet.show()
    }

    /**
     * Works like onAgeSelected but writes tvRedundance; for example, picking "90" sets
     * redundanceDay to 90.
     */
    private fun onRedundanceSelected(binding: LayoutProductSelectBinding, group: RadioGroup, checkedId: Int) {
        mRedundanceBottomSheet.dismiss()
        binding.sortGroup.let { sortGroup ->
            this@InventorySettingsActivity.binding.tvRedundance.text = sortGroup.findViewById<RadioButton>(sortGroup.checkedRadioButtonId).text
            applySortSelection(sortGroup.checkedRadioButtonId)
        }
    }
}
