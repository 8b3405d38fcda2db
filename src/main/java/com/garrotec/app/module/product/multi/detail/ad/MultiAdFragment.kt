/*
 * Shows four ad comparison charts on the multi-product detail screen: sales, traffic, ROI and
 * orders. initView creates one ChartControlManager per chart card. initData binds each controller
 * to an adapter with legend names chosen by the host's searchType, and observes the four lists of
 * MultiAdViewModel. refresh reads the product, time range and search type from
 * MultiProductDetailActivity and starts the load. initView has to run before initData and refresh,
 * since both use the lateinit controllers.
 */
package com.garrotec.app.module.product.multi.detail.ad

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutMultiProductAdBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.util.ResourceHelper
import app.chart.TrendChartController as ChartControlManager

class MultiAdFragment : BaseBindingFragment2<LayoutMultiProductAdBinding>() {

    private lateinit var saleChartManager: ChartControlManager
    private lateinit var flowChartManager: ChartControlManager
    private lateinit var roiChartManager: ChartControlManager
    private lateinit var orderChartManager: ChartControlManager
    private lateinit var viewModel: MultiAdViewModel

    private var intentTime: IntentTimeBean = IntentTimeBean()
    private var product: ProductBean = ProductBean()
    private var productType: String = ""

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiAdViewModel::class.java)

        // These names go to bindAdapter. For each mode they match the names of the first two items
        // MultiAdViewModel builds for that chart.
        val saleNormalList = arrayListOf(
            ResourceHelper.getString(R.string._COMMON_TH_SALES_MOUNT),
            ResourceHelper.getString(R.string._COMMON_TH_AD_SALES)
        )
        val flowNormalList = arrayListOf(ResourceHelper.getString(R.string._COMMON_TH_AD_CLICK))
        // searchType is read once here. If refresh later sees another type, the legend names still
        // follow the type that was current when initData ran.
        if ((activity as MultiProductDetailActivity).searchType == "sku") {
            flowNormalList.add(ResourceHelper.getString(R.string._COMMON_TH_AD_RATE))
        } else {
            flowNormalList.add(ResourceHelper.getString(R.string._COMMON_TH_CLICK))
        }
        val roiNormalList = arrayListOf(
            ResourceHelper.getString(R.string._COMMON_TH_AD_ACOS),
            ResourceHelper.getString(R.string._COMMON_TH_AD_COSTS)
        )
        val orderNormalList = arrayListOf<String>()
        // For sku the order chart lists ACOS and CPC, because the view model fills the sku order
        // list with cost metrics.
        if ((activity as MultiProductDetailActivity).searchType == "sku") {
            orderNormalList.add(ResourceHelper.getString(R.string._COMMON_TH_AD_ACOS))
            orderNormalList.add(ResourceHelper.getString(R.string._COMMON_TH_AD_CPC))
        } else {
            orderNormalList.add(ResourceHelper.getString(R.string._AD_PERFORM_TOTAL_ORDER))
            orderNormalList.add(ResourceHelper.getString(R.string._COMMON_TH_NATURAL))
        }
        saleChartManager.bindAdapter(MultiProductAdapter(requireContext()), saleNormalList)
        flowChartManager.bindAdapter(MultiProductAdapter(requireContext()), flowNormalList)
        roiChartManager.bindAdapter(MultiProductAdapter(requireContext()), roiNormalList)
        orderChartManager.bindAdapter(MultiProductAdapter(requireContext()), orderNormalList)

        viewModel.getSummaryItems().observe(this, Observer<List<ProductSummaryItemBean>> {
            // Date labels are read when the list is delivered. buildSummaryItems sets them before
            // any of the four lists, so they match the series.
            saleChartManager.setData(ArrayList(it), viewModel.getDateLabels().value ?: listOf<String>())
        })
        viewModel.getTrendItems().observe(this, Observer<List<ProductSummaryItemBean>> {
            flowChartManager.setData(ArrayList(it), viewModel.getDateLabels().value ?: listOf<String>())
        })
        viewModel.getAdCostItems().observe(this, Observer<List<ProductSummaryItemBean>> {
            // For sku the view model publishes an empty ROI list and refresh hides that card, so
            // an empty list leaves the chart unchanged.
            if (it.isEmpty()) { return@Observer }
            roiChartManager.setData(ArrayList(it), viewModel.getDateLabels().value ?: listOf<String>())
        })
        viewModel.getOrderItems().observe(this, Observer<List<ProductSummaryItemBean>> {
            orderChartManager.setData(ArrayList(it), viewModel.getDateLabels().value ?: listOf<String>())
        })
    }

    override fun initView() {
        binding.icSale.tvLabelName.text = ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_AD_COMPARE_SALES)
        binding.icFlow.tvLabelName.text = ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_AD_COMPARE_TRAFFIC)
        binding.icRoi.tvLabelName.text = ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_AD_COMPARE_ROI)
        binding.icOrder.tvLabelName.text = ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_AD_COMPARE_ORDER)
        // Each controller draws into the chart view and list of its own card.
        saleChartManager = ChartControlManager(requireContext(), binding.icSale.icChart, binding.icSale.rvList)
        flowChartManager = ChartControlManager(requireContext(), binding.icFlow.icChart, binding.icFlow.rvList)
        roiChartManager = ChartControlManager(requireContext(), binding.icRoi.icChart, binding.icRoi.rvList)
        orderChartManager = ChartControlManager(requireContext(), binding.icOrder.icChart, binding.icOrder.rvList)
    }

    override fun refresh() {
        if (!isAdded) { return }
        // The casts require the host to be a MultiProductDetailActivity.
        intentTime = (activity as MultiProductDetailActivity).getOrCreateTimeBean()
        product = (activity as MultiProductDetailActivity).productBean
        productType = (activity as MultiProductDetailActivity).searchType
        // Marketplace ids are handed to the controllers even before the view model exists.
        saleChartManager.setMarketplaceId(product.marketplaceId)
        flowChartManager.setMarketplaceId(product.marketplaceId)
        roiChartManager.setMarketplaceId(product.marketplaceId)
        orderChartManager.setMarketplaceId(product.marketplaceId)

        // the view model is only created once initData has run
        if (!::viewModel.isInitialized) { return }
        // The ROI card is hidden for sku searches, since its list is empty in that mode.
        binding.icRoi.root.visibility = if (productType == "sku") View.GONE else View.VISIBLE
        viewModel.pullDueProfitsWithShop(product, intentTime, productType)
    }
}
