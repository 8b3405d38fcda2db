/*
 * Shows three pages of the same schedule fragment in a tabbed view pager, each page created with
 * its own index (0, 1 or 2). initData must build the fragments before the adapter is attached,
 * because the adapter only hands back those stored instances. It then styles the tabs, links them
 * to the pager and may show a tip dialog. Whether the tip appears is tracked per account in the
 * default shared preferences.
 */
package com.garrotec.app.module.analysis.ad.schedule

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.preference.PreferenceManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonTabPageBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.OnIndexChangedListener
import com.google.android.material.tabs.TabLayout
import app.chart.TabStyler

class CampaignScheduleActivity : BaseCoreActivity<LayoutCommonTabPageBinding>() {

    override fun initToolbar() {
        super.initToolbar()
        titleView.text =  FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_AUTO_MANAGER)
    }

    /**
     * These are lateinit, so reading them before initData assigns them would throw.
     */
    private lateinit var mCampaignFragment: AdScheduleFragment
    private lateinit var mGroupFragment: AdScheduleFragment
    private lateinit var mTargetFragment: AdScheduleFragment

    override fun initData() {
        mCampaignFragment = AdScheduleFragment.newInstance(0)
        mGroupFragment = AdScheduleFragment.newInstance(1)
        mTargetFragment = AdScheduleFragment.newInstance(2)
        binding.mViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            // The title order must match the positions in getItem: 0 for campaign, 1 for group and
            // 2 for target. The array's size also sets the page count.
            private val titles = arrayOf(getString(R.string.cpc_name), getString(R.string.ad_sp_group), getString(R.string.ad_at_target))

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }

            override fun getItem(position: Int): Fragment {
                // Any position other than 1 or 2 falls back to the campaign fragment.
                return when (position) {
                    1 -> mGroupFragment
                    2 -> mTargetFragment
                    else -> mCampaignFragment
                }
            }

            override fun getCount(): Int {
                return titles.size
            }
        }

        // With only three pages, a limit of 3 keeps every created page in memory instead of
        // destroying it when it leaves the screen.
        binding.mViewPager.offscreenPageLimit = 3

        TabStyler.configureTabs(this,binding.mTab, false,true, TabSelectListener())
        // setupWithViewPager fills the tabs from getPageTitle, so it has to run after the adapter
        // is set.
        binding.mTab.setupWithViewPager(binding.mViewPager)

        showScheduleTip()
    }

    internal class TabSelectListener : TabStyler.TabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Switching tabs needs no extra handling here.
        }

    }

    private fun showScheduleTip(){
        // The key ends with the current account's userId, so each account has its own flag. If
        // there is no current account, Kotlin string concatenation appends "null".
        val key = "campaign_schedule_off" + UserAccountManager.findCurrentAccount()?.userId
        // The default is true, so the tip keeps showing until the flag has been written as false.
        if(PreferenceManager.getDefaultSharedPreferences(this@CampaignScheduleActivity).getBoolean(key, true)) {
            Ama4sellerUtils.showClickableTipDialog(this@CampaignScheduleActivity,FilterRadioLabels.getLocalizedString(R.string.old_ads_downline),"",FilterRadioLabels.getLocalizedString(R.string.global_yes),object : OnIndexChangedListener {
                // The listener ignores pos, so any index it receives sets the flag to false and
                // stops the dialog for this key.
                override fun onIndexChanged(pos: Int) {
                        PreferenceManager.getDefaultSharedPreferences(this@CampaignScheduleActivity).edit().putBoolean(key, false).apply()
                    }
                })
        }
    }

}
