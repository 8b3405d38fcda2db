/*
 * Shows a team's KPI page for one chosen month: it asks StoreKpiViewModel for the month's sales,
 * profit and profit rate, compares them with their targets, and colours each indicator card as
 * reached, still pending (current month) or missed (past month). loadData styles the fixed labels,
 * subscribes to team-change events and fixes the starting month through applyMonth. It then
 * creates the view model, requests data and observes the results; refreshData sends a request only
 * after applyMonth has filled the year, month and date range. The month picker rewrites monthKey
 * and reruns applyMonth and then refreshData. The latest compare result is cached in
 * mCompareExtend, which the three bind methods read to decide whether an indicator has a target,
 * while the best team and best SKU panels are filled or hidden from two further streams.
 */
package com.garrotec.app.module.teamkpi

import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.base.BaseBindingFragment
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMonthSelectorBinding
import com.garrotec.app.databinding.LayoutStoreFragmentBinding
import com.garrotec.app.module.report.bean.CompareBean
import com.garrotec.app.module.teamkpi.settings.target.KpiTargetActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.BitmapUtils
import com.garrotec.app.util.DateUtil

import dialog.DialogBuilder
import app.event.TeamChangedEvent

import io.reactivex.disposables.Disposable

class TeamKpiFragment : BaseBindingFragment<LayoutStoreFragmentBinding>() {
    /**
     * Assigned in loadData after applyMonth has run. refreshData reads it only when selectedYear
     * and selectedMonth are non-zero, so an event that arrives before this assignment does not
     * touch it.
     */
    private lateinit var viewModel: StoreKpiViewModel
    /**
     * Latest non-null compare result. While it is null, the three bind methods do nothing and the
     * target-settings button is ignored.
     */
    private var mCompareExtend: CompareExtend? = null
    /**
     * The single TeamChangedEvent subscription made in loadData.
     */
    private var disposables: Disposable? = null
    /**
     * The dialog and its content binding are built on the first showMonthPicker call and reused
     * after that.
     */
    private var mDialog: AlertDialog? = null
    private var mDialogContent: LayoutMonthSelectorBinding? = null
    /**
     * First and last day of the selected month as DateUtil formats them, or "-" when DateUtil
     * returns null. Both stay empty until applyMonth sets them, and refreshData skips the request
     * while either one is empty.
     */
    private var monthStart = ""
    private var monthEnd = ""
    /**
     * Zero means applyMonth has not parsed a month yet; refreshData stays idle until both are set.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    /**
     * Picks the pending style over the missed style for unmet targets, and hides the history
     * banner when true.
     */
    private var isCurrentMonth = true
    private var currencySymbol = ""
    /**
     * Year and month joined by "-". The picker zero-pads the month, so month 3 becomes "-03" and
     * month 11 stays "-11".
     */
    private var monthKey = ""

    /**
     * Disposes the event subscription so that no team change can trigger a refresh after the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun loadData() {
        val account = UserAccountManager.findCurrentAccount()
        // Empty when there is no current account, so amounts are formatted without a symbol.
        currencySymbol = account?.currencySymbol ?: ""
        binding.bestTeamLayout.salesTitle.text = getString(R.string.team_sale_kpi)
        binding.bestTeamLayout.salesTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        binding.bestTeamLayout.salesValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text))
        binding.bestTeamLayout.salesValue.setTypeface(null, Typeface.NORMAL)
        binding.bestSkuLayout.salesTitle.text = getString(R.string.team_sale_kpi)
        binding.bestSkuLayout.salesTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        binding.bestSkuLayout.salesValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text))
        binding.bestSkuLayout.salesValue.setTypeface(null, Typeface.NORMAL)
        binding.bestTeamLayout.costTitle.text = getString(R.string._SALES_ANALYSIS_PROFIT)
        binding.bestTeamLayout.costTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        binding.bestTeamLayout.costValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text))
        binding.bestTeamLayout.costValue.setTypeface(null, Typeface.NORMAL)
        binding.bestSkuLayout.salesTitle.text = getString(R.string.team_sale_kpi)
        binding.bestSkuLayout.costTitle.text = getString(R.string._SALES_ANALYSIS_PROFIT)
        binding.bestSkuLayout.costTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        binding.bestSkuLayout.costValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text))
        binding.bestSkuLayout.costValue.setTypeface(null, Typeface.NORMAL)
        binding.bestTeamLayout.profitTitle.text = getString(R.string.profit_rank_rate)
        binding.bestTeamLayout.profitTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        binding.bestTeamLayout.profitValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text))
        binding.bestTeamLayout.profitValue.setTypeface(null, Typeface.NORMAL)
        binding.bestSkuLayout.profitTitle.text = getString(R.string.profit_rank_rate)
        binding.bestSkuLayout.profitTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        binding.bestSkuLayout.profitValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text))
        binding.bestSkuLayout.profitValue.setTypeface(null, Typeface.NORMAL)
        // The best-SKU product card reuses a layout that has a delete action, which is hidden on
        // this page.
        binding.bestSkuProduct.actionDel.visibility = View.GONE
        // Every TeamChangedEvent reloads the selected month. The subscription is kept so
        // onDestroyView can dispose of it.
        disposables = RxEventBus.instance.observeEvents(TeamChangedEvent::class.java)
            .subscribe { refreshData() }

        // When DateUtil returns null, everything after this line is skipped: no view model, no
        // observers and no picker listener.
        val month = DateUtil.getMonthStringOffset(0) ?: return
        monthKey = month
        applyMonth(month)
        binding.monthTitle.text = String.format(getString(R.string.month_title), monthKey)
        binding.monthSelect.setOnClickListener {
            // Reopens the picker at the month currently shown. A key that does not split into two
            // parts is ignored; non-numeric parts make toInt throw.
            val date = monthKey.split("-")
            if (date.size == 2) {
                showMonthPicker(date[0].toInt(), date[1].toInt())
            }
        }

        // NewInstanceFactory instantiates the class directly instead of taking it from the
        // fragment's ViewModelStore, so each loadData call gets a fresh instance with its own
        // state.
        viewModel = ViewModelProvider.NewInstanceFactory().create(StoreKpiViewModel::class.java)
        // First request, for the month that applyMonth set above.
        refreshData()
        binding.actionSet.setOnClickListener {
            if (mCompareExtend != null) {
                // Sends the current month's target settings, or an empty KpiMonth when none exist,
                // together with monthKey.
                val model = mCompareExtend!!.monthSettings ?: KpiMonth()
                val intent = Intent(context, KpiTargetActivity::class.java)
                intent.putExtra("data", model)
                intent.putExtra("month", monthKey)
                startActivity(intent)
            }
        }

        viewModel.loadStateHolder.observe(this) {}
        // Fills the current values whether or not targets exist. For an indicator without a
        // target, the matching bind method later overwrites its value with the placeholder string.
        viewModel.profitResult.observe(this) {
            binding.teamKpiCurrentSale.text = it.getTotalPrincipalStandard(currencySymbol)
            binding.teamKpiCurrentProfit.text = it.getProfitStandard(currencySymbol)
            binding.teamKpiCurrentProfitRate.text = it.profitRateStandard
        }
        viewModel.compareResult.observe(this) {
            if (it != null) {
                mCompareExtend = it
                // With no KPI configured, the history and best panels are reset and each card is
                // bound with an empty CompareBean and isDone false.
                if (!mCompareExtend!!.isSetKpi) {
                    resetHistory()
                    bindSale(false, CompareBean())
                    bindProfit(false, CompareBean())
                    bindProfitRate(false, CompareBean())
                } else {
                    // Stays true unless an indicator that has its own target is below it. With
                    // sale upOrDown 5 and profit upOrDown -2, result becomes false only if a
                    // profit target is set; a miss on an indicator without a target never changes
                    // it.
                    var result = true
                    val array = mCompareExtend!!.compareArray
                    for (i in 0 until array.size()) {
                        val key = array.keyAt(i)
                        val value = array.valueAt(i)
                        // Zero counts as reached, so exactly meeting the target shows the done
                        // style.
                        val flag = value.upOrDown >= 0
                        // Entries are matched to cards through the view model's index keys; any
                        // other key is skipped.
                        if (key == viewModel.principalIndex) {
                            if (!flag) {
                                if (mCompareExtend!!.isSetSaleToKpi) {
                                    result = false
                                }
                            }
                            bindSale(flag, value)
                        } else if (key == viewModel.profitIndex) {
                            if (!flag) {
                                if (mCompareExtend!!.isSetProfitToKpi) {
                                    result = false
                                }
                            }
                            bindProfit(flag, value)
                        } else if (key == viewModel.profitRateIndex) {
                            if (!flag) {
                                if (mCompareExtend!!.isSetProfitRateToKpi) {
                                    result = false
                                }
                            }
                            bindProfitRate(flag, value)
                        }
                    }

                    // The banner appears only for past months. Its background and text below are
                    // still updated when it is hidden.
                    if (!isCurrentMonth) {
                        binding.historyMonthLayout.visibility = View.VISIBLE
                    } else {
                        binding.historyMonthLayout.visibility = View.GONE
                    }
                    if (result) {
                        binding.historyMonthLayout.setBackgroundResource(R.drawable.team_kpi_done)
                        binding.historyKpiSummary.text = getString(R.string.team_kpi_done)
                    } else {
                        binding.historyMonthLayout.setBackgroundResource(R.drawable.team_kpi_undone)
                        binding.historyKpiSummary.text = getString(R.string.team_kpi_undone)
                    }
                }
            }
        }
        // A null item switches the panel to its no-data state; otherwise it is filled from the
        // item.
        viewModel.bestTeamItem.observe(this) {
            if (it == null) {
                showBestTeamNoData()
            } else {
                bindBestTeam(it)
            }
        }
        viewModel.bestSkuItem.observe(this) {
            if (it == null) {
                showBestSkuNoData()
            } else {
                bindBestSku(it)
            }
        }
    }

    override fun bindEvents() {
    }

    override fun refreshView() {
    }

    /**
     * Both checks gate the request: the year and month come from applyMonth, and the range needs
     * both ends. This also keeps the lateinit viewModel from being read before loadData assigns
     * it.
     */
    private fun refreshData() {
        if (selectedYear != 0 && selectedMonth != 0) {
            if (!TextUtils.isEmpty(monthStart) && !TextUtils.isEmpty(monthEnd)) {
                viewModel.pullTeamKpi(selectedYear, monthStart, monthEnd, selectedMonth)
            }
        }
    }

    /**
     * Done and pending styles leave the tag text alone, so the percent written by the bind method
     * stays visible. The missed and unset styles replace it with a fixed label.
     */
    private fun applyDoneStyle(
        layout: View,
        title: TextView,
        text: TextView,
        value: TextView,
        tag: TextView
    ) {
        // Recolours the card's existing background through BitmapUtils instead of swapping the
        // drawable.
        BitmapUtils.tintDrawable(layout.background, requireContext(), R.color.team_kpi_done)
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_done_text))
        text.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_done_text))
        value.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_done_text))
        tag.setBackgroundResource(R.drawable.team_target_done)
    }

    private fun applyTodoStyle(
        layout: View,
        title: TextView,
        text: TextView,
        value: TextView,
        tag: TextView
    ) {
        BitmapUtils.tintDrawable(layout.background, requireContext(), R.color.team_kpi_todo)
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_todo_text))
        text.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_todo_text))
        value.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_todo_text))
        tag.setBackgroundResource(R.drawable.team_target_todo)
    }

    private fun applyUndoneStyle(
        layout: View,
        title: TextView,
        text: TextView,
        value: TextView,
        tag: TextView
    ) {
        // Colours used for a past month whose target was not reached.
        BitmapUtils.tintDrawable(layout.background, requireContext(), R.color.team_kpi_undone)
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_undo_text))
        text.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_undo_text))
        value.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_undo_text))
        tag.setBackgroundResource(R.drawable.team_target_undone)
        tag.text = getString(R.string.team_kpi_percent_undone)
    }

    private fun applyUnsetStyle(
        layout: View,
        title: TextView,
        text: TextView,
        value: TextView,
        tag: TextView
    ) {
        // Neutral colours and a "not open" tag for an indicator that has no target.
        BitmapUtils.tintDrawable(layout.background, requireContext(), R.color.team_kpi_unset)
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_6))
        text.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_6))
        value.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_6))
        tag.setBackgroundResource(R.drawable.team_target_unset)
        tag.text = getString(R.string.team_kpi_not_open)
    }

    /**
     * Parses "year-month" into the selected fields, then compares them with the shop's date, which
     * must split into three parts. If the shop date is missing, it becomes "-" and splits into two
     * parts, so only the year and month fields change, while the range and isCurrentMonth keep
     * their previous values.
     */
    private fun applyMonth(month: String) {
        val items = month.split("-")
        if (items.size == 2) {
            selectedYear = items[0].toInt()
            selectedMonth = items[1].toInt()

            val shopDate = DateUtil.getShopDate() ?: "-"
            val today = shopDate.split("-")
            if (today.size == 3) {
                val shopYear = today[0].toInt()
                val shopMonth = today[1].toInt()
                if (selectedMonth == shopMonth && selectedYear == shopYear) {
                    // 当月
                    isCurrentMonth = true
                    binding.currentMonthLayout.visibility = View.VISIBLE
                    // shopMonth equals selectedMonth in this branch.
                    monthStart = DateUtil.getMonthStartOfYear(selectedYear, shopMonth) ?: "-"
                    monthEnd = DateUtil.getMonthEndOf(selectedYear, shopMonth) ?: "-"
                    binding.monthStart.text = monthStart
                    binding.monthEnd.text = monthEnd

                    // Days left until the month's end and the month's length give the progress
                    // bar: with 30 days and 12 remaining, progress is 18 of 30.
                    val remainingDay = DateUtil.getDaysBetweenCeil(shopDate, monthEnd)
                    val monthDays = DateUtil.getDaysBetweenCeil(monthStart, monthEnd)
                    binding.monthCurrent.text = String.format(getString(R.string.team_kpi_deadline), shopDate, remainingDay)
                    binding.monthPercent.max = monthDays
                    binding.monthPercent.progress = monthDays - remainingDay
                } else {
                    // 历史某月
                    isCurrentMonth = false
                    binding.currentMonthLayout.visibility = View.GONE
                    monthStart = DateUtil.getMonthStartOfYear(selectedYear, selectedMonth) ?: "-"
                    monthEnd = DateUtil.getMonthEndOf(selectedYear, selectedMonth) ?: "-"
                }
            }
        }
    }

    /**
     * Hides both best-SKU views and shows the no-data text in place of the team name.
     */
    private fun showBestSkuNoData() {
        binding.bestSkuProduct.root.visibility = View.GONE
        binding.bestSkuLayout.root.visibility = View.GONE
        binding.teamKpiBestSkuTeam.text = getString(R.string.at_no_data)
        binding.teamKpiBestSkuTeamName.text = ""
    }

    /**
     * Keeps the metrics layout visible and puts the no-data text in the team-name field.
     */
    private fun showBestTeamNoData() {
        binding.bestTeamLayout.root.visibility = View.VISIBLE
        binding.bestTeamName.text = getString(R.string.at_no_data)
    }

    /**
     * Has no effect until a compare result is cached. With a profit target, it shows the target,
     * percent and signed change and picks a style: done when reached, pending in the current
     * month, missed in a past month. Without a target, it writes the placeholder into every text
     * and applies the unset style.
     */
    private fun bindProfit(isDone: Boolean, compare: CompareBean) {
        if (mCompareExtend != null) {
            if (mCompareExtend!!.isSetProfitToKpi) {
                // Amounts are formatted with the account's currency symbol, which may be empty.
                binding.teamKpiProfitTarget.text = compare.getStandardPrevious(currencySymbol)
                binding.teamKpiProfitPercent.text = compare.percent
                binding.teamKpiProfitValue.text = compare.getSigChange(currencySymbol)
                if (isDone) {
                    binding.teamKpiProfitResult.text = getString(R.string.team_kpi_profit_done)
                    applyDoneStyle(
                        binding.kpiItemProfitLayout,
                        binding.teamKpiCurrentProfit,
                        binding.teamKpiProfitResult,
                        binding.teamKpiProfitValue,
                        binding.teamKpiProfitPercent
                    )
                } else {
                    binding.teamKpiProfitResult.text = getString(R.string.team_kpi_profit_undone)
                    if (isCurrentMonth) {
                        applyTodoStyle(
                            binding.kpiItemProfitLayout,
                            binding.teamKpiCurrentProfit,
                            binding.teamKpiProfitResult,
                            binding.teamKpiProfitValue,
                            binding.teamKpiProfitPercent
                        )
                    } else {
                        applyUndoneStyle(
                            binding.kpiItemProfitLayout,
                            binding.teamKpiCurrentProfit,
                            binding.teamKpiProfitResult,
                            binding.teamKpiProfitValue,
                            binding.teamKpiProfitPercent
                        )
                    }
                }
            } else {
                binding.teamKpiCurrentProfit.text = getString(R.string.common_not_value)
                binding.teamKpiProfitTarget.text = getString(R.string.common_not_value)
                binding.teamKpiProfitResult.text = getString(R.string.common_not_value)
                binding.teamKpiProfitValue.text = getString(R.string.common_not_value)
                applyUnsetStyle(
                    binding.kpiItemProfitLayout,
                    binding.teamKpiCurrentProfit,
                    binding.teamKpiProfitResult,
                    binding.teamKpiProfitValue,
                    binding.teamKpiProfitPercent
                )
            }
        }
    }

    /**
     * Follows the same flow as bindProfit, but shows rate strings that carry no currency symbol.
     */
    private fun bindProfitRate(isDone: Boolean, compare: CompareBean) {
        if (mCompareExtend != null) {
            if (mCompareExtend!!.isSetProfitRateToKpi) {
                binding.teamKpiProfitRateTarget.text = compare.standardPrevRate
                binding.teamKpiProfitRatePercent.text = compare.percent
                binding.teamKpiProfitRateValue.text = compare.changePercent
                if (isDone) {
                    binding.teamKpiProfitRateResult.text = getString(R.string.team_kpi_profit_rate_done)
                    applyDoneStyle(
                        binding.kpiItemProfitRateLayout,
                        binding.teamKpiCurrentProfitRate,
                        binding.teamKpiProfitRateResult,
                        binding.teamKpiProfitRateValue,
                        binding.teamKpiProfitRatePercent
                    )
                } else {
                    binding.teamKpiProfitRateResult.text = getString(R.string.team_kpi_profit_rate_undone)
                    if (isCurrentMonth) {
                        applyTodoStyle(
                            binding.kpiItemProfitRateLayout,
                            binding.teamKpiCurrentProfitRate,
                            binding.teamKpiProfitRateResult,
                            binding.teamKpiProfitRateValue,
                            binding.teamKpiProfitRatePercent
                        )
                    } else {
                        applyUndoneStyle(
                            binding.kpiItemProfitRateLayout,
                            binding.teamKpiCurrentProfitRate,
                            binding.teamKpiProfitRateResult,
                            binding.teamKpiProfitRateValue,
                            binding.teamKpiProfitRatePercent
                        )
                    }
                }
            } else {
                binding.teamKpiCurrentProfitRate.text = getString(R.string.common_not_value)
                binding.teamKpiProfitRateTarget.text = getString(R.string.common_not_value)
                binding.teamKpiProfitRateResult.text = getString(R.string.common_not_value)
                binding.teamKpiProfitRateValue.text = getString(R.string.common_not_value)
                applyUnsetStyle(
                    binding.kpiItemProfitRateLayout,
                    binding.teamKpiCurrentProfitRate,
                    binding.teamKpiProfitRateResult,
                    binding.teamKpiProfitRateValue,
                    binding.teamKpiProfitRatePercent
                )
            }
        }
    }

    /**
     * Follows the same flow as bindProfit for the sales card, gated by its own target flag.
     */
    private fun bindSale(isDone: Boolean, compare: CompareBean) {
        if (mCompareExtend != null) {
            if (mCompareExtend!!.isSetSaleToKpi) {
                binding.teamKpiSaleTarget.text = compare.getStandardPrevious(currencySymbol)
                binding.teamKpiSalePercent.text = compare.percent
                binding.teamKpiSaleValue.text = compare.getSigChange(currencySymbol)
                if (isDone) {
                    binding.teamKpiSaleResult.text = getString(R.string.team_kpi_sale_done)
                    applyDoneStyle(
                        binding.kpiItemSaleLayout,
                        binding.teamKpiCurrentSale,
                        binding.teamKpiSaleResult,
                        binding.teamKpiSaleValue,
                        binding.teamKpiSalePercent
                    )
                } else {
                    binding.teamKpiSaleResult.text = getString(R.string.team_kpi_sale_undone)
                    if (isCurrentMonth) {
                        applyTodoStyle(
                            binding.kpiItemSaleLayout,
                            binding.teamKpiCurrentSale,
                            binding.teamKpiSaleResult,
                            binding.teamKpiSaleValue,
                            binding.teamKpiSalePercent
                        )
                    } else {
                        applyUndoneStyle(
                            binding.kpiItemSaleLayout,
                            binding.teamKpiCurrentSale,
                            binding.teamKpiSaleResult,
                            binding.teamKpiSaleValue,
                            binding.teamKpiSalePercent
                        )
                    }
                }
            } else {
                binding.teamKpiCurrentSale.text = getString(R.string.common_not_value)
                binding.teamKpiSaleTarget.text = getString(R.string.common_not_value)
                binding.teamKpiSaleResult.text = getString(R.string.common_not_value)
                binding.teamKpiSaleValue.text = getString(R.string.common_not_value)
                applyUnsetStyle(
                    binding.kpiItemSaleLayout,
                    binding.teamKpiCurrentSale,
                    binding.teamKpiSaleResult,
                    binding.teamKpiSaleValue,
                    binding.teamKpiSalePercent
                )
            }
        }
    }

    /**
     * Makes both best-SKU views visible again, since showBestSkuNoData and resetBestSku may have
     * hidden them.
     */
    private fun bindBestSku(item: BaseTeamProfitBean) {
        binding.bestSkuProduct.root.visibility = View.VISIBLE
        binding.bestSkuLayout.root.visibility = View.VISIBLE
        item.setHeader(
            binding.bestSkuProduct.nameTwo,
            binding.bestSkuProduct.nameThree,
            binding.bestSkuProduct.nameFour,
            binding.bestSkuProduct.nameOne,
            binding.bestSkuProduct.asinImage
        )

        binding.bestSkuLayout.salesValue.text = item.getStandardSales(currencySymbol)
        binding.bestSkuLayout.costValue.text = item.getStandardProfit(currencySymbol)
        binding.bestSkuLayout.profitValue.text = item.standardProfitRate
        binding.teamKpiBestSkuTeamName.text = getString(R.string.team_kpi_set_first)
        binding.teamKpiBestSkuTeamName.text = item.bestTeamName
    }

    /**
     * Shows the best team's name and its sales, profit and profit rate, using the account's
     * currency symbol.
     */
    private fun bindBestTeam(sales: TeamSales) {
        binding.bestTeamLayout.root.visibility = View.VISIBLE
        binding.bestTeamName.text = sales.teamName
        binding.bestTeamLayout.salesValue.text = sales.getStandardSales(currencySymbol)
        binding.bestTeamLayout.costValue.text = sales.getStandardProfit(currencySymbol)
        binding.bestTeamLayout.profitValue.text = sales.standardProfitRate
    }

    /**
     * Used when no KPI is configured: hides the history banner and sets both best panels to their
     * set-targets state.
     */
    private fun resetHistory() {
        binding.historyMonthLayout.visibility = View.GONE
        resetBestTeam()
        resetBestSku()
    }

    /**
     * Builds the dialog only once, but each call reapplies the date limits and the selection and
     * replaces both button listeners.
     */
    private fun showMonthPicker(year: Int, month: Int) {
        val content = mDialogContent
            ?: LayoutMonthSelectorBinding.inflate(layoutInflater).also { mDialogContent = it }
        if (mDialog == null) {
            mDialog = DialogBuilder(requireContext()).setView(content.root).create()
            content.yearMonth.setTextSize(30f, true)
            content.yearMonth.yearTv.text = getString(R.string.year)
            content.yearMonth.monthTv.text = getString(R.string.month)
        }

        var realYear: String
        // The upper year comes from the current month key. If that key is null or malformed, the
        // exception is caught and the year passed in is used.
        try {
            val today = DateUtil.getMonthStringOffset(0)!!
            val items = today.split("-")
            realYear = items[0]
        } catch (ex: Exception) {
            realYear = year.toString()
        }
        // The selectable range runs from 2020 to the current year; the latest selectable date
        // comes from DateUtil.
        content.yearMonth.setYearRange(2020, realYear.toInt())
        content.yearMonth.setMinDate(DateUtil.getFirstDayOfYearDate(2020))
        content.yearMonth.setMaxDate(DateUtil.getLastDayOfMonthDate())
        content.yearMonth.setSelectedMonth(month, true)
        content.yearMonth.setSelectedYear(year, true)
        content.yearMonth.hideDayItem()

        // Local copies reset to the opened month on every call. The date listener updates them,
        // and confirm reads them even if the user changed nothing.
        var newYear = year
        var newMonth = month
        content.yearMonth.setOnDateSelectedListener { _, y, m, _, _ ->
            newYear = y
            newMonth = m
        }
        content.actionConfirm.setOnClickListener {
            monthKey = if (newMonth < 10) {
                "$newYear" + "-" + "0" + "$newMonth"
            } else {
                "$newYear" + "-" + "$newMonth"
            }
            binding.monthTitle.text = String.format(getString(R.string.month_title), monthKey)
            // applyMonth must run before refreshData, because the request uses the range and year
            // fields it sets.
            applyMonth(monthKey)
            refreshData()
            mDialog?.dismiss()
        }

        content.actionCancel.setOnClickListener {
            mDialog?.dismiss()
        }
        mDialog?.show()
    }

    /**
     * Placeholder state shown before targets are set; both best-SKU views are hidden.
     */
    private fun resetBestSku() {
        binding.teamKpiBestSkuTeamName.text = getString(R.string.team_kpi_set_first)
        binding.bestSkuProduct.root.visibility = View.GONE
        binding.bestSkuLayout.root.visibility = View.GONE
    }

    /**
     * Same placeholder state for the best-team panel: its name shows the set-targets text and its
     * metrics are hidden.
     */
    private fun resetBestTeam() {
        binding.bestTeamName.text = getString(R.string.team_kpi_set_first)
        binding.bestTeamLayout.root.visibility = View.GONE
    }
}
