/*
 * Shows one ad rule from the launching intent as a two-tab pager: the first tab holds an
 * AdRuleDetailFragment and the second a NewAdRuleApplyFragment, both built from the same ad type
 * and rule. onPreInit must run before initData, which reads the rule and type it stores. The
 * toolbar's right button opens a help dialog whose text and click log depend on whether the ad
 * type is 1.
 */
package com.garrotec.app.module.analysis.ad.adjustment.rule

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.adruledetail.AdRuleDetailFragment
import app.chart.TabStyler
import ad.rule.apply.NewAdRuleApplyFragment
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonTabPageBinding
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.NewAdRuleDetailBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout

class NewAdRuleTemplateActivity : BaseCoreActivity<LayoutCommonTabPageBinding>(){
    /**
     * Stays 1 when the intent has no "new_ad_type" extra; 1 selects the schedule-adjust help text,
     * any other value the budget help text.
     */
    private var adType = 1
    private lateinit var ruleDetail: NewAdRuleDetailBean
    private lateinit var templateFragment: AdRuleDetailFragment
    private lateinit var applyFragment: NewAdRuleApplyFragment
    override fun onPreInit() {
        super.onPreInit()
        // When the rule extra is missing the method returns here, so adType keeps its default and
        // ruleDetail stays unassigned for initData.
        ruleDetail=intent.getParcelableExtra<NewAdRuleDetailBean>("new_ad_rule")?:return
        adType=intent.getIntExtra("new_ad_type",1)
    }

    override fun initToolbar() {
        super.initToolbar()
        val parse= FilterRadioLabels
        titleView.text=parse.getLocalizedString(R.string.ad_schedule_list_title7)
        rightMenu.text=parse.getLocalizedString(R.string.ad_schedule_list_button3)
        rightMenu.visibility= View.VISIBLE
        rightMenu.setOnClickListener { onHelpClick() }
    }
    private fun onHelpClick(){
        val parse= FilterRadioLabels
        if(adType == 1){
            Ama4sellerUtils.logItemClick("新版广告定时调价","59001","点击使用须知")
            Ama4sellerUtils.showOkDialog(this,parse.getLocalizedString(R.string.ad_schedule_list_msgbox4))
        }else{
            Ama4sellerUtils.logItemClick("广告定时调预算","65001","点击使用须知")
            Ama4sellerUtils.showOkDialog(this,parse.getLocalizedString(R.string.adjust_budget_list_msgbox1))
        }

    }
    override fun initData() {
        templateFragment= AdRuleDetailFragment.newInstance(adType,ruleDetail)
        applyFragment=NewAdRuleApplyFragment.newInstance(adType,ruleDetail)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment is resumed;
        // getItem hands back the two fragments created above instead of new ones.
        binding.mViewPager.adapter=object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
            private val titles: Array<String> = arrayOf(
                FilterRadioLabels.getLocalizedString(R.string.ad_schedule_template_label1),
                FilterRadioLabels.getLocalizedString(R.string.ad_schedule_template_label2)
            )

            override fun getCount(): Int {
                return 2
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }

            override fun getItem(position: Int): Fragment {
                // Position 1 is the apply tab; every other position gets the template fragment.
                return if(position == 1){
                    applyFragment
                }else{
                    templateFragment
                }
            }
        }
        // With two pages this keeps both fragments attached while switching tabs.
        binding.mViewPager.offscreenPageLimit=2
        TabStyler.configureTabs(this,binding.mTab,false, true,TabSelectedListener())
        // Tab labels come from getPageTitle, so the titles order must match getItem.
        binding.mTab.setupWithViewPager(binding.mViewPager)
    }
    class TabSelectedListener : TabStyler.TabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) { // do nothing
        }
    }
}
