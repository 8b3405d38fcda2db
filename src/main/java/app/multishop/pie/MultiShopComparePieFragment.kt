/*
 * Shows a cost-breakdown pie chart and a matching table for the multi-shop comparison screen.
 * initData creates the view model, the chart helper and the palette, subscribes to the view
 * model's two LiveData streams, then calls refresh, which asks the view model to rebuild
 * everything from the host activity's shopDataMap. Profit items arrive through profitInfoLiveData,
 * are cached in profitInfoList and drawn as slices. Table rows arrive through tableRowsLiveData
 * and get a click handler that opens the detail screen for the clicked cost item. A click made
 * before any items arrive sends a default-constructed item.
 */
package app.multishop.pie

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment2
import app.chart.PieChartHelper
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiShopComparePieBinding
import com.garrotec.app.module.analysis.salesprofit.shops.multi.MultiShopCompareActivity
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.core.MultiShopCompareCoreDayBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.pie.detail.MultiShopComparePieChartDetailActivity
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.table.ArrowState
import com.garrotec.app.widget.table.TableRowData
import com.garrotec.app.widget.table.row.DynamicTableView
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson

class MultiShopComparePieFragment : BaseBindingFragment2<LayoutMultiShopComparePieBinding>() {

    /**
     * Latest items from the view model, kept so a row click can find the item whose className
     * equals the row id.
     */
    private val profitInfoList = arrayListOf<ProfitInfoBean>()
    private lateinit var viewModel: MultiShopCompareViewModel
    /**
     * Null until initData runs; updatePieChart draws nothing while it is null.
     */
    private var pieChartManager: PieChartHelper? = null
    /**
     * Filled once in initData from the chart_color array resource and used as the palette whenever
     * at least one slice is nonzero.
     */
    private val colorList = arrayListOf<Int>()

    /**
     * Replaces the table content and registers a new row click listener every time the rows
     * change.
     */
    private fun bindTableRows(list: List<TableRowData>) {
        binding.tableView.setData(list)
        binding.tableView.setOnRowClickListener(object : DynamicTableView.RowClickListener {
            override fun onRowClick(rowData: TableRowData) {
                // Clicks are ignored when the fragment is detached, before initData, outside the
                // compare activity, or on rows with a hidden arrow, which covers the total row and
                // the rows the view model marks as having no detail page.
                if (isAdded && ::viewModel.isInitialized && activity is MultiShopCompareActivity && rowData.arrowState != ArrowState.INVISIBLE) {
                    val activity = activity as MultiShopCompareActivity
                    val dataMap = activity.shopDataMap
                    // Row ids are the items' className values, so this finds the item for the
                    // clicked row; an unknown id sends a default-constructed item.
                    val levelOneProfit = profitInfoList.firstOrNull { it.className == rowData.id } ?: ProfitInfoBean()
                    // A missing entry falls back to an empty bean, but an entry of another type
                    // makes the cast throw.
                    val saleProfit = (dataMap["now"] ?: MultiShopCompareCoreBean()) as MultiShopCompareCoreBean
                    val chart = (dataMap["chart"] ?: MultiShopCompareCoreDayBean()) as MultiShopCompareCoreDayBean

                    val intent = Intent(requireContext(), MultiShopComparePieChartDetailActivity::class.java)
                    // X-axis labels for the detail chart, taken as the date of each per-day entry
                    // in list order.
                    val coordinate = chart.sum.mapTo(ArrayList<String>()) { it.date }
                    intent.putStringArrayListExtra("coordinate", coordinate)
                    // Beans are passed as JSON strings, so the detail activity must parse them
                    // back into the same types.
                    intent.putExtra("chart", Gson().toJson(levelOneProfit))
                    intent.putExtra("intent_time", activity.getOrCreateTimeBean())
                    intent.putExtra("sale_profit", Gson().toJson(saleProfit))

                    startActivity(intent)
                }
            }
        })
    }

    /**
     * Turns each item's proportion into one slice; an empty list leaves the chart as it was.
     */
    private fun updatePieChart(list: List<ProfitInfoBean>) {
        if (list.isNotEmpty()) {
            val entries = arrayListOf<PieEntry>()
            for (profitInfo in list) {
                // Zero or negative values become zero-sized slices, so slice positions stay
                // aligned with list positions.
                val value = profitInfo.proportion.toFloat()
                when {
                    value > 0 -> entries.add(PieEntry(value))
                    else -> entries.add(PieEntry(0f))
                }
            }
            if (pieChartManager != null) {
                // Example: proportions 0.6, -0.1 and 0 give slices 0.6, 0 and 0, which takes this
                // branch; if every value is zero or below, the else branch draws the full neutral
                // circle.
                if (entries.firstOrNull { it.value != 0f } != null) {
                    binding.pieChart.setDrawCenterText(false)
                    binding.pieChart.centerText = ""
                    pieChartManager?.apply {
                        setColorList(this@MultiShopComparePieFragment.colorList)
                        setEntries(entries)
                    }
                } else {
                    // all slices are zero: draw a single neutral full circle instead
                    binding.pieChart.setDrawCenterText(true)
                    binding.pieChart.centerText = "0.00%"
                    pieChartManager?.apply {
                        setColorList(arrayListOf(ContextCompat.getColor(requireContext(), R.color.home_bg_color)))
                        setEntries(arrayListOf(PieEntry(100f)))
                    }
                }
            }
        }
    }


    /**
     * Sets three headers: the detail label, the proportion, and the cost label joined to the
     * account currency symbol, which falls back to "$" when no account is found.
     */
    override fun initView() {
        val percent = FilterRadioLabels.getLocalizedString(R.string._GLOBAL_PARAMETER_PROPORTION)
        val cost = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_COST)
        val currency = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"
        val labelCost = Ama4sellerUtils.formatBracketed(requireContext(), cost, currency)
        binding.tableView.setHeaders(arrayOf(FilterRadioLabels.getLocalizedString(R.string.web_report_detail), percent,labelCost ).toList(), true)
        binding.tableView.verticalPadding = 10f
    }

    override fun initData() {
        // NewInstanceFactory.create returns a fresh instance that no ViewModelStore keeps, so it
        // lives only as long as this field.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiShopCompareViewModel::class.java)

        pieChartManager = PieChartHelper(requireContext(), binding.pieChart)

        val idArray = resources.getIntArray(R.array.chart_color)
        for (color in idArray) {
            colorList.add(color)
        }
        // The cache is replaced before drawing so the chart and later row clicks work from the
        // same list.
        viewModel.profitInfoLiveData.observe(this) { list ->
            profitInfoList.clear()
            profitInfoList.addAll(list)
            updatePieChart(list)
        }
        viewModel.tableRowsLiveData.observe(this) { bindTableRows(it) }
        // The first load starts only after the view model, the chart helper and both observers
        // exist.
        refresh()
    }

    /**
     * Rebuilds the data from the host activity's shopDataMap; it does nothing before initData or
     * when the host is not the compare activity.
     */
    override fun refresh() {
        if (isAdded && ::viewModel.isInitialized && activity is MultiShopCompareActivity) {
            val activity = activity as MultiShopCompareActivity
            viewModel.loadProfitData(requireContext(), activity.shopDataMap)
        }
    }
}
