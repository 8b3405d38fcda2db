/*
 * Shows a keyword's search-volume detail screen: it reads its arguments, asks
 * KeywordVolumeViewModel to load the data, and fills a two-column grid of index items, a product
 * list and a line chart from each detailData emission. That observer stores the dates, rank list
 * and volume list in fields. updateChart later reads those fields and plots either ranks or
 * volumes, depending on trendIsRank, which the two tab clicks flip before they redraw. Translation
 * text appears under a switch; when none was passed in, it is fetched through the view model and
 * arrives through the translationData observer.
 */
package com.garrotec.app.module.volume.detail

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.databinding.LayoutKeywordSearchVolumeDetailBinding
import com.garrotec.app.module.competitor.add.AddTrackActivity
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import com.garrotec.app.module.keywords.AsinKeywordsSearchActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.DefaultMakerView
import com.garrotec.app.widget.SwitchTranslationView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import app.pay.PackageNavigator

class KeywordSearchVolumeDetailFragment : BaseBindingFragment3<LayoutKeywordSearchVolumeDetailBinding>() {
    companion object {
        /**
         * Packs the arguments under the keys that initData reads back, so the key strings on both
         * sides must match; searchTermTranslation goes under "keywords_translation" and isShow
         * under "show".
         */
        fun newInstance(
            marketplaceId: String,
            keywords: String,
            ticket: String,
            title: String,
            searchTermTranslation: String,
            isShow: Boolean
        ): KeywordSearchVolumeDetailFragment {
            val fragment = KeywordSearchVolumeDetailFragment()
            fragment.arguments = Bundle().apply {
                putString("marketplaceId", marketplaceId)
                putString("keywords", keywords)
                putString("ticket", ticket)
                putString("title", title)
                putString("keywords_translation", searchTermTranslation)
                putBoolean("show", isShow)
            }
            return fragment
        }
    }

    /**
     * This default lasts only until initData, which overwrites it with the argument or with an
     * empty string when the argument is missing.
     */
    private var marketplaceId: String = "ATVPDKIKX0DER"
    private var keywords: String = ""
    private var ticket: String = ""
    private var title: String = ""
    private var keywordsTranslation: String = ""
    private var showTranslation: Boolean = false

    private lateinit var viewModel: KeywordVolumeViewModel
    /**
     * Request parameters for loadVolume, filled in initData; ticket is included only when it is
     * non-empty.
     */
    private val params = hashMapOf<String, String>()

    private lateinit var mAdapter: KeywordVolumeAdapter
    private lateinit var mProductAdapter: KeywordVolumeProductAdapter

    /**
     * Chooses which series updateChart plots and whether the left axis is inverted; true means
     * ranking.
     */
    private var trendIsRank = true
    /**
     * logList, trendList and volumeList are replaced on each detailData emission and read by
     * index: position i on the x-axis is logList[i]. A null in the rank or volume list marks a gap
     * in the line.
     */
    private var logList = ArrayList<String>()
    private var trendList = ArrayList<Int?>()
    private var volumeList = ArrayList<Int?>()

    override fun initData() {
        marketplaceId = arguments?.getString("marketplaceId") ?: ""
        keywords = arguments?.getString("keywords") ?: ""
        ticket = arguments?.getString("ticket") ?: ""
        title = arguments?.getString("title") ?: ""
        keywordsTranslation = arguments?.getString("keywords_translation") ?: ""
        // A missing "show" argument also reads as false, so the switch row stays hidden.
        showTranslation = arguments?.getBoolean("show") ?: false
        binding.stvTranslation.init("aba_detail_activity")
        binding.llSwitch.isVisible = showTranslation

        // create() on a NewInstanceFactory builds a new instance directly, without the fragment's
        // ViewModelStore, so each initData call gets its own view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(KeywordVolumeViewModel::class.java)

        // With no keywords the method stops here: no adapters are created, nothing is loaded and
        // no observers are registered, so the page keeps only what initViews set.
        if (keywords.isEmpty()) return
        if (showTranslation) {
            // 更新翻译视图
            updateTranslationView()
        }

        mAdapter = KeywordVolumeAdapter(requireContext())
        mAdapter.setOnIndexTipListener(object : KeywordVolumeAdapter.OnIndexTipListener {
            override fun onTip(bean: KeywordVolumeIndexBean) {
                Ama4sellerUtils.showTipDialog(requireContext(), bean.tip, bean.title, ResourceHelper.getString(R.string._COMMON_BUTTON_CLOSE))
            }
        })
        mProductAdapter = KeywordVolumeProductAdapter(requireContext())
        mProductAdapter.setOnItemClickListener { i, bean ->
            openProductDetail(i, bean)
        }
        binding.rvList.run {
            // Two columns, so the volume index items show in pairs.
            layoutManager = GridLayoutManager(requireContext(),2)
            adapter = mAdapter
        }
        binding.rvProduct.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mProductAdapter
        }
        // Toggling the switch re-evaluates visibility and may trigger a translation load if no
        // text is held yet.
        binding.stvTranslation.setBack(object : SwitchTranslationView.OnSwitchBackListener {
            override fun onSwitchBack() {
                updateTranslationView()
            }
        })
        params["marketplaceId"] = marketplaceId
        params["keywords"] = keywords
        if (ticket.isNotEmpty()) {
            params["ticket"] = ticket
        }
        // The load starts before observe is called; LiveData hands the latest value to an observer
        // when it becomes active, so an early result still reaches the observer below.
        viewModel.loadVolume(params)
        viewModel.detailData.observe(this, Observer {
            if (::mAdapter.isInitialized) {
                mAdapter.setData(viewModel.buildVolumeItems(requireContext(), it))
            }
            if (::mProductAdapter.isInitialized) {
                // Without a report, the product header and list are hidden instead of showing an
                // empty list.
                if (it.report == null) {
                    binding.tvTitle.isGone = true
                    binding.rvProduct.isGone = true
                } else {
                    val data = viewModel.buildProductItems(it, marketplaceId)
                    // Exactly three items keep the top-3 title set in initViews; any other count,
                    // for example 2, switches to the generic product title.
                    if (data.size != 3) binding.tvTitle.text = ResourceHelper.getString(R.string._COMMON_TH_PRODUCT)
                    binding.tvTitle.isGone = data.isEmpty()
                    binding.rvProduct.isGone = data.isEmpty()
                    mProductAdapter.setData(data)
                }
            }
            // Caption priority: the title argument, then the report's searchTerm, then the raw
            // keywords.
            if (title.isNotEmpty()) {
                binding.tvKeyword.text = title
            } else {
                binding.tvKeyword.text = it.report?.searchTerm ?: keywords
            }
            // 趋势图数据
            logList = it.trends.timeList
            trendList = it.trends.rankList
            volumeList = it.trends.volumeList
            // For this status, an overlay with a purchase button replaces the chart, and the chart
            // is not configured or filled.
            if (it.report?.prevStatus == "UNSUPPORTED") {
                binding.icChart.llGradient.isVisible = true
                binding.icChart.lcChart.isGone = true
                binding.icChart.tvBuy.setOnClickListener {
                    PackageNavigator.openPlanSelection(requireContext())
                }
            } else {
                // The chart is reconfigured on every emission and then filled with whichever
                // series the current tab selects.
                drawChart(binding.icChart.lcChart)
                updateChart()
            }
        })
        // Any page error hides the whole content container.
        viewModel.pageError.observe(this, Observer {
            binding.clPage.isGone = true
        })
        // Only the first value is used; an empty values collection leaves the current text and
        // visibility as they are.
        viewModel.translationData.observe(this, Observer {
            if (it.values.isNotEmpty()) {
                keywordsTranslation = it.values.firstOrNull() ?: ""
                binding.tvTranslation.text = keywordsTranslation
                binding.tvTranslation.isVisible = binding.stvTranslation.switchStatus && !keywordsTranslation.isNullOrEmpty()
            }
        })
    }
    /**
     * Row 0 opens AddTrackActivity and every other row opens AsinKeywordsSearchActivity. Both get
     * the same extras, with the asin under both "track_asin" and "asin".
     */
    private fun openProductDetail(index: Int, bean: KeywordVolumeProductBean) {
        val intent = if (index == 0) {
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

    /**
     * Sets the ranking tab as the initial selection, matching trendIsRank = true. The tab
     * backgrounds must be GradientDrawable, or the casts below throw.
     */
    override fun initViews() {
        binding.tvTitle.text = ResourceHelper.getString(R.string.aba_top3)

        binding.icChart.tvTrend.text = ResourceHelper.getString(R.string._COMMON_TH_RANKING)
        binding.icChart.tvNumericalValue.text = ResourceHelper.getString(R.string._KEYWORD_POPULARITY_KEYWORD_POPULARITY_ROW_TITLE)

        // 默认选中排名
        binding.icChart.tvTrend.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.icChart.tvNumericalValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        (binding.icChart.tvNumericalValue.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.white))
        (binding.icChart.tvTrend.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        binding.icChart.tvNumericalValue.isVisible = true
        binding.icChart.tvNumericalValue.setOnClickListener {
            onPopularityClick(it)
        }
        binding.icChart.tvTrend.isVisible = true
        binding.icChart.tvTrend.setOnClickListener {
            onRankingClick(it)
        }
        // A tap outside the chart clears any highlighted point and so dismisses the marker.
        binding.clPage.setOnClickListener {
            binding.icChart.lcChart.highlightValues(null)
        }
    }

    override fun lazyLoad() {
    }

    /**
     * Chart styling only; data is attached by updateChart.
     */
    private fun drawChart(chart: LineChart) {
        chart.run {
            setBackgroundColor(Color.WHITE)
            description.isEnabled = false
            setTouchEnabled(true)
            setDrawGridBackground(false)
            isDragEnabled = true
            // setScaleEnabled(false) turns off both axes, so X must be re-enabled after it;
            // reversing the two lines would disable zoom entirely.
            setScaleEnabled(false)
            setScaleXEnabled(true)
            isDoubleTapToZoomEnabled = false
            // 显示动画
            animateX(1000)

            setPinchZoom(true)
            // 图例
            legend.isEnabled = false

            xAxis.run {
                setDrawGridLines(false)
                setDrawAxisLine(true)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color))
                setTextSize(8f)
                position = XAxis.XAxisPosition.BOTTOM
                gridColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
                labelRotationAngle = 45f
                granularity = 1f
            }

            axisLeft.run {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color))
                setDrawGridLines(false)
                setDrawAxisLine(true)
                // Values below 1 fall outside the axis; the transparent base line in updateChart
                // sits at y = 1.
                axisMinimum = 1f
                granularity = 1f
                textSize = 10f
                setZeroLineColor(Color.WHITE)
            }
            axisRight.run {
                isEnabled = false
            }
        }
    }

    private fun onPopularityClick(view: View) {
        binding.icChart.tvNumericalValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.icChart.tvTrend.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        (binding.icChart.tvNumericalValue.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        (binding.icChart.tvTrend.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.white))
        trendIsRank = false
        updateChart()
    }

    private fun onRankingClick(view: View) {
        binding.icChart.tvTrend.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.icChart.tvNumericalValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        (binding.icChart.tvNumericalValue.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.white))
        (binding.icChart.tvTrend.background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        trendIsRank = true
        updateChart()
    }

    /**
     * Shared look for every line. Highlighting is off by default, and updateChart turns it back on
     * only for the base set.
     */
    private fun styleDataSet(set: LineDataSet, axisDependency: YAxis.AxisDependency, color: Int, circle: Boolean, visible: Boolean) {
        set.apply {
            this.axisDependency = axisDependency
            this.color = color
            this.lineWidth = 2f
            this.isHighlightEnabled = false
            this.highlightLineWidth = 2f
            this.highLightColor = Color.parseColor("#C8C8FF")
            this.setCircleColor(color)
            setDrawCircles(circle)
            setDrawValues(false)
            setDrawCircleHole(false)
            setDrawHighlightIndicators(false)
            setDrawVerticalHighlightIndicator(true)
            this.isVisible = visible
        }
    }

    /**
     * The text shows only when the switch is on and a translation is held. An empty translation
     * starts a load, and the translationData observer later sets the text and visibility.
     */
    private fun updateTranslationView() {
        binding.tvTranslation.isVisible = binding.stvTranslation.switchStatus && keywordsTranslation.isNotEmpty()
        if (keywordsTranslation.isNotEmpty()) {
            binding.tvTranslation.text = keywordsTranslation
        } else {
            viewModel.loadTranslation(keywords, marketplaceId)
        }
    }

    /**
     * Builds a transparent base line across every date so the x-axis spans the full range and any
     * date can be highlighted. It also splits the selected series into runs broken at nulls, each
     * drawn as its own blue set so gaps are not bridged. Example: [5, null, 7, 8] gives runs
     * [(0,5)] and [(2,7),(3,8)], while hiddenList keeps four formatted labels, including one for
     * the null.
     */
    private fun updateChart() {
        val timeEntries = arrayListOf<Entry>()
        var currentEntries = arrayListOf<Entry>()
        val hiddenList = arrayListOf<String>()
        val anomalyEntries = arrayListOf<ArrayList<Entry>>()
        // Drops any highlight from the previous series before the datasets are replaced.
        binding.icChart.lcChart.highlightValues(null)

        binding.icChart.lcChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // Labels outside the date list are blank; a value such as 2.6 truncates to index
                // 2.
                if (value < 0 || value.toInt() >= logList.size) {
                    return ""
                }
                return DateUtils.removeYear(logList[value.toInt()])
            }
        }
        binding.icChart.lcChart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return Ama4sellerUtils.formatDefault(value)
            }
        }
        // Base entries use y = 1, the left axis minimum, so the invisible line sits at the axis
        // edge.
        for (a in logList.indices) {
            timeEntries.add(Entry(a.toFloat(), 1f))
        }
        if (trendIsRank) {
            for (a in trendList.indices) {
                hiddenList.add(Ama4sellerUtils.formatDefault(trendList[a]))
                val v = trendList[a]
                if (v == null) {
                    if (currentEntries.isNotEmpty()) {
                        anomalyEntries.add(currentEntries)
                        currentEntries = arrayListOf()
                    }
                } else {
                    currentEntries.add(Entry(a.toFloat(), v.toFloat()))
                }
            }
        } else {
            for (a in volumeList.indices) {
                hiddenList.add(Ama4sellerUtils.formatDefault(volumeList[a]))
                val v = volumeList[a]
                if (v == null) {
                    if (currentEntries.isNotEmpty()) {
                        anomalyEntries.add(currentEntries)
                        currentEntries = arrayListOf()
                    }
                } else {
                    currentEntries.add(Entry(a.toFloat(), v.toFloat()))
                }
            }
        }
        // Flushes the last run, which is not followed by a null.
        if (currentEntries.isNotEmpty()) anomalyEntries.add(currentEntries)

        binding.icChart.lcChart.setNoDataText(ResourceHelper.getString(R.string.aba_no_data))
        binding.icChart.lcChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        // The chart is cleared first, so when every value is null or the lists are empty, for
        // example before data arrives or on a tab click at that time, it shows the no-data text
        // instead of stale lines.
        binding.icChart.lcChart.clear()
        if (anomalyEntries.isEmpty()) return

        // Inverting puts rank 1 at the top; volume keeps larger values higher.
        binding.icChart.lcChart.axisLeft.isInverted = trendIsRank
        val dataSets = arrayListOf<ILineDataSet>()
        val set = LineDataSet(timeEntries, "")
        // A circle is drawn only for a single-point set, so a lone value is still visible without
        // a line segment.
        styleDataSet(set, YAxis.AxisDependency.LEFT, Color.TRANSPARENT, timeEntries.size == 1, true)
        // Only this set responds to touches, and since it has a point at every index, the marker
        // can open on any date, including gaps.
        set.isHighlightEnabled = true
        dataSets.add(set)

        anomalyEntries.forEach { data ->
            val rankSet = LineDataSet(data, "")
            styleDataSet(rankSet, YAxis.AxisDependency.LEFT, "#4C82FF".toColorInt(), data.size == 1, true)
            dataSets.add(rankSet)
        }

        // The marker receives the dates and the formatted values as two parallel rows, read by the
        // highlighted x index.
        val arrays = arrayListOf(
            ChartBean(R.color.common_9, "", "", logList),
            ChartBean("#4C82FF".toColorInt(), if (trendIsRank) ResourceHelper.getString(R.string._COMMON_TH_RANKING) else ResourceHelper.getString(R.string._KEYWORD_POPULARITY_KEYWORD_POPULARITY_ROW_TITLE), "", hiddenList)
        )
        binding.icChart.lcChart.marker = DefaultMakerView(requireContext(), arrays)

        val lineData = LineData(dataSets)
        lineData.setValueTextColor(Color.WHITE)
        lineData.setValueTextSize(9f)

        binding.icChart.lcChart.data = lineData
        // Animates along x only; the y duration is 0.
        binding.icChart.lcChart.animateXY(1000, 0)
    }
}
