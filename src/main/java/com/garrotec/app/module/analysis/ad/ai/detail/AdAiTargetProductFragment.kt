/*
 * Lists the campaigns of one plan in a pull-to-refresh list, with an empty view when there are
 * none. The marketplace and plan ids travel in the fragment arguments created by newInstance. The
 * date range comes from the host AdAiTargetDetailActivity each time a load is made. Each load goes
 * through the view model, and its campaign or load-state results toggle between the list and the
 * empty view.
 */
package com.garrotec.app.module.analysis.ad.ai.detail

import app.adapter.ad.AdDashboardViewModel
import app.adapter.ad.AdManagerAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.databinding.LayoutShipDetailBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import app.base.BaseBindingFragment2
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace

class AdAiTargetProductFragment : BaseBindingFragment2<LayoutShipDetailBinding>() {
    lateinit var mEmpty: View
    private var marketplaceId: String = ""
    private var planId: String = ""
    private lateinit var viewModel: AdDashboardViewModel
    private var intentTime = IntentTimeBean()
    private var sku:String = ""

    private lateinit var mAdapter: AdManagerAdapter

    companion object {
        /**
         * The caller must use this factory, because initData reads both ids back from these
         * argument keys and defaults them to empty strings.
         */
        fun newInstance(marketplaceId: String, planId: String): AdAiTargetProductFragment {
            return AdAiTargetProductFragment().apply {
                arguments = Bundle().apply {
                    putString("marketplaceId", marketplaceId)
                    putString("planId", planId)
                }
            }
        }
    }

    /**
     * The empty layout is a stub inflated on first use; later calls only make it visible again.
     */
    private fun showEmpty() {
        binding.refreshLoading.isRefreshing = false
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    private fun showList() {
        binding.refreshLoading.isRefreshing = false
        // Before the stub is inflated there is no empty view to hide.
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    /**
     * Does nothing once the fragment is detached. Scroll errors are swallowed, so the reload still
     * runs.
     */
    private fun scrollAndReload(){
        if (!isAdded) {
            return
        }
        try {
            binding.list.scrollToPosition(0)
        } catch (e: Exception) {
        }
        refresh()
    }

    override fun initData() {
        marketplaceId = arguments?.getString("marketplaceId")?: ""
        planId = arguments?.getString("planId")?: ""
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdDashboardViewModel::class.java)
        // The currency symbol for the marketplace goes to the adapter for showing amounts.
        val domain = Marketplace.getCurrencySymbol(marketplaceId)

        // The adapter receives the time bean read here; refresh later reads it again for each
        // request.
        intentTime = (activity as AdAiTargetDetailActivity).getOrCreateTimeBean()
        mAdapter = AdManagerAdapter(requireContext(), domain, intentTime)

        binding.list.apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            this.adapter = mAdapter
        }

        binding.refreshLoading.setOnRefreshListener {
            scrollAndReload()
        }

        // Any load-state emission stops the spinner and shows the empty view.
        viewModel.loadState.observe(this) {
            binding.refreshLoading.isRefreshing = false
            showEmpty()
        }

        viewModel.campaignLiveData.observe(this) {
            // An empty campaign list shows the empty view and leaves the adapter's old items in
            // place.
            if (it.isEmpty()) {
                showEmpty()
            } else {
                showList()
                mAdapter.setItems(it)
            }
        }

        binding.refreshLoading.setOnRefreshListener { scrollAndReload() }
        refresh()
    }

    override fun initView() {
        binding.clFilter.root.visibility = View.GONE
        binding.list.setPadding(0, ScreenUtils.dp2pxInt(10), 0, 0)
    }

    override fun refresh() {
        // Loads only while the fragment is attached and its host is AdAiTargetDetailActivity;
        // otherwise the spinner is left untouched.
        if (!isAdded || activity == null) { return }
        if (activity is AdAiTargetDetailActivity) {
            binding.refreshLoading.isRefreshing = true
            intentTime = (activity as AdAiTargetDetailActivity).getOrCreateTimeBean()
            sku = (activity as AdAiTargetDetailActivity).keyword
            // The time zone is derived from the marketplace on each call, matching the
            // marketplace-local dates of the range.
            val tz = MarketplaceUtils.getTimeZoneId(marketplaceId)

            viewModel.loadCampaignList(intentTime, tz, planId)
        }
    }
}
