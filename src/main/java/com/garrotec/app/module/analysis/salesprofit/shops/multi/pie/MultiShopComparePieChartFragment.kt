/*
 * Shows each part's share of the comparison data as a pie chart with a matching table, both filled
 * from the pie view model. refresh passes the host activity's shopDataMap to loadShopData;
 * profitData replaces profitInfoList and redraws the pie, and tableData rebuilds the table.
 * Tapping a row opens the detail activity with the matching profit item, the current totals and
 * the chart dates taken from the same map.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi.pie

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.chart.PieChartHelper as PieChartManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutMultiShopComparePieBinding
import com.garrotec.app.module.analysis.salesprofit.bean.ShopProfitBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.MultiShopCompareActivity
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreDayBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.pie.detail.MultiShopComparePieChartDetailActivity
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.table.ArrowState
import com.garrotec.app.widget.table.TableRowData
import com.garrotec.app.widget.table.row.DynamicTableView
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson

/**
 * @Desc: 多店铺对比界面--分析-PieChart页面
 */
class MultiShopComparePieChartFragment : BaseBindingFragment2<LayoutMultiShopComparePieBinding>() {

    /**
     * Null until initView creates it; refresh and the row click do nothing while it is null.
     */
    private var viewModel: MultiShopComparePieViewModel? = null
    private var pieChartManager: PieChartManager? = null

    /**
     * 利润数据列表, 对于点击图例事件(一表格点击事件)
     */
    private val profitInfoList = ArrayList<ProfitInfoBean>()
    /**
     * 颜色列表
     */
    private val colorList = arrayListOf<Int>()

    override fun initView() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiShopComparePieViewModel::class.java)
        // 初始化饼图管理器
        pieChartManager = PieChartManager(requireContext(), binding.pieChart)
        // 初始化颜色列表
        resources.getIntArray(R.array.chart_color).forEach {
            colorList.add(it)
        }
        viewModel!!.profitData.observe(this) {
            profitInfoList.clear()
            profitInfoList.addAll(it)
            updatePieChart(it)
        }
        viewModel!!.tableData.observe(this) {
            setupTable(it)
        }
        refresh()
    }

    override fun initData() {
        // Three header columns: detail, proportion and cost, with the account's currency symbol,
        // or "$", worked into the cost title.
        val headers = arrayListOf<String?>()
        // 详情信息
        headers.add(ResourceHelper.getString(R.string.web_report_detail))
        // 百分比
        headers.add(ResourceHelper.getString(R.string._GLOBAL_PARAMETER_PROPORTION))
        // 成本
        headers.add(
            Ama4sellerUtils.formatString(
                requireContext(),
                ResourceHelper.getString(R.string._COMMON_TH_COST),
                UserAccountManager.currentAccount()?.userInfo?.currencySymbolValue ?: "$"
            )
        )
        binding.tableView.setHeaders(headers, true)
        binding.tableView.verticalPadding = 10f
    }

    override fun refresh() {
        if (this.isAdded && viewModel != null && activity is MultiShopCompareActivity) {
            viewModel?.loadShopData(requireContext(), (activity as MultiShopCompareActivity).shopDataMap)
        }
    }

    /**
     * 设置表格数据
     */
    private fun setupTable(data: MutableList<TableRowData>) {
        binding.tableView.setData(data)
        // 点击表格跳转详情
        binding.tableView.setOnRowClickListener(object : DynamicTableView.OnRowClickListener2 {
            override fun onRowClick(rowData: TableRowData) {
                // Rows whose arrowState is INVISIBLE do not open details, and neither does any tap
                // once the fragment is detached or hosted outside MultiShopCompareActivity.
                if (!this@MultiShopComparePieChartFragment.isAdded || viewModel == null
                    || activity !is MultiShopCompareActivity
                    || rowData.arrowState == ArrowState.INVISIBLE) {
                    return
                }
                val map = (activity as MultiShopCompareActivity).shopDataMap
                val chartData =
                    profitInfoList.firstOrNull { it.className == rowData.id } ?: ProfitInfoBean()
                // Missing now or chart entries fall back to empty beans; a value of another type
                // under either key would fail the cast.
                val cycleData = (map["now"] ?: MultiShopCompareCoreBean()) as MultiShopCompareCoreBean
                val chartCycleData =
                    (map["chart"] ?: MultiShopCompareCoreDayBean()) as MultiShopCompareCoreDayBean
                val intent = Intent(requireContext(), MultiShopComparePieChartDetailActivity::class.java)
                // 传入坐标
                val coordinate = chartCycleData.sum.map { chartData -> chartData.date }
                intent.putStringArrayListExtra("coordinate", coordinate as ArrayList<String>?)
                intent.putExtra("chart", Gson().toJson(chartData))
                intent.putExtra("intent_time", (activity as MultiShopCompareActivity).intentTime)
                // 传入销售概览
                intent.putExtra("sale_profit", Gson().toJson(cycleData))
                startActivity(intent)
            }
        })
    }

    /**
     * 更新饼图。
     * @param data MutableList<ProfitInfoBean> 根据百分比动态构建 List<PieEntry> 数据。
     */
    private fun updatePieChart(data: MutableList<ProfitInfoBean>) {
        // Empty data leaves the previously drawn pie as it is.
        if (data.isEmpty()) {
            return
        }
        val values: MutableList<PieEntry> = ArrayList()
        data.forEach {
            val proportion: Float = it.proportion.toFloat()
            // Zero or negative shares become 0 so no slice has a negative size; example: 0.6, 0.4
            // and -0.1 give entries 0.6, 0.4 and 0.
            values.add(
                if (proportion > 0f) {
                    PieEntry(proportion)
                } else {
                    // 百分比不大于0时按0处理
                    PieEntry(0f)
                }
            )
        }
        if (pieChartManager == null) {
            return
        }
        // When every share is 0, a single full slice of 100 in home_bg_color with centre text
        // 0.00% is drawn instead, because a pie of zeros would show nothing.
        val chartPercent = values.firstOrNull { p-> p.value != 0f } ?: run {
            binding.pieChart.setDrawCenterText(true)
            binding.pieChart.centerText = "0.00%"
            pieChartManager?.setColorList(arrayListOf(ContextCompat.getColor(requireContext(), R.color.home_bg_color)))
            pieChartManager?.setEntries(arrayListOf(PieEntry(100f)))
            return
        }
        // With at least one non-zero share, the centre text is turned off and the real entries are
        // drawn with the chart colors.
        binding.pieChart.setDrawCenterText(false)
        binding.pieChart.centerText = ""
        pieChartManager?.setColorList(colorList)
        pieChartManager?.setEntries(values)
    }

}
