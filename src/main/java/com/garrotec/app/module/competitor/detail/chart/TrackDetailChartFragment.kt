/*
 * Shows a tracked product's history over a chosen date range as two line charts. The price chart
 * plots buy box, lightning deal and list prices on the left axis, and the selected sales-rank
 * categories on an inverted right axis. The score chart plots rating on the left and review count
 * on the right. refresh turns the scope settings into query parameters for the view model, and the
 * detailData observer stores the result and rebuilds both charts. Checkboxes hide or show series
 * by re-running the update methods, and a bottom sheet picks which rank categories are drawn.
 * selectedBsrList and bsrCheckBoxes must stay index-aligned, because the price chart pairs them by
 * position.
 */
package com.garrotec.app.module.competitor.detail.chart

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutBsrSelectBinding
import com.garrotec.app.databinding.LayoutCompetitorTrackDetailChartBinding
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.product.bean.ScopeTimeBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.DefaultMakerView
import com.garrotec.app.widget.PriceMarkerView
import com.garrotec.app.widget.SortBottomSheet
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import app.event.FilterCallback as DateRangeListener
import app.marketplace2.Marketplace as MarketplaceHelper
import app.marketplace.MarketplaceUtils as TimezoneUtils

/**
 * Implements the date-range listener so the day-range group can call refresh and onRefresh on this
 * fragment when the user changes the preset range.
 */
class TrackDetailChartFragment : BaseBindingFragment2<LayoutCompetitorTrackDetailChartBinding>(), DateRangeListener {

    /**
     * Created in initView; refresh checks isInitialized before using it, so refresh can run safely
     * before the view model exists.
     */
    private lateinit var viewModel: CompetitorTrackDetailViewModel
    /**
     * Backs the bottom-sheet list; its selectedList holds the pending category choice until the
     * user confirms.
     */
    private var adapter: BsrSelectAdapter? = null
    private lateinit var marketplaceId: String
    private lateinit var asin: String
    /**
     * Reused for every fetch; each refresh overwrites the same four keys, so no stale keys remain.
     */
    private val queryParams = HashMap<String, String>()
    /**
     * scope true means a preset of dateScope days; scope false means the custom startDate and
     * endDate from the date picker.
     */
    private var scopeTime = ScopeTimeBean()
    /**
     * Held as strings because the preset branch parses them back with toLong to format the range
     * label.
     */
    private var startTimestamp: String = ""
    private var endTimestamp: String = ""
    private var detailBean = CompetitorTrackDetailBean()
    /**
     * Every rank category in the latest response, replaced on each load; it feeds the bottom sheet
     * and its select-all logic.
     */
    private var bsrList = ArrayList<ChartBean>()
    /**
     * Categories drawn on the price chart, in order; entry i is paired with bsrCheckBoxes[i] and
     * with the i-th rank series.
     */
    private val selectedBsrList = ArrayList<ChartBean>()
    /**
     * One label per x index; both axis formatters read this field when they draw, so replacing it
     * changes the labels without new formatters.
     */
    private var xAxisLabels = ArrayList<String>()
    /**
     * One checkbox per entry of selectedBsrList, in the same order; its checked state decides
     * whether that rank series is visible.
     */
    private val bsrCheckBoxes = ArrayList<CheckBox>()
    /**
     * Built lazily on first use and then reused, so its listeners are attached only once.
     */
    private var bottomSheet: SortBottomSheet? = null
    /**
     * Stays true until buildBsrCheckBoxes first runs, so a default category is picked only once.
     */
    private var firstLoad = true

    override fun initView() {
        // A missing argument becomes an empty string rather than null.
        marketplaceId = arguments?.getString("marketplaceId") ?: ""
        adapter = BsrSelectAdapter(requireContext())
        asin = arguments?.getString("asin") ?: ""
        // Starts on the 15-day preset before the first refresh.
        scopeTime.dateScope = 15
        binding.date.daysGroup.setDayDateScope(scopeTime)
        binding.date.daysGroup.setRefresh(binding.refresh, this)
        // NewInstanceFactory builds a plain instance outside any ViewModelStore, so the fragment
        // alone holds it.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CompetitorTrackDetailViewModel::class.java)
        // Each response replaces the bean, the labels and the category list, then redraws both
        // charts.
        viewModel.detailData.observe(this) {
            binding.refresh.isRefreshing = false
            detailBean = it
            xAxisLabels = detailBean.xAxis
            bsrList = detailBean.getBsrInfoList(requireContext())
            // On the first load the first category is selected by default. After that the
            // checkboxes are rebuilt only when their count differs from the selection. For
            // example, after the view is recreated there are 0 checkboxes for 1 selected category,
            // so they are rebuilt. Two checkboxes for two categories are kept with their checked
            // states.
            if (firstLoad) {
                if (bsrList.isNotEmpty()) {
                    selectedBsrList.add(bsrList.first())
                    buildBsrCheckBoxes()
                }
            } else if (bsrCheckBoxes.size != selectedBsrList.size) {
                buildBsrCheckBoxes()
            }
            // Passes true because the data itself is new, not just visibility.
            updatePriceChart(true)
            updateScoreChart(true)
        }
        // Errors only stop the spinner; the charts keep whatever they last showed.
        viewModel.errorData.observe(this) {
            binding.refresh.isRefreshing = false
        }
        // Opens the custom date picker with the marketplace's timezone; the chosen range comes
        // back through onActivityResult.
        binding.date.selfDefineDay.setOnClickListener {
            val intent = Intent(requireContext(), DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "operation")
            intent.putExtra("timezoneId", TimezoneUtils.getTimeZoneId(marketplaceId))
            startActivityForResult(intent, 1000)
        }
        binding.tvSelectBsr.setOnClickListener { showBsrSelectSheet() }
        binding.tvPrice.text = ResourceHelper.getString(R.string.app_asindetail_history_price)
        binding.tvScore.text = ResourceHelper.getString(R.string.app_asindetail_history_review)
        binding.date.lastFifteenDay.text = ResourceHelper.getString(R.string.app_asindetail_history_15day)
        binding.date.lastThirtyDay.text = ResourceHelper.getString(R.string.app_asindetail_history_30day)
        binding.date.lastSixtyDay.text = ResourceHelper.getString(R.string.app_asindetail_history_60day)
        // Swipe-to-refresh is disabled; the refreshing flag is still used as a loading spinner.
        binding.refresh.isEnabled = false
        // Charts are configured before refresh so the styling is in place before any data arrives.
        initCharts()
        refresh()
        // At this point the selection is still empty, so the count reads 0 until
        // buildBsrCheckBoxes updates it.
        binding.tvSelectBsr.text = String.format(ResourceHelper.getString(R.string.app_asindetail_categorySelection), selectedBsrList.size.toString())
    }

    override fun initData() {
    }

    override fun refresh() {
        // The preset branch passes one less than the day count to getStartTime, for example 14 for
        // the 15-day preset. Both ends are computed in the marketplace's timezone.
        if (scopeTime.scope) {
            startTimestamp = DateUtils.getStartTime(scopeTime.dateScope - 1, TimezoneUtils.getTimeZoneId(marketplaceId))
            endTimestamp = DateUtils.getTodayOverTime(0, TimezoneUtils.getTimeZoneId(marketplaceId))
            // toLong throws if a returned timestamp is not numeric.
            binding.date.selfDefineDay.text = String.format(getString(R.string.start_to_end),
                    DateUtils.formatTimestamp(startTimestamp.toLong(), TimezoneUtils.getTimeZoneId(marketplaceId)),
                    DateUtils.formatTimestamp(endTimestamp.toLong(), TimezoneUtils.getTimeZoneId(marketplaceId)))
            // Logs an event only for the 15, 30 and 60 day presets.
            trackDateScopeEvent()
        } else {
            // In the custom branch the range label was already set in onActivityResult, so only
            // the timestamps are computed here.
            Ama4sellerUtils.logEvent("竞品追踪详情页面", "app_competitiveTracker_asinDetail_tabKeyIndex_diyTime")
            startTimestamp = DateUtils.getSelfStartTimeStamp(scopeTime.startDate, TimezoneUtils.getTimeZoneId(marketplaceId))
            endTimestamp = DateUtils.getSelfEndTimeStamp(scopeTime.endDate, TimezoneUtils.getTimeZoneId(marketplaceId))
        }
        queryParams["marketplaceId"] = marketplaceId
        queryParams["asin"] = asin
        queryParams["startTimestamp"] = startTimestamp
        queryParams["endTimestamp"] = endTimestamp
        // Skips the fetch when the view model has not been created yet.
        if (this::viewModel.isInitialized) {
            viewModel.fetchData(queryParams)
        }
    }

    /**
     * Recreates one checkbox per selected category in list order, which keeps index i aligned with
     * selectedBsrList[i]. All boxes start checked, so earlier unchecks are lost on every rebuild.
     */
    private fun buildBsrCheckBoxes() {
        bsrCheckBoxes.clear()
        binding.llBsr.removeAllViews()
        selectedBsrList.forEach { bean ->
            val checkBox = CheckBox(requireContext()).apply {
                text = bean.label
                setButtonDrawable(R.drawable.icon_competitor_select)
                setButtonTintList(ColorStateList.valueOf(bean.color))
                setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
                isChecked = true
                setPadding(ScreenUtils.dpToPx(6).toInt(), ScreenUtils.dpToPx(6).toInt(), ScreenUtils.dpToPx(6).toInt(), ScreenUtils.dpToPx(6).toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                // Toggling a box only changes series visibility, so the price chart is redrawn
                // with false.
                setOnClickListener {
                    Ama4sellerUtils.updateCheckBoxIcon(this)
                    updatePriceChart(false)
                }
            }
            bsrCheckBoxes.add(checkBox)
            binding.llBsr.addView(checkBox)
        }
        binding.tvSelectBsr.text = String.format(ResourceHelper.getString(R.string.app_asindetail_categorySelection), selectedBsrList.size.toString())
        // Marks that the default category has been applied, so later loads won't add it again.
        firstLoad = false
    }

    private fun initCharts() {
        setupPriceChart(binding.lcPrice)
        setupScoreChart(binding.lcScore)
        // Tapping the content area clears highlights on both charts, which hides their markers.
        binding.llContent.setOnClickListener {
            binding.lcPrice.highlightValues(null)
            binding.lcScore.highlightValues(null)
        }
    }

    /**
     * Wires the three price checkboxes to redraw the chart, then styles it. Only the x axis can be
     * zoomed, and double-tap zoom is off.
     */
    private fun setupPriceChart(chart: LineChart) {
        binding.cbPrice.text = ResourceHelper.getString(R.string.global_asinDetail_field_BuyBox)
        binding.cbLight.text = ResourceHelper.getString(R.string.global_asinDetail_field_thunder)
        binding.cbListing.text = ResourceHelper.getString(R.string.global_listing_price)
        binding.cbLight.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbLight)
            updatePriceChart(false)
        }
        binding.cbPrice.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbPrice)
            updatePriceChart(false)
        }
        binding.cbListing.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbListing)
            updatePriceChart(false)
        }
        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false
        chart.setTouchEnabled(true)
        chart.setDrawGridBackground(false)
        chart.isDragEnabled = true
        chart.setScaleEnabled(false)
        chart.setScaleXEnabled(true)
        chart.setDoubleTapToZoomEnabled(false)
        chart.animateX(1000)
        chart.setPinchZoom(true)
        chart.setExtraOffsets(10f, 10f, 10f, 10f)
        val legend = chart.legend
        legend.isEnabled = false
        val xAxis = chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        xAxis.textSize = 8f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        xAxis.labelRotationAngle = 45F
        xAxis.granularity = 1f
        val leftAxis = chart.axisLeft
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(true)
        // Prices start at zero and step by cents.
        leftAxis.axisMinimum = 0f
        leftAxis.granularity = 0.01f
        leftAxis.zeroLineColor = Color.WHITE
        leftAxis.textSize = 10f
        val bsrRight = chart.axisRight
        bsrRight.textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        bsrRight.setDrawGridLines(false)
        bsrRight.setDrawAxisLine(true)
        // Ranks start at 1, and the axis is inverted so that rank 1 sits at the top.
        bsrRight.axisMinimum = 1f
        bsrRight.granularity = 1f
        bsrRight.textSize = 10f
        bsrRight.isInverted = true
    }

    /**
     * Rebuilds every dataset of the price chart from detailBean and the current checkbox states.
     * Buy box and rank series are split at zero values into separate datasets, so their lines
     * break. Lightning deal and list price keep a single dataset and use NaN points instead.
     */
    private fun updatePriceChart(flag: Boolean) {
        val buyBoxList = ArrayList<ArrayList<Entry>>()
        var buyBoxArray = ArrayList<Entry>()
        val lightList = ArrayList<Entry>()
        val shapeList = ArrayList<Entry>()
        val buyBoxPriceList = ArrayList<String>()
        val lightPriceList = ArrayList<String>()
        val bsrList = ArrayList<ArrayList<ArrayList<Entry>>>()
        val bsrPriceList = ArrayList<ArrayList<String>>()
        val listingPriceList = ArrayList<String>()
        val listingList = ArrayList<Entry>()
        // The old highlight is cleared because the marker data is replaced below.
        binding.lcPrice.highlightValues(null)

        // Maps each x index to its label without the year; negative or out-of-range indexes get an
        // empty label.
        binding.lcPrice.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if (value < 0) return ""
                val position = value.toInt()
                if (position < xAxisLabels.size) {
                    return DateUtils.removeYear(xAxisLabels[position])
                }
                return ""
            }
        }

        // Zero-valued points, one for each label, feed an invisible line. That line is the only
        // highlightable dataset, so the marker can show at every x, even where the real series
        // have gaps.
        for (i in xAxisLabels.indices) {
            shapeList.add(Entry(i.toFloat(), 0f))
        }
        // A price of 0 closes the current segment and adds a placeholder text. For example, prices
        // 10, 0, 12, 13 give segments [(0,10)] and [(2,12),(3,13)]. The text list keeps all four
        // indexes.
        for (i in 0 until detailBean.buyBoxShippingPriceHistory.size) {
            if (detailBean.buyBoxShippingPriceHistory[i].price == 0.0) {
                buyBoxPriceList.add(MarketplaceHelper.getCurrencySymbol(marketplaceId) + getString(R.string.default_empty))
                if (buyBoxArray.isNotEmpty()) {
                    buyBoxList.add(buyBoxArray)
                    buyBoxArray = ArrayList()
                }
            } else {
                buyBoxPriceList.add(Ama4sellerUtils.formatMarketplaceCurrency(detailBean.marketplaceId, detailBean.buyBoxShippingPriceHistory[i].price))
                buyBoxArray.add(Entry(i.toFloat(), detailBean.buyBoxShippingPriceHistory[i].price.toFloat()))
            }
        }
        // Flushes the last segment, which the loop only closes when it meets a zero.
        if (buyBoxArray.isNotEmpty()) {
            buyBoxList.add(buyBoxArray)
        }
        for (i in 0 until detailBean.lightingDealHistory.size) {
            if (detailBean.lightingDealHistory[i].price == 0.0) {
                lightPriceList.add(MarketplaceHelper.getCurrencySymbol(marketplaceId) + getString(R.string.default_empty))
                // NaN marks a missing price here instead of splitting the series into segments.
                lightList.add(Entry(i.toFloat(), Float.NaN))
            } else {
                lightPriceList.add(Ama4sellerUtils.formatMarketplaceCurrency(detailBean.marketplaceId, detailBean.lightingDealHistory[i].price))
                lightList.add(Entry(i.toFloat(), detailBean.lightingDealHistory[i].price.toFloat()))
            }
        }
        for (i in 0 until detailBean.listPriceHistory.size) {
            if (detailBean.listPriceHistory[i].price == 0.0) {
                listingPriceList.add(MarketplaceHelper.getCurrencySymbol(marketplaceId) + getString(R.string.default_empty))
                listingList.add(Entry(i.toFloat(), Float.NaN))
            } else {
                listingPriceList.add(Ama4sellerUtils.formatMarketplaceCurrency(detailBean.marketplaceId, detailBean.listPriceHistory[i].price))
                listingList.add(Entry(i.toFloat(), detailBean.listPriceHistory[i].price.toFloat()))
            }
        }
        // Each selected category yields a list of line segments plus a text entry for every index.
        // Rank 0 ends a segment, just as a zero price does for the buy box.
        for (list in detailBean.getAllCategorySaleRanks(selectedBsrList)) {
            var bsrArray = ArrayList<Entry>()
            val bsr = ArrayList<ArrayList<Entry>>()
            val bsrArr = ArrayList<String>()
            for (i in 0 until list.saleRanks.size) {
                bsrArr.add(Ama4sellerUtils.formatDefault(list.saleRanks[i].rank))
                if (list.saleRanks[i].rank == 0) {
                    if (bsrArray.isNotEmpty()) {
                        bsr.add(bsrArray)
                        bsrArray = ArrayList()
                    }
                } else {
                    bsrArray.add(Entry(i.toFloat(), list.saleRanks[i].rank.toFloat()))
                }
            }
            if (bsrArray.isNotEmpty()) {
                bsr.add(bsrArray)
            }
            bsrList.add(bsr)
            bsrPriceList.add(bsrArr)
        }
        binding.lcPrice.setNoDataText(ResourceHelper.getString(R.string.global_nodata))
        // Clearing shows the no-data text. The method returns early when all three price lists are
        // empty and there are no rank lists, or the first rank list is empty.
        binding.lcPrice.clear()
        if (buyBoxPriceList.isEmpty() && lightPriceList.isEmpty() && listingPriceList.isEmpty()) {
            if (bsrPriceList.isEmpty()) {
                return
            }
            if (bsrPriceList.first().isEmpty()) {
                return
            }
        }
        // The left axis shows only when some price series has data and at least one price checkbox
        // is checked.
        binding.lcPrice.axisLeft.isEnabled = ((buyBoxPriceList.isNotEmpty() || lightPriceList.isNotEmpty() || listingPriceList.isNotEmpty()) && (binding.cbLight.isChecked || binding.cbPrice.isChecked || binding.cbListing.isChecked))
        var bsrChecked = false
        for (checkBox in bsrCheckBoxes) {
            if (checkBox.isChecked) {
                bsrChecked = true
            }
        }
        // The right axis shows only when rank data exists and at least one category checkbox is
        // checked.
        binding.lcPrice.axisRight.isEnabled = (bsrPriceList.isNotEmpty() && bsrChecked)

        // set dataset
        val dataSets = ArrayList<ILineDataSet>()
        // Stepped lines hold each price until the next change. Circles are drawn only for a single
        // point, because one point alone draws no line.
        val lightDataSet = LineDataSet(lightList, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            lineWidth = 2f
            isHighlightEnabled = false
            setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 2))
            color = Ama4sellerUtils.chartColor(requireContext(), 2)
            mode = LineDataSet.Mode.STEPPED
            setDrawValues(false)
            setDrawCircleHole(false)
            isVisible = binding.cbLight.isChecked
            setDrawCircles(lightList.size == 1)
        }
        val listingDataSet = LineDataSet(listingList, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            lineWidth = 2f
            isHighlightEnabled = false
            setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 3))
            color = Ama4sellerUtils.chartColor(requireContext(), 3)
            mode = LineDataSet.Mode.STEPPED
            setDrawValues(false)
            setDrawCircleHole(false)
            isVisible = binding.cbListing.isChecked
            setDrawCircles(listingList.size == 1)
        }
        // A transparent series that draws only a vertical highlight line in a light highlight
        // color; it gives the chart its tap target.
        val basicDataSet = LineDataSet(shapeList, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            isHighlightEnabled = true
            color = Color.TRANSPARENT
            setDrawHighlightIndicators(false)
            setDrawVerticalHighlightIndicator(true)
            highLightColor = Color.parseColor("#C8C8FF")
            highlightLineWidth = 2f
            setDrawValues(false)
            setDrawCircleHole(false)
            setDrawCircles(false)
        }
        // Price series and the invisible series come first, then buy box segments, then rank
        // segments.
        dataSets.add(listingDataSet)
        dataSets.add(lightDataSet)
        dataSets.add(basicDataSet)
        for (arr in buyBoxList) {
            val dataSet = LineDataSet(arr, "").apply {
                axisDependency = YAxis.AxisDependency.LEFT
                color = Ama4sellerUtils.chartColor(requireContext(), 0)
                lineWidth = 2F
                isHighlightEnabled = false
                mode = LineDataSet.Mode.STEPPED
                setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 0))
                setDrawCircles(arr.size == 1)
                setDrawValues(false)
                setDrawCircleHole(false)
                isVisible = binding.cbPrice.isChecked
            }
            dataSets.add(dataSet)
        }
        // Segments of rank list i take the colour of selectedBsrList[i] and the checked state of
        // bsrCheckBoxes[i]. The rank lists, the selection and the checkboxes must therefore be the
        // same length.
        for (i in 0 until bsrList.size) {
            for (arr in bsrList[i]) {
                val dataSet = LineDataSet(arr, "").apply {
                    axisDependency = YAxis.AxisDependency.RIGHT
                    color = selectedBsrList[i].color
                    lineWidth = 2F
                    isHighlightEnabled = false
                    mode = LineDataSet.Mode.STEPPED
                    setCircleColor(selectedBsrList[i].color)
                    setDrawCircles(arr.size == 1)
                    setDrawValues(false)
                    setDrawCircleHole(false)
                    isVisible = bsrCheckBoxes[i].isChecked
                }
                dataSets.add(dataSet)
            }
        }
        val dataLine = LineData(dataSets)
        dataLine.setValueTextColor(Color.WHITE)
        dataLine.setValueTextSize(9f)
        binding.lcPrice.data = dataLine
        // Animates only along x, re-revealing the lines from left to right.
        binding.lcPrice.animateXY(1000, 0)

        // Marker rows: x labels first, then each series. An unchecked series gets an empty list,
        // so it supplies no values to the marker.
        val data = ArrayList<ChartBean>()
        data.add(ChartBean(R.color.common_9, "", "", xAxisLabels))
        data.add(ChartBean(Ama4sellerUtils.chartColor(requireContext(), 2), ResourceHelper.getString(R.string.global_asinDetail_field_thunder), "", if (binding.cbLight.isChecked) lightPriceList else ArrayList()))
        data.add(ChartBean(Ama4sellerUtils.chartColor(requireContext(), 0), ResourceHelper.getString(R.string.global_asinDetail_field_BuyBox), "", if (binding.cbPrice.isChecked) buyBoxPriceList else ArrayList()))
        data.add(ChartBean(Ama4sellerUtils.chartColor(requireContext(), 3), ResourceHelper.getString(R.string.global_listing_price), "", if (binding.cbListing.isChecked) listingPriceList else ArrayList()))
        // Rank rows follow the same index pairing with the checkboxes as the datasets above.
        for (i in 0 until selectedBsrList.size) {
            data.add(ChartBean(selectedBsrList[i].color, selectedBsrList[i].label, "", if (bsrCheckBoxes[i].isChecked) bsrPriceList[i] else ArrayList()))
        }
        val marker = PriceMarkerView(requireContext(), data)
        binding.lcPrice.marker = marker
    }

    /**
     * Wires the rating and review checkboxes to redraw, and styles the chart like the price chart.
     * Both y axes start at zero with whole-number steps.
     */
    private fun setupScoreChart(chart: LineChart) {
        binding.cbScore.text = ResourceHelper.getString(R.string.global_asin_rate)
        binding.cbReview.text = ResourceHelper.getString(R.string.ae_rating_count)
        binding.cbScore.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbScore)
            updateScoreChart(false)
        }
        binding.cbReview.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbReview)
            updateScoreChart(false)
        }
        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false
        chart.setTouchEnabled(true)
        chart.setDrawGridBackground(false)
        chart.isDragEnabled = true
        chart.setScaleEnabled(false)
        chart.setScaleXEnabled(true)
        chart.setDoubleTapToZoomEnabled(false)
        chart.animateX(1000)
        chart.setPinchZoom(true)
        chart.setExtraOffsets(10f, 10f, 10f, 10f)
        val legend = chart.legend
        legend.isEnabled = false
        val xAxis = chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        xAxis.textSize = 8f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        xAxis.labelRotationAngle = 45F
        xAxis.granularity = 1f
        val salesLeft = chart.axisLeft
        salesLeft.textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        salesLeft.setDrawGridLines(false)
        salesLeft.axisMinimum = 0f
        salesLeft.granularity = 1f
        salesLeft.zeroLineColor = Color.WHITE
        salesLeft.textSize = 10f
        val salesRight = chart.axisRight
        salesRight.textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        salesRight.setDrawGridLines(false)
        salesRight.setDrawZeroLine(true)
        salesRight.axisMinimum = 0f
        salesRight.granularity = 1f
        salesRight.textSize = 10f
    }

    /**
     * Builds the rating and review count series with no gaps, so zero values are plotted. When the
     * chart already has data, its two datasets are updated in place; otherwise they are created.
     */
    private fun updateScoreChart(flag: Boolean) {
        val list: ArrayList<Entry> = ArrayList()
        val countList: ArrayList<Entry> = ArrayList()
        val keyRatingList: ArrayList<String> = ArrayList()
        val keyReviewList: ArrayList<String> = ArrayList()
        binding.lcScore.highlightValues(null)

        binding.lcScore.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if (value < 0) return ""
                val position = value.toInt()
                if (position < xAxisLabels.size) {
                    return DateUtils.removeYear(xAxisLabels[position])
                }
                return ""
            }
        }

        for (i in 0 until detailBean.historyReviews.size) {
            countList.add(Entry(i.toFloat(), detailBean.historyReviews[i].count.toFloat()))
            keyReviewList.add(Ama4sellerUtils.formatDefault(detailBean.historyReviews[i].count))
        }
        for (i in 0 until detailBean.historyStars.size) {
            list.add(Entry(i.toFloat(), detailBean.historyStars[i].rating.toFloat()))
            keyRatingList.add(detailBean.historyStars[i].rating.toString())
        }
        // Shows the no-data text only when both histories are empty.
        if (keyRatingList.isEmpty() && keyReviewList.isEmpty()) {
            binding.lcScore.setNoDataText(ResourceHelper.getString(R.string.global_nodata))
            binding.lcScore.clear()
            return
        }
        // Each axis shows only when its series has data and its checkbox is checked.
        binding.lcScore.axisLeft.isEnabled = (keyRatingList.isNotEmpty() && binding.cbScore.isChecked)
        binding.lcScore.axisRight.isEnabled = (keyReviewList.isNotEmpty() && binding.cbReview.isChecked)
        val scoreSet: LineDataSet
        val countSet: LineDataSet
        val chartData = binding.lcScore.data
        // Reuse relies on the order set in the else branch: index 0 is the rating series and index
        // 1 is the count series.
        if (chartData != null && chartData.dataSetCount > 0) {
            scoreSet = chartData.getDataSetByIndex(0) as LineDataSet
            countSet = chartData.getDataSetByIndex(1) as LineDataSet
            scoreSet.values = list
            scoreSet.setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 3))
            scoreSet.setDrawCircles(list.size == 1)
            countSet.values = countList
            countSet.setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 7))
            countSet.setDrawCircles(countList.size == 1)
            scoreSet.isVisible = binding.cbScore.isChecked
            countSet.isVisible = binding.cbReview.isChecked
            // Data change notifications are sent only for new data. Toggling a checkbox passes
            // false, because the values stay the same and only visibility changes.
            if (flag) {
                chartData.notifyDataChanged()
                binding.lcScore.notifyDataSetChanged()
            }
        } else {
            scoreSet = LineDataSet(list, "").apply {
                axisDependency = YAxis.AxisDependency.LEFT
                color = Ama4sellerUtils.chartColor(requireContext(), 3)
                lineWidth = 2f
                isHighlightEnabled = true
                highlightLineWidth = 2f
                highLightColor = Color.parseColor("#C8C8FF")
                setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 3))
                setDrawCircles(list.size == 1)
                setDrawValues(false)
                setDrawCircleHole(false)
                setDrawHighlightIndicators(false)
                setDrawVerticalHighlightIndicator(true)
            }
            countSet = LineDataSet(countList, "").apply {
                axisDependency = YAxis.AxisDependency.RIGHT
                color = Ama4sellerUtils.chartColor(requireContext(), 7)
                lineWidth = 2F
                isHighlightEnabled = true
                highlightLineWidth = 2f
                setDrawHighlightIndicators(false)
                setDrawVerticalHighlightIndicator(true)
                highLightColor = Color.parseColor("#C8C8FF")
                setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 7))
                setDrawCircles(countList.size == 1)
                setDrawValues(false)
                setDrawCircleHole(false)
            }
            // Rating is the first dataset and count the second, which the reuse branch above
            // depends on.
            val data = LineData(scoreSet, countSet)
            data.setValueTextColor(Color.WHITE)
            data.setValueTextSize(9f)
            binding.lcScore.data = data
        }
        // Animation also forces a redraw, which shows visibility changes made in place.
        binding.lcScore.animateXY(1000, 0)

        // Marker rows take their colours from the datasets, so they match the drawn lines.
        val data = ArrayList<ChartBean>()
        data.add(ChartBean(R.color.common_9, "", "", xAxisLabels))
        data.add(ChartBean(scoreSet.color, ResourceHelper.getString(R.string.global_asin_rate), "", if (binding.cbScore.isChecked) keyRatingList else ArrayList()))
        data.add(ChartBean(countSet.color, ResourceHelper.getString(R.string.ae_rating_count), "", if (binding.cbReview.isChecked) keyReviewList else ArrayList()))
        val marker = DefaultMakerView(requireContext(), data)
        binding.lcScore.marker = marker
    }

    /**
     * The sheet is built once and then reused. Each time it opens, the adapter is reset to the
     * confirmed selection, so edits that were cancelled are thrown away.
     */
    private fun showBsrSelectSheet() {
        if (bottomSheet == null) {
            bottomSheet = SortBottomSheet(requireContext())
            val bottomView = View.inflate(requireContext(), R.layout.layout_bsr_select, null)
            val bottomBinding = LayoutBsrSelectBinding.bind(bottomView)
            bottomSheet!!.setContentView(bottomView)
            bottomSheet!!.peekHeight = ScreenUtils.dpToPx(450).toInt()
            bottomBinding.btnCancel.setOnClickListener {
                if (bottomSheet != null && bottomSheet!!.isShowing) {
                    bottomSheet!!.dismiss()
                }
            }
            // Confirm copies the adapter's pending choice into selectedBsrList. It then rebuilds
            // the checkboxes before redrawing, so the checkboxes and the rank series stay
            // index-aligned.
            bottomBinding.btnConfirm.setOnClickListener {
                if (bottomSheet != null && bottomSheet!!.isShowing) {
                    adapter?.run {
                        selectedBsrList.clear()
                        selectedBsrList.addAll(this.selectedList)
                    }
                    buildBsrCheckBoxes()
                    updatePriceChart(false)
                    bottomSheet!!.dismiss()
                }
            }
            val manager = LinearLayoutManager(context)
            manager.orientation = RecyclerView.VERTICAL
            bottomBinding.rvLsb?.run {
                layoutManager = manager
                adapter = this@TrackDetailChartFragment.adapter
            }
            // Select-all stays checked only while every category is chosen, for example 3 of 3,
            // but not 2 of 3.
            adapter!!.setListener(object : BsrSelectAdapter.BsrSelectListener {
                override fun onSelectionChanged(mList: ArrayList<ChartBean>) {
                    bottomBinding.cbAllSelect.isChecked = (adapter!!.selectedList.size == bsrList.size)
                }
            })
            // Select-all either chooses every category or clears the choice, in the adapter only,
            // until confirm.
            bottomBinding.cbAllSelect.setOnClickListener {
                adapter?.run {
                    if (bottomBinding.cbAllSelect.isChecked) {
                        setData(bsrList, bsrList)
                    } else {
                        setData(bsrList, ArrayList())
                    }
                }
            }
            // Syncs select-all with the confirmed selection each time the sheet appears.
            bottomSheet!!.setOnShowListener {
                bottomBinding.cbAllSelect.isChecked = (selectedBsrList.size == bsrList.size)
            }
        }
        // Reloads every category and marks the confirmed ones before showing.
        adapter!!.setData(bsrList, selectedBsrList)
        bottomSheet!!.show()
    }

    /**
     * Other dateScope values log nothing.
     */
    private fun trackDateScopeEvent() {
        when (scopeTime.dateScope) {
            15 -> {
                Ama4sellerUtils.logEvent("竞品追踪详情页面", "app_competitiveTracker_asinDetail_tabKeyIndex_15d")
            }
            30 -> {
                Ama4sellerUtils.logEvent("竞品追踪详情页面", "app_competitiveTracker_asinDetail_tabKeyIndex_30d")
            }
            60 -> {
                Ama4sellerUtils.logEvent("竞品追踪详情页面", "app_competitiveTracker_asinDetail_tabKeyIndex_60d")
            }
        }
    }

    override fun onRefresh() {
        refresh()
    }

    /**
     * Acts only when the result code is 1000 and both date extras are present. It switches to
     * custom scope, so refresh takes the custom branch, shows the picker's strings as the label,
     * then reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1000 && data != null) {
            val start = data.getStringExtra("START_DATE") ?: return
            val end = data.getStringExtra("END_DATE") ?: return
            binding.date.selfDefineDay.text = String.format(getString(R.string.start_to_end), start, end)
            scopeTime.scope = false
            scopeTime.startDate = start
            scopeTime.endDate = end
            onRefresh()
        }
    }

    /**
     * The checkboxes belong to the destroyed view, so they are dropped. The selection is kept, and
     * the next load rebuilds the checkboxes because their count then differs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bsrCheckBoxes.clear()
    }

    companion object {
        /**
         * Stores the marketplace and product ids as arguments, which initView reads back by the
         * same keys.
         */
        fun newInstance(marketplaceId: String, asin: String): TrackDetailChartFragment {
            val fragment = TrackDetailChartFragment()
            val args = Bundle()
            args.putString("marketplaceId", marketplaceId)
            args.putString("asin", asin)
            fragment.arguments = args
            return fragment
        }
    }

}
