/*
 * Shows the best-team ranking for one month. The three top names appear on a podium and the full
 * list appears below it. parseSelectedMonth turns a month string split on "-" into startDate and
 * endDate, and refreshData then asks StoreKpiViewModel for that range. The bestTeamList LiveData
 * feeds showTopThree, which fills the podium and TeamRankAdapter. A TeamChangedEvent from
 * RxEventBus, or a month confirmed in the picker dialog, runs the same parse-then-refresh path
 * again. The event subscription is held until onDestroyView disposes it.
 */
package com.garrotec.app.module.teamkpi

import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.base.BaseBindingFragment
import app.base.RxEventBus
import app.event.TeamChangedEvent

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutBestTeamBinding
import com.garrotec.app.databinding.LayoutMonthSelectorBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateUtil

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.reactivex.disposables.Disposable

class BestTeamFragment : BaseBindingFragment<LayoutBestTeamBinding>() {

    /**
     * Made with NewInstanceFactory().create, so each loadData call builds a new instance that is
     * not kept in the fragment's ViewModelStore.
     */
    private lateinit var viewModel: StoreKpiViewModel
    private lateinit var adapter: TeamRankAdapter
    /**
     * Null until the list first comes back empty; the stub is inflated then, and later only its
     * visibility is toggled.
     */
    private var emptyView: View? = null
    private var disposable: Disposable? = null

    /**
     * Built lazily on the first showMonthPicker call, which is why that method checks
     * isInitialized before using it.
     */
    private lateinit var monthDialog: AlertDialog
    private lateinit var monthSelectorBinding: LayoutMonthSelectorBinding

    private var selectedYear = 0
    private var selectedMonth = 0

    private var currencySymbol = ""

    /**
     * Both stay empty until parseSelectedMonth succeeds, and refreshData sends nothing while
     * either is empty; a null from DateUtil leaves "-", which counts as non-empty.
     */
    private var startDate = ""
    private var endDate = ""

    /**
     * Returns before subscribing, parsing or creating the view model when the current month string
     * is null, so the screen then stays unfilled.
     */
    override fun loadData() {
        val account = UserAccountManager.findCurrentAccount()
        currencySymbol = account?.currencySymbol ?: ""
        val monthFmt = DateUtil.getMonthStringOffset(0) ?: return
        disposable = RxEventBus.observeEvents(TeamChangedEvent::class.java).subscribe(this::onRefreshEvent)
        binding.monthTitle.text = String.format(getString(R.string.month_title), monthFmt)
        // The click handler captures the current month string, so the picker always opens at the
        // current month rather than at the last confirmed one.
        binding.monthSelect.setOnClickListener { onMonthSelectClick(monthFmt, it) }
        // Must run before refreshData below, or the first request is skipped because startDate and
        // endDate are still empty.
        parseSelectedMonth(monthFmt)
        viewModel = ViewModelProvider.NewInstanceFactory().create(StoreKpiViewModel::class.java)
        binding.teams.layoutManager = LinearLayoutManager(requireContext())
        adapter = TeamRankAdapter()
        binding.teams.adapter = adapter
        refreshData()
        // The observer is tied to the fragment's own lifecycle; LiveData hands over its latest
        // value on observe, so a result that arrives before this line still reaches showTopThree.
        viewModel.bestTeamList.observe(this,Observer{
            showTopThree(it)
        })
    }

    private fun onRefreshEvent(event: TeamChangedEvent) {
        refreshData()
    }

    private fun refreshData() {
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            viewModel.getBestTeam(startDate,endDate)
        }
    }

    private fun onMonthSelectClick(monthFmt: String, view: View) {
        // Only a string that splits into exactly two parts opens the picker; a non-numeric part
        // makes toInt throw.
        val calendar = monthFmt.split("-")
        if (calendar.size == 2) {
            showMonthPicker(calendar[0].toInt(), calendar[1].toInt())
        }
    }

    /**
     * With two teams, gold and silver get names and copper shows the placeholder; the adapter
     * always receives the whole list, top three included.
     */
    private fun showTopThree(data: ArrayList<TeamSales>?) {
        if (data.isNullOrEmpty()) {
            binding.goldName.text = getString(R.string.common_not_value)
            binding.silverName.text = getString(R.string.common_not_value)
            binding.copperName.text = getString(R.string.common_not_value)
            binding.teams.visibility = View.GONE
            if (emptyView == null) {
                emptyView = binding.empty.inflate()
            } else {
                emptyView?.visibility = View.VISIBLE
            }
        }else {
            binding.goldName.text = data[0].teamName
            binding.silverName.text = if (data.size > 1) data[1].teamName else getString(R.string.common_not_value)
            binding.copperName.text = if (data.size > 2) data[2].teamName else getString(R.string.common_not_value)
            emptyView?.visibility = View.GONE
            binding.teams.visibility = View.VISIBLE
        }
        adapter.setData(data!!,currencySymbol)
    }

    private fun parseSelectedMonth(data: String) {
        val calendar = data.split("-")
        if (calendar.size == 2) {
            selectedMonth = calendar[1].toInt()
            selectedYear = calendar[0].toInt()
            // A null shop date becomes "-", which splits into two parts, so the size check fails
            // and the previous start and end dates are kept.
            val shopDate = DateUtil.getShopDate() ?: "-"
            val dates = shopDate.split("-")
            if (dates.size == 3) {
                val nowYear = dates[0].toInt()
                val nowMonth = dates[1].toInt()
                if (selectedMonth == nowMonth && selectedYear == nowYear) {
                    startDate = DateUtil.getMonthStartOfYear(selectedYear,nowMonth) ?: "-"
                    endDate = DateUtil.getMonthEndOf(selectedYear,nowMonth) ?: "-"
                }else {
                    startDate = DateUtil.getMonthStartOfYear(selectedYear,selectedMonth) ?: "-"
                    endDate = DateUtil.getMonthEndOf(selectedYear,selectedMonth) ?: "-"
                }
            }
        }
    }

    /**
     * Listeners are set again on every open, so the confirm closure reads this call's yearV and
     * monthV, which start at the given month and follow each date-selected callback.
     */
    private fun showMonthPicker(year: Int, month: Int) {
        // the dialog and its view are built once and then reused
        if (!this::monthDialog.isInitialized) {
            monthSelectorBinding = LayoutMonthSelectorBinding.inflate(layoutInflater)
            monthDialog = MaterialAlertDialogBuilder(requireContext())
                .setView(monthSelectorBinding.root)
                .create()

            monthSelectorBinding.yearMonth.setTextSize(30f, true)
            monthSelectorBinding.yearMonth.yearTv.text = getString(R.string.year)
            monthSelectorBinding.yearMonth.monthTv.text = getString(R.string.month)
        }

        var yearV = year
        var monthV = month

        // falls back to the given year when the last month can't be read
        var nowStartTime: String
        try {
            nowStartTime = DateUtil.getMonthStringOffset(0)
                .split("-")[0]
        } catch (e: Exception) {
            nowStartTime = year.toString()
        }

        // Years run from 2020 up to the current year, and the max date stops at the end of the
        // current month, so later months cannot be picked.
        monthSelectorBinding.yearMonth.setYearRange(2020, nowStartTime.toInt())
        monthSelectorBinding.yearMonth.setMinDate(DateUtil.getFirstDayOfYearDate(2020))
        monthSelectorBinding.yearMonth.setMaxDate(DateUtil.getLastDayOfMonthDate())
        monthSelectorBinding.yearMonth.setSelectedMonth(month, true)
        monthSelectorBinding.yearMonth.setSelectedYear(year, true)
        monthSelectorBinding.yearMonth.hideDayItem()
        monthSelectorBinding.yearMonth.setOnDateSelectedListener { _, year, month, _, _ ->
            yearV = year
            monthV = month
        }

        monthSelectorBinding.actionConfirm.setOnClickListener {
            onConfirmMonth(yearV, monthV, it)
        }
        monthSelectorBinding.actionCancel.setOnClickListener {
            onCancelMonth(it)
        }

        monthDialog.show()
    }

    private fun onConfirmMonth(year: Int, month: Int, view: View) {
        val monthSelect: String
        // Pads single-digit months so the string matches the split format, e.g. month 7 gives
        // "-07" and month 11 gives "-11".
        monthSelect = if (month < 10) {
            "$year-0$month"
        } else {
            "$year-$month"
        }
        binding.monthTitle.text = String.format(getString(R.string.month_title), monthSelect)
        parseSelectedMonth(monthSelect)
        refreshData()
        monthDialog.dismiss()
    }

    private fun onCancelMonth(view: View) {
        monthDialog.dismiss()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops TeamChangedEvent from calling refreshData once the view is gone.
        disposable?.let { if (!it.isDisposed) it.dispose() }
    }

    override fun refreshView() {
    }

    override fun bindEvents() {
    }
}
