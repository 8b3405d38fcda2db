/*
 * Shows a paged, sortable and filterable list of ad portfolios for the current shop account, built
 * on SortFilterFragment. prepareTimeBean does all setup: currency, time zone, a 7-day range, view
 * model, adapter, filter bar, the saved custom filter and three RxEventBus subscriptions. Search,
 * custom filter, sort or date choice, shop switch, pull-to-refresh and events from sibling
 * fragments all end in onFilterChanged, which reloads and calls refreshView. refreshView writes
 * search and paging into the shared requestParams map and asks AdPortfolioViewModel to load. Shop
 * and date changes are broadcast as events, and handlers skip events sent by this fragment class
 * so they do not loop.
 */
package com.garrotec.app.module.analysis.ad.manager.portfolio

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.RxEventBus
import app.base.SortFilterFragment
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdManagerBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerActivity
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.BudgetValidator
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.manager.chart.AdManagerChartActivity
import com.garrotec.app.module.analysis.ad.manager.filter.AdRightFilterBean
import com.garrotec.app.module.analysis.ad.manager.filter.AdRightFilterPopWindow
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.ListTextUtils
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.event.FilterCallback
import app.event.FragmentHolder
import app.event.PortfolioChangedEvent
import app.event.TrendTimeFragmentArgs
import io.reactivex.disposables.Disposable
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup

class AdPortfolioManagerFragment : SortFilterFragment<AdManagerBean, LayoutAdManagerBinding>(), FilterCallback {

    /**
     * Query map shared by every filter handler and sent on each load (sortColumn, sortType, index,
     * searchKey, currentPage, pageSize); entries persist between loads, so a handler must remove a
     * key to clear it.
     */
    private val requestParams = HashMap<String, Any>()
    /**
     * The three subscriptions are created in prepareTimeBean and released in onDestroyView.
     */
    private var disposables: Disposable? = null
    private var shopDisposables: Disposable? = null
    private var timeDisposables: Disposable? = null
    /**
     * Inflated from a stub on the first onEmpty; the other methods check isInitialized before
     * touching it.
     */
    lateinit var emptyView: View
    /**
     * Last trimmed search text; refreshView reads it to set or remove the searchKey parameter.
     */
    private var searchKey: String = ""
    /**
     * Passed to the adapter and to the filter pop window; stays empty with no account, and becomes
     * "-" if the account lookup throws.
     */
    private var currencySymbol: String = ""

    /**
     * Preference key for type 14; prepareTimeBean reads the saved custom filter JSON from it, and
     * it is also handed to the filter pop window.
     */
    private var cacheKey: String = ""
    /**
     * Built lazily; a forced refresh replaces it with a new popup.
     */
    private var simpleDialog: ShopSwitchPopup? = null
    /**
     * Built once on first use, together with its callback.
     */
    private var filterPopWindow: AdRightFilterPopWindow? = null
    private val selectedBeans: ArrayList<SortParameterBean> = ArrayList()
    private var currencyCacheKey: String = ""

    /**
     * Uses the focused view's window token, or a new unattached View when nothing has focus, so no
     * null check is needed.
     */
    private fun hideKeyboard() {
        val view = (requireActivity().currentFocus ?: View(requireContext()))
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * When the current account has no shop, the label keeps whatever it showed before.
     */
    private fun updateAccountLabel() {
        val account = UserAccountManager.findCurrentAccount()
        if (account?.shop != null) {
            setShopFilterLabel(Marketplace.getRegionImageByMarketplace(account.shop.marketplaceId), account.shop.name)
        }
    }

    private fun initSearch() {
        binding!!.page.filter.etSearch.hint = getString(R.string.global_search_portfolio)
        // Clearing the text reloads at once without a search key. Typing, for example "abc", only
        // shows the cancel button; the search runs when the IME search action fires.
        binding!!.page.filter.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val searchKey = binding!!.page.filter.etSearch.text?.trim().toString()
                if (TextUtils.isEmpty(searchKey)) {
                    binding!!.page.filter.ivCancel.visibility = View.GONE
                    onFilterChanged()
                } else {
                    binding!!.page.filter.ivCancel.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // Setting empty text triggers afterTextChanged's empty branch, which reloads the list.
        binding!!.page.filter.ivCancel.setOnClickListener {
            binding!!.page.filter.etSearch.setText("")
        }
        // The keyboard is hidden before the empty check. Returning false for empty text runs no
        // search and leaves the action to default handling.
        binding!!.page.filter.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding!!.page.filter.etSearch.windowToken, 0)
                val searchKey = binding!!.page.filter.etSearch.text?.trim().toString()
                if (TextUtils.isEmpty(searchKey)) {
                    return@setOnEditorActionListener false
                }
                onFilterChanged()
                true
            } else {
                false
            }
        }
        // Hides any keyboard left open while the filter bar is being set up.
        hideKeyboard()
    }

    private fun initFilterViews() {
        initSearch()
        // The search box takes weight 3.1 with a 6dp right margin; prepareSortParameters applies
        // the same layout again.
        val widthParams = LinearLayout.LayoutParams(
            0, ViewGroup.LayoutParams.MATCH_PARENT, 3.1f
        )
        widthParams.setMargins(
            0,
            0,
            ScreenUtils.dp2px(6f).toInt(),
            0
        )
        binding!!.page.filter.llEdit.layoutParams = widthParams

        // Hide the sort type option
        binding!!.page.filter.tvFilter9.visibility = View.GONE

        // Set on click listener
        binding!!.page.filter.tvFilter10.setOnClickListener {
            showFilterPopWindow()
        }
        binding!!.page.filter.tvFilter1.setOnClickListener {
            // False reuses the existing popup instead of rebuilding it.
            showShopSwitcher(false)
        }
    }

    /**
     * The callback is registered only when the window is created. An empty filterJson resets the
     * label and drops "index"; otherwise the label shows the count formatted with
     * R.string.brackets and "index" carries the JSON, and either way the list reloads.
     */
    private fun showFilterPopWindow() {
        if (filterPopWindow == null) {
            filterPopWindow = AdRightFilterPopWindow(requireContext())
            filterPopWindow!!.setCacheKeys(cacheKey, currencyCacheKey)
            filterPopWindow!!.setCallBack(object : AdRightFilterPopWindow.Callback2 {
                override fun onFilterResult(
                    filterJson: String,
                    spend: Int
                ) {
                    if (TextUtils.isEmpty(filterJson)) {
                        binding!!.page.filter.tvFilter10.text =
                            FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL)
                        requestParams.remove("index")
                    } else {
                        binding!!.page.filter.tvFilter10.text = Ama4sellerUtils.buildColoredText(
                            requireContext(),
                            FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL),
                            String.format(getString(R.string.brackets), spend.toString()),
                            R.color.proportion_down,
                            false
                        )
                        requestParams["index"] = filterJson
                    }
                    onFilterChanged()
                }
            })
        }
        // A second tap while the window is open does nothing.
        if (filterPopWindow!!.isShowing) {
            return
        }
        binding!!.page.filter.etSearch.clearFocus()
        // Set on every show because a shop switch can change the currency after the window was
        // built.
        filterPopWindow!!.setCurrency(currencySymbol)
        filterPopWindow!!.showFilter(requireActivity())
    }

    /**
     * Order matters: the time zone must be updated from the new marketplace before
     * updateDateHostText, so the date label uses the new zone. The reload comes last, so it runs
     * with the new zone and symbol.
     */
    private fun updateShop(shop: Shop) {
        updateAccountLabel()
        currencySymbol = Marketplace.getCurrencySymbol(shop.marketplaceId)
        (adapter as AdPortfolioAdapter).updateSymbol(currencySymbol)
        timeZone = MarketplaceUtils.getTimeZoneId(shop.marketplaceId)
        updateDateHostText(binding!!.page.filter.tvFilter2)
        onFilterChanged()
    }

    private fun setShopFilterLabel(flag: Int, salesText: String) {
        Ama4sellerUtils.setLeftRightDrawable(
            requireContext(),
            flag,
            R.drawable.icon_filter_down,
            salesText,
            binding!!.page.filter.tvFilter1,
            20
        )
    }

    /**
     * With forceRefresh the popup is rebuilt and the method returns without showing it, leaving
     * fresh state for the next tap. The != false test also returns when the popup is null.
     */
    private fun showShopSwitcher(forceRefresh: Boolean) {
        if (simpleDialog == null || forceRefresh) {
            simpleDialog = ShopSwitchPopup(requireContext(), "ad-manager", true)
            simpleDialog?.setListener(object : ShopSelectListener {
                override fun onShopSelected(shop: Shop) {
                    // Tells other fragments a shop was chosen; this class's own subscription
                    // ignores events whose fragment is an AdPortfolioManagerFragment.
                    RxEventBus.postEvent(FragmentHolder(this@AdPortfolioManagerFragment))
                    updateShop(shop)
                }
            })
        }
        if (simpleDialog?.isShowing != false || forceRefresh) {
            return
        }
        simpleDialog?.refreshSelection()
        simpleDialog?.showAt((activity as BaseCoreActivity<*>).toolBar)
    }

    /**
     * Stops the refresh spinner, shows the empty view and hides the list; showError reuses this
     * path.
     */
    override fun onEmpty() {
        binding!!.page.refreshLoading.isRefreshing = false
        if (!this::emptyView.isInitialized) {
            // Lazy to inflate this view
            emptyView = binding!!.page.empty.inflate()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        binding!!.page.list.visibility = View.GONE
    }

    override fun showError() {
        onEmpty()
    }

    /**
     * Undoes onEmpty; the empty view is hidden only if it was ever inflated.
     */
    override fun showList() {
        if (this::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
        binding!!.page.list.visibility = View.VISIBLE
    }

    override fun onRefresh() = onFilterChanged()

    /**
     * Single entry point for every filter change: it clears selectedBeans, calls the base reload,
     * scrolls to the top, then refreshView sends the request.
     */
    fun onFilterChanged() {
        selectedBeans.clear()
        reload()
        // smooth scroll to top if choose different filter conditions
        binding!!.page.list.smoothScrollToPosition(0)
        refreshView()
    }

    override fun hideLoading() {
        binding!!.page.refreshLoading.isRefreshing = false
    }

    /**
     * Each subscription is disposed only if it exists and is still live, so a view destroyed
     * before setup finished is handled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (disposables?.isDisposed == false) {
            disposables?.dispose()
        }
        if (shopDisposables?.isDisposed == false) {
            shopDisposables?.dispose()
        }
        if (timeDisposables?.isDisposed == false) {
            timeDisposables?.dispose()
        }
    }

    /**
     * Reloads first, then broadcasts the new time bean so sibling fragments follow this range.
     */
    override fun onDateRangeChanged() {
        super.onDateRangeChanged()
        onFilterChanged()
        RxEventBus.postEvent(TrendTimeFragmentArgs(this, timeBean))
    }

    /**
     * Setup order: currency and time zone feed the adapter and date label, and the view model and
     * adapter must exist before setupList and the first load. The filter bar and the saved filter
     * are prepared before the subscriptions that trigger reloads.
     */
    @SuppressLint("CheckResult")
    override fun prepareTimeBean() {
        currencySymbol = try {
            UserAccountManager
                .findCurrentAccount()?.currencySymbol ?: ""
        } catch (e: Exception) {
            "-"
        }
        // Falls back to America/Los_Angeles when any link in the account chain is null.
        timeZone = UserAccountManager.getCurrentAccount()
            ?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: "America/Los_Angeles"
        // date bean
        timeBean = IntentTimeBean().apply {
            dateScope = 7
        }
        // Fetch data by this view model
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdPortfolioViewModel::class.java)
        // adapter
        adapter = AdPortfolioAdapter(requireContext(), currencySymbol).apply {
            setOnAdActionListener(object : AdPortfolioAdapter.OnAdActionListener {
                override fun onResultClick(bean: AdManagerBean) {
                    // Opens the chart screen with the portfolio id as a string, the name, mType 14
                    // and the current time bean.
                    this@AdPortfolioManagerFragment.startActivity(
                        Intent(requireContext(), AdManagerChartActivity::class.java)
                            .putExtra("id", bean.portfolioId.toString())
                            .putExtra("name", bean.name)
                            .putExtra("mType", 14)
                            .putExtra("time", timeBean)
                    )
                }

                // Opens the manager screen for this portfolio, passing type 15, the name as
                // campaignName, the raw portfolioId and the time bean.
                override fun onItemClick(bean: AdManagerBean) {
                    this@AdPortfolioManagerFragment.startActivity(
                        Intent(requireContext(), AdManagerActivity::class.java)
                            .putExtra("type", 15)
                            .putExtra("campaignName", bean.name)
                            .putExtra("portfolio_id", bean.portfolioId)
                            .putExtra("time", timeBean)
                    )
                }
            })
        }

        // Set recycler view contents
        binding!!.page.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@AdPortfolioManagerFragment.adapter
        }
        initFilterViews()

        // swipe to refresh
        binding!!.page.refreshLoading.setOnRefreshListener {
            onFilterChanged()
        }

        val selectList: ArrayList<AdRightFilterBean>

        // Both preference keys are derived from type 14 and later given to the filter pop window.
        cacheKey = BudgetValidator.customFilterKey(14)
        currencyCacheKey =
            BudgetValidator.customSelectedFilterKey(14)
        val jsonStr = PreferenceManager.getDefaultSharedPreferences(
            requireContext()
        ).getString(cacheKey, "")
        // A missing or empty preference value gives an empty list, so no "index" parameter is
        // sent.
        selectList = if (TextUtils.isEmpty(jsonStr)) {
            ArrayList()
        } else {
            val type = object : TypeToken<ArrayList<AdRightFilterBean>>() {}.type
            Gson().fromJson<ArrayList<AdRightFilterBean>>(jsonStr, type)!!
        }
        // Default sort is spend descending, the same as choosing sort_ad_cost_desc.
        requestParams["sortColumn"] = "spend"
        requestParams["sortType"] = "desc"
        if (selectList.isNotEmpty()) {
            // Formatted conditions are comma-joined, e.g. "acos>0.25,clicks>=10". The label
            // shows the number of saved entries.
            requestParams["index"] = ListTextUtils.joinStrings(selectList.map { it.getFormattedValue() }, "")
            binding!!.page.filter.tvFilter10.text =
                Ama4sellerUtils.buildColoredText(
                    requireContext(),
                    FilterRadioLabels
                        .getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL),
                    String.format(getString(R.string.brackets), selectList.size.toString()),
                    R.color.proportion_down,
                    false
                )
        }
        updateAccountLabel()
        // Hands the list to the base class only after the adapter and layout manager are set.
        setupList(binding!!.page.list)
        // Any PortfolioChangedEvent triggers a reload with the current filters.
        disposables = RxEventBus
            .observeEvents(PortfolioChangedEvent::class.java)
            .subscribe {
                onFilterChanged()
            }
        // A shop switch made in another fragment updates this fragment's shop, rebuilds the
        // switcher popup and reloads.
        shopDisposables = RxEventBus
            .observeEvents(FragmentHolder::class.java)
            .subscribe {
                if (it.fragment is AdPortfolioManagerFragment) {
                    return@subscribe
                }
                val shop = UserAccountManager.findCurrentAccount()?.shop
                    ?: Shop("", 0, "", "")
                updateShop(shop)
                showShopSwitcher(true)
                onFilterChanged()
            }
        // Takes over the time bean object from another fragment and refreshes the date label. It
        // does not repost the event, so there is no echo loop.
        timeDisposables = RxEventBus
            .observeEvents(TrendTimeFragmentArgs::class.java)
            .subscribe {
                if (it.fragment is AdPortfolioManagerFragment) {
                    return@subscribe
                }
                val timeBean = it.timeBean
                this.timeBean = timeBean
                updateDateHostText(binding!!.page.filter.tvFilter2)
                onFilterChanged()
            }
    }

    /**
     * Sort ids set sortColumn/sortType; both clicks_ratio ids map to "orders". Date ids set
     * dateScope (today 0, yesterday 1, then 7, 15 or 30 days), set scope to true and broadcast the
     * bean.
     */
    override fun onDateScopeChosen(id: Int) {
        when (id) {
            R.id.clicks_desc -> {
                requestParams["sortColumn"] = "clicks"
                requestParams["sortType"] = "desc"
            }

            R.id.clicks_ratio_desc -> {
                requestParams["sortColumn"] = "orders"
                requestParams["sortType"] = "desc"
            }

            R.id.sort_ad_sales_desc -> {
                requestParams["sortColumn"] = "sales"
                requestParams["sortType"] = "desc"
            }

            R.id.sort_ad_cost_desc -> {
                requestParams["sortColumn"] = "spend"
                requestParams["sortType"] = "desc"
            }

            R.id.sort_ad_acos_desc -> {
                requestParams["sortColumn"] = "acos"
                requestParams["sortType"] = "desc"
            }

            R.id.clicks_ase -> {
                requestParams["sortColumn"] = "clicks"
                requestParams["sortType"] = "asc"
            }

            R.id.clicks_ratio_ase -> {
                requestParams["sortColumn"] = "orders"
                requestParams["sortType"] = "asc"
            }

            R.id.sort_ad_sales_ase -> {
                requestParams["sortColumn"] = "sales"
                requestParams["sortType"] = "asc"
            }

            R.id.sort_ad_cost_ase -> {
                requestParams["sortColumn"] = "spend"
                requestParams["sortType"] = "asc"
            }

            R.id.sort_ad_acos_ase -> {
                requestParams["sortColumn"] = "acos"
                requestParams["sortType"] = "asc"
            }
            R.id.last_today -> {
                timeBean.dateScope = 0
                timeBean.scope = true
                RxEventBus.postEvent(TrendTimeFragmentArgs(this, timeBean))
            }
            R.id.last_yester_day -> {
                timeBean.dateScope = 1
                timeBean.scope = true
                RxEventBus.postEvent(TrendTimeFragmentArgs(this, timeBean))
            }
            R.id.last_seven_day -> {
                timeBean.dateScope = 7
                timeBean.scope = true
                RxEventBus.postEvent(TrendTimeFragmentArgs(this, timeBean))
            }
            R.id.last_fifteen_day -> {
                timeBean.dateScope = 15
                timeBean.scope = true
                RxEventBus.postEvent(TrendTimeFragmentArgs(this, timeBean))
            }
            R.id.last_thirty_day -> {
                timeBean.dateScope = 30
                timeBean.scope = true
                RxEventBus.postEvent(TrendTimeFragmentArgs(this, timeBean))
            }
            // A custom range opens the date picker with request code 1000; limit_day 541 is added
            // only when the user info exists and showAdArchiveView() is false.
            R.id.self_define_day -> {
                val intent = Intent(requireContext(), DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "ad")
                val account = UserAccountManager.getCurrentAccount()
                if (account?.userInfo != null && !account.userInfo.showAdArchiveView()) {
                    intent.putExtra("limit_day", 541)
                }
                startActivityForResult(intent, 1000)
            }
        }
        // Every other id, including unknown ones, reloads at once; a custom range waits for the
        // picker's result instead.
        if (id != R.id.self_define_day) {
            onFilterChanged()
        }
    }

    /**
     * Reuses the base list if it was already initialized, so repeated calls do not append
     * duplicate popups.
     */
    override fun prepareSortParameters() {
        if (isSortParameterBeansInitialized()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        // Hides llFilter2 and tvFilter3, leaving the shop, date, sort and custom filter controls.
        binding!!.page.filter.llFilter2.visibility = View.GONE
        binding!!.page.filter.tvFilter3.visibility = View.GONE
        val widthParams = LinearLayout.LayoutParams(
            0, ViewGroup.LayoutParams.MATCH_PARENT, 3.1f
        )
        widthParams.setMargins(
            0,
            0,
            ScreenUtils.dp2px(6f).toInt(),
            0
        )
        binding!!.page.filter.llEdit.layoutParams = widthParams

        // Single-choice date popup hosted on tv_filter2, whose choices arrive in
        // onDateScopeChosen.
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_ad_date_select
            hostActionId = R.id.tv_filter2
            groupId = R.id.days_group
            outside = R.id.date_type_outside
            isMulti = false
        })
        // Sort popup hosted on tv_filter4 with a fixed 450dp height.
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_new_sort_ad_manager_sort_select
            hostActionId = R.id.tv_filter4
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            height = ScreenUtils.dp2px(450f).toInt()
        })
    }

    override fun bindEvents() {
    }

    /**
     * Builds the request from current state. For example, page 2 with search "abc" and default
     * sort sends sortColumn spend, sortType desc, searchKey abc, currentPage 2 and pageSize 10.
     * The spinner is turned on after the load call; hideLoading, onEmpty or showError turn it off.
     */
    override fun refreshView() {
        searchKey = binding!!.page.filter.etSearch.text?.trim().toString()
        if (TextUtils.isEmpty(searchKey)) {
            requestParams.remove("searchKey")
        } else {
            requestParams["searchKey"] = searchKey
        }
        requestParams["currentPage"] = page
        requestParams["pageSize"] = 10
        (viewModel as AdPortfolioViewModel).loadAdPortfolio(
            requestParams, timeBean, timeZone
        )
        binding!!.page.refreshLoading.isRefreshing = true
    }
}
