/*
 * Shows the summary's costs as a pie chart and a table, and opens a fee detail screen for a tapped
 * row. initView builds the view model and chart helper, loads the colour palette, and observes two
 * streams: profit items, which are cached in profitList and drawn as slices, and ready-made table
 * rows. refresh reads marketplace, time range, time zone, summary, daily profits, type and tax
 * rate from a parent SalesProfitAnalysisStoreFragment or a hosting
 * SalesProfitAnalysisAsinDetailActivity. It then rebuilds the headers for that marketplace's
 * currency and asks the view model to load. A row click matches the row id against the cached
 * profit names and sends that item, with the shared state, to SalesProfitAnalysisFeeActivity.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.store.cost

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutMultiShopComparePieBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.asin.detail.SalesProfitAnalysisAsinDetailActivity
import com.garrotec.app.module.analysis.salesprofit.analysis.store.SalesProfitAnalysisStoreFragment
import com.garrotec.app.module.analysis.salesprofit.analysis.store.cost.fee.SalesProfitAnalysisFeeActivity
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.table.ArrowState
import com.garrotec.app.widget.table.TableRowData
import com.garrotec.app.widget.table.row.DynamicTableView
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import app.marketplace2.Marketplace as MarketplaceHelper
import app.chart.PieChartHelper as PieChartManager

class SalesProfitAnalysisCostFragment : BaseBindingFragment2<LayoutMultiShopComparePieBinding>() {

    private lateinit var viewModel: SalesProfitCostViewModel
    private var pieChartManager: PieChartManager? = null
    private var intentTime: IntentTimeBean = IntentTimeBean()
    /**
     * Default zone, replaced on every refresh that finds a host.
     */
    private var timeZone: String = "America/Los_Angeles"
    private var summary: SalesProfitSummary = SalesProfitSummary()
    /**
     * Mirrors the latest profitLiveData emission, so row clicks can look up the full item by name.
     */
    private var profitList: ArrayList<ProfitInfoBean> = ArrayList()
    private var marketplaceId : String = ""
    private var type:String = ""
    /**
     * Only the ASIN detail activity sets this, and it is forwarded only when non-empty.
     */
    private var value : String = ""
    /**
     * Palette loaded once from R.array.chart_color and used when at least one slice is non-zero.
     */
    private val chartColors=ArrayList<Int>()
    /**
     * The dates of these entries become the x-axis coordinates sent to the fee screen.
     */
    private var dayProfits = arrayListOf<DayAsinProfit>()


    override fun initView() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(SalesProfitCostViewModel::class.java)
        pieChartManager = PieChartManager(requireContext(), binding.pieChart)
        resources.getIntArray(R.array.chart_color).forEach { colorValue ->
            chartColors.add(colorValue)
        }
        // Clearing first keeps profitList equal to the newest emission instead of piling up old
        // items.
        viewModel.profitLiveData.observe(this) {
            profitList.clear()
            profitList.addAll(it)
            updatePieChart(it)
        }
        viewModel.tableDataLiveData.observe(this) {
            bindTableData(it)
        }
    }

    override fun initData() {
        // marketplaceId is still empty here, so the cost header has no real currency until refresh
        // rebuilds it.
        setupTableHeaders()
        binding.tableView.setVerticalPadding(10.0f)
        binding.root.setBackgroundResource(R.drawable.bg_tab_bottom)
        binding.tvTip.visibility = View.VISIBLE
        binding.tvTip.text = ResourceHelper.getString(R.string.APP_cost_center_guide)
    }

    override fun refresh() {
        if (isAdded) {
            val currentAccount = UserAccountManager.getCurrentAccount()
            // With no current account, -1 is passed as the shop id.
            marketplaceId = UserAccountManager.getMarketplaceId(currentAccount?.localShopId?:-1)
            setupTableHeaders()
            val cal = this.parentFragment
            // The parent store fragment takes priority over the hosting activity.
            if (cal != null && cal is SalesProfitAnalysisStoreFragment) {
                intentTime = cal.getIntentTime()
                timeZone = cal.getTimeZone()
                summary = cal.getSummary()
                dayProfits=cal.getDayAsinProfits()
                type = "store"
                val taxRate = cal.getTaxRate()
                // Loading is skipped until initView has created the view model.
                if (::viewModel.isInitialized) {
                    // The marketplace is set before loadData so the load uses the current shop's
                    // marketplace.
                    viewModel.setMarketplaceId(marketplaceId)
                    viewModel.loadData(requireContext(), summary, dayProfits, type, taxRate)
                }
            } else if (activity != null && activity is SalesProfitAnalysisAsinDetailActivity) {
                intentTime = (activity as SalesProfitAnalysisAsinDetailActivity).getIntentTime()
                timeZone = (activity as SalesProfitAnalysisAsinDetailActivity).getTimeZone()
                summary = (activity as SalesProfitAnalysisAsinDetailActivity).getSummary()
                dayProfits=(activity as SalesProfitAnalysisAsinDetailActivity).getDayAsinProfits()
                // Unlike the store branch, which fixes type to "store", the ASIN activity supplies
                // both type and value.
                type = (activity as SalesProfitAnalysisAsinDetailActivity).getType()
                value = (activity as SalesProfitAnalysisAsinDetailActivity).getValue()
                val taxRate = (activity as SalesProfitAnalysisAsinDetailActivity).getTaxRate()
                if (::viewModel.isInitialized) {
                    viewModel.setMarketplaceId(marketplaceId)
                    viewModel.loadData(requireContext(), summary, dayProfits, type, taxRate)
                }
            }
        }
    }

    private fun setupTableHeaders() {
        val propertyName = ResourceHelper.getString(R.string._GLOBAL_PARAMETER_PROPORTION)
        val totalCost =
            Ama4sellerUtils.formatWithProportion(
                requireContext(),
                ResourceHelper.getString(R.string._COMMON_TH_COST),
                MarketplaceHelper.getCurrencySymbol(marketplaceId)
            )
        // Three columns: detail, proportion, and cost labelled with the currency symbol.
        binding.tableView.setHeaders(listOf( ResourceHelper.getString(R.string.web_report_detail),propertyName, totalCost), true)
    }

    private fun bindTableData(list: List<TableRowData>) {
        binding.tableView.setData(list)
        // The listener is replaced each time new table data arrives.
        binding.tableView.setOnRowClickListener(object : DynamicTableView.OnRowClickListener2 {
            override fun onRowClick(rowData: TableRowData) {
                if (isAdded && ::viewModel.isInitialized) {
                    // Rows whose arrow is hidden do not open the detail screen.
                    if(rowData.arrowState == ArrowState.INVISIBLE){
                        return
                    }
                    // Row ids are compared with item names; if none matches, an empty
                    // ProfitInfoBean is sent.
                    val selectInfo =
                        profitList.firstOrNull { it.name == rowData.id } ?: ProfitInfoBean()
                    val intent = Intent(requireContext(), SalesProfitAnalysisFeeActivity::class.java)
                    // 10 is only the starting capacity; the list grows to one date per dayProfits
                    // entry.
                    val coordinate=ArrayList<String>(10)
                    dayProfits.forEach {
                        coordinate.add(it.date)
                    }
                    intent.putStringArrayListExtra("coordinate",coordinate)
                    // The fee activity parses "chart" and "sale_profit" back from JSON with Gson.
                    intent.putExtra("chart", Gson().toJson(selectInfo))
                    intent.putExtra("type", type)
                    if (value.isNotEmpty()) {
                        intent.putExtra("value", value)
                    }
                    intent.putExtra("intent_time", intentTime)
                    intent.putExtra("marketplaceId", marketplaceId)
                    intent.putExtra("sale_profit", Gson().toJson(summary))
                    startActivity(intent)
                }
            }
        })
    }

    private fun updatePieChart(list: List<ProfitInfoBean>) {
        // An empty list leaves the current chart unchanged.
        if (list.isEmpty()) return
        val pieEntryList = arrayListOf<PieEntry>()
        list.forEach {
            // Zero or negative proportions become empty slices, so 0.4 and -0.1 give entries 0.4
            // and 0.
            val value = it.proportion.toFloat()
            if (value > 0) {
                pieEntryList.add(PieEntry(value))
            } else {
                pieEntryList.add(PieEntry(0f))
            }
        }
        pieChartManager?.let { chart ->
            // all slices empty: show a single placeholder slice
            if (pieEntryList.firstOrNull{it.value!=0f}==null) {
                binding.pieChart.setDrawCenterText(true)
                binding.pieChart.centerText = "0.00%"
                chart.setColorList(arrayListOf(ContextCompat.getColor(requireContext(),R.color.home_bg_color)))
                chart.setEntries(arrayListOf(PieEntry(100f)))
            } else {
                binding.pieChart.setDrawCenterText(false)
                binding.pieChart.centerText = ""
                chart.setColorList(chartColors)
                chart.setEntries(pieEntryList)
            }
        }
    }
}
