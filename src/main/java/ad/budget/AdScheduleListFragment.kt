/*
 * Lists ad campaigns in one of two hosting modes, picked by the "ad_hosting_type" argument: 1 is
 * scheduled bid adjustment and any other value is budget hosting. Query parameters (search key,
 * opState filter, page, page size) build up in the shared cache map, and refreshView hands that
 * map to AdBudgetViewModel. Tapping a row stores it in adBean and sends the action index to
 * initView or initViewBudget, which log the click and then show dialogs, ask the view model to
 * toggle hosting, or open the rule detail screen. LiveData results from the view model start
 * follow-up requests or list reloads, and a saved-rule bus event also reloads the list.
 * initSortParameters must run first, because it creates the view model and adapter and sets the
 * lateinit currencySymbol.
 */
package ad.budget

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
import app.base.RxEventBus
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutScheduleAdBinding
import app.event.AdRuleDetailSavedEvent
import com.garrotec.app.module.analysis.ad.adjustment.list.BudgetUsedCountBean
import com.garrotec.app.module.analysis.ad.adjustment.list.NewAdListBean
import com.garrotec.app.module.analysis.ad.budget.CampaignManageInfo
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.NewAdRuleDetailActivity
import com.garrotec.app.module.analysis.ad.manager.BaseSortFilterFragment
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels

import io.reactivex.disposables.Disposable

class AdScheduleListFragment : BaseSortFilterFragment<NewAdListBean, LayoutScheduleAdBinding>() {
    /**
     * Read from arguments in initSortParameters; 1 picks the bid-adjust loaders and dialogs, and
     * any other value (default 0) picks the budget ones.
     */
    private var adHostingType = 0//广告托管的类型 0⃣️预算 1⃣️调价
    /**
     * Inflated from the empty-state stub on the first showEmptyState call, so showList checks
     * isInitialized before it touches it.
     */
    lateinit var mEmpty: View
    /**
     * Subscription to AdRuleDetailSavedEvent, set in initSortParameters and disposed in onDestroy.
     */
    private lateinit var disposables: Disposable
    private lateinit var currencySymbol: String
    /**
     * Row tapped most recently; the dialogs and the hostingStatus and campaignInfo observers all
     * read it, so a result that arrives after a later tap acts on the newer row.
     */
    var adBean = NewAdListBean()
    /**
     * Stays null until budgetUsed first emits; while it is null, initViewBudget skips its
     * usage-limit check.
     */
    private var budgetUsedCount: BudgetUsedCountBean? = null


    override fun reloadData() = reloadList()

    /**
     * Stores the trimmed search text under "searchKey", or removes the key when the text is blank
     * so no empty filter is sent, then reloads, scrolls to the top and fetches through
     * refreshView.
     */
    fun reloadList() {
        val searchString = binding.search.searchContent.text?.trim().toString()
        if (TextUtils.isEmpty(searchString)) {
            cache.remove("searchKey")
        } else {
            cache["searchKey"] = searchString
        }
        reload()
        binding.list.list.smoothScrollToPosition(0)
        refreshView()
    }

    override fun initListeners() {
        binding.filterType.text = FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title2)
    }

    /**
     * 调价托管操作
     */
    fun initView(type: Int) {
        // Index 0 toggles hosting. Both the dialog text and the logged label depend on whether
        // getStatus() is 0; for example, status 0 shows msgbox3 and logs the "58002" pause event.
        when (type) {
            0 -> {
                var msg = if (adBean.getStatus() == 0) FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_msgbox3) else FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_msgbox2)
                Ama4sellerUtils.showConfirmDialog(requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_confirm), FilterRadioLabels.getLocalizedString(R.string.global_button_cancel), "", msg, object : OnIndexChangedListener {
                    override fun onIndexChanged(index: Int) {
                        // Only index 1 from the confirm dialog goes ahead; any other index leaves
                        // hosting unchanged.
                        if (index == 1) {
                            if (adBean.getStatus() == 0) {
                                Ama4sellerUtils.logItemClick("新版广告定时调价", "58002", "暂停")
                            } else {
                                Ama4sellerUtils.logItemClick("新版广告定时调价", "58001", "启动")
                            }
                            //开启或者暂停
                            (viewModel as AdBudgetViewModel).enableHosting(adBean.campaignId, adBean.type)
                        }
                    }
                })
            }
            // Index 2 shows only an informational dialog and does not call the view model.
            2 -> {
                Ama4sellerUtils.logItemClick("新版广告定时调价", "58004", "广告活动托管记录")
                Ama4sellerUtils.showOkDialog(requireContext(), FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_msgbox1))
            }
            // Opens the rule detail screen for the tapped row; new_ad_type 1 marks bid adjustment,
            // while initViewBudget passes 0.
            1 -> {
                Ama4sellerUtils.logItemClick("新版广告定时调价", "58003", "编辑按钮")
                val intent = Intent(requireContext(), NewAdRuleDetailActivity::class.java)
                intent.putExtra("new_ad_info", adBean)
                intent.putExtra("new_ad_type", 1)
                startActivity(intent)
            }
        }
    }

    /**
     * 预算托管操作
     */
    fun initViewBudget(type: Int) {
        // Same index scheme as initView, but the dialog text includes the campaign's original
        // budget and a usage limit can block the action.
        when (type) {
            0 -> {
                val msg =
                        if (adBean.getStatus() == 0) {
                            val msg3 = FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_msgbox3)
                            // The template receives the currency symbol joined to the budget, e.g.
                            // "$" and 20 give "$20".
                            String.format(msg3, currencySymbol + adBean.originalBudget)
                        } else {
                            val msg3 = FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_msgbox2)
                            val budgetStr = String.format(msg3, currencySymbol + adBean.originalBudget)
                            budgetUsedCount?.apply {
                                // With number 5 and limit 5 the limit is reached, so a notice
                                // appears and no confirm dialog is shown.
                                if (number >= limit) {
                                    Ama4sellerUtils.showOkDialog(requireContext(), FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_msgbox4))
                                    // apply is inline, so this return leaves initViewBudget itself
                                    // rather than only the lambda.
                                    return
                                }
                            }
                            budgetStr
                        }
                Ama4sellerUtils.showConfirmDialog(requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_confirm), FilterRadioLabels.getLocalizedString(R.string.global_button_cancel), "", msg, object : OnIndexChangedListener {
                    override fun onIndexChanged(index: Int) {
                        if (index == 1) {
                            if (adBean.getStatus() == 0) {
                                Ama4sellerUtils.logItemClick("广告定时调预算", "64002", "暂停")
                            } else {
                                Ama4sellerUtils.logItemClick("广告定时调预算", "64001", "启动")
                            }
                            (viewModel as AdBudgetViewModel).enableBudgetHosting(adBean.campaignId)
                        }
                    }
                })
            }
            2 -> {
                Ama4sellerUtils.logItemClick("广告定时调预算", "64004", "托管记录")
                Ama4sellerUtils.showOkDialog(requireContext(), FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_msgbox1))
            }
            1 -> {
                Ama4sellerUtils.logItemClick("广告定时调预算", "64003", "编辑")
                val intent = Intent(requireContext(), NewAdRuleDetailActivity::class.java)
                intent.putExtra("new_ad_info", adBean)
                intent.putExtra("new_ad_type", 0)
                startActivity(intent)
            }
        }
    }

    override fun initSortParameters() {
        // NewInstanceFactory.create builds a fresh view model directly, outside any
        // ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdBudgetViewModel::class.java)
        adHostingType = arguments?.getInt("ad_hosting_type") ?: 0
        binding.search.searchContent.hint = FilterRadioLabels.getLocalizedString(R.string.global_ad_search1)
        val mAccount = UserAccountManager.findCurrentAccount()
        // Read once here and used only to prefix budgets in initViewBudget's dialogs.
        currencySymbol = mAccount?.currencySymbol.toString()
        binding.search.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            // Clearing the text reloads at once and hides the cancel button; non-empty text only
            // shows the button, and searching waits for the IME search action.
            override fun afterTextChanged(editable: Editable?) {
                val searchKey = binding.search.searchContent.text
                if (TextUtils.isEmpty(searchKey?.trim().toString())) {
                    //重新搜索
                    reloadList()
                    binding.search.cancelAction.visibility = View.GONE
                } else {
                    binding.search.cancelAction.visibility = View.VISIBLE
                }
            }

        })
        binding.search.cancelAction.setOnClickListener {
            // Setting empty text fires afterTextChanged above, which does the reload.
            binding.search.searchContent.setText("")
        }
        // The keyboard is hidden on any search action, but the event counts as consumed only when
        // a non-blank query starts a reload.
        binding.search.searchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.search.searchContent.windowToken, 0)
                val searchKey = binding.search.searchContent.text
                if (TextUtils.isEmpty(searchKey?.trim().toString())) {
                    false
                } else {
                    //重新搜索
                    reloadList()
                    true
                }
            } else {
                false
            }
        }
        // The adapter passes the row's action index, and the current mode decides which handler
        // reads it.
        adapter = NewAdListAdapter(requireContext(), adHostingType, object : NewAdListAdapter.ClickListener {
            override fun onItemClick(index: Int, adBean: NewAdListBean) {
                this@AdScheduleListFragment.adBean = adBean
                if (adHostingType == 1) {
                    initView(index)
                } else {
                    initViewBudget(index)
                }
            }
        })
        setupList(binding.list.list)
        // Pull-to-refresh reruns the full reload, including the scroll to the top.
        binding.refresh.setOnRefreshListener { reloadList() }
        (viewModel as AdBudgetViewModel).hostingUpdateResult.observe(this, Observer<Any> { showError() })
        //检测状态和数据接口
        (viewModel as AdBudgetViewModel).hostingStatus.observe(this, Observer<Any> { isExists ->
            if (isExists as Boolean)
                (viewModel as AdBudgetViewModel).setHosting(adBean.campaignId, adBean.type, adBean.getStatus())
            else
                Ama4sellerUtils.showToast(requireContext(), FilterRadioLabels.getLocalizedString(R.string.ai_ad_list_action_enable_conflict))
        })
        //检测状态和数据接口
        (viewModel as AdBudgetViewModel).campaignInfo.observe(this, Observer<Any> { campaignInfo ->
            val info = (campaignInfo as CampaignManageInfo)
            // A fixedEnabled value of 0 lets the batch request go ahead with a one-element list
            // holding the tapped campaign; any other value only shows a toast.
            if (info.fixedEnabled == 0)
                (viewModel as AdBudgetViewModel).setBudgetBatchHosting(arrayListOf(adBean.campaignId), adBean.getStatus())
            else
                Ama4sellerUtils.showToast(requireContext(), FilterRadioLabels.getLocalizedString(R.string.ad_budget_list_msgbox1))
        })
        (viewModel as AdBudgetViewModel).hostingUpdateResult.observe(this, Observer<Any> {
            // This is the second observer on hostingUpdateResult and runs after the showError
            // observer above. Bid mode reapplies the search and keeps the scroll position; budget
            // mode also scrolls to the top.
            if (adHostingType == 1) {
                applySearchKey()
            } else {
                reloadList()
            }
        })
        (viewModel as AdBudgetViewModel).budgetUsed.observe(this, Observer<Any> {
            // Refreshed on each budget-mode refreshView, and initViewBudget compares its number
            // with its limit.
            budgetUsedCount = it as BudgetUsedCountBean
        })
        //订阅广告异常事件，更新状态重新查询
        disposables = RxEventBus.observeEvents(AdRuleDetailSavedEvent::class.java).subscribe({
            // Saving a rule on the detail screen re-queries the list with the current search text.
            applySearchKey()
        })
    }

    override fun initDateBean() {
        val bean: SortParameterBean
        // Reuses the existing list when there is one, so repeated calls never add duplicate beans.
        if (hasSortParameterBeans()) {
            sortParameterBeans.clear()
        } else
            sortParameterBeans = ArrayList()
        sortParameterBeans.let {
            // A single bean describes the status filter popup: its layout, the view that opens it,
            // its radio group and its outside-tap area.
            bean = SortParameterBean()
            bean.inflaterLayoutId = R.layout.layout_sort_new_ad_hosting_status_select
            bean.hostActionId = R.id.filter_type
            bean.groupId = R.id.sort_type_group
            bean.outside = R.id.sort_type_outside
            it.add(bean)
        }
    }

    override fun onDateScopeSelected(checkId: Int) {
        // All removes the filter, running sends opState 1 and paused sends 0; an unknown id leaves
        // the cache unchanged but still reloads.
        when (checkId) {
            R.id.ad_hosting_status_all -> cache.remove("opState")
            R.id.ad_hosting_status_running -> cache["opState"] = 1
            R.id.ad_hosting_status_paused -> cache["opState"] = 0
        }
        reloadList()
    }

    override fun showError() {
        // Errors and the first hostingUpdateResult observer both end in the empty-state view.
        showEmptyState()
    }

    override fun bindEvents() {
    }

    /**
     * 应用查询条件
     */
    private fun applySearchKey() {
        // Same cache update as reloadList, without the scroll to the top, so the user keeps their
        // place in the list.
        val searchString = binding.search.searchContent.text?.trim().toString()
        if (TextUtils.isEmpty(searchString)) {
            cache.remove("searchKey")
        } else {
            cache["searchKey"] = searchString
        }
        reload()
        refreshView()
    }

    override fun refreshView() {
        // page comes from the base class; the page size is always 10.
        cache["currentPage"] = page
        cache["pageSize"] = 10
        if (adHostingType == 1) {
            //广告调价托管
            (viewModel as AdBudgetViewModel).loadNewAdList(cache)
        } else {
            (viewModel as AdBudgetViewModel).loadAdBudgetList(cache)
            //广告预算操作权限已用次数
            (viewModel as AdBudgetViewModel).loadBudgetUsedCount()
        }
        // The spinner stays on until hideLoading or showEmptyState turns it off.
        binding.refresh.isRefreshing = true
    }

    override fun showList() {
        if (this::mEmpty.isInitialized)
            mEmpty.visibility = View.GONE
        binding.list.list.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        binding.refresh.isRefreshing = false
        if (!this::mEmpty.isInitialized) {
            // Inflating the stub makes the view visible, so only later calls need to set
            // visibility.
            mEmpty = binding.list.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.list.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.refresh.isRefreshing = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check is needed because disposables is lateinit and stays unset if
        // initSortParameters never ran.
        if (this::disposables.isInitialized && !disposables.isDisposed) {
            disposables.dispose()
        }
    }

    companion object {
        /**
         * The mode travels in the arguments Bundle, which initSortParameters reads back,
         * defaulting to 0 when it is absent.
         */
        fun newInstance(adHostingType: Int): AdScheduleListFragment {
            val fragment = AdScheduleListFragment()
            val args = Bundle()
            args.putInt("ad_hosting_type", adHostingType)
            fragment.arguments = args
            return fragment
        }
    }
}
