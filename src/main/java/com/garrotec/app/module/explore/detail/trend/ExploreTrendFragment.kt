/*
 * Shows one product's history over a date range as four stepped line charts: sales rank per chosen
 * category, rating and review count, four price series, and new and used offer counts. refresh
 * reads the marketplace and asin from the host activity, turns the day scope or picked dates into
 * timestamps, shows the host's loading dialog and asks the view model for data. The track-detail
 * observer stores the response in trackDetail, dateLabels and allCategories, picks the default
 * categories on first load, rebuilds the category checkboxes when needed and redraws every chart.
 * Checkbox clicks redraw only their own chart, the category bottom sheet replaces bsrCategories,
 * and every chart reads the shared dateLabels for its x-axis labels and markers.
 */
package com.garrotec.app.module.explore.detail.trend

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutBsrSelectBinding
import com.garrotec.app.databinding.LayoutExploreTrendBinding
import com.garrotec.app.module.competitor.detail.CompetitorTrackDetailBean
import com.garrotec.app.module.competitor.detail.chart.BsrSelectAdapter
import com.garrotec.app.module.competitor.detail.chart.ChartBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.explore.detail.Details
import com.garrotec.app.module.explore.detail.ExploreProductDetailActivity
import com.garrotec.app.module.product.bean.ScopeTimeBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.DefaultMakerView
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
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements the date-range callback, so the day-scope group can call back into refresh and
 * onRefresh when the user picks a preset range or pulls to refresh.
 */
class ExploreTrendFragment : BaseBindingFragment2<LayoutExploreTrendBinding>(), DateRangeListener {

    /**
     * Null until initView creates it; refresh skips the request and the loading dialog while it is
     * still null.
     */
    private var viewModel: ExploreTrendViewModel? = null
    /**
     * Built on the first showBsrSelectDialog call and reused afterwards, so the dialog's views and
     * listeners are wired only once.
     */
    private var bottomSheet: SortBottomSheet? = null
    /**
     * Shared by the dialog's list and its confirm handler, which copies adapter.getSelected() into
     * bsrCategories.
     */
    private var adapter: BsrSelectAdapter? = null
    /**
     * Reused for every request; each refresh overwrites all four keys before calling the view
     * model.
     */
    private val params = HashMap<String, String>()
    /**
     * Replaced from the host activity on every refresh; its marketplaceId picks the time zone for
     * timestamps and the currency symbol shown on empty price days.
     */
    private var details = Details()
    /**
     * scope true means a rolling range of dateScope days ending today; false means the explicit
     * startDate/endDate returned by the date picker.
     */
    private var scopeTime = ScopeTimeBean()

    // 内部记录
    private var trackDetail = CompetitorTrackDetailBean()
    /**
     * Categories currently charted. updateBsrChart pairs the i-th rank series with
     * bsrCategories[i] and checkBoxes[i], so these lists must keep the same length and order.
     */
    private var bsrCategories = ArrayList<ChartBean>()
    /**
     * X positions in every chart are indexes into this list; the axis formatters and the first
     * marker row read it.
     */
    private var dateLabels = ArrayList<String>()
    /**
     * Every category from the latest response; the selection sheet lists all of them and compares
     * its selection count against this size.
     */
    private var allCategories = ArrayList<ChartBean>()
    /**
     * One checkbox per entry of bsrCategories, in the same order; rebuilt by rebuildBsrCheckBoxes
     * and emptied when the view is destroyed.
     */
    private var checkBoxes = ArrayList<CheckBox>()
    /**
     * Stays true until rebuildBsrCheckBoxes first runs, so the default choice of the first
     * categories happens only once per fragment instance.
     */
    private var firstLoad = true

    // 初始化
    override fun initView() {
        // The factory builds the instance directly instead of fetching it from a ViewModelStore,
        // so each fragment instance gets its own view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ExploreTrendViewModel::class.java)
        adapter = BsrSelectAdapter(requireContext())
        // 初始化时间
        scopeTime.dateScope = 15
        // The day group gets the same bean it edits, so a preset chosen there changes scopeTime
        // before it calls back into this fragment.
        binding.date.daysGroup.setDayDateScope(scopeTime)
        binding.date.daysGroup.setRefresh(binding.refresh, this)
        // 注册网络请求
        viewModel?.mTrackDetail?.observe(this, Observer {
            // 通知父页面
            refreshParentActivityB()
            // 重置图表记录
            trackDetail = it
            // Replaced by each response; an x value of 3 in any chart means dateLabels[3].
            dateLabels = trackDetail.xAxis
            // Rebuilt from each response, so the sheet always lists the current categories even
            // when the charted selection is older.
            allCategories = trackDetail.getBsrList(requireContext())
            // 图表信息
            if (firstLoad && allCategories.isNotEmpty()) {
                // Default selection takes at most three categories. For example, five categories
                // give the first three, and two categories give both.
                if (allCategories.size > 3) {
                    bsrCategories.add(allCategories[0])
                    bsrCategories.add(allCategories[1])
                    bsrCategories.add(allCategories[2])
                } else {
                    bsrCategories.addAll(allCategories)
                }
                // 刷新多选框
                rebuildBsrCheckBoxes()
            } else if (checkBoxes.size != bsrCategories.size) {
                // Later responses keep the user's selection. The checkboxes are rebuilt only when
                // their count no longer matches, for example after onDestroyView emptied
                // checkBoxes.
                rebuildBsrCheckBoxes()
            }
            // Score and seller charts get isLoad = true, so when they reuse existing data sets the
            // chart is told its data changed.
            updateAllCharts()
        })
        // 通知错误信息
        viewModel?.resultMessage?.observe(this, Observer {
            // An error only hides the loading dialog; the charts keep whatever data they last
            // drew.
            refreshParentActivityB()
        })
        // 选择时间
        binding.date.selfDefineDay.setOnClickListener {
            // The picker's result is matched in onActivityResult by resultCode 1000, not by the
            // request code passed below.
            val intent = Intent(requireContext(), DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "operation")
            // Passes the marketplace time zone, so the days picked line up with the day-bound
            // timestamps refresh later builds from them.
            intent.putExtra("timezoneId", TimezoneUtils.getTimeZoneId(details.marketplaceId))
            startActivityForResult(intent, 1000)
        }
        binding.tvSelectBsr.setOnClickListener {
            // Opens the category sheet; confirming there replaces bsrCategories and redraws only
            // the rank chart.
            showBsrSelectDialog()
        }
        // 加载数据
        refresh()
    }

    /**
     * Redraws all four charts from trackDetail and dateLabels. Only the response observer calls
     * it, which is why score and seller get isLoad = true here.
     */
    private fun updateAllCharts() {
        updateBsrChart()
        updateScoreChart(true)
        updatePriceChart()
        updateSellerChart(true)
    }

    // 加载数据
    override fun refresh() {
        // The activity cast below needs the fragment to be attached; without it, a detached
        // fragment would reach a null activity.
        if (!isAdded) return
        // The host must be ExploreProductDetailActivity; any other host makes this cast throw.
        val mAct = activity as ExploreProductDetailActivity
        // Re-read on every refresh, so the marketplace and asin always follow what the host
        // currently shows.
        details = mAct.getDetails()
        var startTime = ""
        var endTime = ""
        // Rolling mode computes both ends from today; custom mode converts the picked dates
        // instead.
        if (scopeTime.scope) {
            // Start is dateScope - 1 days before today in the marketplace time zone. The results
            // are parsed with toLong for the label, so the helpers must return numeric strings.
            startTime = DateUtils.getStartTime(scopeTime.dateScope - 1, TimezoneUtils.getTimeZoneId(details.marketplaceId))
            endTime = DateUtils.getTodayOverTime(0, TimezoneUtils.getTimeZoneId(details.marketplaceId))
            // Only rolling mode writes the range label here; in custom mode onActivityResult
            // already wrote the picked dates.
            binding.date.selfDefineDay.text = String.format(getString(R.string.start_to_end), DateUtils.formatTime(startTime.toLong(), TimezoneUtils.getTimeZoneId(details.marketplaceId)), DateUtils.formatTime(endTime.toLong(), TimezoneUtils.getTimeZoneId(details.marketplaceId)))
        } else {
            // The picked start and end dates become start-of-day and end-of-day timestamps in the
            // marketplace time zone.
            startTime = DateUtils.getSelfStartTimeStamp(scopeTime.startDate, TimezoneUtils.getTimeZoneId(details.marketplaceId))
            endTime = DateUtils.getSelfEndTimeStamp(scopeTime.endDate, TimezoneUtils.getTimeZoneId(details.marketplaceId))
        }
        // Keys sent with the track-detail request: marketplace, asin and the two timestamps built
        // above.
        params["marketplaceId"] = details.marketplaceId
        params["asin"] = details.asin
        params["startTimestamp"] = startTime
        params["endTimestamp"] = endTime
        // The loading dialog opens before the request, and either observer closes it, whether the
        // request succeeds or fails.
        if (viewModel != null) {
            refreshParentActivityA()
            viewModel?.getTrackDetail(params)
        }
    }

    // 在刷新时调用
    override fun onRefresh() {
        // Stops the swipe spinner at once; progress is shown by the host's loading dialog instead.
        binding.refresh.isRefreshing = false
        refresh()
    }

    // 返回日期
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with resultCode 1000 is accepted, and a missing intent or a missing date
        // extra leaves the range unchanged.
        if (resultCode == 1000 && data != null) {
            val start = data.getStringExtra("START_DATE")
            val end = data.getStringExtra("END_DATE")
            if (start == null) return
            if (end == null) return
            // Shows the picked dates as returned, before refresh, which writes the label only in
            // rolling mode.
            binding.date.selfDefineDay.text = String.format(getString(R.string.start_to_end), start, end)
            // Switching to custom mode makes refresh use startDate/endDate instead of dateScope.
            scopeTime.scope = false
            scopeTime.startDate = start
            scopeTime.endDate = end
            refresh()
        }
    }

    /**
     * Builds the category sheet on first use and then reuses it. Every call reloads the adapter
     * from allCategories and the confirmed bsrCategories before showing, so unconfirmed changes
     * never survive a cancel.
     */
    private fun showBsrSelectDialog() {
        if (bottomSheet == null) {
            bottomSheet = SortBottomSheet(requireContext())
            val dialogView = View.inflate(requireContext(), R.layout.layout_bsr_select, null)
            val dialogBinding = LayoutBsrSelectBinding.bind(dialogView)
            bottomSheet?.setContentView(dialogView)
            // Sheet opens with a peek height of 450dp converted to pixels.
            bottomSheet?.peekHeight = ScreenUtils.dp(450).toInt()
            dialogBinding.btnCancel.setOnClickListener {
                // Cancel only dismisses; bsrCategories is untouched, and the next show resets the
                // adapter to the last confirmed selection.
                if (bottomSheet?.isShowing!!) {
                    bottomSheet?.dismiss()
                }
            }
            // Confirm replaces bsrCategories with the adapter's selection, rebuilds the checkboxes
            // with all of them checked and redraws only the rank chart.
            dialogBinding.btnConfirm.setOnClickListener {
                if (bottomSheet?.isShowing!!) {
                    if (adapter != null) {
                        // Selecting nothing leaves bsrCategories empty; updateBsrChart then clears
                        // the chart and returns early because it has no label lists.
                        bsrCategories.clear()
                        bsrCategories.addAll(adapter!!.getSelected())
                    }
                    // 刷新多选框
                    rebuildBsrCheckBoxes()
                    updateBsrChart()
                    bottomSheet?.dismiss()
                }
            }
            // 设置分类列表
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            // Inside apply, the plain name adapter means the RecyclerView's own property, so the
            // fragment's adapter is reached through the qualified this.
            dialogBinding.rvLsb?.apply {
                layoutManager = linearLayoutManager
                adapter = this@ExploreTrendFragment.adapter
            }
            // 绑定事件
            adapter?.setListener(object : BsrSelectAdapter.BsrSelectListener {
                override fun onSelectionChanged(mList: ArrayList<*>) {
                    // Keeps select-all in step with single toggles. It is checked only when the
                    // selection count equals the number of categories, for example 4 of 4 but not
                    // 3 of 4.
                    dialogBinding.cbAllSelect.isChecked = adapter!!.getSelected().size == allCategories.size
                }
            })
            // Select-all passes the full category list as both the items and the selection, or an
            // empty selection when unchecked.
            dialogBinding.cbAllSelect.setOnClickListener {
                if (adapter == null) return@setOnClickListener
                if (dialogBinding.cbAllSelect.isChecked) {
                    adapter?.update(allCategories, allCategories)
                } else {
                    adapter?.update(allCategories, ArrayList())
                }
            }
            bottomSheet?.setOnShowListener {
                // On each show, select-all reflects the confirmed selection rather than the last
                // unconfirmed state.
                dialogBinding.cbAllSelect.isChecked = bsrCategories.size == allCategories.size
            }
        }
        // Reset on every open: all categories are listed, with the confirmed ones pre-selected.
        adapter?.update(allCategories, bsrCategories)
        bottomSheet?.show()
    }

    // 构造多选框
    private fun rebuildBsrCheckBoxes() {
        // Clears both the list and the layout first, so the checkboxes and bsrCategories stay
        // index-aligned after every rebuild.
        checkBoxes.clear()
        binding.llBsr.removeAllViews()
        bsrCategories.forEach {
            val checkBox = CheckBox(requireContext())
            checkBox.text = it.label
            checkBox.setButtonDrawable(R.drawable.icon_competitor_select)
            // The tint uses the category's color, which updateBsrChart also gives that category's
            // line, so each box matches its line.
            checkBox.buttonTintList = ColorStateList.valueOf(it.color)
            checkBox.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            // Every rebuilt box starts checked, so a newly confirmed selection is fully visible.
            checkBox.isChecked = true
            checkBox.setPadding(ScreenUtils.dp(6).toInt(), 0, ScreenUtils.dp(6).toInt(), ScreenUtils.dp(4).toInt())
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            // A click swaps the box's icon and redraws the rank chart, which reads isChecked for
            // both line visibility and the marker rows.
            checkBox.setOnClickListener {
                Ama4sellerUtils.updateCheckBoxIcon(checkBox)
                updateBsrChart()
            }
            checkBoxes.add(checkBox)
            binding.llBsr.addView(checkBox)
        }
        // Fills the selection-count label, for example with "3" when three categories are charted.
        binding.tvSelectBsr.text = String.format(ResourceHelper.getString(R.string.app_asindetail_categorySelection), bsrCategories.size.toString())
        // Cleared here, so a rebuild triggered from the sheet before any data also ends the
        // first-load default pick.
        firstLoad = false
    }

    // 初始化交互
    override fun initData() {
        //綁定linechart设置属性
        bindChartStyles()
    }

    // 设置图表样式
    private fun bindChartStyles() {
        // 商品评价
        styleScoreChart(binding.lcScore)
        // BSR变化
        styleSecondaryChart(binding.lcBsr, 1f, true)
        // 价格变化
        styleSecondaryChart(binding.lcPrice, 0.01f, false)
        // 卖家数量变化
        styleSecondaryChart(binding.lcSeller, 1f, false)
        // 整体
        binding.llContent.setOnClickListener {
            // Tapping the content area clears highlights on all four charts, which removes any
            // open marker.
            binding.lcPrice.highlightValues(null)
            binding.lcScore.highlightValues(null)
            binding.lcBsr.highlightValues(null)
            binding.lcSeller.highlightValues(null)
        }
        // 商品评价
        binding.cbScore.setOnClickListener {
            // 更新控制
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbScore)
            // isLoad false skips the data-changed notification when the existing data sets are
            // reused; only values and visibility are reassigned.
            updateScoreChart(false)
        }
        binding.cbReview.setOnClickListener {
            // 更新控制
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbReview)
            updateScoreChart(false)
        }
        // 价格变动
        binding.cbPriceNew.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbPriceNew)
            // The price chart has no reuse branch; each toggle rebuilds all of its data sets.
            updatePriceChart()
        }
        binding.cbPriceOld.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbPriceOld)
            updatePriceChart()
        }
        binding.cbBuyBox.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbBuyBox)
            updatePriceChart()
        }
        binding.cbSellerNew.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbSellerNew)
            updateSellerChart(false)
        }
        binding.cbSellerOld.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbSellerOld)
            updateSellerChart(false)
        }
        binding.cbListing.setOnClickListener {
            Ama4sellerUtils.updateCheckBoxIcon(binding.cbListing)
            updatePriceChart()
        }
    }

    private fun updateBsrChart() {
        // 各分类的点阵组
        val mListBb = ArrayList<ArrayList<ArrayList<Entry>>>()
        // 标签
        val lables = ArrayList<ArrayList<String>>()
        // 自定义背景
        val mListBg = ArrayList<Entry>()
        // Clears the highlight, so a marker does not stay on an index from the data being
        // replaced.
        binding.lcBsr.highlightValues(null)
        // 构造X轴
        binding.lcBsr.xAxis.setValueFormatter(object : ValueFormatter() {
            // Returns an empty label for positions outside dateLabels; otherwise it shows that
            // date with the year removed. For example, 2.0 shows dateLabels[2].
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return if (value < 0 || value.toInt() >= dateLabels.size) {
                    ""
                } else DateUtils.removeYear(dateLabels[value.toInt()])
            }
        })
        // Builds one background point per date at y = 1. Drawn transparent, it spans every day,
        // and as the only highlight-enabled set it lets the marker open even on days where every
        // category has a gap.
        for (i in dateLabels.indices) {
            mListBg.add(Entry(i.toFloat(), 1f))
        }
        // The i-th group produced here is later drawn with bsrCategories[i] and checkBoxes[i], so
        // it relies on the groups coming back in the order of bsrCategories.
        for (item in trackDetail.getAllCategorySaleRanks(bsrCategories)) {
            var mList = ArrayList<Entry>()
            val labs = ArrayList<String>()
            val mListB = ArrayList<ArrayList<Entry>>()
            for (i in item!!.saleRanks.indices) {
                // A label is added for every day, gap days included, so the marker's label index
                // stays in step with dateLabels.
                labs.add(Ama4sellerUtils.formatDefault(item.saleRanks[i].rank))
                // Rank 0 counts as missing and splits the line. For example, ranks [5, 0, 7, 8]
                // give the segments [(0, 5)] and [(2, 7), (3, 8)].
                if (item.saleRanks[i].rank == 0) {
                    if (mList.isNotEmpty()) {
                        mListB.add(mList)
                        mList = ArrayList()
                    }
                    continue
                }
                val value = item.saleRanks[i].rank.toFloat()
                mList.add(Entry(i.toFloat(), value))
            }
            // Flushes the last open segment, which no zero rank closed.
            if (mList.isNotEmpty()) {
                mListB.add(mList)
            }
            mListBb.add(mListB)
            lables.add(labs)
        }
        // The no-data text is set before clear, so an empty chart shows it.
        binding.lcBsr.setNoDataText(ResourceHelper.getString(R.string.global_nodata))
        // 清除数据
        binding.lcBsr.clear()
        // 是否显示 Y 轴
        if (lables.isEmpty()) return
        // Leaves the chart cleared when the first category has no days at all.
        if (lables.first().isEmpty()) return
        // The left axis is shown only when at least one category checkbox is checked.
        var hasChecked = false
        checkBoxes.forEach {
            if (it.isChecked) {
                hasChecked = true
            }
        }
        binding.lcBsr.axisLeft.isEnabled = lables.isNotEmpty() && hasChecked
        // 添加数据
        val setsB = java.util.ArrayList<ILineDataSet>()
        // Each segment becomes its own data set in its category's color. A one-point segment draws
        // a circle, because a single point draws no line.
        for (i in mListBb.indices) {
            mListBb[i].forEach { mList ->
                val setB = LineDataSet(mList, "")
                // Reads checkBoxes[i], so it needs at least as many checkboxes as rank groups;
                // unchecked categories stay in the data but are hidden.
                styleDataSet(setB, YAxis.AxisDependency.LEFT, bsrCategories[i].color, mList.size == 1, checkBoxes[i].isChecked)
                setsB.add(setB)
            }
        }
        // 背景
        val setBg = LineDataSet(mListBg, "")
        // Color 0 makes the background line transparent; it is added after every category set.
        styleDataSet(setBg, YAxis.AxisDependency.LEFT, 0, mListBg.size == 1, true)
        setBg.isHighlightEnabled = true
        setsB.add(setBg)
        // 构造悬浮
        val xAxis = arrayListOf(ChartBean(R.color.common_9, "", "", dateLabels))
        for (i in bsrCategories.indices) {
            val labels = if (checkBoxes[i].isChecked) lables[i] else ArrayList()
            xAxis.add(ChartBean(bsrCategories[i].color, bsrCategories[i].label, "", labels))
        }
        binding.lcBsr.marker = DefaultMakerView(requireContext(), xAxis)
        val data = LineData(setsB)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        binding.lcBsr.data = data
        // Animates only the x axis, over 1000 ms, with no y animation.
        binding.lcBsr.animateXY(1000, 0)
    }

    // 更新
    private fun updatePriceChart() {
        // 新品点阵
        var newPriceList = ArrayList<Entry>()
        // 新品的标签
        val newPriceLable = ArrayList<String>()
        // 新品点阵组
        val lcNew = ArrayList<ArrayList<Entry>>()

        // 旧品点阵
        var usedPriceList = ArrayList<Entry>()
        // 二手品
        val usdPriceLable = ArrayList<String>()
        // 旧品点阵组
        val lcUsed = ArrayList<ArrayList<Entry>>()

        // 购物车价格点阵
        var fbaPriceList = ArrayList<Entry>()
        // 购物车价格标签
        val fbaPriceLable = ArrayList<String>()
        // 购物车价格点阵组
        val lcFba = ArrayList<ArrayList<Entry>>()

        // 刊登价格点阵
        var priceListList = ArrayList<Entry>()
        // 刊登列表标签
        val priceListLable = ArrayList<String>()
        // 刊登列表点阵组
        val lcList = ArrayList<ArrayList<Entry>>()
        // 背景
        val priceBgList = ArrayList<Entry>()
        // 清除高亮数据
        binding.lcPrice.highlightValues(null)
        // 构造X轴
        binding.lcPrice.xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return if (value < 0 || value.toInt() >= dateLabels.size) {
                    ""
                } else DateUtils.removeYear(dateLabels[value.toInt()])
            }
        })
        for (i in dateLabels.indices) {
            priceBgList.add(Entry(i.toFloat(), 1f))
        }
        // Each of the four price histories goes through the same loop: a price of 0.0 closes the
        // current segment and gets a placeholder label, and any other price adds a point and a
        // formatted label at index i.
        for (i in trackDetail.newPriceHistory.indices) {
            if (trackDetail.newPriceHistory[i].price == 0.0) {
                // The gap label is the marketplace currency symbol followed by the app's
                // empty-value string, so the marker still has a row for that day.
                newPriceLable.add(MarketplaceHelper.getCurrencySymbol(details.marketplaceId) + getString(R.string.default_empty))
                if (newPriceList.isNotEmpty()) {
                    lcNew.add(newPriceList)
                    newPriceList = ArrayList()
                }
                continue
            }
            val label = Ama4sellerUtils.formatMarketplaceCurrency(trackDetail.marketplaceId, trackDetail.newPriceHistory[i].price)
            val value = trackDetail.newPriceHistory[i].price.toFloat()
            newPriceLable.add(label)
            newPriceList.add(Entry(i.toFloat(), value))
        }
        // Flushes the trailing segment of new prices; the other three histories repeat this step
        // below.
        if (newPriceList.isNotEmpty()) {
            lcNew.add(newPriceList)
        }
        // 构造旧品数据
        for (i in trackDetail.usedPriceHistory.indices) {
            // Used prices follow the same gap rule: 0.0 splits the line and gets a placeholder
            // label.
            if (trackDetail.usedPriceHistory[i].price == 0.0) {
                usdPriceLable.add(MarketplaceHelper.getCurrencySymbol(details.marketplaceId) + getString(R.string.default_empty))
                if (usedPriceList.isNotEmpty()) {
                    lcUsed.add(usedPriceList)
                    usedPriceList = ArrayList()
                }
                continue
            }
            val label = Ama4sellerUtils.formatMarketplaceCurrency(trackDetail.marketplaceId, trackDetail.usedPriceHistory[i].price)
            val value = trackDetail.usedPriceHistory[i].price.toFloat()
            usdPriceLable.add(label)
            usedPriceList.add(Entry(i.toFloat(), value))
        }
        if (usedPriceList.isNotEmpty()) {
            lcUsed.add(usedPriceList)
        }
        // 构造购物车数据
        for (i in trackDetail.buyBoxShippingPriceHistory.indices) {
            // Buy box prices use the same gap rule.
            if (trackDetail.buyBoxShippingPriceHistory[i].price == 0.0) {
                fbaPriceLable.add(MarketplaceHelper.getCurrencySymbol(details.marketplaceId) + getString(R.string.default_empty))
                if (fbaPriceList.isNotEmpty()) {
                    lcFba.add(fbaPriceList)
                    fbaPriceList = ArrayList()
                }
                continue
            }
            val label = Ama4sellerUtils.formatMarketplaceCurrency(trackDetail.marketplaceId, trackDetail.buyBoxShippingPriceHistory[i].price)
            fbaPriceLable.add(label)
            fbaPriceList.add(Entry(i.toFloat(), trackDetail.buyBoxShippingPriceHistory[i].price.toFloat()))
        }
        if (fbaPriceList.isNotEmpty()) {
            lcFba.add(fbaPriceList)
        }
        // 构造列表数据
        for (i in trackDetail.listPriceHistory.indices) {
            // List prices use the same gap rule.
            if (trackDetail.listPriceHistory[i].price == 0.0) {
                priceListLable.add(MarketplaceHelper.getCurrencySymbol(details.marketplaceId) + getString(R.string.default_empty))
                if (priceListList.isNotEmpty()) {
                    lcList.add(priceListList)
                    priceListList = ArrayList()
                }
                continue
            }
            val label = Ama4sellerUtils.formatMarketplaceCurrency(trackDetail.marketplaceId, trackDetail.listPriceHistory[i].price)
            priceListLable.add(label)
            priceListList.add(Entry(i.toFloat(), trackDetail.listPriceHistory[i].price.toFloat()))
        }
        if (priceListList.isNotEmpty()) {
            lcList.add(priceListList)
        }
        // 如果数据都为空
        if (newPriceLable.isEmpty() && usdPriceLable.isEmpty() && fbaPriceLable.isEmpty() && priceListLable.isEmpty()) {
            // This path runs only when all four histories are empty, because every day, gaps
            // included, adds a label.
            binding.lcPrice.setNoDataText(ResourceHelper.getString(R.string.global_nodata))
            binding.lcPrice.clear()
            return
        }
        // 是否显示 Y 轴
        binding.lcPrice.axisLeft.isEnabled = (fbaPriceLable.isNotEmpty() || newPriceLable.isNotEmpty() || usdPriceLable.isNotEmpty() || priceListLable.isNotEmpty()) && (binding.cbPriceNew.isChecked || binding.cbPriceOld.isChecked || binding.cbBuyBox.isChecked || binding.cbListing.isChecked)
        val setsNew = java.util.ArrayList<ILineDataSet>()
        // 添加折线
        // 底部用于撑开
        val bgSet = LineDataSet(priceBgList, "")
        // Here the transparent background set is added first. It spans every date and is the
        // highlight-enabled set that drives the marker.
        styleDataSet(bgSet, YAxis.AxisDependency.LEFT, 0, priceBgList.size == 1, true)
        bgSet.isHighlightEnabled = true
        setsNew.add(bgSet)
        for (item in lcNew) {
            val setNew = LineDataSet(item, "")
            // The color of each series is reused in the marker row built for that same series.
            styleDataSet(setNew, YAxis.AxisDependency.LEFT, Ama4sellerUtils.chartColor(requireContext(), 2), item.size == 1, binding.cbPriceNew.isChecked)
            setsNew.add(setNew)
        }
        for (item in lcUsed) {
            val setNew = LineDataSet(item, "")
            styleDataSet(setNew, YAxis.AxisDependency.LEFT, Ama4sellerUtils.chartColor(requireContext(), 0), item.size == 1, binding.cbPriceOld.isChecked)
            setsNew.add(setNew)
        }
        for (item in lcFba) {
            val setNew = LineDataSet(item, "")
            styleDataSet(setNew, YAxis.AxisDependency.LEFT, ContextCompat.getColor(requireContext(), R.color.frequency_high), item.size == 1, binding.cbBuyBox.isChecked)
            setsNew.add(setNew)
        }
        for (item in lcList) {
            val setNew = LineDataSet(item, "")
            styleDataSet(setNew, YAxis.AxisDependency.LEFT, ContextCompat.getColor(requireContext(), R.color.line4), item.size == 1, binding.cbListing.isChecked)
            setsNew.add(setNew)
        }
        val data = LineData(setsNew)
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9f)
        binding.lcPrice.data = data
        // Data is assigned and animated before the marker is replaced.
        binding.lcPrice.animateXY(1000, 0)
        // 构造悬浮
        val xAxis = arrayListOf(
                ChartBean(R.color.common_9, "", "", dateLabels),
                ChartBean(Ama4sellerUtils.chartColor(requireContext(), 2), ResourceHelper.getString(R.string.ar_product_new), "", if (binding.cbPriceNew.isChecked) newPriceLable else ArrayList()),
                ChartBean(Ama4sellerUtils.chartColor(requireContext(), 0), ResourceHelper.getString(R.string.ar_product_used), "", if (binding.cbPriceOld.isChecked) usdPriceLable else ArrayList()),
                ChartBean(ContextCompat.getColor(requireContext(), R.color.frequency_high), ResourceHelper.getString(R.string._AMZ_PRODUCT_MANAGE_TAG_SHOPPING_CAR_SHORT), "", if (binding.cbBuyBox.isChecked) fbaPriceLable else ArrayList()),
                ChartBean(ContextCompat.getColor(requireContext(), R.color.line4), ResourceHelper.getString(R.string.global_listing_price), "", if (binding.cbListing.isChecked) priceListLable else ArrayList())
        )
        // 框架
        binding.lcPrice.marker = DefaultMakerView(requireContext(), xAxis)
    }

    // 更新
    @SuppressLint("ResourceAsColor")
    private fun updateScoreChart(isLoad: Boolean) {
        // 堆积 y 数据
        var yReviewList = ArrayList<Entry>()
        // 折线 y 数据
        var yStarList = ArrayList<Entry>()
        // 折线 X 轴标签
        val xStarList = ArrayList<String>()
        // 堆积 X 轴标签
        val xReviewList = ArrayList<String>()
        // 清除高亮数据
        binding.lcScore.highlightValues(null)
        // 构造X轴
        binding.lcScore.xAxis.setValueFormatter(object : ValueFormatter() {
            // Same x-axis rule as the rank chart: positions outside dateLabels get an empty label.
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return if (value < 0 || value.toInt() >= dateLabels.size) {
                    ""
                } else DateUtils.removeYear(dateLabels[value.toInt()])
            }
        })
        // 构造堆积数据
        for (i in trackDetail.historyReviews.indices) {
            // Review counts are not split into segments here, so a count of 0 is plotted as a real
            // point.
            yReviewList.add(Entry(i.toFloat(), trackDetail.historyReviews[i].count.toFloat()))
            xReviewList.add(Ama4sellerUtils.formatDefault(trackDetail.historyReviews[i].count))
        }
        // 构造折线数据
        for (i in trackDetail.historyStars.indices) {
            // Ratings become their marker labels as plain strings, for example 4.5 becomes "4.5".
            yStarList.add(Entry(i.toFloat(), trackDetail.historyStars[i].rating.toFloat()))
            xStarList.add(trackDetail.historyStars[i].rating.toString())
        }
        // 如果数据都为空
        if (xStarList.isEmpty() && xReviewList.isEmpty()) {
            // Clears the chart only when both histories are empty.
            binding.lcScore.setNoDataText(ResourceHelper.getString(R.string.global_nodata))
            binding.lcScore.clear()
            return
        }
        // 是否显示 Y 轴
        binding.lcScore.axisLeft.isEnabled = xStarList.isNotEmpty() && binding.cbScore.isChecked
        binding.lcScore.axisRight.isEnabled = xReviewList.isNotEmpty() && binding.cbReview.isChecked
        // 创建信息
        var prcList: LineDataSet
        // Data set 0 always holds ratings and data set 1 review counts, because the build branch
        // creates them in that order.
        var reList: LineDataSet
        // 判断是否是刷新还是构造
        if (binding.lcScore.data != null && (binding.lcScore.data as LineData).dataSetCount > 0) {
            // 获取已有的两个层级
            prcList = (binding.lcScore.data as LineData).getDataSetByIndex(0) as LineDataSet
            // Reuse branch: the existing sets get the new values, so the style and highlight flags
            // from the first build stay.
            reList = (binding.lcScore.data as LineData).getDataSetByIndex(1) as LineDataSet
            prcList.values = yStarList
            prcList.setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 3))
            // Circles only when a series has exactly one point, the same rule styleDataSet applies
            // on creation.
            prcList.setDrawCircles(yStarList.size == 1)
            reList.values = yReviewList
            reList.setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 2))
            reList.setDrawCircles(yReviewList.size == 1)
            // Visibility follows the checkboxes, so a toggle only shows or hides the existing set.
            prcList.isVisible = binding.cbScore.isChecked
            reList.isVisible = binding.cbReview.isChecked
            // Only response-driven redraws notify the data and chart of the change; checkbox
            // toggles skip the notification.
            if (isLoad) {
                (binding.lcScore.data as LineData).notifyDataChanged()
                binding.lcScore.notifyDataSetChanged()
            }
        } else {
            // Build branch, taken when the chart has no data yet: styleDataSet turns highlighting
            // off, so it is turned back on for the marker.
            prcList = LineDataSet(yStarList, "")
            styleDataSet(prcList, YAxis.AxisDependency.LEFT, Ama4sellerUtils.chartColor(requireContext(), 3), yStarList.size == 1, binding.cbScore.isChecked)
            prcList.isHighlightEnabled = true
            reList = LineDataSet(yReviewList, "")
            // Review counts go on the right axis, which only styleScoreChart keeps enabled.
            styleDataSet(reList, YAxis.AxisDependency.RIGHT, Ama4sellerUtils.chartColor(requireContext(), 2), yReviewList.size == 1, binding.cbReview.isChecked)
            reList.isHighlightEnabled = true
            // Passing ratings first fixes the index order that the reuse branch reads.
            val data = LineData(prcList, reList)
            data.setValueTextColor(Color.WHITE)
            data.setValueTextSize(9f)
            binding.lcScore.data = data
        }
        // Animates on every call, toggles included.
        binding.lcScore.animateXY(1000, 0)
        // 构造悬浮
        val xAxis = arrayListOf(
                ChartBean(R.color.common_9, "", "", dateLabels),
                ChartBean(prcList.color, ResourceHelper.getString(R.string.global_asin_rate), "", if (binding.cbScore.isChecked) xStarList else ArrayList()),
                ChartBean(reList.color, ResourceHelper.getString(R.string.global_asin_commentsNumber), "", if (binding.cbReview.isChecked) xReviewList else ArrayList())
        )
        // 框架
        binding.lcScore.marker = DefaultMakerView(requireContext(), xAxis)
    }

    // 更新
    private fun updateSellerChart(isLoad: Boolean) {
        // 卖家数量变化y轴需要的数据
        var newOfferCountList = ArrayList<Entry>()
        // 卖家数量变化y轴需要的数据
        var usedOfferCountList = ArrayList<Entry>()
        //卖家数量变化x轴需要的数据
        val yNewOfferList = ArrayList<String>()
        //卖家数量变化x轴需要的数据
        val yUsedOfferList = ArrayList<String>()
        // 清除高亮数据
        binding.lcSeller.highlightValues(null)
        // 构造X轴
        binding.lcSeller.xAxis.setValueFormatter(object : ValueFormatter() {
            // Same x-axis label rule as the other charts.
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return if (value < 0 || value.toInt() >= dateLabels.size) {
                    ""
                } else DateUtils.removeYear(dateLabels[value.toInt()])
            }
        })
        // 构造新品和二手数据
        for (i in trackDetail.newOfferCountHistory.indices) {
            // Offer counts are plotted as they are, with no gap splitting, so zeros appear as
            // points.
            newOfferCountList.add(Entry(i.toFloat(), trackDetail.newOfferCountHistory[i].count.toFloat()))
            yNewOfferList.add(Ama4sellerUtils.formatDefault(trackDetail.newOfferCountHistory[i].count))
        }
        for (i in trackDetail.usedOfferCountHistory.indices) {
            usedOfferCountList.add(Entry(i.toFloat(), trackDetail.usedOfferCountHistory[i].count.toFloat()))
            yUsedOfferList.add(Ama4sellerUtils.formatDefault(trackDetail.usedOfferCountHistory[i].count))
        }
        // 如果数据都为空
        if (yNewOfferList.isEmpty() && yUsedOfferList.isEmpty()) {
            // Clears the chart only when both offer histories are empty.
            binding.lcSeller.setNoDataText(ResourceHelper.getString(R.string.global_nodata))
            binding.lcSeller.clear()
            return
        }
        // 是否显示 Y 轴
        binding.lcSeller.axisLeft.isEnabled = (yUsedOfferList.isNotEmpty() || yNewOfferList.isNotEmpty()) && (binding.cbSellerNew.isChecked || binding.cbSellerOld.isChecked)
        // 创建信息
        var prcList: LineDataSet
        // Data set 0 holds new offers and data set 1 used offers, in the order the build branch
        // creates them.
        var reList: LineDataSet
        // 判断是否是刷新还是构造
        if (binding.lcSeller.data != null && (binding.lcSeller.data as LineData).dataSetCount > 0) {
            // 获取已有的两个层级
            prcList = (binding.lcSeller.data as LineData).getDataSetByIndex(0) as LineDataSet
            // Reuse branch: new values go into the existing sets, keeping their style and
            // highlight flags.
            reList = (binding.lcSeller.data as LineData).getDataSetByIndex(1) as LineDataSet
            prcList.values = newOfferCountList
            prcList.setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 2))
            prcList.setDrawCircles(newOfferCountList.size == 1)
            reList.values = usedOfferCountList
            reList.setCircleColor(Ama4sellerUtils.chartColor(requireContext(), 0))
            reList.setDrawCircles(usedOfferCountList.size == 1)
            prcList.isVisible = binding.cbSellerNew.isChecked
            reList.isVisible = binding.cbSellerOld.isChecked
            // As in the score chart, only response-driven redraws call the notify methods.
            if (isLoad) {
                (binding.lcSeller.data as LineData).notifyDataChanged()
                binding.lcSeller.notifyDataSetChanged()
            }
        } else {
            // Build branch for the first draw: highlighting is turned back on after styleDataSet
            // disables it.
            prcList = LineDataSet(newOfferCountList, "")
            styleDataSet(prcList, YAxis.AxisDependency.LEFT, Ama4sellerUtils.chartColor(requireContext(), 2), newOfferCountList.size == 1, binding.cbSellerNew.isChecked)
            prcList.isHighlightEnabled = true
            reList = LineDataSet(usedOfferCountList, "")
            styleDataSet(reList, YAxis.AxisDependency.LEFT, Ama4sellerUtils.chartColor(requireContext(), 0), usedOfferCountList.size == 1, binding.cbSellerOld.isChecked)
            reList.isHighlightEnabled = true
            val data = LineData(prcList, reList)
            data.setValueTextColor(Color.WHITE)
            data.setValueTextSize(9f)
            binding.lcSeller.data = data
        }
        // Animates on every call, toggles included.
        binding.lcSeller.animateXY(1000, 0)
        // 构造悬浮
        val xAxis = arrayListOf(
                ChartBean(R.color.common_9, "", "", dateLabels),
                ChartBean(prcList.color, ResourceHelper.getString(R.string.ar_product_new), "", if (binding.cbSellerNew.isChecked) yNewOfferList else ArrayList()),
                ChartBean(reList.color, ResourceHelper.getString(R.string.ar_product_used), "", if (binding.cbSellerOld.isChecked) yUsedOfferList else ArrayList())
        )
        // 框架
        binding.lcSeller.marker = DefaultMakerView(requireContext(), xAxis)
    }

    // 初始化折线样式dataSet
    private fun styleDataSet(dataSet: LineDataSet, axis: YAxis.AxisDependency, color: Int, justOne: Boolean, isVisible: Boolean) {
        // Shared style for every data set. Callers may re-enable highlighting afterwards.
        dataSet.axisDependency = axis
        dataSet.color = color
        dataSet.lineWidth = 2f
        // Off by default; only the sets the caller turns back on can be highlighted.
        dataSet.isHighlightEnabled = false
        dataSet.highlightLineWidth = 2f
        dataSet.highLightColor = Color.parseColor("#C8C8FF")
        dataSet.setCircleColor(color)
        // Circles appear only for a single-point set, which would otherwise draw nothing.
        dataSet.setDrawCircles(justOne)
        // Stepped mode holds each day's value flat until the next day's point.
        dataSet.mode = LineDataSet.Mode.STEPPED
        dataSet.setDrawValues(false)
        dataSet.setDrawCircleHole(false)
        dataSet.setDrawHighlightIndicators(false)
        // Order matters: the previous call turns off both highlight lines, and this call turns the
        // vertical one back on.
        dataSet.setDrawVerticalHighlightIndicator(true)
        // Sets are hidden instead of removed, so data-set indexes stay fixed, which the reuse
        // branches for the score and seller charts depend on.
        dataSet.isVisible = isVisible
    }

    /**
     * Base style for the rank, price and seller charts, which show only the left axis. size sets
     * the axis step, for example 0.01 for prices, and inverted flips the axis with a minimum of 1,
     * so rank 1 sits at the top.
     */
    @SuppressLint("ResourceAsColor")
    private fun styleSecondaryChart(lineChart: LineChart, size: Float, inverted: Boolean) {
        lineChart.setBackgroundColor(Color.WHITE)
        //不显示描述
        lineChart.description.isEnabled = false
        lineChart.setTouchEnabled(true)
        lineChart.setDrawGridBackground(false)
        lineChart.isDragEnabled = true
        // Disabling scaling turns off both directions; the next line turns horizontal scaling back
        // on, so this order matters.
        lineChart.setScaleEnabled(false)
        lineChart.isScaleXEnabled = true
        lineChart.isDoubleTapToZoomEnabled = false
        //動畫
        lineChart.animateX(1000)
        //縮放性
        lineChart.setPinchZoom(true)
        // Adds 6 units of extra offset on the left and right, with none on the top or bottom.
        lineChart.setExtraOffsets(6f, 0f, 6f, 0f)
        //圖例
        lineChart.legend.isEnabled = false
        //X軸
        val xl = lineChart.xAxis
        xl.setDrawGridLines(false)
        xl.setDrawAxisLine(true)
        xl.textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        xl.textSize = 8f
        //位置
        xl.position = XAxis.XAxisPosition.BOTTOM
        xl.gridColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        //設置斜線顯示
        xl.labelRotationAngle = 45f
        // A step of 1 keeps x labels on whole date indexes, so the formatter is given integer
        // positions.
        xl.granularity = 1f
        //左側Y軸
        val leftAxis = lineChart.axisLeft
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawAxisLine(true)
        // An inverted rank axis starts at 1; the other charts start at 0.
        leftAxis.axisMinimum = if (inverted) 1f else 0f
        leftAxis.granularity = size
        leftAxis.textSize = 10f
        leftAxis.isInverted = inverted
        leftAxis.zeroLineColor = Color.WHITE
        //右側y軸不顯示
        val rightAxis = lineChart.axisRight
        // Only the left axis is shown on these charts.
        rightAxis.isEnabled = false
    }

    // 初始化折线图主件
    @SuppressLint("ResourceAsColor")
    private fun styleScoreChart(lineChart: LineChart) {
        // Same base style as styleSecondaryChart, but this chart keeps the right axis, which
        // carries review counts. Both axes start at 0 with a step of 1.
        lineChart.setBackgroundColor(Color.WHITE)
        //不显示描述
        lineChart.description.isEnabled = false
        lineChart.setTouchEnabled(true)
        lineChart.setDrawGridBackground(false)
        lineChart.isDragEnabled = true
        lineChart.setScaleEnabled(false)
        lineChart.isScaleXEnabled = true
        lineChart.isDoubleTapToZoomEnabled = false
        //動畫
        lineChart.animateX(1000)
        //縮放性
        lineChart.setPinchZoom(true)
        lineChart.setExtraOffsets(6f, 0f, 6f, 0f)
        //圖例
        lineChart.legend.isEnabled = false
        //X軸
        val xl = lineChart.xAxis
        xl.setDrawGridLines(false)
        xl.setDrawAxisLine(true)
        xl.textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        xl.textSize = 8f
        //位置
        xl.position = XAxis.XAxisPosition.BOTTOM
        xl.gridColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        //設置斜線顯示
        xl.labelRotationAngle = 45f
        xl.granularity = 1f
        //左側Y軸
        val leftAxis = lineChart.axisLeft
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        leftAxis.setDrawGridLines(false)
        leftAxis.axisMinimum = 0f
        // 步長
        leftAxis.granularity = 1f
        leftAxis.zeroLineColor = Color.WHITE
        leftAxis.textSize = 10f
        //右側y軸
        val rightAxis = lineChart.axisRight
        rightAxis.textColor = ContextCompat.getColor(requireContext(), R.color.ad_chart_line_color)
        rightAxis.setDrawGridLines(false)
        // Draws a zero line on the right axis only.
        rightAxis.setDrawZeroLine(true)
        rightAxis.axisMinimum = 0f
        // 步長
        rightAxis.granularity = 1f
        rightAxis.textSize = 10f
    }

    /**
     * Shows the host's loading dialog; refresh calls it just before each request.
     */
    private fun refreshParentActivityA() {
        if (!isAdded) return
        val mAct = activity as ExploreProductDetailActivity
        mAct.showDialogLoading()
    }

    /**
     * Hides the host's loading dialog; both the success observer and the error observer call it.
     */
    private fun refreshParentActivityB() {
        if (!isAdded) return
        val mAct = activity as ExploreProductDetailActivity
        mAct.hideDialogLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The checkboxes belonged to the destroyed view. Emptying the list makes the next response
        // see a count mismatch with bsrCategories and rebuild them.
        checkBoxes.clear()
    }
}
