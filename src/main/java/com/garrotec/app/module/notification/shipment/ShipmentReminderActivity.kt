/*
 * Shows a paged list of shipment reminders across shops for a date range, with a shop filter popup
 * and a date filter. initViews sets a default range of the last 30 days and wires up the view
 * model, adapter, filter popup and account-change subscription. loadData turns timeBean into start
 * and end timestamps and asks ShipmentSkuViewModel for one page. Tapping a row looks up its SKU,
 * and the lookup result opens ShipSkuActivity with a resolved date range. Account changes, filter
 * confirmation, preset dates and custom dates all reload from page 1, and onDestroy undoes the
 * shop selection and drops the subscription.
 */
package com.garrotec.app.module.notification.shipment

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BasePageWithFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutCommonListShipmentRemainderBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.product.management.shipment.sku.ShipSkuActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.StringCallback
import app.base.RxEventBus
import app.event.AccountChangeEvent2
import app.event.FilterCallback
import io.reactivex.disposables.Disposable
import app.shop.select.ShopSelectPopup
import app.shipmentreminder.ShipmentReminderAdapter
import app.shipmentreminder.ShipmentSkuViewModel

/**
 * 多站-发货提醒界面
 */
class ShipmentReminderActivity : BasePageWithFilterActivity<ShipmentReminderBean, LayoutCommonListShipmentRemainderBinding>(), FilterCallback {

    /**
     * Empty-state view inflated from the stub on the first showEmptyView. Later calls only toggle
     * its visibility, so showList must check isInitialized first.
     */
    lateinit var mEmpty: View
    private var filterPopup: ShopSelectPopup? = null
    private var startTime = ""
    private var endTime = ""
    private var disposable: Disposable? = null
    /**
     * Reused across loads; each loadData overwrites all four keys, so no value from an earlier
     * page or range is left behind.
     */
    private val requestParams = HashMap<String, Any>()
    override fun showEmptyView() {
        binding.mRefresh.isRefreshing = false
        if (!this::mEmpty.isInitialized) {
            mEmpty = binding.mEmptyLayout.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.mList.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.mRefresh.isRefreshing = false
    }

    override fun onRefresh() {
        reloadPage()
    }

    override fun initViews() {
        // Without a current account nothing is set up, so timeBean, viewModel and mAdapter stay
        // unset for any later callback.
        if (null == UserAccountManager.getCurrentAccount()) return
        // Copies localShopId into singleShopId for this screen; onDestroy calls recoverShop on the
        // account to undo it.
        UserAccountManager.getCurrentAccount()!!.singleShopId = UserAccountManager.getCurrentAccount()!!.localShopId
        timeZone = UserAccountManager.getCurrentAccount()!!.userInfo.timezone
        timeBean = IntentTimeBean().apply {
            this.scope = false
            // The default range is 30 days inclusive: from 29 days ago through today, both in the
            // account's time zone.
            this.startDate = DateUtils2.getDaysAgoInZone(29, timeZone)
            this.endDate = DateUtils2.getTodayInZone(timeZone)
        }
        // 设置时间显示
        binding.filter.tvTimeFilter.text = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
        // 初始化viewModel
        viewModel = ViewModelProvider.NewInstanceFactory().create(ShipmentSkuViewModel::class.java)
        // 初始化adapter
        mAdapter = ShipmentReminderAdapter(this)
        (mAdapter as ShipmentReminderAdapter).bindClick(object : StringCallback {
            override fun onResult(value: String) {
                // The lookup asks for page 1 with page size 1, so at most one SKU matching the
                // tapped value comes back, and it arrives through shipmentSkuData.
                val params = HashMap<String, Any>()
                params["isShare"] = 0
                params["searchKey"] = value
                params["currentPage"] = 1
                params["pageSize"] = 1
                (viewModel as ShipmentSkuViewModel).loadShipmentSkuList(params)
            }
        })
        // 初始化多站-多店铺的筛选框
        initFilterPopup()
        bindListWithLoad(binding.mList)
        binding.mRefresh.setOnRefreshListener {
            // 下拉刷新
            reloadPage()
        }
        // 多站-多店铺筛选框的点击事件
        binding.filter.tvFilter.setOnClickListener {
            showFilterPopup()
        }
        // 查询sku信息回调
        (viewModel as ShipmentSkuViewModel).shipmentSkuData.observe(this, {
            it?.apply {
                // 跳转到sku详情，带上当前筛选的时间
                val intent = Intent(this@ShipmentReminderActivity, ShipSkuActivity::class.java)
                intent.putExtra("bean", this)
                // A preset scope is turned into explicit dates for the next screen. Scope 0 gives
                // today to today and 1 gives yesterday to yesterday. Any other value N runs from N
                // days ago to yesterday, so N=7 covers seven days ending yesterday.
                if (timeBean.scope) {
                    val dateBean = IntentTimeBean()
                    when (timeBean.dateScope) {
                        0 -> {
                            dateBean.startDate = DateUtils2.getTodayInZone(timeZone)
                            dateBean.endDate = DateUtils2.getTodayInZone(timeZone)
                        }
                        1 -> {
                            dateBean.startDate = DateUtils2.getDaysAgoInZone(1, timeZone)
                            dateBean.endDate = DateUtils2.getDaysAgoInZone(1, timeZone)
                        }
                        else -> {
                            dateBean.endDate = DateUtils2.getDaysAgoInZone(1, timeZone)
                            dateBean.startDate = DateUtils2.getDaysAgoInZone(timeBean.dateScope, timeZone)
                        }
                    }
                    dateBean.scope = false
                    intent.putExtra("DATE_TIME", dateBean)
                } else {
                    intent.putExtra("DATE_TIME", timeBean)
                }
                startActivity(intent)
            } ?: let { // 如果结果为空，就显示一个提示，不进行跳转
                Ama4sellerUtils.showToast(this@ShipmentReminderActivity, "not found")
            }
        })
        (viewModel as ShipmentSkuViewModel).loadStateHolder.observe(this, {
            // 数据回调后，结束下拉刷新的状态
            binding.mRefresh.isRefreshing = false
        })
        // 注册店铺切换广播
        disposable = RxEventBus.observeEvents(AccountChangeEvent2::class.java).subscribe {
            // Uses !!, so an account must exist whenever this event arrives. The new time zone is
            // stored before reloadPage so that loadData computes timestamps in it.
            UserAccountManager.getCurrentAccount()!!.apply {
                timeZone = this.userInfo.timezone
            }
            reloadPage()
            filterPopup?.refreshCurrency(this@ShipmentReminderActivity)
        }
    }

    private fun reloadPage() {
        // Resets to page 1 and empties the adapter before loading, so rows from the old range or
        // shop are not mixed with the new ones.
        pageIndex = 1
        mAdapter.clearItems()
        loadData()
    }

    override fun onError() {
        showEmptyView()
    }

    override fun initToolbar() {
        super.initToolbar()
        // 标题的设置
        this.titleView.text = getString(R.string.shipment_notification_title)
        toolBar.setNavigationOnClickListener {
            onBackClick()
        }
    }

    private fun onBackClick() {
        // 窗口打开，拦截点击事件
        if (null != filterPopup && filterPopup!!.isShowing) {
            filterPopup!!.dismiss()
        } else {
            onBeforeFinish()
            hideKeyboard()
            finish()
        }
    }

    override fun onDateRangeSelected(viewId: Int) {
        when (viewId) {
            R.id.self_define_day -> {
                startActivityForResult(Intent(this, DatePickerActivity::class.java).apply {
                    putExtra("arg_intent_package", "operation")
                    putExtra("timezoneId", timeZone)
                    putExtra("is_multi", true)
                }, 1000)
            }
            R.id.last_today -> {
                // dateScope 0 and 1 match the today and yesterday cases that loadData and the SKU
                // jump read.
                timeBean.dateScope = 0
                timeBean.scope = true
            }
            R.id.last_yester_day -> {
                timeBean.dateScope = 1
                timeBean.scope = true
            }
        }
        // 自定义日期不调用筛选条件
        if (viewId != R.id.self_define_day) {
            onRefresh()
        }
    }

    private fun showFilterPopup() {
        filterPopup?.also {
            if (it.isShowing) {
                return
            }
            // 每次打开，都还原状态
            it.reset()
            it.showAt(toolBar!!)
        }
    }

    private fun initFilterPopup() {
        ShopSelectPopup(this, "operation-inbound-shipment", 2).apply {
            setDropdownView(binding.filter.tvFilter)
            setCallback(object : ShopSelectPopup.OnConfirmListener {
                override fun onConfirm(sum: String?, content: String?) {
                    onRefresh()
                }
            })
            filterPopup = this
        }
    }

    override fun showList() {
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.mList.visibility = View.VISIBLE
    }

    override fun initData2() {
        // An existing sort list is cleared and reused rather than replaced, so it ends up holding
        // only this one date-select entry.
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = arrayListOf()
        }
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_notice_date_select
            hostActionId = R.id.tv_time_filter
            groupId = R.id.days_group
            outside = R.id.date_type_outside
            isMulti = true
        })
    }

    override fun loadData() {
        if (timeBean.scope) {
            // With a preset scope, both timestamps come from dateScope. Otherwise they come from
            // the chosen dates, with the end taken from endOfNextDayMillis of endDate.
            startTime = DateUtils.dateMillisInZone(timeBean.dateScope, timeZone)
            endTime = DateUtils.dateEndMillisInZone(timeBean.dateScope, timeZone)
        } else {
            startTime = DateUtils.dayStartMillis(timeBean.startDate, timeZone)
            endTime = DateUtils.endOfNextDayMillis(timeBean.endDate, timeZone)
        }
        requestParams["currentPage"] = pageIndex
        requestParams["pageSize"] = 10
        requestParams["startTimestamp"] = startTime
        requestParams["endTimestamp"] = endTime
        (viewModel as ShipmentSkuViewModel).loadMultiShipmentRemainder(requestParams)
        // The refresh spinner is turned off again by the loadStateHolder observer, hideLoading or
        // showEmptyView.
        binding.mRefresh.isRefreshing = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The check is on resultCode, not requestCode, so the picker has to finish with 1000 as
        // its result code for a new range to apply.
        if (resultCode == 1000 && data != null) {
            val startDate = data.getStringExtra("START_DATE") ?: return
            val endDate = data.getStringExtra("END_DATE") ?: return
            binding.filter.tvTimeFilter.text = String.format(getString(R.string.start_to_end), startDate, endDate)
            binding.mRefresh.isRefreshing = true
            timeBean.scope = false
            timeBean.startDate = startDate
            timeBean.endDate = endDate
            reloadPage()
            // Called after reloadPage so the date filter views reflect the custom range that was
            // just applied.
            refreshDateViews()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the selected shop ids and restores the account's shop changed in initViews. The
        // subscription is disposed so that no reload runs after the activity is gone.
        UserAccountManager.setSelectedShopIds("")
        UserAccountManager.getCurrentAccount()?.recoverShop()
        if (null != disposable && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }
}
