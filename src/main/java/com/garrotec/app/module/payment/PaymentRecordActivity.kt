/*
 * Shows a paged payment record list, with summary totals, filtered by date range, search keyword,
 * settled type and a shop popup. initViews sets a default range of the last 140 days in the
 * account's timezone. It then wires every filter control and event-bus subscription to
 * reloadFirstPage, which resets paging and calls loadData. loadData passes the page index,
 * converted dates, keyword and settled type to PaymentRecordViewModel. The view model's summary
 * and error LiveData drive the totals header and the empty view, while the refresh spinner is
 * turned on in loadData and off in hideLoading or showEmptyView.
 */
package com.garrotec.app.module.payment

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BasePageWithFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutPaymentRecord01Binding
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.FilterRadioLabels
import app.base.RxEventBus
import app.event.AccountChangeEvent2
import app.event.RemarkSavedEvent
import io.reactivex.disposables.Disposable
import okhttp3.internal.format
import app.payment.PaymentRecordAdapter
import app.payment.PaymentRecordViewModel
import app.shop.select.ShopSelectPopup

class PaymentRecordActivity :
    BasePageWithFilterActivity<PaymentRecordBean, LayoutPaymentRecord01Binding>() {
    /**
     * Date strings as picked and shown on the date button; startDateText and endDateText are
     * derived from them, so refreshDateParams must run after either changes.
     */
    private var endDate = ""
    private var startDate = ""

    /**
     * Values actually sent to the loader, computed from startDate/endDate by DateFormatUtils in
     * refreshDateParams.
     */
    private var endDateText: String = ""
    private var startDateText: String = ""

    var searchKeyword: String = ""
    /**
     * Empty means no settled filter; onDateRangeSelected sets it to "Open" or "Closed".
     */
    private var settledType: String = ""

    private var extraParam: String = ""

    /**
     * Inflated from binding.empty the first time the empty state is needed, so callers check
     * isInitialized before touching it.
     */
    lateinit var mEmpty: View

    private var filterPopup: ShopSelectPopup? = null

    /**
     * Holds the RemarkSavedEvent subscription; the account-change one is in mDisposables, and both
     * are disposed in onDestroy.
     */
    private var disposables: Disposable? = null
    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_PAYMENT_RECORD)
        toolBar.setNavigationOnClickListener {
            // Back navigation closes an open shop popup first and only leaves the screen when no
            // popup is showing.
            if (filterPopup != null && filterPopup!!.isShowing) {
                filterPopup!!.dismiss()
            } else {
                onBeforeFinish()
                hideKeyboard()
                finish()
            }
        }
    }

    override fun onError() {
        showEmptyView()
    }

    override fun hideLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    override fun showEmptyView() {
        binding.refreshLoading.isRefreshing = false
        // Inflation happens once; later empty states just make the kept view visible again.
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun showList() {
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    private fun observeViewModel() {
        // Converts the dates set in initViews before the view model exists, so the first load uses
        // them.
        refreshDateParams()
        viewModel = ViewModelProvider.NewInstanceFactory()
            .create(PaymentRecordViewModel::class.java)
        mAdapter = PaymentRecordAdapter(this)
        bindListWithLoad(binding.list)
        val viewModel = viewModel as PaymentRecordViewModel
        // Three totals are shown as currency, and the record count is put into the num_total
        // format string.
        viewModel.summaryData.observe(this) {
            binding.tvUnsettledAmount.text = Ama4sellerUtils.formatCurrencyAmount(it.openAmountTotal)
            binding.tvSettledAmount.text = Ama4sellerUtils.formatCurrencyAmount(it.closedAmountTotal)
            binding.tvAmountFailed.text = Ama4sellerUtils.formatCurrencyAmount(it.failedAmountTotal)
            binding.tvTotal.text = format(
                getString(R.string.num_total),
                Ama4sellerUtils.formatInteger(it.total)
            )
        }
        // Any error falls through to onError, which stops the spinner and shows the empty view.
        viewModel.errorLiveData.observe(this) {
            onError()
        }
    }

    private fun initSortPopup() {
        // The popup drops down from sortLeft, and confirming a selection only reloads the first
        // page.
        filterPopup = ShopSelectPopup(this, "business-receipt-records")
        filterPopup?.setDropdownView(binding.filter.sortLeft)
        filterPopup?.setCallback(
            object : ShopSelectPopup.OnConfirmListener {
                override fun onConfirm(
                    sum: String?,
                    content: String?
                ) {
                    reloadFirstPage()
                }
            }
        )
    }

    override fun initData2() {
        // Reuses the existing list when there is one, then registers a single multi-select
        // settled-type group hosted on sort_mid.
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(
            SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_settled_select
                hostActionId = R.id.sort_mid
                groupId = R.id.settled_type_group
                outside = R.id.settled_type_outside
                isMulti = true
            }
        )
    }

    private fun refreshDateParams() {
        startDateText = DateFormatUtils.userDayStartMillis(startDate)
        endDateText = DateFormatUtils.userEndOfNextDayMillis(endDate)
    }

    override fun initViews() {
        initSortPopup()

        // 初始化日期筛选
        val timezone = UserAccountManager.findCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        // Default range: day offset 0 (today) back to offset 140, both computed in that zone.
        endDate = DateUtils2.getDaysAgoInZone(0, timezone)
        startDate = DateUtils2.getDaysAgoInZone(140, timezone)

        binding.search.searchContent.hint = getString(R.string.payment_hint)

        binding.filter.sortRight.text = String.format(
            getString(R.string.start_end_date),
            startDate,
            endDate
        )
        binding.filter.sortRight.setTextSize(8f)
        binding.filter.sortRight.setOnClickListener {
            // Request code 1000, but onActivityResult checks resultCode == 1000, so the picker's
            // result code must be 1000 for the range to apply.
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "review")
            intent.putExtra("timezoneId", UserAccountManager.findCurrentAccount()?.userInfo?.timezone)
            intent.putExtra("is_multi", true)
            startActivityForResult(intent, 1000)
        }

        binding.filter.sortLeft.setOnClickListener {
            toggleSortPopup()
        }

        // Runs after the default dates are set so that refreshDateParams inside it sees them.
        observeViewModel()
        // 搜索文本变化监听
        binding.search.searchContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the text reloads at once without a keyword; typed text only shows the
                // clear button, and the search itself waits for the IME search action.
                searchKeyword = binding.search.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(searchKeyword)) {
                    reloadFirstPage()
                    binding.search.cancelAction.visibility = View.GONE
                } else {
                    binding.search.cancelAction.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // 清空搜索
        binding.search.cancelAction.setOnClickListener {
            // Setting empty text triggers afterTextChanged, which performs the reload.
            binding.search.searchContent.setText("")
        }

        binding.refreshLoading.setOnRefreshListener { reloadFirstPage() }

        binding.search.searchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Hides the keyboard, then returns false for a blank keyword so no reload happens
                // and the action is not consumed.
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.search.searchContent.windowToken, 0)
                val keyword = binding.search.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(keyword)) {
                    return@setOnEditorActionListener false
                }
                searchKeyword = binding.search.searchContent.text?.trim().toString()
                reloadFirstPage()
                return@setOnEditorActionListener true
            }
            false
        }

        // A saved remark reloads the list from page one.
        disposables = RxEventBus.observeEvents(RemarkSavedEvent::class.java)
            .subscribe {
                reloadFirstPage()
            }

        // An account change reloads the list and refreshes the popup's currency display.
        mDisposables = RxEventBus.observeEvents(
            AccountChangeEvent2::class.java
        ).subscribe {
            reloadFirstPage()
            filterPopup?.refreshCurrency(this)
        }
    }

    private fun toggleSortPopup() {
        // If filterPopup is null, the comparison is false, so nothing happens; reset runs before
        // each showing.
        if (filterPopup?.isShowing == false) {
            filterPopup?.reset()
            filterPopup?.showAt(toolBar)
        }
    }

    private var mDisposables: Disposable? = null

    /**
     * Radio ids map to settledType; an unmatched id keeps the previous value but still reloads.
     */
    override fun onDateRangeSelected(id: Int) {
        when (id) {
            R.id.rb_all -> {
                settledType = ""
            }
            R.id.rb_unsettled -> {
                settledType = "Open"
            }
            R.id.rb_settled -> {
                settledType = "Closed"
            }
        }
        reloadFirstPage()
    }

    private fun reloadFirstPage() {
        // Resetting the page and scrolling to the top make the next load replace the list from
        // page one; any scroll exception is ignored so the load still runs.
        resetPage()
        try {
            binding.list.scrollToPosition(0)
        } catch (e: Exception) {
        }
        loadData()
    }

    override fun loadData() {
        // Loads issued before observeViewModel creates the view model are dropped.
        if (isViewModelInitialized()) {
            (viewModel as PaymentRecordViewModel).loadPaymentRecords(
                pageIndex,
                startDateText,
                endDateText,
                searchKeyword,
                settledType
            )
            binding.refreshLoading.isRefreshing = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both extras must be present; if only START_DATE comes back, startDate changes but the
        // label, params and list stay as they were.
        if (resultCode == 1000 && data != null) {
            val startDate = data.getStringExtra("START_DATE")
            if (startDate != null) {
                this.startDate = startDate
                val endDate = data.getStringExtra("END_DATE")
                if (endDate != null) {
                    this.endDate = endDate
                    binding.filter.sortRight.text =
                        String.format(getString(R.string.start_end_date), this.startDate, this.endDate)
                    refreshDateParams()
                    reloadFirstPage()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.let {
            if (!it.isDisposed) it.dispose()
        }
        mDisposables?.let {
            if (!it.isDisposed) it.dispose()
        }
        // Clears the shared selected shop ids so this screen's shop selection is not kept after it
        // closes.
        UserAccountManager.setSelectedShopIds("")
    }
}
