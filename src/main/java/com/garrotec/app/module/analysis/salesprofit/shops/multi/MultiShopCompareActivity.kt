/*
 * Hosts four tab fragments that compare several shops and drives the shared sales query behind
 * them. Changes to the date range, the shop selection or the account all end in loadData, which
 * asks SalesViewModel to load with the current timeBean. When salesData arrives, the result is
 * kept in shopDataMap, the shown-fragment list is cleared and the current tab's fragment is
 * refreshed. Other tabs refresh lazily the first time they are selected after each load. Intent
 * extras read in onPreInit give the starting shop ids and an optional custom date range.
 */
package com.garrotec.app.module.analysis.salesprofit.shops.multi

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutMultiAdOverviewBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.table.MultiShopCompareTableFragment
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import contract.IntentContract
import app.multishop.compare.MultiShopCompareCoreFragment
import app.event.AccountChangeEvent2
import io.reactivex.disposables.Disposable
import app.multishop.compare2.MultiShopCompareFragment
import app.multishop.pie.MultiShopComparePieFragment
import app.shop.select.ShopSelectPopup
import app.chart.TabStyler
import app.sales.viewmodel.SalesViewModel

class MultiShopCompareActivity : BaseFilterActivity<LayoutMultiAdOverviewBinding>() {
    // tab对应的四个fragment
    private lateinit var coreFragment: MultiShopCompareCoreFragment
    private lateinit var tableFragment: MultiShopCompareTableFragment
    private lateinit var lineChartFragment: MultiShopCompareFragment
    private lateinit var pieChartFragment: MultiShopComparePieFragment

    // 事件订阅
    private var disposables: Disposable? = null

    // 已经刷新展示过的fragment
    private var fragments = ArrayList<Fragment>()

    // region 查询条件
    private var startDate = ""
    private var endDate = ""

    // 查询成功的数据
    var shopDataMap = HashMap<String, Any?>()

    // 是否刷新
    var refreshFlag = true

    // 传入的店铺ID
    private var shopIds: String = ""

    // 当前tab位置
    private var tabPosition = 0

    // 筛选店铺
    private var filterPopup: ShopSelectPopup? = null

    // 自定义时间选择
    private lateinit var dateResultLauncher: ActivityResultLauncher<Intent>

    //tab切换的时候显示当前的fragment
    private fun showCurrentFragment() {
        // Each tab index maps to one fragment, in the same order as the pager list; an index
        // outside 0 to 3 does nothing.
        when (tabPosition) {
            0 -> {
                if (this::coreFragment.isInitialized && !fragments.contains(coreFragment)) {
                    coreFragment.refresh()
                    fragments.add(coreFragment)
                }
            }
            1 -> {
                if (this::tableFragment.isInitialized && !fragments.contains(tableFragment)) {
                    tableFragment.refresh()
                    fragments.add(tableFragment)
                }
            }
            2 -> {
                if (this::lineChartFragment.isInitialized && !fragments.contains(lineChartFragment)) {
                    lineChartFragment.refresh()
                    fragments.add(lineChartFragment)
                }
            }
            3 -> {
                if (this::pieChartFragment.isInitialized && !fragments.contains(pieChartFragment)) {
                    pieChartFragment.refresh()
                    fragments.add(pieChartFragment)
                }
            }
        }
    }

    private lateinit var viewModel: SalesViewModel
    override fun initViews() {
        // Obtained through the activity's ViewModelStore, so the instance is cleared when the
        // activity is finally destroyed.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SalesViewModel::class.java)
        val account = UserAccountManager.getCurrentAccount()
        // Falls back to a fixed zone when there is no account or no time zone.
        timeZoneId = account?.userInfo?.timezone ?: "America/Los_Angeles"
        // With no start date from the intent a default time bean is used; otherwise a custom range
        // with scope false holds both intent dates.
        timeBean = if (startDate.isEmpty()) {
            IntentTimeBean()
        } else {
            // 自定义时间
            val scopeBean = IntentTimeBean()
            scopeBean.scope = false
            scopeBean.startDate = startDate
            scopeBean.endDate = endDate
            scopeBean
        }

        // The popup is built from shopIds, which onPreInit reads.
        initPopup()

        coreFragment = MultiShopCompareCoreFragment()
        tableFragment = MultiShopCompareTableFragment()
        lineChartFragment = MultiShopCompareFragment()
        pieChartFragment = MultiShopComparePieFragment()

        val adapter = PageFragmentAdapter(supportFragmentManager)
        val list = arrayListOf<Fragment>(coreFragment, tableFragment, lineChartFragment, pieChartFragment)
        val titles = arrayOf(
            FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_TAB_SUMMARY),
            FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_TAB_BRANCH_LIST),
            FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_TAB_BRANCH),
            FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_COST_PROPORTION)
        )
        adapter.titles = titles.toCollection(ArrayList())
        // All four are marked as shown here, so selecting tabs refreshes nothing until the first
        // salesData result clears the list.
        fragments.addAll(list)
        adapter.datas = list
        binding.mViewPager.adapter = adapter
        // Keeps every page alive, so a refreshed fragment keeps its state across tab switches.
        binding.mViewPager.offscreenPageLimit = list.size
        TabStyler.configureTabs(this, binding.mTab, true, true, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabPosition = tab.position
                showCurrentFragment()
            }
        })
        binding.mTab.setupWithViewPager(binding.mViewPager)

        // 设置筛选弹窗
        binding.icFilter.tvFilter1.setOnClickListener { showPopup() }
        binding.icFilter.tvFilter3.visibility = View.GONE

        // 用户信息变化
        disposables = RxEventBus.observeEvents(AccountChangeEvent2::class.java)
            .subscribe {
                val bean = UserAccountManager.getCurrentAccount()
                // Unlike initViews, this assumes an account exists; after the reload the popup
                // updates its currency.
                timeZoneId = bean!!.userInfo.timezone
                loadData()
                filterPopup?.refreshCurrency(this)
            }
        // 时间选择返回结果处理
        dateResultLauncher = registerForActivityResult(IntentContract()) { result ->
            if (result.resultCode == 1000) {
                val startDateStr = result.data?.getStringExtra("START_DATE")
                val endDateStr = result.data?.getStringExtra("END_DATE")
                if (startDateStr != null && endDateStr != null) {
                    timeBean.scope = false
                    timeBean.startDate = startDateStr
                    timeBean.endDate = endDateStr
                    loadData()
                    refreshDateText()
                }
            }
        }

        // 加载数据
        loadData()

        viewModel.salesData.observe(this) {
            shopDataMap = it
            // 数据更新后清除已经展示的fragments，重新刷新当前页
            fragments.clear()
            showCurrentFragment()
            binding.loading.root.visibility = View.GONE
        }

        viewModel.loadStateHolder.observe(this) {
            binding.loading.root.visibility = View.GONE
        }
    }

    override fun onDateScopeChanged(checkedId: Int) {
        when (checkedId) {
            R.id.last_today -> {
                // dateScope holds a day count: 0, 1, 7, 15 or 30 for the fixed choices, each with
                // scope true.
                timeBean.dateScope = 0
                timeBean.scope = true
            }
            R.id.last_yester_day -> {
                timeBean.dateScope = 1
                timeBean.scope = true
            }
            R.id.last_seven_day -> {
                timeBean.dateScope = 7
                timeBean.scope = true
            }
            R.id.last_fifteen_day -> {
                timeBean.dateScope = 15
                timeBean.scope = true
            }
            R.id.last_thirty_day -> {
                timeBean.dateScope = 30
                timeBean.scope = true
            }
            R.id.self_define_day -> {
                // The custom choice opens the picker and loads nothing yet; the reload happens
                // when the picker result comes back.
                val intent = Intent(this, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "operation")
                intent.putExtra("timezoneId", timeZoneId)
                intent.putExtra("is_multi", true)
                if (this::dateResultLauncher.isInitialized) {
                    dateResultLauncher.launch(intent)
                }
            }
        }
        // Fixed ranges reload at once; clearing fragments means every tab refreshes again once the
        // new data arrives.
        if (checkedId != R.id.self_define_day) {
            fragments.clear()
            loadData()
        }
    }

    override fun initListeners() {
        // 只选查询时间
        if (isSortParametersInitialized()) {
            // The list is rebuilt each time, so it holds only the date selector entry.
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_date_select
            hostActionId = R.id.tv_filter2
            groupId = R.id.days_group
            outside = R.id.date_type_outside
            isMulti = true
        })
    }

    override fun onPreInit() {
        super.onPreInit()
        // Missing extras become empty strings, and an empty start date selects the default time
        // bean in initViews.
        startDate = intent.getStringExtra("push_startDate") ?: ""
        endDate = intent.getStringExtra("push_endDate") ?: ""
        shopIds = intent.getStringExtra("shopIds") ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_COMPARE_SALES_ANALYSIS)
        toolBar.setNavigationOnClickListener {
            // Back first closes an open popup; only when none is showing does the screen finish.
            if (filterPopup?.isShowing == true) {
                filterPopup?.dismiss()
            } else {
                onBeforeFinish()
                hideKeyboard()
                finish()
            }
        }
    }

    fun loadData() {
        // Shows the loading overlay; the salesData and loadStateHolder observers hide it.
        binding.loading.root.visibility = View.VISIBLE
        viewModel.loadSalesData(timeBean, refreshFlag)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the selected shop ids on exit, then disposes the event subscription if it is
        // still active.
        UserAccountManager.setSelectedShopIds("")
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }

    private fun initPopup() {
        // The popup starts from the shopIds passed in the intent, and confirming a selection
        // reloads data.
        filterPopup = ShopSelectPopup(this, "multi-shop", shopIds)
        filterPopup?.setDropdownView(binding.icFilter.tvFilter1)
        filterPopup?.setCallback(object : ShopSelectPopup.OnConfirmListener {
            override fun onConfirm(sum: String?, content: String?) {
                loadData()
            }
        })
    }

    private fun showPopup() {
        // Does nothing if the popup is already showing; otherwise resets it and shows it at the
        // toolbar.
        filterPopup?.takeIf { !it.isShowing }?.apply {
            reset()
            showAt(toolBar)
        }
    }
}
