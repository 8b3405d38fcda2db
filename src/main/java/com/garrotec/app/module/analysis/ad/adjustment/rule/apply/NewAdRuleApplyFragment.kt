/*
 * Lists the ads that a rule can be applied to and runs per-ad switch actions on them. A hosting
 * type of 1 takes the scheduling path and any other value takes the budget refill path. initViews
 * reads the arguments, wires the search box, the adapter and the view model observers, and must
 * run before loadData. Search text and filter choices are written into the shared query map ma,
 * which loadData sends to the view model. A row action stores selectedAd, shows a confirm dialog
 * and starts a view model query, and the observers then read selectedAd to switch the ad and
 * reload the list.
 */
package com.garrotec.app.module.analysis.ad.adjustment.rule.apply

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.RxBus
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutNewAdRuleApplyBinding
import com.garrotec.app.module.analysis.ad.adjustment.list.BudgetUsedCountBean
import ad.budget.NewAdListAdapter
import com.garrotec.app.module.analysis.ad.adjustment.list.NewAdListBean
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.NewAdRuleDetailBean
import com.garrotec.app.module.analysis.ad.adjustment.rule.add.NewAdRuleAddActivity
import com.garrotec.app.module.analysis.ad.manager.AdManagerListFragment
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener as OnConfirmListener
import com.garrotec.app.util.ResourceHelper
import io.reactivex.disposables.Disposable
import app.event.BuyerMessageChangedEvent

class NewAdRuleApplyFragment :
        AdManagerListFragment<NewAdListBean, LayoutNewAdRuleApplyBinding>() {
    /**
     * Decides the branch everywhere in this class: 1 means scheduling, any other value means
     * budget refill. It stays 0 until initViews reads the argument.
     */
    private var adHostingType = 0

    private lateinit var ruleDetail: NewAdRuleDetailBean

    private lateinit var currencySymbol: String

    /**
     * Stays null until the view model publishes a value, and while it is null onBudgetAction skips
     * its usage limit check.
     */
    private var budgetUsedCount: BudgetUsedCountBean? = null

    /**
     * Kept so that disposeSubscription can end the RxBus subscription made in initViews.
     */
    private var disposables: Disposable? = null

    /**
     * The row most recently acted on. Observers in initViews read it when a result arrives, so it
     * has to be set before any query is started.
     */
    var selectedAd = NewAdListBean()

    companion object {
        // The bundle keys here must match the ones initViews reads back, and the same rule key is
        // also passed on to NewAdRuleAddActivity.
        fun newInstance(adHostingType: Int, ruleDetail: NewAdRuleDetailBean): NewAdRuleApplyFragment {
            val fragment = NewAdRuleApplyFragment()
            val bundle = Bundle()
            bundle.putInt("ad_hosting_type", adHostingType)
            bundle.putParcelable("new_ad_rule", ruleDetail)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reuses the existing list when getSortOptionSize() reports one and clears it first, so
     * repeated calls do not pile up duplicate entries. Insertion order pairs hosting status with
     * filter_type_one and ad status with filter_type_two.
     */
    override fun initSortOptions() {
        if (getSortOptionSize()) {
            getSortOptions().clear()
        } else {
            setSortOptions(ArrayList<SortParameterBean>())
        }
        getSortOptions().add(
                SortParameterBean().apply {
                    this.inflaterLayoutId = R.layout.layout_sort_new_ad_hosting_status_select
                    this.hostActionId = R.id.filter_type_one
                    this.groupId = R.id.sort_type_group
                    this.outside = R.id.sort_type_outside
                }
        )
        getSortOptions().add(
                SortParameterBean().apply {
                    this.inflaterLayoutId = R.layout.layout_sort_new_ad_status_select
                    this.hostActionId = R.id.filter_type_two
                    this.groupId = R.id.sort_type_group
                    this.outside = R.id.sort_type_outside
                }
        )
    }

    override fun initEmptyHook() {

    }

    override fun initViews() {
        setViewModel(ViewModelProvider.NewInstanceFactory().create(NewAdRuleApplyViewModel::class.java))
        // Bundle.getInt returns 0 when the key is missing, so the fallback of 1 applies only when
        // there are no arguments at all.
        adHostingType = arguments?.getInt("ad_hosting_type") ?: 1
        // With no rule in the arguments this returns here, so none of the listeners, the adapter
        // or the observers below get set up.
        ruleDetail = arguments?.getParcelable("new_ad_rule") ?: return
        // With no account, calling toString() on the null gives the text "null", which then
        // prefixes budget amounts.
        currencySymbol = UserAccountManager.getUserAccount()?.currencySymbol.toString()
        // Set once, so every later query built from ma is limited to this rule.
        ma["ruleId"] = ruleDetail.id
        binding.rlInput.searchContent.hint =
                ResourceHelper.getString(R.string.global_ad_search1)
        binding.rlInput.searchContent.addTextChangedListener(object : TextWatcher {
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

            // Clearing the box reloads right away. Typing only shows the cancel button, and the
            // search itself waits for the IME search action.
            override fun afterTextChanged(s: Editable?) {
                val keyword = binding.rlInput.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(keyword)) {
                    searchAndReload()
                    binding.rlInput.cancelAction.visibility = View.GONE
                } else {
                    binding.rlInput.cancelAction.visibility = View.VISIBLE
                }
            }
        })
        binding.rlInput.cancelAction.setOnClickListener {
            // Setting empty text fires afterTextChanged above, which does the reload.
            binding.rlInput.searchContent.setText("")
        }
        // The event is consumed only when a search actually runs. An empty keyword falls through
        // to false and the IME handles the action itself.
        binding.rlInput.searchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(binding.rlInput.searchContent.windowToken, 0)
                val keyword = binding.rlInput.searchContent.text
                if (!TextUtils.isEmpty(keyword?.trim().toString())) {
                    searchAndReload()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
        binding.btnAdd.setOnClickListener {
            val intent = Intent(context, NewAdRuleAddActivity::class.java)
            intent.putExtra("new_ad_rule", ruleDetail)
            intent.putExtra("new_ad_page_type", adHostingType)
            startActivity(intent)
        }
        // the adapter's list type depends on the hosting type
        adapter = NewAdListAdapter(requireContext(), if (adHostingType == 1) 11 else 10, object : NewAdListAdapter.OnAdActionListener {
            // Records the row before dispatching, because the dialogs and observers act on
            // selectedAd rather than on this parameter.
            override fun onAdAction(index: Int, bean: NewAdListBean) {
                selectedAd = bean
                if (adHostingType == 1) {
                    onScheduleAction(index)
                } else {
                    onBudgetAction(index)
                }
            }
        })
        recyclerView = binding.page.list
        binding.refresh.setOnRefreshListener {
            searchAndReload()
        }
        (viewModel as NewAdRuleApplyViewModel).total.observe(this, {
            refreshEmptyState()
        })
        (viewModel as NewAdRuleApplyViewModel).getCheckScheduleCount().observe(this, {
            // true lets switchAdStatus go ahead with the row's current status, while false shows
            // the conflict toast and leaves the ad unchanged.
            if (it) {
                (viewModel as NewAdRuleApplyViewModel).switchAdStatus(selectedAd.campaignId, selectedAd.type, selectedAd.status)
            } else {
                Ama4sellerUtils.showToast(requireContext(), ResourceHelper.getString(R.string.ai_ad_list_action_enable_conflict))
            }
        })
        (viewModel as NewAdRuleApplyViewModel).getCampaignManageInfo().observe(this, {
            // The switch runs only when fixedEnabled is 0, passing a one-element id list. Any
            // other value shows a message instead.
            if (it.fixedEnabled == 0) {
                (viewModel as NewAdRuleApplyViewModel).switchAdStatusByIds(arrayListOf(selectedAd.campaignId), selectedAd.status)
            } else {
                Ama4sellerUtils.showToast(requireContext(), ResourceHelper.getString(R.string.ad_budget_list_msgbox1))
            }
        })
        (viewModel as NewAdRuleApplyViewModel).switchSuccess.observe(this, {
            // Uses reloadSearch, so the list reloads from the first page without scrolling back to
            // the top.
            reloadSearch()
        })
        (viewModel as NewAdRuleApplyViewModel).getBudgetUsedCount().observe(this, {
            budgetUsedCount = it
        })
        // Any BuyerMessageChangedEvent on the bus re-runs the current search.
        disposables = RxBus.toObservable(BuyerMessageChangedEvent::class.java).subscribe {
            searchAndReload()
        }
    }

    /**
     * Page size is fixed at 10 and currentPage comes from mPage, which resetPage rewinds. The
     * budget branch also queries the budget rule. The spinner turned on here is turned off through
     * hideRefresh.
     */
    override fun loadData() {
        ma["currentPage"] = mPage
        ma["pageSize"] = 10
        if (adHostingType == 1) {
            (viewModel as NewAdRuleApplyViewModel).queryAdListWithSchedulingRule(ma)
        } else {
            (viewModel as NewAdRuleApplyViewModel).queryAdListWithRefillRule(ma)
            (viewModel as NewAdRuleApplyViewModel).queryBudgetRule()
        }
        binding.refresh.isRefreshing = true
    }

    override fun hideRefresh() {
        binding.refresh.isRefreshing = false
    }

    override fun setFilterTitles() {
        binding.filterTypeOne.text = ResourceHelper.getString(R.string.ad_schedule_list_title2)
        binding.filterTypeTwo.text = ResourceHelper.getString(R.string.global_ad_status)
    }

    /**
     * The when only edits ma, and .run then calls searchAndReload for every id, including unknown
     * ones. The state and opState keys are independent. For example, choosing ad_status_paused
     * sets state to paused and keeps any opState already chosen.
     */
    override fun onFilterSelected(id: Int) = when (id) {
        R.id.ad_status_all -> {
            ma.remove("state")
        }
        R.id.ad_status_running -> {
            ma["state"] = "enabled"
        }
        R.id.ad_status_paused -> {
            ma["state"] = "paused"
        }
        R.id.ad_hosting_status_all -> {
            ma.remove("opState")
        }
        R.id.ad_hosting_status_running -> {
            ma["opState"] = 1
        }
        R.id.ad_hosting_status_paused -> {
            ma["opState"] = 0
        }
        else -> {
        }
    }.run {
        searchAndReload()
    }

    override fun refreshEmptyState() {
        // A missing total counts as 0 and shows the empty state.
        val total = (viewModel as NewAdRuleApplyViewModel).total.value?.toInt() ?: 0
        if (total > 0) showList() else showEmptyState()
    }

    /**
     * Inflated on the first empty state only. After that it is just shown or hidden.
     */
    lateinit var emptyView: View

    override fun showEmptyState() {
        binding.refresh.isRefreshing = false
        // inflate is called only once, and later calls reuse the view it returned.
        if (!::emptyView.isInitialized) {
            emptyView = binding.page.empty.inflate()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        binding.page.list.visibility = View.GONE
    }

    override fun showList() {
        // Before the first empty state there is no empty view to hide.
        if (::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
        binding.page.list.visibility = View.VISIBLE
    }

    /**
     * Releases the base class subscriptions first, then the bus subscription if it is still
     * active.
     */
    override fun disposeSubscription() {
        super.disposeSubscription()
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * 0 asks to confirm a toggle, with wording chosen by whether status is 0. 1 asks for a recheck
     * and then queries the schedule count. 2 only shows a toast, and any other index does nothing.
     */
    fun onScheduleAction(action: Int) {
        when (action) {
            0 -> {
                val actionText = if (selectedAd.status == 0) ResourceHelper.getString(R.string.ad_schedule_list_msgbox3) else ResourceHelper.getString(R.string.ad_schedule_list_msgbox2)
                Ama4sellerUtils.showConfirmDialog(requireContext(), ResourceHelper.getString(R.string.global_confirm), ResourceHelper.getString(R.string.global_button_cancel), "", actionText, object : OnConfirmListener {
                    override fun onIndexChanged(index: Int) {
                        // Only index 1 starts the query, and any other index closes the dialog
                        // without effect.
                        if (index == 1) {
                            (viewModel as NewAdRuleApplyViewModel).queryScheduleListByAdId(selectedAd.campaignId, selectedAd.type)
                        }
                    }
                })
            }
            1 -> {
                Ama4sellerUtils.showConfirmDialog(requireContext(), ResourceHelper.getString(R.string.global_confirm), ResourceHelper.getString(R.string.global_button_cancel), "", ResourceHelper.getString(R.string.global_msgbox_recheck1), object : OnConfirmListener {
                    override fun onIndexChanged(index: Int) {
                        if (index == 1) {
                            (viewModel as NewAdRuleApplyViewModel).queryScheduleCount(selectedAd.campaignId, selectedAd.type)
                        }
                    }
                })
            }
            2 -> {
                Ama4sellerUtils.showToast(requireContext(), ResourceHelper.getString(R.string.ad_schedule_list_msgbox1))
            }
        }
    }

    /**
     * Works like onScheduleAction, but the queries are keyed by campaign id alone and the text
     * includes the budget.
     */
    fun onBudgetAction(action: Int) {
        when (action) {
            0 -> {
                // The amount is the currency symbol joined to originalBudget, e.g. "$" and 50.0
                // give "$50.0".
                val actionText = if (selectedAd.status == 0) String.format(
                        ResourceHelper.getString(R.string.adjust_budget_list_msgbox3),
                        currencySymbol + selectedAd.originalBudget
                ) else String.format(
                        ResourceHelper.getString(R.string.adjust_budget_list_msgbox2),
                        currencySymbol + selectedAd.originalBudget
                )
                budgetUsedCount?.let {
                    // Only checked when status is not 0. For example, with number 5 and limit 5
                    // the toast is shown and no dialog opens, while with status 0 the limit is
                    // ignored.
                    if (selectedAd.status != 0 && it.number >= it.limit) {
                        Ama4sellerUtils.showToast(requireContext(), ResourceHelper.getString(R.string.adjust_budget_list_msgbox4))
                        return
                    }
                }
                Ama4sellerUtils.showConfirmDialog(requireContext(), ResourceHelper.getString(R.string.global_confirm), ResourceHelper.getString(R.string.global_button_cancel), "", actionText, object : OnConfirmListener {
                    override fun onIndexChanged(index: Int) {
                        if (index == 1) {
                            (viewModel as NewAdRuleApplyViewModel).queryCampaignManagerInfo(selectedAd.campaignId)
                        }
                    }
                })
            }
            1 -> {
                Ama4sellerUtils.showConfirmDialog(requireContext(), ResourceHelper.getString(R.string.global_confirm), ResourceHelper.getString(R.string.global_button_cancel), "", ResourceHelper.getString(R.string.global_msgbox_recheck1), object : OnConfirmListener {
                    override fun onIndexChanged(index: Int) {
                        // The recheck path queries the budget count for the stored campaign id.
                        if (index == 1) {
                            (viewModel as NewAdRuleApplyViewModel).queryBudgetCount(selectedAd.campaignId)
                        }
                    }
                })
            }
            2 -> {
                Ama4sellerUtils.showToast(requireContext(), ResourceHelper.getString(R.string.ad_schedule_list_msgbox1))
            }
        }
    }

    /**
     * Syncs searchKey from the trimmed text, dropping the key when the text is blank. It then
     * returns to the first page and scrolls to the top before loading.
     */
    override fun searchAndReload() {
        val keyword = binding.rlInput.searchContent.text
        val keywordStr = keyword?.trim().toString()
        if (TextUtils.isEmpty(keywordStr)) {
            ma.remove("searchKey")
        } else {
            ma["searchKey"] = keywordStr
        }
        resetPage()
        binding.page.list.smoothScrollToPosition(0)
        loadData()
    }

    /**
     * Same key syncing and page reset as searchAndReload, but it does not scroll, so the list
     * stays where it was after a status switch.
     */
    private fun reloadSearch() {
        val keyword = binding.rlInput.searchContent.text
        val keywordStr = keyword?.trim().toString()
        if (TextUtils.isEmpty(keywordStr)) {
            ma.remove("searchKey")
        } else {
            ma["searchKey"] = keywordStr
        }
        resetPage()
        loadData()
    }
}
