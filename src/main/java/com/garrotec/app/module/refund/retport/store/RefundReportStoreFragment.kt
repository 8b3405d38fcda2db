/*
 * Shows a store's refund report for the chosen date range: summary figures, a refund trend chart,
 * a list of return reasons, and a pie chart with its matching suggestion list. setupContent
 * chooses between the no-shop state and the report. For the report it creates the adapters and
 * RefundStoreViewModel, then subscribes to five observable streams that fill each section.
 * requestData turns the shared scopeTime into start and end timestamps and asks the ViewModel for
 * store figures and details. A pull-to-refresh spinner is stopped when reimbursement data or an
 * error arrives.
 */
package com.garrotec.app.module.refund.retport.store

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.databinding.LayoutRefundReportStoreBinding
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.product.bean.ScopeTimeBean
import com.garrotec.app.module.refund.retport.bean.RefundSuggestionsBean
import com.garrotec.app.module.refund.retport.bean.StoreRefundBean
import com.garrotec.app.module.refund.retport.detail.ReturnListAdapter
import com.garrotec.app.module.refund.retport.detail.SuggestionAdapter
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DayChartBuilder as ReimburseChartHelper
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import app.event.FilterCallback as DateRangeListener
import java.text.DecimalFormat

/**
 * Passed as the listener to the days group in setupDateFilter, together with the refresh layout.
 */
class RefundReportStoreFragment : BaseBindingFragment3<LayoutRefundReportStoreBinding>(), DateRangeListener {
    /**
     * Assigned only on the shop branch of setupContent, so requestData checks isInitialized and
     * sends no request before that or when there is no shop.
     */
    private lateinit var viewModel: RefundStoreViewModel

    //无店铺
    private var commonEmptyView: View? = null

    //退货原因无数据UI
    private var reasonEmptyView: View? = null
    /**
     * Each empty view is inflated from its binding stub the first time it is needed and only
     * toggled after that; the null check keeps the stub from being inflated twice.
     */
    private var suggestionEmptyView: View? = null

    //退货原因适配器
    private lateinit var returnAdapter: ReturnListAdapter

    //最新建议
    private lateinit var suggestionAdapter: SuggestionAdapter

    /**
     * When scope is true, dateScope holds a preset number of days; when false, startDate and
     * endDate hold a custom range. The same object is handed to the days group as
     * defaultDateScope, so changes made there and here are shared.
     */
    private var scopeTime = ScopeTimeBean()

    /**
     * Recomputed from scopeTime on every requestData; they hold the last range that was requested.
     */
    private var startTimeStamp: String = ""
    private var endTimeStamp: String = ""

    /**
     * Both branches redraw the chart; an empty list draws the entries from buildRecentEntries
     * unchanged, otherwise updateRefundEntries fills them from the list first.
     */
    private fun showReimburseChartByScope(scope: Int, mList: ArrayList<RefundSuggestionsBean>) {
        val dataSets = ReimburseChartHelper.buildRecentEntries(scope, context, R.string.tip_refound_goods)
        if (mList.size == 0) {
            binding.chartReimburseGoods.initDYChart(dataSets)
        } else {
            ReimburseChartHelper.updateRefundEntries(mList, dataSets, context)
            binding.chartReimburseGoods.initDYChart(dataSets)
        }
    }

    /**
     * Same as the preset version, but the entries span the custom startDate to endDate range.
     */
    private fun showReimburseChartByRange(startDate: String, endDate: String, mList: ArrayList<RefundSuggestionsBean>) {
        val dataSets = ReimburseChartHelper.buildRangeEntries(startDate, endDate, context, R.string.tip_refound_goods)
        if (mList.size == 0) {
            binding.chartReimburseGoods.initDYChart(dataSets)
        } else {
            ReimburseChartHelper.updateRefundEntries(mList, dataSets, context)
            binding.chartReimburseGoods.initDYChart(dataSets)
        }
    }

    /**
     * For example, with scope true and dateScope 7, both timestamps come from the 7-day preset
     * helpers; after a custom pick they come from the picked dates.
     */
    override fun requestData() {
        //时间戳
        if (scopeTime.scope) {
            startTimeStamp = DateUtils.getStartTimeStamp(scopeTime.dateScope)
            endTimeStamp = DateUtils.getEndTimeStamp(scopeTime.dateScope)
        } else {
            startTimeStamp = DateUtils.getSelfStartTimeStamp(scopeTime.startDate)
            endTimeStamp = DateUtils.getSelfEndTimeStamp(scopeTime.endDate)
        }
        if (this::viewModel.isInitialized) {
            viewModel.requestStoreRefund(startTimeStamp, endTimeStamp)
            viewModel.requestRefundDetails(startTimeStamp, endTimeStamp)
        }
    }

    override fun refreshData() {
        requestData()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 1000 counts as a custom pick; a missing intent or either missing
        // extra leaves the current range untouched.
        if (resultCode == 1000) {
            // 自定义日历选择
            if (data != null) {
                val startDate = data.getStringExtra("START_DATE") ?: return
                val endDate = data.getStringExtra("END_DATE") ?: return
                binding.date.selfDefineDay.text = String.format(getString(R.string.start_end_date), startDate, endDate)
                // The flag must flip before requestData so the timestamps and, later,
                // onReimburseDataLoaded use the custom dates.
                scopeTime.scope = false
                scopeTime.startDate = startDate
                scopeTime.endDate = endDate
                requestData()
            }
        }
    }

    override fun setupContent() {
        val account = UserAccountManager.getCurrentAccount()
        // A null account is handled like an empty shop: the report is hidden and no ViewModel is
        // created.
        if (account == null || account.isEmptyShop) {
            binding.normal.visibility = View.GONE
            if (commonEmptyView == null) {
                commonEmptyView = binding.commonEmpty.inflate()
            } else {
                commonEmptyView?.visibility = View.VISIBLE
            }
            // With no shop there is nothing to load, so a pull only stops the spinner.
            binding.refresh.setOnRefreshListener { stopRefreshing() }
        } else {
            //无店铺UI隐藏
            commonEmptyView?.visibility = View.GONE
            binding.normal.visibility = View.VISIBLE

            //货币符号
            val symbol = account.currencySymbol ?: "-"
            //退货原因
            returnAdapter = ReturnListAdapter(requireContext())
            //最新建议
            suggestionAdapter = SuggestionAdapter(requireContext())
            binding.returnList.layoutManager = LinearLayoutManager(context)
            binding.returnList.adapter = returnAdapter
            binding.returnList.isNestedScrollingEnabled = false

            binding.returnSuggestions.layoutManager = LinearLayoutManager(context)
            binding.returnSuggestions.adapter = suggestionAdapter
            binding.returnSuggestions.isNestedScrollingEnabled = false


            // The ViewModel is kept in this fragment's store, and the observers below attach to
            // that instance.
            viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(RefundStoreViewModel::class.java)

            //请求数据
            refreshData()

            //退款报告数据信息
            viewModel.storeRefundData().observe(this) { showStoreRefundData(symbol, it) }
            //报销金额预估
            viewModel.reimburseData().observe(this) { onReimburseDataLoaded(it) }
            //错误数据返回
            viewModel.errorMessage().observe(this) { onLoadError(it) }
            //退货原因
            viewModel.returnReasonData().observe(this) { showReturnList(it) }
            //最新建议
            viewModel.suggestionData().observe(this) { mList: ArrayList<RefundSuggestionsBean>? ->
                if (mList == null || mList.size == 0) {
                    // An empty or null suggestion list hides the title, the pie chart and the list
                    // together, so no chart is left without its rows.
                    if (suggestionEmptyView == null) {
                        suggestionEmptyView = binding.empty1.inflate()
                    } else {
                        suggestionEmptyView?.visibility = View.VISIBLE
                    }
                    binding.suggestionTitle.visibility = View.GONE
                    binding.pieChart.visibility = View.GONE
                    binding.returnSuggestions.visibility = View.GONE
                } else {
                    //无数据UI隐藏
                    suggestionEmptyView?.visibility = View.GONE
                    binding.suggestionTitle.visibility = View.VISIBLE
                    binding.pieChart.visibility = View.VISIBLE
                    binding.returnSuggestions.visibility = View.VISIBLE
                }
                // A null list stops after the visibility update; an empty non-null list still goes
                // on to setupPieChart.
                if (mList == null) return@observe
                // Total is the sum of all counts and is the denominator for every slice, e.g.
                // counts 3 and 1 give total 4.
                var total = 0
                for (item in mList) {
                    total += item.count
                }
                // Sorts the received list in place, largest first, so slice order and colour order
                // match the suggestion rows given the same list.
                mList.sortByDescending { it.count }
                setupPieChart(mList, total)
            }

            // Installed after the observers so pulls on the report reload both requests.
            binding.refresh.setOnRefreshListener { reloadData() }
        }


    }

    /**
     * Sets a 7-day default on scopeTime before it is handed to the days group.
     */
    override fun setupDateFilter() {
        //更新时间范围
        scopeTime.dateScope = 7
        binding.date.daysGroup.setRefresh(binding.refresh, this)
        binding.date.daysGroup.defaultDateScope = scopeTime
        binding.date.selfDefineDay.setOnClickListener {
            val intent = Intent(activity, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "business")
            // The picker's answer comes back through onActivityResult.
            startActivityForResult(intent, 1000)
        }
    }

    /**
     * When the bean is null every figure shows "-", but both titles are still formatted with the
     * currency symbol.
     */
    private fun showStoreRefundData(symbol: String, it: StoreRefundBean?) {
        if (it != null) {
            // 退货/赔偿数量
            binding.reimburseNum.text = Ama4sellerUtils.formatDefault(it.quantityRefund)
            //退款
            binding.reimburseMoney.text = Ama4sellerUtils.formatAccountAmount(it.refund)
            //退货金额（产品售价）
            binding.reimburseMoneyTitle.text = String.format(getString(R.string.reimburse_money_symbol), symbol)
            //退货占比
            binding.reimburseRatio.text = it.rate
            //总订单
            binding.refundOrderQuantity.text = Ama4sellerUtils.formatDefault(it.quantity)
            //名称
            binding.saleTitle.text = String.format(getString(R.string.rank_detail_sales_real), symbol)
            //真实金额
            binding.sale.text = Ama4sellerUtils.formatAccountAmount(it.principal)
        } else {
            binding.reimburseNum.text = "-"
            binding.reimburseMoney.text = "-"
            binding.reimburseMoneyTitle.text = String.format(getString(R.string.reimburse_money_symbol), symbol)
            binding.reimburseRatio.text = "-"
            binding.refundOrderQuantity.text = "-"
            binding.saleTitle.text = String.format(getString(R.string.rank_detail_sales_real), symbol)
            binding.sale.text = "-"
        }
    }

    /**
     * Expects a non-null list, since the !! throws on null; the chart type follows scopeTime.scope
     * at the time the data arrives.
     */
    private fun onReimburseDataLoaded(mList: ArrayList<RefundSuggestionsBean>?) {
        if (scopeTime.scope) {
            showReimburseChartByScope(scopeTime.dateScope, mList!!)
        } else {
            showReimburseChartByRange(scopeTime.startDate, scopeTime.endDate, mList!!)
        }
        // The refresh spinner is stopped here, so it ends when reimbursement data arrives, not
        // when the other streams deliver.
        stopRefreshing()
    }

    /**
     * An error only ends the refresh indicator; nothing is shown to the user.
     */
    private fun onLoadError(msg: String?) {
        stopRefreshing()
    }

    /**
     * The adapter always receives a list, an empty one in place of null, so stale rows are
     * cleared.
     */
    private fun showReturnList(mList: ArrayList<RefundSuggestionsBean>?) {
        if (mList == null || mList.size == 0) {
            if (reasonEmptyView == null) {
                reasonEmptyView = binding.empty.inflate()
            } else {
                reasonEmptyView?.visibility = View.VISIBLE
            }
            binding.returnList.visibility = View.GONE
        } else {
            reasonEmptyView?.visibility = View.GONE
            binding.returnList.visibility = View.VISIBLE
        }
        returnAdapter.setItems(mList ?: ArrayList())
    }

    private fun stopRefreshing() {
        binding.refresh.isRefreshing = false
    }

    private fun reloadData() {
        refreshData()
    }


    /**
     * Each slice value is a fraction of total, e.g. counts 3 and 1 with total 4 give 0.75 and
     * 0.25, in the sorted order of mList.
     */
    private fun setupPieChart(mList: ArrayList<RefundSuggestionsBean>, total: Int) {
        val entries = ArrayList<PieEntry>()
        for (item in mList) {
            val percentage = item.count * 1f / total
            entries.add(PieEntry(percentage))
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 2f
        dataSet.iconsOffset = MPPointF(0f, 0f)
        dataSet.selectionShift = 0f
        // These offsets and lengths shape the lines that lead from each slice to its label outside
        // the slice.
        dataSet.valueLinePart1OffsetPercentage = 0.9f
        dataSet.valueLinePart1Length = 0.4f
        dataSet.valueLinePart2Length = 0.6f
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        // add a lot of colors
        val colors = ArrayList<Int>()
        for (c in ColorTemplate.VORDIPLOM_COLORS) colors.add(c)
        for (c in ColorTemplate.JOYFUL_COLORS) colors.add(c)
        for (c in ColorTemplate.COLORFUL_COLORS) colors.add(c)
        for (c in ColorTemplate.LIBERTY_COLORS) colors.add(c)
        for (c in ColorTemplate.PASTEL_COLORS) colors.add(c)
        colors.add(ColorTemplate.getHoloBlue())
        dataSet.colors = colors
        val data = PieData(dataSet)
        val pFormat = PercentFormatter()
        // The percent pattern multiplies by 100, so a fraction of 0.3333 is shown as "33.33%" and
        // 0.25 as "25%".
        val df = DecimalFormat("#.##%")
        pFormat.mFormat = df
        data.setValueFormatter(pFormat)
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.BLACK)
        binding.pieChart.data = data
        // Clears any highlight left from the previous data before redraw.
        binding.pieChart.highlightValues(null)
        binding.pieChart.legend.isEnabled = false
        binding.pieChart.description.isEnabled = false
        binding.pieChart.setExtraLeftOffset(20f)
        binding.pieChart.setExtraRightOffset(20f)
        binding.pieChart.setExtraTopOffset(10f)
        binding.pieChart.setExtraBottomOffset(10f)
        binding.pieChart.invalidate()
        // The adapter gets the same sorted list, total and colour list the chart used.
        suggestionAdapter.setSuggestions(mList, total, colors)
    }

}
