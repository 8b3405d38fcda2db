/*
 * Shows a paged, sortable and filterable list of ad groups for the one campaign whose id, name and
 * time range come from the launching activity's intent. initSortParameters sets everything up: the
 * view model, the shared request map `cache`, the adapter, and two RxEventBus subscriptions. Every
 * load goes through reloadFromTop and then refreshView, which writes the keyword and page into
 * `cache` and calls AdGroupViewModel.loadGroups. The view model's LiveData then pushes serving
 * statuses back into the adapter rows. Date ranges are shared with sibling fragments over the bus,
 * and a custom filter is kept as JSON in default SharedPreferences.
 */
package com.garrotec.app.module.analysis.ad.manager.group

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.databinding.FragmentAdCommonFilterPageBinding
import com.garrotec.app.module.analysis.ad.manager.AdCommonFilterPage
import com.garrotec.app.module.analysis.ad.manager.AdManagerAdapter
import com.garrotec.app.module.analysis.ad.manager.AdServingStatusBean
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.AdManagerListener
import com.garrotec.app.module.analysis.ad.manager.BudgetValidator
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.filter.AdRightFilterBean
import com.garrotec.app.module.analysis.ad.manager.filter.AdRightFilterPopWindow
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.ListTextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.event.AdGroupUpdatedEvent
import app.event.AdTimeFragmentArgs
import io.reactivex.disposables.Disposable

class AdGroupFragment : AdCommonFilterPage<AdManagerBean, FragmentAdCommonFilterPageBinding>(), AdManagerListener {
    companion object Factory {
        fun createInstance(): AdGroupFragment = AdGroupFragment()

    }

    private var campaignId = 0L

    private lateinit var cusTomFilterDialog: AdRightFilterPopWindow

    private var campaignName = ""

    private var disposables: Disposable? = null
    private var disposables1: Disposable? = null

    override fun initSortParameters() {
        // NewInstanceFactory builds a fresh view model directly, so it is not kept in the
        // fragment's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdGroupViewModel::class.java)
        // Stays "-" only if the account lookup throws; a missing account gives an empty symbol
        // instead.
        var currency = "-"
        try {
            currency = UserAccountManager.findCurrentAccount()?.currencySymbol ?: ""
        } catch (e: Exception) {
        }
        selectedOption = 0
        campaignName = activity?.intent?.getStringExtra("campaignName") ?: ""
        timeBean = activity?.intent?.getParcelableExtra<IntentTimeBean>("time")
                ?: IntentTimeBean().apply { this.dateScope = 7 }
        campaignId = activity?.intent?.getLongExtra("campaignId", 0) ?: 0

        // With no campaign id, the adapter, filter, observer and subscriptions are never set up,
        // and only the empty state is shown.
        if (campaignId == 0L) {
            showError()
            return
        }
        initCache(currency)
        // `cache` is the request parameter map sent with every load; by default the list is sorted
        // by spend, highest first.
        cache["campaignId"] = campaignId
        cache["sortColumn"] = "spend"
        cache["sortType"] = "desc"

        adapter = AdManagerAdapter(requireContext(), currency, 2, campaignName, timeBean)
        (adapter as AdManagerAdapter).setListener(this)
        setupList(binding.list)
        binding.refreshLoading.setOnRefreshListener { reloadFromTop() }


        // The view model posts the serving statuses of the page's groups; the rows take them.
        (viewModel as AdGroupViewModel).resultLiveData.observe(this, Observer { result ->
            if (hasAdapter()){
                (adapter as AdManagerAdapter).updateItems((result as List<*>).filterIsInstance<AdServingStatusBean>())
            }
        })

        // Any group update elsewhere reloads the list from its first page.
        disposables = RxEventBus.observeEvents(AdGroupUpdatedEvent::class.java)
                .subscribe{
                    reloadFromTop()
                }

        disposables1 = RxEventBus.observeEvents(AdTimeFragmentArgs::class.java).subscribe {
            // Time changes posted by this fragment itself are ignored
            if (it.fragment !is AdGroupFragment) {
                timeBean = it.timeBean
                binding.filter.tvFilter1.text = dateRangeText
                reloadFromTop()
            }
        }

    }

    private var cacheKey = ""
    private var cacheLabel = ""

    /**
     * Reads the saved custom filter for this list type and wires the lazily created filter pop
     * window that edits it.
     */
    private fun initCache(currency: String) {
        cacheKey = BudgetValidator.customFilterKey(2)
        cacheLabel = BudgetValidator.customSelectedFilterKey(2)
        val cache = PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getString(cacheKey, "")
        val tokenType = object : TypeToken<ArrayList<AdRightFilterBean>>() {}.type
        // An empty stored string means no saved filter; otherwise Gson rebuilds the list of filter
        // beans.
        val selectList: ArrayList<AdRightFilterBean> = if (TextUtils.isEmpty(cache)) {
            arrayListOf()
        } else {
            Gson().fromJson<ArrayList<AdRightFilterBean>>(cache, tokenType)
        }
        if (selectList.isNotEmpty()) {
            // Restores the saved filter, comma-joining the stored conditions, and shows
            // the saved selection count.
            this.cache["index"] = "${ListTextUtils.joinStrings(selectList.map { it.getFormattedValue() }, "")}"
            binding.filter.tvFilter10.text = Ama4sellerUtils.buildColoredText(requireContext(),FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL), String.format(getString(R.string.brackets), selectList.size.toString()), R.color.proportion_down, false)
        }
        // The pop window is created on the first tap only, so its callback and cache keys are set
        // once.
        binding.filter.tvFilter10.setOnClickListener {
            if (!(::cusTomFilterDialog.isInitialized)) {
                cusTomFilterDialog = AdRightFilterPopWindow(requireContext())
                cusTomFilterDialog.setCacheKeys(cacheKey, cacheLabel)
                cusTomFilterDialog.setCallBack(object : AdRightFilterPopWindow.Callback2 {
                    override fun onFilterResult(filter: String, touchCount: Int) {
                        // An empty result clears the filter: the label loses its count and "index"
                        // is dropped from the request.
                        if (TextUtils.isEmpty(filter)) {
                            binding.filter.tvFilter10.text =  FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL)
                            this@AdGroupFragment.cache.remove("index")
                        } else {
                            // A non-empty result shows touchCount in brackets and sends the filter
                            // string as "index".
                            binding.filter.tvFilter10.text = Ama4sellerUtils.buildColoredText(requireContext(),FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL), String.format(getString(R.string.brackets), touchCount.toString()), R.color.proportion_down, false)
                            this@AdGroupFragment.cache["index"] = filter
                        }
                        reloadFromTop()
                    }
                })
            }
            // Guards against showing the pop window twice; the currency is passed again on every
            // opening.
            if (!cusTomFilterDialog.isShowing) {
                binding.filter.etSearch.clearFocus()
                cusTomFilterDialog.setCurrency(currency)
                cusTomFilterDialog.showFilter(requireActivity())
            }
        }
    }

    /**
     * Shows the loading overlay, inflating it from its stub on first use and just revealing it
     * after that.
     */
    override fun cancel() {
        if (!::mUpdate.isInitialized) {
            mUpdate = binding.loading.inflate()
        } else {
            mUpdate.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    /**
     * Hides the overlay and reloads whether or not the operation succeeded.
     */
    override fun done(success: Boolean) {
        if (::mUpdate.isInitialized) {
            mUpdate.visibility = View.GONE
        }
        reloadFromTop()
    }

    private val items = ArrayList<AdManagerBean>()
    override fun reloadData() = reloadFromTop()

    /**
     * Clears the local items, lets the base page reset through reload, scrolls to the top and
     * requests data again.
     */
    fun reloadFromTop() {
        items.clear()
        if (binding.list != null) {
            reload()
            binding.list.smoothScrollToPosition(0)
            refreshView()
        }
    }

    lateinit var mUpdate: View

    override fun bindEvents() {

    }

    /**
     * Syncs the request map with the current UI before each request; a blank keyword removes
     * "name" so no name filter is sent.
     */
    override fun refreshView() {
        val keyword = binding.filter.etSearch.text?.trim().toString()
        if (TextUtils.isEmpty(keyword)) {
            cache.remove("name")
        } else {
            cache["name"] = keyword
        }
        cache["currentPage"] = page
        // Tells sibling fragments about a new date range; the subscription above skips events
        // whose sender is an AdGroupFragment.
        if (dateChanged) {
            RxEventBus.postEvent(AdTimeFragmentArgs(this, timeBean))
        }
        (viewModel as AdGroupViewModel).loadGroups(timeBean, cache)
        binding.refreshLoading.isRefreshing = true
    }


    /**
     * Paging from the base class: stores the page number that refreshView copies into `cache` as
     * "currentPage".
     */
    override fun loadPage(page: Int) {
        this.page = page
        refreshView()
    }


    lateinit var mEmpty: View

    /**
     * Stops the refresh spinner, inflates the empty view once, then only toggles it, and hides the
     * list.
     */
    override fun showEmptyState() {
        binding.refreshLoading.isRefreshing = false
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun showError() {
        showEmptyState()
    }

    /**
     * Reverses showEmptyState; the empty view is hidden only if it was ever inflated.
     */
    override fun showList() {
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    /**
     * Disposes both bus subscriptions so later events do not call reloadFromTop against a
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (disposables != null && !disposables!!.isDisposed) {
            disposables?.dispose()
        }

        if (disposables1 != null && !disposables1!!.isDisposed) {
            disposables1?.dispose()
        }
    }
}
