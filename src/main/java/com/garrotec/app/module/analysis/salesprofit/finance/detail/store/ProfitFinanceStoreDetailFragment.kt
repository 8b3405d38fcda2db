/*
 * Shows a store's profit-finance detail: a horizontal summary strip above a tab pager of four
 * table fragments. Each table kind is made by `ProfitFinanceStoreDetailTableFragment.newInstance`
 * with index 0 to 3. `refresh` reads the time range, time zone and marketplace from the host
 * activity and asks the view model for data. When results arrive, the tabs are rebuilt,
 * `profitInfoMap` is replaced and only the visible tab is told to refresh. Other tabs refresh
 * later, on first selection. `loadedFragments` records which tables have refreshed since the last
 * data change or hide-zero toggle, so each one refreshes at most once per change.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.store

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.base.TabPagerAdapter
import com.garrotec.app.databinding.LayoutProfitFinanceStoreDetailBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.analysis.salesprofit.finance.detail.store.table.ProfitFinanceStoreDetailTableFragment
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.ResourceHelper
import com.google.android.material.tabs.TabLayout
import app.summary.ProductSummaryAdapter as SummaryAdapter
import app.marketplace.MarketplaceUtils as TimezoneUtils
import app.chart.TabStyler as TabLayoutHelper
import java.util.ArrayList
import java.util.HashMap

class ProfitFinanceStoreDetailFragment : BaseBindingFragment2<LayoutProfitFinanceStoreDetailBinding>() {

    /**
     * Position in the pager adapter's current list, not a fixed table kind. When the tax tab is
     * removed, position 2 maps to the non-Amazon cost table.
     */
    private var currentTab = 0
    private lateinit var adapter: SummaryAdapter
    private lateinit var viewModel: ProfitFinanceStoreDetailViewModel
    /**
     * Mirrors the hide switch. It changes only in `onHideZeroClicked`, which then makes the
     * visible table refresh again.
     */
    var hideZero = false
        private set

    private lateinit var pagerAdapter:TabPagerAdapter


    /**
     * 货币
     */
    var currency = ""
        private set

    private val incomeFragment by lazy {
        ProfitFinanceStoreDetailTableFragment.newInstance(0)
    }
    private val costFragment by lazy {
        ProfitFinanceStoreDetailTableFragment.newInstance(1)
    }
    private val taxFragment by lazy {
        ProfitFinanceStoreDetailTableFragment.newInstance(2)
    }
    private val notAmzCostFragment by lazy {
        ProfitFinanceStoreDetailTableFragment.newInstance(3)
    }

    /**
     * Table fragments that have already had `refreshData` since the last reset. Clearing it forces
     * each table to reload lazily the next time it is shown.
     */
    private val loadedFragments = mutableListOf<Fragment>()

    /**
     * 销售财务数据
     */
    var profitInfoMap = HashMap<String, ArrayList<ProfitInfoBean>>()

    /**
     * 店铺利润情况
     */
    var financeStore = FinanceStore()

    /**
     * 时间数组
     */
    var tabNames = ArrayList<String>()

    /**
     * 时间选择
     */
    var intentTime = IntentTimeBean()
        private set

    /**
     * 当前店铺时区
     */
    var timeZone = "America/Los_Angeles"
        private set

    override fun initView() {
        // The model comes from `NewInstanceFactory` directly rather than through a
        // `ViewModelProvider` bound to this fragment, so every `initView` call creates a new
        // instance.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProfitFinanceStoreDetailViewModel::class.java)
        adapter= SummaryAdapter(requireContext()).apply {
            this.setShowYoy(false)
        }
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvList.layoutManager = manager
        binding.rvList.adapter = adapter

        /**
         * 初始化tab
         */
        pagerAdapter = TabPagerAdapter(childFragmentManager)
        // The adapter is empty here; `populateTabs` fills it only after the first result arrives.
        binding.page.mViewPager.adapter = pagerAdapter
        binding.page.mTab.setupWithViewPager(binding.page.mViewPager)

        TabLayoutHelper.configureTabs(requireContext(), binding.page.mTab, true, true, object : TabLayoutHelper.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentTab = tab.position
                prepareCurrentTab()
            }
        })

        // 数据获取
        refresh()
        viewModel.summaryLiveData.observe(this) {
            if (::adapter.isInitialized) {
                adapter.setItems(it)
            }
        }
        // 店铺利润数据
        viewModel.financeStoreLiveData.observe(this) {
            financeStore = it
        }
        // 时间数组
        viewModel.dateLiveData.observe(this) {
            tabNames = it
        }

        // The steps run in this order: the tabs are rebuilt first, then the map is swapped, and
        // the loaded set is cleared. As a result, the `refreshData` call below runs against the
        // new map and the current tab list.
        viewModel.resultLiveData.observe(this) {
            // 保证在数据更新完成后，再次切换符合查询更新当前界面的数据
            populateTabs()
            profitInfoMap = it
            loadedFragments.clear()
            prepareCurrentTab()

            binding.loading.root.visibility = View.GONE
        }

        // On error only the loading overlay is hidden; the previous tabs and map stay as they
        // were.
        viewModel.errorLiveData.observe(this) {
            binding.loading.root.visibility = View.GONE
        }

    }

    override fun initData() {
        binding.stHide.setOnClickListener(::onHideZeroClicked)
    }

    /**
     * Returns early when the fragment is detached or the pager is not yet set up. Otherwise it
     * refreshes the selected table only if it has not refreshed since the last reset; any
     * non-table fragment is skipped.
     */
    private fun prepareCurrentTab() {
        if (!isAdded || !::pagerAdapter.isInitialized) {
            return
        }
        val fragment = pagerAdapter.getItem(currentTab)
        if (fragment is ProfitFinanceStoreDetailTableFragment && fragment !in loadedFragments) {
            fragment.refreshData()
            loadedFragments.add(fragment)
        }
    }

    /**
     * Builds the table and title pairs in the order income, expenses, net taxes, non-Amazon
     * expenses. If the current account's marketplace id is in the FBA marketplace list, the tax
     * pair is dropped, leaving three tabs. A missing account or shop is compared as an empty id.
     */
    private fun populateTabs() {
        var data = listOf(
            incomeFragment to ResourceHelper.getString(R.string.global_income),
            costFragment to ResourceHelper.getString(R.string.global_expenses),
            taxFragment to ResourceHelper.getString(R.string.global_net_taxes),
            notAmzCostFragment to ResourceHelper.getString(R.string.global_no_amz_expenses)
        )
        // 不支持税的站点需要进行去除
        if (TimezoneUtils.getFbaMarketplaceIds().contains(UserAccountManager.getCurrentAccount()?.shop?.marketplaceId ?: "")) {
            data = data.filter { it.first != taxFragment }
        }
        pagerAdapter.setFragments(data.map { it.first })
        pagerAdapter.setTitles(data.map { it.second })
        pagerAdapter.notifyDataSetChanged()
        // The limit equals the tab count (3 or 4), so every page stays in memory once created.
        binding.page.mViewPager.offscreenPageLimit = data.size
    }

    /**
     * 按钮点击事件
     */
    private fun onHideZeroClicked(view: View) {
        hideZero = binding.stHide.isChecked
        loadedFragments.clear()
        prepareCurrentTab()
    }

    /**
     * 获取数据
     */
    override fun refresh() {
        // When a guard skips a step, nothing else retries that step.
        if (!isAdded) {
            return
        }
        binding.loading.root.visibility = View.VISIBLE
        (activity as SalesProfitAnalysisActivity).let {
            intentTime = it.getOrCreateTimeBean()
            timeZone = it.timeZoneId
            currency = it.marketplaceId
            if (::adapter.isInitialized) {
                adapter.setMarketplaceId(currency)
                adapter.setPlainValue(false)
            }
            if (::viewModel.isInitialized) {
                viewModel.pullDueProfitsWithShop(timeZone, intentTime, currency)
            }
        }
    }
}
