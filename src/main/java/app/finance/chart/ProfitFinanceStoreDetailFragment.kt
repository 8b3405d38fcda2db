/*
 * Shows one store's finance breakdown: a horizontal summary strip on top and a pager of up to four
 * FinanceDetailFragment tabs below it. refresh() reads the time range, time zone and marketplace
 * from the host activity and asks FinanceViewModel to load. The LiveData observers then store the
 * results in fields that the public getters expose. When profit data arrives, the tabs are rebuilt
 * and only the visible tab is refreshed. loadedFragments records which tab fragments have already
 * been refreshed for the current data, so each tab refreshes once until new data arrives or the
 * hide-empty switch changes.
 */
package app.finance.chart

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment2
import app.base.PageFragmentAdapter
import app.chart.TabStyler
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutProfitFinanceStoreDetailBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.analysis.SalesProfitAnalysisActivity
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels as StringProvider
import com.google.android.material.tabs.TabLayout
import app.marketplace.MarketplaceUtils
import app.profitfinance.detail.FinanceDetailFragment
import app.summary.ProductSummaryAdapter

class ProfitFinanceStoreDetailFragment : BaseBindingFragment2<LayoutProfitFinanceStoreDetailBinding>() {
  private lateinit var viewModel: FinanceViewModel
  private lateinit var mAdapter: ProductSummaryAdapter
  private lateinit var pagerAdapter: PageFragmentAdapter
  /**
   * Index into the pager's current tab list, not the full list of four. When the net-taxes tab is
   * filtered out, index 2 is the no-Amazon-expenses tab.
   */
  private var currentTab = 0
  private var hideEmpty = false
  private var storeName = ""

  // Lazy-init fragments to create them on demand
  private val incomeFragment by lazy { FinanceDetailFragment.newInstance(0) }
  private val expensesFragment by lazy { FinanceDetailFragment.newInstance(1) }
  private val netTaxesFragment by lazy { FinanceDetailFragment.newInstance(2) }
  private val noAmzExpensesFragment by lazy { FinanceDetailFragment.newInstance(3) }

  // Track which fragments have been loaded
  private val loadedFragments = mutableListOf<Fragment>()

  private var dataByStore = hashMapOf<String, Any?>()
  private var financeStore = FinanceStore()
  private var storeList = arrayListOf<String>()
  private var intentTime = IntentTimeBean()
  /**
   * Placeholder until refresh() replaces it with the host activity's timeZoneId.
   */
  private var timeZone = "America/Los_Angeles"

  override fun initData() {
    // The ViewModel is scoped to this fragment's ViewModelStore, so it is kept across
    // configuration changes and cleared when the fragment is destroyed.
    viewModel = ViewModelProvider(this).get(FinanceViewModel::class.java)

    mAdapter = ProductSummaryAdapter(requireContext()).apply {
      setShowYoy(false)
    }
    binding.rvList.layoutManager = LinearLayoutManager(requireContext()).apply {
      orientation = LinearLayoutManager.HORIZONTAL
    }
    binding.rvList.adapter = mAdapter

    pagerAdapter = PageFragmentAdapter(childFragmentManager)
    binding.page.mViewPager.adapter = pagerAdapter
    binding.page.mTab.setupWithViewPager(binding.page.mViewPager)

    TabStyler.configureTabs(
      requireContext(),
      binding.page.mTab,
      true,
      true,
      object : TabStyler.TabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
          currentTab = tab.position
          loadCurrentFragment()
        }
      }
    )

    // refresh() runs before the observers below are attached; LiveData still delivers a value
    // already set when observe is called. Both viewModel and mAdapter are assigned above, so
    // refresh's isInitialized guards pass here.
    refresh()

    viewModel.summaryLiveData.observe(this) {
      if (::mAdapter.isInitialized) {
        mAdapter.setItems(it)
      }
    }
    viewModel.storeLiveData.observe(this) {
      financeStore = it
    }
    viewModel.dateLiveData.observe(this) {
      storeList = it
    }
    // setupTabs runs before dataByStore is replaced and loadedFragments is cleared. The visible
    // tab is then refreshed against the new map while the other tabs wait until they are selected.
    viewModel.profitLiveData.observe(this) {
      setupTabs()
      dataByStore = it
      loadedFragments.clear() // Reset loaded state
      loadCurrentFragment()   // Only load current tab
      binding.loading.root.visibility = View.GONE
    }
    // Any load-state signal hides the spinner, so a failed load does not leave it showing.
    viewModel.loadStateHolder.observe(this) {
      binding.loading.root.visibility = View.GONE
    }
  }

  private fun setupTabs() {
    val tabs = listOf(
      incomeFragment to StringProvider.getLocalizedString(R.string.global_income),
      expensesFragment to StringProvider.getLocalizedString(R.string.global_expenses),
      netTaxesFragment to StringProvider.getLocalizedString(R.string.global_net_taxes),
      noAmzExpensesFragment to StringProvider.getLocalizedString(R.string.global_no_amz_expenses),
    )
    // The current account's marketplace id falls back to an empty string when there is no account
    // or shop. That empty id is then checked against the no-tax list like any other.
    val unEnableTaxMarketIds = MarketplaceUtils.getUnEnableTaxMarketId()
    // Net taxes tab is hidden for marketplaces without tax support
    val filteredTabs = if (unEnableTaxMarketIds.contains(UserAccountManager.getCurrentAccount()?.shop?.marketplaceId ?: "")) {
      tabs.filterNot { it.first == netTaxesFragment }
    } else {
      tabs
    }
    val fragments = filteredTabs.map { it.first }
    pagerAdapter.setDatas(ArrayList<Fragment>(fragments))
    pagerAdapter.setTitles(ArrayList<CharSequence>(filteredTabs.map { it.second }))
    pagerAdapter.notifyDataSetChanged()
    // A limit equal to the page count keeps every tab fragment alive while paging, so a fragment
    // already in loadedFragments keeps the data it was refreshed with.
    binding.page.mViewPager.offscreenPageLimit = fragments.size
  }

  private fun loadCurrentFragment() {
    if (isAdded) {
      if (::pagerAdapter.isInitialized) {
        val itemCount = pagerAdapter.count
        // Bounds check: after a rebuild with fewer tabs, a stale currentTab may point past the
        // end. In that case nothing is refreshed.
        if (currentTab in 0 until itemCount) {
          val fragment = pagerAdapter.getItem(currentTab)
          if (fragment is FinanceDetailFragment && fragment !in loadedFragments) {
            fragment.refreshView()
            loadedFragments.add(fragment)
          }
        }
      }
    }
  }

  override fun initView() {
    binding.stHide.setOnClickListener {
      hideEmpty = binding.stHide.isChecked
      // The hide-empty setting changes what each tab should show, so every tab is marked as not
      // loaded. The visible one reloads now and the others reload when selected.
      loadedFragments.clear()
      loadCurrentFragment()
    }
  }

  override fun refresh() {
    if (isAdded) {
      binding.loading.root.visibility = View.VISIBLE
      // Precondition: the host activity must be SalesProfitAnalysisActivity, or these casts throw.
      intentTime = (activity as SalesProfitAnalysisActivity).getOrCreateTimeBean()
      timeZone = (activity as SalesProfitAnalysisActivity).timeZoneId
      storeName = (activity as SalesProfitAnalysisActivity).marketplaceId
      if (::mAdapter.isInitialized) {
        mAdapter.setMarketplaceId(storeName)
        mAdapter.setPlainValue(false)
      }
      if (::viewModel.isInitialized) {
        viewModel.loadData(timeZone, intentTime, storeName)
      }
    }
  }

  fun getStoreName(): String {
    return storeName
  }

  fun getDataByStore(): HashMap<String, Any?> {
    return dataByStore
  }

  fun getFinanceStore(): FinanceStore {
    return financeStore
  }

  fun getStoreList(): ArrayList<String> {
    return storeList
  }

  fun getIntentTime(): IntentTimeBean {
    return intentTime
  }

  fun getTimeZone(): String {
    return timeZone
  }

  fun isHideEmpty(): Boolean {
    return hideEmpty
  }

}
