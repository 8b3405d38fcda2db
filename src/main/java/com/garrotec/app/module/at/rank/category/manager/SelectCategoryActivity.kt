/*
 * Category picker screen with two tabs, search and select, each backed by a fragment created once
 * in init and served by a ViewPager whose pages the TabLayout mirrors.
 */
package com.garrotec.app.module.at.rank.category.manager

import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garrotec.app.R
import com.garrotec.app.base.BaseAtCoreActivity
import com.google.android.material.tabs.TabLayout

class SelectCategoryActivity :BaseAtCoreActivity(){

    private lateinit var mSelectFragment: CategorySelectFragment
    private lateinit var mSearchFragment: CategorySearchFragment

    override fun getLayoutId() = R.layout.activity_select_category

    override fun initToolbar() {
        super.initToolbar()
        getTitleView().text = getString(R.string.select_category)
    }

    override fun init() {
        mSearchFragment = CategorySearchFragment()
        mSelectFragment = CategorySelectFragment()
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state.
        findViewById<ViewPager>(R.id.mViewPager).adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Position 0 is search and 1 is select; getCount returns 2, so the else branch falls
            // back to search.
            override fun getItem(p: Int) = when (p) {
                    0 -> mSearchFragment
                    1 -> mSelectFragment
                    else -> mSearchFragment
                }

            // Titles follow the page order of getItem, and getPageTitle indexes this array
            // directly, so any position above 1 throws.
            private val titles = arrayOf(getString(R.string.search_category), getString(R.string.tab_select_category))
            override fun getPageTitle(position: Int) = titles[position]

            override fun getCount() = 2
        }
        findViewById<TabLayout>(R.id.mTab).setupWithViewPager(findViewById<ViewPager>(R.id.mViewPager))
    }
}
