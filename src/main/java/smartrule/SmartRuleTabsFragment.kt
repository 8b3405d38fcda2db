/*
 * Hosts the smart rule list and the time rule list as two tabs of a ViewPager, and refreshes both
 * lists when a SmartPricePoolChangedEvent arrives on RxEventBus. loadData creates the two child
 * fragments, registers them with their titles in the same order, styles the tabs and subscribes to
 * the event. onDestroyView disposes that subscription. On each event, each child's refreshData
 * reloads it if the child is still added.
 */
package smartrule

import androidx.fragment.app.Fragment
import app.base.BaseBindingFragment
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import app.chart.TabStyler
import app.event.SmartPricePoolChangedEvent
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutFindSourceRecommendFrgmentBinding
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable

class SmartRuleTabsFragment : BaseBindingFragment<LayoutFindSourceRecommendFrgmentBinding>() {
    private lateinit var ruleFragment: SmartRuleListFragment
    private lateinit var timeRuleFragment: TimeRuleListFragment
    private lateinit var disposables: Disposable


    /**
     * The event's contents are not read, so any change refreshes both lists. The isInitialized
     * checks cover a call made before loadData has assigned the fields.
     */
    private fun refreshRuleFragments(event: SmartPricePoolChangedEvent) {
        if (::ruleFragment.isInitialized) {
            ruleFragment.refreshData()
        }
        if (::timeRuleFragment.isInitialized) {
            timeRuleFragment.refreshData()
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The guard is needed because loadData may never have run, which leaves the subscription
        // unassigned.
        if (::disposables.isInitialized && !disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun loadData() {
        ruleFragment = SmartRuleListFragment()
        timeRuleFragment = TimeRuleListFragment()

        val mFragments = ArrayList<Fragment>()
        val mAdapter = PageFragmentAdapter(childFragmentManager)
        mFragments.add(ruleFragment)
        mFragments.add(timeRuleFragment)
        // The titles match mFragments by index: 0 is the placeholder strategy list and 1 is the
        // scheduling strategy list.
        val mTabs = arrayListOf<CharSequence>(
            FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_PLACEHOLDER_STRATEGY),
            FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_SCHEDULING_STRATEGY)
        )
        mAdapter.setTitles(mTabs)
        mAdapter.setDatas(mFragments)

        binding.mViewPager.adapter = mAdapter
        // With a limit equal to the page count (2), both pages stay alive, so an event can also
        // refresh the tab that is off screen.
        binding.mViewPager.offscreenPageLimit = mFragments.size
        binding.mTab.setupWithViewPager(binding.mViewPager)

        TabStyler.configureTabs(
            requireContext(),
            binding.mTab,
            true,
            true,
            NoOpTabListener()
        )

        disposables =
            RxEventBus.observeEvents(SmartPricePoolChangedEvent::class.java)
                .subscribe {
                    refreshRuleFragments(it)
                }
    }

    override fun refreshView() {

    }

    override fun bindEvents() {

    }

    private class NoOpTabListener : TabStyler.TabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // No-op
        }
    }

}
