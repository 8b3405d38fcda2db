/*
 * Lists the products under one AI-targeting plan, sorted by spend descending, ten per page, with
 * pull-to-refresh and an empty state. requestData does the one-time setup: it reads the arguments,
 * hides the filter bar, creates the view model and adapter, and hands the adapter to the base
 * list. setupView then sends each page request, using the host activity's time range and the
 * marketplace time zone. The showList, showEmpty, showError and hideLoading overrides switch
 * between the list, the empty view and the refresh spinner. Tapping a row that has a SKU opens
 * AdAiTargetProductDetailActivity with the same marketplace, plan and time range.
 */
package com.garrotec.app.module.analysis.ad.ai.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ad.performance.AdAsinKeywordAdapter
import com.garrotec.app.module.analysis.ad.asin.detail.kp.AdAsinPerformanceKeywordProductViewModel
import app.base.BaseListFragment
import com.garrotec.app.databinding.LayoutShipDetailBinding
import app.marketplace.MarketplaceUtils
import com.garrotec.app.module.analysis.ad.asin.detail.kp.AdAsinPerformanceKeywordProductBean
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class AdAiTargetProductListFragment : BaseListFragment<Any, LayoutShipDetailBinding>() {

    companion object {
        private const val ARG_MARKETPLACE_ID = "marketplaceId"
        private const val ARG_PLAN_ID = "planId"

        fun newInstance(marketplaceId: String, planId: String): AdAiTargetProductListFragment {
            return AdAiTargetProductListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MARKETPLACE_ID, marketplaceId)
                    putString(ARG_PLAN_ID, planId)
                }
            }
        }
    }

    private var marketplaceId: String = ""
    private var planId: String = ""
    private var emptyView: View? = null
    /**
     * Shared by all page requests: the sort keys are set once in requestData, while currentPage
     * and pageSize are overwritten on each setupView call.
     */
    private val queryParams: HashMap<String, Any> = hashMapOf()

    override fun requestData() {
        marketplaceId = arguments?.getString(ARG_MARKETPLACE_ID).orEmpty()
        planId = arguments?.getString(ARG_PLAN_ID).orEmpty()
        binding.clFilter.root.visibility = View.GONE
        // 10 dp converted to pixels for the left, top and right edges; the bottom padding stays 0.
        val padding = ScreenUtils.dp2pxFloat(10).toInt()
        binding.list.setPadding(padding, padding, padding, 0)
        // Calling create directly makes a fresh instance that is not kept in a ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdAsinPerformanceKeywordProductViewModel::class.java)
        queryParams["sortColumn"] = "spend"
        queryParams["sortType"] = "desc"
        val currentAdapter = AdAsinKeywordAdapter(requireContext(), "sku")
        currentAdapter.setMarketplaceId(marketplaceId)
        currentAdapter.setClickListener(object : AdAsinKeywordAdapter.ItemClickListener {
            override fun onItemClick(bean: AdAsinPerformanceKeywordProductBean?) {
                // Rows without a SKU are ignored, since the detail screen is keyed by it.
                val sku = bean?.sku.orEmpty()
                if (sku.isEmpty()) {
                    return
                }
                // The time range passed on comes from the host, so navigation happens only inside
                // AdAiTargetDetailActivity.
                val holder = activity as? AdAiTargetDetailActivity ?: return
                val intent = Intent(requireContext(), AdAiTargetProductDetailActivity::class.java).apply {
                    putExtra("marketplaceId", marketplaceId)
                    putExtra("planId", planId)
                    putExtra("sku", sku)
                    putExtra("intent_time", holder.getOrCreateTimeBean())
                }
                startActivity(intent)
            }
        })
        mAdapter = currentAdapter
        // Pull-to-refresh goes through reload, which restarts from the first page.
        binding.refreshLoading.setOnRefreshListener { onRefreshTriggered() }
        initListWithLoad(binding.list)
    }

    override fun setupView() {
        val holder = activity as? AdAiTargetDetailActivity ?: return
        // Skips the request when the fragment is detached or no view model has been assigned yet.
        if (!isAdded || !hasViewModel()) {
            return
        }
        // pageNumber is the base list's current page; reload resets it through resetPage before
        // requesting.
        queryParams["currentPage"] = pageNumber
        queryParams["pageSize"] = 10
        // The spinner is turned on here and turned off in hideLoading, which showEmpty also calls.
        binding.refreshLoading.isRefreshing = true
        val viewModel = this.viewModel as AdAsinPerformanceKeywordProductViewModel
        val intentTime = holder.getOrCreateTimeBean()
        val timezoneId = MarketplaceUtils.getTimeZoneId(marketplaceId)
        viewModel.requestAiTargetProducts(intentTime, timezoneId, planId, queryParams)
    }

    override fun showList() {
        emptyView?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    /**
     * A failed load shows the same empty view as an empty result.
     */
    override fun showError() {
        showEmpty()
    }

    override fun showEmpty() {
        hideLoading()
        // The stub is inflated once, on first use; later calls only toggle its visibility.
        if (emptyView == null) {
            emptyView = binding.empty.inflate()
        }
        emptyView?.visibility = View.VISIBLE
        binding.list.visibility = View.GONE
    }

    fun reload() {
        if (!isAdded || !hasViewModel()) {
            return
        }
        // Resets paging and scrolls to the top before setupView requests the first page again, so
        // old rows are not shown at a stale offset.
        resetPage()
        binding.list.scrollToPosition(0)
        setupView()
    }

    private fun onRefreshTriggered() {
        reload()
    }
}
