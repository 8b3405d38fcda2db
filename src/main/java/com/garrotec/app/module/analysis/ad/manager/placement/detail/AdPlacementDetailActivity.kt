/*
 * Shows ad placement data for one campaign as two tabbed chart fragments, filtered by a date range
 * and a placement name. onPreInit reads the campaign, placement, time range, time zone and
 * business flag from the launching intent. requestData passes these to AdPlacementViewModel, and
 * each mapLiveData result is stored in filterMap. Each new result, and each placement change,
 * clears attachedFragments so that showCurrentFragment refreshes the visible tab's fragment; the
 * other tab refreshes only once it is selected. Custom dates come back from DatePickerActivity
 * through onActivityResult and start a new request.
 */
package com.garrotec.app.module.analysis.ad.manager.placement.detail

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ad.placement.AdPlacementChartFragment
import app.ad.placement.AdPlacementChartFragment2
import app.ad.placement.AdPlacementViewModel
import app.base.PageFragmentAdapter
import app.chart.TabStyler
import com.garrotec.app.R
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdPlacementDetailBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout

class AdPlacementDetailActivity : BaseFilterActivity<LayoutAdPlacementDetailBinding>() {

    /**
     * Built directly in initViews rather than taken from a ViewModelStore, so this activity holds
     * its own instance.
     */
    private lateinit var viewModel: AdPlacementViewModel
    private lateinit var chartFragment: AdPlacementChartFragment
    private lateinit var indexFragment: AdPlacementChartFragment2

    /**
     * Stays 0 when the launching intent carries no "campaignId" extra.
     */
    private var campaignId = 0L
    /**
     * Fragments already refreshed for the current filterMap and placement; showCurrentFragment
     * skips them. Clearing the list marks both fragments stale.
     */
    private var attachedFragments = ArrayList<Fragment>()
    /**
     * 0 selects chartFragment and 1 selects indexFragment, matching the order the fragments are
     * added to the adapter; the tab listener updates it.
     */
    private var tabPosition = 0
    /**
     * Readable from outside but written only by onPreInit and onDateScopeChanged; initListeners
     * maps it back to a preselected radio id.
     */
    var placement = ""
        private set
    /**
     * Replaced whole on every mapLiveData emission, never merged.
     */
    var filterMap = HashMap<String, Any>()
        private set
    /**
     * Sent with every request and chooses the toolbar title.
     */
    private var isAmazonBusiness = false

    /**
     * 在page页面配合tab后滚动仅显示当前的fragment
     */
    private fun showCurrentFragment() {
        // tvFilter2 hosts the placement selector and is visible only on tab 0. Example: after a
        // placement change on tab 0, switching to tab 1 refreshes indexFragment once, because the
        // cleared list no longer holds it.
        when (tabPosition) {
            0 -> {
                binding.icFilter.tvFilter2.visibility = View.VISIBLE
                if (::chartFragment.isInitialized && !attachedFragments.contains(chartFragment)) {
                    chartFragment.refresh()
                    attachedFragments.add(chartFragment)
                }
            }
            1 -> {
                binding.icFilter.tvFilter2.visibility = View.GONE
                if (::indexFragment.isInitialized && !attachedFragments.contains(indexFragment)) {
                    indexFragment.refresh()
                    attachedFragments.add(indexFragment)
                }
            }
        }
    }

    private fun requestData() {
        viewModel.requestAdPlacement(timeBean, campaignId, timeZoneId, isAmazonBusiness)
    }

    override fun initViews() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdPlacementViewModel::class.java)
        chartFragment = AdPlacementChartFragment()
        indexFragment = AdPlacementChartFragment2()
        val fragments = ArrayList<Fragment>()
        val adapter = PageFragmentAdapter(supportFragmentManager)
        fragments.let {
            it.add(chartFragment)
            it.add(indexFragment)
            adapter.setTitles(
                    arrayListOf(FilterRadioLabels.getLocalizedString(R.string._ADOVERVIEW_TABLE_TAB),
                            FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAB_COMPARE)))
            adapter.setDatas(it)
        }
        // Marking both fragments as refreshed up front means tab selections made before the first
        // mapLiveData emission call no refresh; that emission clears the list and refreshes the
        // current tab.
        attachedFragments.addAll(fragments)
        binding.mViewPager.adapter = adapter
        // fragment的预加载
        binding.mViewPager.offscreenPageLimit = fragments.size
        TabStyler.configureTabs(this, binding.mTab, false, true, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabPosition = tab.position
                showCurrentFragment()
            }
        })
        // The tab titles come from the adapter titles set above, in fragment order.
        binding.mTab.setupWithViewPager(binding.mViewPager)
        // A new result makes every fragment stale, but only the visible one refreshes now.
        viewModel.mapLiveData.observe(this) {
            filterMap = it
            attachedFragments.clear()
            showCurrentFragment()
        }
        requestData()
    }

    override fun onDateScopeChanged(id: Int) {
        when (id) {
            R.id.rb_top -> {
                placement = "Top of Search on-Amazon"
                // A placement change refreshes only the current fragment; the other refreshes when
                // its tab is selected.
                attachedFragments.clear()
                showCurrentFragment()
            }
            R.id.rb_other -> {
                placement = "Other on-Amazon"
                attachedFragments.clear()
                showCurrentFragment()
            }
            R.id.rb_product -> {
                placement = "Detail Page on-Amazon"
                attachedFragments.clear()
                showCurrentFragment()
            }
            R.id.rb_off_amazon -> {
                placement = "Off Amazon"
                attachedFragments.clear()
                showCurrentFragment()
            }
            R.id.rb_all -> {
                placement = "total"
                attachedFragments.clear()
                showCurrentFragment()
            }
            R.id.last_today -> {
                // dateScope counts days back (0 today, 1 yesterday); scope = true marks a preset
                // range, as opposed to the custom dates set in onActivityResult.
                getOrCreateTimeBean().apply {
                    dateScope = 0
                    scope = true
                }
            }
            R.id.last_yester_day -> {
                getOrCreateTimeBean().apply {
                    dateScope = 1
                    scope = true
                }
            }
            R.id.last_seven_day -> {
                getOrCreateTimeBean().apply {
                    dateScope = 7
                    scope = true
                }
            }
            R.id.last_fifteen_day -> {
                getOrCreateTimeBean().apply {
                    dateScope = 15
                    scope = true
                }
            }
            R.id.last_thirty_day -> {
                getOrCreateTimeBean().apply {
                    dateScope = 30
                    scope = true
                }
            }
            R.id.self_define_day -> {
                val intent = Intent(this, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "ad")
                val account = UserAccountManager.getCurrentAccount()
                // Comparing with false means a null account or null userInfo adds no limit.
                if (account?.userInfo?.showAdArchiveView() == false) {
                    // accounts without archive access get a limited selectable date range
                    intent.putExtra("limit_day", 541)
                }
                // Nothing is requested here; the new range is applied and requested in
                // onActivityResult.
                startActivityForResult(intent, 1000)
            }
        }
        // Custom dates skip this call because the request waits for the picker result.
        if (id != R.id.self_define_day && id != R.id.rb_top && id != R.id.rb_other && id != R.id.rb_product) {
            requestData()
        }
    }

    override fun initListeners() {
        // Clearing a list that already exists keeps exactly two entries if initListeners runs
        // again.
        if (isSortParametersInitialized()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
        // Only two filters are configured, so the third filter host is hidden.
        binding.icFilter.tvFilter3.visibility = View.GONE
        // Date filter: a single choice among the preset day ranges and the custom-date option.
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_ad_date_select
            hostActionId = R.id.tv_filter1
            groupId = R.id.days_group
            outside = R.id.date_type_outside
            isMulti = false
        })
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_placement_sort_select
            hostActionId = R.id.tv_filter2
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            // Any other placement value preselects rb_top.
            defaultSelectId = when (placement) {
                "total" -> R.id.rb_all
                "Other on-Amazon" -> R.id.rb_other
                "Detail Page on-Amazon" -> R.id.rb_product
                "Off Amazon" -> R.id.rb_off_amazon
                else -> R.id.rb_top
            }
        })
    }

    override fun onPreInit() {
        super.onPreInit()
        // With no "time" extra, the range defaults to the last 7 days.
        timeBean = intent?.getParcelableExtra<IntentTimeBean>("time") ?: IntentTimeBean().apply { dateScope = 7 }
        campaignId = intent?.getLongExtra("campaignId", 0L) ?: 0L
        // This default matches the else branch of defaultSelectId, so rb_top is preselected either
        // way.
        placement = intent?.getStringExtra("placement") ?: "Top of Search on-Amazon"
        timeZoneId = intent?.getStringExtra("timeZone") ?: ""
        isAmazonBusiness = intent?.getBooleanExtra("isAmazonBusiness", false) ?: false
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = if (isAmazonBusiness) {
            FilterRadioLabels.getLocalizedString(R.string.ad_manage_settings_business_placement)
        } else {
            FilterRadioLabels.getLocalizedString(R.string.ad_manange_placement_detail)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The check is on the result code; a missing START_DATE or END_DATE leaves the range
        // unchanged and sends no request.
        if (resultCode == 1000 && data != null) {
            val startDate = data.getStringExtra("START_DATE") ?: return
            val endDate = data.getStringExtra("END_DATE") ?: return
            getOrCreateTimeBean().apply {
                // scope = false switches the time bean from a preset day count to the explicit
                // start and end dates.
                scope = false
                this.startDate = startDate
                this.endDate = endDate
            }
            requestData()
            // The date label is refreshed after the request is sent, so it shows the new custom
            // range.
            refreshDateText()
        }
    }
}
