/*
 * Builds an ad performance screen with four comparison panels: sales, traffic, ROI and orders.
 * Each panel has a grid of metric items, a line chart and a legend, and the type index 0 to 3
 * picks the panel everywhere. initView creates each panel's adapter and chart, sets the default
 * selected metric names, and observes the view model's four lists. Every emitted list is stored,
 * pushed to the adapter, and then drawn into the chart and legend. Grid selection changes come
 * back through each adapter's listener, which replaces that panel's selected names and redraws.
 * refresh reads shop id, x labels and items from the host activity and hands the items to the view
 * model.
 */
package com.garrotec.app.module.analysis.ad.store.analysis

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.chart.ProductTrendChart as LineChartManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.ItemMarkerInfoBinding
import com.garrotec.app.databinding.LayoutAdPerformanceAnalysisBinding
import com.garrotec.app.module.analysis.ad.store.AdMoreChartActivity
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper

/**
 * @Description: 广告表现分析
 */
class AdPerformanceAnalysisFragment : BaseBindingFragment2<LayoutAdPerformanceAnalysisBinding>() {

    /**
     * Created in initView with NewInstanceFactory, so it is a fresh instance and is not shared
     * through the fragment's ViewModelStore. refresh checks isInitialized before using it.
     */
    private lateinit var viewModel: AdPerformanceViewModel

    /**
     * Read from the "tabType" argument in initData. The values "parentAsin" and "sku" change the
     * default order metrics, and "sku" also hides the ROI panel.
     */
    private var tabType = ""

    /**
     * Each of the four panel adapters shows that panel's metric items and reports the user's
     * selection through SelectionListener.
     */
    private lateinit var saleAdapter: MultiProductAdapter
    private lateinit var flowAdapter: MultiProductAdapter
    private lateinit var roiAdapter: MultiProductAdapter
    private lateinit var orderAdapter: MultiProductAdapter

    /**
     * One chart wrapper per panel, each wrapping that panel's lcChart view. All four are assigned
     * together in initView.
     */
    private lateinit var saleChartManager: LineChartManager
    private lateinit var flowChartManager: LineChartManager
    private lateinit var roiChartManager: LineChartManager
    private lateinit var orderChartManager: LineChartManager

    /**
     * Metric names currently shown in each panel's chart and legend. They are seeded in initView
     * and replaced wholesale on every selection change.
     */
    private val saleSelectedNames = arrayListOf<String>()
    private val flowSelectedNames = arrayListOf<String>()
    private val roiSelectedNames = arrayListOf<String>()
    private val orderSelectedNames = arrayListOf<String>()

    /**
     * The latest list emitted for each panel. It is reassigned, not copied, on each emission, so
     * it is the same list the adapter received.
     */
    private var saleItems = arrayListOf<ProductSummaryItemBean>()
    private var flowItems = arrayListOf<ProductSummaryItemBean>()
    private var roiItems = arrayListOf<ProductSummaryItemBean>()
    private var orderItems = arrayListOf<ProductSummaryItemBean>()

    /**
     * Shared x axis labels for all four charts, taken from AdMoreChartActivity in refresh. The
     * list is empty until refresh runs with that host.
     */
    private var xLabels = listOf<String>()

    /**
     * Passed unchanged to every updateChart call.
     */
    private var needAnimate = true

    /**
     * Filled from the current account's localShopId, with -1 used when there is no account. It is
     * set again on each refresh and passed to the charts and adapters as the marketplace id.
     */
    private var shopId = ""

    /**
     * 销售额-清空高亮
     */
    private fun clearSaleHighlight(view: View) {
        // Passing null to highlightValues removes any highlighted point on this chart. The view
        // parameter is not used.
        binding.icSale.icChart.lcChart.highlightValues(null)
    }

    /**
     * 流量类-清空高亮
     */
    private fun clearFlowHighlight(view: View) {
        binding.icFlow.icChart.lcChart.highlightValues(null)
    }

    /**
     * Roi-清空高亮
     */
    private fun clearRoiHighlight(view: View) {
        binding.icRoi.icChart.lcChart.highlightValues(null)
    }

    /**
     * 订单类-清空高亮
     */
    private fun clearOrderHighlight(view: View) {
        binding.icOrder.icChart.lcChart.highlightValues(null)
    }

    /**
     * 更新图例
     * @param type 0-销售 1-流量 2-ROI 3-订单
     */
    private fun updateLegend(type: Int) {
        // Rebuilds a panel's legend from scratch. The old entries are removed first, and then one
        // entry is inflated for each item whose name is in the selected list, in the order of the
        // items list. If the list is empty, or nothing is selected, the legend stays empty.
        when (type) {
            0 -> {
                binding.icSale.icChart.flLegend.removeAllViews()
                saleItems.indices.forEach {
                    val name = saleItems[it].name
                    if (saleSelectedNames.contains(name)) {
                        // Inflated with a null parent because it is added to flLegend explicitly a
                        // few lines below.
                        val layout = LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
                        // This local binding hides the fragment's binding property inside the
                        // loop. That is why the legend container is reached through this.binding
                        // when the entry is added.
                        val binding = ItemMarkerInfoBinding.bind(layout)
                        binding.tvValue.text = name
                        binding.tvValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                        binding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                        binding.tvColon.visibility = View.GONE
                        // A marker entry is reused as a legend entry: the colon is hidden and the
                        // colour swatch view is shown.
                        binding.view.visibility = View.VISIBLE
                        (binding.viewTip.background as GradientDrawable)
                            .setColor(Ama4sellerUtils.chartColor(requireContext(), it))
                        // Must be this.binding, the fragment's binding. The local binding at this
                        // point belongs to the inflated entry.
                        this.binding.icSale.icChart.flLegend.addView(layout)
                    }
                }
            }
            1 -> {
                binding.icFlow.icChart.flLegend.removeAllViews()
                flowItems.indices.forEach {
                    val name = flowItems[it].name
                    if (flowSelectedNames.contains(name)) {
                        val layout = LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
                        val binding = ItemMarkerInfoBinding.bind(layout)
                        binding.tvValue.text = name
                        binding.tvValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                        binding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                        binding.tvColon.visibility = View.GONE
                        binding.view.visibility = View.VISIBLE
                        (binding.viewTip.background as GradientDrawable)
                            .setColor(Ama4sellerUtils.chartColor(requireContext(), it))
                        this.binding.icFlow.icChart.flLegend.addView(layout)
                    }
                }
            }
            2 -> {
                binding.icRoi.icChart.flLegend.removeAllViews()
                roiItems.indices.forEach {
                    val name = roiItems[it].name
                    if (roiSelectedNames.contains(name)) {
                        val layout = LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
                        val binding = ItemMarkerInfoBinding.bind(layout)
                        binding.tvValue.text = name
                        binding.tvValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                        binding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                        binding.tvColon.visibility = View.GONE
                        binding.view.visibility = View.VISIBLE
                        (binding.viewTip.background as GradientDrawable)
                            .setColor(Ama4sellerUtils.chartColor(requireContext(), it))
                        this.binding.icRoi.icChart.flLegend.addView(layout)
                    }
                }
            }
            3 -> {
                binding.icOrder.icChart.flLegend.removeAllViews()
                orderItems.indices.forEach {
                    val name = orderItems[it].name
                    if (orderSelectedNames.contains(name)) {
                        val layout = LayoutInflater.from(context).inflate(R.layout.item_marker_info, null)
                        val binding = ItemMarkerInfoBinding.bind(layout)
                        binding.tvValue.text = name
                        binding.tvValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
                        binding.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                        binding.tvColon.visibility = View.GONE
                        binding.view.visibility = View.VISIBLE
                        (binding.viewTip.background as GradientDrawable)
                            .setColor(Ama4sellerUtils.chartColor(requireContext(), it))
                        this.binding.icOrder.icChart.flLegend.addView(layout)
                    }
                }
            }
        }
    }

    /**
     * 更新图表
     * @param type 0-销售 1-流量 2-ROI 3-订单
     */
    private fun updateChart(type: Int) {
        // Redraws one panel's chart from its selected names, its item list and the shared xLabels.
        when (type) {
            0 -> {
                // The isInitialized check keeps an observer or listener firing before initView has
                // assigned the chart from throwing.
                if (::saleChartManager.isInitialized) {
                    saleChartManager.updateChart(requireContext(), saleSelectedNames, saleItems, xLabels, needAnimate)
                }
            }
            1 -> {
                if (::flowChartManager.isInitialized) {
                    flowChartManager.updateChart(requireContext(), flowSelectedNames, flowItems, xLabels, needAnimate)
                }
            }
            2 -> {
                if (::roiChartManager.isInitialized) {
                    roiChartManager.updateChart(requireContext(), roiSelectedNames, roiItems, xLabels, needAnimate)
                }
            }
            3 -> {
                if (::orderChartManager.isInitialized) {
                    orderChartManager.updateChart(requireContext(), orderSelectedNames, orderItems, xLabels, needAnimate)
                }
            }
        }
    }

    override fun initView() {
        // Metric lists arrive through this view model's LiveData observed below. Data is requested
        // from it only in refresh.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdPerformanceViewModel::class.java)
        val account = UserAccountManager.getCurrentAccount()
        // Falls back to -1 as the local shop id when there is no current account.
        shopId = UserAccountManager.getShopIdByLocal(account?.localShopId ?: -1)

        saleAdapter = MultiProductAdapter(requireContext())
        flowAdapter = MultiProductAdapter(requireContext())
        roiAdapter = MultiProductAdapter(requireContext())
        orderAdapter = MultiProductAdapter(requireContext())

        saleAdapter.setShowYoy(false)
        flowAdapter.setShowYoy(false)
        roiAdapter.setShowYoy(false)
        orderAdapter.setShowYoy(false)


        // Default selections come from localized resource strings. Legend and chart matching is
        // done on these names, so they must equal the item names the view model emits.
        saleSelectedNames.add(ResourceHelper.getString(R.string._COMMON_TH_SALES_MOUNT))
        saleSelectedNames.add(ResourceHelper.getString(R.string._COMMON_TH_AD_SALES))
        flowSelectedNames.add(ResourceHelper.getString(R.string._COMMON_TH_AD_CLICK))
        flowSelectedNames.add(ResourceHelper.getString(R.string._COMMON_TH_CLICK))
        orderSelectedNames.add(ResourceHelper.getString(R.string._AD_PERFORM_TOTAL_ORDER))
        // Which second order metric is chosen depends on tabType at the moment initView runs.
        // tabType is assigned in initData.
        if (tabType == "parentAsin" || tabType == "sku") {
            orderSelectedNames.add(ResourceHelper.getString(R.string._AD_PERFORM_TH_PRODUCT_AD_ORDER))
        } else {
            orderSelectedNames.add(ResourceHelper.getString(R.string._COMMON_TH_NATURAL))
        }
        roiSelectedNames.add(ResourceHelper.getString(R.string._COMMON_TH_AD_ACOS))
        roiSelectedNames.add(ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS))

        binding.icSale.rvList?.apply {
            // The result of getLanguageIndex is used directly as the grid's column count.
            val count = Ama4sellerUtils.getLanguageIndex(requireContext())
            layoutManager = GridLayoutManager(requireContext(), count)
            adapter = saleAdapter
        }

        binding.icFlow.rvList?.apply {
            val count = Ama4sellerUtils.getLanguageIndex(requireContext())
            layoutManager = GridLayoutManager(requireContext(), count)
            adapter = flowAdapter
        }

        binding.icRoi.rvList?.apply {
            val count = Ama4sellerUtils.getLanguageIndex(requireContext())
            layoutManager = GridLayoutManager(requireContext(), count)
            adapter = roiAdapter
        }

        binding.icOrder.rvList?.apply {
            val count = Ama4sellerUtils.getLanguageIndex(requireContext())
            layoutManager = GridLayoutManager(requireContext(), count)
            adapter = orderAdapter
        }

        // Each chart wrapper is bound to the chart view inside its panel's included layout.
        saleChartManager = LineChartManager(binding.icSale.icChart.lcChart)
        flowChartManager = LineChartManager(binding.icFlow.icChart.lcChart)
        roiChartManager = LineChartManager(binding.icRoi.icChart.lcChart)
        orderChartManager = LineChartManager(binding.icOrder.icChart.lcChart)

        saleChartManager.setMarketplaceId(shopId)
        flowChartManager.setMarketplaceId(shopId)
        roiChartManager.setMarketplaceId(shopId)
        orderChartManager.setMarketplaceId(shopId)

        // Each observer follows the same order. The marketplace and selection go to the adapter
        // first, then its items, then the stored list, and finally the chart and legend are
        // redrawn, because both read the stored list.
        viewModel.saleData.observe(this) {
            saleAdapter.setMarketplace(shopId, saleSelectedNames)
            saleAdapter.setItems(it)
            saleItems = it
            updateChart(0)
            updateLegend(0)
        }
        viewModel.flowData.observe(this) {
            flowAdapter.setMarketplace(shopId, flowSelectedNames)
            flowAdapter.setItems(it)
            flowItems = it
            updateChart(1)
            updateLegend(1)
        }
        viewModel.roiData.observe(this) {
            // An empty ROI list is ignored, so the previous ROI items, chart and legend remain on
            // screen. The other three panels do accept empty lists.
            if (it.isEmpty()) {
                return@observe
            }
            roiAdapter.setMarketplace(shopId, roiSelectedNames)
            roiAdapter.setItems(it)
            roiItems = it
            updateChart(2)
            updateLegend(2)
        }

        viewModel.orderData.observe(this) {
            orderAdapter.setMarketplace(shopId, orderSelectedNames)
            orderAdapter.setItems(it)
            orderItems = it
            updateChart(3)
            updateLegend(3)
        }

        // The adapter passes the full new selection. Clearing and then adding everything keeps the
        // same list object that the adapter received through setMarketplace.
        saleAdapter.setSelectionListener(object : MultiProductAdapter.SelectionListener {
            override fun onSelectionChanged(mList: ArrayList<String>) {
                saleSelectedNames.clear()
                saleSelectedNames.addAll(mList)
                updateChart(0)
                updateLegend(0)
            }
        })

        flowAdapter.setSelectionListener(object : MultiProductAdapter.SelectionListener {
            override fun onSelectionChanged(mList: ArrayList<String>) {
                flowSelectedNames.clear()
                flowSelectedNames.addAll(mList)
                updateChart(1)
                updateLegend(1)
            }
        })

        roiAdapter.setSelectionListener(object : MultiProductAdapter.SelectionListener {
            override fun onSelectionChanged(mList: ArrayList<String>) {
                roiSelectedNames.clear()
                roiSelectedNames.addAll(mList)
                updateChart(2)
                updateLegend(2)
            }
        })

        orderAdapter.setSelectionListener(object : MultiProductAdapter.SelectionListener {
            override fun onSelectionChanged(mList: ArrayList<String>) {
                orderSelectedNames.clear()
                orderSelectedNames.addAll(mList)
                updateChart(3)
                updateLegend(3)
            }
        })
    }

    override fun initData() {
        // Arguments are read here. A missing key gives an empty string, which counts as neither
        // "parentAsin" nor "sku".
        tabType = arguments?.getString("tabType") ?: ""
        binding.icSale.tvLabelName.text = ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_AD_COMPARE_SALES)
        binding.icFlow.tvLabelName.text = ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_AD_COMPARE_TRAFFIC)
        binding.icRoi.tvLabelName.text = ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_AD_COMPARE_ROI)
        binding.icOrder.tvLabelName.text = ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_AD_COMPARE_ORDER)
        // Tapping the chart container clears that chart's highlighted point.
        binding.icSale.icChart.root.setOnClickListener { clearSaleHighlight(it) }
        binding.icFlow.icChart.root.setOnClickListener { clearFlowHighlight(it) }
        binding.icRoi.icChart.root.setOnClickListener { clearRoiHighlight(it) }
        binding.icOrder.icChart.root.setOnClickListener { clearOrderHighlight(it) }
    }

    override fun refresh() {
        // Returns early while the fragment is not attached, because the code below uses the
        // binding and view model.
        if (!isAdded) {
            return
        }
        val account = UserAccountManager.getCurrentAccount()
        shopId = UserAccountManager.getShopIdByLocal(account?.localShopId ?: -1)
        // Only the sales chart is checked because initView assigns all four charts one after
        // another.
        if (::saleChartManager.isInitialized) {
            saleChartManager.setMarketplaceId(shopId)
            flowChartManager.setMarketplaceId(shopId)
            roiChartManager.setMarketplaceId(shopId)
            orderChartManager.setMarketplaceId(shopId)
        }

        // Labels and items are loaded only when the host is AdMoreChartActivity. Under any other
        // host, xLabels and the view model are left unchanged.
        activity?.let {
            if (it is AdMoreChartActivity) {
                xLabels = it.getLabels()
                val items = it.getItems()
                // Before initView runs, the labels are still stored, but the ROI visibility and
                // the view model request are skipped.
                if (::viewModel.isInitialized) {
                    // sku 维度下不显示 ROI
                    binding.icRoi.root.visibility = if (tabType != "sku") {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // Sends the host's items and tabType to the view model. The panels update only
                    // when the LiveData observers registered in initView receive their lists.
                    viewModel.setSelectedItems(items, tabType)
                }
            }
        }

    }

    /**
     * An empty companion object with no members.
     */
    companion object
}
