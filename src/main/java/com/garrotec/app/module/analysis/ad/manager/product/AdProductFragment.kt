/*
 * Shows the product rows of one ad group in a filterable, paged list, taking the group id,
 * campaign id and report time range from the host activity's intent. initSortParameters fills the
 * shared request map cache with the ids, sort order and saved custom filter, and refreshView adds
 * the search text and page before passing cache and timeBean to AdProductViewModel.loadProducts.
 * Results arrive through targetList and are appended to selectedList before the adapter is
 * updated. Time ranges are shared with other fragments over RxEventBus, and both subscriptions are
 * disposed in onDestroyView.
 */
package com.garrotec.app.module.analysis.ad.manager.product

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.base.RxEventBus
import app.event.AdProductSettingSavedEvent
import app.event.ReportTimeFragmentArgs
import com.garrotec.app.R
import com.garrotec.app.databinding.FragmentAdCommonFilterPageBinding
import com.garrotec.app.module.analysis.ad.manager.AdCommonFilterPage
import com.garrotec.app.module.analysis.ad.manager.AdManagerAdapter
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.AdManagerListener
import com.garrotec.app.module.analysis.ad.manager.AdServingStatusBean
import com.garrotec.app.module.analysis.ad.manager.BudgetValidator
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.filter.AdRightFilterBean
import com.garrotec.app.module.analysis.ad.manager.filter.AdRightFilterPopWindow
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ListTextUtils as ListUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.Disposable

class AdProductFragment : AdCommonFilterPage<AdManagerBean, FragmentAdCommonFilterPageBinding>(), AdManagerListener {
    /**
     * Both ids come from the intent, and a value of 0 counts as missing, which stops
     * initSortParameters before any loading is wired up.
     */
    private var groupId: Long = 0
    private var campaignId: Long = 0
    private var filterDialog: AdRightFilterPopWindow? = null
    private var disposables: Disposable? = null
    private var eventDisposable: Disposable? = null
    /**
     * The preference key holding the saved custom filter list as JSON, and the label key given to
     * the popup, are both chosen per ad type in initCache.
     */
    private var cacheKey = ""
    private var filterLabel = ""
    /**
     * Rows gathered for the current load are cleared on every reload and extended by each
     * targetList emission, so later pages add to earlier ones.
     */
    private val selectedList = ArrayList<AdManagerBean>()
    /**
     * When false, refreshView skips posting the time range, so a range received from another
     * fragment is not echoed back to it.
     */
    private var resetPage = true

    companion object Factory {
        /**
         * The ad type goes into the arguments, where initSortParameters reads it back.
         */
        fun newInstance(adType: Int): AdProductFragment {
            val args = Bundle().apply { putInt("ad_type", adType) }
            val instance = AdProductFragment()
            instance.arguments = args
            return instance
        }
    }

    override fun bindEvents() = Unit

    /**
     * Both views come from view stubs and are inflated on first use, hence the isInitialized
     * checks before touching them.
     */
    lateinit var updateView: View
    lateinit var emptyView: View
    override fun showList() {
        if (this::emptyView.isInitialized){
            emptyView.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        binding.refreshLoading.isRefreshing = false
        // The first call inflates the stub, which makes it visible, and later calls only unhide
        // it.
        if (!this::emptyView.isInitialized) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    /**
     * Hides the loading overlay shown by cancel and reloads whatever success reports.
     */
    override fun done(success: Boolean) {
        if (this::updateView.isInitialized) {
            updateView.visibility = View.GONE
        }
        reloadData()
    }

    override fun cancel() {
        if (!this::updateView.isInitialized) {
            updateView = binding.loading.inflate()
        } else {
            updateView.visibility = View.VISIBLE
        }
    }
    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    override fun refreshView() {
        // An empty or blank search text removes the name key so the request carries no name
        // filter.
        val content = binding.filter.etSearch.text?.trim().toString()
        if (TextUtils.isEmpty(content)) {
            cache.remove("name")
        } else {
            cache["name"] = content
        }
        cache["currentPage"] = page
        // Only a reload started here with a changed date broadcasts the range, because
        // reloadWithFilter clears resetPage first.
        if (dateChanged && resetPage) {
            RxEventBus.postEvent(ReportTimeFragmentArgs(this,this.timeBean))
        }
        (viewModel as AdProductViewModel).loadProducts(timeBean,cache)
        binding.refreshLoading.isRefreshing = true
    }

    override fun reloadData() {
        // When canLoadPage refuses, the list and the page state are left untouched.
        if (!canLoadPage()) {
            return
        }
        resetPage = true
        selectedList.clear()
        reload()
        binding.list.smoothScrollToPosition(0)
        refreshView()
    }

    override fun showError() {
        showEmptyState()
    }
    /**
     * 时间范围由其它页面同步过来后重新加载列表，不再广播时间变化事件。
     */
    private fun reloadWithFilter() {
        if (!canLoadPage()) {
            return
        }
        resetPage = false
        selectedList.clear()
        reload()
        binding.list.smoothScrollToPosition(0)
        refreshView()
    }

    override fun initSortParameters() {
        //初始化viewModel
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdProductViewModel::class.java)
        //币种
        val currency: String = try {
            UserAccountManager.findCurrentAccount()?.currencySymbol?:""
        }catch (e:Exception){"-"}
        // Without a time extra the range defaults to a dateScope of 7.
        val bundle = activity?.intent?.getParcelableExtra<IntentTimeBean>("time") ?: IntentTimeBean().apply {
            dateScope = 7
        }
        timeBean = bundle
        groupId = activity?.intent?.getLongExtra("groupId",0)?:0
        campaignId = activity?.intent?.getLongExtra("campaignId",0)?:0
        selectedOption = 1

        // Either id missing shows the empty state and leaves the adapter, observers and
        // subscriptions unset, so hasAdapter and the null-safe disposal in onDestroyView must
        // cover this path.
        if (groupId == 0L || campaignId == 0L){
            showError()
            return
        }

        cache["campaignId"] = campaignId
        cache["groupId"] = groupId
        // Default order is by spend, highest first.
        cache["sortColumn"] = "spend"
        cache["sortType"] = "desc"

        // ---------- 多行筛选面板 ----------
        val adType = arguments?.getInt("ad_type")?:3
        initCache(adType,currency)

        adapter = AdManagerAdapter(requireContext(),currency,adType,"",timeBean)
        (adapter as AdManagerAdapter).setListener(this@AdProductFragment)
        // 列表下拉逻辑
        setupList(binding.list)
        // Pull-to-refresh always does a full reload.
        binding.refreshLoading.setOnRefreshListener { reloadData() }

        //列表数据监听
        // targetList carries the serving statuses of the page's rows; the rows take them.
        (viewModel as AdProductViewModel).targetList.observe(this) {
            // 合并数据
            selectedList.addAll(it)
            // The adapter is never created when the ids are missing, so this check stops
            // updateItems from running without one.
            if (hasAdapter()) (adapter as AdManagerAdapter).updateItems((selectedList as List<*>).filterIsInstance<AdServingStatusBean>())
        }
        // 持续监听
        disposables = RxEventBus.observeEvents(AdProductSettingSavedEvent::class.java)
            .subscribe { reloadData() }

        eventDisposable = RxEventBus.observeEvents(ReportTimeFragmentArgs::class.java)
            .subscribe { args ->
                if (args.fragment === this@AdProductFragment) return@subscribe
                timeBean = args.timeBean
                binding.filter.tvFilter2.text = dateRangeText
                reloadWithFilter()
            }
    }

    /**
     * Unlike reloadData, selectedList is kept here, so the next page's rows are appended to those
     * already shown.
     */
    override fun loadPage(index: Int) {
        page = index
        refreshView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscriptions are never made when initSortParameters returns early, so both may
        // still be null here.
        disposables?.takeIf { !it.isDisposed }?.dispose()
        eventDisposable?.takeIf { !it.isDisposed }?.dispose()
    }

    private fun initCache(adType:Int,currencySymbol: String){
        // ---------- 多行筛选面板 ----------
        // 根据广告类型配置缓存键和标签
        cacheKey = BudgetValidator.customFilterKey(adType)
        filterLabel = BudgetValidator.customSelectedFilterKey(adType)
        // 数据回显
        var list = ArrayList<AdRightFilterBean>()
        // A missing key reads as an empty string, which leaves the list empty and sets no index
        // parameter.
        val cacheJson = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(cacheKey, "")
        val gson = Gson()
        if (!TextUtils.isEmpty(cacheJson)) {
            list = gson.fromJson<ArrayList<AdRightFilterBean>>(
                cacheJson, object : TypeToken<ArrayList<AdRightFilterBean>>() {}.type)
        }
        if (list.isNotEmpty()){
            // Saved filters are joined with no separator into the index parameter; for example
            // three saved filters put their three formatted values back to back into index, and
            // the label shows the custom text with 3 in brackets.
            this.cache.put("index", ListUtils.joinStrings(list.map { it.getFormattedValue() }, ""))
            binding.filter.tvFilter10.text = Ama4sellerUtils.buildColoredText(requireContext(),
                FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL),
                String.format(getString(R.string.brackets), list.size.toString()), R.color.proportion_down,false)
        }
        // 跳转搜索筛选
        binding.filter.tvFilter10.setOnClickListener {
            // The popup is built on the first tap and reused afterwards, and its callback writes
            // the index parameter and the label, then reloads.
            if (filterDialog == null) {
                filterDialog = AdRightFilterPopWindow(requireContext()).also {
                    it.setCacheKeys(cacheKey,filterLabel)
                    it.setCallBack(object : AdRightFilterPopWindow.Callback2 {
                        override fun onFilterResult(filter: String, number: Int) {
                            // An empty filter string clears the custom filter and restores the
                            // plain label.
                            if (TextUtils.isEmpty(filter)) {
                                binding.filter.tvFilter10.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL)
                                cache.remove("index")
                            } else {
                                binding.filter.tvFilter10.text = Ama4sellerUtils.buildColoredText(
                                    requireContext(),
                                    FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL),
                                    String.format(getString(R.string.brackets), number.toString()), R.color.proportion_down,false
                                )
                                cache.put("index", filter)
                            }
                            reloadData()
                        }
                    })
                }
            }
            // The popup opens only when not already showing, and the currency is set again on each
            // opening.
            if (!filterDialog!!.isShowing) {
                binding.filter.etSearch.clearFocus()
                filterDialog?.setCurrency(currencySymbol)
                filterDialog?.showFilter(requireActivity())
            }
        }
    }
}
