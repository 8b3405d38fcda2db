/*
 * Shows a store's refund report: summary figures, a per-day refund chart, a list of refund
 * reasons, and a pie chart of refund suggestions with a matching list. loadData checks the current
 * account first. With no account or an empty shop it shows an empty state and stops; otherwise it
 * builds the adapters, creates the view model, starts a load and subscribes to the view model's
 * LiveData streams. loadData2 turns the shared scopeTime into startDate/endDate and requests
 * refund details and day data. Pull-to-refresh, the FilterCallback and the date-picker result all
 * route through loadData2.
 */
package app.refund.report

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.FilterCallback
import app.base.BaseBindingFragment
import app.refund.reason.RefundReasonAdapter
import app.refund.reason.RefundSuggestionAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutRefundReportStoreBinding
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.product.bean.ScopeTimeBean
import com.garrotec.app.module.refund.retport.bean.RefundSuggestionsBean
import com.garrotec.app.module.refund.retport.bean.StoreRefundDayBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.DayChartBuilder
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat

class StoreRefundReportFragment : BaseBindingFragment<LayoutRefundReportStoreBinding>(), FilterCallback {

    private lateinit var returnAdapter: RefundReasonAdapter

    private lateinit var suggestionAdapter: RefundSuggestionAdapter

    private lateinit var viewModel: StoreRefundViewModel

    /**
     * Shared query state. When scope is true, dateScope counts recent days; when it is false, the
     * picker's startDate/endDate strings are used. The day-data observer reads it again, so the
     * chart follows the current mode.
     */
    private var scopeTime = ScopeTimeBean()

    /**
     * Recomputed on every loadData2 call from scopeTime; they hold only the bounds of the last
     * request.
     */
    private var startDate = ""
    private var endDate = ""

    /**
     * Views inflated from stubs on first need and kept, because a stub can be inflated only once;
     * later calls just toggle visibility.
     */
    private var commonEmptyView: View? = null
    private var reasonEmptyView: View? = null
    private var suggestionEmptyView: View? = null

    override fun loadData() {
        val currentAccount = UserAccountManager.findCurrentAccount()
        // Empty path: the refresh listener only stops the spinner, and the return happens before
        // viewModel is assigned, which is why loadData2 checks isInitialized.
        if (currentAccount == null || currentAccount.isEmptyShop) {
            binding.normal.isVisible = false
            if (commonEmptyView == null) {
                commonEmptyView = binding.commonEmpty.inflate()
            } else {
                commonEmptyView?.isVisible = true
            }
            binding.refresh.setOnRefreshListener {
                binding.refresh.isRefreshing = false
            }
            return
        } else {
            commonEmptyView?.isVisible = false
            binding.normal.isVisible = true
        }
        // Falls back to "-" so the amount titles still format when the account has no symbol.
        val currencySymbol = currentAccount.currencySymbol ?: "-"
        returnAdapter = RefundReasonAdapter(requireContext())
        suggestionAdapter = RefundSuggestionAdapter(requireContext())
        binding.returnList.layoutManager = LinearLayoutManager(context)
        binding.returnList.adapter = returnAdapter
        binding.returnList.isNestedScrollingEnabled = false
        binding.returnSuggestions.layoutManager = LinearLayoutManager(context)
        binding.returnSuggestions.adapter = suggestionAdapter
        binding.returnSuggestions.isNestedScrollingEnabled = false
        // NewInstanceFactory.create builds a new instance outside the fragment's ViewModelStore,
        // so each loadData call gets a fresh view model that is not kept across configuration
        // changes.
        viewModel = ViewModelProvider.NewInstanceFactory().create(StoreRefundViewModel::class.java)
        // Requests start before the observers attach; LiveData still delivers the latest value to
        // an observer once it is attached and the lifecycle is active.
        refreshView()
        viewModel.storeRefundData.observe(this) { storeRefundBean ->
            if (storeRefundBean == null) {
                binding.reimburseNum.text = "-"
                binding.reimburseMoney.text = "-"
                binding.reimburseMoneyTitle.text = String.format(
                    getString(R.string.reimburse_money_symbol),
                    currencySymbol)
                binding.reimburseRatio.text = "-"
                binding.refundOrderQuantity.text = "-"
                binding.saleTitle.text = String.format(
                    getString(R.string.rank_detail_sales_real),
                    currencySymbol)
                binding.sale.text = "-"
                return@observe
            }
            binding.reimburseNum.text = Ama4sellerUtils.formatInteger(storeRefundBean.quantityRefund)
            binding.reimburseMoney.text = Ama4sellerUtils.formatMarketAmount(storeRefundBean.refund)
            binding.reimburseMoneyTitle.text = String.format(
                getString(R.string.reimburse_money_symbol),
                currencySymbol)
            binding.reimburseRatio.text = storeRefundBean.rate
            binding.refundOrderQuantity.text = Ama4sellerUtils.formatInteger(storeRefundBean.quantity)
            binding.saleTitle.text = String.format(
                getString(R.string.rank_detail_sales_real),
                currencySymbol)
            binding.sale.text = Ama4sellerUtils.formatMarketAmount(storeRefundBean.principal)
        }
        viewModel.dayRefundData.observe(this) { list ->
            if (scopeTime.scope) {
                initDateScopeChart(scopeTime.dateScope, list)
            } else {
                initRangeChart(scopeTime.startDate, scopeTime.endDate, list)
            }
            binding.refresh.isRefreshing = false
        }
        // Any load-state emission stops the spinner, so a failed request does not leave it
        // spinning.
        viewModel.loadStateHolder.observe(this) {
            binding.refresh.isRefreshing = false
        }
        viewModel.reasonData.observe(this) { returnReasonList ->
            if (returnReasonList.isNullOrEmpty()) {
                if (reasonEmptyView == null) {
                    reasonEmptyView = binding.empty.inflate()
                } else {
                    reasonEmptyView?.isVisible = true
                }
                binding.returnList.isVisible = false
            } else {
                reasonEmptyView?.isVisible = false
                binding.returnList.isVisible = true
            }
            returnAdapter.updateBeans(returnReasonList)
        }
        viewModel.suggestionData.observe(this) { suggestions ->
            var count = 0
            if (suggestions.isNullOrEmpty()) {
                if (suggestionEmptyView == null) {
                    suggestionEmptyView = binding.empty1.inflate()
                } else {
                    suggestionEmptyView?.isVisible = true
                }
                binding.suggestionTitle.isVisible = false
                binding.pieChart.isVisible = false
                binding.returnSuggestions.isVisible = false
            } else {
                suggestionEmptyView?.isVisible = false
                binding.suggestionTitle.isVisible = true
                binding.pieChart.isVisible = true
                binding.returnSuggestions.isVisible = true
            }
            // Total used as the pie denominator, for example counts 3 and 1 give 4.
            suggestions.forEach { bean -> count += bean.count }
            // Sorted highest count first, so the pie slices, colors and list rows share one order;
            // a single item needs no sort.
            if (suggestions.size > 1) {
                suggestions.sortWith(SuggestionCountComparator())
            }
            setPieData(suggestions, count)
        }
        // Replaces the earlier listener, so pull-to-refresh now reloads both requests.
        binding.refresh.setOnRefreshListener {
            refreshView()
        }
    }

    override fun bindEvents() {
        // Default seven-day scope is set before scopeTime is handed to the day group.
        scopeTime.dateScope = 7
        binding.date.daysGroup.setRefresh(binding.refresh, this)
        binding.date.daysGroup.setDefaultDateScope(scopeTime)
        binding.date.selfDefineDay.setOnClickListener {
            val intent = Intent(activity, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "business")
            // Request code 1000 starts the picker; onActivityResult checks the result code for the
            // same value.
            startActivityForResult(intent, 1000)
        }
    }

    override fun refreshView() {
        loadData2()
    }

    /**
     * FilterCallback entry point; it reloads with the current scopeTime like refreshView.
     */
    override fun onRefresh() = loadData2()

    fun loadData2() {
        if (scopeTime.scope) {
            // Relative mode derives both bounds from the day count.
            startDate = DateFormatUtils.dateMillisOrNow(scopeTime.dateScope)
            endDate = DateFormatUtils.endMillisOrYesterday(scopeTime.dateScope)
        } else {
            // Custom mode converts the picker's date strings to shop-day boundaries, with the end
            // taken from the day after endDate.
            startDate = DateFormatUtils.shopDayStartOf(scopeTime.startDate)
            endDate = DateFormatUtils.shopEndOfNextDayMillis(scopeTime.endDate)
        }
        // The view model only exists once a shop is bound
        if (::viewModel.isInitialized) {
            viewModel.loadRefundDetails(startDate, endDate)
            viewModel.loadRefundByDay(startDate, endDate)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Missing data or either missing extra returns silently, leaving scope and label
        // unchanged.
        if (resultCode == 1000) {
            if (data == null) {
                return
            }
            val startDate = data.getStringExtra("START_DATE")
                ?: return
            val endDate = data.getStringExtra("END_DATE")
                ?: return
            binding.date.selfDefineDay.text = String.format(getString(R.string.start_end_date), startDate, endDate)
            // Switching to custom mode here also makes the next day-data observer draw the range
            // chart.
            scopeTime.scope = false
            scopeTime.startDate = startDate
            scopeTime.endDate = endDate
            loadData2()
        }
    }

    private fun initDateScopeChart(dateScope: Int, list: ArrayList<StoreRefundDayBean>) {
        // Entries for every day in the scope are built first, so an empty list still draws a full
        // axis of days before returning.
        val entries = DayChartBuilder.buildRecentEntries(dateScope, context, R.string.tip_refound_goods)
        if (list.size == 0) {
            binding.chartReimburseGoods.initDYChart(entries)
            return
        }
        DayChartBuilder.updateRefundEntries(list, entries, context)
        binding.chartReimburseGoods.initDYChart(entries)
    }

    private fun initRangeChart(startDate: String, endDate: String, list: ArrayList<StoreRefundDayBean>) {
        // Same flow as initDateScopeChart, but the days span the custom start and end dates.
        val entries = DayChartBuilder.buildRangeEntries(startDate, endDate, context, R.string.tip_refound_goods)
        if (list.size == 0) {
            binding.chartReimburseGoods.initDYChart(entries)
            return
        }
        DayChartBuilder.updateRefundEntries(list, entries, context)
        binding.chartReimburseGoods.initDYChart(entries)
    }

    private fun setPieData(
        items: ArrayList<RefundSuggestionsBean>,
        count: Int) {
        val entries = ArrayList<PieEntry>()
        items.forEach { bean ->
            val percentage =
                1f * bean.count / count
            entries.add(PieEntry(percentage))
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 2f
        dataSet.iconsOffset = MPPointF(0f, 0f)
        // A zero shift keeps a tapped slice from growing.
        dataSet.selectionShift = 0f
        dataSet.valueLinePart1OffsetPercentage = 0.9f
        dataSet.valueLinePart1Length = 0.4f
        dataSet.valueLinePart2Length = 0.6f
        // Values are drawn outside the slices on lines sized by the two part lengths above.
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        // Palettes are concatenated into one list, and slices take colors by index from it.
        val colors = ArrayList<Int>()
        colors.addAll(ColorTemplate.VORDIPLOM_COLORS.asList())
        colors.addAll(ColorTemplate.JOYFUL_COLORS.asList())
        colors.addAll(ColorTemplate.COLORFUL_COLORS.asList())
        colors.addAll(ColorTemplate.LIBERTY_COLORS.asList())
        colors.addAll(ColorTemplate.PASTEL_COLORS.asList())
        colors.add(ColorTemplate.getHoloBlue())
        dataSet.colors = colors
        val data = PieData(dataSet)
        val formatter = PercentFormatter()
        // The % pattern multiplies by 100, so 0.3333 formats as 33.33%.
        formatter.mFormat = DecimalFormat("#.##%")
        data.setValueFormatter(formatter)
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.BLACK)
        binding.pieChart.data = data
        // Clears any highlight left from earlier data before redrawing.
        binding.pieChart.highlightValues(null)
        binding.pieChart.legend.isEnabled = false
        binding.pieChart.description.isEnabled = false
        binding.pieChart.setExtraLeftOffset(20f)
        binding.pieChart.setExtraRightOffset(20f)
        binding.pieChart.setExtraTopOffset(10f)
        binding.pieChart.setExtraBottomOffset(10f)
        binding.pieChart.invalidate()
        // The adapter receives the sorted items, the same total and the same color list used for
        // the slices.
        suggestionAdapter.updateData(items, count, colors)
    }

    // Orders suggestions by count, highest first
    private class SuggestionCountComparator : Comparator<RefundSuggestionsBean> {
        /**
         * Swapping the arguments gives descending order, and equal counts return 0, so the stable
         * sort keeps their original order.
         */
        override fun compare(old: RefundSuggestionsBean, new: RefundSuggestionsBean): Int {
            return compareValues(new.count, old.count)
        }
    }
}
