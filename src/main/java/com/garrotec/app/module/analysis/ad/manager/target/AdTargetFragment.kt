/*
 * Lists the ad targets of one campaign and ad group page by page, with a search box, a saved
 * custom filter and a date range kept in step with other pages. initSortParameters reads the ids
 * and time range from the host activity's intent, fills the shared request map cache, wires the
 * adapter and subscribes to the view model and event bus. refreshView then writes the search text
 * and page into cache and asks AdProductViewModel.loadTargets for rows. Pages arrive through
 * targetList and are appended to itemList, so reloadData and resetList clear it before requesting
 * again.
 */
package com.garrotec.app.module.analysis.ad.manager.target

import android.os.Bundle
import android.text.TextUtils
import android.view.View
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
import com.garrotec.app.module.analysis.ad.manager.product.AdProductViewModel
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ListTextUtils
import com.garrotec.app.util.ResourceHelper as ResourceStrings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.event.RefreshEvent5
import app.event.ReportTimeFragmentArgs
import io.reactivex.disposables.Disposable
import app.marketplace.MarketplaceUtils

class AdTargetFragment : AdCommonFilterPage<AdManagerBean, FragmentAdCommonFilterPageBinding>(),
    AdManagerListener {

    /**
     * Both ids come from the host activity's intent; a value of 0 in either stops setup in
     * initSortParameters.
     */
    private var groupId = 0L
    private var campaignId = 0L
    private var filterPopWindow: AdRightFilterPopWindow? = null
    private var eventDisposable: Disposable? = null
    private var filterDisposable: Disposable? = null
    /**
     * Comes from the target_type argument, with 5 used when none is set, and is passed to
     * initCache, the adapter and loadTargets.
     */
    private var targetType = 5
    private var cacheKey = ""
    private var cacheTitle = ""
    /**
     * Lets the bidLoaded observer act on its first emission only.
     */
    private var firstLoad = true
    /**
     * When false, refreshView does not post the date range; resetList sets it false so a range
     * received from another page is not sent back out.
     */
    private var needRefresh = true
    /**
     * Bid recommendations merged from every bidRecommend emission since the last reload; the
     * adapter gets the whole map each time.
     */
    private val extraMap = HashMap<String, Any>()
    /**
     * Accumulates rows across pages, since each targetList emission holds one page.
     */
    private val itemList = arrayListOf<AdManagerBean>()
    /**
     * Both views come from stubs inflated on first use, so every access first checks
     * isInitialized.
     */
    private lateinit var mEmpty: View
    private lateinit var mUpdate: View

    companion object {
        fun newInstance(type: Int): AdTargetFragment {
            val fragment = AdTargetFragment()
            val bundle = Bundle()
            bundle.putInt("target_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Restores the filter saved as JSON under the per-type key and wires the custom filter label
     * to a popup. An empty preference gives an empty list, so index is not set and the label keeps
     * its layout text. Example: three saved filters set index and show the custom label followed
     * by the brackets string formatted with 3.
     */
    private fun initCache(type: Int, currency: String) {
        cacheKey = BudgetValidator.customFilterKey(type)
        cacheTitle = BudgetValidator.customSelectedFilterKey(type)
        // 初始化筛选条件
        val value = PreferenceManager
            .getDefaultSharedPreferences(requireContext()).getString(cacheKey, "")
        val list: ArrayList<AdRightFilterBean> = if (TextUtils.isEmpty(value)) {
            arrayListOf()
        } else {
            Gson().fromJson(value, object : TypeToken<ArrayList<AdRightFilterBean>>() {}.type)
        }
        if (list.isNotEmpty()) {
            // Saved filter conditions are comma-joined under "index", the same key the
            // popup callback sets or removes.
            cache["index"] = ListTextUtils.joinStrings(list.map { it.getFormattedValue() }, "")
            // 更新文字
            binding.filter.tvFilter10.text = Ama4sellerUtils.buildColoredText(
                requireContext(), ResourceStrings.getString(R.string._COMMON_DATE_CUSTOM_LABEL),
                String.format(getString(R.string.brackets), list.size.toString()),
                R.color.proportion_down, false
            )
        }
        // 事件监听
        binding.filter.tvFilter10.setOnClickListener {
            // The popup and its callback are built on the first tap only; later taps reuse them.
            if (filterPopWindow == null) {
                filterPopWindow = AdRightFilterPopWindow(requireContext())
                filterPopWindow?.setCacheKeys(cacheKey, cacheTitle)
                filterPopWindow?.setCallBack(object : AdRightFilterPopWindow.Callback2 {
                    override fun onFilterResult(value: String, size: Int) {
                        // An empty result clears the filter: the plain label returns and index is
                        // removed, so the next request is unfiltered.
                        if (TextUtils.isEmpty(value)) {
                            binding.filter.tvFilter10.text = ResourceStrings.getString(R.string._COMMON_DATE_CUSTOM_LABEL)
                            cache.remove("index")
                        } else {
                            binding.filter.tvFilter10.text = Ama4sellerUtils.buildColoredText(
                                requireContext(), ResourceStrings.getString(R.string._COMMON_DATE_CUSTOM_LABEL),
                                String.format(getString(R.string.brackets), size.toString()),
                                R.color.proportion_down, false
                            )
                            cache["index"] = value
                        }
                        // Any filter change drops the loaded rows and requests again.
                        reloadData()
                    }
                })
            }
            // Shows the popup only when it is not already open.
            if (filterPopWindow?.isShowing == false) {
                binding.filter.etSearch.clearFocus()
                filterPopWindow?.setCurrency(currency)
                filterPopWindow?.showFilter(requireActivity())
            }
        }
    }

    fun getEmptyView(): View {
        return mEmpty
    }

    fun getUpdateView(): View {
        return mUpdate
    }

    fun setEmptyView(emptyView: View) {
        mEmpty = emptyView
    }

    fun setUpdateView(updateView: View) {
        mUpdate = updateView
    }

    /**
     * Same steps as reloadData except needRefresh is set false, so refreshView does not post the
     * date range; used when the range came from another page.
     */
    private fun resetList() {
        needRefresh = false
        itemList.clear()
        extraMap.clear()
        reload()
        binding.list.smoothScrollToPosition(0)
        refreshView()
    }

    /**
     * Inflates the empty stub on first use and only reveals it afterwards; in both cases the list
     * is hidden and the refresh spinner stops.
     */
    override fun showEmptyState() {
        binding.refreshLoading.isRefreshing = false
        if (!::mEmpty.isInitialized) {
            setEmptyView(binding.empty.inflate())
        } else {
            getEmptyView().visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    /**
     * Listener callback registered on the adapter: hides the update overlay if it was ever
     * inflated and reloads only when isReload is true.
     */
    override fun done(isReload: Boolean) {
        if (::mUpdate.isInitialized) {
            getUpdateView().visibility = View.GONE
        }
        if (isReload) {
            reloadData()
        }
    }

    /**
     * Clears rows and bid data, scrolls to the top and requests again with needRefresh true, so a
     * changed date range is posted for other pages.
     */
    override fun reloadData() {
        needRefresh = true
        itemList.clear()
        extraMap.clear()
        reload()
        binding.list.smoothScrollToPosition(0)
        refreshView()
    }

    /**
     * Shows the update overlay, inflating the loading stub the first time; done hides it again.
     */
    override fun cancel() {
        if (::mUpdate.isInitialized) {
            getUpdateView().visibility = View.VISIBLE
        } else {
            setUpdateView(binding.loading.inflate())
        }
    }

    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    override fun showError() {
        showEmptyState()
    }

    override fun showList() {
        if (::mEmpty.isInitialized) getEmptyView().visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        eventDisposable?.apply {
            if (!isDisposed) dispose()
        }
        filterDisposable?.apply {
            if (!isDisposed) dispose()
        }
    }

    override fun initSortParameters() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdProductViewModel::class.java)
        // Currency falls back to an empty string when there is no current account and to "-" if
        // the lookup throws.
        val currency = try {
            UserAccountManager.findCurrentAccount()?.currencySymbol ?: ""
        } catch (e: Exception) {
            "-"
        }
        // Without a time extra the range defaults to a dateScope of 7.
        val bean = activity?.intent?.getParcelableExtra<IntentTimeBean>("time")
            ?: IntentTimeBean().apply { dateScope = 7 }
        timeBean = bean
        groupId = activity?.intent?.getLongExtra("groupId", -1) ?: -1
        campaignId = activity?.intent?.getLongExtra("campaignId", 0) ?: 0
        // A zero id shows the error state and skips the list, observer and event setup, so nothing
        // loads.
        if (groupId == 0L || campaignId == 0L) {
            showError()
            return
        }
        targetType = arguments?.getInt("target_type") ?: 5
        selectedOption = 2
        // loaded starts true only for target types 6 and 9.
        loaded = targetType == 6 || targetType == 9
        initCache(targetType, currency)
        cache["campaignId"] = campaignId
        cache["groupId"] = groupId
        cache["sortColumn"] = "spend"
        cache["sortType"] = "desc"
        adapter = AdManagerAdapter(requireContext(), currency, targetType, "", timeBean)
        (adapter as AdManagerAdapter).setListener(this)
        setupList(binding.list)
        binding.refreshLoading.setOnRefreshListener { reloadData() }
        val viewModel = viewModel as AdProductViewModel
        // Only the first emission counts. false switches selectedOption to 3 and rebuilds the date
        // bean and sort popups; true gives the adapter getAiReviewMarketId plus the current
        // account's marketplace id, or a fixed fallback id with no account.
        viewModel.getBidLoaded().observe(this) {
            if (firstLoad) {
                firstLoad = false
                if (!it) {
                    selectedOption = 3
                    initDateBean()
                    refreshSortPopups()
                } else {
                    val markets = (UserAccountManager.getCurrentAccount()?.marketPlaceId ?: "ATVPDKIKX0DER")
                    (adapter as AdManagerAdapter).setMarketIds(MarketplaceUtils.getAiReviewMarketId().plus(markets))
                }
            }
        }
        viewModel.targetList.observe(this) {
            // Appends the page and hands the adapter only the AdServingStatusBean rows.
            itemList.addAll(it)
            if (hasAdapter()) (adapter as AdManagerAdapter).updateItems((itemList as List<*>).filterIsInstance<AdServingStatusBean>())
        }
        viewModel.bidRecommend.observe(this) {
            extraMap.putAll(it)
            if (hasAdapter()) (adapter as AdManagerAdapter).setExtraMap(extraMap)
        }
        // Any load-state message is shown as a toast and switches to the empty state.
        viewModel.loadStateHolder.observe(this) {
            Ama4sellerUtils.showToast(requireContext(), it)
            showError()
        }
        eventDisposable = RxEventBus.observeEvents(RefreshEvent5::class.java)
            .subscribe {
                reloadData()
            }
        // Date ranges posted by refreshView elsewhere; events from any AdTargetFragment, this one
        // included, are ignored, which with resetList keeps a broadcast from bouncing back.
        filterDisposable = RxEventBus.observeEvents(ReportTimeFragmentArgs::class.java)
            .subscribe {
                if (it.fragment is AdTargetFragment) return@subscribe
                timeBean = it.timeBean
                binding.filter.tvFilter1.text = dateRangeText
                resetList()
            }
    }

    override fun bindEvents() {
    }

    /**
     * Paging changes only currentPage; itemList is kept so the next page appends to it.
     */
    override fun loadPage(target: Int) {
        page = target
        refreshView()
    }

    /**
     * 更新视图
     */
    override fun refreshView() {
        // 是否包含关键字
        val text = binding.filter.etSearch.text.toString().trim()
        // A blank search removes the name entry rather than sending an empty string.
        if (TextUtils.isEmpty(text)) {
            cache.remove("name")
        } else {
            cache["name"] = text
        }
        cache["currentPage"] = page
        // dateChanged comes from the base class; the range is shared only when it changed and this
        // refresh did not start from a received event.
        if (dateChanged && needRefresh) {
            RxEventBus.postEvent(ReportTimeFragmentArgs(this, this.timeBean))
        }
        val viewModel = viewModel as AdProductViewModel
        viewModel.loadTargets(timeBean, cache, targetType)
        binding.refreshLoading.isRefreshing = true
    }

}
