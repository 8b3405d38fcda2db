/*
 * Shows the trend chart for one audience in one campaign over a chosen date range. onPreInit reads
 * the campaign, audience, time range and time zone from the launching intent, before initViews
 * builds the chart and view model and makes the first request. Picks from the date menu and
 * results from the custom date picker update the shared timeBean and call loadData. The summary
 * items the view model publishes are passed to the chart together with its current date list, and
 * any non-empty load message is shown as a toast.
 */
package com.garrotec.app.module.analysis.ad.manager.audience.detail

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import app.chart.TrendChartController
import app.adapter.ProductSummaryAdapter
import app.ad.dashboard.AdDashboardViewModel
import com.garrotec.app.databinding.LayoutAdAudienceDetailBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

/**
 *  受众-详情
 * */
class AdAudienceDetailActivity : BaseFilterActivity<LayoutAdAudienceDetailBinding>() {

    private lateinit var viewModel: AdDashboardViewModel

    private lateinit var chartManager: TrendChartController

    private lateinit var summaryAdapter: ProductSummaryAdapter
    /**
     * Last index reported by the chart's date-type listener; every reload sends it, so the chart
     * keeps that selection.
     */
    private var chartIndex = 0

    /**
     * 活动ID
     */
    private var campaignId: Long = 0L

    /**
     * 受众ID
     */
    private var audienceId: String = ""

    override fun initViews() {
        // 设置过滤按钮显示
        binding.filter.tvFilter2.visibility = View.GONE
        binding.filter.tvFilter3.visibility = View.GONE
        binding.filter.tvFilter4.visibility = View.GONE
        binding.filter.llEdit.visibility = View.GONE
        binding.filter.llEditText.visibility = View.GONE

        setDateRangeText(binding.filter.tvFilter1)

        //图表
        val marketplaceId =
            UserAccountManager.getMarketplaceIdByShopId(UserAccountManager.getCurrentAccount()?.localShopId ?: -1)
        summaryAdapter = ProductSummaryAdapter(this)
        chartManager = TrendChartController(
            this,
            binding.content.icChart,
            binding.content.rvList
        )
        chartManager.bindAdapter(
                summaryAdapter,
                arrayListOf(
                        FilterRadioLabels.getLocalizedString(R.string.global_ad_impression)
                )
        )
        chartManager.setMarketplaceId(marketplaceId)
        chartManager.setDateTypeVisible(true)
        // This listener can fire before viewModel is assigned further down, so until then only the
        // index is stored.
        chartManager.setDateTypeListener {
            chartIndex = it
            if (::viewModel.isInitialized) {
                viewModel.fillCharts(it)
            }
        }

        viewModel = ViewModelProvider.NewInstanceFactory().create(AdDashboardViewModel::class.java)
        //返回结果
        viewModel.getSummaryItems().observe(this) {
            // The date list is read straight from its LiveData; if it has no value yet, the chart
            // gets an empty list.
            chartManager.setData(
                    ArrayList(it),
                    viewModel.getDateList().value ?: emptyList<String>()
            )
        }
        viewModel.loadStateHolder.observe(this) {
            if (it.isNotEmpty()) {
                Ama4sellerUtils.showToast(this, it)
            }
        }
        // 请求数据
        loadData()
    }

    override fun onDateScopeChanged(id: Int) {
        when (id) {
            // 自定义时间
            R.id.self_define_day -> {
                val intent = Intent(this, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "ad")
                val start = 541
                val account = UserAccountManager.getCurrentAccount()
                // The day limit is added only when userInfo reports false; a null account or
                // userInfo leaves the picker without a limit.
                if (account?.userInfo?.showAdArchiveView() == false) {
                    intent.putExtra("limit_day", start)
                }
                // Returns early because nothing has changed yet; the reload happens in
                // onActivityResult once the picker answers with code 1000.
                startActivityForResult(intent, 1000)
                return
            }

            // 今日
            R.id.last_today -> {
                setDateRange(0)
            }

            // 昨日
            R.id.last_yester_day -> {
                setDateRange(1)
            }

            // 近7日
            R.id.last_seven_day -> {
                setDateRange(7)
            }

            // 近15日
            R.id.last_fifteen_day -> {
                setDateRange(15)
            }

            // 近30日
            R.id.last_thirty_day -> {
                setDateRange(30)
            }
        }
        // Reached for the preset ranges and for any unmatched id; an unmatched id simply reloads
        // the range that is already set.
        setDateRangeText(binding.filter.tvFilter1)
        loadData()
    }

    private fun setDateRange(days: Int) {
        // For example, "近7日" stores dateScope 7 with scope true, so timeBean uses a relative span
        // instead of explicit start and end dates.
        timeBean.dateScope = days
        timeBean.scope = true
    }

    private fun loadData() {
        // Without a positive campaign ID and a non-empty audience ID from the intent, no request
        // is made at all.
        if (campaignId <= 0L || audienceId.isEmpty()) return
        if (::viewModel.isInitialized) {
            viewModel.loadAudienceDashboard(timeBean, timeZoneId, campaignId, audienceId, chartIndex)
        }
    }

    override fun initListeners() {
        // Declares the date-range dropdown anchored on tv_filter1 as the only single-choice filter
        // popup; the other filter controls are hidden in initViews.
        val time = SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_ad_date_select
            hostActionId = R.id.tv_filter1
            groupId = R.id.days_group
            outside = R.id.date_type_outside
            isMulti = false
        }
        sortParameterBeans = arrayListOf(time)
    }

    override fun onPreInit() {
        super.onPreInit()
        // This runs before initViews, so the first loadData already sees these values.
        campaignId = intent?.getLongExtra("campaignId", 0L) ?: 0L
        audienceId = intent?.getStringExtra("audienceId") ?: ""
        // A missing time extra falls back to a 7-day range; the time zone falls back to the shop's
        // site zone, then to America/Los_Angeles.
        timeBean = intent?.getParcelableExtra("time") ?: IntentTimeBean().apply { dateScope = 7 }
        timeZoneId = intent?.getStringExtra("timeZone")
            ?: UserAccountManager.getCurrentAccount()?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId
            ?: "America/Los_Angeles"
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.ad_manage_audience_detail)
    }

    /**
     * 日期选择回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == 1000 && data != null) {
            // 获取开始结束时间
            val start = data.getStringExtra("START_DATE") ?: return
            val end = data.getStringExtra("END_DATE") ?: return
            // Setting scope to false makes timeBean use these explicit start and end strings
            // instead of dateScope.
            timeBean.scope = false
            timeBean.startDate = start
            timeBean.endDate = end
            refreshDateText()
            loadData()
        }
    }

}
