/*
 * Shows a paged list of change records for one ad target and lets the user pick their date range.
 * initView reads the time range, keyword flag and target JSON from the activity intent, then wires
 * up the view model, adapter, pull-to-refresh and an RxBus subscription. onLoadData builds the
 * request from those fields and the current page. The first load and each preset date pick post
 * the shared time range on RxBus so other fragments follow it, and ranges posted by other
 * fragments trigger a reload here. showEmpty and showList swap between the list and an empty view.
 */
package com.garrotec.app.module.analysis.ad.manager.target.detail.record

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.SortFilterFragment as BaseListFragment2
import com.garrotec.app.base.RxBus
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdTargetDetailRecordFragmentBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import app.event.AdTimeFragmentHolder as TimeChangeEvent

class AdTargetRecordFragment :
    BaseListFragment2<AdTargetRecordBean, LayoutAdTargetDetailRecordFragmentBinding>() {

    private var emptyView: View? = null
    private var isKeyword = false
    private var disposables: Disposable? = null
    private var stringJson = ""
    private var adManagerBean = AdManagerBean()
    private val requestParams = HashMap<String, Any>()

    /**
     * Restarts from the first page and scrolls to the top so the reloaded data replaces the old
     * list.
     */
    private fun refreshData() {
        resetPage()
        binding.list.smoothScrollToPosition(0)
        loadData()
    }

    override fun showEmpty() {
        binding.refreshLoading.isRefreshing = false
        if (emptyView == null) {
            // The empty view is inflated on first use and kept; later calls only make it visible
            // again.
            emptyView = binding.empty.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun stopRefreshing() {
        binding.refreshLoading.isRefreshing = false
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        refreshData()
        // Announces the starting range so other listeners of the time event take it up; this
        // fragment's own subscriber ignores it.
        RxBus.post(TimeChangeEvent(this, timeBean!!))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    override fun initView() {
        // timeBean is read before the string_json checks, so it is set even when they return
        // early; without the extra it defaults to a 7-day scope.
        timeBean = activity?.intent?.getParcelableExtra("time") ?: IntentTimeBean().apply { dateScope = 7 }
        isKeyword = activity?.intent?.getBooleanExtra("is_keyword", false) ?: false
        stringJson = activity?.intent?.getStringExtra("string_json") ?: return
        if(stringJson.isEmpty()){
            return
        }
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdTargetRecordViewModel::class.java)
        adManagerBean = Gson().fromJson(stringJson, AdManagerBean::class.java)
        adapter = AdTargetRecordAdapter(requireContext(), UserAccountManager.getCurrentAccount()?.marketPlaceId?:"")
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        setupList(binding.list)
        binding.refreshLoading.setOnRefreshListener {
            refreshData()
        }
        disposables = RxBus.toObservable(TimeChangeEvent::class.java).subscribe {
            // Skips events from any AdTargetRecordFragment so its own posts do not cause a second
            // reload.
            if (it.fragment is AdTargetRecordFragment) {
                return@subscribe
            }
            timeBean = it.timeBean
            refreshData()
        }
    }

    override fun onEmpty() {
        showEmpty()
    }

    override fun onDateSelected(id: Int) {
        // Each preset writes its day count into the shared timeBean, sets scope and posts the
        // range for other fragments; for example, last_fifteen_day gives dateScope 15. The reload
        // itself comes from the refreshData call below, since this fragment's subscriber ignores
        // its own event.
        if (id == R.id.last_today) {
            // 今天
            timeBean!!.dateScope = 0
            timeBean!!.scope = true
            RxBus.post(TimeChangeEvent(this, timeBean!!))
        } else if (id == R.id.last_yester_day) {
            // 昨天
            timeBean!!.dateScope = 1
            timeBean!!.scope = true
            RxBus.post(TimeChangeEvent(this, timeBean!!))
        } else if (id == R.id.last_seven_day) {
            // 最近七天
            timeBean!!.dateScope = 7
            timeBean!!.scope = true
            RxBus.post(TimeChangeEvent(this, timeBean!!))
        } else if (id == R.id.last_fifteen_day) {
            // 最近15天
            timeBean!!.dateScope = 15
            timeBean!!.scope = true
            RxBus.post(TimeChangeEvent(this, timeBean!!))
        } else if (id == R.id.last_thirty_day) {
            // 最近30天
            timeBean!!.dateScope = 30
            timeBean!!.scope = true
            RxBus.post(TimeChangeEvent(this, timeBean!!))
        } else if (id == R.id.self_define_day) {
            // 自定义
            // 跳转时间选择页面,选择后返回当前
            val i = Intent(requireContext(), DatePickerActivity::class.java)
            i.putExtra("arg_intent_package", "ad")
            val userBean = UserAccountManager.getCurrentAccount()
            // Only an explicit false from showAdArchiveView adds the limit_day extra; a missing
            // account or missing user info leaves it out.
            if (userBean?.userInfo?.showAdArchiveView() == false) {
                i.putExtra("limit_day", 541)
            }
            // The custom range is picked in DatePickerActivity under request code 1000, so no
            // reload happens here.
            startActivityForResult(i, 1000)
        }
        if (id != R.id.self_define_day) {
            refreshData()
        }
    }

    override fun showList() {
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    override fun initSortOptions() {
        if (hasSortList()) {
            // Rebuilding the list on each call keeps exactly one sort option, the date range
            // selector bound to tv_filter.
            sortList.clear()
        } else {
            sortList = ArrayList<SortParameterBean>()
        }
        sortList.add(
            SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_sort_ad_date_select
                hostActionId = R.id.tv_filter
                groupId = R.id.days_group
                outside = R.id.date_type_outside
            }
        )
    }

    override fun onLazyLoad() {
    }

    override fun onLoadData() {
        setupFilter(binding.tvFilter)
        // requestParams is reused across loads and each put overwrites the previous value, so
        // currentPage always holds the page being requested.
        requestParams.put("entityType",if (isKeyword) "KEYWORD" else "PRODUCT_TARGETING")
        requestParams.put("campaignId",adManagerBean.campaignId)
        requestParams.put("targetId", adManagerBean.id)
        requestParams.put("currentPage", currentPage)
        requestParams.put("pageSize", 10)
        (viewModel as AdTargetRecordViewModel).loadRecords(requestParams,timeBean)
        // stopRefreshing and showEmpty are the places in this fragment that clear the spinner
        // again.
        binding.refreshLoading.setRefreshing(true)
    }
}
