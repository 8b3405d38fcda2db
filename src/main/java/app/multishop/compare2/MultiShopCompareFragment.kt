/*
 * Draws a line chart of one chosen metric across several series from the activity's shopDataMap,
 * with a colour legend and a touch marker that lists each series' value for a date. refresh asks
 * ShopProfitSummaryViewModel for the series and legend labels, keeps the labels and dates, and
 * passes the series to buildSummaryItems. The summaryData observer copies the resulting rows into
 * productList and redraws the chart and legend. Picking a metric in the bottom sheet replaces
 * selectedFilters and redraws only the chart. legendLabels, chartDates and productList are shared
 * state that refreshChart reads by index.
 */
package app.multishop.compare2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.databinding.ItemMarkerInfoBinding
import com.garrotec.app.databinding.LayoutMultiShopCompareCoreBinding
import com.garrotec.app.databinding.LayoutProductSelectBinding
import com.garrotec.app.module.analysis.salesprofit.shops.multi.MultiShopCompareActivity
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.ColumnSettingSheet
import com.garrotec.app.widget.PriceMarkerView
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import app.base.BaseBindingFragment2
import app.chart.ChartStyler

class MultiShopCompareFragment : BaseBindingFragment2<LayoutMultiShopCompareCoreBinding>() {

    private lateinit var mBottomSheet: ColumnSettingSheet
    private lateinit var mViewModel: ShopProfitSummaryViewModel
    private var productList = ArrayList<ProductSummaryItemBean>()
    /**
     * Holds one label per series in line order. refreshChart reads entry i for the i-th line, so
     * it needs at least as many entries as the selected rows have series.
     */
    private val legendLabels = ArrayList<String>()
    /**
     * Holds the localized names of metrics to draw; a row is drawn only when its name equals an
     * entry exactly. The sort sheet always leaves a single entry.
     */
    private val selectedFilters = ArrayList<String>()
    /**
     * Holds the dates of the first chart series; x value i on the chart maps to chartDates[i].
     */
    private val chartDates = ArrayList<String>()

    override fun initData() {
        mViewModel = ViewModelProvider.NewInstanceFactory().create(ShopProfitSummaryViewModel::class.java)

        ChartStyler.applyStyle(binding.icChart.icChart.lcChart)

        // Set default selected filter
        selectedFilters.add(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT))

        // Set up observer
        mViewModel.summaryData.observe(this) { list ->
            productList.clear()
            productList.addAll(list)
            refreshChart()
            refreshLegend()
        }

        // Initial data load
        refresh()
    }

    override fun initView() {
        with(binding) {
            clFilter.tvFilter1.setBackgroundResource(R.drawable.bg_new_input)
            clFilter.tvFilter2.visibility = View.GONE
            clFilter.tvFilter3.visibility = View.GONE
            icChart.tipLine.visibility = View.GONE
            icChart.tvLabelName.visibility = View.GONE
            icChart.root.setOnClickListener {
                // Tapping the chart area passes null, which clears any highlight and hides the
                // marker.
                icChart.icChart.lcChart.highlightValues(null)
            }
            icChart.rvList.visibility = View.GONE
            clFilter.tvFilter1.setOnClickListener {
                showSortDialog()
            }
            clFilter.tvFilter1.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT)
            tvTip.visibility = View.VISIBLE
            tvTip.text = FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_TAB_BRANCH_TIP)
        }
    }

    override fun refresh() {
        if (!isAdded || !this::mViewModel.isInitialized || activity !is MultiShopCompareActivity) return

        val shopMap = (activity as MultiShopCompareActivity).shopDataMap
        // first is the list of series, each a list of dated points; second is the legend labels.
        val buildResult = mViewModel.buildChartAndLabels(shopMap)
        val charts = buildResult.first
        val labels = buildResult.second
        // Labels and dates are reset and refilled before buildSummaryItems, so a redraw triggered
        // from it reads the new values.
        legendLabels.clear()
        chartDates.clear()
        legendLabels.addAll(labels)

        // Dates come from the first series only; with no series, chartDates stays empty.
        if (charts.isNotEmpty()) {
            chartDates.addAll(charts.first().map { it.date })
        }
        mViewModel.buildSummaryItems(charts)
    }

    private fun showSortDialog() {
        // Built on first open and reused afterwards.
        if (!::mBottomSheet.isInitialized) {
            mBottomSheet = ColumnSettingSheet(requireContext())
            val view = View.inflate(requireContext(), R.layout.layout_product_select, null)
            val binding = LayoutProductSelectBinding.bind(view)
            binding.rbSort1.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT)
            binding.rbSort2.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_ORDERS)
            binding.rbSort3.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_COST)
            binding.rbSort4.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_GROSS_REVENUE)
            binding.rbSort5.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES)
            binding.rbSort6.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NET_SALES_COUNT)
            // Options 5 and 6 are made visible, giving six metrics. Their texts must equal row
            // names from the view model for refreshChart to find the rows.
            binding.rbSort5.visibility = View.VISIBLE
            binding.rbSort6.visibility = View.VISIBLE
            mBottomSheet.setContentView(view)
            // Only the chart is redrawn; the legend lists series, not metrics, so it does not
            // change.
            binding.sortGroup.setOnCheckedChangeListener { _, _ ->
                mBottomSheet.dismiss()
                val text = binding.sortGroup.findViewById<RadioButton>(binding.sortGroup.checkedRadioButtonId).text
                this@MultiShopCompareFragment.binding.clFilter.tvFilter1.text = text
                selectedFilters.clear()
                selectedFilters.add(text.toString())
                refreshChart()
            }
        }
        mBottomSheet.show()
    }

    private fun refreshChart() {
        val list = productList
        val realList = ArrayList<ProductSummaryItemBean>()
        list.forEach {
            if (selectedFilters.contains(it.name)) {
                realList.add(it)
            }
        }
        val entries = ArrayList<Entry>()
        val dataSets = ArrayList<List<Entry>>()
        val pointValues1 = ArrayList<ArrayList<String>>()
        binding.icChart.icChart.lcChart.highlightValues(null)
        binding.icChart.icChart.lcChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                val index = value.toInt()
                // Negative values and indexes past the last date get no label. For example, 2.7
                // truncates to index 2, and -0.5 is rejected by the sign check even though it
                // would truncate to 0.
                return if (value < 0 || index >= chartDates.size) {
                    ""
                } else {
                    DateFormatUtils.toMonthDay(chartDates[index])
                }
            }
        }
        binding.icChart.icChart.lcChart.axisLeft.valueFormatter = LeftAxisValueFormatter()
        binding.icChart.icChart.lcChart.axisRight.valueFormatter = RightAxisValueFormatter()
        // One zero point per date, used by the invisible highlight line built below.
        for (i in chartDates.indices) {
            entries.add(Entry(i.toFloat(), 0f))
        }
        realList.forEach { item ->
            item.manyChartDate.forEachIndexed { index, list ->
                val dataSet = ArrayList<Entry>()
                val pointSet = ArrayList<String>()
                list.forEachIndexed { idx, value ->
                    if (item.showCurrency) {
                        val currency = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue.orEmpty()
                        pointSet.add(Ama4sellerUtils.formatByMarketplace(currency, value.toFloat().toDouble()))
                    } else if (item.percentage) {
                        // Percentage values arrive as fractions, so 0.125 is passed on as 12.5.
                        pointSet.add(Ama4sellerUtils.formatPercentage(value.toFloat() * 100))
                    } else {
                        pointSet.add(Ama4sellerUtils.formatDefault(value.toFloat().toDouble()))
                    }
                    // The x value is the point's position in its own list, so it lines up with
                    // chartDates only when the series has one value per date.
                    dataSet.add(Entry(idx.toFloat(), value.toFloat()))
                }
                dataSets.add(dataSet)
                pointValues1.add(pointSet)
            }
        }
        binding.icChart.icChart.lcChart.setNoDataText(FilterRadioLabels.getLocalizedString(R.string.global_nodata))
        // clear drops the old data. If the check below fails, the chart stays empty and shows the
        // no-data text.
        binding.icChart.icChart.lcChart.clear()
        if (pointValues1.isNotEmpty() && pointValues1.last().isNotEmpty()) {
            val lineDataSetList = ArrayList<ILineDataSet>()
            // A transparent line spanning every date; it is the only set with highlighting
            // enabled. Touches select it, which draws the vertical highlight line and opens the
            // marker.
            val lineDataSet = LineDataSet(entries, "")
            lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
            lineDataSet.isHighlightEnabled = true
            lineDataSet.color = Color.TRANSPARENT
            lineDataSet.setDrawHighlightIndicators(false)
            lineDataSet.setDrawVerticalHighlightIndicator(true)
            lineDataSet.highLightColor = Color.parseColor("#C8C8FF")
            lineDataSet.highlightLineWidth = 2f
            lineDataSet.setDrawValues(false)
            lineDataSet.setDrawCircleHole(false)
            lineDataSet.setDrawCircles(false)
            lineDataSetList.add(lineDataSet)
            val showChartList = ArrayList<ChartBean>()
            // The first marker entry carries the dates. Later entries follow the line order, each
            // with its colour, legend label and formatted values.
            showChartList.add(ChartBean(R.color.common_9, "", "", chartDates))
            //常规折线
            dataSets.forEachIndexed { dataSetIndex, dataSet ->
                val chartColor = Ama4sellerUtils.chartColor(requireContext(), dataSetIndex)
                val lineSet = LineDataSet(dataSet, "")
                lineSet.axisDependency = YAxis.AxisDependency.LEFT
                lineSet.color = chartColor
                lineSet.lineWidth = 2f
                lineSet.isHighlightEnabled = false
                lineSet.circleColor = chartColor
                // A single point draws no line segment, so a circle is shown in that case.
                lineSet.setDrawCircles(dataSets[dataSetIndex].size == 1)
                lineSet.setDrawValues(false)
                lineSet.setDrawCircleHole(false)

                lineDataSetList.add(lineSet)
                // Throws IndexOutOfBoundsException if there are fewer legend labels than series.
                val labels = legendLabels[dataSetIndex]
                val text = pointValues1[dataSetIndex]
                showChartList.add(ChartBean(chartColor, labels, "", text))
            }
            val lineData = LineData(lineDataSetList)
            lineData.setValueTextColor(Color.WHITE)
            lineData.setValueTextSize(9f)
            binding.icChart.icChart.lcChart.data = lineData
            binding.icChart.icChart.lcChart.marker = PriceMarkerView(requireContext(), showChartList)
            // Animates along x over 500 ms, with no y animation.
            binding.icChart.icChart.lcChart.animateXY(500, 0)
        }
    }

    private fun refreshLegend() {
        // Chips are rebuilt from scratch on each call, so repeated updates do not add duplicates.
        binding.icChart.icChart.flLegend.removeAllViews()
        legendLabels.forEachIndexed { index, name ->
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_marker_info, null)
            val binding = ItemMarkerInfoBinding.bind(view)
            binding.tvValue.text = name
            binding.tvValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
            binding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
            binding.tvColon.visibility = View.GONE
            binding.view.visibility = View.VISIBLE
            (binding.viewTip.background.mutate() as GradientDrawable).setColor(Ama4sellerUtils.chartColor(requireContext(), index))
            this@MultiShopCompareFragment.binding.icChart.icChart.flLegend.addView(view)
        }
    }

    /**
     * Both axes use the same compact number format.
     */
    private class LeftAxisValueFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String = Ama4sellerUtils.formatCompact(value)
    }

    private class RightAxisValueFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String = Ama4sellerUtils.formatCompact(value)
    }
}
