/*
 * Hosts three tab pages (summary, cost structure, cost versus sales) under a horizontal product
 * summary list, and loads their data through a view model. refresh takes the time range, timezone
 * and marketplace from the hosting SalesProfitAnalysisActivity and starts a load. Observers store
 * the summary, chart and tax results. When the product items arrive, they reset which pages count
 * as refreshed and refresh the visible page. Child pages read stored values through the public
 * getters, so they see whatever has arrived by the time their refresh runs.
 */
package app.salesprofit

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment2
import app.base.PageFragmentAdapter
import app.chart.TabStyler
import app.profit.cost.CostCenterPieFragment
import app.profit.cost.MultiProductCostFragment
import app.profitoverview.SalesProfitOverviewFragment
import app.summary.ProductSummaryAdapter
import com.garrotec.app.R
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.report.bean.DayAsinProfit
import com.garrotec.app.databinding.LayoutSalesProfitAnalyticsStoreBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.garrotec.app.module.analysis.salesprofit.bean.SalesProfitSummary
import com.garrotec.app.module.analysis.salesprofit.setting.TaxRateBean
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout

class SalesProfitStoreFragment : BaseBindingFragment2<LayoutSalesProfitAnalyticsStoreBinding>() {


    private lateinit var viewModel: SalesProfitViewModel
    private lateinit var overviewFragment: SalesProfitOverviewFragment
    private lateinit var costFragment: CostCenterPieFragment
    private lateinit var contrastFragment: MultiProductCostFragment
    private var profitAdapter: ProductSummaryAdapter? = null
    /**
     * Pages already refreshed for the current data. selectTab skips a page in this list until the
     * items observer clears it.
     */
    private val fragmentList = ArrayList<Fragment>()

    private var intentTime = IntentTimeBean()
    /**
     * Default zone until refresh reads the activity's timeZoneId.
     */
    private var timeZone = "America/Los_Angeles"

    /**
     * Position of the selected tab, updated by the tab listener.
     */
    private var tabIndex = 0

    // Refreshes the page of the selected tab once until the list is cleared by the next load
    private fun selectTab() {
        // Only tabs 0 to 2 exist. Each page refreshes at most once per load, so returning to a tab
        // keeps the data it already has.
        when (tabIndex) {
            0 -> {
                if (::overviewFragment.isInitialized && !fragmentList.contains(overviewFragment)) {
                    overviewFragment.refreshView()
                    fragmentList.add(overviewFragment)
                }
            }

            1 -> {
                if (::costFragment.isInitialized && !fragmentList.contains(costFragment)) {
                    costFragment.refresh()
                    fragmentList.add(costFragment)
                }
            }

            2 -> {
                if (::contrastFragment.isInitialized && !fragmentList.contains(contrastFragment)) {
                    contrastFragment.refresh()
                    fragmentList.add(contrastFragment)
                }
            }
        }
    }

    override fun initView() {

    }

    override fun refresh() {
        if (isAdded) {
            // These casts require the host activity to be SalesProfitAnalysisActivity.
            intentTime = (activity as SalesProfitAnalysisActivity).getOrCreateTimeBean()
            timeZone = (activity as SalesProfitAnalysisActivity).timeZoneId
            val marketplaceId = (activity as SalesProfitAnalysisActivity).marketplaceId
            // The marketplace id reaches the summary adapter even when the view model is not
            // ready. The load only starts once initData has created the view model.
            profitAdapter?.setMarketplaceId(marketplaceId)
            if (::viewModel.isInitialized) {
                showLoading()
                viewModel.loadSalesSummary(timeZone, intentTime)
            }

        }
    }

    override fun initData() {
        profitAdapter = ProductSummaryAdapter(requireContext()).apply {
            this.setShowYoy(false)
        }
        // NewInstanceFactory builds a fresh instance on each initData call without a
        // ViewModelStore, so the instance does not survive the fragment being recreated.
        viewModel = ViewModelProvider.NewInstanceFactory().create(SalesProfitViewModel::class.java)

        binding.rvList.apply {
            val layoutManager = (LinearLayoutManager(requireContext()))
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            this.layoutManager = layoutManager
            this.adapter = profitAdapter
        }

        overviewFragment = SalesProfitOverviewFragment()
        contrastFragment = MultiProductCostFragment()
        costFragment = CostCenterPieFragment()

        val seriesList = ArrayList<Pair<String, Int?>>()

        val fragments = arrayListOf<Fragment>(
                overviewFragment,
                costFragment,
                contrastFragment
        )
        val data = PageFragmentAdapter(childFragmentManager).apply {
            titles = arrayListOf(
                    FilterRadioLabels.getLocalizedString(R.string.reports_diy_demos_type_group_Summary),
                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COST_STRUCTURE),
                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COST_COMPARE_SALE),
            )
            datas = fragments
        }
        // All pages start marked as refreshed, so tab selections before the first items arrive
        // refresh nothing.
        fragmentList.addAll(fragments)
        binding.page.mViewPager.adapter = data
        // A limit equal to the page count keeps all three pages alive, so a page refreshed once
        // keeps its view while off screen.
        binding.page.mViewPager.offscreenPageLimit = fragments.size
        TabStyler.configureTabs(requireContext(), binding.page.mTab, true,
                true, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabIndex = tab.position
                selectTab()
            }
        })

        binding.page.mTab.setupWithViewPager(binding.page.mViewPager)
        // The load starts before the observers below are attached. LiveData still hands the latest
        // value to each observer once it becomes active.
        refresh()

        viewModel.itemsLiveData.observe(this, Observer { list ->
            productList = ArrayList(list)
            profitAdapter?.setItems(productList)
            // Clearing marks every page stale, and selectTab refreshes only the visible one. The
            // others refresh when their tab is selected.
            fragmentList.clear()
            selectTab()
            hideLoading()
        })

        // Summary, chart and tax results are only stored here. Pages pick them up through the
        // getters when they next refresh.
        viewModel.summaryLiveData.observe(this, Observer { summary ->
            this.summary = summary
        })
        viewModel.chartLiveData.observe(this, Observer { list ->
            chartList = ArrayList(list)
        })

        viewModel.taxLiveData.observe(this, Observer {
            this.taxRate = it
        })

        // Any value on loadStateHolder hides the loading view.
        viewModel.loadStateHolder.observe(this, Observer {
            hideLoading()
        })
    }

    private var summary = SalesProfitSummary()
    public fun getSummary(): SalesProfitSummary {
        return this.summary
    }

    private var chartList = ArrayList<DayAsinProfit>()
    public fun getChartList(): ArrayList<DayAsinProfit> {
        return this.chartList
    }

    private var productList = ArrayList<ProductSummaryItemBean>()
    public fun getProductList(): ArrayList<ProductSummaryItemBean> {
        return this.productList
    }

    private var taxRate = TaxRateBean()
    public fun getTaxRate(): TaxRateBean {
        return this.taxRate
    }


    public fun getIntentTime(): IntentTimeBean {
        return this.intentTime
    }

    public fun getTimeZone(): String {
        return this.timeZone
    }

    private fun showLoading() {
        binding.loading.root.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loading.root.visibility = View.GONE
    }
}
