/*
 * Shows a toolbar with a title and an add button above the my-tracks and history pages, which sit
 * in a ViewPager with tabs. initView builds the pages and the RxBus subscription, and initData
 * fills the toolbar and pads it below the status bar. An EntranceEvent picks the page and reloads
 * both pages, and onDestroyView disposes the subscription.
 */
package com.garrotec.app.module.competitor

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutNewCompetitorFragmentBinding
import com.garrotec.app.module.competitor.add.AddTrackActivity
import com.garrotec.app.module.competitor.history.HistoryTrackFragment
import com.garrotec.app.module.competitor.my.MyTrackFragment
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import io.reactivex.disposables.Disposable
import app.event.EntranceEvent
import app.chart.TabStyler as TabLayoutHelper

class TabCompetitorFragment : BaseBindingFragment2<LayoutNewCompetitorFragmentBinding>() {

    private lateinit var myTrackFragment: MyTrackFragment
    private lateinit var mHistoryTrackFragment: HistoryTrackFragment
    private lateinit var disposables: Disposable

    override fun initView() {
        myTrackFragment = MyTrackFragment.createInstance()
        // Same factory call as in NewCompetitorFragment, but with true as the second argument.
        mHistoryTrackFragment = HistoryTrackFragment.newInstance("", true, "")
        // The adapter hands back the two fixed instances rather than creating new ones;
        // resume-only-current behaviour keeps the off-screen page below the resumed state.
        binding.mViewPager.adapter = object :
            FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            private val titles = arrayOf(ResourceHelper.getString(R.string.app_track_mytrack_title), ResourceHelper.getString(R.string.app_track_history))

            override fun getCount(): Int = titles.size

            // Position 1 gives the history page; any other position, including 0, gives the
            // my-tracks page.
            override fun getItem(position: Int): Fragment {
                return if (position == 1) {
                    mHistoryTrackFragment
                } else {
                    myTrackFragment
                }
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }

        }
        // A limit of 2 keeps both pages retained, since this adapter reports two titles.
        binding.mViewPager.offscreenPageLimit = 2

        TabLayoutHelper.configureTabs(requireContext(),binding.mTab, false, true, TabCompetitorTabListener())
        binding.mTab.setupWithViewPager(binding.mViewPager)

        disposables = RxBus.listen(EntranceEvent::class.java).subscribe {
            selectTab(it.entrance)
            notifyTrackFragments(it.isRefresh)
        }
    }
    /**
     * Looks up the platform status_bar_height dimension by name; getIdentifier returns 0 when it
     * is absent, and the result is then 0.
     */
    private fun getStatusBarHeight(context: Context): Int {
        val resourceId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var result = 0
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }
    override fun initData() {
        binding.toolbarTitle.text = ResourceHelper.getString(R.string.app_track_main_title)
        // Top padding is the status bar height less 10 pixels; a 63 px status bar gives 53 px.
        binding.appBarLayout.setPadding(0, getStatusBarHeight(requireContext()) - 10, 0, 0)
        binding.rightIcon.setOnClickListener {
            openAddTrack(it)
        }
    }

    private fun openAddTrack(v: View) {
        // The tap is logged before AddTrackActivity opens; no result is read back from that
        // screen.
        Ama4sellerUtils.logEvent("添加追踪-搜索添加", "app_competitiveTracker_searchMain")
        startActivity(Intent(requireContext(), AddTrackActivity::class.java))
    }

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
     * Any value other than "entrance_my" lands on page 1.
     */
    private fun selectTab(s: String) {
        if (s == "entrance_my") {
            binding.mViewPager.currentItem = 0
        }else {
            binding.mViewPager.currentItem = 1
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ending the subscription stops events from reaching selectTab after the view is gone.
        if (::disposables.isInitialized && !disposables.isDisposed) disposables.dispose()
    }
}
