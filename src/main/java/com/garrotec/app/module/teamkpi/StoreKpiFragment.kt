/*
 * Shows one store's monthly KPI results: overall sales, profit and profit rate, whether each met
 * its target, and the best team and best SKU cards. initView picks the current month through
 * applyMonthSelection, creates StoreKpiViewModel, calls requestKpi and then observes the view
 * model's LiveData streams, each writing into its own part of the binding. The compare-extend
 * stream stores compareExtend, which the three bind…Card methods and the settings button read, so
 * they do nothing until it arrives. The month picker and a TeamChangedEvent on RxBus both lead
 * back to requestKpi; the picker first reruns applyMonthSelection so the year, month and bounds it
 * sends are current.
 */
package com.garrotec.app.module.teamkpi

import dialog.DialogBuilder as CustomDialogBuilder
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutMonthSelectorBinding
import com.garrotec.app.databinding.LayoutStoreFragmentBinding
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfileBean
import com.garrotec.app.module.report.bean.CompareBean
import com.garrotec.app.module.teamkpi.settings.target.KpiTargetActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.BitmapUtils as DrawableUtils
import io.reactivex.disposables.Disposable
import app.event.TeamChangedEvent as TeamKpiRefreshEvent

/**
 * 店铺KPI
 */
class StoreKpiFragment : BaseBindingFragment3<LayoutStoreFragmentBinding>() {
    // 选择的年份
    private var selectedYear = 0
    // 选择的月份
    private var selectedMonth = 0
    /**
     * Assigned in initView; requestKpi calls it, so every call to requestKpi relies on initView
     * having reached that assignment.
     */
    private lateinit var viewModel: StoreKpiViewModel
    /**
     * Last non-null value from compareExtendData; while it is null the bind…Card methods and
     * onKpiSettingClick do nothing.
     */
    private var compareExtend: CompareExtend? = null
    /**
     * RxBus subscription made in initView and ended in onDestroyView.
     */
    private var disposables: Disposable? = null
    /**
     * Built on the first showMonthPicker call and reused for later ones, together with
     * monthDialogBinding.
     */
    private var dialog: AlertDialog? = null
    private var monthDialogBinding: LayoutMonthSelectorBinding? = null
    /**
     * Month bounds as returned by DateUtils2; empty until applyMonthSelection sets them, and
     * requestKpi sends nothing while either is empty.
     */
    private var monthStart = ""
    private var monthEnd = ""
    private var isCurrentMonth = true// 判断是否是当前月

    override fun initListener() {}

    override fun lazyLoad() {}

    /**
     * A zero year or month or empty bounds mean applyMonthSelection has not set a month yet, so
     * nothing is loaded. Results come back through the LiveData observers registered in initView,
     * not as a return value.
     */
    private fun requestKpi() {
        if (selectedYear == 0 || selectedMonth == 0) {
            return
        }
        if (TextUtils.isEmpty(monthStart) || TextUtils.isEmpty(monthEnd)) {
            return
        }
        viewModel.loadKpi(selectedYear, monthStart, monthEnd, selectedMonth)
    }

    /**
     * Tints the card background and the three texts for a met target; the percent text keeps what
     * the caller set, unlike the undone and unset styles, which overwrite it.
     */
    private fun applyDoneStyle(v: View, title: TextView, result: TextView,
            value: TextView, percent: TextView) {
        DrawableUtils.tintDrawable(v.background, requireContext(), R.color.team_kpi_done)
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_done_text))
        result.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_done_text))
        value.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_done_text))
        percent.setBackgroundResource(R.drawable.team_target_done)
    }

    /**
     * Same shape as applyDoneStyle, used for a missed target in the current month, when it can
     * still be reached.
     */
    private fun applyTodoStyle(v: View, title: TextView, result: TextView,
            value: TextView, percent: TextView) {
        DrawableUtils.tintDrawable(v.background, requireContext(), R.color.team_kpi_todo)
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_todo_text))
        result.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_todo_text))
        value.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_todo_text))
        percent.setBackgroundResource(R.drawable.team_target_todo)
    }

    /**
     * Used for a missed target in a month other than the current one; also replaces the percent
     * text with a fixed label.
     */
    private fun applyUndoneStyle(v: View, title: TextView, result: TextView,
            value: TextView, percent: TextView) {
        DrawableUtils.tintDrawable(v.background, requireContext(), R.color.team_kpi_undone)
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_undo_text))
        result.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_undo_text))
        value.setTextColor(ContextCompat.getColor(requireContext(), R.color.team_kpi_undo_text))
        percent.setBackgroundResource(R.drawable.team_target_undone)
        percent.text = getString(R.string.team_kpi_percent_undone)
    }

    /**
     * Used when the metric has no KPI set: grey texts and a fixed not-open label in place of the
     * percent.
     */
    private fun applyUnsetStyle(v: View, title: TextView, result: TextView,
            value: TextView, percent: TextView) {
        DrawableUtils.tintDrawable(v.background, requireContext(), R.color.team_kpi_unset)
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_6))
        result.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_6))
        value.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_6))
        percent.setBackgroundResource(R.drawable.team_target_unset)
        percent.text = getString(R.string.team_kpi_not_open)
    }

    /**
     * Parses a key of the form year-month (a month part of "07" gives selectedMonth 7) and derives
     * monthStart and monthEnd. A key that does not split into exactly two parts changes nothing; a
     * non-numeric part makes toInt throw.
     */
    private fun applyMonthSelection(monthKey: String) {
        val split = monthKey.split("-")
        if (split.size == 2) {
            selectedYear = split[0].toInt()
            selectedMonth = split[1].toInt()
            // A null current date becomes "-", which splits into two empty strings, so the size-3
            // check below fails and the bounds and isCurrentMonth keep their previous values.
            val currentDate = DateUtils2.getCurrentMonth() ?: "-"
            val dateSplit = currentDate.split("-")
            if (dateSplit.size == 3) {
                val currentYear = dateSplit[0].toInt()
                val currentSelectedMonth = dateSplit[1].toInt()
                // 如果是当前月
                if (selectedMonth == currentSelectedMonth && selectedYear == currentYear) {
                    isCurrentMonth = true
                    binding.currentMonthLayout.visibility = View.VISIBLE
                    // The "-" fallback is non-empty, so it still passes the emptiness check in
                    // requestKpi.
                    monthStart = DateUtils2.getMonthStart(selectedYear, currentSelectedMonth) ?: "-"
                    monthEnd = DateUtils2.getMonthEnd(selectedYear, currentSelectedMonth) ?: "-"
                    binding.monthStart.text = monthStart
                    binding.monthEnd.text = monthEnd
                    // Days left until month end and days in the month drive the progress bar: 30
                    // in total with 12 left gives max 30 and progress 18, the elapsed part.
                    val dayLong = DateUtils2.daysBetween(currentDate, monthEnd)
                    val dayTotal = DateUtils2.daysBetween(monthStart, monthEnd)
                    binding.monthCurrent.text = String.format(getString(R.string.team_kpi_deadline),
                            currentDate, dayLong)
                    binding.monthPercent.max = dayTotal
                    binding.monthPercent.progress = dayTotal - dayLong
                } else {
                    isCurrentMonth = false
                    // Any other month hides the countdown and only computes the bounds.
                    binding.currentMonthLayout.visibility = View.GONE
                    monthStart = DateUtils2.getMonthStart(selectedYear, selectedMonth) ?: "-"
                    monthEnd = DateUtils2.getMonthEnd(selectedYear, selectedMonth) ?: "-"
                }
            }
        }
    }

    /**
     * Used when bestSkuData delivers null: hides both SKU cards and shows the no-data label.
     */
    private fun resetBestSkuView() {
        binding.bestSkuProduct.root.visibility = View.GONE
        binding.bestSkuLayout.root.visibility = View.GONE
        binding.teamKpiBestSkuTeam.text = getString(R.string.at_no_data)
        binding.teamKpiBestSkuTeamName.text = ""
    }

    /**
     * Unlike hideBestTeamCard, keeps the team card visible and shows the no-data label; used when
     * bestTeamData delivers null.
     */
    private fun resetBestTeamView() {
        binding.bestTeamLayout.root.visibility = View.VISIBLE
        binding.bestTeamName.text = getString(R.string.at_no_data)
    }

    /**
     * Applied when no KPI is set: hides the history summary and both best cards, which then show
     * the set-first label.
     */
    private fun hideHistoryAndResetViews() {
        binding.historyMonthLayout.visibility = View.GONE
        hideBestTeamCard()
        hideBestSkuCard()
    }

    /**
     * Ends the RxBus subscription so later TeamChangedEvents no longer call requestKpi for this
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    /**
     * Order matters here: currencySymbol is read by every bind method, the month must be applied
     * before requestKpi, and the observers are registered last, so the view model's results reach
     * them through LiveData.
     */
    override fun initView() {
        // currencySymbol becomes empty when there is no current account; every value formatter
        // below receives it.
        val account = UserAccountManager.currentAccount()
        // 当前店铺设置的币种
        currencySymbol = account?.currencySymbol ?: ""
        // The best team and best SKU cards share one layout; these blocks set their titles and
        // plain text style once, and bindBestTeam and bindBestSku only fill the values.
        binding.bestTeamLayout.apply {
            salesTitle.text = getString(R.string.team_sale_kpi)
            salesTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            salesValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text))
            salesValue.setTypeface(null, Typeface.NORMAL)
        }
        binding.bestSkuLayout.apply {
            salesTitle.text = getString(R.string.team_sale_kpi)
            salesTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            salesValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text))
            salesValue.setTypeface(null, Typeface.NORMAL)
        }
        binding.bestTeamLayout.apply {
            costTitle.text = getString(R.string._SALES_ANALYSIS_PROFIT)
            costTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            costValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text))
            costValue.setTypeface(null, Typeface.NORMAL)
        }
        binding.bestSkuLayout.apply {
            salesTitle.text = getString(R.string.team_sale_kpi)
            costTitle.text = getString(R.string._SALES_ANALYSIS_PROFIT)
            costTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            costValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text))
            costValue.setTypeface(null, Typeface.NORMAL)
        }
        binding.bestTeamLayout.apply {
            profitTitle.text = getString(R.string.profit_rank_rate)
            profitTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            profitValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text))
            profitValue.setTypeface(null, Typeface.NORMAL)
        }
        binding.bestSkuLayout.apply {
            profitTitle.text = getString(R.string.profit_rank_rate)
            profitTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            profitValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text))
            profitValue.setTypeface(null, Typeface.NORMAL)
        }
        binding.bestSkuProduct.actionDel.visibility = View.GONE
        // Any TeamChangedEvent reloads the KPI for the month currently selected.
        disposables = RxBus.toObservable(TeamKpiRefreshEvent::class.java)
            .subscribe{ requestKpi() }
        // 初始化选中月
        monthKey = DateUtils2.getLastMonthOnly(0)?: return
        // If the key assigned just above is null, initView has already returned, leaving no month,
        // no view model and no observers.
        applyMonthSelection(monthKey)
        binding.monthTitle.text = String.format(getString(R.string.month_title), monthKey)

        binding.monthSelect.setOnClickListener{ onMonthSelectClick(it) }
        // 初始化VM
        viewModel = ViewModelProvider.NewInstanceFactory().create(
                StoreKpiViewModel::class.java)
        // First load for the initial month. The view model created just above through
        // NewInstanceFactory is a plain instance, not held in a ViewModelStore, so it is not kept
        // when the fragment is recreated.
        requestKpi()
        binding.actionSet.setOnClickListener{ onKpiSettingClick(it) }

        viewModel.monthKeyData().observe(viewLifecycleOwner,
            KpiLiveDataObserver<String>{})

        // 设置店铺总体表现
        viewModel.salesProfitData().observe(viewLifecycleOwner,
            KpiLiveDataObserver<SalesProfileBean>{
                // The unset branch of each bind…Card writes placeholders into these same three
                // views, so whichever stream delivers last decides what they show.
                binding.teamKpiCurrentSale.text = it.getTotalPrincipalStandard(currencySymbol)
                binding.teamKpiCurrentProfit.text = it.getProfitStandard(currencySymbol)
                binding.teamKpiCurrentProfitRate.text = it.getProfitRateStandard()
            })

        // KPI对比组
        viewModel.compareExtendData().observe(viewLifecycleOwner,
            KpiLiveDataObserver<CompareExtend?>{
                // Null values are ignored, keeping the previous compareExtend and cards.
                if (it == null) {
                    return@KpiLiveDataObserver
                }
                compareExtend = it
                // 判断是否设置了KPI
                if (!compareExtend!!.isSetKpi()) {
                    // With no KPI set, each card is bound with an empty CompareBean; whether it
                    // shows placeholders or reads that bean depends on the card's own isSet… flag.
                    hideHistoryAndResetViews()
                    bindSaleCard(false, CompareBean())
                    bindProfitCard(false, CompareBean())
                    bindProfitRateCard(false, CompareBean())
                } else {
                    // Keyed collection from metric key to comparison; keys are matched against the
                    // view model's three compare keys and any other key is skipped. A metric
                    // missing from it leaves its card as bound before.
                    val compareStats = it.compareArray
                    // 是否全部完成
                    var isCompleteAll = true
                    for (i in 0 until compareStats.size()) {
                        val value = compareStats.keyAt(i)
                        val item = compareStats.valueAt(i)
                        // An upOrDown of zero counts as reaching the target.
                        val isUp = item.upOrDown >= 0
                        if (value == viewModel.saleCompareKey()) {
                            // Only metrics that have a KPI set can clear isCompleteAll; a missed
                            // metric without a KPI still counts as complete.
                            if (!isUp && compareExtend!!.isSetSaleToKpi) {
                                isCompleteAll = false
                            }
                            bindSaleCard(isUp, item)
                        } else if (value == viewModel.profitCompareKey()) {
                            if (!isUp && compareExtend!!.isSetProfitToKpi) {
                                isCompleteAll = false
                            }
                            bindProfitCard(isUp, item)
                        } else if (value == viewModel.profitRateCompareKey()) {
                            if (!isUp && compareExtend!!.isSetProfitRateToKpi) {
                                isCompleteAll = false
                            }
                            bindProfitRateCard(isUp, item)
                        }
                    }
                    // The summary is shown only for months other than the current one, but its
                    // background and text are refreshed either way.
                    if (!isCurrentMonth) {
                        binding.historyMonthLayout.visibility = View.VISIBLE
                    } else {
                        binding.historyMonthLayout.visibility = View.GONE
                    }
                    // Sales up and profit rate up but profit down with a profit KPI set gives the
                    // undone summary.
                    if (isCompleteAll) {
                        binding.historyMonthLayout.setBackgroundResource(R.drawable.team_kpi_done)
                        binding.historyKpiSummary.text = getString(R.string.team_kpi_done)
                    } else {
                        binding.historyMonthLayout.setBackgroundResource(R.drawable.team_kpi_undone)
                        binding.historyKpiSummary.text = getString(R.string.team_kpi_undone)
                    }
                }
            })
        // 最佳销售额团队
        viewModel.bestTeamData().observe(viewLifecycleOwner,
            KpiLiveDataObserver<TeamSales?>{
                // A null best team keeps the team card visible with the no-data label.
                if (it == null) {
                    resetBestTeamView()
                    return@KpiLiveDataObserver
                }
                bindBestTeam(it)
            })
        // 最佳利润SKU
        viewModel.bestSkuData().observe(viewLifecycleOwner,
            KpiLiveDataObserver<BaseTeamProfitBean?>{
                if (it == null) {
                    resetBestSkuView()
                    return@KpiLiveDataObserver
                }
                bindBestSku(it)
            })
    }

    private fun bindProfitCard(isUp: Boolean, item: CompareBean) {
        compareExtend?.apply {
            if (isSetProfitToKpi) {
                binding.teamKpiProfitTarget.text = item.getStandardPrevious(currencySymbol)
                binding.teamKpiProfitPercent.text = item.getPercent()
                binding.teamKpiProfitValue.text = item.getSigChange(currencySymbol)
                if (isUp) {
                    binding.teamKpiProfitResult.text = getString(R.string.team_kpi_profit_done)
                    applyDoneStyle(binding.kpiItemProfitLayout, binding.teamKpiCurrentProfit,
                            binding.teamKpiProfitResult, binding.teamKpiProfitValue,
                            binding.teamKpiProfitPercent)
                } else {
                    binding.teamKpiProfitResult.text = getString(R.string.team_kpi_profit_undone)
                    if (isCurrentMonth) {
                        applyTodoStyle(binding.kpiItemProfitLayout, binding.teamKpiCurrentProfit,
                                binding.teamKpiProfitResult, binding.teamKpiProfitValue,
                                binding.teamKpiProfitPercent)
                    } else {
                        applyUndoneStyle(binding.kpiItemProfitLayout, binding.teamKpiCurrentProfit,
                                binding.teamKpiProfitResult, binding.teamKpiProfitValue,
                                binding.teamKpiProfitPercent)
                    }
                }
            } else {
                binding.teamKpiCurrentProfit.text = getString(R.string.common_not_value)
                binding.teamKpiProfitTarget.text = getString(R.string.common_not_value)
                binding.teamKpiProfitResult.text = getString(R.string.common_not_value)
                binding.teamKpiProfitValue.text = getString(R.string.common_not_value)
                applyUnsetStyle(binding.kpiItemProfitLayout, binding.teamKpiCurrentProfit,
                        binding.teamKpiProfitResult, binding.teamKpiProfitValue,
                        binding.teamKpiProfitPercent)
            }
        }
    }

    /**
     * Same decision as bindProfitCard for the profit rate, but target and change are shown as
     * rates without the currency symbol.
     */
    private fun bindProfitRateCard(isUp: Boolean, item: CompareBean) {
        compareExtend?.apply {
            if (isSetProfitRateToKpi) {
                binding.teamKpiProfitRateTarget.text = item.getStandardPrevRate()
                binding.teamKpiProfitRatePercent.text = item.getPercent()
                binding.teamKpiProfitRateValue.text = item.getChangePercent()
                if (isUp) {
                    binding.teamKpiProfitRateResult.text = getString(R.string.team_kpi_profit_rate_done)
                    applyDoneStyle(binding.kpiItemProfitRateLayout, binding.teamKpiCurrentProfitRate,
                            binding.teamKpiProfitRateResult, binding.teamKpiProfitRateValue,
                            binding.teamKpiProfitRatePercent)
                } else {
                    binding.teamKpiProfitRateResult.text = getString(R.string.team_kpi_profit_rate_undone)
                    if (isCurrentMonth) {
                        applyTodoStyle(binding.kpiItemProfitRateLayout, binding.teamKpiCurrentProfitRate,
                                binding.teamKpiProfitRateResult, binding.teamKpiProfitRateValue,
                                binding.teamKpiProfitRatePercent)
                    } else {
                        applyUndoneStyle(binding.kpiItemProfitRateLayout, binding.teamKpiCurrentProfitRate,
                                binding.teamKpiProfitRateResult, binding.teamKpiProfitRateValue,
                                binding.teamKpiProfitRatePercent)
                    }
                }
            } else {
                binding.teamKpiCurrentProfitRate.text = getString(R.string.common_not_value)
                binding.teamKpiProfitRateTarget.text = getString(R.string.common_not_value)
                binding.teamKpiProfitRateResult.text = getString(R.string.common_not_value)
                binding.teamKpiProfitRateValue.text = getString(R.string.common_not_value)
                applyUnsetStyle(binding.kpiItemProfitRateLayout, binding.teamKpiCurrentProfitRate,
                        binding.teamKpiProfitRateResult, binding.teamKpiProfitRateValue,
                        binding.teamKpiProfitRatePercent)
            }
        }
    }

    /**
     * Same decision as bindProfitCard, applied to the sales card and the sales KPI flag.
     */
    private fun bindSaleCard(isUp: Boolean, item: CompareBean) {
        compareExtend?.apply {
            if (isSetSaleToKpi) {
                binding.teamKpiSaleTarget.text = item.getStandardPrevious(currencySymbol)
                binding.teamKpiSalePercent.text = item.getPercent()
                binding.teamKpiSaleValue.text = item.getSigChange(currencySymbol)
                if (isUp) {
                    binding.teamKpiSaleResult.text = getString(R.string.team_kpi_sale_done)
                    applyDoneStyle(binding.kpiItemSaleLayout, binding.teamKpiCurrentSale,
                            binding.teamKpiSaleResult, binding.teamKpiSaleValue,
                            binding.teamKpiSalePercent)
                } else {
                    binding.teamKpiSaleResult.text = getString(R.string.team_kpi_sale_undone)
                    if (isCurrentMonth) {
                        applyTodoStyle(binding.kpiItemSaleLayout, binding.teamKpiCurrentSale,
                                binding.teamKpiSaleResult, binding.teamKpiSaleValue,
                                binding.teamKpiSalePercent)
                    } else {
                        applyUndoneStyle(binding.kpiItemSaleLayout, binding.teamKpiCurrentSale,
                                binding.teamKpiSaleResult, binding.teamKpiSaleValue,
                                binding.teamKpiSalePercent)
                    }
                }
            } else {
                binding.teamKpiCurrentSale.text = getString(R.string.common_not_value)
                binding.teamKpiSaleTarget.text = getString(R.string.common_not_value)
                binding.teamKpiSaleResult.text = getString(R.string.common_not_value)
                binding.teamKpiSaleValue.text = getString(R.string.common_not_value)
                applyUnsetStyle(binding.kpiItemSaleLayout, binding.teamKpiCurrentSale,
                        binding.teamKpiSaleResult, binding.teamKpiSaleValue,
                        binding.teamKpiSalePercent)
            }
        }
    }

    /**
     * Shows both SKU cards; item.setHeader receives the product header views and fills them
     * itself, and the values are formatted with currencySymbol.
     */
    private fun bindBestSku(item: BaseTeamProfitBean) {
        binding.bestSkuProduct.root.visibility = View.VISIBLE
        binding.bestSkuLayout.root.visibility = View.VISIBLE
        item.setHeader(binding.bestSkuProduct.nameTwo, binding.bestSkuProduct.nameThree,
                binding.bestSkuProduct.nameFour, binding.bestSkuProduct.nameOne,
                binding.bestSkuProduct.asinImage)
        binding.bestSkuLayout.apply {
            salesValue.text = item.getStandardSales(currencySymbol)
            costValue.text = item.getStandardProfit(currencySymbol)
            profitValue.text = item.getStandardProfitRate()
        }
        binding.teamKpiBestSkuTeamName.text = getString(R.string.team_kpi_set_first)
        binding.teamKpiBestSkuTeamName.text = item.getBestTeamName()
    }

    /**
     * Shows the team card and fills its name and values; titles were set once in initView.
     */
    private fun bindBestTeam(item: TeamSales) {
        binding.bestTeamLayout.root.visibility = View.VISIBLE
        binding.bestTeamName.text = item.getTeamName()
        binding.bestTeamLayout.apply {
            salesValue.text = item.getStandardSales(currencySymbol)
            costValue.text = item.getStandardProfit(currencySymbol)
            profitValue.text = item.getStandardProfitRate()
        }
    }

    /**
     * Selected month as year-month with a two-digit month, from the initial lookup or the picker's
     * confirm button; onMonthSelectClick and onKpiSettingClick read it.
     */
    private var monthKey = ""
    /**
     * Set in initView before any binding and passed to every value formatter.
     */
    private var currencySymbol = ""

    /**
     * Opens the picker on the month in monthKey; a key that does not split into two parts opens
     * nothing.
     */
    private fun onMonthSelectClick(v: View) {
        val split = monthKey.split("-")
        if (split.size == 2) {
            showMonthPicker(split[0].toInt(), split[1].toInt())
        }
    }

    /**
     * year and month are copied into locals that the date listener updates and the confirm button
     * reads, so confirming without scrolling keeps the month passed in.
     */
    private fun showMonthPicker(year: Int, month: Int) {
        var year = year
        var month = month
        // Listeners below are set again on every call, so the reused dialog captures this call's
        // locals.
        val dialogBinding = monthDialogBinding
                ?: LayoutMonthSelectorBinding.inflate(layoutInflater).also { monthDialogBinding = it }
        if (dialog == null) {
            dialog = CustomDialogBuilder(requireContext())
                    .setView(dialogBinding.root)
                    .create()

            dialogBinding.yearMonth.setTextSize(30f, true)
            dialogBinding.yearMonth.yearTv.text = getString(R.string.year)
            dialogBinding.yearMonth.monthTv.text = getString(R.string.month)
        }
        // 获取当前的年份
        var maxYear = year.toString()
        // The upper year comes from the current month key; on any exception the year passed in is
        // kept.
        try {
            maxYear = DateUtils2.getLastMonthOnly(0).split("-")[0]
        } catch (e: Exception) {
        }

        // The picker spans from 2020 up to that year.
        dialogBinding.yearMonth.setYearRange(2020, maxYear.toInt())
        dialogBinding.yearMonth.setMinDate(DateUtils2.getMinDate(2020))
        dialogBinding.yearMonth.setMaxDate(DateUtils2.getMaxDate())

        dialogBinding.yearMonth.setSelectedMonth(month, true)
        dialogBinding.yearMonth.setSelectedYear(year, true)
        dialogBinding.yearMonth.hideDayItem()
        dialogBinding.yearMonth.setOnDateSelectedListener { v, y, m, d, u ->
            year = y
            month = m
        }
        dialogBinding.actionConfirm.setOnClickListener {
            // 拼接
            val builder = StringBuilder()
            builder.append(year).append("-")
            // Pads to two digits: month 7 gives "-07", month 11 gives "-11", the form
            // applyMonthSelection parses.
            if (month < 10) {
                builder.append("0")
            }
            builder.append(month)
            monthKey = builder.toString()
            binding.monthTitle.text = String.format(getString(R.string.month_title), monthKey)
            // Bounds are recomputed before requestKpi, which sends them.
            applyMonthSelection(monthKey)
            requestKpi()
            dialog?.dismiss()
        }
        dialogBinding.actionCancel.setOnClickListener{ dialog?.dismiss() }
        dialog?.show()
    }

    /**
     * Used by hideHistoryAndResetViews when no KPI is set.
     */
    private fun hideBestSkuCard() {
        binding.teamKpiBestSkuTeamName.text = getString(R.string.team_kpi_set_first)
        binding.bestSkuProduct.root.visibility = View.GONE
        binding.bestSkuLayout.root.visibility = View.GONE
    }

    private fun hideBestTeamCard() {
        binding.bestTeamName.text = getString(R.string.team_kpi_set_first)
        binding.bestTeamLayout.root.visibility = View.GONE
    }

    /**
     * Does nothing until compareExtendData has delivered a value; missing month settings fall back
     * to an empty KpiMonth, sent with monthKey to KpiTargetActivity.
     */
    private fun onKpiSettingClick(v: View) {
        if (compareExtend == null) {
            return
        }
        val monthData = compareExtend!!.getMonthSettings() ?: KpiMonth()
        val intent = Intent(requireContext(), KpiTargetActivity::class.java)
        intent.putExtra("data", monthData)
        intent.putExtra("month", monthKey)
        startActivity(intent)
    }
}
