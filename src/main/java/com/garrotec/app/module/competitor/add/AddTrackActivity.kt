/*
 * Offers a search-add tab and, only when AppConfig.isModern is true, a second quick-add tab in a
 * ViewPager. onPreInit reads the track_asin and marketplaceId extras before initData creates both
 * fragments, so the search fragment receives them. The pager adapter returns the fragments already
 * held by the activity instead of creating new ones. Back navigation closes an open site popup
 * from either fragment before finishing, and any EntranceFlagArgs event on RxEventBus finishes the
 * activity; onDestroy disposes that subscription.
 */
package com.garrotec.app.module.competitor.add

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonTabPageBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.base.RxEventBus
import app.auth.AppConfig
import app.event.EntranceFlagArgs
import io.reactivex.disposables.Disposable
import app.competitor.track3.CompetitorAddTrackFragment
import app.competitor.search.SearchTrackFragment
import app.chart.TabStyler

class AddTrackActivity : BaseCoreActivity<LayoutCommonTabPageBinding>() {
  private lateinit var asin: String
  private lateinit var marketplaceId: String
  private lateinit var mSearchAddFragment: SearchTrackFragment
  private lateinit var mFastAddFragment: CompetitorAddTrackFragment
  private lateinit var disposables: Disposable

  override fun onPreInit() {
    super.onPreInit()
    // Missing extras become empty strings, so both lateinit fields are set before initData passes
    // them on.
    asin = intent.getStringExtra("track_asin") ?: ""
    marketplaceId = intent.getStringExtra("marketplaceId") ?: ""
  }

  override fun initToolbar() {
    super.initToolbar()
    titleView.text = FilterRadioLabels.getLocalizedString(R.string.app_track_main_addTrack)
    toolBar.setNavigationOnClickListener {
      // 如果有 PopupWindow 则关闭它，不关闭页面
      if (::mFastAddFragment.isInitialized && mFastAddFragment.getSitePopupWindow() != null) {
        mFastAddFragment.getSitePopupWindow()!!.dismiss()
        return@setNavigationOnClickListener
      }
      if (::mSearchAddFragment.isInitialized && mSearchAddFragment.getSitePopup() != null) {
        mSearchAddFragment.getSitePopup()!!.dismiss()
        return@setNavigationOnClickListener
      }
      onBeforeFinish()
      hideKeyboard()
      finish()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The guard covers an onDestroy that runs before initData assigned the subscription.
    if (::disposables.isInitialized && !disposables.isDisposed) {
      disposables.dispose()
    }
  }

  override fun initData() {
    mSearchAddFragment = SearchTrackFragment.newInstance(asin, marketplaceId)
    mFastAddFragment = CompetitorAddTrackFragment.newInstance()

    val isModern = AppConfig.isModern
    binding.mViewPager.adapter = SearchTabPagerAdapter(isModern, this, supportFragmentManager)
    // The limit is at least the page count minus one (2 for two pages, 1 for one), so created
    // pages are never torn down when switching tabs.
    binding.mViewPager.offscreenPageLimit = if (isModern) 2 else 1
    TabStyler.configureTabs(this, binding.mTab, false, true, TabSelectListener())
    binding.mTab.setupWithViewPager(binding.mViewPager)
    // The tab bar is hidden when only the single search page exists.
    binding.mTab.visibility = if (isModern) View.VISIBLE else View.GONE

    // Any EntranceFlagArgs event closes this screen, whatever it carries.
    disposables = RxEventBus.instance.observeEvents(EntranceFlagArgs::class.java)
        .subscribe { finish() }
  }

  // isModern 时显示搜索添加和快捷添加两个标签，否则只显示搜索添加
  class SearchTabPagerAdapter(
      private val isModern: Boolean,
      private val activity: AddTrackActivity,
      manager: FragmentManager
  ) : FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Title order must match getItem: index 0 is search add, index 1 is quick add.
     */
    private val titles = if (isModern) {
      // 搜索添加，快捷添加
      arrayOf(FilterRadioLabels.getLocalizedString(R.string.app_search_addNormal), FilterRadioLabels.getLocalizedString(R.string.app_search_add_quick))
    } else {
      // 搜索添加
      arrayOf(FilterRadioLabels.getLocalizedString(R.string.app_search_addNormal))
    }

    /**
     * The count equals the size of titles, so getPageTitle stays in bounds.
     */
    override fun getCount(): Int = if (isModern) 2 else 1

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /**
     * FragmentPagerAdapter calls this only when the page's fragment is not already in the
     * FragmentManager, so each event is logged when a page is first created, not on every tab
     * switch.
     */
    override fun getItem(position: Int): Fragment {
      return if (position == 1) {
        Ama4sellerUtils.logEvent("添加追踪-快捷添加", "app_competitiveTracker_quickSearch_Main")
        activity.mFastAddFragment
      } else {
        Ama4sellerUtils.logEvent("添加追踪-搜索添加", "app_competitiveTracker_search_Main")
        activity.mSearchAddFragment
      }
    }
  }

  /**
   * Passed to TabStyler.configureTabs. Selecting a tab triggers no extra work here.
   */
  class TabSelectListener : TabStyler.TabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
      // 选中标签时无需额外处理
    }
  }
}
