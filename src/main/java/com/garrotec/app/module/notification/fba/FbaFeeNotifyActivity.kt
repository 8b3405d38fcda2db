/*
 * Lists FBA fee change notices page by page, filtered by date range, shop selection and a search
 * keyword, and opens an order overview for a tapped item. Every filter change goes through
 * reloadPage, which resets paging, scrolls to the top and calls loadData. loadData builds
 * queryParams from the search box and page state and asks FbaFeeViewModel for fee changes, while
 * the base class shows either the list or the empty view. Tapping an item asks the same view model
 * for an order overview, and resultLiveData then starts OrderOverviewDetailActivity with the first
 * result and the marketplaceId stored at tap time. An account change event reads the timezone
 * again, reloads the list and refreshes the popup's currency.
 */
package com.garrotec.app.module.notification.fba

import android.content.Context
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
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutFbaFeeNotifyBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.orderoverview.detail.OrderOverviewDetailActivity
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.event.AccountChangeEvent2
import app.base.RxEventBus
import io.reactivex.disposables.Disposable
import app.fba.notify.FbaFeeNotifyAdapter
import app.fba.notify.FbaFeeViewModel
import app.shop.select.ShopSelectPopup

/**
 * @desc: Fba费用变更通知
 **/
class FbaFeeNotifyActivity : BasePageWithFilterActivity<FbaFeeNotifyBean, LayoutFbaFeeNotifyBinding>() {
    /**
     * Reused across loads. searchKey is added or removed on each loadData so a cleared search does
     * not linger, while currentPage and pageSize are overwritten every time.
     */
    private val queryParams = HashMap<String, Any>()
    /**
     * Set when an item is tapped and read later by the resultLiveData observer, so the detail
     * screen gets the marketplace of the most recent tap.
     */
    private var marketplaceId = ""
    /**
     * Built in initPopup during initViews. Other code checks isInitialized before touching it.
     */
    private lateinit var popup: ShopSelectPopup
    lateinit var mEmpty: View
    /**
     * Subscription to account change events, disposed in onDestroy.
     */
    private lateinit var disposables: Disposable

    /**
     * The empty layout is inflated only on the first call, and later calls just make it visible
     * again. The list and the top remark bar are hidden in both cases.
     */
    override fun showEmptyView() {
        binding.refresh.isRefreshing = false
        if (!this::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
            mEmpty.findViewById<TextView>(R.id.empty_sub_tip).run {
                visibility = View.VISIBLE
                text = FilterRadioLabels.getLocalizedString(R.string.FBAFeeChanges_introduce_tip)
            }
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.rvList.visibility = View.GONE
        binding.clTop.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.refresh.isRefreshing = false
    }

    override fun initViews() {
        // Falls back to America/Los_Angeles when there is no current account or it has no
        // timezone. The account-change handler repeats the same rule.
        timeZone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone
            ?: "America/Los_Angeles"
        // The default range is the last 7 days, the same value the R.id.last_seven_day branch of
        // onDateRangeSelected sets.
        timeBean = IntentTimeBean().apply {
            dateScope = 7
        }
        viewModel = ViewModelProvider.NewInstanceFactory().create(FbaFeeViewModel::class.java)
        mAdapter = FbaFeeNotifyAdapter(this).apply {
            setOnItemSelectedListener { order: String, marketplaceId: String, pos: Int ->
                binding.refresh.isRefreshing = true
                // Stored before the fetch starts so the observer can pass it along with the
                // overview result.
                this@FbaFeeNotifyActivity.marketplaceId = marketplaceId
                (viewModel as FbaFeeViewModel).fetchOrderOverview(
                    order,
                    timeBean,
                    marketplaceId,
                    pos
                )
            }
        }
        initViews3()
        bindListWithLoad(binding.rvList)
        (viewModel as FbaFeeViewModel).resultLiveData.observe(this) {
            binding.refresh.isRefreshing = false
            // An empty result shows a no-data toast and opens nothing. Otherwise only the first
            // element is passed to the detail screen.
            if (it.isEmpty()) {
                Ama4sellerUtils.showToast(
                    this,
                    FilterRadioLabels.getLocalizedString(R.string.global_nodata)
                )
                return@observe
            }
            val intent = Intent(this@FbaFeeNotifyActivity, OrderOverviewDetailActivity::class.java)
            intent.putExtra("intent_order_overview", it.first())
            intent.putExtra("marketplaceId", marketplaceId)
            startActivity(intent)
        }

        // On an account switch the timezone is read again before reloadPage, so the new query uses
        // it. The popup is refreshed only if initPopup has already run.
        disposables =
            RxEventBus.observeEvents(AccountChangeEvent2::class.java)
                .subscribe { event: AccountChangeEvent2 ->
                    timeZone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone
                        ?: "America/Los_Angeles"
                    reloadPage()
                    if (::popup.isInitialized) {
                        popup.refreshCurrency(this)
                    }
                }
    }

    override fun onError() {
        showEmptyView()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._REAL_TIME_WARNING_FBAFulfillmentFee_change)
        toolBar.setNavigationOnClickListener {
            // Back dismisses an open shop popup first. The screen is left only when no popup is
            // showing.
            if (this::popup.isInitialized && popup.isShowing) {
                popup.dismiss()
            } else {
                onBeforeFinish()
                hideKeyboard()
                finish()
            }
        }
    }

    /**
     * Preset ranges set dateScope to the number of days back (0 for today, 1 for yesterday, up to
     * 30) with scope true, then reload at once. The custom range opens DatePickerActivity instead,
     * and the reload waits for its result in onActivityResult.
     */
    override fun onDateRangeSelected(dateRangeId: Int) {
        if (dateRangeId == R.id.last_today) {
            timeBean.apply {
                dateScope = 0
                scope = true
            }
        } else if (dateRangeId == R.id.last_yester_day) {
            timeBean.apply {
                dateScope = 1
                scope = true
            }
        } else if (dateRangeId == R.id.last_seven_day) {
            timeBean.apply {
                dateScope = 7
                scope = true
            }
        } else if (dateRangeId == R.id.last_fifteen_day) {
            timeBean.apply {
                dateScope = 15
                scope = true
            }
        } else if (dateRangeId == R.id.last_thirty_day) {
            timeBean.apply {
                dateScope = 30
                scope = true
            }
        } else if (dateRangeId == R.id.self_define_day) {
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("timezoneId", timeZone)
            intent.putExtra("is_multi", true)
            startActivityForResult(intent, 1000)
        }
        if (dateRangeId != R.id.self_define_day) {
            reloadPage()
        }
    }

    /**
     * Mirror of showEmptyView. The empty view is hidden only if it was ever inflated.
     */
    override fun showList() {
        binding.refresh.isRefreshing = false
        binding.rvList.visibility = View.VISIBLE
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.clTop.visibility = View.VISIBLE
    }

    override fun initData2() {
        // Reuses the existing list when there is one. Either way, it ends holding exactly one
        // date-select entry.
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(SortParameterBean().apply {
            this.inflaterLayoutId = R.layout.layout_sort_date_select4
            this.hostActionId = R.id.tv_filter2
            this.groupId = R.id.days_group
            this.outside = R.id.date_type_outside
            this.isMulti = true
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A custom range is applied only when both START_DATE and END_DATE are present. Setting
        // scope to false switches timeBean from a day count to these explicit dates, and the list
        // reloads before the date labels are refreshed.
        if (resultCode == 1000) {
            val startDate = data?.getStringExtra("START_DATE") ?: return
            val endDate = data.getStringExtra("END_DATE") ?: return
            timeBean.apply {
                scope = false
                this.startDate = startDate
                this.endDate = endDate
            }
            reloadPage()
            refreshDateViews()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shop selection held in UserAccountManager when this screen is destroyed.
        UserAccountManager.setSelectedShopIds("")
        if (this::disposables.isInitialized && !disposables.isDisposed) {
            disposables.dispose()
        }
    }

    private fun initViews3() {
        binding.refresh.setOnRefreshListener {
            reloadPage()
        }
        binding.icFilter.tvFilter3.visibility = View.GONE
        binding.icFilter.llEditText.visibility = View.VISIBLE
        binding.icFilter.tvFilter.visibility = View.GONE
        initPopup()
        binding.icFilter.tvFilter1.setOnClickListener {
            showPopup()
        }
        binding.tvTopRemark.text = FilterRadioLabels.getLocalizedString(R.string.FBAFeeChanges_introduce_tip)
        // While the remark is expanded, pull-to-refresh is disabled. Folding it enables refresh
        // again.
        binding.tvUnfold.setOnClickListener {
            binding.tvTopRemark.isSingleLine = false
            binding.tvFold.visibility = View.VISIBLE
            binding.tvUnfold.visibility = View.GONE
            binding.refresh.isEnabled = false
        }
        binding.tvFold.setOnClickListener {
            binding.tvTopRemark.isSingleLine = true
            binding.tvFold.visibility = View.GONE
            binding.tvUnfold.visibility = View.VISIBLE
            binding.refresh.isEnabled = true
        }
        binding.icFilter.searchContent.hint =
            FilterRadioLabels.getLocalizedString(R.string._COMMON_PLACEHOLDER_SEARCH_PRODUCT)
        binding.icFilter.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Clearing the box, or leaving only spaces, reloads the unfiltered list at once.
            // Typing text does not reload; a keyword search runs only from the keyboard's search
            // action.
            override fun afterTextChanged(s: Editable?) {
                val text = binding.icFilter.searchContent.text.toString().trim()
                if (TextUtils.isEmpty(text)) {
                    reloadPage()
                    binding.icFilter.cancelAction.visibility = View.GONE
                } else {
                    binding.icFilter.cancelAction.visibility = View.VISIBLE
                }
            }
        })
        binding.icFilter.cancelAction.setOnClickListener {
            binding.icFilter.searchContent.setText("")
        }
        binding.icFilter.searchContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.icFilter.searchContent.windowToken, 0)
                val text = binding.icFilter.searchContent.text.toString().trim()
                // An empty keyword returns false, so the action is not consumed and nothing
                // reloads.
                return@setOnEditorActionListener if (TextUtils.isEmpty(text)) {
                    false
                } else {
                    reloadPage()
                    true
                }
            }
            false
        }
        // The guide link depends on whether the current account is a dot-com user. Having no
        // account counts as not being one.
        binding.tvContact.setOnClickListener {
            val isDot =
                UserAccountManager.findCurrentAccount()?.userInfo?.isDotComUser() ?: false
            val targetUrl = if (isDot) {
                FilterRadioLabels.getLocalizedString(R.string.help_com_FBAFeeChanges_Reimbursement_guide)
            } else {
                FilterRadioLabels.getLocalizedString(R.string.help_cn_FBAFeeChanges_Reimbursement_guide)
            }
            Ama4sellerUtils.openWebUrl(this, targetUrl)
        }
    }

    private fun initPopup() {
        // Confirming a selection in the popup reloads the list. The sum and content arguments are
        // not used here.
        popup = ShopSelectPopup(
            this,
            "operation-fba-fee-change-alert"
        ).apply {
            setDropdownView(binding.icFilter.tvFilter1)
            setCallback(object : ShopSelectPopup.OnConfirmListener {
                override fun onConfirm(sum: String?, content: String?) {
                    reloadPage()
                }
            })
        }
    }

    /**
     * Scroll failures are swallowed so that loadData still runs.
     */
    private fun reloadPage() {
        resetPage()
        try {
            binding.rvList.scrollToPosition(0)
        } catch (e: Exception) {
        }
        loadData()
    }

    /**
     * reset() is called before each show, and nothing happens while the popup is already showing.
     */
    private fun showPopup() {
        if (this::popup.isInitialized && !popup.isShowing) {
            popup.reset()
            popup.showAt(toolBar)
        }
    }

    /**
     * The keyword is trimmed, so whitespace-only input sends no searchKey. pageIndex comes from
     * the base class and is sent as currentPage, with the page size fixed at 10.
     */
    override fun loadData() {
        val keyword = binding.icFilter.searchContent.text.toString().trim()
        if (keyword.isNotEmpty()) {
            queryParams["searchKey"] = keyword
        } else {
            queryParams.remove("searchKey")
        }
        queryParams["currentPage"] = pageIndex
        queryParams["pageSize"] = 10
        (viewModel as FbaFeeViewModel).fetchFeeChanges(queryParams, timeBean, timeZone)
    }
}
