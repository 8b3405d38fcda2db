/*
 * Shows the campaigns tied to one ad rule as a searchable, filterable, paged list, and lets the
 * user enable, remove or inspect each campaign's hosting. The rule and a hosting type arrive as
 * fragment arguments. The hosting type picks between two modes: the schedule-style list (type 1)
 * and the budget list (any other value). User input (search text, filter radios, pull-to-refresh,
 * saved-rule events) is written into the shared `cache` map and sent to AdBudgetViewModel through
 * reloadData or applySearchKey. The view-model's live data then drives the dialogs, toasts and
 * reloads set up in initSortParameters.
 */
package ad.rule.apply

import android.app.Service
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
import app.base.RxEventBus
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutNewAdRuleApplyBinding
import app.event.AdRuleSavedEvent
import com.garrotec.app.module.analysis.ad.adjustment.list.BudgetUsedCountBean
import com.garrotec.app.module.analysis.ad.adjustment.list.NewAdListBean
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.NewAdRuleDetailBean
import com.garrotec.app.module.analysis.ad.adjustment.rule.add.NewAdRuleAddActivity
import ad.budget.NewAdListAdapter
import com.garrotec.app.module.analysis.ad.manager.BaseSortFilterFragment
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.disposables.Disposable

/**
 * The generic arguments tie the base sort/filter fragment to NewAdListBean rows and the
 * LayoutNewAdRuleApplyBinding layout.
 */
class NewAdRuleApplyFragment : BaseSortFilterFragment<NewAdListBean, LayoutNewAdRuleApplyBinding>() {

    /**
     * Inflated on the first showEmptyState call and only toggled between VISIBLE and GONE after
     * that. showList checks isInitialized before touching it.
     */
    lateinit var emptyView: View
    /**
     * Subscription to AdRuleSavedEvent made in initSortParameters and released in onDestroyView.
     */
    private var disposables: Disposable? = null
    /**
     * Latest used/limit counts from budgetUsed. While it is null, onBudgetAction skips the limit
     * check.
     */
    private var budgetLimit: BudgetUsedCountBean? = null

    private lateinit var currencySymbol: String

    /**
     * 规则详情
     */
    private lateinit var ruleDetail: NewAdRuleDetailBean

    /**
     * 托管列表类型
     */
    private var adHostingType: Int = 0


    /**
     * Puts the hosting type and the parcelable rule into the arguments bundle under the same keys
     * that initSortParameters reads back.
     */
    companion object Factory {
        fun newInstance(adHostingType: Int, mNewAdRuleDetailBean: NewAdRuleDetailBean): NewAdRuleApplyFragment {
            val fragment = NewAdRuleApplyFragment()
            val bundle = Bundle()
            bundle.putInt("ad_hosting_type", adHostingType)
            bundle.putParcelable("new_ad_rule", mNewAdRuleDetailBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initSortParameters() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdBudgetViewModel::class.java)
        // The `?: 1` applies only when arguments is null. If a bundle exists but has no
        // "ad_hosting_type" key, getInt returns 0, which selects budget mode.
        adHostingType = arguments?.getInt("ad_hosting_type") ?: 1
        // When no rule parcel is present, the rest of the setup is skipped, so no listeners,
        // adapter or observers are attached.
        arguments?.getParcelable<NewAdRuleDetailBean>("new_ad_rule")?.let {
            ruleDetail = it
        } ?: return
        val account = UserAccountManager.findCurrentAccount()
        // When no current account exists, calling toString on the null value gives the text
        // "null", and that text becomes the symbol.
        currencySymbol = account?.currencySymbol.toString()

        // Every list request built from `cache` is scoped to this rule's id.
        cache["ruleId"] = ruleDetail.id

        binding?.rlInput?.searchContent?.hint = FilterRadioLabels.getLocalizedString(R.string.global_ad_search1)
        binding?.rlInput?.searchContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clearing the text reloads at once and hides the cancel button. Non-empty text only
            // shows the button; searching waits for the keyboard search action.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(binding?.rlInput?.searchContent?.text?.trim().toString())) {
                    reloadData()
                    binding?.rlInput?.cancelAction?.visibility = View.GONE
                } else {
                    binding?.rlInput?.cancelAction?.visibility = View.VISIBLE
                }
            }
        })
        binding?.rlInput?.cancelAction?.setOnClickListener {
            // Setting empty text fires afterTextChanged, and that performs the reload.
            binding?.rlInput?.searchContent?.setText("")
        }
        // 点击键盘的回车搜索
        binding?.rlInput?.searchContent?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 收起键盘
                val imm = requireContext().getSystemService(Service.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden before the blank check, so it closes even when no search
                // runs.
                imm.hideSoftInputFromWindow(
                    binding?.rlInput?.searchContent?.windowToken,
                    0
                )
                if (TextUtils.isEmpty(binding?.rlInput?.searchContent?.text?.trim().toString())) {
                    // Returning false leaves the action unconsumed when the query is blank, so no
                    // reload happens.
                    return@setOnEditorActionListener false
                }
                // 查询
                reloadData()
                true
            } else {
                false
            }
        }

        binding?.btnAdd?.setOnClickListener {
            // Opens the add screen with the same rule and hosting type this fragment received.
            startActivity(Intent(context, NewAdRuleAddActivity::class.java).apply {
                putExtra("new_ad_rule", ruleDetail)
                putExtra("new_ad_page_type", adHostingType)
            })
        }

        // The adapter's mode value is 11 for hosting type 1 and 10 otherwise.
        adapter = NewAdListAdapter(requireContext(), if (adHostingType == 1) {
            11
        } else {
            10
        }, object : NewAdListAdapter.ClickListener {
            // The clicked item is stored in adItem before the dialog code runs, because the
            // dialogs and the observers below all read it. The value passed as `position` is used
            // as the action index 0, 1 or 2.
            override fun onItemClick(position: Int, itemData: NewAdListBean) {
                adItem = itemData
                if (adHostingType == 1) {
                    onFilterSelectedAlt(position)
                } else {
                    onBudgetAction(position)
                }
            }
        })
        // Both `page` and `refresh` are force-unwrapped, so the binding must already exist when
        // this runs.
        setupList(binding?.page!!.list)

        binding?.refresh!!.setOnRefreshListener { reloadData() }

        (viewModel as AdBudgetViewModel).errorMessage.observe(
            this
        ) {
            showError()
        }
        (viewModel as AdBudgetViewModel).hostingStatus.observe(
            this
        ) {
            // A false status shows a conflict toast. True goes on to set hosting using the stored
            // adItem's id, type and status.
            if (!it) {
                Ama4sellerUtils.showToast(requireContext(), FilterRadioLabels.getLocalizedString(R.string.ai_ad_list_action_enable_conflict))
                return@observe
            }
            (viewModel as AdBudgetViewModel).setHosting(adItem.campaignId, adItem.type, adItem.getStatus())
        }
        (viewModel as AdBudgetViewModel).campaignInfo.observe(
            this
        ) {
            // Only a campaign with fixedEnabled equal to 0 gets batch hosting, sent as a
            // one-element id list. Any other value only shows a message.
            if (it.fixedEnabled == 0) {
                (viewModel as AdBudgetViewModel).setBudgetBatchHosting(arrayListOf<Any>(adItem.campaignId), adItem.getStatus())
            } else {
                Ama4sellerUtils.showToast(
                    requireContext(),
                    FilterRadioLabels.getLocalizedString(R.string.ad_budget_list_msgbox1)
                )
            }
        }
        (viewModel as AdBudgetViewModel).operationResult.observe(
            this
        ) {
            // A finished operation refreshes the list with the current search text but keeps the
            // scroll position, unlike reloadData.
            applySearchKey()
        }
        (viewModel as AdBudgetViewModel).budgetUsed.observe(
            this
        ) {
            budgetLimit = it
        }

        // A saved rule anywhere in the app triggers a reload of this list until onDestroyView
        // disposes the subscription.
        disposables = RxEventBus.observeEvents(AdRuleSavedEvent::class.java).subscribe {
            reloadData()
        }
    }

    /**
     * Row most recently clicked. Starts as an empty bean, so the observers act on it only after a
     * click has replaced it.
     */
    var adItem: NewAdListBean = NewAdListBean()

    /**
     * Syncs the trimmed search text into `cache`: empty text removes the key so no filter is sent.
     * It then calls reload and refreshView.
     */
    private fun applySearchKey() {
        val key = binding!!.rlInput.searchContent.text?.trim().toString()
        if (TextUtils.isEmpty(key)) {
            cache.remove("searchKey")
        } else {
            cache["searchKey"] = key
        }
        reload()
        refreshView()
    }

    /**
     * Maps each filter radio id to a cache entry. An "all" id removes its key so that filter is
     * dropped; running/paused store "enabled"/"paused" for state and 1/0 for opState.
     */
    override fun onDateScopeSelected(id: Int) {
        // 默认 默认无状态
        if (id == R.id.ad_status_all) {
            cache.remove("state")
        } else if (id == R.id.ad_status_running) {
            // 启用
            cache["state"] = "enabled"
        } else if (id == R.id.ad_status_paused) {
            // 暂停
            cache["state"] = "paused"
        } else if (id == R.id.ad_hosting_status_all) {
            // 托管状态
            cache.remove("opState")
        } else if (id == R.id.ad_hosting_status_running) {
            // 启用
            cache["opState"] = 1
        } else if (id == R.id.ad_hosting_status_paused) {
            // 暂停
            cache["opState"] = 0
        }
        reloadData()
    }

    /**
     * Schedule-mode actions. 0 confirms enabling hosting, with wording chosen by whether status is
     * 0; 1 confirms deleting the rule; 2 only shows an info dialog.
     */
    fun onFilterSelectedAlt(index: Int) {
        when (index) {
            0 -> {
                val content = if (adItem.getStatus() == 0) {
                    FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_msgbox3)
                } else {
                    FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_msgbox2)
                }
                Ama4sellerUtils.showConfirmDialog(requireContext(),
                    FilterRadioLabels.getLocalizedString(R.string.global_confirm),
                    FilterRadioLabels.getLocalizedString(R.string.global_button_cancel),
                    "",
                    content,
                    object : OnIndexChangedListener {
                        override fun onIndexChanged(position: Int) {
                            // Only dialog index 1 triggers the view-model call; any other index
                            // closes without action.
                            if (position == 1) {
                                (viewModel as AdBudgetViewModel).enableHosting(adItem.campaignId, adItem.type)
                            }
                        }
                    })
            }
            1 -> Ama4sellerUtils.showConfirmDialog(requireContext(),
                FilterRadioLabels.getLocalizedString(R.string.global_confirm),
                FilterRadioLabels.getLocalizedString(R.string.global_button_cancel),
                "",
                FilterRadioLabels.getLocalizedString(R.string.global_msgbox_recheck1),
                object : OnIndexChangedListener {
                    override fun onIndexChanged(position: Int) {
                        if (position == 1) {
                            (viewModel as AdBudgetViewModel).deleteAdRule(adItem.campaignId, adItem.type)
                        }
                    }
                })
            2 -> Ama4sellerUtils.showOkDialog(
                requireContext(),
                FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_msgbox1)
            )
        }
    }

    /**
     * Budget-mode version of onFilterSelectedAlt, using the budget-specific enable and delete
     * calls and a message that includes the original budget.
     */
    fun onBudgetAction(type: Int) {
        when (type) {
            0 -> {
                val content = if (adItem.getStatus() == 0) {
                    // For example, symbol "$" and originalBudget 20 fill the format argument as
                    // "$20".
                    String.format(
                        FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_msgbox3),
                        "$currencySymbol${adItem.originalBudget}"
                    )
                } else {
                    String.format(
                        FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_msgbox2),
                        "$currencySymbol${adItem.originalBudget}"
                    )
                }
                // The limit applies only when status is not 0. With number 5 and limit 5, the
                // over-limit dialog shows and the method returns. With number 4, the confirm
                // dialog opens.
                if (null != budgetLimit && adItem.getStatus() != 0) {
                    budgetLimit?.let {
                        if (it.number >= it.limit) {
                            Ama4sellerUtils.showOkDialog(
                                requireContext(),
                                FilterRadioLabels.getLocalizedString(R.string.adjust_budget_list_msgbox4)
                            )
                            return
                        }
                    }
                }
                Ama4sellerUtils.showConfirmDialog(requireContext(),
                    FilterRadioLabels.getLocalizedString(R.string.global_confirm),
                    FilterRadioLabels.getLocalizedString(R.string.global_button_cancel),
                    "",
                    content,
                    object : OnIndexChangedListener {
                        override fun onIndexChanged(position: Int) {
                            if (position == 1) {
                                (viewModel as AdBudgetViewModel).enableBudgetHosting(adItem.campaignId)
                            }
                        }
                    })
            }
            1 -> Ama4sellerUtils.showConfirmDialog(requireContext(),
                FilterRadioLabels.getLocalizedString(R.string.global_confirm),
                FilterRadioLabels.getLocalizedString(R.string.global_button_cancel),
                "",
                FilterRadioLabels.getLocalizedString(R.string.global_msgbox_recheck1),
                object : OnIndexChangedListener {
                    override fun onIndexChanged(position: Int) {
                        if (position == 1) {
                            (viewModel as AdBudgetViewModel).deleteBudgetRule(adItem.campaignId)
                        }
                    }
                })
            2 -> Ama4sellerUtils.showOkDialog(
                requireContext(),
                FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_msgbox1)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops event-bus reloads from reaching a destroyed view.
        if (null != disposables && !disposables!!.isDisposed) {
            disposables?.dispose()
        }
    }

    override fun bindEvents() {

    }

    /**
     * Writes paging into `cache` with a fixed page size of 10. Budget mode also refreshes the used
     * count that onBudgetAction checks. The refresh spinner stays on until hideLoading or
     * showEmptyState clears it.
     */
    override fun refreshView() {
        cache["currentPage"] = page
        cache["pageSize"] = 10
        if (adHostingType == 1) {
            (viewModel as AdBudgetViewModel).loadNewAdActivities(cache)
        } else {
            (viewModel as AdBudgetViewModel).loadBudgetActivities(cache)
            (viewModel as AdBudgetViewModel).loadBudgetUsedCount()
        }
        binding!!.refresh.isRefreshing = true
    }

    /**
     * Reuses the list when it exists so the base fragment keeps the same instance. It then
     * registers two filter popups, hosting status then ad status, tied to the filterTypeOne and
     * filterTypeTwo buttons.
     */
    override fun initDateBean() {
        if (hasSortParameterBeans()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_new_ad_hosting_status_select
            hostActionId = R.id.filter_type_one
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
        })
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_new_ad_status_select
            hostActionId = R.id.filter_type_two
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
        })
    }

    override fun hideLoading() {
        binding!!.refresh.isRefreshing = false
    }

    /**
     * Errors show the empty state instead of a separate error view.
     */
    override fun showError() {
        showEmptyState()
    }

    /**
     * Stops the spinner and hides the list. The empty layout is inflated once, and later calls
     * only make it visible again.
     */
    override fun showEmptyState() {
        binding?.refresh?.isRefreshing = false
        if (!this::emptyView.isInitialized) {
            emptyView = binding!!.page.empty.inflate()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        binding!!.page.list.visibility = View.GONE
    }

    override fun showList() {
        if (this::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
        binding!!.page.list.visibility = View.VISIBLE
    }

    /**
     * Only sets the localized labels of the two filter buttons; no listeners are attached here.
     */
    override fun initListeners() {
        binding?.filterTypeOne?.text =
            FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_title2)
        binding?.filterTypeTwo?.text =
            FilterRadioLabels.getLocalizedString(R.string.global_ad_status)
    }

    /**
     * Same search-key sync as applySearchKey, but it also scrolls the list back to the top before
     * requesting data.
     */
    override fun reloadData() {
        val key = binding?.rlInput?.searchContent?.text?.trim().toString()
        if (TextUtils.isEmpty(key)) {
            cache.remove("searchKey")
        } else {
            cache["searchKey"] = key
        }
        reload()
        // 滚到到顶部
        binding?.page?.list?.smoothScrollToPosition(0)
        refreshView()
    }

}
