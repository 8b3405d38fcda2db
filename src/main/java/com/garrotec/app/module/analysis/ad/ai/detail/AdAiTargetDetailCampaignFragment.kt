/*
 * Lists the campaigns of one plan in one marketplace inside an AdAiTargetDetailActivity host.
 * initView reads the marketplace and plan ids, takes the date range bean from the host for the
 * adapter, observes the view model's error and campaign LiveData and starts the first refresh.
 * refresh reads a fresh time bean and keyword from the host and requests campaigns with the
 * marketplace's time zone and the plan id. Results reach the screen only through the observers,
 * which swap between the list and a lazily inflated empty view. Pull-to-refresh scrolls to the top
 * and then runs refresh.
 */
package com.garrotec.app.module.analysis.ad.ai.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment2
import app.adapter.ad.AdManagerAdapter as AdAiTargetDetailAdapter
import com.garrotec.app.databinding.LayoutShipDetailBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import app.marketplace2.Marketplace as MarketplaceHelper
import app.marketplace.MarketplaceUtils as TimezoneUtils

class AdAiTargetDetailCampaignFragment : BaseBindingFragment2<LayoutShipDetailBinding>() {
    /**
     * Stays empty when the argument is missing, and is used for both the currency symbol and the
     * time zone lookup.
     */
    private var marketplaceId: String = ""
    private var planId: String = ""

    /**
     * Replaced from the host in initView and on each refresh, while the adapter keeps the instance
     * it was given in initView.
     */
    private var intentTimeBean: IntentTimeBean = IntentTimeBean()
    private var detailKey: String = ""
    private lateinit var viewModel: AdAiTargetDetailViewModel
    private lateinit var mAdapter: AdAiTargetDetailAdapter
    lateinit var mEmpty: View

    override fun initView() {
        marketplaceId = arguments?.getString("marketplaceId") ?: ""
        planId = arguments?.getString("planId") ?: ""
        viewModel =
            ViewModelProvider.NewInstanceFactory().create(AdAiTargetDetailViewModel::class.java)
        // The symbol is fixed for the adapter's lifetime because it is resolved once here.
        val currency = MarketplaceHelper.getCurrencySymbol(marketplaceId)
        // The host must be an AdAiTargetDetailActivity. This cast throws otherwise, unlike the
        // `is` check in refresh().
        intentTimeBean =
            (activity as AdAiTargetDetailActivity).getOrCreateTimeBean()

        mAdapter =
            AdAiTargetDetailAdapter(requireContext(), currency, intentTimeBean)
        binding.list.run {
            layoutManager =
                LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        binding.refreshLoading.setOnRefreshListener { reloadList() }
        viewModel.errorLiveData.observe(
            this,
            Observer {
                // Shows the empty view on any load error, hiding stale rows.
                binding.refreshLoading.isRefreshing = false
                showEmptyState()
            })
        viewModel.campaignList.observe(
            this,
            Observer { list ->
                if (list.isEmpty()) {
                    showEmptyState()
                } else {
                    // The list is made visible before the new items are set, and this also stops
                    // the refresh spinner.
                    showList()
                    mAdapter.setItems(list)
                }
            })

        binding.refreshLoading.setOnRefreshListener { reloadList() }

        refresh()
    }

    override fun initData() {
        binding.clFilter.root.visibility = View.GONE
        // Adds a 10 dp top padding, converted to pixels, because the filter bar above is hidden.
        binding.list.setPadding(0,ScreenUtils.dp2pxFloat(10).toInt(),0,0)

    }

    private fun showEmptyState() {
        binding.refreshLoading.isRefreshing = false
        if (!this::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    private fun showList() {
        binding.refreshLoading.isRefreshing = false
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    private fun reloadList() {
        // Skips the reload once the fragment is detached, since refresh needs the host activity.
        if (!isAdded) {
            return
        }
        try {
            binding.list.scrollToPosition(0)
        } catch (e: Exception) {

        }
        refresh()
    }

    override fun refresh() {
        if (!isAdded) {
            return
        }
        // With another host, nothing is fetched and the spinner is left as it was.
        if (activity is AdAiTargetDetailActivity) {
            binding.refreshLoading.isRefreshing = true
            intentTimeBean =
                (activity as AdAiTargetDetailActivity).getOrCreateTimeBean()
            detailKey =
                (activity as AdAiTargetDetailActivity).keyword
            viewModel.fetchCampaignList(
                intentTimeBean,
                TimezoneUtils.getTimeZoneId(marketplaceId)!!,
                planId
            )
        }
    }

    companion object {
        /**
         * Both ids go into the arguments bundle, which initView reads back by the same keys.
         */
        fun newInstance(marketplaceId: String, planId: String) =
            AdAiTargetDetailCampaignFragment().apply {
                val bundle = Bundle()
                bundle.putString("marketplaceId", marketplaceId)
                bundle.putString("planId", planId)
                arguments = bundle
            }
    }


}
