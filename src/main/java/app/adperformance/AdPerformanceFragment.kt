/*
 * Shows four ad-performance panels (sales, traffic, ROI and orders). Each panel pairs a grid list
 * of metric items with a line chart and a legend. initData links the view model's four LiveData
 * streams to each panel's adapter, data list and chart helper. refresh pulls dates and items from
 * the parent AdMoreChartActivity and passes the items to the view model to be classified by
 * tabType. Every observer and every adapter selection listener ends in updateChart and buildLegend
 * with a panel index from 0 to 3, so each panel's legend-name list is the shared state that
 * decides which series are drawn and listed.
 */
package app.adperformance

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingFragment2
import app.chart.ProductTrendChart
import app.adapter.ProductSummaryAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.ItemMarkerInfoBinding
import com.garrotec.app.databinding.LayoutAdPerformanceAnalysisBinding
import com.garrotec.app.module.analysis.ad.store.AdMoreChartActivity
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

//广告表现
class AdPerformanceFragment : BaseBindingFragment2<LayoutAdPerformanceAnalysisBinding>() {

    /**
     * Created in initData. refresh checks isInitialized before using it, so a refresh that arrives
     * first stops after updating the marketplace and chart dates.
     */
    private lateinit var viewModel: ProductSummaryViewModel

    /**
     * One adapter per panel. The index mapping used by updateChart and buildLegend is 0 sale, 1
     * flow, 2 roi, 3 order.
     */
    private lateinit var saleAdapter: ProductSummaryAdapter
    private lateinit var flowAdapter: ProductSummaryAdapter
    private lateinit var roiAdapter: ProductSummaryAdapter
    private lateinit var orderAdapter: ProductSummaryAdapter

    /**
     * Nullable chart helpers, set in initData. The ?. calls in refresh and updateChart do nothing
     * until they exist.
     */
    private var saleLineChartManager: ProductTrendChart? = null
    private var flowLineChartManager: ProductTrendChart? = null
    private var roiLineChartManager: ProductTrendChart? = null
    private var orderLineChartManager: ProductTrendChart? = null
    /**
     * Read from the "tabType" argument in initView. The value "sku" hides the ROI panel, and "sku"
     * or "parentAsin" picks the second order legend label in initData.
     */
    private var tabType = ""

    /**
     * Names of the series currently selected in each panel. Each list starts with two default
     * labels in initData, and the adapter's selection listener then replaces its contents.
     * buildLegend shows an item only if its name is in this list.
     */
    private var saleLegendNames: ArrayList<String> = ArrayList()
    private var flowLegendNames: ArrayList<String> = ArrayList()
    private var roiLegendNames: ArrayList<String> = ArrayList()
    private var orderLegendNames: ArrayList<String> = ArrayList()

    /**
     * Latest item lists from the view model. An item's position in its list also fixes its legend
     * colour in buildLegend.
     */
    private var saleData: ArrayList<ProductSummaryItemBean> = arrayListOf()
    private var flowData: ArrayList<ProductSummaryItemBean> = arrayListOf()
    private var roiData: ArrayList<ProductSummaryItemBean> = arrayListOf()
    private var orderData: ArrayList<ProductSummaryItemBean> = arrayListOf()

    /**
     * Date axis shared by all four charts. It is taken from the parent activity on each refresh,
     * before classification, so the redraws that follow use the current range.
     */
    private var chartDates = listOf<String>()

    /**
     * Passed to setDualAxisEnabled on every updateChart call.
     */
    private var firstLoad = true

    /**
     * Marketplace id of the current account's shop. It is re-read on each refresh and pushed to
     * the charts, and the observers pass it to the adapters.
     */
    private var shopKey = ""

    override fun initData() {
        // NewInstanceFactory.create builds a fresh instance directly instead of going through a
        // ViewModelStore, so the framework does not keep it when the fragment is recreated.
        viewModel = ViewModelProvider.NewInstanceFactory()
            .create(ProductSummaryViewModel::class.java)

        val bean = UserAccountManager.getCurrentAccount()
        // A missing account or local shop id is looked up as -1.
        shopKey = UserAccountManager.getMarketplaceIdByShopId(bean?.localShopId?:-1)

        // 初始化四个 Adapter
        saleAdapter = ProductSummaryAdapter(requireContext())
        flowAdapter = ProductSummaryAdapter(requireContext())
        roiAdapter = ProductSummaryAdapter(requireContext())
        orderAdapter = ProductSummaryAdapter(requireContext())

        //设置适配器不展示同比
        saleAdapter.setShowYoy(false)
        flowAdapter.setShowYoy(false)
        roiAdapter.setShowYoy(false)
        orderAdapter.setShowYoy(false)

        // Default selections, two series per panel. The observers hand these same list objects to
        // setMarketplace, and updateChart passes them to the charts.
        saleLegendNames.add(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_SALES_MOUNT))
        saleLegendNames.add(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_SALES))
        flowLegendNames.add(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_CLICK))
        flowLegendNames.add(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_CLICK))
        orderLegendNames.add(FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_TOTAL_ORDER))
        // The second order series depends on tabType as it stands when initData runs. For
        // "parentAsin" or "sku" it is the product-ad order label; otherwise it is the natural
        // label.
        orderLegendNames.add(
            if (tabType == "parentAsin" || tabType == "sku"){
                FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER)
            }else{
                FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_NATURAL)
            }
        )
        roiLegendNames.add(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_ACOS))
        roiLegendNames.add(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_COSTS))

        // 配置 RecyclerView
        binding.icSale.rvList?.apply {
            // rvList is nullable in the binding, so ?.apply skips a panel whose layout lacks it.
            // The grid's span count comes from Ama4sellerUtils.getLanguageIndex.
            layoutManager = GridLayoutManager(requireContext(), Ama4sellerUtils.getLanguageIndex(requireContext()))
            adapter = saleAdapter
        }
        binding.icFlow.rvList?.apply {
            layoutManager = GridLayoutManager(requireContext(), Ama4sellerUtils.getLanguageIndex(requireContext()))
            adapter = flowAdapter
        }
        binding.icRoi.rvList?.apply {
            layoutManager = GridLayoutManager(requireContext(), Ama4sellerUtils.getLanguageIndex(requireContext()))
            adapter = roiAdapter
        }
        binding.icOrder.rvList?.apply {
            layoutManager = GridLayoutManager(requireContext(), Ama4sellerUtils.getLanguageIndex(requireContext()))
            adapter = orderAdapter
        }

        // 初始化四个图表 Manager
        saleLineChartManager = ProductTrendChart(binding.icSale.icChart.lcChart)
        flowLineChartManager = ProductTrendChart(binding.icFlow.icChart.lcChart)
        roiLineChartManager = ProductTrendChart(binding.icRoi.icChart.lcChart)
        orderLineChartManager = ProductTrendChart(binding.icOrder.icChart.lcChart)

        // Each chart gets the marketplace id read above. refresh repeats this after reading the
        // account again.
        saleLineChartManager?.setMarketplaceId(shopKey)
        flowLineChartManager?.setMarketplaceId(shopKey)
        roiLineChartManager?.setMarketplaceId(shopKey)
        orderLineChartManager?.setMarketplaceId(shopKey)

        // 销售数据观察者
        viewModel.getSalesData().observe(this) {
            // Each observer stores the emitted list in its field before redrawing, because
            // updateChart and buildLegend read the field rather than the emitted value. Keeping
            // the order setItems, assign, chart, legend makes the list, chart and legend show the
            // same data.
            saleAdapter.setMarketplace(shopKey,saleLegendNames)
            saleAdapter.setItems(it)
            saleData = it
            updateChart(0)
            buildLegend(0)
        }

        // 流量数据观察者
        viewModel.getClicksData().observe(this) {
            flowAdapter.setMarketplace(shopKey,flowLegendNames)
            flowAdapter.setItems(it)
            flowData = it
            updateChart(1)
            buildLegend(1)
        }

        // 广告投入数据观察者
        viewModel.getAdCostData().observe(this) {
            // An empty ad-cost list is ignored, so the ROI panel keeps its previous items, chart
            // and legend. The other three observers accept and draw empty lists.
            if (it.isEmpty()) return@observe
            roiAdapter.setMarketplace(shopKey,roiLegendNames)
            roiAdapter.setItems(it)
            roiData = it
            updateChart(2)
            buildLegend(2)
        }

        // 订单数据观察者
        viewModel.getOrdersData().observe(this) {
            orderAdapter.setMarketplace(shopKey,orderLegendNames)
            orderAdapter.setItems(it)
            orderData = it
            updateChart(3)
            buildLegend(3)
        }

        // 销售选择监听
        saleAdapter.setSelectionListener(object : ProductSummaryAdapter.SelectionListener {
            // Replaces this panel's selection in place with clear and addAll, so the list object
            // passed to setMarketplace stays the same one. Only this panel is then redrawn.
            override fun onSelectionChanged(mList: ArrayList<String>) {
                saleLegendNames.clear()
                saleLegendNames.addAll(mList)
                updateChart(0)
                buildLegend(0)
            }
        })

        // 流量选择监听
        flowAdapter.setSelectionListener(object : ProductSummaryAdapter.SelectionListener {
            override fun onSelectionChanged(mList: ArrayList<String>) {
                flowLegendNames.clear()
                flowLegendNames.addAll(mList)
                updateChart(1)
                buildLegend(1)
            }
        })

        // 广告投入选择监听
        roiAdapter.setSelectionListener(object : ProductSummaryAdapter.SelectionListener {
            override fun onSelectionChanged(mList: ArrayList<String>) {
                roiLegendNames.clear()
                roiLegendNames.addAll(mList)
                updateChart(2)
                buildLegend(2)
            }
        })

        // 订单选择监听
        orderAdapter.setSelectionListener(object : ProductSummaryAdapter.SelectionListener {
            override fun onSelectionChanged(mList: ArrayList<String>) {
                orderLegendNames.clear()
                orderLegendNames.addAll(mList)
                updateChart(3)
                buildLegend(3)
            }
        })
    }

    override fun initView() {
        val bundle = arguments
        // If the arguments or the key are missing, tabType is empty, which matches neither "sku"
        // nor "parentAsin".
        tabType = bundle?.getString("tabType") ?: ""
        binding.icSale.tvLabelName.text =
            FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_AD_COMPARE_SALES)
        binding.icFlow.tvLabelName.text =
            FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_AD_COMPARE_TRAFFIC)
        binding.icRoi.tvLabelName.text =
            FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_AD_COMPARE_ROI)
        binding.icOrder.tvLabelName.text =
            FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_AD_COMPARE_ORDER)

        // 添加图表点击监听
        binding.icSale.icChart.root.setOnClickListener {
            // Tapping the chart container clears any highlighted value on that chart. The other
            // three panels do the same for their own charts.
            binding.icSale.icChart.lcChart.highlightValues(null)
        }
        binding.icFlow.icChart.root.setOnClickListener {
            binding.icFlow.icChart.lcChart.highlightValues(null)
        }
        binding.icRoi.icChart.root.setOnClickListener {
            binding.icRoi.icChart.lcChart.highlightValues(null)
        }
        binding.icOrder.icChart.root.setOnClickListener {
            binding.icOrder.icChart.lcChart.highlightValues(null)
        }
    }

    override fun refresh() {
        // Does nothing while the fragment is not marked as visible to the user.
        if (!userVisibleHint) return

        val bean = UserAccountManager.getCurrentAccount()
        shopKey = UserAccountManager.getMarketplaceIdByShopId(bean?.localShopId?:-1)
        saleLineChartManager?.setMarketplaceId(shopKey)
        flowLineChartManager?.setMarketplaceId(shopKey)
        roiLineChartManager?.setMarketplaceId(shopKey)
        orderLineChartManager?.setMarketplaceId(shopKey)

        // Dates and items come only from an AdMoreChartActivity host. With any other host the
        // method returns here, after the marketplace update.
        val parentActivity = activity as? AdMoreChartActivity ?: return
        chartDates = parentActivity.getDateList()
        val items = parentActivity.getPageList()

        // Needs initData to have run. chartDates has already been updated, so the next draw still
        // uses the new dates.
        if (!::viewModel.isInitialized) return

        // 根据 tabType 调整 UI 显示
        binding.icRoi.root.visibility =
            if (!TextUtils.equals(tabType, "sku")) View.VISIBLE else View.GONE

        // Passes the items to the view model to be split by tabType. The lists, charts and legends
        // are redrawn in the observers registered in initData, not here.
        viewModel.classifyItems(items, tabType)
    }

    /**
     * 根据指定指标索引构建图表图例
     * @param markerIndex 指标索引：0=销售, 1=流量, 2=广告投入, 3=订单
     */
    private fun buildLegend(markerIndex: Int) {
        // Rebuilds the legend from scratch. One marker view is inflated for each item in the
        // panel's data whose name is in its legend list. The dot colour uses the item's position
        // in the full data list, not its rank among the selected items. For example, with three
        // sale items and only the third selected, one entry is shown, coloured with
        // chartColor(context, 2). An index outside 0 to 3 does nothing.
        when (markerIndex) {
            0 -> {
                // Cleared first so that repeated calls do not pile up old entries.
                binding.icSale.icChart.flLegend.removeAllViews()
                for (index in saleData.indices) {
                    if (!saleLegendNames.contains(saleData[index].name)) continue

                    val markerView =
                        LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
                    val view = ItemMarkerInfoBinding.bind(markerView)

                    view.tvValue.text = saleData[index].name
                    view.tvValue.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.common_9
                        )
                    )
                    // Legend text is fixed at 8sp in common_9, whatever the item layout sets.
                    view.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f)
                    view.tvColon.visibility = View.GONE
                    view.view.visibility = View.VISIBLE

                    // mutate() gives this marker its own drawable state, so setting the colour
                    // does not recolour other views that share the same background. The cast
                    // throws if the background is not a GradientDrawable.
                    val drawable = view.viewTip.background.mutate() as GradientDrawable
                    drawable.setColor(Ama4sellerUtils.chartColor(requireContext(), index))

                    binding.icSale.icChart.flLegend.addView(markerView)
                }
            }
            1 -> {
                // Same steps as the sales branch, applied to the traffic data, its selection and
                // its legend container.
                binding.icFlow.icChart.flLegend.removeAllViews()
                for (index in flowData.indices) {
                    if (!flowLegendNames.contains(flowData[index].name)) continue

                    val markerView =
                        LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
                    val view = ItemMarkerInfoBinding.bind(markerView)

                    view.tvValue.text = flowData[index].name
                    view.tvValue.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.common_9
                        )
                    )
                    view.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f)
                    view.tvColon.visibility = View.GONE
                    view.view.visibility = View.VISIBLE

                    val drawable = view.viewTip.background.mutate() as GradientDrawable
                    drawable.setColor(Ama4sellerUtils.chartColor(requireContext(), index))

                    binding.icFlow.icChart.flLegend.addView(markerView)
                }
            }
            2 -> {
                // Same steps for ROI. roiData here keeps the last non-empty list, because the
                // observer drops empty ones.
                binding.icRoi.icChart.flLegend.removeAllViews()
                for (index in roiData.indices) {
                    if (!roiLegendNames.contains(roiData[index].name)) continue

                    val markerView =
                        LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
                    val view = ItemMarkerInfoBinding.bind(markerView)

                    view.tvValue.text = roiData[index].name
                    view.tvValue.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.common_9
                        )
                    )
                    view.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f)
                    view.tvColon.visibility = View.GONE
                    view.view.visibility = View.VISIBLE

                    val drawable = view.viewTip.background.mutate() as GradientDrawable
                    drawable.setColor(Ama4sellerUtils.chartColor(requireContext(), index))

                    binding.icRoi.icChart.flLegend.addView(markerView)
                }
            }
            3 -> {
                // Same steps for orders; the legend labels come from orderLegendNames as filled in
                // initData or by the selection listener.
                binding.icOrder.icChart.flLegend.removeAllViews()
                for (index in orderData.indices) {
                    if (!orderLegendNames.contains(orderData[index].name)) continue

                    val markerView =
                        LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
                    val view = ItemMarkerInfoBinding.bind(markerView)

                    view.tvValue.text = orderData[index].name
                    view.tvValue.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.common_9
                        )
                    )
                    view.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f)
                    view.tvColon.visibility = View.GONE
                    view.view.visibility = View.VISIBLE

                    val drawable = view.viewTip.background.mutate() as GradientDrawable
                    drawable.setColor(Ama4sellerUtils.chartColor(requireContext(), index))

                    binding.icOrder.icChart.flLegend.addView(markerView)
                }
            }
        }
    }

    /**
     * 更新指定指标的图表数据
     * @param markerIndex 指标索引：0=销售, 1=流量, 2=广告投入, 3=订单
     */
    private fun updateChart(markerIndex: Int) {
        // Gives the panel's chart helper the selected names, the full item list and the shared
        // dates; nothing happens while the helper is null. Dual-axis mode is set from firstLoad
        // before every update. An index outside 0 to 3 does nothing.
        when (markerIndex) {
            0 -> {
                saleLineChartManager?.let { manager ->
                    manager.setDualAxisEnabled(firstLoad)
                    manager.updateChart(
                        requireContext(),
                        saleLegendNames,
                        saleData,
                        chartDates
                    )
                }
            }
            1 -> {
                flowLineChartManager?.let { manager ->
                    manager.setDualAxisEnabled(firstLoad)
                    manager.updateChart(
                        requireContext(),
                        flowLegendNames,
                        flowData,
                        chartDates
                    )
                }
            }
            2 -> {
                // The ROI chart is still updated when the ROI panel is hidden for "sku", because
                // visibility is not checked here.
                roiLineChartManager?.let { manager ->
                    manager.setDualAxisEnabled(firstLoad)
                    manager.updateChart(
                        requireContext(),
                        roiLegendNames,
                        roiData,
                        chartDates
                    )
                }
            }
            3 -> {
                orderLineChartManager?.let { manager ->
                    manager.setDualAxisEnabled(firstLoad)
                    manager.updateChart(
                        requireContext(),
                        orderLegendNames,
                        orderData,
                        chartDates
                    )
                }
            }
        }
    }

    /**
     * Declares no members.
     */
    companion object
}
