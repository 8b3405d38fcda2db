/*
 * Shows two child rule pages, the placeholder strategy and the scheduling strategy, as tabs over a
 * ViewPager with styled tabs. initViews builds both pages and hands them and their titles to the
 * pager adapter in matching order. It also subscribes to the rule change event so that both pages
 * reload together. The subscription lasts from initViews until onDestroyView disposes of it.
 */
package com.garrotec.app.module.product.management.smart.rule

import androidx.fragment.app.Fragment
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.base.RxBus
import com.garrotec.app.base.TabPagerAdapter
import com.garrotec.app.databinding.LayoutFindSourceRecommendFrgmentBinding
import com.garrotec.app.util.ResourceHelper
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable
import app.event.SmartPricePoolChangedEvent as RuleChangeEvent
import app.chart.TabStyler as TabLayoutHelper

class ListingSmartRuleFragment : BaseBindingFragment3<LayoutFindSourceRecommendFrgmentBinding>() {

  /**
   * Holds the only event subscription; disposing of it in onDestroyView stops refresh calls
   * reaching pages whose view is gone.
   */
  private var disposables: Disposable? = null
  private lateinit var ruleFragment: RuleFragment
  private lateinit var timeRuleFragment: TimeRuleFragment

  override fun onDestroyView() {
    super.onDestroyView()
    disposables?.let {
      if (!it.isDisposed) it.dispose()
    }
  }

  override fun initViews() {
    ruleFragment = RuleFragment()
    timeRuleFragment = TimeRuleFragment()
    val fragments = arrayListOf<Fragment>()
    val adapter = TabPagerAdapter(childFragmentManager)
    fragments.apply {
      add(ruleFragment)
      add(timeRuleFragment)
    }
    // Titles are paired with fragments by position, so this list must stay in the same order as
    // the fragments list above.
    adapter.setTitles(
      arrayListOf(
        ResourceHelper.getString(R.string._SMART_PRICE_PLACEHOLDER_STRATEGY),
        ResourceHelper.getString(R.string._SMART_PRICE_SCHEDULING_STRATEGY)
      )
    )
    adapter.setFragments(fragments)
    mBinding.mViewPager.adapter = adapter
    // Set to the page count (2), so neither page is torn down while off screen and the event can
    // refresh both.
    mBinding.mViewPager.offscreenPageLimit = fragments.size
    mBinding.mTab.setupWithViewPager(mBinding.mViewPager)
    TabLayoutHelper.configureTabs(requireContext(), mBinding.mTab, true, true, TabChangeListener())
    // Reload both rule pages whenever a rule change event is posted
    disposables = RxBus.toObservable(RuleChangeEvent::class.java).subscribe {
      if (::ruleFragment.isInitialized) ruleFragment.refresh()
      if (::timeRuleFragment.isInitialized) timeRuleFragment.refresh()
    }
  }

  override fun initListeners() {
  }

  override fun loadData() {
  }

  /**
   * Its callback is empty, so selecting a tab does nothing beyond switching the pager.
   */
  class TabChangeListener : TabLayoutHelper.TabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
    }
  }
}
