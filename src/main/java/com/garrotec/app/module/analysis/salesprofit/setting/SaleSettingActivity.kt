/*
 * Shows and edits the sales-profit settings: ad and commodity tax rates, profit-rate type, refund
 * handling and a refund ratio. initData asks TaxRateViewModel to load the stored values. Its
 * taxRateData observer fills the widgets and sets the local refundType and profitType that the
 * listeners share. Changing the profit type or tapping the refund row saves at once. The save and
 * sync buttons send a TaxRateBean that buildTaxRate builds from the current widgets. Each view
 * model message posts a TaxRateUpdateEvent and shows a toast.
 */
package com.garrotec.app.module.analysis.salesprofit.setting

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutSaleSettingBinding
import com.garrotec.app.module.analysis.salesprofit.setting.statment.CalculateStatementActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import event.TaxRateUpdateEvent
import app.taxrate.TaxRateViewModel

class SaleSettingActivity : BaseCoreActivity<LayoutSaleSettingBinding>() {
    private lateinit var viewModel: TaxRateViewModel

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.ad_manager_setting)
    }

    override fun initData() {
        // Refund settings show only when the extra is absent or 0; any other sale mode hides them.
        if (intent.getIntExtra("intent_sale_mode", 0) == 0) {
            binding.layoutSettingRefund.visibility = View.VISIBLE
        } else {
            binding.layoutSettingRefund.visibility = View.GONE
        }
        binding.actionDetail.setOnClickListener {
            startActivity(Intent(this, CalculateStatementActivity::class.java))
        }
        viewModel = ViewModelProvider.NewInstanceFactory().create(TaxRateViewModel::class.java)
        viewModel.loadTaxRate()
        // Shared by the observer and the listeners below; the observer overwrites these defaults
        // whenever taxRateData emits, and later listener calls read the updated values.
        var refundType = 1
        var profitType = 0
        viewModel.taxRateData.observe(this, Observer {
            updateRefundIcon(it.refundType == 1)
            refundType = it.refundType
            profitType = it.profitType
            // Rates are stored as fractions and shown as percent, so ads 0.2 shows as "20.0". A
            // rate of 0 means the tax is off, and the field gets "20.00" as a starting value
            // instead of 0.
            if (it.ads == 0f) {
                binding.switchAdTax.isChecked = false
                binding.adValue.setText("20.00")
            } else {
                binding.switchAdTax.isChecked = true
                binding.adValue.setText((it.ads * 100).toString())
            }
            if (it.commodity == 0f) {
                binding.switchTax.isChecked = false
                binding.taxValue.setText("20.00")
            } else {
                binding.switchTax.isChecked = true
                binding.taxValue.setText((it.commodity * 100).toString())
            }
            if (profitType == 0) {
                binding.profitRateTypeValueGroup.check(R.id.profit_rate_type_principal)
            } else {
                binding.profitRateTypeValueGroup.check(R.id.profit_rate_type_total_principal)
            }

            binding.fbmPercent.setText(it.fbmRefundRatio.toString())
            // Each field is editable only while its switch is on, and the on/off label follows the
            // switch.
            binding.taxValue.isEnabled = binding.switchTax.isChecked
            binding.adValue.isEnabled = binding.switchAdTax.isChecked
            if (binding.switchTax.isChecked)
            {
                binding.taxOpen.text = FilterRadioLabels.getLocalizedString(R.string.global_apppush_on)
            }else{
                binding.taxOpen.text = FilterRadioLabels.getLocalizedString(R.string.global_apppush_off)
            }
            if (binding.switchAdTax.isChecked)
            {
                binding.adTaxOpen.text = FilterRadioLabels.getLocalizedString(R.string.global_apppush_on)
            }else{
                binding.adTaxOpen.text = FilterRadioLabels.getLocalizedString(R.string.global_apppush_off)
            }
        })
        // Applies the same enable-and-label rule as the observer while the user toggles the
        // switch.
        binding.switchTax.setOnCheckedChangeListener { _, isChecked ->

            binding.taxValue.isEnabled = isChecked
            if (binding.switchTax.isChecked)
            {
                binding.taxOpen.text = FilterRadioLabels.getLocalizedString(R.string.global_apppush_on)
            }else{
                binding.taxOpen.text = FilterRadioLabels.getLocalizedString(R.string.global_apppush_off)
            }
        }
        binding.switchAdTax.setOnCheckedChangeListener { _, isChecked ->

            binding.adValue.isEnabled = isChecked
            if (binding.switchAdTax.isChecked)
            {
                binding.adTaxOpen.text = FilterRadioLabels.getLocalizedString(R.string.global_apppush_on)
            }else{
                binding.adTaxOpen.text = FilterRadioLabels.getLocalizedString(R.string.global_apppush_off)
            }
        }
        // Stays false when account or its userInfo is null, which hides the euro section and
        // zeroes both tax rates in buildTaxRate.
        var euroSite = false
        if (account?.userInfo != null) {
            euroSite = account?.userInfo!!.getSeller().isEuroSite()
        }
        var skipNextProfitChange = false
        binding.profitRateTypeValueGroup.setOnCheckedChangeListener { _, i -> // 利润率类型为1时，跳过第一次选中变化，不保存
            if (profitType == 1&&!skipNextProfitChange) {
                skipNextProfitChange = true
            } else {
                // Principal maps to 0 and total principal to 1, and any other id counts as 0. A
                // save happens only when the type actually changes, so selecting the current type
                // again does nothing.
                val type = if (i == R.id.profit_rate_type_principal) {
                    0
                } else if (i == R.id.profit_rate_type_total_principal) {
                    1
                } else {
                    0
                }
                if (type != profitType) {
                    profitType = type
                    saveRateSettings(euroSite, refundType, profitType)
                }
            }
        }
        // Tapping the refund row always switches to refundType 2 and saves at once.
        binding.calRefundLayout.setOnClickListener {
            updateRefundIcon(false)
            refundType = 2
            saveRateSettings(euroSite, refundType, profitType)
        }

        // 处理欧洲站的本地项
        if (euroSite) {
            // Off euro sites, sync is INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            binding.euroLayout.visibility = View.VISIBLE
             binding.sync.visibility=View.VISIBLE
        } else {
            binding.euroLayout.visibility = View.GONE
            binding.sync.visibility=View.INVISIBLE
        }
        // 保存
        binding.save.setOnClickListener {
            // Save and sync build the bean the same way and differ only in the view model call and
            // the logged item.
            val taxRateBean = buildTaxRate(euroSite,refundType,profitType)
            viewModel.saveTaxRate(taxRateBean)
            Ama4sellerUtils.logItemClick("销售利润","16013","销售数据_设置_保存")


        }
        //同步到服务器
        binding.sync.setOnClickListener{
            val taxRateBean = buildTaxRate(euroSite,refundType,profitType)
            viewModel.syncTaxRateToServer(taxRateBean)
            Ama4sellerUtils.logItemClick("销售利润","16014","销售数据_设置_同步")
        }

        // Every message posts TaxRateUpdateEvent before the toast, so bus subscribers are told
        // after each message.
        viewModel.messageData.observe(this) {
            RxEventBus.postEvent(TaxRateUpdateEvent())
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Passing true shows buy_unselect and false shows buy_select; the observer passes refundType
     * == 1, and the refund row click passes false.
     */
    private fun updateRefundIcon(isSelected: Boolean) {
        if (isSelected) {
            binding.radioRefund.setImageResource(R.drawable.buy_unselect)
        } else {
            binding.radioRefund.setImageResource(R.drawable.buy_select)
        }
    }

    /**
     * Immediate save used by the profit-type and refund listeners; unlike the save button, it logs
     * no click.
     */
    private fun saveRateSettings(euroSite: Boolean, refundType: Int, profitType: Int) {
        val taxRateBean = buildTaxRate(euroSite,refundType,profitType)
        viewModel.saveTaxRate(taxRateBean)
    }

    /**
     * Reads the current widgets, so unsaved edits are included. Percent text is divided by 100, so
     * "20.00" gives 0.2. A switched-off or unparsable field gives 0, and non-euro sites always get
     * 0 for both rates. taxType and addPromotion stay at 0.
     */
    private fun buildTaxRate(euroSite: Boolean, refundType: Int, profitType: Int): TaxRateBean {
        val taxRateBean = TaxRateBean()
        if (euroSite) {
            taxRateBean.commodity = if (!binding.switchTax.isChecked) 0f else (binding.taxValue.text.toString().toFloatOrNull() ?: 0f) / 100
            taxRateBean.ads = if (!binding.switchAdTax.isChecked) 0f else (binding.adValue.text.toString().toFloatOrNull() ?: 0f) / 100
        } else {
            taxRateBean.ads = 0f
            taxRateBean.commodity = 0f
        }
        taxRateBean.profitType = profitType
        taxRateBean.refundType = refundType
        // Parsed as a whole number: "15" gives 15, while "15.5" or empty text gives 0.
        taxRateBean.fbmRefundRatio = binding.fbmPercent.text.toString().toIntOrNull() ?: 0
        return  taxRateBean
    }
}
