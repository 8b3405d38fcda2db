/*
 * Shows ad performance and ad conversion charts as two tabbed pages for one marketplace, filtered
 * by the time range, type, ASIN and search keyword read from the launching intent. onPreInit reads
 * those extras before initViews builds the pager, starts the load and observes the view model's
 * LiveData. Raw adPerformanceData is turned into summaryData, and when that arrives the loading
 * view is hidden and the visible page is refreshed. fragmentList also records which pages have
 * already been refreshed for the current data, so each page refreshes once per load, when it is or
 * becomes the selected tab. Date range changes from the filter popup or the date picker reset that
 * record and reload.
 */
package com.garrotec.app.module.analysis.ad.store

import app.ad.conversion.AdConversionFragment
import app.adperformance.AdPerformanceFragment
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdPerformaceMoreChartBinding
import com.garrotec.app.module.analysis.ad.bean.AdDashBoard
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import app.base.PageFragmentAdapter
import app.store.AdDashBoardViewModel
import app.marketplace.MarketplaceUtils
import app.chart.TabStyler

class AdMoreChartActivity : BaseFilterActivity<LayoutAdPerformaceMoreChartBinding>() {

    private lateinit var viewModel: AdDashBoardViewModel

    private var loadingView: View? = null
    /**
     * Position of the selected tab. refreshFragment acts only for 0 (performance page) and 1
     * (conversion page).
     */
    private var tabIndex = 0
    private var adFragment: AdPerformanceFragment? = null
    private var adEntryFragment: AdConversionFragment? = null
    /**
     * Fragments already refreshed for the current data; refreshFragment skips any fragment found
     * here. initViews fills it with both pages, so neither refreshes before data has arrived.
     */
    private val fragmentList: ArrayList<Fragment> = arrayListOf()

    private var mk = ""
    private var sortOrder = "desc"
    private var sortField = "spend"
    /**
     * Sent to the date picker as "limit_day" only under the condition checked in
     * onDateScopeChanged.
     */
    private var limitDay = 541

    private var mDateList: List<String> = emptyList()
    private var mContentList: ArrayList<ProductSummaryItemBean> = ArrayList()
    private var mAdDashBoard = AdDashBoard()

    private var keyword = ""
    private var type = ""
    private var asin = ""

    /**
     * Example: summary data arrives with tab 0 selected, so the list is cleared, the performance
     * page is refreshed and added. Selecting tab 1 later refreshes the conversion page once. Going
     * back to tab 0 does nothing until the list is cleared again.
     */
    private fun refreshFragment() {
        when (tabIndex) {
            0 -> adFragment?.let {
                if (!fragmentList.contains(it)) {
                    it.refresh()
                    fragmentList.add(it)
                }
            }
            1 -> adEntryFragment?.let {
                if (!fragmentList.contains(it)) {
                    it.refresh()
                    fragmentList.add(it)
                }
            }
        }
    }

    private fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    /**
     * The first call inflates the ViewStub, which also shows the view. Later calls only make the
     * kept view visible again, because a stub can be inflated once.
     */
    private fun showLoading() {
        if (loadingView == null) {
            loadingView = binding.vsLoading.inflate()
        } else {
            loadingView?.visibility = View.VISIBLE
        }
    }

    private fun loadChartData() {
        // viewModel is a lateinit assigned in initViews, so a date change arriving earlier returns
        // here instead of throwing.
        if (!this::viewModel.isInitialized) {
            return
        }
        showLoading()
        // Results come back asynchronously through the LiveData observed in initViews.
        viewModel.pullAdData(timeZoneId, timeBean, type, asin, keyword)
    }

    override fun initViews() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdDashBoardViewModel::class.java)
        timeZoneId = MarketplaceUtils.getTimeZoneId(mk)
        adFragment = AdPerformanceFragment()
        adEntryFragment = AdConversionFragment()
        ArrayList<Fragment>()
        val pageAdapter = PageFragmentAdapter(supportFragmentManager)
        val list = arrayListOf<Fragment>(adFragment!!, adEntryFragment!!)
        pageAdapter.setTitles(
            arrayListOf<CharSequence>(
                FilterRadioLabels.getLocalizedString(R.string._ROUTER_AD_ANALYSIS),
                FilterRadioLabels.getLocalizedString(R.string._AD_PERFORM_FUNNEL_TITLE)
            )
        )
        pageAdapter.setDatas(list)
        fragmentList.addAll(list)

        binding.page.mViewPager.adapter = pageAdapter
        // A limit equal to the page count keeps both pages attached while the user swipes between
        // them.
        binding.page.mViewPager.offscreenPageLimit = list.size
        val tabLayout = binding.page.mTab
        TabStyler.configureTabs(
            this,
            tabLayout,
            false,
            false,
            object : TabStyler.TabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tabIndex = tab.position
                    refreshFragment()
                }
            }
        )
        binding.page.mTab.setupWithViewPager(binding.page.mViewPager)
        binding.icFilter.tvFilter3.visibility = View.GONE
        binding.icFilter.tvFilter2.visibility = View.GONE

        // Starting the load before registering observers is harmless, because LiveData hands its
        // latest value to a newly active observer.
        loadChartData()

        viewModel.adDashboardData.observe(this) { mAdDashBoard = it }
        viewModel.dateLabels.observe(this) { mDateList = it }
        viewModel.summaryData.observe(this) {
            // Stored as a copy of the emitted list, which getPageList returns.
            mContentList = ArrayList(it)
            hideLoading()
            // Marks both pages stale, so the current page refreshes now and the other page
            // refreshes on its first selection.
            fragmentList.clear()
            refreshFragment()
        }
        viewModel.adPerformanceData.observe(this) {
            // Builds summary rows from the raw performance data using the current type and 0; the
            // result comes back through summaryData.
            viewModel.buildSummaryData(it!!, type, 0)
        }
    }

    override fun onDateScopeChanged(id: Int) {
        // Preset ids set a relative range counted in days (0 today, 1 yesterday, then 7, 15 or 30)
        // with scope true. The custom id opens the picker instead.
        when (id) {
            R.id.last_today -> {
                this.timeBean.dateScope = 0
                this.timeBean.scope = true
            }
            R.id.last_yester_day -> {
                this.timeBean.dateScope = 1
                this.timeBean.scope = true
            }
            R.id.last_seven_day -> {
                this.timeBean.dateScope = 7
                this.timeBean.scope = true
            }
            R.id.last_fifteen_day -> {
                this.timeBean.dateScope = 15
                this.timeBean.scope = true
            }
            R.id.last_thirty_day -> {
                this.timeBean.dateScope = 30
                this.timeBean.scope = true
            }
            R.id.self_define_day -> {
                //跳日历控件
                val intent = Intent(this, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "operation")
                intent.putExtra("timezoneId", timeZoneId)
                intent.putExtra("is_multi", false)
                val account = UserAccountManager.getCurrentAccount()
                val userInfo = account?.userInfo
                // The limit is sent when user info exists and showAdArchiveView() is false, or
                // when limitDay is exactly 90.
                if ((account != null && userInfo != null && !userInfo.showAdArchiveView()) ||
                    limitDay == 90) {
                    intent.putExtra("limit_day", limitDay)
                }
                startActivityForResult(intent, 1000)
            }
        }
        // A custom range reloads only after the picker returns dates in onActivityResult.
        if (id != R.id.self_define_day) {
            fragmentList.clear()
            loadChartData()
        }
    }

    override fun initListeners() {
        // Reuses the existing list when it is set, so repeated calls leave a single entry.
        if (this.isSortParametersInitialized()) {
            this.sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        // The one sort parameter describes the date popup: the layout it inflates, the tv_filter1
        // view that hosts it, its days_group radio group and its outside area.
        val knockoutBean = SortParameterBean()
        knockoutBean.inflaterLayoutId = R.layout.layout_sort_date_select
        knockoutBean.hostActionId = R.id.tv_filter1
        knockoutBean.groupId = R.id.days_group
        knockoutBean.outside = R.id.date_type_outside
        sortParameterBeans.add(knockoutBean)
    }

    override fun onPreInit() {
        super.onPreInit()
        // With no "time" extra, the range defaults to a relative 7 days.
        timeBean = intent?.getParcelableExtra<IntentTimeBean>("time") ?: IntentTimeBean().apply {
            this.dateScope = 7
        }
        mk = intent?.getStringExtra("marketplaceId") ?: ""
        keyword = intent.getStringExtra("searchKey") ?: ""
        asin = intent.getStringExtra("asinValue") ?: ""
        // type defaults to "store". It is passed with asin and keyword to pullAdData, and type is
        // also passed to buildSummaryData.
        type = intent.getStringExtra("type") ?: "store"
    }

    override fun initToolbar() {
        super.initToolbar()
        this.titleView.setText(FilterRadioLabels.getLocalizedString(R.string.ad_performance_moreChart))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is used only when its result code is 1000 and both START_DATE and END_DATE are
        // present. Otherwise timeBean keeps its previous range.
        if (resultCode == 1000 && data != null) {
            val startDate = data.getStringExtra("START_DATE")
            val endDate = data.getStringExtra("END_DATE")
            if (startDate != null && endDate != null) {
                timeBean.apply {
                    // scope false switches timeBean from a relative day count to the explicit
                    // start and end dates.
                    this.scope =  false
                    this.startDate = startDate
                    this.endDate = endDate
                }
                fragmentList.clear()
                loadChartData()
                refreshDateText()
            }
        }
    }

    /**
     * These getters return the latest values set by the observers in initViews. Before the first
     * load completes they return the initial empty list, empty ArrayList and default AdDashBoard.
     */
    fun getDateList() = mDateList

    fun getAdDashBoard() = mAdDashBoard

    fun getPageList() = mContentList
}
