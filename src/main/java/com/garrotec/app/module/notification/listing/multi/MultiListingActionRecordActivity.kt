/*
 * Shows a paged, pull-to-refresh list of listing notifications, filtered by a date range and a
 * shop selection popup. initViews must run first. It sets the account time zone, a default 30-day
 * range, the repository view model, the adapter, the popup and an account-change subscription.
 * Date choices, shop confirmation, swipe and account changes all go through onRefresh. onRefresh
 * resets paging and calls loadData, which turns timeBean into start and end timestamps in
 * queryParams and asks the repository to load. onDestroy undoes the shop-id swap and disposes the
 * subscription.
 */
package com.garrotec.app.module.notification.listing.multi

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BasePageWithFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutInboundShipmentListBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.notification.listing.ListingNotificationBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import app.base.RxEventBus
import app.event.AccountChangeEvent2
import app.event.FilterCallback
import io.reactivex.disposables.Disposable
import app.shop.select.ShopSelectPopup
import app.notification.ListingNoticeRepository
import app.notification.MultiListingNoticeAdapter
import java.util.ArrayList
import java.util.HashMap

class MultiListingActionRecordActivity :
    BasePageWithFilterActivity<ListingNotificationBean, LayoutInboundShipmentListBinding>(), FilterCallback {
    /**
     * Inflated on the first empty result only. Later empty results just make it visible again.
     */
    lateinit var mEmpty: View
    private var popup: ShopSelectPopup? = null
    private var disposables: Disposable? = null
    /**
     * Reused across loads. Each load overwrites the two timestamp keys.
     */
    private val queryParams = HashMap<String, Any>()
    private var startTimestamp: String = ""
    private var endTimestamp: String = ""

    override fun loadData() {
        // When scope is true, dateScope is a relative day (0 or 1, set in onDateRangeSelected).
        // Otherwise the explicit startDate and endDate strings are used.
        if (timeBean.scope) {
            startTimestamp = DateUtils.dateMillisInZone(timeBean.dateScope, timeZone)
            endTimestamp = DateUtils.dateEndMillisInZone(timeBean.dateScope, timeZone)
        } else {
            startTimestamp = DateUtils.dayStartMillis(timeBean.startDate, timeZone)
            endTimestamp = DateUtils.endOfNextDayMillis(timeBean.endDate, timeZone)
        }
        queryParams["startTimestamp"] = startTimestamp
        queryParams["endTimestamp"] = endTimestamp
        // Skips the request while viewModel is unset. This happens when initViews returned early
        // for lack of an account.
        if (this.isViewModelInitialized()) {
            (viewModel as ListingNoticeRepository).loadListingNotices(queryParams)
            binding.mRefresh.isRefreshing = true
        }
    }

    private fun initPopup() {
        popup = ShopSelectPopup(this, "operation-listing-manage")
        popup?.setDropdownView(binding.filter.tvFilter)
        // Any confirmation reloads from the first page. The arguments are not used.
        popup?.setCallback(object : ShopSelectPopup.OnConfirmListener {
            override fun onConfirm(sum: String?, content: String?) {
                onRefresh()
            }
        })
    }

    private fun showPopup() {
        popup?.run {
            // Only opens when the popup is closed, and resets it before showing.
            if (!isShowing) {
                reset()
                showAt(toolBar!!)
            }
        }
    }

    override fun hideLoading() {
        binding.mRefresh.isRefreshing = false
    }

    override fun showEmptyView() {
        binding.mRefresh.isRefreshing = false
        // The list is hidden in both branches, and showList reverses this.
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.mEmptyLayout.inflate()
        } else mEmpty.visibility = View.VISIBLE
        binding.mList.visibility = View.GONE
    }

    override fun onRefresh() {
        // Paging is reset before loadData, so the request starts from the first page.
        resetPage()
        binding.mList.smoothScrollToPosition(0)
        loadData()
    }

    override fun initViews() {
        val manager = UserAccountManager
        // With no current account, nothing below runs: no adapter, listeners, popup or view model.
        if (manager.getCurrentAccount() == null) return
        val currentAccount = manager.getCurrentAccount()!!

        // Stores localShopId in singleShopId. onDestroy copies it back.
        currentAccount.singleShopId = manager.getCurrentAccount()!!.localShopId
        timeZone = manager.getCurrentAccount()!!.userInfo.timezone

        //默认是最近的30天
        val intentBean = IntentTimeBean().apply {
            scope = false
            startDate = DateUtils2.getDaysAgoInZone(29, timeZone)
            endDate = DateUtils2.getTodayInZone(timeZone)
        }
        timeBean = intentBean
        binding.filter.tvTimeFilter.text =
            getString(R.string.start_to_end).format(timeBean.startDate, timeBean.endDate)

        // Built directly by NewInstanceFactory, so the instance is not retained by a
        // ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ListingNoticeRepository::class.java)
        mAdapter = MultiListingNoticeAdapter(this)
        initPopup()
        bindListWithLoad(binding.mList)
        binding.filter.tvFilter.setOnClickListener {
            showPopup()
        }
        binding.mRefresh.setOnRefreshListener {
            onRefresh()
        }
        binding.mRefresh.isRefreshing = true
        // On account change, re-reads the time zone and reloads with the existing timeBean. The
        // disposable is kept so onDestroy can dispose it.
        RxEventBus.instance.observeEvents(AccountChangeEvent2::class.java)
            .subscribe {
                timeZone = UserAccountManager.getCurrentAccount()!!.userInfo.timezone
                onRefresh()
                popup?.refreshCurrency(this)
            }.apply {
                disposables = this
            }
    }

    override fun onError() {
        showEmptyView()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.listing_notification_title)
        // Back first closes an open popup. Only a second press leaves the screen.
        toolBar.setNavigationOnClickListener {
            if (popup?.isShowing == true) {
                popup?.dismiss()
            } else {
                onBeforeFinish()
                hideKeyboard()
                finish()
            }
        }
    }

    /**
     * Custom range opens the picker, and its result arrives in onActivityResult. Today and
     * yesterday switch timeBean to relative mode with dateScope 0 or 1.
     */
    override fun onDateRangeSelected(dateType: Int) {
        when {
            dateType == R.id.self_define_day -> {
                val intent = Intent(this, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "operation")
                intent.putExtra("timezoneId", timeZone)
                intent.putExtra("is_multi", true)
                startActivityForResult(intent, 1000)
            }
            dateType == R.id.last_today -> {
                timeBean.let {
                    it.dateScope = 0
                    it.scope = true
                }
            }
            dateType == R.id.last_yester_day -> {
                timeBean.let {
                    it.dateScope = 1
                    it.scope = true
                }
            }
        }
        // Any id except custom reloads immediately, including ids not matched above. Custom waits
        // for the picker result.
        if (dateType != R.id.self_define_day) {
            onRefresh()
        }
    }

    override fun showList() {
        if (::mEmpty.isInitialized) mEmpty.visibility = View.GONE
        binding.mList.visibility = View.VISIBLE
    }

    override fun initData2() {
        if (hasSortParameters()) {
            // The list is reset so it holds only the single date-select entry below.
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }

        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_notice_date_select
            hostActionId = R.id.tv_time_filter
            groupId = R.id.days_group
            outside = R.id.date_type_outside
            isMulti = true
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches on resultCode 1000. If either date extra is missing, the method returns without
        // changing the filter.
        if (resultCode == 1000 && null != data) {
            val start = data.getStringExtra("START_DATE") ?: return
            val end = data.getStringExtra("END_DATE") ?: return
            binding.filter.tvTimeFilter.text =
                getString(R.string.start_to_end).format(start, end)
            timeBean.let {
                it.scope = false
                it.startDate = start
                it.endDate = end
            }
            onRefresh()
            refreshDateViews()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UserAccountManager.let { manager ->
            manager.setSelectedShopIds("")
            manager.getCurrentAccount()?.let { it.localShopId = it.singleShopId }
        }
        disposables?.let { it ->
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}
