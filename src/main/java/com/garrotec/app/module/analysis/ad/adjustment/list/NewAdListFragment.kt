/*
 * Shows a paged list of ad campaigns in one of two modes, picked by the "ad_hosting_type"
 * argument: 1 lists scheduled rules and any other value lists budget hosting. The search box,
 * status filter, pull-to-refresh and bus events all write keys into the shared queryParams map and
 * then go through refreshList or applySearchKeyAndReload into loadData, which asks the view model
 * for one page. A row action from the adapter stores the tapped row in adBean. A confirmed toggle
 * then makes a view model request, and the LiveData observer that handles the reply sends the
 * status update using that same adBean. The RxBus subscription made in initViews is held in
 * disposable and released in onDestroy.
 */
package com.garrotec.app.module.analysis.ad.adjustment.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.RxBus
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutScheduleAdBinding
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.NewAdRuleDetailActivity
import com.garrotec.app.module.analysis.ad.manager.AdManagerListFragment
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener as OnConfirmListener
import com.garrotec.app.util.ResourceHelper
import io.reactivex.disposables.Disposable
import app.event.RefreshEvent5
import ad.budget.NewAdListAdapter

/**
 * 新版广告管理-列表页面
 *
 */
class NewAdListFragment : AdManagerListFragment<NewAdListBean, LayoutScheduleAdBinding>() {

    /**
     * Read once in initViews. A value of 1 routes loading and row actions to the rule path, and
     * every other value routes them to the budget path.
     */
    private var hostingType = 0
    /**
     * Inflated from the stub only on the first showEmptyView and only toggled after that.
     * hideEmptyView checks isInitialized, so it does nothing to the stub before any empty state
     * has been shown.
     */
    lateinit var mEmpty: View
    /**
     * Last row acted on. The observers in initViews read it when the view model replies, which
     * ties a confirmed dialog to the status update sent later.
     */
    var adBean = NewAdListBean()
    private var disposable: Disposable? = null
    private lateinit var symbol: String
    /**
     * Updated from budgetUsedCountMutableLiveData after each budget load. While it is still null,
     * the limit check in handleBudgetAction is skipped.
     */
    private var budgetUsedCount: BudgetUsedCountBean? = null

    companion object {
        /**
         * The type travels in the arguments bundle, so it is read back in initViews.
         */
        fun create(type: Int): NewAdListFragment {
            val mFragment = NewAdListFragment()
            val bundle = Bundle()
            bundle.putInt("ad_hosting_type", type)
            mFragment.arguments = bundle

            return mFragment
        }
    }

    /**
     * A ViewStub can be inflated only once, so later calls only make the inflated view visible
     * again.
     */
    override fun showEmptyView() {
        requireBinding().refresh.isRefreshing = false
        if (!::mEmpty.isInitialized) {
            mEmpty = requireBinding().list.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        requireBinding().list.list.visibility = View.GONE
    }

    override fun onLoadEmpty() {
        showEmptyView()
    }

    override fun initViews() {
        // NewInstanceFactory builds a new view model on every initViews call.
        setViewModel(ViewModelProvider.NewInstanceFactory().create(NewAdListViewModel::class.java))

        // getInt returns 0 when the key is absent, so the fragment falls back to budget mode.
        hostingType = arguments?.getInt("ad_hosting_type") ?: 0
        requireBinding().search.searchContent.hint = ResourceHelper.getString(R.string.global_ad_search1)
        symbol = UserAccountManager.currentAccount()?.currencySymbol.toString()
        requireBinding().search.searchContent.addTextChangedListener(object : TextWatcher {
            // Clearing the text reloads the unfiltered list at once. Typing only shows the cancel
            // button, and the search itself waits for the keyboard's search action.
            override fun afterTextChanged(p0: Editable?) {
                val keyword = requireBinding().search.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(keyword)) {
                    refreshList()
                    requireBinding().search.cancelAction.visibility = View.GONE
                } else {
                    requireBinding().search.cancelAction.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        // Clearing the text fires afterTextChanged, which calls refreshList with searchKey
        // removed.
        requireBinding().search.cancelAction.setOnClickListener { requireBinding().search.searchContent.setText("") }
        // On the search action the keyboard is hidden. An empty keyword returns false so the event
        // is not consumed, and a non-empty one reloads with searchKey set.
        requireBinding().search.searchContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(requireBinding().search.searchContent.windowToken, 0)
                val keyword = requireBinding().search.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(keyword)) {
                    return@setOnEditorActionListener false
                } else {
                    refreshList()
                }
                return@setOnEditorActionListener true
            }
            false
        }
        // adapter
        setAdapter(NewAdListAdapter(requireContext(), hostingType, object : NewAdListAdapter.OnAdActionListener {
            // Actions 0, 1 and 2 mean toggle, edit and records, as handled by handleAutoRuleAction
            // and handleBudgetAction.
            override fun onAction(action: Int, adBean: NewAdListBean) {
                this@NewAdListFragment.adBean = adBean
                if (hostingType == 1) {
                    handleAutoRuleAction(action)
                } else {
                    handleBudgetAction(action)
                }
            }

        }))
        initRecyclerView(requireBinding().list.list)
        requireBinding().refresh.setOnRefreshListener { refreshList() }
        // 显示空页面
        (viewModel() as NewAdListViewModel).disableMutableLiveData.observe(this, Observer {
            onLoadEmpty()
        })
        // 规则无冲突时更新状态，否则提示冲突
        (viewModel() as NewAdListViewModel).errorMutableLiveData.observe(this, Observer {
            if (it) {
                (viewModel() as NewAdListViewModel).updateRuleStatus(adBean.campaignId, adBean.type, adBean.status)
            } else {
                Ama4sellerUtils.showToast(requireContext(), ResourceHelper.getString(R.string.ai_ad_list_action_enable_conflict))
            }
        })
        // 预算托管开/关
        (viewModel() as NewAdListViewModel).campaignManageInfo.observe(this, Observer {
            // fixedEnabled 0 lets the status update go through for the single stored campaign. Any
            // other value only shows a toast and sends no update.
            if (it.fixedEnabled == 0) {
                (viewModel() as NewAdListViewModel).updateBudgetStatus(listOf(adBean.campaignId), adBean.status)
            } else {
                Ama4sellerUtils.showToast(requireContext(), ResourceHelper.getString(R.string.ad_budget_list_msgbox1))
            }
        })
        (viewModel() as NewAdListViewModel).toScheduleMutableLiveData.observe(this, Observer {
            // Rule mode reloads without scrolling, while budget mode goes through refreshList,
            // which also scrolls back to the top.
            if (hostingType == 1) {
                applySearchKeyAndReload()
            } else {
                refreshList()
            }
        })
        (viewModel() as NewAdListViewModel).budgetUsedCountMutableLiveData.observe(this, Observer {
            budgetUsedCount = it
        })

        // Every RefreshEvent5 re-applies the current search text and reloads from the first page.
        disposable = RxBus.toObservable(RefreshEvent5::class.java).subscribe {
            applySearchKeyAndReload()
        }
    }

    /**
     * 搜索内容
     */
    private fun applySearchKeyAndReload() {
        // Same steps as refreshList except the scroll to the top.
        val keyword = requireBinding().search.searchContent.text?.trim().toString()
        if (TextUtils.isEmpty(keyword)) {
            queryParams().remove("searchKey")
        } else {
            queryParams().put("searchKey", keyword)
        }
        // Reset before loadData so that currentPage() points to the first page again.
        resetPage()
        loadData()
    }

    override fun hideEmptyView() {
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        requireBinding().list.list.visibility = View.VISIBLE
    }

    override fun hideRefresh() {
        requireBinding().refresh.isRefreshing = false
    }

    /**
     * Paging keys are added to the same queryParams that already carry searchKey and opState, so
     * filters ride along with every page request.
     */
    override fun loadData() {
        queryParams().put("currentPage", currentPage())
        queryParams().put("pageSize", 10)
        // Budget mode also refreshes the used count, so the limit check uses current numbers.
        if (hostingType == 1) {
            (viewModel() as NewAdListViewModel).loadRuleList(queryParams())
        } else {
            (viewModel() as NewAdListViewModel).loadBudgetList(queryParams())
            (viewModel() as NewAdListViewModel).loadBudgetUsedCount()
        }
        // The spinner stays on until hideRefresh or showEmptyView turns it off.
        requireBinding().refresh.isRefreshing = true
    }

    override fun refreshList() {
        val keyword = requireBinding().search.searchContent.text?.trim().toString()
        if (TextUtils.isEmpty(keyword)) {
            queryParams().remove("searchKey")
        } else {
            queryParams().put("searchKey", keyword)
        }
        resetPage()
        requireBinding().list.list.smoothScrollToPosition(0)
        loadData()
    }

    override fun showFilterTitle() {
        requireBinding().filterType.text = ResourceHelper.getString(R.string.ad_schedule_list_title2)
    }

    /**
     * Reuses the existing list if there is one. The single entry links the status-select layout to
     * the filter_type view and its radio group.
     */
    override fun buildSortParams() {
        if (isSortParamsInitialized()) {
            sortParams().clear()
        } else {
            setSortParams(arrayListOf())
        }
        sortParams().add(SortParameterBean().apply {
            this.inflaterLayoutId = R.layout.layout_sort_new_ad_hosting_status_select
            this.hostActionId = R.id.filter_type
            this.groupId = R.id.sort_type_group
            this.outside = R.id.sort_type_outside
        })
    }

    override fun onCreateListeners() {

    }

    /**
     * The bus subscription is disposed here so that events after destruction no longer reach
     * requireBinding.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
    }

    /**
     * "All" removes opState, running sets 1 and paused sets 0. Any other id leaves opState as it
     * was but still refreshes.
     */
    override fun onFilterSelected(type: Int) {
        if (type == R.id.ad_hosting_status_all) {
            queryParams().remove("opState")
        } else if (type == R.id.ad_hosting_status_running) {
            queryParams().put("opState", 1)
        } else if (type == R.id.ad_hosting_status_paused) {
            queryParams().put("opState", 0)
        }
        refreshList()
    }

    /**
     * 定时规则的操作
     */
    fun handleAutoRuleAction(action: Int) {
        // Only index 1 from the dialog moves on. The toggle then calls checkRuleConflict, and the
        // errorMutableLiveData observer calls updateRuleStatus with adBean's campaign, type and
        // status.
        when (action) {
            0 -> {
                // The message depends on the current status: status 0 picks msgbox3, and the
                // confirmation is logged as a pause.
                val msg = if (adBean.status == 0) ResourceHelper.getString(R.string.ad_schedule_list_msgbox3) else ResourceHelper.getString(R.string.ad_schedule_list_msgbox2)
                Ama4sellerUtils.showConfirmDialog(requireContext(),
                        ResourceHelper.getString(R.string.global_confirm), ResourceHelper.getString(R.string.global_button_cancel), "",
                        msg,
                        object : OnConfirmListener {
                            override fun onIndexChanged(which: Int) {
                                if (which == 1) {
                                    if (adBean.status == 0) {
                                        Ama4sellerUtils.logItemClick("新版广告定时调价", "58002", "暂停")
                                    } else {
                                        Ama4sellerUtils.logItemClick("新版广告定时调价", "58001", "启动")
                                    }
                                    (viewModel() as NewAdListViewModel).checkRuleConflict(adBean.campaignId, adBean.type)
                                }
                            }
                        })
            }
            1 -> {
                Ama4sellerUtils.logItemClick("新版广告定时调价", "58003", "编辑按钮")
                // Opens the detail screen with the row and new_ad_type 1, which marks the rule
                // mode.
                val intent = Intent(requireContext(), NewAdRuleDetailActivity::class.java)
                intent.putExtra("new_ad_info", adBean)
                intent.putExtra("new_ad_type", 1)
                startActivity(intent)
            }
            2 -> {
                Ama4sellerUtils.logItemClick("新版广告定时调价", "58004", "广告活动托管记录")
                // Records only shows a fixed message dialog and opens no screen.
                Ama4sellerUtils.showOkDialog(requireContext(), ResourceHelper.getString(R.string.ad_schedule_list_msgbox1))
            }
        }
    }

    /**
     * 预算托管的操作
     */
    fun handleBudgetAction(action: Int) {
        when (action) {
            0 -> {
                var msg = if (adBean.status == 0) ResourceHelper.getString(R.string.adjust_budget_list_msgbox3) else ResourceHelper.getString(R.string.adjust_budget_list_msgbox2)
                // The symbol and budget fill the placeholder. For example, symbol "$" and
                // originalBudget 50 give "$50" in the text.
                msg = String.format(msg, "$symbol${adBean.originalBudget}")
                // For a start (status other than 0), a used count at or above the limit blocks the
                // action. With number 5 and limit 5, only an OK dialog appears and no confirm
                // dialog opens.
                if (adBean.status != 0 && budgetUsedCount != null && budgetUsedCount!!.number >= budgetUsedCount!!.limit) {
                    Ama4sellerUtils.showOkDialog(requireContext(), ResourceHelper.getString(R.string.adjust_budget_list_msgbox4))
                    return
                }
                Ama4sellerUtils.showConfirmDialog(requireContext(),
                        ResourceHelper.getString(R.string.global_confirm), ResourceHelper.getString(R.string.global_button_cancel), "",
                        msg,
                        object : OnConfirmListener {
                            override fun onIndexChanged(which: Int) {
                                if (which == 1) {
                                    if (adBean.status == 0) {
                                        Ama4sellerUtils.logItemClick("广告定时调预算", "64002", "暂停")
                                    } else {
                                        Ama4sellerUtils.logItemClick("广告定时调预算", "64001", "启动")
                                    }
                                    (viewModel() as NewAdListViewModel).loadCampaignManageInfo(adBean.campaignId)
                                }
                            }
                        })
            }
            1 -> {
                Ama4sellerUtils.logItemClick("广告定时调预算", "64003", "编辑")
                val intent = Intent(requireContext(), NewAdRuleDetailActivity::class.java)
                intent.putExtra("new_ad_info", adBean)
                // Passes type 0, so the detail screen opens in budget mode.
                intent.putExtra("new_ad_type", 0)
                startActivity(intent)
            }
            2 -> {
                Ama4sellerUtils.logItemClick("广告定时调预算", "64004", "托管记录")
                Ama4sellerUtils.showOkDialog(requireContext(), ResourceHelper.getString(R.string.ad_schedule_list_msgbox1))
            }
        }
    }

}
