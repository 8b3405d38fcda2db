/*
 * Shows a paged, searchable and filterable list of ad prompts for one campaign and ad group, whose
 * ids come from the host activity's intent. initSortParameters sets up the view model, time range,
 * sort keys and saved filter, then the list and an event subscription; if either id is missing it
 * shows the empty state instead. All query parameters live in the shared cache map, which
 * refreshView completes with the search keyword and page before asking AdPromptViewModel to load.
 * Date changes are broadcast to other fragments, and their broadcasts trigger a reload that does
 * not broadcast again.
 */
package com.garrotec.app.module.analysis.ad.manager.product

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.base.RxEventBus
import app.event.ReportTimeFragmentArgs
import com.garrotec.app.R
import com.garrotec.app.databinding.FragmentAdCommonFilterPageBinding
import com.garrotec.app.module.analysis.ad.manager.AdCommonFilterPage
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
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
import io.reactivex.disposables.Disposable

class AdPromptFragment : AdCommonFilterPage<AdManagerBean, FragmentAdCommonFilterPageBinding>() {

    /**
     * Inflated from binding.empty the first time the empty state is shown; after that only its
     * visibility changes, which is why every use checks isInitialized first.
     */
    lateinit var mEmpty: View

    /**
     * Both ids default to 0, and 0 in either one skips the whole list setup.
     */
    private var groupId = 0L
    private var campaignId = 0L

    private lateinit var cusTomFilterDialog: AdRightFilterPopWindow
    private lateinit var disposables1: Disposable

    /**
     * Preference keys for the saved filter, built in initCache and handed to the filter pop
     * window.
     */
    private var cacheKey = ""
    private var fallbackCacheKey = ""
    /**
     * True for user-started reloads and false for reloads caused by another fragment's time event;
     * refreshView broadcasts a date change only when it is true.
     */
    private var isRefresh = true

    /**
     * Reads the saved filter list as JSON from default SharedPreferences. If it holds items, their
     * formatted values are joined with no separator into cache["index"], and the label shows the
     * count, e.g. 3 items put "3" into the brackets string. The click listener is always set.
     */
    private fun initCache(currencyStr: String) {
        cacheKey = BudgetValidator.customFilterKey(4) + "_prompt"
        fallbackCacheKey = BudgetValidator.customSelectedFilterKey(4) + "_prompt"
        val json = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(cacheKey, "")
        val gson = Gson()
        val selectList: ArrayList<AdRightFilterBean> = if (TextUtils.isEmpty(json)) {
            ArrayList()
        } else {
            // The anonymous TypeToken keeps the generic element type, so Gson builds
            // AdRightFilterBean items.
            gson.fromJson<ArrayList<AdRightFilterBean>>(json, object : TypeToken<ArrayList<AdRightFilterBean>>() {}.type)!!
        }
        if (selectList.isNotEmpty()) {
            cache["index"] = ListTextUtils.joinStrings(selectList.map { it.getFormattedValue() }, "")
            binding.filter.tvFilter10.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL), String.format(getString(R.string.brackets), selectList.size.toString()), R.color.proportion_down, false)
        }
        // 点击筛选
        binding.filter.tvFilter10.setOnClickListener { showFilterPopWindow(currencyStr) }
    }

    override fun showEmptyState() {
        binding.refreshLoading.isRefreshing = false
        if (!this::mEmpty.isInitialized) {
            // Inflation happens once; later calls just show the view again.
            mEmpty =  binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun reloadData() = reload()

    /**
     * Does nothing unless canLoadPage allows it; otherwise resets paging through the base class,
     * scrolls to the top and queries again with broadcasting allowed.
     */
    override fun reload() {
        if (canLoadPage()) {
            isRefresh = true
            super.reload()
            binding.list.smoothScrollToPosition(0)
            // 刷新页面数据
            refreshView()
        }
    }

    /**
     * Same steps as reload, but with isRefresh false, so a time event received from another
     * fragment is not sent back out.
     */
    private fun refreshAfterEvent() {
        if (canLoadPage()) {
            isRefresh = false
            super.reload()
            binding.list.smoothScrollToPosition(0)
            // 刷新页面数据
            refreshView()
        }
    }

    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription only exists when both ids were present, so it may never have been
        // initialized.
        if (this::disposables1.isInitialized && !disposables1.isDisposed) {
            disposables1.dispose()
        }
    }

    override fun showError() {
        showEmptyState()
    }

    override fun showList() {
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    override fun bindEvents() {}

    override fun initSortParameters() {
        this.viewModel = ViewModelProvider.NewInstanceFactory().create(AdPromptViewModel::class.java)

        var currencySymbol = ""

        try {
            // A failed lookup gives "-" and no current account gives an empty symbol.
            currencySymbol = UserAccountManager.findCurrentAccount()?.currencySymbol ?: ""
        } catch (ignore: Exception) {
            currencySymbol = "-"
        }

        // Without a "time" extra, a 7-day date scope is used.
        timeBean = activity?.intent?.getParcelableExtra<IntentTimeBean>("time") ?: IntentTimeBean().apply { dateScope = 7 }

        groupId = activity?.intent?.getLongExtra("groupId",0L) ?: 0L
        campaignId = activity?.intent?.getLongExtra("campaignId",0L) ?: 0L

        // 初始化排序项
        selectedOption = 5
        if (groupId != 0L && campaignId != 0L) {
            cache["campaignId"] = campaignId
            cache["groupId"] = groupId
            cache["sortColumn"] = "spend"
            cache["sortType"] = "desc"
            // 初始化缓存
            initCache(currencySymbol)
            adapter = AdPromptAdapter(requireContext(),currencySymbol)
            setupList(binding.list)
            binding.refreshLoading.setOnRefreshListener { reload() }
            // Events posted by any AdPromptFragment, including this one, are ignored, so the
            // fragment never reacts to its own broadcast.
            disposables1 = RxEventBus.observeEvents(ReportTimeFragmentArgs::class.java).subscribe {
                if (it.fragment is AdPromptFragment) {
                    return@subscribe
                }
                timeBean = it.timeBean
                binding.filter.tvFilter1.text = dateRangeText
                refreshAfterEvent()
            }
            return
        }
        // 缺少广告组或广告活动时显示空页面
        showError()
    }

    // 点击筛选
    private fun showFilterPopWindow(currencyStr: String) {
        // The pop window is created once and reused, keeping its keys and callback.
        if (!this::cusTomFilterDialog.isInitialized) {
            cusTomFilterDialog = AdRightFilterPopWindow(requireContext())
            cusTomFilterDialog.setCacheKeys(cacheKey, fallbackCacheKey)
            cusTomFilterDialog.setCallBack(FilterSelectListener(this))
        }
        if (!cusTomFilterDialog.isShowing) {
            // 主动清除焦点
            binding.filter.etSearch.clearFocus()
            cusTomFilterDialog.setCurrency(currencyStr)
            cusTomFilterDialog.showFilter(requireActivity())
        }
    }

    /**
     * Stores the requested page, which refreshView writes into cache["currentPage"].
     */
    override fun loadPage(position: Int) {
        page = position
        // 刷新页面数据
        refreshView()
    }

    override fun refreshView() {
        // 搜索框数据
        val keyword = binding.filter.etSearch.text?.trim().toString()
        if (TextUtils.isEmpty(keyword)) {
            // An empty keyword removes the key, so no search filter is sent.
            cache.remove("searchKey")
        } else {
            cache["searchKey"] = keyword
        }
        // 当前页码
        cache["currentPage"] = page
        // dateChanged comes from the base page; broadcasting only on user reloads keeps the
        // fragments from echoing events.
        if (dateChanged && isRefresh) {
            RxEventBus.postEvent(ReportTimeFragmentArgs(this,timeBean))
        }
        (this.viewModel as AdPromptViewModel).loadAdPrompts(timeBean,cache)
        binding.refreshLoading.isRefreshing = true
    }

    /**
     * An empty filter resets the label and drops cache["index"]; otherwise the label shows total
     * in the brackets string, e.g. total 2 shows "2", and the filter is stored. Either way a full
     * reload follows.
     */
    class FilterSelectListener(private val fragment: AdPromptFragment): AdRightFilterPopWindow.Callback2 {
        override fun onFilterResult(filter: String, total: Int) {
            if (TextUtils.isEmpty(filter)) {
                fragment.binding.filter.tvFilter10.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL)
                fragment.cache.remove("index")
            } else {
                fragment.binding.filter.tvFilter10.text = Ama4sellerUtils.buildColoredText(fragment.requireContext(), FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL), String.format(fragment.getString(R.string.brackets), total.toString()), R.color.proportion_down, false)
                fragment.cache["index"] = filter
            }
            fragment.reload()
        }
    }
}
