/*
 * Shows the ad-manager pages as swipeable tabs, titled with the campaign name passed in the
 * launching intent. onPreInit creates the pager adapter, initToolbar sets the title, and initData
 * attaches the adapter, styles the tabs and links them to the pager.
 */
package com.garrotec.app.module.analysis.ad.manager.sb

import app.chart.TabStyler
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutNewCommonTabPageBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerPagerAdapter
import com.google.android.material.tabs.TabLayout

class AdSbMainActivity : BaseCoreActivity<LayoutNewCommonTabPageBinding>() {

    lateinit var mAdapter: AdManagerPagerAdapter

    override fun onPreInit() {
        super.onPreInit()
        // The adapter must be assigned here, before initData reads it, or the lateinit access
        // throws.
        mAdapter = AdManagerPagerAdapter(this, supportFragmentManager, 10)
    }

    override fun initToolbar() {
        super.initToolbar()
        // If the campaignName extra is missing, the title is empty.
        val name: String = intent.getStringExtra("campaignName") ?: ""
        titleView.text = name
    }

    override fun initData() {
        binding.mViewPager.adapter = mAdapter
        TabStyler.configureTabs(this, binding.mTab, false, true, TabListener())
        binding.mTab.setupWithViewPager(binding.mViewPager)
        // With the limit equal to the page count, pages that have been built stay alive off
        // screen.
        binding.mViewPager.offscreenPageLimit = mAdapter.count
    }

    class TabListener : TabStyler.TabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // No extra handling on tab selection
        }
    }

}
