/*
 * Shows a filterable, paged list of listing-compare rows for the current account within a date
 * range. initViews sets a default range and creates the view model, the adapter, the shop popup
 * and the refresh handlers, and it subscribes to account-change events. Every change of shop, date
 * or account goes through onRefresh, which resets the page, scrolls to the top and calls loadData.
 * loadData turns the chosen range into start and end timestamps in the account time zone and sends
 * them, with the page, to the view model. onDestroy clears the selected shop ids, calls
 * recoverShop on the account and disposes the subscription.
 */
package com.garrotec.app.module.notification.listingcompare.multi

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BasePageWithFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutInboundShipmentListBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import app.event.AccountChangeEvent2
import app.event.FilterCallback
import app.base.RxEventBus
import io.reactivex.disposables.Disposable
import app.listing.compare.MultiListingCompareMessageAdapter
import app.listing.compare.MultiListingCompareViewModel
import app.shop.select.ShopSelectPopup

class MultiListingCompareMessageActivity : BasePageWithFilterActivity<MultiListingCompareBean, LayoutInboundShipmentListBinding>(), FilterCallback {
    private var shopSelectPopup: ShopSelectPopup? = null
    private var disposable:Disposable? = null

    /**
     * The same map is reused on every load; each call overwrites all four keys, so no old value
     * carries over between pages.
     */
    private val requestParams: HashMap<String, Any> = HashMap()
    private var startTimestamp = ""
    private var endTimestamp = ""

    private fun initPopup() {
        shopSelectPopup = ShopSelectPopup(this, "business-same-listing")
        shopSelectPopup?.let {
            it.setDropdownView(binding.filter.tvFilter)
            it.setCallback(object : ShopSelectPopup.OnConfirmListener{
                // Confirming in the popup reloads from the first page; the sum and content values
                // are not used here.
                override fun onConfirm(sum: String?, content: String?) {
                    onRefresh()
                }
            })
        }
    }

    /**
     * 空数据显示的View
     */
    lateinit var mEmpty: View

    override fun onError() {
        showEmptyView()
    }

    override fun hideLoading() {
        binding.mRefresh.isRefreshing = false
    }

    override fun showEmptyView() {
        binding.mRefresh.isRefreshing = false
        // Inflated only on the first empty result, since a ViewStub inflates once; later calls
        // just make it visible again.
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.mEmptyLayout.inflate()
            mEmpty.findViewById<TextView>(R.id.empty_tip).text = getString(R.string.listing_compare_no_tip)
            mEmpty.findViewById<ImageView>(R.id.empty_image).setImageResource(R.drawable.no_order_detail_tip)
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.mList.visibility = View.GONE
    }

    override fun showList() {
        // 隐藏 mEmpty
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.mList.visibility = View.VISIBLE
    }

    override fun onRefresh() {
        // Runs before loadData so that the request reads the reset page index.
        resetPage()
        binding.mList.smoothScrollToPosition(0)
        loadData()
    }

    override fun initViews() {
        val account = UserAccountManager
        // With no current account this returns before the view model and adapter exist, and the
        // isViewModelInitialized check in loadData then skips the fetch.
        if (account.getCurrentAccount() == null) {
            return
        }
        val bean = account.getCurrentAccount()!!
        // Points the account at its local shop for this screen; onDestroy later calls recoverShop
        // on the current account.
        bean.singleShopId = account.getCurrentAccount()!!.localShopId
        timeZone = account.getCurrentAccount()!!.userInfo.timezone
        //设置默认时间
        val timeBean = IntentTimeBean()
        // With scope false, loadData uses startDate and endDate instead of dateScope.
        timeBean.scope = false
        timeBean.startDate = DateUtil.getDaysAgoInZone(29,timeZone)
        timeBean.endDate = DateUtil.getTodayInZone(timeZone)
        this.timeBean = timeBean

        binding.filter.tvTimeFilter.text = String.format(getString(R.string.start_to_end),this.timeBean.startDate,this.timeBean.endDate)
        Ama4sellerUtils.logItemClick("重要提醒", "13007", "跟卖提醒")
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiListingCompareViewModel::class.java)
        mAdapter = MultiListingCompareMessageAdapter(this)
        initPopup()
        bindListWithLoad(binding.mList)
        binding.filter.tvFilter.setOnClickListener {
            showFilterPopup()
        }
        binding.mRefresh.setOnRefreshListener {
            onRefresh()
        }
        binding.mRefresh.isRefreshing = true
        // Each account change reads the time zone again before refreshing, so the timestamps
        // follow the new account. The subscription lasts until onDestroy.
        disposable = RxEventBus.instance.observeEvents(AccountChangeEvent2::class.java)
            .subscribe {
            val account = UserAccountManager
            timeZone = account.getCurrentAccount()!!.userInfo.timezone
            onRefresh()
            shopSelectPopup?.refreshCurrency(this)
        }
    }

    private fun showFilterPopup() {
        shopSelectPopup?.let {
            // A popup that is already showing is left alone; otherwise it is reset and shown at
            // the toolbar.
            if (it.isShowing) return
            it.reset()
            it.showAt(toolBar)
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_FOLLOW)
        // The back arrow first closes an open shop popup, and only the next press leaves the
        // screen.
        toolBar.setNavigationOnClickListener {
            val window = shopSelectPopup
            if (window != null && window.isShowing){
                window.dismiss()
                return@setNavigationOnClickListener
            }
            onBeforeFinish()
            hideKeyboard()
            finish()
        }
    }

    override fun onDateRangeSelected(checkedId: Int) {
        // Today and yesterday set dateScope to 0 or 1 with scope true and refresh at once. The
        // custom choice opens the date picker and leaves the refresh to onActivityResult.
        when (checkedId) {
            R.id.last_today -> {
                with(timeBean) {
                    dateScope = 0
                    scope = true
                }
            }
            R.id.last_yester_day -> {
                with(timeBean) {
                    dateScope = 1
                    scope = true
                }
            }
            R.id.self_define_day -> {
                val intent = Intent(this, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "operation")
                intent.putExtra("timezoneId", timeZone)
                intent.putExtra("is_multi", true)
                // The result comes back through onActivityResult, which checks the result code,
                // not this request code.
                startActivityForResult(intent, 1000)
            }
        }
        if (checkedId != R.id.self_define_day){
            onRefresh()
        }
    }

    override fun initData2() {
        // Reuses the existing list or creates a new one, so exactly one date-select entry, tied to
        // tv_time_filter, remains.
        if(hasSortParameters()){
            sortParameterBeans.clear()
        } else{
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // The picker must finish with result code 1000 and both date extras; if either extra is
        // missing, nothing changes.
        if (resultCode == 1000 && intent != null) {
            val startDate = intent.getStringExtra("START_DATE") ?: return
            val endDate = intent.getStringExtra("END_DATE") ?: return
            binding.filter.tvTimeFilter.text = String.format(getString(R.string.start_to_end),startDate,endDate)
            // scope false makes loadData use these explicit dates.
            with(timeBean) {
                scope = false
                this.startDate = startDate
                this.endDate = endDate
            }
            onRefresh()
            refreshDateViews()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UserAccountManager.setSelectedShopIds("")
        UserAccountManager.getCurrentAccount()?.recoverShop()
        // Disposes only a live subscription; a null disposable, left by the early return in
        // initViews, is skipped.
        if (disposable?.isDisposed==false){
            disposable?.dispose()
        }
    }

    override fun loadData() {
        // For example, choosing yesterday gives dateScope 1, and both timestamps come from it. A
        // custom range uses the start of startDate and endOfNextDayMillis of endDate.
        if (timeBean.scope) {
            startTimestamp = DateFormatUtils.dateMillisInZone(timeBean.dateScope, timeZone)
            endTimestamp = DateFormatUtils.dateEndMillisInZone(timeBean.dateScope,timeZone)
        } else {
            startTimestamp = DateFormatUtils.dayStartMillis(timeBean.startDate, timeZone)
            endTimestamp = DateFormatUtils.endOfNextDayMillis(timeBean.endDate, timeZone)
        }
        // pageIndex is read as it stands, so resetPage or the paging listener must set it before
        // this call; the page size stays at 10.
        requestParams["currentPage"] = pageIndex
        requestParams["pageSize"] = 10
        requestParams["startTimestamp"] = startTimestamp
        requestParams["endTimestamp"] = endTimestamp

        // Skips the fetch when initViews returned early without a view model; the spinner is
        // turned on only when a request is actually sent.
        if (isViewModelInitialized()){
            (viewModel as MultiListingCompareViewModel).fetchMessages(requestParams)
            binding.mRefresh.isRefreshing = true
        }
    }

}
