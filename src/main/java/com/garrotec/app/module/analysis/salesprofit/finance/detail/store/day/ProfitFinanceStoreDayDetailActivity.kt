/*
 * Shows one fee item's trend and breakdown table. The item and its store arrive as JSON intent
 * extras, together with the coordinates, marketplace id, time range, key and value. `initData`
 * parses the JSON, draws a one-series line chart and asks `CostDetailViewModel` for row data. Rows
 * with a visible arrow and a target activity name open that activity, passing on the time range,
 * key and value.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.store.day

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.chart.ProductTrendChart
import app.costdetail.CostDetailViewModel
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutMultiShopCompareFeeDetailBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.table.ArrowState
import com.garrotec.app.widget.table.TableRowData
import com.garrotec.app.widget.table.row.DynamicTableView
import com.google.gson.Gson

class ProfitFinanceStoreDayDetailActivity : BaseCoreActivity<LayoutMultiShopCompareFeeDetailBinding>() {

    private lateinit var viewModel: CostDetailViewModel
    private var profitInfo = ProfitInfoBean()

    //坐标
    private var coordinates = arrayListOf<String>()
    private var showLegend = true
    private var lineChartManager: ProductTrendChart? = null
    private var legendNames = arrayListOf<String>()
    private var summaryItems = arrayListOf<ProductSummaryItemBean>()

    private lateinit var timeBean: IntentTimeBean
    private lateinit var marketplaceId: String
    private lateinit var chartJson: String
    private lateinit var financeJson: String
    private lateinit var financeStore: FinanceStore

    private var key = ""
    private var value = ""

    override fun onPreInit() {
        super.onPreInit()
        // Each missing extra falls back to an empty value or a new `IntentTimeBean`.
        coordinates = intent.getStringArrayListExtra("coordinate") ?: ArrayList()
        chartJson = intent.getStringExtra("chart") ?: ""
        financeJson = intent.getStringExtra("finance") ?: ""
        marketplaceId = intent.getStringExtra("marketplaceId") ?: ""
        timeBean = intent.getParcelableExtra("intent_time") ?: IntentTimeBean()
        // If `key` is absent, the method returns before reading `value`, so both remain "". If
        // only `value` is absent, `key` keeps its extra.
        key = intent.getStringExtra("key") ?: return
        value = intent.getStringExtra("value") ?: return
    }

    override fun initToolbar() {
        super.initToolbar()
        // Temporary title; `initData` replaces it with the item name once the chart JSON is
        // parsed.
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COST_FEE)
    }

    override fun initData() {
        // If either JSON extra is empty, the method stops here. No model is created, no data is
        // requested, and no observers are attached.
        if (TextUtils.isEmpty(chartJson) || TextUtils.isEmpty(financeJson)) return
        binding.clChart.visibility = View.GONE
        binding.tipLine1.visibility = View.GONE
        binding.tvLabelName1.visibility = View.GONE
        binding.spaceView.visibility = View.GONE
        val factory = ViewModelProvider.NewInstanceFactory()
        viewModel = factory.create(CostDetailViewModel::class.java)
        binding.tvLabelName.setText(FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COST_TREND))
        val gson = Gson()
        // These parses can throw on malformed JSON; nothing here catches the error.
        profitInfo = gson.fromJson(chartJson, ProfitInfoBean::class.java)

        val financeGson = Gson()
        financeStore = financeGson.fromJson(financeJson, FinanceStore::class.java)

        lineChartManager = ProductTrendChart(binding.icChart.lcChart).apply {
            setDefaultColor("#4C82FF")
        }
        titleView.text = profitInfo.name
        refreshLineChart()
        viewModel.loadCostDetails(this, profitInfo.name, marketplaceId, timeBean,financeStore)
        // Only rows that show an arrow and name a target activity respond to a click. The target
        // is resolved by class name within this app's package.
        binding.tableView.setOnRowClickListener(object : DynamicTableView.RowClickListener {
            override fun onRowClick(rowData: TableRowData) {
                rowData.original?.let {
                    if (rowData.arrowState == ArrowState.VISIBLE && !TextUtils.isEmpty(it.targetActivityName)) {
                        val targetIntent = Intent().apply {
                            setClassName(this@ProfitFinanceStoreDayDetailActivity, rowData.original?.targetActivityName
                                    ?: "")
                            putExtra("intent_time", timeBean)
                            putExtra("key", key)
                            putExtra("value", value)
                        }
                        startActivity(targetIntent)
                    }
                }
            }
        })
        viewModel.costDetailsLiveData.observe(this) { bindTableData(it) }
        viewModel.loadStateHolder.observe(this) { showMessage(it) }
    }

    private fun bindTableData(list: List<TableRowData>) {
        // An empty result hides the list section but still passes the empty list to the table.
        binding.clList.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tableView.setData(list)

        // 是否存在可展开（带箭头）的行
        val hasExpandableRows = list.firstOrNull { it.arrowState == ArrowState.VISIBLE } != null
        updateTableHeaders(hasExpandableRows)
    }

    private fun showMessage(message: String) {
        Ama4sellerUtils.showToast(this, message)
    }

    // 更新表头，金额列标题带货币符号
    private fun updateTableHeaders(hasExpandableRows: Boolean) {
        val currencySymbol = Marketplace.getCurrencySymbol(marketplaceId)
        val localizedCredits = FilterRadioLabels.getLocalizedString(R.string.finance_credits)
        val localizedDebits = FilterRadioLabels.getLocalizedString(R.string.finance_debits)

        val creditsHeaderText = Ama4sellerUtils.formatBracketed(this, localizedCredits, currencySymbol)
        val debitsHeaderText = Ama4sellerUtils.formatBracketed(this, localizedDebits, currencySymbol)

        val displayHeaders = listOf(FilterRadioLabels.getLocalizedString(R.string.web_report_detail), creditsHeaderText, debitsHeaderText)

        binding.tableView.setHeaders(displayHeaders, hasExpandableRows)
    }


    /**
     * Does nothing if the chart was never created. Otherwise it redraws with a single series named
     * after the item, using the item's `chartDate` over `coordinates`. The numeric fields of
     * `ProductSummaryItemBean` are passed as zero.
     */
    private fun refreshLineChart() {
        lineChartManager?.let {
            it.setMarketplaceId(marketplaceId)
            // `showLegend` is never reassigned in this class, so the dual-axis mode is always
            // enabled.
            it.setDualAxisEnabled(showLegend)
            summaryItems = arrayListOf(ProductSummaryItemBean(0.0, 0.0, 0.0, false,
                    profitInfo.name, true, profitInfo.chartDate))
            legendNames = arrayListOf(profitInfo.name)
            it.updateChart(this, legendNames, summaryItems, coordinates)
        }
    }
}
