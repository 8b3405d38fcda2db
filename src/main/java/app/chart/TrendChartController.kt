/*
 * Drives a line chart card made of the trend/numerical toggle, a date-granularity RadioGroup, an
 * optional product list and a color legend. The product list is a RecyclerView fed by a
 * ProductSummaryAdapter. setData stores the items and X values, reconciles selectedNames against
 * the new items, pushes them to the adapter and redraws. Selection changes coming back from the
 * adapter redraw the same way. Every redraw runs renderChart, refreshLegend and updateChartHeight
 * in that order, all reading the shared selectedNames, allList, xList and trendMode. The date
 * RadioGroup only reports an index to the caller, which is expected to load data and call setData
 * again.
 */
package app.chart

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.adapter.ProductSummaryAdapter
import com.garrotec.app.databinding.ItemMarkerInfoBinding
import com.garrotec.app.databinding.LayoutLineChartBinding
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import com.github.mikephil.charting.charts.LineChart

/**
 * 趋势折线图控制器。
 * 负责：
 * - 趋势/数值 Tab、日期粒度 Tab、Stream Tab 的显隐与样式
 * - 图例渲染与高度自适应
 * - 线图更新（委托 ProductTrendChart）
 */
class TrendChartController(
    private val context: Context,
    private val binding: LayoutLineChartBinding,
    private val recyclerView: RecyclerView?
) {
    /** 日期类型变更回调：0=日/1=周/2=月/3=Stream */
    private var dateTypeListener: ((Int) -> Unit)? = null
    /** 产品汇总列表适配器 */
    private var adapter: ProductSummaryAdapter? = null
    /** 当前站点 Id */
    private var marketplaceId =""
    /** 当前符号 */
    private var symbol = ""
    /** 图表渲染适配 */
    private val chartRenderer = ProductTrendChart(binding.lcChart)
    /** 趋势模式：true 趋势，false 数值 */
    private var trendMode: Boolean = true

    /** 全部列表数据 */
    private var allList = arrayListOf<ProductSummaryItemBean>()
    /** 当前选中的产品名称列表 */
    private var selectedNames = arrayListOf<String>()
    /** 当前 x 轴数据 */
    private var xList: List<*> = listOf<Any>()
    /** 列表布局 spanCount（0 表示使用默认值） */
    private var spanCount = 0
    /** 是否播放动画 */
    private var animated = true
    /** 默认 Chart 高度（px） */
    private var defaultChartHeight = DeviceUtils.dp2pxFloat(180).toInt()

    /**
     * Labels and click listeners are set first. Because trendMode starts true, the trend tab is
     * highlighted. The date-type group and the stream button stay hidden until a caller shows
     * them.
     */
    init {
        // tabs 文案本地化
        binding.tvTrend.text = FilterRadioLabels.getLocalizedString(R.string._TREND_TAB_TREND_COMPOSITE)
        binding.tvNumericalValue.text = FilterRadioLabels.getLocalizedString(R.string._TREND_TAB_NUMERICAL_COMPOSITE)
        bindClickListeners()

        updateTabColors()
        setTrendTabsVisible(true)
        setDateTypeVisible(false)
        setStreamTabVisible(false)
    }

    /** 按选中数量调整图表高度，避免图例过多时遮挡或截断 */
    private fun updateChartHeight() {
        val params = binding.lcChart.layoutParams
        val selectedListSize = selectedNames.size
        // Above nine selected items the height grows by 12 dp per extra item from a fixed 180 dp.
        // For example, 12 selected gives 180 + 3 × 12 = 216 dp. This branch ignores
        // defaultChartHeight, so with a 250 dp default, selecting 10 items gives 192 dp.
        if (selectedListSize > 9) {
            params.height = DeviceUtils.dp2pxFloat(180 + (selectedListSize - 9) * 12).toInt()
        } else {
            params.height = defaultChartHeight
        }
        // Reassigning layoutParams makes the view request a new layout, so the new height takes
        // effect.
        binding.lcChart.layoutParams = params
    }

    /** 刷新图例 */
    private fun refreshLegend() {
        binding.flLegend.removeAllViews()
        // The legend color comes from the item's position in allList, not its place in the
        // selection. Selecting only the third item therefore uses chartColor index 2, and an item
        // keeps its color whatever else is selected.
        for((index, mItemData) in allList.withIndex()) {
            if(selectedNames.contains(mItemData.name)) {
                val layoutView = LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
                val viewBinding= ItemMarkerInfoBinding.bind(layoutView)
                viewBinding.tvValue.text = mItemData.name
                viewBinding.tvValue.setTextColor(ContextCompat.getColor(context, R.color.common_9))
                viewBinding.tvValue.textSize = 8F
                // hide ":"
                viewBinding.tvColon.visibility = View.GONE
                viewBinding.view.visibility = View.VISIBLE
                // The cast needs viewTip's background in item_marker_info to be a
                // GradientDrawable.
                val subTipDrawable = viewBinding.viewTip.background as GradientDrawable
                subTipDrawable.setColor(Ama4sellerUtils.chartColor(context, index))
                // add the view to the legend
                binding.flLegend.addView(layoutView)
            }
        }
    }

    /**
     * The active tab gets a primary-colored background with white text, and the other tab a white
     * background with common_3 text. If a background is not a GradientDrawable, the safe cast
     * skips its color while the text color still changes.
     */
    private fun updateTabColors() {
        val white = ContextCompat.getColor(context, R.color.white)
        val gray = ContextCompat.getColor(context, R.color.common_3)
        val primary = ContextCompat.getColor(context, R.color.colorPrimary)
        if (trendMode) {
            binding.tvTrend.setTextColor(white)
            binding.tvNumericalValue.setTextColor(gray)
            (binding.tvTrend.background as? GradientDrawable)?.setColor(primary)
            (binding.tvNumericalValue.background as? GradientDrawable)?.setColor(white)
        } else {
            binding.tvNumericalValue.setTextColor(white)
            binding.tvTrend.setTextColor(gray)
            (binding.tvNumericalValue.background as? GradientDrawable)?.setColor(primary)
            (binding.tvTrend.background as? GradientDrawable)?.setColor(white)
        }
    }

    private fun bindClickListeners() {
        binding.tvNumericalValue.setOnClickListener {
            // The guard makes a tap on the already active tab do nothing and avoids a redraw.
            if (trendMode) {
                trendMode = false
                updateTabColors()
                renderChart()
            }
        }
        binding.tvTrend.setOnClickListener {
            if (!trendMode) {
                trendMode = true
                updateTabColors()
                renderChart()
            }
        }
        binding.root.setOnClickListener {
            // A tap on the card outside the chart clears the current highlight.
            binding.lcChart.highlightValues(null)
        }

        // 统一日期粒度 RadioGroup：0=日/1=周/2=月/3=Stream
        binding.rgDateType.setOnCheckedChangeListener { _, checkedId ->
            val index = when (checkedId) {
                R.id.rb_day -> 0
                R.id.rb_week -> 1
                R.id.rb_month -> 2
                R.id.rb_stream -> 3
                else -> 0
            }
            // Nothing happens if no listener has been set. This controller does not reload data by
            // itself.
            dateTypeListener?.invoke(index)
        }
    }

    private fun renderChart() {
        // trendMode is passed as the dual-axis flag. X values become strings through toString, so
        // a null element turns into "null".
        chartRenderer.setDualAxisEnabled(trendMode)
        chartRenderer.updateChart(context, selectedNames, allList, xList.map { it.toString() }, animated)
    }

    fun getLineChart(): LineChart = binding.lcChart

    fun setAnimated(animated: Boolean) {
        // Affects only later redraws.
        this.animated = animated
    }

    fun setDateTypeVisible(show: Boolean) {
        binding.rgDateType.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setChartHeightDp(heightDp: Int) {
        // Takes effect on the next updateChartHeight, after setData or a selection change, and
        // only while nine or fewer items are selected.
        defaultChartHeight = DeviceUtils.dp2pxFloat(heightDp).toInt()
    }

    /** 设置站点 Id，并同步给图表与列表 */
    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
        // The adapter, if any, gets the current selectedNames together with the new id.
        chartRenderer.setMarketplaceId(marketplaceId)
        // transmit the MarketplaceId to sub adapter
        adapter?.setMarketplace(this.marketplaceId, selectedNames)
    }

    fun setDateTypeListener(listener: (Int) -> Unit) {
        dateTypeListener = listener
    }

    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }

    fun setStreamTabVisible(show: Boolean) {
        binding.rbStream.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTrendTabsVisible(show: Boolean) {
        binding.tvTrend.visibility = if (show) View.VISIBLE else View.GONE
        binding.tvNumericalValue.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** 设置符号，并同步给图表与列表 */
    fun setSymbol(symbol: String) {
        this.symbol = symbol
        chartRenderer.setCurrencySymbol(symbol)
        // transmit symbol to sub adapter as well
        adapter?.setMarketplaceWithSymbol("", selectedNames, symbol)
    }

    /** 绑定/初始化 ProductSummary 的列表与选择回调 */
    fun bindAdapter(adapter: ProductSummaryAdapter, defaultSelectedNames: ArrayList<String>?) {
        // Without a RecyclerView the adapter is not stored, so selection callbacks and the adapter
        // updates in setData never happen.
        val rv = recyclerView ?: return
        this.adapter = adapter
        // A spanCount of 0 means the column count comes from Ama4sellerUtils.getLanguageIndex.
        val realSpanCount = if (spanCount == 0) {
            Ama4sellerUtils.getLanguageIndex(context)
        } else {
            spanCount
        }
        rv.layoutManager = GridLayoutManager(context, realSpanCount)
        rv.adapter = adapter
        // A null list keeps the current selection. A given list is copied into selectedNames
        // rather than kept.
        if (defaultSelectedNames != null) {
            selectedNames.clear()
            selectedNames.addAll(defaultSelectedNames)
        }
        adapter.setSelectionListener(object: ProductSummaryAdapter.SelectionListener {
            override fun onSelectionChanged(mList: ArrayList<String>) {
                selectedNames.clear()
                selectedNames.addAll(mList)
                // Redraws chart, legend and height in the same order as setData.
                renderChart()
                refreshLegend()
                updateChartHeight()
            }
        })
    }

    /** 绑定并渲染最新的图表+列表数据 */
    fun setData(allList: ArrayList<ProductSummaryItemBean>, xList: List<*>) {
        this.allList = allList
        this.xList = xList

        // The first item is auto-selected when nothing is selected. Otherwise the selection is
        // narrowed to names still present, in allList order. For example, [A, C] against new items
        // [A, B] becomes [A], and [C] alone becomes [A]. An empty allList leaves selectedNames
        // untouched.
        if (selectedNames.isEmpty() && allList.isNotEmpty()) {
            selectedNames.add(allList[0].name)
        } else if (allList.isNotEmpty()) {
            // keep previous selection, but ensure still existed
            val eligibleList = allList.filter { selectedNames.contains(it.name) }
            val expectedName = eligibleList.map { it.name }
            if (expectedName.isEmpty()) {
                selectedNames.clear()
                selectedNames.add(allList[0].name)
            } else {
                selectedNames.clear()
                selectedNames.addAll(expectedName)
            }
        }

        adapter?.let {
            // An empty marketplaceId falls back to the symbol-based call.
            if (!marketplaceId.isNullOrEmpty()) {
                it.setMarketplace(marketplaceId, selectedNames)
            } else {
                it.setMarketplaceWithSymbol("", selectedNames, symbol)
            }
            // Items are set after the selection has been pushed to the adapter.
            it.setItems(allList)
        }

        // Redraws even when allList is empty, using whatever selection is left.
        renderChart()
        refreshLegend()
        updateChartHeight()
    }
}
