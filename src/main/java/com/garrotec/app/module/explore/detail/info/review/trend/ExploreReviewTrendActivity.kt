/*
 * Shows a stacked bar chart of review counts per date, split by star rating, for the product
 * variant held in PackageState. initData either shows the empty layout or runs initViews and then
 * updateChart. initViews sets up the chart once and wires the five star checkboxes and the range
 * group so that each change calls updateChart. updateChart rebuilds everything each time:
 * filterStarsByDays picks the date map, the per-date counts become stacked bars, and labels and
 * marker rows are filled in the same index order. The X-axis formatter reads dateLabels at draw
 * time, so that list must match the current bars.
 */
package com.garrotec.app.module.explore.detail.info.review.trend

import android.content.res.ColorStateList
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutExploreReviewTrendBinding
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import com.garrotec.app.module.explore.detail.AsinVariant
import com.garrotec.app.module.explore.detail.info.review.ReviewsBean
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.PriceMarkerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import app.auth.PackageState

/**
 * Counts come only from asinVariant's two date-keyed maps. No network or database access happens
 * in this class.
 */
class ExploreReviewTrendActivity : BaseCoreActivity<LayoutExploreReviewTrendBinding>() {
    /**
     * Caches the inflated empty layout, so it is inflated only on the first showEmptyState call.
     */
    private var emptyView: View? = null
    /**
     * Starts as a blank AsinVariant and is replaced in initData only when PackageState holds an
     * asin or a marketplace id.
     */
    private var asinVariant:AsinVariant = AsinVariant()
    /**
     * 日期标签
     */
    private var dateLabels = arrayListOf<String>()

    /**
     * 按日期分组的评论
     */
    private var starsByDate = mapOf<String,List<ReviewsBean>>()

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.ae_review_trend)
    }

    /**
     * The check needs both asin and marketplaceId to be empty before it bails out. If only one is
     * empty, setup continues with that variant.
     */
    override fun initData() {
        val packageState = PackageState
        if (packageState.asinVariant.asin.isEmpty() && packageState.asinVariant.marketplaceId.isEmpty()) {
            showEmptyState()
            return
        }
        asinVariant = packageState.asinVariant
        // initViews must run before updateChart, because the axis formatters and the chart
        // settings are installed there.
        initViews()
        updateChart()
    }

    /**
     * The checkbox state has already flipped when the click listener runs. A checked box gets the
     * same colour as the 1-star bar segment, and an unchecked one turns grey. The chart is then
     * redrawn so the segment is added or dropped. The other four star handlers follow the same
     * pattern with their own colours.
     */
    private fun updateStar1Tint(activity: ExploreReviewTrendActivity, view: View) {
        if (binding.icBar.cbStar1.isChecked){
            binding.icBar.cbStar1.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.proportion_down))
        }else {
            binding.icBar.cbStar1.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.common_9))
        }
        updateChart()
    }

    private fun updateStar2Tint(activity: ExploreReviewTrendActivity, view: View) {
        if (binding.icBar.cbStar2.isChecked){
            binding.icBar.cbStar2.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.frequency_high))
        }else {
            binding.icBar.cbStar2.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.common_9))
        }
        updateChart()
    }

    private fun updateStar3Tint(activity: ExploreReviewTrendActivity, view: View) {
        if (binding.icBar.cbStar3.isChecked){
            binding.icBar.cbStar3.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.line7))
        }else {
            binding.icBar.cbStar3.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.common_9))
        }
        updateChart()
    }

    private fun updateStar4Tint(activity: ExploreReviewTrendActivity, view: View) {
        if (binding.icBar.cbStar4.isChecked){
            binding.icBar.cbStar4.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.proportion_up))
        }else {
            binding.icBar.cbStar4.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.common_9))
        }
        updateChart()
    }

    private fun updateStar5Tint(activity: ExploreReviewTrendActivity, view: View) {
        if (binding.icBar.cbStar5.isChecked){
            binding.icBar.cbStar5.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorPrimary))
        }else {
            binding.icBar.cbStar5.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.common_9))
        }
        updateChart()
    }

    /**
     * Any change of range just redraws. updateChart reads the checked button id again through
     * filterStarsByDays.
     */
    private fun onDaysGroupChanged(activity: ExploreReviewTrendActivity, group: RadioGroup, checkedId: Int) {
        updateChart()
    }

    private fun updateChart() {
        val entries = ArrayList<BarEntry>()
        val chartDataList = ArrayList<ChartBean>()
        val star5ItemStack = ArrayList<String>()
        val star4ItemStack = ArrayList<String>()
        val star3ItemStack = ArrayList<String>()
        val star2ItemStack = ArrayList<String>()
        val star1ItemStack = ArrayList<String>()

        var index = 0
        // The reset must come before filterStarsByDays. When no known range button is checked,
        // that method returns the current value, which is then this empty map, so the chart shows
        // its no-data text.
        starsByDate = mutableMapOf()
        // 每次更新前，先清空上次的缓存
        dateLabels.clear()

        filterStarsByDays()

        // Each map entry becomes one bar, in the map's iteration order. An unchecked star counts
        // as 0, so its segment has zero height.
        starsByDate.forEach {
            val star1Value = if (binding.icBar.cbStar1.isChecked) {
                it.value.filter { b -> b.stars == 1 }.size.toFloat()
            } else {
                0F
            }
            val star2Value = if (binding.icBar.cbStar2.isChecked) {
                it.value.filter { b -> b.stars == 2 }.size.toFloat()
            } else {
                0F
            }
            val star3Value = if (binding.icBar.cbStar3.isChecked) {
                it.value.filter { b -> b.stars == 3 }.size.toFloat()
            } else {
                0F
            }
            val star4Value = if (binding.icBar.cbStar4.isChecked) {
                it.value.filter { b -> b.stars == 4 }.size.toFloat()
            } else {
                0F
            }
            val star5Value = if (binding.icBar.cbStar5.isChecked) {
                it.value.filter { b -> b.stars == 5 }.size.toFloat()
            } else {
                0F
            }

            // A zero count shows as "-" in the marker row, not "0". For example, 3 five-star
            // reviews give "3" formatted through ae_review_add_num, and none give "-".
            star5ItemStack.add(String.format(FilterRadioLabels.getLocalizedString(R.string.ae_review_add_num), if (star5Value.toInt()==0){"-"} else {star5Value.toInt()}))
            star4ItemStack.add(String.format(FilterRadioLabels.getLocalizedString(R.string.ae_review_add_num), if (star4Value.toInt()==0){"-"} else {star4Value.toInt()}))
            star3ItemStack.add(String.format(FilterRadioLabels.getLocalizedString(R.string.ae_review_add_num), if (star3Value.toInt()==0){"-"} else {star3Value.toInt()}))
            star2ItemStack.add(String.format(FilterRadioLabels.getLocalizedString(R.string.ae_review_add_num), if (star2Value.toInt()==0){"-"} else {star2Value.toInt()}))
            star1ItemStack.add(String.format(FilterRadioLabels.getLocalizedString(R.string.ae_review_add_num), if (star1Value.toInt()==0){"-"} else {star1Value.toInt()}))
            // 保存日期标签
            dateLabels.add(it.key)

            // Stack order is 5, 4, 3, 2, 1 stars, bottom to top. It must match the order of
            // mColors below. Example: 3 five-star reviews and 1 one-star review give yVals
            // [3,0,0,0,1]: three units in the 5-star colour plus one unit in the 1-star colour.
            val barEntry = BarEntry(
                index.toFloat(), floatArrayOf(
                    star5Value, star4Value, star3Value, star2Value,
                    star1Value
                )
            )
            entries.add(barEntry)
            index++
        }

        // The first marker row is a grey row carrying the date labels. Rows for the checked stars
        // follow from 5 down to 1, and each row holds one string per bar index.
        chartDataList.add(
            ChartBean(ContextCompat.getColor(this, R.color.common_9), "", "", dateLabels)
        )
        if (binding.icBar.cbStar5.isChecked) {
            chartDataList.add(
                ChartBean(
                    ContextCompat.getColor(this, R.color.colorPrimary),
                    String.format(FilterRadioLabels.getLocalizedString(R.string.ae_star_count_value), 5),
                    "",
                    star5ItemStack
                )
            )
        }
        if (binding.icBar.cbStar4.isChecked) {
            chartDataList.add(
                ChartBean(
                    ContextCompat.getColor(this, R.color.proportion_up),
                    String.format(FilterRadioLabels.getLocalizedString(R.string.ae_star_count_value), 4),
                    "",
                    star4ItemStack
                )
            )
        }
        if (binding.icBar.cbStar3.isChecked) {
            chartDataList.add(
                ChartBean(
                    ContextCompat.getColor(this, R.color.line7),
                    String.format(FilterRadioLabels.getLocalizedString(R.string.ae_star_count_value), 3),
                    "",
                    star3ItemStack
                )
            )
        }
        if (binding.icBar.cbStar2.isChecked) {
            chartDataList.add(
                ChartBean(
                    ContextCompat.getColor(this, R.color.frequency_high),
                    String.format(FilterRadioLabels.getLocalizedString(R.string.ae_star_count_value), 2),
                    "",
                    star2ItemStack
                )
            )
        }
        if (binding.icBar.cbStar1.isChecked) {
            chartDataList.add(
                ChartBean(
                    ContextCompat.getColor(this, R.color.proportion_down),
                    String.format(FilterRadioLabels.getLocalizedString(R.string.ae_star_count_value), 1),
                    "",
                    star1ItemStack
                )
            )
        }
        // Clears any highlighted bar before the data is replaced, because the new data may have
        // fewer bars or different ones.
        binding.icBar.barChart.highlightValues(null)

        val set = BarDataSet(entries, "")
        // One colour per stack level, in the same 5-to-1 order as the yVals and the checkbox
        // tints.
        val mColors = java.util.ArrayList<Int>()
        mColors.add(ContextCompat.getColor(this, R.color.colorPrimary))
        mColors.add(ContextCompat.getColor(this, R.color.proportion_up))
        mColors.add(ContextCompat.getColor(this, R.color.line7))
        mColors.add(ContextCompat.getColor(this, R.color.frequency_high))
        mColors.add(ContextCompat.getColor(this, R.color.proportion_down))
        set.setColors(mColors)
        // A text size of zero hides the number drawn on each bar. Counts are shown only through
        // the marker.
        set.valueTextSize = 0F
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set)
        val data = BarData(dataSets)
        binding.icBar.barChart.data = data
        binding.icBar.barChart.setFitBars(true)
        binding.icBar.barChart.invalidate()

        // 设置马克笔
        val mv = PriceMarkerView(this, chartDataList)
        binding.icBar.barChart.marker = mv

    }

    /**
     * Hides the chart container in either branch, so only the empty layout stays on screen.
     */
    private fun showEmptyState() {
        if (emptyView == null) {
            emptyView = binding.mEmptyLayout.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.clBar.visibility = View.GONE
    }

    /**
     * "All time" uses the month-keyed map. Every other range filters the day-keyed map by how many
     * days lie between the key and today in the marketplace's zone. The bound is inclusive: a date
     * 30 days back is kept for the 30-day range, and a date 45 days back is kept only for the
     * 90-day range and wider.
     */
    private fun filterStarsByDays() {
        starsByDate = if (binding.icBar.daysGroup.checkedRadioButtonId == R.id.rb_all_time) {
            asinVariant.starsItemByMonth
        } else if (binding.icBar.daysGroup.checkedRadioButtonId == R.id.rb_twelve_month) {
            val map =
                asinVariant.starsItemByDate.filter { DateUtil.getDaysBetween(it.key,DateUtil.getZoneToday(asinVariant.marketplaceId)) <= 365 }.toMap()
            map
        } else if (binding.icBar.daysGroup.checkedRadioButtonId == R.id.rb_ninety_day) {
            val map =
                asinVariant.starsItemByDate.filter { DateUtil.getDaysBetween(it.key,DateUtil.getZoneToday(asinVariant.marketplaceId)) <= 90 }.toMap()
            map
        } else if (binding.icBar.daysGroup.checkedRadioButtonId == R.id.rb_thirty_day) {
            val map =
                asinVariant.starsItemByDate.filter { DateUtil.getDaysBetween(it.key,DateUtil.getZoneToday(asinVariant.marketplaceId)) <= 30 }.toMap()
            map

        } else {
            starsByDate
        }
    }

    private fun setupBarChart(chart: BarChart) {
        /**
         *  设置图表底部额外偏移量
         */
        chart.setExtraBottomOffset(2f)

        chart.setNoDataText(FilterRadioLabels.getLocalizedString(R.string.global_nodata))
        chart.description.isEnabled = false
        chart.setDrawValueAboveBar(false)

        chart.xAxis.setDrawGridLines(false)

        val l = chart.legend
        l.isEnabled = false
        // Dragging and horizontal zoom are allowed, so many dates can be scrolled. Vertical
        // scaling and double-tap zoom are turned off.
        chart.isDragEnabled = true
        chart.isScaleEnabled = false
        chart.isScaleXEnabled = true
        chart.isDoubleTapToZoomEnabled = false

        chart.animateX(1000)
        chart.setPinchZoom(true)

        val leftAxis = chart.axisLeft
        leftAxis.axisMinimum = 0f
        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false
        leftAxis.setDrawAxisLine(false)
        leftAxis.axisMinimum = 0f
        // A step of 1 keeps left-axis ticks on whole review counts, which WholeNumberAxisFormatter
        // then prints without decimals.
        leftAxis.granularity = 1f
        leftAxis.textSize = 10f
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.labelRotationAngle = 30f
        xAxis.granularity = 1f
        xAxis.textSize = 8f
        // Maps a bar's x index to its date label. It reads the field at draw time, so labels
        // rebuilt by the latest updateChart are used. Negative or out-of-range values give an
        // empty label.
        xAxis.valueFormatter= object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if (value < 0) return ""
                val idx = value.toInt()
                return if (idx < dateLabels.size) dateLabels[idx] else ""
            }
        }
        leftAxis.valueFormatter = WholeNumberAxisFormatter()
    }

    private fun initViews() {
        // The range group is hidden, so the range stays at whatever the layout checks at first.
        // Its listener is still wired below.
        binding.icBar.daysGroup.visibility = View.GONE
        val chart= binding.icBar.barChart
        setupBarChart(chart)

        binding.icBar.rbNinetyDay.text= java.lang.String.format(FilterRadioLabels.getLocalizedString(R.string.ae_filter_last_num_days), 90)
        binding.icBar.rbThirtyDay.text= java.lang.String.format(FilterRadioLabels.getLocalizedString(R.string.ae_filter_last_num_days), 30)
        binding.icBar.cbStar1.text= java.lang.String.format(FilterRadioLabels.getLocalizedString(R.string.ae_star_count_value), 1)
        binding.icBar.cbStar2.text= java.lang.String.format(FilterRadioLabels.getLocalizedString(R.string.ae_star_count_value), 2)
        binding.icBar.cbStar3.text= java.lang.String.format(FilterRadioLabels.getLocalizedString(R.string.ae_star_count_value), 3)
        binding.icBar.cbStar4.text= java.lang.String.format(FilterRadioLabels.getLocalizedString(R.string.ae_star_count_value), 4)
        binding.icBar.cbStar5.text= java.lang.String.format(FilterRadioLabels.getLocalizedString(R.string.ae_star_count_value), 5)

        // Clicks go to the per-star handlers, which update the tint and then redraw the chart.
        binding.icBar.cbStar1.setOnClickListener { view -> updateStar1Tint(this, view)  }
        binding.icBar.cbStar2.setOnClickListener { view -> updateStar2Tint(this, view)  }
        binding.icBar.cbStar3.setOnClickListener { view -> updateStar3Tint(this, view)  }
        binding.icBar.cbStar4.setOnClickListener { view -> updateStar4Tint(this, view)  }
        binding.icBar.cbStar5.setOnClickListener { view -> updateStar5Tint(this, view)  }
        binding.icBar.daysGroup.setOnCheckedChangeListener { group, checkedId -> onDaysGroupChanged(this, group, checkedId)  }

    }


    /**
     * Drops the fraction by truncating toward zero, so 2.7 is shown as "2".
     */
    class WholeNumberAxisFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // 直接取整后转成 String
            return value.toInt().toString()
        }
    }
}
