/*
 * Shows the placement breakdown for one ad campaign in a refreshable list, with a date filter as
 * the only filter. setupPage reads the time range and campaignId from the host activity's intent,
 * builds the adapter and observes the view model's placements. loadData then asks the view model
 * to load, and results arrive through the LiveData observer, which switches between the list and
 * the empty view. Time changes are shared with sibling pages over RxBus, and strategy events
 * refresh the strategy label and rows.
 */
package com.garrotec.app.module.analysis.ad.manager.placement

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment
import com.garrotec.app.base.RxBus
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdPlacementBinding
import com.garrotec.app.module.analysis.ad.bean.AdPlacementBean
import com.garrotec.app.module.analysis.ad.manager.AdManagerStore
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.placement.detail.AdPlacementDetailActivity
import com.garrotec.app.module.analysis.ad.manager.settings.AdCampaignSettingActivity
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.event.NameChangeEvent as StrategyChangedEvent
import app.event.AdTimeFragmentArgs as TimeChangedEvent
import io.reactivex.disposables.Disposable

class AdPlacementFragment : BaseBindingFragment<LayoutAdPlacementBinding>() {

    /**
     * Request parameters for the view model; holds only campaignId, set in setupPage.
     */
    private val queryParams = HashMap<String, Any>()
    /**
     * Inflated lazily by showEmptyState, so it stays uninitialized until the list first comes back
     * empty.
     */
    lateinit var mEmpty: View

    private lateinit var viewModel: AdPlacementViewModel
    private lateinit var adapter: AdPlacementAdapter

    /**
     * Zero means no campaign was passed, and the page then shows only the empty view.
     */
    private var campaignId: Long = 0
    private var timeDisposable: Disposable? =null
    private var strategyDisposable: Disposable? = null

    companion object {
        fun newInstance(): AdPlacementFragment {
            return AdPlacementFragment()
        }
    }

    override fun onPageShow() {
        super.onPageShow()

        // Posts the current range with this fragment as source so sibling pages can align their
        // dates; the subscriber in setupPage drops events whose source is an AdPlacementFragment,
        // so the post does not come back here.
        RxBus.post(TimeChangedEvent(this, intentTime))

        // scrollToTop also reloads the data.
        scrollToTop()
    }

    override fun setupPage() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdPlacementViewModel::class.java)

        // 货币符号
        try {
            UserAccountManager.lastAccount()?.currencySymbol
        }catch (e:Exception){}

        val timeZoneId = UserAccountManager.currentAccount()?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId
        // Used when the current account, its shop, site info or time zone info is null.
        timeZone = timeZoneId ?: "America/Los_Angeles"

        // 传递过来的时间
        intentTime = activity?.intent?.getParcelableExtra<IntentTimeBean>("time") ?: IntentTimeBean().apply {
            // Without a time extra, the default range uses dateScope 7.
            dateScope = 7
        }
        campaignId = activity?.intent?.getLongExtra("campaignId", 0L) ?: 0L

        // Returning here leaves adapter uninitialized, which the observer, loadData and the
        // strategy handler check before using it.
        if (campaignId == 0L) {
            showEmptyState()
            return
        }

        queryParams["campaignId"] = campaignId

        adapter = AdPlacementAdapter(requireContext())
        adapter.setOnPlacementClickListener(object : AdPlacementAdapter.OnPlacementClickListener {
            override fun onPlacementClick(bean: AdPlacementBean) {

                // Passes the same range, time zone and campaign so the detail page queries the
                // same window for the tapped placement.
                val intent = Intent(requireContext(), AdPlacementDetailActivity::class.java)
                intent.putExtra("time", intentTime)
                intent.putExtra("placement", bean.placement)
                intent.putExtra("timeZone", timeZone)
                intent.putExtra("campaignId", campaignId)

                startActivity(intent)
            }
        })
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter

        binding.refreshLoading.setOnRefreshListener {
            scrollToTop()
        }

        viewModel.getPlacements().observe(this, Observer {
            if (!::adapter.isInitialized) {
                return@Observer
            }
            // An empty result swaps in the empty view; otherwise the list is shown and its data
            // replaced.
            if (it.isEmpty()) {
                showEmptyState()
            } else {
                showListState()

                adapter.updateData(it)
            }
        })

        loadData()

        // Ranges chosen on other pages update intentTime, refresh the date label and reload from
        // the top.
        timeDisposable = RxBus.toObservable(TimeChangedEvent::class.java).subscribe {
            if (it.source !is AdPlacementFragment) {
                intentTime = it.time
                bindDateFilter(binding.filter.tvFilter4)
                scrollToTop()
            }
        }

        strategyDisposable = RxBus.toObservable(StrategyChangedEvent::class.java).subscribe {

            // Without a current bean the event is ignored; otherwise the label takes the new
            // strategy and all rows are redrawn.
            val currentBean = AdManagerStore.currentBean() ?: return@subscribe
            binding.tvStrategy.text = currentBean.biddingEntity?.strategyValue
            if (::adapter.isInitialized) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Used by pull-to-refresh and page show, so each call also triggers a full reload.
     */
    private fun scrollToTop() {
        binding.list.smoothScrollToPosition(0)
        loadData()
    }

    private fun showListState() {
        // Both state methods clear the refresh spinner that loadData turns on.
        binding.refreshLoading.isRefreshing = false

        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }

        binding.list.visibility = View.VISIBLE
    }

    private fun showEmptyState() {
        binding.refreshLoading.isRefreshing = false

        // Inflates the empty layout on first use only; later calls just toggle its visibility.
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }

        binding.list.visibility = View.GONE
    }

    override fun initFilters() {
        // Reuses the existing sort list so repeated calls do not stack duplicate entries.
        if (hasSortParams()) {
            getSortParams().clear()
        } else {
            setSortParams(ArrayList())
        }

        binding.filter.run {
            llFilter2.visibility = View.GONE
            llInput.visibility = View.GONE

            tvFilter2.visibility = View.GONE
            tvFilter3.visibility = View.GONE
            tvFilter1.visibility = View.GONE
        }

        // A single-choice date group attached to the fourth filter button.
        getSortParams().add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_ad_date_select
            hostActionId = R.id.tv_filter4
            groupId = R.id.days_group
            outside = R.id.date_type_outside
            multi = false
        })
    }

    override fun onFilterSelected(id: Int) {
        // The custom day option opens the date picker; other ids go to the shared handler.
        if (id == R.id.self_define_day) {
            val intent = Intent(requireContext(), DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "ad")
            // limit_day is added only when showAdArchiveView returns false, not when the account
            // or user info is null.
            if (UserAccountManager.currentAccount()?.userInfo?.showAdArchiveView() == false) {
                intent.putExtra("limit_day", 541)
            }

            startActivityForResult(intent, 1000)
        } else {
            handleFilterSelected(id)
        }
    }

    protected override fun bindListeners() {

        // With no current bean, the strategy label and both click listeners are left unset.
        val currentBean = AdManagerStore.currentBean() ?: return

        binding.tvStrategy.text = currentBean.biddingEntity?.strategyValue

        binding.tvStrategy.setOnClickListener {
            AdManagerStore.setCurrentBean(AdManagerStore.currentBean())
            startActivity(Intent(requireContext(), AdCampaignSettingActivity::class.java))
        }

        binding.ivMore.setOnClickListener {
            AdManagerStore.setCurrentBean(AdManagerStore.currentBean())
            startActivity(Intent(requireContext(), AdCampaignSettingActivity::class.java))
        }
    }

    override fun loadData() {
        // Runs before the adapter check, so the date label stays current even when no campaign was
        // given.
        bindDateFilter(binding.filter.tvFilter4)

        if (!::adapter.isInitialized) {
            return
        }

        viewModel.loadPlacements(queryParams, intentTime)

        // The spinner stays on until the observer calls showListState or showEmptyState.
        binding.refreshLoading.isRefreshing = true
    }

    override fun disposeSubscriptions() {
        super.disposeSubscriptions()

        // The isDisposed check skips subscriptions that are already released.
        timeDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }

        strategyDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }
}
