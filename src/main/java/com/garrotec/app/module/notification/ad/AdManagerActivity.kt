/*
 * Shows a paged list of ad notices filtered by a date range and a shop selection, with dates
 * always resolved in the current account's time zone. initViews sets the zone, a default 30-day
 * custom range, the adapter, the shop popup and an account-change subscription. Pull to refresh, a
 * preset day, a picked custom range, a popup confirm and an account switch all go through
 * refreshData, which resets paging and calls loadData. loadData turns timeBean into start and end
 * timestamps and sends them to the view model. showList, showEmptyView and hideLoading switch
 * between the list, the empty view and the refresh spinner, and onDestroy undoes the shop
 * assignment and disposes the subscription.
 */
package com.garrotec.app.module.notification.ad

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ad.notice.AdNoticeAdapter
import ad.notice.AdNoticeViewModel
import com.garrotec.app.R
import com.garrotec.app.base.BasePageWithFilterActivity
import app.base.RxEventBus
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutCommonListShipmentRemainderBinding
import app.event.AccountChangeEvent2
import app.event.FilterCallback
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.shop.select.ShopSelectPopup
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.DeviceUtils
import io.reactivex.disposables.Disposable

class AdManagerActivity : BasePageWithFilterActivity<AdNoticeBean, LayoutCommonListShipmentRemainderBinding>(),
    FilterCallback {
    /**
     * Recomputed from timeBean by every loadData call and used only to fill params.
     */
    private var startTimestamp=""
    private var endTimestamp=""
    /**
     * Reused across loads; each loadData overwrites all four keys, so no value from an earlier
     * page or range survives.
     */
    private val params=HashMap<String,Any>()

    private var popup : ShopSelectPopup? =null

    /**
     * Account-change subscription made in initViews and disposed in onDestroy.
     */
    private var disposables: Disposable?=null

    /**
     * Inflated on the first empty result; showList checks isInitialized because the list can load
     * before any empty result has occurred.
     */
    lateinit var mEmpty: View

    /**
     * The first call inflates the empty layout; later calls only make the inflated view visible
     * again. The spinner is stopped here too, because onError also ends in this method.
     */
    override fun showEmptyView() {
        binding.mRefresh.isRefreshing=false

        if(!this::mEmpty.isInitialized){
            mEmpty=binding.mEmptyLayout.inflate()
        }else{
            mEmpty.visibility=View.VISIBLE
        }
        binding.mList.visibility=View.GONE
    }

    /**
     * scope true means a single preset day taken from dateScope (0 for today, 1 for yesterday, as
     * set in onDateRangeSelected). Otherwise the custom startDate..endDate range is used, and
     * endOfNextDayMillis computes the end bound. Each call requests one page of 10 items at
     * pageIndex.
     */
    override fun loadData() {
        //时间应始终按照目标站点时区解析并传递。
        if (timeBean.scope) {
            //日期模式 天
            startTimestamp = DateUtils.dateMillisInZone(timeBean.dateScope, timeZone)
            endTimestamp = DateUtils.dateEndMillisInZone(timeBean.dateScope, timeZone)
        } else {
            //日期模式 自定义
            startTimestamp = DateUtils.dayStartMillis(timeBean.startDate, timeZone)
            endTimestamp = DateUtils.endOfNextDayMillis(timeBean.endDate, timeZone)
        }
        params["currentPage"]=pageIndex
        params["pageSize"]=10
        params["startTimestamp"]= startTimestamp
        params["endTimestamp"]= endTimestamp

        (viewModel as AdNoticeViewModel).loadMultiAdNotices(params)
        // The spinner starts after the request is issued; hideLoading or showEmptyView stops it.
        binding.mRefresh.isRefreshing=true
    }

    override fun hideLoading() {
        binding.mRefresh.isRefreshing=false
    }

    override fun onRefresh() = refreshData()

    /**
     * resetPage must run before loadData so that params carries the first page and not the next
     * one.
     */
    fun refreshData() {
        resetPage()
        binding.mList.smoothScrollToPosition(0)
        loadData()
    }

    override fun onError() {
        showEmptyView()
    }
    /**
     * A custom range opens the picker with request code 1000 and reloads only when
     * onActivityResult delivers dates. Today and yesterday switch to single-day mode and reload at
     * once. Any other id also reloads, with timeBean unchanged.
     */
    override fun onDateRangeSelected(rangeType: Int) {
        if (rangeType == R.id.self_define_day) {
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "ad")
            intent.putExtra("is_multi", true)
            intent.putExtra("timezoneId", timeZone)
            startActivityForResult(intent, 1000)
        } else if (rangeType == R.id.last_today) {
            timeBean.dateScope = 0
            timeBean.scope = true
        } else if (rangeType == R.id.last_yester_day) {
            timeBean.dateScope = 1
            timeBean.scope = true
        }
        if (rangeType != R.id.self_define_day) {
            refreshData()
        }
    }
    override fun showList() {
        if(this::mEmpty.isInitialized){
            mEmpty.visibility=View.GONE
        }
        binding.mList.visibility=View.VISIBLE
    }

    /**
     * The existing list is cleared if there is one; otherwise a new list is created. In both cases
     * the list ends with exactly one entry, the multi-select date filter attached to
     * tv_time_filter.
     */
    override fun initData2() {
        if (hasSortParameters()) {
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

    /**
     * Does nothing before initPopup has run or while the popup is already open; otherwise it
     * clears the popup's state with reset and anchors it to the toolbar.
     */
    private fun showPopup(){
        if(popup!=null){
            if(!popup!!.isShowing) {
                popup!!.reset()
                popup!!.showAt(toolBar)
            }
        }
    }

    override fun initViews() {
        UserAccountManager.let {
            // 确保使用的是当前站点的时区
            timeZone = it.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
            // assignShop here is paired with recoverShop in onDestroy.
            it.getCurrentAccount()?.assignShop()
        }
        // Must come after the time zone is set, because both default dates are computed in that
        // zone. 29 days ago through today gives a 30-day inclusive range, which tvTimeFilter then
        // shows.
        timeBean= IntentTimeBean().apply {
            this.scope = false
            this.startDate = DateUtils2.getDaysAgoInZone(29, timeZone)
            this.endDate = DateUtils2.getTodayInZone(timeZone)
        }

        // 手动设置筛选栏间距
        val padding = DeviceUtils.dp2pxFloat(10).toInt()
        binding.filter.llFilter.setPadding(padding, padding, padding, padding)
        binding.filter.llFilter.setBackgroundResource(R.color.home_bg_color)

        binding.filter.tvTimeFilter.text=String.format(getString(R.string.start_to_end),timeBean.startDate,timeBean.endDate)
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdNoticeViewModel::class.java)
        @Suppress("UNCHECKED_CAST")
        mAdapter = AdNoticeAdapter(this) as app.base.BaseRecyclerAdapter<AdNoticeBean>

        binding.filter.tvFilter.setOnClickListener {
            showPopup()
        }
        // The popup is created here, after the click listener is set; showPopup checks for null,
        // so a click that comes first is ignored.
        initPopup()
        bindListWithLoad(binding.mList)
        binding.mRefresh.setOnRefreshListener {
            refreshData()
        }
        //账号切换
        disposables = RxEventBus.instance.observeEvents(AccountChangeEvent2::class.java)
            .subscribe { onAccountChanged() }

    }

    /**
     * Confirming a shop selection reloads the list from the first page; the two strings passed to
     * onConfirm are not used.
     */
    private fun initPopup(){
        popup= ShopSelectPopup(this,"ad-manager", 3)
        popup?.setDropdownView(binding.filter.tvFilter)
        //监听确定，回调，刷新列表
        popup!!.setCallback(object : ShopSelectPopup.OnConfirmListener {
            override fun onConfirm(sumStr: String?, shopStr: String?) {
                refreshData()
            }
        })
    }

    /**
     * The back arrow first closes an open shop popup and stays on the page; only a press with no
     * popup open runs onBeforeFinish, hides the keyboard and finishes.
     */
    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.ad_notification_title)
        toolBar.setNavigationOnClickListener {
            if(popup!=null&&popup!!.isShowing){
                popup!!.dismiss()
                return@setNavigationOnClickListener
            }
            onBeforeFinish()
            hideKeyboard()
            finish()
        }
    }

    /**
     * 账号切换后按当前站点时区刷新列表
     */
    private fun onAccountChanged(){
        // Only the zone changes; timeBean keeps its dates, which loadData then converts in the new
        // zone. As in initViews, America/Los_Angeles is used when the account or its time zone is
        // missing.
        timeZone = UserAccountManager.getCurrentAccount()?.userInfo?.timezone ?: "America/Los_Angeles"
        refreshData()
        popup?.refreshCurrency(this)
    }

    /**
     * Acts only when resultCode is 1000 and both START_DATE and END_DATE are present: it updates
     * the label, switches to custom-range mode and reloads. Any other result leaves the filter
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1000 && data != null) {
            val startDate = data.getStringExtra("START_DATE")
            val endDate = data.getStringExtra("END_DATE")
            if (startDate != null && endDate != null) {
                binding.filter.tvTimeFilter.text = String.format(getString(R.string.start_to_end), startDate, endDate)
                timeBean.scope = false
                timeBean.startDate = startDate
                timeBean.endDate = endDate
                refreshData()
            }
        }
    }

    /**
     * Clears the selected shop ids and restores the shop that initViews assigned; the account
     * subscription is disposed only if it is still live.
     */
    override fun onDestroy() {
        super.onDestroy()
        UserAccountManager.apply {
            setSelectedShopIds("")
            getCurrentAccount()?.recoverShop()
        }
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }
}
