/*
 * Hosts two trend lists in a tabbed pager. The first page is a TrendFragment built with isParent
 * 1, and the second one is built with isParent 0. Both fragments are created once in initData and
 * returned by the adapter each time it is asked. TabStyler styles the tab strip before
 * setupWithViewPager links it to the pager.
 */
package com.garrotec.app.module.flow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutMarketTrendBinding
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.chart.TabStyler

class MarketTrendActivity : BaseCoreActivity<LayoutMarketTrendBinding>() {
	
	private lateinit var fatherFragment: TrendFragment
	private lateinit var subFragment: TrendFragment
	
	override fun initToolbar() {
		super.initToolbar()
		titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_TREND)
	}
	
	
	override fun initData() {
		fatherFragment = TrendFragment.newInstance(1)
		subFragment = TrendFragment.newInstance(0)
		
		// With this behavior only the visible page is resumed, while the other page stays at
		// STARTED.
		binding.viewPage.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
			private val titles = arrayOf(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN), FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN))
			override fun getCount(): Int {
				return titles.size
			}
			override fun getPageTitle(position: Int): CharSequence {
				return titles[position]
			}
			override fun getItem(position: Int): Fragment {
				// getCount keeps positions at 0 or 1; any other position falls back to the first
				// fragment.
				return when (position) {
					0 -> fatherFragment
					1 -> subFragment
					else -> fatherFragment
				}
			}
		}
		
		TabStyler.configureTabs(this, binding.mTab, autoClear = false, isBold = true, listener = TabSelectedListener())
		// setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
		// selection in step.
		binding.mTab.setupWithViewPager(binding.viewPage)
	
	
	}
	
	
	class TabSelectedListener : TabStyler.TabSelectedListener {
		/**
		 * Selection needs no extra work here, because switching pages is handled by the pager
		 * link.
		 */
		override fun onTabSelected(tab: TabLayout.Tab) {}
	}
}
