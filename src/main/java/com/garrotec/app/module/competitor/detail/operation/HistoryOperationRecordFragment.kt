/*
 * Shows a competitor's history as a line chart over a chosen date range, for the marketplace and
 * ASIN passed in the arguments. The rank is drawn on an inverted left axis and monthly sales as a
 * stepped line on the right axis. Each ranked day also gets a marker counting the operation types
 * that match the user's selected indexes. initView sets the defaults and calls refresh, which asks
 * OperationViewModel for data. The LiveData observer then stores the response, rebuilds the date
 * labels and the chart, and hands the data to the host activity. Changing the index selection or
 * the date range reruns refreshChartData or refresh against the shared fields.
 */
package com.garrotec.app.module.competitor.detail.operation

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutBsrSelectBinding
import com.garrotec.app.databinding.LayoutCompetitorHistoryOperationRecordBinding
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailActivity
import com.garrotec.app.module.competitor.detail.HistoryReview
import com.garrotec.app.module.competitor.detail.operation.detail.DetailHelperHolder
import com.garrotec.app.module.competitor.detail.operation.detail.OperationDetailActivity
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.product.bean.ScopeTimeBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DeviceUtils as DisplayUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.CountMarkerView
import com.garrotec.app.widget.OperationMakerView
import com.garrotec.app.widget.SortBottomSheet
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
import app.event.FilterCallback as DateRangeListener
import app.marketplace.MarketplaceUtils as TimezoneUtils

class HistoryOperationRecordFragment : BaseBindingFragment2<LayoutCompetitorHistoryOperationRecordBinding>(),
    DateRangeListener {

    /**
     * Read from the arguments in initView; it falls back to an empty string when missing. It
     * chooses the time zone for every date conversion and is sent with each request.
     */
    private lateinit var marketplaceId: String
    private lateinit var asin: String
    private lateinit var viewModel: OperationViewModel
    /**
     * Reused for every request: refresh overwrites all four keys each time, so no stale range
     * survives.
     */
    private val requestParams = HashMap<String, String>()
    private lateinit var bottomSheet: SortBottomSheet
    private lateinit var adapter: OperationAdapter
    /**
     * Every index offered for this marketplace. It is compared by size with the selection to
     * decide the select-all checkbox.
     */
    private var allIndexes = ArrayList<String>()
    /**
     * The indexes whose operation types are counted in chart markers. It starts as all indexes
     * except "reviewNum" and is replaced only by the bottom sheet's confirm button.
     */
    private var selectedIndexes = ArrayList<String>()
    private var scopeTime = ScopeTimeBean()
    /**
     * Latest response from the view model. It is kept unfiltered so a new index selection can be
     * applied to it again without refetching.
     */
    private var operationData = OperationCharBean()
    /**
     * X-axis labels from operationData.getXAxis. A label's position is the x value of the chart
     * entries for that day.
     */
    private var dateLabels = arrayListOf<String>()
    private var startTimestamp = ""
    private var endTimestamp = ""

    /**
     * Redraws the selection counter and then re-renders the chart, so a confirmed selection
     * changes the marker counts right away.
     */
    private fun updateIndexCount() {
        binding.tvIndex.text = Ama4sellerUtils.buildColoredText(
            requireContext(),
            ResourceHelper.getString(R.string.global_trackDetail_choiceIndex),
            String.format(getString(R.string.brackets), selectedIndexes.size),
            R.color.common_9,
            false
        )
        refreshChartData()
    }

    private fun setupChart() {
        // 图表的一些基础设置
        binding.lcRank.setBackgroundColor(Color.WHITE)
        binding.lcRank.description.isEnabled = false
        binding.lcRank.setTouchEnabled(true)
        binding.lcRank.setDrawGridBackground(false)
        binding.lcRank.setDragEnabled(true)
        // Disables scaling in general and then turns X scaling back on, so the user can stretch
        // the date axis but never the rank axis.
        binding.lcRank.setScaleEnabled(false)
        binding.lcRank.setScaleXEnabled(true)
        binding.lcRank.setDoubleTapToZoomEnabled(false)
        binding.lcRank.animateX(1000)
        binding.lcRank.setPinchZoom(true)
        binding.lcRank.setOnChartGestureListener(object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

            override fun onChartLongPressed(me: MotionEvent?) {}

            override fun onChartDoubleTapped(me: MotionEvent?) {}

            override fun onChartSingleTapped(me: MotionEvent?) {}

            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}

            // Any zoom removes the current highlight, so a marker is not left standing at a
            // position that no longer matches the data.
            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                binding.lcRank.highlightValues(null)
            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}
        })

        binding.lcRank.setExtraOffsets(10f, 0f, 10f, 0f)

        val l = binding.lcRank.legend
        l.isEnabled = false

        val x = binding.lcRank.xAxis
        x.setDrawGridLines(false)
        x.setDrawAxisLine(true)
        x.textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        x.textSize = 8f
        x.position = XAxis.XAxisPosition.BOTTOM
        x.gridColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        x.labelRotationAngle = 45f

        // 每个x轴点的间隔
        x.granularity = 1f

        val leftAxis = binding.lcRank.axisLeft
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(true)
        // The inverted left axis starts at 1, so rank 1 sits at the top and worse ranks fall
        // downward.
        leftAxis.axisMinimum = 1f
        leftAxis.granularity = 1f
        leftAxis.textSize = 10f
        leftAxis.isInverted = true

        val rightAxis = binding.lcRank.axisRight
        rightAxis.textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawAxisLine(true)
        leftAxis.granularity = 1f
        rightAxis.textSize = 10f
        rightAxis.isGranularityEnabled = true
        // Monthly sales counts start the right axis at zero; labels from RightAxisValueFormatter
        // carry a trailing "+".
        rightAxis.axisMinimum = 0f
        binding.lcRank.axisLeft.valueFormatter = LeftAxisValueFormatter()
        binding.lcRank.axisRight.valueFormatter = RightAxisValueFormatter()
    }

    /**
     * Builds every data set from operationData, dateLabels and selectedIndexes. Zero ranks split
     * the rank line into separate segments. The monthly sales line carries its last known value
     * into days with no record. An invisible full-length line provides the tap highlight and the
     * marker that opens the detail screen.
     */
    private fun refreshChartData() {
        val rankList = ArrayList<ArrayList<Entry>>()
        var rankItem = ArrayList<Entry>()
        val yLabels = ArrayList<String>()
        var newReviewShip = ArrayList<Entry>()
        val bsrShip = ArrayList<Entry>()
        binding.lcRank.highlightValues(null)

        binding.lcRank.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {

                // The axis can ask for labels outside the data range or between days, so
                // out-of-range values get an empty label instead of an index error.
                if (value < 0 || value.toInt() >= dateLabels.size) {
                    return ""
                }
                return DateUtils.removeYear(dateLabels[value.toInt()])

            }
        }

        // 处理圆点数据
        val copyOperationBean = Gson().fromJson(Gson().toJson(operationData), OperationCharBean::class.java)
        // Narrows each indicator's types to those also in selectedIndexes. For example, types
        // [price, title, image] with selection [price, image] gives temp [title], which leaves
        // [price, image] and a marker count of 2.
        copyOperationBean.indicators.forEach {
            val temp = ArrayList(it.types)
            temp.removeAll(selectedIndexes.toList())
            it.types.removeAll(temp.toList())
        }

        val lastTime = operationData.bSrList.size

        for (i in 0 until lastTime) {
            val timeStamps = operationData.bsr[i].timestamp
            val time = DateUtils.timestampToDate(timeStamps, TimezoneUtils.getTimeZoneId(marketplaceId))
            yLabels.add(Ama4sellerUtils.formatDefault(operationData.bsr[i].rank))
            // A rank of 0 means no rank that day and ends the current segment. Ranks [0,5,0,0,7,8]
            // give the segments [(1,5)] and [(4,7),(5,8)]; leading and repeated zeros hit the
            // continue below, which also skips the sales step for that day.
            if (operationData.bsr[i].rank != 0) {
                // 如果不为null 备注索引
                val matchItem = copyOperationBean.indicators.firstOrNull {
                    // The indicator date is compared with the day's date string after its dashes
                    // are removed.
                    it.date == time.replace("-", "")
                }
                if (matchItem != null && matchItem.types.isNotEmpty()) {
                    // The CountMarkerView attached to the entry carries the number of matching
                    // types shown for that day.
                    val markView = CountMarkerView(requireContext())
                    markView.setShowCount(true)
                    markView.setCount(matchItem.types.size.toString())
                    rankItem.add(
                        Entry(
                            i.toFloat(),
                            operationData.bsr[i].rank.toFloat(),
                            markView
                        )
                    )
                } else {
                    rankItem.add(
                        Entry(
                            i.toFloat(),
                            operationData.bsr[i].rank.toFloat()
                        )
                    )
                }
            } else {
                if (rankItem.isEmpty()) {
                    continue
                }
                rankList.add(rankItem)
                rankItem = ArrayList()
            }

            // 右轴月销量数据
            val hasBsr =
                operationData.monthlySoldHistoryList.firstOrNull { DateUtils.timestampToDate(it.timestamp, TimezoneUtils.getTimeZoneId(marketplaceId)) == time }
            // For each day, a sales record on the same date is used directly. A day without a
            // record repeats the previous point's value. If no point exists yet, the day gets the
            // last record's count only when the day starts after that record. Example: a single
            // record of 100 on day 3 gives nothing for days 0 to 2 and then (3,100), (4,100), and
            // so on.
            if (operationData.monthlySoldHistoryList.size > 0) {
                val timeStamp = DateUtils.getSelfStartTimeStamp(time, TimezoneUtils.getTimeZoneId(marketplaceId))
                val after = timeStamp.toLong() > operationData.monthlySoldHistoryList.last().timestamp
                if (hasBsr == null) {
                    // 没有匹配上
                    if (bsrShip.isNotEmpty()) {
                        bsrShip.add(Entry(i.toFloat(), bsrShip.last().y))
                    } else if (after) {
                        bsrShip.add(Entry(i.toFloat(), operationData.monthlySoldHistoryList.last().count.toFloat()))
                    }
                } else {
                    bsrShip.add(Entry(i.toFloat(), hasBsr.count.toFloat()))
                }
            }
        }
        // Closes the last open segment, since the loop only adds a segment when it meets a zero
        // rank.
        if (rankItem.isNotEmpty()) {
            rankList.add(rankItem)
        }

        // 每个日期的排名，用于高亮
        for (i in 0 until dateLabels.size) {
            newReviewShip.add(
                Entry(
                    i.toFloat(),
                    operationData.bsr[i].rank.toFloat()
                )
            )
        }
        if (copyOperationBean.indicators.isEmpty()) {
            // The marker mode follows whether any indicators remain in the filtered copy.
            binding.lcRank.setMaker(false)
        } else {
            binding.lcRank.setMaker(true)
        }
        binding.lcRank.setNoDataText(ResourceHelper.getString(R.string.global_nodata))
        // Cleared before the empty check, so with no rank labels the chart is left without data
        // and shows the no-data text set just above.
        binding.lcRank.clear()


        if (yLabels.isEmpty()) {
            return
        }
        val dataSets = ArrayList<ILineDataSet>()
        val set2 = LineDataSet(newReviewShip, "")
        set2.axisDependency = YAxis.AxisDependency.LEFT

        set2.isHighlightEnabled = true

        // 透明线条，仅用于高亮
        set2.color = 0
        set2.setDrawHighlightIndicators(false)
        set2.setDrawVerticalHighlightIndicator(true)
        set2.highLightColor = Color.parseColor("#C8C8FF")
        set2.highlightLineWidth = 2F
        // 关闭原来点的显示
        set2.setDrawValues(false)
        set2.setDrawCircleHole(false)
        set2.setDrawCircles(false)
        dataSets.add(set2)

        // 月销量趋势绘制
        val set4 = LineDataSet(bsrShip, "")
        set4.axisDependency = YAxis.AxisDependency.RIGHT
        set4.color = ContextCompat.getColor(requireContext(), R.color.line4)
        set4.lineWidth = 2f
        set4.isHighlightEnabled = false
        set4.mode = LineDataSet.Mode.STEPPED
        set4.circleColor = ContextCompat.getColor(requireContext(), R.color.line4)
        // A stepped line with one point draws nothing, so circles are shown only for a
        // single-point series. The rank segments below do the same.
        set4.setDrawCircles(bsrShip.size == 1)
        // 关闭原来点的显示
        set4.setDrawValues(false)
        set4.setDrawCircleHole(false)
        dataSets.add(set4)
        rankList.forEach {
            val set1 = LineDataSet(it, "")
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = Color.parseColor("#4C82FF")
            set1.lineWidth = 2f
            set1.isHighlightEnabled = false
            set1.mode = LineDataSet.Mode.STEPPED
            set1.circleColor = Color.parseColor("#4C82FF")
            set1.setDrawCircles(it.size == 1)
            // 关闭原来点的显示
            set1.setDrawValues(false)
            set1.setDrawCircleHole(false)
            dataSets.add(set1)
        }

        // Gives the marker view the filtered indicators and both label lists, so it can describe
        // the highlighted day.
        val data = ChartMakerBean(
            copyOperationBean.indicators,
            dateLabels,
            yLabels
        )
        binding.lcRank.setMarker(OperationMakerView(requireContext(), data, object : OnMarkerClickListener {
            // The detail screen gets the current selection, the clicked content as the date, the
            // marketplace and the ASIN, plus the track frequency only when the host activity holds
            // a track bean. This cast requires the fragment to be hosted by
            // CompetitorTrackDetailActivity.
            override fun onMarkerClick(content: String) {
                // 点击浮窗到选中时间段的详情
                Ama4sellerUtils.logEvent("竞品追踪详情页面", "app_competitiveTracker_asinDetail")
                val intent = Intent(requireContext(), OperationDetailActivity::class.java)
                intent.putStringArrayListExtra("operation_index", selectedIndexes)
                intent.putExtra("DATE_TIME", content)
                intent.putExtra("marketplaceId", marketplaceId)
                if ((activity as CompetitorTrackDetailActivity).hasTrackBean()) {
                    intent.putExtra("frequent", (activity as CompetitorTrackDetailActivity).getTrackBean().frequent)
                }
                intent.putExtra("asin", asin)
                startActivityForResult(intent, 1001)
            }

        }))

        val lineData = LineData(dataSets)

        lineData.setValueTextColor(Color.WHITE)
        lineData.setValueTextSize(9f)
        binding.lcRank.data = lineData
        // 开启图表，开启线性图渐变的动画
        binding.lcRank.animateXY(1000, 0)
    }

    /**
     * The legend row shows only when the response names a category, with the BSR label joined to
     * that category.
     */
    private fun updateLegend() {
        if (TextUtils.isEmpty(operationData.category)) {
            binding.llLegend.visibility = View.GONE
        } else {
            binding.llLegend.visibility = View.VISIBLE
            binding.tvLegend.text = Ama4sellerUtils.joinWithColon(requireContext(), ResourceHelper.getString(R.string.global_asin_bsr), operationData.category)
        }
    }

    /**
     * Builds the bottom sheet and its listeners only on first use and reuses them afterwards. Each
     * opening reloads the adapter with the confirmed selection, so choices dismissed with cancel
     * are dropped. Only confirm writes back to selectedIndexes.
     */
    private fun showIndexDialog() {
        if (!::bottomSheet.isInitialized) {
            bottomSheet = SortBottomSheet(requireContext())
            val contentView = View.inflate(requireContext(), R.layout.layout_bsr_select, null)
            val sheetBinding = LayoutBsrSelectBinding.bind(contentView)
            bottomSheet.setContentView(contentView)
            bottomSheet.setPeekHeight(DisplayUtils.dp2pxFloat(450).toInt())
            sheetBinding.llTitle.visibility = View.VISIBLE
            sheetBinding.tvTitle.text = ResourceHelper.getString(R.string.global_trackDetail_choiceIndex)
            // 关闭
            sheetBinding.btnCancel.setOnClickListener {
                if (bottomSheet.isShowing) {
                    bottomSheet.dismiss()
                }
            }
            sheetBinding.btnConfirm.setOnClickListener {
                // 确认选择
                if (::adapter.isInitialized) {
                    // Clears and refills rather than reassigning, so the list object passed to the
                    // adapter and the detail intent stays the same.
                    selectedIndexes.clear()
                    selectedIndexes.addAll(adapter.getSelectedItems())
                    // 更新主页面数据
                    updateIndexCount()
                }
                if (bottomSheet.isShowing) {
                    bottomSheet.dismiss()
                }
            }

            // 下面是recyclerview
            sheetBinding.rvLsb.layoutManager = GridLayoutManager(requireContext(), 3)
            sheetBinding.rvLsb.adapter = adapter

            adapter.setOnSelectionChangedListener(object : OperationAdapter.OnSelectionChangedListener {
                override fun onSelectionChanged(mList: ArrayList<String>) {
                    // The select-all box is kept in step by comparing the selection count with the
                    // full index count.
                    if (adapter.getSelectedItems().size == allIndexes.size) {
                        // 全部一样
                        sheetBinding.cbAllSelect.isChecked = true
                    } else {
                        sheetBinding.cbAllSelect.isChecked = false
                    }
                }

            })

            // 全选
            sheetBinding.cbAllSelect.setOnClickListener {
                if (!::adapter.isInitialized) {
                    return@setOnClickListener
                }
                if (sheetBinding.cbAllSelect.isChecked) {
                    // Select-all passes the full list as both the options and the selection;
                    // unchecking passes an empty selection.
                    adapter.setData(allIndexes, allIndexes)
                } else {
                    adapter.setData(allIndexes, ArrayList())
                }
            }

            bottomSheet.setOnShowListener {
                // Syncs the checkbox with the confirmed selection each time the sheet appears,
                // since it may still reflect unconfirmed clicks.
                sheetBinding.cbAllSelect.isChecked = selectedIndexes.size == allIndexes.size
            }

        }
        adapter.setData(allIndexes, selectedIndexes)
        bottomSheet.show()
    }

    private fun trackDateScope() {
        // Only the 15, 30 and 60 day presets are logged; other scopes log nothing here.
        when (scopeTime.dateScope) {
            15 -> Ama4sellerUtils.logEvent("竞品追踪详情页面", "app_competitiveTracker_asinDetail_tabHistory_15d")
            30 -> Ama4sellerUtils.logEvent("竞品追踪详情页面", "app_competitiveTracker_asinDetail_tabHistory_30d")
            60 -> Ama4sellerUtils.logEvent("竞品追踪详情页面", "app_competitiveTracker_asinDetail_tabHistory_60d")
        }
    }

    /**
     * Reads the arguments and creates the view model and adapter before refresh is first called.
     * It sets a 15-day preset, selects all indexes except "reviewNum", wires the date controls,
     * and observes the view model. Both success and error stop the refresh spinner, so a failed
     * request does not leave it spinning.
     */
    override fun initView() {
        marketplaceId = arguments?.getString("marketplaceId") ?: ""
        asin = arguments?.getString("asin") ?: ""
        viewModel = ViewModelProvider.NewInstanceFactory().create(OperationViewModel::class.java)
        adapter = OperationAdapter(requireContext(), true)
        // 设置时间
        scopeTime.dateScope = 15
        binding.date.daysGroup.setDayDateScope(scopeTime)
        // The day group gets this fragment as its callback, so choosing a preset range leads back
        // to onRefresh.
        binding.date.daysGroup.setRefresh(binding.refresh, this)

        // 索引
        allIndexes = DetailHelperHolder.list(marketplaceId)
        selectedIndexes.addAll(allIndexes)
        selectedIndexes.remove("reviewNum")
        binding.tvIndex.text = Ama4sellerUtils.buildColoredText(
            requireContext(),
            ResourceHelper.getString(R.string.global_trackDetail_choiceIndex),
            String.format(getString(R.string.brackets), selectedIndexes.size),
            R.color.common_9,
            false
        )
        binding.tvIndex.setOnClickListener {
            showIndexDialog()
        }
        binding.tvTip.text = ResourceHelper.getString(R.string.app_trackDetail_choiceIndex_tips)

        binding.date.lastFifteenDay.text = ResourceHelper.getString(R.string.app_asindetail_history_15day)
        binding.date.lastThirtyDay.text = ResourceHelper.getString(R.string.app_asindetail_history_30day)
        binding.date.lastSixtyDay.text = ResourceHelper.getString(R.string.app_asindetail_history_60day)
        binding.date.selfDefineDay.setOnClickListener {
            // 自定义跳转日历活动
            val intent = Intent(requireContext(), DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "operation")
            intent.putExtra("timezoneId", TimezoneUtils.getTimeZoneId(marketplaceId))
            // The date picker is opened with request code 1000. Its result is handled in
            // onActivityResult.
            startActivityForResult(intent, 1000)
        }

        refresh()
        // Pull-to-refresh is disabled; the widget is only used for its refreshing indicator.
        binding.refresh.isEnabled = false

        viewModel.operationLiveData.observe(this,
            Observer {
                binding.refresh.isRefreshing = false
                operationData = it
                // Labels are rebuilt before the chart, because refreshChartData formats and
                // indexes by dateLabels.
                dateLabels = operationData.getXAxis(marketplaceId)
                // 更新ui
                updateLegend()
                refreshChartData()
                (activity as CompetitorTrackDetailActivity).setOperationData(operationData)
            })
        viewModel.errorLiveData.observe(this,
            Observer {
                binding.refresh.isRefreshing = false
            })

        // Tapping the content area clears the chart highlight and so hides its marker.
        binding.llContent.setOnClickListener {
            binding.lcRank.highlightValues(null)
        }
        setupChart()
    }

    override fun initData() {
    }

    /**
     * Turns the current scope into start and end timestamp strings in the marketplace time zone
     * and sends the request. With a preset, the start is computed from dateScope minus one (14 for
     * the 15-day preset), the end from today, and the range text is written into the custom-date
     * button. With a custom range, the picked dates are converted as they are.
     */
    override fun refresh() {
        if (scopeTime.scope) {
            startTimestamp =
                DateUtils.getStartTime(scopeTime.dateScope - 1, TimezoneUtils.getTimeZoneId(marketplaceId))
            endTimestamp = DateUtils.getTodayOverTime(0, TimezoneUtils.getTimeZoneId(marketplaceId))
            val format1 = String.format(
                getString(R.string.start_to_end),
                DateUtils.timestampToDate(startTimestamp.toLong(), TimezoneUtils.getTimeZoneId(marketplaceId)),
                DateUtils.timestampToDate(endTimestamp.toLong(), TimezoneUtils.getTimeZoneId(marketplaceId))
            )
            binding.date.selfDefineDay.text = format1
            trackDateScope()
        } else {
            Ama4sellerUtils.logEvent("竞品追踪详情页面", "app_competitiveTracker_asinDetail_tabHistory_diyTime")
            startTimestamp = DateUtils.getSelfStartTimeStamp(scopeTime.startDate, TimezoneUtils.getTimeZoneId(marketplaceId))
            endTimestamp = DateUtils.getSelfEndTimeStamp(scopeTime.endDate, TimezoneUtils.getTimeZoneId(marketplaceId))
        }
        requestParams["marketplaceId"] = marketplaceId
        requestParams["asin"] = asin
        requestParams["startTimestamp"] = startTimestamp
        requestParams["endTimestamp"] = endTimestamp
        // Guards calls that can arrive before initView has created the view model.
        if (::viewModel.isInitialized) {
            viewModel.fetchOperationData(requestParams)
        }
    }

    override fun onRefresh() {
        refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 1000 brings back a custom range. If either date extra is missing,
        // nothing changes. Otherwise the scope switches to custom and the data is fetched again.
        if (resultCode == 1000) {
            data?.run {
                val startDate = getStringExtra("START_DATE") ?: return
                val endDate = getStringExtra("END_DATE") ?: return
                binding.date.selfDefineDay.text = String.format(getString(R.string.start_to_end), startDate, endDate)
                scopeTime.scope = false
                scopeTime.startDate = startDate
                scopeTime.endDate = endDate
                onRefresh()
            }
        } else {
            // Any other result, including a return from the detail screen, just clears the
            // highlight left by the marker tap.
            binding.lcRank.highlightValues(null)
        }
    }

    /**
     * Left-axis labels show rank values in the default number format.
     */
    internal class LeftAxisValueFormatter : com.github.mikephil.charting.formatter.ValueFormatter() {

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            return Ama4sellerUtils.formatDefault(value)
        }
    }

    /**
     * Right-axis labels show sales counts in the default number format with a "+" appended.
     */
    private class RightAxisValueFormatter : com.github.mikephil.charting.formatter.ValueFormatter() {

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            return Ama4sellerUtils.formatDefault(value) + "+"
        }
    }

    companion object {
        /**
         * Stores the two keys that initView reads back; either one missing becomes an empty string
         * there.
         */
        fun newInstance(marketplaceId: String, asin: String): HistoryOperationRecordFragment {
            val args = Bundle()
            args.putString("marketplaceId", marketplaceId)
            args.putString("asin", asin)
            val fragment = HistoryOperationRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
