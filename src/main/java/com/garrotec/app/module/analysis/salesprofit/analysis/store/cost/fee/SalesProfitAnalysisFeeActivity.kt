/*
 * Shows a trend chart and a detail table for one cost item picked in the cost breakdown. onPreInit
 * reads the extras: date coordinates, the item and the summary as Gson JSON, type, marketplace,
 * time range and an optional value. initData stops early if either JSON string is missing.
 * Otherwise it parses both, draws one line of the item's chartDate over the coordinates, asks
 * SalesCostViewModel for detail rows, and shows the table once rows arrive. A row with a visible
 * arrow and a target activity name opens that activity with the time range, type and value.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.store.cost.fee

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.chart.ProductTrendChart
import app.marketplace2.Marketplace
import app.salesprofit.detail.SalesCostViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutMultiShopCompareFeeDetailBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.table.ArrowState
import com.garrotec.app.widget.table.TableRowData
import com.garrotec.app.widget.table.row.DynamicTableView
import com.google.gson.Gson

class SalesProfitAnalysisFeeActivity : BaseCoreActivity<LayoutMultiShopCompareFeeDetailBinding>() {
    private lateinit var chartJson: String
    private lateinit var saleJson: String
    private lateinit var marketplaceId: String
    private var coordinates = arrayListOf<String>()
    private var legendNames = arrayListOf<String>()
    private var chartItems = arrayListOf<ProductSummaryItemBean>()
    private var type: String = ""
    private var showLegend = true
    private var lineChartManager: ProductTrendChart? = null
    private var profitInfo: ProfitInfoBean = ProfitInfoBean()
    private lateinit var viewModel: SalesCostViewModel
    private lateinit var timeBean : IntentTimeBean
    private lateinit var saleProfitBaseBean: SalesProfitSummary
    private var value: String = ""

    override fun onPreInit() {
        super.onPreInit()
        coordinates = intent.getStringArrayListExtra("coordinate") ?: arrayListOf()
        chartJson = intent.getStringExtra("chart") ?: ""
        type = this.intent.getStringExtra("type") ?: ""
        marketplaceId = this.intent.getStringExtra("marketplaceId") ?: ""
        saleJson = this.intent.getStringExtra("sale_profit") ?: ""
        timeBean = this.intent.getParcelableExtra("intent_time") ?: IntentTimeBean()
        // This is the last statement, so the early return only leaves value as "" when the extra
        // is absent.
        value = this.intent.getStringExtra("value") ?: return
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COST_FEE)
    }

    override fun initData() {
        // If either JSON is missing, no view model, chart, headers or click handler is set up.
        if (TextUtils.isEmpty(chartJson) || TextUtils.isEmpty(saleJson)) return
        // The list stays hidden until the view model emits a non-empty row list.
        binding.clList.visibility = View.GONE
        val mGson = Gson()
        profitInfo = mGson.fromJson(chartJson, ProfitInfoBean::class.java)
        // The chart section is shown only when the parsed item allows it.
        binding.clChart.visibility = if (profitInfo.showChart) View.VISIBLE else View.GONE
        saleProfitBaseBean = mGson.fromJson(saleJson, SalesProfitSummary::class.java)
        // 获取数据
        viewModel = ViewModelProvider.NewInstanceFactory().create(SalesCostViewModel::class.java)
        // The context is assigned before loadCostDetails is called.
        viewModel.context = this
        // 图表
        lineChartManager = ProductTrendChart(binding.icChart.lcChart).apply {
            setDefaultColor("#4C82FF")
        }

        // The item name replaces the title set in initToolbar.
        titleView.text = profitInfo.name
        loadChart()
        // The request uses the item name together with type, marketplace, time range and summary.
        viewModel.loadCostDetails(profitInfo.name, type!!, marketplaceId, timeBean, saleProfitBaseBean)

        // LiveData passes its latest value to a new observer, so a result set before this call is
        // still shown.
        viewModel.liveData.observe(this) { itemBeanList ->
            binding.clList.visibility = if (itemBeanList!!.isNotEmpty()) View.VISIBLE else View.GONE
            binding.tableView.setData(itemBeanList)
        }
        viewModel.loadStateHolder.observe(this) { str ->
            Ama4sellerUtils.showToast(this, str!!)
        }

        setupTableHeaders()

        binding.tableView.setOnRowClickListener(object : DynamicTableView.RowClickListener {
            override fun onRowClick(rowData: TableRowData) {
                 rowData.original?.let {
                     if (rowData.arrowState == ArrowState.VISIBLE) {
                         if (!TextUtils.isEmpty(it.targetActivityName)) {
                             val intent = Intent().apply {
                                 // setClassName with this activity as context resolves the target
                                 // name within this app's package.
                                 setClassName(this@SalesProfitAnalysisFeeActivity, it.targetActivityName)
                                 putExtra("intent_time", timeBean)
                                 // The type is sent under "key", not "type".
                                 putExtra("key", this@SalesProfitAnalysisFeeActivity.type)
                                 putExtra("value", value)
                             }

                             startActivity(intent)

                         }
                     }
                 }
            }

        })
    }


    /**
     * Plots one series named after the item, holding its chartDate, against the coordinates from
     * the intent; showLegend is never changed here, so dual axis stays enabled.
     */
    private fun loadChart() {
        lineChartManager?.apply {
            setMarketplaceId(marketplaceId)
            setDualAxisEnabled(showLegend)
            // 折线
            chartItems = arrayListOf(ProductSummaryItemBean(
                0.0,
                0.0,
                0.0,
                false,
                profitInfo.name,
                true,
                profitInfo.chartDate
            ))
            legendNames = arrayListOf(profitInfo.name)
            updateChart(this@SalesProfitAnalysisFeeActivity, legendNames, chartItems, coordinates)
        }
    }

    private  fun setupTableHeaders() {
        val currencySymbol = Marketplace.getCurrencySymbol(marketplaceId)
        val costSales = Ama4sellerUtils.formatBracketed(this@SalesProfitAnalysisFeeActivity, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_INCOME), "$currencySymbol")
        val cost = Ama4sellerUtils.formatBracketed(this@SalesProfitAnalysisFeeActivity, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_COST), "$currencySymbol")
        // A weight of 2.5 widens the detail column relative to the two amount columns, which are
        // bracketed with the currency symbol.
        this.binding.tableView.firstColumnWeight = 2.5f
        this.binding.tableView.setHeaders(listOf(FilterRadioLabels.getLocalizedString(R.string.web_report_detail), costSales, cost))
    }



}
