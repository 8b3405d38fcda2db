/*
 * Shows an ad placement's metrics as a selectable summary list that drives a line chart and a pie
 * chart. The view model supplies two streams: date labels, which are only stored in xLabels, and
 * summary items, which refill the list and redraw both charts. Picking a metric in the list
 * replaces selectedNames and redraws both charts too. Because dates are only stored, they must
 * arrive before the totals, or the axis and helper line use the old labels until the next redraw.
 * refresh() pulls the filter map from the host activity and hands it to the view model, whose
 * emissions then flow back through the observers.
 */
package com.garrotec.app.module.analysis.ad.manager.placement.detail

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.ItemMarkerInfoBinding
import com.garrotec.app.databinding.LayoutAdPlacementChartBinding
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.PriceMarkerView
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import app.chart.ChartStyler
import app.chart.PieChartHelper as PieChartManager

class AdPlacementDetailIndexChartFragment :
    BaseBindingFragment2<LayoutAdPlacementChartBinding>() {
    /**
     * Falls back to "$" when there is no current account; it is only passed to the summary list.
     */
    private var currencySymbol = UserAccountManager.currentAccount()?.currencySymbol ?: "$"
    /**
     * Names of the chosen summary items; both charts keep only items whose name is in this list.
     * It starts with the impression metric.
     */
    private val selectedNames = ArrayList<String>()
    private lateinit var adapter: MultiProductAdapter
    private lateinit var pieAdapter: SalesProfitCostViewModel
    /**
     * Date labels for the x axis, where x value i shows label i; also sets how many points the
     * invisible helper line gets.
     */
    private var xLabels = emptyList<String>()
    private lateinit var viewModel: AdPlacementDetailViewModel
    /**
     * Replaced as a whole on each totals emission, never merged.
     */
    private var summaryItems = ArrayList<ProductSummaryItemBean>()
    private lateinit var pieChartManager: PieChartManager
    /**
     * Stays empty until initData resolves it from the current account.
     */
    private var shopId = ""

    /**
     * Title i names line series i and legend entry i, so a selected item must not have more series
     * than there are titles here.
     */
    private val legendTitles = arrayListOf(
        ResourceHelper.getString(R.string.ad_manager_first_page),
        ResourceHelper.getString(R.string.ad_manage_settings_RestOfSearch),
        ResourceHelper.getString(R.string.ad_manager_product_detail),
        ResourceHelper.getString(R.string.ad_manage_placement_offAmazon),
        ResourceHelper.getString(R.string.report_review_all)
    )

    /**
     * Builds one slice per pie entry of the selected items, skipping the "all" entry by comparing
     * its name with the localized string, and turns zero or negative proportions into 0. For
     * example [0.4, -0.1, 0.6] becomes slices 0.4, 0, 0.6. The list below the pie shows only the
     * first selected item.
     */
    private fun updatePieChart() {
        val selectedItems = ArrayList<ProductSummaryItemBean>()
        summaryItems.forEach {
            if (selectedNames.contains(it.name)) selectedItems.add(it)
        }
        val showList = ArrayList<PieEntry>()

        selectedItems.forEach {
            it.pieChartDate.forEach { data ->
                if (data.name != ResourceHelper.getString(R.string._COMMON_SELECTOR_ALL)) {
                    if (data.proportion.toFloat() > 0) {
                        showList.add(PieEntry(data.proportion.toFloat()))
                    } else {
                        showList.add(PieEntry(0f))
                    }
                }
            }
        }
        // Guards allow a call before initData has created the adapter and chart manager.
        if (::pieAdapter.isInitialized) {
            if (::pieChartManager.isInitialized) {
                // Gives the list the pie's colors so each row's swatch matches its slice.
                pieAdapter.setColors(pieChartManager.getColors())
            }
            // With nothing selected, an empty bean clears the title and the list.
            val itemBean = selectedItems.firstOrNull() ?: ProductSummaryItemBean()
            binding.tvIndex.text = itemBean.name
            pieAdapter.setFormat(itemBean.showCurrency, itemBean.percentage)
            pieAdapter.setPieData(itemBean.pieChartDate)
        }
        // Title and empty text are reset on every call, because an earlier call may have hidden or
        // replaced them.
        binding.suggestionTitle.isVisible = true
        binding.tvPieEmpty.text = ResourceHelper.getString(R.string.global_nodata)
        if (::pieChartManager.isInitialized) {
            // 判断 showList 里面是否有数据，有数据 则显示图表，否则显示空白
            if (showList.any { it.value != 0f }) {
                pieChartManager.setEntries(showList)
                binding.pieChart.isVisible = true
                binding.tvPieEmpty.isVisible = false
            } else {
                // No slices at all means the metric has no breakdown, so the "unsupported" text
                // replaces no-data. Slices that are all zero, such as [0, 0], keep the no-data
                // text.
                if (showList.isEmpty()) {
                    binding.suggestionTitle.isVisible = false
                    binding.tvPieEmpty.text =
                        ResourceHelper.getString(R.string.ad_performance_chart_unsupport)
                }
                binding.pieChart.clear()
                binding.pieChart.isVisible = false
                binding.tvPieEmpty.isVisible = true
            }
        }
    }

    /**
     * Builds one line per series of each selected item. Point x is its index in the series, so it
     * lines up with xLabels. Each point also gets a display string for the marker.
     */
    private fun updateLineChart() {
        val selectedItems = ArrayList<ProductSummaryItemBean>()
        // 填充显示的数据
        summaryItems.forEach {
            if (selectedNames.contains(it.name)) selectedItems.add(it)
        }

        val entries1 = ArrayList<Entry>()
        val entries = ArrayList<List<Entry>>()
        val showText = ArrayList<List<String>>()
        // Drops any highlight first so the marker does not point at an index from the old data.
        binding.icChart.lcChart.highlightValues(null)
        binding.icChart.lcChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Returns an empty label for x values outside the stored dates.
                if (value < 0 || value.toInt() >= xLabels.size) return ""
                return DateUtils.removeYear(xLabels[value.toInt()])
            }
        }
        binding.icChart.lcChart.axisLeft.valueFormatter = LeftAxisFormatter()
        binding.icChart.lcChart.axisRight.valueFormatter = RightAxisFormatter()
        for (i in xLabels.indices) {
            entries1.add(Entry(i.toFloat(), 0f))
        }
        selectedItems.forEach {
            for (i in it.manyChartDate.indices) {
                val list = ArrayList<Entry>()
                val showList = ArrayList<String>()
                it.manyChartDate[i].indices.forEach { index ->
                    when {
                        // Currency formatting wins over percentage when both flags are set.
                        it.showCurrency -> {
                            showList.add(
                                Ama4sellerUtils.formatCurrency(
                                    shopId,
                                    it.manyChartDate[i][index].toFloat().toDouble()
                                )
                            )
                        }
                        it.percentage -> {
                            // Percentage values are fractions: 0.123 is shown through
                            // formatPercentage(12.3).
                            showList.add(Ama4sellerUtils.formatPercentage(it.manyChartDate[i][index].toFloat() * 100))
                        }
                        else -> {
                            showList.add(
                                Ama4sellerUtils.formatDefault(
                                    it.manyChartDate[i][index].toFloat().toDouble()
                                )
                            )
                        }
                    }
                    list.add(
                        Entry(
                            index.toFloat(),
                            it.manyChartDate[i][index].toFloat()
                        )
                    )
                }
                entries.add(list)
                showText.add(showList)
            }
        }

        binding.icChart.lcChart.setNoDataText(ResourceHelper.getString(R.string.global_nodata))
        binding.icChart.lcChart.clear()
        // Leaves the cleared chart showing the no-data text. Only the last series is checked for
        // emptiness.
        if (showText.isEmpty() || showText.last().isEmpty()) return

        val dataSets = ArrayList<ILineDataSet>()

        // 辅助线
        val d1 = LineDataSet(entries1, "")
        d1.axisDependency = YAxis.AxisDependency.LEFT
        d1.isHighlightEnabled = true
        d1.color = Color.TRANSPARENT
        d1.setDrawHighlightIndicators(false)
        d1.setDrawVerticalHighlightIndicator(true)
        d1.highLightColor = Color.parseColor("#C8C8FF")
        d1.highlightLineWidth = 2f
        d1.setDrawValues(false)
        d1.setDrawCircleHole(false)
        d1.setDrawCircles(false)
        dataSets.add(d1)
        // 标记的数据
        val chartData = ArrayList<ChartBean>()
        // Marker entry 0 holds the dates in grey and pairs with the helper line at data set 0.
        // Each later entry pairs with the line after it.
        chartData.add(ChartBean(R.color.common_9, "", "", xLabels))

        // 直线
        for (index in entries.indices) {
            // Same color index as buildLegend, so legend swatch i matches line i.
            val color = Ama4sellerUtils.chartColor(requireContext(), index)
            val d = LineDataSet(entries[index], "")
            d.axisDependency = YAxis.AxisDependency.LEFT
            d.color = color
            d.lineWidth = 2f
            d.isHighlightEnabled = false
            d.setCircleColor(color)
            // Circles are drawn only for a single-point series, since one point draws no line
            // segment.
            d.setDrawCircles(entries[index].size == 1)
            d.setDrawValues(false)
            d.setDrawCircleHole(false)
            dataSets.add(d)
            chartData.add(ChartBean(color, legendTitles[index], "", showText[index]))
        }

        val data = LineData(dataSets)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        binding.icChart.lcChart.data = data
        binding.icChart.lcChart.marker = PriceMarkerView(requireContext(), chartData)
        // Animates along x for one second, with no y animation.
        binding.icChart.lcChart.animateXY(1000, 0)
    }

    /**
     * Tapping the chart container removes the highlight and its marker.
     */
    private fun clearLineHighlight(v: View) {
        binding.icChart.lcChart.highlightValues(null)
    }

    /**
     * The active tab is bold 14sp, the other is regular 12sp. The underline views and the chart
     * containers swap with it. showPieTab mirrors this.
     */
    private fun showLineTab(v: View) {
        binding.tvLine.textSize = 14f
        binding.tvLine.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        binding.tvLine.typeface = Typeface.DEFAULT_BOLD

        binding.tvPie.textSize = 12f
        binding.tvPie.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
        binding.tvPie.typeface = Typeface.DEFAULT

        binding.linePie.isVisible = false
        binding.lineLine.isVisible = true
        binding.icChart.root.isVisible = true
        binding.llPie.isVisible = false
    }

    private fun showPieTab(v: View) {
        binding.tvPie.textSize = 14f
        binding.tvPie.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        binding.tvPie.typeface = Typeface.DEFAULT_BOLD

        binding.tvLine.textSize = 12f
        binding.tvLine.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
        binding.tvLine.typeface = Typeface.DEFAULT

        binding.linePie.isVisible = true
        binding.lineLine.isVisible = false
        binding.icChart.root.isVisible = false
        binding.llPie.isVisible = true
    }

    /**
     * Removes old views first so repeated calls do not stack entries. The viewTip background must
     * be a GradientDrawable or the cast throws.
     */
    private fun buildLegend() {
        binding.icChart.flLegend.removeAllViews()
        for (i in legendTitles.indices) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
            ItemMarkerInfoBinding.bind(view).apply {
                tvValue.text = legendTitles[i]
                tvValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                tvColon.isVisible = false
                this.view.isVisible = true
                (viewTip.background as GradientDrawable).setColor(
                    Ama4sellerUtils.chartColor(requireContext(), i)
                )
            }
            binding.icChart.flLegend.addView(view)
        }
    }

    /**
     * Creates the adapters and the pie manager before the observers can fire. It also sets the
     * default selection before any totals arrive, so the first redraw already has a metric to
     * show.
     */
    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdPlacementDetailViewModel::class.java)
        adapter = MultiProductAdapter(requireContext())
        pieAdapter = SalesProfitCostViewModel(requireContext())
        pieChartManager = PieChartManager(requireContext(), binding.pieChart)

        val colors = ArrayList<Int>()
        // Palette from resources; the pie uses it, and updatePieChart passes it on to the pie
        // list.
        resources.getIntArray(R.array.chart_color).forEach { colors.add(it) }

        val currentAccount = UserAccountManager.currentAccount()
        // With no account, -1 is passed as the local shop id.
        shopId = UserAccountManager.getShopIdFor(currentAccount?.localShopId ?: -1)
        adapter.setMarketplaceId(shopId)
        pieAdapter.shopId = shopId

        pieChartManager.setColorList(colors)

        // 默认选中
        selectedNames.add(ResourceHelper.getString(R.string.global_ad_impression))
        // 适配表格
        binding.rvList.layoutManager = GridLayoutManager(requireContext(), Ama4sellerUtils.getLanguageIndex(requireContext()))
        binding.rvList.adapter = adapter
        binding.rvPie.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPie.adapter = pieAdapter

        ChartStyler.style(binding.icChart.lcChart)
        // Observers use the fragment's lifecycle and stop when it is destroyed.
        viewModel.dateLiveData.observe(this, Observer {
            xLabels = it
        })
        adapter.setMaxSelectCount(1)
        adapter.setSelectionListener(object : MultiProductAdapter.SelectionListener {
            override fun onSelectionChanged(mList: ArrayList<String>) {
                selectedNames.clear()
                selectedNames.addAll(mList)
                updateLineChart()
                updatePieChart()
            }
        })
        viewModel.totalLiveData.observe(this, Observer {
            // The list receives the current selection and symbol before its items, so new rows
            // render with them.
            adapter.setMarketplaceWithSymbol(shopId, selectedNames, currencySymbol)
            adapter.setItems(it)
            summaryItems = it

            // 更新表格
            updateLineChart()
            updatePieChart()
        })
        // Built once, since the titles and colors are fixed.
        buildLegend()
    }

    override fun initView() {
        binding.icChart.root.setOnClickListener { clearLineHighlight(it) }
        binding.tvLine.isVisible = true
        binding.lineLine.isVisible = true
        binding.tvPie.isVisible = true
        binding.tvLine.setOnClickListener { showLineTab(it) }
        binding.tvPie.setOnClickListener { showPieTab(it) }
    }

    /**
     * Skipped when the fragment is not attached. The host must be AdPlacementDetailActivity or the
     * cast throws. Results come back through the LiveData observers.
     */
    override fun refresh() {
        if (isAdded) {
            val filterMap = (activity as AdPlacementDetailActivity).getFilterMap()
            viewModel.applyChartMap(filterMap)
        }
    }

}
