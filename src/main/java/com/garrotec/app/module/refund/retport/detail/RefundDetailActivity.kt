/*
 * Shows a returns report for one product entry taken from PackageState.refund: header, summary
 * figures, a daily chart, a reason list, a pie chart of suggestions and, for sale type 3, a track
 * list. initData builds the adapters, wires the click handlers and subscribes to
 * RefundDetailViewModel's LiveData before the first loadData, so every result lands in a matching
 * bind or update method. loadData turns mTimeBean into start and end strings and asks the view
 * model for both the detail data and the daily data. The date picker result, pull-to-refresh and
 * the FilterCallback onRefresh all go back through loadData. The tab handlers only change view
 * model state and re-render the track list from data the view model already holds.
 */
package com.garrotec.app.module.refund.retport.detail

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.PackageState
import app.event.FilterCallback
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutRefundDetailBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.refund.retport.bean.RefundBean
import com.garrotec.app.module.refund.retport.bean.RefundReasonPercentBean
import com.garrotec.app.module.refund.retport.bean.RefundSuggestionsBean
import com.garrotec.app.module.refund.retport.bean.StoreRefundBean
import com.garrotec.app.module.refund.retport.bean.StoreRefundDayBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DayChartBuilder
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import app.refund.reason.RefundDetailViewModel
import app.refund.reason.RefundReasonAdapter
import app.refund.reason.RefundSuggestionAdapter
import app.refund.reason.RefundTrackAdapter
import java.text.DecimalFormat

/**
 * “退货” 报告
 */
class RefundDetailActivity : BaseCoreActivity<LayoutRefundDetailBinding>(), FilterCallback {

    /**
     * Built by NewInstanceFactory().create, which constructs a plain new instance and does not
     * keep it in the activity's ViewModelStore.
     */
    private lateinit var viewModel: RefundDetailViewModel
    /**
     * Copied from PackageState.refund in initData; its isParent and isSku flags are set from
     * sale_type and it is passed with every load request.
     */
    private lateinit var mBean: RefundBean
    private lateinit var mAdapter: RefundReasonAdapter
    private lateinit var suggestionAdapter: RefundSuggestionAdapter
    private lateinit var trackAdapter: RefundTrackAdapter

    /**
     * Inflated from binding.empty the first time the reason list is empty and only toggled after
     * that; null until then, which is why the show and hide calls use ?.
     */
    private var mEmpty: View? = null
    private var mSuggestionEmpty: View? = null
    /**
     * Read from the "sale_type" extra: 2, 3 and 4 each pick a title, a header action and track
     * visibility; any other value, including the default 0, leaves those views as the layout sets
     * them.
     */
    private var saleType: Int = 0
    /**
     * Works in one of two modes: when scope is true only dateScope is used, otherwise the
     * startDate and endDate strings are used.
     */
    private lateinit var mTimeBean: IntentTimeBean
    /**
     * Recomputed on every loadData and sent to the view model; updateCharts does not read these
     * fields but reads mTimeBean directly.
     */
    private var startDate: String = ""
    private var endDate: String = ""

    override fun onPreInit() {
        super.onPreInit()
        // Falls back to a default IntentTimeBean when the "time" extra is missing, so loadData
        // always has a value to read.
        mTimeBean = intent.getParcelableExtra<IntentTimeBean>("time") ?: IntentTimeBean()
    }

    override fun initToolbar() {
        super.initToolbar()
    }

    override fun initData() {
        // The symbol is read once here and captured by the detailData observer; "-" is used when
        // there is no account.
        val currencySymbol = account?.currencySymbol ?: "-"
        mAdapter = RefundReasonAdapter(this)
        suggestionAdapter = RefundSuggestionAdapter(this)
        trackAdapter = RefundTrackAdapter(this)
        // Each of the three lists gets a vertical LinearLayoutManager and has nested scrolling
        // turned off.
        binding.returnList.layoutManager = LinearLayoutManager(this)
        binding.returnList.adapter = mAdapter
        binding.returnList.isNestedScrollingEnabled = false
        binding.returnSuggestions.layoutManager = LinearLayoutManager(this)
        binding.returnSuggestions.adapter = suggestionAdapter
        binding.returnSuggestions.isNestedScrollingEnabled = false
        binding.returnTrackList.layoutManager = LinearLayoutManager(this)
        binding.returnTrackList.adapter = trackAdapter
        binding.returnTrackList.isNestedScrollingEnabled = false
        // With no refund bean the method returns here, so no observers, click handlers or refresh
        // listener are set and nothing is loaded.
        mBean = PackageState.refund ?: return
        saleType = intent.getIntExtra("sale_type", 0)
        when (saleType) {
            2 -> {
                mBean.isParent = true
                // Sale types 2 and 3 use two handlers with the same body, both opening the parent
                // ASIN.
                binding.header.action.setOnClickListener { openParentAsinInAmazonHeader(it) }
                binding.track.visibility = View.GONE
                titleView.text = getString(R.string.return_report_parent_asin)
            }
            3 -> {
                mBean.isSku = true
                binding.header.action.setOnClickListener { openParentAsinInAmazon(it) }
                // Only the SKU view (sale type 3) shows the track section.
                binding.track.visibility = View.VISIBLE
                titleView.text = getString(R.string.return_report_sku)
            }
            4 -> {
                binding.header.action.setOnClickListener { openAsinPage(it) }
                binding.track.visibility = View.GONE
                titleView.text = getString(R.string.return_report_child_asin)
            }
        }
        binding.header.name.text = mBean.title
        mBean.setHeader(
            binding.header.labelOne,
            binding.header.labelTwo,
            binding.header.labelThree,
            binding.header.name,
            binding.header.img
        )
        // viewModel must be set before the observers below and before loadData, which calls it
        // directly.
        viewModel = ViewModelProvider.NewInstanceFactory().create(RefundDetailViewModel::class.java)
        // This activity is passed as the FilterCallback, and its onRefresh reloads with whatever
        // range mTimeBean holds.
        binding.date.daysGroup.setRefresh(binding.refresh, this)
        binding.date.daysGroup.setDefaultDateScope(mTimeBean)
        binding.date.selfDefineDay.setOnClickListener { openDatePicker(it) }
        // The observers are attached before the first loadData call at the end of this method.
        viewModel.detailData.observe(this) { bindStoreRefund(currencySymbol, it) }
        viewModel.dailyList.observe(this) { updateCharts(it) }
        // A null list is replaced with an empty one before it reaches the track adapter.
        viewModel.selectedList.observe(this) { updateTrackList(it ?: arrayListOf()) }
        binding.left.setOnClickListener { selectLeftTab(it) }
        binding.right.setOnClickListener { selectRightTab(it) }
        binding.day.setOnClickListener { selectDayScope(it) }
        binding.week.setOnClickListener { selectWeekScope(it) }
        binding.month.setOnClickListener { selectMonthScope(it) }
        viewModel.reasonList.observe(this) { updateReturnList(it) }
        viewModel.suggestionList.observe(this) { updateSuggestions(it) }
        viewModel.loadStateHolder.observe(this) { stopRefreshing(it) }
        loadData()
        // Pull-to-refresh reloads the same range; the spinner is cleared by the loadStateHolder
        // observer or by updateCharts.
        binding.refresh.setOnRefreshListener { refreshData() }
    }

    override fun onRefresh() = loadData()

    /**
     * Both requests share the same bounds, sale type and bean, so the summary and the daily chart
     * always cover the same period.
     */
    fun loadData() {
        // In scope mode both bounds come from dateScope; in range mode they come from the picked
        // start and end strings.
        if (mTimeBean.scope) {
            startDate = DateUtils.dateMillisOrNow(mTimeBean.dateScope)
            endDate = DateUtils.endMillisOrYesterday(mTimeBean.dateScope)
        } else {
            startDate = DateUtils.shopDayStartOf(mTimeBean.startDate)
            endDate = DateUtils.shopEndOfNextDayMillis(mTimeBean.endDate)
        }
        viewModel.loadDetail(startDate, endDate, saleType, mBean)
        viewModel.loadDailyDetail(startDate, endDate, saleType, mBean)
    }

    /**
     * A null store fills every value with "-", but the two titles are still formatted with the
     * currency symbol, so labels read the same in both cases, for example with "$" passed to the
     * format string.
     */
    private fun bindStoreRefund(currencySymbol: String, store: StoreRefundBean?) {
        if (store == null) {
            binding.reimburseNum.text = "-"
            binding.reimburseMoney.text = "-"
            binding.reimburseMoneyTitle.text = getString(R.string.reimburse_money_symbol).format(currencySymbol)
            binding.reimburseRatio.text = "-"
            binding.refundOrderQuantity.text = "-"
            binding.saleTitle.text = getString(R.string.rank_detail_sales_real).format(currencySymbol)
            binding.sale.text = "-"
            binding.refundSellable.text = "-"
            binding.refundDisSellable.text = "-"
            binding.refundUnknowSellable.text = "-"
            return
        }
        binding.reimburseNum.text = Ama4sellerUtils.formatInteger(store.quantityRefund)
        binding.reimburseMoney.text = Ama4sellerUtils.formatMarketAmount(store.refund)
        binding.reimburseMoneyTitle.text = getString(R.string.reimburse_money_symbol).format(currencySymbol)
        // The rate string is shown as received, with no number formatting.
        binding.reimburseRatio.text = store.rate
        binding.refundOrderQuantity.text = Ama4sellerUtils.formatInteger(store.quantity)
        binding.saleTitle.text = getString(R.string.rank_detail_sales_real).format(currencySymbol)
        binding.sale.text = Ama4sellerUtils.formatMarketAmount(store.principal)
        binding.refundSellable.text = Ama4sellerUtils.formatInteger(store.recycle)
        binding.refundDisSellable.text = Ama4sellerUtils.formatInteger(store.nonRecycle)
        binding.refundUnknowSellable.text = Ama4sellerUtils.formatInteger(store.pending)
    }

    /**
     * The chart is built from mTimeBean's mode and not from the startDate and endDate fields, then
     * the refresh spinner is stopped.
     */
    private fun updateCharts(list: ArrayList<StoreRefundDayBean>) {
        if (mTimeBean.scope) {
            val dateScope = mTimeBean.dateScope
            setupChartByDateScope(dateScope, list)
        } else {
            // These locals hide the fields of the same names and hold the raw picked dates.
            val startDate = mTimeBean.startDate
            val endDate = mTimeBean.endDate
            setupChartByDateRange(startDate, endDate, list)
        }
        binding.refresh.isRefreshing = false
    }

    private fun updateTrackList(list: ArrayList<StoreRefundDayBean>) {
        trackAdapter.updateData(list, viewModel.selectedTab)
    }

    /**
     * The view model is refreshed only when the mode actually changes; a repeated tap on the
     * selected side only restyles the two buttons.
     */
    private fun selectLeftTab(view: View) {
        if (viewModel.purchaseDateMode) {
            viewModel.purchaseDateMode = false
            viewModel.refreshSelectedList()
        }
        binding.left.setBackgroundResource(R.drawable.cost_bg_1)
        binding.right.setBackgroundResource(R.drawable.cost_cmp_bg_1)
        binding.left.setTextColor(ContextCompat.getColor(this, R.color.cost_cmp))
        binding.right.setTextColor(ContextCompat.getColor(this, R.color.cost_head))
    }

    private fun selectRightTab(view: View) {
        if (!viewModel.purchaseDateMode) {
            viewModel.purchaseDateMode = true
            viewModel.refreshSelectedList()
        }
        binding.left.setBackgroundResource(R.drawable.cost_bg)
        binding.right.setBackgroundResource(R.drawable.cost_cmp_bg)
        binding.left.setTextColor(ContextCompat.getColor(this, R.color.cost_head))
        binding.right.setTextColor(ContextCompat.getColor(this, R.color.cost_cmp))
    }

    /**
     * selectedTab is 0 for day, 1 for week and 2 for month; the track list is redrawn from the
     * cached selectedList, with no new request.
     */
    private fun selectDayScope(view: View) {
        viewModel.selectedTab = 0
        binding.day.setBackgroundResource(R.drawable.cost_bg_1)
        binding.week.setBackgroundResource(R.drawable.no_corners_bg)
        binding.month.setBackgroundResource(R.drawable.cost_cmp_bg_1)
        binding.day.setTextColor(ContextCompat.getColor(this, R.color.cost_cmp))
        binding.week.setTextColor(ContextCompat.getColor(this, R.color.cost_head))
        binding.month.setTextColor(ContextCompat.getColor(this, R.color.cost_head))
        viewModel.selectedList.value?.let { trackAdapter.updateData(it, viewModel.selectedTab) }
    }

    private fun selectWeekScope(view: View) {
        viewModel.selectedTab = 1
        binding.day.setBackgroundResource(R.drawable.cost_bg)
        binding.week.setBackgroundResource(R.drawable.no_corners_color_bg)
        binding.month.setBackgroundResource(R.drawable.cost_cmp_bg_1)
        binding.day.setTextColor(ContextCompat.getColor(this, R.color.cost_head))
        binding.week.setTextColor(ContextCompat.getColor(this, R.color.cost_cmp))
        binding.month.setTextColor(ContextCompat.getColor(this, R.color.cost_head))
        viewModel.selectedList.value?.let { trackAdapter.updateData(it, viewModel.selectedTab) }
    }

    private fun selectMonthScope(view: View) {
        viewModel.selectedTab = 2
        binding.day.setBackgroundResource(R.drawable.cost_bg)
        binding.week.setBackgroundResource(R.drawable.no_corners_bg)
        binding.month.setBackgroundResource(R.drawable.cost_cmp_bg)
        binding.day.setTextColor(ContextCompat.getColor(this, R.color.cost_head))
        binding.week.setTextColor(ContextCompat.getColor(this, R.color.cost_head))
        binding.month.setTextColor(ContextCompat.getColor(this, R.color.cost_cmp))
        viewModel.selectedList.value?.let { trackAdapter.updateData(it, viewModel.selectedTab) }
    }

    /**
     * The first empty result inflates the empty view and later ones only show it again; a
     * non-empty result hides it if it exists. The adapter is updated in both cases, with an empty
     * list when the input is null.
     */
    private fun updateReturnList(list: ArrayList<RefundReasonPercentBean>?) {
        if (list == null || list.size == 0) {
            if (mEmpty == null) {
                mEmpty = binding.empty.inflate()
            } else {
                mEmpty?.visibility = View.VISIBLE
            }
            binding.returnList.visibility = View.GONE
        } else {
            mEmpty?.visibility = View.GONE
            binding.returnList.visibility = View.VISIBLE
        }
        mAdapter.updateBeans(list ?: arrayListOf())
    }

    /**
     * The empty handling matches updateReturnList, but here the title, the pie chart and the
     * suggestion list are hidden together.
     */
    private fun updateSuggestions(list: ArrayList<RefundSuggestionsBean>?) {
        if (list == null || list.size == 0) {
            if (mSuggestionEmpty == null) {
                mSuggestionEmpty = binding.empty1.inflate()
            } else {
                mSuggestionEmpty?.visibility = View.VISIBLE
            }
            binding.suggestionTitle.visibility = View.GONE
            binding.pieChart.visibility = View.GONE
            binding.returnSuggestions.visibility = View.GONE
        } else {
            mSuggestionEmpty?.visibility = View.GONE
            binding.suggestionTitle.visibility = View.VISIBLE
            binding.pieChart.visibility = View.VISIBLE
            binding.returnSuggestions.visibility = View.VISIBLE
        }
        // sumCount is the total of all counts, for example 3 and 1 give 4; it stays 0 for an empty
        // list.
        var sumCount = 0
        val list = list ?: arrayListOf()
        list.forEach {
            sumCount += it.count
        }
        // After the sort, counts 1 and 3 become 3 then 1; the pie slices and suggestionAdapter
        // both get this same order together with the same colors list.
        if (list.size > 1) {
            // highest count first
            list.sortWith { o1, o2 -> compareValues(o2.count, o1.count) }
        }
        setupPieChart(list, sumCount)
    }

    private fun refreshData() {
        loadData()
    }

    /**
     * The info string is not used; any load state stops the spinner.
     */
    private fun stopRefreshing(info: String) {
        binding.refresh.isRefreshing = false
    }

    private fun openDatePicker(view: View) {
        val intent = Intent(this, DatePickerActivity::class.java)
        intent.putExtra("arg_intent_package", "business")
        // Request code 1000 is used here, but onActivityResult checks only the result code.
        startActivityForResult(intent, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // If either date extra is missing the result is ignored and the current range stays.
        if (resultCode == 1000 && intent != null) {
            val stringExtra = intent.getStringExtra("START_DATE") ?: return
            val stringExtra2 = intent.getStringExtra("END_DATE") ?: return
            binding.date.selfDefineDay.text = getString(R.string.start_end_date).format(stringExtra, stringExtra2)
            // Switching to range mode makes loadData and updateCharts use the picked dates from
            // now on.
            mTimeBean.scope = false
            mTimeBean.startDate = stringExtra
            mTimeBean.endDate = stringExtra2
            loadData()
        }
    }

    /**
     * The entries cover the whole range even when the list is empty, so the chart draws with no
     * refund data filled in.
     */
    private fun setupChartByDateRange(startDate: String, endDate: String, list: ArrayList<StoreRefundDayBean>) {
        val entries = DayChartBuilder.buildRangeEntries(startDate, endDate, this, R.string.tip_refound_goods)
        if (list.size == 0) {
            binding.chartReimburseGoods.initDYChart(entries)
            return
        }
        DayChartBuilder.updateRefundEntries(list, entries, this)
        binding.chartReimburseGoods.initDYChart(entries)
    }

    /**
     * Works like setupChartByDateRange, but the entries are built from the recent-days scope.
     */
    private fun setupChartByDateScope(dateScope: Int, list: ArrayList<StoreRefundDayBean>) {
        val entries = DayChartBuilder.buildRecentEntries(dateScope, this, R.string.tip_refound_goods)
        if (list.size == 0) {
            binding.chartReimburseGoods.initDYChart(entries)
            return
        }
        DayChartBuilder.updateRefundEntries(list, entries, this)
        binding.chartReimburseGoods.initDYChart(entries)
    }

    private fun setupPieChart(list: ArrayList<RefundSuggestionsBean>, sumCount: Int) {
        val pieEntries = ArrayList<PieEntry>()
        for (bean in list) {
            // Each slice is a fraction of the total, for example counts 3 and 1 give 0.75 and
            // 0.25. If every count is 0 the division is 0/0 and gives NaN.
            val percent = bean.count.toFloat() * 1f / sumCount
            pieEntries.add(PieEntry(percent))
        }
        val dataSet = PieDataSet(pieEntries, "")
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 2f
        dataSet.iconsOffset = MPPointF(0f, 0f)
        dataSet.selectionShift = 0f
        dataSet.valueLinePart1OffsetPercentage = 0.9f
        dataSet.valueLinePart1Length = 0.4f
        dataSet.valueLinePart2Length = 0.6f
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)
        val colors = ArrayList<Int>()
        // Slice i takes colors[i], and MPAndroidChart wraps around this list when there are more
        // slices than colors.
        for (c in ColorTemplate.VORDIPLOM_COLORS) colors.add(c)
        for (c in ColorTemplate.JOYFUL_COLORS) colors.add(c)
        for (c in ColorTemplate.COLORFUL_COLORS) colors.add(c)
        for (c in ColorTemplate.LIBERTY_COLORS) colors.add(c)
        for (c in ColorTemplate.PASTEL_COLORS) colors.add(c)
        colors.add(ColorTemplate.getHoloBlue())
        dataSet.colors = colors
        val data = PieData(dataSet)
        val pctFormat = PercentFormatter()
        // DecimalFormat's % pattern multiplies by 100, so 0.75 is shown as 75%.
        pctFormat.mFormat = DecimalFormat("#.##%")
        data.setValueFormatter(pctFormat)
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.BLACK)
        binding.pieChart.data = data
        // Clears any slice selection left over from earlier data.
        binding.pieChart.highlightValues(null)
        binding.pieChart.legend.isEnabled = false
        binding.pieChart.description.isEnabled = false
        binding.pieChart.setExtraLeftOffset(20f)
        binding.pieChart.setExtraRightOffset(20f)
        binding.pieChart.setExtraTopOffset(10f)
        binding.pieChart.setExtraBottomOffset(10f)
        binding.pieChart.invalidate()
        // The adapter gets the same sorted list, total and colors that were used to draw the pie
        // chart.
        suggestionAdapter.updateData(list, sumCount, colors)
    }

    /**
     * The click does nothing when parentAsin is null or empty or when there is no account.
     */
    private fun openParentAsinInAmazon(view: View) {
        if (!mBean.parentAsin.isNullOrEmpty()) {
            account?.let {
                val url = it.getAmazonUrl(mBean.parentAsin)
                Ama4sellerUtils.openUrl(this, url)
            }
        }
    }

    private fun openParentAsinInAmazonHeader(view: View) {
        if (!mBean.parentAsin.isNullOrEmpty()) {
            account?.let {
                val url = it.getAmazonUrl(mBean.parentAsin)
                Ama4sellerUtils.openUrl(this, url)
            }
        }
    }

    /**
     * Same checks as the parent handlers, but it uses the child asin.
     */
    private fun openAsinPage(view: View) {
        if (!mBean.asin.isNullOrEmpty()) {
            account?.let {
                val url = it.getAmazonUrl(mBean.asin)
                Ama4sellerUtils.openUrl(this, url)
            }
        }
    }
}
