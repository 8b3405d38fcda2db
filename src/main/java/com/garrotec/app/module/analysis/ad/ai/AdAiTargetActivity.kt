/*
 * Shows a refreshable, paged list of AI ad plans that can be filtered by shop, date range, sort
 * order and search text, and lets the user open, configure or switch each plan on and off. All
 * query state is kept in timeBean and queryParams, and every filter change goes through reload().
 * reload() resets paging and calls loadData(), which writes the search and paging keys and then
 * asks the view model for the list. initViews sets the defaults, wires the adapter callbacks and
 * observes the view model's LiveData. An account-change subscription refreshes the timezone and
 * reloads, and onDestroy disposes that subscription.
 */
package com.garrotec.app.module.analysis.ad.ai

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.RxEventBus
import com.garrotec.app.base.BasePageWithFilterActivity
import com.garrotec.app.base.SortParameterBean
import app.home.FeatureManager
import app.event.AccountChangeEvent2
import app.shop.select.ShopSelectPopup
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCommonFilterRefreshListBinding
import com.garrotec.app.module.analysis.ad.ai.detail.AdAiTargetDetailActivity
import com.garrotec.app.module.analysis.ad.ai.report.AdAiReportActivity
import com.garrotec.app.module.analysis.ad.ai.setting.AdAiTargetSettingActivity
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.gson.Gson
import contract.IntentContract
import io.reactivex.disposables.Disposable
import java.util.Locale
import adtarget.AdAiTargetAdapter
import adtarget.AdTargetViewModel as AdAiTargetViewModel

class AdAiTargetActivity : BasePageWithFilterActivity<AdAiTargetBean, LayoutCommonFilterRefreshListBinding>() {

    /**
     * Custom date picker launcher. Only result code 1000 carrying both START_DATE and END_DATE is
     * applied; any other result changes nothing.
     */
    private var dateResultLauncher: ActivityResultLauncher<Intent>?=null
    private var popup: ShopSelectPopup?=null
    /**
     * Settings screen launcher. Result code 1000 reloads the list so saved changes appear.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>?=null
    /**
     * Request parameters for fetchAdTargetList. sortType/sortColumn persist between loads, while
     * searchKey, pageSize and currentPage are rewritten on every loadData call.
     */
    private val queryParams: HashMap<String, Any> = HashMap()
    /**
     * Account-change subscription created in initViews and disposed in onDestroy.
     */
    private var disposables: Disposable?=null
    /**
     * True when the target count is null or 0. It is only read the first time the empty view is
     * inflated.
     */
    private var showEmptyTip = true
    /**
     * Empty when the extra is absent; the value is handed as-is to ShopSelectPopup.
     */
    private var shopIds = ""
    private var searchText=""
    /**
     * Inflated lazily from binding.empty on the first showEmptyView call, so showList must check
     * isInitialized before touching it.
     */
    lateinit var mEmpty: View


    /**
     * resetPage runs first so the request starts from the first page instead of appending to the
     * current one.
     */
    private fun reload() {
        resetPage()
        loadData()
    }

    override fun onPreInit() {
        super.onPreInit()
        shopIds = intent.getStringExtra("shopIds") ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.ai_advertising)
        // A back press while the shop popup is open only closes the popup; the next press leaves
        // the screen.
        toolBar.setNavigationOnClickListener {
            if (popup?.isShowing == true) {
                popup?.dismiss()
                return@setNavigationOnClickListener
            }
            onBeforeFinish()
            hideKeyboard()
            finish()
        }
        // The weekly report entry is hidden in permission mode.
        rightMenu.visibility = if(FeatureManager.permissionMode) View.GONE else View.VISIBLE
        rightMenu.text=FilterRadioLabels.getLocalizedString(R.string.ai_ad_weekly_report)
        rightMenu.setOnClickListener {
            startActivity(Intent(this, AdAiReportActivity::class.java))
        }
    }

    override fun initViews() {
        setupViews()
        // NewInstanceFactory builds a plain new instance that is not kept in the activity's
        // ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdAiTargetViewModel::class.java)
        val account = UserAccountManager.getCurrentAccount()
        // The account timezone replaces timeZone only when it is non-null.
        timeZone = account?.userInfo?.timezone?: timeZone
        // Default range is 7 days, the same dateScope the last_seven_day option sets.
        timeBean = IntentTimeBean().apply {
            dateScope = 7
        }
        // Default sort is spend descending, matching the sort_ad_cost_desc option.
        queryParams["sortType"] = "desc"
        queryParams["sortColumn"] = "spend"
        mAdapter = AdAiTargetAdapter(this)
        (mAdapter as AdAiTargetAdapter).bindBack { type, value ->
            val data = value as AdAiTargetBean
            // Callback type 0 opens the detail screen with the current time range, type 2 opens
            // settings with a result launcher, and type 1 toggles the plan's status.
            when (type) {
                0 -> {
                    UserAccountManager.getCurrentAccount()?.assignShop()
                    val intent = Intent(this@AdAiTargetActivity, AdAiTargetDetailActivity::class.java)
                    intent.putExtra("intent_time", timeBean)
                    // The plan is passed as Gson JSON under "detail", the same extra the settings
                    // screen receives.
                    intent.putExtra("detail", Gson().toJson(data))
                    startActivity(intent)
                }
                2 -> {
                    val intent = Intent(this@AdAiTargetActivity, AdAiTargetSettingActivity::class.java)
                    intent.putExtra("detail", Gson().toJson(data))
                    resultLauncher?.launch(intent)
                }
                1 -> {
                    if (isViewModelInitialized()) {
                        val map = HashMap<String, Any>()
                        map["planId"] = data.planId
                        map["planName"] = data.planName
                        map["budget"] = data.planBudget
                        map["acos"] = data.targetAcos
                        map["strategy"] = data.strategy
                        // Switch a suspended plan on and a running plan off; other states are sent unchanged
                        val status=  if(TextUtils.equals("SUSPEND",data.planStatus.uppercase(Locale.ROOT).trim())){
                            "ENABLED"
                        }else if (!TextUtils.equals("ENABLED",data.planStatus.uppercase(Locale.ROOT).trim())){
                            // Other states keep their original casing. For example, " suspend "
                            // becomes "ENABLED", "Enabled" becomes "SUSPEND", and "ARCHIVED" stays
                            // "ARCHIVED".
                            data.planStatus
                        }else{
                            "SUSPEND"
                        }
                        map["status"] = status
                        // If no shop matches the marketplace and seller, shopId becomes 0, which
                        // is still passed to the permission check.
                        val shop = UserAccountManager.findShopByMarketplace(data.marketplaceId, data.sellerId)
                        val shopId = shop?.id?: 0
                        // Saving happens only when the permission check passes. Both ENABLED flags
                        // agree because the unchanged branch can never produce a value that
                        // normalizes to "ENABLED".
                        if ((viewModel as AdAiTargetViewModel).checkAdPermission(this@AdAiTargetActivity, shopId,status.uppercase(Locale.ROOT).trim() == "ENABLED")){
                            (viewModel as AdAiTargetViewModel).saveAdTarget(map,data.productsValue.map{
                                it.sku
                            },shopId,map["status"]=="ENABLED" )
                        }
                    }
                }
            }
        }

        (viewModel as AdAiTargetViewModel).fetchAdTargetCount()
        (viewModel as AdAiTargetViewModel).targetCountLiveData.observe(this, Observer {
            // The flag is recomputed and the list is bound again on every count emission.
            showEmptyTip = it == null || it == 0
            bindListWithLoad(binding.list)
        })
        binding.loading.setOnRefreshListener {
            reload()
        }

        (viewModel as AdAiTargetViewModel).saveResultLiveData.observe(this, Observer {
            // Any emission reloads the list, whatever value it carries.
            reload()
        })
        (viewModel as AdAiTargetViewModel).runningLiveData.observe(this, {
            // A true value shows the "already running" tip with the operate-fail title; false is
            // ignored.
            if (it){
                Ama4sellerUtils.showTipDialog(this, FilterRadioLabels.getLocalizedString(R.string.ai_ad_selectProduct_already_running), FilterRadioLabels.getLocalizedString(R.string._COMMON_OPERATE_FAIL),FilterRadioLabels.getLocalizedString(R.string.poptip_ok))
            }
        })

        disposables = RxEventBus.observeEvents(AccountChangeEvent2::class.java)
            .subscribe {
                // On an account switch the timezone is refreshed, the list reloaded and the
                // popup's currency updated.
                val account2 = UserAccountManager.getCurrentAccount()
                timeZone = account2?.userInfo?.timezone ?: timeZone
                reload()
                popup?.refreshCurrency(this)
            }
    }

    private fun setupViews() {
        binding.icFilter.tvFilter3.visibility=View.GONE
        binding.icFilter.llEditText.visibility=View.VISIBLE
        dateResultLauncher =
            registerForActivityResult(IntentContract()) { result: ActivityResult ->
                if (result.resultCode == 1000 && result.data != null && result.data!!.getStringExtra(
                        "START_DATE"
                    ) != null && result.data!!.getStringExtra("END_DATE") != null
                ) {
                    // The spinner is set before reload, and scope=false makes the request use the
                    // explicit start and end dates instead of dateScope.
                    binding.loading.isRefreshing=true
                    val timeBean = timeBean
                    timeBean.scope = false
                    timeBean.startDate = result.data!!.getStringExtra("START_DATE")
                    timeBean.endDate = result.data!!.getStringExtra("END_DATE")
                    reload()
                    refreshDateViews()
                }
            }
        resultLauncher = registerForActivityResult(IntentContract()) { result: ActivityResult ->
            if (result.resultCode == 1000) {
                reload()
            }
        }
        binding.icFilter.searchContent.setHint(FilterRadioLabels.getLocalizedString(R.string.ai_ad_list_seach))
        binding.icFilter.searchContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // loadData reads the edit box directly rather than this field.
                searchText = binding.icFilter.searchContent.text?.trim().toString()
                // Clearing the box reloads at once and hides the cancel button. Non-empty text
                // only shows the button; searching waits for the keyboard search action.
                if (TextUtils.isEmpty(binding.icFilter.searchContent.text?.trim().toString())){
                    reload()
                    binding.icFilter.cancelAction.visibility=View.GONE
                }else{
                    binding.icFilter.cancelAction.visibility=View.VISIBLE
                }
            }

        })
        binding.icFilter.cancelAction.setOnClickListener {
            // Setting empty text triggers afterTextChanged, which reloads the unfiltered list.
            binding.icFilter.searchContent.setText("")
        }
        // The search action hides the keyboard. An empty query returns false and does not reload,
        // and all other actions are left unhandled.
        binding.icFilter.searchContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(binding.icFilter.searchContent.windowToken, 0)
                return@setOnEditorActionListener if(TextUtils.isEmpty(binding.icFilter.searchContent.text?.trim().toString())){
                    false
                }else{
                    reload()
                    true
                }
            }
            false
        }
        binding.icFilter.tvFilter1.setOnClickListener {
            // The popup is reset and shown below the toolbar only when it is not already showing.
            if (popup?.isShowing != true) {
                popup?.reset()
                popup?.showAt(toolBar)
            }
        }
        initPopup()
    }

    private fun initPopup(){
        // The "ad-ai-plan" tag, 3 and shopIds are passed through unchanged; confirming a selection
        // reloads the list.
        popup = ShopSelectPopup(this, "ad-ai-plan",3,shopIds)
        popup?.setDropdownView(binding.icFilter.tvFilter1)
        popup?.setCallback(object : ShopSelectPopup.OnConfirmListener {
            override fun onConfirm(sum: String?, content: String?) {
                reload()
            }
        })
    }

    /**
     * Both the date-range group and the sort group dispatch here. Date presets set dateScope to a
     * day count with scope=true, and sort ids set sortType/sortColumn. The "clicks_ratio" ids sort
     * by the orders column, and an unmatched id changes nothing but still reloads.
     */
    override fun onDateRangeSelected(resId: Int) {
        when (resId) {
            R.id.last_today -> {
                val timeBean = timeBean
                timeBean.dateScope = 0
                timeBean.scope = true
            }
            R.id.last_yester_day -> {
                val timeBean = timeBean
                timeBean.dateScope = 1
                timeBean.scope = true
            }
            R.id.last_seven_day -> {
                val timeBean = timeBean
                timeBean.dateScope = 7
                timeBean.scope = true
            }
            R.id.last_fifteen_day -> {
                val timeBean = timeBean
                timeBean.dateScope = 15
                timeBean.scope = true
            }
            R.id.last_thirty_day -> {
                val timeBean = timeBean
                timeBean.dateScope = 30
                timeBean.scope = true
            }
            R.id.self_define_day -> {
                val intent = Intent(this, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "ad")
                intent.putExtra("timezoneId", timeZone)
                intent.putExtra("is_multi", true)
                UserAccountManager.getCurrentAccount()?.let {
                    // limit_day is added only when showAdArchiveView returns false. A missing
                    // account or userInfo leaves it out.
                    if (it.userInfo?.showAdArchiveView() == false) {
                        intent.putExtra("limit_day", 541)
                    }
                }
                dateResultLauncher?.launch(intent)
            }
            R.id.clicks_desc -> {
                queryParams["sortType"] = "desc"
                queryParams["sortColumn"] = "clicks"
            }
            R.id.clicks_ratio_desc -> {
                queryParams["sortType"] = "desc"
                queryParams["sortColumn"] = "orders"
            }
            R.id.sort_ad_sales_desc -> {
                queryParams["sortType"] = "desc"
                queryParams["sortColumn"] = "sales"
            }
            R.id.sort_ad_cost_desc -> {
                queryParams["sortType"] = "desc"
                queryParams["sortColumn"] = "spend"
            }
            R.id.sort_ad_acos_desc -> {
                queryParams["sortType"] = "desc"
                queryParams["sortColumn"] = "acos"
            }
            R.id.clicks_ase -> {
                queryParams["sortType"] = "asc"
                queryParams["sortColumn"] = "clicks"
            }
            R.id.clicks_ratio_ase -> {
                queryParams["sortType"] = "asc"
                queryParams["sortColumn"] = "orders"
            }
            R.id.sort_ad_sales_ase -> {
                queryParams["sortType"] = "asc"
                queryParams["sortColumn"] = "sales"
            }
            R.id.sort_ad_cost_ase -> {
                queryParams["sortType"] = "asc"
                queryParams["sortColumn"] = "spend"
            }
            R.id.sort_ad_acos_ase -> {
                queryParams["sortType"] = "asc"
                queryParams["sortColumn"] = "acos"
            }
        }
        // A custom range reloads once the date picker returns
        if (resId != R.id.self_define_day) {
            reload()
        }
    }

    override fun initData2() {
        // An existing list is cleared and reused so repeated calls do not stack duplicate entries.
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        // Date range popup attached to tv_filter2.
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_date_select
            hostActionId = R.id.tv_filter2
            groupId = R.id.days_group
            outside = R.id.date_type_outside
        })
        // Sort popup attached to tv_filter, fixed at 450dp high.
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_new_sort_ad_manager_sort_select
            hostActionId = R.id.tv_filter
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            height = ScreenUtils.dp2pxFloat(450).toInt()
        })
    }

    override fun onError() {
        // A failed load shows the empty view, which also stops the spinner.
        showEmptyView()
    }

    override fun loadData() {
        // The trimmed text comes from the edit box. An empty value removes searchKey so a previous
        // search is not sent again.
        val searchKey = binding.icFilter.searchContent.text?.trim().toString()
        if (TextUtils.isEmpty(searchKey)){
            queryParams.remove("searchKey")
        }else{
            queryParams["searchKey"]=searchKey
        }
        queryParams["pageSize"] = 10
        // pageIndex is whatever resetPage or paging left it at, with 10 rows per request.
        queryParams["currentPage"] = pageIndex
        if (isViewModelInitialized()) {
            (viewModel as AdAiTargetViewModel).fetchAdTargetList(timeBean, timeZone, queryParams)
        }
        // The spinner is turned on even when the view model is not initialized and no request is
        // sent.
        binding.loading.isRefreshing = true
    }

    override fun showEmptyView() {
        binding.loading.isRefreshing = false
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
            // The empty text is set only on first inflation, so later changes to showEmptyTip do
            // not update it.
            if (showEmptyTip) {
                val empty_tip = mEmpty.findViewById<TextView>(R.id.empty_tip)
                empty_tip?.text=FilterRadioLabels.getLocalizedString(R.string.ai_ad_emptyList)
            }
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        // The list is hidden while the empty view shows; showList reverses both.
        binding.list.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.loading.isRefreshing = false
    }

    override fun showList() {
        binding.loading.isRefreshing = false
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The selected shop ids are cleared on UserAccountManager when this screen is destroyed.
        UserAccountManager.setSelectedShopIds("")
        // The account subscription is disposed only if it exists and is not already disposed.
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

}
