/*
 * Shows a four-page introduction screen. It creates IntroduceFragment instances for indices 0 to
 * 3, places them in a pager with localized tab titles, and adds a close button that finishes the
 * activity. The fragment list and title list are built in the same order, so title i labels page
 * i. Tabs are styled through TabStyler with a TabSelectionListener and are then linked to the
 * pager.
 */
package com.garrotec.app.module.explore.detail.info.seller.introduce

import androidx.fragment.app.Fragment
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutFeatureIntroduceBinding
import com.garrotec.app.util.FilterRadioLabels
import app.base.PageFragmentAdapter
import app.chart.TabStyler

class FeatureIntroduceActivity: BaseCoreActivity<LayoutFeatureIntroduceBinding>(){
    private lateinit var fragment1:IntroduceFragment
    private lateinit var fragment2:IntroduceFragment
    private lateinit var fragment3:IntroduceFragment
    private lateinit var fragment4:IntroduceFragment

    override fun initData() {
        setTransparentSystemBars(this)
        fragment1= IntroduceFragment.newInstance(0)
        fragment2= IntroduceFragment.newInstance(1)
        fragment3= IntroduceFragment.newInstance(2)
        fragment4= IntroduceFragment.newInstance(3)
        val list= arrayListOf<Fragment>()
        val pagerAdapter= PageFragmentAdapter(supportFragmentManager)
        list.add(fragment1)
        list.add(fragment2)
        list.add(fragment3)
        list.add(fragment4)
        val title =arrayListOf<CharSequence>()
        // Each title's position must match the fragment's index in the list.
        title.addAll(arrayOf(FilterRadioLabels.getLocalizedString(R.string._APP_NOTIFICATION_FOLLOW_NAME),
                FilterRadioLabels.getLocalizedString(R.string.Lk_Package_Item_Name_smart_pricing),
                FilterRadioLabels.getLocalizedString(R.string._APP_NOTIFICATION_INVENTORY_NAME),
                FilterRadioLabels.getLocalizedString(R.string._DASHBOARD_MORE)))
        pagerAdapter.setTitles(title)
        pagerAdapter.setDatas(list)
        binding.mViewPager.adapter=pagerAdapter
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not recreate them.
        binding.mViewPager.offscreenPageLimit= list.size
        TabStyler.configureTabs(this, binding.mTab, true, true, TabSelectionListener())
        // This links the tabs to the pager and takes its tab labels from the adapter titles set
        // above.
        binding.mTab.setupWithViewPager(binding.mViewPager)
        binding.ivClose.setOnClickListener { finish() }
    }
}
