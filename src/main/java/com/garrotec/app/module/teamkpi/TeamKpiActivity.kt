/*
 * Shows a two-tab pager with the store KPI page and the best-team page. Tab titles come from
 * string resources, and the tabs are styled and then bound to the pager.
 */
package com.garrotec.app.module.teamkpi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonTabPageBinding
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.chart.TabStyler

class TeamKpiActivity : BaseCoreActivity<LayoutCommonTabPageBinding>() {

    /**
     * Both fragments are created once in initData, and getItem returns these same instances.
     */
    private lateinit var mStore: TeamKpiFragment
    private lateinit var mTeam: BestTeamFragment


    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_TEAM_KPI)
    }

    override fun initData() {

        mStore = TeamKpiFragment()
        mTeam = BestTeamFragment()

        // Only the visible page is moved to the resumed state.
        binding.mViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            private val titles = arrayOf(getString(R.string.kpi_store), getString(R.string.kpi_team))

            override fun getCount(): Int = titles.size
            override fun getPageTitle(position: Int) = titles[position]
            // getCount is 2, so positions above 1 are not requested, and any other position falls
            // back to the store page.
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> mStore
                    1 -> mTeam
                    else -> mStore
                }
            }
        }
        TabStyler.configureTabs(this, binding.mTab, autoClear = false, isBold = true, listener = object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {}
        })
        // Called after the adapter is set, so the tabs are built from getPageTitle.
        binding.mTab.setupWithViewPager(binding.mViewPager)
    }
}
