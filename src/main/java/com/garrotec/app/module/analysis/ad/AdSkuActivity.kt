/*
 * Builds an ad performance screen that pages between a store view and two performance lists, one
 * for parent ASIN and one for SKU, under a shared filter bar for shop, date range, sort order and
 * pop/yoy mode. Each filter change updates activity state (timeBean, sortField, sortOrder,
 * popMode, marketplaceId) and clears addedFragments. updateFilterUi then refreshes only the
 * current tab's fragment and records it, so the other tabs refresh only when they are next
 * selected. Shop switching runs through ShopSwitchPopup and ShopSelectCallback, and custom dates
 * come back from DatePickerActivity in onActivityResult. initViews creates the view model,
 * fragments and timeBean that later handlers rely on.
 */
package com.garrotec.app.module.analysis.ad

import app.base.PageFragmentAdapter
import app.analysis.adasin.AdAsinPerformanceFragment
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseFilterActivity
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutSalesProfitAnalyticsBinding
import com.garrotec.app.module.analysis.ad.bean.AdSyncStatusBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout
import ad.dashboard.AdDashboardViewModel
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import app.shop.switcher.ShopSelectListener
import app.shop.switcher.ShopSwitchPopup
import app.store.StoreAnalysisFragment
import app.chart.TabStyler

class AdSkuActivity : BaseFilterActivity<LayoutSalesProfitAnalyticsBinding>() {

    private lateinit var shopFragment: StoreAnalysisFragment
    private lateinit var asinFragment: AdAsinPerformanceFragment
    private lateinit var skuFragment: AdAsinPerformanceFragment
    /**
     * Holds the fragments already refreshed for the current filter state. Clearing it marks every
     * tab stale, and updateFilterUi refreshes a fragment only when it is missing from this list.
     */
    private val addedFragments = arrayListOf<Fragment>()
    /**
     * Index of the selected tab: 0 is the store view, 1 is parent ASIN and 2 is SKU, matching the
     * fragment order set in initViews.
     */
    private var tabIndex: Int = 0
    /**
     * Created lazily by showSimpleDialog and then reused. handleBackPressed checks it so that Back
     * closes the popup before it closes the page.
     */
    private var simpleDialog: ShopSwitchPopup? = null

    var marketplaceId: String = ""
    private lateinit var viewModel: AdDashboardViewModel

    //广告业绩排序参数
    var sortOrder = "desc"
        private set
    var sortField = "spend"
        private set
    /**
     * Recomputed each time the custom date option is chosen. It is sent to the date picker only
     * under the condition checked in onDateScopeChanged.
     */
    private var limitDay: Int = 541

    //业绩排序总览 pop模式，yoy 模式
    var popMode = true
        private set

    /**
     * Read from the "position" extra, defaulting to 3, and handed to the shop popup through
     * setType.
     */
    private var initialPosition = 3

    override fun onPreInit() {
        super.onPreInit()
        initialPosition = intent.getIntExtra("position", 3)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_AD_PERFORM)
        toolBar.setNavigationOnClickListener {
            handleBackPressed(it)
        }
    }

    /**
     * A click first dismisses a showing shop popup and returns. The page calls onBeforeFinish and
     * finishes only when no popup is open.
     */
    private fun handleBackPressed(v: View) {
        val popup = simpleDialog
        if (popup != null && popup.isShowing) {
            popup.dismiss()
            return
        }
        onBeforeFinish()
        finish()
    }

    private fun showSimpleDialog(v: View) {
        var popup = simpleDialog
        if (popup == null) {
            // The popup is built on first use with the "ad-report" key, takes initialPosition as
            // its type and reports picks to ShopSelectCallback.
            popup = ShopSwitchPopup(this@AdSkuActivity, "ad-report", true)
            simpleDialog = popup
            popup.setType(initialPosition)
            popup.setListener(ShopSelectCallback(this@AdSkuActivity))
        }
        // refreshSelection runs before each show so the highlighted shop matches the current
        // account. The guard keeps a showing popup from being shown again.
        if (!popup.isShowing) {
            popup.refreshSelection()
            popup.showAt(binding.mTab)
        }
    }

    /**
     * On a shop pick, this reloads the shop label and sync status, switches the time zone and
     * marketplace to the new shop, and then clears addedFragments so updateFilterUi refetches the
     * current tab.
     */
    class ShopSelectCallback(private val activity: AdSkuActivity) : ShopSelectListener {
        override fun onShopSelected(shop: Shop) {
            activity.loadShopData()
            activity.timeZoneId = MarketplaceUtils.getTimeZoneId(shop.marketplaceId)
            activity.marketplaceId = shop.marketplaceId
            activity.addedFragments.clear()
            activity.updateFilterUi()
        }
    }

    /**
     * 页面数据
     */
    override fun initViews() {
        // NewInstanceFactory.create just instantiates the class, so this view model is a plain new
        // object and not one held in the activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdDashboardViewModel::class.java)
        viewModel.context = this
        viewModel.storeVolumeEnabled = true

        val userAccount = UserAccountManager.getCurrentAccount()
        // If any link in the account chain is null, the time zone falls back to
        // America/Los_Angeles and marketplaceId falls back to an empty string.
        timeZoneId = userAccount?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId
                ?: "America/Los_Angeles"
        marketplaceId = UserAccountManager.getCurrentAccount()?.shop?.marketplaceId ?: ""

        val timeBean = IntentTimeBean()
        //默认近7天来的
        timeBean.dateScope = 7
        this.timeBean = timeBean

        shopFragment = StoreAnalysisFragment()
        asinFragment = AdAsinPerformanceFragment.newInstance("parentAsin")
        skuFragment = AdAsinPerformanceFragment.newInstance("sku")

        val fragmentAdapter = PageFragmentAdapter(supportFragmentManager)
        // The titles list must keep this same order, because tab position, tabIndex and the
        // branches of updateFilterUi all index into it.
        val fragments = arrayListOf<Fragment>(shopFragment, asinFragment, skuFragment)
        val titles = arrayListOf<CharSequence>(
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_STORE),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN), getString(R.string.item_tab_item)
        )
        fragmentAdapter.setTitles(titles)
        fragmentAdapter.setDatas(fragments)
        // All three fragments are marked fresh at start. updateFilterUi does not refresh any of
        // them again until a filter change clears this list.
        addedFragments.addAll(fragments)
        binding.mViewPager.adapter = fragmentAdapter
        // The limit equals the page count, 3, so the pager keeps every page alive while the tabs
        // are switched.
        binding.mViewPager.offscreenPageLimit = fragments.size
        TabStyler.configureTabs(this, binding.mTab, false, false, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabIndex = tab.position
                updateFilterUi()
            }
        })
        binding.mTab.setupWithViewPager(binding.mViewPager)
        with(binding.icFilter.tvFilter3) {
            // The sort-type filter starts hidden because tab 0, the store tab, is shown first.
            // updateFilterUi toggles it from then on.
            visibility = View.GONE
        }
        binding.icFilter.tvFilter1.setOnClickListener {
            showSimpleDialog(it)
        }

        binding.llPage.setBackgroundResource(R.color.home_bg_color)

        loadShopData()
    }

    private fun loadShopData() {
        // With no account, the method returns without doing anything. A shop with id 0 gets its
        // label drawn, but its ad sync status is not loaded.
        val account = UserAccountManager.findCurrentAccount() ?: return
        if (account.shop != null) {
            val shop = account.shop
            showShopFilter(Marketplace.getRegionImageByMarketplace(shop.marketplaceId), shop.name)
            if (shop.id != 0) {
                viewModel.loadAdSyncStatus(shop.id)
                viewModel.syncStatusLiveData.observe(this) { adSyncStatusBean ->
                    updateSyncStatus(adSyncStatusBean)
                }
            }
        }
    }

    private fun updateSyncStatus(adSyncStatusBean: AdSyncStatusBean) {
        // Code 1 hides the sync banner. Any other code shows progress against a max of 10000, so a
        // syncPercent of 2500 fills a quarter of the bar, while syncPoint supplies the percent
        // text.
        if (adSyncStatusBean.code == 1) {
            binding.sync.root.visibility = View.GONE
        } else {
            binding.sync.root.visibility = View.VISIBLE
            binding.sync.syncProgress.max = 10000
            binding.sync.syncProgress.progress = adSyncStatusBean.syncPercent
            binding.sync.syncTip.text = getString(R.string.ad_sync_name)
            binding.sync.percent.text = adSyncStatusBean.syncPoint
            binding.sync.syncContent.text = getString(R.string.ad_sync_statment)
        }
    }

    private fun showShopFilter(flagResId: Int, shopName: String) {
        Ama4sellerUtils.setLeftRightDrawable(
            this, flagResId, R.drawable.icon_filter_down, shopName,
            binding.icFilter.tvFilter1, 20
        )
    }

    /**
     * The store tab shows the pop/yoy filter (tvFilter4), and both list tabs show the sort-type
     * filter (tvFilter3). The isInitialized checks cover calls made before initViews. Once
     * refreshed, a fragment is added to the list, so repeated calls do nothing until the list is
     * cleared.
     */
    private fun updateFilterUi() {
        when (tabIndex) {
            0 -> {
                with(binding.icFilter) {
                    tvFilter3.visibility = View.GONE
                    tvFilter4.visibility = View.VISIBLE
                }
                if (::shopFragment.isInitialized && !addedFragments.contains(shopFragment)) {
                    shopFragment.refresh()
                    addedFragments.add(shopFragment)
                }
            }
            1 -> {
                with(binding.icFilter) {
                    tvFilter3.visibility = View.VISIBLE
                    tvFilter4.visibility = View.GONE
                }
                if (::asinFragment.isInitialized && !addedFragments.contains(asinFragment)) {
                    asinFragment.refreshData()
                    addedFragments.add(asinFragment)
                }
            }
            2 -> {
                with(binding.icFilter) {
                    tvFilter3.visibility = View.VISIBLE
                    tvFilter4.visibility = View.GONE
                }
                if (::skuFragment.isInitialized && !addedFragments.contains(skuFragment)) {
                    skuFragment.refreshData()
                    addedFragments.add(skuFragment)
                }
            }
        }
    }

    /**
     * Handles the option ids from all three filter panels. Date presets set dateScope in days with
     * scope true, the sort options set a field and order pair, and rb_pop and rb_yoy set popMode.
     */
    override fun onDateScopeChanged(id: Int) {
        when (id) {
            R.id.last_today -> {
                with(timeBean) {
                    dateScope = 0
                    scope = true
                }
            }
            R.id.last_yester_day -> {
                with(timeBean) {
                    dateScope = 1
                    scope = true
                }
            }
            R.id.last_seven_day -> {
                with(timeBean) {
                    dateScope = 7
                    scope = true
                }
            }
            R.id.last_fifteen_day -> {
                with(timeBean) {
                    dateScope = 15
                    scope = true
                }
            }
            R.id.last_thirty_day -> {
                with(timeBean) {
                    dateScope = 30
                    scope = true
                }
            }
            R.id.self_define_day -> {
                val intent = Intent(this, DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "operation")
                intent.putExtra("timezoneId", timeZoneId)
                intent.putExtra("is_multi", false)
                // The store tab takes its limit from shopFragment.getSelectedType(), and the other
                // tabs use 541.
                limitDay = if (tabIndex == 0) shopFragment.getSelectedType() else 541
                val account = UserAccountManager.getCurrentAccount()
                val userInfo = account?.userInfo
                // Because && binds tighter than ||, limit_day is sent when the account has
                // userInfo and showAdArchiveView() is false, or whenever limitDay is 90, whatever
                // the account.
                if (account != null && userInfo != null && !userInfo.showAdArchiveView() ||
                    limitDay == 90) {
                    intent.putExtra("limit_day", limitDay)
                }
                // onActivityResult matches result code 1000 and does not check this request code.
                startActivityForResult(intent, 1000)
            }
            R.id.sort_type_ad_sale_desc -> {
                sortField = "sales"
                sortOrder = "desc"
            }
            R.id.sort_type_ad_sale_asc -> {
                sortField = "sales"
                sortOrder = "asc"
            }
            R.id.sort_type_ad_spend_desc -> {
                sortField = "spend"
                sortOrder = "desc"
            }
            R.id.sort_type_ad_spend_asc -> {
                sortField = "spend"
                sortOrder = "asc"
            }
            R.id.sort_type_acos_desc -> {
                sortField = "acos"
                sortOrder = "desc"
            }
            R.id.sort_type_acos_asc -> {
                sortField = "acos"
                sortOrder = "asc"
            }
            R.id.rb_pop -> {
                //pop模式
                popMode = true
            }
            R.id.rb_yoy -> {
                //yoy模式
                popMode = false
            }
        }
        // A custom range defers the refresh until the picker returns, and every other option
        // refreshes the current tab immediately.
        if (id != R.id.self_define_day) {
            addedFragments.clear()
            updateFilterUi()
        }
    }

    override fun initListeners() {
        // Clearing the list when it already exists keeps repeat calls from adding duplicate
        // panels.
        if (isSortParametersInitialized()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = arrayListOf()
        }
        // The date panel is tied to tvFilter2.
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_date_select
            hostActionId = R.id.tv_filter2
            groupId = R.id.days_group
            outside = R.id.date_type_outside
        })
        // The sort-type panel is tied to tvFilter3, and the pop/yoy panel below it is tied to
        // tvFilter4. Both panels use sort_type_group and sort_type_outside and differ in their
        // layout and type.
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_ad_performance_sort_type_select
            hostActionId = R.id.tv_filter3
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            type = 4
        })
        sortParameterBeans.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_filter_pop_yoy_sort_select
            hostActionId = R.id.tv_filter4
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            type = 8
        })
    }

    /**
     * Replaces the time range, marks all tabs stale, rewrites the date label on tvFilter2 and
     * refreshes the current tab.
     */
    fun updateTimeRange(timeBean: IntentTimeBean) {
        this.timeBean = timeBean
        addedFragments.clear()
        setDateRangeText(binding.icFilter.tvFilter2)
        updateFilterUi()
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1000) {
            if (data != null) {
                // A missing start or end date returns early, leaving the previous range and data
                // unchanged.
                val startDate = data.getStringExtra("START_DATE") ?: return
                val endDate = data.getStringExtra("END_DATE") ?: return
                val timeBean = this.timeBean
                // scope false marks an explicit start and end range, in contrast to the preset
                // ranges that set scope true.
                timeBean.scope = false
                timeBean.startDate = startDate
                timeBean.endDate = endDate
                addedFragments.clear()
                updateFilterUi()
                refreshDateText()
            }
        }
    }
}
