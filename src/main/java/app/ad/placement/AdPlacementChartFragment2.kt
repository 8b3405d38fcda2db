/*
 * Shows ad-placement metrics for a detail screen as a selectable summary list, a line chart and a
 * pie chart. refresh pulls the host activity's filter map into the view model, which publishes a
 * date axis and a list of summary beans through LiveData. When the beans arrive, or when the user
 * picks a different bean in the summary list, the beans whose name is in selectedNames are redrawn
 * in both charts. Line series index i is drawn with chartColor(i) and labelled legendNames[i], and
 * addLegend builds its chips from the same two sources so they match. initView only toggles which
 * of the two charts is visible.
 */
package app.ad.placement

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.adapter.ProductSummaryAdapter
import app.base.BaseBindingFragment2
import app.chart.ChartStyler
import app.chart.PieChartHelper
import com.garrotec.app.databinding.ItemMarkerInfoBinding
import com.garrotec.app.databinding.LayoutAdPlacementChartBinding
import com.garrotec.app.module.analysis.ad.manager.placement.detail.AdPlacementDetailActivity
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.PriceMarkerView
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * The binding, the adapters and the chart helpers are set up in initData, so refresh and the
 * update methods rely on it having run first.
 */
class AdPlacementChartFragment2 : BaseBindingFragment2<LayoutAdPlacementChartBinding>() {

    private lateinit var viewModel: AdPlacementViewModel
    private lateinit var adapter: ProductSummaryAdapter
    private var pieAdapter: ProfitInfoAdapter? = null
    private var pieChartManager: PieChartHelper? = null

    /**
     * Names of the summary beans shown in the charts; it starts with the ad impression label and
     * the adapter allows at most one selection.
     */
    private val selectedNames = arrayListOf<String>()

    /**
     * X-axis labels taken from dateListLiveData; a point at x index i is labelled with dates[i].
     */
    private var dates: List<String> = emptyList()
    /**
     * Latest bean list from detailLiveData; both chart updates filter it by selectedNames.
     */
    private var products = ArrayList<ProductSummaryItemBean>()

    /**
     * Falls back to "$" when there is no current account.
     */
    private var currencySymbol = UserAccountManager.getCurrentAccount()?.currencySymbol ?: "$"
    /**
     * Filled from R.array.chart_color in initData and shared by the pie adapter and the pie chart
     * helper.
     */
    private val chartColors = arrayListOf<Int>()
    /**
     * Marketplace id of the current shop, used to format currency values in the adapters and the
     * line-chart marker.
     */
    private var currency = ""
    // 图例
    private val legendNames = arrayListOf(
        FilterRadioLabels.getLocalizedString(R.string.ad_manager_first_page),
        FilterRadioLabels.getLocalizedString(R.string.ad_manage_settings_RestOfSearch),
        FilterRadioLabels.getLocalizedString(R.string.ad_manager_product_detail),
        FilterRadioLabels.getLocalizedString(R.string.ad_manage_placement_offAmazon),
        FilterRadioLabels.getLocalizedString(R.string.report_review_all)
    )




    override fun refresh() {
        // Calls that arrive before the fragment is attached are ignored.
        if(!isAdded) return

        // The host must be an AdPlacementDetailActivity; its filterMap is the query for the
        // dashboard data.
        var adParams = (activity as AdPlacementDetailActivity).filterMap

        viewModel.processDashboardData(adParams)
    }

    private fun updatePieChart() {

        // With a single selection this is normally zero or one bean.
        val list =
            products.filter { selectedNames.contains(it.name) }

        val entries = mutableListOf<PieEntry>()
        list.map {
            // The row whose name is the localized "All" label is left out, so only the individual
            // placements become slices.
            it.pieChartDate.filter {it.name != FilterRadioLabels.getLocalizedString(R.string._COMMON_SELECTOR_ALL)  }.forEach {
                val number = it.proportion.toFloat()
                // Non-positive proportions become 0 so that no negative slice is drawn. For
                // example, "-3" gives PieEntry(0f) while "12.5" gives PieEntry(12.5f).
                if(number > 0){
                    entries.add(PieEntry(number))
                }else{
                    entries.add(PieEntry(0f))
                }

            }
        }

        pieAdapter?.run {
            setColors(chartColors)
            // With no selected bean, an empty default bean clears the title and the breakdown
            // rows.
            val bean = if(list.isEmpty()) ProductSummaryItemBean() else list[0]
            binding.tvIndex.text = bean.name
            setPriceOptions(bean.showCurrency, bean.percentage)
            // The rows are given the full pieChartDate, including the "All" row that the slices
            // leave out.
            setItems(bean.pieChartDate)
        }
        binding.suggestionTitle.visibility = View.VISIBLE
        // Reset to the no-data text on every update; the empty-data branch below may replace it.
        binding.tvPieEmpty.text = FilterRadioLabels.getLocalizedString(R.string.global_nodata)

        pieChartManager?.run {

            // Center text is turned off first, so a "0.00%" left from an earlier all-zero update
            // does not remain.
            binding.pieChart.setDrawCenterText(false)
            binding.pieChart.setCenterText("")
            // At least one positive proportion means real slices can be drawn.
            if (entries.firstOrNull { it.value != 0F } != null) {

                val colorList = chartColors
                setColorList(colorList)
                setEntries(entries)
                binding.pieChart.visibility = View.VISIBLE
                binding.tvPieEmpty.visibility = View.GONE

            } else {
                //数据全为0
                if(entries.isNotEmpty()){
                    binding.pieChart.setDrawCenterText(true)
                    binding.pieChart.setCenterText("0.00%")

                    val colorList = arrayListOf(ContextCompat.getColor(requireContext(), R.color.home_bg_color))
                    setColorList(colorList)
                    setEntries(arrayListOf(PieEntry(100f)))
                    binding.pieChart.visibility = View.VISIBLE
                    binding.tvPieEmpty.visibility = View.GONE
                }else{
                    //没有数据
                    binding.suggestionTitle.visibility = View.GONE

                    binding.tvPieEmpty.text = FilterRadioLabels.getLocalizedString(R.string.ad_performance_chart_unsupport)
                    binding.pieChart.clear()
                    binding.pieChart.visibility = View.GONE
                    binding.tvPieEmpty.visibility = View.VISIBLE
                }
            }
        }
    }


    private fun updateLineChart() {
        val productList =
            products.filter { selectedNames.contains(it.name) }

        // Baseline series with one zero point per date; it only carries the highlight line for the
        // marker.
        val entries1 = mutableListOf<Entry>()
        // One list of points per inner list of manyChartDate; its position picks the series colour
        // and legend label.
        val entries2 = mutableListOf<MutableList<Entry>>()
        var markerNameValueList = mutableListOf<List<String>>()

        // Clears any highlighted point so a marker from the old data is not shown over the new
        // lines.
        binding.icChart.lcChart.highlightValues(null)
        binding.icChart.lcChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Negative or out-of-range indices get an empty label, for example a value of 7
                // when only 7 dates exist.
                return if (value < 0 || value.toInt() >= dates.size) "" else DateFormatUtils.toMonthDay(dates[value.toInt()])
            }
        }
        binding.icChart.lcChart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return Ama4sellerUtils.formatCompact(value)
            }
        }
        binding.icChart.lcChart.axisRight.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return Ama4sellerUtils.formatCompact(value)
            }
        }
        dates.forEachIndexed { index, _ ->
            entries1.add(Entry(index.toFloat(), 0F))
        }
        productList.forEach {
            it.manyChartDate.forEachIndexed { i: Int, item ->
                val dataList = mutableListOf<Entry>()
                val markerList = mutableListOf<String>()
                item.forEachIndexed { i1, d ->
                    val number = d.toFloat()
                    // The marker text is formatted in a way chosen by the bean: currency first,
                    // then percentage (0.125 becomes 12.5 before formatting), otherwise a plain
                    // number.
                    if(it.showCurrency){
                        markerList.add(Ama4sellerUtils.formatMarketplaceCurrency(currency, number.toDouble()))
                    }else if(it.percentage){
                        markerList.add(Ama4sellerUtils.formatPercentageFloat(number * 100))
                    }else {
                        markerList.add(Ama4sellerUtils.formatDefault(number.toDouble()))
                    }
                    dataList.add(Entry(i1.toFloat(), number))
                }
                entries2.add(dataList)
                markerNameValueList.add(markerList)
            }
        }

        // 图表没有数据
        binding.icChart.lcChart.setNoDataText(FilterRadioLabels.getLocalizedString(R.string.global_nodata))
        // Clearing before the empty check below means an empty result leaves the no-data text on
        // screen.
        binding.icChart.lcChart.clear()
        // Stops when there is no series or when the last series has no points.
        if (markerNameValueList.isEmpty()||markerNameValueList.last().isEmpty()) {
            return
        }
        val dataSets = arrayListOf<ILineDataSet>()

        // Marker展示数据
        val defalitSet = LineDataSet(entries1, "")
        defalitSet.run {
            // The baseline series is transparent and only shows the vertical highlight line, in
            // the colour set just below.
            axisDependency = YAxis.AxisDependency.LEFT
            setHighlightEnabled(true)
            color = Color.TRANSPARENT
            setDrawHighlightIndicators(false)
            setDrawVerticalHighlightIndicator(true)
            highLightColor = Color.parseColor("#C8C8FF")
            highlightLineWidth = 2f
            setDrawValues(false)
            setDrawCircleHole(false)
            setDrawCircles(false)
        }
        dataSets.add(defalitSet)

        // The first marker row holds the dates; each series then adds a row with its colour,
        // legend name and formatted values, in the same order as the lines.
        val markerList =
            arrayListOf(ChartBean(R.color.common_9, "", "", dates))

        entries2.forEachIndexed { index, list ->
            val color = Ama4sellerUtils.chartColor(requireContext(), index)

            val lineDataSet = LineDataSet(list, "")
            lineDataSet.run {
                axisDependency = YAxis.AxisDependency.LEFT
                this.color = color

                lineWidth = 2f

                // Highlighting is taken only from the baseline series, so touching the chart
                // selects a date rather than a single line.
                setHighlightEnabled(false)

                setCircleColor(color)
                // Circles are drawn only for one-point series, since such a line has no segment to
                // show.
                setDrawCircles(list.size == 1)
                setDrawValues(false)
                setDrawCircleHole(false)
            }
            dataSets.add(lineDataSet)
            markerList.add(
                ChartBean(
                    color,
                    legendNames[index],
                    "",
                    markerNameValueList[index]
                )
            )
        }

        val lineData = LineData(dataSets)
        lineData.run {
            setValueTextColor(Color.WHITE)
            setValueTextSize(9f)
        }

        binding.icChart.lcChart.run {
            data = lineData

            // PriceMarkerView receives the rows built above to show the values for the highlighted
            // date.
            marker = PriceMarkerView(
                    requireContext(),
                markerList
            )

            animateXY(1000,0)
        }
    }

    private fun addLegend(){

        // Removes the old legend chips first, so calling this again does not add duplicates.
        binding.icChart.flLegend.removeAllViews()
        for (i in 0 until legendNames.size){

            val view = LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
            val itemBinding = ItemMarkerInfoBinding.bind(view)
            itemBinding.run {

                tvValue.text = legendNames[i]
                tvValue.setTextColor(ContextCompat.getColor(requireContext(),R.color.common_9))
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP,8f)
                tvColon.visibility = View.GONE
                this.view.visibility = View.VISIBLE
                // mutate() gives this chip its own drawable state, so colouring it does not change
                // the shared background of other chips.
                val shapeDrawable = viewTip.background.mutate() as GradientDrawable
                // Uses the same chartColor(i) as line series i, so each chip matches its line.
                shapeDrawable.setColor(Ama4sellerUtils.chartColor(requireContext(),i))
            }
            binding.icChart.flLegend.addView(view)
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdPlacementViewModel::class.java)

        adapter = ProductSummaryAdapter(requireContext())
        pieAdapter = ProfitInfoAdapter(requireContext())
        pieChartManager = PieChartHelper(requireContext(),binding.pieChart)

        // Clearing first keeps the colours from being added twice if initData runs again.
        chartColors.clear()
        resources.getIntArray(R.array.chart_color).forEach {
            chartColors.add(it)
        }

        val user = UserAccountManager
            .getCurrentAccount()
        // With no account, shop id -1 is looked up.
        currency = UserAccountManager
            .getMarketplaceIdByShopId(user?.localShopId ?: -1)
        adapter.setMarketplaceId(currency)
        pieAdapter?.setMarketplaceId(currency)
        pieChartManager?.setColorList(chartColors)

        // Default selection before any user choice; the first data load charts this metric.
        selectedNames.add(FilterRadioLabels.getLocalizedString(R.string.global_ad_impression))
        binding.rvList.run {
            layoutManager = GridLayoutManager(requireContext(), Ama4sellerUtils.getLanguageIndex(requireContext()))
            adapter = this@AdPlacementChartFragment2.adapter
        }
        binding.rvPie.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = pieAdapter
        }

        ChartStyler.applyStyle(binding.icChart.lcChart)

        // Dates are only stored here; they take effect on the next chart update.
        viewModel.dateListLiveData.observe(this) {
            dates = it
        }
        // Limits the summary list to one selected metric at a time.
        adapter.setMaxSelectCount(1)
        adapter.setSelectionListener(object : ProductSummaryAdapter.SelectionListener {
            override fun onSelectionChanged(mList: java.util.ArrayList<String>) {
                // The selection is replaced, not merged, and then both charts are rebuilt from the
                // current products.
                selectedNames.clear()
                selectedNames.addAll(mList)
                updateLineChart()
                updatePieChart()
            }

        })

        viewModel.detailLiveData.observe(this) { data ->
            adapter.setMarketplaceWithSymbol(currency, selectedNames, currencySymbol)
            // Copies the delivered list into a new ArrayList that is shared by the adapter and
            // products.
            val dataList = ArrayList(data!!)
            adapter.setItems(dataList)
            products = dataList
            updateLineChart()
            updatePieChart()
        }

        // The legend depends only on legendNames and the colour index, so it is built once here
        // and not on each data update.
        addLegend()
    }

    override fun initView() {
        // Tapping the chart container clears the highlight, which hides the marker.
        binding.icChart.root.setOnClickListener {
            binding.icChart.lcChart.highlightValues(null)
        }
        binding.tvLine.visibility = View.VISIBLE
        binding.lineLine.visibility = View.VISIBLE
        binding.tvPie.visibility = View.VISIBLE

        // The line tab is made bold at 14sp and the pie tab is set back to 12sp regular; then the
        // line chart is shown and the pie section is hidden.
        binding.tvLine.setOnClickListener {
            binding.tvLine.setTextSize(14f)
            binding.tvLine.setTextColor(ContextCompat.getColor(requireContext(),R.color.common_3))
            binding.tvLine.typeface = Typeface.DEFAULT_BOLD
            binding.tvPie.setTextSize(12f)
            binding.tvPie.setTextColor(ContextCompat.getColor(requireContext(),R.color.common_9))
            binding.tvPie.typeface = Typeface.DEFAULT

            binding.lineLine.visibility = View.VISIBLE
            binding.linePie.visibility = View.GONE
            binding.icChart.root.visibility = View.VISIBLE
            binding.llPie.visibility = View.GONE
        }
        // This mirrors the line tab: the pie tab is emphasised and its underline and section are
        // shown, while the line chart is hidden.
        binding.tvPie.setOnClickListener {
            binding.tvPie.setTextSize(14f)
            binding.tvPie.setTextColor(ContextCompat.getColor(requireContext(),R.color.common_3))
            binding.tvPie.typeface = Typeface.DEFAULT_BOLD
            binding.tvLine.setTextSize(12f)
            binding.tvLine.setTextColor(ContextCompat.getColor(requireContext(),R.color.common_9))
            binding.tvLine.typeface = Typeface.DEFAULT

            binding.linePie.visibility = View.VISIBLE
            binding.lineLine.visibility = View.GONE
            binding.icChart.root.visibility = View.GONE
            binding.llPie.visibility = View.VISIBLE
        }
    }
}
