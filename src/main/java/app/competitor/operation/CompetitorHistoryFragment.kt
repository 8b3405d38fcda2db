/*
 * Shows a tracked competitor's rank history over a chosen date range as a line chart. It overlays
 * monthly sales and adds bubble markers counting the selected operation changes on each day.
 * initData reads the arguments, builds the date and index controls, and calls refresh, which fills
 * queryParams and asks the view model to load. The observer on operationData caches the result in
 * chartBean, derives xAxisLabels, and redraws the legend and chart. Choosing indexes in the bottom
 * sheet rewrites selectedIndexes and redraws from the cached chartBean without reloading. A custom
 * date range comes back through onActivityResult and triggers refresh.
 */
package app.competitor.operation

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutBsrSelectBinding
import com.garrotec.app.databinding.LayoutCompetitorHistoryOperationRecordBinding
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailActivity
import com.garrotec.app.module.competitor.detail.HistoryReview
import com.garrotec.app.module.competitor.detail.operation.ChartMakerBean
import com.garrotec.app.module.competitor.detail.operation.OperationCharBean
import com.garrotec.app.module.competitor.detail.operation.detail.OperationDetailActivity
import com.garrotec.app.module.competitor.detail.operation.detail.OperationFieldUtils
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.product.bean.ScopeTimeBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels as LanguageUtils
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import com.garrotec.app.widget.BubbleDrawable
import com.garrotec.app.widget.OperationMakerView
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.google.gson.Gson
import app.base.BaseBindingFragment2
import app.event.FilterCallback
import app.marketplace.MarketplaceUtils

class CompetitorHistoryFragment : BaseBindingFragment2<LayoutCompetitorHistoryOperationRecordBinding>(), FilterCallback {

    companion object {

        /**
         * Puts both values into the arguments bundle under the same keys that initData reads back,
         * so they survive fragment re-creation.
         */
        fun newInstance(marketplaceId: String, asin: String): CompetitorHistoryFragment {
            val fragment = CompetitorHistoryFragment()
            fragment.arguments = Bundle().apply {
                putString("marketplaceId", marketplaceId)
                putString("asin", asin)
            }
            return fragment
        }
    }

    /**
     * Assigned in initData from the arguments, falling back to an empty string when an argument is
     * absent.
     */
    private lateinit var marketplaceId: String
    private lateinit var asin: String

    private lateinit var viewModel: OperationViewModel
    private lateinit var bottomSheet: AdjustableBottomSheetDialog
    private lateinit var adapter: OperationIndexAdapter

    /**
     * One map reused by every refresh; all four keys are overwritten each time before the load
     * call.
     */
    private val queryParams = HashMap<String, Any>()

    /**
     * allIndexes is every index type offered for this marketplace. selectedIndexes is the subset
     * used to filter indicator types in updateChart, and it is also sent to the detail screen.
     */
    private var allIndexes = arrayListOf<String>()
    private var selectedIndexes = arrayListOf<String>()

    /**
     * When scope is true, dateScope counts the days back from today. When it is false, startDate
     * and endDate hold the custom range picked in DatePickerActivity.
     */
    private val scopeTime = ScopeTimeBean()

    /**
     * Last loaded data and its x-axis labels; updateChart rebuilds every data set from these, so
     * an index change redraws without a new request.
     */
    private var chartBean = OperationCharBean()
    private var xAxisLabels = arrayListOf<String>()

    /**
     * Kept as strings because they go straight into queryParams; refresh converts them back with
     * toLong only to format the button text.
     */
    private var startTimestamp = ""
    private var endTimestamp = ""

    override fun initView() {
    }

    override fun initData() {
        val args = arguments
        marketplaceId = args?.getString("marketplaceId") ?: ""
        asin = args?.getString("asin") ?: ""

        // NewInstanceFactory.create builds a new instance here rather than fetching one from the
        // fragment's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(OperationViewModel::class.java)

        adapter = OperationIndexAdapter(requireContext(), true)
        scopeTime.apply {
            dateScope = 15
        }

        // The day group presumably sets scopeTime and calls refresh back through this
        // FilterCallback, which is why refresh reads scopeTime fresh each time.
        binding.date.daysGroup.setDayDateScope(scopeTime)
        binding.date.daysGroup.setRefresh(binding.refresh, this)

        allIndexes = OperationFieldUtils.getFilterTypes(marketplaceId)
        selectedIndexes.addAll(allIndexes)


        // Every index starts selected except reviewNum, so the initial count in the label is one
        // less than allIndexes.
        selectedIndexes.remove("reviewNum")

        // The same label text that updateIndexText rebuilds after each confirmed selection: the
        // title plus the selected count in brackets.
        binding.tvIndex.text = Ama4sellerUtils.buildColoredText(
            requireContext(),
            LanguageUtils.getLocalizedString(R.string.global_trackDetail_choiceIndex),
            String.format(
                getString(R.string.brackets),
                selectedIndexes.size
            ),
            R.color.common_9,
            false
        )

        binding.tvIndex.setOnClickListener { showIndexDialog() }
        binding.tvTip.text = LanguageUtils.getLocalizedString(R.string.app_trackDetail_choiceIndex_tips)
        binding.date.lastFifteenDay.text = LanguageUtils.getLocalizedString(R.string.app_asindetail_history_15day)
        binding.date.lastThirtyDay.text = LanguageUtils.getLocalizedString(R.string.app_asindetail_history_30day)
        binding.date.lastSixtyDay.text = LanguageUtils.getLocalizedString(R.string.app_asindetail_history_60day)

        // Opens the date picker with the marketplace time zone; its result is handled in
        // onActivityResult, which matches on result code 1000.
        binding.date.selfDefineDay.setOnClickListener {
            val intent = Intent(requireContext(), DatePickerActivity::class.java)
            intent.putExtra(
                "arg_intent_package",
                "operation"
            )
            intent.putExtra(
                "timezoneId",
                MarketplaceUtils.getTimeZoneId(marketplaceId)
            )
            startActivityForResult(intent, 1000)
        }

        // The first load runs here, after viewModel exists, so the isInitialized guard in refresh
        // passes. Pull-to-refresh is then disabled, and the refresh view only shows the loading
        // spinner.
        refresh()
        binding.refresh.isEnabled = false

        // Each new data set stops the spinner, replaces the cached bean and labels, and redraws.
        // The bean is also forwarded to the host, which this cast requires to be
        // CompetitorTrackDetailActivity.
        viewModel.operationData.observe(this) { bean ->
            binding.refresh.isRefreshing = false
            chartBean = bean
            xAxisLabels = bean.getXAxis(marketplaceId)
            updateLegend()
            updateChart()

            (activity as CompetitorTrackDetailActivity).bindMonthlySales(bean)
        }

        // Any load-state emission, for example a failure, also stops the spinner so it does not
        // spin forever.
        viewModel.loadStateHolder.observe(this) { binding.refresh.isRefreshing = false }

        // Tapping outside the chart clears the highlight, which also hides the marker bubble.
        binding.llContent.setOnClickListener { binding.lcRank.highlightValues(null) }
        setupChart()
    }

    /**
     * One-time chart styling; updateChart later only swaps data, the marker and the x formatter.
     * The left axis is inverted with a minimum of 1, so rank 1 sits at the top, and the right axis
     * starts at 0 for monthly sales.
     */
    private fun setupChart() {
        binding.lcRank.setBackgroundColor(Color.WHITE)
        binding.lcRank.description.isEnabled = false
        binding.lcRank.setTouchEnabled(true)
        binding.lcRank.setDrawGridBackground(false)
        binding.lcRank.isDragEnabled = true
        // Only horizontal zoom is allowed; vertical scaling stays off so the rank scale keeps its
        // full range.
        binding.lcRank.setScaleEnabled(false)
        binding.lcRank.setScaleXEnabled(true)
        binding.lcRank.setDoubleTapToZoomEnabled(false)
        binding.lcRank.animateX(1000)
        binding.lcRank.setPinchZoom(true)

        binding.lcRank.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            }

            override fun onChartGestureEnd(
                me: MotionEvent?,
                lastPerformedGesture: ChartTouchListener.ChartGesture?
            ) {
            }

            override fun onChartLongPressed(me: MotionEvent?) {}

            override fun onChartDoubleTapped(me: MotionEvent?) {}

            override fun onChartSingleTapped(me: MotionEvent?) {}

            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent, velocityX: Float, velocityY: Float) {}

            // A zoom moves points under a shown marker, so the highlight is cleared rather than
            // left at a stale position.
            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                binding.lcRank.highlightValues(null)
            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}
        }
        binding.lcRank.setExtraOffsets(10f, 0f, 10f, 0f)
        val l = binding.lcRank.legend
        l.isEnabled = false
        var xAxis: XAxis = binding.lcRank.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color))
        xAxis.textSize = 8f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        xAxis.setLabelRotationAngle(45f)
        xAxis.granularity = 1f
        var outAxis: YAxis = binding.lcRank.axisLeft
        outAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color))
        outAxis.setDrawGridLines(false)
        outAxis.setDrawAxisLine(true)
        outAxis.axisMinimum = 1f
        outAxis.granularity = 1f
        outAxis.textSize = 10f
        outAxis.isInverted = true
        outAxis = binding.lcRank.axisRight
        outAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color))
        outAxis.setDrawGridLines(false)
        outAxis.setDrawAxisLine(true)
        binding.lcRank.axisLeft.granularity = 1f
        outAxis.textSize = 10f
        outAxis.isGranularityEnabled = true
        outAxis.axisMinimum = 0f
        binding.lcRank.axisLeft.valueFormatter = LeftAxisFormatter()
        binding.lcRank.axisRight.valueFormatter = RightAxisFormatter()
    }

    /**
     * Rebuilds all data sets from chartBean and selectedIndexes. It creates an invisible highlight
     * set, a stepped monthly-sales set on the right axis, and one stepped rank set per unbroken
     * run of non-zero ranks.
     */
    private fun updateChart() {
        val bsrList: ArrayList<ArrayList<Entry>> = arrayListOf()
        var bsrEntrys: ArrayList<Entry> = arrayListOf()
        val titles: ArrayList<String> = arrayListOf()
        val monthlySoldlist: ArrayList<Entry> = arrayListOf()
        val monthlySoldHistoryListMap: ArrayList<HistoryReview?> = arrayListOf()
        val mQuestionList: ArrayList<Entry> = arrayListOf()
        binding.lcRank.highlightValues(null)
        // X values are point indexes into xAxisLabels. Negative values and indexes past the end
        // get an empty label, so padding around the data shows no text.
        binding.lcRank.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if (value < 0) {
                    return ""
                }
                val position = value.toInt()
                return if (position < xAxisLabels.size) DateUtils.toMonthDay(xAxisLabels[position]) else ""
            }
        }
        // A Gson round trip gives a deep copy, so the type filtering below never alters chartBean.
        // Widening the selection later can then bring back types that were filtered out.
        val finaBean = Gson().fromJson(Gson().toJson(chartBean), OperationCharBean::class.java)

        // Keeps only the selected types in each indicator. For example, types [price, title,
        // reviewNum] with price and title selected: tempFilter becomes [reviewNum], and types ends
        // as [price, title].
        for (indicator in finaBean.indicators) {
            val tempFilter: ArrayList<String> = arrayListOf()
            tempFilter.addAll(indicator.types)
            tempFilter.removeAll(selectedIndexes.toList())
            indicator.types.removeAll(tempFilter.toList())
        }

        // The loop index i becomes the x value, so every day keeps its column even when it draws
        // no rank point.
        for (i in 0 until chartBean.getBSrList().size) {
            val time = chartBean.bsr[i].timestamp
            val date = DateUtils.formatDateInZone(time, MarketplaceUtils.getTimeZoneId(marketplaceId))
            val rank = chartBean.bsr[i].rank
            // One title per rank entry, including zero ranks, so titles stays aligned with x
            // indexes for the marker.
            titles.add(Ama4sellerUtils.formatIntegerNullable(rank))
            // 排名为0时断开折线
            if (chartBean.bsr[i].rank == 0) {
                if (bsrEntrys.isEmpty()) {
                    continue
                }
                bsrList.add(bsrEntrys)
                bsrEntrys = arrayListOf()
            } else {
                // Indicator dates are compared with the zoned date after removing its dashes.
                val reviewsMap = finaBean.indicators.find {
                    it.date == date.replace("-", "")
                }
                // The bubble shows how many selected types remain for that day. A day whose types
                // were all filtered out gets a plain point with no bubble.
                if (reviewsMap != null && reviewsMap.types.isNotEmpty()) {
                    val typeMark = BubbleDrawable(requireContext())
                    typeMark.setArrowUp(true) // 设置箭头在上下左右
                    typeMark.setText(reviewsMap.types.size.toString()) // 设置文字

                    bsrEntrys.add(Entry(i.toFloat(), chartBean.bsr[i].rank.toFloat(), typeMark))
                } else {
                    bsrEntrys.add(Entry(i.toFloat(), chartBean.bsr[i].rank.toFloat()))
                }
            }
            // Monthly sales are matched to the same zoned calendar day as the rank point. Nothing
            // is added when the history list is empty.
            val monthlySoldHistory = chartBean.getMonthlySoldHistoryList().find {
                DateUtils.formatDateInZone(it.timestamp, MarketplaceUtils.getTimeZoneId(marketplaceId)) == date
            }
            if (chartBean.getMonthlySoldHistoryList().size > 0) {
                val oldestStartTimestamp =
                    DateUtils.dayStartMillis(date, MarketplaceUtils.getTimeZoneId(marketplaceId)).toLong()
                // True when this day starts after the last history entry's timestamp; it only
                // matters before any sales point exists.
                val isCurrentDateAfter = oldestStartTimestamp > chartBean.getMonthlySoldHistoryList().last().timestamp
                // A day without its own entry repeats the previous sales value. Before the first
                // point, it takes the last history count only if the day is after that entry;
                // otherwise it is skipped. For example, with matches on x2 and x4, x0 and x1 get
                // no point unless they fall after the last entry, and x3 repeats x2.
                if (monthlySoldHistory == null) {
                    if (monthlySoldlist.isNotEmpty()) {
                        monthlySoldlist.add(Entry(i.toFloat(), monthlySoldlist.last().y))
                    } else {
                        if (isCurrentDateAfter) {
                            monthlySoldlist.add(Entry(i.toFloat(), chartBean.getMonthlySoldHistoryList().last().count.toFloat()))
                        }
                    }
                } else {
                    monthlySoldlist.add(Entry(i.toFloat(), monthlySoldHistory.count.toFloat()))
                }
            }
        }
        // 批注的最后的数据推入
        if (bsrEntrys.isNotEmpty()) {
            bsrList.add(bsrEntrys)
        }

        // One invisible point per label at that day's rank, giving the marker a target on every
        // day, including zero-rank gaps. bsr must have at least as many entries as xAxisLabels.
        for (i in xAxisLabels.indices) {
            mQuestionList.add(Entry(i.toFloat(), chartBean.bsr[i].rank.toFloat()))
        }

        binding.lcRank.setMaker(finaBean.indicators.isNotEmpty())
        binding.lcRank.setNoDataText(LanguageUtils.getLocalizedString(R.string.global_nodata))
        // The chart is cleared before the titles check, so with no rank data it stays empty and
        // shows the no-data text.
        binding.lcRank.clear()
        if (titles.isEmpty()) {
            return
        }

        // The transparent set is the only one with highlighting enabled, so taps always resolve to
        // it and draw only the vertical indicator line.
        val sets = java.util.ArrayList<ILineDataSet>()
        val questionSet = LineDataSet(mQuestionList, "")
        questionSet.axisDependency = YAxis.AxisDependency.LEFT
        questionSet.isHighlightEnabled = true // 点击后是否显示highlight（十字虚线）
        questionSet.color = Color.TRANSPARENT
        questionSet.setDrawHighlightIndicators(false) // 是否显示高亮的线
        questionSet.setDrawVerticalHighlightIndicator(true) // 竖的
        questionSet.highLightColor = Color.parseColor("#C8C8FF") // 点击后十字交叉线的颜色
        questionSet.highlightLineWidth = 2f // 点击后十字交叉线的宽度
        questionSet.setDrawValues(false)
        questionSet.setDrawCircleHole(false)
        questionSet.setDrawCircles(false)
        sets.add(questionSet)
        // 月销的数据推入
        val monthlySoldSet = LineDataSet(monthlySoldlist, "")
        monthlySoldSet.axisDependency = YAxis.AxisDependency.RIGHT
        monthlySoldSet.color = ContextCompat.getColor(requireContext(), R.color.line4)
        monthlySoldSet.lineWidth = 2f
        monthlySoldSet.isHighlightEnabled = false // 点击后是否显示highlight（十字虚线）
        monthlySoldSet.mode = LineDataSet.Mode.STEPPED
        monthlySoldSet.circleColor = ContextCompat.getColor(requireContext(), R.color.line4)
        monthlySoldSet.setDrawCircles(monthlySoldlist.size == 1)
        monthlySoldSet.setDrawValues(false)
        monthlySoldSet.setDrawCircleHole(false)
        sets.add(monthlySoldSet)

        for (list in bsrList) {
            val bsrSet1 = LineDataSet(list, "")
            bsrSet1.axisDependency = YAxis.AxisDependency.LEFT
            bsrSet1.color = Color.parseColor("#4C82FF")
            bsrSet1.lineWidth = 2f
            bsrSet1.isHighlightEnabled = false // 点击后是否显示highlight（十字虚线）
            bsrSet1.mode = LineDataSet.Mode.STEPPED
            bsrSet1.circleColor = Color.parseColor("#4C82FF")
            bsrSet1.setDrawCircles(list.size == 1)
            bsrSet1.setDrawValues(false)
            bsrSet1.setDrawCircleHole(false)
            sets.add(bsrSet1)
        }

        // The marker receives the filtered indicators, labels and rank titles. Its click opens the
        // detail screen with the selected indexes, the clicked date content and the marketplace,
        // using request code 1001.
        val markerBean = ChartMakerBean(finaBean.indicators, xAxisLabels, titles)
        binding.lcRank.setMarker(OperationMakerView(requireContext(), markerBean, object : MarkerClickListener {
            override fun onMarkerClick(content: String) {
                Ama4sellerUtils.logEvent("竞品追踪详情页面", "app_competitiveTracker_asinDetail")
                val destinationActivity = Intent(
                    requireContext(),
                    OperationDetailActivity::class.java
                )
                destinationActivity.putStringArrayListExtra("operation_index", selectedIndexes)
                destinationActivity.putExtra("DATE_TIME", content)
                destinationActivity.putExtra("marketplaceId", marketplaceId)
                // frequent is only passed once the host has finished loading its detail; otherwise
                // the extra is omitted.
                if ((activity as CompetitorTrackDetailActivity).isDetailLoaded) {
                    destinationActivity.putExtra("frequent", (activity as CompetitorTrackDetailActivity).detail.frequent)
                }
                destinationActivity.putExtra("asin", asin)
                startActivityForResult(destinationActivity, 1001)
            }
        }))

        val data: LineData = LineData(sets)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        binding.lcRank.data = data
        binding.lcRank.animateXY(1000, 0)
    }

    /**
     * The legend row is hidden when the category is null or empty; otherwise it shows the rank
     * label joined with the category.
     */
    private fun updateLegend() {
        if (TextUtils.isEmpty(chartBean.getCategory())) {
            binding.llLegend.visibility = View.GONE
            return
        }
        binding.llLegend.visibility = View.VISIBLE
        binding.tvLegend.text = Ama4sellerUtils.joinWithColon(
            requireContext(),
            LanguageUtils.getLocalizedString(R.string.global_asin_bsr),
            chartBean.getCategory()
        )
    }

    /**
     * Left-axis labels are ranks shown in compact form; right-axis labels are compact sales values
     * with a trailing "+".
     */
    private class LeftAxisFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            return Ama4sellerUtils.formatCompact(value)
        }
    }

    private class RightAxisFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            return "${Ama4sellerUtils.formatCompact(value)}+"
        }
    }

    /**
     * The dialog, its binding and its listeners are built once on first open. Later opens only
     * reset the adapter to the current selection, so changes left unconfirmed are discarded on
     * reopen.
     */
    private fun showIndexDialog() {
        if (!::bottomSheet.isInitialized) {
            bottomSheet = AdjustableBottomSheetDialog(requireContext())
            @SuppressLint("InflateParams")
            val view = View.inflate(requireContext(), R.layout.layout_bsr_select, null)

            val bind = LayoutBsrSelectBinding.bind(view)
            bottomSheet.setContentView(view)
            bottomSheet.setPeekHeight(DeviceUtils.dp2pxFloat(450).toInt())
            bind.llTitle.visibility = View.VISIBLE
            bind.tvTitle.text = LanguageUtils.getLocalizedString(R.string.global_trackDetail_choiceIndex)

            bind.btnCancel.setOnClickListener {
                if (bottomSheet.isShowing) {
                    bottomSheet.dismiss()
                }
            }
            // Confirm copies the adapter's selection into selectedIndexes, then relabels and
            // redraws. Cancel leaves selectedIndexes untouched.
            bind.btnConfirm.setOnClickListener {
                if (::adapter.isInitialized) {
                    selectedIndexes.clear()
                    selectedIndexes.addAll(adapter.selectedItems)
                    updateIndexText()
                }

                if (bottomSheet.isShowing) {
                    bottomSheet.dismiss()
                }
            }
            bind.rvLsb?.apply {
                layoutManager = GridLayoutManager(requireContext(), 3)
                adapter = this@CompetitorHistoryFragment.adapter
            }

            // The select-all box stays checked only while the selected count equals the full index
            // count.
            adapter.setCallback(object : OperationIndexAdapter.Callback2 {

                override fun onSelectionChanged(mList: ArrayList<String>) {
                    bind.cbAllSelect.isChecked = adapter.selectedItems.size == allIndexes.size
                }
            })

            // Checking selects every index; unchecking clears them all by passing an empty
            // selection.
            bind.cbAllSelect.setOnClickListener {
                if (::adapter.isInitialized) {
                    if (bind.cbAllSelect.isChecked) {
                        adapter.updateItems(allIndexes, allIndexes)
                    } else {
                        adapter.updateItems(allIndexes, arrayListOf())
                    }
                }
            }

            // Syncs the select-all box with the confirmed selection each time the sheet appears.
            bottomSheet.setOnShowListener {
                bind.cbAllSelect.isChecked = selectedIndexes.size == allIndexes.size
            }
        }

        adapter.updateItems(allIndexes, selectedIndexes)

        bottomSheet.show()
    }

    /**
     * Besides the label, this redraws the chart from cached data; it makes no new request.
     */
    private fun updateIndexText() {
        binding.tvIndex.text = Ama4sellerUtils.buildColoredText(
            requireContext(),
            LanguageUtils.getLocalizedString(R.string.global_trackDetail_choiceIndex),
            String.format(
                getString(R.string.brackets),
                selectedIndexes.size
            ),
            R.color.common_9,
            false
        )

        updateChart()
    }

    /**
     * Logs an analytics event for the 15, 30 and 60 day presets; any other scope logs nothing.
     */
    private fun trackDateScope() {
        when (scopeTime.dateScope) {
            15 -> {
                Ama4sellerUtils.logEvent("竞品追踪详情页面", "app_competitiveTracker_asinDetail_tabHistory_15d")
            }

            30 -> {
                Ama4sellerUtils.logEvent("竞品追踪详情页面", "app_competitiveTracker_asinDetail_tabHistory_30d")
            }

            60 -> {
                Ama4sellerUtils.logEvent("竞品追踪详情页面", "app_competitiveTracker_asinDetail_tabHistory_60d")
            }
        }
    }

    /**
     * Computes the time window, records it in queryParams, and starts a load when the view model
     * exists.
     */
    override fun refresh() {
        if (scopeTime.scope) {
            // A preset goes back dateScope − 1 days to the end of today; for example, 15 passes 14
            // as the start offset and 0 for the end.
            val lastDay = (scopeTime.dateScope - 1)
            startTimestamp = DateUtils.dateMillisInZone(lastDay, MarketplaceUtils.getTimeZoneId(marketplaceId))
            endTimestamp = DateUtils.dateEndMillisInZone(0, MarketplaceUtils.getTimeZoneId(marketplaceId))

            binding.date.selfDefineDay.text =
                String.format(
                    getString(R.string.start_to_end),
                    DateUtils.formatDateInZone(startTimestamp.toLong(), MarketplaceUtils.getTimeZoneId(marketplaceId)),
                    DateUtils.formatDateInZone(endTimestamp.toLong(), MarketplaceUtils.getTimeZoneId(marketplaceId))
                )
            trackDateScope()
        } else {
            Ama4sellerUtils.logEvent("竞品追踪详情页面", "app_competitiveTracker_asinDetail_tabHistory_diyTime")
            // Custom ranges run from the start of startDate to the value endOfNextDayMillis gives
            // for endDate, both in the marketplace time zone.
            startTimestamp = DateUtils.dayStartMillis(scopeTime.startDate, MarketplaceUtils.getTimeZoneId(marketplaceId))
            endTimestamp = DateUtils.endOfNextDayMillis(scopeTime.endDate, MarketplaceUtils.getTimeZoneId(marketplaceId))
        }

        queryParams["marketplaceId"] = marketplaceId
        queryParams["asin"] = asin
        queryParams["startTimestamp"] = startTimestamp
        queryParams["endTimestamp"] = endTimestamp

        // refresh can be reached through the callback before initData creates the view model; in
        // that case only the parameters are stored.
        if (this::viewModel.isInitialized) {
            viewModel.loadOperations(queryParams)
        }
    }

    override fun onRefresh() {
        refresh()
    }

    /**
     * Dispatches on resultCode, not requestCode. Code 1000 with both dates switches to the custom
     * range, shows it on the button, and reloads. Any other result, such as a return from the
     * detail screen, just clears the chart highlight.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            1000 -> {
                if (data != null) {
                    val startDate = data.getStringExtra("START_DATE")
                    if (startDate != null) {
                        val endDate = data.getStringExtra("END_DATE")
                        if (endDate != null) {
                            binding.date.selfDefineDay.text =
                                String.format(getString(R.string.start_to_end), startDate, endDate)

                            scopeTime.scope = false
                            scopeTime.startDate = startDate
                            scopeTime.endDate = endDate
                            onRefresh()
                        }
                    }
                }
            }
            else -> {
                binding.lcRank.highlightValues(null)
            }
        }
    }
}
