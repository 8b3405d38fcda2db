/*
 * Shows a paged list of ads, schedules or budget rules for the ad notification passed in the
 * intent, and lets the user act on its rows. initData reads the notification's module value and
 * builds one adapter and view model pair for it, and setupList wires that pair to the
 * RecyclerView. loadData then sends a page request for the same module. The view model's pageData
 * tells the list whether to go empty, clear, replace or append. Module 9 rows add edit, record and
 * start/pause actions through handleOperation, and each hosting update reloads the list from page
 * 1.
 */
package com.garrotec.app.module.notification.ad.detail

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import app.base.BaseRecyclerAdapter
import app.base.EndlessScrollListener
import com.garrotec.app.base.PageLiveData
import app.base.SalesPageViewModel
import com.garrotec.app.databinding.LayoutCommonListBinding
import app.event.ListItemClickListener
import app.event.LoadMoreListener
import app.data.ad.AdManagerRepository
import app.marketplace2.Marketplace
import com.garrotec.app.module.analysis.ad.adjustment.list.BudgetUsedCountBean
import com.garrotec.app.module.analysis.ad.adjustment.list.NewAdListBean
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.NewAdRuleDetailActivity
import com.garrotec.app.module.analysis.ad.manager.AdManagerAdapter
import com.garrotec.app.module.analysis.ad.manager.AdManagerCallback
import com.garrotec.app.module.analysis.ad.manager.AdManagerListener
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.ad.schedule.AdScheduleAdapter
import schedule.ScheduleViewModel
import com.garrotec.app.module.notification.ad.AdNoticeBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.OnIndexChangedListener
import ad.budget.AdBudgetViewModel
import ad.budget.NewAdListAdapter

class AdManagerDetailActivity : BaseCoreActivity<LayoutCommonListBinding>(), LoadMoreListener, ListItemClickListener {

    /**
     * Set only when the intent carries the notification extra. Otherwise it stays uninitialized,
     * and initToolbar, initData and loadData each check isInitialized before reading it.
     */
    private lateinit var adNoticeBean: AdNoticeBean

    private var mEmpty: View? = null
    /**
     * Only the adapter and view model for the notification's module are ever assigned. The others
     * stay uninitialized, so code must check isInitialized or branch on the same module value
     * before touching them.
     */
    private lateinit var mAdManagerAdapter: BaseRecyclerAdapter<*>
    private lateinit var mAdManagerViewModel: SalesPageViewModel
    private lateinit var mCampaignScheduleViewModel: SalesPageViewModel
    private lateinit var mAdScheduleAdapter: BaseRecyclerAdapter<*>

    private lateinit var mNewAdListViewModel: SalesPageViewModel
    private lateinit var mNewAdListAdapter: BaseRecyclerAdapter<*>
    lateinit var timeBean: IntentTimeBean
    /**
     * Null until the budgetUsed LiveData first emits. While null, handleOperation skips the
     * adjustment-limit check.
     */
    private var budgetUsedCount: BudgetUsedCountBean? = null
    /**
     * Holds the most recently clicked module 9 row, starting as an empty bean. Both
     * handleOperation and the campaignInfo observer read it, so they act on whatever row was
     * clicked last.
     */
    private var newAdListBean = NewAdListBean()

    /**
     * One-based page index that loadData copies into the request. A refresh resets it to 1 and
     * load-more sets it to the requested page.
     */
    private var currentPage = 1
    /**
     * Reused by every request, so keys written for one page stay in the map for the next. Keys are
     * overwritten on each load and never removed.
     */
    private val requestParams = HashMap<String, Any>()

    override fun initToolbar() {
        super.initToolbar()
        // Falls back to a generic title when no notification bean was passed in the intent.
        if (this::adNoticeBean.isInitialized) {
            titleView.text = adNoticeBean.title
        } else {
            titleView.text = getString(R.string.ad_notification_title)
        }
    }

    fun showContent() {
        binding.mRefresh.isRefreshing = false
        mEmpty?.visibility = View.GONE
        binding.mList.visibility = View.VISIBLE
    }

    /**
     * Load-more from the adapter appends the next page: currentPage takes the requested index, and
     * loadData(false) keeps the rows already shown.
     */
    override fun loadPage(page: Int) = onPageChanged(page)

    fun onPageChanged(index: Int) {
        currentPage = index
        loadData(false)
    }

    override fun onPreInit() {
        super.onPreInit()
        // When the extra is absent the bean is left uninitialized instead of failing, and initData
        // later shows the empty view.
        intent.getParcelableExtra<AdNoticeBean>("multi_ad_notify_bean")?.let {
            adNoticeBean = it
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 1 with the list cleared, so changes made on a screen
        // opened from here show when the user returns.
        loadData(true)
    }

    override fun initData() {
        binding.llRefresh.setBackgroundResource(R.color.colorBase)
        // The date scope of 7 is set before any AdManagerAdapter is built, because the adapter and
        // loadAdManager share this same timeBean.
        IntentTimeBean().apply {
            dateScope = 7
            timeBean = this
        }
        // Without a bean, or without a shop matching its shopId, no adapter is created and the
        // empty view stays up.
        if (!this::adNoticeBean.isInitialized) return showEmpty()
        val shop = Ama4sellerUtils.matchShopById(adNoticeBean.shopId) ?: return showEmpty()
        // Prefers the currency symbol from the shop's site info and falls back to a lookup by
        // marketplace id when that is null.
        val currencySymbolValue = shop.amazonSiteInfo?.currencySymbolValue ?: Marketplace.getCurrencySymbol(shop.marketplaceId)
        when (adNoticeBean.module) {
            1, 3 -> {
                mAdManagerViewModel = ViewModelProvider.NewInstanceFactory().create(AdManagerRepository::class.java)
                // Module 1 builds the adapter with mode 1 and module 3 with mode 0, the same value
                // loadData later passes to loadAdManager.
                val adManagerAdapter = if (adNoticeBean.module == 1) {
                    AdManagerAdapter(this, currencySymbolValue, 1, "", timeBean)
                } else {
                    AdManagerAdapter(this, currencySymbolValue, 0, "", timeBean)
                }
                mAdManagerAdapter = adManagerAdapter
                adManagerAdapter.setListener(object : AdManagerListener {
                    override fun done(manualStatus: Boolean) {
                        loadData(true)
                    }

                    override fun cancel() {
                        binding.mRefresh.isRefreshing = true
                    }
                })
                setupList(mAdManagerAdapter, mAdManagerViewModel)
            }
            4, 5, 6 -> {
                mCampaignScheduleViewModel = ViewModelProvider.NewInstanceFactory().create(ScheduleViewModel::class.java)
                // Subtracting 4 maps modules 4, 5 and 6 to schedule types 0, 1 and 2. loadData
                // uses the same types for campaign, group and keyword requests.
                val adScheduleAdapter = AdScheduleAdapter(this, adNoticeBean.module - 4, currencySymbolValue, mCampaignScheduleViewModel as ScheduleViewModel, false)
                mAdScheduleAdapter = adScheduleAdapter
                adScheduleAdapter
                    .setUpdateListener(object : AdManagerListener {
                        override fun done(manualStatus: Boolean) {
                            loadData(true)
                        }

                        override fun cancel() {
                            binding.mRefresh.isRefreshing = true
                        }
                    })
                setupList(mAdScheduleAdapter, mCampaignScheduleViewModel)
            }
            9 -> {
                mNewAdListViewModel = ViewModelProvider.NewInstanceFactory().create(AdBudgetViewModel::class.java)
                mNewAdListAdapter = NewAdListAdapter(this, actionType = 0, object : NewAdListAdapter.ClickListener {
                    override fun onItemClick(position: Int, bean: NewAdListBean) {
                        newAdListBean = bean
                        // The adapter's position value selects the action: 0 toggles hosting, 1
                        // edits and 2 shows records, as handled in handleOperation.
                        handleOperation(currencySymbolValue, position)
                    }
                })
                setupList(mNewAdListAdapter, mNewAdListViewModel)
                (mNewAdListViewModel as AdBudgetViewModel).campaignInfo.observe(this, Observer {
                    // A fixedEnabled of 0 sends a batch hosting update for the last clicked
                    // campaign with its current status; any other value only shows a toast.
                    if (it.fixedEnabled == 0) {
                        (mNewAdListViewModel as AdBudgetViewModel).setBudgetBatchHosting(arrayListOf<Any>(newAdListBean.campaignId), newAdListBean.getStatus())
                    } else {
                        Ama4sellerUtils.showToast(this, FilterRadioLabels.getLocalizedString(R.string.ad_budget_list_msgbox1))
                    }
                })
                (mNewAdListViewModel as AdBudgetViewModel).budgetUsed.observe(this, Observer {
                    budgetUsedCount = it
                })
                (mNewAdListViewModel as AdBudgetViewModel).hostingUpdateResult.observe(this, Observer {
                    loadData(true)
                })
            }
            else -> showEmpty()
        }
        binding.mRefresh.setOnRefreshListener {
            // A pull to refresh restarts from the first page and clears the list (loadData(true)).
            loadData(true)
        }
    }

    private fun loadData(clearOld: Boolean) {
        // With no matching shop initData set up no list, so there is nothing to load.
        if (!this::mAdManagerAdapter.isInitialized && !this::mAdScheduleAdapter.isInitialized && !this::mNewAdListAdapter.isInitialized) return
        // A cleared load always starts over at page 1, whatever page load-more had reached.
        if (clearOld) currentPage = 1
        binding.mRefresh.isRefreshing = true
        when (adNoticeBean.module) {
            1, 3 -> {
                // The adapter is cleared before the request is sent, so the old rows are gone even
                // if the request then fails.
                if (clearOld) {
                    mAdManagerAdapter.clearItems()
                }
                (mAdManagerViewModel as AdManagerRepository).loadAdManager(timeBean, requestParams, if (adNoticeBean.module == 1) 1 else 0, adNoticeBean.campaignId, adNoticeBean.groupId)
            }
            4, 5, 6 -> {
                if (clearOld) {
                    mAdScheduleAdapter.clearItems()
                }
                when (adNoticeBean.module) {
                    4 -> {
                        // Each schedule module filters by its own id. For example, module 5 on
                        // page 2 sends groupId, currentPage 2 and pageSize 10 with schedule type
                        // 1.
                        requestParams["campaignId"] = adNoticeBean.campaignId
                        requestParams["currentPage"] = currentPage
                        requestParams["pageSize"] = 10
                        (mCampaignScheduleViewModel as ScheduleViewModel).loadSchedule(requestParams, 0)
                    }
                    5 -> {
                        requestParams["groupId"] = adNoticeBean.groupId
                        requestParams["currentPage"] = currentPage
                        requestParams["pageSize"] = 10
                        (mCampaignScheduleViewModel as ScheduleViewModel).loadSchedule(requestParams, 1)
                    }
                    6 -> {
                        requestParams["keywordId"] = adNoticeBean.keywordId
                        requestParams["currentPage"] = currentPage
                        requestParams["pageSize"] = 10
                        (mCampaignScheduleViewModel as ScheduleViewModel).loadSchedule(requestParams, 2)
                    }
                }
            }
            9 -> {
                if (clearOld) {
                    mNewAdListAdapter.clearItems()
                }
                // The used-count request runs on every load, so the limit check in handleOperation
                // sees counts from the latest refresh.
                requestParams["currentPage"] = currentPage
                requestParams["pageSize"] = 10
                requestParams["campaignId"] = adNoticeBean.campaignId
                (mNewAdListViewModel as AdBudgetViewModel).loadAdBudgetList(requestParams)
                (mNewAdListViewModel as AdBudgetViewModel).loadBudgetUsedCount()
            }
            else -> {
                binding.mRefresh.isRefreshing = false
            }
        }
    }

    private fun setupList(adapter: BaseRecyclerAdapter<*>, viewModel: SalesPageViewModel) {
        // The activity itself handles load-more and item clicks for whichever adapter is set up.
        // This runs once, since initData builds only one list.
        adapter.setLoadMoreListener(this)
        adapter.setItemListener(this)
        binding.mList.layoutManager = LinearLayoutManager(this)
        // EndlessScrollListener is built from the same LinearLayoutManager that was just set on
        // the list.
        binding.mList.addOnScrollListener(EndlessScrollListener(binding.mList.layoutManager as LinearLayoutManager))
        binding.mList.adapter = adapter
        // Every page result first stops the refresh spinner, whichever status it carries.
        viewModel.pageData.observe(this, Observer { data: PageLiveData<*> ->
            hideRefreshing()
            // Status 0 shows the empty view, 1 clears the list, 2 (the first page) replaces all
            // items, and 3 (a later page) appends.
            when (data.pageStatus) {
                0 -> showEmpty()
                1 -> clearAdapter(adapter)
                2 -> { showContent(); replaceItems(adapter, data.mBeans) }
                3 -> { showContent(); appendItems(adapter, data.mBeans) }
            }
        })
        // Any error hides the list and shows the empty view, even when earlier pages are already
        // loaded.
        viewModel.errorLiveData.observe(this, Observer {
            hideRefreshing()
            showEmpty()
        })
    }

    private fun clearAdapter(adapter: BaseRecyclerAdapter<*>) {
        adapter.clearItems()
    }

    private fun appendItems(adapter: BaseRecyclerAdapter<*>, data: java.util.ArrayList<*>) {
        adapter.addItems(data)
    }

    private fun replaceItems(adapter: BaseRecyclerAdapter<*>, data: java.util.ArrayList<*>) {
        adapter.setItems(data)
    }

    private fun hideRefreshing() {
        binding.mRefresh.isRefreshing = false
    }

    fun showEmpty() {
        binding.mRefresh.isRefreshing = false
        // The empty layout is inflated on the first call and reused after that. mEmpty stays null
        // until then, so showContent only hides it once it exists.
        if (mEmpty != null) {
            mEmpty?.visibility = View.VISIBLE
        } else {
            mEmpty = binding.mEmptyLayout.inflate()
        }
        binding.mList.visibility = View.GONE
    }

    fun handleOperation(symbol: String, position: Int) {
        // Position codes come from NewAdListAdapter's click callback. Codes other than 0, 1 and 2
        // do nothing.
        when (position) {
            1 -> {
                Ama4sellerUtils.logItemClick("广告定时调预算", "64003", "编辑")
                // Opens the rule editor with the clicked row and type 0. The list reloads through
                // onResume when the user comes back.
                val intent = Intent(this, NewAdRuleDetailActivity::class.java)
                intent.putExtra("new_ad_info", newAdListBean)
                intent.putExtra("new_ad_type", 0)
                startActivity(intent)
            }
            2 -> {
                Ama4sellerUtils.logItemClick("广告定时调预算", "64004", "托管记录")
                Ama4sellerUtils.showOkDialog(this, FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_msgbox1))
            }
            0 -> {
                val msg: String
                // A status of 0 shows the confirm dialog with the msgbox3 text; any other status
                // uses msgbox2 and first checks the adjustment limit.
                if (newAdListBean.getStatus() == 0) {
                    msg = FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_msgbox3)
                } else {
                    msg = FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_msgbox2)
                    // 预算调整次数已达上限时只提示，不再继续
                    budgetUsedCount?.let {
                        // For example, with number 5 and limit 5 the dialog only warns and
                        // returns, and no confirm dialog opens.
                        if (it.number >= it.limit) {
                            Ama4sellerUtils.showOkDialog(this, FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_msgbox4))
                            return
                        }
                    }
                }
                // The message's format placeholder gets the currency symbol joined to the original
                // budget, for example symbol "$" and budget 20 give "$20".
                Ama4sellerUtils.showConfirmDialog(this, FilterRadioLabels.getLocalizedString(R.string.global_confirm), FilterRadioLabels.getLocalizedString(R.string.global_button_cancel),
                    "", String.format(msg, symbol + newAdListBean.originalBudget), object : OnIndexChangedListener {
                        override fun onIndexChanged(which: Int) {
                            // Only index 1 logs the click and sends the hosting request.
                            if (which == 1) {
                                // The status is read again when the dialog is answered, which
                                // picks the log entry sent before enableBudgetHosting.
                                if (newAdListBean.getStatus() == 0) {
                                    Ama4sellerUtils.logItemClick("广告定时调预算", "64002", "暂停")
                                } else {
                                    Ama4sellerUtils.logItemClick("广告定时调预算", "64001", "启动")
                                }
                                (mNewAdListViewModel as AdBudgetViewModel).enableBudgetHosting(newAdListBean.campaignId)
                            }
                        }
                    })
            }
        }
    }
}
