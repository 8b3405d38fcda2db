/*
 * Shows a refreshable, paged list of ad campaign rows for the ASIN chosen in the host
 * AdAsinPerformanceDetailActivity. The "type" argument picks between loading by SKU and loading by
 * ASIN. On each load it reads the time range, ASIN and keyword from the activity, passes the shop
 * id and time range to the adapter, and asks the view model for the current page. An empty view is
 * inflated once and then toggled against the list.
 */
package com.garrotec.app.module.analysis.ad.asin.detail.campaign

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.base.LazyBasePageFragment
import com.garrotec.app.databinding.LayoutShipDetailBinding
import com.garrotec.app.module.analysis.ad.asin.detail.AdAsinPerformanceDetailActivity
import com.garrotec.app.module.analysis.ad.bean.AdCampaignBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import adasinperformance.AdAsinPerformanceCampaignAdapter
import adcampaign.AdCampaignViewModel as AdRelateCampaignViewModel

class AdAsinPerformanceCampaignFragment : LazyBasePageFragment<AdCampaignBean, LayoutShipDetailBinding>() {
    companion object {
        /**
         * The "type" value is read back in initLazyLoad; only "sku" selects loadBySku, and every
         * other value selects loadByAsin.
         */
        fun create(type: String): AdAsinPerformanceCampaignFragment {
            val fragment = AdAsinPerformanceCampaignFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * This stays uninitialized until the first showEmptyState, which is why showList checks
     * isInitialized before hiding it.
     */
    lateinit var mEmpty: View
    private var type = ""
    private var shopId: String = ""
    private var timeBean = IntentTimeBean()
    private var asin: String = ""

    override fun showEmptyState() {
        binding.refreshLoading.isRefreshing = false
        // The stub is inflated only on the first empty state; later calls make the already
        // inflated view visible again.
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun initLazyLoad() {
        val filterBinding = binding.clFilter
        filterBinding.root.visibility = View.GONE
        // Missing arguments or a missing key give "", which falls through to loadByAsin.
        type = arguments?.getString("type") ?:""
        // viewModel
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdRelateCampaignViewModel::class.java)
        mAdapter = AdAsinPerformanceCampaignAdapter(requireContext())


        // 列表初始化
        setNoUpList(binding.list)
        binding.refreshLoading.setOnRefreshListener { refreshData() }
        // Every emission stops the spinner and shows the empty state, whatever value it carries.
        viewModel.loadStateHolder.observe(this){
            binding.refreshLoading.isRefreshing = false
            showEmptyState()
        }
    }

    override fun showLoading() {
        if (!isActive()) {
            return
        }
        binding.refreshLoading.isRefreshing = true
        val currentAccount = UserAccountManager.getCurrentAccount()
        // With no current account, -1 is passed as the local shop id.
        shopId = UserAccountManager.getShopId(currentAccount?.localShopId ?: -1)
        // The host must be AdAsinPerformanceDetailActivity or the cast throws; its values are read
        // again on every load, so changes there apply on the next load.
        timeBean = (activity as AdAsinPerformanceDetailActivity).getTimeBean()
        asin = (activity as AdAsinPerformanceDetailActivity).getAsin()
        val keyword = (activity as AdAsinPerformanceDetailActivity).getKeyword()
        if (hasAdapter()){
            (mAdapter as AdAsinPerformanceCampaignAdapter).shopId = shopId
            (mAdapter as AdAsinPerformanceCampaignAdapter).timeBean = timeBean
        }
        if (hasViewModel()) {
            if (type == "sku") {
                (viewModel as AdRelateCampaignViewModel).loadBySku(timeBean, asin, page, keyword)
            } else {
                (viewModel as AdRelateCampaignViewModel).loadByAsin(timeBean, asin, page, keyword)
            }
        }
    }

    private fun refreshData() {
        if (!isActive()) {
            return
        }
        // Resetting to page 1 and clearing the adapter makes the reload replace the old rows
        // instead of appending to them.
        page = 1
        if (hasAdapter()){
            mAdapter.clearItems()
        }
        showLoading()
    }

    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    /**
     * A failed load falls back to the empty view rather than a separate error view.
     */
    override fun onLoadError() {
        showEmptyState()
    }

    override fun showList() {
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }
}
