/*
 * Shows the detail of one search keyword: it reads its arguments, asks KeywordVolumeViewModel for
 * the detail and, when the switch is shown, for a translation, then fills an index grid, a
 * top-product list and a line chart as results arrive. loadData wires the adapters and observers
 * and starts the request, and bindEvents styles the two chart tabs. onDetailLoaded copies the
 * trend lists into fields that renderChart reads. The rankingMode flag, flipped by the tabs,
 * decides whether the chart draws ranks on an inverted axis or volumes. Null values split the line
 * into separate segments, and a transparent full-length series gives every date a point for the
 * marker.
 */
package com.garrotec.app.module.volume.detail

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutKeywordSearchVolumeDetailBinding
import com.garrotec.app.module.competitor.add.AddTrackActivity
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import com.garrotec.app.module.keywords.AsinKeywordsSearchActivity
import com.garrotec.app.module.volume.KeywordVolumeDetailBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.DefaultMakerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import app.pay.PackageNavigator
import app.volume.KeywordVolumeViewModel

class KeywordVolumeDetailFragment : BaseBindingFragment<LayoutKeywordSearchVolumeDetailBinding>() {

    private lateinit var detailAdapter: KeywordVolumeIndexAdapter
    private lateinit var productAdapter: KeywordVolumeProductAdapter
    private lateinit var viewModel: KeywordVolumeViewModel

    /**
     * Overwritten in loadData by the argument, or by an empty string when the argument is absent.
     */
    private var marketplaceId = "ATVPDKIKX0DER"
    private var keywords = ""
    private var ticket = ""
    private var title = ""
    private var keywordsTranslation = ""
    private var showSwitch = false
    /**
     * Sent to loadSearchKeyVolumeDetail; ticket is added only when non-empty, so the request then
     * carries just marketplaceId and keywords.
     */
    private val requestParams = hashMapOf<String, Any>()

    /**
     * true draws rankList on an inverted axis, false draws volumeList; it starts true to match the
     * Trend tab that bindEvents highlights.
     */
    private var rankingMode = true
    /**
     * Replaced by onDetailLoaded from bean.trends; renderChart uses the same index i as the x
     * value for all three lists, so position i must refer to the same date in each.
     */
    private var timeList = arrayListOf<String>()
    private var rankList = arrayListOf<Int?>()
    private var volumeList = arrayListOf<Int?>()

    companion object {
        // The bundle keys must match the ones read in loadData; the translation travels under
        // "keywords_translation".
        fun newInstance(
            marketplaceId: String,
            keywords: String,
            ticket: String,
            title: String,
            searchTermTranslation: String,
            show: Boolean
        ): KeywordVolumeDetailFragment {
            return KeywordVolumeDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("marketplaceId", marketplaceId)
                    putString("keywords", keywords)
                    putString("ticket", ticket)
                    putString("title", title)
                    putString("keywords_translation", searchTermTranslation)
                    putBoolean("show", show)
                }
            }
        }
    }

    /**
     * If keywords is empty it returns right after creating the ViewModel, so the adapters stay
     * uninitialized and no request is sent and no observer is attached.
     */
    override fun loadData() {
        marketplaceId = arguments?.getString("marketplaceId") ?: ""
        keywords = arguments?.getString("keywords") ?: ""
        ticket = arguments?.getString("ticket") ?: ""
        title = arguments?.getString("title") ?: ""
        keywordsTranslation = arguments?.getString("keywords_translation") ?: ""
        showSwitch = arguments?.getBoolean("show") ?: false

        binding.stvTranslation.init("aba_detail_activity")
        binding.llSwitch.isVisible = showSwitch

        // NewInstanceFactory.create builds a fresh instance that no ViewModelStore holds, so it is
        // not kept across configuration changes.
        viewModel = ViewModelProvider.NewInstanceFactory().create(KeywordVolumeViewModel::class.java)
        if (keywords.isEmpty()) {
            return
        }
        if (showSwitch) {
            updateTranslation()
        }
        detailAdapter = KeywordVolumeIndexAdapter(requireContext()).apply {
            // Tapping an index cell opens a tip dialog with that cell's tip and title.
            setClickListener(object : KeywordVolumeIndexAdapter.OnIndexClickListener {
                override fun onIndexClick(bean: KeywordVolumeIndexBean) {
                    Ama4sellerUtils.showTipDialog(
                        requireContext(),
                        bean.tip,
                        bean.title,
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CLOSE)
                    )
                }
            })
        }
        productAdapter = KeywordVolumeProductAdapter(requireContext()).apply {
            // flag is passed to openProductDetail, where 0 opens AddTrackActivity and any other
            // value opens AsinKeywordsSearchActivity.
            setClickListener { flag, bean ->
                openProductDetail(flag, bean)
            }
        }
        binding.rvList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvList.adapter = detailAdapter
        binding.rvProduct.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProduct.adapter = productAdapter

        // Each switch toggle runs updateTranslation again, which shows or hides the text and
        // fetches a translation if none is held yet.
        binding.stvTranslation.setBack(object : com.garrotec.app.widget.SwitchTranslationView.OnSwitchChangeListener { override fun onSwitchChange() = updateTranslation() })

        requestParams["marketplaceId"] = marketplaceId
        requestParams["keywords"] = keywords
        if (ticket.isNotEmpty()) {
            requestParams["ticket"] = ticket
        }
        // The observers are attached right after the request: detail goes to onDetailLoaded, load
        // state to hidePage and translation to onTranslationLoaded.
        viewModel.loadSearchKeyVolumeDetail(requestParams)
        viewModel.detailData.observe(this) { data -> onDetailLoaded(data) }
        viewModel.loadStateHolder.observe(this) { state -> hidePage(state) }
        viewModel.translationData.observe(this) { map -> onTranslationLoaded(map) }
    }

    /**
     * The background casts require both tab views to have GradientDrawable backgrounds, otherwise
     * they throw ClassCastException.
     */
    override fun bindEvents() {
        binding.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string.aba_top3)

        binding.icChart.tvTrend.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_RANKING)
        binding.icChart.tvNumericalValue.text = FilterRadioLabels.getLocalizedString(R.string._KEYWORD_POPULARITY_KEYWORD_POPULARITY_ROW_TITLE)

        // trend selected by default
        binding.icChart.tvTrend.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.icChart.tvNumericalValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        (binding.icChart.tvNumericalValue.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.white))
        (binding.icChart.tvTrend.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))

        binding.icChart.tvNumericalValue.isVisible = true
        binding.icChart.tvNumericalValue.setOnClickListener { onNumericalSelected(it) }
        binding.icChart.tvTrend.isVisible = true
        binding.icChart.tvTrend.setOnClickListener { onTrendSelected(it) }

        // Tapping the page background clears the chart highlight, which dismisses the marker.
        binding.clPage.setOnClickListener { clearChartHighlight(it) }
    }

    override fun refreshView() {
    }

    /**
     * The extras are the same whichever activity is chosen: the ASIN goes under both "track_asin"
     * and "asin", and need_search is false.
     */
    private fun openProductDetail(flag: Int, bean: KeywordVolumeProductBean) {
        val intent = if (flag == 0) {
            Intent(requireContext(), AddTrackActivity::class.java)
        } else {
            Intent(requireContext(), AsinKeywordsSearchActivity::class.java)
        }
        intent.putExtra("track_asin", bean.asin)
        intent.putExtra("marketplaceId", marketplaceId)
        intent.putExtra("asin", bean.asin)
        intent.putExtra("need_search", false)
        startActivity(intent)
    }

    private fun onDetailLoaded(bean: KeywordVolumeDetailBean) {
        if (this::detailAdapter.isInitialized) {
            detailAdapter.setItems(viewModel.buildVolumeIndexList(requireContext(), bean))
        }
        if (this::productAdapter.isInitialized) {
            // With no report the product title and list are hidden, and the adapter keeps whatever
            // items it already had.
            if (bean.report == null) {
                binding.tvTitle.isVisible = false
                binding.rvProduct.isVisible = false
            } else {
                val products = viewModel.buildTopProductList(bean, marketplaceId)
                // tvTitle starts as the top-3 label from bindEvents and switches to the generic
                // product label when the list is not exactly three, e.g. two products; the change
                // is never reverted.
                if (products.size != 3) {
                    binding.tvTitle.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_PRODUCT)
                }
                binding.tvTitle.isVisible = products.isNotEmpty()
                binding.rvProduct.isVisible = products.isNotEmpty()
                productAdapter.setItems(products)
            }
        }

        // Heading precedence: the title argument, then the report's searchTerm, then the requested
        // keywords.
        if (title.isNotEmpty()) {
            binding.tvKeyword.text = title
        } else {
            binding.tvKeyword.text = bean.report?.searchTerm ?: keywords
        }

        // The lists are stored before the unsupported check, so the fields always hold the latest
        // trends.
        timeList = bean.trends.timeList
        rankList = bean.trends.rankList
        volumeList = bean.trends.volumeList

        // unsupported: show the buy prompt instead of the chart
        if (bean.report != null && bean.report?.prevStatus == "UNSUPPORTED") {
            binding.icChart.llGradient.isVisible = true
            binding.icChart.lcChart.isVisible = false
            binding.icChart.tvBuy.setOnClickListener { onBuyClick(it) }
            return
        }
        // Runs on every detail result and re-applies the same configuration before drawing.
        setupChart(binding.icChart.lcChart)
        renderChart()
    }

    private fun onBuyClick(view: View) {
        PackageNavigator.openPlanSelection(requireContext())
    }

    private fun hidePage(state: String) {
        binding.clPage.isVisible = false
    }


    /**
     * An empty map leaves the current translation untouched. With more than one entry, which value
     * counts as first follows HashMap iteration order.
     */
    private fun onTranslationLoaded(map: HashMap<String, Any>) {
        if (map.values.isNotEmpty()) {
            keywordsTranslation = map.values.firstOrNull()?.toString().orEmpty()
            binding.tvTranslation.text = keywordsTranslation
            binding.tvTranslation.isVisible =
                binding.stvTranslation.getSwitchStatus() && keywordsTranslation.isNotEmpty()
        }
    }

    /**
     * All data sets use the left axis, so the right axis is turned off.
     */
    private fun setupChart(chart: LineChart) {
        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false
        chart.setTouchEnabled(true)
        chart.setDrawGridBackground(false)
        chart.isDragEnabled = true
        // setScaleEnabled(false) turns off scaling on both axes, and the next line turns X back
        // on, so the order matters: only horizontal zoom remains.
        chart.setScaleEnabled(false)
        chart.isScaleXEnabled = true
        chart.setDoubleTapToZoomEnabled(false)
        chart.animateX(1000)
        chart.setPinchZoom(true)

        val l: Legend = chart.legend
        l.isEnabled = false

        val xAxis: XAxis = chart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        xAxis.textSize = 8f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        xAxis.labelRotationAngle = 45f
        xAxis.granularity = 1f

        val leftAxis: YAxis = chart.axisLeft
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(true)
        // Ranks start at 1 and the transparent series sits at y = 1, so the axis starts there;
        // granularity 1 keeps ticks on whole steps.
        leftAxis.axisMinimum = 1f
        leftAxis.granularity = 1f
        leftAxis.textSize = 10f
        leftAxis.zeroLineColor = Color.WHITE

        chart.axisRight.isEnabled = false
    }

    /**
     * This handler and onTrendSelected mirror each other: each swaps the tab colours, sets
     * rankingMode and redraws the chart.
     */
    private fun onNumericalSelected(view: View) {
        binding.icChart.tvNumericalValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.icChart.tvTrend.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        (binding.icChart.tvNumericalValue.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        (binding.icChart.tvTrend.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.white))

        rankingMode = false
        renderChart()
    }

    private fun onTrendSelected(view: View) {
        binding.icChart.tvTrend.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.icChart.tvNumericalValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        (binding.icChart.tvNumericalValue.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.white))
        (binding.icChart.tvTrend.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))

        rankingMode = true
        renderChart()
    }

    private fun clearChartHighlight(view: View) {
        binding.icChart.lcChart.highlightValues(null)
    }

    /**
     * The text is shown only when the switch is on and a translation is held. If none is held the
     * ViewModel is asked for one, and the reply comes back through onTranslationLoaded.
     */
    private fun updateTranslation() {
        binding.tvTranslation.isVisible =
            binding.stvTranslation.getSwitchStatus() && keywordsTranslation.isNotEmpty()
        if (keywordsTranslation.isNotEmpty()) {
            binding.tvTranslation.text = keywordsTranslation
        } else {
            viewModel.translateKeyword(keywords, marketplaceId)
        }
    }

    /**
     * Example: rankList [5, null, 7, 8] gives tagList entries for all four indices and two
     * segments, [(0,5)] and [(2,7),(3,8)]. The single-point segment is drawn with a circle because
     * a one-point line shows nothing.
     */
    private fun renderChart() {
        val values1 = arrayListOf<Entry>()
        var values2 = arrayListOf<Entry>()
        val tagList = arrayListOf<String>()
        val listData = arrayListOf<ArrayList<Entry>>()

        // Clears the old highlight before the data is rebuilt, so no marker stays on stale points.
        binding.icChart.lcChart.highlightValues(null)

        // The float is cut to an index, e.g. 2.7 becomes 2. Negative values and indices past the
        // end of timeList get a blank label.
        binding.icChart.lcChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if (value < 0) {
                    return ""
                }
                val index = value.toInt()
                return if (index < timeList.size) {
                    DateFormatUtils.toMonthDay(timeList[index])
                } else {
                    ""
                }
            }
        }
        binding.icChart.lcChart.axisLeft.valueFormatter = NumberAxisFormatter()

        // One point per date at y = 1. This transparent series gives each x a point even where the
        // visible line has gaps.
        for (i in timeList.indices) {
            values1.add(Entry(i.toFloat(), 1f))
        }

        if (rankingMode) {
            for (i in rankList.indices) {
                // A tag is added for every index, null included, so tagList stays aligned with
                // timeList for the marker.
                tagList.add(Ama4sellerUtils.formatIntegerNullable(rankList[i]))
                if (rankList[i] == null) {
                    if (values2.isNotEmpty()) {
                        listData.add(values2)
                        values2 = arrayListOf()
                    }
                } else {
                    values2.add(Entry(i.toFloat(), rankList[i]!!.toFloat()))
                }
            }
        } else {
            for (i in volumeList.indices) {
                tagList.add(Ama4sellerUtils.formatIntegerNullable(volumeList[i]))
                if (volumeList[i] == null) {
                    if (values2.isNotEmpty()) {
                        listData.add(values2)
                        values2 = arrayListOf()
                    }
                } else {
                    values2.add(Entry(i.toFloat(), volumeList[i]!!.toFloat()))
                }
            }
        }
        // Flushes the last segment, which is still open after the loop when the series does not
        // end in null.
        if (values2.isNotEmpty()) {
            listData.add(values2)
        }
        binding.icChart.lcChart.setNoDataText(FilterRadioLabels.getLocalizedString(R.string.aba_no_data))
        binding.icChart.lcChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.common_3
            )
        )
        // The chart is cleared before the empty check, so when every value is null or the lists
        // are empty it shows the no-data text set above.
        binding.icChart.lcChart.clear()
        if (listData.isEmpty()) {
            return
        }
        // In ranking mode the axis is inverted, so rank 1 is drawn at the top.
        binding.icChart.lcChart.axisLeft.isInverted = rankingMode
        val dataSets = arrayListOf<ILineDataSet>()
        val set1 = LineDataSet(values1, "")
        // 透明色
        styleDataSet(
            set1,
            AxisDependency.LEFT,
            Color.TRANSPARENT,
            values1.size == 1,
            true
        )
        // Must come after styleDataSet, which turns highlight off. That leaves set1 as the only
        // highlightable set, so a tap lands on its point for the nearest date.
        set1.isHighlightEnabled = true
        dataSets.add(set1)

        for (values in listData) {
            val set2 = LineDataSet(values, "")
            styleDataSet(
                set2,
                AxisDependency.LEFT,
                Color.parseColor("#4C82FF"),
                values.size == 1,
                true
            )
            dataSets.add(set2)
        }

        // Two index-aligned lists for the marker: the first holds the dates and the second holds
        // the formatted values, labelled by the current mode.
        val markerList = arrayListOf(
            ChartBean(R.color.common_9, "", "", timeList),
            ChartBean(
                Color.parseColor("#4C82FF"),
                if (rankingMode) FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_RANKING) else FilterRadioLabels.getLocalizedString(R.string._KEYWORD_POPULARITY_KEYWORD_POPULARITY_ROW_TITLE),
                "",
                tagList
            )
        )
        binding.icChart.lcChart.marker = DefaultMakerView(requireContext(), markerList)

        val data = LineData(dataSets)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        binding.icChart.lcChart.data = data
        // animateXY(1000, 0) animates only along the x axis.
        binding.icChart.lcChart.animateXY(1000, 0)
    }

    /**
     * Highlight is off by default, and callers that want it must enable it afterwards. Every
     * caller passes withLine true, so each set stays visible.
     */
    private fun styleDataSet(dataSet: LineDataSet, axisDependency: AxisDependency?, colorId: Int, withCircles: Boolean, withLine: Boolean) {
        dataSet.axisDependency = axisDependency
        dataSet.color = colorId
        dataSet.lineWidth = 2f
        dataSet.isHighlightEnabled = false
        dataSet.highlightLineWidth = 2f
        dataSet.highLightColor = Color.parseColor("#C8C8FF")
        dataSet.circleColor = colorId
        dataSet.setDrawCircles(withCircles)
        dataSet.setDrawValues(false)
        dataSet.setDrawCircleHole(false)
        dataSet.setDrawHighlightIndicators(false)
        dataSet.setDrawVerticalHighlightIndicator(true)
        dataSet.isVisible = withLine
    }
}
