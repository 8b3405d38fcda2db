/*
 * Shows two tracking pages, my tracks and history, in a ViewPager linked to a tab strip, and
 * builds both in initView. An EntranceEvent from RxBus switches the visible page and then asks
 * both pages to reload. onDestroyView drops the subscription. getCurrentTrackInfo returns
 * whichever page's site popup is present.
 */
package com.garrotec.app.module.competitor

import androidx.fragment.app.Fragment
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.base.RxBus
import com.garrotec.app.base.TabPagerAdapter
import com.garrotec.app.databinding.LayoutCommonTabPageContentBinding
import com.garrotec.app.module.competitor.history.HistoryTrackFragment
import com.garrotec.app.module.competitor.my.MyTrackFragment
import com.garrotec.app.util.ResourceHelper
import io.reactivex.disposables.Disposable
import app.event.EntranceEvent
import shop.selector.ShopPopupWindow as SitePopupWindow
import app.chart.TabStyler as TabLayoutHelper

class NewCompetitorFragment : BaseBindingFragment2<LayoutCommonTabPageContentBinding>() {

    private lateinit var myTrackFragment: MyTrackFragment
    private lateinit var mHistoryTrackFragment: HistoryTrackFragment
    private lateinit var disposables: Disposable

    override fun initView() {
        myTrackFragment = MyTrackFragment.createInstance()
        mHistoryTrackFragment = HistoryTrackFragment.newInstance("", false, "")

        val fragments = ArrayList<Fragment>()
        val adapter = TabPagerAdapter(childFragmentManager)
        fragments.add(myTrackFragment)
        fragments.add(mHistoryTrackFragment)
        adapter.setTitles(
            arrayListOf(
                ResourceHelper.getString(R.string.app_track_mytrack_title),
                ResourceHelper.getString(R.string.app_track_history)
            )
        )
        adapter.setFragments(fragments)
        binding.mViewPager.adapter = adapter
        // A limit equal to the page count (2 here) keeps both pages retained while swiping, so
        // notifyTrackFragments can reach either one.
        binding.mViewPager.offscreenPageLimit = fragments.size

        TabLayoutHelper.configureTabs(requireContext(),binding.mTab, false,false, NewCompetitorTabListener())
        binding.mTab.setupWithViewPager(binding.mViewPager)

        // The subscription starts after both page fields are assigned, so the isInitialized checks
        // pass for every event; each event selects the tab first, then reloads.
        disposables = RxBus.listen(EntranceEvent::class.java).subscribe {
            selectTab(it.entrance)
            notifyTrackFragments(it.isRefresh)
        }
    }

    override fun initData() {}

    /**
     * Each event reloads both pages whichever tab it selected; isRefresh reaches only the
     * my-tracks page, and the history page reloads unconditionally.
     */
    private fun notifyTrackFragments(isRefresh: Boolean) {
        if (::myTrackFragment.isInitialized) {
            myTrackFragment.applySearch(isRefresh)
        }
        if (::mHistoryTrackFragment.isInitialized) {
            mHistoryTrackFragment.refreshList()
        }
    }

    override fun refresh() {}

    /**
     * Only the exact value "entrance_my" shows page 0; any other entrance, including an empty
     * string, goes to page 1.
     */
    private fun selectTab(s: String) {
        if (s == "entrance_my") {
            binding.mViewPager.currentItem = 0
        }else {
            binding.mViewPager.currentItem = 1
        }
    }

    /**
     * The my-tracks popup is checked first, so when both pages have one the history popup is not
     * returned; with neither, the result is null.
     */
    fun getCurrentTrackInfo(): SitePopupWindow? {
        return if (::myTrackFragment.isInitialized && myTrackFragment.getSitePopup() != null) {
            myTrackFragment.getSitePopup()
        } else if (::mHistoryTrackFragment.isInitialized && mHistoryTrackFragment.getShowingSitePopup() != null) {
            mHistoryTrackFragment.getShowingSitePopup()
        } else {
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops later events from calling selectTab on a view that has been
        // destroyed.
        if (::disposables.isInitialized && !disposables.isDisposed) disposables.dispose()
    }
}
