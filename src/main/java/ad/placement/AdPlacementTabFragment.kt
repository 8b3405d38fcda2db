/*
 * Hosts three child pages (two AdPlacementFragment instances, the second created with true, and an
 * AdAudienceFragment) under one date filter, and keeps its date range in step with other fragments
 * over RxEventBus. bindData sets up a single date sort option and hides the other filter controls.
 * bindEvents picks the time zone and the starting timeBean. bindListeners builds the pager and
 * subscribes to AdTimeFragmentArgs, and onDestroy disposes that subscription. A local range change
 * is posted with this fragment attached, and incoming changes are applied without being posted
 * again.
 */
package ad.placement

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.base.AbstractDateSortFragment
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import app.chart.TabStyler
import app.event.AdTimeFragmentArgs
import ad.audience.AdAudienceFragment
import com.garrotec.app.R
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdPlacementTabPageBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable

class AdPlacementTabFragment : AbstractDateSortFragment<LayoutAdPlacementTabPageBinding>() {

    private lateinit var timeDisposable: Disposable

    /**
     * Takes the range chosen in another fragment and only refreshes the date label. It does not
     * call onDateRangeChanged, so a received change is never posted back out and two fragments
     * cannot echo each other.
     */
    private fun onTimeChanged(args: AdTimeFragmentArgs) {
        // Ignore time changes posted by this fragment itself
        if(args.fragment is AdPlacementTabFragment) return
        timeBean = args.timeBean
        updateDateText(binding.filter.tvFilter4)
    }

    override fun onDateRangeChanged() {
        super.onDateRangeChanged()
        // The event carries this fragment so onTimeChanged can recognise and skip its own post.
        RxEventBus.postEvent(AdTimeFragmentArgs(this,timeBean))
    }

    override fun bindListeners() {
        val list = arrayListOf<Fragment>(
                AdPlacementFragment.newInstance(),
                AdAudienceFragment(),
                AdPlacementFragment.newInstance(true))
        val adapter = PageFragmentAdapter(childFragmentManager)
        adapter.setTitles(arrayListOf(
                FilterRadioLabels.getLocalizedString(R.string.global_ad_placement),
                FilterRadioLabels.getLocalizedString(R.string.ad_manage_audience),
                FilterRadioLabels.getLocalizedString(R.string.ad_manage_settings_business_placement)
        ))
        adapter.datas = list
        binding.mViewPager.adapter = adapter
        // A limit of 3 keeps every page alive, so switching tabs does not recreate a page or
        // refetch its data.
        binding.mViewPager.offscreenPageLimit = list.size
        binding.mTab.setupWithViewPager(binding.mViewPager)
        TabStyler.configureTabs(requireContext(), binding.mTab, true, true, TabSelectListener())
        // The handle is kept so onDestroy can end the subscription.
        timeDisposable = RxEventBus.observeEvents(AdTimeFragmentArgs::class.java).subscribe{
            onTimeChanged(it)
        }
    }

    override fun onSortOptionChanged(type: Int) {
        // 自定义
        if (type == R.id.self_define_day) {
            val intent = Intent(requireContext(), DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "ad")
            // The limit is added only when showAdArchiveView() returns false. A null account,
            // userInfo or result compares unequal to false, so no limit is sent.
            if(UserAccountManager.getCurrentAccount()?.userInfo?.showAdArchiveView() == false){
                intent.putExtra("limit_day",541)
            }
            startActivityForResult(intent, 1000)
        } else {
            // Preset date options go straight to the base class handler.
            onDateOptionSelected(type)
        }
    }

    override fun bindData() {
        // The list is replaced on each bind and gets exactly one entry, the date selector tied to
        // tv_filter4.
        sortParameterBeans =ArrayList()
        binding.filter.llFilter2.visibility = View.GONE
        binding.filter.llInput.visibility = View.GONE
        binding.filter.tvFilter2.visibility = View.GONE
        binding.filter.tvFilter3.visibility = View.GONE
        binding.filter.tvFilter1.visibility = View.GONE
        // 时间选择
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_ad_date_select
            hostActionId = R.id.tv_filter4
            groupId = R.id.days_group
            outside = R.id.date_type_outside
            isMulti = false
        })
    }

    override fun onDestroy() {
        // Required because onDestroy can run before bindListeners has assigned the lateinit field.
        if (::timeDisposable.isInitialized) {
            if(!timeDisposable.isDisposed){
                timeDisposable.dispose()
            }
        }
        super.onDestroy()
    }

    override fun bindEvents() {
        // Zeroes only the bottom padding and keeps the other three sides.
        binding.filter.root.setPadding(binding.filter.root.paddingLeft,binding.filter.root.paddingTop,
                binding.filter.root.paddingRight,0)
        // Falls back to the fixed zone when any link from account to timeZoneId is null.
        timeZoneId = UserAccountManager.getCurrentAccount()?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId?:"America/Los_Angeles"
        // Uses the "time" extra from the host activity, else a default bean with dateScope 7.
        val intentTimeBean = activity?.intent?.getParcelableExtra<IntentTimeBean>("time")
                ?: IntentTimeBean().apply { dateScope = 7 }
        timeBean = intentTimeBean
    }

    override fun refreshView() {
        updateDateText(binding.filter.tvFilter4)
    }

    private class TabSelectListener : TabStyler.TabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {

        }
    }
}
