/*
 * Shows a two-page tabbed pager, with the spy page at index 0 and the search page at index 1. Both
 * fragments are created once in init, and the adapter always returns those same instances.
 * Reaching index 1 refreshes the spy fragment, whether the adapter builds page 1 or the user
 * selects tab 1.
 */
package com.garrotec.app.module.at.spy.keyword

import com.garrotec.app.R
import com.garrotec.app.base.BaseAtCoreActivity
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager

class ATManagerKeywordActivity : BaseAtCoreActivity() {
  private val mTab get() = findViewById<TabLayout>(R.id.mTab)
  private val mViewPager get() = findViewById<ViewPager>(R.id.mViewPager)

  override fun getLayoutId(): Int {
    return R.layout.activity_at_spy_keyword
  }

  override fun initToolbar() {
    super.initToolbar()
    getTitleView().text = getString(R.string.title_spy_keyword_text)
  }

  override fun init() {
    val spy = ATKeywordSpyFragment()
    val search = ATKeywordSearchFragment()
    // behavior 1: only the current fragment is resumed
    mViewPager.adapter = object : androidx.fragment.app.FragmentPagerAdapter(supportFragmentManager, androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

      private val titles = arrayOf(getString(R.string.at_spy_keyword_spy_tab), getString(R.string.at_spy_keyword_search_tab))

      // FragmentPagerAdapter asks for an item only when that page has no fragment attached yet, so
      // this refresh runs when the search page is first built; any other position gets the spy
      // fragment.
      override fun getItem(position: Int): androidx.fragment.app.Fragment {
        if (position == 1) {
          spy.refresh()
          return search
        }
        return spy
      }

      override fun getCount(): Int {
        return titles.size
      }

      override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
      }
    }
    mTab.addOnTabSelectedListener(KeywordTabListener(spy))
    mTab.setupWithViewPager(mViewPager)
  }

  class KeywordTabListener(val spyFragment: ATKeywordSpyFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Only selecting the tab at index 1 triggers the refresh; reselecting or unselecting a tab
     * does nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
      if (tab == null) {
        return
      }
      if (tab.position == 1) {
        spyFragment.refresh()
      }
    }

  }

}
