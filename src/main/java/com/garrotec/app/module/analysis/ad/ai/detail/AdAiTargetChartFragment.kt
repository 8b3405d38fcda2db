/*
 * Shows an ad-impression trend chart above a summary list for one plan in one marketplace.
 * initData reads the marketplace and plan IDs from the arguments, creates the view model, builds
 * the chart, subscribes to three live-data streams, then calls refresh. refresh asks the view
 * model for summaries over the host activity's time range, in the marketplace's time zone.
 * Summaries become chart series. Dashboard params are stored and trigger renderChart with the
 * selected date-type index. The archived flag may show a tip. Picking a date type in the chart
 * reruns renderChart with the stored params.
 */
package com.garrotec.app.module.analysis.ad.ai.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.adapter.ProductSummaryAdapter
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import app.adapter.ad.AdDashboardViewModel
import app.base.BaseBindingFragment2
import app.chart.TrendChartController as ChartControlManager
import com.garrotec.app.databinding.LayoutMultiProductCoreBinding
import app.marketplace.MarketplaceUtils
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class AdAiTargetChartFragment : BaseBindingFragment2<LayoutMultiProductCoreBinding>() {

    companion object {
        private const val ARG_MARKETPLACE_ID = "marketplaceId"
        private const val ARG_PLAN_ID = "planId"

        /**
         * The IDs travel in the arguments Bundle; initData reads them back and falls back to empty
         * strings when they are missing.
         */
        fun newInstance(marketplaceId: String, planId: String): AdAiTargetChartFragment {
            return AdAiTargetChartFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MARKETPLACE_ID, marketplaceId)
                    putString(ARG_PLAN_ID, planId)
                }
            }
        }
    }

    /**
     * Date-type index chosen in the chart; it starts at 0 and is passed to renderChart together
     * with the latest dashboard params.
     */
    private var chartIndex = 0

    private lateinit var chartManager: ChartControlManager
    private lateinit var adapter: ProductSummaryAdapter

    private lateinit var viewModel: AdDashboardViewModel
    private var marketplaceId: String = ""
    private var planId: String = ""
    private var intentTime: IntentTimeBean = IntentTimeBean()
    /**
     * Empty until dashboardLiveData emits, so a date-type change before then renders with an empty
     * map.
     */
    private var queryParams: HashMap<String, Any> = hashMapOf()

    override fun initView() {
        binding.viewRelateOrder.visibility = View.GONE
    }

    override fun initData() {
        marketplaceId = arguments?.getString(ARG_MARKETPLACE_ID).orEmpty()
        planId = arguments?.getString(ARG_PLAN_ID).orEmpty()
        // Calling create on the factory directly makes a new instance on every initData run; it is
        // not kept in a ViewModelStore.
        val currentViewModel = ViewModelProvider.NewInstanceFactory().create(AdDashboardViewModel::class.java)
        viewModel = currentViewModel
        // setupChart must run before the observers are attached, because updateChartSeries uses
        // chartManager as soon as summaries arrive.
        setupChart()
        currentViewModel.summaryLiveData.observe(this, ::updateChartSeries)
        // The tip appears only for an explicit true; null and false do nothing.
        currentViewModel.archivedLiveData.observe(this) { showAlertIfNeeded(it == true) }
        currentViewModel.dashboardLiveData.observe(this) { applyParams(it) }
        refresh()
    }

    override fun refresh() {
        // Returns without loading when the host is not AdAiTargetDetailActivity or the fragment is
        // detached, since the time range comes from that host.
        val holder = activity as? AdAiTargetDetailActivity ?: return
        if (!isAdded) {
            return
        }
        intentTime = holder.getOrCreateTimeBean()
        val timezoneId = MarketplaceUtils.getTimeZoneId(marketplaceId)
        viewModel.loadSummaries(intentTime, timezoneId, planId)
    }

    private fun setupChart() {
        val context = requireContext()
        chartManager = ChartControlManager(context, binding.icChart, binding.rvList)
        adapter = ProductSummaryAdapter(context)
        val chartTitles = arrayListOf(FilterRadioLabels.getLocalizedString(R.string.global_ad_impression))
        chartManager.bindAdapter(adapter, chartTitles)
        chartManager.setMarketplaceId(marketplaceId)
        chartManager.setDateTypeVisible(true)
        chartManager.setDateTypeListener { value ->
            chartIndex = value
            fetchData()
        }
    }

    private fun updateChartSeries(labels: ArrayList<ProductSummaryItemBean>) {
        // X-axis labels are read synchronously from labelsLiveData; if nothing has been posted
        // yet, the chart gets an empty label list.
        val xLabels = viewModel.labelsLiveData.value ?: emptyList<String>()
        chartManager.setData(labels, xLabels)
    }

    private fun fetchData() {
        // Guards the date-type listener path, which reads viewModel and could otherwise throw on
        // an uninitialized lateinit.
        if (this::viewModel.isInitialized) {
            viewModel.renderChart(queryParams, chartIndex)
        }
    }

    private fun showAlertIfNeeded(warningMessageVisible: Boolean) {
        if (warningMessageVisible) {
            Ama4sellerUtils.showArchivedTip(requireContext())
        }
    }

    private fun applyParams(params: HashMap<String, Any>) {
        // The map is replaced rather than merged, so renderChart always sees the most recent
        // dashboard params.
        queryParams = params
        fetchData()
    }
}
