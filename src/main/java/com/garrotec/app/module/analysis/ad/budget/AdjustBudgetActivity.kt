/*
 * Shows a two-tab page for scheduled budget adjustment, with a schedule list on tab 0 and a rule
 * list on tab 1. initData builds both fragments once, hands them to a pager adapter, and links the
 * tab bar to it. Selecting a tab only logs a click event for that tab. The toolbar's right button
 * logs a click and opens an OK dialog with a localized message.
 */
package com.garrotec.app.module.analysis.ad.budget

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import ad.budget.AdScheduleListFragment
import app.adrule.AdRuleListFragment
import app.chart.TabStyler
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonTabPageBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout

class AdjustBudgetActivity : BaseCoreActivity<LayoutCommonTabPageBinding>() {

    /**
     * Both fragments are created in initData with argument 0 and held for the activity's life;
     * because they are lateinit, reading them before initData throws.
     */
    private lateinit var mNewAdListFragment: AdScheduleListFragment
    private lateinit var mNewAdRuleFragment: AdRuleListFragment

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.adjust_budget)
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_button2)
        rightMenu.visibility = View.VISIBLE
        rightMenu.setOnClickListener {
            Ama4sellerUtils.logItemClick("广告定时调预算", "63001", "添加托管")
            Ama4sellerUtils.showOkDialog(this, FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_msgbox1))
        }
    }

    override fun initData() {
        mNewAdListFragment = AdScheduleListFragment.newInstance(0)
        mNewAdRuleFragment = AdRuleListFragment.newInstance(0)
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED. getItem
        // returns the held instances, so position 1 gives the rule list and every other position
        // gives the schedule list.
        binding.mViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            private val titles = arrayOf(FilterRadioLabels.getLocalizedString(R.string.ad_schedule_label1), FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title7))
            override fun getCount(): Int = 2
            override fun getPageTitle(position: Int): CharSequence = titles[position]
            override fun getItem(position: Int): Fragment {
                return if (position == 1) {
                    mNewAdRuleFragment
                } else {
                    mNewAdListFragment
                }
            }
        }
        // With only two pages, a limit of 2 keeps both pages attached once they are created, so
        // switching tabs does not tear either one down.
        binding.mViewPager.offscreenPageLimit = 2
        // The tab events are logged when a tab is selected, not when the pager builds its page.
        TabStyler.configureTabs(this, binding.mTab, false, true, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 1) {
                    Ama4sellerUtils.logItemClick("广告定时调预算", "62002", "规则模板标签")
                } else {
                    Ama4sellerUtils.logItemClick("广告定时调预算", "62001", "托管标签")
                }
            }
        })
        // setupWithViewPager takes its tab titles from getPageTitle, so the titles array must have
        // one entry for each of the getCount pages (two).
        binding.mTab.setupWithViewPager(binding.mViewPager)
    }
}
