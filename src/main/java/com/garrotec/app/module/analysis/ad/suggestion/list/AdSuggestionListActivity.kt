/*
 * Shows a paged list of ad suggestions of one kind, chosen by the "type" intent extra, with a
 * search box, a shop filter popup and a date range. Every reload goes through refreshList, which
 * resets the page, scrolls to the top and calls loadData. loadData rebuilds queryParams from
 * adType, the search text and pageIndex, and passes them with timeBean and timeZone to the view
 * model. initViews must run before any load, because it sets timeBean, timeZone, the view model
 * and the adapter. Two event-bus subscriptions mark applied suggestions and trigger reloads, and
 * onDestroy disposes both.
 */
package com.garrotec.app.module.analysis.ad.suggestion.list

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BasePageWithFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdSuggestionListBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.SearchInputPopup
import app.base.RxEventBus
import app.event.RecommendationIdArgs
import app.event.SuggestionFocusChangedEvent
import app.event.AdSuggestionChangedEvent
import app.event.ReloadEvent
import io.reactivex.disposables.Disposable
import app.shop.select.ShopSelectPopup
import app.analysis.adrecommend.TypeNameResolver
import adsuggestionlist.AdSuggestionAdapter
import adsuggestionlist.AdSuggestionViewModel

class AdSuggestionListActivity : BasePageWithFilterActivity<AdSuggestionListBean, LayoutAdSuggestionListBinding>() {

    /**
     * Created in initFilterPopup; back navigation and showFilterPopup check isInitialized before
     * touching it.
     */
    private lateinit var filterPopup: ShopSelectPopup
    /**
     * Only created when supportsSearchPopup is true, so it stays null for other adType values and
     * every use goes through a safe call.
     */
    private var searchPopup: SearchInputPopup? = null

    /**
     * Subscriptions made in initViews; both are disposed in onDestroy.
     */
    private var refreshDisposable: Disposable? = null
    private var eventDisposable: Disposable? = null
    /**
     * Reused across loads: type and currentPage are overwritten on each call, and searchKey is
     * removed when the text is empty so an old keyword is not sent again.
     */
    private var queryParams: HashMap<String, Any> = HashMap()
    /**
     * Falls back to 1 when the extra is absent; it picks the hint, reason text, title, adapter and
     * whether the search popup is used.
     */
    private var adType = 1
    private var searchKeyword = ""

    /**
     * Inflated from the empty stub on the first showEmptyView; later calls only toggle its
     * visibility.
     */
    lateinit var mEmpty: View

    override fun onPreInit() {
        super.onPreInit()
        // Read here so that adType is set before initViews builds the views from it.
        adType = intent.getIntExtra("type", 1)
    }

    override fun initToolbar() {
        super.initToolbar()
        // Back is handled in steps: a showing search popup is dismissed first, then a showing
        // filter popup, and the screen finishes only when neither is open.
        toolBar.setNavigationOnClickListener {
            // An open popup is closed first instead of leaving the screen
            searchPopup?.let {
                if (it.isShowing) {
                    it.dismiss()
                    return@setNavigationOnClickListener
                }
            }
            if (this::filterPopup.isInitialized && filterPopup.isShowing) {
                filterPopup.dismiss()
                return@setNavigationOnClickListener
            }
            onBeforeFinish()
            hideKeyboard()
            finish()
        }
    }

    override fun onError() {
        showEmptyView()
    }

    override fun loadData() {
        // The trimmed text decides whether searchKey is sent, e.g. "  shoes " is sent as "shoes".
        searchKeyword = binding.filter.etSearch.text?.trim().toString()
        queryParams["type"] = adType
        if (TextUtils.isEmpty(searchKeyword)) {
            queryParams.remove("searchKey")
        } else {
            queryParams["searchKey"] = searchKeyword
        }
        queryParams["currentPage"] = pageIndex
        (viewModel as AdSuggestionViewModel).loadAdSuggestions(queryParams, timeBean, timeZone)
        // The spinner is cleared again by hideLoading or showEmptyView.
        binding.refreshLoading.isRefreshing = true
    }

    override fun initData2() {
        // The existing list is cleared or a new one is created, so exactly one multi-select date
        // entry is registered.
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(SortParameterBean().apply {
            this.inflaterLayoutId = R.layout.layout_sort_date_select
            this.hostActionId = R.id.tv_filter2
            this.groupId = R.id.days_group
            this.outside = R.id.date_type_outside
            this.isMulti = true
        })
    }

    private fun initSearchBar() {
        // adType values without a case keep the hint from the layout.
        when (adType) {
            1 -> binding.filter.etSearch.hint = getString(R.string.global_ad_search1)
            2 -> binding.filter.etSearch.hint = FilterRadioLabels.getLocalizedString(R.string.AR_list_search_text)
            3 -> binding.filter.etSearch.hint = FilterRadioLabels.getLocalizedString(R.string.AR_list_search_text2)
            4 -> binding.filter.etSearch.hint = FilterRadioLabels.getLocalizedString(R.string.AR_list_search_text)
            5 -> binding.filter.etSearch.hint = FilterRadioLabels.getLocalizedString(R.string.AR_list_search_text2)
            10 -> binding.filter.etSearch.hint = getString(R.string.ad_manager_search_text2)
        }
        // For popup types the field cannot take focus, so a tap opens SearchInputPopup instead of
        // the keyboard, and the text is only set from the popup result.
        if (supportsSearchPopup()) {
            searchPopup = SearchInputPopup(this)
            binding.filter.etSearch.isFocusable = false
            binding.filter.etSearch.isCursorVisible = false
            binding.filter.etSearch.setOnClickListener { showSearchPopup() }
            binding.filter.llEdit.setOnClickListener { showSearchPopup() }
        }
        binding.filter.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // When the text becomes empty (by ivCancel, the popup or editing), the list
                // reloads without a filter at once. Non-empty text only shows the cancel button
                // and waits for a search action.
                if (TextUtils.isEmpty(binding.filter.etSearch.text?.trim().toString())) {
                    binding.filter.ivCancel.visibility = View.GONE
                    refreshList()
                } else {
                    binding.filter.ivCancel.visibility = View.VISIBLE
                }
            }
        })
        binding.filter.ivCancel.setOnClickListener {
            binding.filter.etSearch.setText("")
        }
        // The search action hides the keyboard, returns false without reloading when the text is
        // empty, and otherwise reloads and consumes the action.
        binding.filter.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(binding.filter.etSearch.windowToken, 0)
                if (TextUtils.isEmpty(binding.filter.etSearch.text?.trim().toString())) {
                    return@setOnEditorActionListener false
                }
                refreshList()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun initViews2() {
        binding.filter.tvFilter2.visibility = View.GONE
        binding.filter.tvFilter3.visibility = View.GONE
        binding.filter.llEdit.visibility = View.VISIBLE
        binding.filter.tvFilter.visibility = View.GONE
        // The title comes from TypeNameResolver for the current adType.
        titleView.text = TypeNameResolver.getTypeName(adType)
        initSearchBar()
        initFilterPopup()
        binding.refreshLoading.setOnRefreshListener {
            refreshList()
        }
        binding.tvReason.text = getReasonText()
        binding.tvReasonLabel.text = FilterRadioLabels.getLocalizedString(R.string._KEYWORD_RANK_SUGGEST_REASON) + getString(R.string.colon)
    }

    private fun supportsSearchPopup(): Boolean {
        return when (adType) {
            2, 3, 4, 5 -> true
            else -> false
        }
    }

    private fun showSearchPopup() {
        // The popup is anchored to the toolbar and opens with the current hint and text.
        // setText("") already reloads through afterTextChanged, so the callback reloads itself
        // only for non-empty text.
        val popup = searchPopup ?: return
        popup.show(
            toolBar,
            binding.filter.etSearch.hint,
            binding.filter.etSearch.text?.toString().orEmpty()
        ) {
            binding.filter.etSearch.setText(it)
            if (it.isNotEmpty()) {
                refreshList()
            }
        }
    }

    private fun getReasonText(): String {
        // adType values without a case get an empty reason.
        return when (adType) {
            1 -> FilterRadioLabels.getLocalizedString(R.string.AR_List_type_budget_ReasonLong)
            2 -> FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpKeywordPick_ReasonLong)
            3 -> FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpProductPick_ReasonLong)
            4 -> FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpNegativeKeyword_ReasonLong)
            5 -> FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpNegativeProduct_ReasonLong)
            10 -> FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpKeywordBid_ReasonLong)
            else -> ""
        }
    }

    private fun initFilterPopup() {
        // Confirming a shop selection reloads the list; the confirm arguments are ignored.
        filterPopup = ShopSelectPopup(this, "ad-recommendation", 3)
        filterPopup.setDropdownView(binding.filter.tvFilter1)
        filterPopup.setCallback(object : ShopSelectPopup.OnConfirmListener {
            override fun onConfirm(sum: String?, content: String?) {
                refreshList()
            }
        })
        binding.filter.tvFilter1.setOnClickListener {
            showFilterPopup()
        }
    }

    private fun refreshList() {
        // The page is reset before loadData, so the currentPage parameter points at the first
        // page.
        resetPage()
        binding.list.smoothScrollToPosition(0)
        loadData()
    }

    private fun showFilterPopup() {
        if (this::filterPopup.isInitialized && !filterPopup.isShowing) {
            // The popup is reset on every open, before it is shown under the toolbar.
            filterPopup.reset()
            filterPopup.showAt(toolBar!!)
        }
    }

    override fun initViews() {
        // Starts with a 30-day scope until a date option is picked.
        timeBean = (IntentTimeBean().also {
            it.dateScope = 30
        })
        // Used when there is no current account or the account has no timezone.
        var timeZone = "America/Los_Angeles"
        val account = UserAccountManager.getCurrentAccount()
        account?.userInfo?.timezone?.let {
            timeZone = it
        }
        this.timeZone = timeZone
        val viewModel = ViewModelProvider.NewInstanceFactory().create(AdSuggestionViewModel::class.java)
        this.viewModel = viewModel
        mAdapter = AdSuggestionAdapter(this, adType)
        initViews2()
        bindListWithLoad(binding.list)
        // When a recommendation is applied elsewhere, matching beans get status 1 (isApply becomes
        // true) and the whole list is redrawn.
        refreshDisposable = RxEventBus.observeEvents(RecommendationIdArgs::class.java)
            .subscribe {
                val listAdapter = mAdapter as AdSuggestionAdapter
                listAdapter.getBeans().forEach { bean ->
                    if (bean.recommendationId == it.recommendationId) {
                        bean.status = 1
                    }
                }
                listAdapter.notifyDataSetChanged()
            }
        // Any ReloadEvent reloads from the first page.
        eventDisposable = RxEventBus.observeEvents(ReloadEvent::class.java)
            .subscribe {
                refreshList()
            }
        // Unread suggestions on the loaded page are reported as read
        viewModel.pageLiveData.observe(this) { bean ->
            val firstItem = bean.mBeans.filterIsInstance<AdSuggestionListBean>().firstOrNull { !it.isRead() }
            // The null check avoids a call when every item is read; all unread IDs on the page are
            // then sent in one request.
            if (firstItem != null) {
                viewModel.readAdSuggestions(bean.mBeans.filterIsInstance<AdSuggestionListBean>().filter { !it.isRead() }.map { it.recommendationId })
            }
        }
        // Every result emission notifies other screens through the two bus events.
        viewModel.resultLiveData.observe(this) {
            RxEventBus.postEvent(SuggestionFocusChangedEvent())
            RxEventBus.postEvent(AdSuggestionChangedEvent())
        }
    }

    override fun onDateRangeSelected(id: Int) {
        // Preset options set a rolling scope of that many days, e.g. last_seven_day sets dateScope
        // 7 with scope true. The custom option opens DatePickerActivity with request code 1000 and
        // reloads only later, in onActivityResult.
        if (id == R.id.last_today) {
            timeBean.dateScope = 0
            timeBean.scope = true
        } else if (id == R.id.last_yester_day) {
            timeBean.dateScope = 1
            timeBean.scope = true
        } else if (id == R.id.last_seven_day) {
            timeBean.dateScope = 7
            timeBean.scope = true
        } else if (id == R.id.last_fifteen_day) {
            timeBean.dateScope = 15
            timeBean.scope = true
        } else if (id == R.id.last_thirty_day) {
            timeBean.dateScope = 30
            timeBean.scope = true
        } else if (id == R.id.self_define_day) {
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "operation")
            intent.putExtra("timezoneId", timeZone)
            intent.putExtra("is_multi", true)
            startActivityForResult(intent, 1000)
        }
        // Any id other than the custom one reloads, including ids with no case, which keep
        // timeBean unchanged.
        if (id != R.id.self_define_day) {
            refreshList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Applies only when the result code is 1000 and both date extras are present. scope false
        // switches timeBean to the explicit start and end dates.
        if (resultCode == 1000 && data != null) {
            val startDate = data.getStringExtra("START_DATE")
            if (startDate != null) {
                val endDate = data.getStringExtra("END_DATE")
                if (endDate != null) {
                    timeBean.scope = false
                    timeBean.startDate = startDate
                    timeBean.endDate = endDate
                    refreshList()
                    refreshDateViews()
                }
            }
        }
    }

    override fun hideLoading() {
        // Only stops the refresh spinner; the list and empty views are left as they are.
        binding.refreshLoading.isRefreshing = false
    }

    override fun showEmptyView() {
        // The reason row is hidden along with the list; onError also ends up here.
        binding.refreshLoading.isRefreshing = false
        if (!this::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
        binding.llReason.visibility = View.GONE
    }

    override fun showList() {
        // Shows the list and the reason row again and hides the empty view if it was ever
        // inflated.
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
        binding.llReason.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // A showing search popup is dismissed before the base class tears the activity down.
        searchPopup?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        super.onDestroy()
        // Resets the selected shop IDs held by UserAccountManager when the screen goes away.
        UserAccountManager.setSelectedShopIds("")
        val disposable = refreshDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        val disposable2 = eventDisposable
        if (disposable2 != null && !disposable2.isDisposed) {
            disposable2.dispose()
        }
    }
}
