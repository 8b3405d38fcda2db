/*
 * Shows the ranking detail of one tracked keyword: a product header, natural and SP rank lines
 * over a date range, and controls to delete, activate or upgrade. Intent extras read in onPreInit
 * fix the keyword, ASIN and scope. initData then wires KeywordRankViewModel LiveData to the views,
 * and refreshData asks the view model for the detail. The dates, names and totals streams are only
 * cached in fields and are read when chartItems arrives and renderChart rebuilds the chart, so the
 * chart uses their latest values. A custom range from the date picker rewrites scopeTime and
 * reloads, and delete or activation results close the screen after posting KeywordItemEvent.
 */
package com.garrotec.app.module.analysis.keywordrank.rank

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.auth.PackageState
import app.base.RxEventBus
import app.chart.ChartStyler
import app.event.FilterCallback
import app.event.KeywordItemEvent
import app.keywordrank.KeywordRankViewModel
import app.marketplace.MarketplaceUtils
import app.pay.PackageNavigator
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.ItemMarkerInfoBinding
import com.garrotec.app.databinding.LayoutKeywordRankDataBinding
import com.garrotec.app.module.analysis.keywordrank.bean.KeyWord
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.product.bean.ScopeTimeBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.volume.detail.KeywordVolumeDetailFragment
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.GpsMarkerView
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import dialog.DialogBuilder

/**
 * Implements FilterCallback so the days group can call onRefresh, which reloads with the current
 * scopeTime.
 */
class KeywordRankDataActivity : BaseCoreActivity<LayoutKeywordRankDataBinding>(), FilterCallback {
    private lateinit var viewModel: KeywordRankViewModel
    private var hasTrendFeature = false
    private var isExpired = false
    private var hasQuota = false
    private var keyName = ""
    private var startDate = ""
    private var endDate = ""
    private var asin = ""
    private var keywordType = 0
    private var keywordId = 0L
    /**
     * Date scope sent with each detail request; it starts as the last 24 hours and is switched to
     * an explicit start and end range by onActivityResult.
     */
    private var scopeTime = ScopeTimeBean()
    private var asinType = "parentAsin"
    private lateinit var keyWord: KeyWord
    private var dialog: DialogBuilder? = null
    /**
     * Guards the keyWordDetail observer so the header, delete button and rank texts bind only from
     * the first detail; later refreshes leave keyWord unchanged.
     */
    private var firstLoad = true
    /**
     * Cached from viewModel.dates; gives the x-axis labels and the number of highlight points in
     * renderChart.
     */
    private var rankDates = listOf<String>()
    private var trendValues = listOf<String>()
    /**
     * Cached page numbers per date, read by index in formatRankLabel; if this list is shorter than
     * the rank series, those labels fall back to the rank alone.
     */
    private var pages = listOf<Int>()
    /**
     * Filled in initChartViews before buildLegend runs; the index picks the legend colour, so
     * entries 0 and 1 match the natural and SP series colours.
     */
    private val legendLabels = arrayListOf<String>()
    private var summaryItems = ArrayList<ProductSummaryItemBean>()
    /**
     * Read once when the activity is built, and true when there is no current account or user
     * info. When false, the SP text, right axis, SP legend entry and SP chart lines are left out.
     */
    private val isKeywordRankApiOpen: Boolean =
        UserAccountManager.findCurrentAccount()?.userInfo?.isOpenKeywordRankAPI() ?: true

    private lateinit var fragment: KeywordVolumeDetailFragment

    /**
     * Posts KeywordItemEvent before finishing; used after delete and activation results.
     */
    private fun finishPage() {
        RxEventBus.postEvent(KeywordItemEvent())
        finish()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.keywordQuery_keywordDetail)
        rightIcon.visibility = View.VISIBLE
        rightIcon.setImageResource(R.drawable.icon_del_blue)
    }

    override fun onPreInit() {
        keywordType = intent.getIntExtra("keyword_type", 0)
        // A missing ASIN or key name returns at once, so the later extras, the scope flags and the
        // trend feature flag keep their defaults.
        asin = intent.getStringExtra("KEYWORD_ASIN") ?: return
        keyName = intent.getStringExtra("key_name") ?: return
        isExpired = intent.getBooleanExtra("is_expired", false)
        keywordId = intent.getLongExtra("id", 0)
        asinType = intent.getStringExtra("type") ?: "parentAsin"
        // Starts with the last 24 hours and scope false until a custom range is picked.
        scopeTime.isLast24h = true
        scopeTime.scope = false
        hasTrendFeature = PackageState.isFeatureOpen("amazon_search_term_trends")
    }

    override fun initData() {
        binding.keywordName.text = keyName
        binding.loading.isRefreshing = true
        // Falls back to a fixed marketplace id when no account is current. The id is used for
        // activation and to decide whether the volume detail fragment is added.
        val marketplaceId = UserAccountManager.getCurrentAccount()?.marketPlaceId ?: "ATVPDKIKX0DER"
        viewModel = ViewModelProvider.NewInstanceFactory()
            .create(KeywordRankViewModel::class.java)
        viewModel.context = this
        // Loads tracked-keyword info whose quota decides what the limit button does.
        viewModel.loadTrackedKeywords()

        // Must run before buildLegend, which reads the labels this call adds to legendLabels.
        initChartViews()
        binding.tvLimitTip.text = FilterRadioLabels.getLocalizedString(R.string.kt_keyword_disable_tip)

        viewModel.trackedBean.observe(this) { bean ->
            hasQuota = (bean.getQuota()) > 0
            // With quota left, the button activates this keyword, and activeMessage later toasts
            // and closes the screen; with no quota, it opens plan selection.
            if (hasQuota) {
                binding.tvLimit.text = FilterRadioLabels.getLocalizedString(R.string.asintrack_list_button1)
                binding.tvLimit.setOnClickListener {
                    viewModel.activateKeyword(keyName, marketplaceId)
                }
            } else {
                binding.tvLimit.text = FilterRadioLabels.getLocalizedString(R.string._DIALOG_BUTTON_UPGRADE)
                binding.tvLimit.setOnClickListener {
                    PackageNavigator.openPlanSelection(this)
                }
            }
        }

        // First detail request; the observers below are registered afterwards within the same
        // call.
        refreshData()

        // The dates, names and totals emissions are only stored; they take effect the next time
        // chartItems triggers renderChart.
        viewModel.dates.observe(this) { dates ->
            rankDates = dates
        }

        viewModel.names.observe(this) { names ->
            trendValues = names
        }

        viewModel.totals.observe(this) { totals ->
            pages = totals
        }

        // Any load-state message stops the refresh spinner, whatever its text.
        viewModel.loadStateHolder.observe(this) { msg ->
            binding.loading.isRefreshing = false
        }

        viewModel.keyWordDetail.observe(this) { keyword ->
            if (!firstLoad) return@observe
            firstLoad = false
            keyword.setImage(this, binding.ivProduct)
            binding.tvPAsin.text = keyword.getFasinName(this)
            binding.tvProductName.text = keyword.title
            keyWord = keyword
            // The delete button is bound here so its click can rely on keyWord being set.
            bindDeleteButton()

            // Out-of-date keywords show only the failure label; the SP rank text also needs the
            // rank API to be open.
            binding.tvLose.visibility = if (keyWord.isOutOfDate()) View.VISIBLE else View.GONE
            binding.tvNature.visibility = if (keyWord.isOutOfDate()) View.GONE else View.VISIBLE
            binding.tvSp.visibility = if (keyWord.isOutOfDate() || !isKeywordRankApiOpen) View.GONE else View.VISIBLE

            // When the last 24 hours hold no keyword rank, both texts show the no-rank label
            // instead of the indexed values.
            if (keyWord.checkLast24hNoKeyword()) {
                binding.tvNature.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string.keywordQuery_natureRank), FilterRadioLabels.getLocalizedString(R.string.kt_no_rank), R.color.black, true)
                binding.tvSp.text = Ama4sellerUtils.buildColoredText(this, FilterRadioLabels.getLocalizedString(R.string.reversecmp_sheet_cmptab_sprank), FilterRadioLabels.getLocalizedString(R.string.kt_no_rank), R.color.black, true)
            } else {
                binding.tvNature.text = keyWord.getNatureIndex(this)
                binding.tvSp.text = keyWord.getSpIndex(this, keywordType)
            }

            binding.tvLose.text = FilterRadioLabels.getLocalizedString(R.string.kt_filter_track_status_failure)
            binding.action.setOnClickListener {
                // Opens the product page for the ASIN only when one was passed; a current account
                // is required at this point.
                if (!TextUtils.isEmpty(asin)) {
                    Ama4sellerUtils.logItemClick("关键词排名", "18022", "打开amazon查看详情")
                    val url = UserAccountManager.getCurrentAccount()!!.getAmazonUrl(asin)
                    Ama4sellerUtils.openUrl(this, url)
                }
            }
        }

        // A successful delete posts KeywordItemEvent and closes the screen; a failed one leaves it
        // open.
        viewModel.deleteResult.observe(this) { success ->
            if (success) finishPage()
        }

        // Activation closes the screen after the toast, whatever the message says.
        viewModel.activeMessage.observe(this) { message ->
            Ama4sellerUtils.showToast(this, message)
            finishPage()
        }

        // Each new set of chart items redraws with the cached dates, pages and trend values, then
        // stops the spinner.
        viewModel.chartItems.observe(this) { items ->
            summaryItems = items
            renderChart()
            binding.loading.isRefreshing = false
        }

        buildLegend()

        // The volume detail fragment is created and added only for marketplaces in the AI review
        // list.
        if (MarketplaceUtils.getAiReviewMarketId().contains(marketplaceId)) {
            fragment = KeywordVolumeDetailFragment.newInstance(
                marketplaceId, keyName, "", FilterRadioLabels.getLocalizedString(R.string.aba_title), "", false
            )
            supportFragmentManager.beginTransaction()
                .add(R.id.detail_content, fragment, fragment.tag)
                .commit()
        }
    }

    private fun initChartViews() {
        // Tapping the chart card clears any highlight, which hides the marker.
        binding.icChart.root.setOnClickListener {
            binding.icChart.lcChart.highlightValues(null)
        }
        legendLabels.add(FilterRadioLabels.getLocalizedString(R.string.keywordQuery_natureRank))
        if (isKeywordRankApiOpen) legendLabels.add(FilterRadioLabels.getLocalizedString(R.string.reversecmp_sheet_cmptab_sprank))

        // Expired keywords hide the chart and show the limit block instead.
        binding.icChart.root.visibility = if (isExpired) View.GONE else View.VISIBLE
        binding.llLimit.visibility = if (isExpired) View.VISIBLE else View.GONE

        ChartStyler.applyStyle(binding.icChart.lcChart)
        // Both rank axes are inverted, with minimum 1 and step 1, so rank 1 sits at the top and
        // labels fall on whole ranks.
        binding.icChart.lcChart.axisRight.isInverted = true
        binding.icChart.lcChart.axisRight.granularity = 1F
        binding.icChart.lcChart.axisLeft.isInverted = true
        binding.icChart.lcChart.axisLeft.granularity = 1F
        binding.icChart.lcChart.axisRight.axisMinimum = 1F
        binding.icChart.lcChart.axisLeft.axisMinimum = 1F
        // The right axis serves the SP series and is shown only when the rank API is open.
        binding.icChart.lcChart.axisRight.isEnabled = isKeywordRankApiOpen
        binding.icChart.lcChart.axisRight.setDrawLabels(true)

        // Pull-to-refresh and the days group both end in refreshData. The days group receives the
        // spinner, this activity as FilterCallback and scopeTime as its default.
        binding.loading.setOnRefreshListener { refreshData() }
        binding.daysGroup.daysGroup.setRefresh(binding.loading, this)
        binding.daysGroup.daysGroup.setDefaultDateScope(scopeTime)
        binding.daysGroup.selfDefineDay.setOnClickListener {
            Ama4sellerUtils.logItemClick("关键词排名", "18018", "关键词自定义时间排名")
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "business")
            // Launched with request code 1000; onActivityResult recognises the picker's reply by
            // result code 1000.
            startActivityForResult(intent, 1000)
        }
    }

    /**
     * Builds the marker text '#rank/page' from values[index] and pages[index]; for example, rank
     * 12 and page 3 are joined as '#', 12, '/', 3 after formatting. If pages has no entry at
     * index, the exception is caught and only the formatted rank is returned.
     */
    private fun formatRankLabel(values: List<Float>, index: Int): String {
        return try {
            val rank = Ama4sellerUtils.formatIntegerNullable(values[index].toInt())
            val page = Ama4sellerUtils.formatIntegerNullable(pages[index])
            "#$rank/$page"
        } catch (e: Exception) {
            Ama4sellerUtils.formatIntegerNullable(values[index].toInt())
        }
    }

    /**
     * Splits each rank series into line segments at gaps, bridges single gaps, and assembles the
     * marker rows. Trace for chartDate [5, 0, 7, 0, 0, 9]: index 1 lies between 5 and 7, so it
     * gets the point (1, 6) and the run continues. Index 3 has no ranked value after it, so the
     * segment (0,5),(1,6),(2,7) is closed. Index 4 adds nothing. Index 5 starts (5,9), which is
     * added after the loop. Values of 0 or less count as no rank, and their label is '-'.
     */
    private fun renderChart() {
        val axisListLeft = ArrayList<Entry>()
        val lineList = ArrayList<Entry>()
        val billEntries = ArrayList<String>()
        val segmentLeft = ArrayList<ArrayList<Entry>>()

        val pointList2 = ArrayList<Entry>()
        val billEntries2 = ArrayList<String>()
        val segmentRight = ArrayList<ArrayList<Entry>>()

        binding.icChart.lcChart.highlightValues(null)
        // Dates are labelled by integer index into rankDates; negative or out-of-range values get
        // an empty label.
        binding.icChart.lcChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                if (value < 0) return ""
                val index = value.toInt()
                return if (index < rankDates.size) rankDates[index] else ""
            }
        }
        binding.icChart.lcChart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String = Ama4sellerUtils.formatCompact(value)
        }
        binding.icChart.lcChart.axisRight.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String = Ama4sellerUtils.formatCompact(value)
        }

        // One point at y 1 per date, so the marker can open on any date, even where both series
        // have gaps.
        for (i in rankDates.indices) {
            axisListLeft.add(Entry(i.toFloat(), 1F))
        }

        val leftData = summaryItems.find { it.name == FilterRadioLabels.getLocalizedString(R.string.keywordQuery_natureRank) } ?: ProductSummaryItemBean()
        for (i in leftData.chartDate.indices) {
            if (leftData.chartDate[i] > 0) {
                billEntries.add(formatRankLabel(leftData.chartDate, i))
                lineList.add(Entry(i.toFloat(), leftData.chartDate[i]))
            } else {
                billEntries.add("-")
                // A gap with ranked neighbours on both sides is bridged by their average
                if (leftData.chartDate.size > i + 1 && i >= 1) {
                    if (leftData.chartDate[i + 1] > 0 && leftData.chartDate[i - 1] > 0) {
                        lineList.add(Entry(i.toFloat(), (leftData.chartDate[i + 1] + leftData.chartDate[i - 1]) / 2))
                    }
                }
                // If the gap was bridged, the last point sits at this index and the run goes on.
                // Otherwise the current run, if any, is copied out as a segment and restarted.
                if (lineList.isEmpty() || lineList.last().x == i.toFloat()) continue
                segmentLeft.add(ArrayList(lineList))
                lineList.clear()
            }
        }
        if (lineList.isNotEmpty()) segmentLeft.add(lineList)

        // The SP series is segmented exactly like the natural rank series.
        val rightData = summaryItems.find { it.name == FilterRadioLabels.getLocalizedString(R.string.reversecmp_sheet_cmptab_sprank) } ?: ProductSummaryItemBean()
        for (i in rightData.chartDate.indices) {
            if (rightData.chartDate[i] > 0) {
                billEntries2.add(formatRankLabel(rightData.chartDate, i))
                pointList2.add(Entry(i.toFloat(), rightData.chartDate[i]))
            } else {
                billEntries2.add("-")
                if (rightData.chartDate.size > i + 1 && i >= 1) {
                    if (rightData.chartDate[i + 1] > 0 && rightData.chartDate[i - 1] > 0) {
                        pointList2.add(Entry(i.toFloat(), (rightData.chartDate[i + 1] + rightData.chartDate[i - 1]) / 2))
                    }
                }
                if (pointList2.isEmpty() || pointList2.last().x == i.toFloat()) continue
                segmentRight.add(ArrayList(pointList2))
                pointList2.clear()
            }
        }
        if (pointList2.isNotEmpty()) segmentRight.add(pointList2)

        binding.icChart.lcChart.setNoDataText(FilterRadioLabels.getLocalizedString(R.string.global_nodata))
        // clear drops the old data, so an empty result shows the no-data text set just above.
        binding.icChart.lcChart.clear()
        if (segmentLeft.isEmpty() && segmentRight.isEmpty()) return

        val allList = ArrayList<ILineDataSet>()
        // Invisible series over every date that carries the highlight line and the marker
        val pointValues = LineDataSet(axisListLeft, "")
        pointValues.axisDependency = YAxis.AxisDependency.LEFT
        pointValues.isHighlightEnabled = true
        pointValues.color = Color.TRANSPARENT
        pointValues.setDrawHighlightIndicators(false)
        pointValues.setDrawVerticalHighlightIndicator(true)
        pointValues.highLightColor = Color.parseColor("#C8C8FF")
        pointValues.highlightLineWidth = 2F
        pointValues.setDrawValues(false)
        pointValues.setDrawCircleHole(false)
        pointValues.setDrawCircles(false)

        allList.add(pointValues)

        // Marker rows in order: dates, natural rank labels, SP rank labels when the rank API is
        // open, and trend values when keywordType is 0. Each label list holds one entry per
        // chartDate index, gaps included.
        val pageData = ArrayList<ChartBean>()
        pageData.add(ChartBean(R.color.common_9, "", "", rankDates))

        for (i in segmentLeft) {
            val lineDataSet = LineDataSet(i, "")
            lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
            lineDataSet.color = Ama4sellerUtils.chartColor(this, 0)
            lineDataSet.lineWidth = 2F
            lineDataSet.isHighlightEnabled = false
            lineDataSet.setCircleColor(Ama4sellerUtils.chartColor(this, 0))
            // A one-point segment has no line to draw, so its circle is drawn to keep it visible.
            lineDataSet.setDrawCircles(i.size == 1)
            lineDataSet.setDrawValues(false)
            lineDataSet.setDrawCircleHole(false)
            allList.add(lineDataSet)
        }
        pageData.add(ChartBean(Ama4sellerUtils.chartColor(this, 0), FilterRadioLabels.getLocalizedString(R.string.keywordQuery_natureRank), "", billEntries))

        // SP segments go on the right axis, and they and their marker row are added only when the
        // rank API is open.
        if (isKeywordRankApiOpen) {
            for (i in segmentRight) {
                val lineDataSet = LineDataSet(i, "")
                lineDataSet.axisDependency = YAxis.AxisDependency.RIGHT
                lineDataSet.color = Ama4sellerUtils.chartColor(this, 1)
                lineDataSet.lineWidth = 2F
                lineDataSet.isHighlightEnabled = false
                lineDataSet.setCircleColor(Ama4sellerUtils.chartColor(this, 1))
                lineDataSet.setDrawCircles(i.size == 1)
                lineDataSet.setDrawValues(false)
                lineDataSet.setDrawCircleHole(false)
                allList.add(lineDataSet)
            }
            pageData.add(ChartBean(Ama4sellerUtils.chartColor(this, 1), FilterRadioLabels.getLocalizedString(R.string.reversecmp_sheet_cmptab_sprank), "", billEntries2))
        }

        if (keywordType == 0) {
            pageData.add(ChartBean(R.color.common_9, "", "", trendValues, true))
        }

        val data = LineData(allList)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9F)
        binding.icChart.lcChart.data = data
        // GpsMarkerView receives the marker rows in the order built above.
        binding.icChart.lcChart.marker = GpsMarkerView(this, pageData)
        // Animates along x for 1000 ms; y is not animated.
        binding.icChart.lcChart.animateXY(1000, 0)
    }

    /**
     * Creates one legend item per label, coloured by chartColor at the same index as its series.
     */
    private fun buildLegend() {
        binding.icChart.flLegend.removeAllViews()
        for (i in legendLabels.indices) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_marker_info, null)
            val binding = ItemMarkerInfoBinding.bind(view)
            binding.tvValue.text = legendLabels[i]
            binding.tvValue.setTextColor(ContextCompat.getColor(this, R.color.common_9))
            binding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8F)
            binding.tvColon.visibility = View.GONE
            binding.view.visibility = View.VISIBLE
            ((binding.viewTip.background) as GradientDrawable).setColor(Ama4sellerUtils.chartColor(this, i))
            // The local binding shadows the activity's binding, so this.binding is needed to reach
            // the chart container.
            this.binding.icChart.flLegend.addView(view)
        }
    }

    private fun bindDeleteButton() {
        rightIcon.setOnClickListener {
            Ama4sellerUtils.logItemClick("关键词排名", "18019", "删除关键词追踪")
            // Confirming deletes by the id from the first loaded detail; the result arrives
            // through deleteResult.
            dialog = DialogBuilder(this)
                .setPositiveButton(getString(R.string.delete)) { _, _ ->
                    Ama4sellerUtils.logItemClick("关键词排名", "18020", "确定删除关键词追踪")
                    viewModel.deleteKeyword(keyWord.id)
                }
                .setMessage(FilterRadioLabels.getLocalizedString(R.string._KEYWORD_RANK_CONFIRM_UNTRACK_THIS_KEYWORD))
                .setNegativeButton(getString(R.string.common_cancel)) { dialog, _ ->
                    Ama4sellerUtils.logItemClick("关键词排名", "18021", "取消删除关键词追踪")
                    dialog.dismiss()
                }
            dialog!!.show()
        }
    }

    /**
     * FilterCallback hook; reloads with the current scope.
     */
    override fun onRefresh() = refreshData()

    /**
     * Expired keywords hide the product sections and only stop the spinner. Otherwise the detail
     * is requested with the current name, type, scope, ASIN type and ASIN.
     */
    fun refreshData() {
        binding.clProduct.visibility = if (isExpired) View.GONE else View.VISIBLE
        binding.flProduct.visibility = if (isExpired) View.GONE else View.VISIBLE
        if (isExpired) {
            binding.loading.isRefreshing = false
            return
        }
        viewModel.loadKeywordDetail(keyName, keywordType, scopeTime, asinType, asin)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1000 with data is handled. A missing START_DATE returns before anything
        // changes; a missing END_DATE returns after startDate is stored but before scopeTime
        // changes.
        if (resultCode == 1000 && data != null) {
            startDate = data.getStringExtra("START_DATE") ?: return
            endDate = data.getStringExtra("END_DATE") ?: return
            binding.loading.isRefreshing = true
            // A picked range replaces the last-24h scope with explicit dates before reloading.
            scopeTime.scope = false
            scopeTime.startDate = startDate
            scopeTime.endDate = endDate
            scopeTime.isLast24h = false
            binding.daysGroup.selfDefineDay.text = String.format(getString(R.string.start_end_date), startDate, endDate)
            refreshData()
        }
    }
}
