/*
 * Shows a paged list of advertising entries loaded through AdManagerViewModel. The user can narrow
 * it with a search box, popup radio filters, a portfolio picker, a shop switcher and saved custom
 * metric filters. Every control writes into the shared params map (or into timeBean and timeZone)
 * and then calls reloadList. reloadList clears adList, calls the base reload() and asks the view
 * model for a page; the status LiveData observer appends each result to adList and hands the whole
 * list to the adapter. bindEvents must read the intent before onSortParamsReady builds the view
 * model, adapter, restored filters, observers and RxEventBus subscriptions, which onDestroyView
 * disposes. For type 0 the fragment also keeps its date range and shop in step with other
 * fragments through bus events that carry the sending fragment.
 */
package com.garrotec.app.module.analysis.ad.manager

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdManagerBinding
import com.garrotec.app.databinding.LayoutTrusteeshipDialogBinding
import com.garrotec.app.module.analysis.ad.manager.filter.AdRightFilterBean
import com.garrotec.app.module.analysis.ad.manager.filter.AdRightFilterPopWindow
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.ListTextUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.base.RxEventBus
import app.base.SortFilterFragment
import app.event.AdGroupUpdatedEvent
import app.event.FilterCallback
import app.event.FragmentHolder
import app.event.CampaignListReloadEvent
import app.event.EditedCampaignReloadEvent
import app.event.TrendTimeFragmentArgs
import io.reactivex.disposables.Disposable
import app.marketplace2.Marketplace
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup
import app.marketplace.MarketplaceUtils

/**
 * Implements FilterCallback, whose done and cancel toggle the loading overlay, and passes itself
 * to AdManagerAdapter as its AdManagerListener. The SortFilterFragment base owns timeBean,
 * timeZone, page, viewModel, adapter and the sort popups described by sortParameterBeans.
 */
class AdManagerFragment : SortFilterFragment<AdManagerBean, LayoutAdManagerBinding>(), FilterCallback, AdManagerListener {
    /**
     * Portfolio popup, built on the first tap of tvFilter7 in showSortPopup and reused for every
     * later tap.
     */
    private lateinit var mDialog: PopupWindow
    private lateinit var trusteeshipAdapter: PortfolioAdapter
    /**
     * Custom metric filter popup. It is created on the first tap of tvFilter10, and its cache keys
     * are set only at that moment.
     */
    private lateinit var cusTomFilterDialog: AdRightFilterPopWindow

    /**
     * Taken from the "type" intent extra, defaulting to 0. Type 0 enables portfolios, the shop
     * switcher and date broadcasts. Type 15 reuses type 0's saved filter keys with a reduced
     * toolbar. Any other value gets the three-popup layout, and type 1 also changes the search
     * hint.
     */
    private var type = 0
    /**
     * Zero means the list is not limited to one campaign. A non-zero value is put into params once
     * in bindEvents and then sent with every load.
     */
    private var campaignId = 0L
    /**
     * Zero stands for all portfolios; refreshView drops the "portfolioId" param in that case
     * rather than sending 0.
     */
    private var portfolioId = 0L
    /**
     * The single query map shared by every filter. Entries stay until a handler removes them, so
     * filters combine across reloads: choosing "paused" and then "SB" sends state=paused together
     * with campaignType=1.
     */
    private val params = HashMap<String, Any>()
    private var campaignName = ""
    /**
     * Holds the portfolio list last delivered by getPortfolioLiveData; the portfolio popup shows
     * these items every time it opens.
     */
    private var selectedPortfolios = ArrayList<AdPortfolioBean>()
    /**
     * Rewritten from the trimmed search box text on every refreshView.
     */
    private var searchName = ""
    /**
     * Given to the adapter and the custom filter popup, and replaced when another shop is
     * selected.
     */
    private var currencySymbol = ""

    /**
     * selectKey is the preference key whose JSON holds the saved custom filters; selectKeyTwo is
     * passed to the custom popup together with it.
     */
    private var selectKey = ""
    private var selectKeyTwo = ""
    /**
     * mEmpty and mUpdate are inflated the first time they are needed, and afterwards only their
     * visibility changes; the isInitialized checks tell the two cases apart.
     */
    lateinit var mEmpty: View
    lateinit var mUpdate: View

    // 已加载的列表数据
    private val adList = ArrayList<AdServingStatusBean>()

    /**
     * Shop switch popup, rebuilt whenever showShopDialog is called with closeDialog true.
     */
    private lateinit var mSimpleDialog: ShopSwitchPopup

    /**
     * Stops the refresh spinner, shows the empty view and hides the list; showList undoes the last
     * two steps.
     */
    override fun onEmpty() {
        binding.page.refreshLoading.isRefreshing = false
        // The empty view is inflated only once, so later calls just make it visible again.
        if (!this::mEmpty.isInitialized) {
            mEmpty = binding.page.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.page.list.visibility = View.GONE
    }

    /**
     * Bus subscriptions made in onSortParamsReady. They are lateinit, so onDestroyView checks each
     * one before disposing it.
     */
    private lateinit var disposables: Disposable
    private lateinit var disposables1: Disposable

    private lateinit var groupDisposables: Disposable
    private lateinit var shopDisposables: Disposable
    private lateinit var timeDisposables: Disposable

    /**
     * Disposes every bus subscription so that events arriving after the view is gone no longer
     * reach handlers that use the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (this::disposables.isInitialized && !disposables.isDisposed) disposables.dispose()
        if (this::disposables1.isInitialized && !disposables1.isDisposed) disposables1.dispose()
        if (this::groupDisposables.isInitialized && !groupDisposables.isDisposed) groupDisposables.dispose()
        if (this::shopDisposables.isInitialized && !shopDisposables.isDisposed) shopDisposables.dispose()
        if (this::timeDisposables.isInitialized && !timeDisposables.isDisposed) timeDisposables.dispose()
    }

    override fun hideLoading() {
        binding.page.refreshLoading.isRefreshing = false
    }

    /**
     * Hides the loading overlay that cancel showed, then reloads the list with the current params.
     */
    override fun done(isRefresh: Boolean) {
        if (this::mUpdate.isInitialized) {
            mUpdate.visibility = View.GONE
        }
        reloadList()
    }

    /**
     * Shows the loading overlay; it stays visible until done hides it.
     */
    override fun cancel() {
        if (!this::mUpdate.isInitialized) {
            mUpdate = binding.page.loading.inflate()
        } else {
            mUpdate.visibility = View.VISIBLE
        }
    }

    /**
     * An error is shown with the same empty state as a result with no rows.
     */
    override fun showError() {
        onEmpty()
    }

    override fun showList() {
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.page.list.visibility = View.VISIBLE
    }

    /**
     * Wires the search box. Typing alone never reloads; the list reloads when the box becomes
     * empty or when the IME search action fires with some text.
     */
    private fun initSearchBox() {
        // Types not listed here keep whatever hint the layout gives the box.
        when (type) {
            1 -> binding.page.filter.etSearch.hint = getString(R.string.ad_manager_input_ad_group_name)
            15 -> binding.page.filter.etSearch.hint = FilterRadioLabels.getLocalizedString(R.string.global_ad_search1)
            0 -> binding.page.filter.etSearch.hint = FilterRadioLabels.getLocalizedString(R.string.global_ad_search1)
        }
        binding.page.filter.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = binding.page.filter.etSearch.text
                // Whitespace-only text counts as empty. Clearing the box restores the unfiltered
                // list at once, because refreshView then drops the "name" param.
                if (TextUtils.isEmpty(text?.trim().toString())) {
                    binding.page.filter.ivCancel.visibility = View.GONE
                    reloadList()
                } else {
                    binding.page.filter.ivCancel.visibility = View.VISIBLE
                }
            }
        })
        // Setting the text to "" fires afterTextChanged, which hides this icon and reloads the
        // list.
        binding.page.filter.ivCancel.setOnClickListener {
            binding.page.filter.etSearch.setText("")
        }
        // Handles only IME_ACTION_SEARCH; every other action returns false so the system can
        // handle it.
        binding.page.filter.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.page.filter.etSearch.windowToken, 0)
                val text = binding.page.filter.etSearch.text
                // A search on blank text is not consumed and triggers no reload.
                if (TextUtils.isEmpty(text?.trim().toString())) {
                    return@setOnEditorActionListener false
                } else {
                    reloadList()
                }

                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Closes any keyboard that is open when the filters are first set up.
        hideKeyboard()
    }

    private fun hideKeyboard() {
        // When nothing has focus, a new detached View is used so that there is always a view to
        // take a window token from.
        val temp = requireActivity().currentFocus ?: View(requireContext())
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(temp.windowToken, 0)
    }

    /**
     * Runs on the filter binding, so bare names such as tvFilter7 and etSearch refer to the filter
     * views and the fragment is reached through this@AdManagerFragment.
     */
    private fun initFilters() = binding.page.filter.run {
        // 搜索框
        initSearchBox()
        tvFilter7.text=FilterRadioLabels.getLocalizedString(R.string.global_ad_portfolio)
        // 广告组合筛选
        tvFilter7.setOnClickListener {
            showSortPopup() // 弹出下拉（popup）
        }
        // 自定义指标筛选
        tvFilter10.setOnClickListener {
            // The popup and its callback are created only once, and the cache keys passed here are
            // the ones set in onSortParamsReady.
            if (!this@AdManagerFragment::cusTomFilterDialog.isInitialized) {
                cusTomFilterDialog = AdRightFilterPopWindow(requireContext())
                cusTomFilterDialog.setCacheKeys(selectKey, selectKeyTwo)
                cusTomFilterDialog.setCallBack(object : AdRightFilterPopWindow.Callback2 {
                    // An empty filter removes "index" and restores the plain label. Otherwise
                    // "index" is set to the filter string and the label shows the count, so a
                    // count of 3 shows the custom label followed by 3 formatted with
                    // R.string.brackets.
                    override fun onFilterResult(filter: String, count: Int) {
                        if (TextUtils.isEmpty(filter)) {
                            binding.page.filter.tvFilter10.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL)
                            params.remove("index")
                        } else {
                            binding.page.filter.tvFilter10.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL), String.format(getString(R.string.brackets), count.toString()), R.color.proportion_down, false)
                            params["index"] = filter
                        }
                        reloadList()
                    }
                })
            }
            // Guards against showing the popup twice. The currency is set on every open because a
            // shop switch can change it after the popup was built.
            if (!cusTomFilterDialog.isShowing) {
                etSearch.clearFocus()
                cusTomFilterDialog.setCurrency(currencySymbol)
                cusTomFilterDialog.showFilter(requireActivity())
            }
        }

    }
    /**
     * Pull to refresh goes through the same full reload as every filter change.
     */
    override fun onRefresh() = reloadList()

    /**
     * Order matters: the old rows are cleared before anything loads, the base reload() runs before
     * refreshView reads page, and the list is scrolled to the top so the first page is visible.
     */
    fun reloadList() {
        // Must come first, because the status observer appends to adList; otherwise rows from the
        // previous query would stay in front of the new ones.
        adList.clear()
        reload()
        binding.page.list.smoothScrollToPosition(0)
        refreshView()
    }
    override fun bindEvents() {
        // A missing "type" extra, or a missing activity, gives 0.
        type = activity?.intent?.getIntExtra("type", 0)?:0
        // With no "time" extra the range defaults to the last 7 days.
        timeBean = (activity?.intent?.getParcelableExtra("time") ?: IntentTimeBean().apply {
            // 最近7天
            dateScope = 7
        })
        portfolioId = activity?.intent?.getLongExtra("portfolio_id", 0) ?: 0L
        campaignId = activity?.intent?.getLongExtra("campaignId", 0) ?: 0L
        // campaignId is added to params only when it is non-zero, and nothing here removes it
        // later.
        if (campaignId != 0L) {
            params["campaignId"] = campaignId
        }
        campaignName = activity?.intent?.getStringExtra("campaignName") ?: ""
    }

    // timeBean is read from the intent in bindEvents, which runs before loadData.
    override fun prepareTimeBean() {}

    /**
     * Main setup, run once the sort parameters exist. Currency and time zone must be known before
     * the adapter is built, and the saved filters must be in params before the first load.
     */
    override fun onSortParamsReady() {
        // A missing account or currency gives "", while an exception while looking up the account
        // gives "-".
        currencySymbol = try {
            UserAccountManager.findCurrentAccount()?.currencySymbol ?: ""
        } catch (e: Exception) {
            "-"
        }
        // Without account time zone data the zone falls back to "America/Los_Angeles".
        timeZone = UserAccountManager.findCurrentAccount()?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId
                ?: "America/Los_Angeles"
        // NewInstanceFactory creates a plain instance, so the view model is not kept in a
        // ViewModelStore across recreation.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdManagerViewModel::class.java)
        // The adapter receives the currency, type, campaign name and timeBean when it is built;
        // updateShop later pushes a new currency through setCurrencySymbol.
        adapter = AdManagerAdapter(requireContext(), currencySymbol, type, campaignName, timeBean).also {
            it.setListener(this)
        }
        binding.page.list.layoutManager = LinearLayoutManager(requireContext())
        binding.page.list.adapter = adapter

        // The default sort is spend descending, the same as picking sort_ad_cost_desc.
        params["sortColumn"] = "spend"
        params["sortType"] = "desc"
        // Type 15 is mapped to 0, so it reads and writes the same saved custom filters as type 0.
        selectKey = BudgetValidator.customFilterKey(if (type == 15) 0 else type)//区分各个ad 目标管理,分组管理筛选记录,
        selectKeyTwo = BudgetValidator.customSelectedFilterKey(if (type == 15) 0 else type)
        // A missing or empty preference gives an empty list; otherwise Gson parses the JSON into
        // AdRightFilterBean items with a TypeToken.
        val str = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(selectKey, "")
        val selectList: ArrayList<AdRightFilterBean> = if (TextUtils.isEmpty(str)) {
            ArrayList()
        } else {
            val gson = Gson()
            gson.fromJson<ArrayList<AdRightFilterBean>>(str, object : TypeToken<ArrayList<AdRightFilterBean>>() {}.type)
        }
        // Restoring "index" and the label here lets the very first load apply the saved custom
        // filters.
        if (selectList.isNotEmpty()) {
            // The saved conditions (getFormattedValue) are comma-joined into the "index" param. The
            // label count is the number of saved entries.
            params["index"] = ListTextUtils.joinStrings(selectList.map { it.getFormattedValue() }, "")
            binding.page.filter.tvFilter10.text = Ama4sellerUtils.buildColoredText(requireContext(), FilterRadioLabels.getLocalizedString(R.string._COMMON_DATE_CUSTOM_LABEL), String.format(getString(R.string.brackets), selectList.size.toString()), R.color.proportion_down, false)
        }
        // Filters are wired only after selectKey and selectKeyTwo are set, because the custom
        // popup reads them when it is first built.
        initFilters()
        setupList(binding.page.list)
        binding.page.refreshLoading.setOnRefreshListener {
            reloadList()
        }
        // Only type 0 loads portfolios and offers the shop switcher on tvFilter1.
        if (type == 0) {
            (viewModel as AdManagerViewModel).loadPortfolios()
            (viewModel as AdManagerViewModel).getPortfolioLiveData().observe(this, Observer {
                // Each new portfolio list resets the selection to all, so an id from an older
                // list, for example one from the previous shop, is not sent.
                portfolioId = 0
                selectedPortfolios = ArrayList(it)
            })

            refreshMarketplace()
            binding.page.filter.tvFilter1.setOnClickListener {
                showShopDialog(false)
            }
        }
        (viewModel as AdManagerViewModel).getStatusLiveData().observe(this, Observer {
            // Only AdServingStatusBean items are kept. Each page is appended, and the adapter
            // always receives the whole accumulated list.
            adList.addAll(it.filterIsInstance<AdServingStatusBean>())
            if(hasAdapter()){
                (adapter as AdManagerAdapter).updateItems(adList)
            }
        })
        // Another screen asking for a campaign reload triggers a full reload.
        disposables = RxEventBus.observeEvents(CampaignListReloadEvent::class.java).subscribe {
            reloadList()
        }
        disposables1 = RxEventBus.observeEvents(EditedCampaignReloadEvent::class.java).subscribe {
            // Only the campaign currently being edited is reloaded, by its campaignIdString;
            // nothing happens when AdManagerSelection has no editingBean.
            val editingBean = AdManagerSelection.editingBean ?: return@subscribe
            (viewModel as AdManagerViewModel).loadAdManager(timeBean, timeZone, editingBean.campaignIdString)
        }

        groupDisposables = RxEventBus.observeEvents(AdGroupUpdatedEvent::class.java).subscribe {
            reloadList()
        }
        // Reacts to a shop change made in another fragment. Posts from any AdManagerFragment are
        // skipped, including this one's own post from onShopSelected, because that path has
        // already called updateShop.
        shopDisposables = RxEventBus.observeEvents(FragmentHolder::class.java).subscribe {
            if (it.fragment is AdManagerFragment) {
                return@subscribe
            }
            // closeDialog true rebuilds the shop popup without showing it, so the next time it
            // opens it starts from the new state.
            showShopDialog(true)
            // With no current shop, an empty Shop with marketplace id 0 is used.
            val shop = UserAccountManager.findCurrentAccount()?.shop ?: Shop("", 0, "", "")
            updateShop(shop)
        }
        // Adopts a date range chosen in another fragment. As with shop events, posts from any
        // AdManagerFragment are ignored, so two instances of this fragment do not echo each other.
        timeDisposables = RxEventBus.observeEvents(TrendTimeFragmentArgs::class.java).subscribe {
            if (it.fragment is AdManagerFragment) {
                return@subscribe
            }
            timeBean = it.timeBean
            updateDateHostText(binding.page.filter.tvFilter2)
            reloadList()
        }
    }

    /**
     * Shows the current shop's region image and name on tvFilter1; with no account or no shop the
     * label stays unchanged.
     */
    private fun refreshMarketplace() {
        val account = UserAccountManager.findCurrentAccount()
        account?.shop?.let {
            showMarketplace(Marketplace.getRegionImageByMarketplace(it.marketplaceId), it.name)
        }
    }

    /**
     * Writes the per-load params (portfolio, search name, page) and starts the request.
     */
    override fun refreshView() {
        if (portfolioId == 0L) {
            params.remove("portfolioId")
        } else {
            params["portfolioId"] = portfolioId
        }
        searchName = binding.page.filter.etSearch.text?.trim().toString()
        if (TextUtils.isEmpty(searchName)) {
            params.remove("name")
        } else {
            params["name"] = searchName
        }
        // Uses the base class's page counter, so paging and reloadList share one value.
        params["currentPage"] = page
        (viewModel as AdManagerViewModel).loadAdManagerList(timeBean, params, type, timeZone)
        // The spinner stays on until hideLoading or onEmpty turns it off.
        binding.page.refreshLoading.isRefreshing = true
    }

    /**
     * Maps the id of the chosen radio button to params or timeBean. The ids are tested one after
     * another and the first match wins. Each "all" option removes its key, so no filter is sent
     * for it. An id that matches nothing still reaches the reloadList at the end.
     */
    override fun onDateScopeChosen(viewId: Int) {
        if (viewId == R.id.ad_status_all) {
            params.remove("state")
        } else
        // 广告状态-未归档
            if (viewId == R.id.ad_status_no_ach) {
                params["state"] = "notArchived"
            } else
            // 广告状态-进行中
                if (viewId == R.id.ad_status_running) {
                    params["state"] = "enabled"
                } else
                // 广告状态-已暂停
                    if (viewId == R.id.ad_status_paused) {
                        params["state"] = "paused"
                    } else
                    // 广告状态-已归档
                        if (viewId == R.id.ad_status_archived) {
                            params["state"] = "archived"
                        } else
                        // 广告类型-全部
                            if (viewId == R.id.ad_type_all) {
                                params.remove("campaignType")
                            } else
                            // 广告类型-SP
                                if (viewId == R.id.ad_type_pd) {
                                    // campaignType codes follow the comments: SP is 0, SB is 1, SD
                                    // is 2.
                                    params["campaignType"] = 0
                                }else
                                // 广告类型-SD
                                    if (viewId == R.id.ad_type_sd) {
                                    params["campaignType"] = 2
                                } else
                                // 广告类型-SB
                                    if (viewId == R.id.ad_type_bd) {
                                    params["campaignType"] = 1
                                } else
                                // 投放类型-全部
                                    if (viewId == R.id.ad_open_type_all) {
                                    params.remove("adType")
                                } else
                                // 投放类型-手动
                                    if (viewId == R.id.ad_type_manual) {
                                        params["adType"] = "MANUAL"
                                    } else
                                    // 投放类型-自动
                                        if (viewId == R.id.ad_type_auto) {
                                            params["adType"] = "AUTO"
                                        } else
                                        // 广告投放状态
                                            if (viewId == R.id.rb_ad_status_all) {
                                                params.remove("servingStatus")
                                            } else
                                                if (viewId == R.id.rb_ad_status_run) {
                                                    params["servingStatus"] = "CAMPAIGN_STATUS_ENABLED"
                                                } else
                                                    if (viewId == R.id.rb_ad_status_paused) {
                                                        params["servingStatus"] = "CAMPAIGN_PAUSED"
                                                    } else
                                                        if (viewId == R.id.rb_ad_status_archived) {
                                                            params["servingStatus"] = "CAMPAIGN_ARCHIVED"
                                                        } else
                                                            if (viewId == R.id.rb_ad_status_pending) {
                                                                params["servingStatus"] = "PENDING_START_DATE"
                                                            } else
                                                                if (viewId == R.id.rb_ad_status_ended) {
                                                                    params["servingStatus"] = "ENDED"
                                                                } else
                                                                    if (viewId == R.id.rb_ad_status_incomplete) {
                                                                        params["servingStatus"] = "CAMPAIGN_INCOMPLETE"
                                                                    } else
                                                                        if (viewId == R.id.rb_ad_status_go_beyond) {
                                                                            params["servingStatus"] = "CAMPAIGN_OUT_OF_BUDGET"
                                                                        } else
                                                                        // 托管-全部，预算，出价都有
                                                                            if (viewId == R.id.ad_trusteeship_all) {
                                                                                params.remove("automationStatus")
                                                                            } else
                                                                            // 托管-预算开启
                                                                                if (viewId == R.id.ad_budget_on) {
                                                                                    params["automationStatus"] = "BUDGET_ENABLED"
                                                                                } else
                                                                                // 托管-预算关闭
                                                                                    if (viewId == R.id.ad_budget_off) {
                                                                                        params["automationStatus"] = "BUDGET_PAUSED"
                                                                                    } else
                                                                                    // 托管-预算未设置
                                                                                        if (viewId == R.id.ad_budget_not_setting) {
                                                                                            params["automationStatus"] = "BUDGET_NULL"
                                                                                        } else
                                                                                        // 托管-出价开启
                                                                                            if (viewId == R.id.ad_trusteeship_on) {
                                                                                                params["automationStatus"] = "BID_ENABLED"
                                                                                            } else
                                                                                            // 托管-出价关闭
                                                                                                if (viewId == R.id.ad_trusteeship_off) {
                                                                                                    params["automationStatus"] = "BID_PAUSED"
                                                                                                } else
                                                                                                // 托管-出价未设置
                                                                                                    if (viewId == R.id.ad_trusteeship_not_setting) {
                                                                                                        params["automationStatus"] = "BID_NULL"
                                                                                                    } else
                                                                                                    // 点击数降序
                                                                                                        if (viewId == R.id.clicks_desc) {
                                                                                                            // Sorts by clicks, descending.
                                                                                                            params["sortColumn"] = "clicks"
                                                                                                            params["sortType"] = "desc"
                                                                                                        } else
                                                                                                        // 订单数降序
                                                                                                            if (viewId == R.id.clicks_ratio_desc) {
                                                                                                                // The clicks_ratio ids sort by the "orders" column,
                                                                                                                // not by a ratio.
                                                                                                                params["sortColumn"] = "orders"
                                                                                                                params["sortType"] = "desc"
                                                                                                            } else
                                                                                                            // 销售额降序
                                                                                                                if (viewId == R.id.sort_ad_sales_desc) {
                                                                                                                    params["sortColumn"] = "sales"
                                                                                                                    params["sortType"] = "desc"
                                                                                                                } else
                                                                                                                // 消耗降序
                                                                                                                    if (viewId == R.id.sort_ad_cost_desc) {
                                                                                                                        params["sortColumn"] = "spend"
                                                                                                                        params["sortType"] = "desc"
                                                                                                                    } else
                                                                                                                    // Acos降序
                                                                                                                        if (viewId == R.id.sort_ad_acos_desc) {
                                                                                                                            params["sortColumn"] = "acos"
                                                                                                                            params["sortType"] = "desc"
                                                                                                                        } else
                                                                                                                        // 点击数升序
                                                                                                                            if (viewId == R.id.clicks_ase) {
                                                                                                                                params["sortColumn"] = "clicks"
                                                                                                                                params["sortType"] = "asc"
                                                                                                                            } else
                                                                                                                            // 订单数升序
                                                                                                                                if (viewId == R.id.clicks_ratio_ase) {
                                                                                                                                    params["sortColumn"] = "orders"
                                                                                                                                    params["sortType"] = "asc"
                                                                                                                                } else
                                                                                                                                // 销售额升序
                                                                                                                                    if (viewId == R.id.sort_ad_sales_ase) {
                                                                                                                                        params["sortColumn"] = "sales"
                                                                                                                                        params["sortType"] = "asc"
                                                                                                                                    } else
                                                                                                                                    // 消耗升序
                                                                                                                                        if (viewId == R.id.sort_ad_cost_ase) {
                                                                                                                                            params["sortColumn"] = "spend"
                                                                                                                                            params["sortType"] = "asc"
                                                                                                                                        } else
                                                                                                                                        // Acos升序
                                                                                                                                            if (viewId == R.id.sort_ad_acos_ase) {
                                                                                                                                                params["sortColumn"] = "acos"
                                                                                                                                                params["sortType"] = "asc"
                                                                                                                                            } else if (viewId == R.id.last_today) {
            // 今天
            timeBean.apply {
                // The preset ranges change the shared timeBean in place: dateScope is the day
                // count (0 for today, 1 for yesterday) and scope is set true.
                dateScope = 0
                scope = true
            }
            if (type == 0) {
                // Only type 0 broadcasts its new range; the sender is this fragment, so
                // AdManagerFragment subscribers ignore the post.
                RxEventBus.postEvent(TrendTimeFragmentArgs(this, timeBean))
            }

        } else if (viewId == R.id.last_yester_day) {
            // 昨天
            timeBean.apply {
                dateScope = 1
                scope = true
            }

            if (type == 0) {
                RxEventBus.postEvent(TrendTimeFragmentArgs(this, timeBean))
            }
        } else if (viewId == R.id.last_seven_day) {
            // 最近7天
            timeBean.apply {
                dateScope = 7
                scope = true
            }

            if (type == 0) {
                RxEventBus.postEvent(TrendTimeFragmentArgs(this, timeBean))
            }
        } else if (viewId == R.id.last_fifteen_day) {
            // 最近15天
            timeBean.apply {
                dateScope = 15
                scope = true
            }
            if (type == 0) {
                RxEventBus.postEvent(TrendTimeFragmentArgs(this, timeBean))
            }
        } else if (viewId == R.id.last_thirty_day) {
            // 最近30天
            timeBean.apply {
                dateScope = 30
                scope = true
            }
            if (type == 0) {
                RxEventBus.postEvent(TrendTimeFragmentArgs(this, timeBean))
            }
        } else if (viewId == R.id.self_define_day) {
            // A custom range opens DatePickerActivity with request code 1000 instead of changing
            // timeBean here.
            with(Intent(requireContext(), DatePickerActivity::class.java)) {
                putExtra("arg_intent_package", "ad")
                val account = UserAccountManager.findCurrentAccount()
                if (account != null && account.userInfo != null) {
                    val info = account.userInfo
                    // limit_day is added only when the account has userInfo and
                    // showAdArchiveView() returns false; in every other case the picker gets no
                    // limit.
                    if (info != null && !info.showAdArchiveView()) {
                        putExtra("limit_day", 541)
                    }
                }

                startActivityForResult(this, 1000)
            }
        }
        // The custom range skips the reload, because this method only opens the picker.
        if (viewId != R.id.self_define_day) {
            reloadList()
        }
    }

    /**
     * Rebuilds the popup descriptions for the current type, reusing the existing list when the
     * base has already created one.
     */
    override fun prepareSortParameters() {
        if (isSortParameterBeansInitialized()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        // Each SortParameterBean ties a popup layout to the toolbar text view that opens it
        // (hostActionId), names the radio group and the outside area in that layout, and may pair
        // an "all" option id with its label in changeMap.
        when (type) {
            0 -> {
                // Type 0 has seven popups: type, open type, status, serving status, automation,
                // date and sort.
                binding.page.filter.llFilter2.visibility = View.VISIBLE
                binding.page.filter.tvFilter2.textSize = 8F
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_name_type_select
                    hostActionId = R.id.tv_filter3
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    changeMap[R.id.ad_type_all] = getString(R.string.global_ad_type)
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_open_type_select
                    hostActionId = R.id.tv_filter4
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    changeMap[R.id.ad_open_type_all] = FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TYPE)
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_manager_status_select
                    hostActionId = R.id.tv_filter5
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    changeMap[R.id.ad_status_all] = FilterRadioLabels.getLocalizedString(R.string.global_ad_status)
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_status_select
                    hostActionId = R.id.tv_filter9
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    changeMap[R.id.rb_ad_status_all] = FilterRadioLabels.getLocalizedString(R.string.ad_manager_status)
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_trusteeship_status_select
                    hostActionId = R.id.tv_filter6
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    changeMap[R.id.ad_trusteeship_all] = FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title2)
                })
                // The date popup allows only one choice.
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_date_select
                    hostActionId = R.id.tv_filter2
                    groupId = R.id.days_group
                    outside = R.id.date_type_outside
                    isMulti = false
                })

                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_new_sort_ad_manager_sort_select
                    hostActionId = R.id.tv_filter8
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    // The sort popup gets a fixed height of 450dp, converted to pixels.
                    height = DeviceUtils.dp2pxFloat(450).toInt()
                })
            }
            // Type 15 hides the shop, portfolio and serving-status controls, so it has no
            // serving-status popup and six popups in all.
            15 -> {
                binding.page.filter.tvFilter1.visibility = View.GONE
                binding.page.filter.tvFilter7.visibility = View.GONE
                binding.page.filter.llFilter2.visibility = View.VISIBLE
                binding.page.filter.tvFilter9.visibility = View.GONE
                //工具栏
                val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3.1f).also {
                    it.setMargins(0, 0, DeviceUtils.dp2pxFloat(6).toInt(), 0)
                }
                binding.page.filter.llEdit.layoutParams = layoutParams
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_date_select
                    hostActionId = R.id.tv_filter2
                    groupId = R.id.days_group
                    outside = R.id.date_type_outside
                    isMulti = false
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_name_type_select
                    hostActionId = R.id.tv_filter3
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    changeMap[R.id.ad_type_all] = getString(R.string.global_ad_type)
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_open_type_select
                    hostActionId = R.id.tv_filter4
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    changeMap[R.id.ad_open_type_all] = FilterRadioLabels.getLocalizedString(R.string._ADVERTISEMENT_TH_AD_TYPE)
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_manager_status_select
                    hostActionId = R.id.tv_filter5
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    changeMap[R.id.ad_status_all] = FilterRadioLabels.getLocalizedString(R.string.global_ad_status)
                })

                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_trusteeship_status_select
                    hostActionId = R.id.tv_filter6
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    changeMap[R.id.ad_trusteeship_all] = FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title2)
                })


                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_new_sort_ad_manager_sort_select
                    hostActionId = R.id.tv_filter8
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    height = DeviceUtils.dp2pxFloat(450).toInt()
                })

            }
            else -> {
                // Every other type has three popups. The date popup moves to tv_filter1, status to
                // tv_filter2 and sort to tv_filter4.
                binding.page.filter.llFilter2.visibility = View.GONE
                binding.page.filter.tvFilter3.visibility = View.GONE
                binding.page.filter.tvFilter9.visibility = View.GONE
                //工具栏
                val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3.1f).also {
                    it.setMargins(0, 0, DeviceUtils.dp2pxFloat(6).toInt(), 0)
                }
                binding.page.filter.llEdit.layoutParams = layoutParams
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_date_select
                    hostActionId = R.id.tv_filter1
                    groupId = R.id.days_group
                    outside = R.id.date_type_outside
                    isMulti = false
                })
                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_sort_ad_manager_status_select
                    hostActionId = R.id.tv_filter2
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    changeMap[R.id.ad_status_all] = FilterRadioLabels.getLocalizedString(R.string.global_ad_status)
                })

                sortParameterBeans.add(SortParameterBean().apply {
                    inflaterLayoutId = R.layout.layout_new_sort_ad_manager_sort_select
                    hostActionId = R.id.tv_filter4
                    groupId = R.id.sort_type_group
                    outside = R.id.sort_type_outside
                    height = DeviceUtils.dp2pxFloat(450).toInt()
                })
            }
        }
    }

    /**
     * After the base handles the new range, type 0 shares it with other fragments and the list
     * reloads.
     */
    override fun onDateRangeChanged() {
        super.onDateRangeChanged()
        if (type == 0) {
            RxEventBus.postEvent(TrendTimeFragmentArgs(this, timeBean))
        }
        reloadList()
    }

    /**
     * Opens the portfolio popup below the activity toolbar. The activity must be a
     * BaseCoreActivity, since its toolBar is used as the anchor.
     */
    private fun showSortPopup() {
        var contentView: View
        if (!this::mDialog.isInitialized) {
            // 新建弹窗
            contentView = View.inflate(requireContext(), R.layout.layout_trusteeship_dialog, null)
            mDialog = PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
            val binding = LayoutTrusteeshipDialogBinding.bind(contentView)
            trusteeshipAdapter = PortfolioAdapter(requireContext())
            // 区域外点击关闭
            contentView.findViewById<View>(R.id.sort_tag_outside).setOnClickListener {
                if (mDialog.isShowing) {
                    mDialog.dismiss()
                }
            }

            // The background drawable covers the area below the list, around the items.
            val colorDrawable = ColorDrawable(0xb0000000.toInt())
            mDialog.setBackgroundDrawable(colorDrawable)
            binding.rvTrusteeship.layoutManager = LinearLayoutManager(requireContext())
            binding.rvTrusteeship.adapter = trusteeshipAdapter
            trusteeshipAdapter.setCallBack(object : PortfolioAdapter.OnPortfolioSelectedListener {
                override fun onPortfolioSelected(bean: AdPortfolioBean) {
                    // Picking the portfolio that is already selected does nothing and leaves the
                    // popup open.
                    if (portfolioId != bean.portfolioId) {
                        portfolioId = bean.portfolioId
                        // The "all" entry is recognised by its localized name and puts back the
                        // generic portfolio label instead of showing "all".
                        if (bean.name == FilterRadioLabels.getLocalizedString(R.string.global_all)) {
                            this@AdManagerFragment.binding.page.filter.tvFilter7.text = FilterRadioLabels.getLocalizedString(R.string.global_ad_portfolio)
                        } else {
                            this@AdManagerFragment.binding.page.filter.tvFilter7.text = bean.name
                        }
                        mDialog.dismiss()
                        reloadList()
                    }
                }
            })
        }
        // The items and the current selection are refreshed on every open, so a portfolio list
        // that arrived after the popup was built is shown.
        if (this::trusteeshipAdapter.isInitialized) {
            trusteeshipAdapter.setItems(selectedPortfolios, portfolioId)
        }
        // Android 7.0 上按工具栏位置显示
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // The popup's top is placed at the toolbar's y position in the window plus the
            // toolbar's height, that is, just below the toolbar.
            val location = IntArray(2)
            (activity as BaseCoreActivity<*>).toolBar.getLocationInWindow(location)
            mDialog.showAtLocation(activity?.window?.decorView, Gravity.NO_GRAVITY, 0, location[1] + (activity as BaseCoreActivity<*>).toolBar.height)
        } else {
            // On other versions the popup drops down directly from the toolbar.
            mDialog.showAsDropDown((activity as BaseCoreActivity<*>).toolBar, 0, 0)
        }
    }

    /**
     * A new shop changes the currency and time zone through its marketplace. portfolioId is reset
     * to 0 before the list reloads, and the portfolio reload keeps it at 0 through the observer.
     */
    private fun updateShop(shop: Shop) {
        // The steps run in this order: label, currency, adapter, time zone, portfolios, date text,
        // and then the reload that uses all of them.
        refreshMarketplace()
        currencySymbol = Marketplace.getCurrencySymbol(shop.marketplaceId)
        (adapter as AdManagerAdapter).setCurrencySymbol(currencySymbol)
        timeZone = MarketplaceUtils.getTimeZoneId(shop.marketplaceId)
        // The hasViewModel check skips the portfolio reset and reload when the view model does not
        // exist yet.
        if (hasViewModel()) {
            if (type == 0) portfolioId = 0
            (viewModel as AdManagerViewModel).loadPortfolios()
        }
        // tvFilter2 is updated as the date label here for every type.
        updateDateHostText(binding.page.filter.tvFilter2)
        reloadList()
    }

    /**
     * Draws the marketplace image on the left of tvFilter1 and a down arrow on its right, with the
     * shop name as the text.
     */
    private fun showMarketplace(id: Int, title: String) {
        Ama4sellerUtils.setLeftRightDrawable(requireContext(), id, R.drawable.icon_filter_down, title, binding.page.filter.tvFilter1, 20)

    }


    /**
     * With closeDialog false the popup is built if needed and shown; with closeDialog true it is
     * always rebuilt and never shown.
     */
    private fun showShopDialog(closeDialog: Boolean) {
        if (!this::mSimpleDialog.isInitialized || closeDialog) {
            mSimpleDialog = ShopSwitchPopup(requireContext(), "ad-manager", true)
            mSimpleDialog.setListener(object : ShopSelectListener {
                override fun onShopSelected(shop: Shop) {
                    // The shop change is posted before the local update so that other fragments
                    // follow it; the subscriber here ignores this post.
                    RxEventBus.postEvent(FragmentHolder(this@AdManagerFragment))
                    updateShop(shop)
                }
            })
        }
        // Clears any stale selection in the popup before showing it under the toolbar.
        if (!mSimpleDialog.isShowing && !closeDialog) {
            mSimpleDialog.refreshSelection()
            mSimpleDialog.showAt((activity as BaseCoreActivity<*>).toolBar)
        }
    }
}
