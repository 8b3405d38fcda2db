/*
 * Shows the tracked history of one asin in one marketplace as two line charts. The price chart
 * combines buy box, lighting deal and list price lines on the left axis with per-category sale
 * rank lines on an inverted right axis. The score chart plots rating and review count. initData
 * reads the arguments, wires the date controls and the view model, then calls refresh. refresh
 * turns scopeTime into start and end timestamps and calls loadDetail. The detailLiveData observer
 * stores trackDetail, xAxisDates and bsrInfoList, rebuilds the category check boxes when needed
 * and redraws both charts, which read the check box states at each redraw.
 */
package app.competitor.detail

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
import app.base.BaseBindingFragment2
import app.event.FilterCallback
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutBsrSelectBinding
import com.garrotec.app.databinding.LayoutCompetitorTrackDetailChartBinding
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailBean
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.product.bean.ScopeTimeBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import com.garrotec.app.widget.DefaultMakerView
import com.garrotec.app.widget.PriceMarkerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * Passed to daysGroup.setRefresh as the FilterCallback, and supplies refresh and onRefresh for
 * reloading with the current scopeTime.
 */
class CompetitorTrackDetailFragment : BaseBindingFragment2<LayoutCompetitorTrackDetailChartBinding>(), FilterCallback {
    /**
     * Set in initData from the arguments; a missing argument becomes an empty string rather than
     * leaving it unset.
     */
    private lateinit var marketplaceId: String
    private lateinit var asin: String
    /**
     * refresh checks isInitialized on this before loading, because the property is only assigned
     * partway through initData.
     */
    private lateinit var viewModel: CompetitorDetailViewModel

    private var bottomSheet: AdjustableBottomSheetDialog? = null
    private var adapter: ChartSelectAdapter? = null
    /**
     * Reused for every load; each refresh overwrites the same four keys before calling loadDetail.
     */
    private val requestParams = HashMap<String, Any>()
    /**
     * When scope is true, refresh builds the range from dateScope; onActivityResult sets scope to
     * false and fills startDate and endDate from the picker.
     */
    private var scopeTime = ScopeTimeBean()

    /**
     * Millisecond timestamps held as strings; the preset branch of refresh parses them back with
     * toLong to format the range label.
     */
    private var startTimestamp: String = ""
    private var endTimestamp: String = ""
    /**
     * Replaced by each detailLiveData value; until the first result arrives it is an empty bean,
     * so early redraws find empty histories.
     */
    private var trackDetail = CompetitorTrackDetailBean()

    /**
     * All categories from the latest detail; the selection dialog offers these, and its select-all
     * state compares against this list's size.
     */
    private var bsrInfoList = ArrayList<ChartBean>()
    /**
     * The categories drawn on the price chart; index i here pairs with bsrCheckBoxes[i] and with
     * the rank lists built in updatePriceChart.
     */
    private var selectedBsrList = ArrayList<ChartBean>()
    private var xAxisDates = ArrayList<String>()
    /**
     * One box per entry of selectedBsrList, in the same order; onDestroyView empties it so the
     * observer rebuilds the boxes for a new view.
     */
    private var bsrCheckBoxes = ArrayList<CheckBox>()
    /**
     * Cleared by updateBsrCheckBoxes, so only the first non-empty result auto-selects a category.
     */
    private var firstLoad = true

    /**
     * Left empty; all view setup happens in initData.
     */
    override fun initView() {
    }

    override fun initData() {
        marketplaceId = arguments?.getString("marketplaceId") ?: ""
        adapter = ChartSelectAdapter(requireContext())
        asin = arguments?.getString("asin") ?: ""
        // Starts on the 15-day range before the day group receives scopeTime.
        scopeTime.dateScope = 15
        binding.date.daysGroup.setDayDateScope(scopeTime)
        binding.date.daysGroup.setRefresh(binding.refresh, this)

        // NewInstanceFactory builds a fresh instance directly rather than looking one up in a
        // ViewModelStore, so each call of initData gets a new view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CompetitorDetailViewModel::class.java)
        // Every result stops the spinner and replaces the shared state before both charts are
        // rebuilt from it.
        viewModel.detailLiveData.observe(this) {
            binding.refresh.isRefreshing = false
            trackDetail = it
            xAxisDates = it.getXAxis()
            bsrInfoList = trackDetail.getBsrInfoList(requireContext())
            // For example, if the first result has three categories, only the first is selected
            // and one check box is built. On later results the boxes are rebuilt only if their
            // count differs from the selection.
            if (firstLoad && bsrInfoList.isNotEmpty()) {
                selectedBsrList.add(bsrInfoList.first())
                updateBsrCheckBoxes()
            } else if (bsrCheckBoxes.size != selectedBsrList.size) {
                updateBsrCheckBoxes()
            }
            // The price chart ignores this flag; the score chart uses it to notify its reused data
            // sets of new values.
            updatePriceChart(true)
            updateScoreChart(true)
        }
        // Any load state change stops the spinner, so a failed load does not leave it spinning.
        viewModel.loadStateHolder.observe(this) {
            binding.refresh.isRefreshing = false
        }
        // Opens the date picker with request code 1000 and the marketplace's time zone id, so the
        // chosen dates match the zone used by refresh.
        binding.date.selfDefineDay.setOnClickListener {
            val selfDefineIntent = Intent(requireContext(), DatePickerActivity::class.java)
            selfDefineIntent.putExtra("arg_intent_package", "operation")
            selfDefineIntent.putExtra("timezoneId", MarketplaceUtils.getTimeZoneId(marketplaceId))
            startActivityForResult(selfDefineIntent, 1000)
        }
        binding.tvSelectBsr.setOnClickListener {
            showBsrDialog()
        }

        binding.tvPrice.text = FilterRadioLabels.getLocalizedString(R.string.app_asindetail_history_price)
        binding.tvScore.text = FilterRadioLabels.getLocalizedString(R.string.app_asindetail_history_review)
        binding.date.lastFifteenDay.text = FilterRadioLabels.getLocalizedString(R.string.app_asindetail_history_15day)
        binding.date.lastThirtyDay.text = FilterRadioLabels.getLocalizedString(R.string.app_asindetail_history_30day)
        binding.date.lastSixtyDay.text = FilterRadioLabels.getLocalizedString(R.string.app_asindetail_history_60day)
        // The pull gesture is turned off, but the observers still reset isRefreshing, and the view
        // is handed to the day group.
        binding.refresh.isEnabled = false

        // Axes, listeners and check box labels must be configured before the first load, because
        // the observer calls the update methods directly.
        initCharts()
        refresh()
        // At this point selectedBsrList is still empty, so the label shows 0 until
        // updateBsrCheckBoxes rewrites it after data arrives.
        binding.tvSelectBsr.text = String.format(
            FilterRadioLabels.getLocalizedString(R.string.app_asindetail_categorySelection), selectedBsrList.size.toString()
        )
    }

    /**
     * Stores the timestamps and parameters even when the view model is not ready, then loads only
     * if it exists.
     */
    override fun refresh() {
        if (scopeTime.scope) {
            // The start offset is dateScope - 1 (14 for the 15-day default) and the end offset is
            // 0. Both are computed in the marketplace's time zone.
            startTimestamp = DateFormatUtils.dateMillisInZone(scopeTime.dateScope - 1, MarketplaceUtils.getTimeZoneId(marketplaceId))
            endTimestamp = DateFormatUtils.dateEndMillisInZone(0, MarketplaceUtils.getTimeZoneId(marketplaceId))
            // Only the preset branch writes the range label; for a custom range, onActivityResult
            // has already written it from the picker strings.
            binding.date.selfDefineDay.text = String.format(
                getString(R.string.start_to_end),
                DateFormatUtils.formatDateInZone(startTimestamp.toLong(), MarketplaceUtils.getTimeZoneId(marketplaceId)),
                DateFormatUtils.formatDateInZone(endTimestamp.toLong(), MarketplaceUtils.getTimeZoneId(marketplaceId))
            )
            // Logs which preset tab is active; the custom branch logs its own event instead.
            reportTabIndex()
        } else {
            Ama4sellerUtils.logEvent(
                "竞品追踪详情页面",
                "app_competitiveTracker_asinDetail_tabKeyIndex_diyTime"
            )
            // The start is taken from the start of the chosen start day and the end from
            // endOfNextDayMillis of the chosen end day, both in the marketplace's time zone.
            startTimestamp = DateFormatUtils.dayStartMillis(scopeTime.startDate, MarketplaceUtils.getTimeZoneId(marketplaceId))
            endTimestamp = DateFormatUtils.endOfNextDayMillis(scopeTime.endDate, MarketplaceUtils.getTimeZoneId(marketplaceId))
        }

        requestParams["marketplaceId"] = marketplaceId
        requestParams["asin"] = asin
        requestParams["startTimestamp"] = startTimestamp
        requestParams["endTimestamp"] = endTimestamp

        if (::viewModel.isInitialized) {
            viewModel.loadDetail(requestParams)
        }
    }

    /**
     * A pull to refresh reloads with whatever range scopeTime currently holds.
     */
    override fun onRefresh() {
        refresh()
    }

    /**
     * Both extras are required: if either is missing, the method returns with the label and
     * scopeTime unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The date picker reports a custom range through its result code
        if (resultCode == 1000 && data != null) {
            val start = data.getStringExtra("START_DATE") ?: return
            val end = data.getStringExtra("END_DATE") ?: return
            binding.date.selfDefineDay.text = String.format(getString(R.string.start_to_end), start, end)
            // Switches refresh to the custom branch; the preset dateScope is left as it was.
            scopeTime.scope = false
            scopeTime.startDate = start
            scopeTime.endDate = end
            onRefresh()
        }
    }

    /**
     * Drops check box views that belong to the destroyed layout. With the list empty and
     * selectedBsrList not empty, the next result fails the count check and rebuilds the boxes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bsrCheckBoxes.clear()
    }

    /**
     * Discards every box and builds one per selected category, each starting checked. Clicking a
     * box redraws the price chart, which reads isChecked for that category's rank lines and marker
     * row.
     */
    private fun updateBsrCheckBoxes() {
        bsrCheckBoxes.clear()
        binding.llBsr.removeAllViews()
        for (bsr in selectedBsrList) {
            val checkBox = CheckBox(requireContext()).apply {
                text = bsr.label
                setButtonDrawable(R.drawable.icon_competitor_select)
                // Tinted with the category's color, the same color updatePriceChart uses for that
                // category's rank lines.
                buttonTintList = ColorStateList.valueOf(bsr.color)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
                isChecked = true
                setPadding(
                    ScreenUtils.dp2pxFloat(6).toInt(),
                    ScreenUtils.dp2pxFloat(6).toInt(),
                    ScreenUtils.dp2pxFloat(6).toInt(),
                    ScreenUtils.dp2pxFloat(6).toInt()
                )
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                setOnClickListener {
                    // The icon is updated before the redraw, and the redraw reads the new checked
                    // state.
                    Ama4sellerUtils.updateCheckBoxIcon(this)
                    updatePriceChart(false)
                }
            }
            bsrCheckBoxes.add(checkBox)
            binding.llBsr.addView(checkBox)
        }
        // Keeps the count label in step with selectedBsrList after both the first load and dialog
        // confirmation.
        binding.tvSelectBsr.text = String.format(
            FilterRadioLabels.getLocalizedString(R.string.app_asindetail_categorySelection),
            selectedBsrList.size.toString()
        )
        // Cleared on every rebuild, including rebuilds from the dialog.
        firstLoad = false
    }

    /**
     * Tapping the content area clears the highlight and marker on both charts at once.
     */
    private fun initCharts() {
        setupPriceChart(binding.lcPrice)
        setupScoreChart(binding.lcScore)
        binding.llContent.setOnClickListener {
            binding.lcPrice.highlightValues(null)
            binding.lcScore.highlightValues(null)
        }
    }

    /**
     * Binds the three price series check boxes to a redraw. The left axis starts at 0 with a 0.01
     * step for prices. The right axis starts at 1 and is inverted, so rank 1 is drawn at the top.
     */
    private fun setupPriceChart(chart: LineChart) {
        binding.cbPrice.text = FilterRadioLabels.getLocalizedString(R.string.global_asinDetail_field_BuyBox)
        binding.cbLight.text = FilterRadioLabels.getLocalizedString(R.string.global_asinDetail_field_thunder)
        binding.cbListing.text = FilterRadioLabels.getLocalizedString(R.string.global_listing_price)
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
        chart.apply {
            setBackgroundColor(Color.WHITE)
            description.isEnabled = false
            setTouchEnabled(true)
            setDrawGridBackground(false)
            isDragEnabled = true
            // setScaleEnabled(false) turns off both directions, and the next line turns X back on,
            // so only horizontal zoom remains; swapping the two lines would disable X as well.
            setScaleEnabled(false)
            isScaleXEnabled = true
            isDoubleTapToZoomEnabled = false
            animateX(1000)
            setPinchZoom(true)
            setExtraOffsets(10f, 10f, 10f, 10f)
            legend.isEnabled = false
            xAxis.apply {
                setDrawGridLines(false)
                setDrawAxisLine(true)
                textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
                textSize = 8f
                position = XAxis.XAxisPosition.BOTTOM
                setGridColor(ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color))
                labelRotationAngle = 45f
                setGranularity(1f)
            }
            axisLeft.apply {
                textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
                setDrawGridLines(false)
                setDrawAxisLine(true)
                axisMinimum = 0f
                setGranularity(0.01f)
                zeroLineColor = Color.WHITE
                textSize = 10f
            }
            axisRight.apply {
                textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
                setDrawGridLines(false)
                setDrawAxisLine(true)
                axisMinimum = 1f
                setGranularity(1f)
                textSize = 10f
                isInverted = true
            }
        }
    }

    /**
     * Rebuilds every data set and a new LineData from trackDetail on each call, so check box
     * toggles and dialog changes simply redraw everything.
     */
    private fun updatePriceChart(notifyChanged: Boolean) {
        val priceEntries = ArrayList<ArrayList<Entry>>()
        var tempPriceEntries = ArrayList<Entry>()
        val lightingEntries = ArrayList<Entry>()
        val listingEntries = ArrayList<Entry>()
        val priceList = ArrayList<String>()
        val lightList = ArrayList<String>()
        val rankEntriesList = ArrayList<ArrayList<ArrayList<Entry>>>()
        val rankList = ArrayList<ArrayList<String>>()
        val listingList = ArrayList<String>()
        val listingTempPriceEntries = ArrayList<Entry>()
        binding.lcPrice.highlightValues(null)
        // An x value is an index into xAxisDates; for example, 3 shows xAxisDates[3] as month and
        // day, and a negative or too large index shows an empty label.
        binding.lcPrice.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return if (value < 0 || value.toInt() >= xAxisDates.size) {
                    ""
                } else {
                    val text = xAxisDates[value.toInt()]
                    DateFormatUtils.toMonthDay(text)
                }
            }
        }
        // Transparent baseline over every date, carries the highlight line
        for (i in 0 until xAxisDates.size) {
            // Its y of 0 sits on the left axis minimum, and one entry per date lets a tap on any
            // date be highlighted.
            listingEntries.add(Entry(i.toFloat(), 0f))
        }
        // A zero price ends the current line segment
        for (i in 0 until trackDetail.buyBoxShippingPriceHistory.size) {
            // For example, prices [5, 0, 6, 7] give segments [(0,5)] and [(2,6),(3,7)]. The labels
            // keep all four positions, with a currency symbol and placeholder at index 1.
            if (trackDetail.buyBoxShippingPriceHistory[i].price == 0.0) {
                priceList.add(Marketplace.getCurrencySymbol(marketplaceId) + getString(R.string.default_empty))
                if (tempPriceEntries.isNotEmpty()) {
                    priceEntries.add(tempPriceEntries)
                    tempPriceEntries = ArrayList()
                }
            } else {
                priceList.add(Ama4sellerUtils.formatCurrencySafe(
                    trackDetail.marketplaceId,
                    trackDetail.buyBoxShippingPriceHistory[i].price))
                val priceValue = trackDetail.buyBoxShippingPriceHistory[i].price.toFloat()
                tempPriceEntries.add(Entry(i.toFloat(), priceValue))
            }
        }
        // Flushes the last open segment, which has no following zero to close it.
        if (tempPriceEntries.isNotEmpty()) {
            priceEntries.add(tempPriceEntries)
        }
        // Unlike the buy box, a zero here adds a NaN entry instead of splitting, so the set keeps
        // one entry per position in a single data set.
        for (j in 0 until trackDetail.lightingDealHistory.size) {
            if (trackDetail.lightingDealHistory[j].price == 0.0) {
                lightList.add(
                    Marketplace.getCurrencySymbol(marketplaceId) + getString(R.string.default_empty)
                )
                lightingEntries.add(Entry(j.toFloat(), Float.NaN))
            } else {
                lightList.add(Ama4sellerUtils.formatCurrencySafe(
                    trackDetail.marketplaceId,
                    trackDetail.lightingDealHistory[j].price))
                val value = trackDetail.lightingDealHistory[j].price.toFloat()
                lightingEntries.add(Entry(j.toFloat(), value))
            }
        }

        for (k in 0 until trackDetail.listPriceHistory.size) {
            if (trackDetail.listPriceHistory[k].price == 0.0) {
                listingList.add(
                    Marketplace.getCurrencySymbol(marketplaceId) + getString(R.string.default_empty)
                )
                listingTempPriceEntries.add(Entry(k.toFloat(), Float.NaN))
            } else {
                listingList.add(Ama4sellerUtils.formatCurrencySafe(
                    trackDetail.marketplaceId,
                    trackDetail.listPriceHistory[k].price))
                val listingValue = trackDetail.listPriceHistory[k].price.toFloat()
                listingTempPriceEntries.add(Entry(k.toFloat(), listingValue))
            }
        }
        // Each category gets its own segment groups and label list. A rank of 0 splits the line
        // like a zero buy box price, while rankStrings keeps one label for every position.
        for (categorySaleRank in trackDetail.getAllCategorySaleRanks(selectedBsrList)) {
            var tempRankEntries = ArrayList<Entry>()
            val rankStrings = ArrayList<String>()
            val rankEntriesGroup = ArrayList<ArrayList<Entry>>()
            for (i in 0 until categorySaleRank.saleRanks.size) {
                rankStrings.add(Ama4sellerUtils.formatDefault(categorySaleRank.saleRanks[i].rank))
                if (categorySaleRank.saleRanks[i].rank == 0) {
                    if (tempRankEntries.isNotEmpty()) {
                        rankEntriesGroup.add(tempRankEntries)
                        tempRankEntries = ArrayList()
                    }
                } else {
                    val rankValue = categorySaleRank.saleRanks[i].rank.toFloat()
                    tempRankEntries.add(Entry(i.toFloat(), rankValue))
                }
            }
            if (tempRankEntries.isNotEmpty()) {
                rankEntriesGroup.add(tempRankEntries)
            }
            rankEntriesList.add(rankEntriesGroup)
            rankList.add(rankStrings)
        }
        // clear removes the old data, so the no-data text shows if the method returns below.
        binding.lcPrice.setNoDataText(FilterRadioLabels.getLocalizedString(R.string.global_nodata))
        binding.lcPrice.clear()
        // Returns when there are no price labels at all and the first rank list is missing or
        // empty.
        if (priceList.isEmpty() && lightList.isEmpty() && listingList.isEmpty() && (rankList.isEmpty() || rankList.first().isEmpty())) return

        // The left axis is shown only when some price series has labels and at least one of the
        // three price boxes is checked. The right axis needs rank lists and at least one checked
        // category box.
        binding.lcPrice.axisLeft.isEnabled = (priceList.isNotEmpty() || lightList.isNotEmpty() || listingList.isNotEmpty()) &&
                (binding.cbLight.isChecked || binding.cbPrice.isChecked || binding.cbListing.isChecked)
        binding.lcPrice.axisRight.isEnabled = rankList.isNotEmpty() && bsrCheckBoxes.any { it.isChecked }

        val allSets = ArrayList<ILineDataSet>()

        val lightDataSet = LineDataSet(lightingEntries, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            lineWidth = 2f
            isHighlightEnabled = false
            setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 2))
            color = Ama4sellerUtils.chartColor(requireContext(), 2)
            mode = LineDataSet.Mode.STEPPED
            setDrawValues(false)
            setDrawCircleHole(false)
            // Unchecked series are hidden rather than left out, so the set order stays the same.
            isVisible = binding.cbLight.isChecked
            // Circles are drawn only for a one-point series, which has no segment to draw a line
            // through.
            setDrawCircles(lightingEntries.size == 1)
        }

        val listSet = LineDataSet(listingTempPriceEntries, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            lineWidth = 2f
            isHighlightEnabled = false
            setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 3))
            color = Ama4sellerUtils.chartColor(requireContext(), 3)
            mode = LineDataSet.Mode.STEPPED
            setDrawValues(false)
            setDrawCircleHole(false)
            isVisible = binding.cbListing.isChecked
            setDrawCircles(listingTempPriceEntries.size == 1)
        }

        // This baseline is the only highlightable set, so a tap anywhere highlights the date index
        // on it and draws the vertical line. The marker then shows every series at that date.
        val lineDataSet = LineDataSet(listingEntries, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            isHighlightEnabled = true
            // Color 0 is fully transparent, so the baseline itself is never visible.
            color = 0
            setDrawHighlightIndicators(false)
            setDrawVerticalHighlightIndicator(true)
            highLightColor = Color.parseColor("#C8C8FF")
            highlightLineWidth = 2f
            setDrawValues(false)
            setDrawCircleHole(false)
            setDrawCircles(false)
        }
        // Order is list price, lighting deal, baseline, then buy box segments, then rank segments
        // per category.
        allSets.add(listSet)
        allSets.add(lightDataSet)
        allSets.add(lineDataSet)
        for (priceEntry in priceEntries) {
            val priceDataSet = LineDataSet(priceEntry, "").apply {
                axisDependency = YAxis.AxisDependency.LEFT
                color = Ama4sellerUtils.chartColor(requireContext(), 0)
                lineWidth = 2f
                isHighlightEnabled = false
                mode = LineDataSet.Mode.STEPPED
                setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 0))
                setDrawCircles(priceEntry.size == 1)
                setDrawValues(false)
                setDrawCircleHole(false)
                isVisible = binding.cbPrice.isChecked
            }
            allSets.add(priceDataSet)
        }
        // Index i is used across rankEntriesList, selectedBsrList and bsrCheckBoxes, so the three
        // must list categories in the same order.
        for (i in rankEntriesList.indices) {
            for (entries in rankEntriesList[i]) {
                val rankDataSet = LineDataSet(entries, "").apply {
                    axisDependency = YAxis.AxisDependency.RIGHT
                    color = selectedBsrList[i].color
                    lineWidth = 2f
                    isHighlightEnabled = false
                    mode = LineDataSet.Mode.STEPPED
                    setCircleColor(selectedBsrList[i].color)
                    setDrawCircles(entries.size == 1)
                    setDrawValues(false)
                    setDrawCircleHole(false)
                    // Hiding a category box hides all segments of that category's rank line.
                    isVisible = bsrCheckBoxes[i].isChecked
                }
                allSets.add(rankDataSet)
            }
        }

        // Assigning a new LineData replaces the previous sets entirely, so no notify call is
        // needed here.
        binding.lcPrice.data = LineData(allSets).apply {
            setValueTextColor(Color.WHITE)
            setValueTextSize(9f)
        }
        binding.lcPrice.animateXY(1000, 0)
        // The first row carries the dates and each later row a series label list indexed by date
        // position; unchecked series get empty lists.
        val markerData = arrayListOf(
            ChartBean(R.color.common_9, "", "", xAxisDates),
            ChartBean(
                Ama4sellerUtils.chartColor(requireContext(), 2),
                FilterRadioLabels.getLocalizedString(R.string.global_asinDetail_field_thunder),
                "",
                if (binding.cbLight.isChecked) lightList else ArrayList()
            ),
            ChartBean(
                Ama4sellerUtils.chartColor(requireContext(), 0),
                FilterRadioLabels.getLocalizedString(R.string.global_asinDetail_field_BuyBox),
                "",
                if (binding.cbPrice.isChecked) priceList else ArrayList()
            ),
            ChartBean(
                Ama4sellerUtils.chartColor(requireContext(), 3),
                FilterRadioLabels.getLocalizedString(R.string.global_listing_price),
                "",
                if (binding.cbListing.isChecked) listingList else ArrayList()
            )
        )
        // Adds one marker row per selected category, using its rank labels only while its box is
        // checked.
        for (i in selectedBsrList.indices) {
            markerData.add(
                ChartBean(
                    selectedBsrList[i].color,
                    selectedBsrList[i].label,
                    "",
                    if (bsrCheckBoxes[i].isChecked) rankList[i] else ArrayList()
                )
            )
        }
        // A new marker is built on each redraw so it holds the lists from this pass.
        binding.lcPrice.marker = PriceMarkerView(requireContext(), markerData)
    }

    /**
     * Binds the rating and review count boxes to a redraw. Ratings use the left axis and review
     * counts the right, both starting at 0 with a step of 1 and not inverted.
     */
    private fun setupScoreChart(chart: LineChart) {
        binding.cbScore.text = FilterRadioLabels.getLocalizedString(R.string.global_asin_rate)
        binding.cbReview.text = FilterRadioLabels.getLocalizedString(R.string.ae_rating_count)
        binding.cbScore.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbScore)
            updateScoreChart(false)
        }
        binding.cbReview.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbReview)
            updateScoreChart(false)
        }

        chart.apply {
            setBackgroundColor(Color.WHITE)
            description.isEnabled = false
            setTouchEnabled(true)
            setDrawGridBackground(false)
            isDragEnabled = true
            setScaleEnabled(false)
            isScaleXEnabled = true
            isDoubleTapToZoomEnabled = false
            animateX(1000)
            setPinchZoom(true)
            setExtraOffsets(10f, 10f, 10f, 10f)
            legend.isEnabled = false
            xAxis.apply {
                setDrawGridLines(false)
                setDrawAxisLine(true)
                textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
                textSize = 8f
                position = XAxis.XAxisPosition.BOTTOM
                setGridColor(ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color))
                labelRotationAngle = 45f
                setGranularity(1f)
            }
            axisLeft.apply {
                textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
                setDrawGridLines(false)
                axisMinimum = 0f
                setGranularity(1f)
                zeroLineColor = Color.WHITE
                textSize = 10f
            }
            axisRight.apply {
                textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
                setDrawGridLines(false)
                setDrawZeroLine(true)
                axisMinimum = 0f
                setGranularity(1f)
                textSize = 10f
            }
        }
    }

    /**
     * Reuses the two existing data sets when the chart has data and replaces their values;
     * otherwise it creates them. Check box toggles pass false because trackDetail is unchanged,
     * and only visibility differs.
     */
    private fun updateScoreChart(notifyChanged: Boolean) {
        val starEntries = ArrayList<Entry>()
        val reviewEntries = ArrayList<Entry>()
        val starsList = ArrayList<String>()
        val reviewsList = ArrayList<String>()
        binding.lcScore.highlightValues(null)
        binding.lcScore.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return if (value < 0 || value.toInt() >= xAxisDates.size) {
                    ""
                } else {
                    DateFormatUtils.toMonthDay(xAxisDates[value.toInt()])
                }
            }
        }
        // Every count is plotted, including zeros, with no segment splitting, unlike the price
        // chart.
        for (i in 0 until trackDetail.historyReviews.size) {
            reviewEntries.add(Entry(i.toFloat(), trackDetail.historyReviews[i].count.toFloat()))
            reviewsList.add(Ama4sellerUtils.formatDefault(trackDetail.historyReviews[i].count))
        }
        for (j in 0 until trackDetail.historyStars.size) {
            starEntries.add(Entry(j.toFloat(), trackDetail.historyStars[j].rating.toFloat()))
            starsList.add(trackDetail.historyStars[j].rating.toString())
        }

        // clear removes the chart data, so the next call with data goes through the creation
        // branch.
        if (starsList.isEmpty() && reviewsList.isEmpty()) {
            binding.lcScore.setNoDataText(FilterRadioLabels.getLocalizedString(R.string.global_nodata))
            binding.lcScore.clear()
            return
        }
        binding.lcScore.axisLeft.isEnabled = starsList.isNotEmpty() && binding.cbScore.isChecked
        binding.lcScore.axisRight.isEnabled = reviewsList.isNotEmpty() && binding.cbReview.isChecked

        val starDataSet: LineDataSet
        val reviewDataSet: LineDataSet

        // Index 0 is the star set and index 1 the review set, matching the order given to LineData
        // below.
        if (binding.lcScore.data != null && binding.lcScore.data.dataSetCount > 0) {
            starDataSet = binding.lcScore.data.getDataSetByIndex(0) as LineDataSet
            reviewDataSet = binding.lcScore.data.getDataSetByIndex(1) as LineDataSet

            starDataSet.values = starEntries
            starDataSet.setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 3))
            starDataSet.setDrawCircles(starEntries.size == 1)
            reviewDataSet.values = reviewEntries
            reviewDataSet.setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 7))
            reviewDataSet.setDrawCircles(reviewEntries.size == 1)
            starDataSet.isVisible = binding.cbScore.isChecked
            reviewDataSet.isVisible = binding.cbReview.isChecked
            // The observer passes true so new values are picked up; without the notify calls, the
            // chart could keep the previous bounds.
            if (notifyChanged) {
                binding.lcScore.data.notifyDataChanged()
                binding.lcScore.notifyDataSetChanged()
            }
        } else {
            starDataSet = LineDataSet(starEntries, "").apply {
                axisDependency = YAxis.AxisDependency.LEFT
                color = Ama4sellerUtils.chartColor(requireContext(), 3)
                lineWidth = 2f
                // Both sets are highlightable here, so a tap draws the vertical line on either
                // series.
                isHighlightEnabled = true
                highlightLineWidth = 2f
                highLightColor = Color.parseColor("#C8C8FF")
                setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 3))
                setDrawCircles(starEntries.size == 1)
                setDrawValues(false)
                setDrawCircleHole(false)
                setDrawHighlightIndicators(false)
                setDrawVerticalHighlightIndicator(true)
            }
            reviewDataSet = LineDataSet(reviewEntries, "").apply {
                axisDependency = YAxis.AxisDependency.RIGHT
                color = Ama4sellerUtils.chartColor(requireContext(), 7)
                lineWidth = 2f
                isHighlightEnabled = true
                highlightLineWidth = 2f
                setDrawHighlightIndicators(false)
                setDrawVerticalHighlightIndicator(true)
                highLightColor = Color.parseColor("#C8C8FF")
                setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 7))
                setDrawCircles(reviewEntries.size == 1)
                setDrawValues(false)
                setDrawCircleHole(false)
            }
            binding.lcScore.data = LineData(starDataSet, reviewDataSet).apply {
                setValueTextColor(Color.WHITE)
                setValueTextSize(9f)
            }
        }
        binding.lcScore.animateXY(1000, 0)
        // Marker colors come from the data sets, so they match the drawn lines whether the sets
        // were reused or created.
        val markerData = arrayListOf(
            ChartBean(R.color.common_9, "", "", xAxisDates),
            ChartBean(
                starDataSet.color,
                FilterRadioLabels.getLocalizedString(R.string.global_asin_rate),
                "",
                if (binding.cbScore.isChecked) starsList else ArrayList()
            ),
            ChartBean(
                reviewDataSet.color,
                FilterRadioLabels.getLocalizedString(R.string.ae_rating_count),
                "",
                if (binding.cbReview.isChecked) reviewsList else ArrayList()
            )
        )

        binding.lcScore.marker = DefaultMakerView(requireContext(), markerData)
    }

    /**
     * The sheet is built once and reused, and each opening refills the adapter from bsrInfoList
     * and the current selection. Cancel just dismisses, so unconfirmed choices are dropped at the
     * next opening.
     */
    private fun showBsrDialog() {
        if (bottomSheet == null) {
            bottomSheet = AdjustableBottomSheetDialog(requireContext())
            val dialog = View.inflate(requireContext(), R.layout.layout_bsr_select, null)
            val dialogBinding = LayoutBsrSelectBinding.bind(dialog)
            bottomSheet!!.setContentView(dialog)
            // Opens with a 450dp peek height.
            bottomSheet!!.setPeekHeight(ScreenUtils.dp2pxFloat(450).toInt())

            dialogBinding.btnCancel.setOnClickListener {
                if (bottomSheet!!.isShowing) {
                    bottomSheet!!.dismiss()
                }
            }
            // Confirm copies the adapter's selection, rebuilds the boxes with every box checked
            // again, and redraws the price chart.
            dialogBinding.btnConfirm.setOnClickListener {
                if (bottomSheet!!.isShowing) {
                    if (adapter != null) {
                        selectedBsrList.clear()
                        selectedBsrList.addAll(adapter!!.selectedList)
                    }
                    updateBsrCheckBoxes()
                    updatePriceChart(false)
                    bottomSheet!!.dismiss()
                }
            }

            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            val recyclerView: RecyclerView? = dialogBinding.rvLsb
            recyclerView?.apply {
                layoutManager = linearLayoutManager
                // The qualified this is needed because, inside apply, adapter would mean the
                // RecyclerView's own property.
                adapter = this@CompetitorTrackDetailFragment.adapter
            }
            // Keeps the select-all box checked exactly when the selected count equals the number
            // of available categories.
            adapter!!.setCallback(object : ChartSelectAdapter.SelectCallback {
                override fun onSelectionChanged(mList: ArrayList<ChartBean>) {
                    dialogBinding.cbAllSelect.isChecked = adapter!!.selectedList.size == bsrInfoList.size
                }
            })
            dialogBinding.cbAllSelect.setOnClickListener {
                if (adapter == null) return@setOnClickListener
                if (dialogBinding.cbAllSelect.isChecked) {
                    // Select-all passes the full list as the selection; clearing it passes an
                    // empty list.
                    adapter!!.updateData(bsrInfoList, bsrInfoList)
                } else {
                    adapter!!.updateData(bsrInfoList, ArrayList())
                }
            }

            // Syncs select-all with the confirmed selection each time the sheet is shown.
            bottomSheet!!.setOnShowListener { dialogBinding.cbAllSelect.isChecked = selectedBsrList.size == bsrInfoList.size }
        }
        // Runs on every opening, after the first-time setup, so the list reflects the latest
        // bsrInfoList.
        adapter!!.updateData(bsrInfoList, selectedBsrList)
        bottomSheet!!.show()
    }
    /**
     * Logs one event for the 15-, 30- and 60-day scopes; any other dateScope logs nothing.
     */
    private fun reportTabIndex() {
        when (scopeTime.dateScope) {
            15 -> {
                Ama4sellerUtils.logEvent(
                    "竞品追踪详情页面",
                    "app_competitiveTracker_asinDetail_tabKeyIndex_15d"
                )
            }

            30 -> {
                Ama4sellerUtils.logEvent(
                    "竞品追踪详情页面",
                    "app_competitiveTracker_asinDetail_tabKeyIndex_30d"
                )
            }

            60 -> {
                Ama4sellerUtils.logEvent(
                    "竞品追踪详情页面",
                    "app_competitiveTracker_asinDetail_tabKeyIndex_60d"
                )
            }
        }
    }

    companion object {
        /**
         * The argument keys must match the ones read in initData, or both values fall back to
         * empty strings.
         */
        fun newInstance(marketplaceId: String, asin: String): CompetitorTrackDetailFragment {
            val fragment = CompetitorTrackDetailFragment()
            val args = Bundle()
            args.putString("marketplaceId", marketplaceId)
            args.putString("asin", asin)
            fragment.arguments = args
            return fragment
        }
    }
}
