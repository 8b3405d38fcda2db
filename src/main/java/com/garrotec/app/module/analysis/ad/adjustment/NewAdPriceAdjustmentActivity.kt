/*
 * Shows three pages in a ViewPager with a matching TabLayout: the schedule list, the rule list and
 * the put fragment. initToolbar sets the title and a right menu button whose click is logged and
 * answered with an OK dialog. initData builds the three fragments before the adapter, whose
 * getItem returns those stored instances. It then styles the tabs with TabLogListener, which logs
 * each tab selection by position, and binds the tabs to the pager.
 */
package com.garrotec.app.module.analysis.ad.adjustment

import app.ad.put.AdScheduleFragment
import app.adrule.AdRuleListFragment
import ad.budget.AdScheduleListFragment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonTabPageBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.chart.TabStyler

class NewAdPriceAdjustmentActivity :BaseCoreActivity<LayoutCommonTabPageBinding>() {

    /**
     * Set once in initData; getItem reads them, so they must be assigned before the pager asks for
     * a page.
     */
    private lateinit var mNewAdListFragment: AdScheduleListFragment
    private lateinit var mNewAdPutFragment: AdScheduleFragment
    private lateinit var mNewAdRuleFragment: AdRuleListFragment


    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.ad_schedule)
        rightMenu.text = FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_button2)
        rightMenu.visibility = View.VISIBLE
        // Adds nothing itself; it only logs the click and shows a message dialog.
        rightMenu.setOnClickListener {
            onAddButtonClick(this)
        }
    }

    override fun initData() {
        mNewAdListFragment = AdScheduleListFragment.newInstance(1)
        mNewAdPutFragment = AdScheduleFragment.newInstance(1)
        mNewAdRuleFragment =AdRuleListFragment.newInstance(1)

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; the
        // other pages stay at STARTED.
        binding.mViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            private val titles = arrayOf(FilterRadioLabels.getLocalizedString(R.string.ad_schedule_label1),
                FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title7), FilterRadioLabels.getLocalizedString(R.string.ad_schedule_label3))

            // Must not exceed the three titles, because getPageTitle indexes the array directly
            // and a fourth position would throw.
            override fun getCount(): Int = 3

            override fun getPageTitle(position: Int): CharSequence = titles[position]

            // Titles and fragments must stay in the same order: position 1 is the rule list, 2 is
            // the put fragment, and any other position falls back to the schedule list.
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    1 -> {
                        mNewAdRuleFragment
                    }
                    2 -> {
                        mNewAdPutFragment
                    }
                    else -> {
                        mNewAdListFragment
                    }
                }
            }
        }
        // A limit of 3 with three pages keeps every page alive: from page 0, pages 1 and 2 are
        // both within range, so swiping never destroys them.
        binding.mViewPager.offscreenPageLimit = 3
        TabStyler.configureTabs(this, binding.mTab, false, true, TabLogListener())
        binding.mTab.setupWithViewPager(binding.mViewPager)
    }

    /**
     * Logs the tab event when a tab is selected; setupWithViewPager already keeps the tabs and
     * pager in sync.
     */
    class TabLogListener : TabStyler.TabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Positions follow the pager order, so the else branch covers position 0, the schedule
            // list.
            when (tab.position) {
                1 -> Ama4sellerUtils.logItemClick("新版广告定时调价", "56002", "规则模板标签")
                2 -> Ama4sellerUtils.logItemClick("新版广告定时调价", "56003", "投放标签")
                else -> Ama4sellerUtils.logItemClick("新版广告定时调价", "56001", "托管标签")
            }
        }
    }

    companion object {

        /**
         * Lives in the companion, so the activity is passed in to anchor the dialog.
         */
        private fun onAddButtonClick(activity: NewAdPriceAdjustmentActivity) {
            Ama4sellerUtils.logItemClick("新版广告定时调价", "57001", "添加")
            Ama4sellerUtils.showOkDialog(activity, FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_msgbox1))

        }
    }
}
