/*
 * Shows the same pair of own-track and history pages as a tabbed pager. It builds them through the
 * shared PageFragmentAdapter instead of an inline adapter, and it has no toolbar of its own.
 * EntranceFlagArgs events from the bus pick the page, make the own-track page reload with the
 * event's flag and reload history. getCurrentTrackInfo lets a caller find whichever child page has
 * a site popup showing, and onDestroy ends the bus subscription.
 */
package app.competitor.track

import androidx.fragment.app.Fragment
import app.base.BaseBindingFragment2
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import app.chart.TabStyler
import app.competitor.mytrack.MyTrackFragment
import app.event.EntranceFlagArgs
import shop.selector.ShopPopupWindow
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCommonTabPageContentBinding
import com.garrotec.app.module.competitor.history.HistoryTrackFragment
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable

class TrackTabFragment : BaseBindingFragment2<LayoutCommonTabPageContentBinding>() {


    private lateinit var myTrackFragment: MyTrackFragment
    private lateinit var historyTrackFragment: HistoryTrackFragment
    private lateinit var disposables: Disposable

    class TrackTabListener : TabStyler.TabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
        }
    }

    override fun initData() {
        myTrackFragment = MyTrackFragment.create()
        // The second argument is false here, where CompetitorTrackFragment passes true for its
        // history page.
        historyTrackFragment = HistoryTrackFragment.newInstance("", false, "")

        val datas2 = ArrayList<Fragment>()
        val adapter1 = PageFragmentAdapter(childFragmentManager)
        val items2: ArrayList<Fragment> = arrayListOf<Fragment>(
            myTrackFragment,
            historyTrackFragment
        )
        val titles2: ArrayList<CharSequence> = arrayListOf<CharSequence>(
            FilterRadioLabels.getLocalizedString(R.string.app_track_mytrack_title),
            FilterRadioLabels.getLocalizedString(R.string.app_track_history)
        )

        // Titles and fragments are given in the same order, so index 0 is own tracking and 1 is
        // history, which is the order selectTab relies on.
        adapter1.setTitles(titles2)
        adapter1.setDatas(items2)

        binding.mViewPager.setAdapter(adapter1)
        // The limit equals the page count of 2, so both pages stay attached and can take reload
        // calls while hidden.
        binding.mViewPager.setOffscreenPageLimit(items2.size)



        TabStyler.configureTabs(
            requireContext(),
            binding.mTab,
            false,
            false,
            TrackTabListener()
        )

        binding.mTab.setupWithViewPager(binding.mViewPager)

        // Every EntranceFlagArgs posted while this fragment lives runs onTrackEvent.
        disposables = RxEventBus.instance.observeEvents(EntranceFlagArgs::class.java)
            .subscribe {
                onTrackEvent(it)
            }

    }

    override fun initView() {
    }

    private fun onTrackEvent(event: EntranceFlagArgs) {
        selectTab(event.entrance)
        applyTrackState(event.enabled)
    }

    private fun applyTrackState(enabled: Boolean) {

        // Unlike CompetitorTrackFragment, this host passes the flag to reloadWithSearch on the
        // own-track page.
        if (this::myTrackFragment.isInitialized) {
            myTrackFragment.reloadWithSearch(enabled)
        }
        if (this::historyTrackFragment.isInitialized) {
            historyTrackFragment.reloadData()
        }
    }


    private fun selectTab(entrance: String) {
        // Only entrance_my selects page 0; any other value selects history at page 1.
        if (entrance == "entrance_my") {
            binding.mViewPager.setCurrentItem(0)
            return
        }
        binding.mViewPager.setCurrentItem(1)
    }

    /**
     * The own-track page is checked first, so if both pages show a popup, its popup is returned.
     * The result is null when neither page shows one or neither is initialized.
     */
    fun getCurrentTrackInfo(): ShopPopupWindow? {
        if (this::myTrackFragment.isInitialized && myTrackFragment.getShowingSitePopup() != null) {
            return myTrackFragment.getShowingSitePopup()
        }
        if (this::historyTrackFragment.isInitialized && historyTrackFragment.getShowingSitePopup() != null) {
            return historyTrackFragment.getShowingSitePopup()
        }
        return null
    }

    override fun refresh() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bus subscription so events no longer reach this destroyed fragment.
        if (this::disposables.isInitialized && !disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
