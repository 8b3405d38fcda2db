/*
 * Shows a four-page tabbed pager for a campaign. onPreInit builds the adapter and copies the
 * "spType" and "keyword" extras into it. initData then attaches the adapter and links the tabs.
 * When leaving, the shared editing bean is replaced by the copied bean if one exists.
 */
package com.garrotec.app.module.analysis.ad.manager.sp

import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutNewCommonTabPageBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerPagerAdapter
import com.garrotec.app.module.analysis.ad.manager.AdManagerSelection
import com.google.android.material.tabs.TabLayout
import app.chart.TabStyler

class AdSpProductActivity : BaseCoreActivity<LayoutNewCommonTabPageBinding>() {
    /**
     * Assigned in onPreInit. initData relies on that step having run first, or reading the
     * property throws.
     */
    lateinit var mAdapter: AdManagerPagerAdapter

    override fun onPreInit() {
        super.onPreInit()
        // Defaults to 6 when the caller passes no "spType" extra.
        val productType = intent.getIntExtra("spType", 6)
        val keyword = intent.getBooleanExtra("keyword", false)
        mAdapter = AdManagerPagerAdapter(this, supportFragmentManager, 4)
        mAdapter.searchTermType = productType
        mAdapter.includeArchived = keyword
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = intent.getStringExtra("campaignName") ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restore the saved copy of the bean when leaving the screen
        if (AdManagerSelection.copiedBean != null) {
            AdManagerSelection.editingBean = AdManagerSelection.copiedBean
        }
    }

    override fun initData() {
        binding.mViewPager.adapter = mAdapter
        TabStyler.configureTabs(
            this,
            binding.mTab,
            isBold = false,
            listener = object : TabStyler.TabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                }
            }
        )
        binding.mTab.setupWithViewPager(binding.mViewPager)
        // Keeps all four pages alive, so settings on each page survive tab switches.
        binding.mViewPager.offscreenPageLimit = mAdapter.count
    }
}
