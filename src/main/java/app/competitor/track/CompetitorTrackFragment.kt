/*
 * Hosts a two-page pager of the user's own tracked items and the tracking history, with tabs
 * linked to it, a title bar padded below the status bar and a button that logs an event and opens
 * the add-track screen. initData builds both child pages, then subscribes to EntranceFlagArgs
 * events from the app event bus. Each event switches the pager to the page its entrance names,
 * passes the enabled flag to the first page and reloads the second. The subscription lasts until
 * onDestroy disposes it.
 */
package app.competitor.track

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.chart.TabStyler
import app.event.EntranceFlagArgs
import app.base.BaseBindingFragment2
import app.base.RxEventBus
import app.competitor.mytrack.MyTrackFragment
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutNewCompetitorFragmentBinding
import com.garrotec.app.module.competitor.add.AddTrackActivity
import com.garrotec.app.module.competitor.history.HistoryTrackFragment
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable

class CompetitorTrackFragment : BaseBindingFragment2<LayoutNewCompetitorFragmentBinding>() {

    private lateinit var myTrackFragment: MyTrackFragment
    private lateinit var historyTrackFragment: HistoryTrackFragment
    /**
     * Bus subscription created in initData and released in onDestroy.
     */
    private lateinit var disposables: Disposable

    /**
     * Passed to TabStyler.configureTabs; its selection callback does nothing, so tab changes act
     * only through the pager link.
     */
    class SearchTabListener : TabStyler.TabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
        }
    }

    override fun initData() {
        myTrackFragment = MyTrackFragment.newInstance()
        historyTrackFragment = HistoryTrackFragment.newInstance("", true, "")
        // The adapter returns the two fragments created just above instead of building new ones,
        // so the pages are the same instances that applyTrackState later calls into.
        binding.mViewPager.adapter = object : FragmentPagerAdapter(
            childFragmentManager,
            1
        ) {

            private val titles = arrayOf<String>(
                FilterRadioLabels.getLocalizedString(R.string.app_track_mytrack_title),
                FilterRadioLabels.getLocalizedString(R.string.app_track_history)
            )


            override fun getCount(): Int {
                return 2
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }

            override fun getItem(position: Int): Fragment {
                // Only position 1 maps to history; 0 and any other index give the own-track page.
                return if (position == 1) {
                    historyTrackFragment
                } else {
                    myTrackFragment
                }
            }
        }
        // A limit of 2 keeps both page fragments attached beside the shown one, so neither is torn
        // down while the user switches tabs.
        binding.mViewPager.offscreenPageLimit = 2
        TabStyler.configureTabs(requireContext(), binding.mTab, false, true, SearchTabListener())

        binding.mTab.setupWithViewPager(binding.mViewPager)

         // Subscribed after both page fragments are assigned; every EntranceFlagArgs posted on the
         // bus while this fragment lives runs onTrackEvent.
         disposables = RxEventBus.instance.observeEvents(EntranceFlagArgs::class.java)
                .subscribe {
                    onTrackEvent(it)
                }
    }

    override fun initView() {
        binding.toolbarTitle.text =
            FilterRadioLabels.getLocalizedString(R.string.app_track_main_title)
        // Top padding is the status bar height less 10 pixels, so a 72 px status bar gives 62 px.
        binding.appBarLayout.setPadding(
            0,
            getStatusBarHeight(requireContext()) - 10,
            0,
            0
        )
        binding.rightIcon.setOnClickListener {
            addMonitoring()
        }
    }

    override fun refresh() {
    }

    private fun getStatusBarHeight(context: Context): Int {
        var result = 0
        // Looks up the platform's status_bar_height dimen by name; getIdentifier gives 0 when none
        // exists, and result then stays 0.
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }
    private fun onTrackEvent(event: EntranceFlagArgs) {
        selectTab(event.entrance)
        applyTrackState(event.enabled)
    }

    private fun addMonitoring() {
        Ama4sellerUtils.logEvent(
            "添加追踪-搜索添加",
            "app_competitiveTracker_searchMain"
        )
        startActivity(
            Intent(
                requireContext(),
                AddTrackActivity::class.java
            )
        )

    }
    /**
     * The isInitialized checks avoid an UninitializedPropertyAccessException if this runs before
     * initData has assigned the pages.
     */
    private fun applyTrackState(enabled: Boolean) {

        if (this::myTrackFragment.isInitialized) {
            myTrackFragment.updateTrackState(enabled)
        }
        if (this::historyTrackFragment.isInitialized) {
            historyTrackFragment.reloadData()
        }
    }


    private fun selectTab(entrance: String) {
        // Only the exact value entrance_my picks page 0; any other entrance, including an empty
        // string, picks history at page 1.
        if (entrance == "entrance_my") {
            binding.mViewPager.setCurrentItem(0)
            return
        }
        binding.mViewPager.setCurrentItem(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the bus from calling onTrackEvent on a destroyed fragment; the
        // isInitialized check covers the case where initData never ran.
        if (this::disposables.isInitialized && !disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
