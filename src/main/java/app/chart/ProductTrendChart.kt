/*
 * Draws a line chart of selected products over a shared time axis on an MPAndroidChart LineChart.
 * The constructor styles the chart once. updateChart then stores the context, product list and
 * time labels, keeps the products whose names are selected, and rebuilds with either buildChart,
 * which makes one data set per product, or buildChartWithGaps, which splits a product's series
 * into segments at null points. Both builders put a transparent highlight set first, build
 * per-point tooltip strings for PriceMarkerView, then hand the sets to an axis step that uses one
 * axis, two axes or a normalized 0–100 scale depending on series count. The setters only store
 * values, which the next updateChart reads.
 */
package app.chart

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import com.garrotec.app.R
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.FilterRadioLabels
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
 * Wraps a LineChart supplied by the caller; the init block applies all fixed styling, so the chart
 * is configured before any data arrives.
 */
class ProductTrendChart(mLineChart: LineChart) {
    private val chart: LineChart = mLineChart
    /**
     * Raw time labels, one per x index. The x-axis formatter objects read this property when
     * labels are drawn, so assigning a new list changes the labels they produce.
     */
    private var timeList: List<String> = ArrayList()
    /**
     * Assigned only in updateChart, before either builder runs; both builders use it for palette
     * colours and for the marker.
     */
    private lateinit var mContext: Context
    /**
     * Full product list from the last update. A selected product's colour comes from its position
     * in this list rather than its position in the selection.
     */
    private var productList: ArrayList<ProductSummaryItemBean> = ArrayList()
    /**
     * Products from productList whose name is in the selection, kept in productList order rather
     * than selection order.
     */
    private var selectedProducts: List<ProductSummaryItemBean> = ArrayList()
    /**
     * When non-empty, this string is parsed with Color.parseColor and applied to every series in
     * place of the palette.
     */
    private var defaultColor = ""
    private var dualAxisEnabled = true
    private var marketplaceId = ""      // Marketplace ID，用于货币格式化
    private var currencySymbol = ""     // 自定义货币符号

    init {
        configureChart(chart)
    }

    /**
     * 设置是否启用双Y轴模式
     *
     * @param enabled true-双Y轴（3组及以上时归一化显示）, false-统一Y轴
     */
    fun setDualAxisEnabled(enabled: Boolean) {
        // Only read by the builders and the axis-assignment methods, so a change shows after the
        // next updateChart call.
        this.dualAxisEnabled = enabled
    }

    /**
     * Passing hasGap = true routes to buildChart, which plots every point of chartDate. Passing
     * false routes to buildChartWithGaps, which reads doubleChartDate and breaks lines at null
     * points. An empty selection leaves the chart cleared and showing the no-data text.
     */
    fun updateChart(context: Context, selectList: ArrayList<String>, list: ArrayList<ProductSummaryItemBean>, timeList: List<String>, hasGap: Boolean = true) {
        this.productList = list
        this.mContext = context
        // 筛选出选中的商品
        val pick = ArrayList<ProductSummaryItemBean>()
        for (p in list) {
            // Matching is by name, so every product in list that has a selected name is picked,
            // including duplicates; selected names not present in list are ignored.
            if (selectList.contains(p.name)) pick.add(p)
        }
        selectedProducts = pick

        this.timeList = timeList
        if (hasGap) buildChart() else buildChartWithGaps()
    }

    /**
     * Builds one LineDataSet per selected product, with each point at its own index. Index 0 of
     * the result is always the transparent highlight set, and assignAxisDataSets relies on that by
     * skipping index 0.
     */
    private fun buildChart() {

        val xValues: ArrayList<Entry> = ArrayList()
        val yValues: ArrayList<ArrayList<Entry>> = ArrayList()
        val markText = ArrayList<ArrayList<String>>()
        // 重置高亮
        chart.highlightValues(null)
        // Maps an x value to its time label. Negative values and indices past the end give an
        // empty label, and fractional values are truncated to an index. If toMonthDay yields an
        // empty string, the raw label is shown instead.
        chart.xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if (value < 0) return ""
                val index = value.toInt()
                if (index >= timeList.size) return ""
                val label = DateUtils.toMonthDay(timeList[index])
                return if (label.isEmpty()) timeList[index] else label
            }
        })
        chart.axisLeft.setValueFormatter(LeftAxisLabelFormatter())
        chart.axisRight.setValueFormatter(RightAxisLabelFormatter())

        // One zero-valued entry per time index feeds the transparent highlight set, so a tap
        // anywhere on the time range lands on a point.
        timeList.indices.forEach { i -> xValues.add(Entry(i.toFloat(), 0F)) }
        // When dual-axis mode is on and three or more products are shown, each series is rescaled
        // to 0–100 so that products of very different sizes can share one hidden left axis. With
        // two or fewer products, raw values are plotted.
        val normalizeByOrder = dualAxisEnabled && selectedProducts.size > 2

        selectedProducts.forEach { elm ->
            val yValue: ArrayList<Entry> = ArrayList()
            val markTextValue = ArrayList<String>()

            // max ends up holding the range (highest minus lowest), not the highest value.
            var min = 0.0
            var max = 0.0
            // For example, points 20, 50 and 40 give min 20 and range 30, so 50 plots at 100 and
            // 40 at about 66.7.
            if (normalizeByOrder && elm.chartDate.isNotEmpty()) {
                min = elm.chartDate[0].toFloat().toDouble()
                var top = elm.chartDate[0].toFloat().toDouble()
                for (point in elm.chartDate) {
                    val v = point.toFloat().toDouble()
                    if (v < min) min = v
                    if (v > top) top = v
                }
                max = top - min
            }
            // Points are placed at their own index, so a product with fewer points than timeList
            // only covers the leading time slots.
            val pointCount = elm.chartDate.size
            repeat(pointCount) { i ->
                val raw = elm.chartDate[i].toFloat().toDouble()
                // Tooltips always show the raw value, never the scaled one. Currency uses the
                // marketplace ID when it is set and the custom symbol otherwise. Percentages treat
                // the value as a fraction, so 0.125 is passed on as 12.5. Anything else is
                // formatted as a plain number.
                if (elm.showCurrency) markTextValue.add(
                    if (TextUtils.isEmpty(marketplaceId)) Ama4sellerUtils.formatSymbolCurrency(currencySymbol, raw)
                    else Ama4sellerUtils.formatCurrencySafe(marketplaceId, raw)
                ) else if (elm.percentage) markTextValue.add(Ama4sellerUtils.formatPercentageDouble(raw * 100)) else markTextValue.add(Ama4sellerUtils.formatNumberNullable(raw))
                val plotY = if (normalizeByOrder) {
                    // A flat series has range 0; it is drawn at the midline, 50, instead of
                    // dividing by zero.
                    if (max == 0.0) 50F else (((raw - min) / max) * 100).toFloat()
                } else raw.toFloat()
                yValue.add(Entry(i.toFloat(), plotY))
            }
            yValues.add(yValue)
            markText.add(markTextValue)
        }
        // The no-data text is set before clear so that an early return leaves the localized
        // message showing.
        chart.setNoDataText(FilterRadioLabels.getLocalizedString(R.string.global_nodata))
        chart.clear()
        // Only the last product's list is checked. Earlier products with no points still reach the
        // loop below and become empty data sets.
        if (markText.isEmpty() || markText.last().isEmpty()) return
        val result: ArrayList<ILineDataSet> = ArrayList()

        // 透明数据集，仅用于点击时显示竖向高亮线

        val nullSet = LineDataSet(xValues, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            isHighlightEnabled = true    // 启用高亮
            color = Color.TRANSPARENT
            setDrawHighlightIndicators(false)  // 关闭高亮指示线
            setDrawVerticalHighlightIndicator(true) // 只启用竖向VerticalHighlightIndicator
            highLightColor = Color.parseColor("#C8C8FF")
            highlightLineWidth = 2f
            setDrawValues(false)
            setDrawCircleHole(false)
            setDrawCircles(false)
        }
        result.add(nullSet)

        // The first marker row carries the time labels. Each following row carries one product's
        // colour, name and tooltip strings, in the same order as the data sets after the highlight
        // set.
        val markings = ArrayList<ChartBean>()

        markings.add(
            ChartBean(
                R.color.common_9,
                "", "", timeList
            )
        )
        yValues.indices.forEach { index ->

            var sele = 0
            // Finds the product's index in productList by name. When names repeat, the last match
            // wins; if nothing matches, index 0 is used.
            for (ind in productList.withIndex()) {
                if (productList[ind.index].name == selectedProducts[index].name) {
                    sele = ind.index
                }
            }

            val color = if (defaultColor.isNotEmpty()) {
                Color.parseColor(defaultColor)
            } else {
                Ama4sellerUtils.chartColor(mContext, sele)
            }

            val set1 = LineDataSet(yValues[index], "").apply {
                axisDependency = YAxis.AxisDependency.LEFT
                setColor(color)
                lineWidth = 2f
                isHighlightEnabled = false
                setCircleColor(color)
                // A series with a single entry gets a circle, since a line through one entry has
                // no visible segment.
                setDrawCircles(yValues[index].size == 1)
                setDrawValues(false)
                setDrawCircleHole(false)
            }
            result.add(set1)
            markings.add(
                ChartBean(
                    color,
                    selectedProducts[index].name,
                    "", markText[index]
                )
            )
        }

        // 根据Y轴设置策略分配数据系列
        assignAxisDataSets(result)

        // Axis dependencies and bounds are set before the data is assigned, because assigning data
        // makes the chart recompute axis ranges from them.
        val data = LineData(result)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        chart.data = data
        // A new marker is created on every build so that it holds this build's markings.
        chart.marker = PriceMarkerView(mContext, markings)
        chart.animateXY(1000, 0)
    }

    /**
     * Applies the fixed styling once, from init. Each build later sets the axis formatters, and
     * the assignment methods enable or disable the axes and set their bounds.
     */
    private fun configureChart(chart: LineChart) {
        chart.apply {
            setBackgroundColor(Color.WHITE)

            description.isEnabled = false
            setTouchEnabled(true)
            setDrawGridBackground(false)
            isDragEnabled = true
            // Scaling is turned off for both axes and then turned back on for X only, so users can
            // zoom into the time range but cannot stretch the Y values.
            setScaleEnabled(false)
            isScaleXEnabled = true
            setDoubleTapToZoomEnabled(false)
            animateX(1000)


            setPinchZoom(true)
            setExtraOffsets(0f, 0f, 0f, 10f)
            var mLegend = legend
            mLegend.isEnabled = false
            setNoDataText(FilterRadioLabels.getLocalizedString(R.string.global_nodata))
            setNoDataTextColor(Color.parseColor("#333333"))
        }

        chart.xAxis.apply {
            setDrawGridLines(false)
            setDrawAxisLine(true)
            textColor = chart.resources.getColor(R.color.ad_chart_line_color)
            textSize = 8f
            position = XAxis.XAxisPosition.BOTTOM
            gridColor = chart.resources.getColor(R.color.ad_chart_line_color)
            labelRotationAngle = 45f
            // Granularity 1 keeps x labels on whole indices, matching the index-based label
            // formatter.
            granularity = 1f
        }
        var yAxis = chart.axisLeft
        yAxis.apply {
            textColor = chart.resources.getColor(R.color.ad_chart_line_color)
            setDrawGridLines(false)
            setDrawAxisLine(true)
            granularity = 0.01f
            zeroLineColor = Color.WHITE
            textSize = 10f
            spaceTop = 1f
            spaceBottom = 1f
            setDrawLabels(true)
        }
        // The right axis starts disabled; the assignment methods enable it only when exactly two
        // series are shown in dual-axis mode.
        yAxis = chart.axisRight
        yAxis.apply {
            textColor = chart.resources.getColor(R.color.ad_chart_line_color)
            setDrawGridLines(false)
            setDrawAxisLine(true)
            granularity = 0.01f
            zeroLineColor = Color.WHITE
            textSize = 10f
            setDrawLabels(false)
            isEnabled = false
            spaceTop = 1f
            spaceBottom = 1f
        }
    }

    /**
     * Works like buildChart but reads the nullable doubleChartDate and creates one LineDataSet per
     * run of non-null points, so a line breaks across a gap instead of bridging it. Entries keep
     * their original index as x, so every segment stays aligned with timeList.
     */
    private fun buildChartWithGaps() {
        val xValues: ArrayList<Entry> = ArrayList()
        val yValues: ArrayList<ArrayList<ArrayList<Entry>>> = ArrayList()
        val markText = ArrayList<ArrayList<String>>()
        // 重置高亮
        chart.highlightValues(null)
        chart.xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if (value < 0) return ""
                val index = value.toInt()
                if (index >= timeList.size) return ""
                val label = DateUtils.toMonthDay(timeList[index])
                return if (label.isEmpty()) timeList[index] else label
            }
        })
        chart.axisLeft.setValueFormatter(LeftAxisLabelFormatterAlt())
        chart.axisRight.setValueFormatter(RightAxisLabelFormatterAlt())

        timeList.indices.forEach { i -> xValues.add(Entry(i.toFloat(), 0F)) }
        val normalizeByOrder = dualAxisEnabled && selectedProducts.size > 2
        selectedProducts.forEach { elm ->
            val noGapEntries: ArrayList<ArrayList<Entry>> = ArrayList()
            val markTextValue = ArrayList<String>()
            var yValue: ArrayList<Entry> = ArrayList()
            var min = 0.0
            var max = 0.0
            if (normalizeByOrder) {
                // The lowest value and the range come from non-null points only, so gaps do not
                // drag the scale toward 0. If every point is null, min and max stay 0.
                val nonNull = elm.doubleChartDate.filterNotNull().map { it.toDouble() }
                if (nonNull.isNotEmpty()) {
                    min = nonNull[0]
                    var top = nonNull[0]
                    for (v in nonNull) {
                        if (v < min) min = v
                        if (v > top) top = v
                    }
                    max = top - min
                }
            }
            repeat(elm.doubleChartDate.size) { i ->
                val raw = (elm.doubleChartDate[i]?.toDouble()) ?: 0.0
                if (elm.showCurrency) markTextValue.add(if (TextUtils.isEmpty(marketplaceId)) Ama4sellerUtils.formatSymbolCurrency(currencySymbol, raw) else Ama4sellerUtils.formatCurrencySafe(marketplaceId, raw)) else if (elm.percentage) markTextValue.add(Ama4sellerUtils.formatPercentageDouble(raw * 100)) else markTextValue.add(Ama4sellerUtils.formatNumberNullable(raw))
                // A null closes the current segment if that segment has points, so consecutive
                // nulls never create empty segments. For example, 5, null, null, 7, 8 yields
                // segments at x 0 and at x 3–4.
                if (elm.doubleChartDate[i] == null) {
                    if (yValue.isNotEmpty()) { 
                        noGapEntries.add(yValue)
                        yValue = ArrayList()
                    }
                } else {
                    val plotY = if (normalizeByOrder) { if (max == 0.0) 50F else (100 * ((raw - min) / max)).toFloat() } else raw.toFloat()
                    yValue.add(Entry(i.toFloat(), plotY))
                }
            }
            // Closes the final segment, which no later null would close.
            if (yValue.isNotEmpty()) {

                noGapEntries.add(yValue)
            }
            yValues.add(noGapEntries)
            markText.add(markTextValue)
        }
        chart.setNoDataText(FilterRadioLabels.getLocalizedString(R.string.global_nodata))
        chart.clear()
        // Each tooltip list holds one entry per point, nulls included, so a product whose points
        // are all null does not cause this early return.
        if (markText.isEmpty() || markText.last().isEmpty()) return
        val result: ArrayList<ILineDataSet> = ArrayList()
        // Holds the segments grouped by product, so that every segment of one product gets the
        // same axis.
        var yValueFinal: ArrayList<ArrayList<LineDataSet>> = ArrayList()
        // 透明数据集，仅用于点击时显示竖向高亮线


        val nullSet = LineDataSet(xValues, "").apply {
            axisDependency = YAxis.AxisDependency.LEFT
            isHighlightEnabled = true    // 启用高亮
            color = Color.TRANSPARENT
            setDrawHighlightIndicators(false)  // 关闭高亮指示线
            setDrawVerticalHighlightIndicator(true) // 只启用竖向VerticalHighlightIndicator
            highLightColor = Color.parseColor("#C8C8FF")
            highlightLineWidth = 2f
            setDrawValues(false)
            setDrawCircleHole(false)
            setDrawCircles(false)
        }
        result.add(nullSet)

        val markings = ArrayList<ChartBean>()

        markings.add(
            ChartBean(
                R.color.common_9,
                "", "", timeList
            )
        )
        yValues.indices.forEach { index ->

            var sele = 0
            for (ind in productList.withIndex()) {
                if (productList[ind.index].name == selectedProducts[index].name) {
                    sele = ind.index
                }
            }

            val color = if (defaultColor.isNotEmpty()) {
                Color.parseColor(defaultColor)
            } else {
                Ama4sellerUtils.chartColor(mContext, sele)
            }
            val tempList = ArrayList<LineDataSet>()
            yValues[index].forEach { element ->
                val set1 = LineDataSet(element, "").apply {
                    axisDependency = YAxis.AxisDependency.LEFT
                    setColor(color)
                    lineWidth = 2f
                    isHighlightEnabled = false
                    setCircleColor(color)
                    // A single point isolated between gaps is drawn as a circle so that it stays
                    // visible.
                    setDrawCircles(element.size == 1)
                    setDrawValues(false)
                    setDrawCircleHole(false)
                }
                result.add(set1)
                tempList.add(set1)
            }
            yValueFinal.add(tempList)

            // Adds one marker row per product, not per segment, so the marker rows stay aligned
            // with selectedProducts.
            markings.add(
                ChartBean(
                    color,
                    selectedProducts[index].name,
                    "", markText[index]
                )
            )
        }

        // 根据Y轴设置策略分配多组数据系列
        assignAxisGroups(yValueFinal)

        // result is flat: the highlight set first, then each product's segments in order.
        val data = LineData(result)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        chart.data = data
        chart.marker = PriceMarkerView(mContext, markings)
        // This build animates for 500 ms, while buildChart uses 1000 ms.
        chart.animateXY(500, 0)
    }

    /**
     * 分配数据系列到不同的Y轴（多组数据版本）
     */
    private fun assignAxisGroups(yValueFinal: ArrayList<ArrayList<LineDataSet>>) {
        // Counts products, not segments, so a product split into many segments still counts once.
        // At least one product is always present, because the builder returns early otherwise.
        val groupCount = yValueFinal.size

        // 重置Y轴属性，避免之前的设置污染
        chart.axisLeft.resetAxisMinimum()
        // Fixed bounds are cleared first, because the three-or-more case pins the left axis to
        // 0–100. Without this, a later one- or two-series chart would stay clipped to that range.
        chart.axisLeft.resetAxisMaximum()
        chart.axisRight.resetAxisMinimum()
        chart.axisRight.resetAxisMaximum()

        if (dualAxisEnabled) {
            // 按数据组数量分配Y轴
            when (groupCount) {
                1 -> {
                    chart.axisLeft.isEnabled = true
                    chart.axisLeft.setDrawLabels(true)
                    chart.axisRight.isEnabled = false
                    chart.axisRight.setDrawLabels(false)
                    for (set in yValueFinal[0]) {
                        set.axisDependency = YAxis.AxisDependency.LEFT
                    }
                }

                // The first product goes on the left axis and the second on the right. Each axis
                // auto-ranges to its own product, so each axis's labels read in that product's
                // units.
                2 -> {
                    chart.axisLeft.isEnabled = true
                    chart.axisLeft.setDrawLabels(true)
                    chart.axisRight.isEnabled = true
                    chart.axisRight.setDrawLabels(true)
                    for (set in yValueFinal[0]) {
                        set.axisDependency = YAxis.AxisDependency.LEFT
                    }
                    for (set in yValueFinal[1]) {
                        set.axisDependency = YAxis.AxisDependency.RIGHT
                    }
                }

                else -> {
                    // 3组及以上：统一归一化到0~100
                    chart.axisLeft.isEnabled = false
                    // Both axes are hidden because the normalized values have no units. The fixed
                    // 0–100 bounds make every non-flat series span the full height, and flat
                    // series sit at the middle.
                    chart.axisRight.isEnabled = false
                    chart.axisLeft.axisMinimum = 0f
                    chart.axisLeft.axisMaximum = 100f
                    // 所有都分配到LEFT轴，构成统一体系
                    for (group in yValueFinal) {
                        for (set in group) {
                            set.axisDependency = YAxis.AxisDependency.LEFT
                        }
                    }
                }
            }
        } else {
            // 统一Y轴策略
            chart.axisLeft.isEnabled = true
            // With dual-axis mode off, normalization is off as well, so every series shares the
            // left axis with its raw values.
            chart.axisLeft.setDrawLabels(true)
            chart.axisRight.isEnabled = false
            chart.axisRight.setDrawLabels(false)
            // 所有数据组都分配到LEFT轴
            for (group in yValueFinal) {
                for (set in group) {
                    set.axisDependency = YAxis.AxisDependency.LEFT
                }
            }
        }
    }

    /**
     * 分配数据系列到不同的Y轴
     */
    private fun assignAxisDataSets(result: ArrayList<ILineDataSet>) {
        // 重置Y轴属性，避免之前的设置污染
        chart.axisLeft.resetAxisMinimum()
        chart.axisLeft.resetAxisMaximum()
        chart.axisRight.resetAxisMinimum()
        chart.axisRight.resetAxisMaximum()
        
        // 统计实际有数据的数据系列数量 (排除nullSet)
        var dataSetCount = result.size - 1
        
        // The count excludes the highlight set at index 0. Since buildChart makes one set per
        // product, it equals the number of selected products.
        if (dualAxisEnabled) {
            // 按数据系列数量分配Y轴
            when (dataSetCount) {
                1 -> {
                    chart.axisLeft.isEnabled = true
                    chart.axisLeft.setDrawLabels(true)
                    chart.axisRight.isEnabled = false
                    chart.axisRight.setDrawLabels(false)
                    // 数据分配到LEFT轴
                    if (result.size > 1) {
                        // The size checks guard the fixed indices; in the one-series case, index 1
                        // always exists.
                        result[1].axisDependency = YAxis.AxisDependency.LEFT
                    }
                }
                2 -> {
                    chart.axisLeft.isEnabled = true
                    chart.axisLeft.setDrawLabels(true)
                    chart.axisRight.isEnabled = true
                    chart.axisRight.setDrawLabels(true)
                    // 第一组数据分配到LEFT轴
                    if (result.size > 1) {
                        result[1].axisDependency = YAxis.AxisDependency.LEFT
                    }
                    // 第二组数据分配到RIGHT轴
                    if (result.size > 2) {
                        result[2].axisDependency = YAxis.AxisDependency.RIGHT
                    }
                }
                else -> {
                    // 3组及以上：统一归一化到0~100
                    chart.axisLeft.isEnabled = false
                    chart.axisRight.isEnabled = false
                    chart.axisLeft.axisMinimum = 0f
                    // Same scheme as the grouped version: hidden axes and a 0–100 left range that
                    // matches the values normalized in buildChart.
                    chart.axisLeft.axisMaximum = 100f
                    // 所有数据都分配到LEFT轴，构成统一体系
                    for (i in 1 until result.size) {
                        result[i].axisDependency = YAxis.AxisDependency.LEFT
                    }
                }
            }
        } else {
            // 统一Y轴策略
            chart.axisLeft.isEnabled = true
            chart.axisLeft.setDrawLabels(true)
            chart.axisRight.isEnabled = false
            chart.axisRight.setDrawLabels(false)
            // 所有数据系列都分配到LEFT轴
            for (i in 1 until result.size) {
                // The loop starts at 1, so the highlight set keeps the LEFT dependency it was
                // built with.
                result[i].axisDependency = YAxis.AxisDependency.LEFT
            }
        }
    }

    fun setDefaultColor(defaultColor: String) {
        // An invalid colour string makes Color.parseColor throw IllegalArgumentException during
        // the next build.
        this.defaultColor = defaultColor
    }

    /** 设置 Marketplace ID（用于按站点货币格式化） */
    fun setMarketplaceId(marketplaceId: String) {
        // A non-empty ID makes currency tooltips use formatCurrencySafe, and currencySymbol is
        // then ignored.
        this.marketplaceId = marketplaceId
    }

    /**
     * 设置货币符号（未设置Marketplace ID时用于货币格式化）
     * @param symbol 货币符号
     */
    fun setCurrencySymbol(symbol: String) {
        // Only used while marketplaceId is empty.
        this.currencySymbol = symbol
    }
}
