/*
 * Hosts three ad management tabs in a ViewPager with a TabLayout: campaigns, portfolios and
 * account settings. initData builds the fragments and their localized titles, attaches them
 * through PageFragmentAdapter and styles the tabs. initToolbar sets the localized screen title.
 * onDestroy clears the editingBean and copiedBean shared through AdManagerSelection, so those
 * values do not outlive this screen.
 */
package com.garrotec.app.module.analysis.ad.manager

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutNewCommonTabPageBinding
import com.garrotec.app.module.analysis.ad.manager.portfolio.AdPortfolioManagerFragment
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.base.PageFragmentAdapter
import app.chart.TabStyler

class NewAdManagerActivity : BaseCoreActivity<LayoutNewCommonTabPageBinding>() {
    private lateinit var adFragment: AdManagerFragment
    private lateinit var groupFragment: AdPortfolioManagerFragment
    private lateinit var settingFragment: AdAccountSettingFragment

    override fun initToolbar() {
        super.initToolbar()
        // Zero insets let the title sit flush with the toolbar's start edge.
        toolBar.setContentInsetsAbsolute(0, 0)
        toolBar.setContentInsetStartWithNavigation(0)
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_MANAGER)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdManagerSelection.editingBean = null
        AdManagerSelection.copiedBean = null
    }

    override fun initData() {
        adFragment = AdManagerFragment()
        groupFragment = AdPortfolioManagerFragment()
        settingFragment = AdAccountSettingFragment()
        val labels = ArrayList<String>()

        val adapter = PageFragmentAdapter(supportFragmentManager)
        val fragments = arrayListOf(adFragment, groupFragment, settingFragment)
        adapter.titles = arrayListOf(
            with(FilterRadioLabels){
                getLocalizedString(R.string.global_campaign)
            },
            with(FilterRadioLabels){
                getLocalizedString(R.string.global_ad_portfolio)
            },
            with(FilterRadioLabels){
                getLocalizedString(R.string.ad_manage_account_settings)
            }
        )
        adapter.datas = fragments
        binding.mViewPager.adapter = adapter
        // Setting the limit to the fragment count keeps all three pages alive offscreen, so
        // switching tabs does not recreate them.
        binding.mViewPager.offscreenPageLimit = fragments.size
        // Once the TabLayout is attached to the pager, its tabs take their labels from the adapter
        // titles.
        binding.mTab.setupWithViewPager(binding.mViewPager)
        // Runs after setupWithViewPager, so the styling applies to the tabs that call just
        // created.
        TabStyler.setupTabs(this, binding.mTab, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
            }
        }, 11F)
    }
}
