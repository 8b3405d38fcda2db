/*
 * Shows the store-level sales profit page: a horizontal strip of metric cards above a three-tab
 * pager holding the overview, cost and contrast pages. refresh reads the time range, time zone and
 * marketplace from SalesProfitAnalysisActivity and asks SalesProfitAnalysisStoreViewModel to load.
 * The view model's LiveData then fills the public summary, taxRate, productSummaries and
 * dayAsinProfits fields and the card adapter. The fragments list records which tab pages have
 * loaded since the last data arrived, so a page's loadData runs at most once per load and only
 * when its tab is selected.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.store

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.base.TabPagerAdapter
import com.garrotec.app.databinding.LayoutSalesProfitAnalyticsStoreBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.garrotec.app.module.analysis.salesprofit.analysis.store.cost.SalesProfitAnalysisContrastFragment
import com.garrotec.app.module.analysis.salesprofit.analysis.store.cost.SalesProfitAnalysisCostFragment
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.util.ResourceHelper
import com.google.android.material.tabs.TabLayout
import overview.OverviewFragment
import app.summary.ProductSummaryAdapter as SummaryAdapter
import app.chart.TabStyler as TabLayoutHelper

class SalesProfitAnalysisStoreFragment: BaseBindingFragment2<LayoutSalesProfitAnalyticsStoreBinding>() {
    private lateinit var adapter: SummaryAdapter
    private lateinit var viewModel: SalesProfitAnalysisStoreViewModel

    var intentTime = IntentTimeBean()
        private set
    /**
     * Default zone, used until refresh reads the zone from the activity.
     */
    var timeZone = "America/Los_Angeles"
        private set
    var summary = SalesProfitSummary()
    var taxRate = TaxRateBean()
    /**
     * Not the pager's page list: it holds the pages already loaded for the current data and is
     * cleared when new summary items arrive.
     */
    private val fragments = arrayListOf<Fragment>()

    /**
     * Position of the selected tab; addCurrentFragment loads only this page.
     */
    private var currentTab = 0
    private lateinit var overviewFragment: OverviewFragment
    private lateinit var contrastFragment: SalesProfitAnalysisContrastFragment
    private lateinit var costFragment: SalesProfitAnalysisCostFragment

    var productSummaries = arrayListOf<ProductSummaryItemBean>()
    var dayAsinProfits = ArrayList<DayAsinProfit>()

    override fun initData() {
    }

    override fun initView() {
        adapter = SummaryAdapter(requireContext())
        adapter.setShowYoy(false)
        viewModel = ViewModelProvider.NewInstanceFactory().create(SalesProfitAnalysisStoreViewModel::class.java)

        binding.rvList.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvList.adapter = adapter
        overviewFragment = OverviewFragment()
        contrastFragment = SalesProfitAnalysisContrastFragment()
        costFragment = SalesProfitAnalysisCostFragment()
        val titles = arrayListOf<String>()
        // This order fixes tab positions 0, 1 and 2, which both the titles below and
        // addCurrentFragment rely on.
        val fragmentList = arrayListOf<Fragment>(overviewFragment, costFragment, contrastFragment)
        // This local name shadows the adapter field for the rest of initView, which is why the
        // observer below writes this.adapter.
        val adapter = TabPagerAdapter(childFragmentManager)

        adapter.setTitles(arrayListOf(*Array(3) {
            when (it) {
                0 -> ResourceHelper.getString(R.string.reports_diy_demos_type_group_Summary)
                1 -> ResourceHelper.getString(R.string._SALES_ANALYSIS_COST_STRUCTURE)
                2 -> ResourceHelper.getString(R.string._SALES_ANALYSIS_COST_COMPARE_SALE)
                else -> ""
            }
        }))
        adapter.setFragments(fragmentList)
        // Seeding the loaded set with all three pages makes tab selection a no-op until the first
        // summary items clear it.
        fragments.addAll(fragmentList)
        binding.page.mViewPager.adapter = adapter
        // Keeps all three pages alive, so a page that has loaded keeps its content when the user
        // switches tabs.
        binding.page.mViewPager.offscreenPageLimit = fragmentList.size
        TabLayoutHelper.configureTabs(requireContext(), binding.page.mTab, true, true, object : TabLayoutHelper.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentTab = tab.position
                addCurrentFragment()
            }

        })
        binding.page.mTab.setupWithViewPager(binding.page.mViewPager)
        // The first load starts before the observers are attached; LiveData still hands them the
        // latest value once they are.
        refresh()
        // The view model posts summary, chart and tax before the item list from the same callback,
        // so these fields are already current when this observer runs.
        viewModel.summaryItemsLiveData.observe(this) {
            productSummaries = it
            if (this::adapter.isInitialized) this.adapter.setItems(it)
            // Clearing marks every page as stale so each reloads on its next selection, and the
            // current tab reloads at once.
            fragments.clear()
            addCurrentFragment()
            hideLoadingView()
        }
        viewModel.summaryLiveData.observe(this) {
            summary = it
        }
        viewModel.chartLiveData.observe(this) {
            dayAsinProfits = it
        }
        viewModel.taxLiveData.observe(this) {
            taxRate = it
        }
        // Any status value hides the loading view, so a failed load does not leave it on screen.
        viewModel.statusLiveData.observe(this) {
            hideLoadingView()
        }
    }

    // Loads the selected tab's page once after each data refresh.
    private fun addCurrentFragment() {
        when (currentTab) {
            0 -> {
                if (::overviewFragment.isInitialized && !fragments.contains(overviewFragment)) {
                    overviewFragment.loadData()
                    fragments.add(overviewFragment)
                }
            }
            1 -> {
                if (::costFragment.isInitialized && !fragments.contains(costFragment)) {
                    costFragment.loadData()
                    fragments.add(costFragment)
                }
            }
            2 -> {
                if (::contrastFragment.isInitialized && !fragments.contains(contrastFragment)) {
                    contrastFragment.loadData()
                    fragments.add(contrastFragment)
                }
            }
        }
    }

    /**
     * The initialization checks let this run before initView without throwing; in that case
     * nothing loads.
     */
    override fun refresh() {
        if (!isAdded) return
        intentTime = (activity as SalesProfitAnalysisActivity).getIntentTime()
        timeZone = (activity as SalesProfitAnalysisActivity).getTimeZone()
        val marketplaceId = (activity as SalesProfitAnalysisActivity).getMarketplaceId()
        if (::adapter.isInitialized) adapter.setMarketplaceId(marketplaceId)
        if (::viewModel.isInitialized) {
            showLoadingView()
            viewModel.loadProfits(timeZone, intentTime)
        }
    }

    private fun hideLoadingView() {
        binding.loading.root.visibility = View.GONE
    }

    private fun showLoadingView() {
        binding.loading.root.visibility = View.VISIBLE
    }
}
