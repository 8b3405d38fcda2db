/*
 * Shows one cost or fee entry in detail, with a trend chart for that entry and a table of its
 * detail rows. onPreInit copies the coordinate labels, two JSON strings and a time bean out of the
 * intent, and initData relies on those fields being filled. initData parses the JSON, sets up the
 * chart and asks CostDetailViewModel to load rows for the entry name. Rows come back through
 * liveData into the table, and load errors come back through loadStateHolder as toasts.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi.pie.detail

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.chart.ProductTrendChart
import com.garrotec.app.R
import com.garrotec.app.widget.table.TableRowData
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutMultiShopCompareFeeDetailBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import app.analysis.costdetail.CostDetailViewModel

class MultiShopComparePieChartDetailActivity : BaseCoreActivity<LayoutMultiShopCompareFeeDetailBinding>() {
    private lateinit var viewModel: CostDetailViewModel
    private var coordinates: ArrayList<String> = arrayListOf()
    private var profitInfo = ProfitInfoBean()
    private lateinit var chartJson: String
    private lateinit var saleJson: String
    private lateinit var saleProfitBaseBean: MultiShopCompareCoreBean
    private lateinit var mLineChartManager: ProductTrendChart
    private lateinit var timeBean: IntentTimeBean

    /**
     * Read once when the activity is constructed, from the current account, and falls back to "$"
     * when there is no account or no symbol; the chart and the table headers both use it.
     */
    private var currencySymbol = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue
            ?: "$"
    /**
     * Never reassigned in this class, so the chart's dual-axis mode is always enabled.
     */
    private var showLegend = true

    private var names: ArrayList<String> = arrayListOf()

    private var summaries: ArrayList<ProductSummaryItemBean> = arrayListOf()

    override fun onPreInit() {
        super.onPreInit()
        // Every missing extra falls back to an empty value, so the lateinit strings are always
        // assigned; an empty JSON string makes initData stop early.
        coordinates = intent.getStringArrayListExtra("coordinate") ?: arrayListOf()
        chartJson = intent.getStringExtra("chart") ?: ""
        saleJson = intent.getStringExtra("sale_profit") ?: ""
        timeBean = intent.getParcelableExtra<IntentTimeBean>("intent_time") ?: IntentTimeBean()

    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COST_FEE)
    }

    override fun initData() {
        // With either JSON missing nothing is shown, and viewModel, mLineChartManager and
        // saleProfitBaseBean stay uninitialized.
        if (TextUtils.isEmpty(chartJson) || TextUtils.isEmpty(saleJson)) {
            return
        }
        // The list section stays hidden until bindDetailList receives a non-empty result.
        binding.clList.visibility = View.GONE
        val gson = Gson()
        profitInfo = gson.fromJson(chartJson, ProfitInfoBean::class.java)
        binding.clChart.visibility = if (profitInfo.showChart) View.VISIBLE else View.GONE
        saleProfitBaseBean = gson.fromJson<MultiShopCompareCoreBean>(saleJson, MultiShopCompareCoreBean::class.java)
        // Calls the factory directly rather than going through a ViewModelProvider store, so each
        // run of initData builds a fresh view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CostDetailViewModel::class.java)
        mLineChartManager = ProductTrendChart(binding.icChart.lcChart)
        mLineChartManager.setDefaultColor("#4C82FF")
        // Replaces the generic title set in initToolbar with the name of the parsed entry.
        titleView.text = profitInfo.name
        // Must come after mLineChartManager is assigned, because initLineChart's isInitialized
        // guard would otherwise skip all the chart setup.
        initLineChart()
        viewModel.showCostDetailByType(this, profitInfo.name, timeBean, saleProfitBaseBean)
        // Loading starts before the observers are attached, but LiveData delivers its latest value
        // to an observer once it becomes active, so an early result is still received.
        viewModel.liveData.observe(this) {
            bindDetailList(it)
        }
        viewModel.loadStateHolder.observe(this) {
            showError(it)
        }
        setTableHeaders()
    }
    /**
     * An empty list hides the table section, but the empty list is still passed to the table so
     * any old rows are replaced.
     */
    private fun bindDetailList(list: List<TableRowData>) {
        binding.clList.visibility = if (list.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tableView.setData(list)
    }

    private fun showError(it: String) {
        Ama4sellerUtils.showToast(this, it)
    }

    /**
     * Builds three headers: the detail label, then income and cost, each with the currency symbol
     * in brackets; the first column's weight of 2.5 is set before the headers are applied.
     */
    private fun setTableHeaders() {
        val table = listOf(
                FilterRadioLabels.getLocalizedString(R.string.web_report_detail),
                //收入
                Ama4sellerUtils.formatBracketed(this, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_INCOME), currencySymbol),
                //成本
                Ama4sellerUtils.formatBracketed(this, FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_ANALYSIS_DETAIL_COST), currencySymbol))
        //修改第一列宽度并添加表头数据
        binding.tableView.firstColumnWeight = 2.5F
        binding.tableView.setHeaders(table)
    }

    /**
     * Plots a single series named after the entry, against the coordinate labels from the intent:
     * one summary bean with zeros in its first three numeric arguments, the entry name and the
     * entry's chartDate.
     */
    private fun initLineChart() {
        if (::mLineChartManager.isInitialized) {
            mLineChartManager.setCurrencySymbol(currencySymbol)
            mLineChartManager.setDualAxisEnabled(showLegend)
            summaries = arrayListOf(ProductSummaryItemBean(0.0, 0.0, 0.0, false, profitInfo.name, true, profitInfo.chartDate))
            names = arrayListOf(profitInfo.name)
            mLineChartManager.updateChart(this, names, summaries, coordinates)
        }
    }
}
