/*
 * Shows a paged, searchable list of ad schedule entries for one schedule type, and lets the user
 * filter it by running or paused status. initSortParameters sets up everything: the search box,
 * the view model, the adapter, pull-to-refresh and the event-bus subscription. Search, refresh,
 * status filter, view-model results and bus events all lead to searchAndReload. It writes the
 * query into the shared cache map, and refreshView then adds paging keys and passes that map to
 * loadSchedule. The empty and loading placeholders are inflated from stubs only when first needed.
 * The fragment is built through newInstance so that the schedule type argument is present.
 */
package com.garrotec.app.module.analysis.ad.schedule

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutScheduleAdBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerListener
import com.garrotec.app.module.analysis.ad.manager.BaseSortFilterFragment
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.event.ScheduleChangedEvent
import io.reactivex.disposables.Disposable
import app.marketplace.MarketplaceUtils
import schedule.ScheduleViewModel as CampaignScheduleViewModel

class AdScheduleFragment :
    BaseSortFilterFragment<CampaignScheduleBean, LayoutScheduleAdBinding>(),
    AdManagerListener {

    /**
     * Read from the "ad_schedule_type" argument. It picks the search hint and is passed to both
     * the adapter and loadSchedule; a missing argument gives 0.
     */
    private var scheduleType = 0
    lateinit var mEmpty: View
    lateinit var mUpdate: View
    private lateinit var disposable: Disposable

    override fun initListeners() {
    }

    override fun bindEvents() {
    }

    override fun initSortParameters() {
        scheduleType = arguments?.getInt("ad_schedule_type") ?: 0
        // Values other than 0, 1 or 2 leave the layout's own hint in place.
        when (scheduleType) {
            0 -> binding.search.searchContent.hint = getString(R.string.global_ad_search1)
            1 -> binding.search.searchContent.hint = getString(R.string.ad_manager_input_ad_group_name)
            2 -> binding.search.searchContent.hint = getString(R.string.ad_manager_input_ad_keyword)
        }
        binding.search.searchContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the box, by typing or through cancelAction, reloads at once without a
                // search key; non-empty text only shows the cancel button and waits for the IME
                // search action.
                if (TextUtils.isEmpty(binding.search.searchContent.text?.trim().toString())) {
                    binding.search.cancelAction.visibility = View.GONE
                    searchAndReload()
                } else {
                    binding.search.cancelAction.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.search.cancelAction.setOnClickListener {
            clearSearchText(it)
        }
        binding.search.searchContent.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }
        // With no current account, a fixed fallback id is used, so the contains check below always
        // has a value to test.
        val marketPlaceId = UserAccountManager.findCurrentAccount()?.marketPlaceId
            ?: "ATVPDKIKX0DER"
        val symbol = UserAccountManager.findCurrentAccount()?.currencySymbol ?: ""
        viewModel = ViewModelProvider.NewInstanceFactory().create(CampaignScheduleViewModel::class.java)
        (viewModel as CampaignScheduleViewModel).switchResult.observe(viewLifecycleOwner) {
            onCampaignUpdated(it)
        }
        adapter = AdScheduleAdapter(
            requireContext(), scheduleType, symbol,
            viewModel as CampaignScheduleViewModel,
            MarketplaceUtils.getAiReviewMarketId().contains(marketPlaceId)
        )
        (adapter as AdScheduleAdapter).setUpdateListener(this)
        setupList(binding.list.list)
        binding.refresh.setOnRefreshListener {
            onRefreshAction()
        }
        // Reload the list whenever a schedule change is posted on the bus
        disposable = RxEventBus.observeEvents(ScheduleChangedEvent::class.java)
            .subscribe {
                onEventReceived(it)
            }
    }

    /**
     * Setting empty text fires afterTextChanged above, which hides this button and reloads; no
     * explicit reload is needed here.
     */
    private fun clearSearchText(view: View) {
        binding.search.searchContent.setText("")
    }

    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The keyboard is hidden before the emptiness check, so it closes even when nothing is
        // searched; returning false leaves the event to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.search.searchContent.windowToken, 0)
            val key = binding.search.searchContent.text
            if (TextUtils.isEmpty(key?.trim().toString())) {
                return false
            }
            searchAndReload()
            return true
        } else {
            return false
        }
    }

    private fun onCampaignUpdated(it: Int?) {
        if (this::mUpdate.isInitialized) {
            mUpdate.isVisible = false
        }
        searchAndReload()
    }

    private fun onRefreshAction() {
        searchAndReload()
    }

    private fun onEventReceived(it: ScheduleChangedEvent) {
        searchAndReload()
    }

    companion object {
        fun newInstance(scheduleType: Int): AdScheduleFragment {
            val fragment = AdScheduleFragment()
            val bundle = Bundle()
            bundle.putInt("ad_schedule_type", scheduleType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun done(success: Boolean) {
    }

    override fun cancel() {
        // A ViewStub can be inflated only once, so later calls just make the already-inflated view
        // visible again.
        if (!this::mUpdate.isInitialized) {
            mUpdate = binding.list.loading.inflate()
        } else {
            mUpdate.isVisible = true
        }
    }

    override fun hideLoading() {
        binding.refresh.isRefreshing = false
    }

    override fun showEmptyState() {
        binding.refresh.isRefreshing = false
        // Same one-time stub inflation as in cancel(); the list is hidden so only the placeholder
        // shows.
        if (!this::mEmpty.isInitialized) {
            mEmpty = binding.list.empty.inflate()
        } else {
            mEmpty.isVisible = true
        }
        binding.list.list.isGone = true
    }

    override fun showError() {
        showEmptyState()
    }

    override fun showList() {
        // If the empty view was never inflated, there is nothing to hide.
        if (this::mEmpty.isInitialized) {
            mEmpty.isGone = true
        }
        binding.list.list.isVisible = true
    }

    override fun initDateBean() {
        // The existing list is reused if present, so repeated calls always leave exactly one sort
        // entry.
        if (hasSortParameterBeans()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(SortParameterBean().apply {
            groupId = R.id.sort_type_group
            inflaterLayoutId = R.layout.layout_sort_ad_schedule_status_select
            hostActionId = R.id.filter_type
            outside = R.id.sort_type_outside
        })
    }

    override fun refreshView() {
        // Adds paging on top of the searchKey and state already in cache, so the request carries
        // every active filter; each page holds 10 rows.
        cache.put("currentPage", page)
        cache.put("pageSize", 10)
        (viewModel as CampaignScheduleViewModel).loadSchedule(cache, scheduleType)
    }

    override fun reloadData() = searchAndReload()

    /**
     * The cache must be updated before refreshView, because loadSchedule reads the key from it.
     * For example, typing "  shoes " stores "shoes", while whitespace-only text removes the key.
     */
    fun searchAndReload() {
        val key = binding.search.searchContent.text
        if (TextUtils.isEmpty(key?.trim().toString())) {
            cache.remove("searchKey")
        } else {
            cache.put("searchKey", key?.trim().toString())
        }
        reload()
        binding.list.list.smoothScrollToPosition(0)
        refreshView()
    }

    override fun onDateScopeSelected(id: Int) {
        // Running maps to state 1 and paused to state 0; "all" removes the key so no status filter
        // is sent.
        when (id) {
            R.id.ad_status_all -> cache.remove("state")
            R.id.ad_status_running -> cache.put("state", 1)
            R.id.ad_status_paused -> cache.put("state", 0)
        }
        searchAndReload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lateinit check covers the case where initSortParameters never ran, and the
        // subscription is ended with the view so bus events stop triggering reloads.
        if (this::disposable.isInitialized && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

}
