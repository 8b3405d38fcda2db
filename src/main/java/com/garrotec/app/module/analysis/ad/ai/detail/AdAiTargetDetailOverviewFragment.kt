/*
 * Shows a chart of ad performance for one plan inside AdAiTargetDetailActivity. initData reads the
 * marketplace and plan arguments, creates the view model, builds the chart, subscribes to the view
 * model, and then calls refresh. refresh asks the view model for keyword performance over the
 * activity's time range. Each dashBoardData emission becomes queryParams and triggers a render for
 * the selected date tab, and summaryItems then fills the chart. Picking a new date tab renders
 * again with the last stored queryParams.
 */
package com.garrotec.app.module.analysis.ad.ai.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.chart.TrendChartController as ChartControlManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutMultiProductCoreBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import app.marketplace.MarketplaceUtils as TimezoneUtils

class AdAiTargetDetailOverviewFragment : BaseBindingFragment2<LayoutMultiProductCoreBinding>() {

    // 图表 UI Manager
    private lateinit var mChartControlManager: ChartControlManager
    private lateinit var mAdapter: MultiProductAdapter

    private lateinit var viewModel: AdAiTargetDetailViewModel

    // Params
    private var marketplaceId = ""
    private var planId = ""
    /**
     * Date tab index from the chart's date-type selector; it is 0 until the user picks a tab.
     */
    private var selectedTab = 0
    private var intentTimeBean = IntentTimeBean()
    /**
     * Stays an empty map until dashBoardData first emits, so a tab change before that renders with
     * no parameters.
     */
    private var queryParams = hashMapOf<String, Any>()

    private fun initChartManager() {
        mChartControlManager = ChartControlManager(
            requireContext(),
            binding.icChart,
            binding.rvList
        )
        mAdapter = MultiProductAdapter(requireContext())
        mChartControlManager.bindAdapter(
            mAdapter,
            arrayListOf(
                ResourceHelper.getString(R.string.global_ad_impression)
            )
        )
        mChartControlManager.setMarketplaceId(marketplaceId)
        mChartControlManager.setDateTypeVisible(true)
        // Stores the tab index and re-renders through requestData with the current queryParams,
        // without fetching performance again.
        mChartControlManager.setDateTypeListener {
            selectedTab = it
            requestData()
        }
    }

    private fun requestData() {
        // The chart callback may fire before the view model has been created
        if (::viewModel.isInitialized) {
            viewModel.renderDashBoard(queryParams, selectedTab)
        }
    }

    override fun initView() {
        // Hides the related-order view in the shared layout.
        binding.viewRelateOrder.visibility =
            View.GONE
    }

    override fun refresh() {
        val context = activity
        // No request is made when the fragment is detached or hosted by a different activity,
        // because the time range comes from that activity.
        if (!isAdded || context !is AdAiTargetDetailActivity) {
            return
        }
        intentTimeBean = context.getOrCreateTimeBean()
        val terminalTz = TimezoneUtils.getTimeZoneId(marketplaceId)
        viewModel.getAdPerformanceTargetKeyword(intentTimeBean, terminalTz!!, planId)
    }

    override fun initData() {
        // A missing argument becomes an empty string.
        marketplaceId = arguments?.getString("marketplaceId").orEmpty()
        planId = arguments?.getString("planId").orEmpty()

        // The instance is obtained through the fragment's ViewModelStore, which keeps it.
        viewModel = ViewModelProvider(this).get(
            AdAiTargetDetailViewModel::class.java)
        // This must run before the observers below, because the summaryItems observer uses
        // mChartControlManager.
        initChartManager()
        // dateLabels is read when the items arrive, so if no labels are set yet the chart gets an
        // empty list.
        viewModel.summaryItems.observe(this) {
            mChartControlManager.setData(
                it,
                viewModel.dateLabels.value.orEmpty()
            )
        }
        // The archived tip appears only on a true value.
        viewModel.permissionFlag.observe(this) {
            if (it) {
                Ama4sellerUtils.showArchivedTip(
                    this.requireContext()
                )
            }
        }
        viewModel.dashBoardData.observe(this) {
            queryParams = it
            requestData()
        }
        refresh()
    }

    companion object {
        /**
         * The keys must match the keys that initData reads.
         */
        fun newInstance(marketplaceId: String, planId: String): AdAiTargetDetailOverviewFragment {
            return AdAiTargetDetailOverviewFragment().apply {
                arguments = Bundle().apply {
                    putString("marketplaceId", marketplaceId)
                    putString("planId", planId)
                }
            }
        }
    }
}
