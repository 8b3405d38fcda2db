/*
 * Shows an ad-impression trend chart for one plan and SKU in a chosen marketplace and date range.
 * onPreInit reads the plan, SKU, marketplace and starting date range from the launching intent.
 * initViews builds the chart, subscribes to the view model and makes the first request. A
 * dashboard result becomes the filter map that drives the chart render, and the summary result
 * fills the chart. Changing the date range, by a preset or by a custom range returned from the
 * date picker, updates the shared timeBean and then reloads.
 */
package com.garrotec.app.module.analysis.ad.ai.detail

import app.adapter.ad.AdDashboardViewModel
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.chart.TrendChartController
import com.garrotec.app.R
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdAudienceDetailBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import app.marketplace.MarketplaceUtils
import app.adapter.ProductSummaryAdapter

class AdAiTargetProductDetailActivity : BaseFilterActivity<LayoutAdAudienceDetailBinding>() {
    private lateinit var viewModel: AdDashboardViewModel
    private lateinit var chartManager: TrendChartController
    private var marketplaceId: String = ""
    private var planId: String = ""
    private var sku: String = ""
    /**
     * Empty until the dashboard result arrives, and refreshChart skips rendering while it is
     * empty.
     */
    private var filters = HashMap<String, Any>()
    /**
     * Chart tab index chosen in the chart's date-type selector, passed to renderChart along with
     * the filters.
     */
    private var currentTab: Int = 0

    companion object {}

    /**
     * Requests the dashboard only when both planId and sku are present, so an intent missing
     * either extra never triggers a load.
     */
    private fun loadData() {
        if (planId.isEmpty()) {
            return
        }
        if (sku.isEmpty()) {
            return
        }
        viewModel.loadDashboard(
            timeBean,
            timeZoneId,
            planId,
            sku
        )
    }

    private fun refreshChart() {
        if (filters.isNotEmpty()) {
            viewModel.renderChart(filters, currentTab)
        }
    }

    /**
     * Switches timeBean to a relative range (scope = true) of dateScope days, replacing any custom
     * start and end dates.
     */
    private fun setDateScope(dateScope:Int) {
        timeBean.scope = true
        timeBean.dateScope = dateScope
    }

    override fun initViews() {
        // 隐藏其余的filter
        binding.filter.tvFilter2.visibility = View.GONE
        binding.filter.tvFilter3.visibility = View.GONE
        binding.filter.tvFilter4.visibility = View.GONE
        binding.filter.llEdit.visibility = View.GONE
        binding.filter.llEditText.visibility = View.GONE


        // 装载图表
        chartManager =
            TrendChartController(this@AdAiTargetProductDetailActivity,binding.content.icChart,binding.content.rvList)
        chartManager.bindAdapter(ProductSummaryAdapter(this), arrayListOf(
            FilterRadioLabels.getLocalizedString(R.string.global_ad_impression)))
        // Uses the marketplaceId read from the intent in onPreInit.
        chartManager.setMarketplaceId(marketplaceId)

        chartManager.setDateTypeVisible(true)
        // A new tab re-renders from the cached filters without reloading the dashboard.
        chartManager.setDateTypeListener{
            currentTab = it.toInt()
            refreshChart()
        }

        viewModel = ViewModelProvider.NewInstanceFactory().create(AdDashboardViewModel::class.java)

        viewModel.summaryLiveData.observe(this) {
            // Uses the labels present when the summary arrives, or an empty list if none have
            // arrived yet.
            chartManager.setData(it, viewModel.labelsLiveData.value ?: listOf<String?>())
        }

        viewModel.dashboardLiveData.observe(this) {
            // Caches the dashboard map so that later tab switches can render the chart without a
            // new request.
            filters = it
            refreshChart()
        }

        viewModel.archivedLiveData.observe(this) {
            if(it == true){
                // 给予提示
                Ama4sellerUtils.showArchivedTip(this)
            }
        }

        viewModel.loadStateHolder.observe(this) {
            // Shows a toast only for a non-empty message; null or empty values are ignored.
            if(!it.isNullOrEmpty()){
                Ama4sellerUtils.showToast(this, it)
            }
        }

        loadData()
    }

    override fun onDateScopeChanged(id: Int) {
        // Unlisted ids change nothing in timeBean but still fall through to a reload.
        when (id) {
            R.id.self_define_day -> {
                val intent = Intent(this, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "ad")
                intent.putExtra("timezoneId", timeZoneId)
                intent.putExtra("is_multi",false)
                val bean = UserAccountManager.getCurrentAccount()
                // The limit is added only when the user info exists and showAdArchiveView()
                // returns false; a missing account or user info adds no limit.
                if(bean?.userInfo?.showAdArchiveView()  == false) {
                    intent.putExtra("limit_day",541)
                }
                startActivityForResult(intent, 1000)
                // Skips the reload here; it happens in onActivityResult once the picker returns a
                // range.
                return
            }
            R.id.last_today -> setDateScope(0)
            R.id.last_yester_day -> setDateScope(1)
            R.id.last_seven_day -> setDateScope(7)
            R.id.last_fifteen_day -> setDateScope(15)
            R.id.last_thirty_day -> setDateScope(30)
        }
        loadData()
    }


    override fun initListeners() {
        // Registers one sort popup that ties the tv_filter1 button to the date-scope selection
        // layout, whose choices arrive in onDateScopeChanged.
        sortParameterBeans =
            arrayListOf(SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_sort_date_select
                hostActionId = R.id.tv_filter1
                groupId = R.id.days_group
                outside = R.id.date_type_outside
            })
    }

    override fun onPreInit() {
        super.onPreInit()
        marketplaceId = intent.getStringExtra("marketplaceId")?: ""
        planId = intent.getStringExtra("planId")?: ""
        sku = intent.getStringExtra("sku")?: ""
        // Without a passed time bean, the page opens on a 7-day relative range.
        val intentTimeBean = intent.getParcelableExtra<IntentTimeBean>("intent_time") ?: IntentTimeBean().apply {
            dateScope = 7
        }
        timeBean = intentTimeBean
        // The time zone follows the marketplace, so every dashboard request uses that
        // marketplace's local days.
        timeZoneId = MarketplaceUtils.getTimeZoneId(marketplaceId)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text =
            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_DETAILOFPRODUCTS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must be 1000; a cancelled or differently coded picker result leaves the range
        // unchanged.
        if (requestCode == 1000 && resultCode == 1000) {
            data?.let {
                // If either date is missing, the let block exits early, so timeBean is not
                // half-updated and no reload happens.
                val startDate = it.getStringExtra("START_DATE")?: return@let
                val endDate = it.getStringExtra("END_DATE")?: return@let
                // scope = false marks the range as an explicit start and end instead of a day
                // count.
                timeBean.scope = false
                timeBean.startDate = startDate
                timeBean.endDate = endDate

                // Updates the shown range text before the reload, so the label matches the
                // request.
                refreshDateText()
                loadData()
            }
        }
    }
}
