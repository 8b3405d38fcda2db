/*
 * Draws a multi-line chart comparing the selected shops on one metric at a time. refresh asks the
 * view model for chart data for the activity's selected shops, keeps the returned legend labels
 * and the first series' dates, and passes the data back through setChartData. Each emission of
 * summaries() replaces productList and redraws chart and legend. updateChart keeps only items
 * whose name is in selectedSorts, turns every series in their manyChartDate into a line with
 * matching marker text, and lays a transparent full-width line underneath to carry the touch
 * highlight. The sort sheet swaps the metric and redraws locally without reloading.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi.line

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.chart.ChartStyler
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.ItemMarkerInfoBinding
import com.garrotec.app.databinding.LayoutMultiShopCompareCoreBinding
import com.garrotec.app.databinding.LayoutProductSelectBinding
import com.garrotec.app.module.analysis.salesprofit.shops.multi.MultiShopCompareActivity
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.PriceMarkerView
import com.garrotec.app.widget.SortBottomSheet
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class MultiShopCompareLineChartFragment : BaseBindingFragment2<LayoutMultiShopCompareCoreBinding>() {

    private lateinit var viewModel: MultiShopCompareViewModel

    /**
     * Latest items from summaries(); each item's name is matched against selectedSorts, and its
     * manyChartDate holds one value list per line.
     */
    private val productList = ArrayList<ProductSummaryItemBean>()
    /**
     * One label per line, indexed like the lines in updateChart, so it must hold at least as many
     * entries as there are series to draw.
     */
    private val legendLabels = ArrayList<String>()
    /**
     * Holds exactly one metric name at a time; it starts as the sales amount label, matching
     * tvFilter1's initial text.
     */
    private val selectedSorts = ArrayList<String>()
    /**
     * Dates of the x axis, filled in refresh and read by the axis formatter and the blank
     * highlight line.
     */
    private val chartDates = ArrayList<String>()
    private var bottomSheet: SortBottomSheet? = null

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiShopCompareViewModel::class.java)
        // 设置图表样式
        ChartStyler.style(binding.icChart.icChart.lcChart)
        // Must equal a product name exactly, since updateChart filters productList with contains
        // on these names.
        selectedSorts.add(ResourceHelper.getString(R.string._COMMON_TH_SALES_MOUNT))
        // Chart and legend are rebuilt from scratch on each emission, reading chartDates and
        // legendLabels that refresh fills before it calls setChartData.
        viewModel.summaries().observe(this) { data ->
            productList.clear()
            productList.addAll(data)
            updateChart()
            updateLegend()
        }
        refresh()
    }

    override fun initView() {
        binding.clFilter.tvFilter1.setBackgroundResource(R.drawable.bg_new_input)
        binding.clFilter.tvFilter2.visibility = View.GONE
        binding.clFilter.tvFilter3.visibility = View.GONE
        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
        // Tapping the chart container clears any highlight, which also hides the marker.
        binding.icChart.root.setOnClickListener {
            binding.icChart.icChart.lcChart.highlightValues(null)
        }
        binding.icChart.rvList.visibility = View.GONE
        binding.clFilter.tvFilter1.setOnClickListener { showSortDialog() }
        binding.clFilter.tvFilter1.text = ResourceHelper.getString(R.string._COMMON_TH_SALES_MOUNT)
        binding.tvTip.visibility = View.VISIBLE
        binding.tvTip.text = ResourceHelper.getString(R.string._MULTI_SHOP_TAB_BRANCH_TIP)
    }

    override fun refresh() {
        if (isAdded && ::viewModel.isInitialized && activity is MultiShopCompareActivity) {
            val (data, legend) = viewModel.fetchChartData((activity as MultiShopCompareActivity).selectedShops())
            legendLabels.clear()
            chartDates.clear()
            legendLabels.addAll(legend)
            // Takes the dates of the first series only, so every line shares that x axis; with no
            // data the axis is left empty.
            chartDates.addAll(data.firstOrNull()?.map { it.date } ?: ArrayList<String>())
            viewModel.setChartData(data)
        }
    }

    private fun updateChart() {
        // 选中的数据
        val showList = productList.filter { selectedSorts.contains(it.name) }
        val dataSet = ArrayList<ILineDataSet>()
        val blankData = ArrayList<Entry>()
        val showData = ArrayList<ArrayList<Entry>>()
        val tipsData = ArrayList<ArrayList<String>>()
        binding.icChart.icChart.lcChart.highlightValues(null)
        // Maps an x index to chartDates with the year removed; indexes outside 0 to size-1 get an
        // empty label. Example: with 7 dates, 6.0 gives the seventh date and 7.0 gives nothing.
        binding.icChart.icChart.lcChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if (value >= 0 && value.toInt() < chartDates.size) {
                    return DateUtils.removeYear(chartDates[value.toInt()])
                }
                return ""
            }
        }
        binding.icChart.icChart.lcChart.axisLeft.valueFormatter = AxisLeftFormatter()
        binding.icChart.icChart.lcChart.axisRight.valueFormatter = AxisRightFormatter()
        // 默认数据的绘制---设置为透明
        for (index in chartDates.indices) {
            blankData.add(Entry(index.toFloat(), 0f))
        }
        showList.forEach {
            for (index in it.manyChartDate.indices) {
                val value = ArrayList<Entry>()
                val tip = ArrayList<String>()
                for (i in it.manyChartDate[index].indices) {
                    // Currency items get the account's currency symbol (empty when there is no
                    // account), percentage items show the value times 100, and the rest use the
                    // default formatter; the plotted y is the raw number in all three cases.
                    // Example: a percentage of 0.125 is plotted at 0.125 and its tip formats 12.5.
                    if (it.showCurrency) {
                        value.add(Entry(i.toFloat(), (it.manyChartDate[index][i]).toFloat()))
                        tip.add(
                            Ama4sellerUtils.formatCurrency(
                                UserAccountManager.currentAccount()?.userInfo?.currencySymbolValue.orEmpty(),
                                (it.manyChartDate[index][i]).toDouble()
                            )
                        )
                    } else {
                        if (it.percentage) {
                            value.add(Entry(i.toFloat(), (it.manyChartDate[index][i]).toFloat()))
                            tip.add(Ama4sellerUtils.formatPercentage((it.manyChartDate[index][i] * 100).toFloat()))
                        } else {
                            value.add(Entry(i.toFloat(), (it.manyChartDate[index][i]).toFloat()))
                            tip.add(Ama4sellerUtils.formatDefault((it.manyChartDate[index][i]).toDouble()))
                        }
                    }
                }
                showData.add(value)
                tipsData.add(tip)
            }
        }
        binding.icChart.icChart.lcChart.setNoDataText(ResourceHelper.getString(R.string.global_nodata))
        // Clears before the empty check so that, with nothing to draw, the old lines disappear and
        // the no-data text set above shows.
        binding.icChart.icChart.lcChart.clear()
        if (tipsData.isEmpty() || tipsData.last().isEmpty()) {
            return
        }
        // 添加透明数据
        val blankDataset = LineDataSet(blankData, "")
        blankDataset.axisDependency = YAxis.AxisDependency.LEFT
        blankDataset.setHighlightEnabled(true)
        blankDataset.color = Color.TRANSPARENT
        blankDataset.setDrawHighlightIndicators(false)
        blankDataset.setDrawVerticalHighlightIndicator(true)
        blankDataset.highLightColor = Color.parseColor("#C8C8FF")
        blankDataset.highlightLineWidth = 2f
        blankDataset.setDrawValues(false)
        blankDataset.setDrawCircleHole(false)
        blankDataset.setDrawCircles(false)
        dataSet.add(blankDataset)
        // The marker reads these beans alongside the datasets: the first holds the dates, then one
        // bean per series with its legend label and formatted tips. Example: three shops give one
        // blank set plus three lines, and four beans.
        val beans = ArrayList<ChartBean>()
        beans.add(
            ChartBean(
                R.color.common_9,
                "",
                "",
                chartDates
            )
        )
        for (index in showData.indices) {
            // Same index-based color as updateLegend, so each line matches its legend swatch.
            val color = Ama4sellerUtils.chartColor(requireContext(), index)
            val mDataSet = LineDataSet(showData[index], "")
            mDataSet.axisDependency = YAxis.AxisDependency.LEFT
            mDataSet.color = color
            mDataSet.lineWidth = 2.0f
            mDataSet.setHighlightEnabled(false)
            mDataSet.setCircleColor(color)
            // Circles only for a one-point series, since a single point draws no line segment.
            mDataSet.setDrawCircles(showData[index].size == 1)
            mDataSet.setDrawValues(false)
            mDataSet.setDrawCircleHole(false)
            dataSet.add(mDataSet)
            beans.add(
                ChartBean(
                    color,
                    legendLabels[index],
                    "",
                    tipsData[index]
                )
            )
        }
        val lineData = LineData(dataSet)
        lineData.setValueTextColor(Color.WHITE)
        lineData.setValueTextSize(9f)
        binding.icChart.icChart.lcChart.data = lineData
        binding.icChart.icChart.lcChart.marker = PriceMarkerView(requireContext(), beans)
        binding.icChart.icChart.lcChart.animateXY(500, 0)
    }

    private fun showSortDialog() {
        // Built once and reused, keeping the last checked option between openings.
        if (bottomSheet == null) {
            bottomSheet = SortBottomSheet(requireContext())
            val view = View.inflate(requireContext(), R.layout.layout_product_select, null)
            val selectBinding = LayoutProductSelectBinding.bind(view)
            selectBinding.rbSort1.text =
                ResourceHelper.getString(R.string._COMMON_TH_SALES_MOUNT)
            selectBinding.rbSort2.text = ResourceHelper.getString(R.string._COMMON_TH_ORDERS)
            selectBinding.rbSort3.text = ResourceHelper.getString(R.string._COMMON_TH_COST)
            selectBinding.rbSort4.text = ResourceHelper.getString(R.string._COMMON_TH_GROSS_REVENUE)
            selectBinding.rbSort5.text = ResourceHelper.getString(R.string._COMMON_TH_NET_SALES)
            selectBinding.rbSort6.text =
                ResourceHelper.getString(R.string._COMMON_TH_NET_SALES_COUNT)
            selectBinding.rbSort5.visibility = View.VISIBLE
            selectBinding.rbSort6.visibility = View.VISIBLE
            bottomSheet?.setContentView(view)
            // The checked button's text becomes both the filter label and the only entry of
            // selectedSorts, so these option labels must equal product names for any line to
            // appear; the chart is redrawn from productList without a new request.
            selectBinding.sortGroup.setOnCheckedChangeListener { _, _ ->
                bottomSheet?.dismiss()
                val tvTitle =
                    selectBinding.sortGroup.findViewById<RadioButton>(selectBinding.sortGroup.checkedRadioButtonId).text
                binding.clFilter.tvFilter1.text = tvTitle
                selectedSorts.clear()
                selectedSorts.add(tvTitle.toString())
                updateChart()
            }
        }
        bottomSheet?.show()
    }

    private fun updateLegend() {
        binding.icChart.icChart.flLegend.removeAllViews()
        for (index in legendLabels.indices) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_marker_info, null)
            val markerBinding = ItemMarkerInfoBinding.bind(view)
            markerBinding.tvValue.text = legendLabels[index]
            markerBinding.tvValue.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.common_9
                )
            )
            markerBinding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
            markerBinding.tvColon.visibility = View.GONE
            markerBinding.view.visibility = View.VISIBLE
            // The swatch background must be a GradientDrawable for this cast; its fill uses the
            // same index color as the matching line.
            val drawable = markerBinding.viewTip.background as GradientDrawable
            val color = Ama4sellerUtils.chartColor(requireContext(), index)
            drawable.setColor(color)
            binding.icChart.icChart.flLegend.addView(view)
        }
    }
}
