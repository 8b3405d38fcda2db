/*
 * Shows the product smart-pricing list and turns the user's search text, status and sale filters,
 * strategy picks and shop choice into one shared queryParams map. Every change goes through
 * applyFilters, which calls reload, syncs searchKey, scrolls to the top and then calls
 * refreshView; refreshView adds currentPage and asks SmartPriceViewModel to load.
 * prepareSortParameters must run first, because it creates the view model and adapter.
 * onSortParamsReady builds the two strategy popups only when a view model exists. The RxEventBus
 * subscriptions made at setup are disposed in onDestroyView.
 */
package app.product.smartprice

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.RxEventBus
import app.base.SortFilterFragment
import app.category3.CategoryChangeListener
import app.event.SmartPriceChangedEvent
import app.event.PriceRangeEvent
import app.event.ShopChangedEvent
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutPageFilterSearchContentBinding
import com.garrotec.app.databinding.LayoutSortSmartRuleSelectBinding
import com.garrotec.app.module.product.management.smart.RadioPriceRule
import com.garrotec.app.module.product.management.smart.SmartPriceBean
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.disposables.Disposable

/**
 * 页面:产品智能调价列表界面
 */
class SmartPriceFragment : SortFilterFragment<SmartPriceBean, LayoutPageFilterSearchContentBinding>(),
    CategoryChangeListener {
    /**
     * Competitor-strategy popup, assigned only by showSortPopup(false). It stays uninitialized for
     * an account with no shop, which is why onCategoryChanged checks isInitialized before touching
     * it.
     */
    private lateinit var ruleDialog: PopupWindow
    private lateinit var timeRuleDialog: PopupWindow
    /**
     * Created on the first emission of the matching rule LiveData. Until then it is null, and the
     * dismiss listener returns early without changing queryParams.
     */
    private var ruleAdapter: RadioPriceRuleAdapter? = null
    private var timeRadioAdapter: RadioPriceRuleAdapter? = null
    /**
     * Built on the first tap of tvFilter and reused for later taps.
     */
    private var simpleDialog: ShopSwitchPopup? = null
    /**
     * Kept so onDestroyView can dispose the event-bus subscription made in prepareSortParameters.
     */
    private var smartPriceDisposable: Disposable? = null
    private var siteDisposable: Disposable? = null
    /**
     * Inflated from the empty stub on the first showError call; showList checks isInitialized
     * before hiding it.
     */
    lateinit var emptyView: View

    /**
     * 请求参数
     */
    private val queryParams = HashMap<String, Any>()

    /**
     * 搜索关键字
     */
    var searchKeyword = ""

    /**
     * An account with an empty shop only gets the error state and no view model. Any other account
     * gets a time zone, a search seeded from the intent, a page size, the view model with both
     * rule lists loading, the adapter and all listeners. Both event-bus subscriptions at the end
     * are made in either branch.
     */
    override fun prepareSortParameters() {
        binding.searchContent.hint = FilterRadioLabels.getLocalizedString(R.string._COMMON_PLACEHOLDER_SEARCH_PRODUCT)
        val defaultAccount = UserAccountManager.findCurrentAccount()
        if (defaultAccount != null && defaultAccount.isEmptyShop) {
            this.showError()
        } else {
            val account = UserAccountManager.getCurrentAccount()
            // Falls back to America/Los_Angeles when any link from account to time zone id is
            // null.
            val tz =
                account?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId ?: "America/Los_Angeles"
            timeZone = tz
            // A search key passed in by the opening activity pre-fills the box and the query, and
            // shows the clear button.
            searchKeyword = requireActivity().intent.getStringExtra("searchKey") ?: ""
            if (!TextUtils.isEmpty(searchKeyword)) {
                queryParams["searchKey"] = searchKeyword
                binding.searchContent.setText(searchKeyword)
                binding.cancelAction.visibility = View.VISIBLE
            } else {
                queryParams.remove("searchKey")
            }
            // Page size is fixed at 10 for every request; currentPage is added later in
            // refreshView.
            queryParams["pageSize"] = 10
            viewModel = ViewModelProvider.NewInstanceFactory().create(SmartPriceViewModel::class.java)
                (this.viewModel as SmartPriceViewModel).loadRadioRules()
            (this.viewModel as SmartPriceViewModel).loadTimeRules()
            // The adapter is given the same view model instance, so actions started from list rows
            // share this fragment's update result.
            adapter = SmartPriceAdapter(requireContext())
            (this.adapter as SmartPriceAdapter).viewModel = (this.viewModel as SmartPriceViewModel)
            setupList(binding.list)

            // Pull-to-refresh runs the full applyFilters path, not just refreshView.
            binding.refreshLoading.setOnRefreshListener {
                applyFilters()
            }
            binding.searchContent.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Typing alone never searches; only clearing the box to empty reloads, without
                    // searchKey. For example, typing "abc" just shows the clear button, and
                    // deleting back to "" reloads the unfiltered list.
                    searchKeyword = binding.searchContent.getText()?.trim().toString()
                    if (TextUtils.isEmpty(searchKeyword)) {
                        applyFilters()
                        binding.cancelAction.visibility = View.GONE
                        return
                    }
                    binding.cancelAction.visibility = View.VISIBLE
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }
            })
            // Setting empty text fires afterTextChanged, so the clear button also causes a reload.
            binding.cancelAction.setOnClickListener {
                binding.searchContent.setText("")
            }
            // The search runs from the keyboard's search action: the keyboard is hidden first,
            // then the trimmed text becomes searchKeyword.
            binding.searchContent.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val imm =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm?.hideSoftInputFromWindow(
                        binding.searchContent.windowToken,
                        0
                    )
                    // An empty query returns false, leaving the action unhandled and the list as
                    // it is.
                    if (TextUtils.isEmpty(binding.searchContent.text?.trim().toString())) {
                        return@setOnEditorActionListener false
                    }
                    searchKeyword = binding.searchContent.text?.trim().toString()
                    applyFilters()
                    return@setOnEditorActionListener true
                }
                false
            }
            (this.viewModel as SmartPriceViewModel).getUpdateResult().observe(this) {
                // On true a done toast is shown and the list reloads to show the change; on false
                // only a failure toast is shown and the current list stays.
                if (it) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.tip_message_done),
                        Toast.LENGTH_SHORT
                    ).show()
                    applyFilters()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.tip_request_fail),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            binding.tvFilter.setOnClickListener {
                if (simpleDialog == null) {
                    simpleDialog =
                        ShopSwitchPopup(requireContext(), "operation-listing-smart-pricing")
                    simpleDialog!!.setListener(object : ShopSelectListener {
                        // Order matters: the label is refreshed, the time zone is taken from the
                        // new marketplace, both rule lists are reloaded for that shop,
                        // ShopChangedEvent is broadcast, and only then is the list reloaded.
                        override fun onShopSelected(shop: Shop) {
                            updateShopFilter()
                            var tz = MarketplaceUtils.getTimeZoneId(shop.marketplaceId)
                            timeZone = tz
                            (viewModel as SmartPriceViewModel).loadRadioRules()
                            (viewModel as SmartPriceViewModel).loadTimeRules()
                            RxEventBus.postEvent(ShopChangedEvent())
                            applyFilters()
                        }
                    })
                }
                val sd = simpleDialog ?: return@setOnClickListener
                // refreshSelection runs before each show so the popup marks the current shop; a
                // tap while it is already showing does nothing.
                if (!sd.isShowing) {
                    sd.refreshSelection()
                    sd.showAt((activity as BaseCoreActivity<*>).toolBar)
                }
            }
            // Sets the shop label once at setup; later it is only refreshed after a shop pick.
            updateShopFilter()
        }
        // Guarded by hasViewModel because the no-shop branch above creates none.
        smartPriceDisposable = RxEventBus.observeEvents(SmartPriceChangedEvent::class.java)
            .subscribe {
                if (hasViewModel()) {
                    applyFilters()
                }
            }
        // A PriceRangeEvent reloads the list with the current filters.
        siteDisposable = RxEventBus.observeEvents(PriceRangeEvent::class.java)
            .subscribe {
                applyFilters()
            }
    }

    /**
     * Maps the chosen radio id to query keys. Status: all removes pricingStatus, run sets 10,
     * pause sets 20. Sale: all removes saleStatus, on sets 1, off sets 0. The two keys are
     * independent, so choosing run and then sell_off sends both. An unmatched id changes nothing
     * but still reloads.
     */
    override fun onDateScopeChosen(hostActionId: Int) {
        if (hostActionId == R.id.smart_price_all) {
            queryParams.remove("pricingStatus")
        } else if (hostActionId == R.id.smart_price_run) {
            queryParams["pricingStatus"] = 10
        } else if (hostActionId == R.id.smart_price_pause) {
            queryParams["pricingStatus"] = 20
        } else if (hostActionId == R.id.smart_price_sell_all) {
            queryParams.remove("saleStatus")
        } else if (hostActionId == R.id.smart_price_sell_on) {
            queryParams["saleStatus"] = 1
        } else if (hostActionId == R.id.smart_price_sell_off) {
            queryParams["saleStatus"] = 0
        }
        applyFilters()
    }

    /**
     * emptyView exists only after a showError, hence the isInitialized check.
     */
    override fun showList() {
        if (::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
        this@SmartPriceFragment.binding.list.visibility = View.VISIBLE
    }

    /**
     * 显示排序参数的扩展选择
     * @param isTimeExtend Boolean
     */
    private fun showSortPopup(isTimeExtend: Boolean) {
        // Each call inflates a fresh layout and creates a new PopupWindow. isTimeExtend picks the
        // timing-strategy popup; otherwise it builds the competitor-strategy popup.
        val factory = LayoutInflater.from(context)
        val statusView = factory.inflate(R.layout.layout_sort_smart_rule_select, null);
        var binding = LayoutSortSmartRuleSelectBinding.bind(statusView)
        if (isTimeExtend) {
            // The popup is created focusable, so it takes focus while shown.
            timeRuleDialog = PopupWindow(statusView, MATCH_PARENT, WRAP_CONTENT, true);
        } else {
            ruleDialog = PopupWindow(statusView, MATCH_PARENT, WRAP_CONTENT, true);
        }
        // Local flag shared by this call's click and dismiss listeners. A tap on the outside area
        // sets it so that dismissal skips applying the selection. A dismiss from onCategoryChanged
        // leaves it false and applies the pick.
        var ignoreCheck = false
        binding.sortTypeOutside.setOnClickListener {
            if (isTimeExtend) {
                if (timeRuleDialog.isShowing) {
                    ignoreCheck = true
                    timeRuleDialog.dismiss()
                }
            } else {
                if (ruleDialog.isShowing) {
                    ignoreCheck = true
                    ruleDialog.dismiss()
                }
            }
        }
        // Same background value for both popups, set as a ColorDrawable.
        var backgroundColor = -0x50000000
        if (isTimeExtend) {
            timeRuleDialog.setBackgroundDrawable(ColorDrawable(backgroundColor))
            // Id -1 (the added "all" entry) removes timingStrategyId and restores the placeholder
            // label. Any other id is stored and its name shown. For example, "no setting" (id 0)
            // sends timingStrategyId = 0.
            timeRuleDialog.setOnDismissListener {
                if (ignoreCheck) {
                    ignoreCheck = false
                    return@setOnDismissListener
                }
                var adapter = timeRadioAdapter ?: return@setOnDismissListener
                if (adapter.selectedRule.id != -1) {
                    queryParams["timingStrategyId"] = adapter.selectedRule.id
                    this@SmartPriceFragment.binding.sortRuleTime.text = adapter.selectedRule.name
                } else {
                    queryParams.remove("timingStrategyId")
                    this@SmartPriceFragment.binding.sortRuleTime.text = FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_SCHEDULING_STRATEGY)
                }
                applyFilters()
            }
            // Placeholder label until a rule is applied by the dismiss listener.
            this@SmartPriceFragment.binding.sortRuleTime.text = FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_SCHEDULING_STRATEGY)
            this@SmartPriceFragment.binding.sortRuleTime.setOnClickListener {
                // On API 24 only, the popup is placed at an absolute window y equal to the toolbar
                // top plus its height. For example, a toolbar at y=80 with height 56 puts it at
                // y=136. Other versions drop it down from the toolbar.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    var location = IntArray(2)
                    (activity as BaseCoreActivity<*>).toolBar.getLocationInWindow(location)
                    timeRuleDialog.showAtLocation((activity as BaseCoreActivity<*>).toolBar, Gravity.NO_GRAVITY, 0, location[1] + (activity as BaseCoreActivity<*>).toolBar.height)
                } else {
                    timeRuleDialog.showAsDropDown((activity as BaseCoreActivity<*>).toolBar, 0, 0)
                }
            }
            binding.rule.rules.layoutManager = LinearLayoutManager(requireContext())
            ((viewModel as SmartPriceViewModel).getTimeRules()).observe(this) {
                // The adapter is built once. Its constructor gets an "all" rule (id -1), and the
                // fragment is registered as CategoryChangeListener, so picking a rule calls
                // onCategoryChanged.
                var adapter = timeRadioAdapter
                if (adapter == null) {
                    var rule = RadioPriceRule()
                    rule.id = -1
                    rule.name = FilterRadioLabels.getLocalizedString(R.string.global_all)
                    adapter = RadioPriceRuleAdapter(rule)
                    timeRadioAdapter = adapter
                    adapter.setCategoryChangeListener(this)
                    binding.rule.rules.adapter = adapter
                }
                // Every emission is changed before display: "all" (id -1) goes in front and "no
                // setting" (id 0) at the end. For example, [A, B] becomes [all, A, B, no setting].
                var catAll = RadioPriceRule()
                catAll.id = -1
                catAll.name = FilterRadioLabels.getLocalizedString(R.string.global_all)
                it.add(0, catAll)
                var noset = RadioPriceRule()
                noset.id = 0
                noset.name = FilterRadioLabels.getLocalizedString(R.string._TEAM_KPI_NO_SETTING)
                it.add(noset)
                adapter.updateRules(it)
            }
        } else {
            ruleDialog.setBackgroundDrawable(ColorDrawable(backgroundColor))
            // Same dismiss rules as the timing popup, applied to strategyId and the competitor
            // label.
            ruleDialog.setOnDismissListener {
                if (ignoreCheck) {
                    ignoreCheck = false
                    return@setOnDismissListener
                }
                var adapter = ruleAdapter ?: return@setOnDismissListener
                if (adapter.selectedRule.id != -1) {
                    queryParams["strategyId"] = adapter.selectedRule.id
                    this@SmartPriceFragment.binding.sortRuleCompetitor.text = adapter.selectedRule.name
                } else {
                    queryParams.remove("strategyId")
                    this@SmartPriceFragment.binding.sortRuleCompetitor.text = FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_PLACEHOLDER_STRATEGY)
                }
                applyFilters()
            }
            this@SmartPriceFragment.binding.sortRuleCompetitor.text = FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_PLACEHOLDER_STRATEGY)
            // Same API 24 placement rule as the timing popup.
            this@SmartPriceFragment.binding.sortRuleCompetitor.setOnClickListener {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    var location = IntArray(2)
                    (activity as BaseCoreActivity<*>).toolBar.getLocationInWindow(location)
                    ruleDialog.showAtLocation((activity as BaseCoreActivity<*>).toolBar, Gravity.NO_GRAVITY, 0, location[1] + (activity as BaseCoreActivity<*>).toolBar.height)
                } else {
                    ruleDialog.showAsDropDown((activity as BaseCoreActivity<*>).toolBar, 0, 0)
                }
            }
            binding.rule.rules.layoutManager = LinearLayoutManager(requireContext())
            ((viewModel as SmartPriceViewModel).getRadioRules()).observe(this) {
                // Same one-time adapter setup as the timing list, kept in ruleAdapter.
                var adapter = ruleAdapter
                if (adapter == null) {
                    var rule = RadioPriceRule()
                    rule.id = -1
                    rule.name = FilterRadioLabels.getLocalizedString(R.string.global_all)
                    adapter = RadioPriceRuleAdapter(rule)
                    ruleAdapter = adapter
                    adapter.setCategoryChangeListener(this)
                    binding.rule.rules.adapter = adapter
                }
                // Same list shaping as the timing list: "all" in front, "no setting" at the end.
                var catAll = RadioPriceRule()
                catAll.id = -1
                catAll.name = FilterRadioLabels.getLocalizedString(R.string.global_all)
                it.add(0, catAll)
                var noset = RadioPriceRule()
                noset.id = 0
                noset.name = FilterRadioLabels.getLocalizedString(R.string._TEAM_KPI_NO_SETTING)
                it.add(noset)
                adapter.updateRules(it)
            }
        }
    }

    /**
     * Rebuilds sortParameterBeans in place, reusing the list when it is initialized, with four
     * entries in order: price status, sale status, competitor rule, timing rule. The first two map
     * their "all" radio id to a label through changeMap. The last two have no changeMap; their
     * host labels are set by showSortPopup.
     */
    override fun prepareTimeBean() {
        var sortParameters: java.util.ArrayList<SortParameterBean>
        if (isSortParameterBeansInitialized()) {
            sortParameters = sortParameterBeans
            sortParameters.clear()
        } else {
            sortParameters = java.util.ArrayList()
            sortParameterBeans = sortParameters
        }
        var sortStatusBean = SortParameterBean()
        sortStatusBean.inflaterLayoutId = R.layout.layout_sort_smart_status_select
        sortStatusBean.hostActionId = R.id.sort_status
        sortStatusBean.groupId = R.id.sort_type_group
        sortStatusBean.outside = R.id.sort_type_outside
        sortStatusBean.changeMap[R.id.smart_price_all] = FilterRadioLabels.getLocalizedString(R.string.app_all_price_status)
        sortParameters.add(sortStatusBean)


        sortStatusBean = SortParameterBean()
        sortStatusBean.inflaterLayoutId = R.layout.layout_sort_smart_sell_select
        sortStatusBean.hostActionId = R.id.sort_sell_status
        sortStatusBean.groupId = R.id.sort_type_group
        sortStatusBean.outside = R.id.sort_type_outside
        sortStatusBean.changeMap[R.id.smart_price_sell_all] = FilterRadioLabels.getLocalizedString(R.string._SMART_PRICE_PLACEHOLDER_SALE)
        sortParameters.add(sortStatusBean)

        sortStatusBean = SortParameterBean()
        sortStatusBean.inflaterLayoutId = R.layout.layout_sort_smart_rule_select
        sortStatusBean.hostActionId = R.id.sort_rule_competitor
        sortStatusBean.groupId = R.id.sort_type_group
        sortStatusBean.outside = R.id.sort_type_outside
        sortParameters.add(sortStatusBean)

        sortStatusBean = SortParameterBean()
        sortStatusBean.inflaterLayoutId = R.layout.layout_sort_smart_rule_select
        sortStatusBean.hostActionId = R.id.sort_rule_time
        sortStatusBean.groupId = R.id.sort_type_group
        sortStatusBean.outside = R.id.sort_type_outside
        sortParameters.add(sortStatusBean)
    }

    /**
     * Left empty; all listeners are attached in prepareSortParameters and showSortPopup.
     */
    override fun bindEvents() {

    }

    /**
     * Stops the refresh spinner that refreshView started.
     */
    override fun hideLoading() {
        this@SmartPriceFragment.binding.refreshLoading.isRefreshing = false
    }

    /**
     * Copies the base page into currentPage and sends the whole map, so every filter set so far
     * goes with each page request. The spinner stays on until hideLoading or showError.
     */
    override fun refreshView() {
        queryParams["currentPage"] = page
        (viewModel as SmartPriceViewModel).loadListingWithTimeRules(queryParams)
        this@SmartPriceFragment.binding.refreshLoading.isRefreshing = true
    }

    /**
     * The first call inflates the empty stub; later calls only make it visible again. Either way
     * the list is hidden until showList.
     */
    override fun showError() {
        this@SmartPriceFragment.binding.refreshLoading.isRefreshing = false
        if (!::emptyView.isInitialized) {
            emptyView = this@SmartPriceFragment.binding.empty.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        this@SmartPriceFragment.binding.list.visibility = View.GONE
    }

    /**
     * 排序参数准备完成方法的回调
     */
    override fun onSortParamsReady() {
        // An account with no shop got the empty state and no view model in prepareSortParameters.
        if (!hasViewModel()) return
        // Competitor popup first, then timing popup; each call adds its own LiveData observer.
        showSortPopup(false)
        showSortPopup(true)
    }

    /**
     * 数据加载失败的回调
     */
    fun onLoadFailed() {
        // Uses the same empty state as a no-shop account.
        this.showError()
    }

    /**
     * Reached when a rule is picked in either adapter. It dismisses whichever popup is open with
     * ignoreCheck still false, so that popup's dismiss listener stores the pick and reloads.
     */
    override fun onCategoryChanged() {
        if (this@SmartPriceFragment::ruleDialog.isInitialized && this@SmartPriceFragment.ruleDialog.isShowing) {
            this@SmartPriceFragment.ruleDialog.dismiss()
        }
        if (this@SmartPriceFragment::timeRuleDialog.isInitialized && this@SmartPriceFragment.timeRuleDialog.isShowing) {
            this@SmartPriceFragment.timeRuleDialog.dismiss()
        }
    }

    /**
     * 应用筛选配置
     */
    fun applyFilters() {
        // reload runs first; searchKey is synced next so the map is current before refreshView
        // reads it.
        reload()
        if (!TextUtils.isEmpty(searchKeyword)) {
            queryParams["searchKey"] = searchKeyword
        } else {
            queryParams.remove("searchKey")
        }
        try {
            // Any exception from the scroll is ignored so that refreshView still runs.
            binding.list.scrollToPosition(0)
        } catch (e: Exception) {

        }
        refreshView()
    }

    /**
     * Shows the current shop's region image and name on tvFilter; with no local shop the label is
     * left as it was.
     */
    private fun updateShopFilter() {
        var defaultAccount = UserAccountManager.findCurrentAccount()
        val shop = defaultAccount?.localShop
        if (shop != null) {
            Ama4sellerUtils.setLeftRightDrawable(
                requireContext(),
                Marketplace.getRegionImageByMarketplace(shop.marketplaceId),
                R.drawable.icon_filter_down, shop.name, binding.tvFilter, 20
            )
        }
    }

    /**
     * 反注册事件监听
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops later bus events from reaching applyFilters once the view is gone.
        if (smartPriceDisposable != null && !smartPriceDisposable!!.isDisposed) {
            smartPriceDisposable!!.dispose()
        }
        if (siteDisposable != null && !siteDisposable!!.isDisposed) {
            siteDisposable!!.dispose()
        }
    }
}
