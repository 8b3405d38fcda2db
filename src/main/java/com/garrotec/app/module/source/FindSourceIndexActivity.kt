/*
 * Hosts three tabbed pages in a ViewPager: supplier search, recommended pallets and collections,
 * in that order, so tabIndex 0, 1 and 2 map to them. initData builds the fragments and the
 * adapter. The tab listener updates tabIndex and then calls ensureCurrentFragmentReady, which
 * refreshes a page only if it is not yet in addedFragments. handleBack reads tabIndex to decide
 * whether to post an exit event or close the screen.
 */
package com.garrotec.app.module.source

import androidx.fragment.app.Fragment
import app.source.collect.FindSourceCollectFragment
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutNewCommonTabPageBinding
import com.garrotec.app.util.AppState
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import app.event.ExitEvent
import app.recommend.FindSourceRecommendFragment
import app.source.search.FindSourceSearchFragment
import app.chart.TabStyler

class FindSourceIndexActivity : BaseCoreActivity<LayoutNewCommonTabPageBinding>() {

    /**
     * Holds the selected tab position; it starts at 0 and changes only through the tab listener
     * set up in initData.
     */
    var tabIndex = 0
    private lateinit var searchFragment: FindSourceSearchFragment
    private lateinit var recommendFragment: FindSourceRecommendFragment
    private lateinit var collectFragment: FindSourceCollectFragment
    /**
     * Pages recorded here are skipped by ensureCurrentFragmentReady, and initData records all
     * three when it creates them.
     */
    private val addedFragments = ArrayList<Fragment>()

    override fun initToolbar() {
        super.initToolbar()
        val r = FilterRadioLabels
        titleView.text = r.getLocalizedString(R.string.ps_selected_supplier_source)
        // The toolbar back arrow goes through handleBack rather than calling finish directly.
        toolBar.setNavigationOnClickListener { handleBack() }
    }

    private fun handleBack() {
        // On the recommend tab, premium users keep the screen open and an ExitEvent is posted on
        // the bus instead, so other subscribers handle leaving.
        if (tabIndex == 1 && ::recommendFragment.isInitialized) {
            if (AppState.isPremium) {
                RxEventBus.instance.postEvent(ExitEvent())
                return
            }
        }
        // Otherwise the pre-finish hook and keyboard dismissal run before the activity finishes.
        onBeforeFinish()
        hideKeyboard()
        finish()
    }

    // Loads the selected tab's fragment once, if it is not tracked yet
    private fun ensureCurrentFragmentReady() {
        when (tabIndex) {
            0 -> {
                // The isInitialized guards prevent an UninitializedPropertyAccessException if a
                // tab event arrives before initData assigns the fragments.
                if (::searchFragment.isInitialized && !addedFragments.contains(searchFragment)) {
                    searchFragment.search()
                    addedFragments.add(searchFragment)
                }
            }
            1 -> {
                if (::recommendFragment.isInitialized && !addedFragments.contains(recommendFragment)) {
                    recommendFragment.refresh()
                    addedFragments.add(recommendFragment)
                }
            }
            2 -> {
                if (::collectFragment.isInitialized && !addedFragments.contains(collectFragment)) {
                    collectFragment.refreshList()
                    addedFragments.add(collectFragment)
                }
            }
        }
    }

    override fun initData() {
        searchFragment = FindSourceSearchFragment()
        recommendFragment = FindSourceRecommendFragment()
        collectFragment = FindSourceCollectFragment()
        val fragmentAdapter = PageFragmentAdapter(supportFragmentManager)
        val list = arrayListOf<Fragment>(searchFragment, recommendFragment, collectFragment)
        val r = FilterRadioLabels
        val titles = arrayListOf<CharSequence>(
            r.getLocalizedString(R.string.ps_tab_product_selection),
            r.getLocalizedString(R.string.ps_recommended_pallet),
            r.getLocalizedString(R.string.ps_my_collections)
        )
        fragmentAdapter.setTitles(titles)
        fragmentAdapter.setDatas(list)
        addedFragments.addAll(list)
        binding.mViewPager.adapter = fragmentAdapter
        // A limit equal to the page count of 3 keeps every page alive when the user switches tabs,
        // so pages are not rebuilt.
        binding.mViewPager.offscreenPageLimit = list.size
        binding.mTab.setupWithViewPager(binding.mViewPager)
        // The listener stores the new position before calling ensureCurrentFragmentReady, because
        // that method reads tabIndex to pick the page.
        TabStyler.setupTabs(this, binding.mTab, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabIndex = tab.position
                ensureCurrentFragmentReady()
            }
        }, 11f)
    }
}
