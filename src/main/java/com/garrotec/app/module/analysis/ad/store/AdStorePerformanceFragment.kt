/*
 * Shows store-level ad performance in two tabs, an overview page and a by-type table, each held by
 * a child fragment inside a view pager. refresh() reads the time range, time zone and subtotal
 * flag from the host AdSkuActivity and asks the view model to load data. When data arrives it is
 * stored in dataMap, and the currently selected child is refreshed. The other child is refreshed
 * only when its tab is next selected.
 */
package com.garrotec.app.module.analysis.ad.store

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.base.TabPagerAdapter
import com.garrotec.app.databinding.LayoutSalesProfitAnalyticsStoreBinding
import com.garrotec.app.module.analysis.ad.AdSkuActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.store.overview.AdPerformanceOverviewFragment
import com.garrotec.app.module.analysis.ad.store.table.AdPerformanceTableFragment
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.google.android.material.tabs.TabLayout
import app.chart.TabStyler as TabLayoutHelper

class AdStorePerformanceFragment : BaseBindingFragment2<LayoutSalesProfitAnalyticsStoreBinding>() {

    private lateinit var viewModel: AdStorePerformanceViewModel
    private var selectedTab = 0 //选中的tab
    private var overviewFragment: AdPerformanceOverviewFragment? = null
    private var tableFragment: AdPerformanceTableFragment? = null
    /**
     * Holds the child fragments already refreshed for the current data; it starts with both
     * children, so selecting a tab before the first load refreshes nothing.
     */
    private val fragments = ArrayList<Fragment>()
    private var timeBean = IntentTimeBean()
    private var timeZone = "America/Los_Angeles"
    private var dataMap= HashMap<String, Any>()

    private var includeSubtotal = true

    override fun initView() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(
            AdStorePerformanceViewModel::class.java)
        overviewFragment = AdPerformanceOverviewFragment.newInstance("store")
        tableFragment = AdPerformanceTableFragment()
        val adapter = TabPagerAdapter(childFragmentManager)
        val list = arrayListOf<Fragment>(overviewFragment!!, tableFragment!!)
        adapter.setTitles(arrayListOf(
            ResourceHelper.getString(R.string._PRODUCT_ANALYSIS_TAB_INDICATOR),
            ResourceHelper.getString(R.string.ad_performance_byType)))
        adapter.setFragments(list)
        fragments.addAll(list)

        binding.page.mViewPager.adapter = adapter
        // Setting the limit to the page count keeps both child fragments alive, so neither is
        // rebuilt when the user swipes between tabs.
        binding.page.mViewPager.offscreenPageLimit = list.size
        TabLayoutHelper.configureTabs(requireContext(), binding.page.mTab, true, true, object : TabLayoutHelper.TabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTab = tab.position
                addSelectedFragment()
            }
        })
        binding.page.mTab.setupWithViewPager(binding.page.mViewPager)
        refresh()
        // Each new result empties the refreshed list and then refreshes only the visible tab, so
        // the hidden tab stays stale until it is selected.
        viewModel.adStoreLiveData.observe(this) {
            binding.loading.root.visibility = View.GONE
            setDataMap(it)
            fragments.clear()
            addSelectedFragment()
        }
        viewModel.currentAdBoard.observe(this) {
            binding.loading.root.visibility= View.GONE
        }

        viewModel.popEnabledLiveData.observe(this) {
            if (it){
                Ama4sellerUtils.showPopup(requireContext())
            }
        }
    }

    /**
     * Runs refresh() in the apply block of the selected tab's fragment only if it is not yet in
     * the list, then records it. Any position other than 0 or 1 does nothing.
     */
    private fun addSelectedFragment() {
        when (selectedTab) {
            0 -> {
                overviewFragment?.apply {
                    if (!fragments.contains(this)) {
                        refresh()
                        fragments.add(this)
                    }
                }
            }
            1 -> {
                tableFragment?.apply {
                    if (!fragments.contains(this)) {
                        refresh()
                        fragments.add(this)
                    }
                }
            }
        }
    }

    override fun initData() {
        binding.rvList.visibility = View.GONE
        binding.space.visibility = View.GONE
        binding.coordinatorLayout.setBackgroundResource(R.color.home_bg_color)
        binding.layout2.setBackgroundResource(R.color.home_bg_color)
    }

    /**
     * The host activity must be an AdSkuActivity, or the cast throws; while the fragment is
     * detached, nothing is read or loaded.
     */
    override fun refresh() {
        if (isAdded) {
            timeBean = (activity as AdSkuActivity).getTimeBean()
            timeZone = (activity as AdSkuActivity).getTimeZone()
            includeSubtotal = (activity as AdSkuActivity).getIncludeSubtotal()
            binding.loading.root.visibility = View.VISIBLE
            // The loading view is shown even when the view model is not yet set, so a call before
            // initView shows the spinner without starting a load.
            if (::viewModel.isInitialized) {
                viewModel.loadStorePerformance(timeZone,timeBean, "store", "", "",includeSubtotal,getOverviewMode())
            }
        }
    }

    fun getDataMap(): HashMap<String, Any>{
        return dataMap
    }
    
    /**
     * Falls back to 541 when the overview fragment has not been created.
     */
    fun getOverviewMode(): Int{
        return overviewFragment?.getRangeDays() ?: 541
    }

    fun getTimeBean(): IntentTimeBean{
        return timeBean
    }
    
    fun getIncludeSubtotal(): Boolean{
        return includeSubtotal
    }

    /**
     * Passes the bean to the activity only. The local timeBean changes on the next refresh().
     */
    fun applyTimeBean(timeBean: IntentTimeBean){
        if (isAdded)(activity as AdSkuActivity).updateTimeBean(timeBean)
    }

    fun setDataMap(dataMap: HashMap<String, Any>){
        this.dataMap = dataMap
    }

}
