/*
 * Shows ad placement data as a trend chart with a product list. initView creates the view model
 * and passes each placement result, with the current dates, to the chart controller. initData then
 * builds that controller. Picking a date type stores its index and calls refresh, which reloads
 * through the view model using the host activity's query.
 */
package com.garrotec.app.module.analysis.ad.manager.placement.detail

import androidx.lifecycle.ViewModelProvider
import app.chart.TrendChartController as ChartControlManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutAdPlacementChartBinding
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.ResourceHelper

class AdPlacementDetailChartFragment : BaseBindingFragment2<LayoutAdPlacementChartBinding>() {
    private lateinit var viewModel: AdPlacementDetailViewModel
    private var selectedIndex = 0
    private lateinit var mChartControlManager: ChartControlManager

    private lateinit var mAdapter: MultiProductAdapter
    private var shopId: String = ""

    override fun initView() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdPlacementDetailViewModel::class.java)

        // The observer uses mChartControlManager, which initChartManager assigns, so it depends on
        // initData running before the first value arrives.
        viewModel.placementLiveData.observe(this) {
            mChartControlManager.setData(it!!, viewModel.dateLiveData.value ?: emptyList())
        }
    }

    override fun initData() {
        initChartManager()
    }

    private fun initChartManager() {
        mChartControlManager = ChartControlManager(requireContext(), binding.icChart, binding.rvList)
        mAdapter = MultiProductAdapter(requireContext())
        UserAccountManager.currentAccount().let {
            // Without a current account, -1 is passed as the local shop id.
            shopId = UserAccountManager.getShopId(it?.localShopId ?: -1)
        }
        mChartControlManager.apply {
            bindAdapter(mAdapter, arrayListOf(ResourceHelper.getString(R.string.global_ad_impression)))
            setMarketplaceId(shopId)
            setDateTypeVisible(true)
        }
        // Reload the chart data whenever another entry is selected
        mChartControlManager.setDateTypeListener {
            selectedIndex = it
            refresh()
        }
    }

    override fun refresh() {
        // The guard keeps the activity casts below from running while detached, and the host must
        // be an AdPlacementDetailActivity.
        if (isAdded) {
            viewModel.loadPlacementItems((activity as AdPlacementDetailActivity).getQueryMap(), (activity as AdPlacementDetailActivity).getQueryType(), selectedIndex)
        }
    }
}
