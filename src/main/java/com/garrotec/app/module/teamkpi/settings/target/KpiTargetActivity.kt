/*
 * Shows and edits one month's sales, profit and profit-rate targets together with their KPI
 * switches. The month arrives as a hyphenated year-month string extra. initData parses it, asks
 * the view model for that year's targets and observes the result, and showKpiMonth fills the form
 * from the matching entry. The month picker changes year and month and reloads that year, which
 * refills the form through the same observer. Saving goes through a confirmation dialog that
 * copies the fields into the current KpiMonth and passes it to the view model, whose load-state
 * string then drives a toast.
 */
package com.garrotec.app.module.teamkpi.settings.target

import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.base.RxEventBus
import app.event.TeamChangedEvent
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutMonthSelectorBinding
import com.garrotec.app.databinding.LayoutTargetSettingsBinding
import com.garrotec.app.module.teamkpi.KpiMonth
import com.garrotec.app.module.teamkpi.settings.TeamSettingsViewModel
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateUtil as DateUtils2
import dialog.DialogBuilder

class KpiTargetActivity : BaseCoreActivity<LayoutTargetSettingsBinding>() {

    private lateinit var viewModel: TeamSettingsViewModel

    private lateinit var monthDialog: AlertDialog

    private lateinit var monthBinding: LayoutMonthSelectorBinding

    private lateinit var saveDialog: AlertDialog

    /**
     * Stays 0 until initData parses a two-part month string; the month picker will not open while
     * this or month is 0.
     */
    private var year = 0

    private var month = 0

    /**
     * Assigned only in showKpiMonth, so it is unset until the first target list arrives.
     */
    private lateinit var kpiMonth: KpiMonth

    /**
     * Latest list from the view model; null until the first emission.
     */
    private var kpiMonths: List<KpiMonth>? = null

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.team_settings)
    }

    override fun initData() {
        // Without the extra the method returns before viewModel, listeners or observers are set
        // up.
        val month = intent.getStringExtra("month") ?: return
        val bean = UserAccountManager.findCurrentAccount()
        val symbol = bean?.currencySymbol ?: ""
        binding.salesSymbol.text = symbol
        binding.profitSymbol.text = symbol
        viewModel = ViewModelProvider.NewInstanceFactory().create(TeamSettingsViewModel::class.java)
        binding.kpiMonth.text = month
        // Only a string of exactly two hyphen-separated parts sets year and month, from the first
        // and second parts. Any other shape leaves both at 0.
        val vals = month.split("-")
        if (vals.size == 2) {
            year = vals[0].toInt()
            this.month = vals[1].toInt()
        }
        binding.actionSave.setOnClickListener {
            showSaveDialog()
        }
        binding.kpiMonth.setOnClickListener {
            if (year == 0 || this.month == 0) return@setOnClickListener
            showMonthPicker()
        }
        viewModel.loadYearTarget(year)
        viewModel.getTargetData().observe(this) {
            // Each emission replaces the cached list and re-renders, so a reload after picking a
            // month refreshes the form.
            kpiMonths = it as List<KpiMonth>?
            showKpiMonth()
        }
        viewModel.loadStateHolder.observe(this) {
            // The state string has three meanings: empty means the request failed, "ok" means the
            // save succeeded, and any other text is shown to the user as is.
            if (TextUtils.isEmpty(it)) {
                Toast.makeText(this, getString(R.string.tip_request_fail), Toast.LENGTH_SHORT).show()
            } else if (TextUtils.equals(it, "ok")) {
                Toast.makeText(this, getString(R.string.tip_message_done), Toast.LENGTH_SHORT).show()
                // Announces the change so that other listeners on the event bus can refresh team
                // data.
                RxEventBus.instance.postEvent(TeamChangedEvent())
            } else {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun showKpiMonth() {
        kpiMonths?.let {
            // Matches on month only, since the list comes from a single-year load.
            val month = it.filter { k ->
                k.month == this.month
            }
            if (month.isNotEmpty()) {
                kpiMonth = month[0]
            } else {
                // No target stored for the selected month yet: start from an empty one
                kpiMonth = KpiMonth().apply {
                    this.month = this@KpiTargetActivity.month
                    this.year = this@KpiTargetActivity.year
                }
            }
        }
        binding.saleSwitch.isChecked = kpiMonth.isSetSaleToKpi
        binding.profitSwitch.isChecked = kpiMonth.isSetProfitToKpi
        binding.rate.setText(kpiMonth.profitRate.toString())
        binding.profitPrice.setText(kpiMonth.profit.toString())
        binding.rateSwitch.isChecked = kpiMonth.isSetProfitRateToKpi
        binding.salesPrice.setText(kpiMonth.principal.toString())
    }

    private fun showSaveDialog() {
        // Built once, and only after a KpiMonth exists, so tapping save before the first load
        // result does nothing. The confirm lambda reads kpiMonth when it is clicked, so it always
        // uses the month currently shown.
        if (!this::saveDialog.isInitialized && this::kpiMonth.isInitialized) {
            saveDialog = DialogBuilder(this)
                    .setPositiveButton(getString(R.string.common_comfirm)) { _, _ ->
                        if (TextUtils.isEmpty(binding.salesPrice.text.toString())) {
                            Toast.makeText(this, getString(R.string.input_sales_first), Toast.LENGTH_SHORT).show()
                            return@setPositiveButton
                        }
                        // Each field is parsed and stored before the next one is checked. A later
                        // empty field therefore stops the save but leaves the earlier values
                        // already written into kpiMonth.
                        kpiMonth.principal = binding.salesPrice.text.toString().toDouble()

                        if (TextUtils.isEmpty(binding.profitPrice.text.toString())) {
                            Toast.makeText(this, getString(R.string.input_profit_first), Toast.LENGTH_SHORT).show()
                            return@setPositiveButton
                        }
                        kpiMonth.profit = binding.profitPrice.text.toString().toDouble()

                        if (TextUtils.isEmpty(binding.rate.text.toString())) {
                            Toast.makeText(this, getString(R.string.input_rate_first), Toast.LENGTH_SHORT).show()
                            return@setPositiveButton
                        }
                        kpiMonth.profitRate = binding.rate.text.toString().toDouble()

                        // Each switch is stored as an attribute, 1 when checked and 0 when not.
                        kpiMonth.principalAttribute = if (binding.saleSwitch.isChecked) 1 else 0
                        kpiMonth.profitAttribute = if (binding.profitSwitch.isChecked) 1 else 0
                        kpiMonth.profitRateAttribute = if (binding.rateSwitch.isChecked) 1 else 0
                        viewModel.saveTarget(kpiMonth)
                    }
                    .setMessage(getString(R.string.team_confirm_change))
                    .setNegativeButton(getString(R.string.common_cancel)) { p0, _ ->
                        p0.dismiss()
                    }
                    .create()
        }
        if (this::saveDialog.isInitialized) saveDialog.show()
    }

    private fun showMonthPicker() {
        // The picker binding and dialog are created once and reused; later calls only reset the
        // range, selection and listeners.
        if (!this::monthDialog.isInitialized) {
            monthBinding = LayoutMonthSelectorBinding.inflate(layoutInflater)
            monthDialog = DialogBuilder(this).setView(monthBinding.root).create()
            monthBinding.yearMonth.setTextSize(30f, true)
            monthBinding.yearMonth.yearTv.text = getString(R.string.year)
            monthBinding.yearMonth.monthTv.text = getString(R.string.month)
        }
        // The upper bound of the year range is the first part of getMonthStringOffset(0). If that
        // call throws, the currently selected year is used instead.
        val s = try {
            DateUtils2.getMonthStringOffset(0).split("-")[0]
        } catch (e: Exception) {
            year.toString()
        }
        monthBinding.yearMonth.setYearRange(2020, s.toInt())
        monthBinding.yearMonth.setMinDate(DateUtils2.getFirstDayOfYearDate(2020))
        monthBinding.yearMonth.setMaxDate(DateUtils2.getLastDayOfMonthDate())
        monthBinding.yearMonth.setSelectedMonth(month, true)
        monthBinding.yearMonth.setSelectedYear(year, true)
        monthBinding.yearMonth.hideDayItem()
        // Picks stay local until confirm, so cancelling leaves year and month unchanged.
        var pickedYear = year
        var pickedMonth = month
        // Each call replaces this listener, so only the locals of the latest opening are updated.
        monthBinding.yearMonth.setOnDateSelectedListener { _, year: Int, month: Int, _, _ ->
            pickedYear = year
            pickedMonth = month
        }
        monthBinding.actionConfirm.setOnClickListener {
            year = pickedYear
            month = pickedMonth
            // Zero-pads single-digit months so the label matches the incoming format. For example,
            // year Y with month 7 gives "Y-07", and with month 11 gives "Y-11".
            val date = if (month < 10) {
                year.toString() + "-0" + month
            } else year.toString() + "-" + month
            binding.kpiMonth.text = date
            // Reloading the year triggers the target observer, which runs showKpiMonth for the
            // newly picked month.
            viewModel.loadYearTarget(year)
            monthDialog.dismiss()
        }
        monthBinding.actionCancel.setOnClickListener { monthDialog.dismiss() }
        monthDialog.show()
    }

}
