/*
 * Lists ad campaigns ten per page, filtered by a search keyword plus state and opState choices,
 * and records which campaigns the user ticks through the adapter's selection callback. The confirm
 * button then acts by pageType: 1 passes the chosen campaign ids to NewAdRuleSaveActivity, any
 * other value saves the rule for those campaigns through the view model. filterParams is shared by
 * every reload, so a change to one filter keeps the others. Any AdRuleSavedEvent on the event bus
 * closes this screen, and a successful save here posts one before finishing.
 */
package com.garrotec.app.module.analysis.ad.adjustment.rule.add

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BasePageWithFilterActivity
import app.base.RxEventBus
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutNewAdRuleApplyBinding
import com.garrotec.app.module.analysis.ad.adjustment.list.NewAdListBean
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.NewAdRuleDetailBean
import com.garrotec.app.util.FilterRadioLabels
import ad.rule.apply.AdBudgetViewModel as NewAdRuleApplyViewModel
import app.event.AdRuleSavedEvent
import io.reactivex.disposables.Disposable

class NewAdRuleAddActivity : BasePageWithFilterActivity<NewAdListBean, LayoutNewAdRuleApplyBinding>(){
    /**
     * Read in onPreInit; 1 chooses loadNewAdActivities, the "next" label and opening the save
     * screen, other values the budget loader, the apply label and saveBudgetRule.
     */
    private var pageType = 1
    /**
     * Keys used: state, opState, searchKey, currentPage and pageSize; entries persist between
     * loads until explicitly removed.
     */
    private val filterParams = HashMap<String, Any>()
    private val campaignParams = HashMap<String, Any>()
    lateinit var mEmpty: View
    private lateinit var ruleDetail: NewAdRuleDetailBean
    private var disposables: Disposable? = null
    /**
     * Replaced wholesale by the adapter callback and emptied on every new search, so a selection
     * never carries over to another result set.
     */
    var selectedList = ArrayList<NewAdListBean>()
    override fun onPreInit() {
        super.onPreInit()
        // Returning here leaves pageType at 1 and ruleDetail unassigned, while initViews reads
        // ruleDetail.id.
        ruleDetail=intent.getParcelableExtra<NewAdRuleDetailBean>("new_ad_rule")?: return
        pageType=intent.getIntExtra("new_ad_page_type",1)
    }

    override fun onFilterReady() {
        super.onFilterReady()
        val parse= FilterRadioLabels
        binding.filterTypeOne.text=parse.getLocalizedString(R.string.ad_schedule_list_title2)
        binding.filterTypeTwo.text=parse.getLocalizedString(R.string.global_ad_status)

    }
    override fun initViews() {
        setupBottomBar()
        // Created directly from the factory, so the instance is not kept in this activity's
        // ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(NewAdRuleApplyViewModel::class.java)
        mAdapter = (NewAdSelectAdapter(this,ruleDetail.id, pageType,object :NewAdSelectAdapter.SelectionListener{
            override fun onSelectionChanged(mList: ArrayList<NewAdListBean>) {
                selectedList=mList
            }
        }))
        val list=binding.page.list
        bindListWithLoad(list)
        binding.rlInput.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Only an emptied box reloads here, so clearing the keyword restores the unfiltered
            // list; non-empty text waits for the keyboard search action.
            override fun afterTextChanged(s: Editable) {
                val content = binding.rlInput.searchContent.text
                val name = content?.trim().toString()
                if (TextUtils.isEmpty(name)) {
                    searchByKeyword()
                    binding.rlInput.cancelAction.visibility = View.GONE
                } else {
                    binding.rlInput.cancelAction.visibility = View.VISIBLE
                }
            }
        })
        binding.rlInput.cancelAction.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides this button and reloads.
            binding.rlInput.searchContent.setText("")
        }
        binding.refresh.setOnRefreshListener {
            searchByKeyword()
        }
        // Returns false for a blank keyword so the action is not consumed; a real keyword reloads
        // from the first page.
        binding.rlInput.searchContent.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    binding.rlInput.searchContent.windowToken, 0
                )
                val content = binding.rlInput.searchContent.text
                val nameText = content?.trim().toString()
                if (TextUtils.isEmpty(nameText)) {
                    return@OnEditorActionListener false
                }
                searchByKeyword()
                return@OnEditorActionListener true
            }
            false
        })
        binding.confirmAction.setOnClickListener {
            if(pageType == 1){
                openSaveActivity()
            }else{
                submitApply()
            }
        }
        (viewModel as NewAdRuleApplyViewModel).operationResult.observe(this,{
            // Any emission, whatever its value, switches to the empty view.
            onError()
        })
        (viewModel as NewAdRuleApplyViewModel).saveResult.observe(this){
            // The event also reaches the subscription below, and any other screen observing it.
            RxEventBus.postEvent(AdRuleSavedEvent())
            finish()
        }
        // Closes this screen whenever any AdRuleSavedEvent is posted; the subscription is disposed
        // in onDestroy.
        disposables =RxEventBus.observeEvents(AdRuleSavedEvent::class.java).subscribe{
            finish()
        }
    }
    private fun setupBottomBar(){
        val parse= FilterRadioLabels
        binding.llTitle.root.visibility=View.VISIBLE
        binding.confirmAction.visibility= View.VISIBLE
        binding.btnAdd.visibility= View.GONE
        binding.rlInput.searchContent.hint=parse.getLocalizedString(R.string.global_ad_search1)
        // Same pageType split as the confirm click: "next" leads to the save screen, the other
        // label applies directly.
        if(pageType == 1){
            binding.confirmAction.text=parse.getLocalizedString(R.string.global_button_next)
        }else{
            binding.confirmAction.text=parse.getLocalizedString(R.string.ad_schedule_template_button3)
        }
    }
    /**
     * Campaign ids become strings, e.g. selected ids 11 and 12 give ["11", "12"]; with nothing
     * selected no screen opens.
     */
    private fun openSaveActivity(){
        val idsArray=ArrayList<String>()
        selectedList.forEach {
            idsArray.add(it.campaignId.toString())
        }
        if(idsArray.size == 0){
            return
        }
        val intent=Intent(this,NewAdRuleSaveActivity::class.java)
        intent.putExtra("new_ad_rule",ruleDetail)
        intent.putExtra("new_ad_type",pageType)
        intent.putStringArrayListExtra("new_ad_ids",idsArray)
        startActivity(intent)
    }
    override fun onError() {
        showEmptyView()
    }
    /**
     * Each choice touches one key only: an "all" choice removes it, state takes "enabled" or
     * "paused", opState takes 1 or 0, then the list reloads from the first page.
     */
    override fun onDateRangeSelected(location: Int) {
        if (location == R.id.ad_status_all) {
            filterParams.remove("state")
        } else if (location == R.id.ad_status_running) {
            filterParams["state"] = "enabled"
        } else if (location == R.id.ad_status_paused) {
            filterParams["state"] = "paused"
        } else if (location == R.id.ad_hosting_status_all) {
            filterParams.remove("opState")
        } else if (location == R.id.ad_hosting_status_running) {
            filterParams["opState"] = 1
        } else if (location == R.id.ad_hosting_status_paused) {
            filterParams["opState"] = 0
        }
        searchByKeyword()
    }
    private fun searchByKeyword() {
        (mAdapter as NewAdSelectAdapter).clearSelection()
        selectedList.clear()
        val content = binding.rlInput.searchContent.text
        val name = content?.trim().toString()
        // A blank keyword removes searchKey rather than sending an empty value.
        if (TextUtils.isEmpty(name)) {
            filterParams.remove("searchKey")
        } else {
            filterParams["searchKey"] = name
        }
        resetPage()
        binding.page.list.smoothScrollToPosition(0)
        loadData()
    }

    override fun showEmptyView() {
        binding.refresh.isRefreshing = false
        if (!this::mEmpty.isInitialized) {
            // The empty layout is inflated once on first use and afterwards only shown or hidden,
            // since a stub inflates only one time.
            mEmpty =binding.page.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.page.list.visibility =View.GONE
    }

    override fun showList() {
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.page.list.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.refresh.isRefreshing = false
    }

    override fun initData2() {
        // Reuses the existing list when present so the two entries below are not appended twice.
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        // First entry ties the hosting-status layout to filter_type_one, whose radio ids
        // onDateRangeSelected maps to opState.
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_new_ad_hosting_status_select
            hostActionId = R.id.filter_type_one//宿主view id
            groupId = R.id.sort_type_group//子view id
            outside = R.id.sort_type_outside//dialog外部点击区域 id
        })
        // Second entry ties the ad-status layout to filter_type_two, mapped to state.
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_new_ad_status_select
            hostActionId = R.id.filter_type_two//宿主view id
            groupId = R.id.sort_type_group//子view id
            outside = R.id.sort_type_outside//dialog外部点击区域 id
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose() // 显式释放
            }
        }
    }

    override fun loadData() {
        // Page index and size are rewritten on every load, so a later page reuses all other
        // filters unchanged.
        filterParams["currentPage"] = pageIndex
        filterParams["pageSize"] = 10
        // Skips loading until initViews has created the view model; the refresh spinner is cleared
        // again by hideLoading or showEmptyView.
        if (isViewModelInitialized()) {
            if(pageType == 1){
                (viewModel as NewAdRuleApplyViewModel).loadNewAdActivities(filterParams)
            }else{
                (viewModel as NewAdRuleApplyViewModel).loadBudgetActivities(filterParams)
            }
            binding.refresh.isRefreshing = true
        }
    }
    /**
     * Sends the selected ids and the rule's rule value under the rule's id; an empty selection
     * sends nothing, and success arrives through the saveResult observer.
     */
    private fun submitApply(){
        val idsArray=ArrayList<String>()
        selectedList.forEach {
            idsArray.add(it.campaignId.toString())
        }
        if(idsArray.size == 0){
            return
        }
        campaignParams["campaignIds"] = idsArray
        campaignParams["rule"]=ruleDetail.rule
        (viewModel as NewAdRuleApplyViewModel).saveBudgetRule(ruleDetail.id.toString(),campaignParams)
    }
}
