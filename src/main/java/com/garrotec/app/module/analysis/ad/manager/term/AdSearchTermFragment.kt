/*
 * Shows a paged list of search-term ad performance for one campaign and ad group, whose ids and
 * date range come from the host activity's intent. initSortParameters must run first: it fills the
 * shared request `cache`, restores saved custom filters, and wires the adapter, filter pop window,
 * pull-to-refresh and event-bus subscriptions. Every request goes through refreshView, which adds
 * the search text and page to `cache` and calls the view model's loadData. resetAndReload and
 * reloadCurrent differ only in `isFirstPage`, which decides whether a changed date is broadcast to
 * other pages through ReportTimeFragmentArgs.
 */
package com.garrotec.app.module.analysis.ad.manager.term

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.garrotec.app.R
import app.ad.performance.AdAsinKeywordAdapter
import app.base.RxEventBus
import com.garrotec.app.databinding.FragmentAdCommonFilterPageBinding
import app.event.RefreshEvent5
import app.event.ReportTimeFragmentArgs
import com.garrotec.app.module.analysis.ad.asin.detail.kp.AdAsinPerformanceKeywordProductBean
import com.garrotec.app.module.analysis.ad.manager.AdCommonFilterPage
import com.garrotec.app.module.analysis.ad.manager.BudgetValidator
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.filter.AdRightFilterBean
import com.garrotec.app.module.analysis.ad.manager.filter.AdRightFilterPopWindow
import com.garrotec.app.module.analysis.ad.manager.term.detail.AdSearchTermDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.ListTextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable

class AdSearchTermFragment :
    AdCommonFilterPage<AdAsinPerformanceKeywordProductBean, FragmentAdCommonFilterPageBinding>() {
    /**
     * True after resetAndReload and false after reloadCurrent; refreshView posts the date event
     * only while this and `dateChanged` are both true, so a page reloading because of another
     * page's date does not broadcast it again.
     */
    private var isFirstPage = true
    private var marketplaceId = ""
    lateinit var mEmpty: View
    private var groupId = 0L
    private var campaignId = 0L

    /**
     * The empty view is inflated on the first call and only shown again afterwards, so inflate
     * runs at most once.
     */
    override fun showEmptyState() {
        binding.refreshLoading.isRefreshing=false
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

    override fun reloadData() = resetAndReload()

    /**
     * The flag is set before reload and refreshView so that refreshView sees this as a
     * user-started reload.
     */
    fun resetAndReload() {
        isFirstPage = true
        reload()
        binding.list.smoothScrollToPosition(0)
        refreshView()
    }

    /**
     * Used only when another page's date event arrives; clearing the flag stops this page from
     * posting the event again.
     */
    private fun reloadCurrent(){
        isFirstPage = false
        reload()
        binding.list.smoothScrollToPosition(0)
        refreshView()
    }

    override fun showList() {
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    private var targetType = 5
    private var refreshDisposable: Disposable? = null
    private var timeDisposable: Disposable? = null
    /**
     * Both bus subscriptions are disposed here so that events cannot reach a destroyed fragment
     * and its binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        refreshDisposable?.let { if (!it.isDisposed) it.dispose() }
        timeDisposable?.let { if (!it.isDisposed) it.dispose() }
    }
    private lateinit var filterPopWindow: AdRightFilterPopWindow
    private var selectedCacheKey: String = ""
    private var selectedLabelKey: String = ""
    override fun initSortParameters() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdSearchTermViewModel::class.java)
        // The currency symbol falls back to "" when there is no current account, and to "-" if the
        // lookup throws; the filter pop window shows it.
        val symbol = try {
            UserAccountManager.findCurrentAccount()?.currencySymbol ?: ""
        } catch (e: Exception) {
            "-"
        }
        // 接收页面的日期
        timeBean = activity?.intent?.getParcelableExtra("time") ?: IntentTimeBean().apply {
            // Without a "time" extra, the page uses a new IntentTimeBean with dateScope 7.
            dateScope = 7
        }
        // 接收父页面的
        groupId = activity?.intent?.getLongExtra("groupId", -1) ?: -1L
        campaignId = activity?.intent?.getLongExtra("campaignId", 0) ?: 0L
        // A missing groupId extra reads as -1 and passes this check, while a missing campaignId
        // reads as 0 and stops it. Returning here leaves the adapter, filter and subscriptions
        // unset.
        if (groupId == 0L || campaignId == 0L) {
            showError()
            return
        }
        // getInt returns 0 when the bundle lacks the key, so 5 is used only when there are no
        // arguments at all.
        targetType = arguments?.getInt("target_type") ?: 5
        selectedOption = 5
        // loaded is true only for target types 6 and 9; it is sent to loadData and to the detail
        // screen as "is_sp".
        loaded = targetType == 6 || targetType == 9
        // Both keys are derived from the target type, so each type stores its own saved filter
        // list and labels.
        selectedCacheKey = BudgetValidator.customFilterKey(targetType)
        selectedLabelKey = BudgetValidator.customSelectedFilterKey(targetType)
        val strList = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(selectedCacheKey, "")
        // An empty or missing preference gives an empty list, so no "index" entry is added and the
        // label stays plain.
        val dataList = if (TextUtils.isEmpty(strList)) {
            arrayListOf<AdRightFilterBean>()
        } else {
            val typeOfT = object : TypeToken<ArrayList<AdRightFilterBean>>() {}.type
            Gson().fromJson<ArrayList<AdRightFilterBean>>(strList, typeOfT)!!
        }
        if (dataList.isNotEmpty()) {
            // Saved filter conditions are comma-joined, e.g. "acos>0.25,clicks>=10", stored
            // under the same "index" key that onFilterResult writes.
            cache["index"] = ListTextUtils.joinStrings(dataList.map { it.getFormattedValue() },"")
            // The custom label gets the filter count in brackets, e.g. two saved filters format
            // the brackets string with "2".
            binding.filter.tvFilter10.text =
                Ama4sellerUtils.buildColoredText(
                    requireContext(),
                    FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL)
                        .toString(),
                    getString(R.string.brackets).format(dataList.size.toString()),
                    R.color.proportion_down,
                    false
                )
        }
        binding.filter.tvFilter10.setOnClickListener {
            // The pop window is created on the first tap and then reused; its callback keeps a
            // reference to this fragment.
            if (!this::filterPopWindow.isInitialized) {
                filterPopWindow = AdRightFilterPopWindow(requireContext())
                filterPopWindow.setCacheKeys(selectedCacheKey, selectedLabelKey)
                filterPopWindow.setCallBack(FilterSelectListener(this))
            }
            // Taps made while the window is already open are ignored; clearing search focus first
            // keeps the keyboard from staying on screen.
            if (!filterPopWindow.isShowing) {
                binding.filter.etSearch.clearFocus()
                filterPopWindow.setCurrency(symbol)
                filterPopWindow.showFilter(requireActivity())
            }
        }
        // 默认按花费降序
        cache["campaignId"] = campaignId
        cache["groupId"] = groupId
        cache["sortColumn"] = "spend"
        cache["sortType"] = "desc"
        val customer = UserAccountManager.getCurrentAccount()
        // With no current account, the shop id -1 is used for the marketplace lookup.
        marketplaceId = UserAccountManager.getMarketplaceIdByShopId(customer?.localShopId ?: -1)
        adapter = AdSearchTermAdapter(requireContext(),marketplaceId)
        (adapter as AdSearchTermAdapter).setItemClickListener(
            object : AdAsinKeywordAdapter.ItemClickListener {
                override fun onItemClick(bean: AdAsinPerformanceKeywordProductBean?) {
                    val intent = Intent(requireContext(), AdSearchTermDetailActivity::class.java)
                    intent.putExtra("marketplaceId", marketplaceId)
                    intent.putExtra("time", timeBean)
                    intent.putExtra("detail", Gson().toJson(bean))
                    // Only true when the bean is non-null and its reportInited is true.
                    intent.putExtra("is_search_term", bean?.reportInited == true)
                    intent.putExtra("is_sp", loaded)
                    startActivity(intent)
                }
            })
        setupList(binding.list)
        binding.refreshLoading.setOnRefreshListener {
            resetAndReload()
        }
        // 加载失败时提示并显示空页面
        with(viewModel as AdSearchTermViewModel) {
            // Each load-state message is shown as a toast and replaces the list with the empty
            // view.
            loadStateHolder.observe(this@AdSearchTermFragment) {
                Ama4sellerUtils.showToast(requireContext(), it!!)
                showError()
            }
        }
        refreshDisposable = RxEventBus.instance.observeEvents(RefreshEvent5::class.java)
            .subscribe { resetAndReload() }
        timeDisposable = RxEventBus.instance.observeEvents(ReportTimeFragmentArgs::class.java)
            .subscribe { event ->
                if (event.fragment is AdSearchTermFragment) return@subscribe
                timeBean = event.timeBean
                binding.filter.tvFilter1.text = dateRangeText
                reloadCurrent()
            }
    }

    /**
     * Changes only the page number; `isFirstPage` keeps its value, so paging does not broadcast
     * the date.
     */
    override fun loadPage(page: Int) {
        this.page = page
        refreshView()
    }

    // 筛选数据回传
    class FilterSelectListener(private val fragment: AdSearchTermFragment) :
        AdRightFilterPopWindow.Callback2 {
        /**
         * An empty filter string restores the plain label and drops "index"; otherwise the label
         * shows `count` and "index" holds the filter string. Either way the list reloads as a
         * first page.
         */
        override fun onFilterResult(filter: String, count: Int) {
            if (TextUtils.isEmpty(filter)) {
                fragment.binding.filter.tvFilter10.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL).toString()
                fragment.cache.remove("index")
            } else {
                fragment.binding.filter.tvFilter10.text =
                    Ama4sellerUtils.buildColoredText(
                        fragment.requireContext(),
                        FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL).toString(),
                        fragment.getString(R.string.brackets).format(count.toString()),
                        R.color.proportion_down,
                        false
                    )
                fragment.cache["index"] = filter
            }
            // 根据筛选条件重新加载数据
            fragment.resetAndReload()
        }
    }

    override fun bindEvents() {
        // No specific events to bind here
    }

    override fun refreshView() {
        // Blank search text removes "searchKey", so an earlier query does not stay in later
        // requests.
        val keywords = binding.filter.etSearch.text?.trim().toString()
        if (TextUtils.isEmpty(keywords)) {
            cache.remove("searchKey")
        } else {
            cache["searchKey"] = keywords
        }
        // 分页参数
        cache["currentPage"] = page
        if (dateChanged && isFirstPage) {
            // 日期改变发送广播，同步其他的
            RxEventBus.instance.postEvent(ReportTimeFragmentArgs(this, timeBean))
        }
        // 拉取需要的数据
        val vm = viewModel as AdSearchTermViewModel
        // `cache` carries the ids, sort, filter, search and page that were set above; `loaded` is
        // passed as the SP flag.
        vm.loadData(timeBean, cache, loaded, marketplaceId, targetType)
        // The spinner stays on until hideLoading or showEmptyState turns it off.
        binding.refreshLoading.isRefreshing = true
    }

    companion object {
        /**
         * The type is stored as "target_type", which initSortParameters reads to choose filter
         * keys and the `loaded` flag.
         */
        fun newInstance(type: Int): AdSearchTermFragment {
            val fragment = AdSearchTermFragment()
            val bundle = Bundle()
            bundle.putInt("target_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
