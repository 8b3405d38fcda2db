/*
 * Shows two swipeable pages, a product list built with argument 4 and a prompt list, in a
 * ViewPager linked to a TabLayout with localized titles. loadData sets up the adapter, keeps both
 * pages alive, then links and styles the tabs; selecting a tab triggers nothing here.
 */
package com.garrotec.app.module.analysis.ad.manager.product

import androidx.fragment.app.Fragment
import app.base.BaseBindingFragment
import app.base.PageFragmentAdapter
import app.chart.TabStyler
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdNestedTabPageBinding
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout

class AdNestedTabFragment : BaseBindingFragment<LayoutAdNestedTabPageBinding>() {


    override fun loadData() {
        val list = arrayListOf<Fragment>(AdProductFragment.newInstance(4), AdPromptFragment())
        binding.mViewPager.run {
            val adapter = PageFragmentAdapter(childFragmentManager)
            // Titles are matched to pages by position, so their order must follow the order of the
            // fragment list.
            adapter.setTitles(arrayListOf(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_PRODUCT), FilterRadioLabels.getLocalizedString(R.string.ad_manage_prompt)))
            adapter.setDatas(list)
            binding.mViewPager.adapter = adapter
            // The limit equals the page count, here 2, so neither page is destroyed and reloaded
            // when the user swipes between them.
            binding.mViewPager.offscreenPageLimit = list.size
        }
        // This runs after the adapter is set, so the tabs are built from the adapter's pages.
        binding.mTab.setupWithViewPager(binding.mViewPager)
        TabStyler.configureTabs(requireContext(), binding.mTab, true, true, NestedTabListener())
    }

    class NestedTabListener : TabStyler.TabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
        }
    }

    override fun refreshView() {
    }

    override fun bindEvents() {
    }
}
