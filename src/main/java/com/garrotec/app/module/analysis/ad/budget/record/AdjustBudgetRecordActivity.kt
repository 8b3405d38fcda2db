/*
 * Lists budget-adjustment log records, 10 per page, filtered by a date range and a record state.
 * onPreInit seeds timeBean as a single day from the "pushDate" extra and turns the "type" extra
 * into a campaign type string. initViews then resolves the shop's marketplace and time zone and
 * creates the view model and adapter. A filter choice or a custom date-picker result changes
 * timeBean or stateFilter, then calls refreshList, which resets paging and reloads through
 * loadLogs.
 */
package com.garrotec.app.module.analysis.ad.budget.record

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.event.FilterCallback
import app.marketplace.MarketplaceUtils
import com.garrotec.app.R
import com.garrotec.app.base.BasePageWithFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutCommonListShipmentRemainderBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import app.ad.budget.AdjustBudgetRecordAdapter
import app.ad.budget.AdLogViewModel as AdjustBudgetRecordViewModel

/**
 * 广告预算记录列表
 */
class AdjustBudgetRecordActivity : BasePageWithFilterActivity<Any, LayoutCommonListShipmentRemainderBinding>(), FilterCallback {

    /**
     * Stays null until the first showEmptyView inflates mEmptyLayout; after that, calls only
     * toggle its visibility.
     */
    private var emptyView: View? = null

    // 0-失败 -1-全部
    private var stateFilter = 0
    /**
     * The same map is sent on every load; only currentPage, pageSize and state are written to it
     * here.
     */
    private val requestParams: HashMap<String, Any> = HashMap()
    /**
     * Set in onPreInit from the "type" extra and passed both to the adapter and to loadLogs.
     */
    private var campaignType : String = "ad_campaign"
    private var shopId : String = ""

    override fun onPreInit() {
        super.onPreInit()
        val pushDate = intent?.getStringExtra("pushDate") ?: ""
        val bean = IntentTimeBean()
        bean.apply {
            // scope false goes with explicit startDate and endDate, as in onActivityResult; the
            // preset ranges set scope true with a dateScope day count instead.
            scope = false
            startDate = pushDate
            endDate = pushDate
        }
        timeBean = bean
        // For example, 10 gives "ad_portfolio" and 12 gives "ad_target"; any other value,
        // including the default -1 when the extra is missing, gives "ad_campaign".
        val type = intent.getIntExtra("type", -1)
        campaignType = when(type) {
            10 -> "ad_portfolio"
            12 -> "ad_target"
            else -> "ad_campaign"
        }
    }

    override fun initViews() {
        val currentAccount = UserAccountManager.getCurrentAccount()
        // With no current account, the lookup uses local shop id 0.
        val localShopId = currentAccount?.localShopId ?: 0
        shopId = UserAccountManager.getMarketplaceIdByShopId(localShopId)
        // timeZone is passed to the date picker in onDateRangeSelected.
        timeZone = MarketplaceUtils.getTimeZoneId(shopId)
        binding.filter.llFilter.setPadding(DeviceUtils.dp2pxFloat(10).toInt(), DeviceUtils.dp2pxFloat(10).toInt(), DeviceUtils.dp2pxFloat(10).toInt(), DeviceUtils.dp2pxFloat(10).toInt())
        binding.filter.llFilter.setBackgroundResource(R.color.home_bg_color)
        // Shows the seeded dates. Later preset choices do not update this text; only a custom
        // range result in onActivityResult does.
        binding.filter.tvFilter.text = String.format(getString(R.string.start_to_end), timeBean.startDate, timeBean.endDate)
        // NewInstanceFactory.create builds a new instance directly instead of one kept in the
        // activity's ViewModelStore; loadData casts it back to this type.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdjustBudgetRecordViewModel::class.java)
        mAdapter = AdjustBudgetRecordAdapter(this, campaignType, shopId)
        bindListWithLoad(binding.mList)
        binding.mRefresh.setOnRefreshListener {
            refreshList()
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ADBUDGET_PAGE_HISTORY_LIST)
    }

    /**
     * One callback serves both filter groups. Date presets set dateScope in days (0 today, 1
     * yesterday, 7, 15, 30) with scope true, and rb_all and rb_fail set stateFilter to -1 or 0.
     */
    override fun onDateRangeSelected(dateRange: Int) {
        if (dateRange == R.id.self_define_day) {
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "ad")
            intent.putExtra("is_multi", true)
            intent.putExtra("timezoneId", timeZone)
            // Uses request code 1000; the reload for a custom range waits for onActivityResult.
            startActivityForResult(intent, 1000)
        } else if (dateRange == R.id.last_today) {
            timeBean.apply {
                dateScope = 0
                scope = true
            }
        } else if (dateRange == R.id.last_yester_day) {
            timeBean.apply {
                dateScope = 1
                scope = true
            }
        } else if (dateRange == R.id.last_seven_day) {
            timeBean.apply {
                dateScope = 7
                scope = true
            }
        } else if (dateRange == R.id.last_fifteen_day) {
            timeBean.apply {
                dateScope = 15
                scope = true
            }
        } else if (dateRange == R.id.last_thirty_day) {
            timeBean.apply {
                dateScope = 30
                scope = true
            }
        } else if (dateRange == R.id.rb_all) {
            stateFilter = -1
        } else if (dateRange == R.id.rb_fail) {
            stateFilter = 0
        }
        // Every other id, including ids that none of the branches above match, reloads at once.
        if (dateRange != R.id.self_define_day) {
            refreshList()
        }
    }

    override fun initData2() {
        // Clearing an existing list keeps repeated calls from adding the same two popup entries
        // again. The first entry is the single-choice date popup anchored on tv_filter; the second
        // is anchored on tv_time_filter.
        if (hasSortParameters()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_date_select
            hostActionId = R.id.tv_filter
            groupId = R.id.days_group
            outside = R.id.date_type_outside
            isMulti = false
        })
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_adjust_budget_record_sort
            hostActionId = R.id.tv_time_filter
            groupId = R.id.sort_type_group
            outside = R.id.date_type_outside
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The check is on resultCode, not requestCode, against 1000. Any other result, or a
        // missing START_DATE or END_DATE, returns without a reload.
        if (resultCode == 1000 && data != null) {
            val startDate = data.getStringExtra("START_DATE") ?: return
            val endDate = data.getStringExtra("END_DATE") ?: return
            binding.filter.tvFilter.text = String.format(getString(R.string.start_to_end), startDate, endDate)
            timeBean.apply {
                scope = false
                this.startDate = startDate
                this.endDate = endDate
            }
        } else {
            return
        }
        refreshList()
    }

    override fun loadData() {
        // pageIndex comes from the base class, and resetPage in refreshList resets it.
        requestParams["currentPage"] = pageIndex
        requestParams["pageSize"] = 10
        // A stateFilter of -1 removes the key so no state is sent; any other value, such as the
        // default 0, is sent as state.
        if (stateFilter == -1) {
            requestParams.remove("state")
        } else {
            requestParams["state"] = stateFilter
        }
        val model = viewModel as AdjustBudgetRecordViewModel
        model.loadLogs(timeBean, requestParams, campaignType)
        // The spinner starts after the request is issued; hideLoading and showEmptyView stop it.
        binding.mRefresh.isRefreshing = true
    }

    override fun showList() {
        emptyView?.visibility = View.GONE
        binding.mList.visibility = View.VISIBLE
    }

    /**
     * The refresh spinner is stopped here, so onError, which delegates to this method, stops it
     * too.
     */
    override fun showEmptyView() {
        binding.mRefresh.isRefreshing = false
        if (emptyView == null) {
            emptyView = binding.mEmptyLayout.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.mList.visibility = View.GONE
    }

    override fun onError() {
        showEmptyView()
    }

    override fun hideLoading() {
        binding.mRefresh.isRefreshing = false
    }

    override fun onRefresh() = refreshList()

    fun refreshList() {
        resetPage()
        // resetPage must run before loadData so that the first page is requested; scrolling to the
        // top keeps the view in line with the reloaded list.
        binding.mList.smoothScrollToPosition(0)
        loadData()
    }
}
