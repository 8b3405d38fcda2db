/*
 * Shows a trend chart of ad dashboard data for one portfolio, campaign or ad group, picked by the
 * integer type passed in the intent, over a date window the user can change. onPreInit reads the
 * target ids, names and date window from the intent. initData wires the date buttons, builds the
 * view model and chart, then asks the view model to load the dashboard for the current type.
 * Loaded data is copied into paramMap and passes through requestData, which may reset the window
 * before publishing chart data; the product summary observer then fills the chart. The window
 * lives in timeBean, which the buttons, the picker result and requestData all change before
 * calling refreshData.
 */
package com.garrotec.app.module.analysis.ad.manager.chart

import app.adapter.ProductSummaryAdapter
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.chart.TrendChartController
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAdPortfolioChartBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.OnIndexChangedListener
import app.marketplace2.Marketplace
import app.auth.PackageState
import app.marketplace.MarketplaceUtils
import app.pay.PackageNavigator
import ad.dashboard2.AdDashboardViewModel

class AdManagerChartActivity : BaseCoreActivity<LayoutAdPortfolioChartBinding>() {

    private lateinit var chartControlManager: TrendChartController
    private lateinit var adapter: ProductSummaryAdapter
    private lateinit var viewModel: AdDashboardViewModel
    /**
     * Current date window. When scope is true, dateScope holds a preset count of days; when it is
     * false, startDate and endDate hold an explicit range.
     */
    private lateinit var timeBean: IntentTimeBean
    /**
     * Index of the chart's date-type tab; 3 turns on the 90-day checks in requestData and the date
     * picker limit.
     */
    private var limitType = 0
    /**
     * Target kind from the intent's mType: 14 is a portfolio, 0 or 15 a campaign, 1 or 2 an ad
     * group; any other value loads nothing and sets no title.
     */
    private var type = 0
    private var currencySymbol = "$"
    private var itemId = ""
    private var groupId = ""
    private var marketplace = ""
    private var campaignName = ""
    private var adGroupName = ""
    /**
     * Latest dashboard payload, kept so requestData can publish it again when only the date-type
     * tab changes.
     */
    private var paramMap: HashMap<String, Any?> = hashMapOf()
    /**
     * Span passed to the date picker as limit_day: 541 normally, 90 while tab 3 is selected.
     */
    private var limitDay = 541
    /**
     * Stays true until initChart works it out from the package level and the account.
     */
    private var hasAdReportStream = true

    private fun initChart() {
        // 图表
        chartControlManager = TrendChartController(this, binding.icChart.icChart, binding.icChart.rvList)
        adapter = ProductSummaryAdapter(this)
        marketplace = UserAccountManager.getMarketplaceIdByShopId(UserAccountManager.findCurrentAccount()?.localShopId ?: -1)
        val chartTabs = arrayListOf(FilterRadioLabels.getLocalizedString(R.string.global_ad_impression))
        chartControlManager.bindAdapter(adapter, chartTabs)
        currencySymbol = Marketplace.getCurrencySymbol(marketplace)
        chartControlManager.setSymbol(currencySymbol)
        chartControlManager.setMarketplaceId(marketplace)
        chartControlManager.setDateTypeVisible(true)
        chartControlManager.setStreamTabVisible(true)
        // Elvis binds tighter than ||, so a high package level grants the stream on its own;
        // otherwise a missing account or user info counts as no access.
        hasAdReportStream = PackageState.hasHighPackageLevel() || UserAccountManager.findCurrentAccount()?.userInfo?.hasAdReportStream() ?: false
        val hasDotCom = UserAccountManager.findCurrentAccount()?.userInfo?.isDotComUser() ?: false
        // The upgrade prompt text differs for accounts flagged by isDotComUser.
        val downgradeTips = FilterRadioLabels.getLocalizedString(
            if (hasDotCom) {
                R.string.ad_manage_timeshare_pkglimited_com
            } else {
                R.string.ad_manage_timeshare_pkglimited
            }
        )
        // A tab change publishes the stored paramMap again instead of reloading the dashboard, so
        // requestData's 90-day checks apply at once.
        chartControlManager.setDateTypeListener { index ->
            // 3: weekly archive, limited to the last 90 days
            if (index == 3) {
                // Without report-stream access, the tab is pushed back to daily and an upgrade
                // dialog is shown. limitType and limitDay keep their old values and nothing is
                // requested.
                if (!hasAdReportStream) {
                    binding.icChart.icChart.rgDateType.check(R.id.rb_day)
                    Ama4sellerUtils.showConfirmDialog(this@AdManagerChartActivity, FilterRadioLabels.getLocalizedString(R.string._DIALOG_BUTTON_UPGRADE), FilterRadioLabels.getLocalizedString(R.string._COMMON_BUTTON_CANCEL), "", downgradeTips, object : OnIndexChangedListener {
                        override fun onIndexChanged(index: Int) {
                            // Only index 1 opens plan selection.
                            if (index == 1) {
                                PackageNavigator.openPlanSelection(this@AdManagerChartActivity)
                            }
                        }
                    })
                    return@setDateTypeListener
                }
                limitType = index
                limitDay = 90
            } else {
                // Every other tab sets the picker limit back to 541 days.
                limitType = index
                limitDay = 541
            }
            requestData()
        }
    }

    /**
     * 更新时间标签
     */
    private fun updateDateLabel() {
        // Syncs the checked day button and the custom button's text with timeBean.
        val timeZone = MarketplaceUtils.getTimeZoneId(marketplace)
        if (!timeBean.scope) {// 自选时间端
            binding.date.daysGroup.check(R.id.self_define_day)
            val startDate = timeBean.startDate
            val endDate = timeBean.endDate
            // start_to_end is a format string that takes the start date and then the end date.
            val sumInfo = String.format(this.getString(R.string.start_to_end), startDate, endDate)
            binding.date.selfDefineDay.text = sumInfo
        } else {// 时间区间
            // Only 7, 15, 30 and 60 have their own buttons. Every other scope is shown
            // as an explicit range on the custom button.
            if (timeBean.dateScope == 7) {
                binding.date.daysGroup.check(R.id.last_seven_day)
            } else if (timeBean.dateScope == 15) {
                binding.date.daysGroup.check(R.id.last_fifteen_day)
            } else if (timeBean.dateScope == 30) {
                binding.date.daysGroup.check(R.id.last_thirty_day)
            } else if (timeBean.dateScope == 60) {
                binding.date.daysGroup.check(R.id.last_sixty_day)
            } else {
                val endDate: String
                val startDate: String
                // For example, dateScope 90 gives a range from 90 days ago to yesterday in the
                // marketplace zone, while 0 and 1 each give a single day.
                when (timeBean.dateScope) {
                    0 -> {// 今天
                        startDate = DateUtil.getZoneToday(timeZone)
                        endDate = DateUtil.getZoneToday(timeZone)
                    }
                    1 -> {// 昨天
                        startDate = DateUtil.getDaysAgoInZone(1, timeZone)
                        endDate = DateUtil.getDaysAgoInZone(1, timeZone)
                    }
                    else -> {// 区间
                        endDate = DateUtil.getDaysAgoInZone(1, timeZone)
                        startDate = DateUtil.getDaysAgoInZone(timeBean.dateScope, timeZone)
                    }
                }
                val sumInfo = String.format(this.getString(R.string.start_to_end), startDate, endDate)
                binding.date.selfDefineDay.text = sumInfo
                binding.date.daysGroup.check(R.id.self_define_day)
            }
        }
    }

    /**
     * 初始化日期滑动窗监听
     */
    private fun initDateListeners() {
        // The title depends only on type, so it is set here before the view model exists.
        updateTitle()
        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
        binding.date.lastSevenDay.setOnClickListener {
            // Each preset puts timeBean into scope mode with its day count and reloads the
            // dashboard.
            timeBean.dateScope = 7
            timeBean.scope = true
            refreshData()
        }
        binding.date.lastFifteenDay.setOnClickListener {
            timeBean.dateScope = 15
            timeBean.scope = true
            refreshData()
        }
        binding.date.lastThirtyDay.setOnClickListener {
            timeBean.dateScope = 30
            timeBean.scope = true
            refreshData()
        }
        binding.date.lastSixtyDay.setOnClickListener {
            timeBean.dateScope = 60
            timeBean.scope = true
            refreshData()
        }
        // 自定义日期
        binding.date.selfDefineDay.setOnClickListener {
            val dateIntent = Intent(this, DatePickerActivity::class.java)
            dateIntent.putExtra("arg_intent_package", "ad")
            val account = UserAccountManager.findCurrentAccount()
            val userInfo = account?.userInfo
            // The picker gets the limit when an account with user info lacks the archive view, or
            // while tab 3 is active; otherwise it gets no limit_day extra.
            if ((account != null && userInfo != null && !userInfo.showAdArchiveView()) || limitType == 3) {
                dateIntent.putExtra("limit_day", limitDay)
            }
            // The picker's reply is handled in onActivityResult.
            startActivityForResult(dateIntent, 1000)
        }
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // The guard avoids an uninitialized lateinit error if a reload is requested before
        // initData creates the view model.
        if (::viewModel.isInitialized) {
            // Loads the dashboard for the target kind in the marketplace time zone. Results come
            // back through the live data observed in initData.
            when (type) {
                14 -> { // portfolio
                    viewModel.loadPortfolioDashboard(itemId, timeBean, MarketplaceUtils.getTimeZoneId(marketplace))
                }
                0, 15 -> { // campaign
                    viewModel.loadCampaignDashboard(itemId, campaignName, timeBean, MarketplaceUtils.getTimeZoneId(marketplace))
                }
                1, 2 -> { // adgroup
                    viewModel.loadGroupDashboard(itemId, campaignName, groupId, adGroupName, timeBean, MarketplaceUtils.getTimeZoneId(marketplace))
                }
            }
        }
    }

    private fun requestData() {
        // Preset windows publish directly. On tab 3, a custom range of more than 90 days, or one
        // that starts on or before the date 90 days ago, is replaced by the last 7 days, with a
        // toast and a reload. That reload comes back through the dashboardData observer into this
        // method, now in scope mode, and then publishes.
        if (!timeBean.scope) {
            val startDate = timeBean.startDate
            val endDate = timeBean.endDate
            // A range over 90 days only matters on tab 3; on other tabs it is published as it is.
            if (DateUtil.getDaysBetween(startDate, endDate) > 90) {
                if (limitType == 3) {
                    timeBean.scope = true
                    timeBean.dateScope = 7
                    Ama4sellerUtils.showToast(this, FilterRadioLabels.getLocalizedString(R.string.ad_manage_timeshare_dateRestrict))
                    updateDateLabel()
                    refreshData()
                    return
                }
            } else {
                val ago90 = DateUtil.getDaysAgoFromShopDate(90)
                // Dashes are stripped so the dates compare as integers; the start passes only when
                // it is strictly later than the date 90 days ago.
                val ago90Long = ago90.replace("-", "").toInt()
                val startLong = startDate.replace("-", "").toInt()
                var flag = false
                if (ago90Long < startLong) {
                    flag = true
                }
                if (!flag) {
                    if (limitType == 3) {
                        timeBean.scope = true
                        timeBean.dateScope = 7
                        Ama4sellerUtils.showToast(this, FilterRadioLabels.getLocalizedString(R.string.ad_manage_timeshare_dateRestrict))
                        updateDateLabel()
                        refreshData()
                        return
                    }
                }
            }
        }
        if (::viewModel.isInitialized) {
            viewModel.publishChartData(paramMap, limitType)
        }
    }

    /**
     * 更新标题栏
     */
    private fun updateTitle() {
        // Portfolio and campaign show one labelled name, and the portfolio label uses
        // campaignName, which holds the intent's name extra. Ad groups show two lines: the group,
        // then the campaign.
        when (type) {
            0, 15 -> { // campaign
                titleView.text = FilterRadioLabels.getLocalizedString(R.string.ad_mananger_detail_title_campaign)
                val sumInfo = FilterRadioLabels.getLocalizedString(R.string.global_campaign)
                binding.tvPortfolio.text = Ama4sellerUtils.buildSizedSpan(this, sumInfo, "   $campaignName", R.color.black, 12)
            }
            1, 2 -> { // adgroup
                titleView.text = FilterRadioLabels.getLocalizedString(R.string.ad_mananger_detail_title_group)
                val builder = SpannableStringBuilder()
                builder.append(FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_AD_GROUP))
                var spanText = "   $adGroupName"
                builder.append(spanText)
                // The span covers only the name just appended, so the label text keeps its own
                // style; 12 is in dp because the second argument is true.
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)), builder.length - spanText.length, builder.length, 0)
                builder.setSpan(AbsoluteSizeSpan(12, true), builder.length - spanText.length, builder.length, 0)
                // Starts the campaign line under the ad group line.
                builder.append("\n")
                builder.append(FilterRadioLabels.getLocalizedString(R.string.global_campaign))
                spanText = "   $campaignName"
                builder.append(spanText)
                builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)), builder.length - spanText.length, builder.length, 0)
                builder.setSpan(AbsoluteSizeSpan(12, true), builder.length - spanText.length, builder.length, 0)
                binding.tvPortfolio.text = builder
            }
            14 -> { // portfolio
                titleView.text = FilterRadioLabels.getLocalizedString(R.string.ad_manage_portfolio_chart)
                val sumInfo = FilterRadioLabels.getLocalizedString(R.string.global_ad_portfolio)
                binding.tvPortfolio.text = Ama4sellerUtils.buildSizedSpan(this, sumInfo, "   $campaignName", R.color.black, 12)
            }
        }
    }

    override fun onPreInit() {
        super.onPreInit()
        // Missing string extras become empty strings, and mType defaults to 0, the campaign case.
        itemId = intent.getStringExtra("id") ?: ""
        groupId = intent.getStringExtra("groupId") ?: ""
        campaignName = intent.getStringExtra("name") ?: ""
        adGroupName = intent.getStringExtra("adgroup") ?: ""
        type = intent.getIntExtra("mType", 0)
        // Without a time extra, the window is the last 7 days.
        timeBean = intent.getParcelableExtra("time") ?: IntentTimeBean().apply {
            scope = true
            dateScope = 7
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on result code 1000 when both START_DATE and END_DATE are present; a missing
        // date leaves timeBean unchanged.
        if (resultCode == 1000 && data != null) {
            val startDate = data.getStringExtra("START_DATE") ?: return
            val endDate = data.getStringExtra("END_DATE") ?: return
            // Switching to explicit dates means requestData runs its 90-day checks when the reload
            // arrives.
            timeBean.scope = false
            timeBean.startDate = startDate
            timeBean.endDate = endDate
            refreshData()
        }
    }

    override fun initData() {
        // Order matters here. initChart sets marketplace, which updateDateLabel and refreshData
        // read, and it creates the chart controller used by the productSummary observer.
        initDateListeners()
        // NewInstanceFactory only instantiates the class, so this view model is not kept in the
        // activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdDashboardViewModel::class.java)
        initChart()
        updateDateLabel()
        // 数据刷新
        refreshData()
        // The view model's range text overwrites the label that updateDateLabel set.
        viewModel.dateRange.observe(this) {
            binding.date.selfDefineDay.text = it
        }
        viewModel.dashboardData.observe(this) {
            // The copy keeps paramMap independent of later changes to the view model's map.
            paramMap = HashMap(it)
            requestData()
        }
        viewModel.productSummary.observe(this) { dataList ->
            val chartDays = viewModel.chartLabels.value ?: emptyList()
            chartControlManager.setData(ArrayList(dataList), chartDays)
        }
    }
}
