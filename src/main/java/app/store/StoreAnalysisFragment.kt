/*
 * Hosts two tabbed child pages for store ad performance, an overview and a table, and loads the
 * data they share. initData builds both pages, links the tabs to the pager, starts a load through
 * refresh and observes the view model. When new data arrives the list of refreshed pages is
 * cleared, so the selected tab's page refreshes at once and the other refreshes when its tab is
 * next selected. The child pages read the data map, time bean, date type and include-all flag back
 * through the public getters.
 */
package app.store

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSalesProfitAnalyticsStoreBinding
import com.garrotec.app.module.analysis.ad.AdSkuActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.chart.TabStyler
import ad.performance.AdPerformanceFragment
import ad.performance2.AdPerformanceTableFragment
import app.base.BaseBindingFragment2
import app.base.PageFragmentAdapter

class StoreAnalysisFragment : BaseBindingFragment2<LayoutSalesProfitAnalyticsStoreBinding>() {

    private var viewModel: AdDashBoardViewModel? = null
    private var tabPosition = 0

    private var overviewFragment: AdPerformanceFragment? = null
    private var tableFragment: AdPerformanceTableFragment? = null
    /**
     * Pages that have refreshed since the last data load; a page missing from this list is
     * refreshed once when its tab is shown.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    private var intentTimeBean = IntentTimeBean()
    private var timezone = "America/Los_Angeles"
    private var dataMap = HashMap<String, Any>()
    private var includeAll = true

    /**
     * Refreshes the selected tab's page at most once per data load: if the page is not yet in
     * fragments, it is refreshed and then added. Tab positions other than 0 and 1 do nothing.
     */
    private fun attachCurrentFragment() {
        when (tabPosition) {
            0 -> {
                overviewFragment?.let { overview ->
                    if (!fragments.contains(overview)) {
                        overview.refresh()
                        fragments.add(overview)
                    }
                }
            }
            1 -> {
                tableFragment?.let { table ->
                    if (!fragments.contains(table)) {
                        table.refresh()
                        fragments.add(table)
                    }
                }
            }
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdDashBoardViewModel::class.java)
        overviewFragment = AdPerformanceFragment.newInstance("store")
        tableFragment = AdPerformanceTableFragment()

        var mFragments: MutableList<Fragment>
        val mTitles = ArrayList<CharSequence>()
        val adapter = PageFragmentAdapter(childFragmentManager)
        mFragments = ArrayList<Fragment>()
        mFragments.add(overviewFragment!!)
        mFragments.add(tableFragment!!)

        mTitles.add(FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_TAB_INDICATOR))
        mTitles.add(FilterRadioLabels.getLocalizedString(R.string.ad_performance_byType))
        adapter.setTitles(mTitles)
        adapter.setDatas(mFragments)
        // Both pages start out marked as refreshed, so selecting a tab before the first data
        // arrives triggers no extra refresh.
        fragments.addAll(mFragments)
        binding.page.mViewPager.adapter = adapter
        // With two pages the limit is 2, which keeps both pages alive while off screen.
        binding.page.mViewPager.offscreenPageLimit = mFragments.size

        TabStyler.configureTabs(requireContext(), binding.page.mTab, true, true, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabPosition = tab.position
                attachCurrentFragment()
            }
        })
        binding.page.mTab.setupWithViewPager(binding.page.mViewPager)

        refresh()
        viewModel?.adPerformanceData?.observe(this) {
            binding.loading.root.visibility = View.GONE
            dataMap = it
            // Clearing marks every page as stale; only the visible tab's page refreshes now, and
            // the other waits until its tab is selected.
            fragments.clear()
            attachCurrentFragment()

        }
        viewModel?.loadStateHolder?.observe(this) {
            binding.loading.root.visibility = View.GONE
        }
        viewModel!!.withinRangeData.observe(this) {
            if (it) {
                Ama4sellerUtils.showArchivedTip(requireContext())
            }
        }
    }

    override fun initView() {
        binding.rvList.visibility = View.GONE
        binding.space.visibility = View.GONE
        binding.coordinatorLayout.setBackgroundResource(R.color.home_bg_color)
        binding.layout.setBackgroundResource(R.color.home_bg_color)
    }

    override fun refresh() {
        // Returns early when the fragment is not attached. The time range, timezone and pop mode
        // are read from the host, which must be an AdSkuActivity or the cast throws.
        if (!isAdded) return
        intentTimeBean = (activity as AdSkuActivity).getOrCreateTimeBean()
        timezone = (activity as AdSkuActivity).timeZoneId
        includeAll = (activity as AdSkuActivity).popMode
        // The loading view stays visible until new data or a load state arrives.
        binding.loading.root.visibility = View.VISIBLE
        viewModel?.pullAdData(timezone,intentTimeBean,"store","","",includeAll, getSelectedType())
    }

    fun getDataMap(): HashMap<String, Any> {
        return dataMap
    }

    /**
     * Returns the currently selected date range type from the overview fragment.
     * Defaults to 541 if the overview fragment is not available.
     */
    fun getSelectedType(): Int {
        return overviewFragment?.dateRangeDays ?: 541
    }

    /**
     * Returns the time bean last taken from the parent activity.
     */
    fun getIntentTimeBean(): IntentTimeBean {
        return intentTimeBean
    }

    /**
     * Returns whether to include all data (POP mode).
     */
    fun isIncludeAll(): Boolean {
        return includeAll
    }

    /**
     * 将选好的时间同步回 AdSkuActivity。
     */
    fun applyTimeBean(timeBean: IntentTimeBean) {
        if (!isAdded) return
        (activity as AdSkuActivity).updateTimeRange(timeBean)
    }
}
